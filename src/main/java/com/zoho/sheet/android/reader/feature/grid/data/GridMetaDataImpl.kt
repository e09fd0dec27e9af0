/*
 * Adapts the workbook's active sheet to the GridMetaData interface that the grid view queries
 * while it lays out and draws: row and column sizes and positions, header sizes and labels, freeze
 * panes, published-range bounds, resize permissions and per-cell content. Cell reads go through
 * the getCellContent overloads, which wrap each stored cell in an anonymous CellContent whose
 * getters work out style, borders, icon sets, data bars, sparklines, images and validation state
 * each time the grid reads them. Sheet-backed values read workbook.getActiveSheet() on every call,
 * so switching sheets changes results with no rebuild. Freeze pane sizes, toolbar height and the
 * last clicked object are state that callers push in through setters and that later getters read
 * back. Icon-set drawables are loaded from resources on first use and then reused.
 */
package com.zoho.sheet.android.reader.feature.grid.data

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import app.image4.BitmapState
import app.image4.RichTextProperty2

import com.zoho.grid.android.zgridview.GridMetaData
import com.zoho.grid.android.zgridview.data.CellContent
import com.zoho.grid.android.zgridview.property.BorderStyle
import com.zoho.grid.android.zgridview.property.DataBarProperty
import com.zoho.grid.android.zgridview.property.IconSetProperty
import com.zoho.grid.android.zgridview.property.NumberFormatStyle
import com.zoho.grid.android.zgridview.property.SparklineProperty
import com.zoho.grid.android.zgridview.property.TextStyleProperty
import com.zoho.grid.android.zgridview.utils.ZGridConstants
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.type.SparklineData
import com.zoho.sheet.android.data.workbook.range.type.dataBar.DataBarStyle
import com.zoho.sheet.android.data.workbook.range.type.iconset.IconSetStyle
import com.zoho.sheet.android.data.workbook.range.type.ole.OleObject
import com.zoho.sheet.android.data.workbook.sheet.Sheet
import com.zoho.sheet.android.data.workbook.sheet.SheetProperties
import com.zoho.sheet.android.data.workbook.style.CellStyle
import com.zoho.sheet.android.di.ViewModelScope
import com.zoho.sheet.android.editor.feature.imageincell.CellImageViewModel
import com.zoho.sheet.android.reader.GridUtils
import com.zoho.sheet.android.reader.data.SpreadsheetHolder
import com.zoho.sheet.android.reader.data.UserDataContainer
import com.zoho.sheet.android.reader.feature.compose.ZSSideBarContainerState
import com.zoho.sheet.android.reader.feature.datavalidation.DataValidationViewState
import com.zoho.sheet.android.reader.feature.grid.CellStyleUtil
import com.zoho.sheet.android.reader.feature.grid.helper.GridViewHelper
import com.zoho.sheet.android.reader.feature.stateidentifier.DocumentEditingEnabled
import com.zoho.sheet.android.reader.feature.stateidentifier.DragAndDropMode
import com.zoho.sheet.android.reader.feature.stateidentifier.FormulaEditMode
import com.zoho.sheet.android.reader.feature.stateidentifier.HeadersEnabled
import com.zoho.sheet.android.reader.feature.stateidentifier.MultiSelectionMode
import com.zoho.sheet.android.reader.feature.stateidentifier.RangeSelectorMode
import com.zoho.sheet.android.reader.network.model.clientFirstAction.ClientFirstActionData
import com.zoho.sheet.android.utils.ZSLogger
import com.zoho.sheet.android.viewer.R

import java.util.Locale

import javax.inject.Inject
import javax.inject.Named

import org.json.JSONObject

/**
 * Scoped to ViewModelScope, so one instance and its pushed-in state live as long as that scope.
 * The class is open, and so is the getCellContent(cellContent, row, col) wrapper builder, so a
 * subclass can change how stored cells are presented to the grid.
 */
@ViewModelScope
open class GridMetaDataImpl @Inject constructor() : GridMetaData {

    /**
     * Header sizes before scaling. colHeaderHeight and rowHeaderWidth multiply them by device
     * density and sheet zoom, so they are not raw pixels.
     */
    companion object {
        private const val COL_HEADER_LAYOUT_HEIGHT = 26
        private const val ROW_HEADER_LAYOUT_WIDTH = 34
    }

    /**
     * Every sheet query in this class goes through this workbook's active sheet, and a null active
     * sheet makes those queries fall back to 0, false or null.
     */
    @Inject
    lateinit var workbook: Workbook

    @Inject
    @Named
    lateinit var rid: StringBuffer

    @Inject
    lateinit var headerVisible: HeadersEnabled

    @Inject
    lateinit var multiSelectionMode: MultiSelectionMode

    @Inject
    lateinit var rangeSelectorMode: RangeSelectorMode

    @Inject
    lateinit var documentEditingEnabled: DocumentEditingEnabled

    @Inject
    lateinit var sideBarContainerState: ZSSideBarContainerState

    @Inject
    lateinit var formulaEditMode: FormulaEditMode

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var dragAndDropMode: DragAndDropMode

    @Inject
    lateinit var dataValidationViewState: DataValidationViewState

    @Inject
    lateinit var cellImageViewModel: CellImageViewModel

    /**
     * Pushed in by setToolbarHeight and returned unchanged as resizeToolTipTopMargin.
     */
    private var toolbarHeight = 0f
    /**
     * Backing values for freezeColWidth and freezeRowHeight. The grid sets them, and
     * getFreezePaneWidth and getFreezePaneHeight return them only for certain pane modes.
     */
    private var freezeColWt = 0f
    private var freezeRowHt = 0f
    /**
     * Guards initIconSets so the drawables below are loaded from resources only once. After the
     * first getDrawable call they are reused for every cell.
     */
    private var iconSetsInitialiazed = false

    /*
triangleIs is used for - 3Triangle & 3Signs
 */

