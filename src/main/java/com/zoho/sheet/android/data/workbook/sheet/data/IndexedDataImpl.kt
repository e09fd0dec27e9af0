/*
 * Stores a sheet's cells as run-length blocks. headerList maps the first row of each run of
 * identical rows to a Header whose vRepeat is the run height. Each Header is the sentinel of a
 * circular doubly linked list of Cells whose repeat counts give consecutive column spans. Reads
 * use floorEntry to find the run holding a row, then walk its cells summing repeats until the
 * column falls inside a span. Writes first isolate the target rows into their own Header
 * (updateRowHeaders or getUpdateRowNode), then split or replace cell spans in that row. Row and
 * column inserts and deletes shift keys or spans, then pad with new empty blocks or clip trailing
 * ones to hold the totals at maxRows and maxCols.
 */
package com.zoho.sheet.android.data.workbook.sheet.data

import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.RangeImpl
import com.zoho.sheet.android.data.workbook.range.RangeManager
import com.zoho.sheet.android.utils.ZSLogger
import java.util.TreeMap
import kotlin.math.max
import kotlin.math.min

/**
 * maxRows and maxCols bound every index check and are the totals that the row and column edits pad
 * or clip back to. The constructor starts with one Header at row 0 spanning every row, holding one
 * empty Cell spanning every column.
 */
class IndexedDataImpl(private var maxRows: Int, private var maxCols: Int) : Data {
    private val TAG = IndexedDataImpl::class.java.simpleName
    /**
     * Keys are row indices where a run starts, and the run at key k covers rows k..k+vRepeat-1.
     * floorEntry lookups depend on a key at 0 and on runs tiling the rows without gaps. insertRow
     * and deleteRow replace this map with a new TreeMap, so a reference to it held across those
     * calls goes stale.
     */
    var headerList = TreeMap<Int, Header>()

    /**
     * fillEmptyCell points the cell at the header and fillEmptyHead points the header back at the
     * cell, giving a closed ring of one cell.
     */
    init {
        val cell = Cell()
        val header = Header()
        fillEmptyCell(cell, header)
        fillEmptyHead(header, cell, maxRows)
        headerList[0] = header
    }

    /**
     * Makes the cell span all maxCols columns and point both ways at rHead. Its empty content is
     * stored with false as the second setData argument.
     */
    private fun fillEmptyCell(cell: Cell, rHead: Header) {
        cell.apply {
            repeat = maxCols
            next = rHead
            prev = rHead
        }.setData(CellContentImpl(), false)
    }

    /**
     * Points rHead both ways at the one cell and clears up and down, so the header forms a
     * one-cell ring sized for vRepeat rows.
     */
    private fun fillEmptyHead(rHead: Header, cell: Cell, vRepeat: Int) {
        rHead.apply {
            this.vRepeat = vRepeat
            next = cell
            prev = cell
            up = null
            down = null
        }.also { it.initFaulty(maxCols) }
    }

    /**
     * Builds a header with the same column spans as template, copying only each span's style name
     * into fresh content, not its value. This is how a row split off a run keeps formatting but
     * starts empty. isClientFirstData is passed to every new cell's setData.
     */
    private fun createNewHeaderFromStructure(template: Header, vRepeat: Int, isClientFirstData: Boolean = false): Header {
        val newRowHead = Header()
        newRowHead.vRepeat = vRepeat
        var traverser = template.next
        var current: Cell? = null
        var traverserPtr: Node = newRowHead
        var cellCount = 0
        // Stops at the template's sentinel, at a null link, or once the summed repeats exceed
        // maxCols. The surplus case is only logged after the loop.
        while (traverser != template && traverser != null && cellCount <= maxCols) {
            val tmp = traverser as Cell

            val newCell = Cell()
            val content = CellContentImpl()
            content.setCellStyle(tmp.getData()?.getStyleName())
            newCell.repeat = tmp.repeat
            newCell.setData(content, isClientFirstData)
            cellCount += newCell.repeat
            newCell.prev = traverserPtr
            newCell.prev?.next = newCell
            traverser = tmp.next
            traverserPtr = newCell
            current = newCell
        }

        // Links the last copied cell back to the new header to close the ring. If the template had
        // no cells, current stays null and nothing is linked here.
        current?.next = newRowHead
        newRowHead.prev = current
        if (cellCount > maxCols) ZSLogger.LOGD("TESTINDEXEDDATA", "createNewHeaderFromStructure >> possible improper header structure >> cellCount:" + cellCount + " ")
        return newRowHead
    }

    /**
     * Starts from a copy of copyCell's data through cloneData. Only a non-null clientFirstData
     * replaces it, flagged true. Callers pass null to make a leftover piece that keeps the
     * original content.
     */
    private fun createNewCell(columnRepeatCount: Int, clientFirstData: CellContent?, copyCell: Cell): Cell {
        val newCell = Cell()
        newCell.repeat = columnRepeatCount
        newCell.cloneData(copyCell)
        clientFirstData?.let { newCell.setData(it, true) }
        return newCell
    }

    /**
     * Plain span of columnRepeatCount columns with the given content, stored with false as the
     * second setData argument.
     */
    private fun createNewCell(columnRepeatCount: Int, cellContent: CellContent): Cell {
        return Cell().apply {
            repeat = columnRepeatCount
            setData(cellContent, false)
        }
    }

    /**
     * fillEmptyCell already points the cell at this header. Setting next and prev closes the ring,
     * giving one empty span across all columns.
     */
    private fun createNewHeader(vRepeat: Int): Header {
        return Header().apply {
            val cell = Cell()
            fillEmptyCell(cell, this)
            this.next = cell
            this.prev = cell
            this.vRepeat = vRepeat
            initFaulty(maxCols)
        }
    }

