/*
 * Draws one spreadsheet cell's text onto an Android Canvas. drawCellText picks a path from the
 * cell's number format, its wrap string and whether the text has newlines: single line,
 * multi-line, laid out at cell width, or shrink-to-fit. Measuring methods feed the helper geometry
 * calculators and keep running maxima in shared fields (minY, totalHeight, maxLineWidth,
 * lineSpacing and the per-line offset lists). computeTextRect turns these into the draw origin
 * textX/textY, and the draw methods hand everything to GridIconRenderer. When unwrapped text is
 * wider than its cell, computeOverflow and drawSplitText claim empty neighbouring columns and
 * store the widened edges in textContext. The maxima only grow until reset, and rotation and
 * cellContent come only from bindCell, so each cell needs bindCell, reset and setPosition before
 * drawCellText.
 */
package grid.text

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan

import com.zoho.grid.android.zgridview.GridMetaData
import com.zoho.grid.android.zgridview.SheetGridMeta
import com.zoho.grid.android.zgridview.data.CellContent
import com.zoho.grid.android.zgridview.grid.ComputeGridData
import com.zoho.grid.android.zgridview.property.NumberFormatStyle
import com.zoho.grid.android.zgridview.utils.ZGridConstants

import app.diagnostics.ColorParser
import app.diagnostics.strokePaint
import app.image4.RichTextProperty2

import grid.draw.GridIconRenderer
import grid.layout.geometry.EdgePositionCalculator
import grid.layout.geometry.ExtentCalculator
import grid.layout.geometry.InsetCalculator
import grid.layout.geometry.RotatedBoundsCalculator
import grid.layout.geometry.SeriesLayoutBuilder
import grid.layout.geometry.SizeCalculator

import java.util.Arrays

import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.tan

/**
 * Holds the state for one cell at a time: every mutable field below is shared across the draw and
 * measure calls of the current cell and is reused for the next one. density converts dp values
 * (column widths, rich-text font sizes) to pixels.
 */
