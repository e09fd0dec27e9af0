/*
 * Tracks which cells of a maxRows by maxCols sheet grid are FAULTY, AVAILABLE or NO_DATA, using a
 * compressed two-level linked structure. Rows are stored as a vertical doubly linked list of
 * Header nodes, each standing for vRepeat identical consecutive rows. Each header owns a circular
 * ring of CellFaulty runs whose repeat values cover the row's columns. rowHeaderIndexedArray keeps
 * one header per 128-row block, so lookups jump to a block and walk down only inside it; row
 * insertion and deletion re-split headers at block edges and refresh those entries. setFaulty and
 * setAvailable go through setData, which splits headers around the range and rewrites runs with
 * setCellData, while the queries find their start with getRowHeader and getCellNode and then walk
 * the overlapping runs.
 */
package com.zoho.sheet.android.data.workbook.sheet

import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.RangeImpl
import com.zoho.sheet.android.data.workbook.sheet.data.Header
import com.zoho.sheet.android.data.workbook.sheet.data.Node
import com.zoho.sheet.android.utils.ZSLogger
import org.json.JSONArray
import kotlin.math.pow

/**
 * Constructed with the grid size and the availability every cell starts with. The init block
 * builds one blank header per 128-row block, so each row starts as a single run spanning the full
 * width.
 */
open class DataFaulty(maxRows: Int, maxCols: Int, preAvailability: CellAvailability) : DataMissedInterface {

    /**
     * Row count of the grid, set from the constructor in init. setData and most queries check row
     * arguments against it, and row insertion and deletion clip or pad the header list so it ends
     * at this row.
     */
    override var maxRows: Int = 0

    /**
     * Column count that each header's ring of runs is expected to span; deleteCell and insertCell
     * restore this width after shifting columns.
     */
    override var maxCols: Int = 0

    /**
     * Availability given to the single run of a blank header, both at construction and for rows
     * created by createNewHeader during row deletion or insertion. init replaces the NO_DATA
     * initial value with the constructor's preAvailability.
     */
    private var defaultAvailability = CellAvailability.NO_DATA

    /**
     * Entry i holds the header that begins row i * 128. Lookups rely on no header crossing a block
     * edge, so code that moves rows re-splits at those edges and reassigns the entries, as the
     * walks in insertRowFaulty and deleteRowFaulty do.
     */
    private var rowHeaderIndexedArray: Array<Header?>

    /**
     * Rows per block of the pointer array; with 128, row 300 falls in block 2, which starts at row
     * 256.
     */
    private val pointerRowCount = 128

    /**
     * Block of a row by integer division, e.g. row 127 gives 0 and row 128 gives 1.
     */
    private fun getPointerIndex(row: Int): Int {
        return row / pointerRowCount
    }

    /**
     * First row of a block, the inverse of getPointerIndex for block starts: block 2 gives 256.
     */
    private fun getStartRowIdx(pointerIdx: Int): Int {
        return (pointerIdx * pointerRowCount)
    }

    /**
     * True when the row is the first of a block (0, 128, 256, ...), which is where a pointer array
     * entry must point.
     */
    private fun isPointerNode(row: Int): Boolean {
        return (row % pointerRowCount == 0)
    }

    private fun print() {
        var i = 0
        var currentHeader: Header? = rowHeaderIndexedArray[0]
        while (currentHeader != null) {
            printCells(i, currentHeader)
            i += currentHeader.vRepeat
            currentHeader = currentHeader.down
        }
    }

    private fun printRowNode() {
        var i = 0
        var currentHeader: Header? = rowHeaderIndexedArray[0]
        while (currentHeader != null) {
            StringBuilder().append('[').append(i).append(']')
            i += currentHeader.vRepeat
            currentHeader = currentHeader.down
        }
    }

    private fun printCells(rowIdx: Int, header: Header?) {
        var currentNode = header?.next
        var i = 0
        while (currentNode != header) {
            val cell = currentNode as CellFaulty
            StringBuilder().append("<idx:").append(i).append(",repeat:").append(cell.repeat).append(", availability:").append(cell.availability).append("> ")
            i += cell.repeat
            currentNode = cell.next
        }
    }

    /**
     * Builds a header for vRepeat rows whose ring holds one run of maxCols columns in
     * defaultAvailability. The header's next and prev both point to that run, which closes the
     * ring. The caller links the header into the vertical list and sets its index.
     */
    private fun createNewHeader(vRepeat: Int): Header {
        val newHeader = Header()
        val newCell = CellFaulty()
        fillEmptyCell(newCell, newHeader)
        newHeader.next = newCell
        newHeader.prev = newCell
        newHeader.vRepeat = vRepeat
        newHeader.initFaulty(maxCols)
        return newHeader
    }

    /**
     * Copies the run layout of template, meaning the repeat and availability of every cell in
     * order, into fresh cells under a new header covering vRepeat rows. Because of this, both
     * sides of a split header keep identical column data. The up link, the down link and the index
     * are left for the caller to set.
     */
    fun createNewHeaderFromStructure(template: Header, vRepeat: Int): Header {
        val newHeader = Header()
        newHeader.vRepeat = vRepeat
        var currentNode = template.next
        var newCell: CellFaulty? = null
        var previousNode: Node = newHeader

        // copy the cell chain of the template row
        while (currentNode != template) {
            val templateCell = currentNode as CellFaulty
            newCell = CellFaulty()
            newCell.repeat = templateCell.repeat
            newCell.availability = templateCell.availability
            // Links the copy after the previous node, which is the new header on the first pass,
            // so the header's next ends up on the first copied cell.
            newCell.prev = previousNode
            newCell.prev?.next = newCell
            currentNode = templateCell.next
            previousNode = newCell
        }
        // Closes the ring: the last copy points back to the header, and the header's prev marks it
        // as the tail.
        newCell?.next = newHeader
        newHeader.prev = newCell
        return newHeader
    }

    /**
     * Returns an unlinked run; the caller must set prev and next to place it in a ring.
     */
    fun createNewCell(columnRepeatCount: Int, availability: CellAvailability): CellFaulty {
        val center = CellFaulty()
        center.repeat = columnRepeatCount
        center.availability = availability
        return center
    }

    /**
     * Makes the cell a full-width run and links it both ways to the header, forming a one-cell
     * ring.
     */
    private fun fillEmptyCell(newCell: CellFaulty, newHeader: Header) {
        newCell.repeat = maxCols
        newCell.next = newHeader
        newCell.prev = newHeader
        newCell.availability = defaultAvailability
    }

    /**
     * Completes a fresh header as the current bottom of the list, pointing up to the previous
     * header; the caller sets that header's down link.
     */
    private fun fillEmptyHead(newHeader: Header, newCell: CellFaulty, vRepeat: Int, up: Header?) {
        newHeader.vRepeat = vRepeat
        newHeader.next = newCell
        newHeader.prev = newCell
        newHeader.up = up
        newHeader.down = null
        newHeader.initFaulty(maxCols)
    }

    /**
     * Finds the run holding column col by walking the ring and adding up run widths, and returns
     * the run's first column together with the run. For runs of 5 and 3 columns, col 6 skips 0..4,
     * matches 5..7 and returns (5, second run). Returns null for a null or unlinked header, or
     * when the walk ends without a match.
     */
    private fun getCellNode(header: Node?, col: Int): Pair<Int, CellFaulty>? {
        if (header != null && header.next != null) {
            var currentNode = header.next
            var i = 0

            while (currentNode != header && currentNode is CellFaulty) {
                val repeat = currentNode.repeat
                if (col >= i && col <= ((i + repeat) - 1)) {
                    return Pair(i, currentNode)
                }
                currentNode = currentNode.next
                i += repeat
                // Stops the walk when a run has no width, or when the running start reaches
                // maxCols without a match. In either case it logs the ring as broken instead of
                // looping or reading past the width.
                if (repeat < 1 || i >= this.maxCols) {
                    ZSLogger.LOGD("DataFaulty", "getCellNode ::  CELL NODE LINK BREAKAGE " + repeat + " " + i)
                    return null
                }
            }
        }
        return null
    }

