/*
 * Describes what a filter screen exposes to its presenter: its per-filter-type layouts, a date
 * view, Android activity, context and fragment handles, and the listener for last-login choices.
 */
package com.zoho.zohoone.advanceFilter

import android.app.Activity
import android.content.Context
import android.widget.TextView

import androidx.fragment.app.FragmentManager

interface IAdvanceFilterView {
    val callingClass:String?
    val calendarView: TextView
    val lastLoginFilterLayout: AdvanceFilterItem
    val departmentFilterLayout: AdvanceFilterItem
    val workLocationFilterLayout: AdvanceFilterItem
    val reportingToFilterLayout: AdvanceFilterItem
    val grouptFilterLayout: AdvanceFilterItem
    val userFilterLayout: AdvanceFilterItem
    val designationFilterLayout: AdvanceFilterItem
    val appFilterLayout:AdvanceFilterItem
    val myActivity: Activity
    val myContext: Context
    val myFragmentManager: FragmentManager
    /**
     * Receives the LastLogin option picked on the screen.
     */
    val lastLoginListener: LastLoginListener
}
