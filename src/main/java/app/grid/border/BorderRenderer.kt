/*
 * Turns one cell's bottom and right borders into line segments for a caller to paint.
 * drawCellBorders takes each border from the cell or from the facing side of its neighbour and
 * converts its dimension to a stroke width. It then has a resolver place the line, or uses the
 * double-border routines, and appends the result to the caller's lists. Solid and double lines go
 * to one list, dashed and dotted ones to another, and edges with no border become grid-line
 * coordinates. The resolver inputs are reused objects that each call overwrites, so one instance
 * serves one cell computation at a time.
 */
package app.grid.border

import android.content.Context
import android.graphics.Paint
import app.grid.layout.BorderPositionResolver
import app.grid.layout.BorderResolver
import app.grid.layout.InsetCalculator
import app.grid.layout.LengthConverter
import app.grid2.CellInfo
import com.zoho.grid.android.zgridview.GridMetaData
import com.zoho.grid.android.zgridview.data.CellContent
import com.zoho.grid.android.zgridview.grid.ComputeGridData
import com.zoho.grid.android.zgridview.grid.ComputeGridData.BorderType
import com.zoho.grid.android.zgridview.property.BorderStyle
import com.zoho.grid.android.zgridview.utils.GridUtils2

/**
 * Border renderer.
 *
 * Collects the line segments of cell borders (standard and double) and grid lines,
 * delegating geometry and coordinate calculations to resolver classes.
 */