    /**
     * Removes columns col..col+count-1 from one row. The loop finds prevWalker, the span holding
     * col, and nextWalker, the span holding the boundary col+count. The branches then shorten or
     * unlink spans, and an empty span of count columns is appended so the row still sums to
     * maxCols.
     */
    private fun deleteCell(header: Header, col: Int, count: Int) {
        var countWalker = 0
        var traverser = header.next
        var prevWalker: Node = header
        var prevWalkerCount = -1
        var nextWalker: Node = header
        var nextWalkerCount = -1
        while (traverser != header) {
            val tmp = traverser as Cell
            if (col >= countWalker && col < countWalker + tmp.repeat) {
                prevWalker = traverser
                prevWalkerCount = countWalker
            }
            // The upper bound is inclusive, so a boundary that falls exactly at a span's end
            // matches that span. The search stops at the first span that holds the boundary.
            if ((col + count) >= countWalker && (col + count) <= countWalker + tmp.repeat) {
                nextWalker = traverser
                nextWalkerCount = countWalker
                break
            }
            countWalker += tmp.repeat
            traverser = tmp.next
        }

        // If col lies past every span, no span is cut; only the padding below runs.
        if (prevWalkerCount != -1) {
            // traverser becomes a known live node before the cut, which is where the walk for the
            // last cell starts when the ring's back link cannot be used.
            traverser = if (prevWalkerCount == 0 && prevWalker.prev == header) {
                prevWalker
            } else {
                prevWalker.prev as Cell
            }

            // Both ends fall in one span. Example: a span at 0 with repeat 10, deleting col 3 with
            // count 4, gives a boundary of 7 inside it, so the repeat drops to 6. Only an exact
            // cover unlinks the span.
            if (prevWalkerCount == nextWalkerCount) {
                val first = prevWalker as Cell
                if (prevWalkerCount == col && (col + count) == prevWalkerCount + first.repeat) {
                    first.prev?.next = first.next
                    first.next?.prev = first.prev
                    first.reset()
                } else {
                    first.repeat -= count
                }
            } else if (prevWalkerCount == col && (col + count) == (nextWalker as Cell).repeat + nextWalkerCount) {
                prevWalker.prev?.next = nextWalker.next
                nextWalker.next?.prev = prevWalker.prev
                prevWalker.reset()
                nextWalker.reset()
            } else if (prevWalkerCount == col) {
                val last = nextWalker as Cell
                last.repeat = nextWalkerCount + last.repeat - (col + count)
                prevWalker.prev?.next = last
                last.prev = prevWalker.prev
                prevWalker.reset()
            } else {
                val last = nextWalker as Cell
                if ((col + count) == last.repeat + nextWalkerCount) {
                    (prevWalker as Cell).repeat = col - prevWalkerCount
                    prevWalker.next = last.next
                    last.next?.prev = prevWalker
                    last.reset()
                } else {
                    (prevWalker as Cell).repeat = col - prevWalkerCount
                    last.repeat = nextWalkerCount + last.repeat - (col + count)
                    prevWalker.next = last
                    last.prev = prevWalker
                }
            }
        }

        // append an empty cell at the end of the row to keep the column count
        val nc = createNewCell(count, CellContentImpl())
        // Uses header.prev as the last cell when its next link confirms it. Otherwise it walks
        // forward from traverser to the cell whose next is the header.
        val lastCell = if (header.prev?.next == header) header.prev else {
            while (traverser?.next != header) {
                val tmp = traverser as Cell
                traverser = tmp.next
            }
            traverser
        }
        // Appends the padding span only when a real last cell was found. This keeps the row at
        // maxCols columns without merging it into a neighbour.
        if (lastCell != null && lastCell.next == header && lastCell != header) {
            lastCell.next = nc
            nc.prev = lastCell
            nc.next = header
            header.prev = nc
        }
    }

    /**
     * Inserts cell at column col in one row, shifting later spans right. Spans pushed past maxCols
     * are then removed or shortened. A col beyond the row's spans leaves the row unchanged.
     */
    private fun insertCell(header: Header, col: Int, cell: Cell) {
        var countWalker = 0
        var traverser = header.next
        while (traverser != header) {
            val tmp = traverser as Cell
            if (col >= countWalker && col < countWalker + tmp.repeat) {
                // col falls on a span boundary, so cell is linked in before that span with no
                // split.
                if (col == countWalker) {
                    cell.prev = tmp.prev
                    cell.next = traverser
                    tmp.prev?.next = cell
                    tmp.prev = cell
                } else {
                    // col falls inside tmp. tmp keeps the left part, a tail span with tmp's
                    // content takes the rest, and cell goes between them. Example: tmp at 0 with
                    // repeat 6 and col 2 gives tmp 2, cell, then tail 4.
                    val oldRepeat = tmp.repeat
                    tmp.repeat = col - countWalker
                    val tailCell = createNewCell(tmp.repeat, tmp.getData()!!)
                    tailCell.repeat = oldRepeat - tailCell.repeat
                    tailCell.next = tmp.next
                    tmp.next?.prev = tailCell
                    tailCell.prev = cell
                    tmp.next = cell
                    cell.prev = traverser
                    cell.next = tailCell
                }
                break
            }
            countWalker += tmp.repeat
            traverser = tmp.next
        }

        // the column is not inside this row
        if (traverser == header) return

        // A column inserted after column 0 takes the style name of the span to its left.
        if (col != 0) {
            val prevCell = cell.prev as Cell
            cell.getData()?.setCellStyle(prevCell.getData()?.getStyleName())
        }

        // After insertion the row holds maxCols + cell.repeat columns, so seekLast marks the width
        // that the original spans may keep after cell's columns are added back.
        val seekLast = maxCols - cell.repeat
        // When the ring's back link is consistent, the overflow is trimmed from the end. ctr is
        // the last span's start column minus cell.repeat.
        if (header.prev?.next == header) {
            traverser = header.prev
            var ctr = maxCols - (traverser as Cell).repeat
            // Each span whose start is at or past maxCols is unlinked, and ctr steps back to the
            // previous span. Example: maxCols 10 with spans 2, 3 (inserted), 4, 4 gives a last
            // span start of 9 and ctr 6, so it is kept.
            while (ctr >= seekLast) {
                traverser?.prev?.next = traverser?.next
                traverser?.next?.prev = traverser?.prev
                val before = traverser?.prev
                ctr -= (before as Cell).repeat
                traverser?.reset()
                traverser = before
            }
            // Cuts the last kept span so it ends at maxCols. In the example, 6+3+4 = 13 ≥ 10, so
            // its repeat becomes 10-6-3 = 1 and the row totals 2+3+4+1 = 10.
            if ((ctr + cell.repeat + (traverser as Cell).repeat) >= maxCols) {
                traverser.repeat = maxCols - ctr - cell.repeat
                return
            }
        } else {
            // Without a usable back link, it walks forward from the insertion point. Spans are
            // unlinked once the running count reaches seekLast, and a span crossing seekLast is
            // shortened.
            while (traverser != header) {
                val tmp = traverser as Cell
                countWalker += tmp.repeat
                traverser = tmp.next
                if (countWalker >= seekLast && traverser != header) {
                    traverser!!.prev?.next = traverser!!.next
                    traverser!!.next?.prev = traverser!!.prev
                    countWalker += (traverser as Cell).repeat
                    val tData = traverser
                    traverser = traverser!!.next
                    tData!!.reset()
                } else if (traverser != header) {
                    val xCell = traverser as Cell
                    if (xCell.repeat + countWalker - 1 >= seekLast) {
                        xCell.repeat = seekLast - countWalker + 1
                    }
                }
            }
        }
    }

