/*
 * Builds one month item for a RecyclerView: an optional header view, a body LinearLayout holding
 * six week rows, and an optional footer view, all found by ids from the layout spec. The week
 * rows' views are created once at construction. After that, bind points the holder at a month,
 * binds the header and footer, and hands each week its list of days. refreshDay refreshes just the
 * first day holder whose day equals the given one.
 */
package calendar

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.calendar.CalendarDay
import app.calendar.CalendarMonth
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder

class MonthViewHolder(
  monthLayoutSpec: MonthLayoutSpec,
  itemView: ViewGroup,
  dayBinder: DayBinder2,
  private val headerBinder: MonthHeaderFooterBinder?,
  private val footerBinder: MonthHeaderFooterBinder?,
) : RecyclerView.ViewHolder(itemView) {
  /**
   * Always six rows, which is the most a month can span; rows with no days are hidden when bound.
   */
  private val weeks = (1..6).map { WeekContainer(dayBinder) }
  private var headerHolder: HeaderFooterHolder? = null
  private var footerHolder: HeaderFooterHolder? = null
  val headerView: View? = itemView.findViewById(monthLayoutSpec.headerViewId)
  val footerView: View? = itemView.findViewById(monthLayoutSpec.footerViewId)
  private val weekContainer: LinearLayout = itemView.findViewById(monthLayoutSpec.bodyViewId)
  /**
   * Null until the first bind, then the last bound month.
   */
  var month: CalendarMonth? = null

  init {
    weeks.forEach {
      val layout = it.createView(weekContainer)
      weekContainer.addView(layout)
    }
  }

  fun refreshDay(day: CalendarDay) {
    weeks.flatMap { it.days }.find { it.day == day }?.refresh()
  }

  fun bind(month: CalendarMonth) {
    this.month = month

    // If the view is being reused, we already have the header and footer holders
    // so we pass them to the binders directly.
    if (headerView != null) {
      // The holder is made on the first bind only and cached, so a reused view keeps its holder.
      val holder = headerHolder ?: headerBinder!!.a(headerView).also { headerHolder = it }
      headerBinder?.b(holder, month)
    }
    if (footerView != null) {
      val holder = footerHolder ?: footerBinder!!.a(footerView).also { footerHolder = it }
      footerBinder?.b(holder, month)
    }
    
    // Indexes past month.weekDays get an empty list: a five-week month leaves the sixth row empty
    // and hidden.
    weeks.forEachIndexed { index, week ->
      week.bindDays(month.weekDays.getOrElse(index) { listOf() })
    }
  }
}