    private var rectanglelIs: Drawable? = null
    private var triangleIs: Drawable? = null
    private var roundrectanglelIs: Drawable? = null
    private var arrowIs: Drawable? = null
    private var crossIs: Drawable? = null
    private var flagIs: Drawable? = null
    private var likeIs: Drawable? = null
    private var dislikeIs: Drawable? = null
    private var pieIs: Drawable? = null
    private var quarterPieIs: Drawable? = null
    private var halfPieIs: Drawable? = null
    private var threequarterPieIs: Drawable? = null
    private var thunderIs: Drawable? = null
    private var windIs: Drawable? = null
    private var cloudIs: Drawable? = null
    private var sunIs: Drawable? = null
    private var rainIs: Drawable? = null
    private var angryIs: Drawable? = null
    private var smileIs: Drawable? = null
    private var sadIs: Drawable? = null
    private var neutralIs: Drawable? = null
    private var wowIs: Drawable? = null
    private var diamondIs: Drawable? = null
    private var exclamationIs: Drawable? = null
    private var halfHeartIs: Drawable? = null
    private var halfStarIs: Drawable? = null
    private var starIs: Drawable? = null
    private var tickIs: Drawable? = null
    private var heartIs: Drawable? = null
    private var brokenHeartIs: Drawable? = null
    private var filledHeartIs: Drawable? = null

    /**
     * Every icon gets this width, and every icon gets it as height too, except a rectangle icon,
     * which gets a third of it (see getIconHeight).
     */
    private val defaultIconSize: Float = 13.333333f

    /**
     * While this is non-null, isColResizeable and isRowResizeable both return false. It is set
     * directly or through lastClickedObject(value).
     */
    var lastClickedObject: OleObject? = null

    /**
     * Only stores the value; resizeToolTipTopMargin reads it later, so call this before the grid
     * asks for the tooltip margin.
     */
    fun setToolbarHeight(value: Float) {
        toolbarHeight = value
    }

    /**
     * Tap-and-drag selection is turned off while multi-selection mode is visible, so the two
     * gestures never compete.
     */
    override fun allowTapAndDragSelection() = !multiSelectionMode.isVisible

    override fun drawSelectionBoxCircle() = true

    /**
     * Returns a map keyed "row:col" for every cell that the sheet reports inside the requested
     * window. A key whose stored content is null maps to null. Returns null with no active sheet
     * or a negative start, and also when the sheet returns no list.
     */
    override fun getCellContent(
        startRow: Int,
        startCol: Int,
        endRow: Int,
        endCol: Int,
    ): HashMap<String, CellContent?>? {
        // Only the start indices are checked here. End indices are passed to the sheet as given
        // and only later limit how far multi-cell ranges are expanded.
        if (workbook.getActiveSheet() == null || startRow < 0 || startCol < 0) {
            return null
        }
        val activeSheet: Sheet? = workbook.getActiveSheet()
        // Each pair holds a range plus the one content shared by every cell in it, so a multi-cell
        // range has to be fanned out below into per-cell keys.
        val list: List<Pair<Range<Any>, com.zoho.sheet.android.data.workbook.sheet.data.CellContent?>>? =
            if (activeSheet != null) {
                activeSheet.getCellContent(startRow, startCol, endRow, endCol)
            } else {
                null
            }
        ZSLogger.LOGD("CellContent-----", "GridMetaData $activeSheet $list")

        // Stays null when the sheet gives no list, which the grid sees differently from an empty
        // map.
        var hashMap: HashMap<String, CellContent?>? = null

        if (list != null) {
            hashMap = HashMap<String, CellContent?>()
            for (pair in list) {

                // A single-cell range gets one key built from its own start, even if that cell
                // falls outside the requested window.
                if (pair.first.isSingleCell()) {
                    val key = "${pair.first.startRow}:${pair.first.startCol}"
                    hashMap[key] = pair.second?.let {
                        getCellContent(it, row = pair.first.startRow, col = pair.first.startCol)
                    }
                } else {
                    // Clamps a multi-cell range to the window so that a large range only produces
                    // keys the grid asked for. Example: range rows 3..8, cols 0..1 with request
                    // rows 5..10, cols 0..4 trims to rows 5..8, cols 0..1 and yields the eight
                    // keys "5:0" through "8:1".
                    val range = trimRange(pair.first, startRow, startCol, endRow, endCol)
                    if (range.isSingleCell()) {
                        // trimRange changes pair.first in place, so pair.first here already holds
                        // the clamped start.
                        val key = "${pair.first.startRow}:${pair.first.startCol}"
                        hashMap[key] = pair.second?.let {
                            getCellContent(it, row = pair.first.startRow, col = pair.first.startCol)
                        }
                    } else {
                        // Each cell gets its own wrapper built from the shared content, so
                        // per-cell style, icon sets and images are looked up by that cell's own
                        // row and column.
                        for (i in range.startRow..range.endRow) {
                            for (j in range.startCol..range.endCol) {
                                val key = "$i:$j"
                                hashMap[key] = pair.second?.let { getCellContent(it, i, j) }
                            }
                        }
                    }
                }
            }
        }
        return hashMap
    }
    /**
     * Clamps each bound of the given range to the window and returns the same Range object. The
     * caller's range is changed, not copied. A range already inside the window comes back with its
     * bounds untouched.
     */
    private fun trimRange(
        range: Range<Any>,
        startRow: Int,
        startCol: Int,
        endRow: Int,
        endCol: Int,
    ): Range<Any> {
        if (range.startRow < startRow) {
            range.startRow = startRow
        }
        if (range.startCol < startCol) {
            range.startCol = startCol
        }
        if (range.endRow > endRow) {
            range.endRow = endRow
        }
        if (range.endCol > endCol) {
            range.endCol = endCol
        }
        return range
    }

    /**
     * Column count is the workbook's permitted maximum, not the number of columns that hold data.
     */
    override val colCount: Int get() = workbook.getMaxPermittedCols()

    /**
     * Scales the base height by device density and sheet zoom, using zoom 1 when there is no
     * active sheet. Example: 26 × density 2.0 × zoom 1.5 = 78. Returns 0 when headers are hidden,
     * so the grid reserves no space for them.
     */
    override val colHeaderHeight: Float get() {
        val headerVisible = headerVisible.isVisible
        val zoom = workbook.getActiveSheet()?.getZoom() ?: 1F
        return when (headerVisible) {
            true -> {
                COL_HEADER_LAYOUT_HEIGHT * SpreadsheetHolder.getInstance().deviceDensity * zoom
            }

            false -> 0F
        }
    }

