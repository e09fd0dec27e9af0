package com.zoho.zohoone.dashboard.bottomsheet

import android.view.View
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.view.MonthHeaderFooterBinder

/**
 * Binds month header data to the MonthHeaderContainer.
 */
class MonthHeaderBinder : MonthHeaderFooterBinder<MonthHeaderContainer> {

    /**
     * Creates a new MonthHeaderContainer for the given view.
     */
    override fun create(view: View) = MonthHeaderContainer(view)
    /**
     * Binds a CalendarMonth to the MonthHeaderContainer, setting the header text.
     */
    override fun bind(container: MonthHeaderContainer, month: CalendarMonth) {
        // The enum name is in capitals, so it is lowercased and then capitalized before a space
        // and the year.
        container.headerText.text = month.yearMonth.month.name.lowercase().
        capitalize() + " " + month.yearMonth.year
    }
}
