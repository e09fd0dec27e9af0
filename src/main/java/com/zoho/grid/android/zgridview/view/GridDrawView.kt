/*
 * Hosts a spreadsheet-style grid as a hardware-layered View. onDraw hands the canvas and the pane
 * layout controller to a canvas drawer. Invalidation requests from the pane thread initializer and
 * the header computer become either invalidate or postInvalidate, depending on their flag. Every
 * draw cancels and re-posts a two-second runnable, so draw-end is reported and touch re-enabled
 * only once drawing goes quiet. The view also keeps zoom state that it forwards to the manager and
 * viewport, and can render a row/column range into an offscreen bitmap.
 */
package com.zoho.grid.android.zgridview.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Handler
import android.view.View
import com.zoho.grid.android.zgridview.grid.ComputeGridData
import com.zoho.grid.android.zgridview.grid.headers.ComputeHeaders
import com.zoho.grid.android.zgridview.grid.panearea.ThreadInitializer
import com.zoho.grid.android.zgridview.utils.GridUtils2
import com.zoho.grid.android.zgridview.utils.ZGridConstants
import app.grid.controller.GridPaneLayout
import app.grid5.GridManager
import grid.draw.GridCanvasDrawer
import app.grid2.TileInfo

class GridDrawView(context: Context,private var gridViewController: GridManager): View(context) {

    /**
     * When true, onSizeChanged still records the new view size in the viewport state but does not
     * forward the layout change to the sheet controller.
     */
    internal var skipGridSizeChange = false
    /**
     * The initial value from getScaleFactor bypasses the setter, because Kotlin property
     * initializers write the backing field directly. Only later assignments notify the manager and
     * copy the value into defaultCellHeight.
     */
    private var zoom = GridUtils2.getScaleFactor(context)
        set(value) {
            gridViewController.notifyZoomChanged(value)
            gridViewController.viewportState.defaultCellHeight = value
            field = value
        }
    private var isZoom = false
    /**
     * Handler() binds to the Looper of the thread that constructs the view, so the draw-end
     * runnable runs on that thread.
     */
    private val handler = Handler()
    /**
     * A true flag uses postInvalidate, which may be called off the UI thread; a false flag calls
     * invalidate directly, which must run on the UI thread.
     */
    private val gridInvalidateListener = object: ThreadInitializer.InvalidateListener{
        override fun onInvalidate(validateOnUi: Boolean) {
            if (validateOnUi) {
                postInvalidateView()
            }else {
                invalidateView()
            }
        }
    }

    private val headersInvalidateListener = object: ComputeHeaders.InvalidateListener{
        override fun onInvalidate(validateOnUi: Boolean) {
            if (validateOnUi) {
                postInvalidateView()
            }else {
                invalidateView()
            }
        }
    }

    /**
     * Kotlin runs initializers and init blocks in declaration order, so the layer type is set
     * before the controllers below are built.
     */
    init {
        setLayerType(View.LAYER_TYPE_HARDWARE,null)
    }
    /**
     * Must be initialized before headers, which reads computeHeaders from it, and before the
     * second init block wires the listeners.
     */
    internal var gridDataController : GridPaneLayout = GridPaneLayout(this, gridViewController, context.applicationContext)
    private val gridPainter = GridCanvasDrawer(context, this, gridViewController)
    private val headers: ComputeHeaders = gridDataController.computeHeaders


    init {
        gridDataController.threadInitializer.invalidateListener = gridInvalidateListener
        headers.setInvalidateListener(headersInvalidateListener)
    }

    private val drawTestRunnable = Runnable {
        notifyDrawEnd()
    }

    /**
     * Re-enables touch on the manager, then notifies the draw-test listener if one is set.
     */
    private fun notifyDrawEnd() {
        gridViewController.isTouchDisabled = false
        gridViewController.drawTestListener?.onDrawEnd()
    }

    // Reports the end of drawing once no new frame has been drawn for two seconds
    private fun scheduleDrawTest() {
        handler.postDelayed(drawTestRunnable,2000L)
    }

    fun invalidateView() {
        invalidate()
    }

    private fun cancelDrawTest() {
        handler.removeCallbacks(drawTestRunnable)
    }

