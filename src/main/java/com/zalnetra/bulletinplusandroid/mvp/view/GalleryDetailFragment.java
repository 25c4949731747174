package com.zalnetra.bulletinplusandroid.mvp.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.zalnetra.bulletinplusandroid.R;
import com.zalnetra.bulletinplusandroid.mvp.adapter.GalleryAdapter;
import com.zalnetra.bulletinplusandroid.mvp.adapter.GalleryDetailPagerAdapter;
import com.zalnetra.bulletinplusandroid.mvp.presenter.GalleryDetailPresenter;

import java.util.ArrayList;

/**
 * Pages through a gallery's images full size, starting at the tapped one; the images are the
 * bitmaps already loaded by the GalleryFragment it was opened from.
 */
public class GalleryDetailFragment extends MvpAppCompatFragment implements GalleryDetailView {

    private static final String POSITION_BUNDLE_KEY = "position";

    @BindView(R.id.gallery_view_pager) ViewPager mPager;
    @InjectPresenter GalleryDetailPresenter mPresenter;

    /**
     * Exists from construction, so GalleryFragment can reach it before this view is created.
     */
    private GalleryDetailPagerAdapter mAdapter = new GalleryDetailPagerAdapter(new ArrayList<>());

    /**
     * position is the index of the tapped image in GalleryFragment's grid, and the pager opens on
     * it.
     */
    public static GalleryDetailFragment newInstance(int position) {
        GalleryDetailFragment fragment = new GalleryDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(POSITION_BUNDLE_KEY, position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // GalleryFragment stays on the back stack under its class name; its grid items hold the
        // bitmaps loaded so far, in grid order (null while still loading).
        GalleryFragment galleryFragment = (GalleryFragment) getParentFragmentManager()
                .findFragmentByTag(GalleryFragment.class.getName());
        // When GalleryFragment or its adapter is missing, the pager keeps an empty list and shows
        // no pages.
        if (galleryFragment != null && galleryFragment.getAdapter() != null) {
            GalleryAdapter galleryAdapter = galleryFragment.getAdapter();
            // Cleared first so the list mirrors the grid index for index, with no earlier entries
            // ahead of it.
            mAdapter.getBitmaps().clear();
            for (int i = 0; i < galleryAdapter.getCount(); i++) {
                mAdapter.getBitmaps().add(galleryAdapter.getItem(i).getBitmap());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gallery_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The adapter goes in before setCurrentItem, because ViewPager ignores a page change while
        // it has no adapter.
        mPager.setAdapter(mAdapter);
        // A position past the last page is clamped by ViewPager to the last page.
        mPager.setCurrentItem(getArguments().getInt(POSITION_BUNDLE_KEY));
    }

    public GalleryDetailPagerAdapter getAdapter() {
        return mAdapter;
    }
}