    /**
     * Delegates the mapping from horizontal scroll offset to column to the sheet, and returns 0
     * with no active sheet.
     */
    override fun getColHeaderPosition(scrollLeft: Float): Int {
        return workbook.getActiveSheet()?.getColHeaderPosition(scrollLeft) ?: 0
    }

    /**
     * Converts a column index to its reference text through GridUtils.
     */
    override fun getColHeaderText(col: Int): String {
        return GridUtils.getColumnReference(col)
    }

    /**
     * Column geometry comes straight from the active sheet. Without one, every column has left 0
     * and width 0.
     */
    override fun getColLeft(col: Int): Float {
        return workbook.getActiveSheet()?.getColumnLeft(col) ?: 0F
    }

    override fun getColWidth(col: Int): Float {
        return workbook.getActiveSheet()?.getColumnWidth(col) ?: 0F
    }

    /**
     * Single-cell read used by the grid. Null stands for three cases: no active sheet, a negative
     * index, or no stored content; otherwise the content is wrapped the same way as in the range
     * read.
     */
    override fun getCellContent(row: Int, col: Int): CellContent? {
        if (workbook.getActiveSheet() == null || row < 0 || col < 0) {
            return null
        }
        val activeSheet: Sheet? = workbook.getActiveSheet()
        val cellContent1 =
            activeSheet?.getCellContent(row, col)
        if (cellContent1 != null) {
            return getCellContent(cellContent1, row, col)
        }
        return null
    }

    /**
     * Checks whether the next action still waiting after the last executed one is a client-first
     * data edit of this cell. If it is, copies that action's content and note into the stored cell
     * content and returns the decoded text. Otherwise returns null and leaves the cell as it is.
     */
    fun getClientFirstAppliedCellValue(
        cellContent: com.zoho.sheet.android.data.workbook.sheet.data.CellContent,
        row: Int, col: Int,
    ): String? {
        // The grid-action queue is looked up by the remote id when there is one, otherwise by
        // resource id, while the client-first holder below is always looked up by resource id.
        val resId = workbook.getRemoteZuid() ?: workbook.getResourceId()
        val lastExecutedActionId = UserDataContainer.getGridActions(resId)
            .getResponseQueue().lastExecutedActionId
        val clientFirstActionHolder = UserDataContainer.getClientFirstAction(workbook.getResourceId())
        // Only the action right after the last executed one is checked. Example: last executed 4
        // and last client action 6 means action 5 is read; action 6 is not considered.
        if (clientFirstActionHolder != null
            && (lastExecutedActionId + 1) <= clientFirstActionHolder.lastClientActionId) {
            val clientFirstAction: ClientFirstActionData? = clientFirstActionHolder.getClientFirstActionData(lastExecutedActionId + 1)
            if (clientFirstAction == null || workbook.getActiveSheet() == null) {
                return null
            }
            // The active sheet was checked for null just above, but its associated name is
            // asserted non-null here.
            val isClientFirstAction = clientFirstAction.isClientFirstActionForCell(workbook.getActiveSheet()!!.getAssociatedName()!!, row, col)
            if (clientFirstAction.isDataOperation() && isClientFirstAction
                && clientFirstAction.getCellContent() != null) {
                // Changes the stored content, so the cell keeps the client-first value and note
                // even after this call returns. The action's note must be non-null when its
                // content is.
                cellContent.setDisplayValue(clientFirstAction.getCellContent()!!)
                cellContent.setNote(clientFirstAction.note!!)
                return GridUtils.getDecodedString(clientFirstAction.getCellContent())

            }
        }
        return null
    }

