/*
 * Lets the user pick a sign-in date filter, stores it in PreferenceStore, and then either hands
 * start and end dates back to a caller or draws a sign-in summary chart. onCreateView inflates the
 * layout, scopes the preference keys by the "callingClass" argument, and wires up the preset list,
 * a specific-date calendar page and a custom-range calendar page. Every selection ends in
 * applyFilter, which turns the stored range string into start and end values through DateRanges.
 * With a callingClass, those values go to filterCallback.onApply and the dialog is dismissed.
 * Without one, AdminRepository fetches a summary and onSignInResponseRecieved fills the counts and
 * the line chart. The calendar click handlers and day binders share startDate, endDate and
 * selectedDate, and notifyCalendarChanged makes the binders redraw from them.
 */
package com.zoho.zohoone.dashboard.bottomsheet

import app.adapters.DateAxisFormatter
import app.adapters.FilterAdapter
import app.adapters.SignInMarkerView
import app.admin.AdminRepository
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.AppBus
import app.ui.popup.CalendarUtils
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.view.ViewContainer
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.view.MonthDayBinder
import com.kizitonwose.calendar.view.MonthHeaderFooterBinder
import com.zoho.welvevel.admin.models.response.SignInSummaryListener
import com.zoho.welvevel.admin.models.response.SigninSummaryResponse
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.R
import com.zoho.zohoone.dashboard.ChartDataModel
import com.zoho.zohoone.dashboard.FilterDataModel
import com.zoho.zohoone.databinding.DashboardAnalyticsBinding
import com.zoho.zohoone.utils.Constants
import com.zoho.zohoone.utils.ZohoOneUtils
import app.daterange.DateRanges
import com.github.mikephil.charting.formatter.LargeValueFormatter
import app.util3.FilterKeys
import app.util3.PreferenceStore
import java.time.YearMonth
import java.time.LocalDate

/**
 * Implements SignInSummaryListener so that fetchSignInSummary, which gets this fragment as its
 * listener, reports back through onSignInResponseRecieved or onErrorRecieved. Because the class is
 * open and filterCallback is protected, a subclass can supply the callback itself.
 */
open class FilterDialogSheetFragment : DialogFragment(),SignInSummaryListener {
  /**
   * Set only in onAttach and cleared only in onDetach; the shown code never calls through it.
   */
  private var mListener: Listener? = null
  /**
   * Loaded lazily and shared by every range-start cell, so the corner radius that
   * updateDrawableRadius sets on it applies to all of them. requireContext means the first access
   * must happen while the fragment is attached.
   */
  private val startBackground: GradientDrawable by lazy {
    requireContext().getDrawable(R.drawable.calendar_continuous_selected_bg_start)as GradientDrawable
  }
  /**
   * Mirror of startBackground for the range-end cell, also shared and rounded once.
   */
  private val endBackground: GradientDrawable by lazy {
    requireContext().getDrawable(R.drawable.calendar_continuous_selected_bg_end) as GradientDrawable
  }

  /**
   * Captured when the fragment is created and never refreshed. Both calendars use it as the last
   * selectable day and as the "today" mark.
   */
  var today: LocalDate = LocalDate.now()
    private set
  /**
   * Range selection state. startDate set with endDate null means half a range. When both are set,
   * startDate is strictly before endDate, because the click handler only assigns endDate to a
   * later, different day.
   */
  var startDate: LocalDate? = null
  var endDate: LocalDate? = null
  /**
   * Single-date selection, read by the specific-date day binder; the clear button resets it to
   * null.
   */
  var selectedDate: LocalDate? = null
  /**
   * Bound in onCreateView to the same root view; it is null before that, so every use is
   * null-safe.
   */
  var binding: DashboardAnalyticsBinding? = null
  /**
   * Read from the "callingClass" argument. Null or empty puts the dialog in chart mode; otherwise
   * applyFilter reports to filterCallback and dismisses for the four known values.
   */
  var callingClass: String? = null


  /**
   * Marker interface with no members; onAttach only requires the host to implement it.
   */
  interface Listener

  /**
   * Inflated layout. applyFilter and ChartHighlightListener dereference it with !!, so they must
   * run after onCreateView.
   */
  private var root: View? = null
  /**
   * Reset to 0 and incremented once per dataset added in drawSignedInUsersLineChart, so it ends at
   * 0, 1 or 2.
   */
  var linedataSetCount = 0
  var dateAdapter: FilterAdapter? = null

  /**
   * Guards updateDrawableRadius so the shared drawables get their radius from the first measured
   * cell only.
   */
  private var radiusUpdated = false
  /**
   * Base key names. When callingClass is non-empty, onCreateView replaces each one with
   * FilterKeys.buildKey(base, callingClass), so each caller keeps its own stored range and dates.
   */
  private var startDateKey = "start_date"
  private var endDateKey = "end_date"
  private var dateRangeKey = "date_range"

  /**
   * Set by newInstance. It receives onApply from setFilterCallback and onDismiss at the end of
   * onCreateView.
   */
  protected var filterCallback : FilterCallback?=null


  companion object {
    /**
     * Lives in the companion, so every instance shares it and the latest newInstance call wins.
     * setDialogPosition reads it for the tablet placement.
     */
    private var loca: IntArray? = null
     /**
      * Copies the location so later writes to the caller's array do not move the dialog, and
      * applies the bottom-sheet dialog style. No arguments are set here, so callingClass comes
      * only from arguments the caller adds.
      */
     fun newInstance(
      filterCallback: FilterCallback,
      location: IntArray
    ): DialogFragment {
      FilterDialogSheetFragment()
      loca = location.copyOf()
      return FilterDialogSheetFragment().apply {
        this.filterCallback = filterCallback
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
      }
    }
  }




