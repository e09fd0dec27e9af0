package com.zoho.sheet.android.data.workbook.range.selection

import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.RangeImpl
import com.zoho.sheet.android.data.workbook.range.type.ole.OleObject

class ActiveInfoImpl : ActiveInfo {

    // --- State Properties ---
    /** Manages the collection of selected ranges using a [RangeList] to support multi-selection. */
    private var selectorInfo = RangeList()
    /** Stores information about the primary active cell. */
    private var activeCellInfo = CellInfo()
    /** Vertical scroll positions for primary and secondary panes. */
    private var sTops: IntArray = IntArray(2)
    /** Horizontal scroll positions for primary and secondary panes. */
    private var sLefts: IntArray = IntArray(2)
    /**
     * Stays 0 until setZoom is called or a copy takes over the source's value.
     */
    private var zoom: Float = 0f
    /** Source count of the current fill operation. */
    private var srcCount: Int = 0
    /** Tracks the currently selected OLE object. */
    private var selectedObject: OleObject? = null
    /** The range currently being edited in the cell editor. */
    private var cellEdit: Range<SelectionProps>? = null
    /** The range of the current fill operation. */
    private var fillRange: Range<SelectionProps>? = null

    // --- Methods ---

    /**
     * Adds a selection range to the manager.
     * 
     * @param range The [Range] object to add.
     * @param id A unique identifier for the selection.
     * @param type The type of the selection.
     * @return The added or modified range.
     */
    override fun addSelection(
        range: Range<SelectionProps>,
        id: Int,
        type: String
    ): Range<SelectionProps>? {
        // For an unknown ID, an existing matching range is removed and its ID reused when valid.
        if (getIndex(id) == -1) {
            // A non-negative result is the ID of the range that was removed, and that ID is
            // reused. A negative result falls through to adding under the given ID.
            val rmvId = selectorInfo.removeRange(range, type).toInt()
            if (rmvId >= 0) {
                return selectorInfo.add(range, rmvId, type)
            }
        }
        // Otherwise the range is added with the given ID.
        return selectorInfo.add(range, id, type)
    }

    /**
     * Replaces the current cell edit range with a new instance of the supplied range.
     */
    override fun addCellEdit(id: Int, range: Range<SelectionProps>) {
        // A new range is built, so later changes to the caller's range do not move the edit range.
        // Only the ID is kept in the property, and the other fields are null.
        cellEdit = RangeImpl<SelectionProps>(range.startRow, range.startCol, range.endRow, range.endCol)
        cellEdit?.property = SelectionProps(id, null, null)
    }

    /**
     * Prepares the manager for a fill operation.
     * 
     * @param range The region to be filled.
     * @param id The ID associated with the fill.
     * @param type The type of fill.
     * @param srcCount The source count of the fill.
     */
    override fun addFill(range: Range<SelectionProps>, id: Int, type: String, srcCount: Int) {
        // The caller's range object is stored, and its property is replaced in place. getFillRange
        // hands out copies instead.
        this.fillRange = range
        fillRange?.property = SelectionProps(id, type, null)
        this.srcCount = srcCount
    }

    /**
     * Removes the currently active multi-selection while maintaining the primary active range.
     */
    override fun clearMultiSelection() {
        // If there is no last-modified range, or it has no property, nothing is cleared at all.
        val range = selectorInfo.getLastModifiedRange()
        val props = range?.property
        if(range != null && props != null) {
            selectorInfo.removeAll()
            // The kept range is added back under its own ID and type, so its identity survives the
            // clear.
            selectorInfo.add(range, props.id, props.type)
        }
    }

    /** Clears all ranges currently managed by the selector. */
    override fun clearRanges() {
        selectorInfo.removeAll()
    }

    /** Removes a specific range by its ID. */
    override fun clearSelection(id: Int) {
        selectorInfo.remove(id)
    }

    /** Clears the cell edit range to signal the end of an editing session. */
    override fun clearCellEdit() {
        cellEdit = null
    }

    /** Resets the fill state. */
    override fun removeFill() {
        fillRange = null
    }

    // --- Getters / Utility Methods ---

    /** Returns the active cell information. */
    override fun getActiveCellInfo(): CellInfo {
        // Returns the live instance, so changes made by the caller alter this state.
        return activeCellInfo
    }

    override fun getActiveCellRange(): Range<SelectionProps>? {
        return activeCellInfo.cellRng
    }

    override fun getActiveRow(): Int {
        return activeCellInfo.row
    }

    override fun getActiveCol(): Int {
        return activeCellInfo.col
    }

    override fun getActiveId(): Int? {
        return selectorInfo.getLastModifiedId()
    }

    override fun getCellEdit(): Range<SelectionProps>? {
        return cellEdit
    }

    override fun getSelectorInfo(): RangeList {
        return selectorInfo
    }

    override fun getIndex(id: Int): Int {
        return selectorInfo.getIndex(id)
    }

