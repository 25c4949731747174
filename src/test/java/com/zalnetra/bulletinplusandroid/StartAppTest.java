package com.zalnetra.bulletinplusandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.zalnetra.bulletinplusandroid.mvp.view.ChurchListFragment;
import com.zalnetra.bulletinplusandroid.mvp.view.MainActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as a user does, from the launcher intent, against the API stand-in, and finds its first
 * screen: the church list, as no church is selected yet. Prints the screen's texts and writes a screenshot to
 * {@code screenshot.dir} (default target/screenshots).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    @BeforeClass
    public static void startApi() {
        TestApi.server();
    }

    @Test
    public void launcherIntentShowsChurchList() throws Exception {
        MainActivity activity = AppScreens.launch().get();
        List<String> churches = Arrays.asList("Grace Community Church", "St. Mark's Parish");
        // The result is not asserted. If the list never shows, the checks below fail with their
        // own message.
        AppScreens.until(() -> AppScreens.texts(activity.getWindow().getDecorView()).containsAll(churches), 10000);

        Fragment shown = AppScreens.shown(activity);
        assertTrue("first screen: " + shown, shown instanceof ChurchListFragment);
        List<String> texts = AppScreens.texts(activity.getWindow().getDecorView());
        // Both churches appear next to each other, in this order. If the first is missing, indexOf
        // gives -1 and subList throws.
        assertEquals(churches, texts.subList(texts.indexOf(churches.get(0)), texts.indexOf(churches.get(0)) + 2));

        System.out.println("first screen: " + shown.getClass().getSimpleName());
        for (String text : texts) System.out.println("  text: " + text);
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        // The file goes to screenshot.dir, or target/screenshots by default.
        System.out.println("screenshot: " + AppScreens.screenshot(activity, "first-screen"));
    }
}