  /**
   * Holds one range-calendar cell. Its click handler builds the startDate/endDate selection that
   * the range day binder renders.
   */
  inner class RangeDayViewContainer(view: View) : ViewContainer(view) {
    val dayText = view.findViewById<TextView>(R.id.calendarDayText)
    val roundBackgroundView = view.findViewById<View>(R.id.calendarRoundBackgroundView)
    lateinit var day: CalendarDay

    init {
      view.setOnClickListener {
        // A tap counts only on days of the displayed month that are not after today. Unless the
        // Util app check passes, the day must also be on or after FilterDataModel's start date.
        val date = day.date
        if (day.position == DayPosition.MonthDate && !date.isAfter(today) &&
          (Util.isZohoOneApp(getContext()) || !date.isBefore(FilterDataModel.getStartDate(requireContext())))) {
          // Tap rules: with no start, with a complete range, or on a day before the start, the
          // tapped day becomes a new start and the end is cleared. Otherwise a different later day
          // becomes the end. Example: start 3, tap 10 gives the range 3–10; tapping 5 next gives
          // start 5 with no end; tapping 5 again changes nothing.
          if (startDate == null || endDate != null || date.isBefore(startDate)) {
            startDate = date
            endDate = null
          } else if (date != startDate) {
            endDate = date
          }
          // Rebinds every visible cell so the day binder redraws the start cap, middle band and
          // end cap.
          binding?.exFourCalendar?.notifyCalendarChanged()
        }
      }
    }
  }

  /**
   * Holds one specific-date calendar cell; a valid tap selects its day and applies it immediately.
   */
  inner class SpecificDayViewContainer(view: View) : ViewContainer(view) {
    val dayText = view.findViewById<TextView>(R.id.calendarDayText)
    val roundBackgroundView = view.findViewById<View>(R.id.calendarRoundBackgroundView)
    lateinit var day: CalendarDay

    init {
      view.setOnClickListener {
        val date = day.date
        // Uses the same enabled-day rule as the range calendar: in-month, not after today, and not
        // before the filter start unless the Util app check passes.
        if (day.position == DayPosition.MonthDate && !date.isAfter(today) &&
          (Util.isZohoOneApp(getContext()) || !date.isBefore(FilterDataModel.getStartDate(requireContext())))) {
          selectedDate = date
          binding?.exFourCalendar?.notifyCalendarChanged()
          // A single date has no Apply button: it is stored as "d/m/yyyy" under date_range and
          // applied at once, as the range Apply button does for a range.
          binding?.calendarPageLayout?.visibility = View.GONE
          // No zero padding is used: day 5 of month 3 is written as "5/3/" followed by the year.
          // applyFilter finds a "/" and no " - " in it and takes the single-date path.
          PreferenceStore.setString(context?.applicationContext!!, FilterKeys.buildKey("date_range", callingClass), "${date.dayOfMonth}/${date.monthValue}/${date.year}")
          // Month prints through java.time's enum name, so the label reads like "5 MARCH".
          binding?.specificDateValue?.setText("${date.dayOfMonth} ${date.month}")
          binding?.specificDateValue?.setVisibility(View.VISIBLE)
          binding?.customRangeValueText?.setVisibility(View.GONE)
          // Runs before the adapter refresh, so the new range is already stored when the list
          // redraws.
          applyFilter()
          dateAdapter?.notifyDataSetChanged()
        }
      }
    }
  }


  /**
   * Turns the stored range string into start and end preference values, then either reports them
   * to the caller or fetches and shows the chart. A null or empty stored string makes the whole
   * method a no-op after the chart reset.
   */
  fun applyFilter() {
    // Requires onCreateView to have run; otherwise the !! throws.
    val root = root!!
    val chart = root.findViewById<LineChart>(R.id.signed_in_users_line_chart)
    // Clears any earlier chart data and shows the loading text while the new result is awaited.
    chart.clear()
    (chart!!.data as LineData?)?.clearValues()
    chart!!.setNoDataText(getString(R.string.common_zo_chart_loading_content))
    chart!!.xAxis.setValueFormatter(null)
    chart!!.notifyDataSetChanged()
    chart!!.clearValues()
    chart!!.invalidate()
    // Read through FilterKeys.buildKey("date_range", callingClass), the same key the calendar
    // pages write to.
    var value = PreferenceStore.getString(context?.applicationContext!!,
        FilterKeys.buildKey("date_range",callingClass))
    if (value != null && value.length > 0) {
      // Copies the selection to dateRangeKey, the key that onCreateView and the range-text display
      // read.
      PreferenceStore.setString(context?.applicationContext!!, dateRangeKey, value)

      // " - " appears only in the "d/m/yyyy - d/m/yyyy" string written by the custom-range Apply
      // button, so it separates ranges from single dates.
      if (value.contains(" - ")) {
        // Specific date range
        DateRanges.setSpecificDateRange(value, context?.applicationContext!!, startDateKey, endDateKey)
      } else {
        // Custom date range
        if (!value.contains(" - ") && value.contains("/")) {
          // A "/" without " - " is the single date written by the specific-date page.
          DateRanges.setCustomDateRange(value,context?.applicationContext!!,startDateKey,endDateKey)
        } else {
          // Predefined date ranges
          when {
            value == "Last 7 days" -> {
              DateRanges.setLast7Days(context?.applicationContext!!, startDateKey, endDateKey)
            }

            value == "Today" -> {
              DateRanges.setYesterday(context?.applicationContext!!, startDateKey, endDateKey)
            }

            value == "Yesterday" -> {
              DateRanges.setDayBeforeYesterday(context?.applicationContext!!, startDateKey, endDateKey)
            }

            value == "Last 30 days" -> {
              DateRanges.setLast30Days(context?.applicationContext!!, startDateKey, endDateKey)
            }

            value == "Last Month" -> {
              DateRanges.setSecondLastMonth(context?.applicationContext!!, startDateKey, endDateKey)
            }

            value == "This Month" -> {
              DateRanges.setLastMonth(context?.applicationContext!!, startDateKey, endDateKey)
            }

            else -> {
              // In case there is no change in the selected time frame
              Toast.makeText(getContext(), "No change", Toast.LENGTH_SHORT).show()
              // An unmatched label shows a toast and returns, so nothing is fetched or dismissed
              // and the chart keeps its loading text.
              return  // Exit the method without doing anything
            }
          }
        }
      }

      // Read after the DateRanges call above; only the chart-mode branch uses them.
      val newLocalPageStartDate = PreferenceStore.getString(context?.applicationContext!!, startDateKey)
      val newLocalPageEndDate = PreferenceStore.getString(context?.applicationContext!!, endDateKey)
      // Caller mode: each of the four known values sends the dates to filterCallback and closes
      // the dialog. Any other non-null callingClass falls through and leaves the dialog open.
      if (callingClass != null) {
        when (callingClass) {
          "signed_by_app" -> {
            setFilterCallback()
            dismiss()
          }

          "signed_by_location" -> {
            setFilterCallback()
            dismiss()
          }

          "signed_by_utilized_app" -> {
            setFilterCallback()
            dismiss()
          }

          "signed_by_user" -> {
            setFilterCallback()
            dismiss()
          }
        }
      } else {
        // Chart mode: the result arrives asynchronously in onSignInResponseRecieved or
        // onErrorRecieved.
        AdminRepository.getInstance().fetchSignInSummary(context, newLocalPageStartDate,
            newLocalPageEndDate, false, this)

        // Slides the filter list out and the chart in over 500 ms each; on tablets the side filter
        // panel is also hidden.
        val slidein = AnimationUtils.loadAnimation(context,
            R.anim.slide_in_right)
        val slideOut = AnimationUtils.loadAnimation(context,
            R.anim.slide_out_right)
        slidein.setDuration(500)
        slideOut.setDuration(500)
        binding?.filterHomeScreen?.startAnimation(slideOut)
        binding?.signedInUsersChartViewPort?.startAnimation(slidein)
        binding?.signedInUsersChartViewPort?.setVisibility(View.VISIBLE)
        makeVisibilityOfCommonFilterScreen(false)

        binding?.filterHomeScreen?.setVisibility(View.GONE)
        // Ranges (with "-") and single dates (with "/") are shown as stored. Preset labels go
        // through getDateRangeLabel, so "Last 7 days" shows that function's label.
        if (value!!.length > 0 && value!!.contains("-")) {
          binding?.daySelectorText?.text = value
        } else if (value!!.length > 0 && value!!.contains("/")) {
          binding?.daySelectorText?.text = value
        } else {
          if (value!!.length > 0) {
            binding?.daySelectorText?.text = ZohoOneUtils.getDateRangeLabel(context, value)
          }
        }
      }
    }
  }