    /**
     * Returns the first row and the header covering row. It jumps to the header of row's block and
     * walks down while the next header starts at or before row. Example: for row 300 it starts at
     * 256. A 40-row header ends at 296, so it moves on, and a 10-row header at 296 covers 300,
     * giving (296, that header).
     */
    fun getRowHeader(row: Int): Pair<Int, Header?>? {
        val pointerIdx = getPointerIndex(row)
        // Rows past the last block give null; the !! below relies on init having filled every
        // array slot.
        if (row < (this.rowHeaderIndexedArray.size * pointerRowCount) && pointerIdx < this.rowHeaderIndexedArray.size) {
            var currentHeader = this.rowHeaderIndexedArray[pointerIdx]!!
            var headerStartRow = pointerIdx * pointerRowCount
            var nextHeaderStartRow = (currentHeader.vRepeat + headerStartRow)

            while (currentHeader.down != null && nextHeaderStartRow <= row) {
                val header = currentHeader.down!!
                currentHeader = header
                // Each header passed over gets its computed start row written into index, which
                // deleteRowFaulty and insertRowFaulty later read as the header's start.
                header.index = (nextHeaderStartRow)
                headerStartRow = nextHeaderStartRow
                nextHeaderStartRow = (currentHeader.vRepeat + nextHeaderStartRow)
            }

            return Pair(headerStartRow, currentHeader)
        }
        return null
    }

    /**
     * Lists every stored rectangle that overlaps the inclusive query: one entry per run per
     * header, paired with true unless the run is FAULTY, so NO_DATA runs count as true. Each
     * rectangle spans the header's full rows and the run's full columns, so it can reach past the
     * query edges. Returns null when bounds are outside the grid or reversed, and an empty list
     * when the first header cannot be found.
     */
    fun getDataFaulty(strow: Int, stcol: Int, endrow: Int, endcol: Int): MutableList<Pair<Range<Any?>, Boolean>>? {
        var center: Node? = null
        if (strow >= 0 && endrow < maxRows && stcol >= 0 && endcol < maxCols && strow <= endrow && stcol <= endcol) {
            val missedData: MutableList<Pair<Range<Any?>, Boolean>> = ArrayList<Pair<Range<Any?>, Boolean>>()
            val rowHeader = this.getRowHeader(strow)
            if (rowHeader != null) {
                var currentHeader = rowHeader.second
                if (currentHeader != null) {
                    var startRowIndex = rowHeader.first
                    var endrRowIndex = currentHeader.vRepeat + startRowIndex - 1
                    // Headers are visited in order while their inclusive row span, startRowIndex
                    // to endrRowIndex, still overlaps strow..endrow.
                    while (currentHeader != null && startRowIndex <= endrow && endrRowIndex >= strow) {
                        var startColIndex: Int
                        var endColIndex: Int
                        // Each header starts from the run holding stcol; if that lookup fails, the
                        // -1 bounds make the header contribute nothing.
                        val cellNode = this.getCellNode(currentHeader, stcol)
                        if (cellNode != null) {
                            center = cellNode.second
                            startColIndex = cellNode.first
                            endColIndex = cellNode.second.repeat + startColIndex - 1
                        } else {
                            startColIndex = -1
                            endColIndex = -1
                        }

                        if (startColIndex != -1 && center != null) {
                            // Runs are walked left to right until the ring returns to its header
                            // or a run starts past endcol.
                            while (center != null && center != currentHeader && startColIndex <= endcol && endColIndex >= stcol) {
                                val range: Range<Any?> = RangeImpl<Any?>(startRowIndex, startColIndex, endrRowIndex, endColIndex)
                                val result = (center as CellFaulty).availability != CellAvailability.FAULTY
                                val cellDetails: Pair<Range<Any?>, Boolean> = Pair(range, result)

                                missedData.add(cellDetails)

                                center = center.next
                                // On reaching the header the column bounds are left unchanged, and
                                // the loop condition ends the walk.
                                if (center != currentHeader) {
                                    startColIndex = endColIndex + 1
                                    endColIndex = ((center as CellFaulty?)?.repeat ?: 0) + startColIndex - 1
                                }
                            }
                        }

                        currentHeader = currentHeader.down
                        // The next header starts right after the previous one's inclusive end, so
                        // its span is derived from vRepeat alone.
                        startRowIndex = endrRowIndex + 1
                        endrRowIndex = (if (currentHeader != null) currentHeader.vRepeat else 0) + startRowIndex - 1
                    }
                }
            }

            return missedData
        }
        return null
    }

