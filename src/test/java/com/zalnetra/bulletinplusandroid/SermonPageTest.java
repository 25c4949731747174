/*
 * A Robolectric test that adds stmark's sermon button as an extra main-screen tab. It edits the
 * configuration file in TestApi's data copy and restores it afterwards. It then checks that the
 * tab loads the church's sermons page in its WebView, and that the WebView is paused once another
 * tab is selected.
 */
package com.zalnetra.bulletinplusandroid;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalnetra.bulletinplusandroid.mvp.view.MainActivity;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sermon page (SermonCloudFragment) as a main-screen tab. */
@RunWith(RobolectricTestRunner.class)
public class SermonPageTest {

    @BeforeClass
    public static void startApi() {
        TestApi.server();
    }

    @Test
    @SuppressWarnings("deprecation")
    public void sermonTabShowsItsPageAndPausesWhenLeft() throws Exception {
        // stmark's sermon button (in its group list) also as the last main-screen tab
        Path config = TestApi.data().resolve("churches/stmark/configuration.json");
        String original = Files.readString(config);
        JsonObject json = new JsonParser().parse(original).getAsJsonObject();
        JsonArray buttons = json.getAsJsonArray("buttons");
        // The sermon button is the first entry of the second top-level button's nested "buttons"
        // group.
        JsonObject sermon = buttons.get(1).getAsJsonObject().getAsJsonArray("buttons").get(0).getAsJsonObject();
        // Giving the copy a bottom_bar_icon, taken from its own button_icon, lets it appear as a
        // main-screen tab once it is appended to the top-level buttons.
        sermon.addProperty("bottom_bar_icon", sermon.get("button_icon").getAsString());
        buttons.add(sermon);
        Files.writeString(config, json.toString());
        try {
            MainActivity activity = AppScreens.openMain("stmark").get();
            TabLayout tabs = activity.findViewById(R.id.tab_layout);
            // The appended button becomes the sixth tab, at index 5.
            assertTrue(AppScreens.until(() -> tabs.getTabCount() == 6, 10000));
            tabs.getTabAt(5).select();
            AppScreens.settle();
            WebView page = activity.findViewById(R.id.sermon_webview);
            assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/files/stmark/sermons.html"));
            assertFalse(shadowOf(page).wasOnPauseCalled());

            // Selecting tab 4 leaves the sermon tab, which should call the WebView's onPause.
            tabs.getTabAt(4).select();
            AppScreens.settle();
            assertTrue(shadowOf(page).wasOnPauseCalled());
        } finally {
            // The original text is written back, so other tests reading stmark's configuration get
            // the unmodified file.
            Files.writeString(config, original);
        }
    }
}
