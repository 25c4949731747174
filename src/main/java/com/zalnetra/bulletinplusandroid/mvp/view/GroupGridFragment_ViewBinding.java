/*
 * Finds the grid fragment's header image, root layout and recycler grid in the inflated view and
 * assigns them to its fields; unbind clears those fields and the stored target.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnetra.bulletinplusandroid.R;

public class GroupGridFragment_ViewBinding implements Unbinder {
  private GroupGridFragment target;

  public GroupGridFragment_ViewBinding(GroupGridFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing or the view has
    // another type.
    target.mHeaderImageView = Utils.findRequiredViewAsType(source, R.id.group_header_imageview, "field 'mHeaderImageView'", ImageView.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.grid_root_layout, "field 'mRootLayout'", LinearLayout.class);
    target.mGroupRecyclerGrid = Utils.findRequiredViewAsType(source, R.id.group_recycler_grid, "field 'mGroupRecyclerGrid'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GroupGridFragment target = this.target;
    // Unbinding twice throws because the target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderImageView = null;
    target.mRootLayout = null;
    target.mGroupRecyclerGrid = null;
  }
}