    private fun printCells(header: Header?) {
        var traverser = header?.next
        var countWalker = 0
        while (traverser != header) {
            val tmp = traverser as Cell
            val cellText = "<$countWalker,${tmp.repeat}, ${tmp.getData()}> "
            countWalker += tmp.repeat
            traverser = tmp.next
        }
    }

    /**
     * Writes data over columns col..col+length-1 of one row. Found spans are shrunk, split or
     * replaced so the new span slots in and the row total is unchanged. If col lies past every
     * span, nothing is written.
     */
    private fun setCellData(header: Header, col: Int, length: Int, data: CellContent?) {
        var countWalker = 0
        var traverser = header.next
        var prevWalker: Node? = traverser
        var prevWalkerCount = -1
        var nextWalker: Node? = traverser
        var nextWalkerCount = -1
        while (traverser != header) {
            val tmp = traverser as Cell
            if (col >= countWalker && col < countWalker + tmp.repeat) {
                prevWalker = traverser
                prevWalkerCount = countWalker
            }
            // The inclusive upper bound lets a range ending exactly at a span's end match that
            // span, which the exact-cover branches below rely on.
            if ((col + length) >= countWalker && (col + length) <= countWalker + tmp.repeat) {
                nextWalker = traverser
                nextWalkerCount = countWalker
                break
            }
            countWalker += tmp.repeat
            traverser = tmp.next
        }

        if (prevWalkerCount != -1) {
            // data must be non-null whenever col is inside the row; the !! throws otherwise.
            val newCell = createNewCell(length, data!!)
            if (prevWalkerCount == nextWalkerCount) {
                traverser = prevWalker
                val tmp = prevWalker as Cell
                val op1 = tmp.repeat
                // Exact cover of one span: its content is replaced in place and no node is added.
                if (col == prevWalkerCount && (col + length) == prevWalkerCount + op1) {
                    tmp.setData(data, false)
                    return
                } else if (col == prevWalkerCount) {
                    tmp.repeat -= length
                    tmp.prev?.next = newCell
                    newCell.prev = tmp.prev
                    newCell.next = traverser
                    tmp.prev = newCell
                } else if (col + length - 1 == prevWalkerCount + op1 - 1) {
                    newCell.prev = traverser
                    newCell.next = traverser?.next
                    traverser?.next?.prev = newCell
                    tmp.repeat -= length
                    tmp.next = newCell
                    return
                } else {
                    tmp.repeat = col - prevWalkerCount
                    val tailCell = createNewCell(prevWalkerCount + op1 - (col + length), null, tmp)
                    tailCell.next = tmp.next
                    tmp.next?.prev = tailCell
                    tailCell.prev = newCell
                    tmp.next = newCell
                    newCell.prev = prevWalker
                    newCell.next = tailCell
                }
            } else {
                // Covers prevWalker from its start through nextWalker's end, so newCell replaces
                // both and every span between them.
                if (col == prevWalkerCount) {
                    val tmp = nextWalker as Cell
                    if (col + length == tmp.repeat + nextWalkerCount) {
                        prevWalker?.prev?.next = newCell
                        newCell.prev = prevWalker?.prev
                        newCell.next = tmp.next
                        tmp.next?.prev = newCell
                        return
                    }
                }
                // Starts at prevWalker's start and ends inside nextWalker. newCell replaces
                // prevWalker onward, and nextWalker keeps its columns past the boundary.
                if (col == prevWalkerCount) {
                    newCell.next = nextWalker
                    newCell.prev = prevWalker?.prev
                    prevWalker?.prev?.next = newCell
                    val tmp = nextWalker as Cell
                    tmp.prev = newCell
                    tmp.repeat = nextWalkerCount + tmp.repeat - (col + length)
                } else if (col + length == nextWalkerCount + (nextWalker as Cell).repeat) {
                    newCell.next = nextWalker?.next
                    nextWalker?.next?.prev = newCell
                    prevWalker?.next = newCell
                    newCell.prev = prevWalker
                    (prevWalker as Cell).repeat = col - prevWalkerCount

                } else {
                    (prevWalker as Cell).repeat = col - prevWalkerCount
                    (nextWalker as Cell).let {
                        it.repeat = nextWalkerCount + it.repeat - (col + length)
                    }
                    newCell.prev = prevWalker
                    newCell.next = nextWalker
                    prevWalker.next = newCell
                    nextWalker?.prev = newCell
                }
            }
        }
    }

