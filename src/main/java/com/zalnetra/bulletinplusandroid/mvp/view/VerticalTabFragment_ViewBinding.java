/*
 * Finds the tab RecyclerView inside the given view and stores it in
 * VerticalTabFragment.mRecyclerView; unbind sets it back to null. The lookup throws if the id is
 * missing or the view is not a RecyclerView. Calling unbind twice throws because target is cleared
 * the first time.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnetra.bulletinplusandroid.R;

public class VerticalTabFragment_ViewBinding implements Unbinder {
  private VerticalTabFragment target;

  public VerticalTabFragment_ViewBinding(VerticalTabFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.vertical_tab_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VerticalTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
