/*
 * Binds InformationFragment's service-times and pastor-name text views from the given view,
 * throwing if either id is absent or not a TextView. unbind nulls both fields and the fragment
 * reference, and throws if called again.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnetra.bulletinplusandroid.R;

public class InformationFragment_ViewBinding implements Unbinder {
  private InformationFragment target;

  public InformationFragment_ViewBinding(InformationFragment target, View source) {
    this.target = target;

    target.mServiceTimesTextView = Utils.findRequiredViewAsType(source, R.id.times_textview, "field 'mServiceTimesTextView'", TextView.class);
    target.mPastorNameTextView = Utils.findRequiredViewAsType(source, R.id.pastor_name_textview, "field 'mPastorNameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    InformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mServiceTimesTextView = null;
    target.mPastorNameTextView = null;
  }
}
