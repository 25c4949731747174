/*
 * A RecyclerView adapter over copied church lists: mAllChurches stays as given, while mChurches
 * holds the rows shown. filter rebuilds mChurches, and onBindViewHolder reads from it by position.
 * Clicks go to an optional listener that can be set at any time.
 */
package com.zalnetra.bulletinplusandroid.mvp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnetra.bulletinplusandroid.R;
import com.zalnetra.bulletinplusandroid.network.model.ShortChurchInfo;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lists churches with their icon and name; filter narrows the shown rows by name, always
 * starting from the full list given to the constructor.
 */
public class ChurchRecyclerViewAdapter extends RecyclerView.Adapter<ChurchRecyclerViewAdapter.ViewHolder> {

    private List<ShortChurchInfo> mAllChurches;
    private List<ShortChurchInfo> mChurches;
    private OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onItemClicked(ShortChurchInfo church);
    }

    public ChurchRecyclerViewAdapter(List<ShortChurchInfo> churches) {
        // Both lists are copies, so later changes to the caller's list do not reach the adapter,
        // and a null list throws NullPointerException here.
        mAllChurches = new ArrayList<>(churches);
        mChurches = new ArrayList<>(churches);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.church_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The church is captured at bind time; when a row is rebound, it gets a new click listener
        // with its new church.
        final ShortChurchInfo church = mChurches.get(position);
        holder.mNameTextView.setText(church.name);
        // A church without its own icon shows the app's launcher icon.
        if (church.customAppIcon == null || church.customAppIcon.isEmpty()) {
            holder.mIconImageView.setImageResource(R.mipmap.ic_launcher);
        } else {
            Picasso.get().load(church.customAppIcon).into(holder.mIconImageView);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still applies, and
                // with none set, clicks do nothing.
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClicked(church);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mChurches.size();
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    /**
     * Keeps the churches whose name contains the text, ignoring case; empty text shows them all.
     */
    public void filter(String text) {
        // A null text throws NullPointerException. Both sides are lowercased with the same default
        // locale, so "grace" matches "Grace Church".
        String query = text.toLowerCase(Locale.getDefault());
        mChurches.clear();
        for (ShortChurchInfo church : mAllChurches) {
            // Each name is lowercased during matching, so a church with a null name would throw
            // here.
            if (church.name.toLowerCase(Locale.getDefault()).contains(query)) {
                mChurches.add(church);
            }
        }
        // Rows are removed in no fixed pattern, so the whole list is reported as changed.
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIconImageView;
        TextView mNameTextView;

        /**
         * The two child views are looked up once per inflated row, not on every bind.
         */
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            mIconImageView = itemView.findViewById(R.id.church_item_icon_imageview);
            mNameTextView = itemView.findViewById(R.id.church_item_name_textview);
        }
    }
}
