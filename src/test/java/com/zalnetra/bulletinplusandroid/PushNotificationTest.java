/*
 * Tests push messages as notifications and the notifications screen against grace's data. deliver
 * builds BulletinMessagingService and calls onMessageReceived on a separate thread with a message
 * text and an announcement id, then reads every notification the NotificationManager shadow holds.
 * tap replays a notification's content intent into MainActivity and builds the activity that
 * intent starts. The DataManager from the application component holds the notification icon URL
 * and the ids of read announcements, which the tests set and check. The notifications screen test
 * edits notifications.json on the server, restores it afterwards, and uses TestApi.restart to
 * reach the network error Toast.
 */
package com.zalnetra.bulletinplusandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalnetra.bulletinplusandroid.messaging.BulletinMessagingService;
import com.zalnetra.bulletinplusandroid.mvp.model.DataManager;
import com.zalnetra.bulletinplusandroid.mvp.view.MainActivity;
import com.zalnetra.bulletinplusandroid.mvp.view.MainFragment;
import com.zalnetra.bulletinplusandroid.mvp.view.MediaDetailFragment;
import com.zalnetra.bulletinplusandroid.mvp.view.NotificationFragment;
import com.zalnetra.bulletinplusandroid.network.model.Announcement;
import com.google.firebase.messaging.RemoteMessage;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** A push message as a notification that opens its announcement, and the notifications screen. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    @BeforeClass
    public static void startApi() {
        TestApi.server();
    }

    private static DataManager data() {
        // Read from the application's static component, so the tests work on the app's own data.
        return BulletinApplication.sAppComponent.dataManager();
    }

    /** Delivers a message as Firebase does, on a worker thread, and returns the posted notifications. */
    private static List<Notification> deliver(String message, String announcementId) throws Exception {
        // create runs the service's onCreate; the service is not started, only its message
        // callback is used.
        BulletinMessagingService service = Robolectric.buildService(BulletinMessagingService.class).create().get();
        Thread thread = new Thread(() -> service.onMessageReceived(new RemoteMessage(
                Map.of(BulletinMessagingService.MESSAGE_KEY, message, BulletinMessagingService.AI_KEY, announcementId))));
        thread.start();
        // The 20000 ms limit keeps a stuck delivery from blocking the test; notifications are read
        // afterwards whether or not the thread finished.
        thread.join(20000);
        Context context = RuntimeEnvironment.getApplication();
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** Taps a notification: MainActivity (on top, singleTop) gets its intent and opens the main screen anew. */
    private static MainActivity tap(ActivityController<MainActivity> controller, Notification notification) {
        // newIntent hands the saved intent to the running activity, which starts another; that one
        // is read from the application shadow and built with setup and visible.
        controller.newIntent(shadowOf(notification.contentIntent).getSavedIntent());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, started).setup().visible().get();
    }

    private static String detailId(MainActivity activity) {
        // MediaDetailFragment keeps its Announcement as a Parcelable argument under
        // announcement_bundle_key; its id tells which announcement is shown.
        Announcement shown = AppScreens.shown(activity).getArguments().getParcelable("announcement_bundle_key");
        return shown.announcementId;
    }

    @Test
    public void pushMessageNotifiesAndOpensItsAnnouncement() throws Exception {
        ActivityController<MainActivity> controller = AppScreens.openMain("grace");
        Path icon = TestApi.data().resolve("files/grace/icon.png");
        // The icon URL points at the server's copy of icon.png, whose bytes are decoded from disk
        // below to compare with the notification's large icon.
        data().setChurchNotificationIcon(TestApi.server().apiUrl().replace("mobile_controller/", "files/grace/icon.png"));

        List<Notification> posted = deliver("Carols at seven", "102");
        // One message gives one notification.
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("Grace Community Church", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Carols at seven", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Bitmap expected = BitmapFactory.decodeFile(icon.toString());
        // sameAs compares size, config and every pixel, so the downloaded icon must match the file
        // exactly.
        assertTrue(expected.sameAs(notification.getLargeIcon().getBitmap()));

        MainActivity opened = tap(controller, notification);
        assertTrue(AppScreens.until(() -> AppScreens.shown(opened) instanceof MediaDetailFragment, 10000));
        assertEquals("102", detailId(opened));
        // Opening the announcement from the notification also marks it read.
        assertTrue(data().getReadAnnouncementIds().contains("102"));

        // without an icon the launcher icon is shown; the new notification replaces the last
        data().setChurchNotificationIcon(null);
        // The launcher bitmap is what the notification must show once no church icon is set.
        Bitmap launcher = ((BitmapDrawable) opened.getResources().getDrawable(R.mipmap.ic_launcher)).getBitmap();
        posted = deliver("Food drive", "103");
        assertEquals(1, posted.size());
        assertTrue(launcher.sameAs(posted.get(0).getLargeIcon().getBitmap()));
    }

    @Test
    public void hiddenAnnouncementIsNotOpened() throws Exception {
        // Writes 103 under announce_ignores in the app's default preference file before the app
        // starts, so the app sees it hidden from the start.
        RuntimeEnvironment.getApplication().getSharedPreferences(
                        RuntimeEnvironment.getApplication().getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .edit().putStringSet("announce_ignores", Set.of("103")).apply();
        ActivityController<MainActivity> controller = AppScreens.openMain("grace");
        MainActivity opened = tap(controller, deliver("Food drive", "103").get(0));
        // The activity ends on the main screen instead of a detail screen, and 103 is not marked
        // read.
        assertTrue(AppScreens.until(() -> AppScreens.mainShown(opened), 15000));
        AppScreens.settle();
        assertTrue(AppScreens.shown(opened) instanceof MainFragment);
        assertFalse(data().getReadAnnouncementIds().contains("103"));
    }

    @Test
    public void notificationsScreenListsRefreshesAndOpens() throws Exception {
        ActivityController<MainActivity> controller = AppScreens.openMain("grace");
        MainActivity activity = controller.get();
        // The bell on the main toolbar opens NotificationFragment.
        activity.findViewById(R.id.notification_imageview).performClick();
        AppScreens.settle();
        NotificationFragment screen = (NotificationFragment) AppScreens.shown(activity);
        RecyclerView list = activity.findViewById(R.id.notification_recyclerview);
        // The served file holds two notifications; the wait covers the request and the adapter
        // filling.
        assertTrue(AppScreens.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, 10000));
        assertTrue(AppScreens.texts(list).contains("Christmas Concert"));

        Path file = TestApi.data().resolve("churches/grace/notifications.json");
        String json = Files.readString(file);
        // The modification time is restored along with the text, so the file ends as it was.
        FileTime time = Files.getLastModifiedTime(file);
        try {
            // One bulletin notification is inserted at the front of the array, so a refresh shows
            // three rows.
            Files.writeString(file, json.replaceFirst("\\[", "[{\"push_type\":2,\"item_id\":\"0\","
                    + "\"created_date\":\"2026-12-13 10:00:00\",\"name\":\"Choir\",\"message\":\"Practice moved\"},"));
            screen.onRefresh();
            assertTrue(AppScreens.until(() -> list.getAdapter().getItemCount() == 3, 10000));
        } finally {
            Files.writeString(file, json);
            Files.setLastModifiedTime(file, time);
        }
        // Inside restart the refresh fails and error_network shows as a Toast.
        TestApi.restart(() -> {
            screen.onRefresh();
            try {
                assertTrue(AppScreens.until(() -> activity.getString(R.string.error_network)
                        .equals(ShadowToast.getTextOfLatestToast()), 10000));
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });

        // a bulletin notification goes to the bulletin tab
        AppScreens.settle();
        // Row 2 is a bulletin notification; tapping it returns to the main screen with the pager
        // on page 1, the bulletin tab.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(AppScreens.until(() -> AppScreens.shown(activity) instanceof MainFragment
                && ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem() == 1, 15000));

        // an announcement notification opens the announcement
        activity.findViewById(R.id.notification_imageview).performClick();
        AppScreens.settle();
        // The screen is built anew, so its list is looked up again rather than reusing the earlier
        // view.
        RecyclerView again = activity.findViewById(R.id.notification_recyclerview);
        assertTrue(AppScreens.until(() -> again.getAdapter() != null && again.getAdapter().getItemCount() == 2, 10000));
        // back from the background, a tap still opens its notification
        controller.pause().stop().start().resume();
        AppScreens.settle();
        // Row 0 is announcement 101; the tap must still open it after the pause, stop, start and
        // resume cycle above.
        again.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(AppScreens.until(() -> AppScreens.shown(activity) instanceof MediaDetailFragment, 10000));
        assertEquals("101", detailId(activity));
    }
}
