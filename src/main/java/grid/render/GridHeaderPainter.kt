/*
 * Computes the label, paint and placement for one grid header cell and adds the result to a pane's
 * layout registry. drawCell copies the current selection box and pane into one reused resolver
 * input. FillSeriesResolver then picks the label text and a fill mode, and the mode chooses one of
 * four paint pairs. The text is sized for the zoom, and the metrics pass through CellFormatter and
 * AlignmentResolver before drawText adds the entry. The input objects and paints are shared
 * fields, so each call overwrites the values left by the previous one.
 */
package grid.render

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import androidx.core.content.ContextCompat
import app.diagnostics.fillPaint
import app.grid.layout2.AlignmentResolver
import app.grid.layout2.CellFormatter
import app.grid.layout2.FillSeriesResolver
import app.grid2.GridLayoutRegistry
import app.grid4.GridColorResources
import app.grid4.GridDimenResources
import app.grid5.GridManager
import com.zoho.grid.android.zgridview.utils.GridUtils2
import com.zoho.grid.android.zgridview.utils.GridViewHolder
import com.zoho.grid.android.zgridview.utils.ZGridConstants
import com.zoho.grid.android.zgridview.view.GridDrawView

class GridHeaderPainter(gridViewController: GridManager) {
    private val gridView: GridDrawView = gridViewController.gridView
    val gridController: GridManager = gridViewController

    /**
     * Each role has a pair of paints: drawCell uses the first for pane type 1 and the Alt one for
     * every other pane type, so size and typeface changes made for one pane type stay off the
     * other's paint.
     */
    private val filterPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val filterPaintAlt = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val headerPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val headerPaintAlt = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val greenFilterPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val greenFilterPaintAlt = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val gridPaint = Paint()
    private val whitePaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val whiteBoldPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Base size before zoom; drawCell subtracts 3 from it, so header text starts from 10.333333
     * before GridUtils2.scaleByZoom applies the current zoom.
     */
    private val defaultTextSize = 13.333333f
    private val mediumTypeface: Typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
    /**
     * Stays null when the asset font fails to load, and every use then falls back to
     * mediumTypeface.
     */
    private var robotoTypeface: Typeface? = null
    private val styler = FillSeriesResolver()
    /**
     * A single input object reused by every drawCell call. Its plain fields are written just
     * before styler.resolve, and the overrides hand them to the resolver under the resolver's own
     * property names. The text, filter and visibility lookups go straight to gridController.
     */
    private val styleInput = object : FillSeriesResolver.FillInput() {
        var sheetIndex = 0
        var sheetName = ""
        var boxType = 0
        var paneIndex = 0
        var paneType = 0
        var startRow = 0
        var startCol = 0
        var endRow = 0
        var endCol = 0

        override fun getTextAt(position: Int): String {
            return gridController.getColHeaderText(position)
        }

        override fun getFormulaAt(position: Int): String {
            return gridController.getRowHeaderText(position)
        }

        override fun isRowEdge(paneIndex: Int): Boolean {
            return gridController.hasRowFilter(paneIndex)
        }

        override fun isColumnEdge(paneIndex: Int): Boolean {
            return gridController.hasColumnFilter(paneIndex)
        }

        override val fillType: String
            get() = sheetName

        override val sourceCount: Int
            get() = sheetIndex

        override val selectionStart: Int
            get() = startCol

        override val selectionEnd: Int
            get() = endCol

        override val startIndex: Int
            get() = startRow

        override val endIndex: Int
            get() = endRow

        override val currentIndex: Int
            get() = paneIndex

        override val direction: Int
            get() = paneType

        override val offset: Int
            get() = boxType

        override fun isAnchorRow(position: Int): Boolean {
            return gridController.isFilteredRowVisible(position)
        }
    }
    /**
     * Like styleInput, these are single instances refilled on each call rather than created per
     * cell.
     */
    private val sizer = CellFormatter()
    private val metrics = CellMetrics()
    private val textLayouter = AlignmentResolver()
    private val textInfo = TextInfo()

