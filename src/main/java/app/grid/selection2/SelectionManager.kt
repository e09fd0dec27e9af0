/*
 * Keeps the selection boxes drawn over a grid, links each SelectionBoxProperty to the
 * CustomSelectionBox built for it, and collects the header marker segments to draw.
 * createSelectionBox builds every box: it attaches the sheet controller's selection listener,
 * applies the property's range and records the box in propertyToBoxMap. addSelectionBox and
 * addNewSelectionBox also put boxes in selectionBoxes, while the active cell and fill series boxes
 * stay in their own fields. Later calls find boxes by property through getSelectionBox, and
 * drawHeaderSelections turns the visible listed boxes into three flat coordinate arrays sorted by
 * paint color. mainSelectionBox and mainSelectionBoxProperty are lateinit and must be assigned
 * before getSelectionBox, hideAll or findSelectionBox run.
 */
package app.grid.selection2

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import app.grid4.GridColorResources
import app.grid4.GridDimenResources
import app.grid5.GridManager
import com.zoho.grid.android.zgridview.data.range.GRange
import com.zoho.grid.android.zgridview.grid.selection.CustomSelectionBox

class SelectionManager(private val context: Context, private val gridViewController: GridManager) {
    /**
     * Never added to selectionBoxes here, so findSelectionBox and hideAll reach it on its own, and
     * drawHeaderSelections skips it.
     */
    lateinit var mainSelectionBox: CustomSelectionBox;
    /**
     * Set by addSelectionBox or addNewSelectionBox when the box type is "cell_edit"; fillSeriesBox
     * comes from createFillSeriesBox and activeCellBox from addRangeSelection.
     */
    var cellEditBox: CustomSelectionBox? = null
        private set
    var fillSeriesBox: CustomSelectionBox? = null
        private set
    var activeCellBox: CustomSelectionBox? = null
        private set

    lateinit var mainSelectionBoxProperty: SelectionBoxProperty
    var cellEditProperty: SelectionBoxProperty? = null
        private set
    var fillSeriesProperty: SelectionBoxProperty? = null
        private set
    private var activeCellProperty: SelectionBoxProperty? = null

    /**
     * Only while true does hideAll rebuild fillSeriesBox; createFillSeriesBox sets it and
     * clearAllSelectionBoxes clears it.
     */
    private var fillSeriesActive: Boolean = false
    val selectionBoxes: ArrayList<CustomSelectionBox> = arrayListOf()
    /**
     * Every createSelectionBox call adds an entry, including the active cell and fill series boxes
     * that selectionBoxes does not hold.
     */
    val propertyToBoxMap: HashMap<SelectionBoxProperty, CustomSelectionBox> = hashMapOf()
    /**
     * Each segment takes four floats, x1, y1, x2, y2, so two segments make an array of 8.
     */
    var lineCoords: FloatArray = floatArrayOf()
        private set
    var headerSelectionCoords: FloatArray = floatArrayOf()
        private set
    var headerBgCoords: FloatArray = floatArrayOf()
        private set

    /**
     * Compares the paint color with the two resolved resource colors on each call; any other color
     * goes to lineCoords. Each += builds a new array, so callers holding an old reference do not
     * see later segments.
     */
    private fun appendLineCoords(x1: Float, y1: Float, x2: Float, y2: Float, color: Int) {
        when {
            color == ContextCompat.getColor(context, GridColorResources.headers_selection_color) -> {
                headerSelectionCoords += floatArrayOf(x1, y1, x2, y2)
            }
            color == ContextCompat.getColor(context, GridColorResources.header_bg_color) -> {
                headerBgCoords += floatArrayOf(x1, y1, x2, y2)
            }
            else -> {
                lineCoords += floatArrayOf(x1, y1, x2, y2)
            }
        }
    }

    private fun getSelectionBoxList(): ArrayList<CustomSelectionBox> {
        return selectionBoxes
    }

