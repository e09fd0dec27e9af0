/*
 * Turns an iCalendar-style recurrence rule string into a frequency, an interval, an end condition
 * and optional BY-part lists, and builds a localized one-line summary from those fields. The
 * secondary constructor splits the rule into name/value pairs and fills the mutable properties.
 * getDescription then reads them, picks one phrase for the frequency through the private label
 * helpers, and adds the end clause. Most helpers resolve only the first entry of a BY list against
 * lookup tables and StringsUtil strings. UNTIL dates are both parsed and printed in UTC, so a
 * parsed rule describes the same calendar day it names.
 */
package com.zoho.searchsdk.util

import com.zoho.searchsdk.R
import java.util.Date
import java.util.TimeZone
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset

class RecurrenceDateUtill(freq: RecurFrequency) {
    var frequency: RecurFrequency = RecurFrequency.daily
    var interval: Int = 1
    /**
     * The getter reads end, so this is true exactly when end is an End.count.
     */
    var hasCountLimit: Boolean = false
        get() {
            return end is End.count
        }
    var end: End = End.never
    var bySecondList : List<Int>? = null
    var byMinuteList : List<Int>? = null
    var byHourList : List<Int>? = null
    var byDayList : List<Day>? = null
    var byMonthDayList : List<Int>? = null
    var byYearDayList : List<Int>? = null
    var byWeekNumberList : List<Int>? = null
    var byMonthList : List<Int>? = null
    var bySetPositionList : List<Int>? = null
    var byWeekDayList : List<Int>? = null

    //Parsing
    private fun getFrequency(value : String) : RecurFrequency{
        // Any value not listed here, including lowercase names, falls back to daily instead of
        // failing.
        return when(value) {
            "DAILY" -> RecurFrequency.daily
            "WEEKLY" -> RecurFrequency.weekly
            "MONTHLY" -> RecurFrequency.monthly
            "YEARLY" -> RecurFrequency.yearly
            "SECONDLY" -> RecurFrequency.secondly
            "MINUTELY" -> RecurFrequency.minutely
            "HOURLY" -> RecurFrequency.hourly
            else -> RecurFrequency.daily
        }
    }
    /**
     * Each comma-separated token becomes one Day. The same token is passed as the number string
     * and to WeekDay.getEnum, so a token that is not numeric leaves Day.number null.
     */
    private fun getDayList(from : String) : List<Day>{
        val dayArray = from.split(",")
        val days  = ArrayList<Day>()
        for (day in dayArray) {
            days.add(Day(day, WeekDay.getEnum(day)))
        }
        return days
    }

    //Formatting
    private fun string(property: String): String {
        return ";$property="
    }
    /**
     * Only the first bySetPositionList entry is matched against bySetPositions. Matches of 1 to 4
     * give ordinal words, and any other matched value, such as -1, gives the "last" label. The
     * result is an empty string when the list is null or nothing matches.
     */
    private fun getBySetPosValue(stringsUtil: StringsUtil): String {
        for (position in bySetPositions) {
            if (bySetPositionList == null) {
                continue
            }
            if (position.bySetVal == bySetPositionList?.firstOrNull()) {
                return when (position.bySetVal) {
                    1 -> stringsUtil.getString(R.string.repeat_rule_picker_text_first)
                    2 -> stringsUtil.getString(R.string.repeat_rule_picker_text_second)
                    3 -> stringsUtil.getString(R.string.repeat_rule_picker_text_third)
                    4 -> stringsUtil.getString(R.string.repeat_rule_picker_text_fourth)
                    else -> stringsUtil.getString(R.string.repeat_rule_picker_text_last)
                }
            }
        }
        return ""
    }
    /**
     * The leading space lets this clause be appended straight after the frequency phrase. A never
     * end adds nothing, and the until date is formatted in UTC to match how iCalDate parsed it.
     */
    private fun getEndsOnValue(stringsUtil: StringsUtil): String {
        return when(end) {
            is End.count -> {
                " "+stringsUtil.getString(R.string.repeat_rule_end_count, (end as End.count).value)
            }
            is End.until -> {
                " " + stringsUtil.getString(
                    R.string.repeat_rule_end_until,
                    (end as End.until).date.string(DateFormatter.getDateFormatWithSpace(stringsUtil.locale), TimeZone.getTimeZone("UTC"))
                )
            }
            else -> ""
        }
    }
    /**
     * BYMONTH numbers start at 1, so one is subtracted to index the month names. Only the first
     * byMonthList entry is used.
     */
    private fun getMonthLabel(stringsUtil: StringsUtil): String {
        val monthValues = monthValues
        for (i in monthValues) {
            if (byMonthList == null) {
                continue
            }
            if (i.byMonthVal == byMonthList?.firstOrNull()) {
                return stringsUtil.dateFormatSymbols.months[i.byMonthVal - 1]
            }
        }
        return ""
    }
    /**
     * Only the first byDayList entry is looked up. Its rawValue indexes the localized weekday
     * names directly.
     */
    private fun weekDayLabel(stringsUtil: StringsUtil): String {
        val weekDayValues = weekDayValues
        for (i in weekDayValues) {
            if(byDayList == null) {
                continue
            }
            if (i.byDayIntVal == byDayList?.firstOrNull()?.weekDay?.rawValue) {
                return stringsUtil.dateFormatSymbols.weekdays[i.byDayIntVal]
            }
        }
        return ""
    }
    /**
     * Returns null when byDayList is null and an empty list when it is empty. Days are sorted by
     * rawValue first, and a day whose rawValue has no weekDayValues entry is left out.
     */
    private fun weekDayLabelList(stringsUtil: StringsUtil) : List<String>? {
        if(byDayList == null) return null
        val array = arrayListOf<String>()
        val byDayListSorted = byDayList?.sortedBy { it.weekDay.rawValue }
        byDayListSorted?.forEach {
            val weekDayValues = weekDayValues
            for (i in weekDayValues) {
                if (i.byDayIntVal == it.weekDay.rawValue) {
                    array.add(stringsUtil.dateFormatSymbols.weekdays[i.byDayIntVal])
                    break
                }
            }
        }
        return array
    }


