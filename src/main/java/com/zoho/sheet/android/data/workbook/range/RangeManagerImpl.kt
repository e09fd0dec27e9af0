/*
 * Keeps a list of rectangular cell ranges and rewrites it when rows or columns are inserted or
 * deleted, when blocks of cells shift, or when a range is cut out of the stored ones; it also
 * answers lookups by cell, by overlap and by containment. Lookups scan the whole list, and the
 * by-cell lookups run from the end, so the newest match wins. insertRow, insertCol, deleteRow and
 * deleteCol edit the stored range objects in place. The four shiftCells methods and the public
 * splitRange build a new CopyOnWriteArrayList and assign it to rangeList, so a caller still
 * holding the old list keeps the old ranges. The private shift helpers take one piece of a stored
 * range and return the pieces it becomes after the move. Loops over the CopyOnWriteArrayList run
 * on a snapshot, so removals and additions made inside them do not disturb the pass.
 */
package com.zoho.sheet.android.data.workbook.range

import java.util.concurrent.CopyOnWriteArrayList

/**
 * All state is the single rangeList; every method reads it, edits the ranges in it, appends to it
 * or replaces it.
 */
class RangeManagerImpl<T> : RangeManager<T> {

    private val TAG = RangeManagerImpl::class.java.simpleName

    /**
     * Container to keep all ranges
     */
    override var rangeList: CopyOnWriteArrayList<Range<T>> = CopyOnWriteArrayList()

    /**
     * Returns the pieces r becomes when count rows open at rowidx. A range starting at or below
     * rowidx moves down whole: rows 5..8 with rowidx 3 and count 2 become rows 7..10. A range for
     * which containsRow(rowidx) holds is cut at rowidx: rows 5..8 with rowidx 6 and count 2 give
     * rows 5..5 and 8..10, leaving rows 6..7 free. A range above rowidx comes back as the same
     * object.
     */
    private fun shiftDown(rowidx: Int, count: Int, r: Range<T>): List<Range<T>>? {
        val changed: MutableList<Range<T>> = ArrayList<Range<T>>()
        if (rowidx <= r.startRow) {
            changed.add(RangeImpl<T>(r.startRow + count, r.startCol, r.endRow + count, r.endCol))
            return changed
        }
        if (r.containsRow(rowidx)) {
            changed.add(RangeImpl<T>(r.startRow, r.startCol, rowidx - 1, r.endCol))
            changed.add(RangeImpl<T>(rowidx + count, r.startCol, r.endRow + count, r.endCol))
            return changed
        }
        changed.add(r)
        return changed
    }

    /**
     * Returns the pieces r becomes when the columns from colidx through colidx + count are taken
     * out and later columns move left by count; an empty result drops r. The branch depends on
     * which of colidx and colidx + count containsColumn finds inside r.
     */
    private fun shiftLeft(colidx: Int, count: Int, r: Range<T>): List<Range<T>>? {
        val changed: MutableList<Range<T>> = ArrayList<Range<T>>()
        if (r.containsColumn(colidx)
            && r.containsColumn(colidx + count)
        ) {
            // Both ends are inside r. When they match r's edges exactly nothing is added and r is
            // dropped. Cols 2..10 with colidx 4 and count 3 reach the last branch and give cols
            // 2..3 and 4..7; cols 4..10 with the same values give cols 4..7.
            if (colidx != r.startCol
                || colidx + count != r.endCol
            ) {
                if (colidx == r.startCol) {
                    changed.add(RangeImpl<T>(r.startRow, colidx, r.endRow, r.endCol - count))
                } else if (colidx + count == r.endCol) {
                    changed.add(RangeImpl<T>(r.startRow, r.startCol, r.endRow, colidx - 1))
                } else {
                    changed.add(RangeImpl<T>(r.startRow, r.startCol, r.endRow, colidx - 1))
                    changed.add(RangeImpl<T>(r.startRow, colidx, r.endRow, r.endCol - count))
                }
            }
        } else if (r.containsColumn(colidx)) {
            // Only colidx is inside, so only the columns left of colidx survive; when colidx is
            // r.startCol nothing survives.
            if (colidx != r.startCol) {
                changed.add(RangeImpl<T>(r.startRow, r.startCol, r.endRow, colidx - 1))
            }
        } else if (r.containsColumn(colidx + count)) {
            // Only colidx + count is inside: the surviving right part moves to start at colidx,
            // e.g. cols 6..10 with colidx 4 and count 3 become cols 4..7; when colidx + count is
            // r.endCol nothing survives.
            if ((colidx + count) != r.endCol) {
                changed.add(RangeImpl<T>(r.startRow, colidx, r.endRow, r.endCol - count))
            }
        } else {
            // Neither end is inside: a range whose startCol is greater than colidx moves left by
            // count, e.g. cols 9..12 with colidx 4 and count 3 become cols 6..9; any other range
            // comes back as the same object.
            if (colidx < r.startCol) {
                changed.add(
                    RangeImpl<T>(
                        r.startRow, r.startCol - count, r.endRow,
                        r.endCol - count
                    )
                )
            } else {
                changed.add(r)
            }
        }
        return changed
    }

    /**
     * Returns the pieces r becomes when count columns open at colidx. Unlike the other helpers,
     * the move-whole case writes the new startCol and endCol into r itself and returns that
     * object, so whoever passed r sees it changed.
     */
    private fun shiftRight(colidx: Int, count: Int, r: Range<T>): List<Range<T>>? {
        val changed: MutableList<Range<T>> = ArrayList<Range<T>>()
        // Cols 4..6 with colidx 3 and count 2 become cols 6..8.
        if (colidx <= r.startCol) {
            r.startCol = r.startCol + count
            r.endCol = r.endCol + count
            changed.add(r)
        } else if (r.containsColumn(colidx)) {
            val lr: Range<T> = RangeImpl(
                r.startRow,
                r.startCol,
                r.endRow,
                colidx - 1
            )
            val rr: Range<T> =
                RangeImpl(
                    r.startRow,
                    colidx + count,
                    r.endRow,
                    r.endCol + count
                )
            changed.add(lr)
            changed.add(rr)
        } else {
            changed.add(r)
        }
        return changed
    }

