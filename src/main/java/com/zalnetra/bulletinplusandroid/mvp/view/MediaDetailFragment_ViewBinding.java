/*
 * Connects a MediaDetailFragment to its inflated layout. The constructor assigns five views found
 * by id in source to the fragment's fields, and unbind sets them back to null. The fragment
 * reference is cleared on the first unbind, so any later call fails.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnetra.bulletinplusandroid.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class MediaDetailFragment_ViewBinding implements Unbinder {
  private MediaDetailFragment target;

  public MediaDetailFragment_ViewBinding(MediaDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is not the expected
    // class. The video player's id must therefore hold a JCVideoPlayerStandard.
    target.mHeaderImageView = Utils.findRequiredViewAsType(source, R.id.media_header_imageview, "field 'mHeaderImageView'", ImageView.class);
    target.mPlayer = Utils.findRequiredViewAsType(source, R.id.header_videoplayer, "field 'mPlayer'", JCVideoPlayerStandard.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.media_title_textview, "field 'mTitleTextView'", TextView.class);
    target.mContentWebView = Utils.findRequiredViewAsType(source, R.id.media_content_webview, "field 'mContentWebView'", WebView.class);
    target.mActionButton = Utils.findRequiredViewAsType(source, R.id.media_action_button, "field 'mActionButton'", Button.class);
  }

  @Override
  public void unbind() {
    MediaDetailFragment target = this.target;
    // A repeated unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderImageView = null;
    target.mPlayer = null;
    target.mTitleTextView = null;
    target.mContentWebView = null;
    target.mActionButton = null;
  }
}
