/*
 * Keeps grid header cells in a row map and a column map keyed by string. addEntry builds a cell
 * with bounds, window offsets, paint and flag. The update state methods attach sheet, split and
 * mode settings, creating a placeholder when needed. The layout setters change only cells already
 * present.
 */
package app.grid2

import android.graphics.Paint

// Stores the layout bounds and metadata for row and column headers in a grid layout.

class GridLayoutRegistry {
    /**
     * Rows and columns are kept in separate maps, so the same key may appear in both
     * independently. Callers read the live maps, so their changes alter the registry directly.
     */
    val rowMap = HashMap<String, CellInfo>()
    val columnMap = HashMap<String, CellInfo>()

    fun addEntry(
        left: Float,
        top: Float,
        width: Float,
        height: Float,
        windowTop: Float,
        windowLeft: Float,
        key: String,
        paint: Paint,
        isRfc: Boolean,
        type: Int
    ) {
        // The cell is built before the type check, so an unknown type discards it and neither map
        // changes.
        val cell = CellInfo(left, top, width, height)
        cell.setTopWindow(windowTop)
        cell.setLeftWindow(windowLeft)
        cell.setKey(key)
        cell.setPaint(paint)
        cell.setRFC(isRfc)

        // 1 = row, 2 = column
        when (type) {
            // A repeated key replaces the earlier cell, dropping any state set on it.
            1 -> rowMap[key] = cell
            2 -> columnMap[key] = cell
            else -> return
        }
    }

    fun updateColumnState(key: String, isSheetVisible: Boolean, isSplitable: Boolean, headerMode: Int) {
        // With both flags false nothing changes, so an existing cell keeps its earlier sheet and
        // split flags.
        if (isSheetVisible || isSplitable) {
            // A missing key gets a placeholder with all bounds -1, stored before the flags are
            // set; updateColumnState("c", true, false, 2) on an empty map leaves one cell with
            // canShowSheet true, canSplit false, column type 2.
            val colInfo = columnMap[key] ?: CellInfo(
                -1.0f, -1.0f, -1.0f, -1.0f
            ).apply {
                setKey(key)
                columnMap[key] = this
            }
            colInfo.setCanShowSheet(isSheetVisible)
            colInfo.setCanSplit(isSplitable)
            colInfo.setColumnType(headerMode)
        } else {
            return
        }
    }

    fun updateRowState(key: String, isSheetVisible: Boolean, isSplitable: Boolean, headerMode: Int) {
        if (isSheetVisible || isSplitable) {
            val rowInfo = rowMap[key] ?: CellInfo(
                -1.0f, -1.0f, -1.0f, -1.0f
            ).apply {
                setKey(key)
                rowMap[key] = this
            }
            rowInfo.setCanShowSheet(isSheetVisible)
            rowInfo.setCanSplit(isSplitable)
            rowInfo.setRowType(headerMode)
        } else {
            return
        }
    }

    fun setRowHeaderLayout(left: Float, top: Float, width: Float, height: Float, key: String) {
        // Keys without an entry are ignored; no cell is created here.
        rowMap[key]?.apply {
            setHeader(true)
            setLeft(left)
            setTop(top)
            setHeight(height)
            setWidth(width)
        }
    }

    fun setColumnHeaderLayout(left: Float, top: Float, width: Float, height: Float, key: String) {
        columnMap[key]?.apply {
            setHeader(true)
            setLeft(left)
            setTop(top)
            setHeight(height)
            setWidth(width)
        }
    }

    fun setRowLayout(left: Float, top: Float, width: Float, height: Float, key: String) {
        rowMap[key]?.apply {
            setXcord(left)
            setYcord(top)
            setCellHeight(height)
            setCellWidth(width)
        }
    }

    fun setColumnLayout(left: Float, top: Float, width: Float, height: Float, key: String) {
        columnMap[key]?.apply {
            setXcord(left)
            setYcord(top)
            setCellHeight(height)
            setCellWidth(width)
        }
    }

    fun clearAll() {
        rowMap.clear()
        columnMap.clear()
    }

    /**
     * True for any entry under the key, whether or not it was marked as header; param does not
     * affect the result.
     */
    fun hasRowHeader(param: Int, headerValue: String): Boolean {
        return rowMap[headerValue] != null
    }

    fun hasColumnHeader(param: Int, header: String): Boolean {
        return columnMap[header] != null
    }

}
