/*
 * Shows a popup for a highlighted chart point: refreshContent fills the count text, plus a date
 * text for non-candle entries, and getOffset places the view centred above the point.
 */
package com.zoho.zohoone.dashboard

import android.content.Context
import android.widget.TextView

import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import com.zoho.zohoone.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CustomMarkerView(context: Context, layoutResource: Int) : MarkerView(context, layoutResource) {
    private val formatter = SimpleDateFormat("MMM dd",Locale.ENGLISH)
    override fun refreshContent(e: Entry, highlight: Highlight) {
        // Candle entries show only their high value and leave the date text unchanged.
        if (e is CandleEntry) {
            val ce = e
            findViewById<TextView>(R.id.count).text = "" + Utils.formatNumber(ce.high, 0, true)
        } else {
            findViewById<TextView>(R.id.count).text = "" + Utils.formatNumber(e.y, 0, true)
            // The x value is read as epoch milliseconds and shown as month and day.
            findViewById<TextView>(R.id.date).text = ""+formatter.format(Date(e.x.toLong()))
        }
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        // Half the width left and the full height up puts the marker centred above the point.
        return MPPointF(-(width / 2).toFloat(), -height.toFloat())
    }
}