    @Throws(Exception::class)
    fun setData(row: Int, rowRepeat: Int, colArray: Array<Triple<Int, Int, CellContent?>?>) {

        // Throws when rowRepeat is not positive, when colArray is empty, or when the rows run past
        // maxRows.
        if (rowRepeat <= 0 || colArray.size == 0) throw Exception("End Index < Start Index")

        if (row < 0 || row >= maxRows || row + rowRepeat > maxRows) throw Exception("Row Out Of Bound :::: " + row)

        // Isolates rows row..row+rowRepeat-1 into one header. Each non-null triple (column,
        // length, content) is then written into that shared row list. A null header means no
        // covering run was found, and nothing is written.
        val header = updateRowHeaders(row, rowRepeat)
        colArray.forEach {
            if (it != null && header != null) setCellData(header, it.first, it.second, it.third)
        }
    }

    /**
     * Skips the bounds checks of the array overload and always returns null.
     */
    override fun setData(row: Int, rowRepeat: Int, col: Int, count: Int, data: CellContent?): CellContent? {
        updateRowHeaders(row, rowRepeat)?.let { header -> setCellData(header, col, count, data) }
        return null
    }

    @Throws(Exception::class)
    override fun getData(row: Int, col: Int): CellContent? {
        // if row < 0 throw exception
        if (row !in 0..(maxRows - 1)) throw Exception("Row Out Of Bound :::: " + row)
        if (col !in 0..(maxCols - 1)) throw Exception("Column Out Of Bound :::: " + col)

        // floorEntry finds the run holding row. The cell walk returns the content of the span
        // holding col, or null if the spans end before col.
        headerList.floorEntry(row)?.value?.let {
            var traverser = it.next
            var countWalker = 0
            while (traverser != it) {

                val tmp = traverser as Cell
                if (col in countWalker..(countWalker + tmp.repeat - 1)) return tmp.getData()
                traverser = tmp.next
                countWalker += tmp.repeat
            }
        }
        return null
    }

    /**
     * Returns whole stored blocks that overlap the rectangle, not blocks clipped to it. Example:
     * asking for rows 2..3 and column 1 of a run at key 0 with vRepeat 10 and one full-width span
     * gives a single Range(0, 0, 9, maxCols-1) with its content.
     */
    override fun getData(startRow: Int, startCol: Int, endRow: Int, endCol: Int): List<Pair<Range<Any>, CellContent?>>? {
        if (startRow < 0 || endRow >= maxRows)
            throw Exception("Row Out Of Bound :::: $startRow ..$endRow")
        if (startCol < 0 || endCol >= maxCols)
            throw Exception("Column Out Of Bound :::: $startCol .. $endCol")


        val rowKeys = headerList.keys.iterator()

        val rangeList = ArrayList<Pair<Range<Any>, CellContent?>>()
        while (rowKeys.hasNext()) {
            val startRow_ = rowKeys.next()
            val header = headerList[startRow_]
            val endRow_ = startRow_ + (header?.vRepeat ?: 1) - 1
            if (startRow <= endRow_ && endRow >= startRow_) {
                header?.let {
                    var traverser = it.next
                    var countWalker = 0
                    while (traverser != it) {
                        val tmp = traverser as Cell
                        val startColumn = countWalker
                        val endColumn = countWalker + tmp.repeat - 1
                        if (startCol <= endColumn && endCol >= startColumn) {
                            rangeList.add(Pair<Range<Any>, CellContent?>(RangeImpl(startRow_, startColumn, endRow_, endColumn), tmp.getData()))
                        } else if (startColumn > endCol) {
                            break
                        }
                        traverser = tmp.next
                        countWalker += tmp.repeat
                        // Spans are in column order, so once the running count passes endCol no
                        // later span can overlap.
                        if (countWalker > endCol) {
                            break
                        }
                    }
                }
            } else if (startRow_ > endRow) {
                break // there should be no entry for rows after 'endRow'
            }
            // Runs are visited in ascending key order, so after the run that reaches endRow the
            // rest lie below the rectangle.
            if (endRow_ >= endRow) {
                break // there should be entries till endRow
            }
        }
        return rangeList
    }

    /**
     * Returns the width of the span holding col in the run containing row, not the columns left
     * from col. It is 1 when no run is found. When col lies past every span, it is the last span's
     * repeat.
     */
    override fun getColumnRepeat(row: Int, col: Int): Int {
        var columnRepeat = 1
        try {
            headerList.floorEntry(row)?.value?.let {
                var traverser = it.next
                var countWalker = 0
                while (traverser != it) {
                    columnRepeat = (traverser as Cell).repeat
                    val startColumn = countWalker
                    val endColumn = countWalker + columnRepeat - 1
                    if (col in startColumn..endColumn) return columnRepeat
                    countWalker += columnRepeat
                    traverser = traverser.next
                }
            }
        } catch (e: NullPointerException) {
            // a broken row chain falls back to the last repeat read
        }
        return columnRepeat
    }

    /**
     * Keeps the ranges that intersect range. The callback receives the list, the smallest
     * startRow, the largest endRow, the smallest startCol and the largest endCol. The starting
     * values cap these, so an empty list yields startRow maxRows, endRow 0, startCol maxCols and
     * endCol 0.
     */
    private fun getAffectedCells(rangeList: List<Range<Any>>, range: Range<Any>, callBack: (rangeList: List<Range<Any>>, startR: Int, endR: Int, startC: Int, endC: Int) -> Unit) {
        var startR = 0
        var endR = maxRows
        var startC = 0
        var endC = maxCols
        val list = ArrayList<Range<Any>>()
        rangeList.forEach {
            if (it.isIntersect(range)) {
                list.add(it)
                startR = max(it.endRow, startR)
                endR = min(it.startRow, endR)
                startC = max(it.endCol, startC)
                endC = min(it.startCol, endC)

            }
        }
        callBack(list, endR, startR, endC, startC)
    }

