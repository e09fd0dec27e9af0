/*
 * Renders a spreadsheet-style grid onto a Canvas in layers: pre-rendered cell tiles from a bitmap
 * cache, column and row header cells with divider lines and arrow icons, header selection strips,
 * selection overlays and freeze-pane divider lines. The pane methods save the canvas, clip to a
 * pane rectangle, call a private worker and restore, so a clip never carries into the next layer.
 * Zoom and RTL state are read from the GridManager on every call rather than cached. For each
 * header cell, the worker fills a reused layout input object and asks a calculator for a
 * rectangle, then draws text through the optional GridIconRenderer and places arrow icons from
 * that rectangle. Paints, the tile Matrix, the key builder and both input objects are shared
 * fields changed during drawing, so two draw calls must not run at the same time.
 */
package grid.draw

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.view.View
import androidx.core.content.ContextCompat
import app.diagnostics.strokePaint
import app.diagnostics.strokePaintColor
import app.grid.controller.GridPaneLayout
import app.grid2.GridLayoutRegistry
import app.grid4.GridColorResources
import app.grid4.GridDimenResources
import app.grid4.GridDrawableResources
import app.grid5.GridManager
import app.reactions.BoundsCalculator
import app.reactions.FrameCalculator
import com.zoho.grid.android.zgridview.grid.selection.CustomSelectionBox
import com.zoho.grid.android.zgridview.utils.GridViewHolder
import com.zoho.grid.android.zgridview.utils.ZGridConstants
import com.zoho.grid.android.zgridview.view.GridDrawView

/**
 * Draws the grid surface onto a [Canvas].
 *
 * Each `draw*` method handles one layer of the grid: cell tiles, column headers,
 * row headers, header highlights, selection overlays, and freeze-pane dividers.
 *
 * ### Key concepts
 * - **Bitmap cache** — cell tiles are pre-rendered bitmaps. [drawPaneTiles]
 *   fetches them by a `row:col:pane` key and blits with a [Matrix], scaled by the
 *   current zoom when [GridManager.isViewReady] is set.
 * - **RTL** — when [GridManager.isRtl] is set, x coordinates are mirrored across the view width.
 */
