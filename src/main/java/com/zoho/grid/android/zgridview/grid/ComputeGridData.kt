/*
 * Renders spreadsheet tiles into bitmaps and stores them in a BitmapCache under the key
 * "tileRow:tileCol:pane". One constructor is given a single tile with its cell bounds already
 * known, for renderAndCache or renderTileIfVisible; the other is given a block of tile indices,
 * which drawTiles walks while computing each tile's cell bounds. renderTile resets the per-tile
 * border lists, prepares a canvas and loads cell content around the tile. It then calls
 * drawLeftToRight or drawRightToLeft, which walk the visible rows and columns, send plain cells to
 * CellGridDrawer and merged cells to drawRange, and finally flush the collected borders in
 * drawGridLines. The mutable fields describe the tile currently being drawn and are overwritten
 * for every tile, so one instance draws one tile at a time.
 */
package com.zoho.grid.android.zgridview.grid

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import androidx.core.content.ContextCompat
import app.grid.border.BorderRenderer
import com.zoho.grid.android.zgridview.GridMetaData
import com.zoho.grid.android.zgridview.SheetGridMeta
import com.zoho.grid.android.zgridview.data.CellContent
import com.zoho.grid.android.zgridview.data.range.GRange
import com.zoho.grid.android.zgridview.utils.GridUtils2
import com.zoho.grid.android.zgridview.utils.ZGridConstants
import grid.draw.GridIconRenderer
import app.grid2.CellInfo
import app.grid2.TileInfo
import app.grid.layout3.CellBoundsCalculator
import app.grid.layout3.CellNeighbourResolver
import app.grid.layout3.CellRectCalculator
import app.grid.layout3.Holders
import app.grid.layout3.OrientationResolver
import app.grid.redraw.PaneRedrawQueue
import grid.text.CellTextLayout
import app.grid4.GridColorResources
import app.diagnostics.clearBitmap
import app.diagnostics.fillPaint
import app.diagnostics.strokePaint
import app.diagnostics.Tracer

class ComputeGridData {

    lateinit var context: Context
    lateinit var canvas: Canvas
    private lateinit var drawText: CellTextLayout
    private lateinit var drawGridComponent: GridIconRenderer
    private lateinit var drawBorder: BorderRenderer
    /**
     * Set when the rendering thread is found interrupted in a row loop. Nothing in this class
     * clears it again, and once it is set renderAndCache stores nothing and renderTileIfVisible
     * returns null.
     */
    private var interrupted = false
    /**
     * Holds the cell content of the current tile plus a one-cell margin, keyed "row:column". It is
     * rebuilt in renderTile, and lookups fall back to gridMetaData.getCellContent when a key is
     * missing.
     */
    var cellContentMap: HashMap<String, CellContent>? = null
        private set

    /**
     * Collects the border coordinates, merge borders and pivot borders while cells are drawn.
     * renderTile gives it fresh lists and drawGridLines consumes them, then calls clearAll.
     */
    lateinit var paintCellComponent: CellGridDrawer
    /**
     * Merged ranges whose body has already been painted in the current tile. Every covered cell
     * reaches drawRange, so this list keeps each merge body to one paint per tile. renderTile
     * replaces it with an empty list.
     */
    private var drawnRanges = ArrayList<GRange<*>>()

    /**
     * Shared buffer for cache keys. It is also passed to CellGridDrawer.drawCell, and renderTile
     * returns its contents as the tile key.
     */
    private val keyBuilder = StringBuilder()


    /**
     * Lazily created fill paint, set up in init and used to flood each tile bitmap before cells
     * are drawn.
     */
    private val paintLazy: Lazy<Paint> = lazy { Paint() }

    /**
     * Stroke paint for the plain grid lines, configured by the constructors from the sheet's grid
     * line colour.
     */
    private var gridLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * gridLines has no backing field and reads paintLazy, which is initialised above this block,
     * so the paint already exists here.
     */
    init {
        gridLines.fillPaint(-1, false)
    }

    private lateinit var gridMetaData: GridMetaData
    /**
     * Nullable, but orientationInput, neighbourInput and drawRange dereference it with !!, so
     * merged-cell and border drawing need it set.
     */
    private var sheetGridMeta: SheetGridMeta? = null

    private var bitmapCache: BitmapCache? = null
    /**
     * Stored by the constructors and not read anywhere in this class.
     */
    private var redrawList: ArrayList<*>? = null
    private var zoom = ZGridConstants.defaultZoom
    private var selectedRow: Int? = null
    private var selectedColumn: Int? = null
    private lateinit var redrawPane: PaneRedrawQueue
    /**
     * The first/last tile row and column fields are set only by the batch constructor and bound
     * the loops in drawTiles.
     */
    private var firstTileRow = 0
    private var lastTileRow = 0
    private var firstTileCol = 0
    private var lastTileCol = 0
    private var paneArea: String? = null
    private var tileRow = 0
    private var tileCol = 0
    /**
     * The cell bounds of the current tile. The single-tile constructor sets them directly, and
     * drawTiles recomputes them for each tile.
     */
    private var colStart = 0
    private var colEnd = 0
    private var rowStart = 0
    private var rowEnd = 0
    private var tileInfo: TileInfo? = null

