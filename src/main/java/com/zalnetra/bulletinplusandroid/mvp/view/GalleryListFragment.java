/*
 * Shows a button's galleries as a vertical list under a header image and opens the chosen gallery.
 * onViewCreated binds the views, hands the fragment's button to mPresenter and asks it for the
 * header and the list. Display happens in loadHeaderImage and showGalleryList, which the view
 * interface exposes to the presenter, and showGalleryList is where the adapter is created. The
 * item click listener sits on the adapter only between onStart and onStop, and a click replaces
 * the content frame with a GalleryFragment kept on the back stack.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.zalnetra.bulletinplusandroid.R;
import com.zalnetra.bulletinplusandroid.mvp.BaseButtonFragment;
import com.zalnetra.bulletinplusandroid.mvp.adapter.GalleryListAdapter;
import com.zalnetra.bulletinplusandroid.mvp.presenter.GalleryListPresenter;
import com.zalnetra.bulletinplusandroid.network.model.Button;
import com.zalnetra.bulletinplusandroid.network.model.Gallery;
import com.zalnetra.bulletinplusandroid.util.UtilsKt;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GalleryListFragment extends BaseButtonFragment implements GalleryListView {

    @InjectPresenter
    GalleryListPresenter mPresenter;

    @BindView(R.id.gallery_recyclerview)
    RecyclerView mGalleriesRecyclerView;

    @BindView(R.id.gallery_header_imageview)
    ImageView mHeaderImageView;

    private GalleryListAdapter mAdapter;

    /**
     * Opens the tapped gallery in R.id.content_frame; the class name serves as both fragment tag
     * and back-stack entry name, so Back returns to this list.
     */
    private GalleryListAdapter.OnItemClickListener mItemClickListener = new GalleryListAdapter.OnItemClickListener() {
        @Override
        public void onItemClicked(Gallery gallery) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            if (fragmentManager != null) {
                fragmentManager.beginTransaction()
                        .replace(R.id.content_frame, GalleryFragment.newInstance(gallery), GalleryFragment.class.getName())
                        .addToBackStack(GalleryFragment.class.getName())
                        .commit();
            }
        }
    };

    /**
     * Hands the button to createBundledFragment along with the new instance; onViewCreated later
     * passes getButton() to the presenter.
     */
    public static GalleryListFragment newInstance(Button button) {
        GalleryListFragment fragment = new GalleryListFragment();
        UtilsKt.createBundledFragment(fragment, button);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gallery_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before the presenter calls below, since showGalleryList and
        // loadHeaderImage write into mGalleriesRecyclerView and mHeaderImageView.
        ButterKnife.bind(this, view);

        // The button is handed over before the two requests, so they run after the presenter holds
        // it.
        mPresenter.setButton(getButton());
        mPresenter.loadHeaderImage();
        mPresenter.showGalleryList();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The listener is attached only while started, and only if showGalleryList has already
        // made the adapter.
        if (mAdapter != null)
            mAdapter.setItemClickListener(mItemClickListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing it while stopped keeps a tap from committing a fragment transaction after the
        // fragment's state may have been saved.
        if (mAdapter != null)
            mAdapter.setItemClickListener(null);
    }

    @Override
    public void showGalleryList(List<Gallery> galleryList, String iconBackground) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mGalleriesRecyclerView.setLayoutManager(layoutManager);

        // The adapter is built once; a later call reattaches that same adapter with the list and
        // background it was first built from, e.g. a second call with 5 galleries still shows the
        // first call's items.
        if (mAdapter == null) {
            mAdapter = new GalleryListAdapter(galleryList, iconBackground);
        }

        mGalleriesRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void loadHeaderImage(String headerImg) {
        Picasso.get().load(headerImg).into(mHeaderImageView);
    }
}
