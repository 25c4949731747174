/*
 * Binds the plan-title and read-status text views of a BibleReadingPlanAdapter.ViewHolder by ID,
 * throwing if either is missing or of another type. unbind clears the target and both fields, and
 * may be called only once.
 */
package com.zalnetra.bulletinplusandroid.mvp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnetra.bulletinplusandroid.R;

public class BibleReadingPlanAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BibleReadingPlanAdapter.ViewHolder target;

  @UiThread
  public BibleReadingPlanAdapter$ViewHolder_ViewBinding(BibleReadingPlanAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mPlanTitleText = Utils.findRequiredViewAsType(source, R.id.plan_title_textview, "field 'mPlanTitleText'", TextView.class);
    target.mReadText = Utils.findRequiredViewAsType(source, R.id.read_textview, "field 'mReadText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BibleReadingPlanAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields is what makes a repeated unbind fail at the null
    // check.
    this.target = null;

    target.mPlanTitleText = null;
    target.mReadText = null;
  }
}
