package app.daterange

import android.content.Context
import com.zoho.zohoone.dashboard.FilterUtil.FilterUtil

/**
 * The report date ranges the filter sheets and the dashboard store under their start and end
 * preference keys. They are kept the way FilterUtil keeps them: both ends at 18:30 device time,
 * as yyyy-MM-dd'T'HH:mm:ss.SSS'Z' text. A day's range starts at 18:30 the day before and a month's
 * at 18:30 on the last day of the month before, and the setters are named by that start, as their
 * callers use them: "Today" is setYesterday, "Yesterday" setDayBeforeYesterday, "This Month"
 * setLastMonth and "Last Month" setSecondLastMonth.
 */
class DateRanges {
    companion object {
        @JvmStatic
        fun setLast7Days(context: Context, startDateKey: String, endDateKey: String) =
            FilterUtil.setLast7DaysFilter(context, startDateKey, endDateKey)

        @JvmStatic
        fun setYesterday(context: Context, startDateKey: String, endDateKey: String) =
            FilterUtil.setTodayFilter(context, startDateKey, endDateKey)

        @JvmStatic
        fun setDayBeforeYesterday(context: Context, startDateKey: String, endDateKey: String) =
            FilterUtil.setYesterdayFilter(context, startDateKey, endDateKey)

        @JvmStatic
        fun setLast30Days(context: Context, startDateKey: String, endDateKey: String) =
            FilterUtil.setLast30DaysFilter(context, startDateKey, endDateKey)

        @JvmStatic
        fun setLastMonth(context: Context, startDateKey: String, endDateKey: String) =
            FilterUtil.setThisMonthFilter(context, startDateKey, endDateKey)

        @JvmStatic
        fun setSecondLastMonth(context: Context, startDateKey: String, endDateKey: String) =
            FilterUtil.setLastMonthFilter(context, startDateKey, endDateKey)

        @JvmStatic
        fun setCustomDateRange(customDateRange: String, context: Context, startDateKey: String, endDateKey: String) =
            FilterUtil.setCustomDateFilter(customDateRange, context, startDateKey, endDateKey)

        @JvmStatic
        fun setSpecificDateRange(specificDateRange: String, context: Context, startDateKey: String, endDateKey: String) =
            FilterUtil.setSpecificDateFilter(specificDateRange, context, startDateKey, endDateKey)
    }
}
