/*
 * Shows one gallery as a grid of images with its title, and opens a detail pager when an image is
 * tapped. The gallery arrives in the fragment arguments and is given to the presenter in
 * onViewCreated; setGalleryTitle and showGallery are the view calls that receive the results.
 * showGallery builds the grid adapter once. The item listener opens GalleryDetailFragment, and the
 * load listener copies each image that finishes loading into that detail fragment's adapter. The
 * item listener is attached in onStart and removed in onStop.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.zalnetra.bulletinplusandroid.R;
import com.zalnetra.bulletinplusandroid.mvp.BaseButtonFragment;
import com.zalnetra.bulletinplusandroid.mvp.adapter.GalleryAdapter;
import com.zalnetra.bulletinplusandroid.mvp.model.GalleryItem;
import com.zalnetra.bulletinplusandroid.mvp.presenter.GalleryPresenter;
import com.zalnetra.bulletinplusandroid.network.model.Gallery;

import java.util.List;

public class GalleryFragment extends BaseButtonFragment implements GalleryView
{
    @BindView(R.id.gallery_gridview) GridView mGridView;
    @BindView(R.id.gallery_title_textview) TextView mTitleTextView;
    @InjectPresenter GalleryPresenter mPresenter;
    private GalleryAdapter mAdapter;
    
    /**
     * Bundle key under which newInstance stores the gallery and onViewCreated reads it back.
     */
    private static final String GALLERY = "gallery_bundle_key";

    private Gallery mGallery;
    
    /**
     * Last detail fragment opened from this grid; it stays null until an item is tapped, and until
     * then loaded images are not forwarded anywhere.
     */
    private GalleryDetailFragment mGalleryDetailFragment;
    
    
    /**
     * The gallery is kept in the arguments, so a fragment recreated by the system gets it again.
     */
    public static GalleryFragment newInstance(Gallery gallery)
    {
        GalleryFragment fragment = new GalleryFragment();
        Bundle args = new Bundle();
        args.putSerializable(GALLERY, gallery);
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_gallery, container, false);
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Assumes the fragment was made by newInstance: without arguments getArguments returns
        // null and this line throws.
        mGallery = (Gallery) getArguments().getSerializable(GALLERY);
        
        // The gallery goes to the presenter before the title and the items are requested.
        mPresenter.setGallery(mGallery);
        mPresenter.initGalleryTitle();
        mPresenter.getGalleryItems();
    }
    
    @Override
    public void onStart()
    {
        super.onStart();
        // The adapter exists only after showGallery has run, so on a start before that no
        // listeners are set here.
        if(mAdapter != null)
        {
            mAdapter.setItemClickListener(mItemClickListener);
            mAdapter.setLoadListener(this.mLoadListener);
        }
    }
    
    @Override
    public void onStop()
    {
        // The click listener is removed while stopped; the load listener stays, so images that
        // load while the detail pager is open are put into it.
        super.onStop();
        if(mAdapter != null)
        {
            mAdapter.setItemClickListener(null);
        }
    }
    
    @Override
    public void setGalleryTitle(String title)
    {
        mTitleTextView.setText(title);
    }
    
    @Override
    public void showGallery(List<GalleryItem> galleryItems)
    {
        // Built only on the first call; later calls do not use the new list and only reattach the
        // same adapter to the grid, which matters when the grid view is recreated on returning
        // from the detail pager.
        if(mAdapter == null)
        {
            mAdapter = new GalleryAdapter(getContext(), R.layout.gallery_grid_item, galleryItems, mLoadListener);
        }
        mGridView.setAdapter(mAdapter);
    }
    
    private GalleryAdapter.OnItemClickListener mItemClickListener = new GalleryAdapter.OnItemClickListener()
    {
        @Override
        public void onItemClicked(GalleryItem item, int position)
        {
            // Passes the tapped position to the detail fragment, for example 2 for the third image
            // in the grid.
            mGalleryDetailFragment = GalleryDetailFragment.newInstance(position);
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            
            if(fragmentManager != null)
            {
                // replace swaps the grid out of content_frame, and addToBackStack lets Back
                // restore the grid; the detail class name serves as both the fragment tag and the
                // back stack name.
                fragmentManager.beginTransaction()
                        .replace(R.id.content_frame, mGalleryDetailFragment, GalleryDetailFragment.class.getName())
                        .addToBackStack(GalleryDetailFragment.class.getName())
                        .commit();
            }
        }
    };
    
    private GalleryAdapter.LoadListener mLoadListener = new GalleryAdapter.LoadListener()
    {
        @Override
        public void onImageLoad(Bitmap bitmap, int position)
        {
            // Before any item is tapped there is no detail fragment, so the loaded image is not
            // forwarded.
            if(mGalleryDetailFragment != null)
            {
                // Writes the bitmap at the same index in the detail adapter's list, so both lists
                // must hold the images in the same order; for position 4 it replaces the fifth
                // entry, and a list shorter than that makes set throw IndexOutOfBoundsException.
                mGalleryDetailFragment.getAdapter().getBitmaps().set(position, bitmap);
                mGalleryDetailFragment.getAdapter().notifyDataSetChanged();
            }
        }
    };
    
    /**
     * Null until showGallery has run once.
     */
    public GalleryAdapter getAdapter()
    {
        return mAdapter;
    }
}
