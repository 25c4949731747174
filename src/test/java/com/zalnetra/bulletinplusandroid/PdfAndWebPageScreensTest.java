/*
 * Checks the PDF reader and the web page screen by playing the WebView's part: the tests call the
 * WebViewClient's callbacks directly and read back what ShadowWebView recorded. Screens are
 * reached through the open, tab and tap helpers of GroupAndTabScreensTest, and withConfig rewrites
 * a church's configuration so that an entry gains a file or a web tab. Expected addresses are
 * built from base, the API server's root, so they match what the app derives from the same server.
 * The calendar test swaps the presenter's service by reflection so that network callbacks run on
 * the main thread, and runs a request inside TestApi.restart to reach the network error Toast.
 */
package com.zalnetra.bulletinplusandroid;

import static com.zalnetra.bulletinplusandroid.GroupAndTabScreensTest.open;
import static com.zalnetra.bulletinplusandroid.GroupAndTabScreensTest.tab;
import static com.zalnetra.bulletinplusandroid.GroupAndTabScreensTest.tap;
import static com.zalnetra.bulletinplusandroid.GroupAndTabScreensTest.withConfig;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnetra.bulletinplusandroid.mvp.presenter.BrowserPresenter;
import com.zalnetra.bulletinplusandroid.mvp.view.BrowserFragment;
import com.zalnetra.bulletinplusandroid.mvp.view.MainActivity;
import com.zalnetra.bulletinplusandroid.mvp.view.MainFragment;
import com.zalnetra.bulletinplusandroid.mvp.view.PdfReaderFragment;
import com.zalnetra.bulletinplusandroid.network.retrofit.BulletinService;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import retrofit2.Retrofit;

/** The PDF reader and the web page (BrowserFragment with SimpleWebClient), driven as the WebView would. */
@RunWith(RobolectricTestRunner.class)
public class PdfAndWebPageScreensTest {
    /**
     * Prefix of the document viewer the PDF reader loads; the file address follows as the url
     * query value, URL-encoded.
     */
    private static final String VIEWER = "https://docs.google.com/gview?embedded=true&url=";

    @BeforeClass
    public static void startApi() {
        // Starts the API server once for all tests in the class.
        TestApi.server();
    }

    private static String base() {
        // apiUrl ends with the mobile_controller/ path; removing it leaves the root under which
        // files/ are served, so root/mobile_controller/ becomes root/.
        return TestApi.server().apiUrl().replace("mobile_controller/", "");
    }

    private static WebView web(Fragment fragment, int id) {
        return fragment.getView().findViewById(id);
    }

    private static BrowserFragment events(MainActivity activity) throws InterruptedException {
        // Tab 2 is the Connect grid; its Events button opens a BrowserFragment, which is why the
        // cast holds for grace's configuration.
        RecyclerView connect = tab(activity, 2).getView().findViewById(R.id.group_recycler_grid);
        return (BrowserFragment) tap(activity, connect, "Events");
    }

    /**
     * On a device Retrofit calls Call callbacks on the main thread; on the JVM it picks its plain-Java platform
     * and calls them on OkHttp's thread, where no Toast can be made. The presenter gets the service as the
     * Android platform builds it.
     */
    private static void callbacksOnMainThread(BrowserFragment browser) throws Exception {
        // Both fields are private, so reflection reaches them; the replacement service uses the
        // same base URL, so only the thread its callbacks run on changes.
        Field presenter = BrowserFragment.class.getDeclaredField("mPresenter");
        presenter.setAccessible(true);
        Field service = BrowserPresenter.class.getDeclaredField("mBulletinService");
        service.setAccessible(true);
        // callbackExecutor(main::post) hands each Retrofit callback to this Handler, which runs it
        // on the main looper where Toasts can be made.
        Handler main = new Handler(Looper.getMainLooper());
        service.set(presenter.get(browser), new Retrofit.Builder().baseUrl(TestApi.server().apiUrl())
                .callbackExecutor(main::post).build().create(BulletinService.class));
    }

