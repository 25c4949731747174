/*
 * Inflates one grid_item cell per Button and fills it on each bind: the icon background colour,
 * the Picasso-loaded icon, and the title when titles are on. ViewHolder finds the image and title
 * views once per inflated cell, so later binds only repaint them. Clicks go to an optional
 * listener that is looked up when the click happens, so setItemClickListener works whether it is
 * called before or after the cells are bound.
 */
package com.zalnetra.bulletinplusandroid.mvp.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnetra.bulletinplusandroid.R;
import com.zalnetra.bulletinplusandroid.mvp.view.GridViewItem;
import com.zalnetra.bulletinplusandroid.network.model.Button;
import com.zalnetra.bulletinplusandroid.util.ColorUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Shows a group's child buttons as square grid cells on the icon background colour, with the
 * button names under them when titles are on.
 */
public class GridAdapter extends RecyclerView.Adapter<GridAdapter.ViewHolder> {

    /**
     * Kept as passed in; its size is the item count and each position indexes it directly.
     */
    private List<Button> mButtons;
    private String mIconBackground;
    private boolean mShowTitles;
    private String mTitlesColor;
    private OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onItemClicked(Button button);
    }

    /**
     * The icon background comes without '#'; the titles colour comes with it.
     */
    public GridAdapter(List<Button> buttons, String iconBg, boolean showTitles, String titlesColor) {
        mButtons = buttons;
        mIconBackground = iconBg;
        mShowTitles = showTitles;
        mTitlesColor = titlesColor;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.grid_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Button button = mButtons.get(position);
        // Parsed again on every bind; Color.parseColor throws IllegalArgumentException for a code
        // it cannot read.
        holder.mImageView.setBackgroundColor(Color.parseColor(ColorUtils.addSharpToColorCode(mIconBackground)));
        // The background colour stays behind the icon, so it shows while the image loads and
        // through any transparent parts of it.
        Picasso.get().load(button.buttonIcon).into(holder.mImageView);
        // Both branches set the visibility because a recycled cell keeps whatever the last bind
        // left on it.
        if (mShowTitles) {
            holder.mTitleTextView.setVisibility(View.VISIBLE);
            holder.mTitleTextView.setText(button.name);
            holder.mTitleTextView.setTextColor(Color.parseColor(mTitlesColor));
        } else {
            holder.mTitleTextView.setVisibility(View.GONE);
        }
        // Replaced on each bind so a recycled cell reports the button at its current position, not
        // one it showed earlier.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClicked(button);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mButtons.size();
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        GridViewItem mImageView;
        TextView mTitleTextView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.grid_item_imageview);
            mTitleTextView = itemView.findViewById(R.id.grid_item_title_textview);
        }
    }
}