    /**
     * Sets rowRepeat rows from row and count columns from col to one availability. It handles each
     * 128-row block the range touches, splitting headers so the range's rows sit in headers of
     * their own, and then rewrites those headers' runs with setCellData. Example: row 100 with
     * rowRepeat 60 touches blocks 0 and 1. In block 0 the 128-row header splits into 100 and 28
     * rows, and the 28 are updated. In block 1 the header splits into 32 and 96 rows, and the 32
     * are updated.
     */
    private fun setData(row: Int, rowRepeat: Int, col: Int, count: Int, availability: CellAvailability) {
        // Throws when the counts are not positive or the range leaves the grid; no header is
        // changed before these checks pass.
        if (rowRepeat <= 0 || count <= 0) throw Exception("End Index < Start Index")
        if (row < 0 || row >= this.maxRows || (row + rowRepeat) > this.maxRows) throw Exception("Row Out Of Bound :::: " + row)
        if (col < 0 || col >= this.maxCols || (col + count) > this.maxCols) throw Exception("Column Out Of Bound :::: " + col)

        // endRow is exclusive, so the last block is taken from endRow - 1, the last row actually
        // set.
        val endRow = row + rowRepeat
        var startPtrIndex = this.getPointerIndex(row)
        val endPtrIndex = this.getPointerIndex(endRow - 1)

        if (startPtrIndex <= endPtrIndex) {
            while (true) {
                // For every block after the first, row lies above the block start, so work begins
                // at the block's own header without walking.
                var currentHeader = this.rowHeaderIndexedArray[startPtrIndex]!!
                var startRowIndex = getStartRowIdx(startPtrIndex)
                var endRowIndex = (startRowIndex + currentHeader.vRepeat)

                // find the header holding the first row inside this pointer block
                while (currentHeader.down != null && endRowIndex <= row) {
                    // Stops at the block edge, so a header ending where the next block starts is
                    // left for the next iteration.
                    if (this.isPointerNode(endRowIndex)) break
                    currentHeader = currentHeader.down!!
                    startRowIndex = endRowIndex
                    endRowIndex = (endRowIndex + currentHeader.vRepeat)
                }

                // Taken before any split, because a split above currentHeader makes the new upper
                // header the block's first, and the array entry must then move to it.
                val isPointerRow: Boolean = isPointerNode(startRowIndex)

                // The range runs past this header's end. Rows above the range are split off if
                // needed, and every header down to the range end or the block edge is gathered.
                if (endRow > endRowIndex) {
                    if (row > startRowIndex) {
                        // split off the rows above the range
                        val newHeader = createNewHeaderFromStructure(currentHeader, row - startRowIndex)
                        newHeader.index = currentHeader.index
                        // currentHeader keeps the part from row on, which the range covers, while
                        // the new header above it takes row - startRowIndex rows.
                        currentHeader.vRepeat = endRowIndex - row
                        newHeader.up = currentHeader.up
                        newHeader.down = currentHeader
                        currentHeader.up?.down = newHeader
                        currentHeader.up = newHeader
                        if (isPointerRow) {
                            setPointerNode(startPtrIndex, newHeader)
                        }
                        startRowIndex = row
                    }

                    val pair = Pair(startRowIndex, currentHeader)
                    // Extends the range downward through later headers, stopping at the next
                    // block's first row or once the range end is reached.
                    while (currentHeader.down != null && !isPointerNode(endRowIndex) && endRowIndex < endRow) {
                        currentHeader = currentHeader.down!!
                        startRowIndex = endRowIndex
                        endRowIndex = (currentHeader.vRepeat + endRowIndex)
                    }

                    // Each header from pair.second down to currentHeader keeps its own run
                    // layout and gets the new availability in the range's columns.
                    if (row <= startRowIndex) {
                        // every header of the range keeps its own rows
                        pair.second.index = pair.first

                        val rowIdx = pair.first

                        // When the last gathered header reaches past the range end, its rows from
                        // endRow on move to a copy below it, so only the range's rows get new
                        // data.
                        if (endRow < endRowIndex) {
                            val newHeader1 = createNewHeaderFromStructure(currentHeader, endRowIndex - endRow)
                            newHeader1.down = currentHeader.down
                            newHeader1.up = currentHeader
                            currentHeader.down?.up = newHeader1
                            currentHeader.down = newHeader1
                            currentHeader.vRepeat = endRow - startRowIndex
                        } else {
                            currentHeader.vRepeat = endRowIndex - startRowIndex
                        }
                        currentHeader.index = startRowIndex
                        var header: Header? = pair.second
                        while (header != null) {
                            this.setCellData(header, col, count, availability)
                            // The identity check ends the loop at the last gathered header;
                            // otherwise it would keep updating headers down to the bottom of the
                            // list.
                            if (header === currentHeader) break
                            header = header.down
                        }
                        // When the first header of the range starts the block, the array must point to it.
                        if (this.isPointerNode(rowIdx)) {
                            this.setPointerNode(startPtrIndex, pair.second)
                        }
                    }
                } else if (row <= startRowIndex && endRow == endRowIndex) {
                    this.setCellData(currentHeader, col, count, availability)
                } else if (startRowIndex == row) {
                    if (endRow < endRowIndex) {
                        val newHeader = createNewHeaderFromStructure(currentHeader, currentHeader.vRepeat - rowRepeat)
                        newHeader.index = startRowIndex + rowRepeat
                        currentHeader.vRepeat = rowRepeat
                        newHeader.up = currentHeader
                        newHeader.down = currentHeader.down
                        currentHeader.down?.up = newHeader
                        currentHeader.down = newHeader

                        this.setCellData(currentHeader, col, count, availability)
                    }
                } else if (endRow == endRowIndex) {
                    val newHeader = createNewHeaderFromStructure(currentHeader, currentHeader.vRepeat - rowRepeat)
                    newHeader.index = startRowIndex
                    currentHeader.vRepeat = rowRepeat
                    newHeader.up = currentHeader.up
                    newHeader.down = currentHeader
                    currentHeader.up?.down = newHeader
                    currentHeader.up = newHeader
                    currentHeader.index = row
                    this.setCellData(currentHeader, col, count, availability)

                    if (isPointerRow) {
                        this.setPointerNode(startPtrIndex, newHeader)
                    }
                } else if (startRowIndex < row) {
                    val newHeader = createNewHeaderFromStructure(currentHeader, rowRepeat)
                    val newHeader2 = createNewHeaderFromStructure(currentHeader, endRowIndex - endRow)
                    currentHeader.vRepeat = row - startRowIndex
                    newHeader2.down = currentHeader.down
                    newHeader2.up = newHeader
                    currentHeader.down?.up = newHeader2
                    newHeader.up = currentHeader
                    newHeader.down = newHeader2
                    currentHeader.down = newHeader

                    setCellData(newHeader, col, count, availability)
                } else {
                    val newHeader2 = createNewHeaderFromStructure(currentHeader, endRowIndex - endRow)
                    currentHeader.vRepeat = endRow - startRowIndex
                    newHeader2.up = currentHeader
                    newHeader2.down = currentHeader.down
                    currentHeader.down?.up = newHeader2
                    currentHeader.down = newHeader2

                    this.setCellData(currentHeader, col, count, availability)
                }

                // endPtrIndex is inclusive, so the loop stops after handling the block holding the
                // last row.
                if (startPtrIndex == endPtrIndex) break

                startPtrIndex++
            }
        }
    }

    /**
     * Removes count rows starting at row and shifts the later rows up. The headers holding the
     * first and last deleted rows are shrunk or unlinked. A walk from the header above the
     * deletion then re-splits headers at block edges, repoints the array, clips at maxRows and
     * appends a blank header, so the list again reaches maxRows rows.
     */
    override fun deleteRowFaulty(row: Int, count: Int) {
        var upperRowIdx = 0
        if (this.rowHeaderIndexedArray.size != 0) {
            val rowHeader = this.getRowHeader(row)
            // If row cannot be resolved, the search starts at the first header.
            var rHead: Header? = rowHeader?.second ?: this.rowHeaderIndexedArray[0]

            var startRowidx = 0
            if (rHead != null) {
                // The start row comes from the header's index, which getRowHeader or
                // setPointerNode last wrote.
                startRowidx = rHead.index
            }
            var startingRowheader: Header? = null
            var endingRowHeader: Header? = null

            // find the headers holding the first and the last deleted row
            while (rHead != null) {
                val endRowidx = (rHead.vRepeat + startRowidx)
                // startingRowheader is the header containing row, and endingRowHeader is the one
                // containing the exclusive end row + count, which may equal its end. Example: with
                // headers 0..9 and 10..19, row 5 and count 10 give an end of 15, which lies in the
                // second header, so both headers are found.
                if (startRowidx <= row && (row < endRowidx)) {
                    rHead.index = startRowidx
                    startingRowheader = rHead
                }
                if (startRowidx <= row + count && row + count <= endRowidx) {
                    rHead.index = startRowidx
                    endingRowHeader = rHead
                    break
                }

                rHead = rHead.down
                startRowidx = endRowidx
            }
            if (startingRowheader != null) {
                // Renumbering starts one header above the deletion, at that header's first row,
                // when there is one; otherwise it starts at the starting header from row 0.
                if (startingRowheader.index != 0 && startingRowheader.up != null) {
                    rHead = startingRowheader.up
                    upperRowIdx = startingRowheader.index - rHead!!.vRepeat
                } else {
                    rHead = startingRowheader
                }

                if (endingRowHeader != null && startingRowheader.index == endingRowHeader.index) {
                    // Deleted rows lie in the same header
                    if (startingRowheader.vRepeat == count) {
                        // When renumbering would start at the removed header, it cannot be the
                        // starting point, so the walk starts from the header that follows it.
                        if (rHead === startingRowheader) {
                            rHead = startingRowheader.down
                        }
                        // The whole header is deleted: its neighbours are joined around it and it
                        // is reset.
                        startingRowheader.up?.down = startingRowheader.down
                        startingRowheader.down?.up = startingRowheader.up
                        startingRowheader.reset()
                    } else {
                        // Only part of the header is deleted, so it simply loses count rows.
                        startingRowheader.vRepeat = (startingRowheader.vRepeat - count)
                    }
                } else if (endingRowHeader != null) {
                    // Deleted rows span several headers
                    if (startingRowheader.index == row && endingRowHeader.index + endingRowHeader.vRepeat == row + count) {
                        if (rHead === startingRowheader) {
                            rHead = endingRowHeader.down
                        }
                        startingRowheader.up?.down = endingRowHeader.down
                        endingRowHeader.down?.up = startingRowheader.up
                        startingRowheader.reset()
                        endingRowHeader.reset()
                    } else if (startingRowheader.index == row) {
                        if (rHead === startingRowheader) {
                            rHead = endingRowHeader
                        }
                        endingRowHeader.vRepeat = endingRowHeader.index + endingRowHeader.vRepeat - (row + count)
                        startingRowheader.up?.down = endingRowHeader
                        endingRowHeader.up = startingRowheader.up
                        startingRowheader.reset()
                    } else {
                        val endRow = count + row
                        if (endRow == endingRowHeader.index + endingRowHeader.vRepeat) {
                            startingRowheader.vRepeat = (row - startingRowheader.index)
                            startingRowheader.down = endingRowHeader.down
                            endingRowHeader.down?.up = startingRowheader
                            endingRowHeader.reset()
                        } else {
                            startingRowheader.vRepeat = (row - startingRowheader.index)
                            endingRowHeader.vRepeat = (endingRowHeader.index + endingRowHeader.vRepeat - endRow)
                            startingRowheader.down = endingRowHeader
                            endingRowHeader.up = startingRowheader
                        }
                    }
                }
                startRowidx = upperRowIdx
            }

            // re-split headers at pointer boundaries and refresh the pointer array
            while (rHead != null && startRowidx < this.maxRows) {
                // Runs to the last header or to maxRows. Start rows are recomputed from vRepeat
                // values as the walk goes, not read from the index fields.
                var endRowidx = (rHead.vRepeat + startRowidx)
                // A header reaching past maxRows is cut so the list ends exactly at maxRows.
                if (endRowidx >= this.maxRows) {
                    rHead.vRepeat = this.maxRows - startRowidx
                    endRowidx = this.maxRows
                }

                val endPtrIdx = this.getPointerIndex(endRowidx - 1)
                // The header crosses a block edge. Rows from the start of its last block move to a
                // copy below, and the same header is checked again, so a header spanning several
                // blocks is split from the bottom up. Example: a 20-row header at row 120 ends at
                // 140; a 12-row copy takes 128..139 and 8 rows stay.
                if (endPtrIdx - this.getPointerIndex(startRowidx) > 0) {
                    val currentStartingRow = this.getStartRowIdx(endPtrIdx)
                    val newHeader = createNewHeaderFromStructure(rHead, endRowidx - currentStartingRow)
                    rHead.vRepeat = (currentStartingRow - startRowidx)
                    newHeader.down = rHead.down
                    rHead.down?.up = newHeader
                    newHeader.up = rHead
                    rHead.down = newHeader
                    continue
                }
                if (this.isPointerNode(startRowidx)) {
                    this.setPointerNode(this.getPointerIndex(startRowidx), rHead)
                }

                // The last header ends before maxRows after the deletion, so a blank header in
                // defaultAvailability fills the freed rows. For example, rows ending at 990 with
                // maxRows 1000 get a 10-row header, which the walk then processes as well.
                if (rHead.down == null && endRowidx < this.maxRows) {
                    val newHeader = this.createNewHeader(this.maxRows - endRowidx)
                    rHead.down = newHeader
                    newHeader.up = rHead
                }

                rHead = rHead.down
                startRowidx = endRowidx
            }
        }
    }

