// Stand-in for the runtime's DateTime keyword: ticks are milliseconds since 1970, dates are parsed
// with the date format (MM/dd/yyyy by default) and times shown with the time format, both in the
// time zone set last (the device's at first).
package anywheresoftware.b4a.keywords;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class DateTime {
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);

    public static long DateParse(String date) throws java.text.ParseException {
        return dateFormat.parse(date).getTime();
    }

    /** 1 for Sunday to 7 for Saturday. */
    public static int GetDayOfWeek(long ticks) {
        Calendar c = Calendar.getInstance(dateFormat.getTimeZone(), Locale.US);
        c.setTimeInMillis(ticks);
        return c.get(Calendar.DAY_OF_WEEK);
    }

    public static void setTimeFormat(String pattern) {
        timeFormat.applyPattern(pattern);
    }

    /** Sets the time zone to a fixed offset from UTC, in hours. */
    public static void SetTimeZone(double offsetHours) {
        TimeZone tz = new java.util.SimpleTimeZone((int) Math.round(offsetHours * 3600000), "");
        dateFormat.setTimeZone(tz);
        timeFormat.setTimeZone(tz);
    }

    public static String Time(long ticks) {
        return timeFormat.format(new java.util.Date(ticks));
    }
}
