/*
 * Keeps the image, button and chart views of one pane of the sheet inside a FrameLayout that is
 * sized, placed and scrolled to line up with that pane of the grid. addImage and addChart build an
 * OleView, give it the shared presenter model, grid layout and grid metadata, place it through
 * OleUtil and load its content only when it overlaps this pane's viewport. The scroll and zoom
 * handlers work out the viewport again and load the views that lie near it. The change and remove
 * handlers find views by image id, chart id or button id, then update, reload or drop them.
 * Touches are hit-tested here. visibleviews and lastTouchedView are the state the methods share,
 * and the lateinit fields must be set before any object is added.
 */
package com.zoho.sheet.android.reader.feature.ole

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout

import com.zoho.grid.android.zgridview.GridViewLayout
import com.zoho.sheet.android.annotation.binders.BindView
import com.zoho.sheet.android.data.workbook.range.type.ole.Button
import com.zoho.sheet.android.data.workbook.range.type.ole.ChartData
import com.zoho.sheet.android.data.workbook.range.type.ole.ChartDataImpl
import com.zoho.sheet.android.data.workbook.range.type.ole.Image
import com.zoho.sheet.android.data.workbook.range.type.ole.OleObject
import com.zoho.sheet.android.data.workbook.sheet.Sheet
import com.zoho.sheet.android.reader.GridUtils
import com.zoho.sheet.android.reader.feature.grid.data.GridMetaDataImpl
import com.zoho.sheet.android.reader.feature.ole.customview.OleView
import com.zoho.sheet.android.reader.feature.ole.customview.SplitImageView
import com.zoho.sheet.android.utils.ZSLogger

import org.json.JSONException

/**
 * quadrantId is stamped onto every image added here and passed to each view and to every OleUtil
 * viewport and selection lookup, so one instance answers for exactly one pane.
 */
class Quadrant(var activity: Activity, var quadrantId: Int) {

    var appcontext: Context = activity.applicationContext

    /**
     * Every OleView this pane creates, in the order it was added. The add and remove methods
     * change this list and the container's children together, so the two stay in step.
     */
    var visibleviews = mutableListOf<OleView>()

    @BindView(resId = R.id.grid)
    lateinit var sheetLayout: View

    /**
     * Built on the application context and filled to its parent. All object views are its
     * children, and it is scrolled as a whole instead of moving each child.
     */
    var container : FrameLayout = FrameLayout(activity.applicationContext).also {

        it.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        it.overScrollMode = View.OVER_SCROLL_NEVER

    }

    fun saveXYOfChildren(){
        val childCount = visibleviews.size
        for (i in 0 until childCount) {
            ZSLogger.LOGD(TAG,"saveXYOfChildren " + scrollx +" "+scrolly)
        }
    }


    fun restoreXYOfChildren(){
        val childCount = visibleviews.size
        for (i in 0 until childCount) {

        }
    }


    /**
     * Sizes the container in pixels, cutting off any fraction. The layout params are changed at
     * once, but the relayout is posted to the view's queue, so it runs after the current message
     * and not during it.
     */
    fun setDimensions(ld: Float, tp: Float) {

        container.layoutParams.width=(ld.toInt())
        container.layoutParams.height=(tp.toInt())

        container.post {

            container.requestLayout()
        }

    }

    /**
     * Moves the whole pane by setting its translation-based x and y. The scroll offset inside it
     * is handled separately by doScroll.
     */
    fun setPosition(l: Float, t: Float) {

        container.x= l
        container.y=t

    }

    /**
     * Handed to every new OleView, so it must be assigned before addImage or addChart is called.
     */
    lateinit var gridViewLayout: GridViewLayout

    var sheetId : String? = null
    /**
     * Holds the workbook, the current sheet and the frozen-pane state that every viewport and
     * placement calculation here reads. Most methods force currentSheet non-null, so they expect a
     * sheet to be open.
     */
    lateinit var viewModel : OlePresenterModel
    lateinit var gridMetaData: GridMetaDataImpl