    /**
     * Removes count columns from col in every row header. Each ring shifts left and gets a FAULTY
     * run at its end through deleteCell, so every row keeps maxCols columns.
     */
    override fun deleteColumnFaulty(col: Int, count: Int) {
        if (this.rowHeaderIndexedArray.size != 0) {
            var currentRow = this.rowHeaderIndexedArray[0]

            while (currentRow != null) {
                deleteCell(currentRow, col, count)

                currentRow = currentRow.down
            }
        }
    }

    /**
     * Makes the header the block's entry and stamps its index with the block's first row, which
     * later walks read as its start.
     */
    private fun setPointerNode(pointerIdx: Int, rowHeader: Header) {
        rowHeader.index = this.getStartRowIdx(pointerIdx)
        this.rowHeaderIndexedArray[pointerIdx] = rowHeader
    }

    /**
     * Removes count columns starting at col from one header's ring, then appends a FAULTY run of
     * count columns so the ring still spans the row width. The first loop finds the run containing
     * col and the run containing the exclusive end col + count. The removal cases then mirror
     * those of setCellData, except that no replacement run goes in between.
     */
    private fun deleteCell(header: Header, col: Int, count: Int) {
        var next: Node? = header.next
        var colIndex = 0
        var startingCellNode: Node = header
        var startColIndex = -1
        var endingCellNode: Node? = null

        // find the cells holding the first and the last deleted column
        while (true) {
            // Reaching the header means the end column was not found, and setting colIndex to -1
            // keeps the single-run case from matching.
            if (next == header) {
                endingCellNode = header
                colIndex = -1
                break
            }
            val currentCell = next as CellFaulty
            val repeat = currentCell.repeat
            if (col >= colIndex && col < colIndex + repeat) {
                startingCellNode = currentCell
                startColIndex = colIndex
            }
            // The end test uses <=, so a range ending at a run's last column picks that run as the
            // ending one.
            if ((col + count) >= colIndex && (col + count) <= colIndex + repeat) {
                endingCellNode = currentCell
                break
            }
            next = currentCell.next
            colIndex += repeat
        }

        if (startColIndex != -1) {
            // next records where the later search for the ring's tail begins: the starting run
            // when it is the ring's first, otherwise the run before it.
            if (startColIndex == 0 && startingCellNode.prev == header) {
                next = startingCellNode
            } else {
                next = startingCellNode.prev
                (next as CellFaulty).repeat
            }

            // Start and end lie in the same run. The run is removed when the deletion covers it
            // exactly; otherwise it loses count columns. Example: a run at 10..19 with 3 columns
            // deleted from col 12 keeps 7 columns.
            if (startColIndex == colIndex) {
                if (startColIndex == col && col + count == startColIndex + (startingCellNode as CellFaulty).repeat) {
                    startingCellNode.prev?.next = startingCellNode.next
                    startingCellNode.next?.prev = startingCellNode.prev
                    startingCellNode.reset()
                } else {
                    val newCell = startingCellNode as CellFaulty
                    newCell.repeat = (newCell.repeat - count)
                }
            } else if (startColIndex == col && col + count == (endingCellNode as CellFaulty).repeat + colIndex) {
                startingCellNode.prev?.next = endingCellNode.next
                endingCellNode.next?.prev = startingCellNode.prev
                startingCellNode.reset()
                endingCellNode.reset()
            } else if (startColIndex == col) {
                val newCell = endingCellNode as CellFaulty
                newCell.repeat = colIndex + newCell.repeat - (col + count)
                startingCellNode.prev?.next = endingCellNode
                endingCellNode.prev = startingCellNode.prev
                startingCellNode.reset()
            } else {
                val endCol = col + count
                val newCell2 = endingCellNode as CellFaulty
                if (endCol == newCell2.repeat + colIndex) {
                    (startingCellNode as CellFaulty).repeat = (col - startColIndex)
                    startingCellNode.next = endingCellNode.next
                    endingCellNode.next?.prev = startingCellNode
                    endingCellNode.reset()
                } else {
                    (startingCellNode as CellFaulty).repeat = (col - startColIndex)
                    newCell2.repeat = colIndex + newCell2.repeat - endCol
                    startingCellNode.next = endingCellNode
                    endingCellNode.prev = startingCellNode
                }
            }
        }

        // append a faulty cell at the end to keep the row width
        val newCell = this.createNewCell(count, CellAvailability.FAULTY)
        var tempNode: Node? = next
        // header.prev serves as the tail when it still points at the ring's last run; otherwise
        // the tail is found by walking forward from next.
        if (header.prev?.next == header) {
            tempNode = header.prev
        } else {
            while (tempNode?.next != header) {
                val cell = tempNode as CellFaulty
                cell.repeat
                tempNode = cell.next
            }
        }
        // The FAULTY run is linked only after a real cell, and header.prev is moved to it so it
        // becomes the new tail.
        if (tempNode != null && tempNode.next == header && tempNode != header) {
            tempNode.next = newCell
            newCell.prev = tempNode
            newCell.next = header
            header.prev = newCell
        }
    }

