/*
 * Declares the state a chart object keeps on top of OleObject. That state covers its type, id,
 * resource id, data range, sort key and order, angles, number separators and axis settings. Many
 * parts are held as JSON, including the title, legend, axes, tooltip, caption, style, colors and
 * animation. Placement is set through top and left, the end row and column, a quadrant id and a
 * z-index. getClone returns a ChartData copy.
 */
package com.zoho.sheet.android.data.workbook.range.type.ole

import com.zoho.sheet.android.data.workbook.range.Range
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

interface ChartData : OleObject {
    fun getIsDataNeeded(): Boolean

    fun setIsDataNeeded(isDataNeeded: Boolean)

    fun getIsDataSorted(): Boolean

    fun setIsDataSorted(isDataSorted: Boolean)

    /**
     * Angle getters return a nullable Int while their setters take a plain Int, so callers must
     * handle an angle that has never been set.
     */
    fun getEndAngle(): Int?

    fun setEndAngle(angle: Int)

    fun getStartAngle(): Int?

    fun setStartAngle(angle: Int)

    fun getSliceStartAngle(): Int?

    fun setSliceStartAngle(angle: Int)

    fun getAssociatedSheet(): String?

    fun displayInfo(): String?

    fun getTotalDataLabelEnabled(): Boolean

    fun setTotalDataLabelEnabled(enabled: Boolean)

    fun setSheetId(sheetId: String?)

    /**
     * The axis type is only a Boolean; going by the parameter name, true means the y axis.
     */
    fun setTypeOfAxis(isYaxis: Boolean)

    fun getAxisType(): Boolean

    /**
     * Both color setters take a String while the matching getters return JSONObject?, so the
     * stored form differs from what is passed in.
     */
    fun setDefaultColors(colorState: String)

    fun setDefaultColorState(colorState: String)

    fun getDefaultColors(): JSONObject?

    fun getDefaultColorState(): JSONObject?

    fun setDPosition(position: Int)

    fun getDPosition(): Int

    fun getThousandSeparator(): String?

    fun setThousandSeparator(ts: String?)

    fun getDecimalSeparator(): String?

    fun setDecimalSeparator(ds: String?)

    fun setSortByKey(sortByKey: String)

    fun getSortByKey(): String

    fun setSortingOrder(sortOrder: String)

    fun getSortingOrder(): String

    fun setChartId(id: String)

    fun getChartId(): String

    fun getChartType(): String?

    fun setChartType(type: String?)

    fun getChartData(): JSONObject?

    fun setChartData(metaData: JSONObject?)

    fun getDataRange(): String?

    fun setDataRange(range: String?)

    @Throws(JSONException::class)
    fun setBorderWidth(width: Int)

    fun getBorderObj(): JSONObject?

    fun setBorderObj(borderObj: JSONObject?)

    fun getBorderWidth(): Int

    fun getChartOption(): JSONObject?

    fun setChartOption(chartOptions: JSONObject?)

    fun getMarkerObj(): JSONArray?

    fun setMarkerObj(markerObj: JSONArray?)

    fun getZoomtype(): String?

    fun setZoomtype(zoomtype: String?)

    fun getSeriesIn(): JSONArray?

    fun setSeriesIn(seriesIn: JSONArray?)

    fun getResourceId(): String?

    fun setResourceId(resourceId: String)

    /**
     * The view range uses Range<Any>, unlike the selection-typed ranges used elsewhere.
     */
    fun getChartViewRange(): Range<Any>?

    fun setChartViewRange(chartRange: Range<Any>)

    fun getCaption(): JSONObject?

    fun setCaption(caption: JSONObject?)

    fun getLegend(): JSONObject?

    fun setLegend(legend: JSONObject?)

    /**
     * There are two setYaxis overloads: one takes a single JSONObject with an index, and the other
     * takes a whole JSONArray, the same type the getter returns.
     */
    fun setYaxis(yaxis: JSONObject?, i: Int)

    fun getYaxis(): JSONArray?

    fun setYaxis(yaxis: JSONArray?)

    fun setXaxis(xaxis: JSONObject?)

    fun getXaxis(): JSONObject?

    fun getTooltip(): JSONObject?

    fun setTooltip(tooltip: JSONObject?)

    fun getSubtitle(): JSONObject?

    fun setSubtitle(subtitle: JSONObject?)

    fun setChartGridLines(gridLineObj: JSONObject?)

    fun getChartGridLines(): JSONObject?

    fun getTitle(): JSONObject?

    fun setTitle(title: JSONObject?)

    /**
     * Unlike Button.getTop, these position accessors take no Sheet argument.
     */
    fun setTop(top: Int)

    fun getTop(): Int

    fun setLeft(left: Int)

    fun getLeft(): Int

    fun setQuadrantId(id: Int)

    fun getQuadrantId(): Int

    fun getEndCol(): Int

    fun setEndCol(endCol: Int)

    fun getEndRow(): Int

    fun setEndRow(endRow: Int)

    fun setZIndex(zIndex: Int)

    fun setChartOptions(chartOptions: JSONObject?)

    fun getChartOptions(): JSONObject?

    @Throws(JSONException::class)
    fun setChartStyle(chartStyle: JSONObject?)

    fun getChartStyle(): JSONObject?

    fun getClone(): ChartData

    fun setAnimation(animation: JSONObject?)

    fun getAnimation(): JSONObject?

    var rowDifference: Float

    var colDifference: Float

    fun setColorOptions(colorOptions: JSONObject?)

    fun getColorOptions(): JSONObject?

    // Sets whether the chart uses a single y-axis
    fun isSingleYaxis(isSingleYaxis: Boolean)

    /**
     * This getter has the same name as the setter above; Kotlin picks the overload by whether a
     * Boolean argument is passed.
     */
    fun isSingleYaxis(): Boolean

}