    /**
     * Creates and attaches a view for an image and returns it. The !! on image means a null
     * argument throws before anything is added.
     */
    fun addImage(image : Image?) : OleView {

        val imageView = OleView(activity.applicationContext)
        ZSLogger.LOGD(TAG,"addImage IMAGE ADDED " + image!!.name)
        imageView.viewModel = viewModel
        imageView.gridViewLayout = gridViewLayout
        imageView.gridMetaData = gridMetaData
        // The view joins both the container and visibleviews before it is placed, so the size and
        // position set below apply to a view that is already attached.
        container.addView(imageView)
        visibleviews.add(imageView)

        // Records on the image which pane shows it, so later lookups on the image object can tell
        // which quadrant owns its view.
        image.setQuadrantId(quadrantId)
        imageView.setSelectionFrame(OleUtil.getSelectionBackground(activity,viewModel.freezedPane,viewModel.currentSheet!!,quadrantId,image))
        ZSLogger.LOGD(TAG,"run setting ole view layout params " + quadrantId)
        OleUtil.setObjectSizeAndPosition(viewModel.currentSheet!!,imageView,image,GridUtils.isDeviceRtl(activity))
        val range = OleUtil.getViewportRange(viewModel.workbook,viewModel.currentSheet!!,viewModel.freezedPane,quadrantId)
        ZSLogger.LOGD(TAG,"addImage " + range!!.startRow+" "+range.startCol+" "+range.endRow+" "+range.endCol+" "+quadrantId)
        ZSLogger.LOGD("Quadrant","addImage isIntersects viewport " + range.startRow +" "+range.startCol+" "+image.getRange(viewModel.currentSheet!!))
        // The test uses the bare viewport with no margin around it. An image just outside the
        // viewport is not loaded here and waits for onScrollStopped or onScale, which test a wider
        // band.
        var ret = OleUtil.isIntersects(viewModel.currentSheet!!,image,range.startRow,range.startCol,range.endRow,range.endCol)

        /*When image is loaded post update the rendered bitmap using state callback to @param parent*/
        val stateCallback : OleView.ImageViewStateCallback?

        if(ret) {
            ZSLogger.LOGD("Quadrant","addImage intersects viewport ")
            // The callback only triggers the load once the view reports that its image view has
            // been added, because the content is sized from the parent's layout params. With no
            // overlap the callback is null and nothing is loaded.
            stateCallback = object : OleView.ImageViewStateCallback {

                override fun onImageViewAdded(parent: OleView, imageView: SplitImageView?, imageInfo: Image?) {

                    ZSLogger.LOGD("Quadrant","stateCallback loading image " + quadrantId + " " + image!!.name + " " + parent.layoutParams.width + " "+parent.layoutParams.height)

                    parent.loadOleObject(false)
                }
            }
        }
        else {
            stateCallback = null
        }

        // Content direction is right to left when either the sheet or the device is. Placement
        // through OleUtil looks only at the device direction.
        var rtl = viewModel.currentSheet!!.isRtl || GridUtils.isDeviceRtl(activity)

        // Two initializeData overloads are used: one for an image whose resource has not been
        // fetched yet, and one that passes the resource it already holds.
        if (image.imageResource == null) {

            ZSLogger.LOGD("$TAG $quadrantId","addImage bitmap null")
            imageView.initializeData(resourceId,image,quadrantId,stateCallback,rtl)

        } else {

            ZSLogger.LOGD("$TAG $quadrantId","addImage bitmap present")
            imageView.initializeData(resourceId,image.imageResource!!,image, quadrantId,stateCallback, rtl )

        }

        return imageView
    }

    /**
     * Relays the layout request straight to the container, unlike setDimensions, which posts it.
     */
    fun requestLayout() {

        container.requestLayout()
    }

    /**
     * The container exposed as a plain View, for the parent to attach this pane.
     */
    val view: View
    get() = container

    /**
     * The same buffer is passed to every view through initializeData. It is lateinit, so it must
     * be assigned before the first add.
     */
    lateinit var resourceId : StringBuffer

    /**
     * Applies the offsets stored by measureScrollCol and measureScrollRow, cutting off any
     * fraction. Those measure calls have to come first, or the last stored offsets are reused.
     */
    fun doScroll() {

        ZSLogger.LOGD(TAG,"" + quadrantId + " doScroll " + scrollx +" "+scrolly)
        container.scrollTo(scrollx.toInt(),scrolly.toInt())

    }

    var scrollx = 0f
    var scrolly = 0f

    var x : FloatArray? = null
    var y : FloatArray? = null

    /**
     * A negative offset is clamped to 0, so the container never scrolls before its origin. For
     * example, -12.5 is stored as 0 and 40.7 as 40.7, and doScroll later applies 40.
     */
    fun measureScrollCol(width: Float) {

        scrollx = if(width < 0) 0f else width

    }

    fun measureScrollRow(scrolly: Float) {
        this.scrolly = if(scrolly <0) 0f else scrolly

    }

