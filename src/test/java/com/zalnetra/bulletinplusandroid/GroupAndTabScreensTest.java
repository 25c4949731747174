/*
 * Tests the group and tab pages on the main screens of the grace and stmark churches, and provides
 * the open, tab and tap helpers that the other screen tests import. open turns the hint off and
 * waits for a church's main screen, and tab selects a tab and returns its page fragment. tap
 * scrolls through a list row by row and clicks the first row that shows a given text. withConfig
 * rewrites one church's served configuration JSON while a block runs and writes the original back
 * in finally, so later tests see the unchanged file. The tests check colours, column counts,
 * visibility and what each tap opens.
 */
package com.zalnetra.bulletinplusandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalnetra.bulletinplusandroid.mvp.view.BrowserFragment;
import com.zalnetra.bulletinplusandroid.mvp.view.ChurchInfoFragment;
import com.zalnetra.bulletinplusandroid.mvp.view.GalleryListFragment;
import com.zalnetra.bulletinplusandroid.mvp.view.MainActivity;
import com.zalnetra.bulletinplusandroid.mvp.view.MainFragment;
import com.zalnetra.bulletinplusandroid.mvp.view.NonSwipeableViewPager;
import com.zalnetra.bulletinplusandroid.mvp.view.VideoPodcastFragment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.function.IntFunction;
import java.util.function.UnaryOperator;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Group grid and group list, horizontal and vertical tabs: what they show and what a tap opens. */
@RunWith(RobolectricTestRunner.class)
public class GroupAndTabScreensTest {

    @BeforeClass
    public static void startApi() {
        TestApi.server();
    }

    /** Starts the app with {@code church} chosen (hint off) and waits for its main screen. */
    static MainActivity open(String church) throws InterruptedException {
        // The flag is set before the launch, so the main screen opens with the hint option already
        // off.
        BulletinApplication.sAppComponent.dataManager().setHintDisplayOption(false);
        MainActivity activity = AppScreens.openMain(church).get();
        // Lets pending loads and layout finish, so callers find the views already bound.
        AppScreens.settle();
        return activity;
    }

    /** Taps main-screen tab {@code i} and returns its page. */
    static Fragment tab(MainActivity activity, int i) {
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(i).select();
        // Runs the work posted by the selection, so the active fragment is the page of the newly
        // selected tab.
        ShadowLooper.idleMainLooper();
        // Requires the main screen to be the shown fragment; if it is not, the cast throws.
        return ((MainFragment) AppScreens.shown(activity)).getActiveFragment();
    }