    /**
     * Row counterpart of shiftLeft: returns the pieces r becomes when rows rowidx through rowidx +
     * count are taken out and later rows move up by count; an empty result drops r.
     */
    private fun shiftUp(rowidx: Int, count: Int, r: Range<T>): List<Range<T>>? {
        val changed: MutableList<Range<T>> = ArrayList<Range<T>>()
        // Both ends are inside r: rows 2..10 with rowidx 4 and count 3 give rows 2..3 and 4..7,
        // and when both ends equal r's edges nothing is returned.
        if (r.containsRow(rowidx)
            && r.containsRow(rowidx + count)
        ) {
            if (rowidx != r.startRow
                || rowidx + count != r.endRow
            ) {
                if (rowidx == r.startRow) {
                    changed.add(RangeImpl<T>(rowidx, r.startCol, r.endRow - count, r.endCol))
                } else if (rowidx + count == r.endRow) {
                    changed.add(RangeImpl<T>(r.startRow, r.startCol, rowidx - 1, r.endCol))
                } else {
                    changed.add(RangeImpl<T>(r.startRow, r.startCol, rowidx - 1, r.endCol))
                    changed.add(RangeImpl<T>(rowidx, r.startCol, r.endRow - count, r.endCol))
                }
            }
        } else if (r.containsRow(rowidx)) {
            // Only rowidx is inside: the rows above it are kept, or nothing when rowidx is
            // r.startRow.
            if (rowidx != r.startRow) {
                changed.add(RangeImpl<T>(r.startRow, r.startCol, rowidx - 1, r.endCol))
            }
        } else if (r.containsRow(rowidx + count)) {
            // Only rowidx + count is inside: the rows below move up to start at rowidx, e.g. rows
            // 6..10 with rowidx 4 and count 3 become rows 4..7.
            if ((rowidx + count) != r.endRow) {
                changed.add(RangeImpl<T>(rowidx, r.startCol, r.endRow - count, r.endCol))
            }
        } else {
            // Neither end is inside: a range starting after rowidx moves up by count, e.g. rows
            // 9..12 with rowidx 4 and count 3 become rows 6..9; anything else comes back
            // unchanged.
            if (rowidx < r.startRow) {
                changed.add(
                    RangeImpl<T>(
                        r.startRow - count, r.startCol, r.endRow - count,
                        r.endCol
                    )
                )
            } else {
                changed.add(r)
            }
        }
        return changed
    }

    /**
     * Merge-across ranges and merge ranges go into the same list as every other range, so the list
     * itself does not tell them apart.
     */
    override fun addMergeAcrossRange(range: Range<T>) {
        addRange(range)
    }

    override fun addMergeRange(range: Range<T>) {
        addRange(range)
    }

    /**
     * Add the given Range in to the Master List
     *
     * @param range
     */
    override fun addRange(range: Range<T>) {
        // Appends at the end, which makes this range the first hit for the reverse scans in
        // getParentRange and getMergeAcrossParentRange. There is no overlap or duplicate check.
        rangeList.add(range)
    }

    /**
     * Delete Columns
     *
     * @param col
     * @param count
     */
    override fun deleteCol(col: Int, count: Int) {
        // The loop walks a snapshot of the CopyOnWriteArrayList, so remove inside it does not
        // upset the iteration. Surviving ranges are edited in place, so anyone holding these
        // objects sees the new columns.
        for (tRange in rangeList) {
            val sc: Int = tRange.startCol
            val ec: Int = tRange.endCol
            // The range starts inside the deleted block from col to col + count - 1. If it also
            // ends there it is removed; otherwise its remaining columns slide to start at col,
            // e.g. cols 5..9 with col 3 and count 4 become cols 3..5.
            if (col <= sc && sc < (col + count)) {
                if (ec < (col + count)) {
                    rangeList.remove(tRange)
                } else {
                    tRange.startCol = col
                    tRange.endCol = ec - count
                }
            } else if (sc + 1 <= col && col <= ec) {
                if (ec < (col + count)) {
                    tRange.endCol = col - 1
                } else {
                    tRange.endCol = ec - count
                }
            } else if (col + count <= sc) {
                tRange.startCol = sc - count
                tRange.endCol = ec - count
            }
        }
    }

    /**
     * Delete Rows
     *
     * @param row
     * @param count
     */
    override fun deleteRow(row: Int, count: Int) {
        // Row version of deleteCol with the same three cases, editing ranges in place. Rows 5..9
        // with row 3 and count 4 become rows 3..5, rows 2..6 with row 4 and count 5 become rows
        // 2..3, and a range starting at or after row + count moves up by count.
        for (tRange in rangeList) {
            val sr: Int = tRange.startRow
            val er: Int = tRange.endRow
            if (row <= sr && sr < (row + count)) {
                if (er < (row + count)) {
                    rangeList.remove(tRange)
                } else {
                    tRange.startRow = row
                    tRange.endRow = er - count
                }
            } else if (sr + 1 <= row && row <= er) {
                if (er < (row + count)) {
                    tRange.endRow = row - 1
                } else {
                    tRange.endRow = er - count
                }
            } else if (row + count <= sr) {
                tRange.startRow = sr - count
                tRange.endRow = er - count
            }
        }
    }

    /**
     * To retrieve the extended maximum range that intersects with the given range
     *
     * @param range
     * @return
     */
    override fun getExtendedRange(range: Range<T>): Range<T>? {
        // Calls union on range with each stored range that range.isNonSubsetIntersects reports,
        // and starts a fresh pass after every union. The loop ends only after a full pass with no
        // union. The returned value is the passed object itself, not a copy.
        var iterator = rangeList.iterator()
        while (iterator.hasNext()) {
            val templateRange = iterator.next()
            if (templateRange != null && range.isNonSubsetIntersects(templateRange)
            ) {
                range.union(templateRange)
                // restart the scan, the grown range may now reach ranges already passed
                iterator = rangeList.iterator()
            }
        }
        return range
    }

