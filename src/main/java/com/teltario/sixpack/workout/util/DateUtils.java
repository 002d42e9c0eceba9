package com.teltario.sixpack.workout.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Date helpers in the device's local time zone. Day keys are "yyyy-MM-dd".
 */
public final class DateUtils {

    private static final String DAY_PATTERN = "yyyy-MM-dd";

    public static Date now() {
        return new Date();
    }

    /**
     * Today at 00:00.
     */
    public static Date getToday() {
        // Midnight in the device's default time zone.
        return toDate(System.currentTimeMillis());
    }

    /**
     * 00:00 of the day holding the given moment.
     */
    public static Date toDate(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        // HOUR_OF_DAY is the 24-hour field; HOUR would only clear the 12-hour part.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Start of today, at 00:00. The streak logic counts a workout as the first of the day when
     * today holds exactly one record, and grows the streak when yesterday holds a record.
     */
    public static Date getTodayStart() {
        return getToday();
    }

    /**
     * End of today, at 23:59:59.999.
     */
    public static Date getTodayEnd() {
        // Midnight plus 86,400,000 ms minus 1 ms.
        return new Date(getToday().getTime() + TimeUnit.DAYS.toMillis(1) - 1);
    }

    public static int getDayOfMonth(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * The moment hours and minutes after the base time.
     */
    public static Date getTimeAt(long baseMillis, int hours, int minutes) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(baseMillis);
        // add carries over. For example, 23:30 plus 1 hour gives 00:30 the next day, and negative
        // values go back in time.
        calendar.add(Calendar.HOUR_OF_DAY, hours);
        calendar.add(Calendar.MINUTE, minutes);
        return calendar.getTime();
    }

    /**
     * The day key of a date, e.g. "2024-03-09".
     */
    public static String formatDate(Date date) {
        return formatDate(date, DAY_PATTERN);
    }

    public static String formatDate(Date date, String pattern) {
        // Locale.US keeps the digits ASCII whatever the device language is. A new formatter is
        // made each call because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    /**
     * Local midnight of a day key made by formatDate(Date).
     */
    public static long parseToMillis(String day) {
        try {
            // Parsed in the default time zone. A day key that cannot be parsed throws
            // IllegalArgumentException.
            return new SimpleDateFormat(DAY_PATTERN, Locale.US).parse(day).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Elapsed seconds as "mm:ss", or "h:mm:ss" from one hour on.
     */
    public static String formatDuration(int seconds) {
        // Examples: 3725 gives "1:02:05" and 125 gives "02:05".
        int hours = seconds / 3600;
        int minutes = seconds / 60 % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds % 60);
    }

    /**
     * Emits n, n-1, ... 0, the first at once and then one a second, on the main thread.
     */
    public static Flowable<Integer> countdown(final int n) {
        // interval emits 0, 1, 2, ... and take(n + 1) keeps n + 1 of them. For n = 3 that is 3, 2,
        // 1, 0 over three seconds. observeOn moves delivery off the timer thread.
        return Flowable.interval(0, 1, TimeUnit.SECONDS)
                .take(n + 1)
                .map(tick -> n - tick.intValue())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