    /**
     * Inserts newCell at column col in one header's ring, shifting later columns right, then drops
     * or trims the runs pushed past maxCols. If col starts a run, the new run goes before it;
     * otherwise that run is split around it. Example: a single 10-column run with 2 columns
     * inserted at col 4 gives runs of 4, 2 and 6, the outer two keeping the old availability.
     * Nothing is inserted when col lies in no run.
     */
    private fun insertCell(header: Header, col: Int, newCell: CellFaulty) {
        var startColIndex = 0
        var next: Node? = header.next

        while (next != header) {
            val existingCell = next as CellFaulty
            val repeat = existingCell.repeat
            // Skips runs until reaching the one that contains col.
            if (col < startColIndex || col >= startColIndex + repeat) {
                startColIndex += repeat
                next = existingCell.next
                continue
            }

            if (col == startColIndex) {
                // prepend the new cell to the cell starting at col
                newCell.prev = existingCell.prev
                newCell.next = next
                existingCell.prev?.next = newCell
                existingCell.prev = newCell
            } else {
                // split the cell and put the new cell in between
                existingCell.repeat = col - startColIndex
                // The right part of the split run keeps the old availability and the columns from
                // col to the old run's end.
                val newCell1 = createNewCell(repeat - existingCell.repeat, existingCell.availability)
                newCell1.next = existingCell.next
                existingCell.next?.prev = newCell1
                newCell1.prev = newCell
                existingCell.next = newCell
                newCell.prev = next
                newCell.next = newCell1
            }

            // drop the columns pushed beyond maxCols
            val endCol = maxCols - newCell.repeat

            // Fast path when header.prev marks the tail. The ring now spans maxCols +
            // newCell.repeat columns, so prevCol is the tail run's start after the shift. Example:
            // maxCols 100, 5 inserted columns and a 3-column tail put the tail at 102, so it is
            // removed; a 10-column run before it starts at 92 and is cut to 8, ending at 100. In
            // the fallback, endCol marks the old columns that move past maxCols.
            if (header.prev?.next == header) {
                var prev: Node? = header.prev
                var prevCol = maxCols - (prev as CellFaulty).repeat + newCell.repeat
                // Runs starting at or past maxCols are unlinked and reset, and each removal steps
                // prevCol back by the width of the run before.
                while (prevCol >= maxCols) {
                    prev?.prev?.next = prev?.next
                    prev?.next?.prev = prev?.prev
                    val prevPrev = prev?.prev
                    prevCol -= (prevPrev as CellFaulty).repeat
                    prev?.reset()
                    prev = prevPrev
                }
                val lastCell = prev as CellFaulty
                if ((newCell.repeat + prevCol + lastCell.repeat) >= maxCols) {
                    lastCell.repeat = (maxCols - prevCol)
                    return
                }
            } else {
                // Fallback when header.prev is not the tail: walks forward from the insertion
                // point, unlinking runs counted as starting at or past endCol and cutting the run
                // that crosses it.
                while (next != header) {
                    val nextCell = next as CellFaulty
                    startColIndex += nextCell.repeat
                    next = nextCell.next
                    if (startColIndex >= endCol && next != header) {
                        next?.prev?.next = next?.next
                        next?.next?.prev = next?.prev
                        val removedCell = next as CellFaulty
                        startColIndex += removedCell.repeat
                        next = removedCell.next
                        removedCell.reset()
                        continue
                    }

                    if (next != header) {
                        val cell = next as CellFaulty
                        if (cell.repeat + startColIndex - 1 >= endCol) {
                            cell.repeat = endCol - startColIndex + 1
                        }
                    }
                }
            }
            // Only the run containing col is handled; the loop ends after it.
            break
        }
    }

    /**
     * Converts inclusive bounds to a start and a count, so rows 2..5 and columns 3..4 become 4
     * rows and 2 columns, then marks that range FAULTY.
     */
    override fun setFaulty(startRow: Int, startCol: Int, endRow: Int, endCol: Int) {
        setData(startRow, endRow - startRow + 1, startCol, endCol - startCol + 1, CellAvailability.FAULTY)
    }



    /**
     * Performs the same conversion as setFaulty and marks the range AVAILABLE.
     */
    override fun setAvailable(startRow: Int, startcol: Int, endrow: Int, endcol: Int) {
        setData(startRow, endrow - startRow + 1, startcol, endcol - startcol + 1, CellAvailability.AVAILABLE)
    }

    /**
     * Inserts count blank rows in defaultAvailability before row, pushing later rows down. The
     * header holding row is split if row falls inside it, and the new header is linked in. A walk
     * from the new header then re-splits at block edges and repoints the array, and rows pushed
     * past maxRows are cut away. Example: with maxRows 256, inserting 10 rows at 250 splits the
     * 128..255 header into 122 and 6 rows. The new header is clipped to 6 rows, and the 6-row
     * remainder, now starting at 256, is detached.
     */
    override fun insertRowFaulty(row: Int, count: Int) {

        var startrow = 0

        if (this.rowHeaderIndexedArray.size != 0) {
            val rowHeader = this.getRowHeader(row)
            var currentHeader: Header? = rowHeader?.second ?: this.rowHeaderIndexedArray[0]

            if (currentHeader != null) {
                startrow = currentHeader.index
            }

            // The new header is built before the search, so it is created even when no header
            // holds row.
            val insertedRowHeader = createNewHeader(count)
            while (currentHeader != null) {
                val endRow = startrow + currentHeader.vRepeat
                if (startrow <= row && (row < endRow)) {
                    if (row == startrow) {
                        // Row starts the header, so the new header goes directly above it. If it
                        // becomes the first header it has no up link, and its array entry is set
                        // in the walk below.
                        insertedRowHeader.up = currentHeader.up
                        insertedRowHeader.down = currentHeader
                        insertedRowHeader.up?.down = insertedRowHeader

                        currentHeader.up = insertedRowHeader
                    } else {
                        // Row falls inside the header. The header keeps row - startrow rows, a
                        // copy below takes the remaining rows, and the new header sits between
                        // them.
                        val upNode = createNewHeaderFromStructure((currentHeader), endRow - row)
                        currentHeader.vRepeat = row - startrow
                        upNode.down = currentHeader.down
                        currentHeader.down?.up = upNode
                        upNode.up = insertedRowHeader
                        currentHeader.down = insertedRowHeader
                        insertedRowHeader.up = currentHeader
                        insertedRowHeader.down = upNode
                    }
                    break
                }

                startrow = endRow
                currentHeader = currentHeader.down
            }

            // re-split headers at pointer boundaries and refresh the pointer array
            var rHead: Header? = insertedRowHeader
            // The walk starts at the new header with row as its first row; headers above the
            // insertion point are not revisited.
            var currentRow = row
            while (rHead != null && currentRow < this.maxRows) {
                var endRow = currentRow + rHead.vRepeat
                if (endRow >= this.maxRows) {
                    rHead.vRepeat = this.maxRows - currentRow
                    endRow = this.maxRows
                }

                val endPtrIdx = this.getPointerIndex(endRow - 1)
                // The header crosses a block edge, so its rows from the last block's start move to
                // a copy below, and the same header is checked again.
                if (endPtrIdx - this.getPointerIndex(currentRow) > 0) {
                    val currentStartingRow = this.getStartRowIdx(endPtrIdx)
                    val newHeader = createNewHeaderFromStructure(rHead, endRow - currentStartingRow)
                    rHead.vRepeat = (currentStartingRow - currentRow)
                    newHeader.down = rHead.down
                    rHead.down?.up = newHeader
                    newHeader.up = rHead
                    rHead.down = newHeader
                    continue
                }
                if (this.isPointerNode(currentRow)) {
                    this.setPointerNode(this.getPointerIndex(currentRow), rHead)
                }
                rHead = rHead.down
                currentRow = endRow
            }

            // drop the rows pushed beyond maxRows
            if (rHead != null) {
                // The walk stops at the first header starting at or beyond maxRows. Clearing the
                // down link of the header above removes that header and every header after it from
                // the list.
                rHead.up?.down = null
                rHead.up = null
                rHead.reset()
            }
        }
    }

