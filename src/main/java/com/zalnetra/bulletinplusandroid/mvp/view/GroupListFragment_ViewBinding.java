/*
 * Wires the list fragment's recycler view and header image from the inflated layout into its
 * fields, and unbind sets those fields and its own target back to null.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnetra.bulletinplusandroid.R;

public class GroupListFragment_ViewBinding implements Unbinder {
  private GroupListFragment target;

  public GroupListFragment_ViewBinding(GroupListFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or belongs to another view type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.group_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mHeaderImageView = Utils.findRequiredViewAsType(source, R.id.group_header_imageview, "field 'mHeaderImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    GroupListFragment target = this.target;
    // A repeated unbind is rejected with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mHeaderImageView = null;
  }
}