    /**
     * Builds the CellContent view the grid draws from. Icon set, data bars, cell style and
     * sparkline are read once, when the wrapper is built, while the other getters query the
     * workbook each time they are read.
     */
    open fun getCellContent(
        cellContent: com.zoho.sheet.android.data.workbook.sheet.data.CellContent,
        row: Int, col: Int,
    ): CellContent {

        // Captured once here. A later change to these rules shows up only in wrappers built after
        // the change.
        val iconSetStyle: IconSetStyle? = workbook.getActiveSheet()?.getIconSetCellStyle(row, col)
        val userDefinedDataBarStyle: List<DataBarStyle>? = workbook.getActiveSheet()?.getAppliedDataBarStyle(row, col)
        val cellStyle: CellStyle? = CellStyleUtil.getCellStyle(workbook, workbook.getActiveSheet(), cellContent, row, col)
        val sparklineCell: SparklineData? = workbook.getActiveSheet()?.getSparklineProperty(row, col)
        // Style getters below return null, false or 0 when no cell style was found, so an unstyled
        // cell draws with the grid's defaults.
        return object : CellContent {
            override val horizontalAlign: String? get() {
                return cellStyle?.horizontalAlign
            }

            override val verticalAlign: String? get() {
                return cellStyle?.verticalAlign
            }

            override val wrap: String? get() {
                return cellStyle?.wrap
            }

            // A pending client-first value for this cell takes priority over the stored display
            // value. Reading this property runs the client-first lookup, which may also overwrite
            // the stored display value and note.
            override val displayValue: String? get() {
                return if (getClientFirstAppliedCellValue(cellContent, row, col) != null) {
                    getClientFirstAppliedCellValue(cellContent, row, col)!!
                } else cellContent.getDisplayValue()
            }

            // Alignment is worked out by GridUtils from both alignments, the raw content and
            // whether the sheet hides this cell's content.
            override val align: String get() {
                val isHidden = workbook.getActiveSheet()?.isCellContentHidden(row, col) ?: false
                return GridUtils.getAlign(verticalAlign, horizontalAlign, cellContent, isHidden)
            }

            override val backgroundColor: String? get() {
                return cellStyle?.backgroundColor
            }

            override val foreColor: String? get() {
                return cellStyle?.foreColor
            }

            // The style's font name is lowercased with the default locale before the font lookup,
            // and null is returned when the style names no font.
            override val fontFamily: Typeface? get() {
                val fontFamily =
                    cellStyle?.fontFamily?.lowercase(Locale.getDefault())
                if (fontFamily != null) return SpreadsheetHolder.getInstance()?.getFont(fontFamily)
                return null
            }

            override val fontSize: String? get() {
                return cellStyle?.fontSize
            }

            override val textRotation: Float get() {
                return cellStyle?.textRotation ?: 0f
            }

            // These four flags pass the raw style value through CellStyleUtil.checkForStyle, so a
            // missing style value turns into a Boolean rather than null.
            override val bold: Boolean get() {
                return CellStyleUtil.checkForStyle(cellStyle?.bold)
            }

            override val italic: Boolean get() {
                return CellStyleUtil.checkForStyle(cellStyle?.italic)
            }

            override val underLine: Boolean get() {
                return CellStyleUtil.checkForStyle(cellStyle?.underLine)
            }

            override val strikeThrough: Boolean get() {
                return CellStyleUtil.checkForStyle(cellStyle?.strikeThrough)
            }

            // Each border side is wrapped in a BorderStyle adapter that passes through color,
            // dimension and style. A side with no border returns null so the grid draws nothing
            // there; borderLeft, borderRight and borderBottom work the same way.
            override val borderTop: BorderStyle? get() {
                val borderTop = cellStyle?.borderTop ?: return null
                val borderStyleTop: BorderStyle = object : BorderStyle {
                    override fun getColor(): String? {
                        return borderTop.color
                    }

                    override fun getDimension(): String? {
                        return borderTop.dimension
                    }

                    override fun getStyle(): String? {
                        return borderTop.style
                    }
                }
                return borderStyleTop
            }

            override val borderLeft: BorderStyle? get() {
                val borderTop = cellStyle?.borderLeft ?: return null
                val borderStyleTop: BorderStyle = object : BorderStyle {
                    override fun getColor(): String? {
                        return borderTop.color
                    }

                    override fun getDimension(): String? {
                        return borderTop.dimension
                    }

                    override fun getStyle(): String? {
                        return borderTop.style
                    }
                }
                return borderStyleTop
            }

            override val borderRight: BorderStyle? get() {
                val borderTop = cellStyle?.borderRight ?: return null
                val borderStyleTop: BorderStyle = object : BorderStyle {
                    override fun getColor(): String? {
                        return borderTop.color
                    }

                    override fun getDimension(): String? {
                        return borderTop.dimension
                    }

                    override fun getStyle(): String? {
                        return borderTop.style
                    }
                }
                return borderStyleTop
            }

            override val borderBottom: BorderStyle? get() {
                val borderTop = cellStyle?.borderBottom ?: return null
                val borderStyleTop: BorderStyle = object : BorderStyle {
                    override fun getColor(): String? {
                        return borderTop.color
                    }

                    override fun getDimension(): String? {
                        return borderTop.dimension
                    }

                    override fun getStyle(): String? {
                        return borderTop.style
                    }
                }
                return borderStyleTop
            }

            // Overlay lookups and updates go to the stored content, so values set here persist on
            // that content.
            override fun getCellOverLaySourceVal(key: String): Int {
               return cellContent.getCellOverLaySourceVal(key)
            }

            override fun setCellOverLayMapVal(key: String, col: Int) {
                cellContent.setCellOverLayMapVal(key, col)
            }

            fun getType(): String? {
                return cellContent.getType()?.toString()
            }

            override val hyperLink: String? get() {
                return cellContent.getHyperLink()
            }

            // Uses the theme's HYPERLINK color when the theme has a non-empty color map with a
            // non-empty value for that key, parsed with GridUtils.parseColor.
            override val hyperLinkTextColor: Int get() {
                val colors = workbook.getTheme()?.colors
                val hyperlinkColor = colors?.get("HYPERLINK")
                if (!colors.isNullOrEmpty() && hyperlinkColor != null && hyperlinkColor.isNotEmpty()) {
                    return GridUtils.parseColor(hyperlinkColor)
                }
                // opaque blue when the theme defines no hyperlink color
                return -16776961
            }

            override val indent: Int get() {
                return cellStyle?.indent ?: 0
            }

            override fun hasNote(): Boolean {
                return cellContent.hasNote()
            }

            // Both this flag and the property below read the IconSetStyle captured when the
            // wrapper was built.
            override val isIconSetApplied: Boolean get() {
                return iconSetStyle != null
            }

            // Adapts the captured icon-set style for the grid. The icon name and icon color are
            // asserted non-null, so a style lacking either fails when the grid reads it.
            override val iconSetStyle: IconSetProperty? get() {
                return iconSetStyle?.let {
                    object : IconSetProperty {
                        override fun getIconName(): String {
                            return it.iconName!!
                        }

                        override fun getIconColor(): String {
                            return it.iconColor!!
                        }

                        override fun getRotation(): Int {
                            return it.rotation
                        }

                        override fun isDefaultIconSize(): Boolean {
                            return it.isDefaultIconSize
                        }

                        /**
                         * Calls the outer getDrawable, so reading this property loads the icon-set
                         * drawables the first time any cell asks.
                         */
                        override fun getDrawable(): Array<Drawable?> {
                            return getDrawable(iconSetStyle?.iconName)
                        }

                        /**
                         * Height and width are worked out from the drawables chosen for this icon
                         * name, so a rectangle icon is drawn shorter than the others.
                         */
                        override fun getIconHeight(): Float {
                            return getIconHeight(getDrawable())
                        }

                        override fun getIconWidth(): Float {
                            return getIconWidth(getDrawable())
                        }
                    }
                }
            }


            override fun containsDataBar(): Boolean {
                return workbook.getActiveSheet()?.containsDataBar(row, col) == true
            }


            // Null when no data bar style applies. Otherwise adapts the style's axis, fill, border
            // and end-point values.
            override val dataBarProperty: DataBarProperty? get() {
                return if (userDefinedDataBarStyle == null || userDefinedDataBarStyle.isEmpty()) {
                    null
                } else {
                    // Only the first applied style is used when several data bar styles cover the
                    // cell.
                    val dataBarStyle = userDefinedDataBarStyle[0]
                    dataBarStyle?.let {
                        object : DataBarProperty {
                            override fun axisColor(): String {
                                return it.axisColor
                            }

                            override fun getFillColor(): String {
                                return it.fillTypeColor
                            }

                            override fun getFillType(): String {
                                return it.fillType
                            }

                            override fun getBorderColor(): String {
                                return it.borderColor
                            }

                            override fun getBorderType(): String {
                                return it.borderType
                            }

                            override fun getLeftPoint(): Int {
                                return it.leftPoint
                            }

                            override fun getRightPoint(): Int {
                                return it.rightPoint
                            }

                            fun isHideCellContent(): Boolean {
                                return it.hideCellContent
                            }
                        }
                    }
                }

            }

            // Comparing to true makes a missing active sheet count as no sparkline.
            override fun containsSparkline(): Boolean {
                return workbook.getActiveSheet()?.containsSparkline(row, col) == true
            }


            // Null when no sparkline was found for this cell. The point-color getters below return
            // a color only when the matching flag on the sparkline is set.
            override val sparklineProperty: SparklineProperty? get() {
                return if (sparklineCell != null) {
                    object : SparklineProperty {
                        override fun getData(): Triple<ArrayList<Any>, Float, Float> {
                            // Resolves the range the sparkline reads its values from; the series
                            // is read from the sheet that range names.
                            val sparklineTargetCell = GridViewHelper.getSparklineCellSourceRange(
                                sparklineCell, row, col
                            )
                            var selectedSheet = workbook.getActiveSheet()
                            if (sparklineTargetCell != null) {
                                // The source sheet is fetched only when its id differs from the
                                // active sheet's associated name; otherwise the active sheet is
                                // used.
                                if (!sparklineTargetCell.sheetId.equals(
                                        workbook.getActiveSheet()?.getAssociatedName(), false
                                    )
                                ) {
                                    selectedSheet = try {
                                        workbook.getSheet(sparklineTargetCell.sheetId)
                                    } catch (e: Workbook.NullException) {
                                        ZSLogger.LOGD("GridMetaData", "exception : $e")
                                        selectedSheet
                                    }

                                }
                                // Needs the active sheet to have an associated name and the
                                // workbook to have a sheet list, because both are asserted
                                // non-null.
                                if (selectedSheet != null && workbook.getActiveSheet() != null)
                                    return GridViewHelper.getSparklineData(
                                        workbook,
                                        sparklineTargetCell,
                                        selectedSheet,
                                        sparklineCell,
                                        workbook.getActiveSheet()!!.getAssociatedName()!!,
                                        workbook.getSheetList()!! as MutableList<SheetProperties>
                                    )
                            }
                            // No source range, or no sheet to read from, gives an empty series
                            // with both bounds at 0 so the grid has nothing to plot.
                            return Triple(ArrayList<Any>(), 0F, 0F)
                        }

                        override fun getSparklineType(): String? {
                            return sparklineCell.sparklineType
                        }

                        override fun getSparklineColor(): String? {
                            return sparklineCell.sparklineColor?.color
                        }

                        /**
                         * Each optional point color follows the same rule: null while its flag is
                         * off, even when a color is stored.
                         */
                        override fun getNegativePointColor(): String? {
                            return if (sparklineCell.hasNegativePoints) {
                                sparklineCell.negativePointColor?.color
                            } else {
                                null
                            }
                        }

                        override fun getMarkerColor(): String? {
                            return if (sparklineCell.containsMarker) {
                                sparklineCell.markerColor?.color
                            } else {
                                null
                            }
                        }

                        override fun showHorizontalAxis(): Boolean {
                            return sparklineCell.showAxis
                        }

                        override fun getLowpointColor(): String? {
                            return if (sparklineCell.hasLowPoint) {
                                sparklineCell.lowPointColor?.color
                            } else {
                                null
                            }
                        }

                        override fun getHighPointColor(): String? {
                            return if (sparklineCell.hasHighPoint) {
                                sparklineCell.highPointColor?.color
                            } else {
                                null
                            }
                        }

                        override fun getFirstPointColor(): String? {
                            return if (sparklineCell.hasFirstPoint) {
                                sparklineCell.firstPointColor?.color
                            } else {
                                null
                            }
                        }

                        override fun getLastPointColor(): String? {
                            return if (sparklineCell.hasLastPoint) {
                                sparklineCell.lastPointColor?.color
                            } else {
                                null
                            }
                        }

                        override fun getEmptyCell(): String? {
                            return sparklineCell.emptyCell
                        }
                    }
                } else {
                    null
                }
            }


            // A fresh adapter is built on every read. It maps the cell's style runs to
            // RichTextProperty2 values and resolves named styles and fonts on demand.
            override val richText: TextStyleProperty get() {
                return object : TextStyleProperty {
                    override fun getRichTextList(): List<RichTextProperty2> {
                        val richText = cellContent.getRichTextStyles().map {
                            RichTextProperty2(it.stIndex, it.endIndex, it.styleName, it.hyperlink)
                        }
                        return richText
                    }

                    /**
                     * Style attributes are looked up by name in the workbook-wide rich-text style
                     * map and cast to a string list; an unknown name gives null.
                     */
                    override fun getTextStyle(styleName: String): List<String>? {
                        return workbook.getRichTextStyles()?.get(styleName) as List<String>?
                    }

                    override fun getFontTypeface(
                        fontName: String): Typeface {
                        return SpreadsheetHolder.getInstance().getFont(fontName)
                    }
                }
            }

            // Marks two error cases: an array-formula cell whose value contains "#SPILL" and whose
            // formula contains '=', or an ERROR-type cell whose value contains "#NOT_LINKED" and
            // whose formula contains "=IMPORTRANGE".
            override val isErrorCell: Boolean get() {
                val arrayFormula = cellContent.arrayFormula
                val actualVal = cellContent.getActualValue()
                val formulaVal = cellContent.getFormulaValue()
                val isArrayFormulaError = arrayFormula != null && arrayFormula.length() == 5
                        && actualVal != null && (actualVal.contains("#SPILL")) && formulaVal != null &&
                        (formulaVal.contains('='))
                // All four conditions must hold. For example, an IMPORTRANGE formula showing
                // "#NOT_LINKED" whose type is not ERROR does not count.
                val isObjectError =
                    actualVal != null && (actualVal.contains("#NOT_LINKED")) && formulaVal != null &&
                            (formulaVal.contains("=IMPORTRANGE")) &&
                            cellContent.getType() == com.zoho.sheet.android.data.workbook.sheet.data.CellContent.Type.ERROR
                return isArrayFormulaError || isObjectError

            }

            // Any non-zero mismatch type counts as a warning.
            override val isWarningCell: Boolean get() {
                return cellContent.getMissMatchType() != 0
            }

            // Returns false only when highlighting of invalid data is switched on, the content is
            // marked invalid and the display value is non-empty. An invalid but empty cell still
            // returns true, and so does every cell while the switch is off.
            override val isContentValid: Boolean get() {
                return if (dataValidationViewState.highlightInvalidDataSwitch.value == true && !cellContent.getIsContentValid()) {
                    val value = cellContent.getDisplayValue()
                    (value == null || value.isEmpty())
                } else true
            }

            // Returns null when the cell has no image key. Otherwise the second value of the image
            // pair must also be non-null, because both are asserted.
            override val imageInCell: BitmapState? get() {
                val cellImage = cellContent.getCellImage()
                if (cellImage.first != null) {
                    // The image cache is keyed by row, column and image key together, so the same
                    // image placed in two cells has two entries.
                    val imgKey = "$row:$col:${cellImage.first}"
                    val graphicProp = cellImageViewModel.cellImgInfo[imgKey]
                    if (graphicProp != null) {
                        return cellImageViewModel.updateProperty(
                            row,
                            col,
                            cellImage.first!!,
                            cellImage.second!!
                        )
                    } else {
                        return cellImageViewModel.getImageInCell(
                            row,
                            col,
                            cellImage.first!!,
                            cellImage.second!!
                        )
                    }
                }
                return null
            }

            // True when the cell has no style name or its style name is "m0". For any other style
            // it is true only when that style's fore color is null or empty.
            override val isHyperlinkWithNoStyle: Boolean get() {
                val styleName = cellContent.getStyleName()
                val cellStyle =
                    if (styleName != null) workbook.getCellStyle(styleName) else null
                return if ((cellContent.getStyleName() != null) && (cellContent.getStyleName() != "m0")) {
                    cellStyle?.foreColor.isNullOrEmpty()
                } else {
                    true
                }
            }

            // True only when the pattern parses as JSON, its key "147" holds "ACCOUNTING" or
            // "CUSTOM", and the cell type is CURRENCY or FLOAT.
            override val isAccountingNumberFormat: Boolean get() {
                var res = false
                if (cellContent.getPattern() != null) {
                    // The pattern's string form is parsed here, and org.json throws JSONException
                    // if it is not a JSON object.
                    val obj = JSONObject(cellContent.getPattern().toString())
                    if (obj.length() > 0 && obj.has("147")) {
                        res =
                            (obj.get("147").toString() == "ACCOUNTING" || obj.get("147").toString() == "CUSTOM")
                        val type = cellContent.getType()
                        res = res && (type != null && (type.equals(com.zoho.sheet.android.data.workbook.sheet.data.CellContent.Type.CURRENCY) ||
                                type.equals(com.zoho.sheet.android.data.workbook.sheet.data.CellContent.Type.FLOAT))
                                )

                    }
                }
                return res
            }

            // Gives the grid a fill character and repeat index only for the accounting cases
            // above; any other cell gets null. A missing fill character becomes an empty string.
            override val numberFormatStyle: NumberFormatStyle? get() {
                return if (isAccountingNumberFormat) {
                    return object : NumberFormatStyle {
                        override fun getFillCharacter(): String {
                            return cellContent.getContentForReplacement() ?: ""
                        }

                        override fun getRepeatIndex(): Int {
                            return cellContent.indexForReplacement
                        }
                    }
                } else null
            }

            fun isTypeString(row: Int, col: Int): Boolean {
                return cellContent.getType()?.equals(com.zoho.sheet.android.data.workbook.sheet.data.CellContent.Type.STRING) == true
            }


        }
    }