    /**
     * Loads every view that overlaps the viewport widened by one viewport span on each side, so
     * objects just off screen are ready before they scroll in.
     */
    fun onScrollStopped(sheet : Sheet) {

        ZSLogger.LOGD("Quadrant","onScrollStopped called")

        val range = OleUtil.getViewportRange(viewModel.workbook,sheet,viewModel.freezedPane, quadrantId)

        val rowSpan = range!!.rowSpan
        val colSpan = range.colSpan

        // The band is clamped to the sheet's limits. For example, with rows 10 to 30 visible and a
        // row span of 20, the top becomes 0 because 10 - 20 is negative, and the bottom becomes 50
        // unless that reaches maxPermittedRows, in which case it becomes maxPermittedRows - 1.
        val topRow = if(range.startRow - rowSpan < 0) 0 else range.startRow - rowSpan
        val leftMostCol = if(range.startCol - colSpan < 0) 0 else range.startCol - colSpan
        val bottomRow = if(range.endRow + rowSpan >= viewModel.workbook.maxPermittedRows) viewModel.workbook.maxPermittedRows - 1 else  rowSpan + range.endRow
        val rightMostCol = if(range.endCol + colSpan >= viewModel.workbook.maxPermittedCols) viewModel.workbook.maxPermittedCols - 1 else range.endCol + colSpan

        for (oleView in visibleviews) {

            // Image and button views keep their object in imageDetails and chart views in
            // chartData, so the object to test is picked by the view's kind.
            var ole : OleObject? = if(oleView.isImage) oleView.imageDetails else oleView.chartData


            if(OleUtil.isIntersects(viewModel.currentSheet,ole,topRow,leftMostCol,bottomRow,rightMostCol)) {

                oleView.loadOleObject(false)

            }
        }

    }

    /**
     * For a new zoom, resizes and moves every view, loads those that overlap a band widened by one
     * viewport span, and rezooms each chart. It then scrolls the container again, because the
     * views have moved in content coordinates.
     */
    fun onScale(sheet : Sheet, zoomvalue: Float) {
        val range = OleUtil.getViewportRange(viewModel.workbook, sheet, viewModel.freezedPane, quadrantId)
        val rowSpan = range!!.rowSpan
        val colSpan = range.colSpan

        val topRow = if(range.startRow - rowSpan < 0) 0 else range.startRow - rowSpan
        val leftMostCol = if(range.startCol - colSpan < 0) 0 else range.startCol - colSpan
        val bottomRow = if(range.endRow + rowSpan >= viewModel.workbook.maxPermittedRows) viewModel.workbook.maxPermittedRows - 1 else  rowSpan + sheet.viewportBoundaries.endRow
        val rightMostCol = if(range.endCol + colSpan >= viewModel.workbook.maxPermittedCols) viewModel.workbook.maxPermittedCols - 1 else sheet.viewportBoundaries.endCol + colSpan
        for (oleView in visibleviews) {

            val ole = oleView.data

            // Size and position both come from OleUtil: the size from the zoom value and the
            // object, the position from the sheet using the device direction. The view's own x and
            // y are set directly, with no layout pass.
            val sizes = OleUtil.getObjectRelativeSize(zoomvalue, ole)
            oleView.setDimensions(sizes!![0],sizes[1], OleView.selectionHandleDiameter)
            val position = OleUtil.getObjectRelativePosition(sheet, ole,GridUtils.isDeviceRtl(activity))
            oleView.x = position!![0]
            oleView.y = position[1]

            if(OleUtil.isIntersects(viewModel.currentSheet,ole,topRow,leftMostCol,bottomRow,rightMostCol)) {
                oleView.loadOleObject(false)
            }
            if(oleView.isChart) {

                oleView.zoomChart(oleView.chartData!!.chartId!!,zoomvalue)

            }
        }

        doScroll()
    }

    /**
     * Drops every image view whose sheet image id matches, not just the first. If the last touched
     * view held that image, it is cleared too, so a later touch cannot hand back a removed object.
     */
    fun removeImage(imageId: Int) {

        ZSLogger.LOGD(TAG,""+quadrantId+" removeImage " + imageId)
        val iterator = visibleviews.iterator()
        while (iterator.hasNext()) {
            val view = iterator.next()

            if (view.isImage) {

                if (view.imageDetails!!.sheetImageId == imageId) {
                    container.removeView(view)
                    iterator.remove()
                }

            }
        }

        // type 0: image
        if(lastTouchedView != null && lastTouchedView!!.data!!.type == 0) {
            val imageInfo = lastTouchedView!!.data as Image
            if (imageInfo.sheetImageId == imageId) {
                lastTouchedView = null
            }
        }
    }

