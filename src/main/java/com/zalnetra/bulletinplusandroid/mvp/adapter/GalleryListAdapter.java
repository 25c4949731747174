/*
 * A RecyclerView adapter that shows one row per gallery from a list held by reference. Each bind
 * sets the title, draws a freshly tinted circle behind the image, and loads the first image or
 * clears it. Clicks go to an optional listener.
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnetra.bulletinplusandroid.R;
import com.zalnetra.bulletinplusandroid.network.model.Gallery;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Lists galleries by title, each with its first image on a circle of the icon background colour.
 */
public class GalleryListAdapter extends RecyclerView.Adapter<GalleryListAdapter.ViewHolder> {

    private List<Gallery> mGalleries;
    private String mIconBackground;
    private OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onItemClicked(Gallery gallery);
    }

    /**
     * The icon background is a colour with '#'.
     */
    public GalleryListAdapter(List<Gallery> galleries, String iconBackground) {
        // The list is not copied, so the caller's later changes show only after a notify call.
        mGalleries = galleries;
        mIconBackground = iconBackground;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.gallery_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Gallery gallery = mGalleries.get(position);
        holder.mTitleTextView.setText(gallery.title);

        // mutate() gives this row its own drawable state, so setColor does not tint the circles in
        // other rows that share the resource. The cast needs R.drawable.circle to be a shape
        // drawable.
        GradientDrawable circle = (GradientDrawable) ContextCompat
                .getDrawable(holder.itemView.getContext(), R.drawable.circle).mutate();
        // The colour string is parsed on every bind, so a value Color.parseColor rejects throws
        // IllegalArgumentException while rows are drawn; for example, "#3366CC" gives an opaque
        // blue.
        circle.setColor(Color.parseColor(mIconBackground));
        holder.mImageView.setBackground(circle);
        // A null or empty image list clears the drawable, so a recycled row does not keep the
        // image of the gallery it showed before.
        if (gallery.images != null && !gallery.images.isEmpty()) {
            // Only the first image of the gallery is shown, and Picasso replaces any earlier
            // request aimed at this same ImageView.
            Picasso.get().load(gallery.images.get(0).file).into(holder.mImageView);
        } else {
            holder.mImageView.setImageDrawable(null);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // The gallery passed to the listener is the one captured when this row was
                    // last bound.
                    mItemClickListener.onItemClicked(gallery);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mGalleries.size();
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImageView;
        TextView mTitleTextView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.gallery_item_imageview);
            mTitleTextView = itemView.findViewById(R.id.gallery_item_title_textview);
        }
    }
}
