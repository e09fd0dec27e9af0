/*
 * Defines fixed choice lists for recurrence rules: weekdays, months and set positions. Each sealed
 * class has one data subclass per choice. Each subclass is built once as a top-level val, and the
 * vals are gathered in display order into weekDayValues, monthValues or bySetPositions. Every
 * entry pairs a label or rule code with a number, so a picked item leads to the value a rule
 * needs. The JvmName annotation gives Java callers these vals as static getters on
 * RecurFrequencyKt.
 */
@file:JvmName("RecurFrequencyKt")

package com.zoho.searchsdk.util

/**
 * value is the two-letter BYDAY code, matching RRule's weekday constants, and day is the display
 * name. Each subclass re-declares the three under other names, so its data-class equals, copy and
 * toString run on those names, while the base properties hold the same values.
 */
sealed class WeekDays(val value: String, val day: String, val position: Int) {
    data class sunday(val valu: String, val days: String, val positions: Int) :
        WeekDays(valu, days, positions)

    data class monday(val valu: String, val days: String, val positions: Int) :
        WeekDays(valu, days, positions)

    data class tuesday(val valu: String, val days: String, val positions: Int) :
        WeekDays(valu, days, positions)

    data class wednesday(val valu: String, val days: String, val positions: Int) :
        WeekDays(valu, days, positions)

    data class thursday(val valu: String, val days: String, val positions: Int) :
        WeekDays(valu, days, positions)

    data class friday(val valu: String, val days: String, val positions: Int) :
        WeekDays(valu, days, positions)

    data class saturday(val valu: String, val days: String, val positions: Int) :
        WeekDays(valu, days, positions)
}

/**
 * Positions run from 1 for Sunday to 7 for Saturday, the same numbering as java.util.Calendar's
 * day constants.
 */
val sunday = WeekDays.sunday("SU", "Sunday", 1)
val monday = WeekDays.monday("MO", "Monday", 2)
val tuesday = WeekDays.tuesday("TU", "Tuesday", 3)
val wednesday = WeekDays.wednesday("WE", "Wednesday", 4)
val thursday = WeekDays.thursday("TH", "Thursday", 5)
val friday = WeekDays.friday("FR", "Friday", 6)
val saturday = WeekDays.saturday("SA", "Saturday", 7)

/**
 * List order follows position, so weekDayValues[position - 1] finds a day; position 4 gives index
 * 3, Wednesday.
 */
val weekDayValues = listOf(sunday, monday, tuesday, wednesday, thursday, friday, saturday)

//Months values
sealed class Months(val value: String, val days: Int, val position: Int) {
    data class january(val name: String, val day: Int, val monthPosition: Int) :
        Months(name, day, monthPosition)

    data class february(val name: String, val day: Int, val monthPosition: Int) :
        Months(name, day, monthPosition)

    data class march(val name: String, val day: Int, val monthPosition: Int) :
        Months(name, day, monthPosition)

    data class april(val name: String, val day: Int, val monthPosition: Int) :
        Months(name, day, monthPosition)

    data class may(val name: String, val day: Int, val monthPosition: Int) :
        Months(name, day, monthPosition)

    data class june(val name: String, val day: Int, val monthPosition: Int) :
        Months(name, day, monthPosition)

    data class july(val name: String, val day: Int, val monthPosition: Int) :
        Months(name, day, monthPosition)

    data class august(val name: String, val day: Int, val monthPosition: Int) :
        Months(name, day, monthPosition)

    data class september(val name: String, val day: Int, val monthPosition: Int) :
        Months(name, day, monthPosition)

    data class october(val name: String, val day: Int, val monthPosition: Int) :
        Months(name, day, monthPosition)

    data class november(val name: String, val day: Int, val monthPosition: Int) :
        Months(name, day, monthPosition)

    data class december(val name: String, val day: Int, val monthPosition: Int) :
        Months(name, day, monthPosition)
}

// Day counts are the maximum a month can have, so February allows 29
val january = Months.january("January", 31, 1)
val february = Months.february("February", 29, 2)
val march = Months.march("March", 31, 3)
val april = Months.april("April", 30, 4)
val may = Months.may("May", 31, 5)
val june = Months.june("June", 30, 6)
val july = Months.july("July", 31, 7)
val august = Months.august("August", 31, 8)
val september = Months.september("September", 30, 9)
val october = Months.october("October", 31, 10)
val november = Months.november("November", 30, 11)
val december = Months.december("December", 31, 12)

/**
 * Entries are ordered by position, so monthValues[position - 1] finds a month; position 9 gives
 * index 8, September, whose days value of 30 bounds a month-day pick.
 */
val monthValues = listOf(
    january, february, march,
    april, may, june, july, august,
    september, october, november, december
)

//BySetPositions values
sealed class BySetPosition(val name: String, val positions: Int) {
    // Positions are BYSETPOS values, where -1 picks the last match in each period; for example, a
    // monthly rule with BYDAY=FR and BYSETPOS=-1 means the last Friday.
    data class first(val nam: String, val posi: Int) : BySetPosition(nam, posi)
    data class second(val nam: String, val posi: Int) : BySetPosition(nam, posi)
    data class third(val nam: String, val posi: Int) : BySetPosition(nam, posi)
    data class fourth(val nam: String, val posi: Int) : BySetPosition(nam, posi)
    data class last(val nam: String, val posi: Int) : BySetPosition(nam, posi)
}

val firstPos = BySetPosition.first("First", 1);val secondPos = BySetPosition.second("Second", 2);
val thirdPos = BySetPosition.third("Third", 3);val fourthPos = BySetPosition.fourth("Fourth", 4);
/**
 * Last uses -1 rather than 5, so sorting by positions puts it before First, and index 4 of
 * bySetPositions holds position -1.
 */
val lastPos = BySetPosition.last("Last", -1)

val bySetPositions = listOf(firstPos, secondPos, thirdPos, fourthPos, lastPos)