    @Test
    public void pdfReaderLoadsTheViewerWithTheFileOfTheButtonOrAnnouncement() throws Exception {
        // the Food Drive announcement gets a file (its link then opens the reader)
        withConfig("grace", config -> config.replace("\"file\": \"\"", "\"file\": \"{base}files/grace/bulletin.pdf\""), () -> {
            // Tab 1 is the bulletin PDF tab and loads the same file straight away, so the expected
            // viewer URL is checked there before the announcement path is tried.
            MainActivity activity = open("grace");
            // the file's address is one query value of the viewer's
            String url = VIEWER + URLEncoder.encode(base() + "files/grace/bulletin.pdf", StandardCharsets.UTF_8);
            assertEquals(url, shadowOf(web(tab(activity, 1), R.id.pdf_web_view)).getLastLoadedUrl());

            // Food Drive now has a file, so the action button on its detail screen opens the
            // reader rather than a link.
            tap(activity, tab(activity, 0).getView().findViewById(R.id.announce_recycler), "Food Drive");
            activity.findViewById(R.id.media_action_button).performClick();
            // idleMainLooper runs the queued fragment transaction so the reader is the shown
            // screen before it is checked.
            ShadowLooper.idleMainLooper();
            Fragment reader = AppScreens.shown(activity);
            assertTrue(reader instanceof PdfReaderFragment);
            assertEquals(url, shadowOf(web(reader, R.id.pdf_web_view)).getLastLoadedUrl());
            // The body hands a result back to withConfig; none is needed, hence null.
            return null;
        });
    }

    @Test
    public void webPageLoadsFollowsLinksAndUpAndBackWalkItsHistoryFirst() throws Exception {
        MainActivity activity = open("grace");
        BrowserFragment browser = events(activity);
        WebView web = web(browser, R.id.browser_webview);
        ShadowWebView page = shadowOf(web);
        String events = base() + "files/grace/events.html";
        // The browser loads the configured url with {base} replaced by the server root, so the
        // first load is events.html.
        assertEquals(events, page.getLastLoadedUrl());

        WebViewClient client = page.getWebViewClient();
        SwipeRefreshLayout refresh = browser.getView().findViewById(R.id.browser_swipe_refresh);
        // Called by hand as the WebView would; page start turns the pull-to-refresh spinner on and
        // page finish turns it off.
        client.onPageStarted(web, events, null);
        assertTrue(refresh.isRefreshing());
        client.onPageFinished(web, events);
        assertFalse(refresh.isRefreshing());
        // SwipeRefreshLayout has no getter for its listener, so the private mListener field is
        // read to act out a pull; the fragment answers with one reload.
        Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(refresh)).onRefresh();
        assertEquals(1, page.getReloadInvocations());

        // true means the client handles the link itself instead of loading it; a mailto link goes
        // out through a chooser, and the wrapped intent is read back from EXTRA_INTENT.
        assertTrue(client.shouldOverrideUrlLoading(web, "mailto:office@grace.example"));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("mailto:office@grace.example", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
        // A tel link opens the dialer with ACTION_DIAL, which places no call by itself.
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:+15550100"));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:+15550100", dial.getAction() + " " + dial.getDataString());