    override fun getExtendedColRange(range: Range<T>): Range<T>? {
        // TODO: Implement logic for extending the given range for col
        // selection
        return null
    }

    override fun getExtendedRowRange(range: Range<T>): Range<T>? {
        // Uses the same restarting scan as getExtendedRange. A stored range is folded in through
        // getRowRange only when it also reaches past range on a side: its endCol is greater than
        // range.endCol, or its startCol is smaller than range.startCol. Returns the passed object.
        var iterator = rangeList.iterator()
        while (iterator.hasNext()) {
            val templateRange = iterator.next()
            if ((range.isNonSubsetIntersects(templateRange)
                        && (range.endCol < templateRange.endCol || range.startCol > templateRange.startCol))
            ) {
                range.getRowRange(templateRange)
                // restart the scan, the grown range may now reach ranges already passed
                iterator = rangeList.iterator()
            }
        }
        return range
    }

    override fun getIntersectedRanges(range: Range<T>): List<Range<T>>? {
        // Collects, in list order, every stored range for which isIntersect holds; with no match
        // the result is an empty list rather than null.
        val intersectedRanges: MutableList<Range<T>> = ArrayList<Range<T>>()
        for (templateRange in rangeList) {
            if (templateRange.isIntersect(range)) {
                intersectedRanges.add(templateRange)
            }
        }
        return intersectedRanges
    }

    override fun getMergeAcrossParentRange(row: Int, col: Int): Range<T>? {
        // Scans from the end so the most recently added range covering the cell wins, then returns
        // a new one-row range on that row spanning the parent's columns. A parent at rows 2..5,
        // cols 1..4 and the cell (3, 2) give row 3, cols 1..4. Returns null when no range covers
        // the cell.
        for (i in rangeList.indices.reversed()) {
            val templateRange: Range<T> = rangeList[i]
            if (templateRange.containsColumn(col) && templateRange.containsRow(row)) {
                val mergedRange: Range<T> =
                    RangeImpl<T>(row, templateRange.startCol, row, templateRange.endCol)
                return mergedRange
            }
        }
        return null
    }

    override fun isNonBaseXists(row: Int, col: Int): Boolean {
        // TODO:Study the purpose for this and implement
        return false
    }

    override fun getNonSubsetIntersectedRanges(range: Range<T>): List<Range<T>>? {
        // Same as getIntersectedRanges but with isNonSubsetIntersects, called on the stored range
        // with range as argument; isNonSubsetIntersects below calls it the other way round.
        val intersectedRanges: MutableList<Range<T>> = ArrayList<Range<T>>()

        for (templateRange in rangeList) {
            if (templateRange.isNonSubsetIntersects(range)) {
                intersectedRanges.add(templateRange)
            }
        }
        return intersectedRanges
    }

    /**
     * Returns the template range found at the specified row and column
     */
    override fun getParentRange(row: Int, col: Int): Range<T>? {
        // traversing from end, to obtain the most recently added range at
        // this position
        // this is required to get the element's parent TemplateRange
        try {
            // rangeList.indices is read once before the scan; an ArrayIndexOutOfBoundsException
            // thrown during the scan is caught, and the method then returns null as if no range
            // covered the cell.
            for (i in rangeList.indices.reversed()) {
                val templateRange: Range<T> = rangeList[i]
                if (templateRange.containsColumn(col) && templateRange.containsRow(row)) {
                    return templateRange
                }
            }
        } catch (e: ArrayIndexOutOfBoundsException) {
        }
        return null
    }

    override fun getRange(row: Int, col: Int): List<Range<T>>? {
        val list: MutableList<Range<T>> = ArrayList<Range<T>>()
        // Returns every stored range covering the cell, oldest first, whereas getParentRange
        // returns only the newest one.
        for (templateRange in rangeList) {
            if (templateRange.containsRow(row) && templateRange.containsColumn(col)) {
                list.add(templateRange)
            }
        }
        return list
    }

    override fun getSizeOfMasterList(): Int = rangeList.size

    override fun getSubsets(range: Range<T>): List<Range<T>>? {
        val subsets: MutableList<Range<T>> = ArrayList<Range<T>>()
        for (templateRange in rangeList) {
            // Keeps a stored range when range.isSubset(templateRange) holds; getSupersets makes
            // the reverse call, so the two differ only in which range is the receiver.
            if (range.isSubset(templateRange)) {
                subsets.add(templateRange)
            }
        }
        return subsets
    }

    override fun getSupersets(range: Range<T>): MutableList<Range<T>>? {
        val supersets: MutableList<Range<T>> = ArrayList<Range<T>>()
        for (templateRange in rangeList) {
            // The stored range is the receiver here and the given range the argument, the opposite
            // of getSubsets.
            if (templateRange.isSubset(range)) {
                supersets.add(templateRange)
            }
        }
        return supersets
    }

    override fun insertCol(col: Int, count: Int) {
        for (templateRange in rangeList) {
            // Columns inserted at col move a range that starts at or after col right by count and
            // widen a range that contains col. Cols 3..6 with col 5 and count 2 become cols 3..8;
            // with col 3 they become cols 5..8. Ranges ending before col stay as they are.
            if (col <= templateRange.startCol) {
                templateRange.startCol = (templateRange.startCol + count)
                templateRange.endCol = (templateRange.endCol + count)
            } else if (col <= templateRange.endCol) {
                templateRange.endCol = (templateRange.endCol + count)
            }
        }
    }

    override fun insertRow(row: Int, count: Int) {
        // Row version of insertCol, editing each stored range in place; sr and er hold the bounds
        // read before the edit.
        for (templateRange in rangeList) {
            val sr: Int = templateRange.startRow
            val er: Int = templateRange.endRow
            if (row <= sr) {
                templateRange.startRow = (templateRange.startRow + count)
                templateRange.endRow = (templateRange.endRow + count)
            } else if (row <= er) {
                templateRange.endRow = (templateRange.endRow + count)
            }
        }
    }

