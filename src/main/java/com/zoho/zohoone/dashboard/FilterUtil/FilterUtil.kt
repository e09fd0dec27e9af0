/*
 * Computes start and end timestamps for date-range filters and saves both as strings in shared
 * preferences under the caller's keys. Each method builds one or two Calendar instances from the
 * current time or from parsed text. It then shifts them by days or months and pins them to
 * 18:30:00.000 before formatting them with the same ISO-like pattern. The quoted Z is literal
 * text, so the digits are the device's local time. Each call overwrites both keys and has no other
 * shared state.
 */
package com.zoho.zohoone.dashboard.FilterUtil

import android.content.Context

import com.zoho.welvevel.admin.utils.SharedPreferenceHelper

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class FilterUtil {
    companion object{

         /**
          * If today is day D, start is D-7 at 18:30 and end is D at 18:30.
          */
         fun setLast7DaysFilter(context: Context,startDateKey:String,endDateKey:String){
             val sdf=SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",Locale.ENGLISH)
             val cal= Calendar.getInstance()
             // The hour, minute and second are set after the shift, so the time of day does not
             // depend on when the call runs.
             cal.add(Calendar.DATE,-7)
             cal[Calendar.HOUR_OF_DAY] = 18
             cal[Calendar.MINUTE] = 30
             cal[Calendar.SECOND] = 0
             cal[Calendar.MILLISECOND] = 0
             val cal2= Calendar.getInstance()
             cal2[Calendar.HOUR_OF_DAY] = 18
             cal2[Calendar.MINUTE] = 30
             cal2[Calendar.SECOND] = 0
             cal2[Calendar.MILLISECOND] = 0
             // The !! throws NullPointerException if the context has no application context.
             SharedPreferenceHelper.setPref(context.applicationContext!!,startDateKey,sdf.format(Date(cal.timeInMillis)))
             SharedPreferenceHelper.setPref(context.applicationContext!!, endDateKey,sdf.format(Date(cal2.timeInMillis)))
         }
        /**
         * Start is yesterday at 18:30 and end is today at 18:30, a 24-hour window.
         */
        fun setTodayFilter(context: Context,startDateKey:String,endDateKey:String){
            val sdf=SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",Locale.ENGLISH)
            val calendar: Calendar = Calendar.getInstance()
            calendar[Calendar.HOUR_OF_DAY] = 18
            calendar[Calendar.MINUTE] = 30
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            // The end instant is read before the calendar is moved back one day, because add
            // changes the same calendar.
            val trimTime: Date = calendar.time
            val trimTimeMillis: Long = trimTime.time
            calendar.add(Calendar.DATE, -1)
            SharedPreferenceHelper.setPref(context.applicationContext!!, startDateKey, sdf.format(calendar.time))
            SharedPreferenceHelper.setPref(context.applicationContext!!, endDateKey,sdf.format(Date(trimTimeMillis)))
        }
        /**
         * If today is D, end is D-1 at 18:30 and start is D-2 at 18:30.
         */
        fun setYesterdayFilter(context: Context,startDateKey:String,endDateKey:String){
            val sdf=SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",Locale.ENGLISH)
            val calendar: Calendar = Calendar.getInstance()
            calendar.add(Calendar.DATE, -1)
            calendar[Calendar.HOUR_OF_DAY] = 18
            calendar[Calendar.MINUTE] = 30
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            val trimTime: Date = calendar.time
            val trimTimeMillis: Long = trimTime.time
            // The same calendar is moved back a second day to make the start, after its end value
            // was copied out.
            calendar.add(Calendar.DATE, -1)
            SharedPreferenceHelper.setPref(context.applicationContext!!, startDateKey, sdf.format(Date(calendar.time.time)))
            SharedPreferenceHelper.setPref(context.applicationContext!!, endDateKey,sdf.format(Date(trimTimeMillis)))
        }
        /**
         * Start goes back 31 days, so the window runs from D-31 to D, both at 18:30.
         */
        fun setLast30DaysFilter(context: Context,startDateKey:String,endDateKey:String){
            val sdf=SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",Locale.ENGLISH)
            val cal= Calendar.getInstance()
            cal.add(Calendar.DATE,-31)
            cal[Calendar.HOUR_OF_DAY] = 18
            cal[Calendar.MINUTE] = 30
            cal[Calendar.SECOND] = 0
            cal[Calendar.MILLISECOND] = 0
            val cal2= Calendar.getInstance()
            cal2[Calendar.HOUR_OF_DAY] = 18
            cal2[Calendar.MINUTE] = 30
            cal2[Calendar.SECOND] = 0
            cal2[Calendar.MILLISECOND] = 0
            SharedPreferenceHelper.setPref(context.applicationContext!!,startDateKey,sdf.format(Date(cal.timeInMillis)))
            SharedPreferenceHelper.setPref(context.applicationContext!!, endDateKey,sdf.format(Date(cal2.timeInMillis)))
        }
        /**
         * If the current month is M, start is the last day of M-2 and end is the last day of M-1,
         * both at 18:30.
         */
        fun setLastMonthFilter(context: Context,startDateKey:String,endDateKey:String){
            val sdf=SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",Locale.ENGLISH)
            val cal= Calendar.getInstance()
            cal.add(Calendar.MONTH,-2)
            // getActualMaximum is read after the month shift, so the day matches the target month,
            // for example 28 or 29 for February.
            cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH))
            cal[Calendar.HOUR_OF_DAY] = 18
            cal[Calendar.MINUTE] = 30
            cal[Calendar.SECOND] = 0
            cal[Calendar.MILLISECOND] = 0
            val cal2= Calendar.getInstance()
            cal2.add(Calendar.MONTH,-1)
            cal2.set(Calendar.DAY_OF_MONTH, cal2.getActualMaximum(Calendar.DAY_OF_MONTH))
            cal2[Calendar.HOUR_OF_DAY] = 18
            cal2[Calendar.MINUTE] = 30
            cal2[Calendar.SECOND] = 0
            cal2[Calendar.MILLISECOND] = 0
            SharedPreferenceHelper.setPref(context.applicationContext!!,startDateKey,sdf.format(Date(cal.timeInMillis)))
            SharedPreferenceHelper.setPref(context.applicationContext!!, endDateKey,sdf.format(Date(cal2.timeInMillis)))
        }
        /**
         * Start is the last day of the previous month and end is the last day of the current
         * month, both at 18:30, even when today is earlier in the month.
         */
        fun setThisMonthFilter(context: Context,startDateKey:String,endDateKey:String){
            val sdf=SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",Locale.ENGLISH)
            val cal= Calendar.getInstance()
            cal.add(Calendar.MONTH,-1)
            cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH))
            cal[Calendar.HOUR_OF_DAY] = 18
            cal[Calendar.MINUTE] = 30
            cal[Calendar.SECOND] = 0
            cal[Calendar.MILLISECOND] = 0
            val cal2= Calendar.getInstance()
            cal2.set(Calendar.DAY_OF_MONTH, cal2.getActualMaximum(Calendar.DAY_OF_MONTH))
            cal2[Calendar.HOUR_OF_DAY] = 18
            cal2[Calendar.MINUTE] = 30
            cal2[Calendar.SECOND] = 0
            cal2[Calendar.MILLISECOND] = 0
            SharedPreferenceHelper.setPref(context.applicationContext!!,startDateKey,sdf.format(Date(cal.timeInMillis)))
            SharedPreferenceHelper.setPref(context.applicationContext!!, endDateKey,sdf.format(Date(cal2.timeInMillis)))
        }
        /**
         * Parses one day in d/M/yyyy form and stores the window from the day before at 18:30 to
         * that day at 18:30; text that does not parse throws ParseException.
         */
        fun setCustomDateFilter(customDateRange:String, context: Context, startDateKey:String, endDateKey:String){
            val sdf=SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",Locale.ENGLISH)
            val df = SimpleDateFormat("d/M/yyyy", Locale.ENGLISH)
            val cal= Calendar.getInstance()
            val date = df.parse(customDateRange)
            // Parsing yields midnight, so the hour fields set below fully define the time of day.
            cal.time=date
            cal.add(Calendar.DATE,-1)
            cal[Calendar.HOUR_OF_DAY] = 18
            cal[Calendar.MINUTE] = 30
            cal[Calendar.SECOND] = 0
            cal[Calendar.MILLISECOND] = 0
            val cal2 = Calendar.getInstance()
            cal2.time=date
            cal2[Calendar.HOUR_OF_DAY] = 18
            cal2[Calendar.MINUTE] = 30
            cal2[Calendar.SECOND] = 0
            cal2[Calendar.MILLISECOND] = 0
            SharedPreferenceHelper.setPref(context.applicationContext!!,startDateKey,sdf.format(cal.time))
            SharedPreferenceHelper.setPref(context.applicationContext!!, endDateKey,sdf.format(cal2.time))
        }

        /**
         * Expects two d/M/yyyy dates joined by " - "; start is the day before the first date and
         * end is the second date, both at 18:30.
         */
        fun setSpecificDateFilter(specificDateRange:String, context: Context, startDateKey:String, endDateKey:String){
            val sdf=SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",Locale.ENGLISH)
            // Without the separator the list has one element and tokens[1] throws
            // IndexOutOfBoundsException, and tokens after the second are ignored.
            val tokens: List<String> = specificDateRange.split(" - ")
            val df = SimpleDateFormat("d/M/yyyy", Locale.ENGLISH)
            val date1 = df.parse(tokens[0])
            val date2 = df.parse(tokens[1])
            val cal = Calendar.getInstance()
            cal.time=date1
            // Only the start moves back a day, so a range from day A to day B covers A-1 at 18:30
            // through B at 18:30.
            cal.add(Calendar.DATE,-1)
            cal[Calendar.HOUR_OF_DAY] = 18
            cal[Calendar.MINUTE] = 30
            cal[Calendar.SECOND] = 0
            cal[Calendar.MILLISECOND] = 0
            val cal2 = Calendar.getInstance()
            cal2.time=date2
            cal2[Calendar.HOUR_OF_DAY] = 18
            cal2[Calendar.MINUTE] = 30
            cal2[Calendar.SECOND] = 0
            cal2[Calendar.MILLISECOND] = 0
            SharedPreferenceHelper.setPref(context.applicationContext!!,startDateKey,sdf.format(cal.time))
            SharedPreferenceHelper.setPref(context.applicationContext!!, endDateKey,sdf.format(cal2.time))
        }
    }

}
