/*
 * Drives the media detail screen under Robolectric and checks it as a device would show it. Each
 * test starts MainActivity on a saved church through open, then reaches a detail screen by tapping
 * a row of a tab's list through tap or openWelcome. It checks the header, the title, the HTML
 * handed to the WebView and the action button, then presses the button. The helpers turn what the
 * screen holds into plain values: tinted searches a button background's drawable tree for a
 * colour, html returns the last data given to the WebView, and span and closeItem find toolbar
 * views in window coordinates. The fragment back stack count measures navigation: one entry for
 * the browser over the detail screen opened from the main screen, and zero after Close.
 */
package com.zalnetra.bulletinplusandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.zalnetra.bulletinplusandroid.mvp.view.BrowserFragment;
import com.zalnetra.bulletinplusandroid.mvp.view.EmbedVideoActivity;
import com.zalnetra.bulletinplusandroid.mvp.view.MainActivity;
import com.zalnetra.bulletinplusandroid.mvp.view.MainFragment;
import com.zalnetra.bulletinplusandroid.mvp.view.MediaDetailFragment;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The media detail screen of a button and of an announcement, and the toolbar's up and close. */
@RunWith(RobolectricTestRunner.class)
public class MediaDetailTest {

    /**
     * Runs once before any test so the API the app loads its church data from is available to
     * every test in the class.
     */
    @BeforeClass
    public static void startApi() {
        TestApi.server();
    }

    /** Starts the app on a saved church and waits for its main screen. */
    private static MainActivity open(String church) throws InterruptedException {
        // openMain hands back a controller whose get gives the activity; settle lets the main
        // screen finish loading before callers look up its tabs.
        MainActivity activity = AppScreens.openMain(church).get();
        AppScreens.settle();
        return activity;
    }

    /**
     * Asks the main screen's pager adapter for the tab fragment at position and returns its root
     * view for the caller to search; in these tests position 0 holds the announcements list and
     * position 2 the Connect grid.
     */
    private static View tab(MainActivity activity, int position) {
        return ((MainFragment) AppScreens.shown(activity)).getPagerAdapter().getItem(position).getView();
    }

    /** Taps a row of a list and waits for the screen of {@code type} in the content frame. */
    private static View tap(MainActivity activity, RecyclerView list, int position, Class<? extends Fragment> type)
            throws InterruptedException {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so position
        // must name a row already on screen.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The new screen does not appear at once, so the assertion waits on AppScreens.until with
        // a 5000 ms limit; settle then lets the screen fill its views before its root view is
        // returned.
        assertTrue(AppScreens.until(() -> type.isInstance(AppScreens.shown(activity)), 5000));
        AppScreens.settle();
        return AppScreens.shown(activity).getView();
    }

    /** Grace's Connect tab, then its Welcome button (type media). */
    private static View openWelcome(MainActivity activity) throws InterruptedException {
        return tap(activity, tab(activity, 2).findViewById(R.id.group_recycler_grid), 0, MediaDetailFragment.class);
    }

    /** Whether a MaterialButton's background holds a shape drawable of {@code colour} (where it keeps its colour). */
    private static boolean tinted(Drawable d, String colour) {
        // MaterialShapeDrawable keeps the colour in its tint list; Color.parseColor turns a
        // six-digit hex string into an opaque ARGB int, so the comparison is against full alpha.
        if (d instanceof MaterialShapeDrawable) {
            return ((MaterialShapeDrawable) d).getTintList().getDefaultColor() == Color.parseColor(colour);
        }
        // A DrawableWrapper, such as an inset, is unwrapped and its inner drawable checked in its
        // place.
        if (d instanceof DrawableWrapper) return tinted(((DrawableWrapper) d).getDrawable(), colour);
        // The loop condition also tests the type, so a drawable of neither kind skips the loop and
        // gives false; for a LayerDrawable, which a ripple is, each layer is searched depth-first
        // and the first match returns true.
        for (int i = 0; d instanceof LayerDrawable && i < ((LayerDrawable) d).getNumberOfLayers(); i++) {
            if (tinted(((LayerDrawable) d).getDrawable(i), colour)) return true;
        }
        return false;
    }

    private static String html(View screen) {
        // The shadow keeps only the last loadDataWithBaseURL call, so data is the full HTML string
        // the tests search with contains.
        return shadowOf((WebView) screen.findViewById(R.id.media_content_webview)).getLastLoadDataWithBaseURL().data;
    }

    /** The left and right edge of {@code view} in its window. */
    private static int[] span(View view) {
        // getLocationInWindow fills x then y; only x is used, and adding the width gives the right
        // edge, e.g. x 300 and width 48 give {300, 348}.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new int[] {at[0], at[0] + view.getWidth()};
    }