    /**
     * Like removeImage, but it keeps any matching view that is currently VISIBLE and leaves
     * lastTouchedView alone. It returns how many views were removed, so 0 means nothing was found
     * or every match was showing.
     */
    fun removeImageIfNotVisible(imageId: Int) : Int {
        ZSLogger.LOGD(TAG,quadrantId.toString()+" removeImage " + imageId)
        var cnt = 0
        val iterator = visibleviews.iterator()
        while (iterator.hasNext()) {
            val view = iterator.next()

            if(view.isImage) {

                if(view.imageDetails!!.sheetImageId == imageId && view.visibility != View.VISIBLE) {
                    container.removeView(view)
                    iterator.remove()
                    cnt += 1
                }

            }
        }
        return cnt
    }

    /**
     * Matches button views by buttonId. The button object is held in imageDetails, so it is cast
     * from there. The last touched view is cleared when it holds the same button.
     */
    fun removeButton(buttonId: String) {
        ZSLogger.LOGD(TAG,""+quadrantId+" removeButton " + buttonId)
        val iterator = visibleviews.iterator()
        while (iterator.hasNext()) {
            val view = iterator.next()

            if (view.isButton) {

                if ((view.imageDetails as Button).buttonId == buttonId) {
                    container.removeView(view)
                    iterator.remove()
                }

            }
        }

        // type 2: button
        if(lastTouchedView != null && lastTouchedView!!.data!!.type == 2) {
            val button = lastTouchedView!!.data as Button
            if (button.buttonId.equals(buttonId)) {
                lastTouchedView = null
            }
        }
    }

    /**
     * Matches only views that carry image details, by sheet image id. It swaps in the new details,
     * places the view again, and brings it to the front so the moved image draws above its
     * siblings. It stops at the first match.
     */
    fun onImageMovedOrResized(sheet: Sheet, prevImageInfo: Image?, newImageInfo: Image, type: Boolean) {

        for(i in visibleviews.iterator()) {
            val view = i

            if(view.imageDetails == null) continue

            if(view.imageDetails!!.sheetImageId == newImageInfo.sheetImageId) {

                ZSLogger.LOGD(TAG,"onImageMovedOrResized before resize " + view.x + " "+view.y)

                ZSLogger.LOGD(TAG,"onImageMovedOrResized rowDiff " +newImageInfo.rowDiff)

                view.updateImageDetails(newImageInfo)
                OleUtil.setObjectSizeAndPosition(sheet,view,view.imageDetails,GridUtils.isDeviceRtl(activity))
                ZSLogger.LOGD(TAG,"onImageMovedOrResized after resize " + view.x + " "+view.y)

                view.requestLayout()
                view.bringToFront()
                break
            }

        }
    }

     /**
      * Clears the selection on every view already in this pane before adding the chart. The new
      * chart is loaded at once only if it overlaps the bare viewport; otherwise the scroll or zoom
      * handlers load it later.
      */
     fun addChart(chartData: ChartData?) {
        for(i in visibleviews.iterator()) {
            i.removeSelection()
        }
        val chartView = OleView(activity.applicationContext)
        chartView.viewModel = viewModel
        chartView.gridViewLayout = gridViewLayout
        chartView.gridMetaData = gridMetaData
        chartView.setupChartView(activity)
        container.addView(chartView)
        visibleviews.add(chartView)

        var rtl = viewModel.currentSheet?.isRtl == true || GridUtils.isDeviceRtl(activity)

        chartView.initializeData(resourceId,chartData,quadrantId, rtl)

        chartView.setSelectionFrame(OleUtil.getSelectionBackground(activity,viewModel.freezedPane, viewModel.currentSheet!!,quadrantId,chartData))

        OleUtil.setObjectSizeAndPosition(viewModel.currentSheet!!,chartView,chartData,GridUtils.isDeviceRtl(activity))

        val range = OleUtil.getViewportRange(viewModel.workbook,viewModel.currentSheet!!,viewModel.freezedPane, quadrantId)
        ZSLogger.LOGD(TAG,"addChart " + range!!.startRow+" "+range.startCol+" "+range.endRow+" "+range.endCol+" "+quadrantId)
        var ret = OleUtil.isIntersects(viewModel.currentSheet,chartData,range.startRow,range.startCol,range.endRow,range.endCol)

        if(ret) {

            chartView.loadOleObject(false)
        }
    }

