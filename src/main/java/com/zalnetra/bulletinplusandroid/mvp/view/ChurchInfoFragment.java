/*
 * Shows one church's information page: a swipeable pager of sections with a dot indicator, and
 * above it either an interactive map or a static map image of the church's location. onViewCreated
 * gives the fragment's Button to the presenter and asks it to load the map, and the presenter
 * replies through the view commands showMap or hideMap. showMap finds the child map fragment and
 * requests the map asynchronously, so the marker is placed later in onMapReady. hideMap instead
 * loads a static image with Picasso. Both read the coordinates from the presenter as a pair of
 * strings.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.zalnetra.bulletinplusandroid.R;
import com.zalnetra.bulletinplusandroid.mvp.BaseButtonFragment;
import com.zalnetra.bulletinplusandroid.mvp.adapter.ChurchInfoPagerAdapter;
import com.zalnetra.bulletinplusandroid.mvp.presenter.ChurchInfoPresenter;
import com.zalnetra.bulletinplusandroid.network.model.Button;
import com.zalnetra.bulletinplusandroid.util.UtilsKt;
import com.squareup.picasso.Picasso;

import me.relex.circleindicator.CircleIndicator;

import timber.log.Timber;

public class ChurchInfoFragment extends BaseButtonFragment implements ChurchInfoView ,OnMapReadyCallback {

    @InjectPresenter
    ChurchInfoPresenter mPresenter;
    @BindView(R.id.information_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.circle_indicator)
    CircleIndicator mCircleIndicator;
    @BindView(R.id.map_container)
    FrameLayout mMapContainer;
    @BindView(R.id.map_imageview)
    ImageView mMapImageView;

    /**
     * This field survives view recreation, so a returning view reuses the same pages instead of
     * building a new adapter.
     */
    private ChurchInfoPagerAdapter adapter;
    /**
     * Set only by showMap; until then every lifecycle forward below is skipped.
     */
    private SupportMapFragment mapFragment;
    /**
     * Used as the marker title; it stays empty when the fragment has no Button.
     */
    private String locationTitle = "";

    /**
     * Attaches button to the new fragment through createBundledFragment before returning it.
     */
    public static ChurchInfoFragment newInstance(Button button) {
        ChurchInfoFragment fragment = new ChurchInfoFragment();
        UtilsKt.createBundledFragment(fragment, button);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_church_info, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must come before any use of the @BindView fields in this method.
        ButterKnife.bind(this, view);

        view.postInvalidate();

        // A missing Button only leaves the title empty; the presenter and the adapter still
        // receive the null.
        if (getButton() != null) {
            locationTitle = getButton().locationTitle;
        }

        // setButton comes before loadMap, so the presenter already holds the Button when it loads
        // the map.
        mPresenter.setButton(getButton());
        mPresenter.loadMap();

        if (adapter == null) {
            adapter = new ChurchInfoPagerAdapter(getChildFragmentManager(), getButton());
        }
        mViewPager.setAdapter(adapter);
        mCircleIndicator.setViewPager(mViewPager);
        // Registration runs each time a view is created; the matching unregister is in
        // onDestroyView.
        adapter.registerDataSetObserver(mCircleIndicator.getDataSetObserver());
    }

    /**
     * Coordinates arrive as a pair of strings; a null pair or a non-numeric value is logged
     * and leaves the map without a marker or camera move.
     */
    @Override
    public void onMapReady(GoogleMap map) {
        try {
            Pair<String, String> coordinatePair = mPresenter.getMapCoordinate();
            LatLng latLng = new LatLng(Double.valueOf(coordinatePair.first), Double.valueOf(coordinatePair.second));
            map.addMarker(new MarkerOptions().position(latLng).title(locationTitle));
            // Zoom 15 matches the zoom in hideMap's static image, so both map forms show the same
            // scale.
            CameraPosition cameraPosition =
                    new CameraPosition.Builder().target(latLng).zoom(15).build();
            map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // mapFragment stays null while only the static image is shown, so these forwards do
        // nothing in that mode.
        if (mapFragment != null) mapFragment.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapFragment != null) mapFragment.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapFragment != null) mapFragment.onPause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapFragment != null) mapFragment.onLowMemory();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mapFragment != null) mapFragment.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mapFragment != null) mapFragment.onDestroyView();
        // The adapter outlives the view, so this view's indicator stops following it.
        adapter.unregisterDataSetObserver(mCircleIndicator.getDataSetObserver());
    }

    @Override
    public void showMap() {
        mMapContainer.setVisibility(View.VISIBLE);
        mMapImageView.setVisibility(View.INVISIBLE);

        // The map fragment is looked up by id among the child fragments, not created; if none is
        // found, no map callback ever arrives.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_fragment);
        if (mapFragment != null) {
            // getMapAsync must be called on the main thread; runOnUiThread runs the call at once
            // when already on it.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mapFragment.getMapAsync(ChurchInfoFragment.this);
                }
            });
        }

    }

    @Override
    public void hideMap() {
        mMapContainer.setVisibility(View.INVISIBLE);
        mMapImageView.setVisibility(View.VISIBLE);

        //Draw a map without scroll
        try {
            // Any failure in this block, such as a null coordinate pair or a context that is not
            // an Activity, is caught below and leaves the image empty.
            DisplayMetrics dm = new DisplayMetrics();
            Pair<String, String> coordinatePair = mPresenter.getMapCoordinate();
            ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Both sizes are converted from pixels by dividing by density: for example, a 1080 px
            // wide screen at density 3.0 gives 360, and a 540 px dimension gives 180, so the
            // request asks for 360x180.
            double screenWidth = dm.widthPixels / dm.density;
            double mapHeight = getResources().getDimension(R.dimen.title_image_height) / dm.density;
            // The coordinates go into the query exactly as the strings the presenter returned;
            // marker color and zoom are fixed.
            String url = "http://maps.googleapis.com/maps/api/staticmap?markers=color:black|"
                    + coordinatePair.first + "," + coordinatePair.second +
                    "&size=" + (int) screenWidth + "x" + (int) mapHeight +
                    "&zoom=15&key=" + getString(R.string.api_key);
            // Picasso fetches the image in the background and sets it on mMapImageView when it
            // arrives.
            Picasso.get().load(url).into(mMapImageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
