/*
 * Renders one spreadsheet cell at a time onto an Android Canvas. drawCell finds the cell's content
 * and paints, in order, the background and markers, then the cell's text or text overflowing from
 * another column, then pick-list, filter and icon-set glyphs, then borders, and finally an
 * embedded image. Each small glyph is placed by a position calculator, fed through one reusable
 * state object whose getters map its fields onto the calculator's inputs. Each SheetGridMeta query
 * goes through a null check or a Boolean comparison, so a null SheetGridMeta turns off checkboxes,
 * pick lists, filters, locks, hidden content and neighbour-background checks. Border data goes to
 * the BorderRenderer with the borders, mergeBorders and pivotBorders lists, which clearAll
 * empties.
 */
package com.zoho.grid.android.zgridview.grid

import app.grid2.CellInfo
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import androidx.core.content.ContextCompat
import app.grid.border.BitmapCellRenderer
import app.grid.border.BorderRenderer
import app.grid.border.DataBarRenderer
import app.grid.border.SparklineRenderer
import com.zoho.grid.android.zgridview.GridMetaData
import com.zoho.grid.android.zgridview.SheetGridMeta
import com.zoho.grid.android.zgridview.data.CellContent
import com.zoho.grid.android.zgridview.property.IconSetProperty
import com.zoho.grid.android.zgridview.utils.GridUtils2
import com.zoho.grid.android.zgridview.utils.GridViewHolder
import com.zoho.grid.android.zgridview.utils.ZGridConstants
import app.diagnostics.ColorParser
import app.diagnostics.fillPaint
import app.diagnostics.maxOf
import app.diagnostics.strokePaintColor
import grid.draw.GridIconRenderer
import app.grid.layout3.FontSizeParser
import app.grid.layout3.IconLabelPositionCalculator
import app.grid.layout3.ItemPositionCalculator
import app.grid.layout3.LabelPositionCalculator
import app.grid.layout3.SmallLabelPositionCalculator
import app.grid4.GridColorResources
import grid.text.CellTextLayout
import java.util.ArrayList
import java.util.HashMap

/**
 * Keeps scratch state in its fields, so one instance draws one cell at a time. drawLabel is a
 * scale factor: it multiplies the note size and is passed as the scale or size to the checkbox,
 * pick-list, filter and font-size layout.
 */
