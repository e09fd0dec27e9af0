/*
 * Keeps the date range chosen for widgets and filters in preferences, and turns a stored range
 * label into concrete start and end dates. applyFilter works per filter item, building its keys
 * with FilterKeys from a base name and the item, while applyStoredRange uses the fixed keys
 * date_range, start_date and end_date. Each path reads the label, calls the matching DateRanges
 * setter to write the dates, then writes the label back. applyRangeToWidgets copies a range into
 * the three public fields of the shared instance held by the companion, so callers are expected to
 * obtain that instance through getInstance.
 */
package com.zoho.zohoone.widget

import android.content.Context
import com.zoho.welvevel.admin.utils.Util
import app.daterange.DateRanges
import app.util3.FilterKeys
import app.util3.PreferenceStore

class DateRangeManager {
    private val items = ArrayList<Any>()
    /**
     * Range labels for the three widgets; they start empty, and within this class only
     * applyRangeToWidgets assigns them.
     */
    var signedInRange: String = ""
    var locationRange: String = ""
    var appWidgetRange: String = ""

    /**
     * Stores the label under a key built from date_range and appType; a null context fails at the
     * non-null assertion rather than skipping the write.
     */
    private fun saveDateRange(context: Context?, appType: String, saveRange: String) {
        PreferenceStore.putString(
            context?.applicationContext!!,
            FilterKeys.buildKey("date_range", appType),
            saveRange
        )
    }

    fun applyRangeToWidgets(context: Context, dataRange: String) {
        // With a version code of 42 and a stored SIGNED_IN_WIDGET_SHOWN of 40, 42 > 40, so the
        // signed-in range is replaced; a stored value of 42 or above keeps it. A missing key reads
        // as 0, so any positive version applies the range.
        val version = Util.getVersionCode(context)

        // Widgets not yet shown for the current version take the given range
        if (version > PreferenceStore.getInt(context, "SIGNED_IN_WIDGET_SHOWN", 0)) {
            // These writes go to the companion's shared instance through a safe call, not to this
            // object, so nothing changes if getInstance has not yet created it.
            Companion.instance?.signedInRange = dataRange
        }
        if (version > PreferenceStore.getInt(context, "LOCATION_WIDGET_SHOWN", 0)) {
            Companion.instance?.locationRange = dataRange
        }
        if (version > PreferenceStore.getInt(context, "APP_WIDGET_SHOWN", 0)) {
            Companion.instance?.appWidgetRange = dataRange
        }
    }