    /** The view that shows the toolbar's Close item. */
    private static View closeItem(Toolbar toolbar) {
        // Items shown as actions are ActionMenuItemView children of an ActionMenuView inside the
        // toolbar, so the search goes two levels deep and matches the item id, not the position.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ActionMenuView) {
                ActionMenuView menu = (ActionMenuView) toolbar.getChildAt(i);
                for (int j = 0; j < menu.getChildCount(); j++) {
                    View item = menu.getChildAt(j);
                    if (item instanceof ActionMenuItemView
                            && ((ActionMenuItemView) item).getItemData().getItemId() == R.id.action_close) return item;
                }
            }
        }
        // Reached when no action view carries action_close, for example when the item sits in the
        // overflow menu, which has no view of its own in the bar.
        throw new AssertionError("no Close item in the toolbar");
    }

    @Test
    public void buttonShowsHeaderTitleContentAndOpensItsLink() throws Exception {
        MainActivity activity = open("grace");
        View screen = openWelcome(activity);
        // A button's header is an image, so the ImageView must hold a drawable.
        assertTrue(((ImageView) screen.findViewById(R.id.media_header_imageview)).getDrawable() != null);
        assertEquals("Welcome", ((TextView) screen.findViewById(R.id.media_title_textview)).getText().toString());
        assertTrue(html(screen).contains("Welcome to <b>Grace Community Church</b>"));
        Button action = screen.findViewById(R.id.media_action_button);
        assertEquals("Plan your visit", action.getText().toString());
        assertTrue(tinted(action.getBackground(), "#009688"));

        action.performClick();
        // The action opens a web link, which replaces the detail screen with a BrowserFragment.
        assertTrue(AppScreens.until(() -> AppScreens.shown(activity) instanceof BrowserFragment, 5000));
        // Two entries: the detail screen and the browser over it, both on the back stack.
        assertEquals(2, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void announcementShowsVimeoHeaderAndOpensEmbedVideo() throws Exception {
        MainActivity activity = open("grace");
        // Row 1 of the announcements list is an announcement whose header is a video rather than
        // an image.
        View screen = tap(activity, tab(activity, 0).findViewById(R.id.announce_recycler), 1, MediaDetailFragment.class);
        JCVideoPlayerStandard player = screen.findViewById(R.id.header_videoplayer);
        // The player's URL is set after the screen appears, so the test waits up to 10000 ms
        // before checking the stream address.
        assertTrue(AppScreens.until(() -> player.getUrl() != null, 10000));
        assertTrue(player.getUrl(), player.getUrl().endsWith("/vimeo/video/100001/720.mp4"));
        // With a video header the image header is GONE, so only one header shows.
        assertEquals(View.GONE, screen.findViewById(R.id.media_header_imageview).getVisibility());
        assertEquals("Advent Reflection", ((TextView) screen.findViewById(R.id.media_title_textview)).getText().toString());
        assertTrue(html(screen).contains("second week of Advent"));
        Button action = screen.findViewById(R.id.media_action_button);
        assertEquals("Play", action.getText().toString());
        assertTrue(tinted(action.getBackground(), "#6A1B9A"));

        action.performClick();
        // Play changes no fragment; it starts EmbedVideoActivity, and the shadow records that
        // intent, whose embed_code extra carries the player markup for video 100001.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(EmbedVideoActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getStringExtra("embed_code").contains("player.vimeo.com/video/100001"));
    }

    @Test
    public void emptyLinkTextHidesTheButton() throws Exception {
        MainActivity activity = open("stmark");
        // For stmark the first tab is itself a media screen, so the button is looked up on the
        // tab's own view.
        View screen = tab(activity, 0);
        // Empty link text leaves the button GONE rather than showing a blank one.
        assertEquals(View.GONE, screen.findViewById(R.id.media_action_button).getVisibility());
    }

    @Test
    public void upPopsOneScreenAndClosePopsThemAll() throws Exception {
        MainActivity activity = open("grace");
        openWelcome(activity).findViewById(R.id.media_action_button).performClick();
        assertTrue(AppScreens.until(() -> AppScreens.shown(activity) instanceof BrowserFragment, 5000));

        // android.R.id.home is the toolbar's up arrow; it pops only the browser, leaving the
        // detail screen and one back stack entry.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(AppScreens.until(() -> AppScreens.shown(activity) instanceof MediaDetailFragment, 5000));
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());

        // The browser is opened again so that Close has screens to pop and the toolbar shows its
        // Close item.
        AppScreens.shown(activity).getView().findViewById(R.id.media_action_button).performClick();
        assertTrue(AppScreens.until(() -> AppScreens.shown(activity) instanceof BrowserFragment, 5000));
        AppScreens.settle();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertNotNull(toolbar.getMenu().findItem(R.id.action_close));
        // Robolectric measures a character as one pixel; a name this long fills the bar as a church's name does on a device
        TextView title = activity.findViewById(R.id.toolbar_title_textview);
        // Repeating the title twenty times makes it long enough to push against the items on
        // either side of it.
        title.setText(title.getText().toString().repeat(20));
        // setText requests a layout; waiting until none is pending makes the positions read next
        // reflect the long title.
        assertTrue(AppScreens.until(() -> !toolbar.isLayoutRequested(), 2000));
        int[] bell = span(activity.findViewById(R.id.notification_center_imageview));
        int[] close = span(closeItem(toolbar));
        // Passes when either the bell ends at or before Close's left edge or Close ends at or
        // before the bell's left edge; touching edges count as no overlap.
        assertTrue("bell " + bell[0] + ".." + bell[1] + " overlaps Close " + close[0] + ".." + close[1],
                bell[1] <= close[0] || close[1] <= bell[0]);
        // performIdentifierAction fires Close as a tap would; it pops every screen, back to the
        // main screen with an empty back stack.
        toolbar.getMenu().performIdentifierAction(R.id.action_close, 0);
        assertTrue(AppScreens.until(() -> AppScreens.shown(activity) instanceof MainFragment, 5000));
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }
}
