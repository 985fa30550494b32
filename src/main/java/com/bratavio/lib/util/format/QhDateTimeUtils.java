package com.bratavio.lib.util.format;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.provider.Settings;

import com.bratavio.lib.logger.QhErrorLog;

import java.security.InvalidParameterException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Static helpers for day arithmetic, aligning times to local periods, scheduling broadcast alarms,
 * and formatting or parsing with SimpleDateFormat. Every format and parse call builds its own
 * SimpleDateFormat, so no formatter state is shared between calls.
 */
public class QhDateTimeUtils {
    /**
     * Returns the number of days between two dates, ignoring the time of day.
     *
     * @param fromDate  Start date
     * @param toDate    End date
     * @param inclusive Whether the end day is counted as well
     * @param signed    Whether a negative difference keeps its sign
     * @return The difference in days
     */
    public static final long getDifferenceInDays(Date fromDate, Date toDate,
                                                 boolean inclusive, boolean signed) {
        // Works on a Calendar copy, so the caller's Date is left as it is. Dates at or before the
        // epoch are passed through with their time of day.
        Date from = removeTimeFromDate(fromDate);
        Date to = removeTimeFromDate(toDate);
        return getDifferenceInDays(from.getTime(), to.getTime(), inclusive, signed);
    }

    /**
     * Returns the number of days between two calendars, ignoring the time of day.
     *
     * @param fromCal   Start calendar
     * @param toCal     End calendar
     * @param inclusive Whether the end day is counted as well
     * @param signed    Whether a negative difference keeps its sign
     * @return The difference in days
     */
    public static final long getDifferenceInDays(Calendar fromCal, Calendar toCal,
                                                 boolean inclusive, boolean signed) {
        // removeTimeFromCalendar changes the given calendars in place, so both caller calendars
        // come back set to midnight.
        Calendar from = removeTimeFromCalendar(fromCal);
        Calendar to = removeTimeFromCalendar(toCal);
        return getDifferenceInDays(from.getTimeInMillis(), to.getTimeInMillis(), inclusive, signed);
    }

    /**
     * Returns the number of days from now to the given time.
     *
     * @param time      Time in milliseconds
     * @param inclusive Whether the end day is counted as well
     * @param signed    Whether a negative difference keeps its sign
     * @return The difference in days
     */
    public static final long getDifferenceInDays(long time, boolean inclusive, boolean signed) {
        return getDifferenceInDays(System.currentTimeMillis(), time, inclusive, signed);
    }

    /**
     * Returns the number of whole days between two times in milliseconds.
     *
     * @param fromTime  Start time in milliseconds
     * @param toTime    End time in milliseconds
     * @param inclusive Whether the end day is counted as well
     * @param signed    Whether a negative difference keeps its sign
     * @return The difference in days
     */
    public static final long getDifferenceInDays(long fromTime, long toTime,
                                                 boolean inclusive, boolean signed) {
        // Integer division truncates toward zero and drops partial days in both directions. With
        // DAY = 86,400,000, 36 hours gives 1 and -36 hours gives -1.
        long days = (toTime - fromTime) / DAY;
        if (signed) {
            // A zero difference counts as non-negative, so the same day with inclusive set gives
            // 1.
            if (inclusive) {
                // Count the end day in the direction of the difference
                if (days < 0) {
                    days -= 1;
                } else {
                    days += 1;
                }
            }
        } else {
            // Only the magnitude is kept. For example -3 becomes 3, and 4 when inclusive.
            if (days < 0) {
                days = Math.abs(days);
            }
            if (inclusive) {
                days += 1;
            }
        }
        return days;
    }

    /**
     * This method does just like System.currentTimeMillis() but it will return
     * the always absolute time with respect to the timezone of device i.e. when
     * device switches from local time zone to GMT, normally
     * System.currentTimeMillis() advances by the difference of TimeZone OffSets
     * but this method always returns absolute time with respect to device's
     * timezone.
     *
     * @return The time aligned to the start of the day
     */
    public static final long getAlignedTime(long utc) {
        // Aligns to the start of the local day.
        return getAlignedTime(utc, DAY);
    }

    /**
     * timeOut is the period length in milliseconds and must not be zero. HOUR aligns to local hour
     * starts.
     */
    public static final long getAlignedTime(long utc, long timeOut) {
        final long lOffSet = TimeZone.getDefault().getRawOffset();
        // Shift to local wall time, floor to a multiple of timeOut, then shift back. At UTC+5:30
        // (offset 19,800,000), utc 1,000,000,000 becomes 1,019,800,000. Dividing by DAY gives 11,
        // and 11 × 86,400,000 − 19,800,000 = 930,600,000. Only the raw offset is used, so daylight
        // saving is not applied.
        return (((utc + lOffSet) / timeOut) * timeOut) - lOffSet;
    }

