/*
 * Binds the single book-title TextView of a BibleRecyclerViewAdapter.ViewHolder by ID, failing
 * with an error that names mBibleTitle if the view is missing or not a TextView. unbind nulls the
 * target and the field, and throws IllegalStateException if called a second time.
 */
package com.zalnetra.bulletinplusandroid.mvp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnetra.bulletinplusandroid.R;

public class BibleRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BibleRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public BibleRecyclerViewAdapter$ViewHolder_ViewBinding(BibleRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mBibleTitle = Utils.findRequiredViewAsType(source, R.id.bible_title_textview, "field 'mBibleTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BibleRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBibleTitle = null;
  }
}