    private val orientationResolver = OrientationResolver()

    /**
     * Adapter fed by drawRange: primary values describe the row and the merge's start row and row
     * span, secondary values describe the column. Extents come from the next visible row or
     * column, and the !! throws if sheetGridMeta is null.
     */
    private val orientationInput = object : OrientationResolver.OrientationInput() {
        var primaryIndexValue: Int = 0
        var secondaryIndexValue: Int = 0
        var primaryOffsetValue: Int = 0
        var secondaryOffsetValue: Int = 0
        var primaryPaddingValue: Int = 0
        var secondaryPaddingValue: Int = 0

        override val primaryIndex: Int get() {
            return primaryIndexValue
        }

        override val secondaryIndex: Int get() {
            return secondaryIndexValue
        }

        override val primaryOffset: Int get() {
            return primaryOffsetValue
        }

        override val secondaryOffset: Int get() {
            return secondaryOffsetValue
        }

        override val primaryPadding: Int get() {
            return primaryPaddingValue
        }

        override val secondaryPadding: Int get() {
            return secondaryPaddingValue
        }

        override fun getPrimaryExtent(position: Int): Int {
            return sheetGridMeta?.getNextVisibleRow(position)!!
        }

        override fun getSecondaryExtent(position: Int): Int {
            return sheetGridMeta?.getNextVisibleColumn(position)!!
        }
    }

    /**
     * Chosen in drawRange for a cell on a merge's edge and passed to BorderRenderer through
     * drawCell.
     */
    enum class BorderType {
        BOTTOM_BORDER, RIGHT_BORDER, BOTTOM_RIGHT_BORDER
    }

    /**
     * textHeight and textColor both read and write drawText's fixed width. When that width is
     * unset (-1) or endX has reached it, the width is reset to -1 and false is returned. Only when
     * endX is still short of a set width does this return true. Example: width 300 and endX 250
     * give true, while endX 320 gives false and clears the width.
     */
    fun isOutOfView(endX: Float): Boolean {
        return if (textHeight == -1f || endX >= textHeight) {
            textColor = -1
            false
        } else {
            true
        }
    }

    private val boundsCalculator = CellBoundsCalculator()

    /**
     * Adapter for boundsCalculator. The row-named callbacks answer with column geometry
     * (getColLeft, getColWidth), the column-named ones with row geometry, and isVertical reports
     * RTL rendering. drawRange fills the values to match this crossing: rowIndex gets the merge's
     * start column and spanCount its column span.
     */
    private val boundsInput = object : CellBoundsCalculator.BoundsInput() {
        var rowIndexValue: Int = 0
        var spanCountValue: Int = 0
        var totalHeightValue: Float = 0.0f
        var itemCountValue: Int = 0
        var offsetValue: Float = 0.0f
        var firstItemIndexValue: Int = 0
        var headerOffsetValue: Float = 0.0f

        override fun getRowStart(index: Int): Float {
            return gridMetaData.getColLeft(index)
        }

        override fun getRowEnd(index: Int): Float {
            return gridMetaData.getColWidth(index)
        }

        override val isVertical: Boolean get() {
            return gridMetaData.renderRtl()
        }

        override val spanCount: Int get() {
            return spanCountValue
        }

        override val rowIndex: Int get() {
            return rowIndexValue
        }

        override fun getColumnStart(index: Int): Float {
            return gridMetaData.getRowTop(index)
        }

        override fun getColumnEnd(index: Int): Float {
            return gridMetaData.getRowHeight(index)
        }

        override val itemCount: Int get() {
            return itemCountValue
        }

        override val offset: Float get() {
            return offsetValue
        }

        override val firstItemIndex: Int get() {
            return firstItemIndexValue
        }

        override val headerOffset: Float get() {
            return headerOffsetValue
        }

        override val totalHeight: Float get() {
            return totalHeightValue
        }
    }

    private val holders = Holders()
    private val marker = object : Holders.AbstractMarker() {
    }

    private val neighbourResolver = CellNeighbourResolver()

