/*
 * Paints one frame of a grid view onto a Canvas: first a fixed backdrop of grey body, header
 * strips and divider lines, then cells, headers and selections through a GridCanvasRenderer picked
 * by the freeze pane's colState. Geometry comes from GridManager (header sizes, freeze sizes,
 * zoom) and from the sheet controller's viewport boundaries, and every scale value is adjusted by
 * the current zoom before use. The renderer is built on the first draw call and reused after that.
 * Each freeze mode splits the body into one, two or four tile panes, always drawn in the same
 * order: header selections and overlay, row panes, column panes, tiles, freeze dividers, then
 * selections on top. The lock icon is drawn last.
 */
package grid.draw

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import app.diagnostics.fillPaint
import app.diagnostics.strokePaint
import app.grid.controller.GridPaneLayout
import app.grid4.GridColorResources
import app.grid5.GridManager
import com.zoho.grid.android.zgridview.utils.GridUtils2
import com.zoho.grid.android.zgridview.utils.ZGridConstants
import com.zoho.grid.android.zgridview.view.GridDrawView

class GridFrameDrawer(
    private val context: Context,
    private val cellView: GridDrawView,
    private var gridController: GridManager
) {
    /**
     * Overwritten with the layout passed to each draw call.
     */
    private var dataController: GridPaneLayout? = null
    /**
     * Created once, on the first draw, with that call's GridPaneLayout. Later draws reuse it and
     * do not hand it the newer layout.
     */
    private var cellRenderer: GridCanvasRenderer? = null

    private val headerBgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val greyAreaPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Used both as the line thickness and as the inset that keeps divider lines inside their
     * strip. For example, a header bottom at 40 puts the line at y = 38.5.
     */
    private val dividerWidth = 1.5f
    private val dividerColor = ContextCompat.getColor(context, GridColorResources.header_divider)

    /**
     * Built on first use. The same instance is shared with GridCanvasRenderer and draws the lock
     * icon.
     */
    private val lazyHelper: GridIconRenderer by lazy {  GridIconRenderer(context) }

    init {
        // draw calls strokePaint again with false as the last argument before drawing lines, so
        // this setup only holds until the first frame.
        dividerPaint.strokePaint(dividerWidth, dividerColor, true)
        headerBgPaint.fillPaint(ContextCompat.getColor(context, GridColorResources.header_bg_color),true)
        greyAreaPaint.fillPaint(ContextCompat.getColor(context, GridColorResources.grey_area_bg_color),true)
        fillPaint.style = Paint.Style.FILL
    }


    /**
     * Reads all sizes again on every call, so it follows changes in zoom, freeze or view size
     * without any extra notification.
     */
    fun draw(canvas: Canvas, gridDataController: GridPaneLayout) {
        dataController = gridDataController
        // The null check keeps a single renderer across frames.
        if (cellRenderer == null) {
            cellRenderer = GridCanvasRenderer(context, cellView, gridController, gridDataController,lazyHelper)
        }

        val sheetController = gridController.sheetController

        // The row header strip sits on the right edge. Its width serves both as frozenWidth and
        // lockWidth, and every x position below is measured back from width by it.
        val frozenWidth = gridController.viewportState.rowHeaderWidth
        val headerHeight = gridController.viewportState.columnHeaderHeight
        val freezeColWidth = gridController.freezeColWidth
        val freezeRowHeight = gridController.freezeRowHeight
        val width = cellView.width
        val height = cellView.height
        val lockWidth = frozenWidth

        // Order matters because later rects cover earlier ones. With width 1000, lockWidth 60 and
        // headerHeight 40, the grey body covers x 0..940 and y 40..bottom, the top strip covers
        // 0..1000 by 0..40, and the right strip covers 940..1000 at full height.
        canvas.apply {
            //Area Below Headers
            drawRect(0f, headerHeight, width - lockWidth, height.toFloat(), greyAreaPaint)
            //Area of Column Headers
            drawRect(0f, 0f, width.toFloat(), headerHeight, headerBgPaint)
            //Area of Row Headers
            drawRect(width - lockWidth, 0f, width.toFloat(), height.toFloat(), headerBgPaint)
            //Line between Row and Column headers and other area of Grid.
            dividerPaint.strokePaint(dividerWidth, dividerColor, false)
            save()
            drawLine(0f, headerHeight - dividerWidth, width.toFloat(), headerHeight - dividerWidth, dividerPaint)
            restore()
            save()
            // Shifted right by dividerWidth so the line lands inside the right header strip, e.g.
            // at x = 941.5.
            drawLine(width - lockWidth + dividerWidth, 0f, width - lockWidth + dividerWidth, height.toFloat(), dividerPaint)
            restore()
        }

        val metrics = sheetController.viewportBoundaries
        val zoom = gridController.getCurrentZoom()

        // Both axis scales go through scaleByZoom, so tile and header steps grow and shrink with
        // zoom.
        val scaleX = GridUtils2.scaleByZoom(metrics.scaleX, zoom)
        val scaleY = GridUtils2.scaleByZoom(metrics.scaleY, zoom)

        // These four values describe the scrolling region. The frozen branches pass margin and
        // padding values in the same argument slots for their frozen panes.
        val rowIndex = metrics.index
        val rowCount = metrics.count
        val columnIndex = metrics.columns
        val columnCount = metrics.width

        val freezePane = sheetController.freezePaneController
        val optionsConst = ZGridConstants

        // Unfrozen grid with a single tile pane. If freezePane is null, or colState matches none
        // of the branches, only the backdrop and the lock icon are drawn.
        if (freezePane != null && freezePane.colState == 0) {


            cellRenderer?.drawHeaderSelections(canvas, frozenWidth, headerHeight)
            // The last argument is the left edge of the right header strip, e.g. 1000 - 60 = 940.
            cellRenderer?.drawSelectionOverlay(canvas, width, headerHeight, zoom, width - frozenWidth.toInt())
            cellRenderer?.drawRowPane(canvas, width.toFloat(), headerHeight, height.toFloat(), scaleY
                , gridDataController.computeHeaders.primaryCache, rowIndex, rowCount)

            cellRenderer?.drawPane(canvas, 0f, 0f, width.toFloat() - lockWidth, scaleX, gridDataController.computeHeaders.primaryCache
                , columnIndex, columnCount, freezePane.colState)
            // Tiles run from x = width - lockWidth down to 0, so x coordinates in these calls go
            // from right to left.
            cellRenderer?.drawPaneTiles(canvas, width.toFloat() - lockWidth, headerHeight, 0f, height.toFloat(), scaleY, scaleX, optionsConst.pane0)
            cellRenderer?.drawSelections(canvas, frozenWidth, headerHeight)
        } else if(freezePane?.colState == optionsConst.modeRange){

            // Rows frozen at the top. The frozen band runs from headerHeight to frozenRowsBottom,
            // e.g. 40 to 140 when freezeRowHeight is 100. It uses headerInfo with its own margins
            // and the density scale. Scrolling rows start below that band and use primaryCache.
            val firstMargin = metrics.marginStart
            val lastMargin = metrics.marginEnd
            val scaleRowY = GridUtils2.scaleByZoom(metrics.density, zoom)
            val frozenRowsBottom = headerHeight + freezeRowHeight

            cellRenderer?.drawHeaderSelections(canvas, frozenWidth, headerHeight)
            cellRenderer?.drawSelectionOverlay(canvas, width, headerHeight, zoom, width - frozenWidth.toInt())
            cellRenderer?.drawRowPane(canvas, width.toFloat(), headerHeight, frozenRowsBottom, scaleRowY, gridDataController.headerInfo, firstMargin, lastMargin)
            cellRenderer?.drawRowPane(canvas, width.toFloat(), headerHeight + freezeRowHeight, height.toFloat(), scaleY, gridDataController.computeHeaders.primaryCache, rowIndex, rowCount)

            cellRenderer?.drawPane(canvas, 0f, 0f, width.toFloat() - lockWidth, scaleX, gridDataController.computeHeaders.primaryCache
                , columnIndex, columnCount, freezePane.colState)

            cellRenderer?.drawPaneTiles(canvas, width.toFloat() - lockWidth, headerHeight, 0f, frozenRowsBottom, scaleRowY, scaleX, optionsConst.pane1)
            cellRenderer?.drawPaneTiles(canvas, width - (freezeColWidth + lockWidth), headerHeight + freezeRowHeight, 0f, height.toFloat(), scaleY, scaleX, optionsConst.pane0)
            // A full-width line just above the band's bottom edge, e.g. at y = 138.5.
            cellRenderer?.drawFreezeDivider(canvas, width.toFloat(), frozenRowsBottom - dividerWidth, 0f, frozenRowsBottom - dividerWidth)

            cellRenderer?.drawSelections(canvas, frozenWidth, headerHeight)

        } else if (freezePane?.colState == optionsConst.modeFill) {


            // Columns frozen next to the row headers. freezeX = 1000 - (200 + 60) = 740, so the
            // frozen columns fill x 940..740 with headerInfo and the opacity-based scale, and the
            // scrolling columns fill 740..0.
            val firstMargin = metrics.padding
            val lastMargin = metrics.paddingTop
            val colScaleX = GridUtils2.scaleByZoom(metrics.opacity, zoom)
            val freezeX = width - (freezeColWidth + lockWidth)

            cellRenderer?.drawHeaderSelections(canvas, frozenWidth, headerHeight)
            cellRenderer?.drawSelectionOverlay(canvas, width, headerHeight, zoom, width - frozenWidth.toInt())
            cellRenderer?.drawRowPane(canvas, width.toFloat(), headerHeight + freezeRowHeight, height.toFloat(), scaleY, gridDataController.computeHeaders.primaryCache, rowIndex, rowCount)
            cellRenderer?.drawPane(canvas, width.toFloat() - lockWidth, 0f, width.toFloat() - (lockWidth + freezeColWidth), colScaleX, gridDataController.headerInfo, firstMargin, lastMargin, freezePane.colState)
            cellRenderer?.drawPane(canvas, freezeX, 0f, 0f, scaleX, gridDataController.computeHeaders.primaryCache, columnIndex, columnCount, freezePane.colState)

            cellRenderer?.drawPaneTiles(canvas, width.toFloat() - lockWidth, headerHeight, freezeX, height.toFloat(), scaleY, colScaleX, optionsConst.pane1)
            cellRenderer?.drawPaneTiles(canvas, freezeX, headerHeight + freezeRowHeight, 0f, height.toFloat(), scaleY, scaleX, optionsConst.pane0)
            // A vertical line at width - (freezeColWidth + lockWidth - dividerWidth), e.g. 741.5,
            // just inside the frozen side of freezeX.
            cellRenderer?.drawFreezeDivider(canvas, width - (freezeColWidth + lockWidth - dividerWidth), 0f, width - (freezeColWidth + lockWidth
                - dividerWidth), height.toFloat())

            cellRenderer?.drawSelections(canvas, frozenWidth, headerHeight)
        } else if (freezePane?.colState == optionsConst.modeSingle) {

            // Rows and columns both frozen, giving four tile panes: pane1 is the frozen corner,
            // pane2 holds frozen rows over scrolling columns, pane3 holds frozen columns over
            // scrolling rows, and pane0 scrolls both ways. padding and paddingTop are passed
            // without zoom scaling as the frozen column range.
            val firstMargin = metrics.marginStart
            val lastMargin = metrics.marginEnd
            val firstScaleX = metrics.padding
            val lastScaleX = metrics.paddingTop
            val firstScaleY = GridUtils2.scaleByZoom(metrics.opacity, zoom)
            val lastScaleY = GridUtils2.scaleByZoom(metrics.density, zoom)
            val freezeX = width - (frozenWidth + freezeColWidth)

            cellRenderer?.drawHeaderSelections(canvas, frozenWidth, headerHeight)
            cellRenderer?.drawSelectionOverlay(canvas, width, headerHeight, zoom, width - frozenWidth.toInt())
            cellRenderer?.drawRowPane(canvas, width.toFloat(), headerHeight, headerHeight + freezeRowHeight, lastScaleY, gridDataController.headerInfo, firstMargin, lastMargin)
            cellRenderer?.drawRowPane(canvas, width.toFloat(), headerHeight + freezeRowHeight, height.toFloat(), scaleY, gridDataController.computeHeaders.primaryCache, rowIndex, rowCount)
            cellRenderer?.drawPane(canvas, width.toFloat() - lockWidth, 0f, width.toFloat() - (lockWidth + freezeColWidth), firstScaleY, gridDataController.headerInfo, firstScaleX, lastScaleX, freezePane.colState)
            cellRenderer?.drawPane(canvas, width.toFloat() - (lockWidth + freezeColWidth), 0f, 0f, scaleX, gridDataController.computeHeaders.primaryCache, columnIndex, columnCount, freezePane.colState)

            // With the numbers above, the corner covers x 940..740 and y 40..140.
            cellRenderer?.drawPaneTiles(canvas, width.toFloat() - lockWidth, headerHeight, freezeX, headerHeight + freezeRowHeight, lastScaleY, firstScaleY, ZGridConstants.pane1)
            cellRenderer?.drawPaneTiles(canvas, freezeX, headerHeight, 0f, headerHeight + freezeRowHeight, lastScaleY, scaleX, ZGridConstants.pane2)
            cellRenderer?.drawPaneTiles(canvas, width.toFloat() - lockWidth, headerHeight + freezeRowHeight, freezeX, height.toFloat(), scaleY, firstScaleY, ZGridConstants.pane3)
            cellRenderer?.drawPaneTiles(canvas, freezeX, headerHeight + freezeRowHeight, 0f, height.toFloat(), scaleY, scaleX, ZGridConstants.pane0)

            // The vertical and horizontal dividers both span the full view, so they cross at the
            // corner pane's inner corner.
            cellRenderer?.drawFreezeDivider(canvas, width - (freezeColWidth + lockWidth - dividerWidth), 0f, width - (freezeColWidth + lockWidth - dividerWidth), height.toFloat())
            cellRenderer?.drawFreezeDivider(canvas, 0f, headerHeight + freezeRowHeight - dividerWidth, width.toFloat(), headerHeight + freezeRowHeight - dividerWidth)

            cellRenderer?.drawSelections(canvas, frozenWidth, headerHeight)
        }

        // Drawn after every pane and selection, so the icon sits above all grid content.
        if (gridController.isLocked) {
            lazyHelper.drawLockSheetIcon(canvas, width, height)
        }
    }
}
