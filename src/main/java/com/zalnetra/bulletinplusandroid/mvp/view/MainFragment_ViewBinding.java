/*
 * Connects a MainFragment to its inflated layout. The constructor looks up five views by id in
 * source and assigns them to the fragment's fields, and unbind sets those fields back to null. The
 * fragment reference is kept only between these two calls, so unbind can succeed only once.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalnetra.bulletinplusandroid.R;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has a different
    // class. The layout must therefore contain all five ids with matching view types.
    target.mNonSwipeableViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mNonSwipeableViewPager'", NonSwipeableViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mToolbarTitleTextView = Utils.findRequiredViewAsType(source, R.id.toolbar_title_textview, "field 'mToolbarTitleTextView'", TextView.class);
    target.mLeftNotificationImageView = Utils.findRequiredViewAsType(source, R.id.notification_imageview, "field 'mLeftNotificationImageView'", ImageView.class);
    target.mCenterNotificationImageView = Utils.findRequiredViewAsType(source, R.id.notification_center_imageview, "field 'mCenterNotificationImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    // target was set to null by the first unbind, so a second call fails here instead of clearing
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNonSwipeableViewPager = null;
    target.mTabLayout = null;
    target.mToolbarTitleTextView = null;
    target.mLeftNotificationImageView = null;
    target.mCenterNotificationImageView = null;
  }
}