    /**
     * For each run, finds the client-first ranges crossing its rows and the column band they span.
     * Cells flagged by hasClientFirstData inside that band are cleared with setData(null), and
     * fully passed ranges are removed from ranges. Keys are snapshotted so the loop is not
     * affected by changes to the map.
     */
    override fun clearClientFirstData(ranges: RangeManager<Any>) {
        var intersectCFRanges: MutableList<Range<Any>>? = null
        var minCol = 0
        var maxCol = 0
        for (rowKey in headerList.keys.toList()) {
            val header = headerList[rowKey]
            val rEnd = rowKey + (header?.vRepeat ?: 1) - 1
            // The callback runs for every run even with no matches, so the list and band are reset
            // each time. Example: ranges on columns 3..5 and 7..8 give minCol 3 and maxCol 8.
            getAffectedCells(ranges.rangeList!!, RangeImpl(rowKey, 0, rEnd, maxCols)) { list, _, _, sc, ec ->
                intersectCFRanges = list.toMutableList()
                minCol = sc
                maxCol = ec
            }

            if (!intersectCFRanges.isNullOrEmpty()) {
                var cellPointer = header?.next
                var colPair = 0
                while (cellPointer != header) {
                    val cell = cellPointer as Cell
                    val cellLastCol = colPair + cell.repeat - 1
                    // Equivalent to the cell ending at or after minCol, so spans left of the band
                    // are skipped.
                    if (colPair >= minCol || (colPair <= minCol && minCol <= cellLastCol)) {
                        if (cell.hasClientFirstData()) {
                            val iterator = intersectCFRanges!!.listIterator()
                            while (iterator.hasNext()) {
                                val rangeItem = iterator.next()
                                // A range ending within this run's rows and at or before this
                                // cell's last column has been fully passed, so it leaves both the
                                // manager and the local list.
                                if (rangeItem.endRow <= rEnd && rangeItem.endCol <= cellLastCol) {
                                    ranges.removeRange(rangeItem)
                                    iterator.remove()
                                }
                                // The first range overlapping this cell's block clears its
                                // content. One match is enough, so the inner loop stops.
                                if (rangeItem.isIntersect(RangeImpl(rowKey, colPair, rEnd, cellLastCol))) {
                                    cell.setData(null)
                                    break
                                }
                            }
                        }
                        if (cellLastCol >= maxCol)
                            break
                    }
                    cellPointer = cell.next
                    colPair += cell.repeat
                }
            }
            // Stops scanning rows once the manager's master list is empty.
            if (ranges.getSizeOfMasterList() <= 0)
                break
        }
    }

    /**
     * getUpdateRowNode first splits runs so the returned headers cover exactly startRow..endRow.
     * In each, spans overlapping columns col..endCol get clientFirstData(old content) flagged
     * true. Spans are split so columns outside the range keep a copy of their old data.
     */
    override fun setClientFirstData(startRow: Int, endRow: Int, col: Int, endCol: Int, clientFirstData: (CellContent?) -> CellContent?) {
        val htRowNodes = getUpdateRowNode(startRow, endRow)

        htRowNodes.forEach {
            val rowNode = it.value
            var rowTraverser = rowNode.next
            var rowTraverserNext = rowTraverser?.next
            var rowTraverserRepeat = 0
            var startColKey = -1
            var endColKey = -1
            while (rowTraverser != rowNode) {
                val rowTraverser_ = rowTraverser as Cell
                val cellEnd = rowTraverser_.repeat + rowTraverserRepeat
                // The next node is taken before any split, so the pieces linked in below are not
                // visited again. The running column count still advances by the original span
                // width.
                rowTraverserNext = rowTraverser_.next
                if (col >= rowTraverserRepeat && col < cellEnd) {
                    startColKey = rowTraverserRepeat
                }
                // Inclusive on both sides, so the span ending exactly at endCol is marked as the
                // last one to handle.
                if (endCol + 1 >= rowTraverserRepeat && endCol + 1 <= cellEnd) {
                    endColKey = rowTraverserRepeat
                }
                if (startColKey != -1) {
                    // The span lies fully inside col..endCol, so it is updated in place.
                    if (col <= rowTraverserRepeat && endCol >= cellEnd - 1) {
                        // old cell within boundary
                        rowTraverser_.setData(clientFirstData(rowTraverser_.getData()), true)
                    } else if (col <= rowTraverserRepeat && endCol < cellEnd - 1) {
                        // need to divide the cell : if even formatBuffer >= 1
                        val formatBuffer = createNewCell(cellEnd - 1 - endCol, null, rowTraverser_)
                        // The range starts at or before this span and ends inside it. The span
                        // keeps columns up to endCol with the new content, and formatBuffer keeps
                        // the rest with the old data. Example: span 0..9 with endCol 5 gives 6 and
                        // 4.
                        rowTraverser_.repeat = endCol - rowTraverserRepeat + 1
                        // set client content
                        rowTraverser_.setData(clientFirstData(rowTraverser_.getData()), true)

                        // list remove old next and add formatBuffer
                        formatBuffer.next = rowTraverser_.next
                        formatBuffer.prev = rowTraverser_
                        rowTraverser_.next?.prev = formatBuffer
                        rowTraverser_.next = formatBuffer

                    } else if (endCol >= cellEnd - 1 && col > rowTraverserRepeat) {

                        // need to divide the cell and set one as CF other as formatBuffer
                        val tmpData = clientFirstData(rowTraverser_.getData())
                        // The range starts inside this span and runs past its end. The span keeps
                        // its columns before col, and cfBuffer takes col through the span's end
                        // with the new content.
                        val cfBuffer = createNewCell(cellEnd - col, tmpData, rowTraverser_)
                        rowTraverser_.repeat = col - rowTraverserRepeat

                        // list add cfBuffer and remove rowTraverser.next
                        cfBuffer.next = rowTraverser_.next
                        cfBuffer.prev = rowTraverser_
                        rowTraverser_.next?.prev = cfBuffer
                        rowTraverser_.next = cfBuffer

                    } else {

                        // need to divide the cell and set one as CF and use it with cfBuffer and formatBuffer
                        val tmpData = clientFirstData(rowTraverser_.getData())
                        // The range lies strictly inside one span, giving three pieces. Example:
                        // span 0..9 with col 3 and endCol 5 gives the old span 3, cfBuffer 3 and
                        // formatBuffer 10-1-5 = 4.
                        val cfBuffer = createNewCell(endCol - col + 1, tmpData, rowTraverser_)
                        rowTraverser_.repeat = col - rowTraverserRepeat

                        val formatBuffer = createNewCell(cellEnd - 1 - endCol, null, rowTraverser_)

                        // list add CfBuffer and formatBuffer and remove old traverser.next
                        cfBuffer.next = formatBuffer
                        cfBuffer.prev = rowTraverser_
                        formatBuffer.next = rowTraverser_.next
                        formatBuffer.prev = cfBuffer
                        rowTraverser_.next?.prev = formatBuffer
                        rowTraverser_.next = cfBuffer
                    }
                    // Stops after the span holding the range's end has been handled.
                    if (endColKey != -1) break
                }
                // traversing to next node
                rowTraverserRepeat = cellEnd
                rowTraverser = rowTraverserNext
            }
        }
    }

