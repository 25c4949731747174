package com.zalnetra.bulletinplusandroid;

import com.zalnetra.bulletinplusandroid.stub.BulletinApiStub;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

/**
 * Starts the bulletin API stand-in once, on a copy of stubs/data that tests may change, and points the
 * app at it through the settings NetworkModule reads.
 */
final class TestApi {
    private static BulletinApiStub server;
    private static Path data;

    private TestApi() { }

    /**
     * The server of this Robolectric sandbox (each sandbox loads this class anew, and may start its own): the
     * settings are pointed at it on every call, so call it in {@code @BeforeClass}.
     */
    static synchronized BulletinApiStub server() {
        // Started once per sandbox, since each sandbox loads this class and its static fields
        // anew.
        if (server == null) {
            data = copy(Paths.get("stubs/data"));
            // Started on port 0; restart reads the port it got back from apiUrl.
            server = BulletinApiStub.start(0, data);
        }
        // Set on every call because these properties are JVM-wide and another sandbox may have
        // pointed them at its own server.
        System.setProperty("bulletin.api.url", server.apiUrl());
        System.setProperty("vimeo.api.url", server.vimeoUrl());
        return server;
    }

    /** The data folder the server serves. */
    static Path data() {
        server();
        return data;
    }

    /** Stops the server and starts it again on the same port: the app keeps its settings. */
    static synchronized void restart(Runnable whileDown) {
        // The port is taken from the URL, so ":41234/" gives 41234. Reusing it keeps the URL the
        // app already holds valid.
        int port = Integer.parseInt(server.apiUrl().replaceAll(".*:(\\d+)/.*", "$1"));
        server.stop();
        try {
            whileDown.run();
        } finally {
            // In finally so the server comes back even when whileDown throws.
            server = BulletinApiStub.start(port, data);
        }
    }

    private static Path copy(Path from) {
        try {
            // A temporary copy, so tests that edit files leave stubs/data unchanged.
            Path to = Files.createTempDirectory("bulletin-data");
            try (Stream<Path> paths = Files.walk(from)) {
                for (Path p : (Iterable<Path>) paths::iterator) {
                    // Resolved from a string so the relative path is not tied to the source path's
                    // file system.
                    Path target = to.resolve(from.relativize(p).toString());
                    // Files.walk gives each directory before its contents, so parent folders exist
                    // before files are copied into them.
                    if (Files.isDirectory(p)) Files.createDirectories(target);
                    else Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
            return to;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