    private fun applyTheme(box: CustomSelectionBox) {
        box.setSelectionListener(gridViewController.sheetController.selectionListener)
    }

    /**
     * Rebuilds geometry on the active cell box, main box, every listed box and the cell edit box,
     * and on the fill series box only while fillSeriesActive.
     */
    fun hideAll() {
        activeCellBox?.rebuildGeometry(); mainSelectionBox.rebuildGeometry()
        selectionBoxes.forEach { box -> box.rebuildGeometry() }; cellEditBox?.rebuildGeometry(); if (fillSeriesActive) fillSeriesBox?.rebuildGeometry()
    }

    /**
     * Clears all three arrays, then adds two segments for each visible box in selectionBoxes: a
     * side header marker and a top header marker. Mode 1 widens the side marker to the whole row
     * header and mode 2 deepens the top marker to the whole column header; otherwise the marker is
     * strokeWidth thick. Example, left to right: top 200, height 30, mode 1, row header width 40
     * gives (0, 200, 40, 230); left 100, width 50, strokeWidth 4 gives (100, 0, 150, 4).
     */
    fun drawHeaderSelections() {
        resetLines()
        val strokeWidth = context.resources.getDimension(GridDimenResources.selected_header_selection_stroke_width)
        // Both names refer to the same GridManager object below.
        val sheetController = gridViewController

        for (box in selectionBoxes) {
            if (box.getVisibility() != View.VISIBLE) continue
            if (sheetController.isRtl) {
                // Headers are mirrored: the side header sits at the right edge of the grid
                if (box.getMode() == 1) {
                    // The side marker runs leftward from the grid's right edge: width 1000 and row
                    // header width 40 give x from 1000 to 960.
                    val colHeaderBgStartX = gridViewController.gridView.width.toFloat()
                    val colHeaderBgEndX =
                        gridViewController.gridView.width.toFloat() - sheetController.viewportState.computeRowHeaderWidth()
                    // Marker spanning the whole side header
                    appendLineCoords(
                        colHeaderBgStartX,
                        box.getTop(),
                        colHeaderBgEndX,
                        box.getTop() + box.getHeight(),
                        box.headerColPaint.color
                    )
                } else {
                    // Stroke-wide marker only
                    val x1 = gridViewController.gridView.width.toFloat()
                    val y1 = box.getTop()
                    val x2 =
                        gridViewController.gridView.width.toFloat() - strokeWidth
                    val y2 = box.getTop() + box.getHeight()
                    appendLineCoords(x1, y1, x2, y2, box.headerColPaint.color)
                }

                if (box.getMode() == 2) {
                    // Columns are mirrored from the right edge: grid width 1000, left 100 and box
                    // width 50 give x from 850 to 900.
                    appendLineCoords(
                        sheetController.gridView.width.toFloat() - box.getLeft() - box.getWidth(),
                        0f,
                        sheetController.gridView.width.toFloat() - box.getLeft(),
                        sheetController.viewportState.computeColHeaderHeight(),
                        box.headerRowPaint.color
                    )
                } else {
                    appendLineCoords(
                        sheetController.gridView.width.toFloat() - box.getLeft() - box.getWidth(),
                        0f,
                        sheetController.gridView.width.toFloat() - box.getLeft(),
                        strokeWidth,
                        box.headerRowPaint.color
                    )
                }

            } else {
                // Side header, along the box's rows
                if (box.getMode() == 1) {
                    appendLineCoords(
                        0f,
                        box.getTop(),
                        sheetController.viewportState.computeRowHeaderWidth(),
                        box.getTop() + box.getHeight(),
                        box.headerColPaint.color
                    )
                } else {
                    appendLineCoords(
                        0f,
                        box.getTop(),
                        strokeWidth,
                        box.getTop() + box.getHeight(),
                        box.headerColPaint.color
                    )
                }

                // Top header, along the box's columns
                if (box.getMode() == 2) {
                    appendLineCoords(
                        box.getLeft(),
                        0f,
                        box.getLeft() + box.getWidth(),
                        sheetController.viewportState.computeColHeaderHeight(),
                        box.headerRowPaint.color
                    )
                } else {
                    appendLineCoords(
                        box.getLeft(),
                        0f,
                        box.getLeft() + box.getWidth(),
                        strokeWidth,
                        box.headerRowPaint.color
                    )
                }
            }
        }
    }

