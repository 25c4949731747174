/*
 * Connects HorizontalTabFragment to its layout. The constructor finds the pager and the label
 * container in the given view and assigns them to the fragment, throwing if either is missing or
 * of another type. unbind clears both fields and drops the fragment reference.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnetra.bulletinplusandroid.R;

public class HorizontalTabFragment_ViewBinding implements Unbinder {
  private HorizontalTabFragment target;

  public HorizontalTabFragment_ViewBinding(HorizontalTabFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.horizontal_tab_view_pager, "field 'mViewPager'", NonSwipeableViewPager.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.horizontal_textview_container, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HorizontalTabFragment target = this.target;
    // Unbinding twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mLinearLayout = null;
  }
}
