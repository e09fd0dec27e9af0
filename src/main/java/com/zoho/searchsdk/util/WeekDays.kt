/*
 * Models the seven days of the week as a sealed hierarchy in which each day carries a code string,
 * a display label and an integer value, all supplied by the caller. The base class declares the
 * three properties, and each data subclass fills them from its constructor. Reading a property on
 * any instance therefore returns the value passed when that instance was built.
 */
package com.zoho.searchsdk.util

sealed class WeekDays {
    // Each subclass overrides these; the base getters dispatch on the concrete day.
    internal open val byDayIntVal: Int
        get() = when (this) {
            is sunday -> this.byDayIntVal
            is monday -> this.byDayIntVal
            is tuesday -> this.byDayIntVal
            is wednesday -> this.byDayIntVal
            is thursday -> this.byDayIntVal
            is friday -> this.byDayIntVal
            is saturday -> this.byDayIntVal
        }

    internal open val labelStr: String
        get() = when (this) {
            is sunday -> this.labelStr
            is monday -> this.labelStr
            is tuesday -> this.labelStr
            is wednesday -> this.labelStr
            is thursday -> this.labelStr
            is friday -> this.labelStr
            is saturday -> this.labelStr
        }

    internal open val weekDayCode: String
        get() = when (this) {
            is sunday -> this.weekDayCode
            is monday -> this.weekDayCode
            is tuesday -> this.weekDayCode
            is wednesday -> this.weekDayCode
            is thursday -> this.weekDayCode
            is friday -> this.weekDayCode
            is saturday -> this.weekDayCode
        }

    /**
     * Being a data class, equality compares all three values, so monday("a","b",1) and
     * monday("a","c",1) are not equal. Nothing here checks that the values fit the day.
     */
    data class monday(
        override val weekDayCode: String,
        override val labelStr: String,
        override val byDayIntVal: Int
    ) : WeekDays()

    data class tuesday(
        override val weekDayCode: String,
        override val labelStr: String,
        override val byDayIntVal: Int
    ) : WeekDays()

    data class wednesday(
        override val weekDayCode: String,
        override val labelStr: String,
        override val byDayIntVal: Int
    ) : WeekDays()

    data class thursday(
        override val weekDayCode: String,
        override val labelStr: String,
        override val byDayIntVal: Int
    ) : WeekDays()

    data class friday(
        override val weekDayCode: String,
        override val labelStr: String,
        override val byDayIntVal: Int
    ) : WeekDays()

    data class saturday(
        override val weekDayCode: String,
        override val labelStr: String,
        override val byDayIntVal: Int
    ) : WeekDays()

    data class sunday(
        override val weekDayCode: String,
        override val labelStr: String,
        override val byDayIntVal: Int
    ) : WeekDays()
}
