/*
 * Connects ChurchInfoFragment's four view fields to views in an inflated layout, and clears them
 * again. The constructor looks up each view by id in source and checks its type, failing if one is
 * missing. unbind nulls the same fields and drops the target, so it works only once.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnetra.bulletinplusandroid.R;

import me.relex.circleindicator.CircleIndicator;

public class ChurchInfoFragment_ViewBinding implements Unbinder {
  private ChurchInfoFragment target;

  @UiThread
  public ChurchInfoFragment_ViewBinding(ChurchInfoFragment target, View source) {
    this.target = target;

    // The quoted field name appears only in the error message when a lookup fails.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.information_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mCircleIndicator = Utils.findRequiredViewAsType(source, R.id.circle_indicator, "field 'mCircleIndicator'", CircleIndicator.class);
    target.mMapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mMapContainer'", FrameLayout.class);
    target.mMapImageView = Utils.findRequiredViewAsType(source, R.id.map_imageview, "field 'mMapImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChurchInfoFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mCircleIndicator = null;
    target.mMapContainer = null;
    target.mMapImageView = null;
  }
}