    /**
     * Makes rows row..row+rowRepeatCount-1 a single run and returns its header. headerBounds is
     * the run holding the first row and headerBoundsNext the run holding the last. It returns null
     * when either lookup finds no run.
     */
    private fun updateRowHeaders(row: Int, rowRepeatCount: Int): Header? {
        var rowHead: Header?
        // add row heads
        val headerBounds = headerList.floorEntry(row)
        val newNextRowListKey: Int = row + rowRepeatCount
        val headerBoundsNext = headerList.floorEntry(newNextRowListKey - 1)

        if (headerBounds != null && headerBoundsNext != null) {
            val startRow = headerBounds.key
            val startRowRepeat = headerBounds.value.vRepeat
            // Both ends fall in one run. Except for an exact match, the returned rows get a new
            // header copying only styles, so their old cell values are not carried over.
            if (headerBounds.value == headerBoundsNext.value) {
                // new row head with the same cell structure
                val newRowNode = createNewHeaderFromStructure(headerBounds.value, rowRepeatCount)
                rowHead = newRowNode
                // The request matches the run exactly, so the existing header and its content are
                // returned unchanged.
                if (startRow == row && newNextRowListKey - 1 == startRow + startRowRepeat - 1) {
                    // set the same
                    rowHead = headerBounds.value
                    return rowHead
                } else if (startRow == row) {
                    // The request starts at the run's start. The old header shrinks and moves to
                    // the key after the request, and the new header takes the start key.
                    headerBounds.value.vRepeat -= rowRepeatCount
                    headerList[newNextRowListKey] = headerBounds.value
                    headerList[row] = newRowNode
                    return newRowNode
                } else if (startRow + startRowRepeat - 1 == newNextRowListKey - 1) {
                    // new row made and splitRow switched
                    headerBounds.value.vRepeat = startRowRepeat - rowRepeatCount
                    // The request ends at the run's end. The old header keeps the leading rows
                    // under its key, and the new header takes row.
                    headerList[row] = newRowNode
                    return newRowNode
                } else {
                    // Strictly inside, giving three runs. Example: key 0 with vRepeat 10, row 3
                    // and count 2 gives key 0 with 3, key 3 new with 2, and key 5 as a full clone
                    // with 5.
                    headerBounds.value.vRepeat = row - startRow
                    val dupHeader = clone(headerBounds.value)
                    dupHeader.vRepeat = startRowRepeat - (row - startRow) - rowRepeatCount
                    headerList[newNextRowListKey] = dupHeader
                    headerList[row] = newRowNode
                    return newRowNode
                }
            } else {
                // The request spans several runs. Every key after headerBounds up to
                // headerBoundsNext is removed from the map, and headerBoundsNext is re-keyed after
                // the request when rows of it remain.
                val newRowNode = createNewHeader(rowRepeatCount)
                val startRowNext = headerBoundsNext.key
                val rowKeys = headerList.keys.toList()
                if (row == startRow && newNextRowListKey - 1 == startRowNext + headerBoundsNext.value.vRepeat - 1) {
                    // Walks indices in the key snapshot, so removing entries from headerList does
                    // not disturb the loop.
                    var j = rowKeys.indexOf(startRow) + 1
                    val endRow_ = rowKeys.indexOf(startRowNext)
                    while (j <= endRow_) {
                        if (j < rowKeys.size && j >= 0) {
                            headerList.remove(rowKeys[j])
                        }
                        j++
                        if (j > endRow_) break
                    }
                    // The first run's header, with its existing cells, grows or shrinks to cover
                    // exactly the request.
                    headerBounds.value.vRepeat = rowRepeatCount
                    return headerBounds.value
                } else if (row == startRow) {
                    // current row set rep repeat and clear subsequent node till last
                    val lastRow = rowKeys.indexOf(startRowNext)
                    var j = rowKeys.indexOf(startRow) + 1
                    while (j <= lastRow) {
                        if (j < rowKeys.size && j >= 0) {
                            headerList.remove(rowKeys[j])
                        }
                        j++
                        if (j > lastRow) break
                    }
                    headerBounds.value.vRepeat = rowRepeatCount
                    val dupRow = headerBoundsNext.value
                    // The last run loses the rows now covered and restarts at the key after the
                    // request.
                    dupRow.vRepeat -= (newNextRowListKey - headerBoundsNext.key)
                    headerList[newNextRowListKey] = dupRow
                    return headerBounds.value
                } else if (newNextRowListKey - 1 == headerBoundsNext.key + headerBoundsNext.value.vRepeat - 1) {
                    // switch to current row set rep repeat to result
                    headerBounds.value.vRepeat = row - startRow
                    // clear subsequent node till last
                    val lastRow = rowKeys.indexOf(startRowNext)
                    var j = rowKeys.indexOf(startRow) + 1
                    while (j <= lastRow) {
                        if (j < rowKeys.size && j >= 0) {
                            headerList.remove(rowKeys[j]) // need to free prev
                        }
                        j++
                        if (j > lastRow) break
                    }
                    // switch
                    val newHeaderNode = copyCellStyle(headerBounds.value, newRowNode)
                    headerList[row] = newHeaderNode
                    return newHeaderNode
                } else {
                    // set rep as row - old start
                    headerBounds.value.vRepeat = row - startRow
                    // need to clear all preceding heads and their nodes
                    val lastRow = rowKeys.indexOf(startRowNext)
                    var j = rowKeys.indexOf(startRow) + 1
                    while (j <= lastRow) {
                        if (j < rowKeys.size && j >= 0) {
                            headerList.remove(rowKeys[j]) // need to free prev
                        }
                        j++
                        if (j > lastRow) break
                    }
                    // The first run keeps its leading rows, the last run keeps its trailing rows
                    // from the key after the request, and a style-only header covers the request.
                    val dupRow = headerBoundsNext.value
                    dupRow.vRepeat = dupRow.vRepeat - (newNextRowListKey - startRowNext)
                    headerList[newNextRowListKey] = dupRow
                    val newHeaderNode = copyCellStyle(headerBounds.value, newRowNode)
                    headerList[row] = newHeaderNode

                    rowHead = newHeaderNode
                    return rowHead
                }
            }
        } else {
            // badly formed headerlist
            return null
        }
    }

