/*
 * A Robolectric test of the shortcut flow. ShortcutActivity is started with
 * ACTION_CREATE_SHORTCUT, a church is clicked in its list, and the test checks the result intent
 * it returns: the name, a bitmap icon or a launcher-icon resource, and an inner intent carrying
 * the church id. That inner intent is then used to start MainActivity. The second test adds a
 * church whose icon URL cannot be loaded, and removes it afterwards.
 */
package com.zalnetra.bulletinplusandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalnetra.bulletinplusandroid.mvp.view.MainActivity;
import com.zalnetra.bulletinplusandroid.mvp.view.ShortcutActivity;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A launcher asks for a shortcut: the user picks a church and gets a shortcut that opens it. */
@RunWith(RobolectricTestRunner.class)
public class ShortcutTest {

    @BeforeClass
    public static void startApi() {
        TestApi.server();
    }

    /** Picks the church at the position from the shortcut screen's list and waits for the result. */
    private static ShortcutActivity pick(int churches, int position) throws Exception {
        // Called before building the activity, so the providers the screen relies on exist in this
        // test's application.
        AppScreens.createProviders();
        ShortcutActivity activity = Robolectric.buildActivity(ShortcutActivity.class,
                new Intent(Intent.ACTION_CREATE_SHORTCUT)).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.church_recyclerview);
        // The click must wait until the adapter holds the expected number of churches, which shows
        // the list has loaded from the server.
        assertTrue(AppScreens.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == churches, 10000));
        AppScreens.settle();
        // Needs a laid-out view holder at that position, which is why the activity is made visible
        // and the queues are settled first.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The screen finishes once it has set its result, so finishing is the signal that the
        // result intent can be read.
        assertTrue(AppScreens.until(activity::isFinishing, 10000));
        return activity;
    }

    @Test
    public void pickingAChurchReturnsItsShortcut() throws Exception {
        // The server's data yields two churches, and position 1 is expected to be St. Mark's
        // Parish.
        ShortcutActivity activity = pick(2, 1);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("St. Mark's Parish", result.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        Bitmap icon = result.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON);
        assertEquals(128, icon.getWidth());
        Intent opens = result.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals("stmark", opens.getStringExtra("extraChurchId"));
        // Creating the shortcut must log a "shortcut_created" analytics event whose church_id is
        // the chosen church.
        assertNotNull(FirebaseAnalytics.getInstance(activity).getLoggedEvents().stream()
                .filter(e -> e.first.equals("shortcut_created")
                        && "stmark".equals(e.second.getString("church_id"))).findFirst().orElse(null));

        // the launcher starts the shortcut: the app opens that church
        MainActivity main = Robolectric.buildActivity(MainActivity.class, opens).setup().visible().get();
        assertTrue(AppScreens.until(() -> AppScreens.mainShown(main), 15000));
        assertEquals("St. Mark's Parish",
                ((TextView) main.findViewById(R.id.toolbar_title_textview)).getText().toString());
    }

    @Test
    public void iconThatFailsToLoadGivesTheLauncherIcon() throws Exception {
        // Adds a third church, abbey, whose custom_app_icon names a file the server does not have.
        Path added = TestApi.data().resolve("churches/abbey");
        Files.createDirectories(added);
        Files.writeString(added.resolve("church.json"),
                "{\"id\":\"abbey\",\"name\":\"Abbey Chapel\",\"custom_app_icon\":\"{base}files/abbey/none.png\"}");
        try {
            ShortcutActivity activity = pick(3, 0);
            Intent result = shadowOf(activity).getResultIntent();
            assertEquals("Abbey Chapel", result.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
            // When the icon cannot be loaded, no bitmap is returned. The result carries the app's
            // launcher icon as a resource reference instead.
            assertNull(result.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON));
            Intent.ShortcutIconResource icon = result.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
            assertEquals(activity.getResources().getResourceName(R.mipmap.ic_launcher), icon.resourceName);
        } finally {
            // The file is deleted before its folder, because Files.delete fails on a directory
            // that is not empty.
            Files.delete(added.resolve("church.json"));
            Files.delete(added);
        }
    }
}