    /**
     * Only a chart view that is already loaded takes part. type true resizes and false moves the
     * chart. Then the view is loaded again and raised, and the loop stops at the first match.
     */
    fun onChartResizeAndMove(chartData: ChartData, type: Boolean) {

        val sheet = viewModel.currentSheet

        for (i in visibleviews.iterator()) {

            val chartView = i

            if(!chartView.isChart) continue

            if(chartView.chartData!!.chartId != chartData.chartId || !chartView.isLoaded) continue

            ZSLogger.LOGD(TAG,"onChartResizeAndMove "+ chartView.measuredWidth + " " + chartView.measuredHeight)

            chartView.updateChartData(chartData)
            OleUtil.setObjectSizeAndPosition(sheet!!, chartView, chartData, GridUtils.isDeviceRtl(activity))

            ZSLogger.LOGD(TAG,"onChartResizeAndMove "+ chartView.measuredWidth + " " + chartView.measuredHeight + " " + type)
            if(type) {
                chartView.resizeChart(chartData.chartId!!)
            } else {
                chartView.moveChart(chartData.chartId!!)
            }

            chartView.loadOleObject(false)
            chartView.requestLayout()
            chartView.bringToFront()
            break
        }
    }

    /**
     * Removes every chart view with this chart id and clears the last touched view when it holds
     * that chart.
     */
    fun removeChart(chartId: String) {
        ZSLogger.LOGD(TAG,"removeChart " + chartId)
        val iterator = visibleviews.iterator()
        while (iterator.hasNext()) {

            val view = iterator.next()

            if(view.isChart) {

                if (view.chartData!!.chartId == chartId) {

                    container.removeView(view)

                    iterator.remove()
                }
            }
        }

        // type 1: chart
        if(lastTouchedView != null && lastTouchedView!!.data!!.type == 1) {
            val chartData = lastTouchedView!!.data as ChartData
            if (chartData.chartId.equals(chartId)) {
                lastTouchedView = null
            }
        }
    }

    /**
     * Unlike the resize handler, this updates and reloads every view with the chart id, not just
     * the first. A view is reloaded only while a sheet is open, but its data is updated even when
     * none is.
     */
    fun onChartModified(chartData: ChartData) {
        for (i in visibleviews.iterator()) {
            val view = i
            if(view.isChart) {
                if (view.chartData!!.chartId  == chartData.chartId) {

                    view.updateChartData(chartData)

                    if(viewModel.currentSheet != null) {

                        view.loadChart(viewModel.currentSheet!!)
                    }
                }
            }
        }
    }