    /**
     * Splits runs overlapping start..end so their overlapping rows stand alone. It returns those
     * headers keyed by first row. Split-off parts are full clones, so every returned row keeps its
     * content.
     */
    private fun getUpdateRowNode(start: Int, end: Int): Map<Int, Header> {
        val htRowNodes = mutableMapOf<Int, Header>()
        // Keys are snapshotted because the loop inserts new keys into headerList.
        val rowKeys = headerList.keys.toList()
        rowKeys.forEach { rowKey ->
            val header = headerList[rowKey]
            val endRow = rowKey + (header?.vRepeat ?: 1) - 1

            if (start <= endRow && end >= rowKey) {
                when {
                    // The run lies inside the range and is returned as is.
                    start <= rowKey && end >= endRow -> {
                        htRowNodes[rowKey] = header as Header
                    }
                    // The run starts inside the range and ends after it. The header keeps
                    // rowKey..end, and a clone at end+1 holds the rest.
                    start <= rowKey && end < endRow -> {

                        val newRow = clone(header as Header)
                        newRow.vRepeat = endRow - end
                        header.vRepeat = end - rowKey + 1
                        headerList[end + 1] = newRow
                        htRowNodes[rowKey] = header
                    }
                    // The run starts before the range and ends inside it. The header keeps the
                    // leading rows, and a clone at start is returned.
                    end >= endRow && start > rowKey -> {

                        val newRow = clone(header as Header)
                        newRow.vRepeat = endRow - start + 1
                        header.vRepeat = start - rowKey
                        headerList[start] = newRow
                        htRowNodes[start] = newRow
                    }
                    else -> {

                        // The run contains the range strictly. Example: key 0 with vRepeat 10,
                        // start 3 and end 5 gives key 0 with 3, key 3 returned with 3, and key 6
                        // with 4.
                        val nR1 = clone(header as Header)
                        nR1.vRepeat = end - start + 1
                        header.vRepeat = start - rowKey

                        val nR2 = clone(header)
                        nR2.vRepeat = endRow - end
                        headerList[start] = nR1
                        headerList[end + 1] = nR2

                        htRowNodes[start] = nR1
                    }
                }
            } else
                if (rowKey > end) {
                    // Runs are in ascending order, so once a run starts after end this returns at
                    // once from the whole method.
                    return htRowNodes
                }
        }
        return htRowNodes
    }

    /**
     * Replaces copyTo's cells with spans of the same widths as copyFrom's, carrying only style
     * names into fresh content. copyTo's previous cells are detached. The flag is passed to each
     * new cell's setData.
     */
    private fun copyCellStyle(copyFrom: Header, copyTo: Header, isClientFirstData: Boolean = false): Header {
        var ct1 = copyFrom.next
        var currentCell: Node? = copyTo
        while (ct1 != copyFrom) {
            val new = Cell()
            val newContent = CellContentImpl()
            val source = ct1 as Cell
            source.getData()?.let { newContent.setCellStyle(it.getStyleName()) }
            new.setData(newContent, isClientFirstData)
            new.repeat = source.repeat
            new.prev = currentCell
            new.next = null
            currentCell?.next = new
            ct1 = source.next
            currentCell = currentCell?.next
        }
        currentCell?.next = copyTo
        copyTo.prev = currentCell
        return copyTo
    }

    /**
     * Deep copies the ring, copying each span's repeat and data with cloneData. The new header's
     * vRepeat is not set here, and every caller assigns it.
     */
    private fun clone(header: Header): Header {
        val newHeader = Header()
        var ct2 = header.next
        var currentCell = Cell()
        newHeader.next = currentCell
        currentCell.prev = newHeader
        while (ct2 != header && ct2 != null) {
            val source = ct2 as Cell
            currentCell.cloneData(source)
            currentCell.repeat = source.repeat
            if (source.next == header) {
                currentCell.next = newHeader
                newHeader.prev = currentCell
            } else {
                val nextCell = Cell()
                currentCell.next = nextCell
                nextCell.prev = currentCell
                currentCell = nextCell
            }
            ct2 = source.next as Node
        }
        return newHeader
    }

    private fun print() {
        headerList.keys.iterator().let {
            var key: Int
            while (it.hasNext()) {
                key = it.next()
                headerList.floorEntry(key).value.vRepeat
            }
        }
    }

    /**
     * Returns the full height of the run containing row, not the rows left from row. It is 1 when
     * no run is found.
     */
    override fun getRowRepeat(row: Int): Int {
        return try {
            headerList.floorEntry(row)?.value?.vRepeat ?: 1
        } catch (e: NullPointerException) {
            1
        }
    }


