/*
 * Formats times for chat lists and messages as relative texts, dates or counters, in the device's
 * default time zone. The alias methods only forward to format or formatCountdown.
 */
package app.chat.common.time;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public class TimeFormatUtils {

    /** Today shows HH:mm, yesterday "昨天", this year MM-dd, older yyyy-MM-dd. */
    public static String format(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        String pattern;
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd";
        } else {
            // Days are compared by day of the year within one year, so a time from Dec 31 seen on
            // Jan 1 takes the full-date branch rather than yesterday; a future time later this
            // year gives MM-dd.
            int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
            if (days == 1) return "昨天";
            pattern = days == 0 ? "HH:mm" : "MM-dd";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    public static String formatTime(long time) {
        return format(time);
    }

    public static boolean isToday(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        // Both the calendar year and the day of year must match, in the default time zone.
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
    }

    public static String formatMessageTime(long time) {
        return format(time);
    }

    /** When an offline user was last active: "N分钟前" within the hour, "N小时前" within the day, else the date. */
    public static String formatActiveTime(long time) {
        // Whole minutes since time, rounded down: 0 to 59 give at least 1分钟前, 90 minutes gives
        // 1小时前, and 1440 or more falls back to format.
        long minutes = (System.currentTimeMillis() - time) / 60000;
        return minutes < 60 ? Math.max(minutes, 1) + "分钟前" : minutes < 24 * 60 ? minutes / 60 + "小时前" : format(time);
    }

    /** Seconds as mm:ss, or HH:mm:ss from one hour on. */
    public static String formatCountdown(int seconds) {
        // For example 3725 seconds gives 01:02:05 and 125 gives 02:05; Locale.US keeps the digits
        // ASCII.
        int h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%02d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }

    public static String formatSeconds(int seconds) {
        return formatCountdown(seconds);
    }
}
