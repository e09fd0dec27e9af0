package com.zoho.searchsdk.util

// The values of the recurrence picker's days, months and set positions, over the classes that
// RecurrenceDateUtill reads (WeekDays.kt, Months.kt, BySetPosition.kt); RecurFrequencyKt.kt holds
// the same lists over its own copies of those classes, which stay out of the build.

val weekDayValues = listOf(
    WeekDays.sunday("SU", "Sunday", 1), WeekDays.monday("MO", "Monday", 2),
    WeekDays.tuesday("TU", "Tuesday", 3), WeekDays.wednesday("WE", "Wednesday", 4),
    WeekDays.thursday("TH", "Thursday", 5), WeekDays.friday("FR", "Friday", 6),
    WeekDays.saturday("SA", "Saturday", 7)
)

// Day counts are the maximum a month can have, so February allows 29.
val monthValues = listOf(
    Months.january("January", 31, 1), Months.february("February", 29, 2), Months.march("March", 31, 3),
    Months.april("April", 30, 4), Months.may("May", 31, 5), Months.june("June", 30, 6),
    Months.july("July", 31, 7), Months.august("August", 31, 8), Months.september("September", 30, 9),
    Months.october("October", 31, 10), Months.november("November", 30, 11), Months.december("December", 31, 12)
)

// A negative BYSETPOS counts from the end, so -1 is the last occurrence.
val bySetPositions = listOf(
    BySetPosition.first("First", 1), BySetPosition.second("Second", 2), BySetPosition.third("Third", 3),
    BySetPosition.fourth("Fourth", 4), BySetPosition.last("Last", -1)
)
