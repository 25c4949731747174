/*
 * Opens the grace church, goes to tab 2, the group grid, and taps its buttons by title with the
 * tap helper. The gallery test walks from the gallery list to the picture grid and then to the
 * full-screen pager. It checks that a picture still loading when the pager opens shows up on a
 * page once it arrives. The blog test checks the list of post titles and the HTML handed to the
 * post's WebView.
 */
package com.zalnetra.bulletinplusandroid;

import static com.zalnetra.bulletinplusandroid.GroupAndTabScreensTest.open;
import static com.zalnetra.bulletinplusandroid.GroupAndTabScreensTest.tab;
import static com.zalnetra.bulletinplusandroid.GroupAndTabScreensTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalnetra.bulletinplusandroid.mvp.view.BlogDetailFragment;
import com.zalnetra.bulletinplusandroid.mvp.view.GalleryDetailFragment;
import com.zalnetra.bulletinplusandroid.mvp.view.GalleryFragment;
import com.zalnetra.bulletinplusandroid.mvp.view.MainActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Galleries (list, grid, full-screen pager) and the blog (titles, post), opened from grace's group grid. */
@RunWith(RobolectricTestRunner.class)
public class GalleryAndBlogScreensTest {

    @BeforeClass
    public static void startApi() {
        TestApi.server();
    }

    /**
     * Both tests start their navigation from the group grid on main-screen tab 2.
     */
    private static RecyclerView connect(MainActivity activity) {
        return tab(activity, 2).getView().findViewById(R.id.group_recycler_grid);
    }

    @Test
    public void galleryOpensAtTheTappedPictureAndPicturesThatLoadLaterGoIntoThePager() throws Exception {
        MainActivity activity = open("grace");
        RecyclerView galleries = tap(activity, connect(activity), "Photos").getView()
                .findViewById(R.id.gallery_recyclerview);
        // The galleries are listed by title, in the order they are served.
        assertEquals(Arrays.asList("Easter 2026", "Youth Camp"), AppScreens.texts(galleries));

        // the clock stands still from here, so the second picture is still loading when it is tapped
        galleries.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Runs the posted fragment change so that the gallery screen is the one shown.
        ShadowLooper.idleMainLooper();
        GalleryFragment gallery = (GalleryFragment) AppScreens.shown(activity);
        assertEquals("Easter 2026", ((TextView) gallery.getView().findViewById(R.id.gallery_title_textview))
                .getText().toString());
        GridView grid = gallery.getView().findViewById(R.id.gallery_gridview);
        assertEquals(2, grid.getCount());
        // Taps the second picture, so the pager must open at index 1 rather than 0.
        grid.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();

        GalleryDetailFragment detail = (GalleryDetailFragment) AppScreens.shown(activity);
        ViewPager pager = detail.getView().findViewById(R.id.gallery_view_pager);
        assertEquals(1, pager.getCurrentItem());
        List<Bitmap> pictures = detail.getAdapter().getBitmaps();
        // The slot is still null because the second picture has not finished loading. The same
        // list object is then polled until it fills.
        assertNull(pictures.get(1));
        assertTrue(AppScreens.until(() -> pictures.get(1) != null, 10000));
        boolean shown = false;
        // Only pages the pager has laid out are its children. The loop checks whether any of them
        // now draws that exact bitmap object.
        for (int i = 0; i < pager.getChildCount(); i++) {
            Drawable drawable = ((ImageView) pager.getChildAt(i)).getDrawable();
            shown |= drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() == pictures.get(1);
        }
        assertTrue("the late picture is on a page", shown);
    }

    @Test
    public void blogListsTitlesAndOpensThePostsContent() throws Exception {
        MainActivity activity = open("grace");
        RecyclerView posts = tap(activity, connect(activity), "Pastor's Blog").getView()
                .findViewById(R.id.blog_recycler_view);
        assertEquals(Arrays.asList("Waiting well", "Thanksgiving thanks"), AppScreens.texts(posts));

        Fragment post = tap(activity, posts, "Thanksgiving thanks");
        assertTrue(post instanceof BlogDetailFragment);
        WebView content = post.getView().findViewById(R.id.blog_detail_webview);
        // Robolectric records the last loadDataWithBaseURL call, so the post's HTML can be checked
        // without rendering it.
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data
                .contains("<p>Thank you to everyone who served this year.</p>"));
    }
}