    override fun isColShiftIntersects(range: WRange<T>, name: String): Boolean {
        // the copy's end row is stretched to each range's end row before testing
        val cloneRange: Range<T> = WRangeImpl(
            name, range.startRow, range.startCol,
            range.endRow, range.endCol
        )
        for (templateRange in rangeList) {
            cloneRange.endRow = (templateRange.endRow)
            if (templateRange.isIntersect(cloneRange)) {
                return true
            }
        }
        return false
    }

    override fun isDelColIntersects(range: WRange<T>, name: String): Boolean {
        val cloneRange: Range<T> = WRangeImpl(
            name, range.startRow, range.startCol,
            range.endRow, range.endCol
        )
        // The copy is stretched toward each stored range in turn: its endRow jumps to the stored
        // endRow when it starts above that range, or its startRow drops to the stored startRow
        // when it starts below it. The copy is never reset between iterations, so earlier
        // stretches carry into later tests and the answer can depend on list order.
        for (templateRange in rangeList) {
            if (cloneRange.startRow < templateRange.startRow) {
                cloneRange.endRow = (templateRange.endRow)
            } else if (cloneRange.startRow > templateRange.endRow) {
                cloneRange.startRow = (templateRange.startRow)
            }
            if (templateRange.isIntersect(cloneRange)) {
                return true
            }
        }
        return false
    }

    override fun isDelRowIntersects(range: WRange<T>, name: String): Boolean {
        val cloneRange: Range<T> = WRangeImpl(
            name, range.startRow, range.startCol,
            range.endRow, range.endCol
        )
        // Column counterpart of isDelColIntersects with the same carried-over copy. The second
        // branch compares the copy's startCol with the stored startCol, so any stored range that
        // starts left of the copy pulls the copy's startCol to its own.
        for (templateRange in rangeList) {
            if (cloneRange.startCol < templateRange.startCol) {
                cloneRange.endCol = (templateRange.endCol)
            } else if (cloneRange.startCol > templateRange.startCol) {
                cloneRange.startCol = (templateRange.startCol)
            }
            if (templateRange.isIntersect(cloneRange)) {
                return true
            }
        }
        return false
    }

    override fun isExists(row: Int, col: Int): Boolean {
        // True when any stored range covers the cell; same test as getRange, but it stops at the
        // first hit.
        for (templateRange in rangeList) {
            if (templateRange.containsRow(row) && templateRange.containsColumn(col)) {
                return true
            }
        }
        return false
    }

    override fun isInsertColIntersects(range: WRange<T>, name: String): Boolean {
        val tempRange: Range<T> = WRangeImpl(
            name, range.startRow, range.startCol,
            range.endRow, range.endCol
        )
        // Scans in list order and returns false at the first stored range whose startCol equals
        // range.startCol, even if a later range would intersect. Otherwise it stretches one reused
        // copy row-wise, as isDelColIntersects does, and returns true on the first intersection.
        for (templateRange in rangeList) {
            if (templateRange.startCol == range.startCol) {
                return false
            } else {
                if (tempRange.startRow < templateRange.startRow) {
                    tempRange.endRow = (templateRange.endRow)
                } else if (tempRange.startRow > templateRange.endRow) {
                    tempRange.startRow = (templateRange.startRow)
                }
                if (templateRange.isIntersect(tempRange)) {
                    return true
                }
            }
        }
        return false
    }

    override fun isInsertRowIntersects(range: WRange<T>, name: String): Boolean {
        val tempRange: Range<T> = WRangeImpl(
            name, range.startRow, range.startCol,
            range.endRow, range.endCol
        )

        // Row counterpart of isInsertColIntersects: a stored range with the same startRow ends the
        // scan with false, and the copy's columns are stretched and kept across iterations.
        for (templateRange in rangeList) {
            if (templateRange.startRow == range.startRow) {
                return false
            } else {
                if (tempRange.startCol < templateRange.startCol) {
                    tempRange.endCol = (templateRange.endCol)
                } else if (tempRange.startCol > templateRange.startCol) {
                    tempRange.startCol = (templateRange.startCol)
                }
                if (templateRange.isIntersect(tempRange)) {
                    return true
                }
            }
        }
        return false
    }

    override fun isIntersects(range: Range<T>): Boolean {
        for (templateRange in rangeList) {
            if (templateRange.isIntersect(range)) {
                return true
            }
        }
        return false
    }

    override fun isListIntersects(range: Range<T>): Boolean {
        if (rangeList.size > 0) {
            for (tRange in rangeList) {
                // A stored range that isEquals the given range counts as a hit even when
                // isIntersect alone is false; the size check only skips the loop when the list is
                // empty.
                if (tRange.isEquals(range) || tRange.isIntersect(range)) {
                    return true
                }
            }
        }
        return false
    }

    override fun isNonSubsetIntersects(range: Range<T>): Boolean {
        for (masterRange in rangeList) {
            // Here range is the receiver of isNonSubsetIntersects, as in getExtendedRange.
            if (range.isNonSubsetIntersects(masterRange)) return true
        }
        return false
    }

    override fun isRowShiftIntersects(range: WRange<T>, name: String): Boolean {
        val cloneRange: Range<T> = WRangeImpl(
            name, range.startRow, range.startCol,
            range.endRow, range.endCol
        )
        for (templateRange in rangeList) {
            // Update the endCol of cloneRange to match with
            // templateRange
            cloneRange.endCol = (templateRange.endCol)
            // The copy keeps range's startCol, so each test covers the columns from range.startCol
            // through the stored range's endCol.
            if (templateRange.isIntersect(cloneRange)) {
                return true
            }
        }
        return false
    }

    override fun removeIntersectRange(range: Range<T>) {
        // Cuts range out of every stored range it intersects, through the public splitRange, which
        // replaces rangeList with a new list.
        splitRange(range)
    }

    override fun removeIntersectingRange(range: Range<T>) {
        // Each stored range that equals or intersects range is broken into one-column pieces lying
        // outside range's rows, and then removed. The pieces are appended to rangeList while this
        // loop runs, but the loop walks the snapshot taken when it began, so they are not
        // revisited.
        for (tRange in rangeList) {
            if (range.isEquals(tRange) || range.isIntersect(tRange)) {
                splitRange(range, tRange)
                rangeList.remove(tRange)
            }
        }
    }

