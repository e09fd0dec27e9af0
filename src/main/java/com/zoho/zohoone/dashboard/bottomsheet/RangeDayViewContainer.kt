package com.zoho.zohoone.dashboard.bottomsheet

import android.view.View
import android.widget.TextView
import com.kizitonwose.calendar.view.ViewContainer
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import com.zoho.zohoone.R

/**
 * Container for a day cell used in date range selection.
 * Handles day selection and updates UI elements accordingly.
 */
class RangeDayViewContainer(fragment: FilterDialogSheetFragment, view: View) : ViewContainer(view) {
    val dayText = view.findViewById<TextView>(R.id.exFourDayText)
    val roundBackground = view.findViewById<View>(R.id.exFourRoundBgView)

    /**
     * Holds the current day of the month.
     */
    lateinit var day: CalendarDay

    /**
     * The listener is attached once, when the container is created. `day` must be bound before any
     * click, or reading the lateinit property throws.
     */
    init {
        /**
         * Through this i am handling the Click Listener for daySelection for range day container.
         */
        view.setOnClickListener { onDayClicked(this, fragment, it) }
    }

    companion object {
        /**
         * Handles logic when a day is selected for a specified range of dates.
         * Sets the start date, end date, or resets the selection based on the current state.
         */
        private fun onDayClicked(container: RangeDayViewContainer, fragment: FilterDialogSheetFragment, view: View) {
            // Ensure the day belongs to the current month and cannot be select a past dates from today.
            if (container.day.position == DayPosition.MonthDate
                && (container.day.date == fragment.today || container.day.date.isAfter(fragment.today))) {
                val clickedDate = container.day.date
                // The branch order matters. With the start on the 10th and no end, clicking the
                // 8th restarts at the 8th, the 10th changes nothing, and the 12th sets the end.
                // Once an end exists, every click restarts the range.
                when {
                    // If start date is not set, set it to the clicked day.
                    fragment.startDate == null -> {
                        fragment.startDate = clickedDate
                    }
                    // If start date is set and end date is not, set end date or reset selection.
                    clickedDate >= fragment.startDate && fragment.endDate == null -> {
                        // here we are handling if both start and end date are same then this will do nothing.
                        if(clickedDate != fragment.startDate) {
                            fragment.endDate = clickedDate
                        }
                    }
                    // Otherwise, restart the selection from the clicked day.
                    else -> {
                        // reset everything and start again.
                        fragment.startDate = clickedDate
                        // Clearing the end lets the next later click close the new range.
                        fragment.endDate = null
                    }
                }
                // this is for refreshing the calendar view.
                fragment.binding?.exFourCalendar?.notifyCalendarChanged()
                // Binds the selection to the summary views.
                fragment.bindSummaryViews()
            }
        }
    }
}
