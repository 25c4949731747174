/*
 * Shows Bible book names as a list of text rows and reports the tapped name to an optional
 * listener. The names are copied when the adapter is constructed, and the click handler is
 * attached to each row's title text view.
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

import java.util.ArrayList;
import java.util.List;

public class BibleRecyclerViewAdapter extends RecyclerView.Adapter<BibleRecyclerViewAdapter.ViewHolder> {

    private OnItemClickListener mItemClickListener;
    private List<String> mBooks;

    public BibleRecyclerViewAdapter(List<String> books) {
        // Copies the list, so later changes to the caller's list never reach the adapter, which
        // has no method to replace or update it.
        mBooks = new ArrayList<>(books);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.bible_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final String book = mBooks.get(position);
        holder.mBibleTitle.setText(book);
        // Only the title TextView takes the click, not the whole row. The listener is read at
        // click time, so one set after binding is still used.
        holder.mBibleTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mItemClickListener != null) {
                    mItemClickListener.onItemClicked(book);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mBooks.size();
    }


    public void setItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClicked(String book);
    }

    /**
     * Static, so the holders keep no reference to the adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bible_title_textview) TextView mBibleTitle;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