    /**
     * json[0] carries a numeric edit code and json[1] the chart id. For each matching chart view,
     * fresh data is read from the sheet's chart list. Most codes push just the changed part to the
     * chart's web view as one JavaScript call, some reload the whole chart, and any code not
     * listed also reloads it.
     */
    fun onChartEdited(json: Array<String?>) {
        for (i in visibleviews.iterator()) {

            val view = i ?: continue

            if (view.isChart && view.chartData?.chartId != null && view.chartData!!.chartId!!.equals(json[1].toString())) {

                try {

                    val chartData : ChartData = ChartDataImpl()
                    // Built fresh from the sheet's chart list on each call, so each view gets its
                    // own ChartDataImpl and not a shared object.
                    val chartDataObject = getChartData(json[1].toString())
                    view.updateChartData(chartDataObject)
                    view.changeAnimation(false)
                    // A value in json[0] that is not a number makes parseInt throw
                    // NumberFormatException, which the JSONException handler below does not catch.
                    when(Integer.parseInt(json[0]!!)) {

                        101 -> {

                            view.chartView_2!!.loadUrl("javascript:ZSChart.Action.ChangeLegend('" +  escapeJs((view.chartData as ChartData).chartData?.getString("legendPos")) +"')")
                        }

                        102 -> {
                            view.chartView_2!!.loadUrl("javascript:ZSChart.Action.ChangeDataLabels('" +  escapeJs((view.chartData as ChartData).chartData?.getString("lf")) +"')")
                        }

                        103 -> {

                            view.chartView_2!!.loadUrl("javascript:ZSChart.Action.updateMajorGridLines('" +  escapeJs((view.chartData as ChartData).yaxis) + "')")
                        }

                        104 -> {

                            view.chartView_2!!.loadUrl("javascript:ZSChart.Action.updateMinorGridLines('" + escapeJs((view.chartData as ChartData).yaxis)  + "')")
                        }

                        105 -> {

                            view.chartView_2!!.loadUrl("javascript:ZSChart.Action.ChangeAnimation('" +  escapeJs((view.chartData as ChartData).animation?.getJSONObject("series")?.getBoolean("animation")) +"')")

                        }

                        106 -> {

                            view.chartView_2!!.loadUrl("javascript:ZSChart.Action.updateTooltipObj('" +  escapeJs((view.chartData as ChartData).tooltip) +"')")

                        }

                        // These codes need no single JavaScript call and rebuild the chart from
                        // the sheet, if one is open.
                        107, 112, 137, 138, 148, 151, 152, 153, 161, 162, 167, 169, 171, 172, 173, 174, 175, 193 -> {

                            if(viewModel.currentSheet != null) {
                                view.loadChart(viewModel.currentSheet!!)
                            }
                        }

                        108, 109, 114, 157, 199 -> {

                            view.chartView_2!!.loadUrl("javascript:ZSChart.Action.updateChartObject('" +  escapeJs((view.chartData as ChartData).chartStyle) +"')")
                        }

                        115 -> {

                            view.chartView_2!!.loadUrl("javascript:ZSChart.Action.setXTitle('" +  escapeJs((view.chartData as ChartData).xaxis?.getJSONObject("title")?.getString("text")) +"')")
                        }

                        116, 118, 124, 126, 130, 131, 132, 134, 135, 136, 140, 149, 150, 192, 194 -> {

                            view.chartView_2!!.loadUrl("javascript:ZSChart.Action.updateYAxis('" +  escapeJs((view.chartData as ChartData).yaxis) + "')")
                        }

                        117, 127, 129, 139, 158 -> {

                            view.chartView_2!!.loadUrl("javascript:ZSChart.Action.updateXAxis('" +  escapeJs((view.chartData as ChartData).xaxis) +"')")
                        }

                        119 -> {

                            view.chartView_2!!.loadUrl("javascript:ZSChart.Action.updateTitleStyle('" +  escapeJs((view.chartData as ChartData).title) +"')")

                        }

                        120 -> {
                            view.chartView_2!!.loadUrl("javascript:ZSChart.Action.updateSubtitleStyle('" +  escapeJs((view.chartData as ChartData).subtitle) +"')")

                        }

                        122 -> {

                            view.chartView_2!!.loadUrl("javascript:ZSChart.Action.setTitle('" +  escapeJs((view.chartData as ChartData).title?.getString("text")) +"')")

                        }

                        123 -> {

                            view.chartView_2!!.loadUrl("javascript:ZSChart.Action.setSubTitle('" +  escapeJs((view.chartData as ChartData).subtitle?.getString("text")) +"')")
                        }

                        125 -> {

                            view.chartView_2!!.loadUrl("javascript:ZSChart.Action.updateLegend('" +  escapeJs((view.chartData as ChartData).legend) +"')")
                        }

                        141, 142, 143, 144, 146 -> {

                            // The same codes target the y axis when axisType is true and the x
                            // axis otherwise.
                            if ((view.chartData as ChartData).axisType) {

                                view.chartView_2!!.loadUrl("javascript:ZSChart.Action.updateYAxis('" +  escapeJs((view.chartData as ChartData).yaxis) +"')")

                            } else {

                                view.chartView_2!!.loadUrl("javascript:ZSChart.Action.updateXAxis('" +  escapeJs((view.chartData as ChartData).xaxis) +"')")
                            }

                        }

                        147 -> {
                            view.chartView_2!!.loadUrl("javascript:ZSChart.Action.updateSeries('" +  escapeJs((view.chartData as ChartData).animation) +"')")
                        }

                        155 -> {
                            view.chartView_2!!.loadUrl("javascript:ZSChart.Action.updateInvertedObj('" +  escapeJs((view.chartData as ChartData).chartStyle) +"')")
                        }

                        156 -> {

                            val splineType = view.chartData!!.chartStyle?.getString("type")
                            // Passes two quoted arguments, the style's type and the series
                            // settings, and each is escaped on its own.
                            view.chartView_2!!.loadUrl("javascript:ZSChart.Action.updateSpline('"+escapeJs(splineType)+"','" +  escapeJs((view.chartData as ChartData).animation) +"')")
                        }

                        160, 176 ->{
                            view.chartView_2!!.loadUrl("javascript:ZSChart.Action.updateSortingOptions('" +  escapeJs(
                                    (view.chartData as ChartData).chartOptions!!.get("plotOptions")) + "')")
                        }

                        163, 164, 165, 166, 168 -> {

                            view.chartView_2!!.loadUrl("javascript:ZSChart.Action.updateChartCaption('" +  escapeJs((view.chartData as ChartData).caption) +"')")
                        }

                        170 -> {
                            val dPosition = view.chartData!!.dPosition
                            view.chartView_2!!.loadUrl("javascript:ZSChart.Action.updateDataLabelsPosition('" +  dPosition +"')")
                        }

                        197 -> {
                            view.chartView_2!!.loadUrl("javascript:ZSChart.Action.setTitleAlignment('" +  escapeJs((view.chartData as ChartData).title) +"')")

                        }

                        198 -> {

                            view.chartView_2!!.loadUrl("javascript:ZSChart.Action.setSubTitleAlignment('" +  escapeJs((view.chartData as ChartData).subtitle) +"')")
                        }

                        // Code 222 leaves the chart's web view untouched, even though the view's
                        // data was already updated above.
                        222 -> {

                        }

                        else -> {
                            if(viewModel.currentSheet != null) {
                                view.loadChart(viewModel.currentSheet!!)
                            }
                        }
                    }
                }
                catch (e: JSONException) {
                    // Any JSON read that fails, such as a missing title, falls back to a full
                    // reload, so the chart is rebuilt even when the fine-grained update could not
                    // be built.
                    ZSLogger.LOGD(TAG, "onChartEdited " + json[0] + " " + e.message)
                    if(viewModel.currentSheet != null) {
                        view.loadChart(viewModel.currentSheet!!)
                    }
                }
            }
        }
    }

