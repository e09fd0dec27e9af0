/*
 * Shows the applied filters as a RecyclerView list of removable rows, each with a readable label
 * and a close icon. onCreateViewHolder inflates one row layout, and onBindViewHolder fills it
 * through getFilterName. getFilterName decodes the value with Gson into the model its filterType
 * names and picks a display field. Tapping close hands the item to the caller's
 * FilterRemoveListener. The adapter never changes its own read-only list, so its owner has to
 * update the data and notify the adapter.
 */
package com.zoho.zohoone.advanceFilter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.welvevel.admin.models.AppAccount
import com.zoho.welvevel.admin.models.Designation
import com.zoho.welvevel.admin.models.Group
import com.zoho.welvevel.admin.models.User
import com.zoho.welvevel.admin.models.UserLocation
import com.zoho.zohoone.R
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.utils.Constants

import java.time.Instant
import java.time.ZoneId

class FiltersAdapter(
    private val context: Context,
    private val items: List<FilterItem>?,
    private val filterRemoveListener: FilterRemoveListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class FilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val filterNameView = itemView.findViewById<TextView>(R.id.filter_name)
        val closeView = itemView.findViewById<ImageView>(R.id.close)
    }

    interface FilterRemoveListener {
        fun onFilterRemoved(filterItem: FilterItem)
    }

    override fun getItemCount(): Int {
        // A null list and an empty list both give zero rows.
        return items?.takeIf { it.isNotEmpty() }?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v =
            LayoutInflater.from(context).inflate(R.layout.item_selected_filter, parent, false)
        return FilterViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val filterItem = items?.get(position)
        val viewHolder = holder as FilterViewHolder
        // The label set here is reused below to build the accessibility description.
        viewHolder.filterNameView.text = getFilterName(filterItem!!)
        // The listener receives the bound FilterItem itself; callers can find it in their own list
        // through FilterItem.equals, which matches by decoded id.
        viewHolder.closeView.setOnClickListener {
            filterRemoveListener.onFilterRemoved(filterItem)
        }
        // Screen readers announce the cancel action together with the row's label, for example the
        // group name of a group_filter.
        viewHolder.closeView.contentDescription =
            context.getString(R.string.android_acc_cancel_filter, viewHolder.filterNameView.text)
    }

    /**
     * Builds the row label for an item; types not handled below, and a last-login item with a null
     * value, fall through to the raw filterValue.
     */
    fun getFilterName(filterItem: FilterItem): String? {
        val filterType = filterItem.filterType
        val filterValue = filterItem.filterValue
        when (filterType) {
            "last_login_filter" -> {
                filterItem.filterValue?.also {
                    // The string "0" is the sentinel for a user who has never logged in.
                    if (filterItem.filterValue == "0") {
                        return "Never Login"
                    } else {
                        // Other values are read as epoch milliseconds and shown as a date in the
                        // device time zone: "86400000" gives 1970-01-02 in UTC but 1970-01-01 in
                        // zones behind UTC.
                        val localDate =
                            Instant.ofEpochMilli(filterItem.filterValue!!.toLong()).atZone(ZoneId.systemDefault()).toLocalDate()
                        // The label is the ISO date followed directly by the localized last-login
                        // text in parentheses, with no space between them.
                        return "$localDate(${context.getString(R.string.common_zo_users_last_login_advFilter)})"
                    }
                }
            }
            "dep_filter" -> {
                val department = Gson().fromJson<Group>(
                    filterValue,
                    object : TypeToken<Group>() {}.type
                )
                return department.groupName
            }
            "work_location_filter" -> {
                val workLocation = Gson().fromJson<UserLocation>(
                    filterValue,
                    object : TypeToken<UserLocation>() {}.type
                )
                return workLocation.locationName
            }
            "reporting_to_filter" -> {
                val reportingTo = Gson().fromJson<User>(
                    filterValue,
                    object : TypeToken<User>() {}.type
                )
                // Only the first name is shown for the reporting manager.
                return reportingTo.firstName
            }
            "group_filter" -> {
                val group = Gson().fromJson<Group>(
                    filterValue,
                    object : TypeToken<Group>() {}.type
                )
                return group.groupName
            }
            "user_filter" -> {
                val userFilter = Gson().fromJson<Constants.USER_FILTER>(
                    filterValue,
                    object : TypeToken<Constants.USER_FILTER>() {}.type
                )
                // The user filter label comes from ZohoOneUtils rather than from a field of the
                // decoded value.
                return ZohoOneUtils.getUserFilterTitle(context, userFilter)
            }
            "designation_filter" -> {
                val designation = Gson().fromJson<Designation>(
                    filterValue,
                    object : TypeToken<Designation>() {}.type
                )
                return designation.designationName
            }
            "app_filter" -> {
                val app = Gson().fromJson<AppAccount>(
                    filterValue,
                    object : TypeToken<AppAccount>() {}.type
                )
                // The app name is resolved through the model using the context, unlike the
                // plain-field labels above.
                return app.getAppDisplayName(context)
            }
        }
        return filterValue
    }
}
