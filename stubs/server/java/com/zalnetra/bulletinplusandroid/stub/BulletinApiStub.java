/*
 * Routes each request in handle by its first path segment and HTTP method to churches,
 * tokensAndStatistics, file or vimeoConfig, each of which builds a Response that handle then
 * writes and closes. Any exception thrown while building a reply becomes a 500 whose JSON body
 * holds the exception text. Requests run on a cached pool of daemon threads, so the token and
 * statistics maps are concurrent maps that every handler thread reads and writes. Church data is
 * read from disk on each request, so edits in the data folder show up without a restart.
 */
package com.zalnetra.bulletinplusandroid.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import static java.net.HttpURLConnection.HTTP_BAD_REQUEST;
import static java.net.HttpURLConnection.HTTP_INTERNAL_ERROR;
import static java.net.HttpURLConnection.HTTP_NOT_FOUND;
import static java.net.HttpURLConnection.HTTP_OK;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Stream;

/**
 * A stand-in for the bulletin API ({@code https://api.example/mobile_controller/}) and Vimeo's player config
 * API ({@code https://player.vimeo.com/}), which cannot be reached from here. It serves the data folder:
 * {@code churches/<id>/} (church.json, configuration.json, notifications.json, bible/books.json,
 * bible/chapters.json, bible/reading_plan.json), {@code files/} and {@code vimeo/<id>/}. A church's
 * configuration timestamp is the newest last-modified time (seconds) of the files in its folder. The text
 * {@code {base}} in served JSON becomes the server's own base URL {@code http://127.0.0.1:<port>/}.
 * Registered tokens and statistics are kept in memory only.
 */
public final class BulletinApiStub {

    /** One kept push token: the church it was registered for, the device and the brand parameters. */
    private record Registration(String churchId, String device, Map<String, String> params) { }

    /** A reply: HTTP status, content type and body. */
    private record Response(int status, String type, byte[] body) { }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String JSON = "application/json; charset=utf-8";
    private static final Map<String, String> CONTENT_TYPES = Map.of(
            "png", "image/png", "jpg", "image/jpeg", "jpeg", "image/jpeg", "pdf", "application/pdf",
            "ics", "text/calendar; charset=utf-8", "wav", "audio/wav", "mp3", "audio/mpeg", "mp4", "video/mp4",
            "html", "text/html; charset=utf-8", "json", JSON);

    private final HttpServer server;
    private final ExecutorService executor;
    private final Path dataDir;
    private final String base;
    private final Map<String, Registration> tokens = new ConcurrentHashMap<>();
    private final Map<String, AtomicInteger> statistics = new ConcurrentHashMap<>();

