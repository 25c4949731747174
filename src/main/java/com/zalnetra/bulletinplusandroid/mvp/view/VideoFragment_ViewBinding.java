/*
 * Assigns VideoFragment's vimeoLayout and its vimeoPlayer, a JCVideoPlayerStandard, from views
 * with matching ids inside the given view. A missing id or wrong type makes the lookup throw.
 * unbind nulls both fields and throws if called a second time.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnetra.bulletinplusandroid.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public final class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  public VideoFragment_ViewBinding(VideoFragment target, View source) {
    this.target = target;

    target.vimeoLayout = Utils.findRequiredViewAsType(source, R.id.vimeo_layout, "field 'vimeoLayout'", LinearLayout.class);
    target.vimeoPlayer = Utils.findRequiredViewAsType(source, R.id.vimeo_player, "field 'vimeoPlayer'", JCVideoPlayerStandard.class);
  }

  @Override
  public void unbind() {
    VideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vimeoLayout = null;
    target.vimeoPlayer = null;
  }
}
