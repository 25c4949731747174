package com.zalnetra.bulletinplusandroid.mvp.model;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * One day of a reading plan: its date ("yyyy-MM-dd", read in the default time zone) and the
 * chapters to read. An unparsable date is kept as the epoch, so the list still shows the item.
 */
public class BibleReadingPlanItem {

    private final String mDateString;
    private final String mChapters;
    private final Date mDate;
    /**
     * Set once from mDate in the default time zone; the month, day and weekday getters all read
     * from it.
     */
    private final Calendar mCalendar = Calendar.getInstance();

    public BibleReadingPlanItem(String date, String chapters) {
        mDateString = date;
        mChapters = chapters;
        Date parsed;
        try {
            // Locale.US keeps the digit parsing independent of the device language. parse is
            // lenient and ignores text after the date, so a day past the month's end rolls into
            // the next month.
            parsed = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date);
        } catch (ParseException e) {
            // In zones west of UTC the epoch falls on the previous day, so the getters then read
            // the last day of December.
            parsed = new Date(0);
        }
        mDate = parsed;
        mCalendar.setTime(mDate);
    }

    public Date getDate() {
        return mDate;
    }

    /**
     * 0-based, like Calendar.MONTH.
     */
    public int getMonth() {
        return mCalendar.get(Calendar.MONTH);
    }

    /**
     * Day of the month, 1 to 31.
     */
    public int getDateNumber() {
        return mCalendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Day of the week, 1 (Sunday) to 7, like Calendar.DAY_OF_WEEK.
     */
    public int getDay() {
        return mCalendar.get(Calendar.DAY_OF_WEEK);
    }

    public String getChapters() {
        return mChapters;
    }

    public String getDateString() {
        return mDateString;
    }
}