    // Escapes a value for use inside a single-quoted javascript string literal
    private fun escapeJs(value: Any?): String {
        // Backslashes are doubled before quotes are escaped, so the backslash added before each
        // quote is not doubled again. For example, a'b\c becomes a\'b\\c. A null value turns into
        // the text null.
        return value.toString().replace("\\", "\\\\").replace("'", "\\'")
    }

    /**
     * Searches the open sheet's charts in order and returns a new ChartDataImpl built from the
     * first one with the id. It returns null when no sheet is open or no chart matches.
     */
    fun getChartData(chartId : String) : ChartData? {

        var sheet = viewModel.currentSheet
        if(sheet != null) {
            for (j in sheet.chartList) {
                if (j.chartId == chartId) {
                    return ChartDataImpl(j)
                }
            }
        }
        return null
    }

    /**
     * Set by each dispatchTouchEvent call, even to null when nothing is hit. The remove methods
     * clear it when the object it holds is removed.
     */
    var lastTouchedView : OleView ?= null

    /**
     * Hit-tests a touch against this pane's views and returns the object under it, or null. The
     * currently selected object is tested first, so its handles win even where it overlaps other
     * views. lastTouchedView records the hit.
     */
    fun dispatchTouchEvent(x: Float, y: Float) : OleObject ? {
        var x1 = x
        var y1 = y
        // The touch point is in pane coordinates, while child x and y are in content coordinates,
        // so the container's scroll offset is added.
        x1 = x1 + container.scrollX
        y1 = y1 + container.scrollY
        // Each box is widened by half the touch circle radius on every side. For example, with a
        // gutter of 10, a view at x 100 and 50 wide accepts touches where x is greater than 90 and
        // less than 160.
        var gutter = OleView.touchCircleRadius / 2
        var oleObject : OleObject ?= null
        var selected = viewModel.currentSheet?.activeInfo?.selectedOleObject
        var selectedView : OleView ?= getViewforObject(selected)
        if(selected != null && selectedView != null) {
            var viewX = selectedView!!.x
            var viewY = selectedView!!.y
            var width = viewX + selectedView!!.measuredWidth
            var height = viewY + selectedView!!.measuredHeight
            if(x1 > viewX - gutter && y1 > viewY - gutter && x1 < width + gutter && y1 < height + gutter) {
                ZSLogger.LOGD(TAG,"dispatchTouchEvent found child view (last clicked view)")
                lastTouchedView = selectedView
                return lastTouchedView!!.data
            }
        }
        // This loop walks the container's children, not visibleviews, and casts each one to
        // OleView.
        val childCount = container.childCount
        var view : OleView ?= null
        for (i in 0 until childCount) {
            val child = container.getChildAt(i) as OleView
            var viewX = child.x
            var viewY = child.y
            var width = viewX + child.measuredWidth
            var height = viewY + child.measuredHeight
            var flag = false
            // Such an image is skipped, so a touch on it falls through to whatever lies beneath.
            if (child.isImage) {
                val imageDetails = child.imageDetails
                if (imageDetails!!.url == null) {
                    val img = child.data as Image
                    // images without a url and of subtype 0 are not touchable
                    if (img.subtype == 0) {
                        flag = true
                    }
                }
            }

            if(x1 > viewX - gutter && y1 > viewY - gutter && x1 < width + gutter && y1 < height + gutter && !flag) {
                ZSLogger.LOGD(TAG,"dispatchTouchEvent found child view ")
                if (view == null) {
                    view = child
                } else {
                    // Among overlapping hits the highest z wins. On equal z the earlier child is
                    // kept, because the test is strict.
                    if (child.z > view.z) {
                        view = child
                    }
                }
            }
        }
        lastTouchedView = view
        // The object is returned only once the view's content has loaded. An unloaded hit still
        // becomes lastTouchedView but yields null.
        if(view != null && view.isLoaded_2!!.value) {
            oleObject = view.data
        }

        return oleObject
    }


