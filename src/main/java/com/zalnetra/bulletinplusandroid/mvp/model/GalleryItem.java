package com.zalnetra.bulletinplusandroid.mvp.model;

import android.graphics.Bitmap;

/**
 * One cell of a gallery: the image URL and, once loaded, its bitmap (null until then).
 */
public class GalleryItem {

    /**
     * Not final: the bitmap is set once it has loaded.
     */
    private Bitmap mBitmap;
    private final String mFile;

    public GalleryItem(Bitmap bitmap, String file) {
        mBitmap = bitmap;
        mFile = file;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    /**
     * Called when the image finishes loading; readers see null until then.
     */
    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public String getFile() {
        return mFile;
    }
}