class BorderRenderer(
    private val context: Context,
    private val gridMetaData: GridMetaData,
    private val computeGridData: ComputeGridData,
    private val cellMap: HashMap<String, CellContent>?
) {

    // Output lists that are filled while a cell is drawn
    private lateinit var borderLineArray: ArrayList<CellInfo>
    /**
     * Receives the dashed and dotted segments. Like the other two lists, it points at whatever the
     * latest in-range drawCellBorders call passed in, and as a lateinit it cannot be read before
     * that first call.
     */
    private lateinit var dashedBorderLineArray: ArrayList<CellInfo>
    /**
     * Flat list of grid-line coordinates, four floats per segment: start x, start y, end x, end y.
     */
    private lateinit var gridLineArray: ArrayList<Float>

    /**
     * Read once at construction, so later changes to the metadata's grid-line or RTL setting are
     * not seen by this instance.
     */
    private val gridLinesVisible = gridMetaData.isGridLineVisible
    private val rtl = gridMetaData.renderRtl()

    // Solvers for specific geometry tasks
    private val borderSolver = BorderPositionResolver()
    /**
     * Reused input for the single-border position resolver; drawCellBorders overwrites its fields
     * before each computePosition call. Its overrides map fields to the resolver's names as they
     * stand: top reads LeftX (the cell's sx), left reads RightX (the cell's ex), index reads row,
     * columnCount reads col and border reads bottomBorder.
     */
    private val borderSolverInput = object : BorderPositionResolver.BorderPositionInput() {
        var LeftX = 0f
        var RightX = 0f
        var rtl = false
        var row = 0
        var col = 0
        var bottomBorder: BorderStyle? = null
        override var leftBorder: BorderStyle? = null
        override var rightBorder: BorderStyle? = null
        override var borderSize: Float = 0f
        override var dividerWidth: Float = 0f

        override val top: Float get() = LeftX
        override val left: Float get() = RightX
        override val isReversed: Boolean get() = rtl
        override val index: Int get() = row
        override val columnCount: Int get() = col
        override val border: BorderStyle? get() = bottomBorder

        // The resolver's next-border lookup reads the left border of the given cell, and its
        // previous-border lookup reads the right border. Both use the filter rules of
        // getLeftBorder and getRightBorder.
        override fun findNextBorder(r: Int, c: Int, filter: String?): BorderStyle? {
            return getLeftBorder(r, c, filter)
        }

        override fun findPreviousBorder(r: Int, c: Int, filter: String?): BorderStyle? {
            return getRightBorder(r, c, filter)
        }

        // Lets the resolver convert a dimension string with the same density floor that
        // resolveBorderWidth applies; doing so also overwrites widthInput.
        override fun getBorderWidth(dim: String?): Float {
            return resolveBorderWidth(dim)
        }
    }

    private val widthCalculator = LengthConverter()
    /**
     * Reused input for LengthConverter; only resolveBorderWidth fills it, right before each
     * toPoints call.
     */
    private val widthInput = object : LengthConverter.LengthInput() {
        var dim: String? = null
        var screenDensity = 0f
        var densityDpi = 0

        override val density: Float get() = screenDensity
        override val dpi: Int get() = densityDpi
        override val value: String? get() = dim
    }

    private val verticalResolver = BorderResolver()
    /**
     * Reused input for the double bottom border. drawDoubleVerticalBorder sets every one of its
     * fields on each call, nulls included, so no value from a previous cell carries over.
     */
    private val verticalInput = VerticalBorderInput()

    private val horizontalResolver = InsetCalculator()
    /**
     * Reused input for the double right border; drawDoubleHorizontalBorder sets all its fields on
     * each call before calculate.
     */
    private val horizontalInput = HorizontalBorderInput()

    /**
     * Adds a single line with a specific style and color.
     * Dashed and dotted styles get a [GridUtils2] path effect and go to the dashed line list.
     */
    private fun drawLine(sx: Float, sy: Float, ex: Float, ey: Float, color: Int, size: Float, style: String?) {
        // A new Paint is made for every segment, because each stored CellInfo keeps its own paint
        // with this line's width, colour and effect.
        val p = Paint(Paint.ANTI_ALIAS_FLAG)
        p.style = Paint.Style.STROKE
        // A style counts as dashed when it contains "dash" or "dotted"; any other style, null
        // included, is drawn solid into the border list. A style containing both words gets the
        // short dash effect, since "dotted" is tested first.
        if (style != null && (style.contains("dash") || style.contains("dotted"))) {
            p.strokeWidth = size
            p.color = color
            if (style.contains("dotted")) p.pathEffect = GridUtils2.shortDashEffect
            else if (style.contains("dash")) p.pathEffect = GridUtils2.longDashEffect
            else p.pathEffect = null
            addDashedBorderLine(sx, sy, ex, ey, p)
        } else {
            p.strokeWidth = size
            p.color = color
            p.pathEffect = null
            addBorderLine(sx, sy, ex, ey, p)
        }
    }

    private fun addBorderLine(sx: Float, sy: Float, ex: Float, ey: Float, p: Paint) {
        // CellInfo takes both x values first and then both y values, unlike this method's
        // start-point, end-point order.
        val ci = CellInfo(sx, ex, sy, ey)
        ci.setPaint(p)
        borderLineArray.add(ci)
    }

    private fun addDashedBorderLine(sx: Float, sy: Float, ex: Float, ey: Float, p: Paint) {
        val ci = CellInfo(sx, ex, sy, ey)
        ci.setPaint(p)
        dashedBorderLineArray.add(ci)
    }

    private fun addGridLine(sx: Float, sy: Float, ex: Float, ey: Float) {
        // Appends and never clears, so the caller decides when the list is emptied.
        gridLineArray.add(sx)
        gridLineArray.add(sy)
        gridLineArray.add(ex)
        gridLineArray.add(ey)
    }

    /**
     * Adds the two lines of a double bottom border, each a third of the total width,
     * and the tick marks where it joins neighbouring double borders.
     */
    private fun drawDoubleVerticalBorder(
        cell1: CellContent, 
        ceBtm: BorderStyle, 
        sx: Float, 
        sy: Float, 
        ex: Float, 
        ey: Float,
        isInMerge: Boolean, 
        row: Int, 
        col: Int, 
        paintColor: Int, 
        width: Float
    ) {
        // Each of the two strokes is a third of the border width, e.g. width 6 gives strokes of 2.
        // The strokes sit 4 above and 4 below the bottom edge ey, 8 apart whatever the width, and
        // tickSize 8 spans exactly that gap.
        val d = width / 3
        val tickSize = 8f
        val dy1 = ey - 4
        val dy2 = ey + 4
        // ceLt meets the start of this edge from above. It is the cell's own left border if that
        // has the bottom's style; otherwise it is the right border of the cell before, if its
        // style contains the bottom's style.
        var ceLt: BorderStyle? = cell1.borderLeft
        if (ceLt == null || !isSameStyle(ceLt, ceBtm)) {
            ceLt = getRightBorder(row, col - 1, ceBtm.style)
        }
        val tmp = computeGridData.getMergedRange(row, col)
        // A joint that lies inside the cell's merged range is dropped. E.g. with a merge over
        // columns 3 to 5 and col 4, col - 1 = 3 >= 3, so nothing joins at the start.
        if (ceLt != null && tmp != null && col - 1 >= tmp.startCol!!) {
            ceLt = null
        }
        // ceBl leaves the start joint downwards: the left side of the cell below, or the right
        // side of the cell before that one. It is dropped when the merge of the row below also
        // covers col - 1.
        var ceBl: BorderStyle? = getLeftBorder(row + 1, col, ceBtm.style)
        if (ceBl == null) {
            ceBl = getRightBorder(row + 1, col - 1, ceBtm.style)
        }
        val tmpBl = computeGridData.getMergedRange(row + 1, col)
        if (ceBl != null && tmpBl != null && col - 1 >= tmpBl.startCol!!) {
            ceBl = null
        }
        // ceLb continues the bottom edge to the left: the bottom of the cell before, or the top of
        // the cell below that.
        var ceLb: BorderStyle? = getBottomBorder(row, col - 1, ceBtm.style)
        if (ceLb == null) {
            ceLb = getTopBorder(row + 1, col - 1, ceBtm.style)
        }
        val tmpLb = computeGridData.getMergedRange(row, col - 1)
        if (ceLb != null && tmpLb != null && col - 1 >= tmpLb.startCol!!) {
            ceLb = null
        }
        // The end joint mirrors the start. ceRt comes from above, ceRb continues to the right and
        // ceBr leaves downwards, and each is dropped by an endCol check against col + 1 on its
        // matching merge.
        var ceRt: BorderStyle? = cell1.borderRight
        if (ceRt == null || ceRt.style != ceBtm.style) {
            ceRt = getLeftBorder(row, col + 1, ceBtm.style)
        }
        if (ceRt != null && tmp != null && col + 1 <= tmp.endCol!!) {
            ceRt = null
        }
        var ceRb: BorderStyle? = getBottomBorder(row, col + 1, ceBtm.style)
        if (ceRb == null) {
            ceRb = getTopBorder(row + 1, col + 1, ceBtm.style)
        }
        val tmpRb = computeGridData.getMergedRange(row, col + 1)
        if (ceRb != null && tmpRb != null && col + 1 <= tmpRb.endCol!!) {
            ceRb = null
        }
        var ceBr: BorderStyle? = getRightBorder(row + 1, col, ceBtm.style)
        if (ceBr == null) {
            ceBr = getLeftBorder(row + 1, col + 1, ceBtm.style)
        }
        if (ceBr != null && tmpBl != null && col + 1 <= tmpBl.endCol!!) {
            ceBr = null
        }
        verticalInput.x = sx
        verticalInput.endX = ex
        verticalInput.lineWidth = d
        verticalInput.rtl = rtl
        verticalInput.bottomY = ey
        verticalInput.leftBorder = ceLt
        verticalInput.rightNeighborBorder = ceBl
        verticalInput.bottomLeftCorner = ceLb
        verticalInput.rightBorder = ceRt
        verticalInput.bottomRightCorner = ceRb
        verticalInput.lowerRightBorder = ceBr
        // The resolver returns the ends of both strokes and a joint code for each end. left and
        // right bound the upper stroke at dy1, top and bottom bound the lower stroke at dy2, and
        // the codes choose the tick to add.
        val points = verticalResolver.resolve(verticalInput)
        var x1 = points.left
        var x2 = points.top
        var x3 = points.right
        var x4 = points.bottom
        val sType = points.leftStyle
        val eType = points.rightStyle
        val color = paintColor
        val size = d
        val style = ceBtm.style

        // Tick marks at the start joint
        when (sType) {
            // Code 0 adds a separate tick one tick-length outside the start, from dy1 to dy1 + 8 =
            // dy2, spanning the whole gap between the strokes. Codes outside 0 to 2 add no tick
            // and leave the ends as returned.
            0 -> {
                val tickX = if (rtl) x1 + tickSize else x1 - tickSize
                drawLine(tickX, dy1, tickX, dy1 + tickSize, color, size, style)
            }
            // Code 1 closes the gap at the lower stroke's start and lengthens that stroke by half
            // a stroke width, so its end reaches the tick's outer side. E.g. with size 2 in
            // left-to-right layout, x2 moves back by 1.
            1 -> {
                drawLine(x2, dy2 - tickSize, x2, dy2, color, size, style)
                if (rtl) x2 += size / 2
                else x2 -= size / 2
            }
            // Code 2 does the same for the upper stroke's start x1.
            2 -> {
                drawLine(x1, dy1, x1, dy1 + tickSize, color, size, style)
                if (rtl) x1 += size / 2
                else x1 -= size / 2
            }
        }

        // Tick marks at the end joint
        when (eType) {
            // End codes mirror the start codes. 3 adds a tick one tick-length beyond the end, 4
            // closes the gap at x3 and lengthens the upper stroke, and 5 does so at x4 for the
            // lower stroke.
            3 -> {
                val tickX = if (rtl) x3 - tickSize else x3 + tickSize
                // This tick starts at dy1, so it is 8 long like the other ticks.
                drawLine(tickX, dy1, tickX, dy1 + tickSize, color, size, style)
            }
            4 -> {
                drawLine(x3, dy1, x3, dy1 + tickSize, color, size, style)
                if (rtl) x3 -= size / 2
                else x3 += size / 2
            }
            5 -> {
                drawLine(x4, dy2 - tickSize, x4, dy2, color, size, style)
                if (rtl) x4 -= size / 2
                else x4 += size / 2
            }
        }
        
        // The two parallel lines
        drawLine(x1, dy1, x3, dy1, paintColor, size, style)
        // The lower stroke at dy2 runs from x2 to x4, including any half-width extension made
        // above.
        drawLine(x2, dy2, x4, dy2, paintColor, size, style)
    }

    /**
     * Adds the two lines of a double right border, each a third of the total width.
     */
    private fun drawDoubleHorizontalBorder(
        cell1: CellContent, 
        ceTop: BorderStyle, 
        sx: Float, 
        sy: Float, 
        ex: Float, 
        ey: Float,
        isInMerge: Boolean, 
        row: Int, 
        col: Int, 
        paintColor: Int, 
        width: Float
    ) {
        // Strokes are a third of the border width and sit 4 to the left and 4 to the right of the
        // right edge ex. Their vertical extent comes from InsetCalculator, which is given the
        // borders that meet the edge's two ends.
        val d = width / 3
        horizontalInput.topY = sy
        horizontalInput.bottomY = ey
        horizontalInput.lineWidth = d
        // ceLt continues down from the edge's bottom end: the cell's own bottom if it has the same
        // style, else the top of the cell below. It is dropped when the cell's merge reaches row +
        // 1.
        var ceLt: BorderStyle? = cell1.borderBottom
        if (ceLt == null || ceLt.style != ceTop.style) {
            ceLt = getTopBorder(row + 1, col, ceTop.style)
        }
        val tmp = computeGridData.getMergedRange(row, col)
        if (ceLt != null && tmp != null && row + 1 <= tmp.endRow!!) {
            ceLt = null
        }
        // ceBl runs right from the bottom end. It is dropped when the merge covering (row, col +
        // 1) starts at or above row and does not end at row.
        var ceBl: BorderStyle? = getBottomBorder(row, col + 1, ceTop.style)
        if (ceBl == null) {
            ceBl = getTopBorder(row + 1, col + 1, ceTop.style)
        }
        val tmpBl = computeGridData.getMergedRange(row, col + 1)
        if (ceBl != null && tmpBl != null) {
            if (row >= tmpBl.startRow!! && row != tmpBl.endRow) {
                ceBl = null
            }
        }
        // ceLb meets the top end, from the cell's own top or the bottom of the row above. It is
        // dropped when the merge starts at or before row - 1.
        var ceLb: BorderStyle? = cell1.borderTop
        if (ceLb == null || ceLb.style != ceTop.style) {
            ceLb = getBottomBorder(row - 1, col, ceTop.style)
        }
        val tmpLb = computeGridData.getMergedRange(row, col)
        if (ceLb != null && tmpLb != null && row - 1 >= tmpLb.startRow!!) {
            ceLb = null
        }
        // ceRb runs right from the top end. It is dropped unless row is at or above the start row
        // of the merge covering (row, col + 1).
        var ceRb: BorderStyle? = getTopBorder(row, col + 1, ceTop.style)
        if (ceRb == null) {
            ceRb = getBottomBorder(row - 1, col + 1, ceTop.style)
        }
        val tmpRb = computeGridData.getMergedRange(row, col + 1)
        if (ceRb != null && tmpRb != null) {
            if (!(row <= tmpRb.startRow!!)) {
                ceRb = null
            }
        }
        horizontalInput.bottomBorder = ceLt
        horizontalInput.topBorder = ceLb
        horizontalInput.rightBottomCorner = ceBl
        horizontalInput.topNeighborBorder = ceRb
        val points = horizontalResolver.calculate(horizontalInput)
        val y1 = points.start
        val y2 = points.end
        val offset = 4f
        // Both strokes share y1 and y2, so a double right border is two lines of equal length, 8
        // apart.
        drawLine(ex - offset, y1, ex - offset, y2, paintColor, d, ceTop.style)
        drawLine(ex + offset, y1, ex + offset, y2, paintColor, d, ceTop.style)
    }

    /**
     * Tells whether double borders meet at the start and at the end of the cell's bottom edge.
     */
    private fun getVerticalDoubleFlag(row: Int, col: Int, cell1: CellContent): Pair<Boolean, Boolean> {
        // Lookups use "none" so that any style comes back; the flags below test for "double"
        // themselves.
        var cellRight: BorderStyle? = cell1.borderRight ?: getLeftBorder(row, col + 1, "none")
        var cellBl: BorderStyle? = getRightBorder(row + 1, col, "none") ?: getLeftBorder(row + 1, col + 1, "none")
        val cellRb: BorderStyle? = getBottomBorder(row, col + 1, "none") ?: getTopBorder(row + 1, col + 1, "none")
        var cellLeft: BorderStyle? = cell1.borderLeft ?: getRightBorder(row, col - 1, "none")
        val cellLb: BorderStyle? = getLeftBorder(row + 1, col, "none") ?: getRightBorder(row + 1, col - 1, "none")
        val cellLt: BorderStyle? = getBottomBorder(row, col - 1, "none") ?: getTopBorder(row + 1, col - 1, "none")

        val cellRightDouble = cellRight?.style?.contains("double") == true
        val cellBlDouble = cellBl?.style?.contains("double") == true
        val cellRbDouble = cellRb?.style?.contains("double") == true
        val cellLeftDouble = cellLeft?.style?.contains("double") == true
        val cellLbDouble = cellLb?.style?.contains("double") == true
        val cellLtDouble = cellLt?.style?.contains("double") == true

        // A joint counts as double when at least two of the three other borders meeting there are
        // double. E.g. a double left border plus a double bottom on the cell before sets sFlag
        // even when the row below has no border.
        val sFlag = (cellLeftDouble && cellLtDouble) || (cellLbDouble && cellLtDouble) || (cellLeftDouble && cellLbDouble)
        val eFlag = (cellRightDouble && cellRbDouble) || (cellBlDouble && cellRbDouble) || (cellRightDouble && cellBlDouble)
        return Pair(sFlag, eFlag)
    }

    /**
     * Tells whether double borders meet at the top and at the bottom of the cell's right edge.
     */
    private fun getHorizontaDoubleFlag(row: Int, col: Int, cell1: CellContent): Pair<Boolean, Boolean> {
        // Same rule for the right edge. sFlag covers its top end: the cell's top, the next cell's
        // top and the right border of the row above. eFlag covers its bottom end.
        var cellBottom: BorderStyle? = cell1.borderBottom ?: getTopBorder(row + 1, col, "none")
        val cellRb: BorderStyle? = getBottomBorder(row, col + 1, "none") ?: getTopBorder(row + 1, col + 1, "none")
        var cellBl: BorderStyle? = getRightBorder(row + 1, col, "none") ?: getLeftBorder(row + 1, col + 1, "none")
        var cellTop: BorderStyle? = cell1.borderTop ?: getBottomBorder(row - 1, col, "none")
        val cellRt: BorderStyle? = getTopBorder(row, col + 1, "none") ?: getBottomBorder(row - 1, col + 1, "none")
        var cellLt: BorderStyle? = getRightBorder(row - 1, col, "none") ?: getLeftBorder(row - 1, col + 1, "none")

        val cellBottomDouble = cellBottom?.style?.contains("double") == true
        val cellRbDouble = cellRb?.style?.contains("double") == true
        val cellBlDouble = cellBl?.style?.contains("double") == true
        val cellTopDouble = cellTop?.style?.contains("double") == true
        val cellRtDouble = cellRt?.style?.contains("double") == true
        val cellLtDouble = cellLt?.style?.contains("double") == true
        
        val sFlag = (cellTopDouble && cellRtDouble) || (cellRtDouble && cellLtDouble) || (cellTopDouble && cellLtDouble)
        val eFlag = (cellBottomDouble && cellRbDouble) || (cellRbDouble && cellBlDouble) || (cellBottomDouble && cellBlDouble)
        return Pair(sFlag, eFlag)
    }

    /**
     * Returns the cell's bottom border only when row and col are not past the last row and column,
     * the cell exists, and the filter matches. A filter containing "none" accepts any border and a
     * null filter accepts none; otherwise the style must contain the filter text. Content in
     * cellMap under the key "row:col" is used before gridMetaData's.
     */
    private fun getBottomBorder(row: Int, col: Int, filter: String?): BorderStyle? {
        if (row <= gridMetaData.rowCount - 1 && col <= gridMetaData.colCount - 1) {
            var cell: CellContent? = cellMap?.get(row.toString() + ":" + col)
            if (cell == null) cell = gridMetaData.getCellContent(row, col)
            if (cell != null) {
                val border = cell.borderBottom
                if (border != null) {
                    var match = false
                    if (filter != null && filter.contains("none")) return border
                    if (filter != null) match = border.style?.contains(filter) == true
                    if (match) return border
                }
            }
        }
        return null
    }

    /**
     * Same bounds, lookup and filter as getBottomBorder, reading the left side.
     */
    private fun getLeftBorder(row: Int, col: Int, filter: String?): BorderStyle? {
        if (row <= gridMetaData.rowCount - 1 && col <= gridMetaData.colCount - 1) {
            var cell: CellContent? = cellMap?.get(row.toString() + ":" + col)
            if (cell == null) cell = gridMetaData.getCellContent(row, col)
            if (cell != null) {
                val border = cell.borderLeft
                if (border != null) {
                    var match = false
                    if (filter != null && filter.contains("none")) return border
                    if (filter != null) match = border.style?.contains(filter) == true
                    if (match) return border
                }
            }
        }
        return null
    }

    /**
     * Same bounds, lookup and filter as getBottomBorder, reading the right side.
     */
    private fun getRightBorder(row: Int, col: Int, filter: String?): BorderStyle? {
        if (row <= gridMetaData.rowCount - 1 && col <= gridMetaData.colCount - 1) {
            var cell: CellContent? = cellMap?.get(row.toString() + ":" + col)
            if (cell == null) cell = gridMetaData.getCellContent(row, col)
            if (cell != null) {
                val border = cell.borderRight
                if (border != null) {
                    var match = false
                    if (filter != null && filter.contains("none")) return border
                    if (filter != null) match = border.style?.contains(filter) == true
                    if (match) return border
                }
            }
        }
        return null
    }

    /**
     * Same bounds, lookup and filter as getBottomBorder, reading the top side.
     */
    private fun getTopBorder(row: Int, col: Int, filter: String?): BorderStyle? {
        if (row <= gridMetaData.rowCount - 1 && col <= gridMetaData.colCount - 1) {
            var cell: CellContent? = cellMap?.get(row.toString() + ":" + col)
            if (cell == null) cell = gridMetaData.getCellContent(row, col)
            if (cell != null) {
                val border = cell.borderTop
                if (border != null) {
                    var match = false
                    if (filter != null && filter.contains("none")) return border
                    if (filter != null) match = border.style?.contains(filter) == true
                    if (match) return border
                }
            }
        }
        return null
    }

    /**
     * Converts a border dimension string to a stroke width, using a density of at least 2.
     */
    private fun resolveBorderWidth(dimension: String?): Float {
        // The density is raised to at least 2 before conversion, e.g. 1.5 becomes 2 while 3 is
        // kept; densityDpi is passed on unchanged.
        var density = context.applicationContext.resources.displayMetrics.density
        val densityDpi = context.applicationContext.resources.displayMetrics.densityDpi
        if (context.applicationContext != null && density < 2.0f) {
            density = 2.0f
        }
        widthInput.screenDensity = density
        widthInput.densityDpi = densityDpi
        widthInput.dim = dimension
        return widthCalculator.toPoints(widthInput)
    }

    /**
     * Compares only the style strings; colour and dimension may differ.
     */
    private fun isSameStyle(border1: BorderStyle, border2: BorderStyle): Boolean {
        return border1.style == border2.style
    }

    /**
     * Main entry point for the borders of a cell.
     * Adds the bottom and/or right border of the cell, or a grid line where it has none.
     */
    fun drawCellBorders(
        cellContent: CellContent, 
        sx: Float, 
        sy: Float, 
        ex: Float, 
        ey: Float,
        isInMerge: Boolean, 
        row: Int, 
        col: Int, 
        type: BorderType, 
        gridLineArr: ArrayList<Float>,
        borderLineArr: ArrayList<CellInfo>, 
        dashedBorderLineArr: ArrayList<CellInfo>,
        hideBottomBorder: Boolean, 
        hideRightBorder: Boolean
    ) {
        // A cell past the last row or column adds nothing, and the output lists are not swapped
        // in.
        if (row <= gridMetaData.rowCount - 1 && col <= gridMetaData.colCount - 1) {
            borderLineArray = borderLineArr
            dashedBorderLineArray = dashedBorderLineArr
            gridLineArray = gridLineArr
            // The right edge is shared with the next cell, so that cell's left border is used when
            // this cell has none. Its width is also the divider width given to the single-border
            // resolver.
            val ceRight = cellContent.borderRight ?: getLeftBorder(row, col + 1, "none")
            val dividerWidth = if (ceRight != null) resolveBorderWidth(ceRight.getDimension()) else 0f
            val prevX = sx
            
            // Bottom / bottom-right borders
            if (type == BorderType.BOTTOM_RIGHT_BORDER || type == BorderType.BOTTOM_BORDER) {
                var ceBtm: BorderStyle? = cellContent.borderBottom
                // Likewise, the bottom edge falls back to the top border of the cell below,
                // whatever its style.
                if (ceBtm == null) ceBtm = getTopBorder(row + 1, col, "none")
                if (ceBtm != null) {
                    val color = GridUtils2.parseColor(ceBtm.color)
                    val size = resolveBorderWidth(ceBtm.getDimension())
                    if (ceBtm.style?.contains("double") == true) {
                        // Double borders skip the position resolver and the double-joint trimming
                        // below.
                        drawDoubleVerticalBorder(cellContent, ceBtm, prevX, sy, ex, ey, isInMerge, row, col, color, size)
                    } else {
                        val ceLt = cellContent.borderLeft
                        borderSolverInput.bottomBorder = ceBtm
                        borderSolverInput.leftBorder = ceLt
                        borderSolverInput.rightBorder = ceRight
                        borderSolverInput.col = col
                        borderSolverInput.row = row
                        borderSolverInput.rtl = rtl
                        borderSolverInput.LeftX = sx
                        borderSolverInput.RightX = ex
                        borderSolverInput.borderSize = size
                        borderSolverInput.dividerWidth = dividerWidth
                        // The resolver's x is used as the right end of the line and its y as the
                        // left end.
                        val posResolver = borderSolver.computePosition(borderSolverInput)
                        var pRight = posResolver.x
                        var pLeft = posResolver.y
                        // Where double borders meet at an end, the single line is pulled back by
                        // 4, the half-gap of a double border. E.g. in left-to-right layout pLeft
                        // 100 becomes 104; under RTL the directions swap.
                        val flags = getVerticalDoubleFlag(row, col, cellContent)
                        if (flags.first) { // sFlag
                            if (rtl) pLeft -= 4
                            else pLeft += 4
                        }
                        if (flags.second) { // eFlag
                            if (rtl) pRight += 4
                            else pRight -= 4
                        }
                        drawLine(pLeft, ey, pRight, ey, color, size, ceBtm.style)
                    }
                } else if (!isInMerge && gridLinesVisible && !hideBottomBorder) {
                    addGridLine(sx, ey, ex, ey)
                }
            }
            
            // Right / bottom-right borders
            if ((type == BorderType.BOTTOM_RIGHT_BORDER || type == BorderType.RIGHT_BORDER)) {
                if (ceRight != null) {
                    val color = GridUtils2.parseColor(ceRight.color)
                    val size = resolveBorderWidth(ceRight.getDimension())
                    if (ceRight.style?.contains("double") == true) {
                        drawDoubleHorizontalBorder(cellContent, ceRight, sx, sy, ex, ey, isInMerge, row, col, color, size)
                    } else {
                        // The right line is trimmed by 4 at a top or bottom end where double
                        // borders meet, like the bottom line.
                        val flags = getHorizontaDoubleFlag(row, col, cellContent)
                        val lineTop = if (flags.first) sy + 4 else sy
                        val lineBottom = if (flags.second) ey - 4 else ey
                        drawLine(ex, lineTop, ex, lineBottom, color, size, ceRight.style)
                    }
                } else {
                    // A missing right border gets a grid line unless the edge is out of view,
                    // which is checked at sx under RTL and at ex otherwise.
                    val isOutOfView = if (rtl) computeGridData.isOutOfView(sx)
                    else computeGridData.isOutOfView(ex)
                    if (!isOutOfView && !isInMerge && gridLinesVisible && !hideRightBorder) {
                        addGridLine(ex, sy, ex, ey)
                    }
                }
            }
        }
    }

    /**
     * Input for the double bottom border resolution.
     */
    class VerticalBorderInput : BorderResolver.BorderInput() {
        var bottomLeftCorner: BorderStyle? = null
        var rightNeighborBorder: BorderStyle? = null
        var leftBorder: BorderStyle? = null
        var rightBorder: BorderStyle? = null
        var bottomRightCorner: BorderStyle? = null
        var lowerRightBorder: BorderStyle? = null
        var rtl = false
        var x = 0f
        var endX = 0f
        var bottomY = 0f
        var lineWidth = 0f

        /**
         * The resolver reads these fields under its own names. bottomStyle is the left border,
         * topStyle the right border, leftStyle the right neighbour, rightStyle the bottom-left
         * corner, cornerStyle the bottom-right corner and diagonalStyle the lower right border.
         * width is x and height is endX.
         */
        override val bottomStyle: BorderStyle? get() = leftBorder
        override val topStyle: BorderStyle? get() = rightBorder
        override val leftStyle: BorderStyle? get() = rightNeighborBorder
        override val diagonalStyle: BorderStyle? get() = lowerRightBorder
        override val rightStyle: BorderStyle? get() = bottomLeftCorner
        override val cornerStyle: BorderStyle? get() = bottomRightCorner
        
        override val height: Float get() = endX
        override val width: Float get() = x
        override val isRtl: Boolean get() = rtl
    }

    /**
     * Input for the double right border resolution.
     */
    class HorizontalBorderInput : InsetCalculator.InsetInput() {
        var bottomBorder: BorderStyle? = null
        var rightBottomCorner: BorderStyle? = null
        var topBorder: BorderStyle? = null
        var topNeighborBorder: BorderStyle? = null
        var topY = 0f
        var bottomY = 0f
        var lineWidth = 0f

        /**
         * InsetCalculator sees the bottom border as leftStyle, the top border as topStyle, the
         * right-bottom corner as rightStyle and the top neighbour as bottomStyle. start and end
         * are the edge's top and bottom y, and padding is the stroke width.
         */
        override val leftStyle: BorderStyle? get() = bottomBorder
        override val topStyle: BorderStyle? get() = topBorder
        override val rightStyle: BorderStyle? get() = rightBottomCorner
        override val bottomStyle: BorderStyle? get() = topNeighborBorder
        
        override val start: Float get() = topY
        override val end: Float get() = bottomY
        override val padding: Float get() = lineWidth
    }
}