    /**
     * Gives each row header its own new FAULTY run of count columns at col, since a run node
     * belongs to only one ring; insertCell shifts and trims each ring.
     */
    override fun insertColumnFaulty(col: Int, count: Int) {
        if (this.rowHeaderIndexedArray.size != 0) {

            var currentHead = this.rowHeaderIndexedArray[0]
            while (currentHead != null) {
                insertCell(currentHead, col, this.createNewCell(count, CellAvailability.FAULTY))
                currentHead = currentHead.down
            }
        }
    }

    /**
     * Builds a JSONArray with one inner array per row from strow to endrow. Each inner array holds
     * one int per 8-column group, from stcol / 8 to endcol / 8. Groups align to multiples of 8, so
     * columns outside stcol..endcol that share the first or last group are reported too. A row
     * whose header or run lookup fails gets an empty inner array. No bounds are checked apart from
     * getRowHeader returning null.
     */
    override fun getMissedArray(strow: Int, stcol: Int, endrow: Int, endcol: Int): JSONArray {
        val result = JSONArray()
        val rowHeader = this.getRowHeader(strow)
        if (rowHeader != null) {
            var currentHeader = rowHeader.second
            if (currentHeader != null) {
                var startRowIndex = rowHeader.first
                var endrRowIndex = currentHeader.vRepeat + startRowIndex - 1
                if (strow <= endrow) {
                    var center: Node? = null
                    var rowIndex = strow
                    while (true) {
                        val colarray = JSONArray()
                        // A row past the current header's span moves the walk one header down;
                        // rows advance one at a time.
                        if (startRowIndex > rowIndex || rowIndex > endrRowIndex) {
                            currentHeader = currentHeader?.down
                            startRowIndex = endrRowIndex + 1
                            endrRowIndex = (if (currentHeader != null) currentHeader.vRepeat else 0) + startRowIndex - 1
                        }

                        if (currentHeader != null && startRowIndex <= rowIndex && rowIndex <= endrRowIndex) {
                            var startColIndex: Int
                            var endColIndex: Int
                            // Each row restarts from the run holding stcol.
                            val cellNode = this.getCellNode(currentHeader, stcol)
                            if (cellNode != null) {
                                center = cellNode.second
                                startColIndex = cellNode.first
                                endColIndex = cellNode.second.repeat + startColIndex - 1
                            } else {
                                startColIndex = -1
                                endColIndex = -1
                            }

                            if (startColIndex != -1 && center != null) {
                                // each entry packs the availability of 8 columns as bits
                                val startPtr = stcol / 8

                                val endPtr = endcol / 8

                                if (startPtr <= endPtr) {
                                    var groupIndex = startPtr
                                    while (true) {
                                        val nextGroupIndex = groupIndex + 1
                                        var bitValue = 0

                                        for (i in groupIndex * 8 until nextGroupIndex * 8) {
                                            // Steps to the next run when column i falls outside
                                            // the current run, but never past the ring's last run.
                                            if (center?.next != currentHeader && (startColIndex > i || i > endColIndex)) {
                                                center = center?.next
                                                startColIndex = endColIndex + 1
                                                endColIndex = ((center as CellFaulty?)?.repeat ?: 0) + startColIndex - 1
                                            }

                                            if (center != null && startColIndex <= i && i <= endColIndex
                                                    && (center as CellFaulty).availability == CellAvailability.AVAILABLE) {
                                                // Column i sets bit 7 - i % 8, so the lowest column
                                                // of a group is the highest bit. Column 0 adds 128
                                                // and column 2 adds 32, giving 160 when only those
                                                // two are AVAILABLE.
                                                bitValue += 2.0.pow((8 - i % 8 - 1).toDouble()).toInt()
                                            }
                                        }

                                        colarray.put(bitValue)
                                        if (groupIndex == endPtr) {
                                            break
                                        }
                                        groupIndex = nextGroupIndex
                                    }
                                }
                            }
                        }

                        result.put(colarray)
                        // Returns once endrow's row has been added; rows past the last header are
                        // still added, each as an empty array.
                        if (rowIndex == endrow) {
                            return result
                        }
                        rowIndex++
                    }
                }
            }
        }
        return result
    }

    /**
     * Returns true when no run overlapping the inclusive range is FAULTY, so NO_DATA and AVAILABLE
     * both pass. Returns false for bounds outside the grid or reversed, when the first header is
     * missing, or when a header's run lookup fails.
     */
    override fun isDataAvailable(strow: Int, stcol: Int, endrow: Int, endcol: Int): Boolean {
        if (strow >= 0 && endrow < maxRows && stcol >= 0 && endcol < maxCols) {
            if (strow <= endrow && stcol <= endcol) {
                val rowHeader = this.getRowHeader(strow)
                var startRowIndex: Int
                var endrRowIndex: Int
                var startColIndex: Int
                var endColIndex: Int
                if (rowHeader != null) {
                    var currentHeader = rowHeader.second
                    if (currentHeader != null) {
                        startRowIndex = rowHeader.first
                        endrRowIndex = currentHeader.vRepeat + startRowIndex - 1
                        var center: Node? = null

                        // Headers are walked while their spans overlap the rows, as in
                        // getDataFaulty, and the method returns at the first FAULTY run.
                        while (currentHeader != null && startRowIndex <= endrow && endrRowIndex >= strow) {
                            val cellNode = this.getCellNode(currentHeader, stcol)
                            if (cellNode != null) {
                                center = cellNode.second

                                startColIndex = cellNode.first

                                endColIndex = cellNode.second.repeat + startColIndex - 1
                            } else {
                                startColIndex = -1
                                endColIndex = -1
                            }

                            if (startColIndex == -1 || center == null) {
                                return false
                            }

                            while (center != null && center != currentHeader && startColIndex <= endcol && endColIndex >= stcol) {
                                if ((center as CellFaulty).availability == CellAvailability.FAULTY) {
                                    return false
                                }

                                center = center.next
                                if (center != currentHeader) {
                                    startColIndex = endColIndex + 1
                                    endColIndex = ((center as CellFaulty?)?.repeat ?: 0) + startColIndex - 1
                                }
                            }

                            currentHeader = currentHeader.down
                            startRowIndex = endrRowIndex + 1
                            endrRowIndex = (if (currentHeader != null) currentHeader.vRepeat else 0) + startRowIndex - 1
                        }

                        return true
                    }

                    return false
                }

                return false
            }

            return false
        }

        return false

    }

    /**
     * Maps the run holding the cell to true for FAULTY, false for AVAILABLE, and null for any
     * other state such as NO_DATA. Out-of-grid cells and failed lookups also give true.
     */
    override fun isCellFaulty(row: Int, col: Int): Boolean? {
        if (row >= 0 && row < this.maxRows && col >= 0 && col < this.maxCols) {
            val rowHeader = this.getRowHeader(row)
            if (rowHeader != null) {
                val cellNode = this.getCellNode(rowHeader.second, col)

                if (cellNode != null) {
                    val cellFaulty = cellNode.second
                    return when (cellFaulty.availability) {
                        CellAvailability.FAULTY -> true
                        CellAvailability.AVAILABLE -> false
                        else -> null
                    }
                }
                return true
            } else {
                return true
            }
        } else {
            return true
        }
    }

