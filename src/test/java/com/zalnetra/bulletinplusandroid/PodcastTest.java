/*
 * Covers grace's Watch tab and its video and audio podcasts. openWatchTab opens the main screen,
 * selects outer tab 3 once the tab bar holds more than three tabs, and clicks one of the inner
 * tabs. The video test starts VideoActivity from the recorded intent and fires the VideoView's
 * prepared callback by hand; the audio test starts AudioPlayerService itself from the intent the
 * app sent, gives ShadowMediaPlayer a track length, and drives play, pause and seek from the
 * player screen. The static AudioPlayerService.isPlaying flag shows the service's state. The last
 * test empties the feed items in the served configuration and puts the file back afterwards.
 */
package com.zalnetra.bulletinplusandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PermissionInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalnetra.bulletinplusandroid.mvp.view.AudioPlayerFragment;
import com.zalnetra.bulletinplusandroid.mvp.view.MainActivity;
import com.zalnetra.bulletinplusandroid.mvp.view.VideoActivity;
import com.zalnetra.bulletinplusandroid.service.AudioPlayerService;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The video and audio podcasts of grace's Watch tab (horizontal tabs: sermon, video podcast, audio podcast). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp") // tall enough to show every episode row
public class PodcastTest {

    @BeforeClass
    public static void startApi() {
        TestApi.server();
    }

    /** Opens grace's main screen, its Watch tab and that tab's inner tab {@code inner}. */
    private static ActivityController<MainActivity> openWatchTab(int inner) throws InterruptedException {
        // The controller is returned, not only the activity, so the audio test can recreate the
        // screen later.
        ActivityController<MainActivity> controller = AppScreens.openMain("grace");
        MainActivity activity = controller.get();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // Tabs appear once the configuration has loaded; Watch is at index 3, so the wait is for
        // more than three tabs before selecting it.
        assertTrue(AppScreens.until(() -> tabs.getTabCount() > 3, 10000));
        tabs.getTabAt(3).select();
        AppScreens.settle();
        ((ViewGroup) activity.findViewById(R.id.horizontal_textview_container)).getChildAt(inner).performClick();
        // Index inner picks a child of the inner tab row, and the click switches the content below
        // it.
        AppScreens.settle();
        return controller;
    }

