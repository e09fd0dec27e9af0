/*
 * Paints a spreadsheet-style grid view: a grey cell area, header bands with divider lines, then
 * row and column headers, cell tiles, freeze dividers and selections, all sized from the view and
 * the manager's viewport state. In right-to-left mode every pixel comes from GridFrameDrawer
 * instead. Otherwise the work goes to a GridCanvasRenderer, and the freeze pane's colState picks
 * one of four layouts, which differ in how many panes are drawn and where they are split. The
 * paints are set up once in init and reused on every draw call; the lock icon goes on last.
 */
package grid.draw

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import app.diagnostics.fillPaint
import app.diagnostics.strokePaint
import app.grid.controller.GridPaneLayout
import app.grid5.GridManager
import app.grid4.GridColorResources
import com.zoho.grid.android.zgridview.utils.GridUtils2
import com.zoho.grid.android.zgridview.utils.ZGridConstants
import com.zoho.grid.android.zgridview.view.GridDrawView

/**
 * Reads the view's width and height on each draw, so the drawing always covers the view's current
 * size.
 */
class GridCanvasDrawer(private val context: Context, private val canvasCellView : GridDrawView, private var gridViewController : GridManager) {

    private var gridData: GridPaneLayout? = null
    /**
     * Built on the first non-RTL draw from that call's layout and kept afterwards, so later draws
     * reuse the renderer made with the first GridPaneLayout.
     */
    private var cellRenderer: GridCanvasRenderer? = null
    private val headerBgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val greyAreaPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Used both as the stroke width and as the inward offset of each divider, so a header edge at
     * 40 puts its line at 38.5.
     */
    private val dividerWidth = 1.5F
    private val dividerColor = ContextCompat.getColor(
        context, GridColorResources.header_divider)
    /**
     * Lazy, so the icon renderer is only built when the cell renderer is first created or the lock
     * icon is drawn.
     */
    private val headerRendererLazy = lazy { GridIconRenderer(context) }

    /**
     * Only the RTL path reads this, so a left-to-right grid never builds the frame drawer.
     */
    private val borderRendererLazy = lazy { GridFrameDrawer(context, canvasCellView, gridViewController) }

    private val borderRenderer by borderRendererLazy
    private val headerRenderer by headerRendererLazy

    /**
     * Sets each paint's colour and style once; draw() only re-applies the divider stroke before
     * drawing its two lines.
     */
    init {
        dividerPaint.strokePaint(dividerWidth, dividerColor, true)
        headerBgPaint.fillPaint(ContextCompat.getColor(context, GridColorResources.header_bg_color), true)
        greyAreaPaint.fillPaint(ContextCompat.getColor(context, GridColorResources.grey_area_bg_color), true)
        fillPaint.style = Paint.Style.FILL

    }

