package com.zalnetra.bulletinplusandroid;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zalnetra.bulletinplusandroid.mvp.view.ChurchListFragment;
import com.zalnetra.bulletinplusandroid.mvp.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as a user does, from the launcher intent, and finds its first screen: the church
 * list, as no church is selected yet. Prints the screen's texts and writes a screenshot to
 * {@code screenshot.dir} (default target/screenshots).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    @Test
    public void launcherIntentShowsChurchList() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, launch).setup().visible();
        MainActivity activity = controller.get();
        AppScreens.settle();

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue("first screen: " + shown, shown instanceof ChurchListFragment);

        System.out.println("first screen: " + shown.getClass().getSimpleName());
        for (String text : AppScreens.texts(activity.getWindow().getDecorView())) {
            System.out.println("  text: " + text);
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        System.out.println("screenshot: " + AppScreens.screenshot(activity, "first-screen"));
    }
}