    fun clearSelectionBox(selectionBoxProperty: SelectionBoxProperty) {
        getSelectionBox(selectionBoxProperty)?.refresh()
    }

    fun selectSelectionBox(selectionBoxProperty: SelectionBoxProperty) {
        getSelectionBox(selectionBoxProperty)?.applyState()
    }

    /**
     * Does nothing unless both a box and a range exist; the range goes in as startRow, endRow,
     * startCol, endCol.
     */
    fun updateRange(selectionBoxProperty: SelectionBoxProperty) {
        val box = getSelectionBox(selectionBoxProperty)
        val range = selectionBoxProperty.range
        if (range != null && box != null) {
            box.updateRange(range.startRow, range.endRow, range.startCol, range.endCol)
        }
    }

    fun setSelectionBoxText(selectionBoxProperty: SelectionBoxProperty, radius: Float, text: String) {
        getSelectionBox(selectionBoxProperty)?.setPresenceText(radius, text)
    }

    /**
     * Reuses the box already mapped to this property, so repeated calls never list it twice. A
     * "cell_edit" box also becomes cellEditBox, so later lookups for this property hit the
     * cellEditProperty branch of getSelectionBox.
     */
    fun addSelectionBox(selectionBoxProperty: SelectionBoxProperty) {
        val box =
            propertyToBoxMap[selectionBoxProperty] ?: createSelectionBox(selectionBoxProperty)
        applyTheme(box)
        if (!selectionBoxes.contains(box)) selectionBoxes.add(box)
        selectionBoxProperty.range?.let { range ->
            box.updateRange(range.startRow, range.endRow, range.startCol, range.endCol)
        }
        box.applyState()
        if (box.getSelectionBoxType() == "cell_edit") {
            this.cellEditBox = box; this.cellEditProperty = selectionBoxProperty
        }
    }

    fun resetLines() {
        lineCoords = floatArrayOf()
        headerSelectionCoords = floatArrayOf()
        headerBgCoords = floatArrayOf()
    }

    /**
     * One active cell box is kept. When it exists, it takes the new range only if range is
     * non-null, its type and flags are reset, and it is returned early; the new-box path sets none
     * of these flags. Either way the box is not in selectionBoxes, so drawHeaderSelections and
     * findSelectionBox skip it.
     */
    fun addRangeSelection(range: GRange<*>?): CustomSelectionBox {
        activeCellBox?.let {
            range?.let { r -> it.updateRange(r.startRow, r.endRow, r.startCol, r.endCol) }
            it.setSelectionBoxType("ActiveCellSelection")
            it.selectionBoxProp.isLocked = false
            it.selectionBoxProp.isResizable = true
            it.selectionBoxProp.isRotatable = false
            return it
        }
        val prop = SelectionBoxProperty(range, "ActiveCellSelection")
        val newBox = createSelectionBox(prop)
        activeCellBox = newBox
        activeCellProperty = prop
        return newBox
    }

    /**
     * Always builds a new box, even when the property is already mapped: the map entry is
     * replaced, and the earlier box stays in selectionBoxes.
     */
    fun addNewSelectionBox(selectionBoxProperty: SelectionBoxProperty) {
        val box = createSelectionBox(selectionBoxProperty)
        selectionBoxes.add(box)
        box.applyState()
        if (box.getSelectionBoxType() == "cell_edit") {
            this.cellEditBox = box;cellEditProperty = selectionBoxProperty
        }
    }

