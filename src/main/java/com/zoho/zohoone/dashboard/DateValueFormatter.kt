/*
 * Turns chart axis values, read as epoch milliseconds, into English day-and-month labels such as
 * "05 Mar".
 */
package com.zoho.zohoone.dashboard

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateValueFormatter : IAxisValueFormatter {
    private val formatter = SimpleDateFormat("dd MMM", Locale.ENGLISH)
    override fun getFormattedValue(value: Float, axis: AxisBase): String {
        // The float value is truncated to whole milliseconds before the date is built.
        return formatter.format(Date(value.toLong()))
    }
}
