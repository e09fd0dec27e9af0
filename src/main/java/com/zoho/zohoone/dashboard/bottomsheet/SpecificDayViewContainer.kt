/*
 * Turns a tap on a calendar day into a single-date filter. Each container keeps one cell's views
 * and its bound day. Tapping the selected date again clears it. Tapping an allowed date stores it,
 * redraws the changed cells, saves it, returns to the filter home screen and applies the filter.
 * The day must be bound before any click arrives.
 */
package com.zoho.zohoone.dashboard.bottomsheet

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.Toast
import com.kizitonwose.calendar.view.ViewContainer
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.R
import com.zoho.zohoone.dashboard.FilterDataModel
import app.util3.FilterKeys
import app.util3.PreferenceStore

/**
 * Container for a specified date cell. Handles its selection and applies the date filter.
 */
class SpecificDayViewContainer(fragment: FilterDialogSheetFragment, view: View) : ViewContainer(view) {
    val dayText = view.findViewById<TextView>(R.id.exFourDayText)
    val roundBackground = view.findViewById<View>(R.id.exFourRoundBgView)

    /**
     * Holds the current day of the month.
     */
    lateinit var day: CalendarDay

    /**
     * The listener is set once; each click reads whichever day was most recently bound to this
     * container.
     */
    init {
        FilterDataModel.getStartDate(fragment.context!!)
        /**
         * Through this i am handling the Click Listener for daySelection for specific day container.
         */
       view.setOnClickListener { onDayClicked(fragment,this, it) }
    }

    companion object {
        private fun onDayClicked(fragment: FilterDialogSheetFragment, container: SpecificDayViewContainer, view: View) {
            // Despite its name, this is the stored filter start date, checked alongside
            // fragment.today below.
            val today = FilterDataModel.getStartDate(fragment.context!!)
            // Days from adjacent months shown in the grid ignore taps.
            if (container.day.position == DayPosition.MonthDate) {
                // Tapping the selected date again clears it and redraws only that cell, with no
                // filter applied.
                if (fragment.selectedDate == container.day.date) {
                    fragment.selectedDate = null
                    fragment.binding?.exFourCalendar?.notifyDayChanged(container.day)
                    return
                }
                // Checks whether the clicked date may be selected.
                if (container.day.date.isBefore(today) ||
                    container.day.date.isEqual(today) && container.day.date.isAfter(fragment.today) ||
                    Util.isFutureDateAllowed(fragment.context) && container.day.date.isAfter(today) ||
                    container.day.date == fragment.today
                ) {
                    // Reached for a date before the start date, equal to fragment.today, after the
                    // start date when Util allows future dates, or equal to the start date while
                    // later than fragment.today; with start day 10 and today day 5, days 3 and 10
                    // pass, day 12 only if allowed.
                    val oldDate = fragment.selectedDate
                    fragment.selectedDate = container.day.date
                    fragment.binding?.daySelectorText?.setText("${fragment.selectedDate?.dayOfMonth} ${fragment.selectedDate?.month}")
                    fragment.binding?.exFourCalendar?.notifyDateChanged(container.day.date)
                    // The previous cell is redrawn so its highlight clears; there is none on the
                    // first pick.
                    if (oldDate != null) fragment.binding?.exFourCalendar?.notifyDateChanged(oldDate)
                    fragment.bindSpecificDate()
                    if (fragment.selectedDate == null) {
                        Toast.makeText(fragment.context, "Select the date", Toast.LENGTH_SHORT).show()
                        return
                    }
                    // Both slides run for 500 ms as the calendar page hides and the filter home
                    // screen returns.
                    val animIn = AnimationUtils.loadAnimation(fragment.context, R.anim.slide_in_right)
                    val animOut = AnimationUtils.loadAnimation(fragment.context, R.anim.slide_out_right)
                    animIn.duration = 500
                    animOut.duration = 500
                    fragment.binding?.daySelectorText?.setText("Specific Date")
                    fragment.binding?.calendarPageLayout?.startAnimation(animOut)
                    fragment.binding?.calendarPageLayout?.visibility = View.GONE
                    fragment.binding?.filterHomeScreen?.startAnimation(animIn)
                    fragment.binding?.filterHomeScreen?.visibility = View.VISIBLE
                    fragment.makeVisibilityOfCommonFilterScreen(true)
                    val date = "${fragment.selectedDate?.dayOfMonth} ${fragment.selectedDate?.month}"
                    // Unpadded day/month/year, so March 7 gives 7/3/ followed by the year.
                    val range = "${fragment.selectedDate?.dayOfMonth}/${fragment.selectedDate?.monthValue}/${fragment.selectedDate?.year}"
                    // The key includes callingClass, so each calling screen keeps its own saved
                    // range.
                    PreferenceStore.saveString(fragment.context?.applicationContext!!, FilterKeys.buildKey("date_range", fragment.callingClass), range)
                    fragment.binding?.specificDateValue?.setText(date)
                    fragment.binding?.specificDateValue?.visibility = View.VISIBLE
                    fragment.binding?.customRangeValueText?.visibility = View.GONE
                    fragment.applyFilter()
                    fragment.dateAdapter?.notifyDataSetChanged()
                }
            }
        }
    }
}