    /**
     * Folds every run overlapping the range into one DataMissed value. The first run sets the
     * start value: FAULTY gives NOT_AVAILABLE, AVAILABLE gives AVAILABLE and NO_DATA gives NONE.
     * Meeting the opposite state after AVAILABLE or NOT_AVAILABLE gives PARTIALLY_AVAILABLE, as
     * with AVAILABLE followed by FAULTY. Once NONE is set, no later run changes it, and NO_DATA
     * after another state is ignored. Invalid bounds, a missing first header or a failed run
     * lookup give NOT_AVAILABLE.
     */
    override fun getDataAvailability(strow: Int, stcol: Int, endrow: Int, endcol: Int): Int {
        if (strow >= 0 && endrow < maxRows && stcol >= 0 && endcol < maxCols) {
            if (strow <= endrow && stcol <= endcol) {
                val rowHeader = this.getRowHeader(strow)
                if (rowHeader != null) {
                    var currentHeader = rowHeader.second
                    if (currentHeader != null) {
                        // -1 marks that no run has been seen yet.
                        var dataAvailability = -1
                        var startColIndex: Int
                        var endColIndex: Int
                        var startRowIndex = rowHeader.first
                        var endRowIndex = currentHeader.vRepeat + startRowIndex - 1
                        var center: Node? = null

                        while (currentHeader != null && startRowIndex <= endrow && endRowIndex >= strow) {
                            val cellNode = this.getCellNode(currentHeader, stcol)
                            if (cellNode != null) {
                                center = cellNode.second
                                startColIndex = cellNode.first

                                endColIndex = cellNode.second.repeat + startColIndex - 1
                            } else {
                                startColIndex = -1
                                endColIndex = -1
                            }

                            if (startColIndex == -1 || center == null) {
                                return DataMissed.NOT_AVAILABLE
                            }

                            while (center != null && center != currentHeader && startColIndex <= endcol && endColIndex >= stcol) {
                                // A partial result cannot change any further, so the walk returns
                                // as soon as it has been reached.
                                if (dataAvailability == DataMissed.PARTIALLY_AVAILABLE) {
                                    return dataAvailability
                                }

                                val cellAvailability = (center as CellFaulty).availability
                                if (cellAvailability === CellAvailability.FAULTY) {
                                    if (dataAvailability == -1) {
                                        dataAvailability = DataMissed.NOT_AVAILABLE
                                    } else {
                                        if (dataAvailability == DataMissed.AVAILABLE) {
                                            dataAvailability = DataMissed.PARTIALLY_AVAILABLE
                                        }
                                    }
                                } else if (cellAvailability === CellAvailability.NO_DATA) {
                                    if (dataAvailability == -1) {
                                        dataAvailability = DataMissed.NONE
                                    }
                                } else {
                                    if (dataAvailability == -1) {
                                        dataAvailability = DataMissed.AVAILABLE
                                    } else {
                                        if (dataAvailability == DataMissed.NOT_AVAILABLE) {
                                            dataAvailability = DataMissed.PARTIALLY_AVAILABLE
                                        }
                                    }
                                }

                                center = center.next
                                if (center != currentHeader && center is CellFaulty) {
                                    startColIndex = endColIndex + 1
                                    endColIndex = center.repeat + startColIndex - 1
                                }
                            }

                            currentHeader = currentHeader.down
                            startRowIndex = endRowIndex + 1
                            endRowIndex = (if (currentHeader != null) currentHeader.vRepeat else 0) + startRowIndex - 1
                        }

                        return dataAvailability
                    }
                }

                return DataMissed.NOT_AVAILABLE
            }

            return DataMissed.NOT_AVAILABLE
        }
        return DataMissed.NOT_AVAILABLE
    }

    /**
     * Applies every triple of colArray, read as (first column, column count, availability), to
     * rows startRow..endrow inclusive. Each triple carries its own availability, so this can set
     * any state. Throws for an empty array or for rows outside the grid.
     */
    @Throws(Exception::class)
    fun setAvailable(startRow: Int, endrow: Int, colArray: Array<Triple<Int, Int, CellAvailability>?>) {
        setData(startRow, endrow - startRow + 1, colArray)
    }

    /**
     * Applies the triples in array order, so a later triple wins where ranges overlap; null
     * entries are skipped.
     */
    private fun setColumnData(rHead: Header, colArray: Array<Triple<Int, Int, CellAvailability>?>) {
        for (data in colArray) {
            if (data != null)
                setCellData(rHead, data.first, data.second, data.third)
        }
    }

    /**
     * Replaces columns colIdx to colIdx + colRepeat - 1 of one header's ring with a single run of
     * the given availability, trimming or unlinking the runs it covers. The loop finds the run
     * containing colIdx (startNode at startCol) and the run containing the exclusive end (endNode
     * at startCellIndex). Nothing changes if colIdx is not found. Example: a 10-column AVAILABLE
     * run with colIdx 3 and colRepeat 4 set FAULTY becomes runs of 3 AVAILABLE, 4 FAULTY and 3
     * AVAILABLE.
     */
    private fun setCellData(rHead: Header, colIdx: Int, colRepeat: Int, availability: CellAvailability) {
        var endNode: Node? = rHead.next
        var startCellIndex = 0
        var currentNode: Node? = endNode
        var startNode: Node? = currentNode
        var startCol = -1

        // find the cells holding the first and the last column of the range
        while (true) {
            if (currentNode == rHead) {
                startCellIndex = -1
                break
            }
            val cellNode = currentNode as CellFaulty
            val repeat = cellNode.repeat
            if (colIdx >= startCellIndex && colIdx < startCellIndex + repeat) {
                startCol = startCellIndex
                startNode = currentNode
            }
            // The end test uses <=, so a range ending at a run's last column takes that run as
            // endNode rather than the next one.
            if ((colIdx + colRepeat) >= startCellIndex && (colIdx + colRepeat) <= startCellIndex + repeat) {
                endNode = currentNode
                break
            }
            startCellIndex += repeat
            currentNode = cellNode.next
        }

        val newCell = createNewCell(colRepeat, availability)
        if (startCol != -1) {
            if (startCol == startCellIndex) {
                // the range lies in a single cell
                val startCell = startNode as CellFaulty
                val repeat = startCell.repeat
                // Exactly matching bounds only change the run's availability and link no new cell;
                // the other cases place the new run before the run, after it or in its middle.
                if (colIdx == startCol && colIdx + colRepeat == startCol + repeat) {
                    startCell.availability = availability
                    return
                }
                if (colIdx == startCol) {
                    // The range starts at the run's first column, so the run keeps its right part
                    // and the new run is linked before it.
                    startCell.repeat = repeat - colRepeat
                    startCell.prev?.next = newCell
                    newCell.prev = startCell.prev
                    newCell.next = startNode
                    startCell.prev = newCell
                    return
                }
                val endCol = colIdx + colRepeat
                val cellEnd = startCol + repeat
                // The range ends at the run's last column, so the run keeps its left part and the
                // new run follows it.
                if (endCol - 1 == cellEnd - 1) {
                    newCell.prev = startNode
                    newCell.next = startNode.next
                    startNode.next?.prev = newCell
                    startCell.repeat = repeat - colRepeat
                    startCell.next = newCell
                    return
                }
                // The range lies strictly inside the run. The run keeps its left part, newCell2
                // copies its availability for the right part, and the new run sits between them.
                startCell.repeat = colIdx - startCol
                val newCell2 = createNewCell(cellEnd - endCol, startCell.availability)
                newCell2.next = startCell.next
                startCell.next?.prev = newCell2
                newCell2.prev = newCell
                startCell.next = newCell
                newCell.prev = startNode
                newCell.next = newCell2
                return
            }

            // The range covers from the start run's first column to the end run's last, so the new
            // run takes the place of both and of any run between them.
            if (colIdx == startCol) {
                val endCell = endNode as CellFaulty
                if (colIdx + colRepeat == endCell.repeat + startCellIndex) {
                    startNode?.prev?.next = newCell
                    newCell.prev = startNode?.prev
                    newCell.next = endCell.next
                    endCell.next?.prev = newCell
                    return
                }
            }
            // The range starts at the start run's first column and ends inside the end run. The
            // start run and those between are replaced, and the end run keeps its columns after
            // the range.
            if (colIdx == startCol) {
                newCell.next = endNode
                newCell.prev = startNode?.prev
                startNode?.prev?.next = newCell
                val endCell = endNode as CellFaulty
                endCell.repeat = startCellIndex + endCell.repeat - (colIdx + colRepeat)
                return
            }
            val endCol = colRepeat + colIdx
            val endCell = endNode as CellFaulty
            // The range starts inside the start run and ends at the end run's last column. The
            // start run keeps colIdx - startCol columns, and the new run replaces the rest through
            // the end run.
            if (endCol == endCell.repeat + startCellIndex) {
                newCell.next = endCell.next
                endCell.next?.prev = newCell
                startNode?.next = newCell
                newCell.prev = startNode
                (startNode as CellFaulty).repeat = colIdx - startCol
                return
            }
            // The range starts and ends inside different runs. Both runs are trimmed to their
            // parts outside the range, and the new run links them, dropping any runs between.
            val startCell = startNode as CellFaulty
            startCell.repeat = colIdx - startCol
            endCell.repeat = startCellIndex + endCell.repeat - endCol
            newCell.prev = startNode
            newCell.next = endNode
            startCell.next = newCell
            endCell.prev = newCell
        }
    }