    /**
     * Plain storage that the grid writes and reads. Nothing here works the width out from the
     * sheet.
     */
    override var freezeColWidth: Float
        get() {
            return freezeColWt
        }
        set(width) {
            this.freezeColWt = width
        }

    /**
     * Number of frozen columns comes from the active sheet, with 0 when there is none.
     */
    override val freezeColumns: Int get() {
        return workbook.getActiveSheet()?.getFreezeColumns() ?: 0
    }

    /**
     * Returns the stored frozen-row height only in modeRange or modeSingle, and 0 in every other
     * mode.
     */
    override fun getFreezePaneHeight(freezedPane: Int): Float {
        return if (freezedPane == ZGridConstants.modeRange || freezedPane == ZGridConstants.modeSingle) {
            freezeRowHt
        } else {
            0f
        }
    }

    /**
     * Returns the stored frozen-column width only in modeFill or modeSingle, and 0 in every other
     * mode.
     */
    override fun getFreezePaneWidth(freezedPane: Int): Float {
        return if (freezedPane == ZGridConstants.modeFill || freezedPane == ZGridConstants.modeSingle) {
            freezeColWt
        } else {
            0f
        }
    }

    /**
     * Plain storage like freezeColWidth; getFreezePaneHeight reads it back.
     */
    override var freezeRowHeight: Float
        get() {
            return freezeRowHt
        }
        set(height) {
            this.freezeRowHt = height
        }

