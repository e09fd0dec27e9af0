package app.daterange

import android.content.Context
import com.zoho.welvevel.admin.utils.SharedPreferenceHelper
import com.zoho.zohoone.dashboard.FilterUtil.FilterUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The report date ranges the filter sheets and the dashboard store under their start and end
 * preference keys. They are kept the way FilterUtil keeps them: both ends at 18:30 device time,
 * as yyyy-MM-dd'T'HH:mm:ss.SSS'Z' text.
 */
class DateRanges {
    companion object {
        @JvmStatic
        fun setLast7Days(context: Context, startDateKey: String, endDateKey: String) =
            FilterUtil.setLast7DaysFilter(context, startDateKey, endDateKey)

        @JvmStatic
        fun setYesterday(context: Context, startDateKey: String, endDateKey: String) =
            FilterUtil.setYesterdayFilter(context, startDateKey, endDateKey)

        /** One day before the yesterday range: from three days ago to two days ago. */
        @JvmStatic
        fun setDayBeforeYesterday(context: Context, startDateKey: String, endDateKey: String) =
            store(context, startDateKey, endDateKey, at1830(Calendar.DATE, -3), at1830(Calendar.DATE, -2))

        @JvmStatic
        fun setLast30Days(context: Context, startDateKey: String, endDateKey: String) =
            FilterUtil.setLast30DaysFilter(context, startDateKey, endDateKey)

        @JvmStatic
        fun setLastMonth(context: Context, startDateKey: String, endDateKey: String) =
            FilterUtil.setLastMonthFilter(context, startDateKey, endDateKey)

        /** One month before the last-month range: from the last day of M-3 to the last day of M-2. */
        @JvmStatic
        fun setSecondLastMonth(context: Context, startDateKey: String, endDateKey: String) =
            store(context, startDateKey, endDateKey, monthEnd(-3), monthEnd(-2))

        @JvmStatic
        fun setCustomDateRange(customDateRange: String, context: Context, startDateKey: String, endDateKey: String) =
            FilterUtil.setCustomDateFilter(customDateRange, context, startDateKey, endDateKey)

        @JvmStatic
        fun setSpecificDateRange(specificDateRange: String, context: Context, startDateKey: String, endDateKey: String) =
            FilterUtil.setSpecificDateFilter(specificDateRange, context, startDateKey, endDateKey)

        private fun at1830(field: Int, amount: Int): Calendar {
            val cal = Calendar.getInstance()
            cal.add(field, amount)
            cal[Calendar.HOUR_OF_DAY] = 18
            cal[Calendar.MINUTE] = 30
            cal[Calendar.SECOND] = 0
            cal[Calendar.MILLISECOND] = 0
            return cal
        }

        private fun monthEnd(months: Int): Calendar {
            val cal = at1830(Calendar.MONTH, months)
            cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH))
            return cal
        }

        private fun store(context: Context, startDateKey: String, endDateKey: String, start: Calendar, end: Calendar) {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
            SharedPreferenceHelper.setPref(context.applicationContext, startDateKey, sdf.format(Date(start.timeInMillis)))
            SharedPreferenceHelper.setPref(context.applicationContext, endDateKey, sdf.format(Date(end.timeInMillis)))
        }
    }
}
