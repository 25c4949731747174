/*
 * Assigns ChapterListFragment's RecyclerView and SwipeRefreshLayout from the inflated layout at
 * construction, and nulls them in unbind. Because target is cleared before the fields are, a
 * second unbind throws IllegalStateException.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnetra.bulletinplusandroid.R;

public class ChapterListFragment_ViewBinding implements Unbinder {
  private ChapterListFragment target;

  @UiThread
  public ChapterListFragment_ViewBinding(ChapterListFragment target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, if the id is missing or the view has
    // another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.chapter_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.chapter_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChapterListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefresh = null;
  }
}