    private BulletinApiStub(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "bulletin-api-stub");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts serving {@code dataDir} on 127.0.0.1:{@code port} (0 = any free port). */
    public static BulletinApiStub start(int port, Path dataDir) {
        try {
            return new BulletinApiStub(port, dataDir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Base URL of the bulletin API, to use in place of https://api.example/mobile_controller/. */
    public String apiUrl() {
        return base + "mobile_controller/";
    }

    /** Base URL of the Vimeo player config API, to use in place of https://player.vimeo.com/. */
    public String vimeoUrl() {
        return base + "vimeo/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The tokens currently registered for a church: token -> device. */
    public Map<String, String> registeredTokens(String churchId) {
        Map<String, String> result = new HashMap<>();
        tokens.forEach((token, registration) -> {
            if (registration.churchId().equals(churchId)) {
                result.put(token, registration.device());
            }
        });
        return Collections.unmodifiableMap(result);
    }

    /** How many statistics calls a church has received. */
    public int statistics(String churchId) {
        AtomicInteger count = statistics.get(churchId);
        return count == null ? 0 : count.get();
    }

    private void handle(HttpExchange exchange) throws IOException {
        Response response;
        try {
            String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
            String[] rest = Arrays.copyOfRange(path, 1, path.length);
            boolean get = exchange.getRequestMethod().equals("GET");
            boolean post = exchange.getRequestMethod().equals("POST");
            if (path[0].equals("mobile_controller") && rest.length > 0 && rest[0].equals("churches") && get) {
                response = churches(rest);
            } else if (path[0].equals("mobile_controller") && post) {
                response = tokensAndStatistics(String.join("/", rest), query(exchange.getRequestURI().getRawQuery()));
            } else if (path[0].equals("files") && get) {
                response = file(dataDir.resolve("files"), String.join("/", rest));
            } else if (path[0].equals("vimeo") && get && rest.length == 3 && rest[0].equals("video")
                    && rest[1].matches("\\d+") && Files.isDirectory(dataDir.resolve("vimeo").resolve(rest[1]))) {
                Path videoDir = dataDir.resolve("vimeo").resolve(rest[1]);
                response = rest[2].equals("config") ? json(vimeoConfig(rest[1], videoDir)) : file(videoDir, rest[2]);
            } else {
                response = notFound();
            }
        } catch (Exception e) {
            response = new Response(HTTP_INTERNAL_ERROR, JSON, GSON.toJson(Map.of("error", String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
        }
        try {
            exchange.getResponseHeaders().set("Content-Type", response.type());
            exchange.sendResponseHeaders(response.status(), response.body().length == 0 ? -1 : response.body().length);
            exchange.getResponseBody().write(response.body());
        } finally {
            exchange.close();
        }
    }

    /** GET mobile_controller/churches[/{id}/...]. */
    private Response churches(String[] p) throws IOException {
        Path churchesDir = dataDir.resolve("churches");
        if (p.length == 1) {
            JsonArray list = new JsonArray();
            try (Stream<Path> dirs = Files.list(churchesDir)) {
                for (Path dir : (Iterable<Path>) dirs.sorted()::iterator) {
                    if (Files.isRegularFile(dir.resolve("church.json"))) {
                        list.add(readJson(dir.resolve("church.json")));
                    }
                }
            }
            return json(list);
        }
        Path dir = churchesDir.resolve(p[1]);
        if (p.length < 3 || !Files.isRegularFile(dir.resolve("church.json"))) {
            return notFound();
        }
        String route = String.join("/", Arrays.copyOfRange(p, 2, p.length));
        switch (route) {
            case "configuration":
                JsonObject configuration = readJson(dir.resolve("configuration.json")).getAsJsonObject();
                configuration.addProperty("timestamp", timestamp(dir));
                return json(configuration);
            case "timestamp":
                return json(new JsonPrimitive(timestamp(dir)));
            case "notifications":
                return json(readJsonOr(dir.resolve("notifications.json"), new JsonArray()));
            case "books":
                JsonArray books = new JsonArray();
                bible(dir, "books").keySet().forEach(books::add);
                return json(books);
            default:
                String key = p[p.length - 1];
                if (p.length == 5 && p[2].equals("books") && p[4].equals("chapters")) {
                    return jsonOrNotFound(bible(dir, "books").get(p[3]));
                } else if (p.length == 4 && p[2].equals("chapters")) {
                    return jsonOrNotFound(bible(dir, "chapters").get(key));
                } else if (p.length == 4 && p[2].equals("reading_plan")) {
                    return jsonOrNotFound(bible(dir, "reading_plan").get(key));
                }
                return notFound();
        }
    }

    /** POST mobile_controller/tokens/register, tokens/unregister and statistics. */
    private Response tokensAndStatistics(String route, Map<String, String> q) throws IOException {
        String churchId = q.get("church_id");
        String token = q.get("token");
        boolean knownChurch = churchId != null && !churchId.contains("/")
                && Files.isRegularFile(dataDir.resolve("churches").resolve(churchId).resolve("church.json"));
        switch (route) {
            case "tokens/register":
                if (!knownChurch) {
                    return notFound();
                }
                if (token == null) {
                    return new Response(HTTP_BAD_REQUEST, JSON, GSON.toJson(Map.of("error", "token missing")).getBytes(StandardCharsets.UTF_8));
                }
                Map<String, String> params = new LinkedHashMap<>(q);
                params.keySet().removeAll(List.of("token", "device", "church_id"));
                Registration old = tokens.put(token, new Registration(churchId, q.get("device"), params));
                return status(old != null && old.churchId().equals(churchId) ? "already registered" : "registered");
            case "tokens/unregister":
                Registration kept = token == null ? null : tokens.get(token);
                if (kept == null || !kept.churchId().equals(churchId)) {
                    return notFound();
                }
                tokens.remove(token);
                return status("unregistered");
            case "statistics":
                if (!knownChurch) {
                    return notFound();
                }
                statistics.computeIfAbsent(churchId, id -> new AtomicInteger()).incrementAndGet();
                return status("ok");
            default:
                return notFound();
        }
    }

    /** A Vimeo player config: one progressive entry per {@code <height>.mp4}, lowest first (the app plays the last). */
    private JsonObject vimeoConfig(String id, Path dir) throws IOException {
        String videoBase = base + "vimeo/video/" + id + "/";
        List<Integer> heights = new ArrayList<>();
        try (Stream<Path> files = Files.list(dir)) {
            files.map(f -> f.getFileName().toString()).filter(n -> n.matches("\\d+\\.mp4"))
                    .forEach(n -> heights.add(Integer.parseInt(n.substring(0, n.length() - 4))));
        }
        Collections.sort(heights);
        JsonArray progressive = new JsonArray();
        for (int height : heights) {
            JsonObject entry = new JsonObject();
            entry.addProperty("profile", height);
            // The width is computed from the height at a fixed 16:9 ratio, so a file named 720.mp4
            // is reported as 1280 wide and 1080.mp4 as 1920 wide, whatever the file really holds;
            // Vimeo reports each file's actual encoded size.
            entry.addProperty("width", height * 16 / 9);
            entry.addProperty("height", height);
            entry.addProperty("mime", "video/mp4");
            // Every entry reports 25 frames per second without reading the file, whereas Vimeo
            // gives each file's own frame rate.
            entry.addProperty("fps", 25);
            entry.addProperty("url", videoBase + height + ".mp4");
            entry.addProperty("cdn", "stub");
            entry.addProperty("origin", "stub");
            entry.addProperty("quality", height + "p");
            entry.addProperty("id", id + "-" + height);
            progressive.add(entry);
        }
        JsonObject files = new JsonObject();
        files.add("progressive", progressive);
        JsonObject request = new JsonObject();
        request.add("files", files);
        request.addProperty("lang", "en");
        request.addProperty("timestamp", System.currentTimeMillis() / 1000);
        request.addProperty("expires", 3600);
        JsonObject thumbs = new JsonObject();
        if (Files.isRegularFile(dir.resolve("thumb.png"))) {
            thumbs.addProperty("base", videoBase + "thumb.png");
            thumbs.addProperty("640", videoBase + "thumb.png");
        }
        int best = heights.isEmpty() ? 0 : heights.get(heights.size() - 1);
        JsonObject video = new JsonObject();
        video.addProperty("id", Integer.parseInt(id));
        video.addProperty("width", best * 16 / 9);
        video.addProperty("height", best);
        video.addProperty("hd", best >= 720 ? 1 : 0);
        video.addProperty("allow_hd", 1);
        video.addProperty("privacy", "anybody");
        video.addProperty("embed_permission", "public");
        video.add("thumbs", thumbs);
        readJsonOr(dir.resolve("video.json"), new JsonObject()).getAsJsonObject().entrySet()
                .forEach(e -> video.add(e.getKey(), e.getValue()));
        JsonObject user = new JsonObject();
        user.addProperty("logged_in", 0);
        user.addProperty("id", 0);
        user.addProperty("account_type", "none");
        JsonObject config = new JsonObject();
        config.addProperty("cdn_url", vimeoUrl());
        config.addProperty("view", 1);
        config.addProperty("player_url", vimeoUrl());
        config.addProperty("vimeo_url", vimeoUrl());
        config.add("request", request);
        config.add("video", video);
        config.add("user", user);
        return config;
    }

    /** A file under {@code root}, with a content type from its extension; 404 outside root or when missing. */
    private Response file(Path root, String relative) throws IOException {
        Path target = root.resolve(relative).normalize();
        if (!target.startsWith(root) || !Files.isRegularFile(target)) {
            return notFound();
        }
        String name = target.getFileName().toString();
        String type = CONTENT_TYPES.getOrDefault(name.substring(name.lastIndexOf('.') + 1).toLowerCase(), "application/octet-stream");
        return new Response(HTTP_OK, type, Files.readAllBytes(target));
    }

    /** Newest last-modified time, in seconds, of the files in a church folder. */
    private static long timestamp(Path churchDir) throws IOException {
        long newest = 0;
        try (Stream<Path> files = Files.walk(churchDir)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                newest = Math.max(newest, Files.getLastModifiedTime(f).toMillis());
            }
        }
        return newest / 1000;
    }

    /** bible/{name}.json of a church as an object (empty when the church has no Bible). */
    private JsonObject bible(Path churchDir, String name) throws IOException {
        return readJsonOr(churchDir.resolve("bible").resolve(name + ".json"), new JsonObject()).getAsJsonObject();
    }

    private JsonElement readJson(Path file) throws IOException {
        return GSON.fromJson(Files.readString(file).replace("{base}", base), JsonElement.class);
    }

    private JsonElement readJsonOr(Path file, JsonElement fallback) throws IOException {
        return Files.isRegularFile(file) ? readJson(file) : fallback;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> result = new LinkedHashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                result.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return result;
    }

    private static Response json(JsonElement element) {
        return new Response(HTTP_OK, JSON, GSON.toJson(element).getBytes(StandardCharsets.UTF_8));
    }

    private static Response jsonOrNotFound(JsonElement element) {
        return element == null ? notFound() : json(element);
    }

    private static Response status(String status) {
        return new Response(HTTP_OK, JSON, GSON.toJson(Map.of("status", status)).getBytes(StandardCharsets.UTF_8));
    }

    private static Response notFound() {
        return new Response(HTTP_NOT_FOUND, JSON, GSON.toJson(Map.of("error", "not found")).getBytes(StandardCharsets.UTF_8));
    }

    /** Arguments: port (default 8080, 0 = any free) and data folder (default stubs/data). Runs until killed. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/data");
        BulletinApiStub stub = start(port, data);
        System.out.println("Bulletin API: " + stub.apiUrl());
        System.out.println("Vimeo API:    " + stub.vimeoUrl());
    }
}
