/*
 * Builds and binds one week row. createView makes a horizontal LinearLayout holding the seven day
 * views, and bindDays fills them from a list of days. createView must run before bindDays, since
 * container is only set there.
 */
package calendar

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isGone
import app.calendar.CalendarDay

internal class WeekContainer(dayBinder: DayBinder2) {

  @Suppress("JoinDeclarationAndAssignment")
  private lateinit var container: LinearLayout
  val days = (1..7).map { DayViewHolder(dayBinder) }

  fun createView(parent: LinearLayout): View {
    container = LinearLayout(parent.context).apply {
      layoutParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
      )
      orientation = LinearLayout.HORIZONTAL
      // A weight sum of 7 matches the seven day holders.
      weightSum = days.size.toFloat()
      clipChildren = false
    }
    days.forEach { day ->
      val layout = day.createView(container)
      container.addView(layout)
    }
    return container
  }

  fun bindDays(calendarDays: List<CalendarDay>) {
    // An empty list makes the row gone, so it takes no space. Missing indexes bind null: with 3
    // days, the last four holders get null.
    container.isGone = calendarDays.isEmpty()
    days.forEachIndexed { index, day ->
      day.bindDay(calendarDays.getOrNull(index))
    }
  }
}
