/*
 * Checks small helpers on their own. ColorUtils adds a leading '#' to a colour code only when it
 * is missing. CalendarReader throws on input that is not a usable calendar. DateUtils turns
 * Calendar constants into English month and day names.
 */
package com.zalnetra.bulletinplusandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import com.zalnetra.bulletinplusandroid.mvp.model.CalendarReader;
import com.zalnetra.bulletinplusandroid.util.ColorUtils;
import com.zalnetra.bulletinplusandroid.util.DateUtils;

import java.util.Calendar;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The branches the screens rest on: colour codes, a malformed calendar file, day and month names. */
@RunWith(RobolectricTestRunner.class)
public class ColorCalendarDateBranchesTest {

    @BeforeClass
    public static void startApi() {
        TestApi.server();
    }

    @Test
    public void colourCodesGetASharpOnlyWhenTheyLackOne() {
        assertEquals("#3F51B5", ColorUtils.addSharpToColorCode("3F51B5"));
        assertEquals("#E0F2F1", ColorUtils.addSharpToColorCode("#E0F2F1"));
    }

    @Test
    public void calendarReaderRejectsAMalformedFile() {
        // The %s slot holds the event's start line. An empty slot gives an event with no start at
        // all, and the other value gives a start that is not in calendar format.
        String event = "BEGIN:VCALENDAR\nBEGIN:VEVENT\nSUMMARY:Concert\n%sEND:VEVENT\nEND:VCALENDAR\n";
        assertThrows(Exception.class, () -> new CalendarReader("<html>not a calendar</html>"));
        assertThrows(Exception.class, () -> new CalendarReader(String.format(event, "")));
        assertThrows(Exception.class, () -> new CalendarReader(String.format(event, "DTSTART:24.12.2026\n")));
    }

    @Test
    @Config(qualifiers = "en-rUS")
    public void dateNamesFollowCalendarNumbering() {
        // The en-rUS qualifier fixes the locale, so the English names can be compared exactly.
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("December", DateUtils.getMonth(context, Calendar.DECEMBER));
        // Calendar numbers January 0 and December 11, so these two checks cover both ends of the
        // month range.
        assertEquals("January", DateUtils.getMonth(context, Calendar.JANUARY));
        assertEquals("Sunday", DateUtils.getDayName(context, Calendar.SUNDAY));
        assertEquals("Sat", DateUtils.getShortDayName(context, Calendar.SATURDAY));
    }
}
