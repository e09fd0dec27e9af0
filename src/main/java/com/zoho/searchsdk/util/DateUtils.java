package com.zoho.searchsdk.util;

import android.content.Context;

import com.zoho.searchsdk.config.DisplayTimeConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates and times as the search screens show them. Filter dates (the date pickers, the saved
 * filters and today) are day-month-year text, "dd-MMM-yyyy"; the filters send them to the server
 * with a time of day. Dates of Projects come as "MM-dd-yyyy".
 */
public final class DateUtils {

    static final String FILTER_FORMAT = "dd-MMM-yyyy";
    static final String PROJECTS_FORMAT = "MM-dd-yyyy";
    private static final DateUtils INSTANCE = new DateUtils();
    private static boolean hours24;

    private DateUtils() {
    }

    public static DateUtils getInstance() {
        return INSTANCE;
    }

    public void initDateUtil(Context context, DisplayTimeConfig displayTimeConfig) {
        hours24 = displayTimeConfig == DisplayTimeConfig.HOURS_24
                || (displayTimeConfig == null && context != null && android.text.format.DateFormat.is24HourFormat(context));
    }

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date(millis));
    }

    private static String timePattern() {
        return hours24 ? "HH:mm" : "hh:mm a";
    }

    /** The time for today's items, "Yesterday", the day and month this year, else the full date. */
    public static String getFormattedDate(long millis) {
        long startOfDay = getMilliSecsAtStartOfDay();
        if (millis >= startOfDay) {
            return format(timePattern(), millis);
        }
        if (millis >= startOfDay - 24L * 60 * 60 * 1000) {
            return "Yesterday";
        }
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        if (then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) {
            return format("MMM dd", millis);
        }
        return format("MMM dd, yyyy", millis);
    }

    public static String getFormattedTime(long millis) {
        return format(timePattern(), millis);
    }

    public static String getFullDate(long millis) {
        return format("EEE, MMM dd, yyyy", millis);
    }

    public static String getFullDateWithTimings(long millis) {
        return format("EEE, MMM dd, yyyy " + timePattern(), millis);
    }

    public static String getDateMMMDDYYYYFormat(long millis) {
        return format("MMM dd, yyyy " + timePattern(), millis);
    }

    public static String getDateMmmDDYYYYFormat(long millis) {
        return format("MMM dd, yyyy", millis);
    }

    /** A date of a saved filter ("dd-MMM-yyyy HH:mm:ss", or "yyyy-MM-dd ...") as a filter date. */
    public static String getDdMmmYyyyFormat(String filterDate) {
        for (String pattern : new String[]{FILTER_FORMAT, "yyyy-MM-dd"}) {
            try {
                Date date = new SimpleDateFormat(pattern, Locale.ENGLISH).parse(filterDate);
                return new SimpleDateFormat(FILTER_FORMAT, Locale.ENGLISH).format(date);
            } catch (ParseException | NullPointerException e) {
                // the next pattern
            }
        }
        return filterDate;
    }

    /** A Projects date ("MM-dd-yyyy") as "dd MMM yyyy". */
    public static String getDdMmmYyyyFormatForProjects(String projectsDate) {
        return reformat(projectsDate, "dd MMM yyyy");
    }

    /** A Projects date ("MM-dd-yyyy") as "dd-MM-yyyy". */
    public static String getDdMmYyyyFormatForProjects(String projectsDate) {
        return reformat(projectsDate, "dd-MM-yyyy");
    }

    private static String reformat(String projectsDate, String pattern) {
        if (projectsDate == null) {
            return null;
        }
        try {
            Date date = new SimpleDateFormat(PROJECTS_FORMAT, Locale.ENGLISH).parse(projectsDate);
            return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
        } catch (ParseException e) {
            return projectsDate;
        }
    }

    public static long getMilliSecForProjects(String projectsDate) {
        return parse(projectsDate, PROJECTS_FORMAT);
    }

    /** A filter date picked in a date picker (month from 0). */
    public static String getFilterFormatDate(int dayOfMonth, int month, int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, dayOfMonth);
        return format(FILTER_FORMAT, calendar.getTimeInMillis());
    }

    /** The start of a filter date's day. */
    public static long getMilliSec(String filterDate) {
        return parse(filterDate, FILTER_FORMAT);
    }

    private static long parse(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(text).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    public static String getToday() {
        return format(FILTER_FORMAT, System.currentTimeMillis());
    }

    public static long getMilliSecsAtStartOfDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** "morning", "afternoon" or "evening", by the hour now. */
    public static String getTimeOfDay() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hour < 12) {
            return "morning";
        }
        return hour < 17 ? "afternoon" : "evening";
    }
}