    init {
        // A failed load is swallowed, so construction still succeeds with robotoTypeface left
        // null.
        try {
            robotoTypeface = Typeface.createFromAsset(gridController.context.assets, "fonts/Roboto-Medium.ttf")
        } catch (e: Exception) {
            // Falls back to the system medium typeface.
        }
        gridPaint.fillPaint(Color.WHITE, false)
        whitePaint.fillPaint(Color.WHITE, true)
        whiteBoldPaint.fillPaint(Color.WHITE, true)

        // Colors are read through gridView's context, and both members of each pair get the same
        // color, so they start identical until drawCell sets size and typeface.
        val header_text_color = GridColorResources.header_text_color
        headerPaint.fillPaint(ContextCompat.getColor(gridView.context, header_text_color),
            true)
        headerPaintAlt.fillPaint(ContextCompat.getColor(gridView.context, header_text_color),
            true)

        val filter_header_color = GridColorResources.filter_header_color
        filterPaint.fillPaint(ContextCompat.getColor(gridView.context, filter_header_color),
            true)
        filterPaintAlt.fillPaint(ContextCompat.getColor(gridView.context, filter_header_color),
            true)

        val filter_header_green_color = GridColorResources.filter_header_green_color
        greenFilterPaint.fillPaint(ContextCompat.getColor(
                gridView.context,
                filter_header_green_color
            ), true)
        greenFilterPaintAlt.fillPaint(ContextCompat.getColor(
                gridView.context,
                filter_header_green_color
            ), true)
    }

    /**
     * Works out the baseline, lets AlignmentResolver place the text inside the cell, and passes
     * bounds, position, text and paint to paneInfo.addEntry.
     */
    private fun drawText(
        value: String,
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        alignment: String,
        paint: TextPaint,
        paneInfo: GridLayoutRegistry,
        paneType: Int,
        bold: Boolean
    ) {
        val textWidth = measureWidth(paint, value)
        // Setting the baseline one descent above bottom puts the lowest descender on the cell's
        // bottom edge; the entry's bottom, baseline plus descent, therefore comes back to bottom.
        val baseline = bottom - paint.fontMetrics.descent
        val textSize = paint.textSize
        textInfo.left = left
        textInfo.top = top
        textInfo.right = right
        textInfo.baseline = baseline
        textInfo.fontSize = textSize
        textInfo.textWidth = textWidth
        textInfo.text = alignment
        textInfo.bold = bold
        // The resolver reads textInfo through its overrides and returns the point where the text
        // goes; that x and y are recorded alongside the full cell bounds.
        val alignedPosition = textLayouter.resolve(textInfo)
        paneInfo.addEntry(
            left,
            top,
            right,
            baseline + paint.fontMetrics.descent,
            alignedPosition.x,
            alignedPosition.y,
            value,
            paint,
            bold,
            paneType
        )
    }

    /**
     * Shrinks the size in proportion when the text is too wide: width 120 with maxSize 60 at size
     * 10 gives 10 * 0.5 = 5, while a width at or below maxSize keeps the current size.
     */
    private fun scaleToFit(textWidth: Float, maxSize: Float, currentSize: Float): Float {
        return if (textWidth > maxSize) currentSize * (maxSize / textWidth) else currentSize
    }

    private fun measureWidth(paint: TextPaint, s: String): Float {
        return paint.measureText(s)
    }

