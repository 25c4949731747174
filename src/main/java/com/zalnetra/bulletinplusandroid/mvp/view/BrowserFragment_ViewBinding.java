/*
 * Looks up BrowserFragment's WebView and SwipeRefreshLayout in the inflated layout when
 * constructed, and nulls both fields in unbind. The target reference is cleared first, so a
 * repeated unbind throws instead of running twice.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnetra.bulletinplusandroid.R;

public class BrowserFragment_ViewBinding implements Unbinder {
  private BrowserFragment target;

  @UiThread
  public BrowserFragment_ViewBinding(BrowserFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or points to another view type, so the layout must
    // contain both views.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.browser_webview, "field 'mWebView'", WebView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.browser_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mSwipeRefresh = null;
  }
}
