/*
 * A RelativeLayout that hands nearly every call to one GridManager, built in init from an
 * unwrapped context, so the view itself holds little state. Callers pass data through setGridData,
 * which stores the metadata, gives it and the handler container to the manager, calls initGrid and
 * then caches the manager's gridView as canvasCellView. Selection work goes through the manager's
 * selectionController, and scroll and viewport values go through its sheetController.
 * notifyDataReady defers a data refresh to the view's message queue.
 */
package com.zoho.grid.android.zgridview

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.widget.RelativeLayout
import com.zoho.grid.android.zgridview.grid.selection.CustomSelectionBox
import com.zoho.grid.android.zgridview.listener.DrawTestListener
import com.zoho.grid.android.zgridview.listener.GridDataListener
import com.zoho.grid.android.zgridview.listener.SelectionTouchListener
import com.zoho.grid.android.zgridview.utils.GridUtils2
import com.zoho.grid.android.zgridview.view.GridDrawView
import com.zoho.grid.android.zgridview.view.TouchHandler
import app.grid5.GridManager
import app.grid4.GridHandlers
import app.layout2.GridMetrics
import app.grid.selection2.SelectionBoxProperty

class GridViewLayout(context: Context, attributeSet: AttributeSet): RelativeLayout(context, attributeSet) {

    /**
     * Holds the context returned by ctx, which may differ from the one passed to the constructor;
     * this is the context GridManager receives.
     */
    internal var context: Context
    /**
     * Declared lateinit but assigned in init through prepareGridView, so every public method can
     * use it without a check.
     */
    private lateinit var gridViewController: GridManager
    /**
     * Stays null until applyGridData copies the manager's gridView, so applyZoomFromMeta skips
     * zooming before then.
     */
    internal var canvasCellView: GridDrawView? = null
    private var gridMetaData: GridMetaData? = null
    /**
     * Remembered so notifyDataReady and applyZoomFromMeta can read the last sheet metadata; it is
     * null until setGridData runs.
     */
    private var sheetGridMeta: SheetGridMeta? = null

    init {
        // The context field must be set before prepareGridView builds the manager with it.
        this.context = ctx(context)
        prepareGridView(this.context)
    }

    // Unwraps a themed context to its base context unless it is an Activity.
    private fun ctx(context: Context): Context {
        var c = context
        // An Activity passes through unchanged even though it is itself a ContextThemeWrapper, and
        // only one level is unwrapped, so a wrapper around another wrapper yields the inner
        // wrapper.
        if (c !is Activity && c is ContextThemeWrapper) {
            c = c.baseContext
        }
        return c
    }

    /**
     * Reached only through post in notifyDataReady, so it runs later on the view's queue.
     */
    private fun onDataReady() {
        gridViewController.refreshGridData()
    }

    fun updateHeaders(hideHeaders: Boolean, refresh: Boolean) {
        gridViewController.updateHeaders(hideHeaders, refresh)
    }

    private fun applyGridData(
        gridMetaData: GridMetaData,
        sheetGridMeta: SheetGridMeta?,
        gridDataHandlerContainer: GridHandlers,
    ) {
        // The manager's fields are assigned before initGrid is called, so the manager already
        // holds the metadata and handlers when it initialises.
        gridViewController.gridMetaData = gridMetaData
        gridViewController.sheetGridMeta = sheetGridMeta
        gridViewController.gridDataHandlerContainer = gridDataHandlerContainer
        gridViewController.initGrid(gridMetaData, sheetGridMeta)
        // Read after initGrid, so the cached view is the one the manager holds once initialised.
        canvasCellView = gridViewController.gridView
    }

    private fun prepareGridView(context: Context) {
        gridViewController = GridManager(context, this)
    }

    fun resetCanvas() {
        gridViewController.sheetController.resetInteraction()
    }

    fun selectRanges(rangeArray: IntArray?) {
        gridViewController.gridView.gridDataController.onDataUpdated(rangeArray)
    }

