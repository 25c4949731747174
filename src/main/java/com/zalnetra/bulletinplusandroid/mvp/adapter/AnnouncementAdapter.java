/*
 * Shows announcements in a RecyclerView, one row per item with its name, an unread dot, an icon
 * over a tinted circle, and a click callback. The adapter works on the list object it is given
 * rather than a copy. onSwiped and getItems therefore act on the caller's list, while
 * onDatasetChanged swaps in a new list and refreshes everything. Icons load asynchronously through
 * Picasso into whichever of two image views matches the announcement's icon type.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnetra.bulletinplusandroid.R;
import com.zalnetra.bulletinplusandroid.network.model.Announcement;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AnnouncementAdapter extends RecyclerView.Adapter<AnnouncementAdapter.ViewHolder> {

    /**
     * Shared with the caller; changing it outside the adapter without a notify call leaves the
     * rows out of step with the data.
     */
    private List<Announcement> mAnnouncements;
    private OnItemClickListener mItemClickListener;
    private String mIconBackground;

    public AnnouncementAdapter(List<Announcement> announcements, String iconBackground) {
        mIconBackground = iconBackground;
        mAnnouncements = announcements;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.announcement_list_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final Announcement announcement = mAnnouncements.get(position);

        holder.titleTextView.setText(announcement.name);

        // INVISIBLE rather than GONE keeps the dot's space in the row layout.
        if (announcement.isRedDot) {
            holder.dotImageView.setVisibility(View.VISIBLE);
        } else {
            holder.dotImageView.setVisibility(View.INVISIBLE);
        }

        GradientDrawable gradientDrawable = (GradientDrawable)
                holder.itemView.getContext().getResources().getDrawable(R.drawable.circle);
        // mIconBackground must be a color string that Color.parseColor accepts, such as "#3F51B5".
        // Any other value throws IllegalArgumentException while the row is bound.
        gradientDrawable.setColor(Color.parseColor(mIconBackground));
        holder.circleImageView.setImageDrawable(gradientDrawable);

        // iconType must not be null. Any value other than "icon" loads into the artwork view; the
        // other view is cleared, since a recycled row may still show a previous picture there.
        if (announcement.iconType.equals("icon")) {
            Picasso.get().load(announcement.icon).into(holder.imageView);
            Picasso.get().cancelRequest(holder.artworkImageView);
            holder.artworkImageView.setImageDrawable(null);
        } else {
            Picasso.get().load(announcement.icon).into(holder.artworkImageView);
            Picasso.get().cancelRequest(holder.imageView);
            holder.imageView.setImageDrawable(null);
        }

        // bind callback
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still receives
                // clicks on rows already shown.
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClicked(announcement);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mAnnouncements.size();
    }

    /**
     * Removes the item from the shared list and notifies only that position, so the single row
     * animates out. position must lie between 0 and size minus 1.
     */
    public void onSwiped(int position) {
        mAnnouncements.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Replaces the list reference, not its contents, so the previous list object is left
     * untouched.
     */
    public void onDatasetChanged(List<Announcement> newData) {
        mAnnouncements = newData;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, including any swipe removals.
     */
    public List<Announcement> getItems() {
        return mAnnouncements;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClicked(Announcement announcement);
    }

    /**
     * Non-static inner class. ButterKnife fills its six fields through the binding class when the
     * holder is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon) ImageView imageView;
        @BindView(R.id.artwork) ImageView artworkImageView;
        @BindView(R.id.icon_bg) ImageView circleImageView;
        @BindView(R.id.title) TextView titleTextView;
        @BindView(R.id.read) TextView readTextView;
        @BindView(R.id.red_dot_imageview) ImageView dotImageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
