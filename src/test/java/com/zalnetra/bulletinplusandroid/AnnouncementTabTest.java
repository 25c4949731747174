/*
 * Runs the app under Robolectric against the test API and checks the announcements tab of church
 * grace. The first test walks the list end to end: an announcement marked read before launch, the
 * unread dots and the tab badge, pictures on rebound rows, a swipe reported straight to the
 * ItemTouchHelper callback, a tap that opens the detail and records the read id, and a restart
 * that keeps that state. The other tests use newsTabWith to rewrite grace's served configuration,
 * giving the header a video, a failing video id or no header type, and put the file back
 * afterwards.
 */
package com.zalnetra.bulletinplusandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.Gson;
import com.zalnetra.bulletinplusandroid.mvp.view.MainActivity;
import com.zalnetra.bulletinplusandroid.mvp.view.MainFragment;
import com.zalnetra.bulletinplusandroid.mvp.view.MediaDetailFragment;
import com.zalnetra.bulletinplusandroid.network.model.Announcement;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The announcements tab of church grace: header, list, red dots, swipe to hide, tap to read. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h640dp") // all three rows in view
public class AnnouncementTabTest {

    @BeforeClass
    public static void startApi() {
        // Started before any test, because each test opens grace and needs the API answering.
        TestApi.server();
    }

    /** Starts the app on the saved church grace and waits for its main screen. */
    private static ActivityController<MainActivity> openGrace() throws InterruptedException {
        // openMain stores grace as the chosen church and waits for tabs. settle then gives the
        // tab's own list and image loads time to arrive.
        ActivityController<MainActivity> controller = AppScreens.openMain("grace");
        AppScreens.settle();
        return controller;
    }

    /** The announcements tab's view (the first tab of grace). */
    private static View newsTab(MainActivity activity) {
        return ((MainFragment) AppScreens.shown(activity)).getPagerAdapter().getItem(0).getView();
    }