    /**
     * Finds the view for a chart by chart id or for an image by sheet image id. Any other type,
     * such as a button, never matches and gives null.
     */
    fun getViewforObject(oleObject: OleObject ?): OleView ? {

        if(oleObject == null)
            return null;

        for (i in visibleviews) {
            if(oleObject!!.type == i.data!!.type) {

                if(oleObject!!.type == 1) {
                    if((oleObject as ChartData).chartId == (i.data as ChartData).chartId) {
                        return i
                    }
                } else if(oleObject!!.type == 0) {
                    if((oleObject as Image).sheetImageId == (i.data as Image).sheetImageId) {
                        return i
                    }
                }
            }
        }
        return null
    }

    /**
     * These do nothing when no view in this pane holds the object, so they can be called on every
     * pane.
     */
    fun addSelection(oleObject: OleObject?) {
        getViewforObject(oleObject)?.addSelection()
    }

    fun removeSelection(oleObject: OleObject?) {
        getViewforObject(oleObject)?.removeSelection()
    }

    /**
     * Looks only at image views, by sheet image id, and returns the first match or null.
     */
    fun findViewByImageData(imageInfo: Image?): OleView? {
        for (i in visibleviews) {
            if(i.data!!.type == 0) {

                val imageData = i.data as Image
                if (imageData.sheetImageId == imageInfo!!.sheetImageId) {

                    return i
                }
            }
        }
        return null
    }

    fun findViewByImageId(imageId: Int): OleView? {
        for (i in visibleviews) {
            if(i.data!!.type == 0) {

                val imageData = i.data as Image
                if (imageData.sheetImageId == imageId) {

                    return i
                }
            }
        }
        return null
    }

    /**
     * Looks only at chart views, by chart id, and returns the first match or null.
     */
    fun findViewByChartData(chartInfo: ChartData) : OleView? {
        for (i in visibleviews) {
            if(i.data!!.type == 1) {
                val chartData = i.data as ChartData
                if (chartData.chartId == chartInfo.chartId) {
                    return i
                }
            }
        }
        return null
    }

    fun findViewByChartId(chartId: String): OleView? {
        for (i in visibleviews) {
            if(i.data!!.type == 1) {
                val chartData = i.data as ChartData
                if (chartData.chartId == chartId) {
                    return i
                }
            }
        }
        return null
    }

    /**
     * Matches image views by name instead of id and copies the url, id and sheet image id onto
     * each matching view's own details. Every match is updated, and views with no name are
     * skipped.
     */
    fun updateImageDetails(imageInfo: Image) {
        for (i in visibleviews.iterator()) {
            val view = i

            if(view.isImage && view.imageDetails!!.name != null && view.imageDetails!!.name == imageInfo!!.name) {
                view.imageDetails!!.url = imageInfo.url
                view.imageDetails!!.id = imageInfo.id
                view.imageDetails!!.sheetImageId = imageInfo.sheetImageId
                ZSLogger.LOGD(TAG, "updateImageDetails " + view.quadrantId + " " + imageInfo.sheetImageId)
            }
        }
    }

    /**
     * Applies the same percentage to every view in this pane.
     */
    fun setTransparency(transparencyInPerc: Int) {
        for (i in visibleviews.iterator()) {
            val view = i
            view.setTransparency(transparencyInPerc)
        }
    }

    /**
     * Buttons live in image views as subtype 2. For the matching button, the title is copied and
     * the macro list is emptied and refilled from the new button, then the image is redrawn.
     */
    fun onButtonModified(button : Button) {
        for(i in visibleviews.iterator()) {
            val view = i
            if(view.isImage) {
                // subtype 2: button
                if(view.imageDetails!!.subtype == 2 && (view.imageDetails as Button).buttonId == button!!.buttonId) {
                    view!!.imageDetails!!.title = button.title
                    (view.imageDetails as Button).macros?.clear()
                    button!!.macros?.let {
                        (view.imageDetails as Button).macros?.addAll(it)
                    }
                    view.imageView!!.invalidate()
                }
            }
        }
    }

    companion object {
        /**
         * Built from the presenter's tag, so this pane's log lines sit under the presenter's tag.
         */
        val TAG = OlePresenter.TAG + " Quadrant"
    }
}
