package com.zoho.zohoone.dashboard.bottomsheet

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.zoho.zohoone.R
import com.github.mikephil.charting.highlight.Highlight

/**
 * Listener for chart value selection events.
 * When a value is selected, adds additional highlight data sets to the chart.
 *
 * @property chart The LineChart instance to update
 * @property fragment The FilterDialogSheetFragment instance for accessing colors
 */
class ChartHighlightListener(
    private val chart: LineChart,
    private val fragment: FilterDialogSheetFragment
) : OnChartValueSelectedListener {

    /**
     * Called when a value on the chart is selected.
     * Adds two new data sets: one for marking the selected point and one for highlighting it.
     *
     * @param e The selected Entry
     * @param h The corresponding Highlight object
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        // Data sets currently on the chart
        val dataSets = chart.data.dataSets
        // Create a list with the selected entry
        val selectedEntry = listOf(e)
        // Data set for marking the selected point
        val markLayerDataSet = LineDataSet(selectedEntry, "Highlight Layer 1")
        // Data set for highlighting the selected line
        val highLightLayerDataSet = LineDataSet(selectedEntry, "Highlight Layer 2")
        markLayerDataSet.resetCircleColors()

        // Determine color based on entry data value ("success" or other)
        val markerColor = if ((e?.data).toString().contentEquals("success")) {
            fragment.context?.getColor(R.color.chart_legend1_marker_color)
        } else {
            fragment.context?.getColor(R.color.chart_legend2_marker_color)
        }

        // Determine highlight line color based on entry data value
        val dataColor = if ((e?.data).toString().contentEquals("success")) {
            fragment.context?.getColor(R.color.chart_legend1_color)
        } else {
            fragment.context?.getColor(R.color.chart_legend2_color)
        }
        // Configure the marker data set
        markLayerDataSet.setCircleColor(markerColor!!)
        markLayerDataSet.setDrawCircles(true)
        markLayerDataSet.setCircleRadius(10f)
        markLayerDataSet.setCircleHoleRadius(5f)
        markLayerDataSet.setHighlightEnabled(false)
        markLayerDataSet.setDrawCircleHole(true)


        // Configure the highlight data set
        highLightLayerDataSet.setCircleColor(dataColor!!)
        highLightLayerDataSet.setDrawCircles(true)
        highLightLayerDataSet.setCircleRadius(5f)
        highLightLayerDataSet.setCircleHoleRadius(3f)
        highLightLayerDataSet.setHighlightEnabled(false)
        highLightLayerDataSet.setDrawCircleHole(true)
        // Add the new data sets to the chart at specific positions, replacing earlier ones
        if (dataSets.size > fragment.linedataSetCount) {
            // Remove the higher index first so the lower one does not shift. With a count of 2,
            // index 3 goes, then index 2.
            dataSets.removeAt(fragment.linedataSetCount + 1)
            dataSets.removeAt(fragment.linedataSetCount)
            dataSets.add(fragment.linedataSetCount, markLayerDataSet)
            dataSets.add(fragment.linedataSetCount + 1, highLightLayerDataSet)
        } else {
            // On the first selection, both layers are inserted directly after the real lines.
            dataSets.add(fragment.linedataSetCount, markLayerDataSet)
            dataSets.add(fragment.linedataSetCount + 1, highLightLayerDataSet)
        }
        // Refresh the chart to display changes
        chart.invalidate()
    }
    /**
     * Called when nothing is selected.
     * No action is taken in this implementation.
     */
    override fun onNothingSelected() {
        // No action needed
    }
}
