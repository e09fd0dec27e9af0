package com.zoho.zohoone.dashboard.bottomsheet

import android.view.View
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import app.calendar.c_2

class MonthHeaderBinder : MonthHeaderFooterBinder<MonthHeaderContainer> {
    override fun bind(container: MonthHeaderContainer, month: c_2) {
        // Same title as DashMonthHeaderBinder, but joined with a space instead of a hyphen.
        container.headerText.text = month.g().k().name.lowercase().capitalize() + " " + month.e()
    }

    override fun create(view: View) = MonthHeaderContainer(view)
}