    override fun removeRange(range: Range<T>) {
        // Drops every stored range that equals or intersects range outright. Unlike
        // removeIntersectingRange, no remainder of those ranges survives.
        for (tRange in rangeList) {
            if (range.isEquals(tRange) || range.isIntersect(tRange)) {
                rangeList.remove(tRange);
            }
        }
    }

    override fun reset() {
        rangeList.clear()
    }

    override fun shiftCellsDown(range: Range<T>) {
        // destRange is the ordered block whose cells move down by destRange.rowSpan + 1 rows. Each
        // stored range is cut at destRange's left and right columns; pieces outside those columns
        // are kept, and the piece within them goes through shiftDown. The result goes into a new
        // list that replaces rangeList at the end.
        val destRange: Range<T> = range.orderedRange!!
        var changedRanges: CopyOnWriteArrayList<Range<T>> =
            CopyOnWriteArrayList<Range<T>>()
        for (templateRange in rangeList) {
            //check left & right boundary
            val leftBreach = templateRange.containsColumn(destRange.startCol)
            val rightBreach = templateRange.containsColumn(destRange.endCol)
            val temporaryRange = templateRange.orderedRange!!
            // Both destRange edges lie in the stored range. With stored rows 3..6, cols 1..8,
            // destRange rows 4..5, cols 3..5 and a count of 2: cols 1..2 and 6..8 keep rows 3..6,
            // and the slice cols 3..5 becomes rows 3..3 and 6..8.
            if (leftBreach && rightBreach) {
                // When the stored range has exactly destRange's columns, no side piece is made and
                // the whole range goes through shiftDown.
                if (destRange.startCol != temporaryRange.startCol
                    || destRange.endCol != temporaryRange.endCol
                ) {
                    if (destRange.startCol == temporaryRange.startCol) {
                        val newRange: Range<T> = RangeImpl<T>(
                            temporaryRange.startRow,
                            destRange.endCol + 1, temporaryRange.endRow,
                            temporaryRange.endCol
                        )
                        changedRanges.add(newRange)
                    } else if (destRange.endCol == temporaryRange.endCol) {
                        val newRange: Range<T> = RangeImpl<T>(
                            temporaryRange.startRow,
                            temporaryRange.startCol, temporaryRange.endRow,
                            destRange.startCol - 1
                        )
                        changedRanges.add(newRange)
                    } else {
                        var newRange: Range<T> = RangeImpl<T>(
                            temporaryRange.startRow,
                            temporaryRange.startCol, temporaryRange.endRow,
                            destRange.startCol - 1
                        )
                        changedRanges.add(newRange)
                        newRange = RangeImpl<T>(
                            temporaryRange.startRow,
                            destRange.endCol + 1, temporaryRange.endRow,
                            temporaryRange.endCol
                        )
                        changedRanges.add(newRange)
                    }
                }
                // calculate shift down
                val rangeToSplit: Range<T> = RangeImpl<T>(
                    temporaryRange.startRow,
                    destRange.startCol, temporaryRange.endRow,
                    destRange.endCol
                )
                changedRanges.addAll(
                    shiftDown(
                        destRange.startRow,
                        destRange.rowSpan + 1, rangeToSplit
                    )!!
                )
            } else if (leftBreach) {
                // Only the left edge is inside, so the stored range ends before destRange.endCol.
                // Its part left of destRange.startCol is kept, and its part from
                // destRange.startCol to its own end is shifted.
                if (destRange.startCol > temporaryRange.startCol) {
                    val newRange: Range<T> = RangeImpl<T>(
                        temporaryRange.startRow,
                        temporaryRange.startCol, temporaryRange.endRow,
                        destRange.startCol - 1
                    )
                    changedRanges.add(newRange)
                }
                val rangeToSplit: Range<T> = RangeImpl<T>(
                    temporaryRange.startRow,
                    destRange.startCol, temporaryRange.endRow,
                    temporaryRange.endCol
                )
                changedRanges.addAll(
                    shiftDown(
                        destRange.startRow,
                        destRange.rowSpan + 1, rangeToSplit
                    )!!
                )
            } else if (rightBreach) {
                // Only the right edge is inside: the part right of destRange.endCol is kept, and
                // the part from the stored startCol to destRange.endCol is shifted.
                if (destRange.endCol != temporaryRange.endCol) {
                    val newRange: Range<T> = RangeImpl<T>(
                        temporaryRange.startRow,
                        destRange.endCol + 1, temporaryRange.endRow,
                        temporaryRange.endCol
                    )
                    changedRanges.add(newRange)
                }
                val rangeToSplit: Range<T> = RangeImpl<T>(
                    temporaryRange.startRow,
                    temporaryRange.startCol, temporaryRange.endRow,
                    destRange.endCol
                )
                changedRanges.addAll(
                    shiftDown(
                        destRange.startRow,
                        destRange.rowSpan + 1, rangeToSplit
                    )!!
                )
            } else if (destRange.startCol < temporaryRange.startCol
                && temporaryRange.endCol < destRange.endCol
            ) {
                // The stored range lies strictly between destRange's edges, so it is shifted
                // whole.
                changedRanges.addAll(
                    shiftDown(
                        destRange.startRow,
                        destRange.rowSpan + 1, temporaryRange
                    )!!
                )
            } else {
                // The columns miss destRange: the orderedRange result is carried over unchanged.
                changedRanges.add(temporaryRange)
            }
        }
        rangeList = changedRanges
        printAllRanges()
    }

