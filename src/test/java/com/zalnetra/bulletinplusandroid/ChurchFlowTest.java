/*
 * Drives the app under Robolectric against the local test API through the church chooser, the
 * splash screen and the main screen. Each test launches MainActivity with AppScreens and polls
 * until the church list or the main screen is ready, then checks what is shown, stored and logged.
 * The served data is shared by the whole class. The refresh test adds a church directory and
 * deletes it again in a finally block, and the server-down test runs its refresh inside the
 * callback given to TestApi.restart. Steps must come in order: a church row is clicked before the
 * splash loads, and the main screen is shown before its tabs, toolbar and cache are read.
 */
package com.zalnetra.bulletinplusandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Pair;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalnetra.bulletinplusandroid.mvp.view.ChurchListFragment;
import com.zalnetra.bulletinplusandroid.mvp.view.MainActivity;
import com.zalnetra.bulletinplusandroid.mvp.view.SplashFragment;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Choosing a church, from the church list through the splash screen to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ChurchFlowTest {

    /**
     * Runs once before any test in the class, so every launch below finds the API already served.
     */
    @BeforeClass
    public static void startApi() {
        TestApi.server();
    }

    /**
     * Polls for up to ten seconds until the adapter exists and holds at least one row, and fails
     * the test if it does not. Callers use it both to wait for the first load and to reach the
     * RecyclerView.
     */
    private static RecyclerView churchList(MainActivity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.church_recyclerview);
        assertTrue("church list loaded", AppScreens.until(
                () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 10000));
        return list;
    }

    /**
     * Resolves a string resource so that assertions compare against the app's own text rather than
     * a literal.
     */
    private static String text(Context context, int id) {
        return context.getString(id);
    }

    @Test
    public void searchFiltersTheList() throws Exception {
        MainActivity activity = AppScreens.launch().get();
        RecyclerView list = churchList(activity);
        assertEquals(2, list.getAdapter().getItemCount());

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // Passing false sets the query without submitting it, which is already enough for the
        // adapter to drop from the two served churches to one row.
        search.setQuery("MARK", false);
        assertEquals(1, list.getAdapter().getItemCount());
        // An empty query brings back the full list of 2 rows.
        search.setQuery("", false);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void pullToRefreshLoadsNewChurches() throws Exception {
        MainActivity activity = AppScreens.launch().get();
        RecyclerView list = churchList(activity);
        // The third church is written only after the first load, so only the refresh below can
        // pick it up.
        Path added = TestApi.data().resolve("churches/abbey");
        Files.createDirectories(added);
        Files.writeString(added.resolve("church.json"), "{\"id\":\"abbey\",\"name\":\"Abbey Chapel\"}");
        try {
            ((ChurchListFragment) AppScreens.shown(activity)).onRefresh();
            // Waits for the count to go from the 2 served churches to 3.
            assertTrue(AppScreens.until(() -> list.getAdapter().getItemCount() == 3, 10000));
            // Lets layout finish so that the row texts are bound before they are read.
            AppScreens.settle();
            // The added church must be in the first row of the refreshed list.
            assertEquals("Abbey Chapel", AppScreens.texts(list).get(0));
        } finally {
            // The file is deleted before its directory because Files.delete fails on a directory
            // that is not empty. Removing both keeps the other tests at two churches.
            Files.delete(added.resolve("church.json"));
            Files.delete(added);
        }
    }

    @Test
    public void offlineSaysSo() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network before the launch makes the app see no connection from its
        // very first request.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity activity = AppScreens.launch().get();
        AppScreens.settle();
        // Only the latest toast is compared, so the offline message must be the last toast shown.
        assertEquals(text(activity, R.string.error_offline), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverDownShowsNetworkError() throws Exception {
        MainActivity activity = AppScreens.launch().get();
        // Waits for the first load to succeed, so the request that fails is the refresh and not
        // the one made at startup.
        churchList(activity);
        // The refresh and the wait for the network-error toast both run inside the callback handed
        // to TestApi.restart.
        TestApi.restart(() -> {
            ((ChurchListFragment) AppScreens.shown(activity)).onRefresh();
            try {
                assertTrue(AppScreens.until(() -> text(activity, R.string.error_network)
                        .equals(ShadowToast.getTextOfLatestToast()), 10000));
            } catch (InterruptedException e) {
                // The lambda cannot throw a checked exception, so an interruption is rethrown as
                // an AssertionError and still fails the test.
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void choosingAChurchStoresItAndOpensTheMainScreen() throws Exception {
        // The controller is kept so this first activity can later be paused, stopped and destroyed
        // before the second start.
        ActivityController<MainActivity> controller = AppScreens.launch();
        MainActivity activity = controller.get();
        RecyclerView list = churchList(activity);
        // Settling first makes sure the view holder at position 1 is bound before it is clicked.
        AppScreens.settle();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Runs the posted fragment transaction so the splash is current when it is checked.
        ShadowLooper.idleMainLooper();

        assertTrue(AppScreens.shown(activity) instanceof SplashFragment);
        BulletinApplication app = (BulletinApplication) activity.getApplication();
        assertEquals("stmark", app.dataManager.getSelectedChurchId());
        // Keeps the last church_selected event in case several were logged. get() fails the test
        // if none was logged.
        Pair<String, Bundle> event = FirebaseAnalytics.getInstance(activity).getLoggedEvents().stream()
                .filter(e -> e.first.equals("church_selected")).reduce((a, b) -> b).get();
        assertEquals("stmark", event.second.getString("church_id"));

        // the splash loads the configuration and its icons, keeps them in Room, then shows the main screen
                assertTrue(AppScreens.until(() -> AppScreens.mainShown(activity), 15000));
        AppScreens.settle();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(5, tabs.getTabCount());
        // Each of the 5 tabs must carry an icon, which shows the icons were loaded along with the
        // configuration.
        for (int i = 0; i < tabs.getTabCount(); i++) assertNotNull(tabs.getTabAt(i).getIcon());
        assertEquals("St. Mark's Parish", ((TextView) activity.findViewById(R.id.toolbar_title_textview)).getText());
        assertEquals(Color.parseColor("#800020"),
                ((ColorDrawable) activity.findViewById(R.id.toolbar).getBackground()).getColor());
        // blockingGet reads the stored configuration synchronously, which proves the splash saved
        // it and not only displayed it.
        assertEquals("stmark", app.dataManager.getCachedConfiguration().blockingGet().id);
        assertEquals(5, app.dataManager.getCachedBottomBarIcons().blockingGet().size());

        // the next start goes straight to the splash of the saved church, and offline it shows the cached
        // configuration
        controller.pause().stop().destroy();
        // With the first activity destroyed and the network cleared, the second launch can only
        // rely on the saved church id and the cached configuration.
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity again = AppScreens.launch().get();
        // A saved church means the chooser list is skipped on start.
        assertFalse(AppScreens.shown(again) instanceof ChurchListFragment);
        assertTrue(AppScreens.until(() -> AppScreens.mainShown(again), 15000));
        AppScreens.settle();
        assertEquals(5, ((TabLayout) again.findViewById(R.id.tab_layout)).getTabCount());
    }

    @Test
    public void mainScreenCountsUnreadAnnouncementsAndHintCanBeTurnedOff() throws Exception {
        MainActivity activity = AppScreens.launch().get();
        churchList(activity);
        AppScreens.settle();
        // Position 0 is the church whose main screen is expected to count three unread
        // announcements.
        churchList(activity).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(AppScreens.until(() -> AppScreens.mainShown(activity), 15000));
        AppScreens.settle();

        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // The unread count is shown on the custom view of the first tab.
        TextView count = tabs.getTabAt(0).getCustomView().findViewById(R.id.announce_tab_red_dot);
        assertEquals("3", count.getText().toString());

        // The hint dialog is the latest dialog once the main screen has opened.
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        ListView choices = ((AlertDialog) hint).getListView();
        // The first choice is clicked before the dialog is dismissed; the assertion below requires
        // the stored hint flag to end up false.
        choices.performItemClick(choices.getChildAt(0), 0, 0);
        hint.dismiss();
        assertFalse(BulletinApplication.sAppComponent.dataManager().isHintShouldDisplayed());
    }
}
