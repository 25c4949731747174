package com.zalnetra.bulletinplusandroid.mvp.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * One page per bitmap, each shown in a full-size ImageView. The list is held by reference and
 * may be changed by the caller, followed by notifyDataSetChanged.
 */
public class GalleryDetailPagerAdapter extends PagerAdapter {

    private List<Bitmap> mBitmaps;

    public GalleryDetailPagerAdapter(List<Bitmap> bitmaps) {
        mBitmaps = bitmaps;
    }

    /**
     * Returns the list itself, not a copy. Changes made through it show after
     * notifyDataSetChanged.
     */
    public List<Bitmap> getBitmaps() {
        return mBitmaps;
    }

    @Override
    public int getCount() {
        return mBitmaps.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page object is the ImageView itself, so a page matches only its own view.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // A null bitmap gives a blank page rather than an error.
        imageView.setImageBitmap(mBitmaps.get(position));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes exactly the view that instantiateItem added.
        container.removeView((View) object);
    }

    /**
     * Every page counts as changed, so notifyDataSetChanged rebuilds the pages and a bitmap set
     * after loading shows up.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