    override fun shiftCellsLeft(range: Range<T>) {
        // Unlike the other three shiftCells methods, range is used as passed, without
        // orderedRange. Each stored range is cut at range's top and bottom rows; pieces above or
        // below are kept, and the slice within those rows goes through shiftLeft at range.startCol
        // with count range.colSpan + 1.
        var changedRanges: CopyOnWriteArrayList<Range<T>> =
            CopyOnWriteArrayList<Range<T>>()
        for (templateRange in rangeList) {
            val topBreach = templateRange.containsRow(range.startRow)
            val bottomBreach = templateRange.containsRow(range.endRow)
            val temporaryRange = templateRange.orderedRange!!
            // With stored rows 1..8, cols 2..10, range rows 3..4 starting at col 4 and a count of
            // 3: rows 1..2 and 5..8 keep cols 2..10, and the slice rows 3..4 becomes cols 2..3 and
            // 4..7.
            if (topBreach && bottomBreach) {
                if (range.startRow != temporaryRange.startRow
                    || range.endRow != temporaryRange.endRow
                ) {
                    if (range.startRow == temporaryRange.startRow) {
                        val newRange: Range<T> = RangeImpl<T>(
                            range.endRow + 1,
                            temporaryRange.startCol, temporaryRange.endRow,
                            temporaryRange.endCol
                        )
                        changedRanges.add(newRange)
                    } else if (range.endRow == temporaryRange.endRow) {
                        val newRange: Range<T> = RangeImpl<T>(
                            temporaryRange.startRow,
                            temporaryRange.startCol, range.startRow - 1,
                            temporaryRange.endCol
                        )
                        changedRanges.add(newRange)
                    } else {
                        var newRange: Range<T> = RangeImpl<T>(
                            temporaryRange.startRow,
                            temporaryRange.startCol, range.startRow - 1,
                            temporaryRange.endCol
                        )
                        changedRanges.add(newRange)
                        newRange = RangeImpl<T>(
                            range.endRow + 1,
                            temporaryRange.startCol, temporaryRange.endRow,
                            temporaryRange.endCol
                        )
                        changedRanges.add(newRange)
                    }
                }
                // calculate shift left
                val rangeToSplit: Range<T> = RangeImpl<T>(
                    range.startRow,
                    temporaryRange.startCol, range.endRow,
                    temporaryRange.endCol
                )
                changedRanges.addAll(
                    shiftLeft(
                        range.startCol,
                        range.colSpan + 1, rangeToSplit
                    )!!
                )
            } else if (topBreach) {
                // Only the top row is inside: rows above range.startRow are kept, and the rest
                // from range.startRow down is shifted.
                if (range.startRow > temporaryRange.startRow) {
                    val newRange: Range<T> = RangeImpl<T>(
                        temporaryRange.startRow,
                        temporaryRange.startCol, range.startRow - 1,
                        temporaryRange.endCol
                    )
                    changedRanges.add(newRange)
                }
                val rangeToSplit: Range<T> = RangeImpl<T>(
                    range.startRow,
                    temporaryRange.startCol, temporaryRange.endRow,
                    temporaryRange.endCol
                )
                changedRanges.addAll(
                    shiftLeft(
                        range.startCol,
                        range.colSpan + 1, rangeToSplit
                    )!!
                )
            } else if (bottomBreach) {
                // Only the bottom row is inside: rows below range.endRow are kept, and the rows up
                // to range.endRow are shifted.
                if (range.endRow < temporaryRange.endRow) {
                    val newRange: Range<T> = RangeImpl<T>(
                        range.endRow + 1,
                        temporaryRange.startCol, temporaryRange.endRow,
                        temporaryRange.endCol
                    )
                    changedRanges.add(newRange)
                }
                val rangeToSplit: Range<T> = RangeImpl<T>(
                    temporaryRange.startRow,
                    temporaryRange.startCol, range.endRow,
                    temporaryRange.endCol
                )
                changedRanges.addAll(
                    shiftLeft(
                        range.startCol,
                        range.colSpan + 1, rangeToSplit
                    )!!
                )
            } else if (range.startRow < temporaryRange.startRow
                && temporaryRange.endRow < range.endRow
            ) {
                // The stored range lies strictly between range's top and bottom rows, so it is
                // shifted whole.
                changedRanges.addAll(
                    shiftLeft(
                        range.startCol,
                        range.colSpan + 1, temporaryRange
                    )!!
                )
            } else {
                changedRanges.add(temporaryRange)
            }
        }
        rangeList = changedRanges
        printAllRanges()
    }

