/*
 * Holds one chart's placement on a sheet and its drawing options as mutable state, with JSON
 * values kept as they were set. getRange turns a start cell, offsets and a size into a cell range
 * using the sheet's row and column positions. Some members read or write through others. Series
 * fall back to the chart options, setting the border width also writes into the border object, and
 * the indexed y-axis setter grows one shared array. getClone copies every field, but only the
 * split quadrants, border object and y-axis array get their own copies; the other JSON values and
 * the view range stay shared with the original.
 */
package com.zoho.sheet.android.data.workbook.range.type.ole

import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.RangeImpl
import com.zoho.sheet.android.data.workbook.sheet.Sheet
import org.json.JSONArray
import org.json.JSONObject

/**
 * A chart placed on a sheet: its position (anchor cell, offsets, size), its data range and the
 * chart options the server sends, kept as JSON, as the chart drawing reads them.
 */
class ChartDataImpl : ChartData {
    /**
     * rowDiff and colDiff are the vertical and horizontal offsets from the start cell's top-left
     * corner. Height and width are the chart's size. getRange adds them to the sheet's row top and
     * column left, so all four use those units.
     */
    override var rowDiff: Float = 0f
    override var colDiff: Float = 0f
    override var height: Float = 0f
    override var width: Float = 0f
    override var startCol: Int = 0
    override var startRow: Int = 0
    /**
     * getRange does not read these two; only getClone copies them.
     */
    override var rowDifference: Float = 0f
    override var colDifference: Float = 0f
    /**
     * Fixed for every instance; it is not stored.
     */
    override val type: Int
        get() = OleObject.CHART
    private var zIndex: Int = 0
    /**
     * Null means the chart is not split; isSplit tests exactly that.
     */
    private var splitQuadrants: IntArray? = null
    private var defaultColors: JSONObject? = null
    private var defaultColorState: JSONObject? = null
    private var borderWidth: Int = 0
    private var yaxis: JSONArray? = null
    private var chartOptions: JSONObject? = null
    private var singleYaxis: Boolean = false
    /**
     * Written by setTypeOfAxis and read by getAxisType; true when the setter was told the axis is
     * a y-axis.
     */
    private var axisType: Boolean = false

