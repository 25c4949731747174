/*
 * Shows Tab items as rows, each with a title over an image view whose background color and image
 * come from the tab. The string "0" in tabBackgroundColor or tabBackgroundImage means none, and
 * each bind resets the view for that case. Taps on the title, not the whole row, go to the
 * listener set by setItemClickListener.
 */
package com.zalnetra.bulletinplusandroid.mvp.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnetra.bulletinplusandroid.R;
import com.zalnetra.bulletinplusandroid.network.model.Tab;
import com.zalnetra.bulletinplusandroid.util.ColorUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class VerticalTabAdapter extends RecyclerView.Adapter<VerticalTabAdapter.ViewHolder> {

    private List<Tab> mTabs;
    private OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onItemClicked(Tab tab);
    }

    public VerticalTabAdapter(List<Tab> tabs) {
        // The caller's list is kept as it is, and the adapter reads it on every count and bind.
        mTabs = tabs;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.vertical_tab_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Tab tab = mTabs.get(position);
        holder.mTitleTextView.setText(tab.tabTitle);
        if (!tab.tabBackgroundColor.equals("0")) {
            // Views are recycled, so a row with "0" clears the color or image of a previous tab.
            holder.mImageView.setBackgroundColor(Color.parseColor(ColorUtils.addSharpToColorCode(tab.tabBackgroundColor)));
        } else {
            holder.mImageView.setBackgroundColor(Color.TRANSPARENT);
        }
        // An image other than "0" is loaded into the view with Picasso. For "0", any pending load
        // from a recycled row is cancelled first, so it cannot arrive later and replace the
        // cleared image.
        if (!tab.tabBackgroundImage.equals("0")) {
            Picasso.get().load(tab.tabBackgroundImage).into(holder.mImageView);
        } else {
            Picasso.get().cancelRequest(holder.mImageView);
            holder.mImageView.setImageDrawable(null);
        }
        holder.mTitleTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setItemClickListener must have been called before any title can be tapped, since
                // the listener is used here without a check.
                mItemClickListener.onItemClicked(tab);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mTabs.size();
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vertical_tab_item_imageview)
        ImageView mImageView;
        @BindView(R.id.vertical_tab_title_textview)
        TextView mTitleTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