  /**
   * Sets up a range calendar covering the current month and the four months before it, five in
   * all, with weeks starting on the first day returned by CalendarUtils.daysOfWeek. The day binder
   * and its container type are replaced on each call, which is how this page and the single-date
   * page share exFourCalendar.
   */
  fun initDateRangePickerCalendar()
  {
    val daysOfWeek = CalendarUtils.daysOfWeek()
    val currentMonth = YearMonth.now()
    val startMonth = currentMonth.plusMonths(-4)
    val endMonth = currentMonth
    binding?.exFourCalendar?.setup(startMonth, endMonth, daysOfWeek.first())
    binding?.exFourCalendar?.scrollToMonth(currentMonth)
    binding?.exFourCalendar?.dayBinder = object : MonthDayBinder<RangeDayViewContainer>  {
      // Cells are recycled, so the text, background and round background are reset before each day
      // is drawn.
      override fun bind(container: RangeDayViewContainer, day: CalendarDay) {
        container.day = day
        val textView = container.dayText
        val roundBgView = container.roundBackgroundView
        textView.text = null
        textView.background = null
        CalendarUtils.makeInvisible(roundBgView!!)

        // Branch order decides which look wins. Disabled days get grey text and never show
        // selection. A lone start gets a circle. The start cap applies only once an end exists,
        // then come the middle band and the end cap, and the today ring appears only on days
        // outside the range.
        if(day.position==DayPosition.MonthDate) {
          textView.text = day.date.dayOfMonth.toString()
          val filterStartDate = FilterDataModel.getStartDate(context!!)
          if(!Util.isZohoOneApp(getContext()) && day.date.isBefore(filterStartDate))
          {
            CalendarUtils.setTextColorRes(textView!!, R.color.grey_date_past)
          }
          else if(day.date.isAfter(today))
          {
            CalendarUtils.setTextColorRes(textView!!, R.color.grey_date_past)
          }
          else if(startDate == day.date && endDate == null)
          {
            CalendarUtils.makeVisible(roundBgView)
            roundBgView.setBackgroundResource(R.drawable.calendar_single_selected_bg)
          }
          else if(day.date == startDate)
          {
            // Must run before the background is assigned so the cap shape is sized from this
            // cell's height.
            updateDrawableRadius(textView!!)
            textView.background = startBackground
          }
          else if(startDate != null && endDate != null && day.date.compareTo(startDate) > 0
            && day.date.compareTo(endDate) < 0)
          {
            textView.setBackgroundResource(R.drawable.calendar_continuous_selected_bg_middle)
          }
          else if(day.date == endDate)
          {
            updateDrawableRadius(textView!!)
            textView.background=endBackground
          }
          else if(day.date == today)
          {
            CalendarUtils.makeVisible(roundBgView)
            roundBgView.setBackgroundResource(R.drawable.calendar_today_bg)
          }
        }
        else
        {
          // Cells from neighbouring months get the middle band when the range crosses a month
          // edge, judged by the months the range starts and ends in, so the band runs on across
          // the page edge.
          if(startDate!=null &&
            endDate!=null &&
            (
                (day.position==DayPosition.InDate && startDate!!.monthValue==day.date.monthValue && endDate!!.monthValue!=day.date.monthValue) ||
                (day.position==DayPosition.OutDate && startDate!!.monthValue!=day.date.monthValue && endDate!!.monthValue==day.date.monthValue) ||
                (startDate!!.compareTo(day.date) <0 && endDate!!.compareTo(day.date) >0 && startDate!!.monthValue!=day.date.monthValue && endDate!!.monthValue!=day.date.monthValue)
            )
          )
            textView.setBackgroundResource(R.drawable.calendar_continuous_selected_bg_middle)
        }
      }

      override fun create(view: View): RangeDayViewContainer {
        return RangeDayViewContainer(view)
      }
    }
    binding?.exFourCalendar?.monthHeaderBinder = DashMonthHeaderBinder()
    bindSummaryViews()
  }
  /**
   * Fills the weekday titles of the range calendar header. The header must have one TextView child
   * per day returned by daysOfWeek, or the index lookup fails.
   */
  class DashMonthHeaderBinder : MonthHeaderFooterBinder<MonthViewContainer> {
    override fun create(view: View): MonthViewContainer {
      return MonthViewContainer(view)
    }

