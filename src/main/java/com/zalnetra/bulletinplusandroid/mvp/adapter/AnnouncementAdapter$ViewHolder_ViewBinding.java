/*
 * Connects the six view fields of an AnnouncementAdapter.ViewHolder to views found by ID in the
 * row layout, and later clears them. unbind may run once: it drops the target reference first and
 * then nulls every field, so a second call throws IllegalStateException.
 */
package com.zalnetra.bulletinplusandroid.mvp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnetra.bulletinplusandroid.R;

public class AnnouncementAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AnnouncementAdapter.ViewHolder target;

  @UiThread
  public AnnouncementAdapter$ViewHolder_ViewBinding(AnnouncementAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent from source or the view has another class.
    // The quoted field name appears in that error so the failing field can be identified.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'imageView'", ImageView.class);
    target.artworkImageView = Utils.findRequiredViewAsType(source, R.id.artwork, "field 'artworkImageView'", ImageView.class);
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.icon_bg, "field 'circleImageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.readTextView = Utils.findRequiredViewAsType(source, R.id.read, "field 'readTextView'", TextView.class);
    target.dotImageView = Utils.findRequiredViewAsType(source, R.id.red_dot_imageview, "field 'dotImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnouncementAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.artworkImageView = null;
    target.circleImageView = null;
    target.titleTextView = null;
    target.readTextView = null;
    target.dotImageView = null;
  }
}
