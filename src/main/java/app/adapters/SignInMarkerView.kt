package app.adapters

import android.content.Context
import android.view.LayoutInflater

import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.data.Entry
import com.zoho.zohoone.databinding.MarkerViewBinding

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import app.chart.components.MarkerView
import app.chart.highlight.Highlight
import app.chart.utils.ChartUtils2
import app.chart.utils.MarkerOffset

class SignInMarkerView(context: Context?, layoutResource: Int) :
    MarkerView(context, layoutResource) {
    var binding: MarkerViewBinding
    /**
     * Months are always English, whatever the device locale, for example "Mar 05".
     */
    private val dateFormat =
        SimpleDateFormat("MMM dd", Locale.ENGLISH)

    init {
        binding = MarkerViewBinding
            .inflate(LayoutInflater.from(context), this, false)
        addView(binding.getRoot())
    }

    override fun refreshContent(e: Entry, highlight: Highlight) {
        // Candle entries show their high value and leave the date text unchanged.
        if (e is CandleEntry) {
            binding.count.text =
                "" + ChartUtils2.formatNumber(e.high, 0, true)
        } else {
            binding.count.text = "" + ChartUtils2.formatNumber(e.y, 0, true)
            binding.date.text = "" + dateFormat.format(Date(e.x.toLong()))
        }

        super.refreshContent(e, highlight)
    }

    /**
     * This centres the marker horizontally above the point. A 200x80 view is shifted by (-100,
     * -80).
     */
    override fun getOffset(): MarkerOffset {
        return MarkerOffset(
            (-(width / 2)).toFloat(),
            (-height).toFloat()
        )
    }
}
