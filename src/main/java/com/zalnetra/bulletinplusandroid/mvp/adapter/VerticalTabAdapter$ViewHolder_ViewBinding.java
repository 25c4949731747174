/*
 * Binds the required image and title views of a VerticalTabAdapter.ViewHolder from a tab row and
 * sets them back to null in unbind().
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

public class VerticalTabAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VerticalTabAdapter.ViewHolder target;

  @UiThread
  public VerticalTabAdapter$ViewHolder_ViewBinding(VerticalTabAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes this throw when the holder is built.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.vertical_tab_item_imageview, "field 'mImageView'", ImageView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.vertical_tab_title_textview, "field 'mTitleTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerticalTabAdapter.ViewHolder target = this.target;
    // Calling unbind() twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mTitleTextView = null;
  }
}