    /**
     * Uses the same block-by-block header splitting as the single-range setData, but each affected
     * header gets every triple of colArray through setColumnData. Only the row bounds and a
     * non-empty array are checked; column positions go to setCellData as given.
     */
    @Throws(Exception::class)
    private fun setData(row: Int, rowRepeat: Int, colArray: Array<Triple<Int, Int, CellAvailability>?>) {
        if (rowRepeat <= 0 || colArray.size == 0) throw Exception("End Index < Start Index")
        if (row < 0 || row >= this.maxRows || (row + rowRepeat) > this.maxRows) throw Exception("Row Out Of Bound :::: " + row)

        val endRow = row + rowRepeat
        var startPtrIndex = this.getPointerIndex(row)
        val endPtrIndex = this.getPointerIndex(endRow - 1)

        if (startPtrIndex <= endPtrIndex) {
            while (true) {
                var currentHeader = this.rowHeaderIndexedArray[startPtrIndex]!!
                var startRowIndex = getStartRowIdx(startPtrIndex)
                var endRowIndex = (startRowIndex + currentHeader.vRepeat)

                // find the header holding the first row inside this pointer block
                while (currentHeader.down != null && endRowIndex <= row) {
                    if (this.isPointerNode(endRowIndex)) {
                        break
                    }
                    currentHeader = currentHeader.down!!
                    startRowIndex = endRowIndex
                    endRowIndex = (endRowIndex + currentHeader.vRepeat)
                }

                val isPointerRow: Boolean = isPointerNode(startRowIndex)

                // The cases below match those of the single-range setData, differing only in
                // applying setColumnData to the headers that end up holding the range.
                if (endRow > endRowIndex) {
                    if (row > startRowIndex) {
                        // split off the rows above the range
                        val newHeader = createNewHeaderFromStructure(currentHeader, row - startRowIndex)
                        newHeader.index = currentHeader.index
                        currentHeader.vRepeat = endRowIndex - row
                        newHeader.up = currentHeader.up
                        newHeader.down = currentHeader
                        currentHeader.up?.down = newHeader
                        currentHeader.up = newHeader
                        if (isPointerRow) {
                            setPointerNode(startPtrIndex, newHeader)
                        }
                        startRowIndex = row
                    }

                    val pair = Pair(startRowIndex, currentHeader)
                    while (currentHeader.down != null && !isPointerNode(endRowIndex) && endRowIndex < endRow) {
                        currentHeader = currentHeader.down!!
                        startRowIndex = endRowIndex
                        endRowIndex = (currentHeader.vRepeat + endRowIndex)
                    }

                    if (row <= startRowIndex) {
                        // every header of the range keeps its own rows
                        pair.second.index = pair.first

                        val rowIdx = pair.first

                        if (endRow < endRowIndex) {
                            val newHeader1 = createNewHeaderFromStructure(currentHeader, endRowIndex - endRow)
                            newHeader1.down = currentHeader.down
                            newHeader1.up = currentHeader
                            currentHeader.down?.up = newHeader1
                            currentHeader.down = newHeader1
                            currentHeader.vRepeat = endRow - startRowIndex
                        } else {
                            currentHeader.vRepeat = endRowIndex - startRowIndex
                        }
                        currentHeader.index = startRowIndex
                        var header: Header? = pair.second
                        // Every gathered header, from pair.second down to currentHeader, receives
                        // all triples, and the identity check ends the loop at the last one.
                        while (header != null) {
                            this.setColumnData(header, colArray)
                            if (header === currentHeader) break
                            header = header.down
                        }
                        if (this.isPointerNode(rowIdx)) {
                            this.setPointerNode(startPtrIndex, pair.second)
                        }
                    }
                } else if (row <= startRowIndex && endRow == endRowIndex) {
                    this.setColumnData(currentHeader, colArray)
                } else if (startRowIndex == row) {
                    if (endRow < endRowIndex) {
                        val newHeader = createNewHeaderFromStructure(currentHeader, currentHeader.vRepeat - rowRepeat)
                        newHeader.index = startRowIndex + rowRepeat
                        currentHeader.vRepeat = rowRepeat
                        newHeader.up = currentHeader
                        newHeader.down = currentHeader.down
                        currentHeader.down?.up = newHeader
                        currentHeader.down = newHeader

                        this.setColumnData(currentHeader, colArray)
                    }
                } else if (endRow == endRowIndex) {
                    val newHeader = createNewHeaderFromStructure(currentHeader, currentHeader.vRepeat - rowRepeat)
                    newHeader.index = startRowIndex
                    currentHeader.vRepeat = rowRepeat
                    newHeader.up = currentHeader.up
                    newHeader.down = currentHeader
                    currentHeader.up?.down = newHeader
                    currentHeader.up = newHeader
                    currentHeader.index = row
                    this.setColumnData(currentHeader, colArray)

                    if (isPointerRow) {
                        this.setPointerNode(startPtrIndex, newHeader)
                    }
                } else if (startRowIndex < row) {
                    // The three-way split: the original header keeps the rows above, newHeader
                    // holds the range and newHeader2 the rows below, and only newHeader gets the
                    // triples.
                    val newHeader = createNewHeaderFromStructure(currentHeader, rowRepeat)
                    val newHeader2 = createNewHeaderFromStructure(currentHeader, endRowIndex - endRow)
                    currentHeader.vRepeat = row - startRowIndex
                    newHeader2.down = currentHeader.down
                    newHeader2.up = newHeader
                    currentHeader.down?.up = newHeader2
                    newHeader.up = currentHeader
                    newHeader.down = newHeader2
                    currentHeader.down = newHeader

                    setColumnData(newHeader, colArray)
                } else {
                    val newHeader2 = createNewHeaderFromStructure(currentHeader, endRowIndex - endRow)
                    currentHeader.vRepeat = endRow - startRowIndex
                    newHeader2.up = currentHeader
                    newHeader2.down = currentHeader.down
                    currentHeader.down?.up = newHeader2
                    currentHeader.down = newHeader2

                    this.setColumnData(currentHeader, colArray)
                }

                if (startPtrIndex == endPtrIndex) {
                    break
                }
                startPtrIndex++
            }
        }
    }



    /**
     * Sets the sizes, then builds ceil(maxRows / 128) blank headers, each starting with 128 rows
     * and one full-width run in preAvailability. It links them top to bottom and stores each one
     * as its block's entry. Example: maxRows 300 gives 2 + 1 = 3 headers, starting at rows 0, 128
     * and 256.
     */
    init {
        this.maxRows = maxRows
        this.maxCols = maxCols
        // Set before the loop because fillEmptyCell reads it for each header's run.
        this.defaultAvailability = preAvailability
        val pointerCount: Int = (maxRows / pointerRowCount) + (if (maxRows % pointerRowCount == 0) 0 else 1)
        rowHeaderIndexedArray = arrayOfNulls<Header>(pointerCount)
        var prevHeader: Header? = null
        for (i in 0 until pointerCount) {
            val newHeader = Header()
            val newCell = CellFaulty()
            newHeader.index = (i * pointerRowCount)
            fillEmptyCell(newCell, newHeader)
            fillEmptyHead(newHeader, newCell, pointerRowCount, prevHeader)
            if (prevHeader != null) {
                prevHeader.down = newHeader
            }

            rowHeaderIndexedArray[i] = newHeader
            prevHeader = newHeader
        }
    }
}
