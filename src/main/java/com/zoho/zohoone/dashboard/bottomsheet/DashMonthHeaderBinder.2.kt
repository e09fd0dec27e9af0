package com.zoho.zohoone.dashboard.bottomsheet

import android.view.View
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.view.MonthHeaderFooterBinder

/**
 * Binds month header data to the DashMonthHeaderContainer.
 */
class DashMonthHeaderBinder : MonthHeaderFooterBinder<DashMonthHeaderContainer> {

    /**
     * Creates a new DashMonthHeaderContainer for the given view.
     */
    override fun create(view: View) = DashMonthHeaderContainer(view)
    /**
     * Binds a CalendarMonth to the DashMonthHeaderContainer, formatting the header text.
     */
    override fun bind(container: DashMonthHeaderContainer, month: CalendarMonth) {
        // Get the month name in lowercase, capitalize it, and append the year.
        container.headerText.text = month.yearMonth.month.name.lowercase().
        capitalize()+"-"+ month.yearMonth.year
    }
}