    fun clearSelectionBoxes() {
        gridViewController.selectionController.clearSelectionBoxes()
    }

    fun clearAndRefresh() {
        gridViewController.selectionController.clearAllSelectionBoxes()
        gridViewController.refreshView()
    }

    fun setActiveSelectionBox(selectionBoxProperty: SelectionBoxProperty) {
        gridViewController.selectionController.removeSelectionBox(selectionBoxProperty)
    }

    fun initializeGrid() {
        gridViewController.resetHeaderScroll()
    }

    fun selectCell(row: Int, col: Int) {
        gridViewController.sheetController.scrollToCell(row, col)
    }

    fun applySelectionRange(selectionBoxProperty: SelectionBoxProperty, rangeArray: IntArray?) {
        val selBox = gridViewController.selectionController.getSelectionBox(selectionBoxProperty)
        // If no box matches the property, the range is dropped and nothing is updated.
        selBox?.let {
            gridViewController.sheetController.updateSelection(it, rangeArray)
        }
    }

    fun isRangeSelectable(property: SelectionBoxProperty, rangeArray: IntArray?): Boolean {
        val selBox = gridViewController.selectionController.getSelectionBox(property)
        // Unlike applySelectionRange, a null box is passed straight on, so the sheet controller
        // decides the result for an unknown property.
        return gridViewController.sheetController.updateSelectionChanged(selBox, rangeArray)
    }

    fun releaseResources() {
        gridViewController.releaseResources()
    }

    fun scrollTo(
        verticalScroll: Float,
        horizontalScroll: Float,
        verticalFreezeScroll: Float,
        horizontalFreezeScroll: Float
        ) {
        // Writes the four values directly into the shared metrics object, mapping verticalScroll
        // to scaleY, horizontalScroll to scaleX, verticalFreezeScroll to density and
        // horizontalFreezeScroll to opacity; no redraw is requested here.
        gridViewController.sheetController.viewportBoundaries.scaleY = verticalScroll
        gridViewController.sheetController.viewportBoundaries.scaleX = horizontalScroll
        gridViewController.sheetController.viewportBoundaries.density = verticalFreezeScroll
        gridViewController.sheetController.viewportBoundaries.opacity = horizontalFreezeScroll
    }

    fun moveSelectionBox(selectionBoxProperty: SelectionBoxProperty) {
        gridViewController.selectionController.updateRange(selectionBoxProperty)
        gridViewController.refreshView()
    }

    fun setGridData(
        gridMetaData: GridMetaData,
        sheetGridMeta: SheetGridMeta?,
        gridDataHandlerContainer: GridHandlers,
    ) {
        this.gridMetaData = gridMetaData
        this.sheetGridMeta = sheetGridMeta
        applyGridData(gridMetaData, sheetGridMeta, gridDataHandlerContainer)
    }

    fun zoomTo(zoomValue: Float, triggerRequest: Boolean) {
        // Passes 0 for both coordinate arguments, so only the zoom value and the trigger flag come
        // from the caller.
        gridViewController.applyZoom(zoomValue, 0F, 0F, triggerRequest)
    }

    fun updateGridLayout() {
        gridViewController.clearSelection()
    }

    fun resetTouchHandler() {
        // Does nothing when the manager has no touch handler.
        gridViewController.touchHandler?.stopFling()
    }

    fun deleteSelectionBox(selectionBoxProperty: SelectionBoxProperty) {
        gridViewController.selectionController.removeSelectionBox(selectionBoxProperty)
    }

    fun removeSelectionBox(selectionBoxProperty: SelectionBoxProperty) {
        gridViewController.selectionController.removeSelectionBox(selectionBoxProperty)
    }
    fun recalculateGrid() {
        gridViewController.recomputeViewport()
    }

