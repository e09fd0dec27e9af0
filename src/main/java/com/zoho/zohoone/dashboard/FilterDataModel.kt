/*
 * Builds the date-range filter labels a user can choose and the start date of the default range.
 * Both depend on whether Util.isFullAccess passes or, if it does not, on the REPORTS value of the
 * organisation's subscription limit. For limited users, getFilterLabels also stores the widest
 * allowed range in a companion field that every caller shares, so the last call decides it.
 * getStartDate reads the limit again instead of using that stored choice.
 */
package com.zoho.zohoone.dashboard

import android.content.Context
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.R
import app.admin.AdminRepository
import java.util.ArrayList
import java.util.Calendar
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

abstract class FilterDataModel {
    enum class DateFilter(var value: Int) {
        TODAY(R.string.common_zo_today),
        YESTERDAY(R.string.common_zo_yesterday),
        LAST_7_DAYS(R.string.common_zo_dashboard_last_7_days),
        LAST_30_DAYS(R.string.common_zo_dashboard_last_30_days),
        THIS_MONTH(R.string.common_zo_dashboard_this_month),
        LAST_MONTH(R.string.common_zo_last_month);
        val resourceId: Int
            get() = value
    }

    companion object {
        private var selectedFilter: DateFilter? = null
        fun selectFilter(filter: DateFilter?) {
            selectedFilter = filter
        }

        fun getFilterLabels(context: Context?): ArrayList<String> {
            val apiValue: MutableList<DateFilter> = mutableListOf()
            if (Util.isFullAccess(context)) {
                // values() keeps declaration order, so full-access users get all six labels, from
                // today to last month, and no filter is stored on this path.
                apiValue.addAll(DateFilter.values()) //Add all available filters
            }else{
                val subscriptionLimit =
                    AdminRepository.getInstance().getPersonalizeOrg2(context).subscription.subscriptionLimit
                val reports = subscriptionLimit?.REPORTS
                //Today, Yesterday and Last 7 days are always available; Last 30 days depends on the reports limit
                apiValue.add(DateFilter.TODAY)
                apiValue.add(DateFilter.YESTERDAY)
                // LAST_7_DAYS is stored first so it stays the selection unless the 30-day check
                // below overrides it.
                selectFilter(DateFilter.LAST_7_DAYS)
                apiValue.add(DateFilter.LAST_7_DAYS)
                // A null REPORTS makes this false, so a missing limit gives only the three base
                // filters.
                if (reports.equals("30D")) {
                    selectFilter(DateFilter.LAST_30_DAYS)
                    apiValue.add(DateFilter.LAST_30_DAYS)
                }
            }

            val listOfFilters = ArrayList<String>()
            for (i in apiValue.indices) {
                // Labels stay index-aligned with apiValue; without a context, the enum name, such
                // as TODAY, is used instead.
                if (context != null) {
                    listOfFilters.add(context.getString(apiValue[i].resourceId))
                } else {
                    listOfFilters.add(apiValue[i].toString())
                }
            }
            return listOfFilters
        }
        fun getStartDate(context: Context): LocalDate {
            val instance = Calendar.getInstance()
            if (!Util.isFullAccess(
                    context
                )
            ) {
                val subscriptionLimit =
                    AdminRepository.getInstance().getPersonalizeOrg2(context).subscription.subscriptionLimit
                val reports = subscriptionLimit?.REPORTS
                if (reports == "30D") {
                    // Field 5 is Calendar.DATE, and the range counts today: on the 30th, going
                    // back 29 days lands on the 1st, which gives days 1 to 30.
                    instance.add(5, -29) //Must be subtract -29 for 30 days filter.
                } else {
                    instance.add(5, -6) //Must be subtract -6 for 7 days filter.
                }
            } else {
                // Full-access users also start from the 7-day range.
                instance.add(5, -6)
            }
            // Fields 11 to 14 are hour of day, minute, second and millisecond, so the time becomes
            // 18:30:00.000; converting back in the same default zone keeps the calendar date
            // chosen above.
            instance.set(11, 18)
            instance.set(12, 30)
            instance.set(13, 0)
            instance.set(14, 0)
            val localDate2: LocalDate =
                Instant.ofEpochMilli(instance.timeInMillis).atZone(ZoneId.systemDefault()).toLocalDate()
            return localDate2
        }
    }
}