    fun postInvalidateView() {
        postInvalidate()
    }

    fun refreshGrid(validateOnUi: Boolean) {
        applyGridUpdate(validateOnUi)
    }

    /**
     * When validateOnUi is true, it enables drawing on the thread initializer and pauses rendering
     * before updating the pane info, with no direct invalidate. When false, it updates the pane
     * info and then invalidates synchronously.
     */
    private fun applyGridUpdate(validateOnUi: Boolean) {
        if (validateOnUi) {
            gridDataController.threadInitializer.drawEnabled = true
            gridDataController.pauseRendering()
        }
        gridDataController.updatePaneInfoArea()
        if (!validateOnUi) invalidateView()
    }

    internal fun getZoom(): Float {
        return zoom
    }

    fun isZoom() = isZoom

    fun setIsZoom(zoom : Boolean) {
        this.isZoom = zoom
    }

    internal fun setZoom(zoom : Boolean) {
        this.isZoom = zoom
    }

    /**
     * Goes through the zoom setter, so the manager and the viewport's default cell height are
     * updated too.
     */
    internal fun setZoom(zoom: Float) {
        this.zoom = zoom
    }

    fun clearGridData() {
        gridDataController.refresh()
    }

    /**
     * Clears the shared TouchHandler scroll flag, then passes the flag on as the scroll-enabled
     * state of the pane controller.
     */
    fun setValidateOnUi(validateOnUi: Boolean) {
        TouchHandler.isScrollActive = false
        gridDataController.setScrollEnabled(validateOnUi)
    }

    fun resetHeaders() {
        gridDataController.computeHeaders.updateHeaders()
    }

