/*
 * Keeps the on-screen state of the embedded images, buttons and charts of one grid quadrant in
 * three observable maps keyed by object id, and turns workbook events into new entries of those
 * maps. Each add, move, resize, scale or selection call computes the zoomed size and grid offset
 * through OleUtil and puts a copied property back into its map, so observers of the
 * SnapshotStateMap see a replaced value rather than an edited one. Touch handling reads the same
 * maps, shifted by the shared scrollOffset, to pick the topmost object under a point. Chart
 * changes are not drawn here: they become lists of javascript: URLs calling ZSChart.Action
 * functions, stored per chart id in the view model's chartUpdateJsUrlMap.
 */
package com.zoho.sheet.android.reader.feature.ole

import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Rect

import com.zoho.sheet.android.data.workbook.range.type.ole.Button
import com.zoho.sheet.android.data.workbook.range.type.ole.ChartData
import com.zoho.sheet.android.data.workbook.range.type.ole.ChartDataImpl
import com.zoho.sheet.android.data.workbook.range.type.ole.Image
import com.zoho.sheet.android.data.workbook.range.type.ole.OleObject
import com.zoho.sheet.android.data.workbook.sheet.Sheet
import com.zoho.sheet.android.reader.GridUtils
import com.zoho.sheet.android.utils.ZSLogger

import androidx.compose.runtime.snapshots.SnapshotStateMap

import org.json.JSONException

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.IntOffset


import kotlin.math.max

/**
 * quadrantId is written onto every object added here. The three maps are the only store of view
 * properties in this class, and every update replaces a whole entry under the object's id.
 * scrollOffset is read by dispatchTouchEvent to turn screen points into content points.
 */
