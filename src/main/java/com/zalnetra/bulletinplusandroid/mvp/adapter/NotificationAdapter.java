/*
 * Shows Notification items as rows with a header line, an optional title, a message, and a link
 * view shown only for announcements. The adapter keeps the caller's list itself rather than a
 * copy, so changes to it appear once the caller notifies the adapter. For each row,
 * onBindViewHolder chooses a label from push_type, appends a date rebuilt from created_date, and
 * strips HTML from the name and message. It also sets a click listener that reports the whole
 * Notification to the listener set by setItemClickListener.
 */
package com.zalnetra.bulletinplusandroid.mvp.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnetra.bulletinplusandroid.R;
import com.zalnetra.bulletinplusandroid.mvp.model.Notification;
import com.zalnetra.bulletinplusandroid.util.DateUtils;
import com.zalnetra.bulletinplusandroid.util.HtmlUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    private List<Notification> mNotifications;
    private OnItemClickListener mItemClickListener;
    /**
     * The push_type codes.
     */
    private final int ANNOUNCEMENT = 0;
    private final int BULLETIN = 1;
    private final int COMMON_PUSH = 2;

    public interface OnItemClickListener {
        void onItemClicked(Notification notification);
    }

    public NotificationAdapter(List<Notification> list) {
        mNotifications = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notification_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Notification notification = mNotifications.get(position);
        int labelId;

        // ANNOUNCEMENT and BULLETIN pick their own label; every other push_type, including
        // COMMON_PUSH, uses the generic one.
        switch (notification.push_type) {
            case ANNOUNCEMENT:
                labelId = R.string.announcement_notification;
                break;
            case BULLETIN:
                labelId = R.string.bulletin_notification;
                break;
            default:
                labelId = R.string.notification;
                break;
        }

        // setText replaces any header left from a recycled row, so the appends below start from
        // just the label and a space.
        holder.mHeaderTextView.setText(labelId);
        holder.mHeaderTextView.append(" ");

        // created_date is parsed as "yyyy-MM-dd HH:mm:ss" in the default time zone and locale. The
        // second format supplies only the day of month and year, because the weekday and month
        // names come from DateUtils. The header ends up as label, space, short day name, comma,
        // month name, space, then "dd yyyy".
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        DateFormat dateFormat2 = new SimpleDateFormat("dd yyyy");
        Date convertedDate;
        try {
            convertedDate = dateFormat.parse(notification.created_date);

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(convertedDate.getTime());
            String day = DateUtils.getShortDayName(holder.itemView.getContext(),
                    calendar.get(Calendar.DAY_OF_WEEK));
            String month = DateUtils.getMonth(holder.itemView.getContext(),
                    calendar.get(Calendar.MONTH));
            holder.mHeaderTextView.append(day);
            holder.mHeaderTextView.append(", ");
            holder.mHeaderTextView.append(month);
            holder.mHeaderTextView.append(" ");
            holder.mHeaderTextView.append(dateFormat2.format(convertedDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String title = notification.getName();
        String description = HtmlUtils.removeHtmlTags(notification.getMessage());

        // Tags are stripped before the empty check, so a name made only of markup counts as empty
        // and hides the title view.
        title = HtmlUtils.removeHtmlTags(title);

        if (title.isEmpty()) {
            holder.mTitleTextView.setVisibility(View.GONE);
        } else {
            holder.mTitleTextView.setVisibility(View.VISIBLE);
            // Html.fromHtml still runs on the stripped text and decodes any character entities
            // left in it.
            holder.mTitleTextView.setText(Html.fromHtml(title));
        }

        holder.mMessageTextView.setText(Html.fromHtml(description));

        // Only ANNOUNCEMENT rows show the link view. Other rows set it to GONE explicitly, so a
        // recycled announcement row cannot leave it visible.
        if (notification.push_type == ANNOUNCEMENT) {
            holder.mLinkTextView.setVisibility(View.VISIBLE);
        } else {
            holder.mLinkTextView.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClicked(notification);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mNotifications.size();
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.notification_header_textview)
        TextView mHeaderTextView;
        @BindView(R.id.notification_title_textview)
        TextView mTitleTextView;
        @BindView(R.id.notification_message_textview)
        TextView mMessageTextView;
        @BindView(R.id.notification_link_textview)
        TextView mLinkTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