    /** Taps the row of {@code list} showing {@code text} and returns the screen then shown. */
    static Fragment tap(MainActivity activity, RecyclerView list, String text) throws InterruptedException {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            int position = i;
            // A RecyclerView only has view holders for rows that are laid out, so each row is
            // scrolled into view before it is read.
            list.scrollToPosition(position);
            // Waits up to three seconds for the scrolled row's holder to be bound.
            AppScreens.until(() -> list.findViewHolderForAdapterPosition(position) != null, 3000);
            View row = list.findViewHolderForAdapterPosition(position).itemView;
            // Matches any text in the row, not only its title. The first match in adapter order is
            // the row that gets clicked.
            if (AppScreens.texts(row).contains(text)) {
                row.performClick();
                AppScreens.settle();
                return AppScreens.shown(activity);
            }
        }
        // Reached only when no row in the whole list shows the text.
        throw new AssertionError("no row " + text);
    }

    /** Runs {@code test} while {@code edit} has changed the served configuration of {@code church}. */
    static void withConfig(String church, UnaryOperator<String> edit, Callable<?> test) throws Exception {
        // The file is part of the served data, so an edit takes effect on the app's next request.
        Path file = TestApi.data().resolve("churches/" + church + "/configuration.json");
        // The original text is kept so the finally block can restore it even when the test fails.
        String original = Files.readString(file);
        Files.writeString(file, edit.apply(original));
        try {
            test.call();
        } finally {
            Files.writeString(file, original);
        }
    }

    /**
     * Only views whose background is a plain ColorDrawable can be passed; any other background
     * makes the cast fail.
     */
    private static int color(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void groupGridShowsItsButtonsInColourAndOpensThemOnTheBackStack() throws Exception {
        MainActivity activity = open("grace");
        View grid = tab(activity, 2).getView();
        RecyclerView cells = grid.findViewById(R.id.group_recycler_grid);
        // Two columns on the default screen size, while the large-screen test below expects three.
        assertEquals(2, ((GridLayoutManager) cells.getLayoutManager()).getSpanCount());
        assertEquals(Color.parseColor("#E0F2F1"), color(grid.findViewById(R.id.grid_root_layout)));
        View cell = cells.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(Color.parseColor("#009688"), color(cell.findViewById(R.id.grid_item_imageview)));
        TextView title = cell.findViewById(R.id.grid_item_title_textview);
        assertEquals("Welcome", title.getText().toString());
        assertEquals(Color.parseColor("#004D40"), title.getCurrentTextColor());

        // The Events button opens a browser screen as one back-stack entry, and pressing back pops
        // it to return to the main screen.
        assertTrue(tap(activity, cells, "Events") instanceof BrowserFragment);
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(AppScreens.shown(activity) instanceof MainFragment);
    }

    @Test
    public void groupGridWithoutBackgroundColourOrItsSharpStillShows() throws Exception {
        // Removes the key together with its trailing comma so the JSON stays valid. Without the
        // key the grid falls back to the app's white and still shows all 4 buttons.
        withConfig("grace", config -> config.replace("\"grid_view_bg_color\": \"#E0F2F1\",", ""), () -> {
            View grid = tab(open("grace"), 2).getView();
            assertEquals(grid.getContext().getColor(R.color.white), color(grid.findViewById(R.id.grid_root_layout)));
            assertEquals(4, ((RecyclerView) grid.findViewById(R.id.group_recycler_grid)).getAdapter().getItemCount());
            return null;
        });
        // Drops the '#' from the same colour; the grid must still show the colour as if the '#'
        // were there.
        withConfig("grace", config -> config.replace("\"#E0F2F1\"", "\"E0F2F1\""), () -> {
            View grid = tab(open("grace"), 2).getView();
            assertEquals(Color.parseColor("#E0F2F1"), color(grid.findViewById(R.id.grid_root_layout)));
            return null;
        });
    }

    @Test
    @Config(qualifiers = "large")
    public void onATabletTheGridHasThreeColumnsAndTitlesMayBeOff() throws Exception {
        // The large qualifier gives a tablet-sized screen, and turning show_titles off must hide
        // the cell titles with GONE.
        withConfig("grace", config -> config.replace("\"show_titles\": true", "\"show_titles\": false"), () -> {
            MainActivity activity = open("grace");
            RecyclerView cells = tab(activity, 2).getView().findViewById(R.id.group_recycler_grid);
            assertEquals(3, ((GridLayoutManager) cells.getLayoutManager()).getSpanCount());
            assertEquals(View.GONE, cells.findViewHolderForAdapterPosition(0).itemView
                    .findViewById(R.id.grid_item_title_textview).getVisibility());
            return null;
        });
    }

    @Test
    public void groupListShowsIconOrArtworkOnTheIconBackgroundAndOpensItsButtons() throws Exception {
        // On stmark, tab 1 holds the group list.
        MainActivity activity = open("stmark");
        RecyclerView rows = tab(activity, 1).getView().findViewById(R.id.group_recyclerview);
        View sermons = rows.findViewHolderForAdapterPosition(0).itemView;
        View contact = rows.findViewHolderForAdapterPosition(1).itemView;
        // Each row shows either its icon or its artwork, never both. The hidden view is INVISIBLE
        // rather than GONE, so it keeps its space in the row.
        assertEquals(View.VISIBLE, sermons.findViewById(R.id.icon).getVisibility());
        assertEquals(View.INVISIBLE, sermons.findViewById(R.id.artwork).getVisibility());
        assertEquals(View.INVISIBLE, contact.findViewById(R.id.icon).getVisibility());
        assertEquals(View.VISIBLE, contact.findViewById(R.id.artwork).getVisibility());
        // The circle behind the icon is a GradientDrawable, and its colour state list carries the
        // configured fill.
        GradientDrawable circle = (GradientDrawable) ((ImageView) sermons.findViewById(R.id.icon_bg)).getDrawable();
        assertEquals(Color.parseColor("#2E7D32"), circle.getColor().getDefaultColor());

        assertTrue(tap(activity, rows, "Contact Us") instanceof ChurchInfoFragment);
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void horizontalTabsShowTheTappedTabsFirstButton() throws Exception {
        MainActivity activity = open("grace");
        // On grace, tab 3 holds the horizontal tabs.
        Fragment tabs = tab(activity, 3);
        LinearLayout titles = tabs.getView().findViewById(R.id.horizontal_textview_container);
        assertEquals(Arrays.asList("Sermon", "Video Podcast", "Audio Podcast"), AppScreens.texts(titles));
        TextView podcast = (TextView) titles.getChildAt(1);
        assertEquals(Color.parseColor("#1976D2"), color(podcast));
        // Text size is compared in pixels, with a small tolerance for float rounding.
        assertEquals(activity.getResources().getDimension(R.dimen.tab_text_size), podcast.getTextSize(), 0.01);

        NonSwipeableViewPager pager = tabs.getView().findViewById(R.id.horizontal_tab_view_pager);
        // Tapping the second title must move the non-swipeable pager to page 1.
        podcast.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getCurrentItem());
        // The page shown is taken as the first child fragment whose menu is visible.
        Fragment shown = tabs.getChildFragmentManager().getFragments().stream()
                .filter(Fragment::isMenuVisible).findFirst().get();
        assertTrue(shown instanceof VideoPodcastFragment);
    }

    @Test
    public void verticalTabsShowTheTappedTabsFirstButtonAndAnEmptyTabDoesNothing() throws Exception {
        MainActivity activity = open("stmark");
        // On stmark, tab 4 holds the vertical tabs.
        RecyclerView rows = tab(activity, 4).getView().findViewById(R.id.vertical_tab_recyclerview);
        assertEquals(Arrays.asList("Parish Life", "Gallery", "Coming Soon"), AppScreens.texts(rows));
        IntFunction<View> row = i -> rows.findViewHolderForAdapterPosition(i).itemView;
        // colour "0": only the image; the Gallery tab has its colour
        assertNotNull(((ImageView) row.apply(0).findViewById(R.id.vertical_tab_item_imageview)).getDrawable());
        assertEquals(Color.parseColor("#8E24AA"), color(row.apply(1).findViewById(R.id.vertical_tab_item_imageview)));
        // a recycled row keeps neither the image nor the colour of the tab it showed before
        RecyclerView.ViewHolder withImage = rows.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder withColour = rows.findViewHolderForAdapterPosition(1);
        // Binding each holder to the other position imitates recycling: the row that showed an
        // image now shows the coloured tab, and the row that showed a colour now shows the image
        // tab.
        rows.getAdapter().bindViewHolder(withImage, 1);
        rows.getAdapter().bindViewHolder(withColour, 0);
        // Binding must clear the old image and reset the old colour to transparent, otherwise the
        // previous tab's look would stay on a reused row.
        assertNull(((ImageView) withImage.itemView.findViewById(R.id.vertical_tab_item_imageview)).getDrawable());
        assertEquals(Color.TRANSPARENT, color(withColour.itemView.findViewById(R.id.vertical_tab_item_imageview)));
        // Rebinds every row to its own position before the taps below.
        rows.getAdapter().notifyDataSetChanged();
        ShadowLooper.idleMainLooper();

        // The third tab has no buttons, so tapping it leaves the main screen in place.
        row.apply(2).findViewById(R.id.vertical_tab_title_textview).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(AppScreens.shown(activity) instanceof MainFragment);
        // The Gallery tab opens its first button, a gallery list, as one back-stack entry.
        row.apply(1).findViewById(R.id.vertical_tab_title_textview).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(AppScreens.shown(activity) instanceof GalleryListFragment);
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
    }
}