    /**
     * Adapter for neighbourResolver in drawCell. The row and column are set just before each
     * resolve, and the counts come from gridMetaData.
     */
    private val neighbourInput = object : CellNeighbourResolver.NeighbourInput() {
        var rowValue: Int = 0
        var columnValue: Int = 0

        override val row: Int get() {
            return rowValue
        }

        override val column: Int get() {
            return columnValue
        }

        override val rowCount: Int get() {
            return gridMetaData.rowCount
        }

        override val columnCount: Int get() {
            return gridMetaData.colCount
        }

        // Treats a cell as valid when CellGridDrawer.isBackgroundCell accepts it, using content
        // from cellContentMap first and from gridMetaData otherwise.
        override fun isValidCell(row: Int, column: Int): Boolean {
            val gridDrawer = paintCellComponent
            val hasBg = cellContentMap?.get("$row:$column")
                ?: gridMetaData.getCellContent(row, column)
            return gridDrawer.isBackgroundCell(row, column, hasBg)
        }

        // Both lock checks read hidden state from sheetGridMeta and throw through !! if it is
        // null. isRowLocked's parameter is a row index despite its name.
        override fun isColumnLocked(column: Int): Boolean {
            return sheetGridMeta?.isColumnHidden(column)!!
        }

        override fun isRowLocked(column: Int): Boolean {
            return sheetGridMeta?.isRowHidden(column)!!
        }
    }

    private val rectCalculator = CellRectCalculator()

    /**
     * Adapter for rectCalculator in drawTiles. getRowAt uses the column-header lookup and
     * getColumnAt the row-header lookup. The counts hold the tile indices set just before
     * computeRect.
     */
    private val rectInput = object : CellRectCalculator.RectInput() {
        var columnCountValue: Int = 0
        var rowCountValue: Int = 0

        override fun getRowAt(y: Float): Int {
            return gridMetaData.getColHeaderPosition(y)
        }

        override fun getColumnAt(x: Float): Int {
            return gridMetaData.getRowHeaderPosition(x)
        }

        override val columnCount: Int get() {
            return columnCountValue
        }

        override val rowCount: Int get() {
            return rowCountValue
        }
    }

    /**
     * Does nothing when the instance was built without a cache.
     */
    private fun putCache(key: String, tileInfo: TileInfo) {
        bitmapCache?.put(key, tileInfo)
    }