    override fun bind(
      container: MonthViewContainer,
      data: CalendarMonth
    ) { // Setup each header day text if we have not done that already.
      if (container.titlesContainer.tag == null) {
        container.titlesContainer.tag = data.yearMonth
        // The enum name is lowercased and its first letter uppercased, so MONDAY is shown as
        // "Monday".
        container.titlesContainer.children.forEachIndexed { index, view ->
          (view as TextView).text = CalendarUtils.daysOfWeek()[index].name.lowercase()
           .replaceFirstChar(Char::uppercase)
        }
      }
    }
  }
  /**
   * Puts the custom-range title back on the calendar page; it is used on setup and after Clear.
   */
  fun bindSummaryViews() {
    binding?.customDateText?.text = this.getString(R.string.common_zo_dashboard_custom_range)
  }



  /**
   * Sets up the single-date calendar over the same five months. Unlike the range binder, it always
   * keeps the round background visible and hides the text of out-of-month cells.
   */
  fun initSingleDatePicker()
  {
    val daysOfWeek = CalendarUtils.daysOfWeek()
    val currentMonth = YearMonth.now()
    val startMonth = currentMonth.plusMonths(-4)
    val endMonth = currentMonth
    binding?.exFourCalendar?.setup(startMonth, endMonth, daysOfWeek.first())
    binding?.exFourCalendar?.scrollToMonth(currentMonth)
    binding?.exFourCalendar?.dayBinder = object : MonthDayBinder<SpecificDayViewContainer>  {
      override fun bind(container: SpecificDayViewContainer, day: CalendarDay) {
        val roundBgView = container.roundBackgroundView
        CalendarUtils.makeVisible(roundBgView!!)
        container.day = day
        val textView = container.dayText
        textView.text = day.date.dayOfMonth.toString()
        val filterStartDate = FilterDataModel.getStartDate(context!!)
        // Disabled days get grey text only; the selection check below is never reached for them.
        if(!Util.isZohoOneApp(getContext()) && day.date.isBefore(filterStartDate))
        {
          CalendarUtils.setTextColorRes(textView!!, R.color.grey_date_past)
        }
        else if(day.date.isAfter(today))
        {
          CalendarUtils.setTextColorRes(textView!!, R.color.grey_date_past)
        }
        else
        {
          // Cells from neighbouring months are hidden rather than dimmed, so only the displayed
          // month's days can be seen and tapped as valid.
          if (day.position == DayPosition.MonthDate) {
            CalendarUtils.makeVisible(textView!!)
            // Only the selected day gets a mark. Today and all other days take the same path,
            // which clears both backgrounds.
            if (day.date == selectedDate) {
              roundBgView.setBackgroundResource(R.drawable.calendar_single_selected_bg)
            } else if (day.date == today) {
              textView.background=null
              roundBgView.background=null
            }
            else
            {
              textView.background=null
              roundBgView.background=null
            }
          }
          else
          {
            CalendarUtils.makeInvisible(textView!!)
          }
        }
      }

      override fun create(view: View): SpecificDayViewContainer {
        return SpecificDayViewContainer(view)
      }
    }
    binding?.exFourCalendar?.monthHeaderBinder = MonthHeaderBinder()
    bindSpecificDate()
  }
  /**
   * Same header logic as DashMonthHeaderBinder, used by the single-date page.
   */
  class MonthHeaderBinder : MonthHeaderFooterBinder<MonthViewContainer> {
    override fun create(view: View): MonthViewContainer {
      return MonthViewContainer(view)
    }

    override fun bind(
      container: MonthViewContainer,
      data: CalendarMonth
    ) { // Setup each header day text if we have not done that already.
      if (container.titlesContainer.tag == null) {
        container.titlesContainer.tag = data.yearMonth
        container.titlesContainer.children.forEachIndexed { index, view ->
          (view as TextView).text = CalendarUtils.daysOfWeek()[index].name.lowercase()
           .replaceFirstChar(Char::uppercase)
        }
      }
    }
  }
  /**
   * Puts the specific-date title back on the calendar page.
   */
  fun bindSpecificDate() {
    binding?.customDateText?.text = this.getString(R.string.common_zo_dashboard_specific_date)
  }

  /**
   * Has effect only on tablet layouts. true sets the sheet width to WRAP_CONTENT (-2) and shows
   * the filter list beside it; false sets it to MATCH_PARENT (-1) and hides the list.
   */
  fun makeVisibilityOfCommonFilterScreen(flag: Boolean) {
    if (ZohoOneUtils.isTabletLayout(context)) {
      val filterHomeScreen = root?.findViewById<LinearLayout>(R.id.home_filter_screen)
      val filterBottomSheet = root?.findViewById<LinearLayout>(R.id.filter_bottom_sheet_internal)
      if (flag) {
        filterBottomSheet?.getLayoutParams()?.width = -2
        filterHomeScreen?.setVisibility(View.VISIBLE)
      } else {
        filterBottomSheet?.getLayoutParams()?.width = -1
        filterHomeScreen?.setVisibility(View.GONE)
      }
    }
  }


 /**
  * Reads the start and end values that DateRanges stored under the scoped keys in applyFilter. A
  * missing value throws at the !!.
  */
 private fun setFilterCallback() {
    if (filterCallback != null) {
      var startDate = PreferenceStore.getString(context?.applicationContext!!,startDateKey)
      var endDate = PreferenceStore.getString(context?.applicationContext!!,endDateKey)
      filterCallback?.onApply(callingClass,startDate!!,endDate!!)
    }
  }


  /**
   * Has effect only on tablet layouts: it slides the filter list back in, hides the calendar page
   * and shows the Clear and Apply buttons again.
   */
  fun close() {
    if (ZohoOneUtils.isTabletLayout(context)) {
      val slideIn = AnimationUtils.loadAnimation(context,
          R.anim.slide_in_left)
      val slideOut = AnimationUtils.loadAnimation(context,
          R.anim.slide_out_left)
      slideIn.setDuration(500)
      slideOut.setDuration(500)
      binding?.filterHomeScreen?.startAnimation(slideIn)
      binding?.filterHomeScreen?.setVisibility(View.VISIBLE)
      makeVisibilityOfCommonFilterScreen(true)
      binding?.calendarPageLayout?.startAnimation(slideOut)
      binding?.calendarPageLayout?.setVisibility(View.GONE)
      binding?.clearLayout?.setVisibility(View.VISIBLE)
      binding?.applyLayout?.setVisibility(View.VISIBLE)
    }
  }