    /**
     * Refreshes the start and end dates for one filter item from its stored label. A missing or
     * empty start date triggers the Last 7 days default even if a label exists; a stored start
     * date with no label, or a label that matches none of the branches, leaves preferences
     * untouched.
     */
    fun applyFilter(context: Context?, filterItem: String) {
        val context = context!!
        val storedRange: String? = PreferenceStore.getString(
            context.applicationContext!!,
            FilterKeys.buildKey("date_range", filterItem)
        )
        val startDate: String? = PreferenceStore.getString(
            context.applicationContext!!,
            FilterKeys.buildKey("start_date", filterItem)
        )

        if (startDate.isNullOrEmpty()) {
            // Apply default
            DateRanges.setLast7Days(
                context.applicationContext!!,
                FilterKeys.buildKey("start_date", filterItem),
                FilterKeys.buildKey("end_date", filterItem)
            )
            saveDateRange(context, filterItem, "Last 7 days")
        } else if (storedRange != null) {
            // Every branch recomputes the dates from the current day and saves the same label
            // again, so the stored dates are rebuilt from the label each time this runs.
            when (storedRange) {
                "Last 7 days"   -> {
                    DateRanges.setLast7Days(
                        context.applicationContext!!,
                        FilterKeys.buildKey("start_date", filterItem),
                        FilterKeys.buildKey("end_date", filterItem)
                    )
                    saveDateRange(context, filterItem, "Last 7 days")
                }

                "This Month"    -> {
                    DateRanges.setLastMonth(
                        context.applicationContext!!,
                        FilterKeys.buildKey("start_date", filterItem),
                        FilterKeys.buildKey("end_date", filterItem)
                    )
                    saveDateRange(context, filterItem, "This Month")
                }

                "Last Month"    -> {
                    DateRanges.setSecondLastMonth(
                        context.applicationContext!!,
                        FilterKeys.buildKey("start_date", filterItem),
                        FilterKeys.buildKey("end_date", filterItem)
                    )
                    saveDateRange(context, filterItem, "Last Month")
                }

                "Last 30 days"  -> {
                    DateRanges.setLast30Days(
                        context.applicationContext!!,
                        FilterKeys.buildKey("start_date", filterItem),
                        FilterKeys.buildKey("end_date", filterItem)
                    )
                    saveDateRange(context, filterItem, "Last 30 days")
                }

                "Yesterday"     -> {
                    DateRanges.setDayBeforeYesterday(
                        context.applicationContext!!,
                        FilterKeys.buildKey("start_date", filterItem),
                        FilterKeys.buildKey("end_date", filterItem)
                    )
                    saveDateRange(context, filterItem, "Yesterday")
                }

                "Today"         -> {
                    DateRanges.setYesterday(
                        context.applicationContext!!,
                        FilterKeys.buildKey("start_date", filterItem),
                        FilterKeys.buildKey("end_date", filterItem)
                    )
                    saveDateRange(context, filterItem, "Today")
                }
            }
        }
    }

    /**
     * Same mapping as applyFilter but on the global keys, and the default depends only on the
     * label being null: an existing start date is not checked, and an empty or unknown label
     * matches no branch and changes nothing.
     */
    fun applyStoredRange(context: Context?) {
        val context = context!!
        val storedRange: String? = PreferenceStore.getString(context.applicationContext!!, "date_range")

        if (storedRange == null) {
            // Apply default
            DateRanges.setLast7Days(context.applicationContext!!, "start_date", "end_date")
            PreferenceStore.putString(context.applicationContext!!, "date_range", "Last 7 days")
        } else {
            when (storedRange) {
                "Last 7 days"   -> {
                    DateRanges.setLast7Days(context.applicationContext!!, "start_date", "end_date")
                    PreferenceStore.putString(context.applicationContext!!, "date_range", "Last 7 days")
                }

                "This Month"    -> {
                    DateRanges.setLastMonth(context.applicationContext!!, "start_date", "end_date")
                    PreferenceStore.putString(context.applicationContext!!, "date_range", "This Month")
                }

                "Last Month"    -> {
                    DateRanges.setSecondLastMonth(
                        context.applicationContext!!,
                        "start_date",
                        "end_date"
                    )
                    PreferenceStore.putString(context.applicationContext!!, "date_range", "Last Month")
                }

                "Last 30 days"  -> {
                    DateRanges.setLast30Days(context.applicationContext!!, "start_date", "end_date")
                    PreferenceStore.putString(context.applicationContext!!, "date_range", "Last 30 days")
                }

                "Yesterday"     -> {
                    DateRanges.setDayBeforeYesterday(
                        context.applicationContext!!,
                        "start_date",
                        "end_date"
                    )
                    PreferenceStore.putString(context.applicationContext!!, "date_range", "Yesterday")
                }

                "Today"         -> {
                    DateRanges.setYesterday(context.applicationContext!!, "start_date", "end_date")
                    PreferenceStore.putString(context.applicationContext!!, "date_range", "Today")
                }
            }
        }
    }

    companion object Companion {
        private var instance: DateRangeManager? = null

        /**
         * Creates the manager on the first call and returns that same object afterwards;
         * applyRangeToWidgets writes into this object.
         */
        fun getInstance(): DateRangeManager {
            if (instance == null) {
                instance = DateRangeManager()
            }
            return instance!!
        }
    }
}
