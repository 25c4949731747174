/*
 * Looks up the four views of AnnouncementFragment in the inflated layout and stores them in its
 * fields, then clears them again on unbind. ButterKnife.bind in the fragment's onViewCreated
 * creates it, and unbind may run only once.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnetra.bulletinplusandroid.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class AnnouncementFragment_ViewBinding implements Unbinder {
  private AnnouncementFragment target;

  @UiThread
  public AnnouncementFragment_ViewBinding(AnnouncementFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error message.
    target.mPlayer = Utils.findRequiredViewAsType(source, R.id.header_videoplayer, "field 'mPlayer'", JCVideoPlayerStandard.class);
    target.mHintTextView = Utils.findRequiredViewAsType(source, R.id.announce_hint_textview, "field 'mHintTextView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.announce_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mHeaderImageView = Utils.findRequiredViewAsType(source, R.id.announcements_header_imageview, "field 'mHeaderImageView'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    AnnouncementFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so the binding no longer refers to the
    // fragment.
    this.target = null;

    target.mPlayer = null;
    target.mHintTextView = null;
    target.mRecyclerView = null;
    target.mHeaderImageView = null;
  }
}
