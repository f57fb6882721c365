/*
 * Counts whole years of age from a birthday in milliseconds, using the default calendar and time
 * zone.
 */
package lib.core.app.util;

import java.util.Calendar;

public class AgeUtils {

    /** Full years from the birthday (millis) to today. */
    public static int getAge(long birthday) {
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTimeInMillis(birthday);
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // One year is taken off until this year's birthday is reached: born month 6 day 15, today
        // month 6 day 14 gives one less. A birthday in the future gives 0.
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) age--;
        return Math.max(age, 0);
    }
}
