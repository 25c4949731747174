/*
 * Finds the toolbar in the activity's views on construction and nulls it on unbind; a second
 * unbind throws.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnetra.bulletinplusandroid.R;

/**
 * Binding class for the shortcut activity's toolbar, set into its lateinit property (a public
 * field on the JVM).
 */
public final class ShortcutActivity_ViewBinding implements Unbinder {
  private ShortcutActivity target;

  public ShortcutActivity_ViewBinding(ShortcutActivity target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ShortcutActivity_ViewBinding(ShortcutActivity target, View source) {
    this.target = target;

    // Throws if no view with this id exists or the view is not a Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ShortcutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