     /**
      * Paints in a fixed order: the grey area first, then the header bands, dividers, selection
      * layers, headers, tiles and freeze dividers. Each later layer covers the earlier ones where
      * they overlap.
      */
     fun draw(canvas: Canvas, gridDataController: GridPaneLayout){
         // The RTL path ends here: nothing else is drawn, not even the lock icon.
         if(gridViewController.isRtl){
             borderRenderer.draw(canvas, gridDataController);
         }else {
             this.gridData = gridDataController;
             if(cellRenderer == null) {
                 cellRenderer =
                     GridCanvasRenderer(context, canvasCellView, gridViewController, gridDataController, headerRenderer);
             }
             // The cell area begins at (left, top); everything above or to the left of it belongs
             // to the headers.
             val top: Float = gridViewController.viewportState.columnHeaderHeight
             val left: Float = gridViewController.viewportState.rowHeaderWidth

             val freezeColWidth: Float = gridViewController.freezeColWidth
             val freezeRowHeight: Float = gridViewController.freezeRowHeight

             // Clear canvas
             canvas.drawRect(left, top, canvasCellView.width.toFloat(), canvasCellView.height.toFloat(), greyAreaPaint)
             // The two header bands overlap in the corner from (0,0) to (left, top), and both
             // paint it with the same header colour.
             canvas.drawRect(0F, 0F, canvasCellView.width.toFloat(), top, headerBgPaint)
             canvas.drawRect(0F, 0F, left, canvasCellView.height.toFloat(), headerBgPaint)

             // The divider paint's flag was true in init but is false here, and this call runs on
             // every draw.
             dividerPaint.strokePaint(dividerWidth, dividerColor, false)
             canvas.save()
             // Drawn across the full width, including the corner, at top minus the stroke width.
             canvas.drawLine(0F, top - dividerWidth, canvasCellView.width.toFloat(), top - dividerWidth , dividerPaint)
             canvas.restore()
             canvas.save()
             canvas.drawLine(left - dividerWidth, 0F, left - dividerWidth, canvasCellView.height.toFloat(), dividerPaint)
             canvas.restore()

             // The scaleX and scaleY values are scaled by the current zoom. density goes to the
             // column headers and opacity goes to the row headers.
             val metrics = gridViewController.sheetController.viewportBoundaries
             val density: Float = GridUtils2.scaleByZoom(metrics.scaleX, gridViewController.getCurrentZoom())
             val opacity: Float = GridUtils2.scaleByZoom(metrics.scaleY, gridViewController.getCurrentZoom())

             // These four values pass unchanged to the scrolling header calls: height and width go
             // to drawRowPane, paddingTop and padding go to drawPane.
             val height: Int = metrics.index
             val width: Int = metrics.count
             val paddingTop: Int = metrics.columns
             val padding: Int = metrics.width

             // When this is null, none of the branches below runs, so only the backgrounds,
             // dividers and lock icon appear.
             val freezePane = gridViewController.sheetController.freezePaneController

             // colState 0 uses a single pane, so the freeze width and height are never read and
             // pane0 covers the whole cell area.
             if (freezePane != null && freezePane.colState == 0) {
                 //pane0
                 //draw header selection
                 cellRenderer?.drawHeaderSelections(canvas, left, top)

                 // left is cut to an Int for this call; for example, 50.7 becomes 50.
                 cellRenderer?.drawSelectionOverlay(canvas, left.toInt(), top, gridViewController.getCurrentZoom(),0)

                 //draw the row headers
                 cellRenderer?.drawRowPane(canvas, 0F, top, canvasCellView.height.toFloat(), opacity, gridDataController.computeHeaders.primaryCache, height, width)

                 //draw the column headers
                 cellRenderer?.drawPane(canvas, left, 0F, canvasCellView.width.toFloat(), density, gridDataController.computeHeaders.primaryCache, paddingTop, padding, freezePane.colState)

                 // pane0 spans from (left, top) to the view's bottom-right corner.
                 cellRenderer?.drawPaneTiles(canvas, left, top, canvasCellView.width.toFloat(), canvasCellView.height.toFloat(), opacity, density, ZGridConstants.pane0)

                 cellRenderer?.drawSelections(canvas, left, top)

             } else if (freezePane != null && freezePane.colState == ZGridConstants.modeRange) {
                 // In this layout the rows are split: the band from top to top + freezeRowHeight
                 // uses headerInfo with marginStart, marginEnd and metrics.density, and the rows
                 // below it use primaryCache.
                 val marginStart: Int = metrics.marginStart
                 val marginEnd: Int = metrics.marginEnd
                 val frozenRowDensity: Float = GridUtils2.scaleByZoom(metrics.density, gridViewController.getCurrentZoom())

                 //draw header selection
                 cellRenderer?.drawHeaderSelections(canvas, left, top)

                 //draw the selections
                 cellRenderer?.drawSelectionOverlay(canvas, left.toInt(), top, gridViewController.getCurrentZoom(),0)

                 // With top 40 and freezeRowHeight 60, the frozen row headers fill y 40 to 100.
                 cellRenderer?.drawRowPane(canvas, 0F, top, top + freezeRowHeight, frozenRowDensity, gridDataController.headerInfo, marginStart, marginEnd)

                 cellRenderer?.drawRowPane(canvas, 0F, top + freezeRowHeight, canvasCellView.height.toFloat(), opacity, gridDataController.computeHeaders.primaryCache, height, width)

                 // The column headers start at left + freezeColWidth, not at left.
                 cellRenderer?.drawPane(canvas, left + freezeColWidth, 0F, canvasCellView.width.toFloat(), density, gridDataController.computeHeaders.primaryCache, paddingTop, padding, freezePane.colState)

                 // pane1 runs across the full width in the frozen band; pane0 fills everything
                 // below it.
                 cellRenderer?.drawPaneTiles(canvas, left, top, canvasCellView.width.toFloat(), top + freezeRowHeight, frozenRowDensity, density, ZGridConstants.pane1)

                 cellRenderer?.drawPaneTiles(canvas, left + freezeColWidth, top + freezeRowHeight, canvasCellView.width.toFloat(), canvasCellView.height.toFloat(), opacity, density, ZGridConstants.pane0)

                 // The horizontal freeze line sits one stroke above the split, at y 98.5 with the
                 // numbers above.
                 cellRenderer?.drawFreezeDivider(canvas, 0F, (top + freezeRowHeight) - dividerWidth, canvasCellView.width.toFloat(), (top + freezeRowHeight) - dividerWidth)

                 cellRenderer?.drawSelections(canvas, left, top)

             } else if (freezePane != null && freezePane.colState == ZGridConstants.modeFill) {
                 // This is the column counterpart of the range layout: it splits at left +
                 // freezeColWidth and uses metrics.padding, metrics.paddingTop and metrics.opacity
                 // for the frozen columns.
                 val marginStart: Int = metrics.padding
                 val marginEnd: Int = metrics.paddingTop
                 val frozenColDensity: Float = GridUtils2.scaleByZoom(metrics.opacity, gridViewController.getCurrentZoom())
                 //draw header selection
                 cellRenderer?.drawHeaderSelections(canvas, left, top)

                 //draw the selections
                 cellRenderer?.drawSelectionOverlay(canvas, left.toInt(), top, gridViewController.getCurrentZoom(), 0)

                 // The row headers start at top + freezeRowHeight even here, where only columns
                 // are frozen.
                 cellRenderer?.drawRowPane(canvas, 0F, top + freezeRowHeight, canvasCellView.height.toFloat(), opacity, gridDataController.computeHeaders.primaryCache, height, width)

                 // With left 50 and freezeColWidth 80, the frozen column headers span x 50 to 130,
                 // and the divider below falls at 128.5.
                 cellRenderer?.drawPane(canvas, left, 0F, left + freezeColWidth, frozenColDensity, gridDataController.headerInfo, marginStart, marginEnd, freezePane.colState)

                 cellRenderer?.drawPane(canvas, left + freezeColWidth, 0F, canvasCellView.width.toFloat(), density, gridDataController.computeHeaders.primaryCache, paddingTop, padding, freezePane.colState)

                 // pane1 runs down the full height of the frozen column strip; pane0 fills the
                 // cells to its right.
                 cellRenderer?.drawPaneTiles(canvas, left, top, left + freezeColWidth, canvasCellView.height.toFloat(), opacity, frozenColDensity, ZGridConstants.pane1)

                 cellRenderer?.drawPaneTiles(canvas, left + freezeColWidth, top + freezeRowHeight, canvasCellView.width.toFloat(), canvasCellView.height.toFloat(), opacity, density, ZGridConstants.pane0)

                 cellRenderer?.drawFreezeDivider(canvas, (left + freezeColWidth) - dividerWidth, 0F, (left + freezeColWidth) - dividerWidth, canvasCellView.height.toFloat())

                 cellRenderer?.drawSelections(canvas, left, top)

             } else if (freezePane != null && freezePane.colState == ZGridConstants.modeSingle) {
                 // Both axes are frozen here, so the headers split both ways and four panes are
                 // drawn: pane1 top-left, pane2 top-right, pane3 bottom-left and pane0 the
                 // scrolling bottom-right.
                 val marginStart: Int = metrics.marginStart
                 val marginEnd: Int = metrics.marginEnd
                 val paddingHorizontal: Int = metrics.padding
                 val paddingVertical: Int = metrics.paddingTop
                 val frozenColDensity: Float = GridUtils2.scaleByZoom(metrics.opacity, gridViewController.getCurrentZoom())
                 val frozenRowDensity: Float = GridUtils2.scaleByZoom(metrics.density, gridViewController.getCurrentZoom())
                 //draw header selection
                 cellRenderer?.drawHeaderSelections(canvas, left, top)

                 //draw the selections
                 cellRenderer?.drawSelectionOverlay(canvas, left.toInt(), top, gridViewController.getCurrentZoom(), 0)

                 // Draw frozen row headers
                 cellRenderer?.drawRowPane(canvas, 0F, top, top + freezeRowHeight, frozenRowDensity, gridDataController.headerInfo, marginStart, marginEnd)

                 // Draw scrollable row headers
                 cellRenderer?.drawRowPane(canvas, 0F, top + freezeRowHeight, canvasCellView.height.toFloat(), opacity, gridDataController.computeHeaders.primaryCache, height, width)

                 // Draw frozen column headers
                 cellRenderer?.drawPane(canvas, left, 0F, left + freezeColWidth, frozenColDensity, gridDataController.headerInfo, paddingHorizontal, paddingVertical, freezePane.colState)

                 // Draw scrollable column headers
                 cellRenderer?.drawPane(canvas, left + freezeColWidth, 0F, canvasCellView.width.toFloat(), density, gridDataController.computeHeaders.primaryCache, paddingTop, padding, freezePane.colState)

                 // draw pane 1
                 cellRenderer?.drawPaneTiles(canvas, left, top, left + freezeColWidth, top + freezeRowHeight, frozenRowDensity, frozenColDensity, ZGridConstants.pane1)

                 // draw pane 2
                 cellRenderer?.drawPaneTiles(canvas, left + freezeColWidth, top, canvasCellView.width.toFloat(), top + freezeRowHeight, frozenRowDensity, density, ZGridConstants.pane2)

                 // draw pane 3
                 cellRenderer?.drawPaneTiles(canvas, left, top + freezeRowHeight, left + freezeColWidth, canvasCellView.height.toFloat(), opacity, frozenColDensity, ZGridConstants.pane3)

                 // draw pane 0
                 cellRenderer?.drawPaneTiles(canvas, left + freezeColWidth, top + freezeRowHeight, canvasCellView.width.toFloat(), canvasCellView.height.toFloat(), opacity, density, ZGridConstants.pane0)

                 // draw freeze column divider(vertical)
                 cellRenderer?.drawFreezeDivider(canvas, (left + freezeColWidth) - dividerWidth, 0F, (left + freezeColWidth) - dividerWidth, canvasCellView.height.toFloat())

                 // draw freeze rows divider(horizontal)
                 cellRenderer?.drawFreezeDivider(canvas, 0F, (top + freezeRowHeight) - dividerWidth, canvasCellView.width.toFloat(), (top + freezeRowHeight) - dividerWidth)

                 // Selections come last in each branch, so they sit on top of the tiles and freeze
                 // dividers.
                 cellRenderer?.drawSelections(canvas, left, top)

             }
             // Checked after the freeze branches, so the icon covers the grid whichever layout was
             // drawn.
             if (gridViewController.isLocked) {
                 val headerIcon = headerRenderer
                 headerIcon?.drawLockSheetIcon(canvas, canvasCellView.width, canvasCellView.height)
             }

         }

    }
}
