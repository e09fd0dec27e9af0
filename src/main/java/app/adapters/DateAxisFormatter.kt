/*
 * Formats chart axis values, read as epoch milliseconds, as day and abbreviated month labels in a
 * fixed English locale, whatever the device settings.
 */
package app.adapters

import com.github.mikephil.charting.formatter.IAxisValueFormatter

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import com.github.mikephil.charting.components.AxisBase

class DateAxisFormatter : IAxisValueFormatter {
    private val dateFormat =
        SimpleDateFormat("dd MMM", Locale.ENGLISH)

    override fun getFormattedValue(value: Float, axis: AxisBase): String {
        return dateFormat.format(Date(value.toLong()))
    }
}
