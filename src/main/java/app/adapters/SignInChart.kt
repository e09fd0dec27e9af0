/*
 * Sets up a line chart of successful sign-ins over time and adds a highlight on tap. updateChart
 * reads the entry list stored under the SUCCESS_LOGIN key, styles it as a filled curved line, and
 * pads the date-labelled x axis by ONE_DAY_MILLIS on each side. It then attaches the marker and a
 * HighlightListener; an empty map instead clears the chart. When a point is selected,
 * HighlightListener places two single-point data sets at indices 1 and 2 of the chart data to draw
 * rings over that point.
 */
package app.adapters

import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.zoho.zohoone.R
import com.zoho.zohoone.dashboard.ChartDataModel.SIGNIN_TYPES
import com.zoho.zohoone.utils.Constants

import com.github.mikephil.charting.formatter.LargeValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.Utils

abstract class SignInChart {
    companion object {
        fun updateChart(
            context: Context,
            lineChart: LineChart,
            map: MutableMap<String, ArrayList<Entry>>
        ) {
            if (map.isNotEmpty()) {
                // A non-empty map must contain the SUCCESS_LOGIN key, otherwise the !! throws a
                // NullPointerException.
                val successLoginEntries =
                    map[SIGNIN_TYPES.SUCCESS_LOGIN.toString()]!!
                var setSuccessLogin: LineDataSet? = null
                var lineData: LineData? = null
                lineData = LineData()
                // With an empty entry list no data set is created, so the chart gets an empty
                // LineData and none of the styling below applies.
                if (successLoginEntries.size != 0) {
                    setSuccessLogin = LineDataSet(successLoginEntries, "Success Login")
                }

                setSuccessLogin?.let {
                    val chartColor = context.getColor(R.color.signin_chart_color)
                    it.color = chartColor
                    it.mode = LineDataSet.Mode.CUBIC_BEZIER
                    it.cubicIntensity = 0.2f
                    it.setDrawFilled(true)
                    it.setDrawCircles(true)
                    it.circleRadius = 3f
                    it.circleHoleRadius = 1f
                    it.setDrawCircleHole(true)
                    it.setCircleColor(chartColor)
                    val highLightDrawable = context.getDrawable(R.drawable.line_chart_green_gradient)
                    it.fillDrawable = highLightDrawable
                    it.setColor(chartColor)

                    // Gradient fills are used on API 18 and later; older versions fall back to a
                    // flat fill in the chart color.
                    if (Utils.getSDKInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        it.fillDrawable = highLightDrawable
                    } else {
                        it.fillColor = chartColor
                    }
                    it.lineWidth = 3f
                    it.valueFormatter = LargeValueFormatter()
                    it.enableDashedHighlightLine(15f, 15f, 0f)
                    it.highLightColor = context.getColor(R.color.tint_color)
                    it.highlightLineWidth = 1f
                    it.setDrawVerticalHighlightIndicator(true)
                    it.setDrawHorizontalHighlightIndicator(false)
                    // Replaces the empty LineData created above, putting this data set at index 0,
                    // the slot HighlightListener never removes.
                    lineData = LineData(it)

                    lineData.setValueTextSize(9f)
                    lineData.setDrawValues(false)

                    lineData.setValueFormatter(LargeValueFormatter())
                }

                // Fixed height of 500 pixels at full parent width.
                val lp = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    500
                )
                lp.gravity = Gravity.CENTER
                lineChart.layoutParams = lp

                lineChart.description = null
                lineChart.isTouchEnabled = true
                lineChart.isDragEnabled = true

                lineChart.xAxis.setDrawGridLines(true)
                lineChart.setPinchZoom(true)

                lineChart.setDrawGridBackground(false)
                lineChart.setMaxHighlightDistance(300f)
                val x = lineChart.xAxis
                x.isEnabled = true
                x.textColor = ContextCompat.getColor(context as Context, R.color.on_surface_color)
                x.position = XAxis.XAxisPosition.BOTTOM
                x.granularity = 1f
                x.valueFormatter = DateAxisFormatter()
                // Pad the axis by one day on each side of the data range
                if (successLoginEntries.isNotEmpty()) {
                // For entries whose x values run from A to B, the axis spans A minus
                // ONE_DAY_MILLIS to B plus ONE_DAY_MILLIS; only the first and last items are read,
                // so the list is taken to be sorted by x.
                val xAxisStartPadding =
                    map.getValue(SIGNIN_TYPES.SUCCESS_LOGIN.toString())[0].x - Constants.ONE_DAY_MILLIS.toFloat()
                val xAxisEndPadding =
                    map.getValue(SIGNIN_TYPES.SUCCESS_LOGIN.toString())[map.getValue(
                        SIGNIN_TYPES.SUCCESS_LOGIN.toString()
                    ).size - 1].x + Constants.ONE_DAY_MILLIS.toFloat()
                x.axisMinimum = xAxisStartPadding
                x.axisMaximum = xAxisEndPadding
                }
                val leftAxis = lineChart.axisLeft
                if (leftAxis != null) {
                    leftAxis.textColor =
                        ContextCompat.getColor(context, R.color.on_surface_color)
                }
                // The y axis is pinned to start at zero, whatever the data range.
                leftAxis.axisMinimum = 0f
                x.gridColor = context.getColor(R.color.bottom_sheet_chart_grid_color)
                leftAxis.gridColor = context.getColor(R.color.bottom_sheet_chart_grid_color)
                lineChart.setGridBackgroundColor(context.getColor(R.color.bottom_sheet_chart_grid_color))

                lineChart.axisRight.isEnabled = false
                lineChart.xAxis.isEnabled = true
                lineChart.legend.isEnabled = false

                // The animation is started before the data is assigned, and both axes animate over
                // one second.
                lineChart.animateXY(1000, 1000)
                lineChart.data = lineData
                // Fixed left, top, right and bottom offsets replace the chart's automatic offset
                // calculation.
                lineChart.setViewPortOffsets(100f, 50f, 50f, 60f)

                val markerView = SignInMarkerView(
                    context, R.layout.marker_view
                )
                lineChart.marker = markerView

                // Pinch and drag zoom stay on while vertical scaling and double-tap zoom are off,
                // so the user can only stretch the date axis.
                lineChart.isScaleEnabled = true
                lineChart.isDoubleTapToZoomEnabled = false
                lineChart.isScaleYEnabled = false
                lineChart.setNoDataText("No user login data found")
                // Each update attaches a new listener, replacing any previous one.
                lineChart.setOnChartValueSelectedListener(HighlightListener(lineChart, context))
                lineChart.invalidate()
            } else {
                // Clears the entries and the axis formatter and turns off scaling when there is no
                // data to show.
                lineChart.clear()
                (lineChart.data as LineData?)?.clearValues()
                lineChart.xAxis.valueFormatter = null
                lineChart.notifyDataSetChanged()
                if (lineChart.data != null) lineChart.clearValues()
                lineChart.isScaleEnabled = false
                lineChart.invalidate()
            }
        }