class GridCanvasRenderer(
    private val context: Context,
    private val canvasCellView: GridDrawView,
    private val gridViewController: GridManager,
    private val gridDataController: GridPaneLayout,
    private val selectionListener: GridIconRenderer?
) {

    // ── Paint objects ──────────────────────────────────────────────
    private val linePaint      = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Stroke paint for the long divider that runs from a header cell across to the far edge of the
     * view; its color is set once in init and never changed.
     */
    private val dividerPaint   = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Shared fill paint whose color drawHeaderSelections overwrites before each group of
     * rectangles, so its color on entry carries no meaning.
     */
    private val fillPaint      = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Fill paint for header cells whose isHeader flag is set, drawn before the text and lines so
     * those stay on top of it.
     */
    private val filteredPaint  = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Used both as the freeze divider stroke width and as the inset for header highlight
     * rectangles, so changing it moves both.
     */
    private val freezeDividerWidth = 1.5f
    /**
     * Resolved once at construction; the header workers reset linePaint to this color on entry
     * because drawFreezeDivider leaves linePaint in the freeze divider color.
     */
    private val dividerColor       = ContextCompat.getColor(context, GridColorResources.header_divider)
    /**
     * getDimension returns pixels as a float; this value is the thickness of the thin selection
     * strips along header edges and an inset for header highlights.
     */
    private val selectedStrokeWidth = context.resources.getDimension(
        GridDimenResources.selected_header_selection_stroke_width
    )

    // Lazy — SelectionRenderer is only created when first needed
    private val selectionRendererLazy: Lazy<SelectionRenderer?> = lazy { SelectionRenderer(context) }
    /**
     * Reading this getter forces the lazy value. The initializer calls a constructor, which cannot
     * return null, so every selectionRenderer?. call below runs once the renderer exists.
     */
    private val selectionRenderer: SelectionRenderer? get() = selectionRendererLazy.value

    private val matrix     = Matrix()   // reused per tile — reset() after each draw
    /**
     * FILTER_BITMAP_FLAG smooths tile bitmaps when the matrix scales them by the zoom factor.
     */
    private val bitmapPaint    = Paint(Paint.FILTER_BITMAP_FLAG)   // blits tile bitmaps
    /**
     * Reusing one builder leaves the String made by toString for the cache lookup as the only
     * allocation per tile.
     */
    private val keyBuilder = StringBuilder()  // reused per tile key — cleared before each use

    /**
     * Line widths and colors are set once here; later code changes only fillPaint's color and
     * linePaint's stroke.
     */
    init {
        // Configure static paint properties once at construction
        linePaint.strokePaint(1.5f, dividerColor, true)
        // No width is passed here, unlike linePaint above; the helper sets the color and the flag.
        dividerPaint.strokePaintColor(ContextCompat.getColor(context, GridColorResources.long_header_divider), true)
        fillPaint.style    = Paint.Style.FILL
        filteredPaint.color = ContextCompat.getColor(context, GridColorResources.filtered_header)
        filteredPaint.style = Paint.Style.FILL
    }

    /**
     * Draws the cached tiles that overlap a pane, with scroll origin at (drawLeft, drawTop).
     * pivotX and pivotY are the pane's width and height as passed by drawPaneTiles, and they
     * decide how many tile rows and columns are visited.
     */
    private fun drawTilesLeftToRight(
        canvas: Canvas,
        drawLeft: Float, drawTop: Float,
        scrollY: Float,  scrollX: Float,
        pane: String,    pivotX: Float, pivotY: Float
    ) {
        // While a gesture is in progress, zoomScale is non-zero and is used directly. At zero, the
        // settled zoom from getCurrentZoom is used instead.
        val zoom = if (gridViewController.sheetController.gestureHandler.zoomScale == 0f)
            gridViewController.getCurrentZoom()
        else gridViewController.sheetController.gestureHandler.zoomScale

        // Until the view is ready, tiles are laid out at their base size and, in the postScale
        // step below, are not scaled either, so spacing and bitmap size stay consistent.
        val tileSize = if (gridViewController.isViewReady)
            ZGridConstants.tileSize * zoom
        else ZGridConstants.tileSize

        // Both ends are inclusive and truncated. With a tileSize of 200, scrollX 450 and pivotX
        // 500: startCol = 2 and endCol = 950 / 200 = 4, so columns 2, 3 and 4 are visited. The
        // clip set by drawPaneTiles hides whatever falls outside the pane.
        val startRow = (scrollY / tileSize).toInt()
        val endRow   = ((scrollY + pivotY) / tileSize).toInt()
        val startCol = (scrollX / tileSize).toInt()
        val endCol   = ((scrollX + pivotX) / tileSize).toInt()

        for (row in startRow..endRow) {
            for (col in startCol..endCol) {
                // The key has the form row:col:pane, for example 3:5: followed by the pane string,
                // so the same cell position is cached separately for each pane.
                keyBuilder.clear()
                keyBuilder.append(row).append(":").append(col).append(":").append(pane)

                // A missing tile is simply skipped, leaving that area of the pane undrawn for this
                // frame.
                val tile   = gridDataController.bitmapCache.get(keyBuilder.toString())
                if (tile != null) {
                    val bitmap = tile.bitmap
                    // Tile origin in view space. With tileSize 200, scrollX 450 and drawLeft 0,
                    // column 2 starts at x = 400 − 450 = −50, so its first 50 pixels are clipped.
                    val tileX  = col * tileSize - scrollX + drawLeft
                    val tileY  = row * tileSize - scrollY + drawTop

                    // Scale is added before the translation, so the bitmap is scaled about its own
                    // origin and its top-left corner then lands exactly on (tileX, tileY).
                    if (gridViewController.isViewReady) matrix.postScale(zoom, zoom)
                    matrix.postTranslate(tileX, tileY)
                    if (bitmap != null) canvas.drawBitmap(bitmap, matrix, bitmapPaint)
                    // The reset runs even when the bitmap is null, so the next tile always starts
                    // from an identity matrix.
                    matrix.reset()
                }
            }
        }
    }

    /**
     * RTL variant of [drawTilesLeftToRight]. Mirrors tiles by reflecting X across the canvas width.
     * Called when [GridManager.isRtl] is true and pane clip is applied externally.
     */
    private fun drawTilesRightToLeft(
        canvas: Canvas,
        drawLeft: Float, drawTop: Float,
        scrollY: Float,  scrollX: Float,
        pane: String,    pivotX: Float, pivotY: Float
    ) {
        // Here drawLeft is the pane's right edge, because drawPaneTiles passes drawLeft −
        // drawRight as the width in RTL.
        val endX = canvasCellView.width - drawLeft   // mirror X origin

        val zoom = if (gridViewController.sheetController.gestureHandler.zoomScale == 0f)
            gridViewController.getCurrentZoom()
        else gridViewController.sheetController.gestureHandler.zoomScale

        val tileSize = if (gridViewController.isViewReady)
            ZGridConstants.tileSize * zoom
        else ZGridConstants.tileSize

        val startRow = (scrollY / tileSize).toInt()
        val endRow   = ((scrollY + pivotY) / tileSize).toInt()
        // These bounds are the same as in the LTR variant; only the horizontal placement of each
        // tile changes.
        val endCol   = ((scrollX + pivotX) / tileSize).toInt()
        val startCol = (scrollX / tileSize).toInt()

        for (row in startRow..endRow) {
            for (col in startCol..endCol) {
                keyBuilder.clear()
                keyBuilder.append(row).append(":").append(col).append(":").append(pane)

                val tile   = gridDataController.bitmapCache.get(keyBuilder.toString())
                if (tile != null) {
                    val bitmap = tile.bitmap
                    // This reduces to drawLeft + scrollX − col·tileSize − tileSize, so column 0
                    // ends at drawLeft. With drawLeft 1000, scrollX 0 and tileSize 200, column 0
                    // spans 800–1000 and column 1 spans 600–800. Only placement is mirrored; the
                    // matrix has no negative scale, so the bitmap content is not flipped.
                    val tileX  = canvasCellView.width - (col * tileSize - scrollX + endX) - tileSize
                    val tileY  = row * tileSize - scrollY + drawTop

                    if (gridViewController.isViewReady) matrix.postScale(zoom, zoom)
                    matrix.postTranslate(tileX, tileY)
                    if (bitmap != null) canvas.drawBitmap(bitmap, matrix, bitmapPaint)
                    matrix.reset()
                }
            }
        }
    }

    /**
     * Draws the column header cells from startColumn to endColumn, looking each one up by its
     * header text. For each cell it draws an optional highlight, then the text, two divider lines
     * and up to two arrow icons, shifting x by scrollX. The sign of that shift flips in RTL.
     */
    private fun drawColumnHeaders(
        columnHeaders: GridLayoutRegistry,
        canvas: Canvas,
        scrollX: Float, startColumn: Int, endColumn: Int
    ) {
        // Restores the color in case drawFreezeDivider changed it since the last header pass.
        linePaint.color = dividerColor
        // Both drawables are fetched on every call. setBounds below changes them in place, so each
        // arrow is drawn right after its bounds are set.
        val arrowRight = ContextCompat.getDrawable(context, GridDrawableResources.zs_ic_arrows_right)
        val arrowLeft  = ContextCompat.getDrawable(context, GridDrawableResources.zs_ic_arrows_left)

        // col is advanced before the null check, so a header text with no entry in columnMap is
        // skipped without looping forever.
        var col = startColumn
        while (col <= endColumn) {
            val cell = columnHeaders.columnMap[gridViewController.getColHeaderText(col)]
            col++
            if (cell == null) continue
            // Together with the increment above, col moves forward by columnType in total. A cell
            // with columnType 3 at column 5 makes the next lookup start at column 8.
            col += (cell.columnType - 1)

            // These flags are copied into the layout input so the calculator can allow for arrows.
            // They also choose which arrow icons are drawn below.
            val hasLeadingArrow  = cell.canShowSheet
            val hasTrailingArrow = cell.canSplit

            // The setter names do not match the getters they feed. For example, cell.leftWindow
            // goes to setTextCenterY, which the calculator reads as right, and cell.startX goes to
            // setArrowInsetLeft, which it reads as left. All fields are written for every cell
            // because the input object is shared and keeps the previous cell's values.
            frozenInput.setTextCenterY(cell.leftWindow)
            frozenInput.setWidthHint(cell.endY)
            frozenInput.setArrowOffset(cell.startY)
            frozenInput.setTextCenterX(cell.topWindow)
            frozenInput.setArrowInsetLeft(cell.startX)
            frozenInput.setArrowInsetRight(cell.endX)
            frozenInput.setScrollX(scrollX)
            frozenInput.setLineStartX(cell.xcord)
            frozenInput.setLineStartY(cell.cellWidth)
            frozenInput.setLineEndX(cell.ycord)
            frozenInput.setLineEndY(cell.cellHeight)
            frozenInput.setHasLeadingArrow(hasLeadingArrow)
            frozenInput.setHasTrailingArrow(hasTrailingArrow)

            // Compute the bounding rect once per cell — used for text and arrow positioning
            val r = frozenLayout.computeBounds(frozenInput)

            // The highlight spans vertically from cell.width + selectedStrokeWidth to cell.height
            // − freezeDividerWidth, and horizontally from cell.left to cell.top, shifted by scroll
            // and inset by the divider width.
            if (cell.isHeader) {
                if (gridViewController.isRtl) {
                    canvas.drawRect(cell.left + scrollX - freezeDividerWidth, cell.width + selectedStrokeWidth, cell.top + scrollX + freezeDividerWidth, cell.height - freezeDividerWidth, filteredPaint)
                } else {
                    canvas.drawRect(cell.left - scrollX + freezeDividerWidth, cell.width + selectedStrokeWidth, cell.top - scrollX - freezeDividerWidth, cell.height - freezeDividerWidth, filteredPaint)
                }
            }

            // Text is drawn only when the cell has both a key and a paint and a GridIconRenderer
            // was supplied. All positioning comes from the computed rectangle r.
            val text = cell.key
            if (text != null) {
                val textPaint = cell.paint
                if (textPaint != null) {
                    selectionListener?.drawClippedText(canvas, cell.isRFC, text, textPaint, r.centerX, r.right, r.left, r.top, r.centerY, r.offset)
                }
            }

            // The first segment runs from (xcord, cellWidth) to (ycord, cellHeight) in linePaint.
            // The second continues from cellHeight down to the bottom of the view in dividerPaint.
            if (gridViewController.isRtl) {
                canvas.drawLine(cell.xcord + scrollX, cell.cellWidth, cell.ycord + scrollX, cell.cellHeight, linePaint)
                canvas.drawLine(cell.xcord + scrollX, cell.cellHeight, cell.ycord + scrollX, canvasCellView.height.toFloat(), dividerPaint)
            } else {
                canvas.drawLine(cell.xcord - scrollX, cell.cellWidth, cell.ycord - scrollX, cell.cellHeight, linePaint)
                canvas.drawLine(cell.xcord - scrollX, cell.cellHeight, cell.ycord - scrollX, canvasCellView.height.toFloat(), dividerPaint)
            }

            // In RTL the roles swap: the trailing arrow uses the left-pointing icon at the shifted
            // bounds and the leading arrow uses the right-pointing icon at r's own bounds. LTR
            // uses the opposite pairing.
            if (gridViewController.isRtl) {
                if (hasTrailingArrow) {
                    // The shift is the cell's endX − startX, truncated to an int and subtracted
                    // from r.width and r.height.
                    arrowLeft?.setBounds(r.width - (cell.endX - cell.startX).toInt(), r.endX, r.height - (cell.endX - cell.startX).toInt(), r.endY)
                    arrowLeft?.draw(canvas)
                }
                if (hasLeadingArrow) {
                    arrowRight?.setBounds(r.startX, r.endX, r.startY, r.endY)
                    arrowRight?.draw(canvas)
                }
            } else {
                if (hasTrailingArrow) {
                    arrowRight?.setBounds(r.startX, r.endX, r.startY, r.endY)
                    arrowRight?.draw(canvas)
                }
                if (hasLeadingArrow) {
                    arrowLeft?.setBounds(r.width - (cell.endX - cell.startX).toInt(), r.endX, r.height - (cell.endX - cell.startX).toInt(),  r.endY)
                    arrowLeft?.draw(canvas)
                }
            }
        }
    }

    /**
     * selectionBounds is a flat array of rectangles, four floats each. An empty array draws
     * nothing. A size that is not a multiple of four would read past the end and throw
     * ArrayIndexOutOfBoundsException on the last group.
     */
    private fun drawRects(canvas: Canvas, selectionBounds: FloatArray, fillPaint: Paint) {
        var i = 0
        while (i < selectionBounds.size) {
            canvas.drawRect(selectionBounds[i], selectionBounds[i + 1], selectionBounds[i + 2], selectionBounds[i + 3], fillPaint)
            i += 4  // advance by 4 — each entry is [left, top, right, bottom]
        }
    }

    /**
     * Row counterpart of drawColumnHeaders: it walks rows startRow..endRow by header text and
     * shifts y by scrollY. It has no RTL branch; horizontal mirroring for row panes comes only
     * from the clip chosen in drawRowPane.
     */
    private fun drawRowHeaders(
        rowHeaders: GridLayoutRegistry,
        canvas: Canvas,
        scrollY: Float, startRow: Int, endRow: Int
    ) {
        // Same color reset as in the column pass, for the same reason.
        linePaint.color = dividerColor
        val arrowUp   = ContextCompat.getDrawable(context, GridDrawableResources.zs_ic_arrow_up)
        val arrowDown = ContextCompat.getDrawable(context, GridDrawableResources.zs_ic_arrow_down)

        var row = startRow
        while (row <= endRow) {
            // row is advanced before the null check, so a header text missing from rowMap is
            // skipped.
            val cell = rowHeaders.rowMap[gridViewController.getRowHeaderText(row)]
            row++
            if (cell == null) continue
            // A cell with rowType 2 moves row forward by 2 in total, so the next lookup starts
            // past the span.
            row += (cell.rowType - 1)

            // showArrowOnBottom is the leading flag and showArrowOnTop the trailing flag in the
            // layout input, matching the arrow branches at the end of the loop.
            val showArrowOnBottom = cell.canShowSheet
            val showArrowOnTop    = cell.canSplit

            // Every field of the shared headerInput is rewritten per cell, so no value carries
            // over from the previous row.
            headerInput.setTextCenterX(cell.topWindow)
            headerInput.setArrowInsetLeft(cell.startX)
            headerInput.setArrowInsetRight(cell.endX)
            headerInput.setTextCenterY(cell.leftWindow)
            headerInput.setWidthHint(cell.endY)
            headerInput.setArrowOffset(cell.startY)
            headerInput.setScrollY(scrollY)
            headerInput.setHasLeadingArrow(showArrowOnBottom)
            headerInput.setHasTrailingArrow(showArrowOnTop)
            headerInput.setLineStartX(cell.xcord)
            headerInput.setLineStartY(cell.cellWidth)
            headerInput.setLineEndX(cell.ycord)
            headerInput.setLineEndY(cell.cellHeight)

            // Compute the bounding rect once per cell — used for text and arrow positioning
            val r = headerLayout.computeFrame(headerInput)

            // This highlight is shifted only by scrollY and is inset by the selection stroke width
            // on the left and by the divider width elsewhere.
            if (cell.isHeader) {
                canvas.drawRect(cell.left + selectedStrokeWidth, cell.width - scrollY + freezeDividerWidth, cell.top - freezeDividerWidth, cell.height - scrollY - freezeDividerWidth, filteredPaint)
            }

            val text = cell.key
            if (text != null) {
                val textPaint = cell.paint
                if (textPaint != null) {
                    selectionListener?.drawClippedText(canvas, cell.isRFC, text, textPaint, r.centerX, r.right, r.left, r.top, r.centerY, r.offset)
                }
            }

            // The short segment from xcord to ycord marks the cell in linePaint. The next line
            // extends from ycord to the right edge of the view in dividerPaint.
            canvas.drawLine(cell.xcord, cell.cellWidth - scrollY, cell.ycord, cell.cellHeight - scrollY, linePaint)
            canvas.drawLine(cell.ycord, cell.cellWidth - scrollY, canvasCellView.width.toFloat(), cell.cellHeight - scrollY, dividerPaint)

            // The top arrow's vertical extent comes from r.height to r.paddedHeight.
            if (showArrowOnTop) {
                arrowUp?.setBounds(r.startX, r.height, r.startY, r.paddedHeight)
                arrowUp?.draw(canvas)
            }
            // The bottom arrow reuses r's bounds moved up by the cell's endY − startY, truncated
            // to an int.
            if (showArrowOnBottom) {
                arrowDown?.setBounds(r.startX, r.endX - (cell.endY - cell.startY).toInt(), r.startY, r.endY - (cell.endY - cell.startY).toInt())
                arrowDown?.draw(canvas)
            }
        }
    }

    /**
     * Draws the outline of the fill-series box when one exists, at the settled zoom rather than
     * the live gesture zoom used for tiles.
     */
    private fun drawActiveSelection(canvas: Canvas) {
        gridViewController.selectionController.fillSeriesBox?.let {
            selectionRenderer?.drawSelectionOutline(it, canvas, gridViewController.getCurrentZoom())
        }
    }

    /**
     * Draws an icon through the selection renderer. left is truncated to an int while top stays a
     * float, and the RTL flag is passed through so the renderer can mirror placement.
     */
    fun drawSelectionOverlay(canvas: Canvas, drawableId: Int, left: Float, top: Float, iconSize: Int) {
        selectionRenderer?.drawIcon(canvas, iconSize, drawableId, left.toInt(), top, gridViewController.isRtl)
    }

    /**
     * Clips to the header pane and draws columns currentColumn..index. The clip always extends to
     * the bottom of the view, so long dividers stay visible below the header.
     */
    fun drawPane(canvas: Canvas, drawLeft: Float, drawTop: Float, drawRight: Float, scrollX: Float, paneInfo: GridLayoutRegistry, currentColumn: Int, index: Int, header: Int) {
        canvas.save()
        // In RTL, drawRight and drawLeft are passed in swapped order, except for header values 0
        // and ZGridConstants.rowFreeze, which keep the LTR order.
        if (gridViewController.isRtl && header != 0 && header != ZGridConstants.rowFreeze) {
            canvas.clipRect(drawRight, drawTop, drawLeft, canvasCellView.height.toFloat())
        } else {
            canvas.clipRect(drawLeft, drawTop, drawRight, canvasCellView.height.toFloat())
        }
        drawColumnHeaders(paneInfo, canvas, scrollX, currentColumn, index)
        canvas.restore()
    }

    /**
     * Draws one straight line in the freeze divider color. The save and restore here do not affect
     * the result, since nothing changes the canvas state in between.
     */
    fun drawFreezeDivider(canvas: Canvas, drawLeft: Float, drawTop: Float, drawRight: Float, drawBottom: Float) {
        // This changes the shared linePaint; both header workers reset only its color, so any
        // other property this call sets stays in effect for later header drawing.
        linePaint.strokePaint(freezeDividerWidth, ContextCompat.getColor(context, GridColorResources.freeze_pane_divider), false)
        canvas.save()
        canvas.drawLine(drawLeft, drawTop, drawRight, drawBottom, linePaint)
        canvas.restore()
    }

    /**
     * Clips to the pane rectangle and delegates to the LTR or RTL tile worker. In RTL, drawLeft is
     * the larger x, so the clip takes drawRight first and the width passed is drawLeft −
     * drawRight.
     */
    fun drawPaneTiles(canvas: Canvas, drawLeft: Float, drawTop: Float, drawRight: Float, drawBottom: Float, scrollY: Float, scrollX: Float, paneArea: String) {
        canvas.save()
        if (gridViewController.isRtl) {
            canvas.clipRect(drawRight, drawTop, drawLeft, drawBottom)
            // The last two arguments become pivotX and pivotY, the pane's width and height that
            // bound the tile range.
            drawTilesRightToLeft(canvas, drawLeft, drawTop, scrollY, scrollX, paneArea, drawLeft - drawRight, drawBottom - drawTop)
        } else {
            canvas.clipRect(drawLeft, drawTop, drawRight, drawBottom)
            drawTilesLeftToRight(canvas, drawLeft, drawTop, scrollY, scrollX, paneArea, drawRight - drawLeft, drawBottom - drawTop)
        }
        canvas.restore()
    }

    /**
     * Clips to a row-header strip and draws rows currentColumn..index; despite its name,
     * currentColumn is used as the start row.
     */
    fun drawRowPane(canvas: Canvas, drawLeft: Float, drawTop: Float, drawBottom: Float, scrollY: Float, paneInfo: GridLayoutRegistry, currentColumn: Int, index: Int) {
        canvas.save()
        // The strip always reaches the edge of the view opposite drawLeft: x = 0 in RTL, the full
        // view width in LTR.
        val right = if (gridViewController.isRtl) 0f else canvasCellView.width.toFloat()
        if (gridViewController.isRtl) {
            canvas.clipRect(right, drawTop, drawLeft, drawBottom)
        } else {
            canvas.clipRect(drawLeft, drawTop, right, drawBottom)
        }
        drawRowHeaders(paneInfo, canvas, scrollY, currentColumn, index)
        canvas.restore()
    }

    /**
     * Paints header selection layers in order, each over the previous one. First come the
     * cell-selection rectangles, then rectangles in the header background color. Next are the
     * strips for the current or the active-cell selection box, and last the header-selection
     * rectangles. Reordering the calls changes which color ends up visible.
     */
    fun drawHeaderSelections(canvas: Canvas, columnWidth: Float, headerHeight: Float) {
        fillPaint.color = ContextCompat.getColor(context, GridColorResources.headers_cell_selection_color)
        drawRects(canvas, gridViewController.selectionBoxPoints, fillPaint)
        fillPaint.color = ContextCompat.getColor(context, GridColorResources.header_bg_color)
        drawRects(canvas, gridViewController.selectionBounds, fillPaint)
        val headerSelectionBox = gridViewController.selectionBox // header selection box
        val prevHeaderSelectionBox = gridViewController.selectionController.activeCellBox
        // Only one of the two boxes is drawn: the current selection box when visible, otherwise
        // the active-cell box if it exists and is visible.
        if (headerSelectionBox.getVisibility() == View.VISIBLE) {
            // This comparison ignores case, unlike the type checks in drawSelections.
            if (headerSelectionBox.getSelectionBoxType().equals("Selection", ignoreCase = true)) {
                if (gridViewController.isRtl) {
                    // Mode 1 fills the whole row-header column across the box's vertical span.
                    // Other modes draw only a strip selectedStrokeWidth wide at the edge; in LTR
                    // the rest of the span is filled with the header paint.
                    if (headerSelectionBox.getMode() == 1) {
                        canvas.drawRect(canvasCellView.width - columnWidth, headerSelectionBox.getTop(), canvasCellView.width.toFloat(), headerSelectionBox.getTop() + headerSelectionBox.getHeight(), headerSelectionBox.headerColPaint)
                    } else {
                        canvas.drawRect(canvasCellView.width - selectedStrokeWidth, headerSelectionBox.getTop(), canvasCellView.width.toFloat(), headerSelectionBox.getTop() + headerSelectionBox.getHeight(), headerSelectionBox.headerColPaint)
                    }
                    if (headerSelectionBox.getMode() == 2) {
                        // RTL x is mirrored as viewWidth − left − width. With a view width of
                        // 1080, left 200 and width 100, the strip spans x 780–880. Mode 2 fills
                        // the full header height; other modes draw only a top strip.
                        canvas.drawRect(canvasCellView.width - headerSelectionBox.getLeft() - headerSelectionBox.getWidth(), 0f, canvasCellView.width - headerSelectionBox.getLeft(), headerHeight, headerSelectionBox.headerRowPaint)
                    } else {
                        canvas.drawRect(canvasCellView.width - headerSelectionBox.getLeft() - headerSelectionBox.getWidth(), 0f, canvasCellView.width - headerSelectionBox.getLeft(), selectedStrokeWidth, headerSelectionBox.headerRowPaint)
                    }
                } else {
                    if (headerSelectionBox.getMode() == 1) {
                        canvas.drawRect(0f, headerSelectionBox.getTop(), columnWidth, headerSelectionBox.getTop() + headerSelectionBox.getHeight(), headerSelectionBox.headerColPaint)
                    } else {
                        canvas.drawRect(selectedStrokeWidth, headerSelectionBox.getTop(), columnWidth, headerSelectionBox.getTop() + headerSelectionBox.getHeight(), headerSelectionBox.getHeaderPaint())
                        canvas.drawRect(0f, headerSelectionBox.getTop(), selectedStrokeWidth, headerSelectionBox.getTop() + headerSelectionBox.getHeight(), headerSelectionBox.headerColPaint)
                    }
                    if (headerSelectionBox.getMode() == 2) {
                        canvas.drawRect(headerSelectionBox.getLeft(), 0f, headerSelectionBox.getLeft() + headerSelectionBox.getWidth(), headerHeight, headerSelectionBox.headerRowPaint)
                    } else {
                        canvas.drawRect(headerSelectionBox.getLeft(), selectedStrokeWidth, headerSelectionBox.getLeft() + headerSelectionBox.getWidth(), headerHeight, headerSelectionBox.getHeaderPaint())
                        canvas.drawRect(headerSelectionBox.getLeft(), 0f, headerSelectionBox.getLeft() + headerSelectionBox.getWidth(), selectedStrokeWidth, headerSelectionBox.headerRowPaint)
                    }
                }
            }
        } else if (prevHeaderSelectionBox != null && prevHeaderSelectionBox.getVisibility() == View.VISIBLE) {
            // For the active-cell box, only the thin edge strips are drawn, one in the row-header
            // column and one along the top of the column header.
            if (gridViewController.isRtl) {
                canvas.drawRect(canvasCellView.width - selectedStrokeWidth, prevHeaderSelectionBox.getTop(), canvasCellView.width.toFloat(), prevHeaderSelectionBox.getTop() + prevHeaderSelectionBox.getHeight(), prevHeaderSelectionBox.headerColPaint)
                canvas.drawRect(canvasCellView.width - prevHeaderSelectionBox.getLeft() - prevHeaderSelectionBox.getWidth(), 0f, canvasCellView.width - prevHeaderSelectionBox.getLeft(), selectedStrokeWidth, prevHeaderSelectionBox.headerRowPaint)
            } else {
                canvas.drawRect(0f, prevHeaderSelectionBox.getTop(), selectedStrokeWidth, prevHeaderSelectionBox.getTop() + prevHeaderSelectionBox.getHeight(), prevHeaderSelectionBox.headerColPaint)
                canvas.drawRect(prevHeaderSelectionBox.getLeft(), 0f, prevHeaderSelectionBox.getLeft() + prevHeaderSelectionBox.getWidth(), selectedStrokeWidth, prevHeaderSelectionBox.headerRowPaint)
            }
        }
        // Drawn last, so these rectangles sit on top of every header layer above.
        fillPaint.color = ContextCompat.getColor(context, GridColorResources.headers_selection_color)
        drawRects(canvas, gridViewController.selectionCoordinates, fillPaint)
    }

    /**
     * Draws all selection overlays in a fixed order: fill series, active cell, each selected range
     * by type, the fill-series outline and finally the active-cell rectangle, which ends up on
     * top. Everything is drawn at the settled zoom from getCurrentZoom.
     */
    fun drawSelections(canvas: Canvas, columnWidth: Float, headerHeight: Float){
        canvas.save()
        if (gridViewController.isRtl) {
            // This mirrors everything drawn until restore horizontally about x = width / 2.
            // Because the vertical scale is 1, the pivot's y value has no effect.
            canvas.scale(-1f, 1f, canvasCellView.width / 2f, canvasCellView.width / 2f)
        }
        val currentSelectionBox = gridViewController.selectionBox
        var prevSelectionBox = gridViewController.selectionController.activeCellBox
        // The previous active-cell box is passed along so the renderer can relate the fill series
        // to it.
        if (currentSelectionBox.selectionBoxProp.shouldDraw()) {
            selectionRenderer?.drawFillSeries(
                currentSelectionBox,
                canvas,
                gridViewController.getCurrentZoom(),
                columnWidth,
                headerHeight,
                prevSelectionBox
            )
        }
        // This type comparison, like those in the loop below, is exact and case-sensitive.
        if (prevSelectionBox != null && prevSelectionBox.selectionBoxProp.shouldDraw()) {
            if (prevSelectionBox.getSelectionBoxType() == "ActiveCellSelection"){
                selectionRenderer?.drawActiveCell(
                    prevSelectionBox,
                    canvas,
                    gridViewController.getCurrentZoom(),
                    columnWidth, headerHeight
                )
            }
        }
        // Each range is drawn by its type. Both user-presence types get the selection plus a
        // presence marker, lock-cell selections go through the optional GridIconRenderer and are
        // skipped when it is null, and all others use the renderer's default per-type drawing.
        for (i in 0 until gridViewController.selectedRanges.size) {
            val selectionBox: CustomSelectionBox = gridViewController.selectedRanges[i]
            if (selectionBox.getSelectionBoxType() == "UserPresenceSelection" || selectionBox.getSelectionBoxType() == "UserPresenceEditSelection") {
                selectionRenderer?.drawSelectionByType(
                    selectionBox,
                    canvas,
                    gridViewController.getCurrentZoom(),
                    columnWidth,
                    headerHeight
                )
                // Receives the RTL flag, the view size and the border weight in pixels, because
                // the canvas may already be mirrored by the scale above.
                selectionRenderer?.drawUserPresence(
                    selectionBox,
                    canvas,
                    gridViewController.getCurrentZoom(),
                    columnWidth,
                    headerHeight,
                    false,
                    gridViewController.isRtl,
                    canvasCellView.width,
                    canvasCellView.height,
                    context.resources.getDimension(GridDimenResources.selection_box_border_weight)
                )
            } else if(selectionBox.getSelectionBoxType() == "LockcellSelection"){
                selectionListener?.drawSelectionBox(
                    selectionBox,
                    canvas,
                    gridViewController.getCurrentZoom()
                )
            }else {
                selectionRenderer?.drawSelectionByType(
                    selectionBox,
                    canvas,
                    gridViewController.getCurrentZoom(),
                    columnWidth,
                    headerHeight
                )
            }
        }
        // Drawn after the ranges so the fill-series outline stays visible over them.
        drawActiveSelection(canvas)
        // The active-cell box is read again so the final rectangle uses its current value.
        prevSelectionBox = gridViewController.selectionController.activeCellBox
        if (prevSelectionBox != null && prevSelectionBox.getVisibility() == View.VISIBLE) {
            // The active-cell rectangle goes last, over all other selection layers.
            selectionRenderer?.drawSelectionRect(
                prevSelectionBox,
                canvas,
                gridViewController.getCurrentZoom()
            )
        }
        // Undoes the RTL mirror, so later layers draw unmirrored.
        canvas.restore()
    }

    // ── Layout calculators ─────────────────────────────────────────────────

    // Row header layout
    private val headerLayout: FrameCalculator = FrameCalculator()

    /**
     * Mutable per-cell input for the row-header FrameCalculator, filled field by field in
     * drawRowHeaders before each computeFrame call. Property initializers run in declaration order
     * after the init block, but this object is only read from draw methods, which run after
     * construction.
     */
    private val headerInput = object : FrameCalculator.Input() {
        private var textCenterX:    Float = 0f
        private var arrowInsetLeft: Float = 0f
        private var arrowInsetRight: Float = 0f
        private var textCenterY:    Float = 0f
        private var widthHint:      Float = 0f
        private var arrowOffset:    Float = 0f
        private var hasLeadingArrow:  Boolean = false
        private var hasTrailingArrow: Boolean = false
        private var lineStartX:     Float = 0f
        private var lineStartY:     Float = 0f
        private var lineEndX:       Float = 0f
        private var lineEndY:       Float = 0f
        private var scrollY:        Float = 0f

        fun setTextCenterX(v: Float)    { textCenterX = v }
        fun setTextCenterY(v: Float)    { textCenterY = v }
        fun setArrowOffset(v: Float)    { arrowOffset = v }
        fun setArrowInsetLeft(v: Float) { arrowInsetLeft = v }
        fun setArrowInsetRight(v: Float){ arrowInsetRight = v }
        fun setWidthHint(v: Float)      { widthHint = v }
        fun setScrollY(v: Float)        { scrollY = v }
        fun setHasLeadingArrow(v: Boolean)  { hasLeadingArrow = v }
        fun setHasTrailingArrow(v: Boolean) { hasTrailingArrow = v }
        fun setLineStartX(v: Float)     { lineStartX = v }
        fun setLineStartY(v: Float)     { lineStartY = v }
        fun setLineEndX(v: Float)       { lineEndX = v }
        fun setLineEndY(v: Float)       { lineEndY = v }

        // Each getter returns a setter's field under a different name: left comes from
        // setArrowInsetLeft, top from setArrowOffset, right from setTextCenterY, centerY from
        // setArrowInsetRight and delta from the scroll value. Trace both sides together when
        // changing either one.
        override val left get()       = arrowInsetLeft
        override val top get()        = arrowOffset
        override val right get()      = textCenterY
        override val offset get()     = widthHint
        override val centerX get()    = textCenterX
        override val centerY get()    = arrowInsetRight
        override val delta get()      = scrollY
        override val hasPoints get()  = hasLeadingArrow
        override val hasBase get()    = hasTrailingArrow
        override val x1 get()         = lineStartX
        override val y1 get()         = lineStartY
        override val x2 get()         = lineEndX
        override val y2 get()         = lineEndY
        // scale reads the GridViewHolder instance, while size reads gridViewController; the two
        // are separate sources.
        override val scale get()      = GridViewHolder.instance.zoom
        override val size get()       = gridViewController.getCurrentZoom()
    }

    // Column header layout
    private val frozenLayout: BoundsCalculator = BoundsCalculator()

    /**
     * Mutable per-cell input for the column-header BoundsCalculator, filled in drawColumnHeaders
     * before each computeBounds call. It mirrors headerInput, with scrollX instead of scrollY,
     * padding instead of offset, and one added member for layout direction.
     */
    private val frozenInput = object : BoundsCalculator.Input() {
        private var textCenterX:     Float   = 0f
        private var arrowInsetLeft:  Float   = 0f
        private var arrowInsetRight: Float   = 0f
        private var textCenterY:     Float   = 0f
        private var widthHint:       Float   = 0f
        private var arrowOffset:     Float   = 0f
        private var hasLeadingArrow: Boolean = false
        private var hasTrailingArrow:Boolean = false
        private var lineStartX:      Float   = 0f
        private var lineStartY:      Float   = 0f
        private var lineEndX:        Float   = 0f
        private var lineEndY:        Float   = 0f
        private var scrollX:         Float   = 0f

        fun setTextCenterX(v: Float)     { textCenterX = v }
        fun setTextCenterY(v: Float)     { textCenterY = v }
        fun setArrowOffset(v: Float)     { arrowOffset = v }
        fun setWidthHint(v: Float)       { widthHint = v }
        fun setScrollX(v: Float)         { scrollX = v }
        fun setHasLeadingArrow(v: Boolean)  { hasLeadingArrow = v }
        fun setHasTrailingArrow(v: Boolean) { hasTrailingArrow = v }
        fun setArrowInsetLeft(v: Float)  { arrowInsetLeft = v }
        fun setArrowInsetRight(v: Float) { arrowInsetRight = v }
        fun setLineStartX(v: Float)      { lineStartX = v }
        fun setLineStartY(v: Float)      { lineStartY = v }
        fun setLineEndX(v: Float)        { lineEndX = v }
        fun setLineEndY(v: Float)        { lineEndY = v }

        // The name mapping is the same as in headerInput: right reads the value given to
        // setTextCenterY and centerY the value given to setArrowInsetRight. Scale and size come
        // from the two separate zoom sources.
        override val left get()        = arrowInsetLeft
        override val top get()         = arrowOffset
        override val right get()       = textCenterY
        override val padding get()     = widthHint
        override val centerX get()     = textCenterX
        override val centerY get()     = arrowInsetRight
        override val delta get()       = scrollX
        // Only the column-header input follows the layout direction; the row-header input has no
        // such member.
        override val isExpanding get() = gridViewController.isRtl
        override val hasPoints get()   = hasLeadingArrow
        override val hasBase get()     = hasTrailingArrow
        override val x1 get()          = lineStartX
        override val y1 get()          = lineStartY
        override val x2 get()          = lineEndX
        override val y2 get()          = lineEndY
        override val scale get()       = GridViewHolder.instance.zoom
        override val size get()        = gridViewController.getCurrentZoom()
    }
}
