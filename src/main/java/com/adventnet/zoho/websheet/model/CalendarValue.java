/*
 * Holds the calendar enums as nested public types: day and month abbreviations, period
 * granularities and the four quarters.
 */
package com.adventnet.zoho.websheet.model;

public class CalendarValue {

    public enum Day {
        /**
         * Sunday is declared first, so ordinal() runs from 0 for Sun to 6 for Sat.
         */
        Sun, Mon, Tue, Wed, Thu, Fri, Sat
    }

    public enum Month {
        Jan, Feb, Mar, Apr, May, Jun, Jul, Aug, Sep, Oct, Nov, Dec
    }

    public enum PeriodType {
        NONE, YEAR, QUARTER, MONTH, WEEK, DAY, DAY_OF_WEEK, HOUR, MINUTE, SECOND, QUARTERBYYEAR, MONTHBYYEAR
    }

    public enum QuarterType {
        Q1, Q2, Q3, Q4
    }
}