    /**
     * Returns null when the manager has no grid metadata. Otherwise it draws rows startRow..endRow
     * and columns startCol..endCol on a white ARGB_8888 bitmap. The bitmap height is
     * rowTop(endRow) - rowTop(startRow) + rowHeight(endRow), scaled by the current zoom; with tops
     * 0 and 40 and a last row height of 20, that gives 60 units before scaling.
     * Bitmap.createBitmap throws if either scaled size is zero or less.
     */
    fun captureBitmap(startRow: Int,endRow: Int,startCol: Int,endCol: Int): Bitmap? {
        var gridData: ComputeGridData
        gridViewController.gridMetaData?.let { gridMetaData ->
            gridData = ComputeGridData(
                context,
                startRow,
                endRow,
                startCol,
                endCol,
                0,0,
                ZGridConstants.pane0,
                TileInfo(),
                gridMetaData,
                gridViewController.sheetGridMeta,
                gridDataController.bitmapCache,
                ArrayList<String>(),
                null,
                null,
                gridDataController.paneDrawer,
                gridViewController.getCurrentZoom()
            )

            // Both scroll offsets are positive. The width spans colLeft(startCol) up to
            // colLeft(endCol + 1), which covers endCol in full, and drawing starts at the top of
            // startRow and the left of startCol.
            if (gridDataController.scrollOffsetY > 0f && gridDataController.scrollOffsetX > 0f) {
                val gridWidth = gridMetaData.getColLeft(endCol + 1).toFloat() - gridMetaData.getColLeft(startCol)
                val screenshot = Bitmap.createBitmap(GridUtils2.scaleByZoom(gridWidth, gridViewController.getCurrentZoom()).toInt(),GridUtils2.scaleByZoom((gridMetaData.getRowTop(endRow) - gridMetaData.getRowTop(startRow) + gridMetaData.getRowHeight(endRow).toFloat()), gridViewController.getCurrentZoom()).toInt(), Bitmap.Config.ARGB_8888)

                if (screenshot != null) {
                    val canvas = Canvas(screenshot!!)
                    canvas?.drawColor(Color.WHITE)
                    gridData.canvas = canvas
                    gridData.drawLeftToRight(
                        startRow,endRow,startCol,endCol,
                        GridUtils2.scaleByZoom(gridMetaData.getRowTop(startRow).toFloat(),gridViewController.getCurrentZoom()),
                        GridUtils2.scaleByZoom(gridMetaData.getColLeft(startCol).toFloat(),gridViewController.getCurrentZoom()),
                        false)
                }
                return screenshot
            }
            // Reached only when the vertical offset is positive and the horizontal one is not. The
            // horizontal offset is unscaled and truncated to an Int. The width runs from that
            // offset to the right edge of endCol, and the drawing's left origin comes from the
            // column index computed at firstVisibleCol.
            if (gridDataController.scrollOffsetY > 0f) {
                val scrollOffLeft = GridUtils2.unscale(gridDataController.scrollOffsetX, gridViewController.getCurrentZoom()).toInt()
                val gridWidth = GridUtils2.scaleByZoom(gridMetaData.getColLeft(endCol + 1).toFloat(), gridViewController.getCurrentZoom()).toInt() - GridUtils2.scaleByZoom(scrollOffLeft.toFloat(), gridViewController.getCurrentZoom()).toInt()
                val screenshot = Bitmap.createBitmap(gridWidth,GridUtils2.scaleByZoom((gridMetaData.getRowTop(endRow) - gridMetaData.getRowTop(startRow) + gridMetaData.getRowHeight(endRow).toFloat()), gridViewController.getCurrentZoom()).toInt(), Bitmap.Config.ARGB_8888)

                if (screenshot != null) {
                    val canvas = Canvas(screenshot!!)
                    canvas?.drawColor(Color.WHITE)
                    // Truncating division of the unscaled offset by the width of endCol; for
                    // example, 150 / 100 gives column 1.
                    val firstVisibleCol = (scrollOffLeft.toFloat() / gridMetaData.getColWidth(endCol)).toInt()
                    gridData.canvas = canvas
                    gridData.drawLeftToRight(
                        startRow, endRow, startCol, endCol,
                        GridUtils2.scaleByZoom(gridMetaData.getRowTop(startRow).toFloat(),gridViewController.getCurrentZoom()),
                        GridUtils2.scaleByZoom(gridMetaData.getColLeft(firstVisibleCol).toFloat(),gridViewController.getCurrentZoom()),
                        false)
                }
                return screenshot
            }

            // When neither offset is positive, or only the horizontal one is, the width is
            // colLeft(endCol) - colLeft(startCol) + colWidth(endCol). For example, 200 - 0 + 100 =
            // 300 units before zoom scaling.
            val width = (gridMetaData.getColLeft(endCol) - gridMetaData.getColLeft(startCol) + (gridMetaData.getColWidth(endCol))).toFloat()

            val screenshot = Bitmap.createBitmap(GridUtils2.scaleByZoom(width, gridViewController.getCurrentZoom()).toInt(),GridUtils2.scaleByZoom((gridMetaData.getRowTop(endRow) - gridMetaData.getRowTop(startRow) + gridMetaData.getRowHeight(endRow).toFloat()), gridViewController.getCurrentZoom()).toInt(), Bitmap.Config.ARGB_8888)

            if (screenshot != null) {
                val canvas = Canvas(screenshot!!)
                canvas?.drawColor(Color.WHITE)
                gridData.canvas = canvas
                gridData.drawLeftToRight(
                    startRow,endRow,startCol,endCol,
                    GridUtils2.scaleByZoom(gridMetaData.getRowTop(startRow).toFloat(),gridViewController.getCurrentZoom()),
                    GridUtils2.scaleByZoom(gridMetaData.getColLeft(startCol).toFloat(),gridViewController.getCurrentZoom()),
                    false)
            }
            return screenshot
        }
        return null
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The width and height getters already hold the new w and h after super.onSizeChanged.
        gridViewController.viewportState.viewWidth = width.toFloat()
        gridViewController.viewportState.viewHeight = height.toFloat()
        if (!skipGridSizeChange)
            gridViewController.sheetController.onLayoutChanged(w, h, oldw, oldh)
    }

    override fun onDraw(canvas: Canvas) {
        // Cancelling first leaves only the runnable posted by the latest frame pending, so the
        // two-second wait restarts on every draw.
        cancelDrawTest()
        super.onDraw(canvas)
        gridPainter.draw(canvas,gridDataController)
        scheduleDrawTest()
    }
}
