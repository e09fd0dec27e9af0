package com.zoho.zohoone.dashboard.bottomsheet

import android.view.View
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import app.calendar.c_2

class DashMonthHeaderBinder : MonthHeaderFooterBinder<DashMonthHeaderContainer> {
    override fun bind(
        container: DashMonthHeaderContainer,
        month: c_2
    ) {

        // The constant's name is lowercased, then its first letter capitalized (ABC → Abc). It is
        // joined to month.e() with a hyphen.
        val monthName=  month.g().k().name.lowercase().capitalize()
        val titleString = monthName + "-" + month.e()
        container.headerText.text = titleString
    }

    override fun create(view: View): DashMonthHeaderContainer {
        return DashMonthHeaderContainer(view)
    }
}