    /**
     * Draws only the border decoration of one cell of a merged range, not its content. The stroke
     * data goes into CellGridDrawer's border lists, which drawGridLines draws later.
     */
    private fun drawCell(
        startX: Float,
        startY: Float,
        endX: Float,
        endY: Float,
        row: Int,
        column: Int,
        hasBg: Boolean,
        type: BorderType,
        cellContent: CellContent?
    ) {
        // Indices past the last row or column draw nothing, and a null cellContent draws nothing
        // either.
        if ((row > gridMetaData.rowCount - 1) || (column > gridMetaData.colCount - 1)) {
            return
        }
        if (cellContent != null) {
            neighbourInput.run {
                this.rowValue = row
                this.columnValue = column
            }
            // canMoveDown and canMoveRight tell BorderRenderer whether the cell below and the cell
            // to the right continue the area, which affects how the edge is drawn.
            val neighbours = neighbourResolver.resolveNeighbours(neighbourInput)
            val neighbourBottom = neighbours.canMoveDown
            val neighbourRight = neighbours.canMoveRight

            if (!gridMetaData.renderRtl()) {
                drawBorder.drawCellBorders(
                    cellContent,
                    startX,
                    startY,
                    endX,
                    endY,
                    hasBg,
                    row,
                    column,
                    type,
                    paintCellComponent.borders,
                    paintCellComponent.mergeBorders,
                    paintCellComponent.pivotBorders,
                    neighbourBottom,
                    neighbourRight
                )
            } else {
                // In RTL the horizontal coordinates are swapped, so BorderRenderer receives the
                // cell's right x where the LTR call passes its left x.
                drawBorder.drawCellBorders(
                    cellContent,
                    endX,
                    startY,
                    startX,
                    endY,
                    hasBg,
                    row,
                    column,
                    type,
                    paintCellComponent.borders,
                    paintCellComponent.mergeBorders,
                    paintCellComponent.pivotBorders,
                    neighbourBottom,
                    neighbourRight
                )
            }
        }

    }
    /**
     * Single-tile constructor: the cell bounds, tile indices and target TileInfo are given
     * directly, so renderTile can run without drawTiles.
     */
    constructor(context: Context,startRow: Int,endRow: Int,startCol: Int,endCol: Int,tileRow: Int,tileCol:Int,paneType: String,tileInfo: TileInfo,
                gmt: GridMetaData,sgm: SheetGridMeta?, bitmapCache: BitmapCache?,rlist: ArrayList<*>,
                selectedRow: Int?,selectedCol:Int?, redrawPane: PaneRedrawQueue, zoom: Float
    ){
        this.context = context
        this.rowStart = startRow
        this.rowEnd = endRow
        this.colStart = startCol
        this.colEnd = endCol
        this.tileRow = tileRow
        this.tileCol = tileCol
        this.paneArea = paneType
        this.tileInfo = tileInfo
        this.gridMetaData = gmt
        this.sheetGridMeta = sgm
        this.bitmapCache = bitmapCache
        this.redrawList = rlist
        this.selectedRow = selectedRow
        this.selectedColumn = selectedCol
        this.redrawPane = redrawPane
        this.zoom = zoom

        // A non-empty sheet grid line colour is parsed with GridUtils2. A null or empty one falls
        // back to the header divider colour resource. Both use a 1.5 stroke width.
        val gridLineColor = sgm?.defaultGridLineColor
        if (gridLineColor != null && gridLineColor.length > 0) {
            gridLinePaint.strokePaint(1.5F,
                GridUtils2.parseColor(gridLineColor),
                true)
        } else {
            gridLinePaint.strokePaint(1.5F,
                ContextCompat.getColor(context, GridColorResources.long_header_divider),
                true)
        }

        paintCellComponent = CellGridDrawer(gmt, sgm, context, zoom)

     }
    /**
     * Batch constructor for drawTiles. It sets only tile-index ranges, and tileInfo stays null
     * until drawTiles assigns one. Before that, renderAndCache finds a null TileInfo and caches
     * nothing.
     */
    constructor(context: Context, startRow: Int, endRow: Int, startCol: Int, endCol: Int,
                paneType: String,gmt: GridMetaData,sgm: SheetGridMeta?, bitmapCache: BitmapCache?,rlist: ArrayList<*>,
                selectedRow: Int?,selectedCol:Int?, redrawPane: PaneRedrawQueue, zoom: Float
    ){
        this.context = context
        this.gridMetaData = gmt
        this.firstTileRow = startRow
        this.lastTileRow = endRow
        this.firstTileCol = startCol
        this.lastTileCol = endCol
        this.paneArea = paneType
        this.sheetGridMeta = sgm
        this.bitmapCache = bitmapCache
        this.redrawList = rlist
        this.selectedRow= selectedRow
        this.selectedColumn = selectedCol
        this.redrawPane = redrawPane
        this.zoom = zoom

        val gridLineColor = sgm?.defaultGridLineColor
        if (gridLineColor != null && gridLineColor.length > 0) {
            gridLinePaint.strokePaint(1.5F,
                GridUtils2.parseColor(gridLineColor),
                true)
        } else {
            gridLinePaint.strokePaint(1.5F,
                ContextCompat.getColor(context, GridColorResources.long_header_divider),
                true)
        }

        paintCellComponent = CellGridDrawer(gmt, sgm, context, zoom)
    }
    /**
     * Stores the rendered tile only when the row loops were not interrupted and a TileInfo exists,
     * using the key returned by renderTile.
     */
    fun renderAndCache(){
        val tileResult = renderTile()
        if(!interrupted) {
            val renderedTile = tileResult.second
            if (renderedTile != null) {
                putCache(tileResult.first, renderedTile)
            }
        }
    }
    /**
     * drawText's fixed width is read here under this name, and isOutOfView compares x positions
     * against it.
     */
    private val textHeight: Float
        get() = drawText.fixedWidth
    /**
     * Getter and setter both go through drawText's fixed width. Setting -1 clears it.
     */
    private var textColor: Int
        get() = drawText.fixedWidth.toInt()
        set(color) {
            drawText.setFixedWidth(color)
        }
    /**
     * New icon, text and border renderers are built for each call, so they see the current canvas
     * and the cellContentMap that renderTile has just loaded. Coordinates are zoomed sheet
     * positions minus the tile's pixel offsets.
     */
    fun drawLeftToRight(startRow: Int, endRow: Int, startCol: Int, endCol: Int, offSetTop: Float, offSetX: Float, isPivot: Boolean){
        drawGridComponent = GridIconRenderer(context)
        drawText = CellTextLayout(this,
            canvas,
            gridMetaData,
            sheetGridMeta,
            drawGridComponent,
            zoom
        )
        drawBorder = BorderRenderer(context, gridMetaData, this, cellContentMap)
        // Example: a tile offset of 512 and a zoomed row top of 600 put the first row at y = 88 on
        // the tile bitmap.
        var startY = app.diagnostics.applyZoom(gridMetaData.getRowTop(startRow), zoom) - offSetTop
        for (row in startRow..endRow) {
            // Clears the text layout's fixed height and width at the start of each row, so no
            // limit left over from the previous row affects this one.
            drawText.setFixedHeight(-1)
            drawText.setFixedWidth(-1)
            val endY = app.diagnostics.applyZoom(gridMetaData.getRowHeight(row), zoom) + startY
            // Checked once per row, so cancelling the thread stops the tile after the current row
            // and marks the result as unusable.
            if (Thread.currentThread().isInterrupted) {

                interrupted = true
                break
            }
            // Rows of zero height (hidden) draw nothing but still advance startY.
            if (endY - startY > 0) {
                var col = startCol
                var startX = app.diagnostics.applyZoom(gridMetaData.getColLeft(startCol), zoom) - offSetX
                while (col <= endCol) {
                    val endX = app.diagnostics.applyZoom(gridMetaData.getColWidth(col), zoom) + startX
                    if (endX - startX > 0) {
                        // A cell inside a merged range goes to drawRange, which draws its edge
                        // borders and paints the merge body once. Other cells are drawn one at a
                        // time by CellGridDrawer.
                        var mergeCells = getMergedRange(row, col)
                        if (mergeCells != null) {
                            drawRange(
                                mergeCells,
                                startX,
                                endX,
                                startY,
                                endY,
                                row,
                                col,
                                offSetTop,
                                offSetX,
                                endCol,
                                isPivot
                            )
                        } else {
                            paintCellComponent.drawCell(
                                drawGridComponent,
                                canvas,
                                startX,
                                endX,
                                startY,
                                endY,
                                row,
                                col,
                                false,
                                endCol,
                                offSetTop,
                                offSetX,
                                drawText,
                                drawBorder,
                                keyBuilder,
                                cellContentMap
                            )
                        }
                    }
                    // Jumps straight to the next visible column: setting col to next - 1 and then
                    // incrementing lands on next, and -1 ends the row. Without sheet metadata col
                    // simply advances by one.
                    var inVisibleItem = sheetGridMeta?.getNextVisibleColumn(col)
                    if (inVisibleItem == -1) {
                        break
                    }
                    if (inVisibleItem != null) {
                        col = inVisibleItem - 1
                    }
                    col++
                    startX = endX
                }
            }
            // The row loop stops after endRow, or once the row index passes the sheet's row count.
            if (row <= gridMetaData.rowCount) {
                var inVisibleItem = row
                if (inVisibleItem == endRow) {
                    break
                }
                startY = endY
            } else {
                break
            }
        }
        // Borders gathered while the cells were drawn are stroked last, so they sit on top of cell
        // fills.
        drawGridLines()
        // Drops this tile's cache entry after drawing. renderAndCache then stores the new TileInfo
        // under the key renderTile returns.
        bitmapCache?.remove("$tileRow:$tileCol:$paneArea")
    }
    /**
     * Mirror of drawLeftToRight: columns run from endCol down to startCol while x grows, so the
     * last column of the range is painted at the tile's left.
     */
    fun drawRightToLeft(startRow: Int, endRow: Int, startCol: Int, endCol: Int, offSetTop: Float, offSetX: Float, isPivot: Boolean){
        drawGridComponent = GridIconRenderer(context)
        drawText = CellTextLayout(this,
            canvas,
            gridMetaData,
            sheetGridMeta,
            drawGridComponent,
            zoom
        )
        drawBorder = BorderRenderer(context, gridMetaData, this, cellContentMap)
        var startY = app.diagnostics.applyZoom(gridMetaData.getRowTop(startRow), zoom) - offSetTop
        for (row in startRow..endRow) {
            drawText.setFixedHeight(-1)
            drawText.setFixedWidth(-1)
            var endY = app.diagnostics.applyZoom(gridMetaData.getRowHeight(row), zoom) + startY
            if (Thread.currentThread().isInterrupted) {
                interrupted = true
                break
            }
            if (endY - startY > 0) {
                // The tile's pixel width (maxColumns) is used to reflect x positions.
                val tableWidth = ZGridConstants.maxColumns
                // Gives the tile-local left x of endCol after mirroring: tile width minus endCol's
                // right edge relative to the tile offset. Example with a 512 px tile, offset 0 and
                // endCol at zoomed left 400 and width 100: 0 + 512 - 500 = 12.
                val dif =
                    offSetX + tableWidth.toFloat() - (app.diagnostics.applyZoom(gridMetaData.getColLeft(endCol), zoom)
                        + app.diagnostics.applyZoom(gridMetaData.getColWidth(endCol), zoom))
                var startX = dif
                var col = endCol
                while (col >= startCol) {
                    var endX = app.diagnostics.applyZoom(gridMetaData.getColWidth(col), zoom) + startX
                    if (endX - startX > 0) {
                        var mergeCells = getMergedRange(row, col)
                        if (mergeCells != null) {
                            drawRange(
                                mergeCells,
                                startX,
                                endX,
                                startY,
                                endY,
                                row,
                                col,
                                offSetTop,
                                offSetX,
                                startCol,
                                isPivot
                            )
                        } else {

                            paintCellComponent.drawCell(
                                drawGridComponent,
                                canvas,
                                startX,
                                endX,
                                startY,
                                endY,
                                row,
                                col,
                                false,
                                startCol,
                                offSetTop,
                                offSetX,
                                drawText,
                                drawBorder,
                                keyBuilder,
                                cellContentMap
                            )
                        }
                    }
                    // Steps to the previous visible column: setting col to prev + 1 and then
                    // decrementing lands on prev, and -1 ends the row.
                    var inVisibleItem = sheetGridMeta?.getPrevVisibleColumn(col)
                    if (inVisibleItem == -1) {
                        break
                    }
                    if (inVisibleItem != null) {
                        col = inVisibleItem + 1
                    }
                    col--
                    startX = endX
                }
            }
            if (row <= gridMetaData.rowCount) {
                var inVisibleItem = row
                if (inVisibleItem == endRow) {
                    break
                }
                startY = endY
            } else {
                break
            }
        }
        drawGridLines()
        bitmapCache?.remove("$tileRow:$tileCol:$paneArea")

    }
    /**
     * Walks every tile in the block, building the key "row:col:pane" for each. A tile that is
     * missing from the cache or not yet complete gets its cell bounds and a data-availability
     * check, and is rendered when that state allows it.
     */
    fun drawTiles(){
        for (i in this.firstTileRow..this.lastTileRow) {
            for (j in this.firstTileCol..this.lastTileCol) {
                keyBuilder.clear()
                val key = keyBuilder.append(i).append(":").append(j).append(":")
                    .append(this.paneArea).toString()
                val cached = this.bitmapCache?.get(key)
                if (cached == null || !cached.isComplete) {
                    // Reusing the cached incomplete TileInfo keeps the same object in the cache,
                    // so renderTile fills its bitmap in place.
                    val tile = cached ?: TileInfo()
                    this.tileInfo = tile
                    this.tileRow = i;
                    this.tileCol = j;

                    // The rect's left/right give rows (rectInput's getColumnAt looks rows up) and
                    // its top/bottom columns, so tile row i goes in as columnCount and column j as
                    // rowCount.
                    rectInput.run {
                        this.columnCountValue = i
                        this.rowCountValue = j
                    }
                    // The rect fields are crossed: left and right give the row bounds and top and
                    // bottom the column bounds, as the assignments below show.
                    val rect = rectCalculator.computeRect(rectInput, zoom)
                    this.rowStart = rect.left
                    this.rowEnd = rect.right
                    this.colStart = rect.top
                    this.colEnd = rect.bottom
                    // Without sheet metadata the tile is treated as availability state 1
                    val sheetDataAvailable = sheetGridMeta?.getDataAvailability(
                        this.rowStart,
                        this.colStart,
                        this.rowEnd,
                        this.colEnd
                    ) ?: 1
                    Tracer.log(
                        "GridViewLayout:DrawCall",
                        "cache = " + this.tileRow + ":" + this.tileCol + " = " + sheetDataAvailable + " : " + this.rowStart + " " + this.colStart + " " + this.rowEnd + " " + this.colEnd
                    )
                    // Completeness depends only on the availability state, so a tile drawn with
                    // partial data stays incomplete and is redrawn on a later pass.
                    tile.isComplete = GridUtils2.isSingleSelection(sheetDataAvailable)
                    // Renders only when the cache is present and does not yet hold the key. A null
                    // cache makes isPending null, and nothing is rendered. touch is called before
                    // rendering.
                    if (GridUtils2.isSelectionMode(sheetDataAvailable)) {
                        val isPending =
                            this.bitmapCache?.containsKey(keyBuilder.toString())
                        if (isPending == false) {
                            this.bitmapCache?.touch(keyBuilder.toString())
                            renderAndCache()
                        }

                    }
                }
            }
        }

    }
    /**
     * Called for each visible cell that lies in a merged range. The first part draws that cell's
     * edge border, and the second part paints the merged body once per tile using drawnRanges.
     */
    private fun drawRange(mergedCells: GRange<*>,startX:Float,endX:Float,startY:Float,endY:Float,row:Int,col:Int,offSetTop:Float,offSetLeft: Float,endCol: Int,isPivot: Boolean) {
        val LtrLimit = offSetLeft + ZGridConstants.maxColumns.toFloat()
        val cellData = mergedCells

        val startRow = cellData.startRow
        // End row and end column are the start index plus the span, and the visibility tests below
        // compare against these values.
        val endRow = startRow + cellData.rowSpan
        val rowSpan = cellData.rowSpan
        val startCol = cellData.startCol
        val mergeEndCol = startCol + cellData.colSpan
        val colSpan = cellData.colSpan

        val nextRowRes = sheetGridMeta?.getNextVisibleRow(row)!!
        // When the next visible row and the next visible column both still fall within the merge,
        // the cell is interior and gets no edge border.
        if (nextRowRes <= endRow && sheetGridMeta?.getNextVisibleColumn(col)!! <= mergeEndCol) {
            // DO NOTHING
        } else {
            // BOTTOM_RIGHT is kept unless the resolver returns 0 (bottom edge only) or 1 (right
            // edge only).
            var typeOfBorder: BorderType = BorderType.BOTTOM_RIGHT_BORDER

            orientationInput.run {
                this.secondaryIndexValue = col
                this.primaryIndexValue = row
                this.secondaryPaddingValue = colSpan
                this.primaryPaddingValue = rowSpan
                this.secondaryOffsetValue = startCol
                this.primaryOffsetValue = startRow
            }
            val orientation = orientationResolver.resolveOrientation(orientationInput)
            when (orientation) {
                0 -> {
                    typeOfBorder = BorderType.BOTTOM_BORDER
                }

                1 -> {
                    typeOfBorder = BorderType.RIGHT_BORDER
                }
            }

            // The per-tile map is checked first, and gridMetaData is queried for cells that are
            // not in it.
            val cellContent = cellContentMap?.get("$row:$col")
                ?: gridMetaData.getCellContent(row, col)
            val hasBackground = paintCellComponent.isBackgroundCell(row, col, cellContent)

            drawCell(
                startX, startY, endX, endY, row, col, hasBackground, typeOfBorder, cellContent
            )

        }

        // contains relies on GRange equality, so a range that is equal but a separate object also
        // counts as already drawn.
        if (!drawnRanges.contains(cellData)) {
            drawnRanges.add(cellData)
            boundsInput.run {
                this.spanCountValue = colSpan
                this.rowIndexValue = startCol
                this.itemCountValue = rowSpan
                this.firstItemIndexValue = startRow
                this.headerOffsetValue = offSetLeft
                this.totalHeightValue = LtrLimit
                this.offsetValue = offSetTop
            }
            // Bounds come from the merge's start cell and spans, the tile offsets and LtrLimit,
            // the tile's right pixel edge in sheet space.
            val bounds = boundsCalculator.computeBounds(boundsInput, zoom)
            // The merge body is drawn from its start cell with true in the ninth argument, where
            // single cells pass false. The bounds fields go into the x and y slots in the order
            // shown.
            paintCellComponent.drawCell(
                drawGridComponent,
                canvas,
                bounds.bottom,
                bounds.right,
                bounds.left,
                bounds.top,
                startRow,
                startCol,
                true,
                endCol,
                offSetTop,
                offSetLeft,
                drawText,
                drawBorder,
                keyBuilder,
                cellContentMap
            )
        }
    }
    /**
     * Flushes the border data gathered during the walk. Plain grid lines are drawn in a single
     * drawLines call, merge borders as solid lines and pivot borders as dashed paths. The lists
     * are then cleared.
     */
    private fun drawGridLines() {

        // The list is read as flat x0, y0, x1, y1 groups. The line is skipped when grid lines are
        // hidden or no segment was collected.
        if (gridMetaData.isGridLineVisible && paintCellComponent.borders.size > 0) {
            canvas.drawLines(paintCellComponent.borders.toFloatArray(), gridLinePaint)
        }
        // Each entry is cast to CellInfo, and entries without a paint are skipped.
        for (item in paintCellComponent.mergeBorders) {
            val cell = item as CellInfo
            val mergePath = cell.getPaint()
            val mergeEndX = cell.getEndX()
            val mergeStartY = cell.startY
            val mergeEndY = cell.getEndY()
            val mergeStartX = cell.startX
            if (mergePath != null) {
                drawGridComponent.drawBorderLine(
                    canvas,
                    mergeEndY,
                    mergeStartY,
                    mergeStartX,
                    mergeEndX,
                    mergePath
                )
            }
        }
        // Each pivot border gets a fresh Path and is drawn dashed.
        for (item in paintCellComponent.pivotBorders) {
            val cell = item as CellInfo
            val mergePath = cell.getPaint()
            val mergeEndX = cell.getEndX()
            val mergeStartY = cell.startY
            val mergeEndY = cell.getEndY()
            val mergeStartX = cell.startX
            if (mergePath != null) {
                drawGridComponent.drawDashedPath(
                    canvas,
                    Path(),
                    mergeEndY,
                    mergeStartY,
                    mergeStartX,
                    mergeEndX,
                    mergePath
                )
            }
        }
        paintCellComponent.clearAll()
    }