class CellGridDrawer constructor(
    private val gridMetaData: GridMetaData,
    private val sheetGridMeta: SheetGridMeta?,
    val context: Context,
    private val drawLabel: Float
) {
    /**
     * These lists are handed to drawCellBorders on each drawCell call that draws borders; nothing
     * here empties them except clearAll.
     */
    var borders = ArrayList<Float>()
    var mergeBorders = ArrayList<CellInfo>()
    var pivotBorders = ArrayList<CellInfo>()
    /**
     * The renderers are lazy, so each is built only when the first cell needing a sparkline, an
     * in-cell bitmap or a data bar is drawn.
     */
    private val sparklineRenderer by lazy { SparklineRenderer(context) }
    private val bitmapRenderer by lazy { BitmapCellRenderer() }
    private val dataBarRenderer by lazy { DataBarRenderer(context) }
    /**
     * This shared paint is used only for the grey faulty-cell fill and outline, and it is
     * recoloured before each use.
     */
    private val fillPaint = Paint()
    private val fontSizeParser = FontSizeParser()
    /**
     * Each calculator has a single state object, and each draw helper sets every field it needs
     * before computing, so no values carry over from the previous cell.
     */
    private val fontSizeState = FontSizeState()
    private val labelLayout = IconLabelPositionCalculator()
    private val labelLayoutState = LabelLayoutState()
    private val smallLabelLayout = SmallLabelPositionCalculator()
    private val imageLayoutState = ImageLayoutState()
    private val itemPositionLayout = ItemPositionCalculator()
    private val textLayoutState = TextLayoutState()
    private val labelPositionLayout = LabelPositionCalculator()
    private val borderState = BorderDrawState()

    /**
     * Fills the cell only when the background colour passes ColorParser.isValidColor. drawCell
     * reuses the returned flag to pass the colour to the data bar and to tell drawCellBorders that
     * the cell has a background.
     */
    private fun drawBackground(canvas: Canvas, content: CellContent, left: Float, top: Float, right: Float, bottom: Float, row: Int, col: Int, drawGridComponent: GridIconRenderer): Boolean {
        val bgHex = content.backgroundColor
        if (ColorParser.isValidColor(bgHex)) {
            drawGridComponent.fillRect(canvas, GridUtils2.parseColor(bgHex), left, top, right, bottom)
            return true
        }
        return false
    }

    /**
     * Places an icon-set glyph inside the given bounds. The inset is the horizontal padding, plus
     * the vertical padding with 1.5dp added. padding and margin become the minimum width and
     * height, and isClampedText becomes the clamp flag. With vertical padding 0 and density 2, the
     * vertical inset is 3px. The position is computed even when property is null, but only a
     * non-null property draws.
     */
    private fun drawIcon(canvas: Canvas, left: Float, right: Float, top: Float, bottom: Float, alignment: String, isClampedText: Boolean, padding: Float, margin: Float, property: IconSetProperty?, drawGridComponent: GridIconRenderer) {
        textLayoutState.left = left
        textLayoutState.right = right
        textLayoutState.top = top
        textLayoutState.bottom = bottom
        textLayoutState.width = getHorizontalPadding()
        textLayoutState.height = getVerticalPadding() + 1.5F * context.resources.displayMetrics.density
        textLayoutState.padding = padding
        textLayoutState.margin = margin
        textLayoutState.text = alignment
        textLayoutState.wrapText = isClampedText
        val iconBounds = itemPositionLayout.computePosition(textLayoutState)
        if (property != null) {
            drawGridComponent.drawIconCell(canvas, property.getIconName(), property.getIconColor(), property.getRotation().toFloat(), padding, margin, iconBounds.left, iconBounds.top, iconBounds.right, iconBounds.bottom, property.getDrawable())
        }
    }

    /**
     * Draws the pick-list arrow. The field names do not match what they carry: left holds the cell
     * top and top holds the cell bottom. LabelLayoutState's getters map them back, so start is the
     * top, end is the bottom, scale is iconScale and the vertical padding is spacing. The arrow
     * spans left to right horizontally and uses the computed start, end and size.
     */
    private fun drawLabel(canvas: Canvas, left: Float, top: Float, right: Float, bottom: Float, alignment: String, drawGridComponent: GridIconRenderer, scale: Float) {
        labelLayoutState.left = top
        labelLayoutState.top = bottom
        labelLayoutState.right = scale
        labelLayoutState.text = alignment
        labelLayoutState.bottom = getVerticalPadding()
        val arrowPosition = labelLayout.computeIconPosition(labelLayoutState)
        drawGridComponent.drawPickListArrow(canvas, scale, left, arrowPosition.start, right, arrowPosition.end, arrowPosition.size)
    }

    /**
     * Draws the pivot filter or sort glyph only when the sheet reports a filter type other than
     * -1; with no SheetGridMeta the type is null and nothing is drawn. The fields are filled
     * crosswise (bottom gets top, top gets right, left gets bottom, right gets left), and
     * ImageLayoutState's getters undo this, so cellTop, cellRight, cellBottom and cellLeft receive
     * the real edges.
     */
    private fun drawPivotFilter(canvas: Canvas, left: Float, top: Float, right: Float, bottom: Float, row: Int, col: Int, alignment: String, drawGridComponent: GridIconRenderer) {
        val filterType = this.sheetGridMeta?.getPivotFilterType(row, col)
        imageLayoutState.bottom = top
        imageLayoutState.top = right
        imageLayoutState.left = bottom
        imageLayoutState.right = left
        imageLayoutState.width = getVerticalPadding()
        imageLayoutState.height = getHorizontalPadding()
        imageLayoutState.offset = GridViewHolder.instance.zoom
        imageLayoutState.text = alignment
        imageLayoutState.alpha = this.drawLabel
        val container = smallLabelLayout.computeSmallLabelPosition(imageLayoutState)
        if (filterType != null && filterType != -1) {
            drawGridComponent.drawFilterSortIcon(canvas, filterType, this.drawLabel, container.left, container.top, container.right, container.bottom)
        }
    }

    /**
     * Builds a new anti-aliased paint on each call, used for the note and error triangles, so
     * setting their stroke width leaves the shared fillPaint untouched.
     */
    private fun createPaint(color: Int, style: Paint.Style): Paint {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.isAntiAlias = true
        paint.color = color
        paint.style = style
        return paint
    }

    /**
     * A null content passes a null font-size string to the parser, which also receives drawLabel
     * as its scale.
     */
    private fun measureFontSize(content: CellContent?): Float {
        fontSizeState.text = content?.fontSize
        return fontSizeParser.parseFontSize(fontSizeState, this.drawLabel)
    }

    /**
     * True only when row and column are within the grid's counts, content exists and its
     * background colour is valid. drawCell uses it on the lower and right neighbours before
     * drawing borders.
     */
    fun isBackgroundCell(row: Int, col: Int, content: CellContent?): Boolean {
        if (row <= gridMetaData.rowCount - 1 && col <= gridMetaData.colCount - 1 && content != null) {
            val bgHex = content.backgroundColor
            return ColorParser.isValidColor(bgHex)
        }
        return false
    }

    /**
     * Draws the filter dropdown icon; the checkbox glyph itself is drawn in drawCell. The label
     * position is computed first, then nothing is drawn unless isFilterCellContent is true. The
     * icon's state string is TRUE when a filter criterion is applied to this column, otherwise
     * FALSE.
     */
    fun drawCheckbox(canvas: Canvas, left: Float, top: Float, right: Float, bottom: Float, row: Int, col: Int, alignment: String, isFilterCellContent: Boolean, drawGridComponent: GridIconRenderer): Unit {
        // BorderDrawState's getters read these fields under other names: cellLeft from bottom,
        // cellRight from top, cellTop from right, cellBottom from left, padding from height,
        // margin from paddingValue and scale from width. Check both sides when changing an input.
        borderState.left = GridViewHolder.instance.zoom
        borderState.top = bottom
        borderState.right = right
        borderState.bottom = left
        borderState.height = top
        borderState.width = getHorizontalPadding()
        borderState.paddingValue = getVerticalPadding()
        borderState.text = alignment
        borderState.size = this.drawLabel
        val labelPosition = labelPositionLayout.computeLabelPosition(borderState)
        if (!isFilterCellContent) return
        if (sheetGridMeta?.isFilterCriteriaAppliedHeader(col) == true) {
            drawGridComponent.drawFilterIcon(canvas, "TRUE", 1.0F, labelPosition.left, labelPosition.top, labelPosition.right, labelPosition.bottom, labelPosition.indent)
        } else {
            drawGridComponent.drawFilterIcon(canvas, "FALSE", 1.0F, labelPosition.left, labelPosition.top, labelPosition.right, labelPosition.bottom, labelPosition.indent)
        }
    }

    /**
     * Empties only the three border lists; the renderers and layout state objects are left as they
     * are.
     */
    fun clearAll() {
        borders.clear()
        mergeBorders.clear()
        pivotBorders.clear()
    }

    /**
     * Uses the sheet's horizontal text padding when SheetGridMeta is present, otherwise 2dp; at
     * density 3 that is 6px.
     */
    fun getHorizontalPadding(): Float {
        val sheetMeta = this.sheetGridMeta
        if (sheetMeta != null) {
            return sheetMeta.horizontalTextPadding.toFloat()
        }
        return 2.0f * context.resources.displayMetrics.density
    }

    /**
     * Uses the sheet's value when present; the fallback multiplies by zero, so without
     * SheetGridMeta the vertical padding is always 0.
     */
    fun getVerticalPadding(): Float {
        val sheetMeta = this.sheetGridMeta
        if (sheetMeta != null) {
            return sheetMeta.verticalTextPadding.toFloat()
        }
        return 0.0f * context.resources.displayMetrics.density
    }

    /**
     * Draws one cell at left, top, right and bottom on the canvas. cellMap, keyed by "row:col", is
     * checked before gridMetaData for this cell, its overflow source and its lower and right
     * neighbours. baseLeft shifts the overflow source's column position into canvas coordinates.
     */
    internal fun drawCell(drawGridComponent: GridIconRenderer, canvas: Canvas, left: Float, right: Float, top: Float, bottom: Float, row: Int, col: Int, isBgRequired: Boolean, renderIndex: Int, baseTop: Float, baseLeft: Float, drawText: CellTextLayout, drawBorder: BorderRenderer, cellIDBuilder: StringBuilder, cellMap: HashMap<String, CellContent>?): Unit {
        // A faulty cell gets only a grey fill and a grey outline, and skips content, borders and
        // image.
        if (this.sheetGridMeta != null && this.sheetGridMeta.isFaulty(row, col)) {
            fillPaint.fillPaint(ContextCompat.getColor(context, GridColorResources.grey_area_bg_color), true)
            canvas.drawRect(left, top, right, bottom, fillPaint)
            fillPaint.strokePaintColor(ContextCompat.getColor(context, GridColorResources.grey_area_rect), false)
            canvas.drawRect(left, top, right, bottom, fillPaint)
        } else if (row <= gridMetaData.rowCount - 1 && col <= gridMetaData.colCount - 1) {
            // With no content from either source the call ends before any background, border or
            // image is drawn.
            val content = cellMap?.get("$row:$col") ?: gridMetaData.getCellContent(row, col) ?: return
            val drawNoteIndicator = content.hasNote()
            val isBackground = drawBackground(canvas, content, left, top, right, bottom, row, col, drawGridComponent)
            var drawCellContent = content.displayValue
            // A lock reported by the sheet adds a pattern over the background.
            val isCellTheme = sheetGridMeta?.cellContainsLock(row, col) == true
            if (isCellTheme) {
                drawGridComponent.drawPatternOverlay(canvas, left, top, right, bottom)
            }
            if (!content.isContentValid) {
                drawGridComponent.fillBorderRect(canvas, left, top, right, bottom)
            }
            // The note triangle is noteSize times drawLabel wide. The same width is passed to the
            // text layout and is taken off the filter icon's right edge.
            if (drawNoteIndicator) {
                val paint = createPaint(context.resources.getColor(GridColorResources.cell_note_color), Paint.Style.FILL_AND_STROKE)
                paint.strokeWidth = 2.0f
                drawGridComponent.drawArrowShape(canvas, paint, Path(), left, top, right, bottom, noteSize * this.drawLabel)
            }
            if (content.containsSparkline()) {
                val sparkValueProp = content.sparklineProperty
                sparklineRenderer.draw(
                    drawGridComponent,
                    canvas,
                    left,
                    top,
                    right,
                    bottom,
                    sparkValueProp
                )
            }
            // The data bar gets the background colour only when drawBackground actually filled the
            // cell; otherwise it gets null.
            if (content.containsDataBar()) {
                dataBarRenderer.drawDataBar(
                    drawGridComponent,
                    canvas,
                    left,
                    top,
                    right,
                    bottom,
                    content.dataBarProperty,
                    gridMetaData.renderRtl(),
                    if (isBackground) content.backgroundColor else null
                )
            }
            // For pivot cells the sheet returns a pair: first is the error flag, second is the
            // text shown in place of an empty display value. A null display value stays null, so
            // the text is replaced only for a non-null empty string.
            val pivotCellText = sheetGridMeta?.isPivotTableErrorCell(row, col)
            var isErrorCell = pivotCellText?.first == true
            if (isErrorCell && drawCellContent != null && drawCellContent.isEmpty()) {
                drawCellContent = pivotCellText?.second
            }
            // A pivot error or a content error draws the error-coloured corner. Warnings use the
            // primary dark colour and are checked only when there is no error.
            isErrorCell = isErrorCell || content.isErrorCell
            if (isErrorCell) {
                val pivotTableErrorCellPaint = createPaint(
                    context.resources.getColor(GridColorResources.pivot_table_error),
                    Paint.Style.FILL_AND_STROKE
                )
                pivotTableErrorCellPaint.strokeWidth = 2.0f
                drawGridComponent.drawPivotArrowShape(
                    canvas,
                    pivotTableErrorCellPaint, Path(), left, top, right, bottom
                )
            } else if (content.isWarningCell) {
                val pivotTableErrorCellPaint = createPaint(
                    context.resources.getColor(GridColorResources.grid_colorPrimaryDark),
                    Paint.Style.FILL_AND_STROKE
                )
                pivotTableErrorCellPaint.strokeWidth = 2.0f
                drawGridComponent.drawPivotArrowShape(
                    canvas,
                    pivotTableErrorCellPaint, Path(), left, top, right, bottom
                )
            }

            val contentHidden = sheetGridMeta?.isCellContentHidden(row, col) == true
            val defaultAlign = content.align ?: ZGridConstants.topLeft
            // Error cells are forced to top-center. The overflow branch below can replace this
            // with the source's alignment, and the final value also places the pick-list arrow,
            // the filter icon and the icon set.
            var alignment = if (isErrorCell) ZGridConstants.topCenter else defaultAlign

            var fontSize = measureFontSize(content)
            val hasCheckbox = this.sheetGridMeta?.hasCheckbox(row, col) == true
            val hasPickList = this.sheetGridMeta?.hasPickList(row, col) == true
            // A checkbox cell with a non-empty hyperlink is drawn as text instead of as a
            // checkbox.
            val hasHyperLinkWithCheckbox =
                hasCheckbox && content.hyperLink?.isNotEmpty() == true
            val iconSetApplied = content.isIconSetApplied
            // A cell is a filter cell when a filter is applied there or its pivot filter type is
            // not -1; a null SheetGridMeta makes this false.
            val isFilterCellContent =
                (this.sheetGridMeta?.isFilterApplied(row, col) == true) || (this.sheetGridMeta != null && this.sheetGridMeta.getPivotFilterType(
                    row,
                    col
                ) != -1)
            // Three paths, only one taken: the checkbox glyph, the cell's own text (skipped when
            // hidden or empty), or text overflowing from another column when the overlay map names
            // a source column.
            if (hasCheckbox && !hasHyperLinkWithCheckbox) {
                if (drawCellContent != null) {
                    drawGridComponent.drawCheckBox(
                        canvas,
                        drawCellContent,
                        this.drawLabel,
                        left, top, right, bottom
                    )
                }
            } else if (drawCellContent != null && drawCellContent.isNotEmpty() && !contentHidden) {
                // The last argument reserves the note triangle's width, or 0 when there is no
                // note.
                drawText.prepareCellText(
                    left, top, right, bottom, row, col, content, fontSize, isBgRequired, drawCellContent,
                    alignment, iconSetApplied, hasPickList, false, cellIDBuilder.toString(),
                    isFilterCellContent, if (drawNoteIndicator) noteSize * this.drawLabel else 0.0f
                )
            } else if (content.getCellOverLaySourceVal("$row:$col") != -1) {
                val overlayCol = content.getCellOverLaySourceVal("$row:$col")
                // A source column beyond the grid ends drawCell here, so this cell gets no
                // pick-list, filter, icon, border or image pass.
                if (overlayCol > gridMetaData.colCount - 1) {
                    return
                }
                val mergeCellProp = sheetGridMeta?.getMergeCell(row, overlayCol)
                val overLayCellFaulty =
                    this.sheetGridMeta?.isFaulty(row, overlayCol) == true
                val colHidden = this.sheetGridMeta?.isColumnHidden(overlayCol) == true
                // Storing -1 in the overlay map turns off overflow into this cell when the source
                // is faulty, merged or in a hidden column.
                if (overLayCellFaulty || mergeCellProp != null || colHidden) {
                    content.setCellOverLayMapVal("$row:$col", -1)
                } else {
                    val textCellContent: CellContent? = cellMap?.get("$row:${overlayCol}")
                        ?: gridMetaData.getCellContent(row, overlayCol)

                    if (textCellContent != null) {
                        val overlayAlign =
                            textCellContent.align ?: ZGridConstants.topLeft
                        val zCngKeyDict = ZGridConstants.ConstantValues
                        // Side-aligned source text always overflows; centered text only when it comes from another column.
                        val drawOverlay =
                            overlayAlign == zCngKeyDict.bottomLeft || overlayAlign == zCngKeyDict.topLeft || overlayAlign == zCngKeyDict.centerLeft ||
                                    overlayAlign == zCngKeyDict.bottomRight || overlayAlign == zCngKeyDict.topRight || overlayAlign == zCngKeyDict.centerRight ||
                                    ((overlayAlign == zCngKeyDict.center || overlayAlign == zCngKeyDict.topCenter || overlayAlign == zCngKeyDict.bottomCenter) && !(overlayCol >= col && col >= overlayCol))

                        if (drawOverlay) {
                            // Either the error flag of this cell's pivot pair or an error in the
                            // source content forces top-center, as for a cell's own text.
                            alignment = if (pivotCellText?.first == true || textCellContent.isErrorCell) {
                                zCngKeyDict.topCenter
                            } else {
                                overlayAlign
                            }

                            // Text is laid out across the source column, not this cell. In LTR the
                            // left edge is the scaled column left minus baseLeft. In RTL it is
                            // mirrored from baseLeft plus maxColumns using the source's scaled
                            // right edge. tempright then adds the source's scaled width.
                            val templeft: Float = if (gridMetaData.renderRtl()) {
                                baseLeft + zCngKeyDict.maxColumns - (gridMetaData.getColLeft(overlayCol) + gridMetaData.getColWidth(overlayCol)).maxOf(this.drawLabel)
                            } else {
                                (gridMetaData.getColLeft(overlayCol)).maxOf(this.drawLabel) - baseLeft
                            }
                            val tempright: Float = (templeft +
                                    (gridMetaData.getColWidth(overlayCol)).maxOf(this.drawLabel))
                            // Font size and the icon-set flag are taken from the source content,
                            // since its text is what gets drawn.
                            fontSize = measureFontSize(textCellContent)
                            val drawOverlayCellContent = textCellContent.displayValue
                            val iconSetAppliedOverlayCellContent = textCellContent.isIconSetApplied
                            if (drawOverlayCellContent != null) {
                                val hasPickListOverlayCellContent =
                                    this.sheetGridMeta?.hasPickList(row, overlayCol) == true
                                val isOverLay = true
                                val cellId = cellIDBuilder.toString()
                                val isFilterCellContent =
                                    (this.sheetGridMeta?.isFilterApplied(row, overlayCol) == true) || (this.sheetGridMeta != null && this.sheetGridMeta.getPivotFilterType(
                                        row,
                                        overlayCol
                                    ) != -1)

                                // isOverLay set to true with overlayCol as the column marks this
                                // as overflow text. The note reservation still follows this cell's
                                // own note.
                                drawText.prepareCellText(
                                    templeft,
                                    top,
                                    tempright,
                                    bottom,
                                    row,
                                    overlayCol,
                                    textCellContent,
                                    fontSize,
                                    isBgRequired,
                                    drawOverlayCellContent,
                                    alignment,
                                    iconSetAppliedOverlayCellContent,
                                    hasPickListOverlayCellContent,
                                    isOverLay,
                                    cellId,
                                    isFilterCellContent, if (drawNoteIndicator) noteSize * this.drawLabel else 0.0f
                                )
                            } else {
                                // A source with no display value also turns off overflow into this
                                // cell.
                                content.setCellOverLayMapVal("$row:$col", -1)
                            }
                        }
                    } else {
                        content.setCellOverLayMapVal("$row:$col", -1)
                    }
                }
            }
            // The pick-list arrow follows the final alignment, which may come from the overflow
            // source.
            if (hasPickList) {
                drawLabel(
                    canvas,
                    left,
                    top,
                    right,
                    bottom,
                    alignment,
                    drawGridComponent,
                    this.drawLabel
                )
            }
            // The filter icon's right edge is pulled in by the note width; for example, zoom 1.5
            // and drawLabel 2 give 7 × 1.5 × 2 = 21px.
            var offset = right
            if (drawNoteIndicator) {
                offset -= (noteSize * this.drawLabel)
            }
            drawCheckbox(
                canvas, left, top, offset, bottom, row,
                col, alignment, isFilterCellContent,
                drawGridComponent
            )
            // The pivot filter glyph uses the full right edge, without the note offset.
            drawPivotFilter(
                canvas,
                left,
                top,
                right,
                bottom,
                row = row,
                col = col,
                alignment = alignment,
                drawGridComponent
            )
            val iconSetStyle = content.iconSetStyle
            if (iconSetStyle != null) {
                // Icon sets are skipped on checkbox cells. Default-size icons scale their own
                // width and height with drawLabel; otherwise the font size is used for both
                // minimum dimensions.
                if (!hasCheckbox && iconSetApplied) {
                    val tempIconWidth = iconSetStyle.getIconWidth()
                    val tempIconHeight = iconSetStyle.getIconHeight()
                    val padding: Float =
                        if (iconSetStyle.isDefaultIconSize()) tempIconWidth.maxOf(drawLabel) else fontSize
                    val margin: Float =
                        if (iconSetStyle.isDefaultIconSize()) tempIconHeight.maxOf(drawLabel) else fontSize
                    // A fixedWidth other than -1 from the text layout becomes the icon's right
                    // bound in place of the cell's right edge.
                    if (drawText.fixedWidth != -1.0f) {
                        drawIcon(
                            canvas,
                            left,
                            drawText.fixedWidth,
                            top,
                            bottom,
                            alignment = alignment,
                            isClampedText = contentHidden,
                            padding = padding,
                            margin = margin,
                            content.iconSetStyle,
                            drawGridComponent
                        )
                    } else {
                        drawIcon(
                            canvas,
                            left,
                            right,
                            top,
                            bottom,
                            alignment = alignment,
                            isClampedText = contentHidden,
                            padding = padding,
                            margin = margin,
                            content.iconSetStyle,
                            drawGridComponent
                        )
                    }
                }
            }
            // Borders are drawn only when isBgRequired is false.
            if (!isBgRequired) {
                // A lower or right neighbour counts only if it has a valid background and is
                // reported as not hidden; the last row or column has no such neighbour. With a
                // null SheetGridMeta the hidden check is not equal to false, so both flags are
                // false.
                val rowHasBackground = if (row != gridMetaData.rowCount - 1) {
                    val nextRowContent: CellContent? = cellMap?.get("${row + 1}:$col")
                        ?: gridMetaData.getCellContent(row + 1, col)
                    isBackgroundCell(row + 1, col, nextRowContent) && sheetGridMeta?.isRowHidden(
                        row + 1
                    ) == false
                } else false
                val colHasBackground = if (col != gridMetaData.colCount - 1) {
                    val nextColContent: CellContent? = cellMap?.get("$row:${col + 1}")
                        ?: gridMetaData.getCellContent(row, col + 1)
                    isBackgroundCell(
                        row,
                        col + 1,
                        nextColContent
                    ) && sheetGridMeta?.isColumnHidden(col + 1) == false
                } else false

                // In RTL the right edge is passed in the left position and the left edge in the
                // right position; both calls use BOTTOM_RIGHT_BORDER.
                if (gridMetaData.renderRtl()) {
                    drawBorder.drawCellBorders(
                        content,
                        right,
                        top,
                        left,
                        bottom, isBackground, row, col, ComputeGridData.BorderType.BOTTOM_RIGHT_BORDER, borders,
                        mergeBorders, pivotBorders, rowHasBackground, colHasBackground
                    )
                } else {
                    drawBorder.drawCellBorders(
                        content,
                        left,
                        top,
                        right,
                        bottom, isBackground, row, col, ComputeGridData.BorderType.BOTTOM_RIGHT_BORDER, borders,
                        mergeBorders, pivotBorders, rowHasBackground, colHasBackground
                    )
                }
            }
            // Draw images after everything.
            val bitmapInCell = content.imageInCell
            // The image is placed by the content's vertical and horizontal alignment, independent
            // of the text alignment chosen above.
            if (bitmapInCell != null) {
                bitmapRenderer.drawBitmap(
                    drawGridComponent,
                    canvas,
                    content.verticalAlign,
                    content.horizontalAlign,
                    left,
                    top,
                    right,
                    bottom,
                    bitmapInCell,
                    1f
                )
            }
        }
    }

    /**
     * Computed once at construction from the zoom at that moment, so a later zoom change does not
     * update it. It is read only inside drawCell, after initialisation.
     */
    private val noteSize: Float = 7.0f * GridViewHolder.instance.zoom


    /**
     * Input to LabelPositionCalculator for the filter icon; the field-to-getter mapping is spelled
     * out at the assignments in drawCheckbox.
     */
    class BorderDrawState : LabelPositionCalculator.LabelInput() {
        var left: Float = 0f
        var top: Float = 0f
        var right: Float = 0f
        var bottom: Float = 0f
        var width: Float = 0f
        var height: Float = 0f
        var paddingValue: Float = 0f
        var text: String = ""
        var size: Float = 0f

        override val cellLeft: Float get() = bottom
        override val cellRight: Float get() = top
        override val cellTop: Float get() = right
        override val cellBottom: Float get() = left
        override val padding: Float get() = height
        override val margin: Float get() = paddingValue
        override val alignment: String get() = text
        override val scale: Float get() = width
        override val fontSize: Float get() = size
    }

    /**
     * Carries only the font-size string; the scale is passed to parseFontSize separately.
     */
    class FontSizeState : FontSizeParser.FontSizeInput() {
        override var text: String? = null
    }

    /**
     * Its getters rename fields: start is left, end is top, spacing is bottom and iconScale is
     * right, while density always reads the current zoom.
     */
    class LabelLayoutState : IconLabelPositionCalculator.IconLabelInput() {
        var left: Float = 0f
        var top: Float = 0f
        var right: Float = 0f
        var bottom: Float = 0f
        var text: String = ""

        override val start: Float get() = left
        override val end: Float get() = top
        override val spacing: Float get() = bottom
        override val density: Float get() = GridViewHolder.instance.zoom
        override val iconScale: Float get() = right
        override val alignment: String get() = text
    }

    /**
     * The getters cross the fields: cellRight reads top, cellLeft right, cellTop bottom,
     * cellBottom left, margin width, padding height, scale offset and fontSize alpha.
     */
    class ImageLayoutState : SmallLabelPositionCalculator.SmallLabelInput() {
        var left: Float = 0f
        var top: Float = 0f
        var right: Float = 0f
        var bottom: Float = 0f
        var width: Float = 0f
        var height: Float = 0f
        var offset: Float = 0f
        var text: String = ""
        var alpha: Float = 1.0f

        override val margin: Float get() = width
        override val padding: Float get() = height
        override val cellRight: Float get() = top
        override val cellLeft: Float get() = right
        override val cellTop: Float get() = bottom
        override val cellBottom: Float get() = left
        override val scale: Float get() = offset
        override val fontSize: Float get() = alpha
        override val alignment: String get() = text
    }

    /**
     * Here the four bound getters map to fields of the same name. width and height carry the
     * paddings, and padding and margin carry the minimum width and height.
     */
    class TextLayoutState : ItemPositionCalculator.PositionInput() {
        var left: Float = 0f
        var top: Float = 0f
        var right: Float = 0f
        var bottom: Float = 0f
        var width: Float = 0f
        var height: Float = 0f
        var padding: Float = 0f
        var margin: Float = 0f
        var text: String = ""
        var wrapText: Boolean = false

        override val leftBound: Float get() = left
        override val rightBound: Float get() = right
        override val topBound: Float get() = top
        override val bottomBound: Float get() = bottom
        override val horizontalPadding: Float get() = width
        override val verticalPadding: Float get() = height
        override val minWidth: Float get() = padding
        override val minHeight: Float get() = margin
        override val alignment: String get() = text
        override val isClamped: Boolean get() = wrapText
    }
}
