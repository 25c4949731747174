/*
 * Fills the four TextView fields of a NotificationAdapter.ViewHolder from a notification row and
 * sets them back to null when unbound.
 */
package com.zalnetra.bulletinplusandroid.mvp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnetra.bulletinplusandroid.R;

public class NotificationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotificationAdapter.ViewHolder target;

  @UiThread
  public NotificationAdapter$ViewHolder_ViewBinding(NotificationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // These lookups are required. If the row lacks one of the ids, or the view there is not a
    // TextView, binding throws when the holder is created, so the fields stay non-null until
    // unbind.
    target.mHeaderTextView = Utils.findRequiredViewAsType(source, R.id.notification_header_textview, "field 'mHeaderTextView'", TextView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.notification_title_textview, "field 'mTitleTextView'", TextView.class);
    target.mMessageTextView = Utils.findRequiredViewAsType(source, R.id.notification_message_textview, "field 'mMessageTextView'", TextView.class);
    target.mLinkTextView = Utils.findRequiredViewAsType(source, R.id.notification_link_textview, "field 'mLinkTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationAdapter.ViewHolder target = this.target;
    // Clearing the target before the fields makes a second unbind throw instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTextView = null;
    target.mTitleTextView = null;
    target.mMessageTextView = null;
    target.mLinkTextView = null;
  }
}