    /**
     * Exactly one frequency branch runs. Secondly, minutely and hourly rules get no frequency
     * phrase and contain only the end clause. In the plural calls, interval is passed twice: once
     * to choose the plural form and once as a format argument.
     */
    fun getDescription(stringsUtil: StringsUtil): String {
        var description = ""
        //FREQUENCY
        if(frequency == RecurFrequency.weekly) {
            val values = weekDayLabelList(stringsUtil)
            if (!values.isNullOrEmpty()) {
                description += stringsUtil.getQuantityString(
                    R.plurals.repeat_rule_short_weekly,
                    interval,
                    interval,
                    values.joinToString(", "))
            }
        }  else if(frequency == RecurFrequency.monthly) {
            // A set position takes precedence over a month day. From byMonthDayList, only the
            // first day is shown.
            if (!bySetPositionList.isNullOrEmpty()) {
                description += stringsUtil.getQuantityString(
                    R.plurals.repeat_rule_short_monthly_onday_ofweek,
                    interval,
                    interval,
                    getBySetPosValue(stringsUtil) + " " + weekDayLabel(stringsUtil)
                )
            } else if (!byMonthDayList.isNullOrEmpty()) {
                description += stringsUtil.getQuantityString(
                    R.plurals.repeat_rule_short_monthly_onday_of_month,
                    interval,
                    interval,
                    byMonthDayList?.first()
                )
            }
        } else if(frequency == RecurFrequency.yearly) {
            if (!bySetPositionList.isNullOrEmpty()) {
                description += stringsUtil.getString(
                    R.string.repeat_rule_short_yearly_onday_of_week,
                    getBySetPosValue(stringsUtil) + " " + weekDayLabel(stringsUtil),
                    getMonthLabel(stringsUtil)
                )
            } else if (!byMonthDayList.isNullOrEmpty()) {
                description += stringsUtil.getString(
                    R.string.repeat_rule_short_yearly_ondate_of_month,
                    getMonthLabel(stringsUtil) + " " + byMonthDayList?.first()
                )
            }
        } else if(frequency == RecurFrequency.daily) {
            // The comparison uses ordinals in list order, so only MO,TU,WE,TH,FR in exactly that
            // order gives the week-day phrase. FR,MO,TU,WE,TH, or the five days plus SA, falls
            // through to the daily plural.
            val valuesRawValue = byDayList?.map { it.weekDay.ordinal }
            val weekdays = listOf<Int>(WeekDay.monday.ordinal, WeekDay.tuesday.ordinal, WeekDay.wednesday.ordinal, WeekDay.thursday.ordinal, WeekDay.friday.ordinal)
            if (valuesRawValue != null && valuesRawValue == weekdays) {
                description += stringsUtil.getString(R.string.repeat_rule_short_week_day)
            } else {
                description += stringsUtil.getQuantityString(R.plurals.repeat_rule_short_daily, interval, interval)
            }
        }
        //ENDVALUE
        description += getEndsOnValue(stringsUtil)
        return description
    }