    /**
     * Reads each row by adapter position. A row that is not laid out has no view holder and would
     * throw, which is why the class config makes the screen tall enough for all three rows.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.title))
                    .getText().toString());
        }
        return out;
    }

    /**
     * Returns the dot's visibility constant: VISIBLE for an unread row, INVISIBLE for a read one,
     * as the assertions below expect.
     */
    private static int dot(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.red_dot_imageview)
                .getVisibility();
    }

    /**
     * The ImageView's current drawable, or null when none is set. Used to see whether a rebound
     * row kept an earlier picture.
     */
    private static Object picture(RecyclerView.ViewHolder row, int id) {
        return ((ImageView) row.itemView.findViewById(id)).getDrawable();
    }

    /** Opens grace with its News button changed by {@code edit}; the served file is put back afterwards. */
    private static View newsTabWith(Consumer<JsonObject> edit) throws Exception {
        Path file = TestApi.data().resolve("churches/grace/configuration.json");
        String original = Files.readString(file);
        JsonObject config = new Gson().fromJson(original, JsonObject.class);
        // Button 0 is the News button, the first tab; edit changes it in place before the JSON is
        // written back.
        edit.accept(config.getAsJsonArray("buttons").get(0).getAsJsonObject());
        // Written before opening, so the app downloads the edited configuration.
        Files.writeString(file, config.toString());
        try {
            // openGrace has already waited for the main screen, so the edited file has been
            // fetched before finally restores it. The restore also runs if opening fails, so later
            // tests see grace unchanged.
            return newsTab(openGrace().get());
        } finally {
            Files.writeString(file, original);
        }
    }

    @Test
    public void listShowsUnreadDotsHidesSwipedAndOpensTapped() throws Exception {
        // Announcement 102 (row 1, Advent Reflection) is stored as read before launch. That leaves
        // two of the three rows unread, so the dots are VISIBLE and INVISIBLE and the badge reads
        // 2.
        Announcement read = new Announcement();
        read.announcementId = "102";
        BulletinApplication.sAppComponent.dataManager().addReadAnnouncement(read);
        ActivityController<MainActivity> controller = openGrace();
        MainActivity activity = controller.get();
        View tab = newsTab(activity);
        RecyclerView list = tab.findViewById(R.id.announce_recycler);
        ImageView header = tab.findViewById(R.id.announcements_header_imageview);
        // The header image arrives asynchronously through the image loader, so the test polls up
        // to 5 seconds for a drawable.
        assertTrue("header image", AppScreens.until(() -> header.getDrawable() != null, 5000));
        assertEquals(View.GONE, tab.findViewById(R.id.header_videoplayer).getVisibility());
        assertEquals(List.of("Christmas Concert", "Advent Reflection", "Food Drive"), titles(list));
        assertEquals(View.VISIBLE, dot(list, 0));
        assertEquals(View.INVISIBLE, dot(list, 1));
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        TextView count = tabs.getTabAt(0).getCustomView().findViewById(R.id.announce_tab_red_dot);
        assertEquals("2", count.getText().toString());

        // a recycled row shows only the picture of the announcement it now shows
        RecyclerView.ViewHolder icon = list.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder artwork = list.findViewHolderForAdapterPosition(1);
        assertTrue(AppScreens.until(() -> picture(icon, R.id.icon) != null && picture(artwork, R.id.artwork) != null, 5000));
        // Binding each holder to the other row imitates recycling. Right after it, neither holder
        // may still show the picture it had before.
        list.getAdapter().bindViewHolder(icon, 1);
        list.getAdapter().bindViewHolder(artwork, 0);
        assertNull(picture(icon, R.id.icon));
        assertNull(picture(artwork, R.id.artwork));
        // Rebinds every row to its own position, undoing the swap before the swipe part.
        list.getAdapter().notifyDataSetChanged();
        AppScreens.settle();

        // a swipe, as the RecyclerView's ItemTouchHelper reports it
        ItemTouchHelper helper = null;
        // ItemTouchHelper attaches itself as an item decoration, so it is found among them. If
        // none is found, helper stays null and the reflective get below throws.
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) helper = (ItemTouchHelper) list.getItemDecorationAt(i);
        }
        // mCallback is private, so reflection is used to call onSwiped directly, as the helper
        // does when a swipe completes. Renaming that field in the library would break this test.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(helper)).onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        AppScreens.settle();
        // Swiping row 0, the unread Christmas Concert, removes it and drops the badge from 2 to 1.
        assertEquals(List.of("Advent Reflection", "Food Drive"), titles(list));
        assertEquals("1", count.getText().toString());

        // After the swipe, row 1 is Food Drive, the last unread one. Opening it must add its id,
        // 103, to the stored read ids.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(AppScreens.until(() -> AppScreens.shown(activity) instanceof MediaDetailFragment, 5000));
        assertTrue(BulletinApplication.sAppComponent.dataManager().getReadAnnouncementIds().contains("103"));

        // after a restart the swiped one stays hidden and nothing is left unread
        controller.pause().stop().destroy();
        MainActivity again = openGrace().get();
        assertEquals(List.of("Advent Reflection", "Food Drive"), titles(newsTab(again).findViewById(R.id.announce_recycler)));
        // With nothing unread, the first tab gets no custom view at all, so the check is for null
        // rather than a badge of 0.
        assertNull(((TabLayout) again.findViewById(R.id.tab_layout)).getTabAt(0).getCustomView());
    }

    @Test
    public void vimeoHeaderPlaysTheLastProgressiveFile() throws Exception {
        // A video header with id 100001. Per the test name, the player must get the last
        // progressive file of that video, the one ending in 720.mp4.
        View tab = newsTabWith(news -> {
            news.addProperty("header_type", "video");
            news.addProperty("header_video", "100001");
        });
        JCVideoPlayerStandard player = tab.findViewById(R.id.header_videoplayer);
        // The video URL and the thumbnail are both set asynchronously, so the test polls for both
        // for up to 10 seconds.
        assertTrue(AppScreens.until(() -> player.getUrl() != null && player.thumbImageView.getDrawable() != null, 10000));
        assertTrue(player.getUrl(), player.getUrl().endsWith("/vimeo/video/100001/720.mp4"));
        assertEquals(View.VISIBLE, player.getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.announcements_header_imageview).getVisibility());
    }

    @Test
    public void vimeoErrorShowsNetworkError() throws Exception {
        List<Throwable> unhandled = new ArrayList<>();
        // Collects whatever reaches RxJava's global error handler, so the test can require the
        // Vimeo failure to be handled by its own subscriber.
        RxJavaPlugins.setErrorHandler(unhandled::add);
        try {
            View tab = newsTabWith(news -> {
                news.addProperty("header_type", "video");
                news.addProperty("header_video", "999");
            });
            String error = tab.getContext().getString(R.string.error_network);
            assertTrue(AppScreens.until(() -> error.equals(ShadowToast.getTextOfLatestToast()), 10000));
            // On failure no URL is given to the player.
            assertNull(((JCVideoPlayerStandard) tab.findViewById(R.id.header_videoplayer)).getUrl());
            assertTrue("the error also reached RxJava's global handler: " + unhandled, unhandled.isEmpty());
        } finally {
            // Resetting in finally keeps the collecting handler from leaking into later tests in
            // the same JVM.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void headerWithoutTypeIsAnImage() throws Exception {
        // Without header_type the tab must fall back to the image header and hide the player.
        View tab = newsTabWith(news -> news.remove("header_type"));
        ImageView header = tab.findViewById(R.id.announcements_header_imageview);
        assertTrue(AppScreens.until(() -> header.getDrawable() != null, 5000));
        assertEquals(View.GONE, tab.findViewById(R.id.header_videoplayer).getVisibility());
        assertNotNull(header.getDrawable());
    }
}
