/*
 * Draws a spreadsheet cell's text onto an Android Canvas, choosing among single-line, multi-line,
 * wrapped, shrink-to-fit, overflowing and number-format layouts. drawCellText is the entry point:
 * it stores the cell's indent, paint and number format in fields, then dispatches on the cell's
 * wrap value and the width flag to the private drawers. Overflowing text walks neighbouring
 * columns and records the extra span in drawText.fixedWidth (right extent) and
 * drawText.fixedHeight (left extent), with -1 meaning no extent. drawTextLine and drawCenteredText
 * clip against those extents, so the overflow walk has to run before the drawing call. Geometry
 * comes from calculator objects fed through reusable parameter holders, and painting goes through
 * GridIconRenderer.
 */
package grid.text

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import app.diagnostics.ColorParser
import app.diagnostics.strokePaint
import com.zoho.grid.android.zgridview.GridMetaData
import com.zoho.grid.android.zgridview.SheetGridMeta
import com.zoho.grid.android.zgridview.data.CellContent
import com.zoho.grid.android.zgridview.grid.ComputeGridData
import com.zoho.grid.android.zgridview.property.NumberFormatStyle
import com.zoho.grid.android.zgridview.utils.ZGridConstants
import grid.draw.GridIconRenderer
import grid.layout.geometry.AlignResolver
import grid.layout.geometry.CellLayoutCalculator
import grid.layout.geometry.InsetCalculator
import grid.layout.geometry.OffsetCalculator
import grid.layout.geometry.TextOffsetCalculator
import kotlin.math.floor

/**
 * Holds one canvas and grid context per instance, while the per-cell fields below are overwritten
 * by each drawCellText call, so calls on one instance must not interleave.
 */