    fun loadCacheRange(cacheArray: IntArray) {
        // toGRange may return null, in which case nothing is painted.
        val range = GridUtils2.toGRange(cacheArray)
        range?.let { range ->
            gridViewController.gridView.gridDataController.paintRange(range)
        }
    }

    fun clearCanvas() {
        gridViewController.sheetController.release()
    }

    fun requestRange(startRow: Int, startCol: Int, endRow: Int, endCol: Int) {
        // Arguments go in as start row, start column, end row, end column.
        gridViewController.gridView.gridDataController.drawCells(startRow, startCol, endRow, endCol)
    }

    fun reset() {
        gridViewController.resetAll()
    }

    fun pauseGrid() {
        gridViewController.gridView.gridDataController.pauseRendering()
    }

    fun scheduleRedraw() {
        gridViewController.resetSelectionState()
    }

    fun updateSelection() {
        gridViewController.refreshSelection()
    }

    fun restoreState() {
        gridViewController.resetAndShowGrid()
    }

    fun destroy() {
        gridViewController.gridView.gridDataController.destroy()
    }

    fun hasPendingRequest(): Boolean {
        // Returns true only when a resize handler exists and reports that it is resizing; a
        // missing handler counts as false.
        return gridViewController.resizeHandler?.isResizing?:false
    }

    fun clearGridData() {
        gridViewController.gridView.gridDataController.clearGrid()
    }

    fun clearSelectionBox(selectionBoxProperty: SelectionBoxProperty) {
        gridViewController.selectionController.clearSelectionBox(selectionBoxProperty)
    }

    val viewportBoundaries: GridMetrics
        get() {
            // Returns the live metrics object, so writes through it have the same effect as
            // scrollTo and scrollVertically.
            return gridViewController.sheetController.viewportBoundaries
        }

    fun addRangeSelection(rangeArray: IntArray) {
        gridViewController.selectionController.addRangeSelection(GridUtils2.toGRange(rangeArray))
    }

    fun setSelectionBoxText(selectionBoxProp: SelectionBoxProperty, width: Float, text: String) {
        gridViewController.selectionController.setSelectionBoxText(selectionBoxProp, width, text)
    }

    val mainSelectionBoxProp: SelectionBoxProperty
        get() {
            return gridViewController.selectionBoxProperty
        }

    fun setSkipGridSize(invalidate: Boolean) {
        gridViewController.gridView.skipGridSizeChange = invalidate
    }

    fun addSelectionBox(selectionBoxProperty: SelectionBoxProperty) {
        gridViewController.selectionController.addSelectionBox(selectionBoxProperty)
    }

    fun selectSelectionBox(selectionBoxProperty: SelectionBoxProperty) {
        gridViewController.selectionController.selectSelectionBox(selectionBoxProperty)
    }

    fun unregisterSelectionBox(property: SelectionBoxProperty) {
        gridViewController.selectionController.removeSelectionBox(property)
    }

    fun refreshSelectionBox(selectionBoxProperty: SelectionBoxProperty) {
        // Does nothing when no box matches the property.
        gridViewController.selectionController.getSelectionBox(selectionBoxProperty)?.refresh()
    }

    fun findSelectionBox(selectionBoxProperty: SelectionBoxProperty): CustomSelectionBox? {
        return gridViewController.selectionController.getSelectionBox(selectionBoxProperty)
    }

    fun setSelectionListener(selectionTouchListener: SelectionTouchListener?) {
        gridViewController.selectionTouchListener = selectionTouchListener
    }

    fun handleTouchEvent(event: MotionEvent) {
        gridViewController.touchHandler?.onTouchEvent(event)
    }

    fun setZoomValue(zoomValue: Float) {
        gridViewController.setZoomLevel(zoomValue)
    }

    val cellEditSelectionBoxProperty: SelectionBoxProperty?
        get() {
            return gridViewController.selectionController.cellEditProperty
        }

    fun redraw() {
        gridViewController.refreshView()
    }