    override val freezeRows: Int get() {
        return workbook.getActiveSheet()?.getFreezeRows() ?: 0
    }

    /**
     * The four published-range bounds are passed straight through from the workbook.
     */
    override val publishedRngEndCol: Int get() {
        return workbook.getPublishedRngEndCol()
    }

    override val publishedRngEndRow: Int get() {
        return workbook.getPublishedRngEndRow()
    }

    override val publishedRngStartCol: Int get() {
        return workbook.getPublishedRngStartCol()
    }

    override val publishedRngStartRow: Int get() {
        return workbook.getPublishedRngStartRow()
    }

    /**
     * The tooltip margin is whatever setToolbarHeight last stored, 0 until it is called.
     */
    override val resizeToolTipTopMargin: Float get() = toolbarHeight

    /**
     * Row count is the workbook's permitted maximum, not the number of rows that hold data.
     */
    override val rowCount: Int get() = workbook.getMaxPermittedRows()

    override fun getRowHeaderPosition(scrollTop: Float): Int {
        return workbook.getActiveSheet()?.getRowHeaderPosition(scrollTop) ?: 0
    }

    /**
     * Row headers are 1-based: row index 0 is labelled "1".
     */
    override fun getRowHeaderText(row: Int): String {
        return (row + 1).toString()
    }

