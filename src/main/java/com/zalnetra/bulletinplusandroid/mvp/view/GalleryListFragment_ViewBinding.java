/*
 * Looks up the fragment's recycler view and header image in an inflated layout and writes them
 * into its fields, and unbind nulls them again.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnetra.bulletinplusandroid.R;

public class GalleryListFragment_ViewBinding implements Unbinder {
  private GalleryListFragment target;

  public GalleryListFragment_ViewBinding(GalleryListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type, naming the field in
    // the message.
    target.mGalleriesRecyclerView = Utils.findRequiredViewAsType(source, R.id.gallery_recyclerview, "field 'mGalleriesRecyclerView'", RecyclerView.class);
    target.mHeaderImageView = Utils.findRequiredViewAsType(source, R.id.gallery_header_imageview, "field 'mHeaderImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    GalleryListFragment target = this.target;
    // A second unbind fails here with an exception instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGalleriesRecyclerView = null;
    target.mHeaderImageView = null;
  }
}