    /**
     * Builds one header cell: it resolves the label and fill mode, picks and sizes the paint,
     * formats and aligns the text, and records the entry, plus an extra header layout in fill mode
     * 3.
     */
    fun drawCell(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        paneInfo: GridLayoutRegistry,
        paneIndex: Int,
        paneType: Int
    ) {
        val box = gridController.selectionBox
        var paint: TextPaint
        var fillVal: String
        // Default that stays in effect when the fill mode is none of the four listed below.
        paint = if (paneType == 1) headerPaint else headerPaintAlt
        val input = styleInput
        // A missing selection range becomes 0 for every bound.
        input.startRow = box.selectionBoxProp.range?.startRow ?: 0
        input.startCol = box.selectionBoxProp.range?.startCol ?: 0
        input.endRow = box.selectionBoxProp.range?.endRow ?: 0
        input.endCol = box.selectionBoxProp.range?.endCol ?: 0
        input.sheetIndex = box.getMode()
        input.sheetName = box.getSelectionBoxType()
        input.boxType = box.getVisibility()
        input.paneIndex = paneIndex
        input.paneType = paneType
        val fillResult = styler.resolve(input)
        fillVal = fillResult.fillValue
        // Mode 0 is normal header text, 1 the white paints, 2 the filter color and 3 the green
        // filter color, each split by pane type.
        paint = when (fillResult.fillMode) {
            0 -> {
                if (paneType == 1) headerPaint else headerPaintAlt
            }

            1 -> {
                if (paneType == 1) whitePaint else whiteBoldPaint
            }

            2 -> {
                if (paneType == 1) filterPaint else filterPaintAlt
            }

            3 -> {
                if (paneType == 1) greenFilterPaint else greenFilterPaintAlt
            }

            else -> paint
        }
        // Starts at defaultTextSize - 3 scaled for the current zoom; for pane type 1 it may shrink
        // further below.
        var fillTextSize =
            GridUtils2.scaleByZoom(defaultTextSize - 3, gridController.getCurrentZoom())
        paint.textSize = fillTextSize
        // preserveFormat selects a bold variant of whichever base typeface is available; the
        // typeface stays on the shared paint until the next call that uses it.
        paint.typeface = if (fillResult.preserveFormat) {
            Typeface.create(robotoTypeface ?: mediumTypeface, Typeface.BOLD)
        } else {
            robotoTypeface ?: mediumTypeface
        }
        // Measured with the final typeface but before any shrink, and this same width is stored in
        // metrics.
        val textWidth = measureWidth(paint, fillVal)
        if (paneType == 1) {
            // Only the padding term is scaled by baseZoom over the combined zoom, because
            // multiplication binds before subtraction. For example, scroll 40, padding 8 and a
            // ratio of 0.5 give 40 - 4 = 36 as the widest text allowed.
            val maxTextSize = (gridController.getViewportScrollY() - gridView.context.resources.getDimension(
                GridDimenResources.header_min_padding
            )
                    * (ZGridConstants.baseZoom / (gridController.getCurrentZoom()
                    * GridViewHolder.instance.zoom)))
            fillTextSize = scaleToFit(textWidth, maxTextSize, fillTextSize)
            paint.textSize = fillTextSize
            paint.letterSpacing = 0f
        }
        metrics.bottom = bottom
        metrics.left = left
        metrics.top = top
        metrics.right = right
        metrics.textWidth = textWidth
        metrics.textSize = fillTextSize
        // CellFormatter turns the metrics into an alignment string and a shrinkToFit flag, which
        // drawText receives as its alignment and bold arguments.
        val cellFormat = sizer.format(metrics)
        drawText(
            fillVal,
            left,
            top,
            right,
            bottom,
            cellFormat.alignment,
            paint,
            paneInfo,
            paneType,
            cellFormat.shrinkToFit
        )
        // Fill mode 3 also records the header text for paneIndex as a row layout for pane type 1
        // or a column layout for pane type 2; other pane types record nothing extra.
        if (fillResult.fillMode == 3) {
            if (paneType == 1) {
                paneInfo.setRowHeaderLayout(
                    left,
                    top,
                    right,
                    bottom,
                    gridController.getRowHeaderText(paneIndex)
                )
            } else if (paneType == 2) {
                paneInfo.setColumnHeaderLayout(
                    left,
                    top,
                    right,
                    bottom,
                    gridController.getColHeaderText(paneIndex)
                )
            }
        }
    }

    /**
     * Formatter input refilled by drawCell; each override returns one stored field as mapped
     * below, so the formatter sees only the values from the latest call.
     */
    class CellMetrics : CellFormatter.CellFormatInput() {
        var top = 0f
        var left = 0f
        var right = 0f
        var bottom = 0f
        var textWidth = 0f
        var textSize = 0f

        override val viewportBottom: Float get() {
            return bottom
        }

        override val scrollLeft: Float get() {
            return left
        }

        override val viewportRight: Float get() {
            return top
        }

        override val minHeight: Float get() {
            return textSize
        }

        override val minWidth: Float get() {
            return textWidth
        }

        override val scrollTop: Float get() {
            return right
        }
    }

    /**
     * Alignment input filled by drawText; the overrides expose the stored fields under the
     * resolver's names, for example alignment returns text and wrapText returns bold.
     */
    class TextInfo : AlignmentResolver.AlignmentInput() {
        var left = 0f
        var top = 0f
        var right = 0f
        var baseline = 0f
        var fontSize = 0f
        var textWidth = 0f
        var text = ""
        var bold = false

        override val alignment: String get() {
            return text
        }

        override val wrapText: Boolean get() {
            return bold
        }

        override val containerHeight: Float get() {
            return baseline
        }

        override val cellX: Float get() {
            return left
        }

        override val cellWidth: Float get() {
            return top
        }

        override val padding: Float get() {
            return fontSize
        }

        override val contentWidth: Float get() {
            return textWidth
        }

        override val contentHeight: Float get() {
            return right
        }
    }
}
