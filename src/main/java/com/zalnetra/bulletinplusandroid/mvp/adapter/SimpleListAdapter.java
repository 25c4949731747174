/*
 * Lists plain strings in single-text rows and reports a click by the row's position. The adapter
 * holds the caller's list itself. setItemClickListener may be called before or after binding,
 * because the listener is read only when a row is tapped.
 */
package com.zalnetra.bulletinplusandroid.mvp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnetra.bulletinplusandroid.R;

import java.util.List;

public class SimpleListAdapter extends RecyclerView.Adapter<SimpleListAdapter.ViewHolder> {

    private List<String> mItems;

    private OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onItemClicked(int position);
    }

    public SimpleListAdapter(List<String> items) {
        mItems = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.simple_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int pos) {
        // The text is replaced on each bind, so a recycled row shows only the current string.
        holder.mTextView.setText(mItems.get(pos));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // The position is the one captured when this row was last bound. It matches
                    // mItems as long as every change to the list is followed by the notify call
                    // that rebinds the affected rows.
                    mItemClickListener.onItemClicked(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.simple_title_textview)
        TextView mTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
