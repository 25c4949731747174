/*
 * Binds the single title TextView of a SimpleListAdapter.ViewHolder and clears it on unbind. A
 * missing view id makes the constructor throw.
 */
package com.zalnetra.bulletinplusandroid.mvp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnetra.bulletinplusandroid.R;

public class SimpleListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SimpleListAdapter.ViewHolder target;

  @UiThread
  public SimpleListAdapter$ViewHolder_ViewBinding(SimpleListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTextView = Utils.findRequiredViewAsType(source, R.id.simple_title_textview, "field 'mTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its field is cleared, so a second unbind throws.
    this.target = null;

    target.mTextView = null;
  }
}