    //constructors
    init {
        // The primary constructor only sets the frequency. Every other property keeps its default
        // until the secondary constructor overwrites it.
        this.frequency = freq
    }
    /**
     * The rule is parsed only when it contains RRule.freq. Otherwise, the object keeps the daily
     * defaults.
     */
    constructor(ruleString : String) : this(RecurFrequency.daily) {
        if (ruleString.contains(RRule.freq)) {
            this.frequency = this.frequency
            // Splitting on both separators, "FREQ=WEEKLY;BYDAY=MO,WE;COUNT=5" becomes FREQ,
            // WEEKLY, BYDAY, MO,WE, COUNT, 5. Commas are not split, so list values stay together
            // for the per-key parsing below.
            val list = ruleString.split("=", ";")
            // the list alternates rule part names and their values
            for (index in 0 until list.size - 1 step 2) {
                val key = list[index]
                // A last piece with no value after it, such as from a trailing ';', is skipped.
                val value = list[index + 1]
                when (key) {
                    RRule.freq -> this.frequency = getFrequency(value)
                    RRule.until -> {
                        // An UNTIL value that iCalDate returns null for leaves end unchanged.
                        val date = value.iCalDate
                        if(date != null) this.end = End.until(date)
                    }
                    // A non-integer COUNT, INTERVAL or numeric BY value makes toInt throw, and the
                    // exception propagates out of the constructor.
                    RRule.count -> this.end = End.count(value.toInt())
                    RRule.interval -> this.interval = value.toInt()
                    RRule.bySec -> this.bySecondList = (value.split(",")).map {
                        it.toInt()
                    }
                    RRule.byMin -> this.byMinuteList = (value.split(",")).map {
                        it.toInt()
                    }
                    RRule.byHour -> this.byHourList = (value.split(",")).map {
                        it.toInt()
                    }
                    RRule.byDay -> this.byDayList = getDayList(value)
                    RRule.byMonthDay -> this.byMonthDayList = (value.split(",")).map {
                        it.toInt()
                    }
                    RRule.byYearDay -> this.byYearDayList = (value.split(",")).map {
                        it.toInt()
                    }
                    RRule.byWeekNo -> this.byWeekNumberList = (value.split(",")).map {
                        it.toInt()
                    }
                    RRule.byMonth -> this.byMonthList = (value.split(",")).map {
                        it.toInt()
                    }
                    RRule.bySetPos -> this.bySetPositionList = (value.split(",")).map {
                        it.toInt()
                    }
                    else -> {
                        // An unrecognized key is printed and skipped, so parsing continues with
                        // the next pair.
                        print("unable to parse the field in the recurrence rule")
                    }
                }
            }
        }
    }
    class Day{
        var number : Int? = null
        var weekDay: WeekDay
        constructor(number: Int? = null, weekDay: WeekDay) {
            this.number = number
            this.weekDay = weekDay
        }
        /**
         * A number string that does not parse as an integer stores null rather than throwing.
         */
        constructor(numberString: String, weekDay: WeekDay) {
            number = numberString.toIntOrNull()
            this.weekDay = weekDay
        }
    }

    /**
     * An end condition is one of three cases: never, stop after a date, or stop after a number of
     * occurrences.
     */
    sealed class End {
        object never : End()
        data class until(val date: Date) : End()
        data class count(val value: Int) : End()
    }
}

/**
 * Eight characters are read as a date-only value at midnight UTC. A value ending in Z is read with
 * the Z date-time format. Any other value is read without a zone and interpreted as UTC. Text that
 * does not fit the chosen format makes parse throw instead of returning null.
 */
val String.iCalDate: Date?
    get() {
        return if (this.length == 8) {
            val localDate = LocalDate.parse(this, DateFormatter.YearMonthDay)
            Date.from(localDate.atStartOfDay(ZoneOffset.UTC).toInstant())
        } else if (this.endsWith("Z")) {
            val localDateTime = LocalDateTime.parse(this, DateFormatter.iCalDateTimeFormatZ)
            Date.from(localDateTime.atZone(ZoneId.of("UTC")).toInstant())
        } else {
            val localDateTime = LocalDateTime.parse(this, DateFormatter.iCalDateTimeFormat)
            Date.from(localDateTime.atZone(ZoneId.of("UTC")).toInstant())
        }
    }
