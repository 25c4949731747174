package com.zalnetra.bulletinplusandroid.mvp.model;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Reads the first VEVENT of an iCalendar (.ics) text: title (SUMMARY), start and end times in
 * milliseconds, LOCATION and DESCRIPTION. Times ending in 'Z' are UTC, a TZID parameter names the
 * zone, other times are local; a VALUE=DATE start makes an all-day event of one day when there is
 * no DTEND.
 */
public class CalendarReader {

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, a fixed length, not a calendar day.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private String mTitle;
    private String mLocation;
    private String mDescription;
    private long mStartTime;
    private long mEndTime;

    /**
     * @throws IllegalArgumentException when the text has no VEVENT or the event has no DTSTART
     * @throws ParseException when a DTSTART or DTEND value is not an iCalendar date
     */
    public CalendarReader(String icsText) throws ParseException {
        // Unfolding: a line break followed by a space or tab continues the previous line.
        String[] lines = icsText.replace("\r\n", "\n").replace('\r', '\n')
                .replace("\n ", "").replace("\n\t", "").split("\n");

        boolean inEvent = false;
        boolean hasStart = false;
        boolean hasEnd = false;
        boolean allDay = false;
        // Depth of components nested in the event (VALARM), whose properties are not the event's.
        int nested = 0;
        for (String line : lines) {
            if (!inEvent) {
                // Lines before the first BEGIN:VEVENT, such as the VCALENDAR header and VTIMEZONE
                // blocks, are skipped.
                if (line.trim().equalsIgnoreCase("BEGIN:VEVENT")) {
                    inEvent = true;
                }
                continue;
            }
            String upper = line.trim().toUpperCase(Locale.US);
            // Checked before the generic END: case. Otherwise the event's own END would take
            // nested to -1, the loop would go on, and the next event's properties would overwrite
            // these.
            if (upper.equals("END:VEVENT") && nested == 0) {
                break;
            }
            // Any BEGIN inside the event opens a nested component, whose lines are skipped until
            // its END.
            if (upper.startsWith("BEGIN:")) {
                nested++;
                continue;
            }
            if (upper.startsWith("END:")) {
                nested--;
                continue;
            }
            if (nested > 0) {
                continue;
            }
            // Only the first colon ends the name, so values holding colons, such as times or URLs,
            // stay whole.
            int colon = line.indexOf(':');
            if (colon < 0) {
                continue;
            }
            // "NAME;PARAM=VALUE;...:value"
            String[] nameAndParams = line.substring(0, colon).split(";");
            // Property names are matched case-insensitively; unknown ones are ignored.
            String name = nameAndParams[0].trim().toUpperCase(Locale.US);
            String value = line.substring(colon + 1).trim();
            switch (name) {
                case "SUMMARY":
                    mTitle = unescape(value);
                    break;
                case "LOCATION":
                    mLocation = unescape(value);
                    break;
                case "DESCRIPTION":
                    mDescription = unescape(value);
                    break;
                case "DTSTART":
                    mStartTime = parseTime(value, nameAndParams);
                    // A later DTSTART in the same event replaces both the start and the all-day
                    // flag.
                    allDay = isDate(value, nameAndParams);
                    hasStart = true;
                    break;
                case "DTEND":
                    mEndTime = parseTime(value, nameAndParams);
                    hasEnd = true;
                    break;
                default:
                    break;
            }
        }

        if (!inEvent) {
            throw new IllegalArgumentException("No VEVENT in the calendar text");
        }
        if (!hasStart) {
            throw new IllegalArgumentException("The event has no DTSTART");
        }
        // An all-day start at local midnight T with no DTEND ends at T + 86,400,000.
        if (!hasEnd) {
            // RFC 5545: without DTEND an all-day event lasts one day, a timed one ends at its start.
            mEndTime = allDay ? mStartTime + DAY_MILLIS : mStartTime;
        }
    }

    /**
     * A VALUE=DATE parameter, or a value of 8 characters ("yyyyMMdd"), makes a date; a date-time
     * has 15 characters, or 16 with 'Z'.
     */
    private static boolean isDate(String value, String[] params) {
        for (int i = 1; i < params.length; i++) {
            if (params[i].trim().equalsIgnoreCase("VALUE=DATE")) {
                return true;
            }
        }
        return value.length() == 8;
    }

    private static long parseTime(String value, String[] params) throws ParseException {
        SimpleDateFormat format;
        if (isDate(value, params)) {
            // A date has no time or zone, so it parses to midnight in the default time zone.
            format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        } else {
            format = new SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.US);
            // 'Z' marks UTC; any TZID parameter is then not consulted.
            if (value.endsWith("Z") || value.endsWith("z")) {
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                value = value.substring(0, value.length() - 1);
            } else {
                for (int i = 1; i < params.length; i++) {
                    String param = params[i].trim();
                    if (param.regionMatches(true, 0, "TZID=", 0, 5)) {
                        // Quotes are removed because parameter values may be quoted. When several
                        // TZID parameters appear, the last one is used.
                        format.setTimeZone(TimeZone.getTimeZone(param.substring(5).replace("\"", "")));
                    }
                }
            }
        }
        // Throws ParseException when the start of the value does not match the pattern; characters
        // after the match are ignored.
        return format.parse(value).getTime();
    }

    /**
     * Undoes the iCalendar text escapes: \n or \N, \, \; and \\.
     */
    private static String unescape(String value) {
        StringBuilder builder = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // A backslash at the very end has nothing to escape and is kept. Example: "a\,b"
            // becomes "a,b", and "x\ny" gets a real line break.
            if (c == '\\' && i + 1 < value.length()) {
                char next = value.charAt(++i);
                builder.append(next == 'n' || next == 'N' ? '\n' : next);
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    public String getTitle() {
        return mTitle;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public long getEndTime() {
        return mEndTime;
    }

    public String getLocation() {
        return mLocation;
    }

    public String getDescription() {
        return mDescription;
    }
}