class CellTextRenderer(
    private val textContext: CellTextLayout,
    private val canvas: Canvas,
    private val gridComponent: GridIconRenderer,
    private val gridMetaData: GridMetaData,
    private var computeGridData: ComputeGridData,
    private val sheetGridMeta: SheetGridMeta?,
    private val density: Float
) {

    /**
     * Set only by bindCell. computeTextRect and drawSingleLineText read this field rather than
     * drawCellText's cellContent parameter, so it must be bound before any drawing, or the
     * lateinit read throws.
     */
    lateinit var cellContent: CellContent
    /**
     * Passed on as the vertical/wrap flag of the draw paths. Wrap mode "2" sets it to true, and
     * every column claimed by a spill sets it back to false.
     */
    private var singleLine = false
    /**
     * Starts from textContext.horizontalPadding. It is passed to the inset calculator as delta and
     * to drawSplitText as the x offset of the border lines drawn while spilling left.
     */
    private var baseHeight = textContext.horizontalPadding
    /**
     * Starts from textContext.verticalPadding. Single-line draws receive y2 + padding and
     * computeTextRect is then called with y2 - padding, so the two cancel. For example y2 = 100
     * and padding 4 give 104 and then 100 again.
     */
    private var padding = textContext.verticalPadding
    private var numberFormatStyle: NumberFormatStyle? = null
    /**
     * Used only by layoutLine for rich text when rotation is not negative: each line is measured
     * with the height of the line laid out before it. reset does not clear it.
     */
    private var previousTextHeight = 0.0
    /**
     * Running maximum kept by updateMinY. It is compared against the cell height (y2 - y1) in the
     * shrink loop and in computeTextRect.
     */
    private var minY = 0.0
    /**
     * Running maximum kept by updateTotalHeight. Despite its name, it is compared against the cell
     * width (x2 - x1) in the shrink loop, the overflow checks and drawSplitText.
     */
    private var totalHeight = 0.0
    /**
     * Widest line found by measureRichText. measureLine uses it as the wrapped rich-text length,
     * and layoutLine passes it to the series builder.
     */
    private var maxLineWidth = 0.0
    /**
     * Draw origin written only at the end of computeTextRect. Every draw call reads whatever the
     * most recent computeTextRect left here.
     */
    private var textX = 0f
    private var textY = 0f
    /**
     * Set by setPosition. Passed to computeOverflow so spills look at the neighbours in this row
     * and column.
     */
    private var rowIndex = 0
    private var colIndex = 0
    /**
     * Degrees, the negative of the cell's textRotation (see bindCell). A positive value selects
     * the reversed line order and the per-line pivots in the wrapped path.
     */
    private var rotation = 0.0
    /**
     * Two-pixel white stroke with no path effect. spillOverLeft draws it at each column edge it
     * crosses when that neighbour has no right border.
     */
    private var borderPaint = Paint().apply {
        this.strokePaint(2f, Color.WHITE, false)
        pathEffect = null
    }
    /**
     * Running offset returned by the series builder for each line. After all lines are measured it
     * is added once to totalHeight.
     */
    private var lineSpacing = 0f
    /**
     * Carries the rotated-bounds calculator's offsetX from one measureLine call into the originX
     * of the next.
     */
    private var accumulatedOffset = 0.0
    /**
     * Per-line pivot lists. layoutLine replaces them with the builder's output, and
     * drawWrappedText indexes them by line number.
     */
    private var startOffsets = ArrayList<Float>()
    private var endOffsets = ArrayList<Float>()
    /**
     * Copied from drawCellText's allowOversize. When it is false, every claimed column that is not
     * visible gets its pane redrawn.
     */
    private var allowOverflow: Boolean = false
    private var textBounds = Rect()
    /**
     * Full text of the current cell. measureRichText and the rotated branch of measureWrappedLines
     * take their character offsets from this field, not from their parameters.
     */
    private var text: String = ""
    /**
     * Overflow key passed to computeOverflow; it stays as set by the last drawCellText call.
     */
    private var cellKey: String = ""
    /**
     * Rectangle built by computeTextRect from the edge calculator's output; the spacing calculator
     * reads its left, top and bottom.
     */
    private var layoutRect = Rect()
    /**
     * Indent level of the cell. indentWidth is that level times the width of "#", so indent 2 with
     * an 8 px "#" gives 16 px.
     */
    private var indent = 0
    private var indentWidth = 0f

    /**
     * Each calculator is paired with one mutable input object that is overwritten on every call.
     * Any field a caller does not set keeps its value from the previous call. This pair serves
     * computeOverflow.
     */
    private var overflowCalc = InsetCalculator()
    private var overflowInput = OverflowInput()
    /**
     * Used by measureLine.
     */
    private var rotationCalc = RotatedBoundsCalculator()
    private var rotationInput = RotatedTextInput()

    /**
     * Used by computeTextRect to find the text rectangle edges.
     */
    private var borderCalc = EdgePositionCalculator()
    private var borderInput = CellBorderInput()

    /**
     * Used at the end of computeTextRect to derive textX/textY.
     */
    private var spacingCalc = SizeCalculator()
    private var spacingInput = LineSpacingInput()

    /**
     * Used by layoutLine once per line.
     */
    private var lineCalc = SeriesLayoutBuilder()
    private var lineInput = LineLayoutInput()

    /**
     * Used by measureExtent.
     */
    private var measureCalc = ExtentCalculator()
    private var measureInput = TextMeasureInput()

    /**
     * Entry point for one cell. A number format or accounting format is checked first, so such
     * cells ignore wrapping. Otherwise the wrap string is first passed through
     * ColorParser.isValidColor and then compared against "0", "wrap", "2" and "3". A wrap value
     * that passes the check but matches none of these draws nothing.
     */
    fun drawCellText(
        cellContent: CellContent,
        x1: Float,
        y1: Float,
        x2: Float,
        y2: Float,
        text: String,
        textAlign: String,
        tempTextPaint: TextPaint,
        baseSize: Float,
        allowOversize: Boolean,
        key: String
    ) {
        // Working text size. Only the shrink-to-fit loop lowers it, and the lowered size is
        // written into tempTextPaint.
        var size = baseSize
        cellKey = key
        this.text = text

        // Width of "#" is the unit for indentation here and in computeTextRect and
        // drawSingleLineText.
        val charSize = tempTextPaint.measureText("#")

        indent = cellContent.indent
        indentWidth = indent * charSize
        numberFormatStyle = cellContent.numberFormatStyle

        // Only explicit newlines make text multi-line; long text without them goes down the
        // single-line path.
        val multiLine = text.contains("\n")
        allowOverflow = allowOversize

        // Formatted numbers return here, before any wrap handling.
        if (numberFormatStyle != null || cellContent.isAccountingNumberFormat) {
            drawNumberFormatted(x1, x2, y1, y2, text, tempTextPaint, textAlign)
            return
        }

        // Unwrapped single line: the wrap value is rejected by isValidColor or equals "0". The
        // bottom edge gets padding added, which computeTextRect removes again.
        if (!multiLine && (!ColorParser.isValidColor(cellContent.wrap) || cellContent.wrap == "0") && numberFormatStyle == null && !cellContent.isAccountingNumberFormat) {
            drawSingleLineText(text, x1, x2, y1, y2 + padding, textAlign, tempTextPaint, singleLine)
            return
        }
        // Unwrapped text with newlines: each line is drawn separately, and it may overflow into
        // neighbouring cells because wrap is false.
        if (multiLine && (!ColorParser.isValidColor(cellContent.wrap) || cellContent.wrap == "0")) {
            drawWrappedText(x1, x2, y1, y2, textAlign, tempTextPaint, text, singleLine)
            return
        }
        // Wrap mode "wrap": the text is broken to the cell width by drawAlignedText, with wrap
        // true so it never spills.
        if (ColorParser.isValidColor(cellContent.wrap) && cellContent.wrap == "wrap") {
            drawAlignedText(x1, x2, y1, y2 + padding, text, textAlign, tempTextPaint, true)
            return
        }
        if (ColorParser.isValidColor(cellContent.wrap) && cellContent.wrap == "0") {
            singleLine = false
            if (multiLine) {
                drawWrappedText(x1, x2, y1, y2, textAlign, tempTextPaint, text, false)
                return
            }
            drawSingleLineText(text, x1, x2, y1, y2 + padding, textAlign, tempTextPaint, false)
            return
        }
        // Mode "2" marks the text as single line (vertical flag true). Multi-line text takes the
        // wrapped path with fromLayout true. Because the flag is true, neither branch spills into
        // neighbours.
        if (ColorParser.isValidColor(cellContent.wrap) && cellContent.wrap == "2") {
            singleLine = true
            if (multiLine) {
                drawWrappedText(x1, x2, y1, y2, textAlign, tempTextPaint, text, true, true)
                return
            }
            drawSingleLineText(text, x1, x2, y1, y2 + padding, textAlign, tempTextPaint, true)
            return
        }
        // Mode "3" is shrink-to-fit. The text is measured once at the starting size, then the size
        // drops by one point per pass until the measured extents fit inside width x height.
        if (ColorParser.isValidColor(cellContent.wrap) && cellContent.wrap == "3") {
            val width = x2 - x1
            val height = y2 - y1

            if (!multiLine) {
                // Rich text is drawn into textContext before measuring, so measureLine can read
                // textContext's textWidth/textHeight.
                if (textContext.hasRichText) {
                    textContext.drawRichText(
                        cellContent, x1, x2, y1, y2,
                        textAlign, false, false, 0, 0, false, null
                    )
                }
                measureLine(text, tempTextPaint, false)
            } else {
                measureWrappedLines(x1, x2, y1, y2, textAlign, tempTextPaint, text, singleLine)
            }
            // Indent width counts as extra horizontal extent when deciding whether the text fits.
            if (indent > 0) {
                totalHeight += indentWidth
            }

            // shrink to fit: lower the text size until the text fits the cell
            while (size > 1f && (width < totalHeight || height < minY)) {
                // colOffset counts the shrink passes inside textContext; it is cleared to 0 after
                // the loop.
                textContext.colOffset++
                size -= 1
                // The maxima must be cleared each pass because updateMinY/updateTotalHeight only
                // raise values. Without this the old, larger extents would stay and the loop would
                // always run down to size 1. Example: size 12 and width 50 with totalHeight 70
                // remeasure at 11, 10, … until totalHeight ≤ 50 and minY ≤ height.
                totalHeight = 0.0
                minY = 0.0
                maxLineWidth = 0.0
                // The paint keeps the reduced size, so the final draw below uses the size that
                // fit, or size 1 if nothing did.
                tempTextPaint.textSize = size
                if (!multiLine) {
                    if (textContext.hasRichText) {
                        textContext.measureRichTextWidth(text)
                        textContext.drawRichText(
                            cellContent, x1, x2, y1, y2, textAlign, false, false,
                            0, 0, false, null
                        )
                    }
                    measureLine(text, tempTextPaint, false)
                } else {
                    if (textContext.hasRichText) {
                        textContext.measureRichTextWidth(text)
                    }
                    measureWrappedLines(x1, x2, y1, y2, textAlign, tempTextPaint, text, singleLine)
                }
                if (indent > 0) {
                    totalHeight += indentWidth
                }
            }

            // Shrink-only state in textContext is cleared before the final draw, which measures
            // again from the current maxima.
            textContext.colOffset = 0
            textContext.isWrapped = false
            textContext.spanWidths.clear()
            if (!multiLine) {
                drawSingleLineText(text, x1, x2, y1, y2 + padding, textAlign, tempTextPaint, singleLine)
                return
            }
            drawWrappedText(x1, x2, y1, y2, textAlign, tempTextPaint, text, singleLine)
        }
    }

    /**
     * Rebuilds a newline-separated string from the lines the StaticLayout produced. A "\n" is
     * inserted before each line unless the text so far already ends in one. For example, "hello
     * world" broken into "hello " and "world" becomes "hello \nworld". That string is then drawn
     * line by line by drawWrappedText with fromLayout true.
     */
    private fun drawLayoutLines(
        text: String,
        layout: StaticLayout,
        x1: Float,
        y1: Float,
        x2: Float,
        y2: Float,
        wrap: Boolean,
        align: String,
        paint: TextPaint
    ) {
        val lineCount = layout.lineCount
        var joined = ""
        for (i in 0 until lineCount) {
            if (i == 0) {
                joined = text.substring(layout.getLineStart(i), layout.getLineEnd(i))
            } else {
                val line = if (joined[joined.length - 1] == '\n') {
                    text.substring(layout.getLineStart(i), layout.getLineEnd(i))
                } else {
                    "\n" + text.substring(layout.getLineStart(i), layout.getLineEnd(i))
                }
                joined += line
            }
        }
        drawWrappedText(x1, x2, y1, y2, align, paint, joined, wrap, true)
    }

    /**
     * Asks the inset calculator for the free area around the cell, using the bottom edge,
     * baseHeight, the side edges and the alignment. The left result goes into
     * textContext.fixedHeight and the right result into textContext.fixedWidth, which the draw
     * paths later use as widened left and right edges. drawSplitText then decides whether
     * neighbours must be claimed.
     */
    private fun computeOverflow(
        text: String,
        left: Float,
        right: Float,
        top: Float,
        bottom: Float,
        row: Int,
        col: Int,
        align: String,
        paint: TextPaint,
        key: String
    ) {
        overflowInput.topInset = bottom
        overflowInput.delta = baseHeight
        overflowInput.leftInset = left
        overflowInput.rightInset = right
        overflowInput.alignment = align
        val insets = overflowCalc.computeInsets(overflowInput)
        val leftFree = insets.leftInset
        val freeSpace = insets.rightInset
        val bottomFree = insets.topInset
        textContext.fixedWidth = freeSpace
        textContext.fixedHeight = leftFree
        drawSplitText(
            text,
            leftFree,
            freeSpace,
            top,
            bottomFree,
            row,
            col,
            align,
            paint,
            key,
            baseHeight
        )
    }

    /**
     * Claims empty columns toward the start side: leftward, or from col + 1 upward when
     * renderRtl() is true. covered is the width the text already has and needed is the width it
     * wants. Each claimed column's pixel width is added to covered and subtracted from the left
     * edge, which is stored in textContext.fixedHeight. Example: covered 40, needed 100, columns
     * 50 px wide: after one column 90, after two 140 > 100, so it stops.
     */
    private fun spillOverLeft(
        row: Int,
        col: Int,
        covered: Float,
        colCount: Int,
        left: Float,
        right: Float,
        top: Float,
        bottom: Float,
        needed: Float,
        split: Boolean,
        space: Float
    ) {
        // Only the side opposite the alignment is walked, so text spills away from its anchor.
        val range = if (gridMetaData.renderRtl()) col + 1..colCount else col - 1 downTo 0
        var startCol = covered
        var endCol = left
        for (i in range) {
            val data = gridMetaData.getCellContent(row, i)
            var isMerged = false
            if (sheetGridMeta != null) {
                isMerged = sheetGridMeta.isMergeCell(row, i)
            }
            // The walk stops at the first neighbour that is missing, shows a value, is merged, is
            // selected, holds an image, or already has an overlay owner (any value other than -1).
            // Text therefore never runs through content.
            if (data == null ||
                data.displayValue != null && data.displayValue != "" || isMerged || computeGridData.isSelected(row, i) ||
                data.imageInCell != null ||
                data.getCellOverLaySourceVal(row.toString() + ":" + i) != -1
            ) {
                return
            }
            // A white line is drawn at the current left edge minus space when the neighbour has no
            // right border of its own.
            if (data.borderRight == null) {
                gridComponent.drawBorderLine(canvas, endCol - space, top, endCol - space, bottom, borderPaint)
            }
            // Column widths are stored in dp and converted to pixels with the renderer's density.
            val elem = app.diagnostics.dpToPx(gridMetaData.getColWidth(i).toFloat(), density)
            singleLine = false
            endCol -= elem
            textContext.fixedHeight = endCol
            startCol += elem
            // Records in the neighbour, under the key "row:column", that this column's text now
            // covers it.
            data.setCellOverLayMapVal(row.toString() + ":" + i, col)
            // When overflow is not allowed, a claimed column that is off screen is asked to redraw
            // its pane.
            if (!allowOverflow && !computeGridData.isColumnVisible(i)) {
                computeGridData.refreshRedrawPane(row, i)
            }
            // Enough width has been gathered; the remaining columns are left untouched.
            if (startCol > needed) {
                return
            }
        }
    }

    /**
     * Mirror of spillOverLeft toward the end side: the right edge grows and is stored in
     * textContext.fixedWidth. Unlike the left walk, it does not stop at a neighbour that already
     * has an overlay owner, and it draws no border lines.
     */
    private fun spillOverRight(
        row: Int,
        col: Int,
        covered: Float,
        colCount: Int,
        left: Float,
        right: Float,
        needed: Float,
        key: String,
        split: Boolean
    ) {
        val range = if (gridMetaData.renderRtl()) col - 1 downTo 0 else col + 1..colCount
        var startCol = covered
        var endCol = right
        for (i in range) {
            val data = gridMetaData.getCellContent(row, i)

            var isMerged = false
            if (sheetGridMeta != null) {
                isMerged = sheetGridMeta.isMergeCell(row, i)
            }
            if (data == null ||
                data.displayValue != null && data.displayValue != "" || isMerged || computeGridData.isSelected(row, i) ||
                data.imageInCell != null
            ) {
                return
            }
            val elem = app.diagnostics.dpToPx(gridMetaData.getColWidth(i).toFloat(), density)
            singleLine = false
            endCol += elem
            textContext.fixedWidth = endCol
            startCol += elem
            data.setCellOverLayMapVal(row.toString() + ":" + i, col)
            if (!allowOverflow && !computeGridData.isColumnVisible(i)) {
                computeGridData.refreshRedrawPane(row, i)
            }
            if (startCol > needed) {
                return
            }
        }
    }

    /**
     * Draws a number-formatted cell in one of four ways. If the text is too wide, the cell is
     * filled with "#". If there is a fill character, it is repeated to pad the text at
     * repeatIndex. If the trimmed text has an inner space, it is split at the last space into two
     * draws. Otherwise the trimmed text is drawn as one line.
     */
    private fun drawNumberFormatted(
        left: Float,
        right: Float,
        top: Float,
        bottom: Float,
        text: String,
        textPaint: TextPaint,
        align: String
    ) {
        val additionalSpace = textPaint.measureText("#")
        val fillCharacter = numberFormatStyle?.getFillCharacter() ?: ""
        val repeatIndex = numberFormatStyle?.getRepeatIndex() ?: -1
        val textWidth = measureTextWidth(textPaint, text)
        val availableWidth = right - left
        if (textWidth > availableWidth) {
            // text does not fit: fill the cell with '#'
            val line = CharArray((availableWidth / additionalSpace).toInt())
            Arrays.fill(line, '#')

            drawSingleLineText(String(line), left, right, top, bottom + padding, align, textPaint, singleLine)
            return
        }
        // The fill-character branch needs a repeat position strictly inside the text. The
        // character at repeatIndex is dropped and replaced by the filler.
        if (fillCharacter.isNotEmpty() && repeatIndex > 0 && repeatIndex < text.length) {
            val textSegments = arrayOfNulls<String>(2)
            textSegments[0] = text.substring(0, repeatIndex)
            textSegments[1] = text.substring(repeatIndex + 1, text.length)
            val textWidth1 = measureTextWidth(textPaint, textSegments[0]!!)
            val textWidth2 = measureTextWidth(textPaint, textSegments[1]!!)
            // Example: 100 px available, segments of 40 and 30 px, and a 5 px fill character
            // measured as 5.7 give floor(30 / 5.7) = 5. The loop below appends fillCount + 1 = 6
            // characters, because it breaks only after appending at i == fillCount. A negative
            // count appends nothing.
            val freeWidth = availableWidth - (textWidth1 + textWidth2)
            val charWidth = measureTextWidth(textPaint, fillCharacter) + 0.7f
            val fillCount = floor((freeWidth / charWidth).toDouble()).toFloat().toInt()
            val fillerBuilder = StringBuilder()
            if (fillCount >= 0) {
                var i = 0
                while (true) {
                    fillerBuilder.append(fillCharacter)
                    if (i == fillCount) {
                        break
                    }
                    i++
                }
            }

            val finalText = textSegments[0] + fillerBuilder + textSegments[1]
            drawSingleLineText(finalText, left, right, top, bottom + padding, align, textPaint, singleLine)
            return
        }
        // Only an inner space after the first character splits the text. For example, "$ 1,200"
        // draws "$" through drawTextBlock and "1,200" as a single line, each placed by its own
        // alignment pass.
        val trimmedText = text.trim()
        val spaceIndex = trimmedText.lastIndexOf(" ")
        if (spaceIndex < trimmedText.length && spaceIndex > 0) {
            val words = arrayOfNulls<String>(2)
            words[0] = trimmedText.substring(0, spaceIndex)
            words[1] = trimmedText.substring(spaceIndex + 1, trimmedText.length)
            drawTextBlock(words[0]!!, left, right, top, bottom, align, textPaint, singleLine, false)
            drawSingleLineText(words[1]!!, left, right, top, bottom + padding, align, textPaint, singleLine)
            return
        }
        drawSingleLineText(trimmedText, left, right, top, bottom + padding, align, textPaint, singleLine)
    }

    /**
     * Measures the text with measureExtent, places it with computeTextRect (removing padding from
     * the bottom), and draws it with drawRotatedText with no layout unless skipDraw is set. The
     * extents raise the shared maxima like the other measuring calls.
     */
    private fun drawTextBlock(
        text: String,
        x1: Float,
        x2: Float,
        y1: Float,
        y2: Float,
        align: String,
        paint: TextPaint,
        vertical: Boolean,
        skipDraw: Boolean
    ) {
        measureExtent(text, paint, x1, x2, align)
        computeTextRect(text, paint, y1, x2, x1, y2 - padding, align, vertical)
        if (!skipDraw) {
            gridComponent.drawRotatedText(
                canvas, vertical, text, paint, textX, textY, x1, y1, x2, y2, rotation,
                textContext.hasRichText, null, textContext.textHeight
            )
        }
    }

    /**
     * Draws text that contains newlines one line at a time. measureWrappedLines first fills the
     * shared maxima and the per-line pivot lists; then each line is drawn with its pivots. When
     * the text is rotated (rotation > 0), lines are drawn last-first. Unwrapped text wider than
     * the cell spills into neighbours and is drawn against the widened edges. Any exception ends
     * the method silently, leaving later lines undrawn and rowOffset as it was.
     */
    private fun drawWrappedText(
        x1: Float,
        x2: Float,
        y1: Float,
        y2: Float,
        alignment: String,
        paint: TextPaint,
        text: String,
        wrap: Boolean,
        fromLayout: Boolean = false
    ) {
        try {
            measureWrappedLines(x1, x2, y1, y2, alignment, paint, text, wrap)

            // Trailing empty lines are dropped, so "a\nb\n" gives two lines, and the indices match
            // the lines measured in measureWrappedLines.
            val cleanedArray = text.split(Regex("\n")).dropLastWhile { it.isEmpty() }.toTypedArray()

            // Widest measured extent plus indent; compared with the cell width to decide on
            // overflow.
            var lineWidth = totalHeight
            if (indent > 0) lineWidth += indentWidth
            val maxWidth = x2 - x1

            var offset = 0

            for (i in cleanedArray.indices) {
                // Rich text is drawn into textContext for the character range offset to offset +
                // length - 1 of this line, and rowOffset steps once per line so textContext can
                // place it.
                if (textContext.hasRichText) {
                    textContext.drawRichText(cellContent, x1, x2, y1, y2, alignment, fromLayout, true, offset, cleanedArray[i].length + offset - 1, false, cleanedArray[i])
                    textContext.rowOffset += 1
                    offset += cleanedArray[i].length
                }

                if (rotation > 0.0) {
                    val pivotX: Float
                    val pivotY: Float
                    if (textContext.hasRichText) {
                        // For rotated rich text the pivot lists are read from the end, pairing
                        // with the reversed line order.
                        pivotX = startOffsets[startOffsets.size - 1 - i]
                        pivotY = endOffsets[endOffsets.size - 1 - i]
                    } else {
                        pivotX = startOffsets[i]
                        pivotY = endOffsets[i]
                    }

                    // Only unwrapped text spills. Left alignment widens the right edge to
                    // fixedWidth, centre alignment uses fixedHeight to fixedWidth, and right
                    // alignment widens the left edge to fixedHeight.
                    if (!wrap && lineWidth > maxWidth) {
                        computeOverflow(text, x1, x2, y1, y2, rowIndex, colIndex, alignment, paint, cellKey)
                        val constants = ZGridConstants.ConstantValues
                        when (alignment) {
                            constants.topLeft, constants.centerLeft, constants.bottomLeft -> {
                                // Each draw gets a StaticLayout of textContext.spannable with
                                // unlimited width, so that layout never breaks lines itself.
                                gridComponent.drawRotatedLayout(canvas, cleanedArray[cleanedArray.size - 1 - i], paint, textX, textY, x1, y1, textContext.fixedWidth, y2, rotation,
                                    pivotX, pivotY, textContext.hasRichText, StaticLayout(textContext.spannable, paint, Int.MAX_VALUE, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false),
                                    textContext.textHeight)
                            }

                            constants.topCenter, constants.center, constants.bottomCenter -> {
                                gridComponent.drawRotatedLayout(canvas, cleanedArray[cleanedArray.size - 1 - i], paint, textX, textY, textContext.fixedHeight, y1, textContext.fixedWidth, y2, rotation,
                                    pivotX, pivotY, textContext.hasRichText, StaticLayout(textContext.spannable, paint, Int.MAX_VALUE, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false),
                                    textContext.textHeight)
                            }

                            constants.topRight, constants.centerRight, constants.bottomRight -> {
                                gridComponent.drawRotatedLayout(canvas, cleanedArray[cleanedArray.size - 1 - i], paint, textX, textY, textContext.fixedHeight, y1, x2, y2, rotation,
                                    pivotX, pivotY, textContext.hasRichText, StaticLayout(textContext.spannable, paint, Int.MAX_VALUE, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false),
                                    textContext.textHeight)
                            }
                        }
                    } else {
                        gridComponent.drawRotatedLayout(
                            canvas,
                            cleanedArray[cleanedArray.size - 1 - i],
                            paint,
                            textX,
                            textY,
                            x1,
                            y1,
                            x2,
                            y2,
                            rotation,
                            pivotX, pivotY,
                            textContext.hasRichText,
                            StaticLayout(
                                textContext.spannable,
                                paint,
                                Int.MAX_VALUE,
                                Layout.Alignment.ALIGN_NORMAL,
                                1f,
                                0f,
                                false
                            ),
                            textContext.textHeight
                        )
                    }
                } else if (!wrap && lineWidth > maxWidth) {
                    // Same overflow handling as above but in reading order, with pivots
                    // startOffsets[i] and endOffsets[i].
                    computeOverflow(text, x1, x2, y1, y2, rowIndex, colIndex, alignment, paint, cellKey)
                    val constants = ZGridConstants.ConstantValues
                    when (alignment) {
                        constants.topLeft, constants.centerLeft, constants.bottomLeft -> {
                            gridComponent.drawRotatedLayout(
                                canvas,
                                cleanedArray[i],
                                paint,
                                textX,
                                textY,
                                x1,
                                y1,
                                textContext.fixedWidth,
                                y2,
                                rotation,
                                startOffsets[i],
                                endOffsets[i],
                                textContext.hasRichText,
                                StaticLayout(
                                    textContext.spannable,
                                    paint,
                                    Int.MAX_VALUE,
                                    Layout.Alignment.ALIGN_NORMAL,
                                    1f,
                                    0f,
                                    false
                                ),
                                textContext.textHeight
                            )
                        }

                        constants.topCenter, constants.center, constants.bottomCenter -> {
                            gridComponent.drawRotatedLayout(
                                canvas,
                                cleanedArray[i],
                                paint,
                                textX,
                                textY,
                                textContext.fixedHeight,
                                y1,
                                textContext.fixedWidth,
                                y2,
                                rotation,
                                startOffsets[i],
                                endOffsets[i],
                                textContext.hasRichText,
                                StaticLayout(
                                    textContext.spannable,
                                    paint,
                                    Int.MAX_VALUE,
                                    Layout.Alignment.ALIGN_NORMAL,
                                    1f,
                                    0f,
                                    false
                                ),
                                textContext.textHeight
                            )
                        }

                        constants.topRight, constants.centerRight, constants.bottomRight -> {
                            gridComponent.drawRotatedLayout(
                                canvas,
                                cleanedArray[i],
                                paint,
                                textX,
                                textY,
                                textContext.fixedHeight,
                                y1,
                                x2,
                                y2,
                                rotation,
                                startOffsets[i],
                                endOffsets[i],
                                textContext.hasRichText,
                                StaticLayout(
                                    textContext.spannable,
                                    paint,
                                    Int.MAX_VALUE,
                                    Layout.Alignment.ALIGN_NORMAL,
                                    1f,
                                    0f,
                                    false
                                ),
                                textContext.textHeight
                            )
                        }
                    }
                } else {
                    // Text that fits, or wrapped text, is drawn within the cell's own edges.
                    gridComponent.drawRotatedLayout(
                        canvas,
                        cleanedArray[i],
                        paint,
                        textX,
                        textY,
                        x1,
                        y1,
                        x2,
                        y2,
                        rotation,
                        startOffsets[i],
                        endOffsets[i],
                        textContext.hasRichText,
                        StaticLayout(
                            textContext.spannable,
                            paint,
                            Int.MAX_VALUE,
                            Layout.Alignment.ALIGN_NORMAL,
                            1f,
                            0f,
                            false
                        ),
                        textContext.textHeight
                    )
                }
            }

            // rowOffset is cleared only when every line was drawn without an exception.
            textContext.rowOffset = 0
        } catch (ignored: Exception) {
        }
    }

    /**
     * Draws one line of text. Rich text is drawn into textContext first. The line is then measured
     * and placed, and indent is added to its width. Unless the vertical flag is set, text wider
     * than the cell goes through computeOverflow and is drawn against the widened edges that call
     * leaves in textContext.
     */
    private fun drawSingleLineText(
        text: String,
        x1: Float,
        x2: Float,
        y1: Float,
        y2: Float,
        align: String,
        paint: TextPaint,
        vertical: Boolean
    ) {
        if (textContext.hasRichText) {
            textContext.drawRichText(
                cellContent, x1, x2, y1, y2, align, false,
                false, 0, 0, false, null
            )
        }

        paint.getTextBounds(text, 0, text.length, textBounds)

        // The measurement raises, but never lowers, minY and totalHeight, so earlier measurements
        // of the same cell still count.
        measureLine(text, paint, false)

        computeTextRect(text, paint, y1, x2, x1, y2 - padding, align, vertical)

        // Indent is read again from the bound cellContent, so it uses the current paint size after
        // a shrink.
        indent = cellContent.indent
        indentWidth = indent * paint.measureText("#")
        var tWidth = totalHeight
        if (indent > 0) {
            tWidth += indentWidth
        }

        val rectWidth = x2 - x1

        if (!vertical && tWidth > rectWidth) {
            computeOverflow(text, x1, x2, y1, y2, rowIndex, colIndex, align, paint, cellKey)

            val constants = ZGridConstants.ConstantValues
            // The edge choice matches drawWrappedText: left-aligned text extends right to
            // fixedWidth, centred text spans fixedHeight to fixedWidth, and right-aligned text
            // extends left from fixedHeight.
            when (align) {
                constants.topLeft, constants.centerLeft, constants.bottomLeft -> {
                    gridComponent.drawRotatedText(
                        canvas,
                        vertical,
                        text,
                        paint,
                        textX,
                        textY,
                        x1,
                        y1,
                        textContext.fixedWidth,
                        y2,
                        rotation,
                        textContext.hasRichText,
                        StaticLayout(
                            textContext.spannable,
                            paint,
                            Int.MAX_VALUE,
                            Layout.Alignment.ALIGN_NORMAL,
                            1f,
                            0f,
                            false
                        ),
                        textContext.textHeight
                    )
                }

                constants.topCenter, constants.center, constants.bottomCenter -> {
                    gridComponent.drawRotatedText(
                        canvas,
                        vertical,
                        text,
                        paint,
                        textX,
                        textY,
                        textContext.fixedHeight,
                        y1,
                        textContext.fixedWidth,
                        y2,
                        rotation,
                        textContext.hasRichText,
                        StaticLayout(
                            textContext.spannable,
                            paint,
                            Int.MAX_VALUE,
                            Layout.Alignment.ALIGN_NORMAL,
                            1f,
                            0f,
                            false
                        ),
                        textContext.textHeight
                    )
                }

                constants.topRight, constants.centerRight, constants.bottomRight -> {
                    gridComponent.drawRotatedText(
                        canvas,
                        vertical,
                        text,
                        paint,
                        textX,
                        textY,
                        textContext.fixedHeight,
                        y1,
                        x2,
                        y2,
                        rotation,
                        textContext.hasRichText,
                        StaticLayout(
                            textContext.spannable,
                            paint,
                            Int.MAX_VALUE,
                            Layout.Alignment.ALIGN_NORMAL,
                            1f,
                            0f,
                            false
                        ),
                        textContext.textHeight
                    )
                }
            }

        } else {
            gridComponent.drawRotatedText(
                canvas,
                vertical,
                text,
                paint,
                textX,
                textY,
                x1,
                y1,
                x2,
                y2,
                rotation,
                textContext.hasRichText,
                StaticLayout(
                    textContext.spannable,
                    paint,
                    Int.MAX_VALUE,
                    Layout.Alignment.ALIGN_NORMAL,
                    1f,
                    0f,
                    false
                ),
                textContext.textHeight
            )
        }
    }

    /**
     * Measures one line for rotation. For plain text the height and length come from the paint's
     * text bounds. For rich text they come from textContext, and wrapped rich text uses the widest
     * line as its length. The rotated-bounds result raises minY (boundWidth) and totalHeight
     * (boundHeight), and its offsetX becomes the origin of the next call.
     */
    private fun measureLine(text: String, paint: TextPaint, isWrapped: Boolean) {
        val left: Int
        val trailing: Int

        paint.getTextBounds(text, 0, text.length, textBounds)

        if (textContext.hasRichText) {
            if (isWrapped) {
                left = textContext.textHeight.toInt()
                trailing = maxLineWidth.toInt()
            } else {
                left = textContext.textHeight.toInt()
                trailing = textContext.textWidth.toInt()
            }
        } else {
            left = textBounds.height()
            trailing = textBounds.width()
        }

        rotationInput.angle = rotation
        rotationInput.lineSpacing = lineSpacing
        rotationInput.isRotated = isWrapped
        rotationInput.height = left
        rotationInput.length = trailing
        rotationInput.originX = accumulatedOffset

        val rotatedResult = rotationCalc.compute(rotationInput)
        accumulatedOffset = rotatedResult.offsetX

        updateMinY(rotatedResult.boundWidth)
        updateTotalHeight(rotatedResult.boundHeight)
    }

    /**
     * Measures a text block with its alignment, rotation, side edges, bounds and text size. The
     * calculator's width and height act as end and start padding. minY rises to |tan(rotation) ×
     * (start + end)|, so at 45° it is start + end and at 0° it is 0. totalHeight rises to offsetX
     * + start + end.
     */
    private fun measureExtent(text: String, paint: TextPaint, left: Float, right: Float, align: String) {
        paint.getTextBounds(text, 0, text.length, textBounds)
        measureInput.text = align
        measureInput.angle = rotation
        measureInput.padding = left
        measureInput.maxSize = right
        measureInput.count = textBounds.height()
        measureInput.index = textBounds.width()
        measureInput.spacing = paint.textSize
        val extent = measureCalc.calculate(measureInput)
        val textExtent = extent.offsetX
        val endPadding = extent.width
        val startPadding = extent.height
        updateMinY(abs(tan(Math.toRadians(rotation)) * (startPadding + endPadding)))
        updateTotalHeight(textExtent + startPadding + endPadding)
    }

    /**
     * Lays out one line of a multi-line text. It picks the line's width and height, then lets the
     * series builder extend the pivot lists and advance lineSpacing. The parameter named
     * fixedWidth receives the index of the last line from both callers. The builder's returned
     * lists replace startOffsets and endOffsets.
     */
    private fun layoutLine(
        index: Int, align: String, lineSpacingText: String,
        fixedWidth: Int, paint: TextPaint
    ) {
        val trailingWidth: Int

        paint.getTextBounds(lineSpacingText, 0, lineSpacingText.length, textBounds)
        // With negative rotation, rich-text lines are measured with their own height.
        if (rotation < 0.0) {
            if (textContext.hasRichText) {
                trailingWidth = textContext.textWidth.toInt()
                textContext.measuredHeight = textContext.textHeight.toDouble()
            } else {
                trailingWidth = textBounds.width()
            }
        } else if (textContext.hasRichText) {
            // rotated rich text uses the height of the previous line
            textContext.measuredHeight = previousTextHeight
            trailingWidth = textContext.textWidth.toInt()
            previousTextHeight = textContext.textHeight.toDouble()
        } else {
            trailingWidth = textBounds.width()
        }

        // The step between lines is the tallest or current line height plus the paint's descent.
        lineInput.step = textContext.measuredHeight + paint.descent()
        lineInput.width = maxLineWidth
        lineInput.angle = rotation
        lineInput.index = index
        lineInput.spacing = lineSpacing
        lineInput.lastIndex = fixedWidth
        lineInput.column = trailingWidth
        lineInput.stops = startOffsets
        lineInput.labels = endOffsets
        lineInput.label = align

        val layoutResult = lineCalc.build(lineInput)

        lineSpacing = layoutResult.currentOffset
        startOffsets = layoutResult.positions
        endOffsets = layoutResult.labels
    }

    /**
     * Finds the widest line. Plain text uses text bounds, and also raises
     * textContext.measuredHeight to the tallest line. Rich text rebuilds each line as a
     * SpannableString and applies the style runs that overlap it. It then measures the first line
     * of an unbounded StaticLayout. Each run is measured on its own freshly styled copy of the
     * line, so maxLineWidth ends as the widest single-run result.
     */
    private fun measureRichText(array: Array<String>, paint: TextPaint) {
        if (!textContext.hasRichText) {
            for (line in array) {
                paint.getTextBounds(line, 0, line.length, textBounds)
                if (maxLineWidth < textBounds.width()) {
                    maxLineWidth = textBounds.width().toDouble()
                }
                if (textContext.measuredHeight < textBounds.height()) {
                    textContext.measuredHeight = textBounds.height().toDouble()
                }
            }
        } else {
            var startLabel = 0
            for (line in array) {
                // Line character range within this.text. The next line starts one character
                // further on, skipping the newline.
                val endLabel = line.length + startLabel
                val nextLabel = startLabel + (line.length + 1)
                val runCount = textContext.richTextProperty.getRichTextList().orEmpty().size

                for (runIndex in 0 until runCount) {
                    try {
                        val spannable = SpannableString(text.substring(startLabel, endLabel))
                        val run = textContext.richTextProperty.getRichTextList().orEmpty()[runIndex] as RichTextProperty2
                        val start = run.startIndex
                        val end = run.endIndex + 1
                        val styleName = run.styleName

                        // The first run that starts past the end of this line ends the scan for
                        // it, so later runs are not examined for this line.
                        if (start + 1 > endLabel) {
                            break
                        }
                        if ((start <= endLabel || end <= endLabel) &&
                            (start >= startLabel || end >= startLabel)
                        ) {
                            // Run indices are clamped to the line: a run that begins on an earlier
                            // line starts at 0 here, and one that ends past the line stops at its
                            // length.
                            var spanStart = start - startLabel
                            var spanEnd = end - startLabel
                            if (spanStart < 0) {
                                spanStart = 0
                            }
                            if (spanEnd > spannable.length) {
                                spanEnd = spannable.length
                            }

                            if (styleName.length > 0) {
                                val styles = textContext.richTextProperty.getTextStyle(styleName)!!

                                // Style slot 0 is the colour. Empty means black; otherwise its
                                // first seven characters are parsed.
                                if (styles[0]?.isEmpty()!!) {
                                    spannable.setSpan(
                                        ForegroundColorSpan(Color.BLACK),
                                        spanStart,
                                        spanEnd,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                } else {
                                    spannable.setSpan(
                                        ForegroundColorSpan(
                                            ColorParser
                                                .parseColor(styles[0]?.substring(0, 7))
                                        ),
                                        spanStart,
                                        spanEnd,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                                if (styles[1]?.isNotEmpty()!!) {
                                    // size is stored in points with a two-letter unit suffix
                                    val fontSize = styles[1]?.substring(
                                        0,
                                        styles[1]?.length!! - 2
                                    )
                                    // Points become dp by dividing by 0.75, and then pixels. For
                                    // example "12pt" gives 12 / 0.75 = 16 dp, which is 32 px at
                                    // density 2.
                                    val textSize = app.diagnostics.dpToPx(fontSize!!.toFloat() / .75f, density).toInt()
                                    spannable.setSpan(
                                        AbsoluteSizeSpan(textSize),
                                        spanStart,
                                        spanEnd,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                                if (styles[2]?.isNotEmpty()!!) {
                                    val fontTypeface = textContext.richTextProperty.getFontTypeface(
                                        styles[2]!!
                                    )
                                    spannable.setSpan(
                                        CellTextLayout.TypefaceSpan2(fontTypeface),
                                        spanStart,
                                        spanEnd,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                                // Slots 3 and 4 set bold and italic, combined into bold-italic
                                // when both are present. Slot 5 adds strikethrough. Slot 6, or any
                                // hyperlink on the run, adds underline.
                                if (styles[3]?.isNotEmpty()!! && styles[4]?.isNotEmpty()!!) {
                                    spannable.setSpan(
                                        StyleSpan(Typeface.BOLD_ITALIC),
                                        spanStart,
                                        spanEnd,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                } else if (styles[3]?.isNotEmpty()!!) {
                                    spannable.setSpan(
                                        StyleSpan(Typeface.BOLD),
                                        spanStart,
                                        spanEnd,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                } else if (styles[4]?.isNotEmpty()!!) {
                                    spannable.setSpan(
                                        StyleSpan(Typeface.ITALIC),
                                        spanStart,
                                        spanEnd,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                                if (styles[5]?.isNotEmpty()!!) {
                                    spannable.setSpan(StrikethroughSpan(), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                }
                                if (styles[6]?.isNotEmpty()!! || run.hyperlink.isNotEmpty()) {
                                    spannable.setSpan(
                                        UnderlineSpan(),
                                        spanStart,
                                        spanEnd,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                            }

                            // Unlimited width keeps the line on one layout line, so
                            // getLineWidth(0) is its full width.
                            val alignment = Layout.Alignment.ALIGN_NORMAL
                            val layout = StaticLayout(
                                spannable, paint, Int.MAX_VALUE, alignment, 1f, 0f, false
                            )
                            if (layout.getLineWidth(0) > maxLineWidth) {
                                maxLineWidth = layout.getLineWidth(0).toDouble()
                            }
                        }
                    } catch (ignored: Exception) {
                        // a run that cannot be styled or measured is skipped
                    }
                }
                startLabel = nextLabel
            }
        }
    }

    /**
     * Measures multi-line text. The widest line is found first. layoutLine then runs per line,
     * last-first when rotation > 0 and first-last otherwise, building the pivot lists and
     * lineSpacing. measureLine then runs per line, lineSpacing is added to totalHeight, and
     * computeTextRect runs per line. Only the last line's textX/textY survive. m is passed on as
     * the wrapped flag.
     */
    private fun measureWrappedLines(
        x1: Float,
        x2: Float,
        y1: Float,
        y2: Float,
        alignment: String,
        paint: TextPaint,
        text: String,
        m: Boolean
    ) {
        val lines = text.split(Regex("\n")).dropLastWhile { it.isEmpty() }.toTypedArray()
        measureRichText(lines, paint)

        if (rotation > 0.0) {
            // Walking backwards, each line's range ends at lineOffset, and lineOffset then drops
            // by the line length plus its newline.
            var lineOffset = this.text.length
            for (index in lines.indices.reversed()) {
                if (textContext.hasRichText) {
                    textContext.measureRichText(lineOffset - lines[index].length, lineOffset, lines[index])
                    lineOffset -= lines[index].length + 1
                }
                layoutLine(index, alignment, lines[index], lines.size - 1, paint)
            }
        } else {
            var offset = 0
            for (i in lines.indices) {
                if (textContext.hasRichText) {
                    // Forward ranges run from offset to offset + length - 1, and offset skips the
                    // newline after each line.
                    textContext.measureRichText(offset, lines[i].length + offset - 1, lines[i])
                    offset += lines[i].length + 1
                }
                layoutLine(i, alignment, lines[i], lines.size - 1, paint)
            }
        }

        for (line in lines) {
            if (textContext.hasRichText) {
                textContext.measureRichText(0, line.length, line)
            }
            measureLine(line, paint, true)
        }

        // Added once after all lines, on top of the widest single measurement.
        totalHeight += lineSpacing.toDouble()

        for (line in lines) {
            if (textContext.hasRichText) {
                textContext.measureRichText(0, line.length, line)
            }
            computeTextRect(line, paint, y1, x2, x1, y2 - padding, alignment, m)
        }
    }

    /**
     * Places the text inside the cell. The edge calculator gets the bottom, the extents minY and
     * totalHeight, the indent and the side edges. Its rectangle may be clamped to the cell, and
     * the spacing calculator turns it into textX/textY. textX gains the paint's descent for
     * positive rotation and loses it otherwise.
     */
    private fun computeTextRect(
        text: String,
        paint: TextPaint,
        top: Float,
        right: Float,
        left: Float,
        bottom: Float,
        align: String,
        isWrapped: Boolean
    ) {
        indent = cellContent.indent
        indentWidth = indent * paint.measureText("#")

        borderInput.length = bottom
        borderInput.rightOffset = this.minY
        borderInput.leftOffset = totalHeight
        borderInput.index = indent
        borderInput.size = indentWidth
        borderInput.width = left
        borderInput.align = align
        borderInput.margin = right
        borderInput.top = top

        val inset = borderCalc.compute(borderInput)

        var rectTop = inset.startY
        var rectBottom = inset.endY
        val rectLeft = inset.startX
        val rectRight = inset.endX

        paint.getTextBounds(text, 0, text.length, textBounds)
        // Line height used for spacing: textContext.textHeight for rich text, otherwise the bounds
        // height of this text.
        val ascent = if (textContext.hasRichText) textContext.textHeight.toInt() else textBounds.height()

        layoutRect = if (rotation > 0.0) {
            val topEdge = top.toDouble()
            // Rotated, unwrapped text whose computed top is not below the cell top is given a
            // rectangle from the cell top down by minY.
            if (!(rectTop > topEdge) && !isWrapped) {
                Rect(rectLeft.toInt(), top.toInt(), rectRight.toInt(), (topEdge + minY).toInt())
            } else {
                Rect(rectLeft.toInt(), rectTop.toInt(), rectRight.toInt(), rectBottom.toInt())
            }
        } else {
            // Unwrapped text taller than the cell is pinned to the cell bottom and grows upward.
            // For example, a cell from 0 to 20 with minY 30 gives a rectangle from -10 to 20.
            if (!isWrapped && bottom - top < minY) {
                rectBottom = bottom.toDouble()
                rectTop = rectBottom - minY
            }
            Rect(rectLeft.toInt(), rectTop.toInt(), rectRight.toInt(), rectBottom.toInt())
        }

        spacingInput.count = layoutRect.bottom
        spacingInput.width = layoutRect.left
        spacingInput.offset = layoutRect.top
        spacingInput.angle = rotation
        spacingInput.length = ascent

        val spacing = spacingCalc.compute(spacingInput)

        textX = if (rotation > 0.0) (spacing.width + paint.descent()) else spacing.width - paint.descent()
        textY = spacing.height
    }

    /**
     * True for any non-zero rotation, including the negative values that bindCell produces from
     * positive textRotation.
     */
    fun isRotated(): Boolean = rotation != 0.0

    private fun measureTextWidth(paint: TextPaint, text: String): Float {
        return paint.measureText(text)
    }

    /**
     * Both update helpers only raise their field, so measurements of several lines or passes keep
     * the largest value until reset.
     */
    private fun updateMinY(value: Double) {
        if (value > minY) {
            minY = value
        }
    }

    private fun updateTotalHeight(value: Double) {
        if (value > totalHeight) {
            totalHeight = value
        }
    }

    /**
     * Must run before drawCellText so overflow and overlay marking use the right row and column.
     */
    fun setPosition(row: Int, col: Int) {
        rowIndex = row
        colIndex = col
    }

    /**
     * Clears the measurement state between cells. previousTextHeight, indent, rotation,
     * cellContent and the fixed edges in textContext are left as they are.
     */
    fun reset() {
        singleLine = false
        minY = 0.0
        totalHeight = 0.0
        maxLineWidth = 0.0
        textContext.measuredHeight = 0.0
        textX = 0f
        textY = 0f
        startOffsets.clear()
        endOffsets.clear()
        accumulatedOffset = 0.0
        lineSpacing = 0f
    }

    /**
     * Rotation is negated: a textRotation of 30 becomes -30 and takes the rotation < 0 branch of
     * layoutLine, while -30 becomes 30 and takes the reversed, pivot-based path.
     */
    fun bindCell(cellContent: CellContent) {
        this.cellContent = cellContent
        rotation = cellContent.textRotation.toDouble() * -1
    }

    /**
     * Input for the series builder; layoutLine sets every field before each build.
     */
    private class LineLayoutInput : SeriesLayoutBuilder.SeriesInput() {
        override var label: String = ""
        override var step: Double = 0.0
        override var width: Double = 0.0
        override var angle: Double = 0.0
        override var index: Int = 0
        override var spacing: Float = 0f
        override var lastIndex: Int = 0
        override var column: Int = 0
        override var stops: ArrayList<Float> = ArrayList()
        override var labels: ArrayList<Float> = ArrayList()
    }

    /**
     * Input for the spacing calculator; filled from layoutRect, the rotation and the line height
     * in computeTextRect.
     */
    private class LineSpacingInput : SizeCalculator.SizeInput() {
        override var count: Int = 0
        override var angle: Double = 0.0
        override var width: Int = 0
        override var length: Int = 0
        override var offset: Int = 0
    }

    /**
     * Input for the edge calculator; all fields are set in computeTextRect.
     */
    private class CellBorderInput : EdgePositionCalculator.EdgeInput() {
        override var length: Float = 0f
        override var rightOffset: Double = 0.0
        override var leftOffset: Double = 0.0
        override var index: Int = 0
        override var size: Float = 0f
        override var width: Float = 0f
        override var margin: Float = 0f
        override var align: String = ""
        override var top: Float = 0f
    }

    /**
     * Input for the extent calculator; all fields are set in measureExtent.
     */
    private class TextMeasureInput : ExtentCalculator.ExtentInput() {
        override var text: String = ""
        override var angle: Double = 0.0
        override var padding: Float = 0f
        override var maxSize: Float = 0f
        override var count: Int = 0
        override var index: Int = 0
        override var spacing: Float = 0f
    }

    /**
     * Input for the inset calculator; all fields are set in computeOverflow.
     */
    private class OverflowInput : InsetCalculator.InsetInput() {
        override var topInset: Float = 0f
        override var delta: Float = 0f
        override var leftInset: Float = 0f
        override var rightInset: Float = 0f
        override var alignment: String = ""
    }

    /**
     * lineSpacing is an extra field beyond the overridden ones; measureLine copies the current
     * lineSpacing into it.
     */
    private class RotatedTextInput : RotatedBoundsCalculator.RotatedInput() {
        override var angle: Double = 0.0
        override var height: Int = 0
        override var length: Int = 0
        override var originX: Double = 0.0
        override var isRotated: Boolean = false
        var lineSpacing: Float = 0f
    }

    /**
     * Lays text out at the cell width when at least one text-size height fits in the cell
     * (leadingSpace is the text size). Otherwise it falls back to a single line. The alignment
     * name maps to a StaticLayout alignment, and indent narrows the start edge for normal
     * alignment or the end edge for opposite alignment.
     */
    private fun drawAlignedText(
        x1: Float,
        x2: Float,
        y1: Float,
        y2: Float,
        mSpace: String,
        alignment: String,
        paint: TextPaint,
        wrap: Boolean
    ) {
        val leadingSpace = paint.textSize

        val paddingAvailable = y2 - y1

        if (leadingSpace < paddingAvailable) {
            var align = Layout.Alignment.ALIGN_NORMAL
            var bottom = y2

            val constants = ZGridConstants.ConstantValues
            when (alignment) {
                constants.topLeft, constants.centerLeft, constants.bottomLeft -> {
                    align = Layout.Alignment.ALIGN_NORMAL
                }

                constants.topCenter, constants.center, constants.bottomCenter -> {
                    align = Layout.Alignment.ALIGN_CENTER
                }

                constants.topRight, constants.centerRight, constants.bottomRight -> {
                    align = Layout.Alignment.ALIGN_OPPOSITE
                }
            }

            var x1Mutable = x1
            var x2Mutable = x2

            if (indent > 0) {
                when (align) {
                    Layout.Alignment.ALIGN_NORMAL -> x1Mutable += indentWidth
                    Layout.Alignment.ALIGN_OPPOSITE -> x2Mutable -= indentWidth
                    else -> {
                    }
                }
            }

            // The layout width uses the unindented cell edges; zero or negative widths draw
            // nothing.
            val size = x2 - x1
            if (!(size > 0f)) return

            val initialLayout = StaticLayout(
                mSpace,
                paint,
                size.toInt(),
                align,
                1f,
                0f,
                false
            )

            // ends past the first line that leaves the cell, or past the last line
            val lineCount = initialLayout.lineCount
            var lineIndex = 0
            while (lineIndex < lineCount) {
                if (initialLayout.getLineBottom(lineIndex) > paddingAvailable) {
                    lineIndex++
                    break
                }
                lineIndex++
            }

            // End offset of the last line counted by the loop above. If the lookup throws, the
            // whole text is used.
            var fittingEnd = try {
                initialLayout.getLineEnd(max(0, lineIndex - 1))
            } catch (ignored: Throwable) {
                mSpace.length
            }

            var resultText = mSpace.substring(0, max(0, fittingEnd))

            if (resultText.length < mSpace.length) {
                while (fittingEnd < mSpace.length) {
                    resultText += mSpace.substring(fittingEnd, fittingEnd + 1)
                    initialLayout.getLineBottom(initialLayout.getLineForOffset(fittingEnd))
                    measureTextWidth(paint, mSpace)
                    fittingEnd++
                }
            }

            StaticLayout(
                resultText,
                paint,
                abs(x2Mutable - x1Mutable).toInt(),
                align,
                1f,
                0f,
                false
            )

            // Full height of the text laid out at cell width. If the cell has more than that plus
            // padding spare, the bottom edge moves up by padding. Example: a 60 px cell, 40 px of
            // text and padding 4 give 60 > 44, so bottom -= 4.
            val actualHeight = initialLayout.height.toFloat()

            if (paddingAvailable > actualHeight + padding) {
                bottom -= padding
            }

            // The lines actually drawn come from textContext.buildLayout. drawLayoutLines joins
            // them with newlines and draws them with wrap true, so this text never spills into
            // neighbours.
            drawLayoutLines(
                mSpace,
                textContext.buildLayout(x1, x2, y1, bottom, mSpace, rotation),
                x1, y1, x2, bottom, true, alignment, paint
            )
        } else {
            drawSingleLineText(mSpace, x1, x2, y1, y2, alignment, paint, singleLine)
        }
    }

    /**
     * Decides whether unwrapped text needs neighbouring columns. The needed width is totalHeight
     * plus indent, and the available width runs from x1 to textContext.fixedWidth. If the text
     * fits, both fixed edges are set to -1. Otherwise the spill methods widen them and they keep
     * those values for the draw call that follows.
     */
    private fun drawSplitText(
        text: String,
        x1: Float,
        x2: Float,
        y1: Float,
        y2: Float,
        row: Int,
        col: Int,
        align: String,
        paint: TextPaint,
        key: String,
        adjusted: Float
    ) {
        var neededWidth = totalHeight.toFloat()
        if (indent > 0) {
            neededWidth += indentWidth
        }

        val availableWidth = textContext.fixedWidth - x1
        val colCount = gridMetaData.colCount

        if (neededWidth > availableWidth) {
            val constants = ZGridConstants.ConstantValues
            when (align) {
                constants.bottomLeft, constants.topLeft, constants.centerLeft -> {
                    // Left-aligned text spills toward the end side only.
                    spillOverRight(row, col, availableWidth, colCount, x1, x2, neededWidth, key, false)
                }

                constants.bottomRight, constants.topRight, constants.centerRight -> {
                    // Right-aligned text spills toward the start side only, drawing its border
                    // lines offset by adjusted.
                    spillOverLeft(row, col, availableWidth, colCount, x1, x2, y1, y2, neededWidth, false, adjusted)
                }

                else -> {
                    // centred text spills half to each side
                    val firstHalf = text.substring(0, text.length / 2)
                    // For odd lengths the second half takes the extra character, so "abcde" splits
                    // into "ab" and "cde". Each side starts with half the available width and
                    // stops once its half of the text fits.
                    val secondHalf = text.substring(text.length / 2, text.length)

                    val halfWidth = availableWidth / 2
                    val firstHalfWidth = measureTextWidth(paint, firstHalf)
                    val middle = x1 + (x2 - x1) / 2

                    spillOverLeft(row, col, halfWidth, colCount, x1, middle, y1, y2, firstHalfWidth, true, adjusted)
                    spillOverRight(row, col, halfWidth, colCount, middle, x2, measureTextWidth(paint, secondHalf), key, true)
                }
            }
            return
        }
        textContext.fixedWidth = -1f
        textContext.fixedHeight = -1f
    }
}
