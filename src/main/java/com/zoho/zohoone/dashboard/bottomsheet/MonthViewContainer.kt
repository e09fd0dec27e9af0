package com.zoho.zohoone.dashboard.bottomsheet

import android.view.View
import android.view.ViewGroup
import com.kizitonwose.calendar.view.ViewContainer

/** A month header of the date filter's calendars: the row of day-of-week titles. */
class MonthViewContainer(view: View) : ViewContainer(view) {
    val titlesContainer = view as ViewGroup
}
