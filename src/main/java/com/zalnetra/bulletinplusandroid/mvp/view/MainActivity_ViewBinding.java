/*
 * Binds MainActivity's toolbar and wires both notification icons to its onNotificationClicked. The
 * icon views are kept in fields so that unbind can remove their listeners as well as clear the
 * toolbar field. A second unbind throws.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetra.bulletinplusandroid.R;

public final class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View notificationImageView;

  private View notificationCenterImageView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Without a source view, the search covers the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.notification_imageview, "method 'onNotificationClicked'");
    notificationImageView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the current one has been
    // handled, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotificationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.notification_center_imageview, "method 'onNotificationClicked'");
    notificationCenterImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotificationClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;

    // Listeners are removed before the views are dropped, so neither icon still calls into the
    // released activity.
    notificationImageView.setOnClickListener(null);
    notificationImageView = null;
    notificationCenterImageView.setOnClickListener(null);
    notificationCenterImageView = null;
  }
}