    override fun shiftCellsRight(range: Range<T>) {
        // Row-sliced like shiftCellsLeft but on destRange's ordered rows, with each slice sent
        // through shiftRight at destRange.startCol and count destRange.colSpan + 1. When
        // shiftRight moves a slice whole it edits that slice object; in the strictly-inside case
        // that object is the orderedRange result itself.
        val destRange: Range<T> = range.orderedRange!!
        var changedRanges: CopyOnWriteArrayList<Range<T>> =
            CopyOnWriteArrayList<Range<T>>()
        for (templateRange in rangeList) {
            //check top & bottom boundary
            val topBreach = templateRange.containsRow(destRange.startRow)
            val bottomBreach = templateRange.containsRow(destRange.endRow)
            val moduleTemporaryRange = templateRange.orderedRange!!
            // With stored rows 1..8, cols 2..6, destRange rows 3..4 starting at col 4 and a count
            // of 2: rows 1..2 and 5..8 keep cols 2..6, and the slice rows 3..4 becomes cols 2..3
            // and 6..8.
            if (topBreach && bottomBreach) {
                if (destRange.startRow != moduleTemporaryRange.startRow
                    || destRange.endRow != moduleTemporaryRange.endRow
                ) {
                    if (destRange.startRow == moduleTemporaryRange.startRow) {
                        val newRange: Range<T> = RangeImpl<T>(
                            destRange.endRow + 1,
                            moduleTemporaryRange.startCol,
                            moduleTemporaryRange.endRow,
                            moduleTemporaryRange.endCol
                        )
                        changedRanges.add(newRange)
                    } else if (destRange.endRow == moduleTemporaryRange.endRow) {
                        val newRange: Range<T> = RangeImpl<T>(
                            moduleTemporaryRange.startRow,
                            moduleTemporaryRange.startCol,
                            destRange.startRow - 1, moduleTemporaryRange.endCol
                        )
                        changedRanges.add(newRange)
                    } else {
                        var newRange: Range<T> = RangeImpl<T>(
                            moduleTemporaryRange.startRow,
                            moduleTemporaryRange.startCol, destRange.startRow - 1,
                            moduleTemporaryRange.endCol
                        )
                        changedRanges.add(newRange)
                        newRange = RangeImpl<T>(
                            destRange.endRow + 1,
                            moduleTemporaryRange.startCol,
                            moduleTemporaryRange.endRow, moduleTemporaryRange.endCol
                        )
                        changedRanges.add(newRange)
                    }
                }
                // calculate shift right
                val rangeToSplit: Range<T> = RangeImpl<T>(
                    destRange.startRow, moduleTemporaryRange.startCol,
                    destRange.endRow, moduleTemporaryRange.endCol
                )
                changedRanges.addAll(
                    shiftRight(
                        destRange.startCol,
                        destRange.colSpan + 1, rangeToSplit
                    )!!
                )
            } else if (topBreach) {
                // Only the top row is inside: rows above destRange.startRow are kept, and the
                // remainder down to the stored endRow is shifted.
                if (destRange.startRow != moduleTemporaryRange.startRow) {
                    val newRange: Range<T> = RangeImpl<T>(
                        moduleTemporaryRange.startRow,
                        moduleTemporaryRange.startCol,
                        destRange.startRow - 1, moduleTemporaryRange.endCol
                    )
                    changedRanges.add(newRange)
                }
                val rangeToSplit: Range<T> = RangeImpl<T>(
                    destRange.startRow, moduleTemporaryRange.startCol,
                    moduleTemporaryRange.endRow, moduleTemporaryRange.endCol
                )
                changedRanges.addAll(
                    shiftRight(
                        destRange.startCol,
                        destRange.colSpan + 1, rangeToSplit
                    )!!
                )
            } else if (bottomBreach) {
                // Only the bottom row is inside: rows below destRange.endRow are kept, and the
                // rows up to destRange.endRow are shifted.
                if (destRange.endRow != moduleTemporaryRange.endRow) {
                    val newRange: Range<T> = RangeImpl<T>(
                        destRange.endRow + 1,
                        moduleTemporaryRange.startCol,
                        moduleTemporaryRange.endRow, moduleTemporaryRange.endCol
                    )
                    changedRanges.add(newRange)
                }
                val rangeToSplit: Range<T> = RangeImpl<T>(
                    moduleTemporaryRange.startRow,
                    moduleTemporaryRange.startCol, destRange.endRow,
                    moduleTemporaryRange.endCol
                )
                changedRanges.addAll(
                    shiftRight(
                        destRange.startCol,
                        destRange.colSpan + 1, rangeToSplit
                    )!!
                )
            } else if (destRange.startRow < moduleTemporaryRange.startRow
                && moduleTemporaryRange.endRow < destRange.endRow
            ) {
                // The stored range lies strictly between destRange's top and bottom rows, so it is
                // shifted whole.
                changedRanges.addAll(
                    shiftRight(
                        destRange.startCol,
                        destRange.colSpan + 1, moduleTemporaryRange
                    )!!
                )
            } else {
                changedRanges.add(moduleTemporaryRange)
            }
        }
        rangeList = changedRanges
        printAllRanges()
    }

    override fun shiftCellsUp(split: Range<T>) {
        // Mirror of shiftCellsDown: each stored range is cut at destRange's left and right
        // columns, and the slice goes through shiftUp at destRange.startRow with count
        // destRange.rowSpan + 1, so rows there are trimmed or dropped and rows below move up.
        val destRange: Range<T> = split.orderedRange!!
        var changedRanges: CopyOnWriteArrayList<Range<T>> =
            CopyOnWriteArrayList<Range<T>>()
        for (templateRange in rangeList) {
            val leftBreach = templateRange.containsColumn(destRange.startCol)
            val rightBreach = templateRange.containsColumn(destRange.endCol)
            val temporaryRange = templateRange.orderedRange!!
            // With stored rows 2..10, cols 1..8, destRange starting at row 4 with cols 3..5 and a
            // count of 3: cols 1..2 and 6..8 keep rows 2..10, and the slice cols 3..5 becomes rows
            // 2..3 and 4..7.
            if (leftBreach && rightBreach) {
                if (destRange.startCol != temporaryRange.startCol
                    || destRange.endCol != temporaryRange.endCol
                ) {
                    if (destRange.startCol == temporaryRange.startCol) {
                        val newRange: Range<T> = RangeImpl<T>(
                            temporaryRange.startRow,
                            destRange.endCol + 1, temporaryRange.endRow,
                            temporaryRange.endCol
                        )
                        changedRanges.add(newRange)
                    } else if (destRange.endCol == temporaryRange.endCol) {
                        val newRange: Range<T> = RangeImpl<T>(
                            temporaryRange.startRow,
                            temporaryRange.startCol, temporaryRange.endRow,
                            destRange.startCol - 1
                        )
                        changedRanges.add(newRange)
                    } else {
                        var newRange: Range<T> = RangeImpl<T>(
                            temporaryRange.startRow,
                            temporaryRange.startCol, temporaryRange.endRow,
                            destRange.startCol - 1
                        )
                        changedRanges.add(newRange)
                        newRange = RangeImpl<T>(
                            temporaryRange.startRow,
                            destRange.endCol + 1, temporaryRange.endRow,
                            temporaryRange.endCol
                        )
                        changedRanges.add(newRange)
                    }
                }
                // calculate shift up
                val rangeToSplit: Range<T> = RangeImpl<T>(
                    temporaryRange.startRow,
                    destRange.startCol, temporaryRange.endRow,
                    destRange.endCol
                )
                changedRanges.addAll(
                    shiftUp(
                        destRange.startRow,
                        destRange.rowSpan + 1, rangeToSplit
                    )!!
                )
            } else if (leftBreach) {
                // Only the left edge is inside: the columns left of destRange.startCol are kept,
                // and the rest up to the stored endCol goes through shiftUp.
                if (destRange.startCol > temporaryRange.startCol) {
                    val newRange: Range<T> = RangeImpl<T>(
                        temporaryRange.startRow,
                        temporaryRange.startCol, temporaryRange.endRow,
                        destRange.startCol - 1
                    )
                    changedRanges.add(newRange)
                }
                val rangeToSplit: Range<T> = RangeImpl<T>(
                    temporaryRange.startRow,
                    destRange.startCol, temporaryRange.endRow,
                    temporaryRange.endCol
                )
                changedRanges.addAll(
                    shiftUp(
                        destRange.startRow,
                        destRange.rowSpan + 1, rangeToSplit
                    )!!
                )
            } else if (rightBreach) {
                // Only the right edge is inside: the columns right of destRange.endCol are kept,
                // and the part up to destRange.endCol goes through shiftUp.
                if (destRange.endCol != temporaryRange.endCol) {
                    val newRange: Range<T> = RangeImpl<T>(
                        temporaryRange.startRow,
                        destRange.endCol + 1, temporaryRange.endRow,
                        temporaryRange.endCol
                    )
                    changedRanges.add(newRange)
                }
                val rangeToSplit: Range<T> = RangeImpl<T>(
                    temporaryRange.startRow,
                    temporaryRange.startCol, temporaryRange.endRow,
                    destRange.endCol
                )
                changedRanges.addAll(
                    shiftUp(
                        destRange.startRow,
                        destRange.rowSpan + 1, rangeToSplit
                    )!!
                )
            } else if (destRange.startCol < temporaryRange.startCol
                && temporaryRange.endCol < destRange.endCol
            ) {
                // The stored range lies strictly inside destRange's columns, so it goes through
                // shiftUp whole.
                changedRanges.addAll(
                    shiftUp(
                        destRange.startRow,
                        destRange.rowSpan + 1, temporaryRange
                    )!!
                )
            } else {
                changedRanges.add(temporaryRange)
            }
        }
        rangeList = changedRanges
        printAllRanges()
    }

