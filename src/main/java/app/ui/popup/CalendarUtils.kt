package app.ui.popup

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.kizitonwose.calendar.core.daysOfWeek as libraryDaysOfWeek
import java.time.DayOfWeek

/**
 * View helpers of the calendar screens (date filter sheets): showing and hiding day cells,
 * their text colour and rounded range ends, and the week's days in the locale's order.
 */
object CalendarUtils {
    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun makeVisible(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun makeInvisible(view: View) {
        view.visibility = View.INVISIBLE
    }

    @JvmStatic
    fun setTextColorRes(textView: TextView, @ColorRes color: Int) {
        textView.setTextColor(ContextCompat.getColor(textView.context, color))
    }

    /** Corner radii in the order top-left, top-right, bottom-right, bottom-left. */
    @JvmStatic
    fun setCornerRadius(drawable: GradientDrawable, topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
        drawable.cornerRadii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
    }

    /** The seven days, starting with the first day of the week of the device's locale. */
    @JvmStatic
    fun daysOfWeek(): List<DayOfWeek> = libraryDaysOfWeek()
}
