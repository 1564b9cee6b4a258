/*
 * Computes when the next book reminder fires: one day after a base time, never before now, and
 * moved into the 9:00-20:00 window of the given time zone.
 */
package reminders;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public abstract class TimeUtils {

    public static final int baseHour = 0;
    public static final long dayMillis = TimeUnit.HOURS.toMillis(24);
    public static final long pollMillis = TimeUnit.MINUTES.toMillis(1);
    public static final long minuteMillis = TimeUnit.MINUTES.toMillis(1);
    public static final long weekMillis = TimeUnit.DAYS.toMillis(7);

    public static long nextReminderTime(long base, long now, TimeZone timeZone) {
        Calendar calendar = Calendar.getInstance(timeZone);
        // Example: base at noon yesterday gives noon today; if now is already past that, now is
        // used instead.
        calendar.setTimeInMillis(Math.max(now, base + dayMillis));
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // Times outside 9:00-20:00 move to 9:00, on the next day in the evening.
        if (hour < 9 || hour >= 20) {
            // At 22:30 the time moves to 09:00 the next day, at 07:15 to 09:00 the same day, and
            // 14:00 stays unchanged.
            if (hour >= 20) {
                calendar.add(Calendar.DATE, 1);
            }
            calendar.set(Calendar.HOUR_OF_DAY, 9);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
        }
        return calendar.getTimeInMillis();
    }

}
