package com.zoho.sheet.android.data.workbook.range

/**
 * Manages the collection of ranges, handling the logic for adding, removing, 
 * and finding intersections or subsets of ranges.
 * 
 * @param T The type of the property associated with the ranges.
 */
interface RangeManager<T> {
    /** Returns the current list of all ranges managed by this manager. */
    val rangeList: List<Range<T>>?
    /** Returns the total number of ranges in the master list. */
    fun getSizeOfMasterList(): Int
    /** Checks if a cell exists within any of the managed ranges. */
    fun isExists(row: Int, col: Int): Boolean
    /** Checks if a range intersects with any existing range in the list. */
    fun isListIntersects(range: Range<T>): Boolean
    /**
     * Deprecated with an empty message, so no replacement is named.
     */
    @Deprecated("")
    fun isNonBaseXists(row: Int, col: Int): Boolean

    fun addRange(range: Range<T>)
    fun addMergeRange(range: Range<T>)
    fun addMergeAcrossRange(range: Range<T>)
    /**
     * By analogy with insertRow, count is the number of rows from the given index; deleteCol takes
     * its arguments the same way.
     */
    fun deleteRow(row: Int, count: Int)
    fun deleteCol(col: Int, count: Int)
    /** Inserts [count] rows at the specified index. */
    fun insertRow(row: Int, count: Int)
    /** Inserts [count] columns at the specified index. */
    fun insertCol(col: Int, count: Int)
    /**
     * The shift operations take the affected range itself, not an index and a count.
     */
    fun shiftCellsUp(range: Range<T>)
    fun shiftCellsDown(range: Range<T>)
    fun shiftCellsLeft(range: Range<T>)
    fun shiftCellsRight(range: Range<T>)
    fun reset()
    
    // --- Queries ---
    /** Checks if the given range intersects with any range already in the manager. */
    fun isIntersects(range: Range<T>): Boolean
    /** Checks for intersections that are not subset relationships (partial overlap). */
    fun isNonSubsetIntersects(range: Range<T>): Boolean
    /** Checks if a column insertion at the range intersects with the managed ranges. */
    fun isInsertColIntersects(range: WRange<T>, name: String): Boolean
    /** Checks if a row insertion at the range intersects with the managed ranges. */
    fun isInsertRowIntersects(range: WRange<T>, name: String): Boolean

    /**
     * These take a sheet-bound WRange plus a name, like the insert checks above, and cover
     * deletion and shifting.
     */
    fun isDelColIntersects(range: WRange<T>, name: String): Boolean
    fun isDelRowIntersects(range: WRange<T>, name: String): Boolean
    fun isRowShiftIntersects(range: WRange<T>, name: String): Boolean
    fun isColShiftIntersects(range:WRange<T>, name: String): Boolean

    /** Returns a list of all existing ranges that intersect with the query range. */
    fun getIntersectedRanges(range: Range<T>): List<Range<T>>?
    /** Returns a list of all existing ranges that intersect with the query range, excluding exact subsets. */
    fun getNonSubsetIntersectedRanges(range: Range<T>): List<Range<T>>?
    /** Returns a list of all existing ranges that contain the given query range. */
    fun getSupersets(range: Range<T>): MutableList<Range<T>>?
    /** Returns a list of all existing ranges that are contained within the given query range. */
    fun getSubsets(range: Range<T>): List<Range<T>>?

    // --- Extensions ---
    /** Extends the given range by merging it with all overlapping ranges. */
    fun getExtendedRange(range: Range<T>): Range<T>?
    @Deprecated("")
    fun getExtendedColRange(range: Range<T>): Range<T>?
    fun getExtendedRowRange(range: Range<T>): Range<T>?

    // --- Actions ---
    fun removeRange(range: Range<T>)
    /**
     * removeIntersectRange and removeIntersectingRange differ by one word, so check which one a
     * caller uses before changing either.
     */
    fun removeIntersectRange(range: Range<T>)
    fun splitRange(range: Range<T>)
    fun removeIntersectingRange(range: Range<T>)
    
    /** Returns the ranges containing the specified cell. */
    fun getRange(row: Int, col: Int): List<Range<T>>?
    fun getParentRange(row: Int, col: Int): Range<T>?
    fun getMergeAcrossParentRange(row: Int, col: Int): Range<T>?
}