    /**
     * Same scaling as colHeaderHeight with the wider base. Example: 34 × density 2.0 × zoom 1.5 =
     * 102, and 0 when headers are hidden.
     */
    override val rowHeaderWidth: Float get() {
        val headerVisible = headerVisible.isVisible
        val zoom = workbook.getActiveSheet()?.getZoom() ?: 1F
        return when (headerVisible) {
            true -> {
                ROW_HEADER_LAYOUT_WIDTH * SpreadsheetHolder.getInstance().deviceDensity * zoom
            }

            false -> 0F
        }
    }

    /**
     * Row height and row top come from the active sheet, and both are 0 when no sheet is active.
     */
    override fun getRowHeight(row: Int): Float {
        return workbook.getActiveSheet()?.getRowHeight(row) ?: 0F


    }

    override fun getRowTop(row: Int): Float {
        return workbook.getActiveSheet()?.getRowTop(row) ?: 0F


    }

    /**
     * Always reports no side bar width to the grid.
     */
    override val sideBarContainerWidth: Float get() = 0F

    /**
     * Loads every icon-set drawable once from resources using the given context, then sets the
     * flag so later calls do nothing.
     */
    private fun initIconSets(context: Context) {
        if (!iconSetsInitialiazed) {
            rectanglelIs = ContextCompat.getDrawable(context, R.drawable.zs_ic_is_rectangle)
            roundrectanglelIs = ContextCompat.getDrawable(context, R.drawable.zs_ic_is_roundedrect)
            arrowIs = ContextCompat.getDrawable(context, R.drawable.zs_ic_is_arrow)
            crossIs = ContextCompat.getDrawable(context, R.drawable.zs_ic_is_cross)
            flagIs = ContextCompat.getDrawable(context, R.drawable.zs_ic_is_flag)
            likeIs = ContextCompat.getDrawable(context, R.drawable.zs_ic_is_like)
            dislikeIs = ContextCompat.getDrawable(context, R.drawable.zs_ic_is_dislike)
            pieIs = ContextCompat.getDrawable(context, R.drawable.zs_ic_is_pie)
            halfPieIs = ContextCompat.getDrawable(context, R.drawable.zs_ic_is_halfpie)
            quarterPieIs = ContextCompat.getDrawable(context, R.drawable.zs_ic_is_quarterpie)
            threequarterPieIs =
                ContextCompat.getDrawable(context, R.drawable.zs_ic_is_threequarterpie)
            thunderIs = ContextCompat.getDrawable(context, R.drawable.zs_ic_is_thunder)
            windIs = ContextCompat.getDrawable(context, R.drawable.zs_ic_is_wind)
            cloudIs = ContextCompat.getDrawable(context, R.drawable.zs_ic_is_cloud)
            sunIs = ContextCompat.getDrawable(context, R.drawable.zs_ic_is_sun)
            rainIs = ContextCompat.getDrawable(context, R.drawable.zs_ic_is_rain)
            angryIs = ContextCompat.getDrawable(context, R.drawable.zs_ic_is_angry)
            smileIs = ContextCompat.getDrawable(context, R.drawable.zs_ic_is_smile)
            sadIs = ContextCompat.getDrawable(context, R.drawable.zs_ic_is_sad)
            neutralIs = ContextCompat.getDrawable(context, R.drawable.zs_ic_is_neutral)
            wowIs = ContextCompat.getDrawable(context, R.drawable.zs_ic_is_wow)
            triangleIs = ContextCompat.getDrawable(context, R.drawable.zs_ic_is_triangle)
            diamondIs = ContextCompat.getDrawable(context, R.drawable.zs_ic_is_diamond)
            exclamationIs = ContextCompat.getDrawable(context, R.drawable.zs_ic_is_exclamation)
            halfHeartIs = ContextCompat.getDrawable(context, R.drawable.zs_ic_is_halfheart)
            halfStarIs = ContextCompat.getDrawable(context, R.drawable.zs_ic_is_halfstar)
            starIs = ContextCompat.getDrawable(context, R.drawable.zs_ic_is_star)
            tickIs = ContextCompat.getDrawable(context, R.drawable.zs_ic_is_tick)
            heartIs = ContextCompat.getDrawable(context, R.drawable.zs_ic_is_heart)
            brokenHeartIs = ContextCompat.getDrawable(context, R.drawable.zs_ic_is_brokenheart)
            filledHeartIs = ContextCompat.getDrawable(context, R.drawable.zs_ic_is_filledheart)
            iconSetsInitialiazed = true
        }
    }

