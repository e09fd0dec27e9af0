/*
 * Keeps the month header's text view, found once by id when the container is built.
 */
package com.zoho.zohoone.dashboard.bottomsheet

import android.view.View
import android.widget.TextView
import com.kizitonwose.calendar.view.ViewContainer
import com.zoho.zohoone.R

class MonthHeaderContainer(view: View) : ViewContainer(view) {
    val headerText: TextView = view.findViewById(R.id.exFourHeaderText)
}