    private static void tap(RecyclerView list, int row) {
        // The row must already be laid out, which the tall h800dp screen provides for every
        // episode.
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    @Test
    public void videoPodcastOpensTheTappedEpisode() throws Exception {
        MainActivity activity = openWatchTab(1).get();
        RecyclerView list = activity.findViewById(R.id.video_podcast_listview);
        // Rows keep the feed's order; the third has no URL.
        assertEquals(Arrays.asList("Episode 2: Hope", "Episode 1: Watch", "Coming soon: Joy"), AppScreens.texts(list));
        assertTrue(AppScreens.until(() -> ((ImageView) activity.findViewById(R.id.video_podcast_header_imageview))
                .getDrawable() != null, 10000));

        tap(list, 2);
        // Tapping a row without a URL starts nothing, so no intent is recorded.
        assertNull("an episode without URL does nothing", shadowOf(activity).getNextStartedActivity());
        tap(list, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getStringExtra("url_extra").endsWith("/files/grace/podcast-2.mp4"));

        // Robolectric records the started activity without building it, so VideoActivity is built
        // from the intent; setup takes it through create to resume.
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        VideoView videoView = video.findViewById(R.id.videoview);
        View progress = video.findViewById(R.id.video_loading_progressbar);
        // The VideoView is given the url_extra address as it came.
        assertEquals(intent.getStringExtra("url_extra"), shadowOf(videoView).getVideoURIString());
        assertEquals(View.VISIBLE, progress.getVisibility());
        // Robolectric never prepares the video, so onPrepared is fired by hand; that callback
        // hides the loading bar.
        shadowOf(videoView).getOnPreparedListener().onPrepared(null);
        assertEquals(View.GONE, progress.getVisibility());

        // Built without an intent extra, the activity hides its loading bar and shows
        // error_video_loading_empty_link as a Toast.
        VideoActivity noUrl = Robolectric.buildActivity(VideoActivity.class).setup().get();
        assertEquals(View.GONE, noUrl.findViewById(R.id.video_loading_progressbar).getVisibility());
        assertEquals(noUrl.getString(R.string.error_video_loading_empty_link), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void audioPodcastPlaysTheTappedEpisode() throws Exception {
        ActivityController<MainActivity> controller = openWatchTab(2);
        MainActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.audio_podcast_recyclerview);
        assertEquals(Arrays.asList("Morning Prayer", "Evening Prayer"), AppScreens.texts(list));
        assertTrue(AppScreens.until(() -> ((ImageView) activity.findViewById(R.id.audio_podcast_header_imageview))
                .getDrawable() != null, 10000));

        tap(list, 0);
        // Tapping an episode opens AudioPlayerFragment over the tab.
        assertTrue(AppScreens.until(() -> AppScreens.shown(activity) instanceof AudioPlayerFragment, 5000));
        // The app asks for the service with startService; the shadow records that intent, whose
        // url_extra is the episode's audio file.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        String url = start.getStringExtra("url_extra");
        assertTrue(url, url.endsWith("/files/audio/silence.wav"));

        // the device: a two-minute track behind the URL; the system creates the service for startService
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(125000, 0));
        // MediaInfo(125000, 0) is a duration of 125000 ms with no preparation delay; creating the
        // service from the recorded intent and calling startCommand does the system's part.
        ServiceController<AudioPlayerService> service =
                Robolectric.buildService(AudioPlayerService.class, start).create().startCommand(0, 1);
        try {
            View play = activity.findViewById(R.id.audio_play_button);
            View pause = activity.findViewById(R.id.audio_pause_button);
            TextView duration = activity.findViewById(R.id.audio_duration_textview);
            TextView progress = activity.findViewById(R.id.audio_progress_textview);
            // 125000 ms is 2 minutes 5 seconds, so the duration label reads 02:05 once the service
            // reports it.
            assertTrue(AppScreens.until(() -> "02:05".equals(duration.getText().toString()), 5000));
            assertEquals(View.VISIBLE, pause.getVisibility());
            assertEquals(View.GONE, play.getVisibility());
            assertTrue(AudioPlayerService.isPlaying);

            // Pausing swaps the buttons back and clears isPlaying.
            pause.performClick();
            assertTrue(AppScreens.until(() -> play.getVisibility() == View.VISIBLE, 5000));
            assertEquals(View.GONE, pause.getVisibility());
            assertFalse(AudioPlayerService.isPlaying);

            SeekBar seekBar = activity.findViewById(R.id.audio_seekbar);
            // The seek bar's maximum is the track length in milliseconds.
            assertEquals(125000, seekBar.getMax());
            // fromUser true is what a drag sends; 65000 ms formats as 01:05, and the progress
            // label ends with a slash before the duration.
            shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 65000, true);
            assertTrue(AppScreens.until(() -> "01:05/".equals(progress.getText().toString()), 5000));

            play.performClick();
            assertTrue(AppScreens.until(() -> pause.getVisibility() == View.VISIBLE, 5000));
            assertTrue(AudioPlayerService.isPlaying);

            // commands and updates reach the player only from apps signed like this one
            String permission = "com.zalnetra.bulletinplusandroid.permission.AUDIO_PLAYER";
            int players = 0;
            // Each registered receiver that listens for play or update_seekbar must require the
            // permission, and exactly two such receivers are expected.
            for (ShadowApplication.Wrapper receiver : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
                if (receiver.intentFilter.hasAction("play") || receiver.intentFilter.hasAction("update_seekbar")) {
                    assertEquals(permission, receiver.broadcastPermission);
                    players++;
                }
            }
            assertEquals(2, players);
            // PROTECTION_SIGNATURE grants the permission only to apps signed with the same
            // certificate.
            assertEquals(PermissionInfo.PROTECTION_SIGNATURE,
                    activity.getPackageManager().getPermissionInfo(permission, 0).getProtection());

            // a configuration change recreates the screen and leaves the track playing
            controller.recreate();
            AppScreens.settle();
            // recreate records no request to stop the service, and isPlaying stays true.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService());
            assertTrue(AudioPlayerService.isPlaying);
        } finally {
            // The service is destroyed even when an assertion fails, so it does not keep running
            // into later tests.
            service.destroy();
        }
    }

    @Test
    public void emptyFeedsShowNoEpisodes() throws Exception {
        // The configuration is the file the test server serves for grace, so editing it changes
        // what the app loads.
        Path config = TestApi.data().resolve("churches/grace/configuration.json");
        String original = Files.readString(config);
        // (?s) lets .*? cross lines, and the lazy match stops at the first line holding only a
        // closing bracket, so each feed_items array is emptied and the rest is left as it was.
        Files.writeString(config, original.replaceAll("(?s)\"feed_items\": \\[.*?\n\\s*\\]", "\"feed_items\": []"));
        try {
            MainActivity activity = openWatchTab(1).get();
            RecyclerView videos = activity.findViewById(R.id.video_podcast_listview);
            // An empty feed still gets an adapter, with zero items.
            assertNotNull(videos.getAdapter());
            assertEquals(0, videos.getAdapter().getItemCount());
            ((ViewGroup) activity.findViewById(R.id.horizontal_textview_container)).getChildAt(2).performClick();
            AppScreens.settle();
            RecyclerView audios = activity.findViewById(R.id.audio_podcast_recyclerview);
            assertEquals(0, audios.getAdapter().getItemCount());
        } finally {
            // Restored in finally so a failure leaves the served configuration as it was for other
            // tests.
            Files.writeString(config, original);
        }
    }
}
