/*
 * Opens the grace church's main screen and inspects tab 4, the church info page, using the open
 * and tab helpers from GroupAndTabScreensTest. One test reads the three swipe pages and their
 * dots, then taps each contact line and checks the intent that tap starts. The other test checks
 * that the live map area is visible and that the SDK fragment shows its error text. It then hands
 * the fragment a GoogleMap built on a proxy delegate, which captures the marker the fragment adds.
 */
package com.zalnetra.bulletinplusandroid;

import static com.zalnetra.bulletinplusandroid.GroupAndTabScreensTest.open;
import static com.zalnetra.bulletinplusandroid.GroupAndTabScreensTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.zalnetra.bulletinplusandroid.mvp.view.ChurchInfoFragment;
import com.zalnetra.bulletinplusandroid.mvp.view.MainActivity;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Church info (grace's About tab): about, information and contact pages, their links, and the map. */
@RunWith(RobolectricTestRunner.class)
public class ChurchInfoScreenTest {

    @BeforeClass
    public static void startApi() {
        TestApi.server();
    }

    /** Taps a contact line and returns the started intent's action and data (inside a chooser: the chosen one's). */
    private static String click(MainActivity activity, View pages, int id) {
        ShadowLooper.idleMainLooper(); // ButterKnife takes one click per frame
        pages.findViewById(id).performClick();
        // Each call takes the next started intent from the queue, so the results follow the order
        // in which the clicks were made.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // A chooser wraps the real intent in EXTRA_INTENT. For an intent started directly this is
        // null, and the outer intent's data is used instead.
        Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        // Example: a dial intent gives its action, a space and its tel: data, while a chooser
        // gives the chooser action, the inner action and the inner data.
        return intent.getAction() + (inner == null ? "" : " " + inner.getAction()) + " " + (inner == null ? intent : inner).getDataString();
    }

    @Test
    public void pagesWithDotsAndContactLinksOpenTheMatchingApps() throws Exception {
        MainActivity activity = open("grace");
        View info = tab(activity, 4).getView();
        ViewPager pages = info.findViewById(R.id.information_view_pager);
        // One dot for each of the three pages.
        assertEquals(3, ((CircleIndicator) info.findViewById(R.id.circle_indicator)).getChildCount());
        // Joins the texts of the pages laid out so far. Before any swipe these are the first two,
        // because the pager keeps one page on either side of the current one by default.
        String aboutAndInformation = String.join("|", AppScreens.texts(pages));
        for (String text : new String[] {"Grace Community Church has served Springfield since 1952.",
                "Sunday 9:00 and 11:00, Wednesday 19:00", "Rev. Anna Miller"}) {
            assertTrue(text, aboutAndInformation.contains(text));
        }
        // The third page, with the address, is only built once the pager moves towards it.
        pages.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        assertTrue(AppScreens.texts(pages).contains("12 Hope Street, Springfield"));

        // Email is the only line that goes through a chooser, which is why it has three parts; the
        // lines below start their intents directly.
        assertEquals(Intent.ACTION_CHOOSER + " " + Intent.ACTION_SENDTO + " mailto:office@grace.example",
                click(activity, pages, R.id.church_email_textview));
        assertEquals(Intent.ACTION_DIAL + " tel:+1 555 0100", click(activity, pages, R.id.church_phone_textview));
        assertEquals(Intent.ACTION_VIEW + " https://grace.example", click(activity, pages, R.id.church_website_textview));
        // The directions link is a geo URI. It carries the coordinates both as the position and in
        // the query, followed by the URL-encoded church name.
        assertEquals(Intent.ACTION_VIEW + " geo:40.7128,-74.0060?q=40.7128,-74.0060(Grace%20Community%20Church)",
                click(activity, pages, R.id.church_get_direction_textview));
    }

    @Test
    public void theMapGetsTheChurchMarkerFromTheMapsSdk() throws Exception {
        MainActivity activity = open("grace");
        ChurchInfoFragment info = (ChurchInfoFragment) tab(activity, 4);
        // the presenter always asks for the live map (never the static image); without Play services, as here,
        // the SDK's fragment shows its error text and never hands a map over
        assertEquals(View.VISIBLE, info.getView().findViewById(R.id.map_container).getVisibility());
        assertEquals(View.INVISIBLE, info.getView().findViewById(R.id.map_imageview).getVisibility());
        // The map fragment is a child of the info fragment, so it is found through the child
        // fragment manager.
        SupportMapFragment map = (SupportMapFragment) info.getChildFragmentManager().findFragmentById(R.id.map_fragment);
        // The first text in the SDK fragment's view is its Play services error message.
        assertTrue(AppScreens.texts(map.getView()).get(0).contains("Google Play services"));

        // when the SDK runs it calls onMapReady with the map; the map records the marker put on it
        List<MarkerOptions> markers = new ArrayList<>();
        // A dynamic proxy implements the delegate interface and returns null from every call. It
        // records the argument of any one-argument call that receives MarkerOptions, which catches
        // the marker being added without a real map.
        IGoogleMapDelegate delegate = (IGoogleMapDelegate) Proxy.newProxyInstance(IGoogleMapDelegate.class.getClassLoader(),
                new Class<?>[] {IGoogleMapDelegate.class}, (proxy, method, args) -> {
                    if (args != null && args.length == 1 && args[0] instanceof MarkerOptions) {
                        markers.add((MarkerOptions) args[0]);
                    }
                    return null;
                });
        // Calls the callback directly, in the same way the SDK would once a map is ready.
        info.onMapReady(new GoogleMap(delegate));
        assertEquals(1, markers.size());
        assertEquals(new LatLng(40.7128, -74.0060), markers.get(0).getPosition());
        assertEquals("Grace Community Church", markers.get(0).getTitle());
    }
}
