/*
 * Fills the four view fields of a GroupListAdapter.ViewHolder from an inflated item view and sets
 * them back to null when unbound.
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

public class GroupListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupListAdapter.ViewHolder target;

  @UiThread
  public GroupListAdapter$ViewHolder_ViewBinding(GroupListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is optional. A layout without the id leaves that field null instead of throwing,
    // so code using the holder must allow for a null view.
    target.mImageView = Utils.findOptionalViewAsType(source, R.id.icon, "field 'mImageView'", ImageView.class);
    target.mArtworkImageView = Utils.findOptionalViewAsType(source, R.id.artwork, "field 'mArtworkImageView'", ImageView.class);
    target.mCircleImageView = Utils.findOptionalViewAsType(source, R.id.icon_bg, "field 'mCircleImageView'", ImageView.class);
    target.mTitleTextView = Utils.findOptionalViewAsType(source, R.id.title, "field 'mTitleTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupListAdapter.ViewHolder target = this.target;
    // unbind() works only once. The stored target is cleared first, so a repeated call finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mArtworkImageView = null;
    target.mCircleImageView = null;
    target.mTitleTextView = null;
  }
}
