/*
 * Chart marker that shows the selected point's count and its date as abbreviated month and day,
 * placed centered above the point.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater

import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.data.Entry
import com.zoho.zohoone.databinding.MarkerViewBinding

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.MPPointF

class SignInMarkerView(context: Context?, layoutResource: Int) :
    MarkerView(context, layoutResource) {
    var binding: MarkerViewBinding
    private val dateFormat =
        SimpleDateFormat("MMM dd", Locale.ENGLISH)

    /**
     * The binding root is inflated without attaching and then added by hand as this marker's
     * child.
     */
    init {
        binding = MarkerViewBinding
            .inflate(LayoutInflater.from(context), this, false)
        addView(binding.getRoot())
    }

    override fun refreshContent(e: Entry, highlight: Highlight) {
        // Candle entries show their high value and leave the date text unchanged; other entries
        // show y as a whole number and x read as epoch milliseconds.
        if (e is CandleEntry) {
            binding.count.text =
                "" + Utils.formatNumber(e.high, 0, true)
        } else {
            binding.count.text = "" + Utils.formatNumber(e.y, 0, true)
            binding.date.text = "" + dateFormat.format(Date(e.x.toLong()))
        }

        super.refreshContent(e, highlight)
    }

    /**
     * Shifts the marker left by half its width and up by its full height, so its bottom center
     * sits on the point.
     */
    override fun getOffset(): MPPointF {
        return MPPointF(
            (-(width / 2)).toFloat(),
            (-height).toFloat()
        )
    }
}