    fun setDrawTestListener(drawTestListener: DrawTestListener) {
        gridViewController.drawTestListener = drawTestListener
    }

    fun setGridListener(gridDataListener: GridDataListener?) {
        gridViewController.gridDataListener = gridDataListener
    }

    fun hideSelectionHandles() {
        gridViewController.selectionBox.showHandles = false
    }

    fun stopGrid() {
        gridViewController.stopRendering()
    }

    fun scrollVertically(verticalScroll: Float) {
        gridViewController.sheetController.viewportBoundaries.scaleY = verticalScroll
    }

    fun mapXToCell(x: Float): Float {
        // The result comes from GridUtils2.calcHorizontalExtent, given the raw x, the current
        // zoom, the viewport metrics and the freeze-pane controller; mapYToCell does the same for
        // y.
        val zoom = gridViewController.getCurrentZoom()
        return gridViewController.sheetController.viewportBoundaries.let { GridUtils2.calcHorizontalExtent(x, zoom,it, gridViewController.sheetController.freezePaneController) }
    }

    val temporarySelectionBoxPropArray: ArrayList<SelectionBoxProperty>
        get() {
            val temporarySelectionBoxPropHashMap = gridViewController.selectionController.propertyToBoxMap
            // Copies the map's keys into a new list, so later changes to the map do not change the
            // returned list, although the property objects themselves are shared.
            return ArrayList(temporarySelectionBoxPropHashMap.keys)
        }

    fun captureBitmap(startRow: Int, endRow: Int, startCol: Int, endCol: Int): Bitmap? {
        // The order here is start row, end row, start column, end column, which differs from
        // requestRange's row and column pairs.
        return gridViewController.gridView.captureBitmap(startRow, endRow, startCol, endCol)
    }

    fun isTouchHandlerActive(): Boolean {
        // Reads a flag held on TouchHandler rather than on this view's handler, so any grid that
        // sets or clears it affects the answer.
        return TouchHandler.isScrollActive
    }

    fun setFormatModeHover(show: Boolean) {
        gridViewController.touchHandler?.setFormatModeHoverIconMode(show)
    }

    fun notifyDataReady() {
        // Posts only when metadata exists and reports initial data as available; a null
        // sheetGridMeta makes the comparison false.
        if (sheetGridMeta?.isInitialDataAvailable() == true) {
            // post puts the refresh on the view's message queue, so it runs after the current call
            // returns.
            post {
                onDataReady()
            }
        }
    }

    fun applyZoomFromMeta() {
        // A null zoom or a missing canvas view leaves the zoom unchanged.
        val zoom = sheetGridMeta?.zoom?.toFloat()
        zoom?.let {
            canvasCellView?.setZoom(it)
        }
    }

    fun mapYToCell(y: Float): Float {
        val zoom = gridViewController.getCurrentZoom()
        return gridViewController.sheetController.viewportBoundaries.let { GridUtils2.calcVerticalExtent(y, zoom,it, gridViewController.sheetController.freezePaneController) }
    }

    fun startFillSeries(id: Int) {
        // Turns the main selection box into a fill-series box with the given range id, then
        // refreshes the box, the selection and the view, in that order.
        gridViewController.selectionBox.let { box ->
            with(box) {
                selectionBoxProp.rangeId = id
                setSelectionBoxType("fill_series")
                refresh()
            }
            gridViewController.refreshSelection()
            gridViewController.refreshView()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears the shared scroll flag so a detached grid does not leave isTouchHandlerActive
        // returning true.
        TouchHandler.isScrollActive = false
    }

    val copyPasteBoxProperty: SelectionBoxProperty?
        get() {
            // Returns the property of the first box whose type string is exactly "CopyPaste", or
            // null when no box matches.
            return gridViewController.selectionController.selectionBoxes.firstOrNull { it.getSelectionBoxType() == "CopyPaste" }?.selectionBoxProp
        }
}