class ZSQuadrant(var quadrantId: Int, var imageList: SnapshotStateMap<String, ZSOleViewProperty.ZSOleImageProperty>, var buttonList: SnapshotStateMap<String, ZSOleViewProperty.ZSOleButtonProperty>,
                 var chartList: SnapshotStateMap<String, ZSOleViewProperty.ZSOleChartProperty>, var viewModel: ZSOlePresenterViewModel, var dimen: androidx.lifecycle.MutableLiveData<ZSQuadrantDimen>, val scrollOffset: androidx.lifecycle.MutableLiveData<IntOffset>) {

    /**
     * Set by dispatchTouchEvent to the property that was hit, or to null on a miss. Each remove
     * method clears it when it points at the removed object, so removeLastTouchedSelection does
     * not put a removed object back.
     */
    var lastTouchedViewProperty: ZSOleViewProperty? = null

    private val TAG = ZSQuadrant::class.simpleName
    /**
     * Written only by measureScrollCol and measureScrollRow, which clamp it to zero or more; touch
     * hit-testing uses scrollOffset instead.
     */
    var scrollX = 0f
    var scrollY = 0f


    /**
     * Holds image properties added with isTemporaryImage. The first entry's bitmap fills the next
     * non-temporary image that arrives without a bitmap, and the list is emptied when that image
     * arrives.
     */
    private val tempImages = ArrayList<ZSOleViewProperty.ZSOleImageProperty>()

    /**
     * Looks up a button view property by buttonId. A null object gives null, and so does an id
     * with no entry in buttonList. Callers pass only objects of type 0 with subtype 2.
     */
    private fun getButtonPropertyForOleObject(oleObject: OleObject?): ZSOleViewProperty.ZSOleButtonProperty? {

        return if (oleObject != null) {
            return buttonList.get((oleObject as Button).buttonId) as ZSOleViewProperty.ZSOleButtonProperty?
        } else {
            null
        }
    }

    /**
     * The boolean is interpolated as is, giving 'true' or 'false' as the JavaScript argument.
     */
    private fun getChangeAnimationUrl(switchAnimation: Boolean): String {

        return "javascript:ZSChart.Action.ChangeAnimation('$switchAnimation')"

    }

    // Writes a value as the content of a quoted JavaScript string argument
    private fun jsArg(value: Any?): String {
        // A null value becomes the text "null" here, so the script receives that four-letter
        // string rather than a JavaScript null.
        val text = value.toString()
        val builder = StringBuilder(text.length)
        for (c in text) {
            if (c < ' ' || c == '\\' || c == '\'' || c == '"' || c == '%' || c == '<' || c == '>' || c == '\u2028' || c == '\u2029') {
                // %04x prints the UTF-16 code unit as four lowercase hex digits; a Kotlin Char
                // never needs more than four.
                builder.append(String.format("\\u%04x", c.code))
            } else {
                builder.append(c)
            }
        }
        return builder.toString()
    }

    // Writes JSON text as a JavaScript literal
    private fun jsLiteral(json: Any?): String {
        return json.toString().replace("%", "\\u0025").replace("\u2028", "\\u2028").replace("\u2029", "\\u2029")
    }

    /**
     * Looks up a chart view property by getChartId. A null object or an unknown id gives null.
     */
    private fun getChartPropertyForOleObject(oleObject: OleObject?): ZSOleViewProperty.ZSOleChartProperty? {

        return if (oleObject != null) {
            return chartList.get((oleObject as ChartData).getChartId()) as ZSOleViewProperty.ZSOleChartProperty?
        } else {
            null
        }
    }

    // first: size of the object, second: size including the selection handles
    private fun getImagePropertyDimension(parentWidth: Int, parentHeight: Int, padding: Float): Pair<Size, Size> {

        // Example: a parent size of 200×100 with padding 24 gives first = 200×100 and second =
        // 224×124. The padding is added to both the width and the height.
        return Pair(
            Size((parentWidth).toFloat(), (parentHeight).toFloat()), Size((parentWidth + padding).toFloat(), (parentHeight + padding).toFloat()))
    }

    /**
     * Looks up an image view property by sheetImageId. A null object or an unknown id gives null.
     */
    private fun getImagePropertyForOleObject(oleObject: OleObject?): ZSOleViewProperty.ZSOleImageProperty? {

        return if (oleObject != null) {
            return imageList.get((oleObject as Image).sheetImageId) as ZSOleViewProperty.ZSOleImageProperty?
        } else {
            null
        }
    }

    /**
     * Maps a view property back to the model object it wraps. A null property gives null.
     */
    private fun getOleObjectForViewProperty(viewProperty: ZSOleViewProperty?): OleObject? {
        return when (viewProperty) {

            is ZSOleViewProperty.ZSOleImageProperty -> {
                viewProperty.image
            }
            is ZSOleViewProperty.ZSOleButtonProperty -> {
                viewProperty.button
            }
            is ZSOleViewProperty.ZSOleChartProperty -> {
                viewProperty.chart
            }
            else -> {
                null
            }
        }
    }

    /**
     * Only images need data before they count as loaded: an image needs its bitmap, while buttons
     * and charts always count as loaded. dispatchTouchEvent uses this so that an image still
     * waiting for its bitmap is not reported as touched.
     */
    private fun isDataLoadedForViewProperty(viewProperty: ZSOleViewProperty?): Boolean {
        return when (viewProperty) {

            is ZSOleViewProperty.ZSOleImageProperty -> {
                viewProperty.bitmap != null
            }
            is ZSOleViewProperty.ZSOleButtonProperty -> {
                true
            }
            is ZSOleViewProperty.ZSOleChartProperty -> {
                true
            }
            else -> {
                false
            }
        }
    }


    /**
     * Returns null and stores nothing when the workbook has no active sheet; the quadrant id is
     * still written onto the button first. Otherwise the new property replaces any entry with the
     * same buttonId, including that entry's selection and zValue.
     */
    fun addButton(button: Button): ZSOleViewProperty.ZSOleButtonProperty? {

        button.setQuadrantId(quadrantId)

        val currentSheet = viewModel.workbook.getActiveSheet()

        currentSheet?.let { it ->

            val buttonId = button.buttonId

            // The size is the object's size at the active sheet's zoom, given as a two-element
            // array of width and height.
            val relativeSize = OleUtil.getObjectRelativeSize(it.getZoom(), button)
            ZSLogger.LOGD("LOCCheck", "size set : ${relativeSize[0]} ${relativeSize[1]}")

            val buttonSizePair = getImagePropertyDimension(
                relativeSize[0],
                relativeSize[1],
                ZSOleConstants.selectionHandleDiameter
            )

            // The offset depends on layout direction and on the row-header width and column-header
            // height, so the object lines up with the grid cells under the headers.
            val relativePosition = OleUtil.getObjectRelativeOffset(it, button, GridUtils.isDeviceRtl(viewModel.appContext), viewModel.gridMetaData.rowHeaderWidth, viewModel.gridMetaData.colHeaderHeight)

            // Only the bare object size (first of the pair) is stored as the container size. Each
            // property gets its own Paint and Rect for measuring the button text.
            val buttonProperty = ZSOleViewProperty.ZSOleButtonProperty(containerSize = buttonSizePair.first.copy(),quadrantId =  quadrantId,position = relativePosition, button = button, textPaint = Paint(), textBound = Rect())

            buttonList.put(buttonId, buttonProperty)

            return buttonProperty
        }
        return null

    }


    /**
     * Does nothing when there is no active sheet; in that case the quadrant id is not set either,
     * unlike in addButton and addImage. A chart whose id is already present is replaced, which
     * drops its selection.
     */
    fun addChart(chartData: ChartData) {

        val currentSheet = viewModel.workbook.getActiveSheet()

        currentSheet?.let { it ->

            val relativeSize = OleUtil.getObjectRelativeSize(it.getZoom(), chartData)
            ZSLogger.LOGD("ChartCheck", "size : ${relativeSize[0]} ${relativeSize[1]} ${it.getZoom()}")

            val chartSizePair = getImagePropertyDimension(
                relativeSize[0],
                relativeSize[1],
                ZSOleConstants.selectionHandleDiameter
            )

            val relativePosition = OleUtil.getObjectRelativeOffset(it, chartData, GridUtils.isDeviceRtl(
                viewModel.appContext), viewModel.gridMetaData.rowHeaderWidth, viewModel.gridMetaData.colHeaderHeight)

            ZSLogger.LOGD("ChildCheck", "pos : ${relativePosition.x} ${relativePosition.y} ")

            chartData.setQuadrantId(quadrantId)

            val chartProperty = ZSOleViewProperty.ZSOleChartProperty(containerSize = chartSizePair.first.copy(), quadrantId = quadrantId, position = relativePosition, chart = chartData)

            chartList.put(chartData.getChartId(), chartProperty)

        }
    }

    /**
     * Adds or replaces the image property under sheetImageId. Temporary images return early
     * without starting a load. A real image replaces the pending temporary entry and then asks the
     * view model to load its picture. Returns null only when there is no active sheet.
     */
    fun addImage(image: Image, bitmap: Bitmap? = null, isTemporaryImage: Boolean = false): ZSOleViewProperty.ZSOleImageProperty? {

        image.setQuadrantId(quadrantId)

        val currentSheet = viewModel.workbook.getActiveSheet()

        currentSheet?.let { it ->

            val relativeSize = OleUtil.getObjectRelativeSize(it.getZoom(), image)

            val imageSizePair = getImagePropertyDimension(
                relativeSize[0],
                relativeSize[1],
                ZSOleConstants.selectionHandleDiameter
            )

            val relativePosition = OleUtil.getObjectRelativeOffset(it, image, GridUtils.isDeviceRtl(
                viewModel.appContext), viewModel.gridMetaData.rowHeaderWidth, viewModel.gridMetaData.colHeaderHeight)

            // Without a bitmap, the one of a pending temporary image is reused
            val imageProperty = ZSOleViewProperty.ZSOleImageProperty(containerSize = imageSizePair.first.copy(), quadrantId =  quadrantId,position = relativePosition, image = image, bitmap = if(bitmap == null) {
                // Only the first pending temporary image is consulted. If there is none, the
                // bitmap stays null.
                val property = tempImages.firstOrNull()
                if(property != null) {
                    property.bitmap
                } else {
                    bitmap
                }
            } else {
                bitmap
            }, isTempImage = isTemporaryImage)

            // The entry is stored before the temporary list is handled. If the real image has the
            // same sheetImageId as the placeholder, this put has already replaced it.
            imageList.put(image.sheetImageId, imageProperty)

            // A temporary image is remembered for the next real image and returns without calling
            // loadImageObject.
            if(isTemporaryImage) {
                tempImages.add(imageProperty)
                return imageProperty
            } else{
                // The real image replaces the temporary placeholder
                val property = tempImages.firstOrNull()
                if (property != null) {
                    // Looks for the key whose current value equals the stored placeholder
                    // property. Only an entry still equal to that object is removed, and no match
                    // leaves the map unchanged.
                    val output =  imageList.filterValues { value -> value == property }.mapValues { it.value }
                    val key = output.keys.firstOrNull()
                    if(key != null)
                        imageList.remove(key)
                }
                // The list is cleared whether or not a placeholder entry was found, so only one
                // real image consumes the placeholder.
                tempImages.clear()
            }

            // Loading starts only after the property is in the map, so the loaded result has an
            // entry to update.
            viewModel.loadImageObject(image)
            return imageProperty

        }
        return null
    }


    /**
     * Marks an object as selected by storing a copy with a selection property from the view model
     * and zValue 1. Raising zValue above the default 0 lets the selected object win overlapping
     * hits in dispatchTouchEvent. Type 0 covers images and buttons, type 1 covers charts, and any
     * other type, or an object with no entry here, is ignored.
     */
    fun addSelection(oleObject: OleObject?) {

        ZSLogger.LOGD("ChartCheck", "object : $oleObject")

        oleObject?.let {

            when (it.type) {

                0 -> {

                    // An Image with subtype 2 is stored as a button, so it is looked up in
                    // buttonList rather than in imageList.
                    if (it is Image && it.subtype == 2) {

                        val buttonProperty = getButtonPropertyForOleObject(oleObject)

                        buttonProperty?.let { property ->

                            ZSLogger.LOGD("ChartCheck", "chart property : $property")

                            val buttonId = property.button.buttonId

                            buttonList.put(
                                buttonId, property.copy(
                                    selectionProperty =
                                    viewModel.getSelectionPropertyForOleView(property),
                                    zValue = 1f
                                )
                            )
                        }

                    } else {
                        val imageProperty = getImagePropertyForOleObject(oleObject)

                        imageProperty?.let { property ->

                            imageList.put(
                                property.image.sheetImageId,
                                property.copy(
                                    selectionProperty =
                                    viewModel.getSelectionPropertyForOleView(property),
                                    zValue = 1f
                                )
                            )
                        }
                    }
                }

                1 -> {

                    val chartProperty = getChartPropertyForOleObject(oleObject)

                    chartProperty?.let { property ->

                        chartList.put(
                            property.chart.getChartId(), property.copy(
                                selectionProperty =
                                viewModel.getSelectionPropertyForOleView(property),
                                zValue = 1f
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Builds the script sequence for a newly shown chart in this order: AssignChartId, LoadChart,
     * Zoom, then updateChartObject with the chart style. The zoom falls back to 1 when the view
     * model has no current sheet. The result always holds four URLs.
     */
    fun assignAndLoadChart(chartData: ChartData): ArrayList<String> {

        // The id goes through jsArg because it is placed inside a single-quoted JavaScript
        // argument.
        val firstChartUrlChartWise = "javascript:ZSChart.Action.AssignChartId('${jsArg(chartData.getChartId())}')"

        val sheetSpecificZoom = viewModel.currentSheet?.getZoom() ?: 1f

        val secondChartUrlChartWise = getLoadChartUrl(sheetSpecificZoom, chartData)

        val thirdChartUrlChartWise =
            "javascript:ZSChart.Action.updateChartObject('${jsArg(chartData.getChartStyle())}')"

        val arrayOfJs = arrayListOf<String>(firstChartUrlChartWise)

        if (secondChartUrlChartWise.isNotEmpty()) {
            arrayOfJs.addAll(secondChartUrlChartWise)
        }

        arrayOfJs.add(thirdChartUrlChartWise)

        return arrayOfJs

    }


    /**
     * Hit-tests a screen point. The currently selected object is checked first and returned on a
     * hit, even when it is an image whose bitmap is not loaded yet. Otherwise the images, buttons
     * and charts under the point are compared, and the topmost one is returned if its data is
     * loaded. lastTouchedViewProperty is updated on every call, even when the result is null.
     */
    fun dispatchTouchEvent(x: Float, y: Float): OleObject? {

        // A null scroll value counts as no scroll.
        val scrollPosition = scrollOffset.value ?: IntOffset.Zero

        // Screen coordinates become content coordinates by subtracting the scroll offset. For
        // example, a touch at x = 100 with a scroll x of 40 tests content x = 60.
        val xPosInContext = x + (-scrollPosition.x)
        val yPosInContext = y + (-scrollPosition.y)

        // Every hit box is widened on each side by half of touchCircleRadius. For example, with a
        // radius of 40 the margin is 20: an object at x = 50 with width 100 is hit for x strictly
        // between 30 and 170.
        val halfTouchCircleRadius = (ZSOleConstants.touchCircleRadius / 2)

        // The currently selected object takes the touch first
        viewModel.workbook.getActiveSheet()?.getActiveInfo()?.getSelectedOleObject().let {

            val viewProperty = getViewPropertyForOleObject(it)

            if(it != null && viewProperty != null)
            {
                // The comparisons are strict, so a point exactly on the widened edge is a miss.
                if (xPosInContext > (viewProperty.position.x - halfTouchCircleRadius)  &&
                    yPosInContext > viewProperty.position.y - halfTouchCircleRadius &&
                    xPosInContext < (viewProperty.position.x + viewProperty.containerSize.width + halfTouchCircleRadius) &&
                    yPosInContext < (viewProperty.position.y + viewProperty.containerSize.height + halfTouchCircleRadius)
                ) {
                    lastTouchedViewProperty = viewProperty
                    // This when has no else branch, so the returned expression covers every
                    // subtype of ZSOleViewProperty.
                    return when (viewProperty) {
                        is ZSOleViewProperty.ZSOleImageProperty -> {
                            viewProperty.image
                        }
                        is ZSOleViewProperty.ZSOleButtonProperty -> {
                            viewProperty.button
                        }
                        is ZSOleViewProperty.ZSOleChartProperty -> {
                            viewProperty.chart
                        }
                    }
                }
            }
        }

        // The candidates are scanned in the order images, buttons, charts. Images and buttons
        // replace the current candidate only when their zValue is strictly higher, while charts
        // replace it on equal or higher zValue. For example, an image and a chart that are both
        // hit with zValue 0 resolve to the chart, but a second image with zValue 0 does not
        // displace the first image.
        var foundChildViewProperty: ZSOleViewProperty?

        var maxZvalue = 0f
        foundChildViewProperty = null

        // Otherwise the topmost object under the touch point wins
        (imageList.values as Collection<ZSOleViewProperty.ZSOleImageProperty>).forEach { property ->

            val urlless = (property.image.url == null && property.image.subtype == 0)

            // An image with no url and subtype 0 is never hit, however the point falls.
            val result =

                xPosInContext > property.position.x - halfTouchCircleRadius &&
                        yPosInContext > property.position.y - halfTouchCircleRadius &&
                        xPosInContext < (property.position.x + property.containerSize.width + halfTouchCircleRadius
                        ) &&
                        yPosInContext < (property.position.y + property.containerSize.height + halfTouchCircleRadius) && !urlless

            // The first hit is always taken because foundChildViewProperty is still null, even
            // though maxZvalue starts at 0.
            if (result && (foundChildViewProperty == null || property.zValue > maxZvalue)) {

                ZSLogger.LOGD("LocCheck", "dispatchTouchEvent found child image ")

                maxZvalue = property.zValue

                foundChildViewProperty = property
            }

        }


        (buttonList.values as Collection<ZSOleViewProperty.ZSOleButtonProperty>).forEach { property ->

            val result = xPosInContext > property.position.x - halfTouchCircleRadius &&
                    yPosInContext > property.position.y - halfTouchCircleRadius &&
                    xPosInContext < (property.position.x + property.containerSize.width + halfTouchCircleRadius) &&
                    yPosInContext < (property.position.y + property.containerSize.height + halfTouchCircleRadius)

            if (result && (foundChildViewProperty == null || property.zValue > maxZvalue)) {

                ZSLogger.LOGD("LocCheck", "dispatchTouchEvent found child button ")

                foundChildViewProperty = property
                maxZvalue = property.zValue
            }

        }


        (chartList.values as Collection<ZSOleViewProperty.ZSOleChartProperty>).forEach { property ->

            if (xPosInContext > property.position.x - halfTouchCircleRadius &&
                yPosInContext > property.position.y - halfTouchCircleRadius &&
                xPosInContext < (property.position.x + property.containerSize.width + halfTouchCircleRadius) &&
                yPosInContext < (property.position.y + property.containerSize.height + halfTouchCircleRadius)

            ) {

                if (foundChildViewProperty == null || property.zValue >= maxZvalue) {

                    ZSLogger.LOGD("LocCheck", "dispatchTouchEvent found child chart ")

                    foundChildViewProperty = property
                    maxZvalue = property.zValue
                }


            }

        }


        // A miss stores null, which clears the previous touch.
        lastTouchedViewProperty = foundChildViewProperty

        // An image that is hit but has no bitmap is still kept as lastTouchedViewProperty, yet the
        // method returns null for it.
        if (isDataLoadedForViewProperty(foundChildViewProperty)) {
            return getOleObjectForViewProperty(foundChildViewProperty)
        }

        return null
    }

    /**
     * Scans the image map in a linear pass by sheetImageId and returns the first match. The
     * argument must be non-null whenever the map has entries.
     */
    fun findViewByImageData(image: Image?): ZSOleViewProperty.ZSOleImageProperty? {

        (imageList.values as Collection<ZSOleViewProperty.ZSOleImageProperty>).forEach {
            if (it.image.sheetImageId == image!!.sheetImageId)
                return it
        }

        return null

    }

    /**
     * Returns getClone() of the first chart in the current sheet whose id matches. Returns null
     * when there is no current sheet or no matching chart.
     */
    fun getChartData(id: String): ChartData? {
        val sheet = viewModel.currentSheet

        sheet?.getChartList()?.forEach { chart ->
            if (chart.getChartId() == id) {
                return chart.getClone()
            }
        }
        return null
    }

    /**
     * Builds two URLs, LoadChart first and then Zoom. LoadChart receives the quoted id, the chart
     * JSON as a bare literal, the quoted thousand and decimal separators, three nulls, false and
     * two trues. The zoom is printed with Float.toString, so a zoom of 1 becomes '1.0'.
     */
    fun getLoadChartUrl(zoomValue: Float, chartData: ChartData): ArrayList<String> {

        // The trailing commas are part of each parameter, so plain concatenation produces the
        // comma-separated argument list.
        val chartIdParam = "'${jsArg(chartData.getChartId())}',"
        val dataParam = "${jsLiteral(chartData.getChartData())},"
        val thousandSep = "'${jsArg(chartData.getThousandSeparator())}'"
        val decimalSep = "'${jsArg(chartData.getDecimalSeparator())}'"

        val zoomUrlingle = "javascript:ZSChart.Action.Zoom('$zoomValue','${jsArg(chartData.getChartId())}')"
        val loadChartUrlingle = "javascript:ZSChart.Action.LoadChart(" + chartIdParam + dataParam + thousandSep + "," + decimalSep + ",null,null,null,false,true,true)"

        return arrayListOf(loadChartUrlingle, zoomUrlingle)
    }

    /**
     * Uses the same dispatch as addSelection: type 0 with an Image of subtype 2 looks in the
     * button map, other type 0 objects look in the image map, and type 1 looks in the chart map. A
     * null object or any other type gives null.
     */
    fun getViewPropertyForOleObject(oleObject: OleObject?): ZSOleViewProperty?{
        return when(oleObject?.type){

            0 -> {
                if (oleObject is Image && oleObject.subtype == 2) {
                    getButtonPropertyForOleObject(oleObject)
                } else {
                    getImagePropertyForOleObject(oleObject)
                }
            }

            1 -> {
                getChartPropertyForOleObject(oleObject)
            }

            else -> {
                null
            }
        }
    }

    /**
     * Negative scroll is clamped to 0; for example, -12 is stored as 0.
     */
    fun measureScrollCol(scrollX: Float) {
        this.scrollX = max(
            0F,
            scrollX
        )
    }

    /**
     * Negative scroll is clamped to 0 in the same way as measureScrollCol.
     */
    fun measureScrollRow(scrollY: Float) {
        this.scrollY = max(
            0F,
            scrollY
        )
    }

    // Maps the split area of the image onto the pixels of the bitmap
    fun measureSrcRect(image: Image?, bitmap: Bitmap?): android.graphics.Rect? {

        // Without an image or a bitmap there is no area to map, so null is returned.
        if (image == null || bitmap == null) {
            return null
        }

        // splitValues must be non-null here. Indices 0 to 3 become the left, top, right and bottom
        // of the returned Rect, in the image's own units.
        val imageSplitValues = image.splitValues!!

        // A zero right or bottom, or an image that is not split, yields null, and the whole bitmap
        // is used.
        if (imageSplitValues[2] != 0f && imageSplitValues[3] != 0f && image.isSplit())
        {
            val bitmapWidth = bitmap.width.toFloat()
            val bitmapHeight = bitmap.height.toFloat()

            // Each edge becomes a percentage of the image's width or height. For example, a left
            // edge of 50 on an image 200 wide gives 25.
            val per1 = (imageSplitValues[0] / image.width) * 100
            val per2 = (imageSplitValues[1]  / image.height) * 100
            val per3 = (imageSplitValues[2]  / image.width) * 100
            val per4 = (imageSplitValues[3]  / image.height) * 100

            // The percentage is applied to the bitmap size. For example, 25% of a bitmap 800
            // pixels wide gives 200.
            val newPer1 = (per1 * bitmapWidth) / 100
            val newPer2 = (per2 * bitmapHeight) / 100
            val newPer3 = (per3 * bitmapWidth) / 100
            val newPer4 = (per4 * bitmapHeight) / 100

            // The scaled values are written back into the image's splitValues array, so after this
            // call the array holds bitmap pixels rather than image units.
            imageSplitValues[0] = newPer1
            imageSplitValues[1] = newPer2
            imageSplitValues[2] = newPer3
            imageSplitValues[3] = newPer4

            // toInt truncates toward zero, so 199.9 becomes 199.
            return (android.graphics.Rect(imageSplitValues[0].toInt(), imageSplitValues[1].toInt(), imageSplitValues[2].toInt(), imageSplitValues[3].toInt()))
        } else {
            return null
        }
    }


    /**
     * Replaces the stored button model but keeps the stored size, position and selection; nothing
     * is recomputed. The split quadrants are copied from the old button onto the new one first. An
     * id with no entry here is ignored.
     */
    fun onButtonModified(button: Button) {

        (buttonList.get(button.buttonId) as ZSOleViewProperty.ZSOleButtonProperty?)?.let {


            button.setSplitQuadrants(it.button.getSplitQuadrants())
            buttonList.put(button.buttonId, it.copy(button = button))
        }
    }

    // data[0] is the edit action code, data[1] the chart id
    fun onChartEdited(data: Array<String?>) {
        // data[0] holds the edit action code and data[1] the chart id. Only charts that have an
        // entry in this quadrant are handled. The list always starts with a
        // ChangeAnimation('false') call, followed by the scripts for the action. The list is
        // stored in chartUpdateJsUrlMap and the property gets the re-read chart data, both only
        // when that data is found.
        var chartUpdateJsUrlList: ArrayList<String>
        (chartList.get(data[1].toString()) as ZSOleViewProperty.ZSOleChartProperty?)?.let { property ->
            val url = ArrayList<String>()
            try {
                chartUpdateJsUrlList = url
                // The chart is re-read from the current sheet so that the scripts carry the edited
                // values. If it is missing, nothing is stored and the list is discarded.
                val chartdata = getChartData(data[1].toString())
                val animateurl = this.getChangeAnimationUrl(false)
                chartUpdateJsUrlList.add(animateurl)
                ZSLogger.LOGD("Valuesss >>> ", "ChartEdited " + data[0]!!.toInt() + "")
                if (chartdata != null) {
                    // Each action code picks the part of the chart JSON to send. Unknown codes and
                    // the codes listed with 107 reload the whole chart through getLoadChartUrl.
                    when (data[0]!!.toInt()) {
                        101 -> {
                            ZSLogger.LOGD("Valuesss >>> ", "ChartEdited legend " + data[0]!!.toInt() + "")
                            // getString throws JSONException when legendPos is absent, which skips
                            // the store below.
                            chartUpdateJsUrlList.add(
                                "javascript:ZSChart.Action.ChangeLegend('${jsArg(chartdata.getChartData()?.getString(
                                    "legendPos"
                                ))}')"
                            )
                        }
                        102 -> {
                            chartUpdateJsUrlList.add(
                                "javascript:ZSChart.Action.ChangeDataLabels('${jsArg(chartdata.getChartData()?.getString(
                                    "lf"
                                ))}')"
                            )
                        }
                        103 -> {
                            chartUpdateJsUrlList.add(
                                "javascript:ZSChart.Action.updateMajorGridLines('${jsArg(chartdata.getYaxis()?.toString())}')"
                            )
                        }
                        104 -> {
                            chartUpdateJsUrlList.add(
                                "javascript:ZSChart.Action.updateMinorGridLines('${jsArg(chartdata.getYaxis()?.toString())}')"
                            )
                        }
                        // The flag is inserted without jsArg and reads 'true', 'false' or 'null'
                        // when there is no animation object. A missing series object or animation
                        // key throws JSONException instead.
                        105 -> {
                            chartUpdateJsUrlList.add(
                                "javascript:ZSChart.Action.ChangeAnimation('${chartdata.getAnimation()?.getJSONObject(
                                    "series"
                                )?.getBoolean("animation")}')"
                            )
                        }
                        106 -> {
                            chartUpdateJsUrlList.add("javascript:ZSChart.Action.updateTooltipObj('${jsArg(chartdata.getTooltip())}')")
                        }
                        // These codes rebuild the chart from scratch with LoadChart and Zoom,
                        // using the sheet zoom or 1.
                        107, 112, 137, 138, 148, 151, 152, 153, 161, 162, 167, 169, 171, 172, 173, 174, 175, 193 -> {
                            val sheetSpecificZoom = this.viewModel.currentSheet?.getZoom() ?: 1.0f
                            chartUpdateJsUrlList.addAll(
                                this.getLoadChartUrl(
                                    sheetSpecificZoom,
                                    chartdata
                                )
                            )
                        }
                        108, 109, 114, 157, 199 -> {
                            chartUpdateJsUrlList.add("javascript:ZSChart.Action.updateChartObject('${jsArg(chartdata.getChartStyle())}')")
                        }
                        115 -> {
                            chartUpdateJsUrlList.add(
                                "javascript:ZSChart.Action.setXTitle('${jsArg(chartdata.getXaxis()?.getJSONObject(
                                    "title"
                                )?.getString("text"))}')"
                            )
                        }
                        116, 118, 124, 126, 130, 131, 132, 134, 135, 136, 140, 149, 150, 192, 194 -> {
                            chartUpdateJsUrlList.add("javascript:ZSChart.Action.updateYAxis('${jsArg(chartdata.getYaxis())}')")
                        }
                        117, 127, 129, 139, 158 -> {
                            chartUpdateJsUrlList.add(
                                "javascript:ZSChart.Action.updateXAxis('${jsArg(chartdata.getXaxis()?.toString())}')"
                            )
                        }
                        119 -> {
                            chartUpdateJsUrlList.add("javascript:ZSChart.Action.updateTitleStyle('${jsArg(chartdata.getTitle())}')")
                        }
                        120 -> {
                            chartUpdateJsUrlList.add("javascript:ZSChart.Action.updateSubtitleStyle('${jsArg(chartdata.getSubtitle())}')")
                        }
                        122 -> {
                            chartUpdateJsUrlList.add(
                                "javascript:ZSChart.Action.setTitle('${jsArg(chartdata.getTitle()?.getString(
                                    "text"
                                ))}')"
                            )
                        }
                        123 -> {
                            chartUpdateJsUrlList.add(
                                "javascript:ZSChart.Action.setSubTitle('${jsArg(chartdata.getSubtitle()?.getString(
                                    "text"
                                ))}')"
                            )
                        }
                        125 -> {
                            chartUpdateJsUrlList.add(
                                "javascript:ZSChart.Action.updateLegend('${jsArg(chartdata.getLegend()?.toString())}')"
                            )
                        }
                        // The axis type flag chooses which axis is refreshed: true sends the
                        // y-axis JSON, false the x-axis JSON.
                        141, 142, 143, 144, 146 -> {
                            if (chartdata.getAxisType()) {
                                chartUpdateJsUrlList.add("javascript:ZSChart.Action.updateYAxis('${jsArg(chartdata.getYaxis()?.toString())}')")
                            } else {
                                chartUpdateJsUrlList.add("javascript:ZSChart.Action.updateXAxis('${jsArg(chartdata.getXaxis()?.toString())}')")
                            }
                        }
                        147 -> {
                            chartUpdateJsUrlList.add(
                                "javascript:ZSChart.Action.updateSeries('${jsArg(chartdata.getAnimation())}')"
                            )
                        }
                        155 -> {
                            chartUpdateJsUrlList.add("javascript:ZSChart.Action.updateInvertedObj('${jsArg(chartdata.getChartStyle())}')")
                        }
                        156 -> {
                            chartUpdateJsUrlList.add("javascript:ZSChart.Action.updateSpline('${jsArg(chartdata.getChartStyle()?.getString("type"))}','${jsArg(chartdata.getAnimation())}')")
                        }
                        160, 176 -> {
                            // getChartOptions() must be non-null for these codes. A missing
                            // plotOptions key throws JSONException.
                            chartUpdateJsUrlList.add("javascript:ZSChart.Action.updateSortingOptions('${jsArg(chartdata.getChartOptions()!!.get("plotOptions"))}')")
                        }
                        163, 164, 165, 166, 168 -> {
                            chartUpdateJsUrlList.add("javascript:ZSChart.Action.updateChartCaption('${jsArg(chartdata.getCaption())}')")
                        }
                        170 -> {
                            chartUpdateJsUrlList.add("javascript:ZSChart.Action.updateDataLabelsPosition('${jsArg(chartdata.getDPosition())}')")
                        }
                        197 -> {
                            chartUpdateJsUrlList.add("javascript:ZSChart.Action.setTitleAlignment('${jsArg(chartdata.getTitle())}')")
                        }
                        198 -> {
                            chartUpdateJsUrlList.add("javascript:ZSChart.Action.setSubTitleAlignment('${jsArg(chartdata.getSubtitle())}')")
                        }
                        // Code 222 sends only the leading ChangeAnimation call.
                        222 -> {}
                        else -> {
                            val sheetSpecificZoom = this.viewModel.currentSheet?.getZoom() ?: 1.0f
                            chartUpdateJsUrlList.addAll(
                                this.getLoadChartUrl(
                                    sheetSpecificZoom,
                                    chartdata
                                )
                            )
                        }
                    }
                    // url and chartUpdateJsUrlList are the same list. Storing it replaces any list
                    // still pending for this chart id.
                    viewModel.chartUpdateJsUrlMap[chartdata.getChartId()] = url
                    // Size and position are kept; only the chart model changes.
                    chartList.put(
                        property.chart.getChartId(),
                        property.copy(chart = chartdata)
                    )
                }
            } catch (e: JSONException) {
                // Charts with incomplete JSON are left unchanged
            }
        }
    }

    /**
     * Queues a full reload (LoadChart then Zoom at the current sheet zoom or 1), replacing any
     * pending list for the chart. The property keeps its size, position and selection, and only
     * the chart model changes. A chart with no entry here is ignored.
     */
    fun onChartModified(data: ChartData) {

        (chartList.get(data.getChartId()) as ZSOleViewProperty.ZSOleChartProperty?)?.let { property ->

            val sheetSpecificZoom = viewModel.currentSheet?.getZoom() ?: 1f

            viewModel.chartUpdateJsUrlMap.put(
                data.getChartId(),
                getLoadChartUrl(sheetSpecificZoom, data)
            )

            chartList.put(
                data.getChartId(), property.copy(
                    chart = data
                )
            )

        }

    }

    /**
     * type true treats the change as a resize and false as a move. Size and offset are computed
     * from data, while the stored chart model is updateData, which defaults to data. The queued
     * script replaces any list still pending for the chart.
     */
    fun onChartResizeAndMove(sheet: Sheet, data: ChartData, type: Boolean, updateData: ChartData = data) {

        (chartList.get(data.getChartId()) as ZSOleViewProperty.ZSOleChartProperty?)?.let { property ->

            ZSLogger.LOGD("ChartResized ", "chartProperty  $type")

            val relativeSize = OleUtil.getObjectRelativeSize(sheet.getZoom(), data)
            val chartSizePair = getImagePropertyDimension(
                relativeSize[0],
                relativeSize[1],
                ZSOleConstants.selectionHandleDiameter
            )
            val relativePosition = OleUtil.getObjectRelativeOffset(sheet, data, GridUtils.isDeviceRtl(
                viewModel.appContext))

            val chartUpdateJsUrlList: java.util.ArrayList<String>

            if (type) {
                // ResizeChart receives the height first and the width second, printed without
                // jsArg.
                chartUpdateJsUrlList = arrayListOf<String>(
                    "javascript:ZSChart.Action.ResizeChart('${data.height}','${data.width}')"
                )
            } else {
                // MoveChart receives the chart JSON as an escaped quoted string, not as a literal
                // as LoadChart does.
                chartUpdateJsUrlList = arrayListOf<String>(
                    "javascript:ZSChart.Action.MoveChart('${jsArg(data.getChartData())}')"
                )
            }

            viewModel.chartUpdateJsUrlMap.put(
                data.getChartId(),
                chartUpdateJsUrlList
            )

            chartList.put(
                property.chart.getChartId(), property.copy(
                    containerSize = chartSizePair.first.copy(),
                    position = relativePosition,
                    chart = updateData
                ).also {
                    // The selection is rebuilt only when the chart was already selected. It is
                    // built from the new copy, so the handles follow the new bounds.
                    if (it.selectionProperty != null) it.selectionProperty = viewModel.getSelectionPropertyForOleView(it)
                }
            )

        }
    }

    /**
     * Buttons are matched in buttonList and other images in imageList, in both cases by
     * sheetImageId. The first match gets a new size, offset and model, and the method returns at
     * once. An image with no entry here changes nothing.
     */
    fun onImageMovedOrResized(sheet: Sheet, from: Image?, to: Image, resized: Boolean) {

        // Button
        if (to.subtype == 2 && to is Button) {
            (buttonList.values as Collection<ZSOleViewProperty.ZSOleButtonProperty>).forEach { property ->

                if (property.button.sheetImageId == to.sheetImageId)
                {
                    val relativeSize = OleUtil.getObjectRelativeSize(sheet.getZoom(), to)

                    val imageSizePair = getImagePropertyDimension(
                        relativeSize[0],
                        relativeSize[1],
                        ZSOleConstants.selectionHandleDiameter
                    )

                    val relativePosition = OleUtil.getObjectRelativeOffset(sheet, to, GridUtils.isDeviceRtl(
                        viewModel.appContext), viewModel.gridMetaData.rowHeaderWidth, viewModel.gridMetaData.colHeaderHeight)

                    buttonList.put(
                        property.button.buttonId, property.copy(
                            containerSize = imageSizePair.first.copy(),
                            position = relativePosition,
                            button = to
                        ).also {
                            if (it.selectionProperty != null) it.selectionProperty = viewModel.getSelectionPropertyForOleView(
                                it
                            )
                        }
                    )
                    return
                }
            }
        }
        else{
            // image
            (imageList.values as Collection<ZSOleViewProperty.ZSOleImageProperty>).forEach { property ->

                if (property.image.sheetImageId == to.sheetImageId)
                {

                    val relativeSize = OleUtil.getObjectRelativeSize(sheet.getZoom(), to)

                    val imageSizePair = getImagePropertyDimension(
                        relativeSize[0],
                        relativeSize[1],
                        ZSOleConstants.selectionHandleDiameter
                    )

                    val relativePosition = OleUtil.getObjectRelativeOffset(sheet, to, GridUtils.isDeviceRtl(
                        viewModel.appContext), viewModel.gridMetaData.rowHeaderWidth, viewModel.gridMetaData.colHeaderHeight)

                    // The stored bitmap is carried over to the new image model, which otherwise
                    // would not hold it.
                    to.imageResource = property.bitmap

                    // The source rect is recomputed from the stored image's split values and
                    // bitmap, not from those of to.
                    imageList.put(
                        property.image.sheetImageId, property.copy(
                            containerSize = imageSizePair.first.copy(),
                            position = relativePosition,
                            image = to,
                            src = measureSrcRect(property.image, property.bitmap)
                        ).also {
                            if (it.selectionProperty != null) it.selectionProperty = viewModel.getSelectionPropertyForOleView(
                                it
                            )
                        }
                    )
                    return
                }

            }
        }


    }

    /**
     * Rescales every object of the quadrant to zoomValue and recomputes its offset from the sheet.
     * Selections are rebuilt only for objects that already had one. Images inside the viewport are
     * reloaded, and each chart is given a lone Zoom script that replaces any pending list.
     * doScroll runs once at the end.
     */
    fun onScale(sheet: Sheet, zoomValue: Float) {

        (imageList.values as Collection<ZSOleViewProperty.ZSOleImageProperty>).forEach { property ->

            val imageData = property.image

            // The size uses the zoomValue argument rather than the sheet's own zoom, so it can
            // differ from the sheet zoom.
            val relativeSize = OleUtil.getObjectRelativeSize(zoomValue, imageData)
            val imageSizePair = getImagePropertyDimension(
                relativeSize[0],
                relativeSize[1],
                ZSOleConstants.selectionHandleDiameter
            )

            // This overload receives no header sizes, unlike the calls in addButton, addChart and
            // addImage.
            val relativePosition = OleUtil.getObjectRelativeOffset(sheet, imageData, GridUtils.isDeviceRtl(
                viewModel.appContext))


            imageList.put(
                imageData.sheetImageId, property.copy(
                    containerSize = imageSizePair.first.copy(),
                    position = relativePosition
                )
                    .also {

                        if (it.selectionProperty != null) it.selectionProperty = viewModel.getSelectionPropertyForOleView(
                            it
                        )
                    })

            // Only images the view model reports as being in the viewport for this quadrant are
            // reloaded; the others keep their current bitmap.
            if (viewModel.isInViewPort(quadrantId, imageData)) {
                viewModel.loadImageObject(imageData, false)
            }

        }

        (chartList.values as Collection<ZSOleViewProperty.ZSOleChartProperty>).forEach { property ->

            val chartData = property.chart

            val relativeSize = OleUtil.getObjectRelativeSize(zoomValue, chartData)
            val imageSizePair = getImagePropertyDimension(
                relativeSize[0],
                relativeSize[1],
                ZSOleConstants.selectionHandleDiameter
            )

            val relativePosition = OleUtil.getObjectRelativeOffset(sheet, chartData,
                GridUtils.isDeviceRtl(
                viewModel.appContext)
            )

            // Charts are not reloaded on zoom. Only a Zoom call is queued, which overwrites any
            // pending edit scripts for that chart.
            viewModel.chartUpdateJsUrlMap.put(
                chartData.getChartId(),
                arrayListOf<String>("javascript:ZSChart.Action.Zoom('$zoomValue','${jsArg(chartData.getChartId())}')")
            )

            chartList.put(
                chartData.getChartId(), property.copy(
                    containerSize = imageSizePair.first.copy(),
                    position = relativePosition
                )
                    .also {

                        if (it.selectionProperty != null) it.selectionProperty = viewModel.getSelectionPropertyForOleView(
                            it
                        )
                    })
        }

        (buttonList.values as Collection<ZSOleViewProperty.ZSOleButtonProperty>).forEach { property ->

            val imageData = property.button

            val relativeSize = OleUtil.getObjectRelativeSize(zoomValue, imageData)
            val imageSizePair = getImagePropertyDimension(
                relativeSize[0],
                relativeSize[1],
                ZSOleConstants.selectionHandleDiameter
            )

            val relativePosition = OleUtil.getObjectRelativeOffset(
                sheet,
                imageData,
                GridUtils.isDeviceRtl(viewModel.appContext)
            )

            buttonList.put(
                imageData.buttonId,
                property.copy(
                    containerSize = imageSizePair.first.copy(),
                    position = relativePosition,
                ).also {

                    if (it.selectionProperty != null) it.selectionProperty = viewModel.getSelectionPropertyForOleView(
                        it
                    )
                })
        }

        // doScroll is called only after all three maps hold the new geometry.
        viewModel.doScroll()
    }

    /**
     * Only logs; no state changes when scrolling stops.
     */
    fun onScrollStopped(sheet: Sheet) {

        ZSLogger.LOGD("Quadrant", "onScrollStopped called ")

    }

    /**
     * Empties all three maps. tempImages and lastTouchedViewProperty keep their values.
     */
    fun removeAllOleObjects() {

        imageList.clear()
        buttonList.clear()
        chartList.clear()
    }

    /**
     * A null id is ignored. The last touch is forgotten only when it is this button.
     */
    fun removeButton(buttonId: String?) {

        buttonId?.let {
            ZSLogger.LOGD(TAG, "${quadrantId} removeButton $it")

            buttonList
                .let {
                    // The removal happens before the last-touch check, so a later
                    // removeLastTouchedSelection cannot re-add the button.
                    it.remove(buttonId)
                    if (lastTouchedViewProperty != null && lastTouchedViewProperty is ZSOleViewProperty.ZSOleButtonProperty && (lastTouchedViewProperty as ZSOleViewProperty.ZSOleButtonProperty).button.buttonId == buttonId) {
                        lastTouchedViewProperty = null
                    }
                }
        }
    }

    /**
     * Removes the chart entry and forgets the last touch if it was this chart. The queued scripts
     * in chartUpdateJsUrlMap are not touched.
     */
    fun removeChart(chartId: String) {

        ZSLogger.LOGD(TAG, "removeChart $chartId")

        chartList.let {
            it.remove(chartId)
            if(lastTouchedViewProperty != null && lastTouchedViewProperty is ZSOleViewProperty.ZSOleChartProperty
                && (lastTouchedViewProperty as ZSOleViewProperty.ZSOleChartProperty).chart.getChartId() == chartId)
            {
                lastTouchedViewProperty = null
            }
        }

    }

    /**
     * Removes the image entry and forgets the last touch if it was this image. tempImages is not
     * touched.
     */
    fun removeImage(imageId: String) {

        imageList.let {
            it.remove(imageId)
            if(lastTouchedViewProperty != null && lastTouchedViewProperty is ZSOleViewProperty.ZSOleImageProperty
                && (lastTouchedViewProperty as ZSOleViewProperty.ZSOleImageProperty).image.sheetImageId == imageId)
            {
                lastTouchedViewProperty = null
            }
        }

    }

    /**
     * Removes the image only if its property is marked not visible; a visible image stays. Unlike
     * removeImage, lastTouchedViewProperty is left as it is.
     */
    fun removeImageIfNotVisible(imageId: String) {

        ZSLogger.LOGD(TAG, "${quadrantId} removeImage $imageId")

        (imageList.values as Collection<ZSOleViewProperty.ZSOleImageProperty>).forEach {
            if (it.image.sheetImageId == imageId && !it.isVisible) {
                imageList.remove(it.image.sheetImageId)
            }
        }
    }

    /**
     * Writes back the snapshot held in lastTouchedViewProperty with its selection cleared. An
     * entry replaced after the touch, for example by a move, is overwritten by that older
     * snapshot. zValue is kept, unlike in removeSelection.
     */
    fun removeLastTouchedSelection() {

        lastTouchedViewProperty?.let {

            when(it)
            {

                is ZSOleViewProperty.ZSOleImageProperty -> {
                    imageList.put(it.image.sheetImageId, it.copy(
                        selectionProperty = null
                    ))
                }

                is ZSOleViewProperty.ZSOleButtonProperty -> {
                    buttonList.put(it.button.buttonId, it.copy(
                        selectionProperty = null
                    ))
                }

                is ZSOleViewProperty.ZSOleChartProperty -> {
                    chartList.put(it.chart.getChartId(), it.copy(
                        selectionProperty = null
                    ))
                }

            }
        }

    }

    /**
     * Mirrors addSelection: it clears the selection and resets zValue to 0, using the same type 0
     * and 1 dispatch. Objects with no entry here and other types are ignored.
     */
    fun removeSelection(oleObject: OleObject?) {

        oleObject?.let {

            when (it.type) {

                0 -> {

                    if (it is Image && it.subtype == 2) {

                        val buttonProperty = getButtonPropertyForOleObject(oleObject)

                        buttonProperty?.let { property ->

                            val buttonId = property.button.buttonId

                            buttonList.put(
                                buttonId, property.copy(
                                    selectionProperty = null,
                                    zValue = 0f
                                )
                            )
                        }

                    } else {
                        val imageProperty = getImagePropertyForOleObject(oleObject)

                        imageProperty?.let { property ->

                            imageList.put(
                                property.image.sheetImageId,
                                property.copy(
                                    selectionProperty = null,
                                    zValue = 0f
                                )
                            )
                        }
                    }
                }

                1 -> {

                    val chartProperty = getChartPropertyForOleObject(oleObject)

                    chartProperty?.let { property ->

                        chartList.put(
                            property.chart.getChartId(), property.copy(
                                selectionProperty = null,
                                zValue = 0f
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Sets the selection but leaves zValue unchanged, unlike addSelection. Returns the stored
     * chart model, or null when the id has no entry here.
     */
    fun setChartSelected(chartId: String): ChartData? {

        (chartList.get(chartId) as ZSOleViewProperty.ZSOleChartProperty?)?.let { property ->
            chartList.put(
                chartId, property.copy(
                    selectionProperty = viewModel.getSelectionPropertyForOleView(property)
                )
            )
            return property.chart
        }

        return null
    }

    /**
     * Sets the selection but leaves zValue unchanged, unlike addSelection. Returns the stored
     * image model, or null when the id has no entry here.
     */
    fun setImageSelected(imageId: String): Image? {

        (imageList.get(imageId) as ZSOleViewProperty.ZSOleImageProperty?)?.let { property ->
            imageList.put(
                imageId, property.copy(
                    selectionProperty = viewModel.getSelectionPropertyForOleView(property)
                )
            )
            return property.image
        }

        return null
    }

    // Anything but fully opaque dims all objects of the quadrant
    fun setTransparency(alpha: Int) {

        // Only 255 counts as opaque. For example, 255 gives 1.0, and 254 or 0 gives 0.25.
        val opacity = if (alpha == 255) 1.0f else 0.25f

        // Each value is read again by key and put back under the same key, so only existing
        // entries are replaced and no key is added.
        for (entry in imageList.entries) {
            val property = imageList.get(entry.key) as ZSOleViewProperty.ZSOleImageProperty?
            if (property != null) {
                imageList.put(entry.key, property.copy(alpha = opacity))
            }
        }

        for (entry in chartList.entries) {
            val property = chartList.get(entry.key) as ZSOleViewProperty.ZSOleChartProperty?
            if (property != null) {
                chartList.put(entry.key, property.copy(alpha = opacity))
            }
        }

        for (entry in buttonList.entries) {
            val property = buttonList.get(entry.key) as ZSOleViewProperty.ZSOleButtonProperty?
            if (property != null) {
                buttonList.put(entry.key, property.copy(alpha = opacity))
            }
        }
    }

    fun toggleOleViewOpacity(isOpaque: Boolean) {

    }

    /**
     * Stores the bitmap and a source rect measured for it; an id with no entry here is ignored.
     * measureSrcRect rewrites the image's split values. The property is then read back from the
     * map and its image model gets the same bitmap as imageResource.
     */
    fun updateImagePropertyWithBitmapFromGraphite(imageId: String, bitmap: Bitmap?) {

        (imageList.get(imageId) as ZSOleViewProperty.ZSOleImageProperty?)?.let { oleViewProperty ->

            imageList.put(
                imageId, oleViewProperty.copy(
                    bitmap = bitmap, src = measureSrcRect(
                        oleViewProperty.image, bitmap
                    )
                )
            )

            (imageList.get(imageId) as ZSOleViewProperty.ZSOleImageProperty?)?.image?.imageResource = bitmap
        }

    }

    /**
     * Stores the given property under its own object id, replacing any entry with that id. No
     * size, offset or selection is recomputed.
     */
    fun updateOleViewProperty(viewProperty: ZSOleViewProperty) {

        when (viewProperty) {

            is ZSOleViewProperty.ZSOleImageProperty -> {
                imageList.put(viewProperty.image.sheetImageId, viewProperty)
            }

            is ZSOleViewProperty.ZSOleChartProperty -> {
                chartList.put(viewProperty.chart.getChartId(), viewProperty)
            }

            is ZSOleViewProperty.ZSOleButtonProperty -> {
                buttonList.put(viewProperty.button.buttonId, viewProperty)
            }
        }

    }
}
