/*
 * Wraps a calendar month header view, looking up its header text view once at creation.
 */
package com.zoho.zohoone.dashboard.bottomsheet

import android.view.View
import android.widget.TextView
import com.kizitonwose.calendar.view.ViewContainer
import com.zoho.zohoone.R

class DashMonthHeaderContainer(view: View) : ViewContainer(view) {
    val headerText: TextView = view.findViewById(R.id.exFourHeaderText)
}
