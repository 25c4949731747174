/*
 * Binds VideoPodcastFragment's list RecyclerView and header ImageView from the given view by id,
 * and nulls both on unbind. Utils.findRequiredViewAsType throws when an id is absent or the view
 * has another type. unbind throws if the bindings were already cleared.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnetra.bulletinplusandroid.R;

public class VideoPodcastFragment_ViewBinding implements Unbinder {
  private VideoPodcastFragment target;

  public VideoPodcastFragment_ViewBinding(VideoPodcastFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.video_podcast_listview, "field 'mRecyclerView'", RecyclerView.class);
    target.mHeaderImage = Utils.findRequiredViewAsType(source, R.id.video_podcast_header_imageview, "field 'mHeaderImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoPodcastFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mHeaderImage = null;
  }
}