    private var isDataNeeded: Boolean = false
    override fun getIsDataNeeded(): Boolean = isDataNeeded
    override fun setIsDataNeeded(isDataNeeded: Boolean) { this.isDataNeeded = isDataNeeded }
    private var isDataSorted: Boolean = false
    override fun getIsDataSorted(): Boolean = isDataSorted
    override fun setIsDataSorted(isDataSorted: Boolean) { this.isDataSorted = isDataSorted }
    /**
     * The angles stay null until a setter runs, so an unset angle can be told apart from zero.
     */
    private var endAngle: Int? = null
    override fun getEndAngle(): Int? = endAngle
    override fun setEndAngle(angle: Int) { this.endAngle = angle }
    private var startAngle: Int? = null
    override fun getStartAngle(): Int? = startAngle
    override fun setStartAngle(angle: Int) { this.startAngle = angle }
    private var sliceStartAngle: Int? = null
    override fun getSliceStartAngle(): Int? = sliceStartAngle
    override fun setSliceStartAngle(angle: Int) { this.sliceStartAngle = angle }
    /**
     * There is no setter of its own; setSheetId writes this field.
     */
    private var associatedSheet: String? = null
    override fun getAssociatedSheet(): String? = associatedSheet
    private var totalDataLabelEnabled: Boolean = false
    override fun getTotalDataLabelEnabled(): Boolean = totalDataLabelEnabled
    override fun setTotalDataLabelEnabled(enabled: Boolean) { this.totalDataLabelEnabled = enabled }
    override fun getAxisType(): Boolean = axisType
    private var dPosition: Int = 0
    override fun getDPosition(): Int = dPosition
    override fun setDPosition(position: Int) { this.dPosition = position }
    private var thousandSeparator: String? = null
    override fun getThousandSeparator(): String? = thousandSeparator
    override fun setThousandSeparator(ts: String?) { this.thousandSeparator = ts }
    private var decimalSeparator: String? = null
    override fun getDecimalSeparator(): String? = decimalSeparator
    override fun setDecimalSeparator(ds: String?) { this.decimalSeparator = ds }
    /**
     * Sort key, sorting order and chart id start as empty strings, not null.
     */
    private var sortByKey: String = ""
    override fun getSortByKey(): String = sortByKey
    override fun setSortByKey(sortByKey: String) { this.sortByKey = sortByKey }
    private var sortingOrder: String = ""
    override fun getSortingOrder(): String = sortingOrder
    override fun setSortingOrder(sortOrder: String) { this.sortingOrder = sortOrder }
    private var chartId: String = ""
    override fun getChartId(): String = chartId
    override fun setChartId(id: String) { this.chartId = id }
    private var chartType: String? = null
    override fun getChartType(): String? = chartType
    override fun setChartType(type: String?) { this.chartType = type }
    private var chartData: JSONObject? = null
    override fun getChartData(): JSONObject? = chartData
    override fun setChartData(metaData: JSONObject?) { this.chartData = metaData }
    private var dataRange: String? = null
    override fun getDataRange(): String? = dataRange
    override fun setDataRange(range: String?) { this.dataRange = range }
    private var borderObj: JSONObject? = null
    override fun getBorderObj(): JSONObject? = borderObj
    override fun setBorderObj(borderObj: JSONObject?) { this.borderObj = borderObj }
    private var markerObj: JSONArray? = null
    override fun getMarkerObj(): JSONArray? = markerObj
    override fun setMarkerObj(markerObj: JSONArray?) { this.markerObj = markerObj }
    private var zoomtype: String? = null
    override fun getZoomtype(): String? = zoomtype
    override fun setZoomtype(zoomtype: String?) { this.zoomtype = zoomtype }
    private var seriesIn: JSONArray? = null
    /** The series set, else those of the chart options the server sent ("co"'s "series"). */
    override fun getSeriesIn(): JSONArray? = seriesIn ?: chartOptions?.optJSONArray("series")
    /**
     * Setting null makes getSeriesIn fall back to the chart options' series again.
     */
    override fun setSeriesIn(seriesIn: JSONArray?) { this.seriesIn = seriesIn }
    private var resourceId: String? = null
    override fun getResourceId(): String? = resourceId
    override fun setResourceId(resourceId: String) { this.resourceId = resourceId }
    /**
     * Stored as given by callers; it is separate from the range that getRange computes.
     */
    private var chartViewRange: Range<Any>? = null
    override fun getChartViewRange(): Range<Any>? = chartViewRange
    override fun setChartViewRange(chartRange: Range<Any>) { this.chartViewRange = chartRange }
    private var caption: JSONObject? = null
    override fun getCaption(): JSONObject? = caption
    override fun setCaption(caption: JSONObject?) { this.caption = caption }
    private var legend: JSONObject? = null
    override fun getLegend(): JSONObject? = legend
    override fun setLegend(legend: JSONObject?) { this.legend = legend }
    private var xaxis: JSONObject? = null
    override fun getXaxis(): JSONObject? = xaxis
    override fun setXaxis(xaxis: JSONObject?) { this.xaxis = xaxis }
    private var tooltip: JSONObject? = null
    override fun getTooltip(): JSONObject? = tooltip
    override fun setTooltip(tooltip: JSONObject?) { this.tooltip = tooltip }
    private var subtitle: JSONObject? = null
    override fun getSubtitle(): JSONObject? = subtitle
    override fun setSubtitle(subtitle: JSONObject?) { this.subtitle = subtitle }
    private var chartGridLines: JSONObject? = null
    override fun getChartGridLines(): JSONObject? = chartGridLines
    override fun setChartGridLines(gridLineObj: JSONObject?) { this.chartGridLines = gridLineObj }
    private var title: JSONObject? = null
    override fun getTitle(): JSONObject? = title
    override fun setTitle(title: JSONObject?) { this.title = title }
    /**
     * Plain stored values; getRange works from startRow, startCol and the sheet instead.
     */
    private var top: Int = 0
    override fun getTop(): Int = top
    override fun setTop(top: Int) { this.top = top }
    private var left: Int = 0
    override fun getLeft(): Int = left
    override fun setLeft(left: Int) { this.left = left }
    private var quadrantId: Int = 0
    override fun getQuadrantId(): Int = quadrantId
    override fun setQuadrantId(id: Int) { this.quadrantId = id }
    private var endCol: Int = 0
    override fun getEndCol(): Int = endCol
    override fun setEndCol(endCol: Int) { this.endCol = endCol }
    private var endRow: Int = 0
    override fun getEndRow(): Int = endRow
    override fun setEndRow(endRow: Int) { this.endRow = endRow }
    private var chartStyle: JSONObject? = null
    override fun getChartStyle(): JSONObject? = chartStyle
    override fun setChartStyle(chartStyle: JSONObject?) { this.chartStyle = chartStyle }
    private var animation: JSONObject? = null
    override fun getAnimation(): JSONObject? = animation
    override fun setAnimation(animation: JSONObject?) { this.animation = animation }
    private var colorOptions: JSONObject? = null
    override fun getColorOptions(): JSONObject? = colorOptions
    override fun setColorOptions(colorOptions: JSONObject?) { this.colorOptions = colorOptions }

