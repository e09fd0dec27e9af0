/*
 * Marks rectangular cell ranges as AVAILABLE or FAULTY in a run-length grid. Row blocks are
 * chained through up/down, and each block spans vRepeat rows. Under each block is a circular list
 * of CellFaulty runs, each spanning repeat columns. setAvailable and setFaulty both call
 * updateRowNode, which splits row blocks so the range's first and last rows fall on block edges.
 * It then calls updateColumnNode on each block inside the range, which splits column runs the same
 * way and sets their state; each split leaves the sum of run lengths unchanged.
 */
package com.zoho.sheet.android.data.workbook.sheet

import com.zoho.sheet.android.data.workbook.sheet.data.Header
import com.zoho.sheet.android.data.workbook.sheet.data.Node

class CFFaulty(maxRows: Int, maxCols: Int, preAvailability:CellAvailability): DataFaulty(maxRows,maxCols,preAvailability) {
    /**
     * Walks the runs from header.next round to header, with col as the first column of the current
     * run. From the run that holds startCol on, each run is clipped to startCol..endCol and given
     * the new state, and the walk stops after the run holding endCol. Example: one run of 10
     * columns with startCol 3 and endCol 5 becomes runs of 3 (old state), 3 (new state) and 4 (old
     * state).
     */
    private fun updateColumnNode(header: Header,startCol:Int,endCol:Int,availability: CellAvailability) {
        var cell = header.next
        var col = 0
        var startFlag = -1
        var endFlag = -1

        while (cell !== header) {
            val currHeaderCol = col + (cell as CellFaulty).repeat
            // Read before any split, so the walk jumps past the nodes this step inserts.
            val next = cell.next
            if (startCol in col until currHeaderCol) { //start cell found
                startFlag = col
            }
            if (endCol + 1 in col..currHeaderCol) { //end cell found
                endFlag = col
            }
            if (startFlag != -1) {
                // Last column of the current run, inclusive.
                val right = currHeaderCol-1
                if(startCol<=col && endCol>=right) { //split requirement = none
                    cell.availability = availability
                } else if(startCol<=col && endCol<right) { // split requirement = right
                    val node = createNewCell(right - endCol,cell.availability)
                    cell.repeat = endCol - col + 1
                    node.next = cell.next
                    node.prev = cell
                    cell.next?.prev = node
                    cell.next = node
                    cell.availability = availability
                } else if(endCol>=right && startCol>col) { // split requirement = left
                    val node = createNewCell(currHeaderCol - startCol,availability)
                    cell.repeat = startCol - col
                    node.next = cell.next
                    node.prev = cell
                    cell.next?.prev = node
                    cell.next = node
                } else{ // split requirement = both
                    val node = createNewCell(endCol - startCol + 1,availability)
                    cell.repeat = startCol - col
                    val third = createNewCell(right-endCol,cell.availability)
                    node.next = third
                    node.prev = cell
                    third.next = cell.next
                    third.prev = node
                    cell.next?.prev = third
                    cell.next = node
                }
                if(endFlag != -1){
                    break
                }
            }
            cell = next
            col = currHeaderCol
        }
    }

    /**
     * Starts at the block getRowHeader gives for startRow, taking pair.first as that block's first
     * row, and does nothing on null. Each block overlapping the rows is cut like the column runs.
     * Example: a 10-row block from row 0, with rows 3..5 requested, becomes blocks of 3, 3 and 4
     * rows, and only the middle block has its columns updated.
     */
    private fun updateRowNode(startRow:Int,endRow: Int,startCol: Int,endCol: Int,availability: CellAvailability) {
        var pair = getRowHeader(startRow)
        if(pair!=null) {
            var start = pair.first
            var header = pair.second
            while (start <= endRow && header != null) {
                val right = start + header.vRepeat
                // taken before splitting so that the next row block starts at the original boundary
                val next = header.down
                if(startRow <= start && endRow >=right-1){ //split requirement = none
                    updateColumnNode(header,startCol,endCol,availability)
                } else if(startRow <= start && endRow<right-1){ //split requirement = right
                    val node = createNewHeaderFromStructure(header,right-(endRow+1))
                    header.vRepeat = endRow-start+1
                    node.up = header
                    node.down = header.down
                    header.down?.up = node
                    header.down = node
                    updateColumnNode(header,startCol,endCol,availability)
                }else if(endRow>=right-1 && startRow>start){ //split requirement = left
                    val node = createNewHeaderFromStructure(header,right-startRow)
                    header.vRepeat = startRow-start
                    node.up = header
                    node.down = header.down
                    header.down?.up = node
                    header.down = node
                    updateColumnNode(node,startCol,endCol,availability)
                }else{ // split requirement = both
                    val node = createNewHeaderFromStructure(header,endRow-startRow+1)
                    header.vRepeat = startRow-start
                    val second = createNewHeaderFromStructure(header,right-(endRow+1))
                    // The chain ends up as header, node, second, then the old lower block;
                    // header.down is read for that before it is reassigned.
                    second.up = node
                    second.down = header.down
                    node.up = header
                    node.down = second
                    header.down?.up = second
                    header.down = node
                    updateColumnNode(node,startCol,endCol,availability)
                }

                // Stops once this block reaches endRow; otherwise moves down, with the next block
                // starting at this block's old end.
                if(start<=endRow && endRow<right) break /*If endRow in range*/
                header = next
                start = right
            }
        }
    }

    /**
     * Passes the arguments on reordered, rows first and then columns; all bounds are inclusive.
     */
    override fun setAvailable(startRow: Int, startcol: Int, endrow: Int, endcol: Int) {
        updateRowNode(startRow,endrow,startcol,endcol,CellAvailability.AVAILABLE)
    }

    override fun setFaulty(startRow: Int, startCol: Int, endRow: Int, endCol: Int) {
        updateRowNode(startRow,endRow,startCol,endCol,CellAvailability.FAULTY)
    }

}
