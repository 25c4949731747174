package com.zalnetra.bulletinplusandroid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.PicassoProvider;
import com.zalnetra.bulletinplusandroid.mvp.view.MainActivity;
import com.zalnetra.bulletinplusandroid.mvp.view.MainFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Test helpers: start the app, let queued work finish, read a screen's texts, write a screenshot. */
final class AppScreens {
    private AppScreens() { }

    /** Runs the main looper for a while, so results of the io threads get delivered. */
    static void settle() throws InterruptedException {
        // The condition never holds, so this always runs the full 2000 ms.
        until(() -> false, 2000);
    }

    /** Runs the main looper and the clock until {@code done} holds, for {@code millis} at most; returns whether it held. */
    static boolean until(BooleanSupplier done, long millis) throws InterruptedException {
        // Wall-clock time, because the io threads run in real time; idling the looper only runs
        // main-thread work.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // the clock moves too, so delayed messages (e.g. Picasso's batches) are delivered
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            if (done.getAsBoolean()) return true;
            // Gives background threads time to post their results.
            Thread.sleep(20);
        }
        // One last idle after the time is up delivers work posted during the final sleep before
        // the last check.
        ShadowLooper.idleMainLooper();
        return done.getAsBoolean();
    }

    /**
     * Creates the content providers the manifest declares, as Android does before the app runs (Robolectric
     * leaves that to the test): Picasso.get() takes its context from its provider.
     */
    static void createProviders() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Starts MainActivity as the launcher does. */
    static ActivityController<MainActivity> launch() {
        createProviders();
        Context context = RuntimeEnvironment.getApplication();
        // The manifest's launcher intent, so the activity starts as it would from the home screen.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().visible();
    }

    /** Starts the app with {@code churchId} already chosen and waits for its main screen's content. */
    static ActivityController<MainActivity> openMain(String churchId) throws InterruptedException {
        // Set before launch, so it is in place when the activity starts.
        BulletinApplication.sAppComponent.dataManager().setSelectedChurchId(churchId);
        ActivityController<MainActivity> controller = launch();
        // Fifteen seconds covers fetching the configuration from the test server.
        Assert.assertTrue("main screen shown", until(() -> mainShown(controller.get()), 15000));
        return controller;
    }

    /** Whether the main screen is shown with its content (its tabs), as a user waits for it. */
    static boolean mainShown(FragmentActivity activity) {
        if (!(shown(activity) instanceof MainFragment)) return false;
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // Tabs mean the configuration's buttons are bound, not just that the fragment is attached.
        return tabs != null && tabs.getTabCount() > 0;
    }

    /** The fragment shown in the activity's content frame. */
    static Fragment shown(FragmentActivity activity) {
        // Null when the frame holds no fragment.
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** The texts of every shown TextView below {@code view}, in layout order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A view that is not VISIBLE is skipped together with its whole subtree. Only this view's
        // own flag is checked, not its ancestors'.
        if (view.getVisibility() != View.VISIBLE) return out;
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.addAll(texts(group.getChildAt(i)));
        }
        return out;
    }

    /** Draws the activity's window into a PNG under {@code screenshot.dir} and returns the file. */
    static File screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, as with a window not yet laid out, so
        // each side is at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The screenshot.dir system property overrides the default folder.
        File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsoluteFile();
    }
}
