package com.zalnetra.bulletinplusandroid.util;

import android.content.Context;

import java.text.DateFormatSymbols;

/**
 * Day and month names in the language of the context's locale.
 */
public class DateUtils
{
    /**
     * Short day name, e.g. "Mon", for a Calendar.DAY_OF_WEEK value (1 = Sunday .. 7).
     */
    public static String getShortDayName(Context context, int day)
    {
        // The weekday arrays have 8 entries and index 0 is unused, so Calendar constants index
        // them directly; 0 names no day and 8 throws.
        return getSymbols(context).getShortWeekdays()[day];
    }

    /**
     * Full day name, e.g. "Monday", for a Calendar.DAY_OF_WEEK value (1 = Sunday .. 7).
     */
    public static String getDayName(Context context, int day)
    {
        return getSymbols(context).getWeekdays()[day];
    }

    /**
     * Full month name, e.g. "March", for a Calendar.MONTH value (0 = January .. 11).
     */
    public static String getMonth(Context context, int month)
    {
        // getMonths() has 13 entries; only 0 to 11 name Gregorian months.
        return getSymbols(context).getMonths()[month];
    }

    private static DateFormatSymbols getSymbols(Context context)
    {
        // Uses the locale of the app's resources, which can differ from Locale.getDefault().
        return DateFormatSymbols.getInstance(context.getResources().getConfiguration().locale);
    }
}
