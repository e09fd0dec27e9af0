/*
 * Holds as constants the part names of an iCalendar recurrence rule, such as FREQ, BYDAY and
 * BYSETPOS, plus the weekday codes and frequency words those parts take.
 */
package com.zoho.searchsdk.util

class RRule {
    companion object {
        // Time
        val bySec = "BYSECOND"
        val byMin = "BYMINUTE"
        val byHour = "BYHOUR"

        // Day
        val byDay = "BYDAY"
        val byDayMon = "MO"
        val byDayTue = "TU"
        val byDayWed = "WE"
        val byDayThu = "TH"
        val byDayFri = "FR"
        val byDaySat = "SA"
        val byDaySun = "SU"

        // Date
        val byMonthDay = "BYMONTHDAY"
        val byYearDay = "BYYEARDAY"

        // Week
        val byWeekNo = "BYWEEKNO"

        // Month
        val byMonth = "BYMONTH"

        // Sets
        val bySetPos = "BYSETPOS"

        val freq = "FREQ"
        val interval = "INTERVAL"
        val count = "COUNT"
        val until = "UNTIL"

        // Frequency
        val secondly = RecurFrequency.secondly.rawValue
        val minutely = RecurFrequency.minutely.rawValue
        val hourly = RecurFrequency.hourly.rawValue
        val daily = RecurFrequency.daily.rawValue
        val weekly = RecurFrequency.weekly.rawValue
        val monthly = RecurFrequency.monthly.rawValue
        val yearly = RecurFrequency.yearly.rawValue

    }

}