    /**
     * Rebuilds headerList with count new rows at row. Earlier runs are kept, later runs shift down
     * by count, and rows pushed past maxRows are dropped or clipped. It always returns true.
     */
    override fun insertRow(row: Int, count: Int): Boolean {
        val htLitemp = TreeMap<Int, Header>()
        val new = createNewHeader(count)
        var startRow = 0
        var prevRowEntryKey = -1

        // Copies runs that end before row. The loop stops at the run containing row, recording its
        // key in startRow and the previous run's key in prevRowEntryKey.
        headerList.keys.iterator().let {
            while (it.hasNext()) {
                val key = it.next()
                val rowHead = headerList[key] as Header
                if (rowHead.vRepeat + key > row) {
                    prevRowEntryKey = startRow
                    startRow = key
                    break
                } else
                    htLitemp[key] = headerList[key] as Header
                prevRowEntryKey = startRow
                startRow = key
            }

            val rowHeaderOld = headerList[startRow] as Header

            // row starts a run. That run moves down by count, and the new rows copy the styles of
            // the run above it. For row 0, prevRowEntryKey is also 0.
            if (startRow == row) {
                rowHeaderOld.vRepeat = min(rowHeaderOld.vRepeat, maxRows - row - count)
                htLitemp[startRow + count] = rowHeaderOld
                copyCellStyle(headerList[prevRowEntryKey]!!, new)
            } else {
                // splitting old header
                val oldRepeat = rowHeaderOld.vRepeat
                // row is inside a run. The run keeps its rows above row, a full clone holds the
                // rest after the new rows, and the new rows copy the split run's styles.
                rowHeaderOld.vRepeat = row - startRow
                htLitemp[startRow] = rowHeaderOld

                val new2 = clone(rowHeaderOld)
                // Clipping to maxRows - row - count keeps the shifted rows inside the sheet.
                // Example: maxRows 100 with runs 0:10 and 10:90, inserting 2 at row 5, gives 0:5,
                // 5:2, 7:5, then 12:88.
                new2.vRepeat = min(oldRepeat - rowHeaderOld.vRepeat, maxRows - row - count)
                htLitemp.put(row + count, new2)
                copyCellStyle(rowHeaderOld, new)
            }

            htLitemp[row] = new

            // shift the following rows and drop those beyond maxRows
            while (it.hasNext()) {
                val key = it.next()
                val delHead = headerList[key] as Header
                // Runs whose key would land at or past maxRows after shifting are left out.
                if (key >= (maxRows - count)) continue
                else if (key + delHead.vRepeat >= maxRows) {
                    // The run crossing the sheet end is shortened so it finishes at maxRows. Later
                    // runs are not copied.
                    delHead.vRepeat = maxRows - key - count
                    htLitemp[key + count] = delHead
                    break
                }
                htLitemp[key + count] = delHead
            }
            headerList = htLitemp
        }
        return true
    }

    /**
     * Each row gets its own fresh empty span of count columns. insertCell shifts later columns
     * right and trims the row back to maxCols.
     */
    override fun insertCol(col: Int, count: Int) {
        headerList.forEach { header -> insertCell(header.value, col, createNewCell(count, CellContentImpl())) }
    }

    /**
     * Rebuilds headerList without rows row..row+count-1. Later runs shift up by count, and a new
     * run of count rows is added at maxRows - count so the row total is kept. It always returns
     * true.
     */
    override fun deleteRow(row: Int, count: Int): Boolean {
        val htLitemp = TreeMap<Int, Header>()
        val rowKeyIterator = headerList.keys.iterator()
        var startRow = 0

        // traversing before
        while (rowKeyIterator.hasNext()) {
            // Copies runs that end at or before row, stopping at the run that contains row.
            startRow = rowKeyIterator.next()
            if ((headerList[startRow] as Header).vRepeat + startRow > row) {
                break
            }
            htLitemp[startRow] = headerList[startRow] as Header
        }

        val rowHead = headerList[startRow] as Header
        val startRowRepeat = rowHead.vRepeat
        var endRow = startRow + startRowRepeat
        val deleteEnd = row + count
        var lastKey: Int
        // The deletion runs past the first run. lastKey advances to the run holding the deletion's
        // last row, and runs between are dropped.
        if (endRow < deleteEnd) {
            lastKey = rowKeyIterator.next()
            while (lastKey < deleteEnd) {
                if ((headerList[lastKey] as Header).vRepeat + lastKey >= deleteEnd) break
                lastKey = rowKeyIterator.next()
            }
            val rowHead2 = headerList[lastKey] as Header
            endRow = rowHead2.vRepeat + lastKey
            // Both end runs are fully covered, so neither is kept.
            if (row == startRow && deleteEnd - 1 == rowHead2.vRepeat + lastKey - 1) {
                // the deleted rows cover both heads completely
            } else if (row == startRow) {
                // The deletion starts at the first run's start, so the last run's remainder takes
                // key row.
                rowHead2.vRepeat = rowHead2.vRepeat - (deleteEnd - lastKey)
                htLitemp[row] = rowHead2
            } else if (deleteEnd - 1 == rowHead2.vRepeat + lastKey - 1) {
                // The deletion ends at the last run's end, so only the first run's leading rows
                // remain.
                rowHead.vRepeat = row - startRow
                htLitemp[startRow] = rowHead
            } else {
                rowHead.vRepeat = row - startRow
                htLitemp[startRow] = rowHead
                rowHead2.vRepeat = rowHead2.vRepeat - (deleteEnd - lastKey)
                htLitemp[row] = rowHead2
            }
        } else {
            // The deletion lies within one run, which shrinks by count unless it is removed whole.
            // Example: maxRows 100 with a single run and deleteRow(10, 5) gives 0:95, then 95:5 as
            // padding.
            if (row != startRow || deleteEnd - 1 != endRow - 1) {
                htLitemp[startRow] = headerList[startRow]?.apply { vRepeat = startRowRepeat - count }!!
            }
            lastKey = startRow
        }

        // traversing after deleted row
        while (endRow != -1 && rowKeyIterator.hasNext()) {
            lastKey = rowKeyIterator.next()
            // Runs starting at or after the old end of the affected rows move up by count.
            if (lastKey >= endRow) {
                htLitemp[lastKey - count] = headerList[lastKey] as Header
            }
        }

        // copy cell style of last
        val lastHead = copyCellStyle(headerList[lastKey]!!, createNewHeader(count))
        htLitemp[maxRows - count] = lastHead
        headerList = htLitemp

        return true
    }

    /**
     * deleteCell removes the columns from each row and appends an empty span of count columns, so
     * every row stays maxCols wide.
     */
    override fun deleteCol(col: Int, count: Int) {
        headerList.forEach { header -> deleteCell(header.value, col, count) }
    }
}