    /**
     * Inclusive test against the current tile's column bounds, used by collaborators that receive
     * this instance.
     */
    fun isColumnVisible(column: Int): Boolean {
        return column >= colStart && column <= colEnd
    }
    /**
     * Returns the key and tile after rendering, or null if the thread was interrupted during any
     * render by this instance. Unlike renderAndCache, it does not cache the tile.
     */
    fun renderTileIfVisible(): Pair<String, TileInfo?>? {
        val tileResult = renderTile()
        if (!interrupted) {
            return tileResult
        }
        return null
    }
    /**
     * Renders the current tile (rowStart..rowEnd, colStart..colEnd) into a bitmap and attaches it
     * to tileInfo. It returns the tile key even when interrupted, so callers check the interrupted
     * flag.
     */
    private fun renderTile(): Pair<String, TileInfo?> {
        // Tiles are square with maxColumns pixels per side, so tile row 3 begins 3 × maxColumns
        // pixels down the sheet.
        val baseOffSetTop = tileRow * ZGridConstants.maxColumns.toFloat()
        val offSetLeft = tileCol * ZGridConstants.maxColumns.toFloat()

        // Fresh lists keep borders and drawn merges from the previous tile out of this one.
        drawnRanges = ArrayList()
        paintCellComponent.borders = ArrayList()
        paintCellComponent.mergeBorders = ArrayList()
        paintCellComponent.pivotBorders = ArrayList()
        keyBuilder.clear()
        keyBuilder.append(tileRow).append(":").append(tileCol).append(":").append(paneArea)
        // Reuses the cache's current bitmap when it offers one. Otherwise a new ARGB_8888 square
        // of tile size is created.
        var bitmap = bitmapCache?.currentBitmap()
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(
                ZGridConstants.maxColumns, ZGridConstants.maxColumns,
                Bitmap.Config.ARGB_8888
            )
        }
        if (bitmap != null) {
            // Wipes the bitmap and floods it with the gridLines fill before any cell is drawn.
            bitmap.clearBitmap()
            this.canvas = Canvas(bitmap)
            this.canvas.drawRect(
                0F,
                0F,
                bitmap.width.toFloat(),
                bitmap.height.toFloat(),
                gridLines
            )
            // Loads the tile plus a one-cell margin, so adjacent cells just outside the tile are
            // found in the map when borders are drawn.
            cellContentMap = getCellContentInRange(rowStart, rowEnd, colStart, colEnd)
            if (gridMetaData.renderRtl()) {
                drawRightToLeft(
                    rowStart,
                    rowEnd,
                    colStart,
                    colEnd,
                    baseOffSetTop,
                    offSetLeft,
                    false
                )
            } else {
                drawLeftToRight(
                    rowStart,
                    rowEnd,
                    colStart,
                    colEnd,
                    baseOffSetTop,
                    offSetLeft,
                    false
                )
            }
            // Attaching the bitmap is the only output besides the cache; it stays on tileInfo even
            // after an interrupted render.
            tileInfo?.bitmap = bitmap

        }
            // The key is whatever keyBuilder holds after drawing, and it began as
            // "tileRow:tileCol:pane".
            return Pair(keyBuilder.toString(), tileInfo)

    }
    /**
     * Returns null when the sheet reports no merge here, or when sheetGridMeta is null. Otherwise
     * the merge bounds from getMergeCell are converted to a GRange.
     */
    fun getMergedRange(row: Int, column: Int): GRange<*>? {
        val mergedRange: GRange<*>?
        val mergeRange = sheetGridMeta?.getMergeCell(row, column) ?: IntArray(0)
        return if (mergeRange.isNotEmpty()) {
            mergedRange = GridUtils2.toGRange(mergeRange)
            mergedRange
        } else {
            null
        }
    }

    /**
     * Returns all cell content for the tile's rectangle grown by one cell on every side, as a map
     * keyed "row:column".
     */
    private fun getCellContentInRange(
        startRow: Int,
        endRow: Int,
        startCol: Int,
        endCol: Int
    ): HashMap<String, CellContent>? {
        var startRow = startRow
        var startCol = startCol
        var endRow = endRow
        var endCol = endCol
        // The start indices are not lowered below 0: rows 10..20 become 9..21, but rows 0..20 stay
        // at 0 for the start.
        startRow = if (startRow - 1 >= 0) startRow - 1 else startRow
        startCol = if (startCol - 1 >= 0) startCol - 1 else startCol
        // The end is raised only while the result stays at or below rowCount or colCount, so with
        // rowCount 20 an end of 20 remains 20.
        endRow = if (endRow + 1 <= gridMetaData.rowCount) endRow + 1 else endRow
        endCol = if (endCol + 1 <= gridMetaData.colCount) endCol + 1 else endCol
        // The metadata result is cast unchecked to a HashMap of CellContent.
        @Suppress("UNCHECKED_CAST")
        return gridMetaData.getCellContent(
            startRow,
            startCol,
            endRow,
            endCol
        ) as HashMap<String, CellContent>
    }

    /**
     * Fill paint backed by paintLazy and created on first use in init.
     */
    private val gridLines: Paint
        get() = paintLazy.value

    /**
     * Each element must be a Float, otherwise the cast throws.
     */
    private fun ArrayList<*>.toFloatArray(): FloatArray {
        return FloatArray(size) { this[it] as Float }
    }

    /**
     * True only when a row and a column are both selected and both match.
     */
    fun isSelected(row: Int, column: Int): Boolean {
        return selectedColumn != null && selectedRow != null && selectedRow == row && selectedColumn == column
    }
    /**
     * Does nothing without a cache; otherwise it queues the pane's tiles for redraw with the flag
     * set to true.
     */
    fun refreshRedrawPane(tileKey: Int, selectedRow: Int) {
        bitmapCache?.let { redrawPane.queueTiles(tileKey, selectedRow,true, it) }
    }
}