    /**
     * The box is not listed in selectionBoxes; setting fillSeriesActive brings it into hideAll.
     */
    fun createFillSeriesBox(property: SelectionBoxProperty): CustomSelectionBox {
        val box = createSelectionBox(property);fillSeriesBox = box;
        fillSeriesProperty = property;fillSeriesActive = true;return box
    }

    fun createSelectionBox(selectionBoxProperty: SelectionBoxProperty): CustomSelectionBox {
        val box = CustomSelectionBox(
            context,
            selectionBoxProperty.selectionBoxType,
            gridViewController,
            selectionBoxProperty,
        )
        box.setSelectionListener(gridViewController.sheetController.selectionListener)
        selectionBoxProperty.range?.let { r ->
            box.updateRange(
                r.startRow,
                r.endRow,
                r.startCol,
                r.endCol
            )
        }
        propertyToBoxMap[selectionBoxProperty] = box
        return box
    }

    /**
     * Scans the listed boxes in order and keeps the first one that has handles, is visible and
     * accepts onTouchDown; with checkForHandles set, only a "fill_series_pointer" box counts,
     * although onTouchDown still runs on the others. The main box is tried after that when
     * checkForHandles is false, and it then wins over any listed box found.
     */
    fun findSelectionBox(
        x: Float,
        y: Float,
        resId: Int?,
        checkForHandles: Boolean,
    ): CustomSelectionBox? {
        var found: CustomSelectionBox? = null
        for (i in 0 until getSelectionBoxList().size) {
            val box = getSelectionBoxList()[i]
            if (box.showHandles && box.getVisibility() == View.VISIBLE) {
                if (box.onTouchDown(x, y, resId, checkForHandles) && (!checkForHandles || box.getSelectionBoxType() == "fill_series_pointer")) {
                    found = box;break
                }
            }
        }
        val main = mainSelectionBox
        if ((found == null && checkForHandles) || !checkForHandles) {
            if (main.showHandles && main.getVisibility() == View.VISIBLE && main.onTouchDown(
                    x,
                    y,
                    resId,
                    checkForHandles
                )
            ) return main
        }
        return found
    }

    /**
     * Checks main, cell edit and fill series properties before the map, so an equal property
     * resolves to those fields first; a null cellEditProperty or fillSeriesProperty never matches
     * a non-null argument.
     */
    fun getSelectionBox(selectionBoxProperty: SelectionBoxProperty): CustomSelectionBox? {
        return when (selectionBoxProperty) {
            mainSelectionBoxProperty -> mainSelectionBox
            cellEditProperty -> cellEditBox
            fillSeriesProperty -> fillSeriesBox
            else -> propertyToBoxMap[selectionBoxProperty]
        }
    }

    /**
     * Only the active cell box is affected; the next addRangeSelection builds a new one.
     */
    fun clearSelectionBoxes() {
        // The references and the map entry made by createSelectionBox are dropped.
        activeCellBox?.let { propertyToBoxMap.values.remove(it) }
        activeCellBox = null;
        activeCellProperty = null
    }

    /**
     * Afterwards the old fill series property falls through to the map lookup in getSelectionBox
     * and returns null.
     */
    fun clearAllSelectionBoxes() {
        // This drops the references and the map entry. The fill series box is then skipped by
        // hideAll because fillSeriesActive is false.
        fillSeriesBox?.let { propertyToBoxMap.values.remove(it) }
        fillSeriesBox = null;
        fillSeriesActive = false;fillSeriesProperty = null
    }

    /**
     * Touches only the list and map, so a box also held as cellEditBox is still returned for
     * cellEditProperty.
     */
    fun removeSelectionBox(selectionBoxProperty: SelectionBoxProperty) {
        if (propertyToBoxMap.containsKey(selectionBoxProperty)) {
            val box = propertyToBoxMap[selectionBoxProperty]
            selectionBoxes.remove(box);propertyToBoxMap.remove(selectionBoxProperty)
        }
    }
}