    public static final long getAlignedTime() {
        return getAlignedTime(System.currentTimeMillis());
    }

    /**
     * Register alarm, trigger
     *
     * @param cContext    Context
     * @param targetClass The broadcast receiver class
     * @param l           long
     * @param trigger     AlarmManager.RTC_WAKEUP or AlarmManager.RTC
     */
    public static final void registerAlarm(Context cContext, Class targetClass,
                                           long l, int trigger) {
        // Request code 0 and an Intent naming only the receiver class give an equal PendingIntent
        // for each call with the same class. A new set() therefore replaces the earlier alarm for
        // that class, and cancelAlarm(Context, Class) can find it.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(cContext, 0,
                new Intent(cContext, targetClass), 0);
        AlarmManager alarmManager = (AlarmManager) cContext
                .getSystemService(Context.ALARM_SERVICE);
        // l is an absolute wall-clock time in epoch milliseconds, which is what the RTC alarm
        // types expect.
        alarmManager.set(trigger, l, pendingIntent);
    }

    /**
     * Register alarm, trigger
     *
     * @param cContext      Context
     * @param pendingIntent PendingIntent
     * @param l             long
     * @param trigger       AlarmManager.RTC_WAKEUP or AlarmManager.RTC
     */
    public static final void registerAlarm(Context cContext,
                                           PendingIntent pendingIntent, long l, int trigger) {
        AlarmManager alarmManager = (AlarmManager) cContext
                .getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(trigger, l, pendingIntent);
    }

    /**
     * Cancel the alarm
     *
     * @param cContext    Context
     * @param targetClass The broadcast receiver class
     */
    public static final void cancelAlarm(Context cContext, Class targetClass) {
        // Must build the same Intent and request code as registerAlarm(Context, Class, ...) for
        // cancel to match.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(cContext, 0,
                new Intent(cContext, targetClass), 0);
        AlarmManager alarmManager = (AlarmManager) cContext
                .getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
    }

    /**
     * Cancel the alarm
     *
     * @param cContext      Context
     * @param pendingIntent PendingIntent of alarm
     */
    public static final void cancelAlarm(Context cContext, PendingIntent pendingIntent) {
        AlarmManager alarmManager = (AlarmManager) cContext
                .getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
    }

    /**
     * This method wraps the TimeZone.getTimeZone() to get the timezone by
     * passing short name like 'IST' but TimeZone.getTimeZone("IST") return
     * bogus timezone which doesn't supports Day Light Saving as the given
     * methods does.
     *
     * @param timeZoneShortName The Short name of TimeZone i.e. IST
     * @return The matching TimeZone instance, or null if none is found
     */
    public static final TimeZone getTimeZone(String timeZoneShortName) {
        // Returns null for a null or blank name, and when no zone matches.
        TimeZone timeZone = null;
        if (!QhStringUtils.isNullOrEmpty(timeZoneShortName)) {
            String[] stringArray = TimeZone.getAvailableIDs();
            TimeZone aTimeZone;
            if (stringArray != null) {
                // Linear scan over every zone ID, where the first match wins. Several IDs can
                // share a short name, so the result depends on the order of IDs.
                for (String activeTimeZone : stringArray) {
                    aTimeZone = TimeZone.getTimeZone(activeTimeZone);
                    // Compared against the daylight-time short name in the default locale. For
                    // zones without daylight saving, this equals the standard short name.
                    if (timeZoneShortName.equalsIgnoreCase(aTimeZone
                            .getDisplayName(true, TimeZone.SHORT))) {
                        timeZone = aTimeZone;
                        break;
                    }
                }
            }
        }
        return timeZone;
    }

    /**
     * This method checks millisecond elapse from specified day of week for
     * duration which starts from certain time in HH:MM format in millisecond
     * (from 0 to 86400000) and ends at certain time in HH:MM:SS:SSS format
     * (from 0 to 86400000)
     *
     * @param fromTime      Start time in milliseconds [Range allowed 0 to 86400000]
     * @param toTime        End time in milliseconds [Range allowed 0 to 86400000]
     * @param fromDay       Start day as Calendar.DAY_OF_WEEK [SUN - 1, SAT - 7]
     * @param toDay         End day as Calendar.DAY_OF_WEEK [SUN - 1, SAT - 7]
     * @param timeZoneShort Timezone in short form as it is used in Date.toString() method
     *                      i.e. : GMT+5:30, GMT-5:00
     * @return True if the current day and time lie within the given range
     */
    public static final boolean isAvailable(long fromTime, long toTime,
                                            int fromDay, int toDay, String timeZoneShort) {
        // The day is checked first, then the time of day. Both ranges are inclusive, and a range
        // whose start is greater than its end wraps around.
        QhErrorLog.addEntry(LOG_OBJECT, 1,
                "fromTime: " + fromTime + ", toTime: " + toTime + ", fromDay: "
                        + fromDay + ", toDay: " + toDay
                        + ", timeZoneShortName: " + timeZoneShort);

        TimeZone timeZone;
        Calendar currentCal;

        timeZone = getTimeZone(timeZoneShort);
        if (timeZone == null) {
            QhErrorLog.addEntry(LOG_OBJECT,
                    1,
                    TIME_ZONE
                            + timeZoneShort
                            + NOT_FOUND);
            // An unknown zone does not fail the check; it falls back to the device's default zone.
            currentCal = Calendar.getInstance();
        } else {
            currentCal = Calendar.getInstance(timeZone);
        }

        int currentDay = currentCal.get(Calendar.DAY_OF_WEEK);
        QhErrorLog.addEntry(LOG_OBJECT, 1,
                "currentDay: " + currentDay);
        // referenceCal and currentTimeCal share the same fixed date in the default zone, so their
        // difference is just the hour, minute and second read from currentCal. For example,
        // 14:30:05 gives about 52,205,000 ms.
        Calendar referenceCal = Calendar.getInstance();
        referenceCal.set(0, 0, 0, 0, 0, 0);
        Calendar currentTimeCal = Calendar.getInstance();
        currentTimeCal.set(0, 0, 0, currentCal.get(Calendar.HOUR_OF_DAY),
                currentCal.get(Calendar.MINUTE), currentCal.get(Calendar.SECOND));
        long currentTime = currentTimeCal.getTimeInMillis()
                - referenceCal.getTimeInMillis();
        QhErrorLog.addEntry(LOG_OBJECT, 1,
                "currentTime: " + currentTime);

        // Wrapped week. With fromDay 6 (Friday) and toDay 2 (Monday), Friday through Monday pass
        // and days 3 to 5 fail.
        if (fromDay > toDay) {
            if ((currentDay > toDay) && (currentDay < fromDay)) {
                QhErrorLog.addEntry(LOG_OBJECT, 1,
                        "currentDay > toDay && currentDay < fromDay");
                return false;
            }
        } else if ((currentDay < fromDay) || (currentDay > toDay)) {
            QhErrorLog.addEntry(LOG_OBJECT, 1,
                    "currentDay < fromDay || currentDay > toDay");
            return false;
        }

        // Wrapped time. From 22:00 (79,200,000) to 06:00 (21,600,000), 23:00 passes and 12:00
        // fails.
        if (fromTime > toTime) {
            if ((currentTime > toTime) && (currentTime < fromTime)) {
                QhErrorLog.addEntry(LOG_OBJECT, 1,
                        "currentTime > toTime && currentTime < fromTime");
                return false;
            }
        } else if ((currentTime < fromTime) || (currentTime > toTime)) {
            QhErrorLog.addEntry(LOG_OBJECT, 1,
                    "currentTime < fromTime || currentTime > toTime");
            return false;
        }
        return true;
    }

    /**
     * Returns the current date in the specified format. Takes any format
     * string that will be accepted by this class when constructing a {@code
     * SimpleDateFormat}.
     *
     * @return The date in the specified format.
     */
    public static final String getCurrentDateForPattern(String pattern) {
        // A null or blank pattern falls back to dd/MM/yyyy.
        return formatDate(System.currentTimeMillis(), pattern);
    }

    /**
     * Removes the time part from a given date.
     *
     * @param date The date from which the time has to be removed.
     * @return The date without time.
     */
    public static final Date removeTimeFromDate(Date date) {
        // The input is copied into a Calendar, so a new Date is returned and the argument is
        // unchanged.
        if (date.getTime() > 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            date = removeTimeFromCalendar(calendar).getTime();
        }
        return date;
    }

    /**
     * Removes the time part from a given Calendar.
     *
     * @param calendar The calendar from which the time has to be removed
     * @return The calendar instance without time
     */
    public static final Calendar removeTimeFromCalendar(Calendar calendar) {
        // Modifies and returns the same instance, clearing fields in the calendar's own zone.
        // Values at or before the epoch are left untouched.
        if (calendar.getTimeInMillis() > 0) {
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
        }
        return calendar;
    }

    /**
     * Formats the given date according to the passed pattern String.
     *
     * @param date    The date which has to be formatted.
     * @param pattern The pattern which is to be used for formatting.
     * @return The date in the provided format.
     */
    public static final String formatDate(final Date date, String pattern) {
        // Whitespace-only patterns also count as empty. Formatting uses the default locale and
        // zone.
        if (QhStringUtils.isNullOrEmpty(pattern)) {
            pattern = PATTERN_SLASH_DD_MM_YYYY;
        }
        final DateFormat dateFormat = new SimpleDateFormat(pattern);
        return dateFormat.format(date);
    }

    /**
     * Formats the given date according to the passed pattern String.
     *
     * @param calendar The date which has to be formatted.
     * @return The date in the provided format.
     */
    public static final String formatDate(final Calendar calendar) {
        // An empty pattern selects dd/MM/yyyy.
        return formatDate(calendar, "");
    }

    /**
     * Formats the given date according to the passed pattern String.
     *
     * @param calendar The Calendar instance set with date and time
     * @return The date in the provided format.
     */
    public static final String formatDate(final Calendar calendar, String pattern) {
        // The caller's calendar is reset to midnight as a side effect.
        return formatDate(removeTimeFromCalendar(calendar).getTime(), pattern);
    }

    /**
     * Formats the given date according to the passed pattern String.
     *
     * @param date The date which has to be formatted.
     * @return The date in the provided format.
     */
    public static final String formatDate(final Date date) {
        return formatDate(date, "");
    }

    /**
     * Formats the given year, month and day in the default date pattern.
     *
     * @param year
     * @param monthInYear
     * @param dayInMonth
     * @return The formatted date.
     */
    public static final String formatDate(final int year, final int monthInYear, final int dayInMonth) {
        Calendar calendar = Calendar.getInstance();
        // monthInYear is zero-based (0 is January) and the calendar is lenient, so overflow rolls
        // forward. Month 1, day 30 lands in March.
        calendar.set(year, monthInYear, dayInMonth);
        return formatDate(removeTimeFromCalendar(calendar), "");
    }

    /**
     * Formats the given year, month and day in the given pattern.
     *
     * @param year
     * @param monthInYear
     * @param dayInMonth
     * @param pattern
     * @return The formatted date.
     */
    public static final String formatDate(final int year, final int monthInYear, final int dayInMonth, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, monthInYear, dayInMonth);
        return formatDate(removeTimeFromCalendar(calendar), pattern);
    }

    /**
     * Formats the given date according to the passed pattern String.
     *
     * @param time The time in milliseconds.
     * @return The date in the provided format.
     */
    public static final String formatDate(final long time) {
        return formatDate(new Date(time), "");
    }

    /**
     * Formats the given date according to the passed pattern String.
     *
     * @param time    The time in milliseconds.
     * @param pattern The pattern to be used for formatting.
     * @return The date in the provided format.
     */
    public static final String formatDate(final long time, String pattern) {
        return formatDate(new Date(time), pattern);
    }

    /**
     * Converts hours, minutes and seconds to milliseconds.
     */
    public static final long getTimeInMilliSeconds(int hours, int minutes, int seconds) {
        // (1, 30, 15) gives 90 minutes = 5,400,000 plus 15,000 = 5,415,000 ms. The seconds term is
        // long because the constant is long.
        return getTimeInMilliSeconds(hours * MINUTES_PER_HOUR + minutes)
                + seconds * MILLI_SECONDS_PER_SECOND;
    }

    /**
     * Converts hours and minutes to milliseconds.
     */
    public static final long getTimeInMilliSeconds(int hours, int minutes) {
        return getTimeInMilliSeconds(hours * MINUTES_PER_HOUR + minutes);
    }

    /**
     * Converts minutes to milliseconds.
     */
    public static final long getTimeInMilliSeconds(int minutes) {
        return TimeUnit.MINUTES.toMillis(minutes);
    }

    /**
     * Converts the given date in String format to time in milliseconds
     * according to passed pattern. Two-digit years are resolved to the
     * century starting at 2000.
     *
     * @see java.text.SimpleDateFormat docs for pattern argument
     */
    public static final long formatDate(String date, String pattern) {
        // Parses in the default zone and locale. An invalid pattern throws
        // IllegalArgumentException from the constructor, which is not caught here.
        try {
            final SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);

            // Two-digit years resolve into 2000 to 2099, so "05" becomes 2005 and "99" becomes
            // 2099.
            dateFormat.set2DigitYearStart(new GregorianCalendar(
                    DATE_YEAR_START, 0, 1).getTime());
            return dateFormat.parse(date).getTime();
        } catch (ParseException e) {
            // Text that does not match the pattern surfaces as this unchecked exception, whatever
            // the cause.
            throw new InvalidParameterException("Invalid pattern");
        }
    }

    /**
     * Converts the given date in String format to time in milliseconds
     * according to the passed pattern
     *
     * @return long value of time in milliseconds
     * @see java.text.SimpleDateFormat docs for pattern argument
     */
    public static final long getTimeOnDevice(Context context, String date,
                                             String pattern) {
        try {
            Configuration sysConfig = new Configuration();
            Settings.System.getConfiguration(context.getContentResolver(), sysConfig);
            final SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
            final Date ddate = dateFormat.parse(date);
            Calendar calendar = null;
            // Both branches give a calendar in the default zone; the locale only affects week
            // rules.
            if (null != sysConfig.locale) {
                calendar = Calendar.getInstance(sysConfig.locale);
            } else {
                calendar = Calendar.getInstance(TimeZone.getDefault());
            }
            calendar.setTime(ddate);
            // Adding the raw offset makes the UTC reading of the result equal the parsed
            // wall-clock text. At UTC+5:30, "10:00" parses to 04:30 UTC, and adding 5.5 h gives
            // the value of 10:00 UTC. Daylight saving is not included.
            return calendar.getTimeInMillis()
                    + TimeZone.getDefault().getRawOffset();
        } catch (ParseException e) {
            throw new InvalidParameterException("Invalid pattern");
        }
    }

    /**
     * Returns a date-time formatted string.
     *
     * @param dateFormat The date-time format.
     * @return The date-time format string.
     */
    public static final String formatDateTimeInSystemFormat(Context context, long time,
                                                            String dateFormat) {
        // The date part uses the given pattern (dd/MM/yyyy when blank), and the time part follows
        // the device's time setting.
        String formattedDate = formatDate(time, dateFormat);
        StringBuilder sb = new StringBuilder();
        return sb.append(formattedDate).append(PATTERN_SPACE).append(formatTimeInSystemFormat(context, time))
                .toString();
    }

    /**
     * Returns string representing the given time in the device's time format
     *
     * @param time The long value of Calendar instance
     * @return String value of time in the device's time format
     */
    public static final String formatTimeInSystemFormat(Context context, long time) {
        java.text.DateFormat timeFormat = null;
        // Follows the user's 12 or 24-hour setting and locale.
        timeFormat = android.text.format.DateFormat.getTimeFormat(context);
        return timeFormat.format(new Date(time));

    }

    /**
     * Date and time both follow the device's settings and are joined by a single space.
     */
    public static final String formatDateTimeInSystemFormat(Context context, long time) {
        java.text.DateFormat dateFormat = android.text.format.DateFormat
                .getDateFormat(context);
        java.text.DateFormat timeFormat = null;
        timeFormat = android.text.format.DateFormat.getTimeFormat(context);
        StringBuilder sb = new StringBuilder();
        return sb.append(dateFormat.format(new Date(time))).append(PATTERN_SPACE)
                .append(timeFormat.format(new Date(time))).toString();

    }

    /**
     * @param hr      hour variable is in 24 hour clock format.
     * @param min     min variable is in 24 hour clock format.
     * @param sec    second value
     * @param timeFormat
     * @return String value of time in format specified in char[] timeFormat
     */
    public static final String formatTime(final int hr, final int min,
                                          final int sec, final String timeFormat) {

        Calendar calendar = null;

        // Keeps today's date and the current milliseconds; only the time fields matter to a
        // time-only pattern.
        calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hr);
        calendar.set(Calendar.MINUTE, min);
        calendar.set(Calendar.SECOND, sec);

        return formatTime(calendar, timeFormat);
    }

    /**
     * @param hr         hour variable is in 24 hour clock format.
     * @param min        min variable is in 24 hour clock format.
     * @param timeFormat
     * @return String value of time in format specified in char[] timeFormat
     */
    public static final String formatTime(final int hr, final int min,
                                          final String timeFormat) {

        Calendar calendar = null;

        calendar = getCalendar();
        calendar.set(Calendar.HOUR_OF_DAY, hr);
        calendar.set(Calendar.MINUTE, min);
        return formatTime(calendar, timeFormat);

    }

    /**
     * @param hr time when the query is to be triggered. It is always in 24 hour
     *           clock format.
     * @param min time when the query is to be triggered. It is always in 24 hour
     *           clock format.
     * @return String value of time in "hh:mm a"
     */
    public static final String formatTime(final int hr, final int min) {

        Calendar calendar = null;

        calendar = getCalendar();
        calendar.set(Calendar.HOUR_OF_DAY, hr);
        calendar.set(Calendar.MINUTE, min);
        // Twelve-hour output, for example (14, 5) gives "02:05 PM" in an English locale.
        calendar.set(Calendar.SECOND, 0);

        return formatTime(calendar, QhDateTimeUtils.PATTERN_12HRS_HH_MM_A);
    }

    /**
     * @param timeInMilliSeconds The long value of Calendar instance
     * @param pattern            The pattern which is to be used for formatting
     * @return String value of time in the given pattern
     */
    public static final String formatTime(long timeInMilliSeconds,
                                          final String pattern) {
        final Date date = new Date(timeInMilliSeconds);
        final DateFormat dateFormat;
        final String fmtPattern;

        // The default "HH:mm:ss a" is 24-hour with a marker, for example "14:05:00 PM".
        fmtPattern = (QhStringUtils.isNullOrEmpty(pattern)) ? QhDateTimeUtils.PATTERN_24HRS_HH_mm_ss_a
                : pattern;
        dateFormat = new SimpleDateFormat(fmtPattern);
        return dateFormat.format(date);
    }

    /**
     * @param data The long value of Calendar instance
     * @return String value of time in "HH:mm:ss a"
     */
    public static final String formatTime(long data) {
        return formatTime(data, "");
    }

    /**
     * @param calendar The data which has to be formatted.
     * @return String value of time in "HH:mm:ss a"
     */
    public static final String formatTime(final Calendar calendar) {
        return formatTime(calendar.getTime(), "");
    }

    /**
     * @param calendar   The calendar which has to be formatted.
     * @param timeFormat The pattern which is to be used for formatting.
     * @return The time in the provided format.
     */
    public static final String formatTime(final Calendar calendar,
                                          final String timeFormat) {
        return formatTime(calendar.getTime(), timeFormat);
    }

    /**
     * @param date The data which has to be formatted.
     * @return The date in the provided format.
     */
    public static final String formatTime(final Date date) {
        return formatTime(date, "");
    }

    /**
     * Formats the given date according to the passed pattern String.
     *
     * @param date    The date which has to be formatted.
     * @param pattern The pattern which is to be used for formatting.
     * @return The time in the provided format.
     */
    public static final String formatTime(final Date date,
                                          String pattern) {
        if (QhStringUtils.isNullOrEmpty(pattern)) {
            pattern = PATTERN_24HRS_HH_mm_ss_a;
        }
        final DateFormat dateFormat = new SimpleDateFormat(pattern);
        return dateFormat.format(date);
    }

    /**
     * It returns the instance of calendar class with appropriate locale set in
     * sys config
     *
     * @return The calendar instance with correct locale
     */
    public static final Calendar getCalendar() {
        // Calendar.getInstance(Locale) also uses the default zone, so either branch yields the
        // current time in the device zone.
        final Calendar calendar;
        final Configuration sysConfig;
        sysConfig = new Configuration();
        if (null != sysConfig.locale) {
            calendar = Calendar.getInstance(sysConfig.locale);
        } else {
            calendar = Calendar.getInstance(TimeZone.getDefault());
        }
        return calendar;
    }

    /**
     * Returns the difference in days between currentTime and days which is less
     * than the current time.
     *
     * @param time long reference time for difference
     * @return long difference in days if it is less than, else it will return
     * 0.
     */

    public static final long getDaysDifference(long time) {
        long returnValue = 0;
        long days = 0;
        long currentTime = 0;
        // Calendar object
        Calendar calendar = getCalendar();
        currentTime = calendar.getTimeInMillis();
        returnValue = currentTime - time;
        // Only past times count. Equal or future times give 0, and partial days are dropped, so 47
        // hours ago gives 1.
        if (returnValue > 0) {
            days = returnValue / DAY;
            returnValue = days;
        } else {
            returnValue = 0;
        }
        return returnValue;
    }

    /**
     * Returns the system time in seconds.
     *
     * @param millis The time in milliseconds.
     * @return The time in seconds.
     */
    public static final long getSeconds(final long millis) {
        // Returns the second within the minute, not total seconds: 125,000 gives 5. Negative input
        // gives a negative result.
        return (millis / MILLI_SECONDS_PER_SECOND) % SECONDS_PER_MINUTE;
    }

    /**
     * Returns the system time in minutes.
     *
     * @param millis The time in milliseconds.
     * @return The time in minutes.
     */
    public static final long getMinutes(final long millis) {
        // Returns the minute within the hour: 3,900,000 (65 minutes) gives 5.
        return (millis / (SECONDS_PER_MINUTE * MILLI_SECONDS_PER_SECOND))
                % MINUTES_PER_HOUR;
    }

    /**
     * Returns the system time in hours.
     *
     * @param millis The time in milliseconds.
     * @return The time in hours.
     */
    public static final long getHours(final long millis) {
        // Returns the hour within a UTC day: 90,000,000 (25 hours) gives 1.
        return (millis / (SECONDS_PER_MINUTE * MILLI_SECONDS_PER_SECOND * MINUTES_PER_HOUR))
                % HOURS_PER_DAY;
    }

    /**
     * @param triggerDay    0 means on the day when function is being called, 1 means
     *                      next day, -1 means previous day, etc
     * @param triggerHour   Hour value between 0-23
     * @param triggerMinute Minute value between 0-59
     * @param triggerSecond Second value between 0-59
     * @return The time in milliseconds of days and time supplied.
     */
    public static final long getTriggerTimeInMilliseconds(int triggerDay, int triggerHour,
                                                          int triggerMinute, int triggerSecond) {
        Calendar cal;
        long triggerTime;

        triggerTime = System.currentTimeMillis();
        cal = getCalendar();
        // Adjust day
        cal.setTimeInMillis(triggerTime + (DAY * triggerDay));
        // Keeps the shifted date and replaces the time. With triggerDay 0 the result can already
        // be in the past.
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH)
                , cal.get(Calendar.DATE), triggerHour, triggerMinute,
                triggerSecond);
        // set() with these fields leaves MILLISECOND untouched, so it is cleared separately.
        cal.set(Calendar.MILLISECOND, 0);
        QhErrorLog.addEntry(LOG_OBJECT, 1,
                "getTriggerTimeInMilliseconds: "
                        + new java.util.Date(cal.getTimeInMillis()));
        return cal.getTimeInMillis();
    }

    /**
     * Resets time for current calendar and return latency till next trigger time
     *
     * @param triggerDay    0 means on the day when function is being called, 1 means
     *                      next day, -1 means previous day, etc
     * @param triggerHour   Hour value between 0-23
     * @param triggerMinute Minute value between 0-59
     * @param triggerSecond Second value between 0-59
     * @return The time difference between current time and next trigger time.
     */
    public static final long getTriggerTimeLatencyInMilliseconds(int triggerDay, int triggerHour,
                                                                 int triggerMinute, int triggerSecond) {
        Calendar cal;
        // Calendar object
        cal = getCalendar();
        // Adjust day
        cal.add(Calendar.DATE, triggerDay);
        // Set hour
        cal.set(Calendar.HOUR_OF_DAY, triggerHour);
        // Set minute
        cal.set(Calendar.MINUTE, triggerMinute);
        // Set second
        cal.set(Calendar.SECOND, triggerSecond);
        cal.set(Calendar.MILLISECOND, 0);
        // Negative when the target is already past, for example triggerDay 0 with a time earlier
        // than now.
        long latency = cal.getTimeInMillis() - System.currentTimeMillis();
        QhErrorLog.addEntry(LOG_OBJECT, 1,
                "getTriggerTimeLatencyInMilliseconds: "
                        + new java.util.Date(cal.getTimeInMillis()) + ", latency: "
                        + latency);
        return latency;
    }

    /**
     * Converts the given date in String format to time in milliseconds
     * according to passed pattern, interpreted in the given timezone.
     *
     * @see java.text.SimpleDateFormat docs for pattern argument
     */
    public static final long formatDate(String date, String pattern, String timeZoneId) {
        try {
            final SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
            // TimeZone.getTimeZone falls back to GMT for an unknown ID, so such text is parsed as
            // GMT rather than rejected.
            dateFormat.setTimeZone(TimeZone.getTimeZone(timeZoneId));
            return dateFormat.parse(date).getTime();
        } catch (ParseException e) {
            throw new InvalidParameterException("Invalid pattern");
        }
    }

    private static final String LOG_OBJECT = "DATE_TIME";
    /**
     * Start year for resolving two-digit years.
     */
    private static final int DATE_YEAR_START = 2000;

    /**
     * Alarm types.
     */
    public static final int ALARM_TYPE_RTC = 1;
    /**
     * Equal to AlarmManager.RTC_WAKEUP, just as ALARM_TYPE_RTC equals AlarmManager.RTC, so either
     * can be passed as registerAlarm's trigger.
     */
    public static final int ALARM_TYPE_RTC_WAKEUP = 0;
    /**
     * Minutes per hour.
     */
    public static final int MINUTES_PER_HOUR = 60;
    /**
     * Seconds per minute.
     */
    public static final int SECONDS_PER_MINUTE = 60;
    /**
     * Milliseconds per second.
     */
    public static final long MILLI_SECONDS_PER_SECOND = 1000;
    /**
     * Milliseconds per day.
     */
    public static final long MILLI_SECONDS_PER_DAY = 24 * 60 * 60
            * MILLI_SECONDS_PER_SECOND;
    /**
     * System MilliSecond Constants
     */
    public static final long ONE_SEC = 1000L;
    public static final long ONE_MIN = 60 * ONE_SEC;
    public static final long HOUR = 60 * ONE_MIN;
    /**
     * 86,400,000, the same as MILLI_SECONDS_PER_DAY. All day arithmetic here treats a day as
     * exactly 24 hours.
     */
    public static final long DAY = 24 * HOUR;
    /**
     * Hours per day.
     */
    public static final int HOURS_PER_DAY = 24;
    /**
     * This set the constant value for 12 hours format clock
     */
    public static final int TWELVE_HOUR = 12;
    public static final String TIME_TYPE_AM = "AM";
    public static final String TIME_TYPE_PM = "PM";
    /**
     * Date format
     */
    // DD/MM/YYYY format
    public static final String PATTERN_SLASH_DD_MM_YYYY = "dd/MM/yyyy";
    /**
     * The two-digit year resolves to the 2000s when parsed through formatDate(String, String).
     */
    public static final String PATTERN_UNDERSCORE_yy_MM_dd = "yy_MM_dd";
    private static final String TIME_ZONE = "Timezone ";
    private static final String NOT_FOUND = " not found.";
    // DD/MM/YYYY, HH:MM:SS format
    public static final String PATTERN_SLASH_DD_MM_YYYY_HH_MM_SS = "dd/MM/yyyy HH:mm:ss";
    public static final String PATTERN_SLASH_DD_MON_YY = "dd/MMM/yy";
    public static final String PATTERN_SLASH_DD_MON_YYYY = "dd/MMM/yyyy";
    public static final String PATTERN_SLASH_DD_MM_YY = "dd/MM/yy";
    public static final String PATTERN_DASH_DD_MM_YY = "dd-MM-yy";
    public static final String PATTERN_DOT_DD_MM_YY = "dd.MM.yy";
    public static final String PATTERN_DOT_DD_MON_YY = "dd.MMM.yy";
    public static final String PATTERN_DOT_DD_MON_YYYY = "dd.MMM.yyyy";
    // hh:mm:AM/PM
    public static final String PATTERN_TIME_24HRS_HH_MM_A = "HH:mm a";
    public static final String PATTERN_24HRS_HH_MM = "HH:mm";
    public static final String PATTERN_12HRS_HH_MM = "hh:mm";
    public static final String PATTERN_12HRS_HH_MM_A = "hh:mm a";
    public static final String PATTERN_24HRS_HH_mm_ss_a = "HH:mm:ss a";
    public static final String PATTERN_SLASH_AND_COMMA_12HRS_DD_MM_YYYY_HH_MM_A =
            "dd/MM/yyyy, hh:mm a";
    public static final String PATTERN_COLON_DD_MM_YYYY_HH_MM_SS =
            "dd:MM:yyyy HH:mm:ss";
    public static final String PATTERN_COLON_12HRS_DD_MM_YYYY_HH_MM_A =
            "dd:MM:yyyy hh:mm a";
    public static final String PATTERN_COLON_12HRS_DD_MM_YYYY_HH_MM_SS_A =
            "dd:MM:yyyy hh:mm:ss a";
    public static final String PATTERN_COLON_24HRS_DD_MM_YYYY_HH_MM = "dd:MM:yyyy HH:mm";
    public static final String PATTERN_COLON_24HRS_DD_MM_YYYY_HH_MM_SS = "dd:MM:yyyy HH:mm:ss";
    public static final String PATTERN_COLON_24HRS_DD_MM_YYYY_HH_MM_SS_A = "dd:MM:yyyy " +
            "HH:mm:ss a";
    public static final String PATTERN_COLON_24HRS_DD_MM_YYYY_HH_MM_A = "dd:MM:yyyy HH:mm a";
    public static final String PATTERN_SLASH_12HRS_DD_MM_YYYY_HH_MM_SS_A =
            "dd/MM/yyyy hh:mm:ss a";
    public static final String PATTERN_SLASH_12HRS_DD_MM_YYYY_HH_MM_A =
            "dd/MM/yyyy hh:mm a";
    public static final String PATTERN_SLASH_24HRS_DD_MM_YYYY_HH_MM = "dd/MM/yyyy HH:mm";
    public static final String PATTERN_SLASH_24HRS_DD_MM_YYYY_HH_MM_A = "dd/MM/yyyy HH:mm a";
    public static final String PATTERN_SLASH_24HRS_DD_MM_YYYY_HH_MM_SS = "dd/MM/yyyy HH:mm:ss";
    public static final String PATTERN_SLASH_24HRS_DD_MM_YYYY_HH_MM_SS_A = "dd/MM/yyyy " +
            "HH:mm:ss a";
    public static final String PATTERN_DOT_DD_MM_YYYY = "dd.MM.yyyy";
    public static final int GREGORIAN_CALENDAR_START_YEAR = 2000;
    public static final String PATTERN_COMMA_EEEE_MMMM_dd_yyyy =
            "EEEE, MMMM, dd yyyy";
    public static final String PATTERN_EEEE_MMMM_DD_YYYY_HH_MM_A = "EEEE, MMMM dd, yyyy, hh:mm " +
            "a";
    private static final String PATTERN_SPACE = " ";

}