    override fun getSrcCount(): Int {
        return srcCount
    }

    override fun getActiveRangeCount(): Int {
        return selectorInfo.getSize()
    }

    override fun getActiveRange(): Range<SelectionProps>? {
        return selectorInfo.getLastModifiedRange()
    }

    /** 
     * Returns a copy of the fill range with a copy of its properties.
     */
    override fun getFillRange(): Range<SelectionProps>? {
        if (fillRange == null) return null
        val range: Range<SelectionProps> = RangeImpl(fillRange!!.startRow, fillRange!!.startCol, fillRange!!.endRow, fillRange!!.endCol)
        // Only the ID and type are copied. The third property field is always null in the result.
        fillRange!!.property?.let { range.property = SelectionProps(it.id, it.type, null) }
        return range
    }

    /**
     * Returns the live array rather than a copy.
     */
    override fun getScrollLefts(): IntArray? {
        return sLefts
    }

    override fun getScrollTops(): IntArray? {
        return sTops
    }

    override fun getSelectedOleObject(): OleObject? {
        return selectedObject
    }

    override fun getRange(id: Int): Range<SelectionProps>? {
        return selectorInfo.getRange(id)
    }

    override fun getRanges(): List<Range<SelectionProps>>? {
        return selectorInfo.getRangeList() as List<Range<SelectionProps>>?
    }

    override fun getZoom(): Float {
        return zoom
    }

    override fun getCellEditStatus(): Boolean {
        // Derived from the edit range: set by addCellEdit and cleared by clearCellEdit.
        return cellEdit != null
    }

    // --- Setters ---

    override fun setActiveCellRange(
        activeCellRange: Range<SelectionProps>?,
        row: Int,
        col: Int
    ) {
        activeCellInfo.cellRng = activeCellRange
        activeCellInfo.row = row
        activeCellInfo.col = col
    }

    override fun setScrollPosition0(sTop: Int, sLeft: Int) {
        // Each array holds two entries, one per pane.
        sTops[0] = sTop
        sLefts[0] = sLeft
    }

    override fun setScrollPosition1(sTop: Int, sLeft: Int) {
        sTops[1] = sTop
        sLefts[1] = sLeft
    }

    override fun setSelectedOleObject(oleObject: OleObject?) {
        this.selectedObject = oleObject
    }

    override fun setZoom(zoom: Float) {
        this.zoom = zoom
    }

    /** Returns a simple list of current selections for debugging. */
    override fun toString(): String {
        return "${getRanges()}"
    }

    /** Default constructor initializes required arrays and empty range lists. */
    constructor() {
        selectorInfo = RangeList()
        activeCellInfo = CellInfo()
        sTops = IntArray(2)
        sLefts = IntArray(2)
    }

    /** 
     * Copy constructor. Takes over the selection state, scroll positions 
     * and active info of another [ActiveInfo] instance.
     */
    constructor(activeInfo: ActiveInfo) {
        selectorInfo = RangeList()
        activeCellInfo = CellInfo()
        sTops = IntArray(2)
        sLefts = IntArray(2)

        // Takes copies of the source's arrays, so each instance keeps its own scroll positions.
        sTops = activeInfo.getScrollTops()?.copyOf() ?: IntArray(2)
        sLefts = activeInfo.getScrollLefts()?.copyOf() ?: IntArray(2)
        selectorInfo = RangeList(activeInfo.getSelectorInfo())
        zoom = activeInfo.getZoom()
        // The source count is not taken over. The copy starts at 0 even when a fill range is
        // copied below.
        srcCount = 0
        selectedObject = activeInfo.getSelectedOleObject()

        // Reconstruct the active cell info and its range
        activeCellInfo = activeInfo.getActiveCellInfo()?.let {
            val cellRange = it.cellRng?.let { range ->
                RangeImpl<SelectionProps>(
                    range.startRow,
                    range.startCol,
                    range.endRow,
                    range.endCol
                )
            }
            // Take over the property if it exists
            it.cellRng?.property?.let { prop -> cellRange?.property = prop }
            // The range is rebuilt from its bounds, so later moves of the source's active range do
            // not affect this copy.
            CellInfo(it.row, it.col, cellRange)
        } ?: CellInfo()

        // Copy the cell edit range
        cellEdit = activeInfo.getCellEdit()?.let { RangeImpl<SelectionProps>(it.startRow, it.startCol, it.endRow, it.endCol) }
        activeInfo.getCellEdit()?.property?.let { prop -> cellEdit?.property = prop}
        
        // Copy the fill range
        fillRange = activeInfo.getFillRange()?.let { RangeImpl<SelectionProps>(it.startRow, it.startCol, it.endRow, it.endCol) }
        // With an ActiveInfoImpl source, getFillRange already returns a copy whose property has a
        // null third field. That null carries over here.
        activeInfo.getFillRange()?.property?.let { prop -> fillRange?.property = prop }
    }

}