  /**
   * Requires the parent fragment, or the host context when there is no parent, to implement
   * Listener; otherwise the cast throws.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)
    val parent = parentFragment
    mListener = if (parent == null) context as Listener else parent as Listener
  }
  /**
   * Half the cell height gives fully rounded ends; for example, a 40 px cell gets a 20 px radius.
   * The start and end drawables take it in mirrored corner positions, so the band closes on
   * opposite sides.
   */
  private fun updateDrawableRadius(textView: TextView)
  {
    if (!radiusUpdated) {
      radiusUpdated = true
      val radiusPx = (textView.height / 2).toFloat()
      CalendarUtils.setCornerRadius(startBackground, radiusPx, 0f, 0f, radiusPx)
      CalendarUtils.setCornerRadius(endBackground, 0f, radiusPx, radiusPx, 0f)
    }
  }
  /**
   * Builds up to two line datasets, success and failed, from a map keyed by SIGNIN_TYPES names and
   * styles the shared chart. An empty map takes the else branch, which clears the chart and shows
   * the no-data text.
   */
  private fun drawSignedInUsersLineChart(lineChartData: Map<String, ArrayList<Entry>>) {
    if (context != null && lineChartData.isNotEmpty()) {
      val c = root?.findViewById<LineChart>(R.id.signed_in_users_line_chart)
      val dataSets = ArrayList<ILineDataSet>()

      // An empty success list yields no dataset, so it adds no line and is not counted.
      val lineDataSet= lineChartData[ChartDataModel.SIGNIN_TYPES.SUCCESS_LOGIN.toString()].let {
        if(it != null && it.size==0) {
          null
        }
        else {
          LineDataSet(it, "Success Login")
        }
      }

      linedataSetCount = 0
      if(lineDataSet!=null) {
        linedataSetCount++
        val color = context?.getColor(R.color.chart_legend1_color)!!
        // Success points are drawn as a cubic line with hollow circles. The per-set value labels
        // are later turned off for every set by data.setDrawValues(false).
        lineDataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
        lineDataSet.setCubicIntensity(0.2f)
        lineDataSet.setDrawFilled(false)
        lineDataSet.setDrawCircles(true)
        lineDataSet.setCircleRadius(3f)
        lineDataSet.setCircleHoleRadius(1f)
        lineDataSet.setDrawCircleHole(true)
        lineDataSet.setCircleColor(color)
        lineDataSet.setLineWidth(3f)
        lineDataSet.setValueFormatter(LargeValueFormatter())
        lineDataSet.setDrawValues(true)
        lineDataSet.enableDashedHighlightLine(15f, 15f, 0F)
        var tintColor = context?.getColor(R.color.tint_color)!!
        lineDataSet.setHighLightColor(tintColor)
        lineDataSet.setHighlightLineWidth(1f)
        lineDataSet.setColor(color)
        lineDataSet.setDrawVerticalHighlightIndicator(true)
        lineDataSet.setDrawHorizontalHighlightIndicator(false)
        lineDataSet.setFillFormatter { dataSet, dataProvider -> c?.axisLeft?.getAxisMinimum()!! }
        dataSets.add(lineDataSet)
      }

      // Failed logins go through the same empty check and get the second legend colour with a
      // horizontal-bezier line.
      val lineDataSet1= lineChartData[ChartDataModel.SIGNIN_TYPES.FAILED_LOGIN.toString()].let {
        if(it != null && it.size==0) {
          null
        }
        else {
          LineDataSet(it, "Failed Login")
        }
      }

      if(lineDataSet1!=null) {
        linedataSetCount++
        val color2 = context?.getColor(R.color.chart_legend2_color)!!
        lineDataSet1.setColor(color2)
        lineDataSet1.setDrawCircles(false)
        lineDataSet1.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        lineDataSet1.setCubicIntensity(0.2f)
        lineDataSet1.setDrawFilled(false)
        lineDataSet1.setDrawCircles(true)
        lineDataSet1.setCircleRadius(3f)
        lineDataSet1.setCircleHoleRadius(1f)
        lineDataSet1.setDrawCircleHole(true)
        lineDataSet1.setCircleColor(color2)
        lineDataSet1.setLineWidth(3f)
        lineDataSet1.setValueFormatter(LargeValueFormatter())
        lineDataSet1.enableDashedHighlightLine(15f, 15f, 0F)
        var tintColor = context?.getColor(R.color.tint_color)!!
        lineDataSet1.setHighLightColor(tintColor)
        lineDataSet1.setHighlightLineWidth(1f)
        lineDataSet1.setDrawVerticalHighlightIndicator(true)
        lineDataSet1.setDrawHorizontalHighlightIndicator(false)
        lineDataSet1.setFillFormatter { dataSet, dataProvider -> c?.axisLeft?.getAxisMinimum()!! }
        dataSets.add(lineDataSet1)
      }

      val data = LineData(dataSets)
      data.setValueTextSize(9f)
      data.setDrawValues(false)
      data.setValueFormatter(LargeValueFormatter())
      // Fixed 1000 px height and full width, centred in its parent.
      val linearLayoutParams = LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.MATCH_PARENT,
          1000
      )

      // Center the chart
      linearLayoutParams.gravity = Gravity.CENTER
      c?.layoutParams = linearLayoutParams
      c?.description?.setEnabled(false)
      c?.setTouchEnabled(true)
      c?.setDragEnabled(true)
      c?.xAxis?.setDrawGridLines(true)
      c?.setScaleEnabled(true)
      c?.setPinchZoom(true)
      c?.setDrawGridBackground(false)
      // A tap selects the nearest point within 300 dp.
      c?.setMaxHighlightDistance(300f)
      val x: XAxis? = c?.xAxis
      x?.setEnabled(true)
      x?.setTextColor(ContextCompat.getColor(requireContext(), R.color.on_surface_color))
      x?.position = XAxis.XAxisPosition.BOTTOM
      x?.setValueFormatter(DateAxisFormatter())
      // The x range is padded by one day on each side of the first and last success points, so the
      // end points are not drawn on the chart edge. The failed points are used when there are no
      // success points. With first x = F, the minimum is F - ONE_DAY_EPOCH_VALUE.
      val xSeries = lineChartData[ChartDataModel.SIGNIN_TYPES.SUCCESS_LOGIN.toString()].orEmpty()
        .ifEmpty { lineChartData[ChartDataModel.SIGNIN_TYPES.FAILED_LOGIN.toString()].orEmpty() }
      // Uses first and last as the x range ends, which assumes each list is sorted by x.
      if (xSeries.isNotEmpty()) {
        val minX = xSeries.first().x - Constants.ONE_DAY_MILLIS.toFloat()
        val maxX = xSeries.last().x + Constants.ONE_DAY_MILLIS.toFloat()
        x?.setAxisMinimum(minX)
        x?.setAxisMaximum(maxX)
      }
      x?.setGridColor(context?.getColor(R.color.chart_legend_text_color)!!)
      x?.setGranularity(1f)

      val y: YAxis? = c?.axisLeft
      y?.setTextColor(ContextCompat.getColor(requireContext(), R.color.on_surface_color))
      // Counts start at 0 and move in whole steps, so the y axis shows no fractional ticks.
      y?.setAxisMinimum(0f)
      y?.setGranularity(1f)
      y?.setGranularityEnabled(true)
      x?.setGridColor(requireContext().getColor(R.color.bottom_sheet_chart_grid_color))
      y?.setGridColor(requireContext().getColor(R.color.bottom_sheet_chart_grid_color))
      c?.setGridBackgroundColor(requireContext().getColor(R.color.bottom_sheet_chart_grid_color))
      c?.axisRight?.setEnabled(false)
      c?.xAxis?.setEnabled(true)
      c?.legend?.setEnabled(false)
      // Tapping a point updates the day-entries text below the chart.
      c?.setOnChartValueSelectedListener(ChartHighlightListener(c,this))
      c?.animateXY(1000,1000)

      c?.data = data
      // Extra padding keeps the axis labels and the marker from being clipped.
      c?.setExtraOffsets(90f, 50f, 50f, 60f)

      c?.marker = SignInMarkerView(context, R.layout.marker_view)
      c?.setDoubleTapToZoomEnabled(false)
      // Zoom works only along x, and double-tap zoom is off.
      c?.setScaleYEnabled(false)
      c?.setNoDataText(context?.getString(R.string.android_zo_dashboard_no_chart_data))


      c?.invalidate()
    } else if (context != null) {
      val c: LineChart? = root?.findViewById<LineChart>(R.id.signed_in_users_line_chart)

      //After all Data are cleared, need to call invalidate this will reset the Chart.
      c?.clear()
      (c?.data as LineData?)?.clearValues()
      //set no data text;
      c?.setNoDataText(context?.getString(R.string.android_zo_dashboard_no_chart_data))
      c?.xAxis?.setValueFormatter(null)
      c?.setDoubleTapToZoomEnabled(false)
      c?.notifyDataSetChanged()
      c?.clearValues()
      c?.invalidate()
    }
  }

  /**
   * Converts dp to px with the activity's display density; for example, 370 dp at density 2 gives
   * 740 px. It requires an attached activity.
   */
  private fun dpToPx(valueInDp: Float): Int {
    val displayMetrics: DisplayMetrics = requireActivity().getResources().displayMetrics
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, displayMetrics).toInt()
  }

  /**
   * Writes the three counts as text. A missing key gives a null Int, whose toString shows "null".
   */
  private fun setSigninSummaryCounts(summaryCountData:  HashMap<String, Int>) {


    val successLoginCount= root?.findViewById<TextView>(R.id.success_login_count)


      val failedLoginCount= root?.findViewById<TextView>(R.id.failed_login_count)


      val uniqueLoginCount= root?.findViewById<TextView>(R.id.unique_users_count)

      successLoginCount?.setText(summaryCountData.get(ChartDataModel.SIGNIN_TYPES.SUCCESS_LOGIN.toString()).toString())

      failedLoginCount?.setText(summaryCountData.get(ChartDataModel.SIGNIN_TYPES.FAILED_LOGIN.toString()).toString())

      uniqueLoginCount?.setText(summaryCountData.get(ChartDataModel.SIGNIN_TYPES.UNIQUE_USERS.toString()).toString())


  }



  /**
   * On a tap, it highlights the entry's x on dataset 0 and writes the day and count into the
   * entries text view.
   */
  class ChartHighlightListener  : OnChartValueSelectedListener {
    private var c: LineChart? = null
    private var fragment : FilterDialogSheetFragment ?= null
     override fun onValueSelected(e: Entry?, h: Highlight?) {
       if(e!=null && h!= null) {

         c?.highlightValues(arrayOf(Highlight(e.x, 0, 0)))

         // The isAdded check keeps getString and the root lookup from running after the fragment
         // is detached.
         if (fragment!!.isAdded) {
           var message = fragment!!.getString(R.string.android_zo_dashboard_day_entries_start_time)
           // Fills placeholders in the string resource: "Date" becomes the x value formatted as
           // yyyy/MM/dd, and "Count" becomes the truncated y, so 12.0 shows as "12".
           message = message.replace("Date", ZohoOneUtils.getStringFromMiliseconds(e.x.toLong(),"yyyy/MM/dd"))
           message = message.replace("Count", e.y.toInt().toString())
           val textView2 =
             fragment!!.root!!.findViewById<TextView>(R.id.signed_in_users_line_chart_day_entries)
           textView2!!.text = message
         }
       }
    }

    override fun onNothingSelected() {
    }

    /**
     * Holds the chart and the fragment so the highlight and text updates reach them.
     */
    constructor(chartView: LineChart?, fragment: FilterDialogSheetFragment) {
       this.c = chartView
       this.fragment = fragment
    }
  }
  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)


  }



  /**
   * Builds the filter UI, scopes the preference keys, seeds a default range on first use and wires
   * each page's clicks. Phones get a tall bottom sheet; tablets get a dialog placed near the
   * anchor location.
   */
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val view: View = inflater.inflate(R.layout.fragment_signedin_users_line_chart_bottom_sheet, container, false)
    root = view
    // Shows the loading text in the accent colour until the first result or reset arrives.
    val chart= root!!.findViewById<LineChart>(R.id.signed_in_users_line_chart)
    chart.setNoDataText(context?.getString(R.string.common_zo_chart_loading_content))

    chart.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.colorAccent))

    binding = DashboardAnalyticsBinding.bind(root!!)
    val bundle = arguments
    callingClass = bundle?.getString("callingClass")
    // Scoping applies only when a non-empty callingClass is given; without one, the base keys are
    // shared by every chart-mode instance.
    if (bundle != null && callingClass != null && callingClass!!.length != 0) {


      startDateKey = FilterKeys.buildKey(startDateKey,callingClass)
      endDateKey = FilterKeys.buildKey(endDateKey,callingClass)
      dateRangeKey = FilterKeys.buildKey(dateRangeKey,callingClass)
    }
    val items = FilterDataModel.getFilterLabels(context)


    // The adapter's onApply and onDismiss do nothing. onReset hides both value texts, reruns
    // applyFilter and, on tablets, collapses the side list.
    dateAdapter = FilterAdapter(items,requireContext(),callingClass,object : FilterCallback {
      override fun onApply(callingClass: String?, startDate: String, endDate: String) {

      }

      override fun onDismiss() {

      }

      override fun onReset() {
        binding?.specificDateValue?.setVisibility(View.GONE)
        binding?.customRangeValueText?.setVisibility(View.GONE)
        //run your query
        applyFilter()
        //update ui
        makeVisibilityOfCommonFilterScreen(false)
      }


    })


    binding?.dateList?.setLayoutManager(LinearLayoutManager(context))
    // First use of this key: stores "Last 7 days", sets its dates and starts the fetch at once, so
    // the chart has data without user input.
    if (PreferenceStore.getString(context?.applicationContext!!, dateRangeKey) == null) {
      DateRanges.setLast7Days(context?.applicationContext!!,startDateKey,endDateKey)
      PreferenceStore.setString(context?.applicationContext!!,dateRangeKey,"Last 7 days" )
      val newLocalPageStartDate = PreferenceStore.getString(context?.applicationContext!!,startDateKey)
      val newLocalPageEndDate = PreferenceStore.getString(context?.applicationContext!!,endDateKey)
      AdminRepository.getInstance().fetchSignInSummary(
        context, newLocalPageStartDate,
        newLocalPageEndDate, false, this
      )
    }
    // Non-null here because either an earlier choice or the seeding above stored it; the label
    // rules match those in applyFilter.
    var value = PreferenceStore.getString(context?.applicationContext!!,dateRangeKey)
    if (value!!.length > 0 && value!!.contains("-")) {
      binding?.daySelectorText?.text = value
    } else if (value!!.length > 0 && value!!.contains("/")) {
      binding?.daySelectorText?.text = value
    } else {
      if (value!!.length > 0) {
        binding?.daySelectorText?.text = ZohoOneUtils.getDateRangeLabel(context, value)
      } else {
        binding?.daySelectorText?.text = ZohoOneUtils.getDateRangeLabel(context, value)
      }
    }
    binding?.dateList?.adapter = dateAdapter

    binding?.dateList?.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
      override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // Don't intercept the touch event
        return false
      }

      override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        // Read the currently stored date range
        val value = PreferenceStore.getString(context?.applicationContext!!,dateRangeKey)
        if (value != null && value.contains("-")) {
          // This is the specific date range, update the TextView
          binding?.customRangeValueText?.text = value
          binding?.customRangeValueText?.visibility = View.VISIBLE
        } else {
          // Hide the range text view in case of other selections
          binding?.customRangeValueText?.visibility = View.GONE
        }
      }

      override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // No-op
      }
    })
    // Returns from the chart to the filter list, showing the tablet side panel.
    root?.findViewById<LinearLayout>(R.id.filter_selector)?.setOnClickListener(
      { view ->
        val slidein = AnimationUtils.loadAnimation(context,
            R.anim.slide_in_left)
        val slideOut = AnimationUtils.loadAnimation(context,
            R.anim.slide_out_left)
        slidein.setDuration(500)
        slideOut.setDuration(500)
        val recentAppLayout = root?.findViewById<LinearLayout>(R.id.signed_in_users_chart_view_port)
        val filterLayout =  root?.findViewById<LinearLayout>(R.id.filterHomeScreen)
        makeVisibilityOfCommonFilterScreen(true)
        recentAppLayout?.startAnimation(slideOut)
        recentAppLayout?.setVisibility(View.GONE)
        filterLayout?.startAnimation(slidein)
        filterLayout?.setVisibility(View.VISIBLE)
      }
    )

    var preferences = PreferenceStore.getString(context?.applicationContext!!,dateRangeKey)

    // Restores the range text for a stored value that contains "-".
    if (preferences != null && preferences!!.contains("-")) {
      binding?.customRangeValueText?.setText(preferences)
      binding?.customRangeValueText?.setVisibility(View.VISIBLE)
    }
    // Opens the single-date page. Apply is made invisible because a tap on a day applies at once.
    binding?.specificDateLayout?.setOnClickListener({ v ->
      initSingleDatePicker()
      val slidein = AnimationUtils.loadAnimation(context,
          R.anim.slide_in_left)
      val slideOut = AnimationUtils.loadAnimation(context,
          R.anim.slide_out_left)
      slidein.setDuration(500)
      slideOut.setDuration(500)
      binding?.filterHomeScreen?.startAnimation(slideOut)
      binding?.filterHomeScreen?.setVisibility(View.GONE)
      binding?.calendarPageLayout?.startAnimation(slidein)
      //make common filter element visible
      makeVisibilityOfCommonFilterScreen(true)


      //make calender page visible
      binding?.calendarPageLayout?.setVisibility(View.VISIBLE)
      // The Clear listener is replaced each time a page opens, so it resets whichever page was
      // opened last.
      binding?.clearLayout?.setOnClickListener({ v ->
        //reset calender page
        selectedDate = null
        binding?.exFourCalendar?.notifyCalendarChanged()
        bindSpecificDate()
        close()
      })
      binding?.clearLayout?.setVisibility(View.VISIBLE)
      binding?.applyLayout?.setVisibility(View.INVISIBLE)
    })
    // Opens the range page. Its Apply button acts only once both ends are chosen.
    binding?.customRangeLayout?.setOnClickListener({ v ->
      initDateRangePickerCalendar()
      val slidein = AnimationUtils.loadAnimation(context,
          R.anim.slide_in_left)
      val slideOut = AnimationUtils.loadAnimation(context,
          R.anim.slide_out_left)
      slidein.setDuration(500)
      slideOut.setDuration(500)
      binding?.filterHomeScreen?.startAnimation(slideOut)
      binding?.filterHomeScreen?.setVisibility(View.GONE)
      binding?.calendarPageLayout?.startAnimation(slidein)
      binding?.calendarPageLayout?.setVisibility(View.VISIBLE)
      //make common filter element visible
      makeVisibilityOfCommonFilterScreen(true)


      //reset calender page
      binding?.clearLayout?.setOnClickListener { v ->
        startDate = null
        endDate = null
        binding?.exFourCalendar?.notifyCalendarChanged()
        bindSummaryViews()
        close()
      }
      binding?.applyLayout?.visibility = View.VISIBLE
      binding?.clearLayout?.visibility = View.VISIBLE
      binding?.applyLayout?.setOnClickListener { v: View? ->
        if (startDate != null && endDate != null) {
          binding?.calendarPageLayout?.visibility = View.GONE
          // The display text uses month names, as in "3 MARCH - 10 MARCH", while the stored text
          // uses numbers, "d/m/yyyy - d/m/yyyy", which applyFilter detects through " - ".
          val startDateString = startDate!!.dayOfMonth.toString() + " " + startDate!!.month + " - " + endDate!!.dayOfMonth + " " + endDate!!.month
          var startDateStringInMilis = startDate!!.dayOfMonth.toString() + "/" + startDate!!.monthValue + "/" + startDate!!.year + " - " + endDate!!.dayOfMonth + "/" + endDate!!.monthValue + "/" + endDate!!.year
          PreferenceStore.setString(context?.applicationContext!!,FilterKeys.buildKey("date_range",callingClass), startDateStringInMilis)
          binding?.customRangeValueText?.setText(startDateString)
          binding?.customRangeValueText?.setVisibility(View.VISIBLE)
          binding?.specificDateValue?.setVisibility(View.GONE)
          applyFilter()
          dateAdapter?.notifyDataSetChanged()
        }
      }
    })
    // Caller mode opens on the filter list instead of the chart.
    if (bundle != null && callingClass != null && callingClass!!.length != 0) {
      //hide the chart and show the filter home screen
      makeVisibilityOfCommonFilterScreen(true)
      val recentAppLayout = root?.findViewById<LinearLayout>(R.id.signed_in_users_chart_view_port)

      val filterLayout = root?.findViewById<LinearLayout>(R.id.filterHomeScreen)

      recentAppLayout?.visibility = View.GONE
      filterLayout?.visibility = View.VISIBLE
    }
    if (!ZohoOneUtils.isTabletLayout(context)) {
      // The cast requires the dialog to be a BottomSheetDialog. A 1900 px peek height on the inner
      // sheet and its parent makes the sheet open mostly expanded.
      dialog?.setOnShowListener(DialogInterface.OnShowListener { dialogInterface ->
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        val bottomSheetInternal = bottomSheetDialog.findViewById<LinearLayout>(R.id.filter_bottom_sheet_internal)!!
        val bottomSheet = bottomSheetDialog.findViewById<CoordinatorLayout>(R.id.filter_bottom_sheet)
        val bottomSheetBehavior: BottomSheetBehavior<LinearLayout> = BottomSheetBehavior.from(bottomSheetInternal)
        val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(bottomSheet?.parent as View)
        behavior.setPeekHeight(1900)
        bottomSheetBehavior.setPeekHeight(1900)
        bottomSheet?.parent!!.requestLayout()
      })
    } else {
      setDialogPosition()
    }
    if(filterCallback!=null)
    {
      filterCallback!!.onDismiss()
    }
    return root
  }


  /**
   * Top-left gravity makes x and y offsets from the screen corner. With loca, the dialog sits 370
   * dp left of and 28 dp above the anchor; for example, anchor (1000, 300) at density 2 gives
   * (260, 244). Without loca, it uses fixed 110 dp and 80 dp offsets.
   */
  private fun setDialogPosition() {
    if (root != null) {
      val sheetDialog = dialog!!
      val window = sheetDialog.window
      window?.setGravity(Gravity.TOP or Gravity.LEFT)
      val layoutParams = window?.attributes

      // Set the position of the dialog (x, y)
      if (loca != null) {
        layoutParams?.x = loca!![0] - dpToPx(370f) // X coordinate
        layoutParams?.y = loca!![1] - dpToPx(28f)// Y coordinate
      } else {
        layoutParams?.x = dpToPx(110f) // X coordinate
        layoutParams?.y = dpToPx(80f)// Y coordinate
      }

      // Apply the updated layoutParams to the window
      window?.attributes = layoutParams
    }
  }




  /**
   * Saves the summary even when the fragment has no activity, but updates the views only while
   * attached.
   */
  override fun onSignInResponseRecieved(signinSummaryResponse: SigninSummaryResponse) {
    AdminRepository.getInstance().saveSignInSummary(context, signinSummaryResponse.signin)
    val activity = activity
    if (activity != null) {
      setSigninSummaryCounts(signinSummaryResponse.signin.loginSummaryCounts)
      drawSignedInUsersLineChart(signinSummaryResponse.signin.signedInLineChartData)
    }
  }

  override fun onErrorRecieved() {
    // If the result arrives after detach, the error is dropped silently.
    val context = context ?: return
    Toast.makeText(context, context.getString(R.string.common_zo_something_went_wrong), Toast.LENGTH_LONG).show()
  }






  /**
   * Registers on the bus in onStart and unregisters in onStop, so registration matches the visible
   * period.
   */
  override fun onStart() {
    super.onStart()
    AppBus.getBus().register(this)
  }

  override fun onStop() {
    AppBus.getBus().unregister(this)
    super.onStop()
  }

  override fun onDetach() {
    mListener = null
    super.onDetach()
  }

}