class CellTextDrawer(
    private var drawText: CellTextLayout,
    private var drawGridComponent: GridIconRenderer,
    private var computeGridData: ComputeGridData,
    private var canvas: Canvas,
    private var gridMetaData: GridMetaData,
    private var sheetMeta: SheetGridMeta?,
    private val zoomScale: Float
) {
    companion object {
        /**
         * Shared by every instance through the companion object; while false, drawTextLine paints
         * with drawClippedText instead of building a StaticLayout for each line.
         */
        private var useStaticLayout = false
    }

    /**
     * Vertical padding added to bottoms in the wrap and fallback branches; it starts at 0 and,
     * being private, can only change inside this class.
     */
    private var extraSpace = 0F
    /**
     * Number format of the current cell; a non-null value sends drawCellText to drawFittedText,
     * where its fill character and repeat index drive the padded layout.
     */
    private var numberFormat: NumberFormatStyle? = null
    private var hashWidth = 0F
    private var indentLevel = 0
    /**
     * Indent unit is the width of one '#' in the current paint, so indentOffset = hashWidth *
     * indentLevel: a '#' 8px wide at indent 3 shifts text by 24px.
     */
    private var indentOffset = 0F
    /**
     * Stroke width for borderPaint and the gap handed to the layout calculators; overflowLeft
     * draws its covering line borderWidth pixels left of each column boundary.
     */
    private var borderWidth = 2F
    private var borderPaint = Paint()
    /**
     * Default paint with anti-aliasing and linear text, used only until the first drawCellText
     * replaces it with the caller's paint.
     */
    private var textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG or Paint.LINEAR_TEXT_FLAG)
    private var cellKey = ""
    /**
     * Each calculator is paired with the parameter holder after it; the holders are mutable and
     * reused, so every field they expose must be rewritten before each compute call.
     */
    private var spanHelper = AlignResolver()
    private var cellLayout = TextOffsetCalculator()
    private var layoutParams = TextLayoutParams()
    private var wrapLayout = InsetCalculator()
    private var wrapParams = AlignParams()
    private var alignLayout = OffsetCalculator()
    private var alignParams = TextMetricsParams()
    private var drawCalculator = CellLayoutCalculator()
    private var drawParams = TextDrawParams()

    init {
        // Rebuilt here so strokePaint configures it with borderWidth and white; clearing
        // pathEffect draws it as a plain continuous stroke.
        borderPaint = Paint().apply {
            this.strokePaint(borderWidth, Color.WHITE, false)
            pathEffect = null
        }
    }

    /**
     * Measures the text's widest line (rich text through drawText, plain text through the paint),
     * adds indentOffset when indented, and compares it with the space from cellWrapLeft to
     * drawText.fixedWidth. If it does not fit, alignment picks the direction: left alignments
     * spill right, right alignments spill left, and any other alignment splits the widest line in
     * half and spills each half outward from the cell's midpoint. When the text fits, both extents
     * are reset to -1, so later drawing uses the cell edges alone.
     */
    private fun drawSplitText(
        content: String, cellWrapLeft: Float, cellWrapRight: Float,
        cellWrapTop: Float, cellWrapBottom: Float, rowForOverflow: Int, colForOverflow: Int,
        alignment: String, textPaint: TextPaint, cellKey: String, wraptext: Boolean
    ) {
        // longWord defaults to the whole text and only matters for the centred split, which halves
        // it.
        var longWord = content
        var currSize = 0F
        // Trailing empty pieces are dropped before comparing: for "ab\nlonger\n" the pieces are
        // "ab" and "longer", and "longer" becomes longWord if it measures wider.
        if (content.contains("\n")) {
            // Pick the widest line of a multi-line text
            content.split("\n".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().forEach { text ->
                val size = if (!drawText.hasRichText)
                    measureText(textPaint, text)
                else
                    drawText.measureRichTextWidth(text)
                if (size > currSize) {
                    currSize = size
                    longWord = text
                }
            }
        } else {
            currSize = if (!drawText.hasRichText)
                measureText(textPaint, content)
            else
                drawText.measureRichTextWidth(content)
        }
        // Indented text needs the extra offset too, so an indented cell starts overflowing at a
        // shorter text width.
        if (indentLevel > 0) {
            currSize += indentOffset
        }
        // Available width runs from the left edge to the current right extent; drawWrapped seeds
        // fixedWidth before calling, so this is not simply the cell width.
        val realCellWidth = drawText.fixedWidth - cellWrapLeft
        val colCount = gridMetaData.colCount
        if (currSize > realCellWidth) {
            val values = ZGridConstants.ConstantValues
            // Left alignments grow rightwards from the right edge and right alignments grow
            // leftwards from the left edge, each given the full available width and measured size.
            if (((alignment == values.bottomLeft) || (alignment == values.topLeft)) || (alignment == values.centerLeft)) {
                overflowRight(
                    rowForOverflow, colForOverflow, realCellWidth, colCount,
                    cellWrapLeft, cellWrapRight, currSize, cellKey, false,wraptext
                )
            } else if (((alignment == values.bottomRight) || (alignment == values.topRight)) || (alignment == values.centerRight)) {
                overflowLeft(
                    rowForOverflow, colForOverflow, realCellWidth, colCount,
                    cellWrapLeft, cellWrapRight, cellWrapTop, cellWrapBottom, currSize, false,wraptext
                )
            } else {
                // Centred text overflows one half on each side: for "abcdefg" (length 7) the left
                // half is "abc" and the right half "defg", and each side starts from half of
                // realCellWidth.
                val substring = longWord.substring(0, longWord.length / 2)
                val substring2 = longWord.substring(longWord.length / 2, longWord.length)
                val realCellWidth2 = realCellWidth / 2
                val size2 = measureText(textPaint, substring)
                // Midpoint of the cell, used as the inner edge for both half-overflows.
                val widthPivotalPoint = (cellWrapRight - cellWrapLeft) / 2 + cellWrapLeft
                overflowLeft(
                    rowForOverflow, colForOverflow, realCellWidth2, colCount,
                    cellWrapLeft, widthPivotalPoint, cellWrapTop, cellWrapBottom, size2, true,wraptext
                )
                val size3 = measureText(textPaint, substring2)
                overflowRight(
                    rowForOverflow, colForOverflow, realCellWidth2,
                    colCount, widthPivotalPoint, cellWrapRight, size3, cellKey, true,wraptext
                )
            }
        } else {
            // -1 marks no overflow extent; drawTextLine and drawCenteredText fall back to the cell
            // edges when they see it.
            drawText.fixedWidth = -1F
            drawText.fixedHeight = -1F
        }
    }

    /**
     * Walks columns away from the text's start (upward in left-to-right order, downward when
     * rendering right-to-left), adding each free column's zoomed width to drawText.fixedWidth and
     * marking that neighbour as overlaid by colForOverflow. It stops at the first column that has
     * a non-empty display value, is merged, selected or holds an image, once the accumulated width
     * exceeds rightSize, or at colCount. Example: width 50, rightSize 120 and 40-pixel columns
     * give 90 after one neighbour and 130 after the second, so two neighbours are claimed.
     */
    private fun overflowRight(
        rowForOverflow: Int, colForOverflow: Int, width: Float, colCount: Int,
        cellWrapLeft: Float, cellWrapRight: Float, rightSize: Float, cellKey: String,
        rightGreater: Boolean,wraptext:Boolean
    ) {
        var x = cellWrapRight
        var rowSize = width
        val rtlProgression = if (gridMetaData.renderRtl()) {
            colForOverflow - 1 downTo  0
        } else {
              colForOverflow + 1..colCount
        }

        for (i in rtlProgression) {
            val rightCellContent = gridMetaData.getCellContent(rowForOverflow, i)
            // A null sheetMeta counts as not merged.
            val isCellMerged = sheetMeta?.isMergeCell(rowForOverflow,i) == true
            // Stop at the first cell that is not free for the overflowing text
            if (rightCellContent == null || (rightCellContent.displayValue != null) && !(rightCellContent.displayValue == "") || isCellMerged || computeGridData.isSelected(rowForOverflow,i) ||
                              rightCellContent.imageInCell != null) {
                break
            }
            // Column widths come unzoomed from gridMetaData and are scaled by zoomScale before
            // being added to screen coordinates.
            val columnWidth = app.diagnostics.applyZoom(gridMetaData.getColWidth(i), zoomScale)
            x += columnWidth
            drawText.fixedWidth = x
            rowSize += columnWidth
            // Stores colForOverflow under the "row:col" key; overflowLeft reads the same key
            // through getCellOverLaySourceVal and will not claim a cell whose value is not -1.
            rightCellContent.setCellOverLayMapVal("$rowForOverflow:$i", colForOverflow)
           // Neighbouring columns outside the visible range that the text now reaches get their
           // pane redrawn, but only for non-wrapping text.
           if(!wraptext) {
               if (!wraptext&&!computeGridData.isColumnVisible(i)) {
                   computeGridData.refreshRedrawPane(rowForOverflow, i)
               }
           }
            // i == colCount ends the walk at the last index the range includes, even if the text
            // is still wider.
            if (rowSize > rightSize || i == colCount) {
                break
            }
        }
    }

    /**
     * Counterpart of overflowRight that grows the left extent, moving drawText.fixedHeight left by
     * each free column's zoomed width. Besides the same stopping rules, it also stops at a cell
     * already overlaid from another source. For each claimed neighbour without a right border, it
     * paints borderPaint over the boundary at y - borderWidth, from cellWrapTop to cellWrapBottom,
     * before stepping past that column.
     */
    private fun overflowLeft(
        rowForOverflow: Int, colForOverflow: Int, width: Float, colCount: Int,
        cellWrapLeft: Float, cellWrapRight: Float, cellWrapTop: Float,
        cellWrapBottom: Float, rightSize: Float, rightGreater: Boolean,wraptext:Boolean
    ) {
        var y = cellWrapLeft
        var colSize = width
        val rtlProgression = if (gridMetaData.renderRtl()) {
            colForOverflow + 1..colCount
        } else {
            colForOverflow - 1 downTo  0
        }

        for (i in rtlProgression) {
            val leftCellContent = gridMetaData.getCellContent(rowForOverflow, i)
            val isCellMerged = sheetMeta?.isMergeCell(rowForOverflow, i) == true
            if (leftCellContent == null || ((leftCellContent.displayValue != null) && !(leftCellContent.displayValue == "")) || isCellMerged || computeGridData.isSelected(rowForOverflow,i) ||
                        leftCellContent.imageInCell != null || leftCellContent.getCellOverLaySourceVal("$rowForOverflow:$i") != -1) {
                break
            }
            // The line is drawn at the current y, which is the boundary between this neighbour and
            // the area already covered, before y moves left past the neighbour.
            if (leftCellContent.borderRight == null) {
                drawGridComponent.drawBorderLine(
                    canvas,
                    y - borderWidth,
                    cellWrapTop,
                    y - borderWidth,
                    cellWrapBottom, borderPaint)
            }
            val columnWidth = app.diagnostics.applyZoom(gridMetaData.getColWidth(i), zoomScale)
            y -= columnWidth
            drawText.fixedHeight = y
            colSize += columnWidth
            leftCellContent.setCellOverLayMapVal("$rowForOverflow:$i", colForOverflow)
            if (!wraptext && !computeGridData.isColumnVisible(i)) {
                computeGridData.refreshRedrawPane(rowForOverflow, i)
            }
            // Same stop as overflowRight: enough width gathered, or the walk reached colCount.
            if (colSize > rightSize || i == colCount) {
                break
            }
        }
    }

    /**
     * Lays out number-formatted text. Text wider than the cell is drawn once at the start side.
     * Otherwise, a non-blank fill character with a repeat index inside the text splits the text
     * around that index, dropping the character at the index, into a start-aligned part, an
     * end-aligned part and a run of fill characters between them. Without a fill, trimmed text
     * with an inner space is split at its last space into start and end parts, unless the part
     * before the space matches an opening parenthesis followed by digits and spaces; in that case
     * the whole text is end-aligned.
     */
    private fun drawFittedText(
        cellWrapLeft: Float, cellWrapRight: Float, cellWrapTop: Float,
        cellWrapBottom: Float, content: String, textPaint: TextPaint,
        alignment: String, wrpText: Boolean
    ) {
        val fillerCharacter = numberFormat?.getFillCharacter().orEmpty()
        val repeatIndex = numberFormat?.getRepeatIndex() ?: -1
        val maxWidth = measureText(textPaint, content)
        val cellWidth = cellWrapRight - cellWrapLeft
        // resolve turns the alignment string into a start/end pair; the start value aligns
        // left-hand parts and the end value right-hand parts below.
        val span = spanHelper.resolve(alignment)
        val leftAlignment = span.startValue
        val rightAlignment = span.endValue
        if (maxWidth > cellWidth) {
            drawTextLine(
                content, cellWrapLeft, cellWrapRight, cellWrapTop, cellWrapBottom,
                leftAlignment, textPaint,0,true
            )
            return
        }
        if (fillerCharacter.trim().isNotEmpty() && repeatIndex >= 0 && repeatIndex < content.length) {
            // Fill the gap between the two parts with the repeated fill character
            val textSegments = arrayOf(
                content.substring(0, repeatIndex),
                content.substring(repeatIndex + 1, content.length)
            )
            val leftTextWidth = measureText(textPaint, textSegments[0])
            val rightTextWidth = measureText(textPaint, textSegments[1])
            val fillerWidth = measureText(textPaint, fillerCharacter)
            val remainingSpace = cellWidth - (leftTextWidth + rightTextWidth)
            // Fill count worked through: cell 100 wide, parts 30 and 20 wide, filler 5.7 wide
            // gives remaining 50, 50 / (5.7 - 0.7) = 10, and the loop 0..10 then appends the fill
            // character 11 times.
            val repeatCount = floor(remainingSpace.div(fillerWidth - 0.7F)).toInt()
            val textContainer = StringBuilder()
            for (i in 0..repeatCount) {
                textContainer.append(fillerCharacter)
            }
            val repeat = textContainer.toString()
            // Each part carries a span Triple whose flags mark its side and whose Float is the
            // other part's width; drawTextLine hands it to computePlacement as sideFlags.
            drawTextLine(
                textSegments[0], cellWrapLeft, cellWrapLeft + leftTextWidth,
                cellWrapTop, cellWrapBottom,
                leftAlignment, textPaint,0,true,
                span = Triple(Pair(true, false), alignment, measureText(textPaint, textSegments[1]))
            )
            drawTextLine(
                textSegments[1], cellWrapRight - rightTextWidth, cellWrapRight,
                cellWrapTop, cellWrapBottom, rightAlignment, textPaint,0,true,
                Triple(Pair(false, true), alignment, measureText(textPaint, textSegments[0]))
            )
            // The fill run gets the gap between the two parts as its edges, from the end of the
            // left part to the start of the right part.
            drawTextLine(
                repeat, cellWrapLeft + leftTextWidth, cellWrapRight - rightTextWidth,
                cellWrapTop, cellWrapBottom, leftAlignment, textPaint,0,true
            )
            return
        }
        val text = content.trim()
        val lastSpaceIndex = text.lastIndexOf(" ")
        // lastSpaceIndex > 0 rules out text without a space (-1), and trim rules out a leading
        // space; for "USD 12" the index is 3, so "USD" goes to the start side and "12" to the end
        // side.
        if (lastSpaceIndex < text.length && lastSpaceIndex > 0) {
            val textSegments2 = text.substring(0, lastSpaceIndex)
            val textSegments3 = text.substring(lastSpaceIndex + 1, text.length)
            val regex = Regex("\\([0-9 ]*")
            // matches needs the whole prefix to fit the pattern: "(12" qualifies, so "(12 )" is
            // drawn end-aligned as one piece, while "USD" does not qualify.
            if (regex.matches(textSegments2)) {
                drawTextLine(
                    text, cellWrapLeft, cellWrapRight, cellWrapTop, cellWrapBottom,
                    rightAlignment, textPaint,0,true
                )
                return
            } else {
                drawTextLine(
                    textSegments2, cellWrapLeft, cellWrapRight, cellWrapTop, cellWrapBottom,
                    leftAlignment, textPaint,0,true,
                    Triple(Pair(true, false), alignment, measureText(textPaint, textSegments3))
                )
                drawTextLine(
                    textSegments3, cellWrapLeft, cellWrapRight, cellWrapTop, cellWrapBottom,
                    rightAlignment, textPaint,0,true,
                    Triple(Pair(false, true), alignment, measureText(textPaint, textSegments2))
                )
                return
            }
        }
        // Text without an inner space is drawn trimmed with the cell's own alignment.
        drawTextLine(
            text, cellWrapLeft, cellWrapRight, cellWrapTop, cellWrapBottom, alignment,
            textPaint,0,true
        )
    }

    /**
     * Draws one line of plain text. When a left overflow extent exists and the line is wider than
     * its edges, right-aligned text starts at that extent and keeps only the trailing characters
     * that fit. It then fills drawParams, asks drawCalculator for the horizontal start and end,
     * and paints with clip edges that widen to the overflow extents whenever those are not -1.
     */
    private fun drawTextLine(
        content: String, cellWrapLeft: Float, cellWrapRight: Float,
        cellWrapTop: Float, cellWrapBottom: Float, alignment: String,
        textPaint: TextPaint, rowForOverflow: Int, wraptext: Boolean,
        span: Triple<Pair<Boolean, Boolean>, String, Float>? = null
    ) {
        var text = content
        var cellWrapLeft = cellWrapLeft
        var currSize = measureText(textPaint, content)
        // Baseline is the bottom edge raised by the font's descent so descenders stay inside; the
        // descent is added back when the bottom is passed to the renderer.
        val bottom = cellWrapBottom - textPaint.fontMetrics.descent
        val textSize = textPaint.textSize
        if (drawText.fixedHeight != -1F && cellWrapRight - cellWrapLeft < currSize) {
            val values = ZGridConstants.ConstantValues
            if (((alignment == values.topRight) || (alignment == values.bottomRight)) || (alignment == values.centerRight)) {
                // Keep only the trailing part that fits from the overflow start
                cellWrapLeft = drawText.fixedHeight
                // breakText measuring backwards returns how many trailing characters fit; 20
                // characters with 12 fitting keep substring(8), the last 12.
                text = text.substring(
                    text.length - textPaint.breakText(
                        text, false,
                        cellWrapRight - cellWrapLeft, null
                    )
                )
                currSize = measureText(textPaint, text)
            }
        }
        drawParams.alignValue = alignment
        drawParams.cellHeight = bottom
        // Values are stored under the names TextDrawParams maps to the calculator: maxWidth
        // becomes top and cellHeight becomes bottom, here the top edge and the baseline.
        drawParams.maxWidth = cellWrapTop
        drawParams.leftEdge = cellWrapLeft
        drawParams.rightEdge = cellWrapRight
        drawParams.wrapFlag = wraptext
        drawParams.lineIndex = indentLevel
        drawParams.indentValue = indentOffset
        drawParams.textSizeValue = textSize
        drawParams.lineWidth = currSize
        drawParams.spanInfo = span
        val placement = drawCalculator.computePlacement(drawParams)
        val left = placement.start
        val right = placement.end
        // Clip box: the right edge comes from the right overflow extent and the left edge from the
        // left extent, each falling back to the cell edge when the extent is -1.
        val rightNew = if (drawText.fixedWidth != -1F) drawText.fixedWidth else cellWrapRight
        val downNew = if (drawText.fixedHeight != -1F) drawText.fixedHeight else cellWrapLeft
        val renderTop = rightNew
        val renderLeft = downNew
        if (useStaticLayout) {
            // Taken only while useStaticLayout is true; the layout width runs from the computed
            // start to the clip box's right edge.
            val horizontalFrom = right - textSize
            val layoutAlignment = Layout.Alignment.ALIGN_NORMAL
            drawGridComponent.drawClippedLayout(
                canvas,
                StaticLayout(
                    text,
                    textPaint,
                    (rightNew - left).toInt(),
                    layoutAlignment,
                    1.0f,
                    0.0f,
                    false
                ),
                renderLeft,
                cellWrapTop,
                renderTop,
                bottom + textPaint.fontMetrics.descent,
                left,
                horizontalFrom,
                wraptext
            )
            return
        }
        drawGridComponent.drawClippedText(
            canvas,
            wraptext,
            text,
            textPaint,
            left,
            right,
            renderLeft,
            cellWrapTop,
            renderTop,
            bottom + textPaint.fontMetrics.descent
        )
    }

    /**
     * Handles the width-flag case of drawCellText, which passes its left, right, top and bottom as
     * fromLeft, cellWrapLeft, cellWrapRight and cellWrapBottom. It measures the text with the
     * textPaint field (or drawText for rich text), hands the edges, borderWidth, extraSpace,
     * alignment, width and text size to cellLayout.compute, and takes the result's top, left and
     * right as the new edges. The text then goes to drawMultiline, drawRichText or drawTextLine
     * depending on newlines and rich text.
     */
    private fun drawSingleLine(
        cellContent: CellContent, contentText: String, alignment: String,
        fromLeft: Float, cellWrapLeft: Float, cellWrapRight: Float,
        cellWrapBottom: Float
    ) {
        val lineWidth = if (!drawText.hasRichText)
            measureText(textPaint, contentText)
        else
            drawText.measureRichTextWidth(contentText)
        val textSize = textPaint.textSize
        layoutParams.widthValue = fromLeft
        layoutParams.startValue = cellWrapLeft
        layoutParams.endValue = cellWrapRight
        layoutParams.paddingValue = cellWrapBottom
        layoutParams.gapValue = borderWidth
        layoutParams.heightValue = extraSpace
        layoutParams.textValue = alignment
        layoutParams.offsetValue = lineWidth
        layoutParams.sizeValue = textSize
        val pos = cellLayout.compute(layoutParams)
        val left = pos.top
        val totalHeight = pos.left
        val top = pos.right
        if (contentText.contains("\n")) {
            drawMultiline(
                cellContent, totalHeight, top, cellWrapRight,
                left, alignment, textPaint, contentText, true
            )
        } else if (drawText.hasRichText) {
            drawText.drawRichText(
                cellContent, totalHeight, top,
                cellWrapRight, left, alignment,
                false, false, 0, 0,true, null
            )
        } else {
            drawTextLine(
                contentText, totalHeight, top, cellWrapRight, left, alignment,
                textPaint,0,true
            )
        }
    }

    /**
     * Places line rowCount of linesCount vertically. Bottom alignments keep topValue and raise the
     * bottom by the lines still below. Center alignments compute a per-line bottom inside a
     * centred block, then switch to the bottom variant of the same horizontal alignment so the
     * line sits on that bottom. Top alignments keep the full cell bottom. A final clamp makes each
     * line at least one line height tall.
     */
    private fun drawLineAt(
        cellContent: CellContent, cellWrapLeft: Float, cellWrapRight: Float,
        cellWrapTop: Float, cellWrapBottom: Float, linesCount: Int, alignment: String,
        height: Float, text: String, rowCount: Int, topValue: Float, textPaint: TextPaint,
        wraptext: Boolean, lastModifiedLength: Int, totalHeight: Float, identifier: Boolean,
        spanWidths: ArrayList<Float>
    ) {
        var alignment = alignment
        val occupiedSpace = cellWrapBottom - cellWrapTop
        var newTop: Float
        var newBottom: Float
        val values = ZGridConstants.ConstantValues
        // Text taller than the cell is drawn from the top
        var lineAlignment = alignment
        // With totalHeight 120 in a 100-tall cell, center becomes topCenter and bottomLeft becomes
        // topLeft, so layout starts from the cell top.
        if (totalHeight > occupiedSpace) {
            when {
                alignment == values.bottomCenter -> {
                    lineAlignment = values.topCenter
                }
                alignment == values.center -> {
                    lineAlignment = values.topCenter
                }
                alignment == values.bottomLeft -> {
                    lineAlignment = values.topLeft
                }
                alignment == values.centerLeft -> {
                    lineAlignment = values.topLeft
                }
                alignment == values.bottomRight -> {
                    lineAlignment = values.topRight
                }
                alignment == values.centerRight -> {
                    lineAlignment = values.topRight
                }
            }
        }
        if ((lineAlignment === values.bottomCenter) || (lineAlignment === values.bottomLeft) || (lineAlignment === values.bottomRight)) {
            newTop = topValue
            newBottom = cellWrapBottom
            if (drawText.hasRichText) {
                var i = rowCount
                var height3 = 0f
                while (-1 < i) {
                    height3 += spanWidths.get(i)
                    i--
                }
                newBottom = cellWrapBottom - totalHeight + height3
            } else {
                newBottom -= height * (linesCount - rowCount - 1)
            }
        } else {
            if ((lineAlignment === values.center) || (lineAlignment === values.centerLeft) || (lineAlignment === values.centerRight)) {
                // Top margin of a centred block: a cell 100 tall with 3 lines of 20 gives 20, so
                // from a top of 0 the plain lines get bottoms 40, 60 and 80.
                val left = (occupiedSpace - linesCount * height) / 2.0F
                if (drawText.hasRichText) {
                    // Rich lines sit in a block of totalHeight centred on the cell, shifted down
                    // by how far topValue is below the cell top.
                    newTop = (cellWrapBottom + cellWrapTop) / 2 - totalHeight / 2F + (
                        (topValue - cellWrapTop))
                    newBottom = cellWrapBottom
                } else {
                    newTop = topValue
                    newBottom = cellWrapTop + left + (rowCount + 1) * height
                }
                // The vertical position now lives in newBottom, so the plain path draws with the
                // bottom variant of the same horizontal alignment.
                if (lineAlignment === values.center) {
                    alignment = values.bottomCenter
                } else if (lineAlignment === values.centerLeft) {
                    alignment = values.bottomLeft
                } else if (lineAlignment === values.centerRight) {
                    alignment = values.bottomRight
                }
            } else {
                newTop = topValue
                newBottom = cellWrapBottom
            }
        }
        val height2 = newBottom - topValue
        // A line thinner than one line height is stretched to topValue + height, capped at
        // cellWrapBottom, and extraSpace is added if the cap still leaves it short.
        if (height2 < height) {
            val minBottom = topValue + height
            newBottom = minBottom
            if ((minBottom > cellWrapBottom)) {
                newBottom = cellWrapBottom
            }
            if (newBottom - topValue < height) {
                newBottom += extraSpace
            }
        }
        // Rich text is drawn with lineAlignment and the character range starting at
        // lastModifiedLength; plain text uses the possibly rewritten alignment with topValue as
        // its top.
        if (drawText.hasRichText) {

            drawText.drawRichText(
                cellContent,
                cellWrapLeft,
                cellWrapRight,
                newTop,
                newBottom,
                lineAlignment,
                identifier,
                true,
                lastModifiedLength,
                lastModifiedLength + text.length,
                wraptext,
                text
            )
        } else {
            drawTextLine(
                text,
                cellWrapLeft,
                cellWrapRight,
                topValue,
                newBottom,
                alignment,
                textPaint,
                0,
                wraptext
            )
        }
    }

    private fun measureText(textPaint: TextPaint, text: String): Float {
        return textPaint.measureText(text)
    }

    /**
     * Splits text on newlines, dropping trailing empty lines, and hands each line to drawLineAt
     * with a running topValue. Plain lines advance by the font height -ascent + descent. For rich
     * text it first measures every line to collect per-line heights and their total, which
     * drawLineAt needs for bottom and center placement, then draws with those figures while
     * counting drawText.rowOffset.
     */
    private fun drawMultiline(
        cellContent: CellContent, cellWrapLeft: Float, cellWrapRight: Float,
        cellWrapTop: Float, cellWrapBottom: Float, alignment: String,
        textPaint: TextPaint, text: String, wraptext: Boolean,
        identifier : Boolean = false
    ) {
        val lines = text.split("\n".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // Line height from the font's ascent (negative) and descent; ascent -11 and descent 3 give
        // 14.
        val height = (-textPaint.ascent() + textPaint.descent())
        if (drawText.hasRichText) {
            // Any exception from the measuring or drawing below ends this rich path without
            // propagating to the caller.
            try {
                var lastModifiedLength = 0
                var totalHeight = 0f
                val spanWidths = arrayListOf<Float>()
                lines.forEach {
                    // Each range includes the newline after its line, hence the +1 on both the end
                    // and the running offset.
                    drawText.measureRichText(lastModifiedLength, lastModifiedLength + it.length + 1, it)
                    totalHeight += drawText.textHeight
                    spanWidths.add(drawText.textHeight)
                    lastModifiedLength += it.length + 1
                }
                var topValue = cellWrapTop
                lastModifiedLength = 0
                lines.forEachIndexed {linesIndex, data ->
                    if (topValue < cellWrapBottom) {
                        drawLineAt(
                            cellContent,
                            cellWrapLeft,
                            cellWrapRight,
                            cellWrapTop,
                            cellWrapBottom,
                            lines.size,
                            alignment,
                            height,
                            data,
                            linesIndex,
                            topValue,
                            textPaint,
                            wraptext,
                            lastModifiedLength,
                            totalHeight,
                            identifier,
                            spanWidths
                        )
                        lastModifiedLength += data.length
                        // rowOffset counts drawn lines for drawText and is reset to 0 after the
                        // loop completes.
                        drawText.rowOffset = drawText.rowOffset + 1
                        topValue += if (drawText.hasRichText) {
                            // Rich lines advance by the height drawText.textHeight holds after the
                            // last rich call.
                            drawText.textHeight
                        } else {
                            height
                        }
                    }
                }
                drawText.rowOffset = 0
            } catch (e: Exception) {
            }
        } else {
            var topValue = cellWrapTop
            // Lines whose top would start at or below the cell bottom are skipped, so lines beyond
            // the cell are never drawn.
            lines.forEachIndexed { linesIndex, line ->
                if (topValue < cellWrapBottom) {
                        drawLineAt(
                            cellContent,
                            cellWrapLeft,
                            cellWrapRight,
                            cellWrapTop,
                            cellWrapBottom,
                            lines.size,
                            alignment,
                            height,
                            line,
                            linesIndex,
                            topValue,
                            textPaint,
                            wraptext,
                            0,
                            0f,
                            false,
                            arrayListOf<Float>()
                        )
                    topValue += height
                }
            }
        }
    }

    /**
     * Used when non-wrapping text is wider than its cell. It gets insets for the alignment from
     * wrapLayout, seeds drawText.fixedWidth and fixedHeight with them, and lets drawSplitText
     * either widen those extents into free neighbours or reset them to -1. The text is then drawn
     * between the inset edges, and drawTextLine picks up the extents as its clip box. borderLeft
     * carries the top edge that drawCellText passes in.
     */
    private fun drawWrapped(
        cellContent: CellContent, text: String, borderLeft: Float,
        cellWrapLeft: Float, cellWrapRight: Float, cellWrapBottom: Float, rowForOverflow: Int,
        colForOverflow: Int, alignment: String, textPaint: TextPaint,
        cellKey: String, wraptext: Boolean
    ) {
        wrapParams.firstValue = cellWrapBottom
        wrapParams.secondValue = borderWidth
        wrapParams.thirdValue = cellWrapLeft
        wrapParams.fourthValue = cellWrapRight
        wrapParams.label = alignment
        // The results are used as cellWrapRt for the left edge, cellWrapLt for the right edge and
        // cellWrapBm for the bottom, matching the argument order of the calls below.
        val inset = wrapLayout.computeInsets(wrapParams)
        val cellWrapRt = inset.rightInset
        val cellWrapLt = inset.leftInset
        var cellWrapBm = inset.topInset
        drawText.fixedWidth = cellWrapLt
        // The extents must be set before drawSplitText, which measures available width as
        // fixedWidth minus the left edge.
        drawText.fixedHeight = cellWrapRt
        drawSplitText(
            text, cellWrapRt, cellWrapLt, borderLeft, cellWrapBm,
            rowForOverflow, colForOverflow, alignment, textPaint, cellKey, wraptext
        )
        if (text.contains("\n")) {
            drawMultiline(
                cellContent,
                cellWrapRt,
                cellWrapLt,
                borderLeft,
                cellWrapBm,
                alignment,
                textPaint,
                text,
                true
            )
            return
        }
        // A line box shorter than the text size gets extraSpace added to its bottom.
        if (cellWrapBm - borderLeft < textPaint.textSize) {
            cellWrapBm += extraSpace
        }
        if (drawText.hasRichText) {
            drawText.drawRichText(cellContent, cellWrapRt, cellWrapLt, borderLeft, cellWrapBm, alignment, false, false, 0, 0, true, null)
        } else {
            drawTextLine(
                text, cellWrapRt, cellWrapLt, borderLeft, cellWrapBm, alignment, textPaint,0,true
            )
        }
    }

    /**
     * Word-wraps text inside the cell with StaticLayout. When the text size fits the cell height,
     * it maps the alignment to a Layout.Alignment and narrows the start or end side by
     * indentOffset. It lays the text out at the cell width, keeps text up to the first line that
     * crosses the cell bottom, and lays that part out again at the indented width. The block is
     * placed at the top, centre or bottom when there is room, then drawn as a clipped layout or,
     * for rich text, rebuilt line by line and passed to drawMultiline. A cell shorter than the
     * text size gets a single unwrapped line instead.
     */
    private fun drawWrapText(
        cellContent: CellContent,
        cellWrapLeft: Float,
        cellWrapRight: Float,
        cellWrapTop: Float,
        cellWrapBottom: Float,
        cellData: String,
        alignment: String,
        textPaint: TextPaint,
        wraptext: Boolean
    ) {
        val textSize = textPaint.textSize
        // width is bottom minus top, the cell height; every line-bottom test below compares
        // against it.
        val width = cellWrapBottom - cellWrapTop
        var bottomNew = cellWrapBottom
        if (textSize < width) {
            var staticLayout: StaticLayout?
            var textAlignment = Layout.Alignment.ALIGN_NORMAL
            val values = ZGridConstants.ConstantValues
            if (((alignment == values.topLeft) || (alignment == values.centerLeft)) || (alignment == values.bottomLeft)) {
                textAlignment = Layout.Alignment.ALIGN_NORMAL
            }
            if (((alignment == values.topCenter) || (alignment == values.center)) || (alignment == values.bottomCenter)) {
                textAlignment = Layout.Alignment.ALIGN_CENTER
            }
            if (((alignment == values.topRight) || (alignment == values.centerRight)) || (alignment == values.bottomRight)) {
                textAlignment = Layout.Alignment.ALIGN_OPPOSITE
            }
            val left: Float
            val right: Float
            // Indent applies only on the side the text is anchored to: start for normal, end for
            // opposite, none for centred; indentOffset 24 in a 0..200 cell gives 24..200 for
            // normal alignment.
            if (indentLevel > 0) {
                if (textAlignment == Layout.Alignment.ALIGN_NORMAL) {
                    left = cellWrapLeft + indentOffset
                    right = cellWrapRight
                } else {
                    left = cellWrapLeft
                    if (textAlignment == Layout.Alignment.ALIGN_OPPOSITE) {
                        right = cellWrapRight - indentOffset
                    } else {
                        right = cellWrapRight
                    }
                }
            } else {
                left = cellWrapLeft
                right = cellWrapRight
            }
            val width2 = cellWrapRight - cellWrapLeft
            if (width2 > 0) {
                val layout =
                    StaticLayout(cellData, textPaint, width2.toInt(), textAlignment, 1.0f, 0.0f, false)
                val lineCount = layout.lineCount
                // Find the first line that goes below the cell height
                var i = 0
                while (true) {
                    if (i >= lineCount) {
                        break
                    } else if (layout.getLineBottom(i) > width) {
                        i++
                        break
                    } else {
                        i++
                    }
                }
                val lineEnd = try {
                    layout.getLineEnd(if (i - 1 < 0) 0 else i - 1)
                } catch (th: Throwable) {
                    cellData.length
                }
                // Characters past lineEnd are appended one at a time until the whole text's width
                // reaches the space from left to cellWrapRight minus 1, or, for text with
                // newlines, until a character falls on a line below the cell height.
                var substring = cellData.substring(0, Math.max(0, lineEnd))
                if (substring.length < cellData.length) {
                    for (offset in lineEnd until cellData.length) {
                        val substring2: String = substring + cellData.substring(offset, offset + 1)
                        val lineBottom = layout.getLineBottom(layout.getLineForOffset(offset))
                        if (measureText(textPaint, cellData) >= (cellWrapRight - left) - 1.0f || (cellData.contains("\n") && (lineBottom > width))) {
                            break
                        }
                        substring = substring2
                    }
                }
                // The kept text is laid out again at the indented width, |right - left|.
                staticLayout = StaticLayout(
                    substring,
                    textPaint,
                    Math.abs(right - left).toInt(),
                    textAlignment,
                    1.0f,
                    0.0f,
                    false
                )
                val staticLayoutHeight = layout.height.toFloat()
                var topOffset = cellWrapTop
                // Vertical placement applies only when the full layout plus extraSpace is shorter
                // than the cell; otherwise the block stays at cellWrapTop.
                if (width > staticLayoutHeight + extraSpace) {
                    bottomNew -= extraSpace

                    val values2 = ZGridConstants.ConstantValues
                    if (((alignment == values2.center) || (alignment == values2.centerLeft)) || (alignment == values2.centerRight)) {
                        // Centre places half the re-laid block's height above the middle of top
                        // and bottom: top 0, bottom 100 and a block 40 tall give 30.
                        topOffset = (cellWrapTop + bottomNew) / 2  -(
                            (staticLayout?.height ?: 0) / 2 )

                    } else if (((alignment == values2.bottomLeft) || (alignment == values2.bottomCenter)) || (alignment == values2.bottomRight)) {
                        topOffset = bottomNew - (staticLayout?.height ?: 0)
                    }
                }

                if (drawText.hasRichText) {
                    // For rich text, drawText builds its own layout over the indented box; its
                    // lines are joined back in order, and the result goes through drawMultiline
                    // with identifier true.
                    val layout2 = drawText.buildLayout(
                        left, right, topOffset, bottomNew, cellData
                    )
                    val lineCount2 = layout2.lineCount
                    var textCont = ""
                    for (line in 0 until lineCount2) {
                        if (line == 0) {
                            textCont += cellData.substring(
                                layout2.getLineStart(line),
                                layout2.getLineEnd(line)
                            )
                        } else if (textCont[textCont.length - 1] == '\n') {
                            textCont += cellData.substring(
                                layout2.getLineStart(line),
                                layout2.getLineEnd(line)
                            )
                        } else {
                            textCont += cellData.substring(
                                layout2.getLineStart(line),
                                layout2.getLineEnd(line)
                            )
                        }
                    }
                    drawMultiline(cellContent, left, right, cellWrapTop,bottomNew, alignment, textPaint, textCont,true,true)
                } else {
                    // The plain path clips to the unindented cell box and draws the layout
                    // starting at left, topOffset.
                    drawGridComponent.drawClippedLayout(canvas,staticLayout,cellWrapLeft,cellWrapTop,cellWrapRight,bottomNew,left,topOffset,true)
                }
            }
        } else if (drawText.hasRichText) {
            // Cells shorter than the text size skip wrapping and draw one line in the cell box.
            drawText.drawRichText(cellContent,cellWrapLeft,cellWrapRight,cellWrapTop,cellWrapBottom,alignment,false,false,0,0,true,null)
        } else {
            drawTextLine(
                cellData, cellWrapLeft, cellWrapRight, cellWrapTop, cellWrapBottom, alignment, textPaint,0,true
            )
        }
    }

    /**
     * Entry point for one cell. It stores the key, the '#' width, the indent and its offset, the
     * paint and the number format, then branches. Number-formatted or accounting cells go to
     * drawFittedText. Otherwise the wrap value picks the layout, each named value also requiring
     * ColorParser.isValidColor to accept it: "wrap" wraps inside the cell, "0" overflows into
     * neighbours when too wide, "2" draws in place without width checks, and "3" shrinks the font
     * to fit. A true width flag uses drawSingleLine; any other case overflows when too wide or
     * draws in place.
     */
    fun drawCellText(
        cellContent: CellContent,
        cellWrapLeft: Float,
        cellWrapTop: Float,
        cellWrapRight: Float,
        cellWrapBottom: Float,
        rowForOverflow: Int,
        colForOverflow: Int,
        width: Boolean,
        text: String,
        textAlign: String,
        tempTextPaint: TextPaint,
        wraptext: Boolean,
        key: String,
        textSize: Float,
        identifier: Boolean
    ) {
        var textSize = textSize
        this.cellKey = key
        hashWidth = measureText(tempTextPaint, "#")
        indentLevel = cellContent.indent
        indentOffset = hashWidth * indentLevel.toFloat()
        // Kept in the field as well, because drawSingleLine measures with textPaint rather than
        // taking a paint argument.
        this.textPaint = tempTextPaint
        numberFormat = cellContent.numberFormatStyle
        val containsNewLine = text.contains("\n")
        if ((numberFormat == null) && !cellContent.isAccountingNumberFormat) {
            if (ColorParser.isValidColor(cellContent.wrap) && (cellContent.wrap == "wrap")) {
                // Wrap mode passes the bottom edge plus extraSpace as the bottom.
                val width4 = cellWrapBottom+extraSpace
                drawWrapText(
                    cellContent,
                    cellWrapLeft,
                    cellWrapRight,
                    cellWrapTop,
                    width4,
                    text,
                    textAlign,
                    tempTextPaint,
                    true
                )
                return
            } else if (!width && ColorParser.isValidColor(cellContent.wrap) && (cellContent.wrap == "0")) {
                val measureText = if (!drawText.hasRichText)
                    measureText(tempTextPaint, text)
                else
                    drawText.measureRichTextWidth(text)
                // Indent counts toward the width: text 90 wide with indentOffset 24 needs 114, so
                // a 100-wide cell overflows through drawWrapped.
                val size = if (indentLevel > 0) measureText + indentOffset else measureText
                if (size > cellWrapRight - cellWrapLeft) {
                    drawWrapped(
                        cellContent,
                        text,
                        cellWrapTop,
                        cellWrapLeft,
                        cellWrapRight,
                        cellWrapBottom,
                        rowForOverflow,
                        colForOverflow,
                        textAlign,
                        tempTextPaint,
                        key,
                        identifier
                    )
                    return
                } else if (containsNewLine) {
                    drawMultiline(cellContent, cellWrapLeft, cellWrapRight, cellWrapTop, cellWrapBottom, textAlign, tempTextPaint, text, true,identifier)
                    return
                } else if (drawText.hasRichText) {
                    drawText.drawRichText(cellContent, cellWrapLeft, cellWrapRight, cellWrapTop, cellWrapBottom, textAlign, false, false, 0, 0, true, null)
                    return
                } else {
                    drawTextLine(text, cellWrapLeft, cellWrapRight, cellWrapTop, cellWrapBottom, textAlign, tempTextPaint,0,true)
                    return
                }
            } else if (!width && ColorParser.isValidColor(cellContent.wrap) && (cellContent.wrap == "2")) {
                if (containsNewLine) {
                    drawMultiline(cellContent, cellWrapLeft, cellWrapRight, cellWrapTop, cellWrapBottom, textAlign, tempTextPaint, text, true)
                    return
                } else if (drawText.hasRichText) {
                    drawText.drawRichText(cellContent, cellWrapLeft, cellWrapRight, cellWrapTop, cellWrapBottom, textAlign, false, false, 0, 0, true, null)
                    return
                } else {
                    drawTextLine(text, cellWrapLeft, cellWrapRight, cellWrapTop, cellWrapBottom, textAlign, tempTextPaint,0,true)
                    return
                }
            } else if (!width && ColorParser.isValidColor(cellContent.wrap) && (cellContent.wrap == "3")) {
                try {
                    // Shrink the text size until the longest line fits the cell width
                    var longestLine = text
                    // The longest line is chosen by character count, not by measured width.
                    if (containsNewLine) {
                        var lastLength = 0
                        for (str in text.split("\n".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()) {
                            if (str.length > lastLength) {
                                lastLength = str.length
                                longestLine = str
                            }
                        }
                    }
                    val width5 = cellWrapRight - cellWrapLeft
                    val measureText2 = if (!drawText.hasRichText)
                        measureText(tempTextPaint, longestLine)
                    else
                        drawText.measureRichTextWidth(longestLine)
                    var textSizeNew = if (indentLevel > 0) measureText2 + indentOffset else measureText2
                    while (textSizeNew > width5) {
                        drawText.colOffset = drawText.colOffset + 1
                        tempTextPaint.textSize = --textSize
                        textSizeNew = if (!drawText.hasRichText)
                            measureText(tempTextPaint, longestLine)
                        else
                            drawText.measureRichTextWidth(longestLine)
                        if (indentLevel > 0) {
                            textSizeNew += indentOffset
                        }
                    }
                    // Resets drawText's per-cell state before drawing: the step counter, the wrap
                    // flag and the cached span widths; styleCache is cleared after drawing.
                    drawText.colOffset = 0
                    drawText.isWrapped = false
                    drawText.spanWidths.clear()
                    if (containsNewLine) {
                        drawMultiline(
                            cellContent,
                            cellWrapLeft,
                            cellWrapRight,
                            cellWrapTop,
                            cellWrapBottom,
                            textAlign,
                            tempTextPaint,
                            text,
                            true
                        )
                    } else if (drawText.hasRichText) {
                        drawText.drawRichText(
                            cellContent,
                            cellWrapLeft,
                            cellWrapRight,
                            cellWrapTop,
                            cellWrapBottom,
                            textAlign,
                            false,
                            false, 0, 0, true, null
                        )
                    } else {
                        drawTextLine(
                            text,
                            cellWrapLeft,
                            cellWrapRight,
                            cellWrapTop,
                            cellWrapBottom,
                            textAlign,
                            tempTextPaint,0,true
                        )
                    }
                    drawText.styleCache.clear()
                    return
                } catch (e2: Exception) {
                    // Any exception in shrink mode ends drawing of this cell without propagating.
                    return
                }
            } else if (width) {
                drawSingleLine(
                    cellContent,
                    text,
                    textAlign,
                    cellWrapLeft,
                    cellWrapRight,
                    cellWrapTop,
                    cellWrapBottom
                )
                return
            } else {
                // Default branch: measure with indent and overflow through drawWrapped when wider
                // than the cell, e.g. 140 against a 100-wide cell.
                val size5 = if (!drawText.hasRichText) measureText(tempTextPaint, text) else drawText.measureRichTextWidth(text)
                val size = if (indentLevel > 0) size5 + indentOffset else size5
                if (size > cellWrapRight - cellWrapLeft) {
                    drawWrapped(cellContent, text, cellWrapTop, cellWrapLeft, cellWrapRight, cellWrapBottom, rowForOverflow, colForOverflow, textAlign, tempTextPaint, key, identifier)
                    return
                }

                val textSize2 = tempTextPaint.textSize
                val contains = text.contains("\n")


                val leftCorrected = cellWrapLeft
                // Text that fits vertically, or has newlines, is drawn in the cell box; the
                // single-line calls here pass false where the other branches pass true.
                if (textSize2 <= cellWrapBottom - cellWrapTop || contains) {
                    if (contains) {
                        drawMultiline(
                            cellContent,
                            leftCorrected,
                            cellWrapRight,
                            cellWrapTop,
                            cellWrapBottom,
                            textAlign,
                            tempTextPaint,
                            text,
                            true
                        )
                        return
                    }
                    if (drawText.hasRichText) {
                        drawText.drawRichText(
                            cellContent,
                            leftCorrected,
                            cellWrapRight,
                            cellWrapTop,
                            cellWrapBottom,
                            textAlign,
                            false,
                            false,
                            0,
                            0,
                            false,
                            null
                        )
                    } else {
                        drawTextLine(
                            text,
                            leftCorrected,
                            cellWrapRight,
                            cellWrapTop,
                            cellWrapBottom,
                            textAlign,
                            tempTextPaint,0,false
                        )
                    }
                    return
                } else if (drawText.hasRichText) {
                    drawText.drawRichText(
                        cellContent,
                        leftCorrected,
                        cellWrapRight,
                        cellWrapTop,
                        cellWrapBottom,
                        textAlign,
                        false,
                        false, 0, 0, true, null
                    )
                    return
                } else {
                    // Text taller than the cell is drawn with its bottom lowered by extraSpace.
                    drawTextLine(
                        text,
                        leftCorrected,
                        cellWrapRight,
                        cellWrapTop,
                        cellWrapBottom + extraSpace,
                        textAlign,
                        tempTextPaint,0,true
                    )
                    return
                }
            }
        } else {
            // Number-formatted and accounting cells ignore the wrap value and always use the
            // fitted layout.
            drawFittedText(
                cellWrapLeft,
                cellWrapRight,
                cellWrapTop,
                cellWrapBottom,
                text,
                tempTextPaint,
                textAlign,
                wraptext
            )
        }
    }

    /**
     * Draws centred overflowing text as two halves meeting at the cell midpoint: the left half is
     * clipped from drawText.fixedHeight to the midpoint, the right half from the midpoint to
     * drawText.fixedWidth. The overflow walk has to set those extents first. Only plain text is
     * drawn; with rich text nothing is painted. An empty string draws nothing, since its half
     * length equals its length.
     */
    fun drawCenteredText(
        cellWrapLeft: Float,
        cellWrapRight: Float,
        cellWrapTop: Float,
        cellWrapBottom: Float,
        text: String,
        tempTextPaint: TextPaint,
        wraptext: Boolean,
        colForOverflow: Int,
        align: String
    ) {
        val extremePoint = (cellWrapRight - cellWrapLeft) / 2 + cellWrapLeft
        var substringOne = text.substring(0, text.length / 2)
        if (text.length / 2 < text.length) {
            var substringTwo = text.substring(text.length / 2, text.length)
            val size = measureText(tempTextPaint, substringOne)
            if ((extremePoint - drawText.fixedHeight) < size) {
                val breakText = tempTextPaint.breakText(
                    substringOne,
                    false,
                    extremePoint - drawText.fixedHeight,
                    null
                )
                // Keeps the trailing characters that fit plus one more: a 10-character left half
                // with 6 fitting starts at index 3 and keeps 7, and the start is clamped at 0.
                val substringOne2 = substringOne.length - breakText - 1
                substringOne = substringOne.substring(if (substringOne2 < 0) 0 else substringOne2)
            }
            alignParams.key = align
            alignParams.rowHeight = cellWrapBottom
            alignParams.baseline = extremePoint
            alignParams.top = measureText(tempTextPaint, substringOne)
            alignParams.left = cellWrapTop
            alignParams.bottom = tempTextPaint.textSize
            // alignLayout turns the alignment, bottom, midpoint, left-half width, top and text
            // size into two offsets that fill the position arguments of the first drawClippedText;
            // the right half reuses offY with the midpoint as its other position.
            val offset = alignLayout.compute(alignParams)
            val offX = offset.offsetX
            val offY = offset.offsetY
            if (!drawText.hasRichText) {
                drawGridComponent.drawClippedText(canvas, wraptext, substringOne, tempTextPaint, offX, offY, drawText.fixedHeight, cellWrapTop, extremePoint, tempTextPaint.fontMetrics.descent + cellWrapBottom)
                val size2 = measureText(tempTextPaint, substringTwo)
                if ((drawText.fixedWidth - extremePoint) < size2) {
                    // breakText measuring forwards counts the leading characters that fit in the
                    // right extent, and the half is cut to that count plus one.
                    val breakText2 = tempTextPaint.breakText(substringTwo, true, drawText.fixedWidth - extremePoint, null)
                    if (breakText2 >= 0) {
                        substringTwo = substringTwo.substring(0, breakText2 + 1)
                    }
                }
                drawGridComponent.drawClippedText(canvas, wraptext, substringTwo, tempTextPaint, extremePoint, offY, extremePoint, cellWrapTop, drawText.fixedWidth, cellWrapBottom + tempTextPaint.fontMetrics.descent)
            }
        }
    }
    /**
     * Adapter that feeds drawSingleLine's values to TextOffsetCalculator: the setters carry this
     * class's names and each getter exposes one of them under the calculator's name, e.g.
     * textHeight returns widthValue, which drawSingleLine fills with the left edge it received.
     */
    class TextLayoutParams : TextOffsetCalculator.TextInput() {
        var startValue = 0f
        var endValue = 0f
        var widthValue = 0f
        var paddingValue = 0f
        var offsetValue = 0f
        var gapValue = 0f
        var heightValue = 0f
        var sizeValue = 0f
        var textValue = ""
        override val textHeight: Float get() = widthValue
        override val indent: Float get() = gapValue
        override val start: Float get() = startValue
        override val end: Float get() = endValue
        override val align: String get() = textValue
        override val threshold: Float get() = offsetValue
        override val margin: Float get() = paddingValue
        override val limit: Float get() = sizeValue
        override val shift: Float get() = heightValue
    }

    /**
     * Input for OffsetCalculator in drawCenteredText; the getters remap fields, e.g. size returns
     * baseline (the cell midpoint) and offset returns top (the left half's measured width).
     */
    class TextMetricsParams : OffsetCalculator.OffsetInput() {
        var left = 0f
        var rowHeight = 0f
        var bottom = 0f
        var baseline = 0f
        var top = 0f
        var key = ""
        override val align: String get() = key
        override val base: Float get() = rowHeight
        override val size: Float get() = baseline
        override val offset: Float get() = top
        override val gap: Float get() = bottom
        override val extent: Float get() = left
    }

    /**
     * Input for CellLayoutCalculator in drawTextLine; top reads maxWidth and bottom reads
     * cellHeight, which drawTextLine fills with the top edge and the baseline, and sideFlags
     * carries the optional span Triple from drawFittedText.
     */
    class TextDrawParams : CellLayoutCalculator.CellInput() {
        var leftEdge = 0f
        var rightEdge = 0f
        var maxWidth = 0f
        var cellHeight = 0f
        var textSizeValue = 0f
        var lineIndex = 0
        var indentValue = 0f
        var lineWidth = 0f
        var wrapFlag = false
        var spanInfo: Triple<Pair<Boolean, Boolean>, String, Float>? = null
        var alignValue = ""
        override val contentWidth: Float get() = lineWidth
        override val overflowAllowed: Boolean get() = wrapFlag
        override val itemCount: Int get() = lineIndex
        override val spacing: Float get() = indentValue
        override val margin: Float get() = textSizeValue
        override val top: Float get() = maxWidth
        override val bottom: Float get() = cellHeight
        override val left: Float get() = leftEdge
        override val right: Float get() = rightEdge
        override val sideFlags: Triple<Pair<Boolean, Boolean>, String, Float>? get() = spanInfo
        override val alignment: String get() = alignValue
    }

    /**
     * Input for InsetCalculator in drawWrapped: topInset returns the bottom edge, delta the border
     * width, rightInset the left edge and leftInset the right edge, as drawWrapped assigns them.
     */
    class AlignParams : InsetCalculator.InsetInput() {
        var firstValue = 0f
        var secondValue = 0f
        var thirdValue = 0f
        var fourthValue = 0f
        var label = ""
        override val topInset: Float get() = firstValue
        override val delta: Float get() = secondValue
        override val rightInset: Float get() = thirdValue
        override val leftInset: Float get() = fourthValue
        override val alignment: String get() = label
    }
}
