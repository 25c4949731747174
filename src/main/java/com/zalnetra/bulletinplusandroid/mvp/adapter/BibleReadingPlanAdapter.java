/*
 * Lists Bible reading plan entries, one row per BibleReadingPlanItem, titled with its day name,
 * month and day number. The list is kept as passed in. A tap on a row reports that item's Date to
 * the listener set through setItemClickListener.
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
import com.zalnetra.bulletinplusandroid.mvp.model.BibleReadingPlanItem;
import com.zalnetra.bulletinplusandroid.util.DateUtils;

import java.util.Date;
import java.util.List;

public class BibleReadingPlanAdapter extends
        RecyclerView.Adapter<BibleReadingPlanAdapter.ViewHolder> {

    private List<BibleReadingPlanItem> mItems;
    private OnItemClickListener mItemClickListener;


    public BibleReadingPlanAdapter(List<BibleReadingPlanItem> models) {
        mItems = models;
    }

    public interface OnItemClickListener {
        void onItemClicked(Date model);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.bible_reading_plan_list_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final BibleReadingPlanItem planItem = mItems.get(position);

        String month = DateUtils.getMonth(holder.itemView.getContext(), planItem.getMonth());
        String date = String.valueOf(planItem.getDateNumber());
        String dayName = DateUtils.getDayName(holder.itemView.getContext(), planItem.getDay());
        // DateUtils turns the month and day values into text using the row's context, and the
        // pieces are joined as day, comma, month, space, number. For example, "Sunday", "March"
        // and date number 3 give "Sunday, March 3".
        holder.mPlanTitleText.setText(dayName + ", " + month + " " + date);

        // Bind callback
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no null check here, so setItemClickListener must be called before any
                // row can be tapped. The Date comes from the item captured for this position when
                // the row was bound.
                mItemClickListener.onItemClicked(planItem.getDate());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }


    /**
     * Only mPlanTitleText is written in onBindViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.plan_title_textview) TextView mPlanTitleText;
        @BindView(R.id.read_textview) TextView mReadText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
