/*
 * Wraps a millisecond timestamp as a Date that also carries how it is to be displayed: an optional
 * date layout and an optional time layout. Which of the two are set decides the cell type reported
 * by getType and the answers of the has* queries, and the type-based constructor fills in fixed
 * defaults.
 */
package com.adventnet.zoho.websheet.model.ext;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.util.DateUtil;

import java.util.Date;

public class ZSDate extends Date {

    /**
     * Spreadsheet serial number; computed once by DateUtil on first request and reused afterwards.
     */
    private Number serialNumber;
    private DateFormat2 dateFormat;
    private TimeFormat timeFormat;

    public ZSDate(long date, DateFormat2 dateFormat, TimeFormat timeFormat) {
        super(date);
        this.dateFormat = dateFormat;
        this.timeFormat = timeFormat;
    }

    /**
     * Fills default formats from the cell type; any type other than DATETIME, DATE or TIME leaves
     * both null, which getType then reports as DATETIME.
     */
    public ZSDate(long date, Cell.Type type) {
        super(date);
        this.initFormats(type);
    }
    private void initFormats(Cell.Type type) {
        switch (type) {
            case DATETIME:
                // Day-month-year order with '/' separators and a four-digit year; the leading
                // numbers are the year, month, day and time digit counts.
                dateFormat = new DateFormat2(3, 2, 2, 2, DateUtil.DateFormatType.DMY, "/", "/", true);
                // Hours, minutes and seconds at two digits each, round-up and seconds on, 24-hour
                // clock.
                timeFormat = new TimeFormat(2, 2, 2, true, true, TimeType.TWENTY_FOUR_HR);
                break;
            case DATE:
                dateFormat = new DateFormat2(3, 2, 2, 2, DateUtil.DateFormatType.DMY, "/", "/", true);
                break;
            case TIME:
                timeFormat = new TimeFormat(2, 2, 2, true, true, TimeType.TWENTY_FOUR_HR);
                break;
        }
    }

    public DateFormat2 getDateFormat() {
        return dateFormat;
    }

    public Number getSerialNumber() {
        if (serialNumber == null) {
            serialNumber = DateUtil.toSerialNumber(new Date(this.getTime()));
        }
        return serialNumber;
    }
    public TimeFormat getTimeFormat() {
        return timeFormat;
    }

    /**
     * Without a time format the clock is taken to be 24-hour.
     */
    public TimeType getTimeType() {
        if (timeFormat == null) {
            return TimeType.TWENTY_FOUR_HR;
        }
        return timeFormat.timeType;
    }

    /**
     * Both formats give DATETIME, only a date format gives DATE and only a time format gives TIME;
     * with neither it also falls back to DATETIME.
     */
    public Cell.Type getType() {
        if (dateFormat != null) {
            if (timeFormat != null) {
                return Cell.Type.DATETIME;
            } else {
                return Cell.Type.DATE;
            }
        }
        if (timeFormat != null) {
            return Cell.Type.TIME;
        }
        return Cell.Type.DATETIME;
    }

    /**
     * Each has* query is true when its format is absent and otherwise tests for a digit count
     * above 0; hasTime reads timeDigits from the date format, not from the time format.
     */
    public boolean hasMonth() {
        return dateFormat == null || (dateFormat.monthDigits > 0);
    }

    public boolean hasSeconds() {
        return timeFormat == null || (timeFormat.secondDigits > 0);
    }

    public boolean hasTime() {
        return dateFormat == null || (dateFormat.timeDigits > 0);
    }

    /**
     * Immutable date layout; digit counts and separators are stored as given, without checks.
     */
    public static class DateFormat2 {

        private final int yearDigits;
        private final int monthDigits;
        private final int dayDigits;
        private final int timeDigits;
        private final DateUtil.DateFormatType formatType;
        private final String firstSeparator;
        private final String secondSeparator;
        private final boolean fourDigitYear;

        public DateFormat2(int yearDigits, int monthDigits, int dayDigits, int timeDigits, DateUtil.DateFormatType format, String firstSeparator, String secondSeparator, boolean fourDigitYear) {
            this.yearDigits = yearDigits;
            this.monthDigits = monthDigits;
            this.dayDigits = dayDigits;
            this.timeDigits = timeDigits;
            this.formatType = format;
            this.firstSeparator = firstSeparator;
            this.secondSeparator = secondSeparator;
            this.fourDigitYear = fourDigitYear;
        }

        public DateUtil.DateFormatType getFormatType() {
            return formatType;
        }

        public int getMonthDigits() {
            return monthDigits;
        }

        public String getFirstSeparator() {
            return firstSeparator;
        }

        public String getSecondSeparator() {
            return secondSeparator;
        }

        public int getDayDigits() {
            return dayDigits;
        }

        public int getYearDigits() {
            return yearDigits;
        }

        public int getTimeDigits() {
            return timeDigits;
        }

        public boolean isFourDigitYear() {
            return fourDigitYear;
        }
    }

    /**
     * Immutable time layout: digit count per field, rounding and seconds flags, and the clock
     * kind.
     */
    public static class TimeFormat {

        private final int hourDigits;
        private final int minuteDigits;
        private final int secondDigits;
        private final boolean roundUp;
        private final boolean showSeconds;
        private final TimeType timeType;

        public TimeFormat(int hourDigits, int minuteDigits, int secondDigits, boolean roundUp, boolean showSeconds, TimeType timeType) {
            this.hourDigits = hourDigits;
            this.minuteDigits = minuteDigits;
            this.secondDigits = secondDigits;
            this.roundUp = roundUp;
            this.showSeconds = showSeconds;
            this.timeType = timeType;
        }

        public int getHourDigits() {
            return hourDigits;
        }

        public int getMinuteDigits() {
            return minuteDigits;
        }

        public int getSecondDigits() {
            return secondDigits;
        }

        public TimeType getTimeType() {
            return timeType;
        }

        public boolean isRoundUp() {
            return roundUp;
        }

        public boolean isShowSeconds() {
            return showSeconds;
        }
    }

    /**
     * Clock kinds a TimeFormat can carry; getTimeType falls back to TWENTY_FOUR_HR.
     */
    public enum TimeType {
        TWENTY_FOUR_HR, TWELVE_HR, DURATION
    }

}
