package com.welnevia.app.veterinary.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date conversions for the exam date and VIP expiry.
 */
public class DateFormatUtils {
    private static final String DATE_PATTERN = "yyyy-MM-dd";
    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm";

    public static long str2Long(String dateStr, boolean showTime) {
        try {
            return new SimpleDateFormat(showTime ? DATE_TIME_PATTERN : DATE_PATTERN, Locale.CHINA).parse(dateStr).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static String long2Str(long timestamp, boolean showTime) {
        return new SimpleDateFormat(showTime ? DATE_TIME_PATTERN : DATE_PATTERN, Locale.CHINA).format(new Date(timestamp));
    }

    /**
     * Whole days from the start date to the end date, times of day ignored.
     */
    public static int getGapCount(Date startDate, Date endDate) {
        return (int) ((dayStart(endDate) - dayStart(startDate)) / (24 * 60 * 60 * 1000L));
    }

    private static long dayStart(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * The date part of a stored date-time text such as "2027-01-31 12:00:00".
     */
    public static String getFormatDate(String dateTime) {
        if (dateTime == null || dateTime.length() < 10) {
            return dateTime;
        }
        return dateTime.substring(0, 10);
    }
}
