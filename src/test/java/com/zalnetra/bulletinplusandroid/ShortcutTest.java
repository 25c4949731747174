package com.zalnetra.bulletinplusandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalnetra.bulletinplusandroid.mvp.view.ShortcutActivity;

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

    @Test
    public void pickingAChurchReturnsItsShortcut() throws Exception {
        AppScreens.createProviders();
        ShortcutActivity activity = Robolectric.buildActivity(ShortcutActivity.class,
                new Intent(Intent.ACTION_CREATE_SHORTCUT)).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.church_recyclerview);
        assertTrue(AppScreens.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, 10000));
        AppScreens.settle();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(AppScreens.until(activity::isFinishing, 10000));

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("St. Mark's Parish", result.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        Bitmap icon = result.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON);
        assertEquals(128, icon.getWidth());
        Intent opens = result.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals("stmark", opens.getStringExtra("extraChurchId"));
        assertNotNull(FirebaseAnalytics.getInstance(activity).getLoggedEvents().stream()
                .filter(e -> e.first.equals("shortcut_created")
                        && "stmark".equals(e.second.getString("church_id"))).findFirst().orElse(null));
    }
}