        String photo = base() + "files/grace/photos.png";
        // An ordinary page link also returns true, but the client loads it into the same WebView,
        // so it becomes the last loaded URL.
        assertTrue(client.shouldOverrideUrlLoading(web, photo));
        assertEquals(photo, page.getLastLoadedUrl());
        // the WebView keeps its own history of the pages it loaded
        page.pushEntryToHistory(events);
        page.pushEntryToHistory(photo);
        // Up walks the WebView's history first: with two entries, one step back shows events.html
        // again and the fragment stays.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        ShadowLooper.idleMainLooper();
        assertEquals(events, web.getOriginalUrl());
        // Photo is pushed again so that back has one step of history to walk, and lands on
        // events.html as up did.
        page.pushEntryToHistory(photo);
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(events, web.getOriginalUrl());
        assertTrue(AppScreens.shown(activity) instanceof BrowserFragment);
        // With no earlier page left, back pops the browser and returns to the main screen.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(AppScreens.shown(activity) instanceof MainFragment);
    }

    @Test
    public void icsLinkIsOfferedToTheCalendarOrTellsWhyNot() throws Exception {
        MainActivity activity = open("grace");
        BrowserFragment browser = events(activity);
        // Swapped before the first request so that the error Toasts later in the test can be made.
        callbacksOnMainThread(browser);
        WebView web = web(browser, R.id.browser_webview);
        WebViewClient client = shadowOf(web).getWebViewClient();
        String ics = base() + "files/grace/christmas-concert.ics";

        // The .ics file is fetched before the insert intent starts, so the intent is awaited up to
        // 10000 ms.
        assertTrue(client.shouldOverrideUrlLoading(web, ics));
        assertTrue(AppScreens.until(() -> shadowOf(activity).peekNextStartedActivity() != null, 10000));
        Intent event = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, event.getAction());
        // The event goes to the calendar app as ACTION_INSERT on the events URI, with its fields
        // as extras; the bundle's string form fixes both the keys and their values.
        assertEquals(CalendarContract.Events.CONTENT_URI, event.getData());
        // 24 Dec 2026 19:00 to 21:00 UTC
        assertEquals("Bundle[{description=Carols and readings with the choir and the youth band., endTime=1798146000000, "
                + "beginTime=1798138800000, eventLocation=Main Sanctuary, title=Christmas Concert}]", event.getExtras().toString());

        // A calendar whose VEVENT has no start time is written into the server's data folder; the
        // client can build no event from it and shows error_unknown.
        Path broken = TestApi.data().resolve("files/grace/broken.ics");
        Files.writeString(broken, "BEGIN:VCALENDAR\nBEGIN:VEVENT\nSUMMARY:No start\nEND:VEVENT\nEND:VCALENDAR\n");
        try {
            client.shouldOverrideUrlLoading(web, base() + "files/grace/broken.ics");
            assertTrue(AppScreens.until(() -> activity.getString(R.string.error_unknown)
                    .equals(ShadowToast.getTextOfLatestToast()), 10000));
        } finally {
            // Deleted in finally so the extra file is gone even when the wait fails.
            Files.delete(broken);
        }
        // Inside restart the same good link fails to download and gives error_network instead; the
        // InterruptedException is rethrown as an AssertionError so the body throws no checked
        // exception.
        TestApi.restart(() -> {
            client.shouldOverrideUrlLoading(web, ics);
            try {
                assertTrue(AppScreens.until(() -> activity.getString(R.string.error_network)
                        .equals(ShadowToast.getTextOfLatestToast()), 10000));
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void aWebPageTabWalksBackOnTheMainScreenAndLandscapeHidesTheBars() throws Exception {
        // The entry starts with a comma, so inserting it before the configuration's last ']' adds
        // it as one more element of that array, making the web tab that sits at index 5.
        String site = ",{\"id\":\"grace-site\",\"name\":\"Site\",\"type\":\"web\",\"icon_type\":\"icon\","
                + "\"button_icon\":\"{base}files/grace/events.png\",\"bottom_bar_icon\":\"{base}files/grace/events.png\","
                + "\"url\":\"{base}files/grace/events.html\"}";
        withConfig("grace", config -> config.substring(0, config.lastIndexOf(']')) + site
                + config.substring(config.lastIndexOf(']')), () -> {
            MainActivity activity = open("grace");
            View toolbar = activity.findViewById(R.id.toolbar_layout);
            View tabs = activity.findViewById(R.id.tab_layout);
            // A copy of the current configuration with only the orientation changed is passed to
            // onConfigurationChanged as a rotation would deliver it.
            Configuration turned = new Configuration(activity.getResources().getConfiguration());
            turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
            activity.onConfigurationChanged(turned);
            // The News page leaves both bars visible in landscape.
            assertEquals(View.VISIBLE, toolbar.getVisibility()); // the News page keeps them

            // Once the web tab is reached, the same landscape change hides the toolbar and the tab
            // bar, and portrait shows them again.
            BrowserFragment browser = (BrowserFragment) tab(activity, 5);
            activity.onConfigurationChanged(turned);
            assertEquals(View.GONE, toolbar.getVisibility());
            assertEquals(View.GONE, tabs.getVisibility());
            turned.orientation = Configuration.ORIENTATION_PORTRAIT;
            activity.onConfigurationChanged(turned);
            assertEquals(View.VISIBLE, toolbar.getVisibility());
            assertEquals(View.VISIBLE, tabs.getVisibility());

            ShadowWebView page = shadowOf(web(browser, R.id.browser_webview));
            page.pushEntryToHistory("a");
            page.pushEntryToHistory("b");
            // With history behind the page, back calls goBack on the WebView instead of leaving
            // the screen.
            activity.onBackPressed();
            assertEquals(1, page.getGoBackInvocations());
            assertFalse(activity.isFinishing());
            // The second press finishes the activity, since the tab sits on the main screen with
            // no fragment to pop.
            activity.onBackPressed();
            assertTrue(activity.isFinishing());
            return null;
        });
    }
}
