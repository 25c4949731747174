/*
 * Shows a list of Button items as rows, each with a title, an icon over a colored circle and a
 * click callback. Every row's circle uses the single color string given at construction.
 * onBindViewHolder picks one of two image views by the button's iconType and loads the image into
 * it with Picasso. Clicks go to the listener last passed to setItemClickListener, or nowhere if
 * none was set.
 */
package com.zalnetra.bulletinplusandroid.mvp.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnetra.bulletinplusandroid.R;
import com.zalnetra.bulletinplusandroid.network.model.Button;
import com.zalnetra.bulletinplusandroid.util.ColorUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class GroupListAdapter extends RecyclerView.Adapter<GroupListAdapter.ViewHolder> {

    private List<Button> mButtons;
    private String mIconBackground;
    private OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onItemClicked(Button button);
    }

    public GroupListAdapter(List<Button> list, String color) {
        // The list is copied, so adding to or removing from the caller's list afterwards changes
        // neither the rows shown nor the item count.
        mButtons = new ArrayList<>(list);
        mIconBackground = color;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.group_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Button button = mButtons.get(position);
        holder.mTitleTextView.setText(button.name);
        GradientDrawable circle = (GradientDrawable) holder.mCircleImageView.getContext()
                .getResources().getDrawable(R.drawable.circle);
        // The stored color goes through addSharpToColorCode before parsing. Color.parseColor
        // throws IllegalArgumentException for a string it cannot read, so a bad color makes the
        // bind fail.
        circle.setColor(Color.parseColor(ColorUtils.addSharpToColorCode(mIconBackground)));
        holder.mCircleImageView.setImageDrawable(circle);
        // Only the exact value "icon" selects the small icon view, and any other iconType shows
        // the artwork view. The unused view is made INVISIBLE, so it keeps its space. Each branch
        // sets both visibilities because holders are recycled and may come from a row of the other
        // kind.
        if (button.iconType.equals("icon")) {
            holder.mImageView.setVisibility(View.VISIBLE);
            holder.mArtworkImageView.setVisibility(View.INVISIBLE);
            Picasso.get().load(button.buttonIcon).into(holder.mImageView);
        } else {
            holder.mImageView.setVisibility(View.INVISIBLE);
            holder.mArtworkImageView.setVisibility(View.VISIBLE);
            Picasso.get().load(button.buttonIcon).into(holder.mArtworkImageView);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still receives
                // clicks.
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

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        @Nullable
        ImageView mImageView;
        @BindView(R.id.artwork)
        @Nullable
        ImageView mArtworkImageView;
        @BindView(R.id.icon_bg)
        @Nullable
        ImageView mCircleImageView;
        @BindView(R.id.title)
        @Nullable
        TextView mTitleTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
