/*
 * Maps the seven weekdays to the numbers 1 (sunday) through 7 (saturday) and to the day codes held
 * on RRule, converting in both directions.
 */
package com.zoho.searchsdk.util

enum class WeekDay(var rawValue: Int) {
    sunday(1), monday(2), tuesday(3), wednesday(4) , thursday(5) , friday(6), saturday(7);
    /**
     * The getter ignores the stored empty value and always returns the RRule code for this day.
     */
    var shortString: String = ""
        get() {
            return when (this) {
                sunday -> RRule.byDaySun
                monday -> RRule.byDayMon
                tuesday -> RRule.byDayTue
                wednesday -> RRule.byDayWed
                thursday -> RRule.byDayThu
                friday -> RRule.byDayFri
                saturday -> RRule.byDaySat
            }
        }

    companion object{
        /**
         * Lets callers write WeekDay(n); any n outside 1..7, such as 0 or 8, gives null.
         */
        operator fun invoke(rawValue: Int): WeekDay? = WeekDay.values().firstOrNull { it.rawValue == rawValue }
                /**
                 * Strings that match none of the seven RRule codes fall back to sunday instead of
                 * failing.
                 */
                fun getEnum(str: String): WeekDay {
                    str.let {
                        return when (str) {
                            RRule.byDaySun -> WeekDay.sunday
                            RRule.byDayMon -> WeekDay.monday
                            RRule.byDayTue -> WeekDay.tuesday
                            RRule.byDayWed -> WeekDay.wednesday
                            RRule.byDayThu -> WeekDay.thursday
                            RRule.byDayFri -> WeekDay.friday
                            RRule.byDaySat -> WeekDay.saturday
                            else -> WeekDay.sunday
                        }
                    }
                }
    }
}
