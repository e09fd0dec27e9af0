/*
 * Provides the current time, an end-of-day conversion and human-readable relative times. Both
 * display functions measure the gap from now in seconds. Gaps up to a minute give a seconds-ago
 * text and gaps up to an hour give a minutes-ago text. Longer gaps compare the calendar fields of
 * the timestamp with now and choose, in this order, a date with year, a date without year, a
 * yesterday or today time with an AM/PM label, or a plain date. The two functions differ in which
 * resource strings they load, how they join the minute count and how they treat a null timestamp.
 */
package com.zoho.work.drive.kit.core.utils

import android.content.Context
import com.zoho.work.drive.kit.core.R
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object TimeUtils {
    fun getNow(): Long {
        return System.currentTimeMillis()
    }

    /**
     * Keeps the calendar day of date in timeZone and moves the time to the last millisecond of
     * that day, e.g. 10:30 -> 23:59:59.999 on the same day. Any exception is logged and gives
     * null.
     */
    fun convertDateToEndOfDay(
        date: Date,
        locale: Locale = Locale.ENGLISH,
        timeZone: TimeZone = TimeZone.getDefault()
    ): Date? {
        return try {
            val calendar = Calendar.getInstance(timeZone, locale)
            calendar.time = date
            calendar.set(Calendar.HOUR_OF_DAY, 23)
            calendar.set(Calendar.MINUTE, 59)
            calendar.set(Calendar.SECOND, 59)
            calendar.set(Calendar.MILLISECOND, 999)
            calendar.time
        } catch (e: Exception) {
            Logger.print(
                "convertToEndOfDayTimestamp() called with:",
                e,
                TimeUtils::class.java.simpleName
            )
            null
        }
    }

    fun displayDateFormatFrom(timestamp: Long?, context: Context)
    : String {
        var dateText = ""

        if (timestamp != null) {
            val now = getNow()
            // The gap is in whole seconds; a timestamp in the future gives a negative gap and so
            // lands in the seconds-ago branch.
            val diff = (now - timestamp) / 1000

            return when {
                diff <= 60 -> context.resources.getString(com.zoho.work.drive.kit.core.ui.resources.R.string.wd_docs_time_a_few_seconds_ago)

                // Whole minutes with no space before the resource text, e.g. a 150-second gap ->
                // "2" followed by the string.
                diff <= 60 * 60 -> "${(diff / 60).toInt()}${context.resources.getString(com.zoho.work.drive.kit.core.ui.resources.R.string.wd_time_minutes_ago)}"

                else -> {
                    // Both calendars use the default time zone and locale, so the day, month and
                    // year comparisons follow the device's local date.
                    val timeInMillis: Calendar = Calendar.getInstance().also { it.timeInMillis = timestamp }
                    val presentTime: Calendar = Calendar.getInstance().also { it.timeInMillis = now }
                    /** for today check*/
                    val inputDate: Int = timeInMillis.get(Calendar.DAY_OF_MONTH)
                    val getCurrentDate: Int = presentTime.get(Calendar.DAY_OF_MONTH)
                    /** for month check*/
                    val inputMonth: Int = timeInMillis.get(Calendar.MONTH)
                    val mInputMonth = inputMonth
                    /** for year check*/
                    val inputYear: Int = timeInMillis.get(Calendar.YEAR)
                    val getCurrent: Int = presentTime.get(Calendar.YEAR)
                    val sh = DateFormatSymbols()
                    // Short month names come from the default locale and are indexed by the
                    // zero-based Calendar.MONTH.
                    val months: Array<String> = sh.shortMonths
                    val month_name: String = months[inputMonth]
                    /** for AmPM check*/
                    val amPmInput: Int = timeInMillis.get(Calendar.AM_PM)
                    val amPmCurrent: Int = timeInMillis.get(Calendar.ERA)
                    var time1 = "" + if (amPmInput == amPmCurrent) {
                        "PM"
                    } else {
                        "AM"
                    }
                    when {
                        (getCurrent != inputYear) -> {
                            // A different year gives month name, day and year. This check comes
                            // first, so the month and day comparisons below only run within the
                            // same year.
                            dateText = "$month_name $inputDate, $inputYear"
                        }
                        (mInputMonth != presentTime[Calendar.MONTH]) -> {
                            // Same year but another month. Because the yesterday check only
                            // compares day numbers, the day before the first of a month is shown
                            // here as a plain date, as is any other day of the current month.
                            dateText = "$month_name $inputDate"
                        }
                        (inputDate == getCurrentDate - 1) -> {
                            // The twelve-hour hour, padded to two digits with the minute, e.g.
                            // 14:05 -> "02:05", followed by the AM/PM label.
                            dateText =
                                "${context.resources.getString(com.zoho.work.drive.kit.core.ui.resources.R.string.wd_time_yesterday_at)}${
                                    String.format(
                                        "%02d:%02d", (timeInMillis[Calendar.HOUR] + 11) % 12 + 1, timeInMillis[Calendar.MINUTE]
                                    )
                                } $time1"
                        }
                        (inputDate == getCurrentDate) -> {
                            // Same month and day as now: the today-at text, then the padded
                            // twelve-hour time and the AM/PM label.
                            dateText =
                                "${context.resources.getString(com.zoho.work.drive.kit.core.ui.resources.R.string.wd_time_today_at)}${
                                    String.format(
                                        "%02d:%02d", (timeInMillis[Calendar.HOUR] + 11) % 12 + 1, timeInMillis[Calendar.MINUTE]
                                    )
                                } $time1"
                        }
                        else -> dateText = "$month_name $inputDate"
                    }
                    return dateText
                }
            }
        }
        // Reached only for a null timestamp, which therefore gives an empty string.
        return dateText
    }

    /**
     * Unlike displayDateFormatFrom, a null date counts as epoch 0. Its year differs from the
     * current one, so it gets the month, day and year form.
     */
    fun displayDocsDateFormat(teamDriveDate: Long?, context: Context)
    : String {
        var date = ""
        val currentTime = System.currentTimeMillis()
        // The gap is in seconds; future timestamps give negative gaps and so also get the
        // seconds-ago text.
        var diff = (currentTime - (teamDriveDate ?: 0)) / 1000
        when {
            diff <= 60 -> {
                date =
                    context.resources.getString(R.string.wd_docs_time_a_few_seconds_ago)
            }
            diff <= 60 * 60 -> {
                // Here diff is between 61 and 3600, so minute is at least 1. A one-minute gap
                // shows the resource text alone, and larger counts add the number and a space,
                // e.g. 150 seconds -> "2 " plus the text.
                val minute = diff.toInt() / 60
                Logger.print("displayDocsDateFormat:$minute", TimeUtils::class.java.simpleName)
                when {
                    minute > 1 -> {
                        date =
                            minute.toString()+" "+ context.resources.getString(R.string.wd_time_minutes_ago)
                    }
                    else -> {
                        date =  context.resources.getString(R.string.wd_time_minutes_ago)
                    }
                }
            }
            else -> {
                val timeInMillis: Calendar = Calendar.getInstance().also { it.timeInMillis = teamDriveDate ?: 0 }
                val presentTime: Calendar = Calendar.getInstance().also { it.timeInMillis = currentTime }
                /** for today check*/
                val inputDate: Int = timeInMillis.get(Calendar.DAY_OF_MONTH)
                val getCurrentDate: Int = presentTime.get(Calendar.DAY_OF_MONTH)
                /** for month check*/
                val inputMonth: Int = timeInMillis.get(Calendar.MONTH)
                val mInputMonth = inputMonth
                /** for year check*/
                val inputYear: Int = timeInMillis.get(Calendar.YEAR)
                val getCurrent: Int = presentTime.get(Calendar.YEAR)
                val sh = DateFormatSymbols()
                val months: Array<String> = sh.shortMonths
                val month_name: String = months[inputMonth]
                /** for AmPM check*/
                val amPmInput: Int = timeInMillis.get(Calendar.AM_PM)
                val amPmCurrent: Int = timeInMillis.get(Calendar.ERA)
                val time1 = when (amPmInput) {
                    amPmCurrent -> {
                        "PM"
                    }
                    else -> {
                        "AM"
                    }
                }
                // Hours above 12 are reduced by 12, e.g. 15 -> 3. Hour 0 becomes 12 and 12 stays 12.
                val today=when{
                    timeInMillis[Calendar.HOUR_OF_DAY]==0 ->{
                        12
                    }
                    timeInMillis[Calendar.HOUR_OF_DAY]>12 ->{
                        timeInMillis[Calendar.HOUR_OF_DAY]-12
                    }
                    else -> {
                        timeInMillis[Calendar.HOUR_OF_DAY]
                    }
                }
                when {
                    (getCurrent != inputYear) -> {
                        date = "$month_name $inputDate, $inputYear"
                    }
                    (mInputMonth != presentTime[Calendar.MONTH]) -> {
                        date = "$month_name $inputDate"
                    }
                    (inputDate == getCurrentDate - 1) -> {
                        // Uses the twelve-hour hour from the conversion above, e.g. 09:05 in the
                        // morning -> "09:05" followed by the label.
                        date = "${context.resources.getString(R.string.wd_time_yesterday_at)}${String.format("%02d:%02d", today, timeInMillis[Calendar.MINUTE])} $time1"
                    }
                    (inputDate == getCurrentDate) -> {
                        date = "${context.resources.getString(R.string.wd_time_today_at)}${String.format("%02d:%02d", today, timeInMillis[Calendar.MINUTE])} $time1"
                    }
                    else -> date = "$month_name $inputDate"
                }
            }
        }
        return date
    }
}
