/*
 * Shows a bottom-sheet calendar for picking one day from four months back to the current month,
 * and reports the chosen day to a CalendarListener when Done is pressed. The factory methods set
 * the listener and, optionally, a preselected date taken from epoch milliseconds. onViewCreated
 * finds the CalendarView, installs the day and header binders through initCalendar, then sets the
 * month range and scrolls to the current month. The selection lives in selectedDate on the
 * fragment: day clicks replace it and ask the calendar to rebind the old and new dates, and the
 * day binder draws the highlight from that field.
 */
package com.zoho.zohoone.advanceFilter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.CalendarMonth
import app.ui.popup.CalendarUtils
import com.kizitonwose.calendar.view.ViewContainer
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.kizitonwose.calendar.view.CalendarView
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.view.MonthDayBinder
import com.kizitonwose.calendar.view.MonthHeaderFooterBinder
import com.zoho.zohoone.R
import com.zoho.zohoone.dashboard.FilterDataModel
import com.zoho.zohoone.utils.ZohoOneUtils
import java.util.Locale
import java.time.YearMonth
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.WeekFields

class AdvanceFilterCalendar : BottomSheetDialogFragment() {
    /**
     * Captured once when the fragment is constructed; the day binder compares each cell against
     * this value to grey out past dates.
     */
    private var today: LocalDate = LocalDate.now()
    var calendarListener: AdvanceFilterCalendar.CalendarListener? = null
    var calendarView: CalendarView? = null
    /**
     * Holds the current selection: createWithDate may set it, day clicks replace it, and both the
     * binder and the Done button read it. Null means nothing is chosen.
     */
    var selectedDate: LocalDate? = null
    /**
     * Receives the selected date in yyyy-MM-dd form. It is written only when the selected day's
     * cell is bound, so it stays unchanged until that cell is drawn.
     */
    var selectedDateView: TextView? = null


    /**
     * Does nothing while calendarView is null, so it must run after onViewCreated has looked up
     * the view.
     */
    fun initCalendar() {
        val calendarView = this.calendarView

        if (calendarView != null) {
            calendarView.dayBinder = (object : MonthDayBinder<AdvanceFilterCalendar.DayViewContainer> {

                override fun bind(container: AdvanceFilterCalendar.DayViewContainer, day: CalendarDay) {
                    // Cells are recycled, so the day is reassigned on every bind; the click
                    // handler reads it to know which date this cell shows.
                    container.day = day
                    val textView = container.dayText
                    val date = day.date
                    textView.setText(date.dayOfMonth.toString())
                    // Restores the layout's default colour first, because a recycled cell may
                    // still carry the grey from an earlier past date.
                    textView.setTextColor(container.defaultTextColors)

                    val view = container.roundBgView
                    CalendarUtils.show(view)

                    // Past dates get the grey colour before the owner is checked, so this
                    // applies to in-month and out-of-month cells alike.
                    if (day.date.isBefore(today)) {
                        CalendarUtils.setTextColorRes(container.dayText, R.color.grey_date_past)
                    }
                    // Leading and trailing days from neighbouring months are hidden and get no
                    // background; the click handler checks the same position, so they cannot be
                    // selected.
                    if (day.position == DayPosition.MonthDate) {
                        CalendarUtils.show(container.dayText)
                        // The selected check comes first, so a selected day keeps its highlight
                        // even when it is today.
                        if (day.date == selectedDate) {
                            view.setBackgroundResource(R.drawable.calendar_single_selected_bg)
                            selectedDateView?.setText(day.date.toString())
                        } else if (day.date == today) {
                            container.dayText.background = null
                            view.background = null
                        } else {
                            container.dayText.background = null
                            view.background = null
                        }
                    } else {
                        view.background = null
                        CalendarUtils.hide(container.dayText)
                    }
                }

                override fun create(view: View): DayViewContainer {
                    return DayViewContainer(this@AdvanceFilterCalendar, view)
                }
            })
        }

        val calendarView1 = this.calendarView

        if (calendarView1 != null) {
            calendarView1.monthHeaderBinder = MonthHeaderBinder()
        }

    }