    /**
     * Maps an icon-set name plus the index after its first underscore to up to two drawables: slot
     * 0 is the base shape and slot 1 an optional second layer. A null name, an unknown set or an
     * unhandled index leaves slots null. Example: "3Stars_1" gives the half star in slot 0.
     */
    fun getDrawable(name: String?): Array<Drawable?> {
        if (!iconSetsInitialiazed) {
            initIconSets(context)
        }
        val result = arrayOfNulls<Drawable>(2)
        name?.let {
            // Splits on "_" and drops trailing empty parts. The name must contain at least one
            // underscore, or reading index 1 below fails.
            val strs: List<String> =
                name.split("_".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray().toList()
            // The part after the first underscore must be an integer, or toInt throws
            // NumberFormatException.
            val num = strs[1].toInt()
            // Matching is by substring and the first match wins, so the order of these checks
            // decides which set a name falls into.
            if (name.contains("Arrows")) {
                result[0] = arrowIs
            } else if (name.contains("3Triangle")) {
                when (num) {
                    0, 2 -> result[0] = triangleIs
                    1 -> result[0] = rectanglelIs
                }
            } else if (name.contains("5TrafficLights")) {
                result[0] = pieIs
            } else if (name.contains("3TrafficLights")) {
                // This set and 3Symbols are the only ones that fill slot 1, so their icons are
                // drawn with two layers.
                result[0] = roundrectanglelIs
                result[1] = pieIs
            } else if (name.contains("3Signs")) {
                when (num) {
                    0 -> result[0] = diamondIs
                    1 -> result[0] = triangleIs
                }
            } else if (name.contains("RedToBlack")) {
                result[0] = pieIs
            } else if (name.contains("2Likes")) {
                when (num) {
                    0 -> result[0] = dislikeIs
                    else -> result[0] = likeIs
                }
            } else if (name.contains("2Love")) {
                when (num) {
                    0 -> result[0] = filledHeartIs
                    else -> result[0] = brokenHeartIs
                }
            } else if (name.contains("3Flags")) {
                result[0] = flagIs
            } else if (name.contains("Smileys")) {
                when (num) {
                    0 -> result[0] = angryIs
                    1 -> result[0] = sadIs
                    2 -> result[0] = neutralIs
                    3 -> result[0] = smileIs
                    4 -> result[0] = wowIs
                }
            } else if (name.contains("3Symbols")) {
                // Every index shares the pie base, and the overlay changes: 0 cross, 1
                // exclamation, 2 tick.
                when (num) {
                    0 -> {
                        result[0] = pieIs
                        result[1] = crossIs
                    }

                    1 -> {
                        result[0] = pieIs
                        result[1] = exclamationIs
                    }

                    2 -> {
                        result[0] = pieIs
                        result[1] = tickIs
                    }
                }
            } else if (name.contains("2Indicators")) {
                when (num) {
                    0 -> result[0] = crossIs
                    1 -> result[0] = tickIs
                }
            } else if (name.contains("3HeartRating")) {
                // 3HeartRating must be tested before 3Heart, because any name containing
                // "3HeartRating" also contains "3Heart".
                when (num) {
                    0, 2 -> result[0] = heartIs
                    1 -> result[0] = halfHeartIs
                }
            } else if (name.contains("3Heart")) {
                when (num) {
                    0, 2 -> result[0] = filledHeartIs
                    1 -> result[0] = halfHeartIs
                }
            } else if (name.contains("5Quarters")) {
                when (num) {
                    0 -> result[0] = pieIs
                    1 -> result[0] = quarterPieIs
                    2 -> result[0] = halfPieIs
                    3 -> result[0] = threequarterPieIs
                    4 -> result[0] = pieIs
                }
            } else if (name.contains("3Stars")) {
                when (num) {
                    0 -> result[0] = starIs
                    1 -> result[0] = halfStarIs
                    2 -> result[0] = starIs
                }
            } else if (name.contains("5Weather")) {
                // Index 0 maps to rain and 1 to 4 to thunder, wind, cloud and sun.
                when (num) {
                    1 -> result[0] = thunderIs
                    2 -> result[0] = windIs
                    3 -> result[0] = cloudIs
                    4 -> result[0] = sunIs
                    0 -> result[0] = rainIs
                }
            }
        }
        // Always a two-element array, so callers can index slots 0 and 1 without checking its
        // length.
        return result
    }


    /**
     * Column resize is allowed only when the workbook's isEditable() returns 1, the sheet is not
     * locked, document editing is on, range-selector mode is hidden and the selection starts right
     * of the frozen columns. It is also blocked during formula editing, drag-and-drop or while an
     * object is selected.
     */
    override val isColResizeable: Boolean get() {
        val sheet = workbook.getActiveSheet()
        val activeInfo = sheet?.getActiveInfo()
        val activeRange = activeInfo?.getActiveRange()
        var isColResizeable = false;
        var isDragDrop = false
        if (sheet != null && activeInfo != null && activeRange != null) {
            // Example: with 2 frozen columns, a selection starting at column 1 gives 1 < 2, so
            // resizing is refused.
            val selectedFirstColInFrozenRange = (activeRange.startCol < sheet.getFreezeColumns())
            isColResizeable = (workbook.isEditable() == 1 && workbook.isLocked(sheet.getAssociatedName()!!).not()
                    && documentEditingEnabled.isDocEditEnabled
                    && selectedFirstColInFrozenRange.not() && !rangeSelectorMode.isVisible)
            isDragDrop = dragAndDropMode.isDragDrop
        }
        // With no active sheet, active info or active range, the result stays false whatever the
        // mode flags say.
        return isColResizeable && !formulaEditMode.isFormulaEditMode && lastClickedObject == null && !isDragDrop
    }

    override val isGridLineVisible: Boolean get() {
        return (workbook.getActiveSheet()?.isGridlineVisible() == true)
    }

    /**
     * Mirrors isColResizeable for rows, checking the selection's start row against the frozen
     * rows.
     */
    override val isRowResizeable: Boolean get() {
        val activeSheet = workbook.getActiveSheet()
        val activeInfo = activeSheet?.getActiveInfo()
        val activeRange = activeInfo?.getActiveRange()
        var isRowSelected = false
        var isDragDrop = false
        if (activeSheet != null && activeInfo != null && activeRange != null) {
            val selectedFirstRowInFrozenRange = (activeRange.startRow < activeSheet.getFreezeRows())
            isRowSelected = (workbook.isEditable() == 1 && !workbook.isLocked(activeSheet.getAssociatedName()!!)
                    && documentEditingEnabled.isDocEditEnabled && !selectedFirstRowInFrozenRange
                    && !rangeSelectorMode.isVisible)
            isDragDrop = dragAndDropMode.isDragDrop
        }
        return isRowSelected && !formulaEditMode.isFormulaEditMode && lastClickedObject == null && !isDragDrop
    }

    /**
     * Setter in function form for the same field; passing null allows resizing again.
     */
    fun lastClickedObject(value: OleObject?) {
        lastClickedObject = value
    }

    /**
     * Draws right-to-left when either the active sheet or the device layout is RTL.
     */
    override fun renderRtl(): Boolean {
        val isRtl = workbook.getActiveSheet() != null && workbook.getActiveSheet()!!.isRtl()
        return isRtl || GridUtils.isDeviceRtl(context)
    }


    /**
     * Returns a third of the default size, about 4.44, when slot 0 holds the rectangle drawable,
     * and the default size otherwise.
     */
    fun getIconHeight(drawables: Array<Drawable?>): Float {

        return if (drawables.size > 0 && drawables.get(0) == rectanglelIs) {
            defaultIconSize / 3
        } else {
            defaultIconSize
        }

    }

    /**
     * Width does not depend on which drawables are passed; every icon is the same width.
     */
    fun getIconWidth(drawables: Array<Drawable?>): Float {

        return defaultIconSize
    }


}