    /**
     * This method to call when trying to merge intersecting range with
     * existing ranges
     *
     * @param range
     */
    override fun splitRange(range: Range<T>) {
        // Replaces each stored range that intersects range with up to four pieces covering it
        // minus range: top band, left band, bottom band, right band. Each band narrows the working
        // bounds, so the pieces do not overlap. Stored rows 1..10, cols 1..10 with range rows
        // 4..6, cols 4..6 give rows 1..3 cols 1..10, rows 4..10 cols 1..3, rows 7..10 cols 4..10
        // and rows 4..6 cols 7..10.
        var changedRanges: CopyOnWriteArrayList<Range<T>> =
            CopyOnWriteArrayList<Range<T>>()
        for (templateRange in rangeList) {
            if (range.isIntersect(templateRange)) {
                var startRow = templateRange.startRow
                var startCol = templateRange.startCol
                var endRow = templateRange.endRow
                var endCol = templateRange.endCol
                if (startRow < range.startRow) {
                    // Pieces here are new RangeImpl objects built from coordinates alone; nothing
                    // in this method copies property onto them, unlike the private splitRange.
                    changedRanges.add(
                        RangeImpl<T>(
                            startRow, startCol,
                            range.startRow - 1, endCol
                        )
                    )
                    startRow = range.startRow
                }
                if (startCol < range.startCol) {
                    changedRanges.add(
                        RangeImpl<T>(
                            startRow, startCol,
                            endRow, range.startCol - 1
                        )
                    )
                    startCol = range.startCol
                }
                if (endRow > range.endRow) {
                    changedRanges.add(
                        RangeImpl<T>(
                            range.endRow + 1, startCol,
                            endRow, endCol
                        )
                    )
                    endRow = range.endRow
                }
                // The right band uses the already-clipped startRow and endRow, so it covers only
                // range's rows.
                if (endCol > range.endCol) {
                    changedRanges.add(
                        RangeImpl<T>(
                            startRow, range.endCol + 1,
                            endRow, endCol
                        )
                    )
                }
            } else {
                changedRanges.add(templateRange)
            }
        }
        // Non-intersecting ranges carry over as the same objects; the intersecting ones are left
        // out of the new list.
        rangeList = changedRanges
    }

    /**
     * This method splits the ranges resulting in removal of partially merged ranges from range list.
     *
     * @param range       the merged range given by user.
     * @param masterRange the existing range which intersects the given range.
     */
    private fun splitRange(range: Range<T>, masterRange: Range<T>) {
        // Breaks masterRange into one-column pieces and appends them straight to rangeList through
        // addRange. A column that misses range is kept whole; a column that meets it keeps only
        // its rows above and below range. Master rows 1..5, cols 2..4 and range row 3, col 3 add
        // col 2 rows 1..5, col 3 rows 1..2 and 4..5, and col 4 rows 1..5. masterRange itself stays
        // in the list; removeIntersectingRange removes it afterwards.
        var startRow = masterRange.startRow
        var endRow = masterRange.endRow
        var startCol = masterRange.startCol
        while (startCol <= masterRange.endCol) {
            val tempRange: RangeImpl<T> =
                RangeImpl<T>(startRow, startCol, endRow, startCol)
            // property is copied onto every piece whenever masterRange has a non-null one.
            if (masterRange.property != null) {
                tempRange.property = masterRange.property
            }
            if (!range.isIntersect(tempRange)) { // compare with start col only
                addRange(tempRange)
            } else {
                // startRow and endRow are not reassigned in this loop, so the pieces above and
                // below range span the same rows in every intersecting column.
                if (startRow < range.startRow) {
                    val r: RangeImpl<T> = RangeImpl<T>(
                        tempRange.startRow,
                        startCol, range.startRow - 1,
                        startCol
                    )
                    if (masterRange.property != null) {
                        r.property = masterRange.property
                    }
                    addRange(r)
                }
                if (endRow > range.endRow) {
                    val r: RangeImpl<T> = RangeImpl<T>(
                        range.endRow + 1,
                        startCol, tempRange.endRow,
                        startCol
                    )
                    if (masterRange.property != null) {
                        r.property = masterRange.property
                    }
                    addRange(r)
                }
            }
            startCol++
        }
    }

    private fun printAllRanges() {

    }

}