    /**
     * Keeps a reference to the fragment so that clicks can write the selection and trigger
     * rebinding.
     */
    class DayViewContainer(
        calendar: AdvanceFilterCalendar,
        view: View,
    ) :
        ViewContainer(view) {


        lateinit var day: CalendarDay
        val dayText = view.findViewById<TextView>(R.id.exFourDayText)
        val defaultTextColors = dayText.textColors
        val roundBgView = view.findViewById<View>(R.id.exFourRoundBgView)

        init {
            view.setOnClickListener {
                handleClick(this, calendar, it)
            }
        }

        private fun handleClick(
            container: DayViewContainer,
            calendar: AdvanceFilterCalendar,
            view: View,
        ) {
            // Clicks on out-of-month cells are ignored and leave the selection as it was.
            if (container.day.position == DayPosition.MonthDate) {

                val previousDate = calendar.selectedDate
                calendar.selectedDate = container.day.date
                if (calendar.calendarView != null) {
                    // Rebinding the new date draws its highlight, and rebinding the previous date
                    // clears the old one. If the same day is clicked twice, both calls target that
                    // one date.
                    calendar.calendarView?.notifyDateChanged(container.day.date)
                    if (previousDate != null) calendar.calendarView?.notifyDateChanged(previousDate)
                }
            }
        }
    }

    class MonthViewContainer(view: View) : ViewContainer(view) {
        val headerText = view.findViewById<TextView>(R.id.exFourHeaderText)
    }


    /**
     * Builds each month's title from its YearMonth.
     */
    internal class MonthHeaderBinder :
        MonthHeaderFooterBinder<AdvanceFilterCalendar.MonthViewContainer> {
        override fun create(view: View): AdvanceFilterCalendar.MonthViewContainer = AdvanceFilterCalendar.MonthViewContainer(view)
        override fun bind(container: AdvanceFilterCalendar.MonthViewContainer, month: CalendarMonth) =
            bindHeader(container, month)

        private fun bindHeader(
            container: AdvanceFilterCalendar.MonthViewContainer,
            month: CalendarMonth,
        ) {
            container.headerText.text = buildString {
                // For example, JANUARY is lowercased to "january" and capitalized to "January",
                // then a space and the year are appended.
                append(month.yearMonth.month.name.lowercase(Locale.ROOT).capitalize(), " ", month.yearMonth.year.toString())
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(calendarListener: AdvanceFilterCalendar.CalendarListener): AdvanceFilterCalendar {
            return create(calendarListener)
        }

        @JvmStatic
        fun newInstance(calendarListener: AdvanceFilterCalendar.CalendarListener, l: Long?): AdvanceFilterCalendar {
            return createWithDate(calendarListener,l)
        }

        fun create(calendarListener: AdvanceFilterCalendar.CalendarListener): AdvanceFilterCalendar {
            val calendar = AdvanceFilterCalendar()
            calendar.calendarListener = calendarListener
            return calendar
        }

        fun createWithDate(calendarListener: AdvanceFilterCalendar.CalendarListener, l: Long?): AdvanceFilterCalendar {
            val calendar = AdvanceFilterCalendar()
            calendar.calendarListener = calendarListener
            if (l != null)
                // The milliseconds are converted in the device's default time zone, so the same
                // instant can become a different calendar day in another zone. If the date falls
                // outside the visible range, no cell shows it, but Done still reports it.
                calendar.selectedDate = Instant.ofEpochMilli(l).atZone(ZoneId.systemDefault()).toLocalDate()

            return calendar
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_advance_filter_calendar, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On tablets the window background is made transparent so that the rounded drawable on the
        // parent shows, and the sheet is expanded.
        if (ZohoOneUtils.isTabletLayout(context)) {
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            view.findViewById<View>(R.id.parent).background = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_bottom_sheet)
            ZohoOneUtils.expandBottomSheet(view, dialog as BottomSheetDialog?)
        }

        calendarView = view.findViewById<CalendarView>(R.id.calendar)
        selectedDateView = view.findViewById(R.id.tv_date)
        // Runs after calendarView is assigned so that initCalendar can install the binders before
        // setup triggers any binding.
        initCalendar()
        val currentMonth = YearMonth.now()
        FilterDataModel.getFilterLabels(requireContext())

        // The calendar spans from four months back up to the current month
        val startDate = currentMonth.plusMonths(-4)
        // The first day of the week follows the default locale; for example, it is Sunday in a US
        // locale and Monday in many European ones.
        val daysOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek

        if (calendarView != null) {
            // Setup must happen before scrollToMonth so that the target month exists in the
            // calendar.
            calendarView!!.setup(
                startDate,
                currentMonth, daysOfWeek
            )
        }
        if (calendarView != null) {
            calendarView!!.scrollToMonth(currentMonth)
        }
        val done = view.findViewById<TextView>(R.id.done)
        done.setOnClickListener {
            // The listener is called only when a date is set. The sheet is dismissed either way.
            selectedDate?.let { calendarListener?.onDateSelected(it) }
            dismiss()
        }
    }

    fun selectDate(date: LocalDate) {
        if (selectedDate != date) {
        }
    }

    interface CalendarListener {
        /**
         * Receives the selected day as a LocalDate, with no time or zone.
         */
        fun onDateSelected(localDate2: LocalDate)
    }
}
