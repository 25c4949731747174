/*
 * Robolectric tests of embedded video playback. EmbedVideoActivity and the video page in grace's
 * Watch tab are each given an embed code. A YouTube iframe should cue its video id and hide the
 * Vimeo layout. A Vimeo iframe should give the player a video file URL served by the test server.
 * An empty code, an unquoted src or a Vimeo id the server does not know should show the
 * video-loading error toast. The tab tests edit grace's configuration file and restore it before
 * returning.
 */
package com.zalnetra.bulletinplusandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zalnetra.bulletinplusandroid.mvp.view.EmbedVideoActivity;
import com.zalnetra.bulletinplusandroid.mvp.view.MainActivity;
import com.zalnetra.bulletinplusandroid.mvp.view.MainFragment;
import com.zalnetra.bulletinplusandroid.mvp.view.VideoFragment;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import io.reactivex.plugins.RxJavaPlugins;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Embedded videos: EmbedVideoActivity and the video tab, with YouTube, Vimeo and bad embed codes. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    /**
     * The expected cued id, M7lc1UVf-VE, is the last path segment of this src.
     */
    private static final String YOUTUBE = "<iframe src=\"https://www.youtube.com/embed/M7lc1UVf-VE\"></iframe>";
    /**
     * The query string after the id must not stop the id 100001 from being found.
     */
    private static final String VIMEO = "<iframe src=\"https://player.vimeo.com/video/100001?title=0&byline=0\" allowfullscreen></iframe>";
    /**
     * The same Vimeo src without quotes around it, which the error tests expect to be rejected.
     */
    private static final String NO_QUOTES = "<iframe src=https://player.vimeo.com/video/100001></iframe>";
    /** A Vimeo id that the server does not know: it answers 404. */
    private static final String UNKNOWN_VIMEO = "<iframe src=\"https://player.vimeo.com/video/424242\"></iframe>";

    @BeforeClass
    public static void startApi() {
        TestApi.server();
    }

    /**
     * Providers are created first, then the activity is built with the code in its "embed_code"
     * extra.
     */
    private static EmbedVideoActivity embed(String code) {
        AppScreens.createProviders();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmbedVideoActivity.class)
                .putExtra("embed_code", code);
        return Robolectric.buildActivity(EmbedVideoActivity.class, intent).setup().get();
    }

    private static YouTubePlayerSupportFragment youtube(FragmentManager fm) {
        return (YouTubePlayerSupportFragment) fm.findFragmentById(R.id.youtube_fragment);
    }

    /**
     * A Vimeo video counts as playing once the player has a URL and its thumbnail image has been
     * loaded.
     */
    private static boolean plays(JCVideoPlayerStandard player) {
        return player.getUrl() != null && player.thumbImageView.getDrawable() != null;
    }

    /** Opens grace's Watch tab, whose first page is a video button, with that button's embed code set to {@code code} (null keeps the data's). */
    private static VideoFragment watchTab(String code) throws Exception {
        Path file = TestApi.data().resolve("churches/grace/configuration.json");
        String original = Files.readString(file);
        JsonObject config = new Gson().fromJson(original, JsonObject.class);
        // The embed code sits at buttons[3].tabs[0].tab_content[0], the first page of grace's
        // Watch tab.
        if (code != null) {
            config.getAsJsonArray("buttons").get(3).getAsJsonObject().getAsJsonArray("tabs").get(0).getAsJsonObject()
                    .getAsJsonArray("tab_content").get(0).getAsJsonObject().addProperty("embed_code", code);
        }
        // The file is rewritten even when code is null. That is only a re-serialized copy of the
        // original, and finally puts the original text back.
        Files.writeString(file, config.toString());
        try {
            MainActivity activity = AppScreens.openMain("grace").get();
            AppScreens.settle();
            // Item 3 of the main pager is the Watch tab. Its video page is found among the tab's
            // child fragments.
            Fragment watch = ((MainFragment) AppScreens.shown(activity)).getPagerAdapter().getItem(3);
            for (Fragment f : watch.getChildFragmentManager().getFragments()) {
                if (f instanceof VideoFragment) return (VideoFragment) f;
            }
            throw new AssertionError("no video page");
        } finally {
            // The file only needs the edited code while the screen loads its configuration, so it
            // is restored before the fragment is returned.
            Files.writeString(file, original);
        }
    }

    @Test
    public void embedVideoActivityCuesYoutubeAndPlaysVimeo() throws Exception {
        EmbedVideoActivity youtubeScreen = embed(YOUTUBE);
        assertEquals("M7lc1UVf-VE", youtube(youtubeScreen.getSupportFragmentManager()).getCuedVideoId());
        assertEquals(View.GONE, youtubeScreen.findViewById(R.id.vimeo_layout).getVisibility());

        EmbedVideoActivity vimeoScreen = embed(VIMEO);
        JCVideoPlayerStandard player = vimeoScreen.findViewById(R.id.vimeo_player);
        assertTrue(AppScreens.until(() -> plays(player), 10000));
        // The URL is expected to point at the test server's Vimeo endpoint for id 100001, at the
        // 720 quality.
        assertTrue(player.getUrl(), player.getUrl().endsWith("/vimeo/video/100001/720.mp4"));
        assertTrue(youtube(vimeoScreen.getSupportFragmentManager()).isHidden());
    }

    @Test
    public void emptyUnquotedOrUnknownEmbedCodeShowsTheError() throws Exception {
        String error = RuntimeEnvironment.getApplication().getString(R.string.error_video_loading);
        List<Throwable> unhandled = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(unhandled::add);
        try {
            for (String code : new String[] {"", NO_QUOTES, UNKNOWN_VIMEO}) {
                // The toast is reset for each code, so a toast left over from the previous code
                // cannot satisfy the check.
                ShadowToast.reset();
                JCVideoPlayerStandard player = embed(code).findViewById(R.id.vimeo_player);
                assertTrue(code, AppScreens.until(() -> error.equals(ShadowToast.getTextOfLatestToast()), 3000));
                // A failed code must leave the player without a URL.
                assertNull(player.getUrl());
            }
            assertTrue("the error also reached RxJava's global handler: " + unhandled, unhandled.isEmpty());
        } finally {
            // Puts back the default RxJava error handling, so the collecting handler does not leak
            // into other tests.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void videoTabPlaysItsVimeoVideo() throws Exception {
        VideoFragment video = watchTab(null);
        JCVideoPlayerStandard player = video.getView().findViewById(R.id.vimeo_player);
        assertTrue(AppScreens.until(() -> plays(player), 10000));
        assertTrue(player.getUrl(), player.getUrl().endsWith("/vimeo/video/100001/720.mp4"));
        assertTrue(youtube(video.getChildFragmentManager()).isHidden());
    }

    @Test
    public void videoTabCuesYoutubeVideo() throws Exception {
        VideoFragment video = watchTab(YOUTUBE);
        assertEquals("M7lc1UVf-VE", youtube(video.getChildFragmentManager()).getCuedVideoId());
        assertEquals(View.GONE, video.getView().findViewById(R.id.vimeo_layout).getVisibility());
    }

    @Test
    public void videoTabWithUnquotedEmbedCodeShowsTheError() throws Exception {
        String error = RuntimeEnvironment.getApplication().getString(R.string.error_video_loading);
        VideoFragment video = watchTab(NO_QUOTES);
        // Unlike the activity test, this needs no waiting: the error toast is already present when
        // watchTab returns.
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        assertNull(((JCVideoPlayerStandard) video.getView().findViewById(R.id.vimeo_player)).getUrl());
    }
}