    /**
     * The start cell's top-left point plus offset and size gives the chart's far corner, and the
     * sheet's header positions for that point become the end row and column. For example, a row
     * top of 40, rowDiff 5 and height 100 pass 145 to getRowHeaderPosition.
     */
    override fun getRange(sheet: Sheet): Range<Any> {
        val top = sheet.getRowTop(startRow)
        val left = sheet.getColumnLeft(startCol)
        val rIndex = sheet.getRowHeaderPosition(top + rowDiff + height)
        val cIndex = sheet.getColHeaderPosition(left + colDiff + width)
        return RangeImpl(startRow, startCol, rIndex, cIndex)
    }
    override fun getZIndex(): Int = zIndex
    override fun setZIndex(zIndex: Int) { this.zIndex = zIndex }
    override fun getSplitQuadrants(): IntArray? = splitQuadrants
    /**
     * True exactly when a quadrant array is held, even an empty one.
     */
    override fun isSplit(): Boolean = splitQuadrants != null
    /**
     * A one-line summary built from the stored fields; null fields print as "null".
     */
    override fun displayInfo(): String? = "Chart $chartId ($chartType) on $associatedSheet, range $dataRange"
    override fun setSheetId(sheetId: String?) { associatedSheet = sheetId }
    override fun setTypeOfAxis(isYaxis: Boolean) { axisType = isYaxis }
    /**
     * Parses the string into a JSON object. A malformed string throws JSONException before the
     * assignment, so the old value stays. setDefaultColorState works the same way.
     */
    override fun setDefaultColors(colorState: String) { defaultColors = JSONObject(colorState) }
    override fun getDefaultColors(): JSONObject? = defaultColors
    override fun setDefaultColorState(colorState: String) { defaultColorState = JSONObject(colorState) }
    override fun getDefaultColorState(): JSONObject? = defaultColorState
    /**
     * Keeps borderWidth and the border object's "width" in step, creating the border object if
     * there is none. A later setBorderObj replaces that object, and the two can then differ.
     */
    override fun setBorderWidth(width: Int) {
        borderWidth = width
        (borderObj ?: JSONObject().also { borderObj = it }).put("width", width)
    }
    override fun getBorderWidth(): Int = borderWidth
    /**
     * getChartOption and getChartOptions, with their setters, read and write the same field, which
     * getSeriesIn also reads.
     */
    override fun getChartOption(): JSONObject? = chartOptions
    override fun setChartOption(chartOptions: JSONObject?) { this.chartOptions = chartOptions }
    override fun getChartOptions(): JSONObject? = chartOptions
    override fun setChartOptions(chartOptions: JSONObject?) { this.chartOptions = chartOptions }
    /**
     * Puts the axis at index i, creating the array first if needed. org.json pads skipped indices
     * with nulls, so i = 2 on a new array gives null, null, then the axis.
     */
    override fun setYaxis(yaxis: JSONObject?, i: Int) {
        (this.yaxis ?: JSONArray().also { this.yaxis = it }).put(i, yaxis)
    }
    override fun getYaxis(): JSONArray? = yaxis
    /**
     * Replaces the whole array, dropping any axes that were put by index.
     */
    override fun setYaxis(yaxis: JSONArray?) { this.yaxis = yaxis }
    /**
     * The overload with an argument sets the flag; the one without reads it.
     */
    override fun isSingleYaxis(isSingleYaxis: Boolean) { singleYaxis = isSingleYaxis }
    override fun isSingleYaxis(): Boolean = singleYaxis
    override fun getClone(): ChartData {
        val clone = ChartDataImpl()
        clone.rowDiff = rowDiff; clone.colDiff = colDiff; clone.height = height; clone.width = width
        clone.startCol = startCol; clone.startRow = startRow; clone.rowDifference = rowDifference; clone.colDifference = colDifference
        // The quadrant array is an array of ints, so clone() gives a fully separate copy.
        clone.zIndex = zIndex; clone.splitQuadrants = splitQuadrants?.clone()
        clone.isDataNeeded = isDataNeeded; clone.isDataSorted = isDataSorted; clone.endAngle = endAngle; clone.startAngle = startAngle
        clone.sliceStartAngle = sliceStartAngle; clone.associatedSheet = associatedSheet; clone.totalDataLabelEnabled = totalDataLabelEnabled
        clone.axisType = axisType; clone.defaultColors = defaultColors; clone.defaultColorState = defaultColorState
        clone.dPosition = dPosition; clone.thousandSeparator = thousandSeparator; clone.decimalSeparator = decimalSeparator
        clone.sortByKey = sortByKey; clone.sortingOrder = sortingOrder; clone.chartId = chartId; clone.chartType = chartType
        // The border object is copied through its JSON text, so setBorderWidth on the clone
        // changes only the clone's.
        clone.chartData = chartData; clone.dataRange = dataRange; clone.borderObj = borderObj?.let { JSONObject(it.toString()) }; clone.borderWidth = borderWidth
        clone.chartOptions = chartOptions; clone.markerObj = markerObj; clone.zoomtype = zoomtype; clone.seriesIn = seriesIn
        clone.resourceId = resourceId; clone.chartViewRange = chartViewRange; clone.caption = caption; clone.legend = legend
        // The y-axis array is copied the same way, so putting an axis by index on the clone leaves
        // the original's array unchanged.
        clone.yaxis = yaxis?.let { JSONArray(it.toString()) }; clone.xaxis = xaxis; clone.tooltip = tooltip; clone.subtitle = subtitle
        clone.chartGridLines = chartGridLines; clone.title = title; clone.top = top; clone.left = left
        clone.quadrantId = quadrantId; clone.endCol = endCol; clone.endRow = endRow; clone.chartStyle = chartStyle
        clone.animation = animation; clone.colorOptions = colorOptions; clone.singleYaxis = singleYaxis
        return clone
    }
}
