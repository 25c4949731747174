/*
 * Checks church stmark's Bible and reading-plan tabs under Robolectric against the test API. The
 * Bible test opens tab 2 and goes from books to a book's chapters. It then checks that a pull to
 * refresh while the server is down shows the network error and stops the spinner. Finally it opens
 * a chapter, reads the text handed to its WebView and starts the audio service from the listen
 * button. The plan test opens tab 3 and one day's reading, and a plain unit test checks how a plan
 * item turns its date string into day, month and date values.
 */
package com.zalnetra.bulletinplusandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.zalnetra.bulletinplusandroid.mvp.model.BibleReadingPlanItem;
import com.zalnetra.bulletinplusandroid.mvp.view.AudioPlayerFragment;
import com.zalnetra.bulletinplusandroid.mvp.view.ChapterListFragment;
import com.zalnetra.bulletinplusandroid.mvp.view.MainActivity;
import com.zalnetra.bulletinplusandroid.mvp.view.ReadFragment;
import com.zalnetra.bulletinplusandroid.util.DateUtils;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** stmark's Bible tab (books, chapters, a chapter's text) and its reading plan tab. */
@RunWith(RobolectricTestRunner.class)
public class BibleTest {

    @BeforeClass
    public static void startApi() {
        TestApi.server();
    }

    /**
     * Tab indexes start at 0, and openMain only waits for the first tab, so the helper waits until
     * index tab exists before selecting it.
     */
    private static MainActivity openStMarkTab(int tab) throws InterruptedException {
        MainActivity activity = AppScreens.openMain("stmark").get();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertTrue(AppScreens.until(() -> tabs.getTabCount() > tab, 10000));
        tabs.getTabAt(tab).select();
        AppScreens.settle();
        return activity;
    }

    /**
     * Looks the list up again on every poll, because the fragment holding it may be replaced.
     * Waits for exactly rows items, then settles so the row view holders exist.
     */
    private static RecyclerView loaded(MainActivity activity, int id, int rows) throws InterruptedException {
        assertTrue(AppScreens.until(() -> {
            RecyclerView list = activity.findViewById(id);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == rows;
        }, 10000));
        AppScreens.settle();
        return activity.findViewById(id);
    }

    /** The text the read screen's WebView was given, once it has some. */
    private static String readText(MainActivity activity) throws InterruptedException {
        assertTrue(AppScreens.until(() -> AppScreens.shown(activity) instanceof ReadFragment
                && shadowOf((WebView) activity.findViewById(R.id.read_webview)).getLastLoadDataWithBaseURL() != null,
                10000));
        // Robolectric records the last loadDataWithBaseURL call. Its data is the whole page handed
        // to the WebView, so callers check the passage with contains.
        return shadowOf((WebView) activity.findViewById(R.id.read_webview)).getLastLoadDataWithBaseURL().data;
    }

    /**
     * A pull to refresh as the layout ends it (its spinner animation does not run under Robolectric): the spinner
     * shows and the layout calls its listener.
     */
    private static void pull(SwipeRefreshLayout swipe) throws ReflectiveOperationException {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The spinner is turned on first, as a real pull would leave it, so the test can later see
        // the screen turn it off.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    @Test
    public void bibleShowsBooksChaptersAndAChapterWithItsAudio() throws Exception {
        MainActivity activity = openStMarkTab(2);
        // stmark's test data has three books. AppScreens.texts yields one title per row, in layout
        // order.
        RecyclerView books = loaded(activity, R.id.bible_recyclerview, 3);
        assertEquals(Arrays.asList("Genesis", "Psalms", "John"), AppScreens.texts(books));

        // Opening book 0, Genesis, replaces the book list with the chapter list fragment.
        books.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bible_title_textview).performClick();
        RecyclerView chapters = loaded(activity, R.id.chapter_recycler_view, 2);
        assertTrue(AppScreens.shown(activity) instanceof ChapterListFragment);
        assertEquals(Arrays.asList("Genesis 1", "Genesis 2"), AppScreens.texts(chapters));
        SwipeRefreshLayout swipe = activity.findViewById(R.id.chapter_swipe_refresh);
        assertFalse(swipe.isRefreshing());

        // a pull reloads the chapters; with the server down that fails and the spinner stops
        TestApi.restart(() -> {
            try {
                pull(swipe);
                assertTrue(AppScreens.until(() -> activity.getString(R.string.error_network)
                        .equals(ShadowToast.getTextOfLatestToast()), 10000));
                assertFalse(swipe.isRefreshing());
            } catch (Exception e) {
                // The lambda cannot throw checked exceptions, so they are wrapped to still fail
                // the test.
                throw new AssertionError(e);
            }
        });

        // With the server answering again, opening chapter 1 loads Genesis 1 into the read screen.
        chapters.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bible_title_textview).performClick();
        assertTrue(readText(activity).contains("In the beginning God created the heaven and the earth."));
        View listen = activity.findViewById(R.id.read_audio_button);
        assertEquals(View.VISIBLE, listen.getVisibility());
        listen.performClick();
        assertTrue(AppScreens.until(() -> AppScreens.shown(activity) instanceof AudioPlayerFragment, 5000));
        // getNextStartedService returns the earliest started-service intent not yet taken. Its
        // url_extra must point at the test server's audio file.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()
                .getStringExtra("url_extra").endsWith("/files/audio/silence.wav"));
    }

    @Test
    public void readingPlanListsItsDaysAndOpensOne() throws Exception {
        MainActivity activity = openStMarkTab(3);
        RecyclerView plan = loaded(activity, R.id.reading_plan_recyclerview, 3);
        // Each plan row gives two texts, its date heading and its Read label, so three days make
        // six strings.
        assertEquals(Arrays.asList("Sunday, December 13", "Read", "Monday, December 14", "Read",
                "Tuesday, December 15", "Read"), AppScreens.texts(plan));

        // Opening the second day shows its passage, and for that reading the listen button stays
        // hidden.
        plan.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(readText(activity).contains("The LORD is my shepherd; I shall not want."));
        assertEquals(View.GONE, activity.findViewById(R.id.read_audio_button).getVisibility());
    }

    @Test
    public void readingPlanDatesGiveTheNamesOfTheirDayAndMonth() {
        Context context = RuntimeEnvironment.getApplication();
        // 2025-01-04 was a Saturday. getDay must give the Calendar.DAY_OF_WEEK value 7 and
        // getMonth the zero-based month 0, which DateUtils turns into "Saturday", "Sat" and
        // "January".
        BibleReadingPlanItem item = new BibleReadingPlanItem("2025-01-04", "Genesis 3");
        assertEquals("Saturday", DateUtils.getDayName(context, item.getDay()));
        assertEquals("Sat", DateUtils.getShortDayName(context, item.getDay()));
        assertEquals("January", DateUtils.getMonth(context, item.getMonth()));
        assertEquals(4, item.getDateNumber());
        // A US-locale formatter keeps the comparison independent of the test machine's locale.
        assertEquals("2025-01-04", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(item.getDate()));
        // A date string that cannot be parsed yields the epoch, time 0, rather than null or an
        // exception.
        assertEquals(0, new BibleReadingPlanItem("soon", "Genesis 4").getDate().getTime());
    }
}