        /**
         * Draws a two-ring marker over the selected point by inserting extra data sets after the
         * main curve at index 0.
         */
        class HighlightListener(
            private val chart: LineChart,
            private val context: Context
        ) : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                val dataSets = (chart.data as LineData).dataSets

                // Create a new dataset for the highlighted value (e.g., with larger points)
                val highlightedEntries = listOf(e)
                // Both layers share a list holding just the selected entry, so each draws a single
                // circle at that point.
                val highlightDataSet =
                    LineDataSet(highlightedEntries, "Highlight Layer 1")
                val highlightDataSet2 =
                    LineDataSet(highlightedEntries, "Highlight Layer 2")
                highlightDataSet.resetCircleColors()

                // Customize the highlighted entry (optional)
                val color = context.getColor(R.color.signin_chart_color_gradient)
                val lineColor = context.getColor(R.color.signin_chart_color)
                highlightDataSet.setCircleColor(color)
                highlightDataSet.setDrawCircles(true)
                highlightDataSet.setCircleRadius(10f)
                highlightDataSet.setCircleHoleRadius(5f)
                // Highlighting is turned off on the overlay layers so taps resolve only against
                // the main curve.
                highlightDataSet.isHighlightEnabled = false
                highlightDataSet.setDrawCircleHole(true)
                // The second layer is a smaller circle in the line color, drawn on top of the
                // first layer's larger gradient-colored ring.
                highlightDataSet2.setCircleColor(lineColor)
                highlightDataSet2.setDrawCircles(true)
                highlightDataSet2.setCircleRadius(5f)
                highlightDataSet2.setCircleHoleRadius(3f)
                highlightDataSet2.isHighlightEnabled = false
                highlightDataSet2.setDrawCircleHole(true)
                // More than one data set means an earlier tap left overlays at indices 1 and 2.
                // Index 2 is removed before index 1 so the indices stay valid, then the new pair
                // takes their places.
                if (dataSets.size > 1) {
                    dataSets.removeAt(2)
                    dataSets.removeAt(1)
                    dataSets.add(1, highlightDataSet)
                    dataSets.add(2, highlightDataSet2)
                } else {
                    // On the first tap only the main curve exists, so the overlays are appended at
                    // indices 1 and 2.
                    dataSets.add(1, highlightDataSet)
                    dataSets.add(2, highlightDataSet2)
                }

                // Trigger a refresh to redraw the chart with the new highlight
                chart.invalidate()
            }

            /**
             * Deselecting leaves the overlay rings in place.
             */
            override fun onNothingSelected() {
            }
        }
    }
}
