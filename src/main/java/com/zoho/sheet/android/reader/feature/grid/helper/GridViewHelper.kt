/*
 * Static helpers that turn sheet state into values for the grid view: the kind of frozen pane and
 * the smallest scroll offsets it allows, conversion between ranges and four-int arrays, and
 * sparkline inputs. For a sparkline, getSparklineCellSourceRange maps one cell of a destination
 * range to a row or column slice of its source range. getSparklineData or getSparklineDataNew then
 * read cells into a list of Floats, Int zeros or empty strings, plus vertical axis bounds. The
 * only shared state is MILLI_SEC_PER_DAY, which the date conversions divide by.
 */
package com.zoho.sheet.android.reader.feature.grid.helper

import com.zoho.grid.android.zgridview.GridMetaData
import com.zoho.sheet.android.common.ZSheetConstants
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.RangeImpl
import com.zoho.sheet.android.data.workbook.range.WRange
import com.zoho.sheet.android.data.workbook.range.WRangeImpl
import com.zoho.sheet.android.data.workbook.range.type.SparklineData
import com.zoho.sheet.android.data.workbook.range.validator.RangeValidatorImpl
import com.zoho.sheet.android.data.workbook.sheet.Sheet
import com.zoho.sheet.android.data.workbook.sheet.SheetProperties
import com.zoho.sheet.android.data.workbook.sheet.data.CellContent
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale
import java.util.TimeZone

class GridViewHelper {

    companion object{
        /**
         * Milliseconds in one day, 86,400,000, as an Int. It is a var, so reassigning it changes
         * every date and time conversion in getSparklineData.
         */
        var MILLI_SEC_PER_DAY = 24 * 60 * 60 * 1000

        /**
         * Classifies freezing from the two freeze counts: both non-zero gives ROW_COLUMN_FREEZED,
         * only rows gives ROW_FREEZED, and only columns gives COLUMN_FREEZED.
         */
        @JvmStatic
        fun getFreezedPane(sheet: Sheet?): Int {
            sheet?.let {
                if (it.getFreezeColumns() != 0 && it.getFreezeRows() != 0) return ZSheetConstants.ROW_COLUMN_FREEZED
                else if (it.getFreezeRows() != 0) return ZSheetConstants.ROW_FREEZED
                else if (it.getFreezeColumns() != 0) return ZSheetConstants.COLUMN_FREEZED
            }
            // Reached for a null sheet or when neither rows nor columns are frozen, so the two
            // scroll-limit methods read 0 as no frozen pane.
            return 0
        }

        /**
         * Returns gridMetaData.getColLeft(freezeColumns), the left edge of the first unfrozen
         * column, when columns are frozen alone or together with rows. With only rows frozen, or
         * nothing frozen, the limit is 0. For example, 2 frozen columns give the left coordinate
         * of column index 2.
         */
        @JvmStatic
        fun getMinHorizontalScroll(sheet: Sheet, gridMetaData: GridMetaData): Float {
            val freezedPane = getFreezedPane(sheet)
            if (freezedPane != 0) {
                if (freezedPane == ZSheetConstants.ROW_FREEZED) return 0F
                if (freezedPane == ZSheetConstants.COLUMN_FREEZED) return gridMetaData.getColLeft(sheet.getFreezeColumns())
                else if (freezedPane == ZSheetConstants.ROW_COLUMN_FREEZED) return gridMetaData.getColLeft(sheet.getFreezeColumns())
            }
            return 0F
        }

        /**
         * Mirrors getMinHorizontalScroll for rows: it returns getRowTop(freezeRows) when rows are
         * frozen alone or with columns, and 0 otherwise.
         */
        @JvmStatic
        fun getMinVerticalScroll(sheet: Sheet, gridMetaData: GridMetaData): Float {
            val freezedPane = getFreezedPane(sheet)
            if (freezedPane != 0) {
                if (freezedPane == ZSheetConstants.ROW_FREEZED) return gridMetaData.getRowTop(sheet.getFreezeRows())
                if (freezedPane == ZSheetConstants.COLUMN_FREEZED) return 0F
                else if (freezedPane == ZSheetConstants.ROW_COLUMN_FREEZED) return gridMetaData.getRowTop(sheet.getFreezeRows())
            }
            return 0F
        }

        /**
         * Packs a range as [startRow, startCol, endRow, endCol]. A null range gives an empty
         * array, which getRangeFromArray turns back into null.
         */
        @JvmStatic
        fun getRangeArray(range: Range<*>?): IntArray {
            return if (range != null) intArrayOf(
                range.startRow,
                range.startCol,
                range.endRow,
                range.endCol
            ) else intArrayOf()
        }

        /**
         * Inverse of getRangeArray. A non-empty array is read by position as startRow, startCol,
         * endRow, endCol, so it needs at least four entries; an empty array gives null.
         */
        @JvmStatic
        fun getRangeFromArray(rangeArray: IntArray): Range<*>? {
            return if (rangeArray.isNotEmpty()) RangeImpl<Any>(
                rangeArray[0],
                rangeArray[1],
                rangeArray[2],
                rangeArray[3]
            ) else null
        }

        /**
         * Destination ranges, source ranges and orientations are parallel lists matched by index.
         * The first destination range that intersects the one-cell range at row, col decides the
         * result. The returns inside the inline forEach and let lambdas leave this method
         * directly.
         */
        @JvmStatic
        fun getSparklineCellSourceRange(sparkline: SparklineData, row: Int, col: Int): WRange<Any>? {
            val destinationRanges = sparkline.destinationRange
            return destinationRanges?.let { destinationRange ->
                destinationRange.indices.forEach { index ->
                    if (destinationRange[index]!!.isIntersect(RangeImpl(row, col, row, col))) {
                        // Every path from here returns, so a later destination range is never
                        // tried. If the source list is too short for this index, or the
                        // orientation is null, the result is null.
                        val sourceRanges = sparkline.sourceRange
                        return sourceRanges?.let { sourceRange ->
                            return if (sourceRange.size > index) {
                                val sourceRangeWRange = sourceRange[index]!!
                                val appropriateDestinationRange = destinationRange[index]!!
                                // movingIndex is the cell's offset from the destination start: the
                                // row offset, or the column offset when the row offset is 0. For a
                                // destination starting at row 4, column 2, the cell at row 7,
                                // column 2 gives 3, and the cell at row 4, column 5 also gives 3.
                                return sparkline.orientation?.let {
                                    return it[index]?.let { orientation ->
                                        val movingIndex = if ((row - appropriateDestinationRange.startRow) != 0) (row - appropriateDestinationRange.startRow) else (col - appropriateDestinationRange.startCol)
                                        val sheetId = sourceRangeWRange.sheetId!!
                                        // HORIZONTAL keeps the source columns and picks the source
                                        // row startRow + movingIndex; any other value keeps the
                                        // source rows and picks column startCol + movingIndex.
                                        // With source rows 10..12, columns 0..5 and movingIndex 1,
                                        // HORIZONTAL gives row 11, columns 0..5.
                                        if (orientation == "HORIZONTAL") WRangeImpl(
                                            sheetId,
                                            sourceRangeWRange.startRow + movingIndex,
                                            sourceRangeWRange.startCol,
                                            sourceRangeWRange.startRow + movingIndex,
                                            sourceRangeWRange.endCol
                                        ) else WRangeImpl(
                                            sheetId,
                                            sourceRangeWRange.startRow,
                                            sourceRangeWRange.startCol + movingIndex,
                                            sourceRangeWRange.endRow,
                                            sourceRangeWRange.startCol + movingIndex
                                        )
                                    }
                                }
                            } else null
                        }
                    }
                }
                // Reached only when no destination range intersects the cell; a null destination
                // list returns null through the let instead.
                return null
            }
        }

        /**
         * A range that is not a single cell and whose end row is not after its start row is read
         * along that row. Anything else, including a single cell or a multi-column block, is read
         * down its start column only.
         */
        @JvmStatic
        fun getSparklineData(workbook: Workbook, srcRange: WRange<Any>, sheet: Sheet, sparklineData: SparklineData, activeSheetId : String, sheetList : List<SheetProperties>): Triple<ArrayList<Any>, Float, Float> {
            var sparklineDataList = ArrayList<Any>()
            // When isHidden is true, hidden rows and columns are read like visible ones; otherwise
            // they are skipped while stepping.
            val hidden = sparklineData.isHidden
            val emptyCell = sparklineData.emptyCell
            // The range is validated through its string form against the sheet list and the
            // workbook's row and column limits. An invalid range leaves the list empty and skips
            // the reversal, but the axis overrides below still apply.
            val validator = RangeValidatorImpl(activeSheetId, sheetList, srcRange.toString(), workbook.getMaxPermittedRows(), workbook.getMaxPermittedCols())
            if (validator.isValidRange) {
                // Cells are read only when the sheet reports data for the whole range; otherwise
                // the list stays empty.
                if (sheet.isCellDataAvailable(srcRange.startRow, srcRange.startCol, srcRange.endRow, srcRange.endCol)) {
                    // Matches an optional sign, optional digits and dot, and at least one trailing
                    // digit. "-3", ".5" and "2.75" match; "5.", "1e3" and "1,000" do not.
                    val regex = "^[+-]?\\d*\\.?\\d+$".toRegex()
                    if ((srcRange.endRow - srcRange.startRow) <= 0 && !srcRange.isSingleCell()) {
                        val columnCount = srcRange.endCol - srcRange.startCol
                        if (columnCount > 0) {
                            var ind = srcRange.startCol
                            // The loop ends after endCol or when the next visible column is -1. If
                            // isHidden is false and the row being read is hidden, it ends before
                            // reading anything.
                            while (ind <= srcRange.endCol && ind != -1 && (hidden || !sheet.isRowHidden(srcRange.startRow))) {
                                val cellContent = sheet.getCellContent(srcRange.startRow, ind)
                                val type = cellContent?.getType()

                                when (type) {
                                    // The date is parsed as day/month/two-digit year in UTC and
                                    // becomes whole days from the epoch plus 25569. The division
                                    // is on Long milliseconds, so any fraction of a day is
                                    // dropped: 86,400,000 ms gives 1 + 25569 = 25570.
                                    CellContent.Type.DATE -> {
                                        val simpleDateFormat = SimpleDateFormat("d/M/yy", Locale.getDefault())
                                        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
                                        cellContent?.getActualValue()?.let { simpleDateFormat.parse(it) }?.also {
                                            sparklineDataList.add((it.getTime()/ MILLI_SEC_PER_DAY + 25569).toFloat())
                                        }
                                    }
                                    // No time zone is set here, so parsing uses the default zone.
                                    // The same whole-day division drops the time part, so 36 hours
                                    // after the epoch also gives 1 + 25569.
                                    CellContent.Type.DATETIME,CellContent.Type.TIME -> {
                                        val simpleDateFormat = SimpleDateFormat("d/M/yy h:mm:ss a", Locale.getDefault())
                                        cellContent?.getActualValue()?.let { simpleDateFormat.parse(it) }?.also {
                                            sparklineDataList.add((it.getTime()/ MILLI_SEC_PER_DAY + 25569).toFloat())
                                        }
                                    }
                                    // The percent sign is stripped and the shown number kept, so
                                    // "12.5%" adds 12.5. A Float whose string form has an
                                    // exponent, such as 1.0E10, fails the regex and is left out.
                                    // This branch and the date branches never add an empty-cell
                                    // placeholder.
                                    CellContent.Type.PERCENTAGE -> {
                                        cellContent?.getActualValue()?.let {
                                            val float = it.replace("%","").toFloat()
                                            if (float.toString().matches(regex)) {
                                                sparklineDataList.add(float)
                                            }
                                        }
                                    }
                                    else -> {
                                        // Any other type, or a null cell, is kept as a Float only
                                        // when its actual value matches the regex. Text that fails
                                        // the regex is handled like an empty cell.
                                        if(cellContent?.getActualValue() != null && cellContent.getActualValue().toString().matches(regex)) {
                                            sparklineDataList.add(cellContent.getActualValue()!!.toFloat())
                                        } else if (emptyCell == "zero") {
                                            // This zero is an Int, not a Float, so the Float
                                            // filter below leaves it out of the axis minimum and
                                            // maximum.
                                            sparklineDataList.add(0)
                                        } else if (emptyCell != "skip") {
                                            // Any emptyCell value other than "zero" or "skip" adds
                                            // an empty string, which keeps the position without a
                                            // value; "skip" adds nothing.
                                            sparklineDataList.add("")
                                        }
                                    }
                                }
                                // Stepping by one visits hidden columns too; otherwise
                                // getNextVisibleColumn jumps past them, and a -1 from it ends the
                                // loop.
                                ind = if (hidden) ind + 1 else sheet.getNextVisibleColumn(ind)
                            }
                        }
                    } else {
                        // Mirrors the row path for one column. If that column is hidden and
                        // isHidden is false, nothing is read.
                        var ind = srcRange.startRow
                        while (ind <= srcRange.endRow && ind != -1 && (hidden || !sheet.isColumnHidden(srcRange.startCol))) {
                            val cellContent = sheet.getCellContent(ind, srcRange.startCol)
                            val type = cellContent?.getType()
                            when (type) {
                                CellContent.Type.DATE -> {
                                    val simpleDateFormat = SimpleDateFormat("d/M/yy", Locale.getDefault())
                                    simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
                                    cellContent?.getActualValue()?.let { simpleDateFormat.parse(it) }?.also {
                                        sparklineDataList.add((it.getTime()/ MILLI_SEC_PER_DAY + 25569).toFloat())
                                    }
                                }
                                CellContent.Type.DATETIME,CellContent.Type.TIME -> {
                                    val simpleDateFormat = SimpleDateFormat("d/M/yy h:mm:ss a", Locale.getDefault())
                                    cellContent?.getActualValue()?.let { simpleDateFormat.parse(it) }?.also {
                                        sparklineDataList.add((it.getTime()/ MILLI_SEC_PER_DAY + 25569).toFloat())
                                    }
                                }
                                CellContent.Type.PERCENTAGE -> {
                                    cellContent?.getActualValue()?.let {
                                        val float = it.replace("%","").toFloat()
                                        if (float.toString().matches(regex)) {
                                            sparklineDataList.add(float)
                                        }
                                    }
                                }
                                else -> {
                                    if(cellContent?.getActualValue() != null && cellContent.getActualValue().toString().matches(regex)) {
                                        sparklineDataList.add(cellContent.getActualValue()!!.toFloat())
                                    } else if (emptyCell == "zero") {
                                        sparklineDataList.add(0)
                                    } else if (emptyCell != "skip") {
                                        sparklineDataList.add("")
                                    }
                                }
                            }
                            // Row stepping follows the same isHidden rule as the column stepping
                            // above.
                            ind = if (hidden) ind + 1 else sheet.getNextVisibleRow(ind)
                        }
                    }
                }
                // Reversal comes after all values are collected, so the first entry becomes the
                // last cell read.
                if(sparklineData.isReverse) {
                    Collections.reverse(sparklineDataList)
                }
            }

            var axisMinimum = 0F
            var axisMaximum = 0F

            // Axis bounds come from the Float entries only, ignoring Int zeros and empty strings.
            // Fewer than two Floats leave both bounds at 0; for 3, -1, 8 the minimum is -1 and the
            // maximum 8.
            var filteredList : ArrayList<Any>? = sparklineDataList.filterIsInstance<Float>() as ArrayList<Any>?
            var rangedList : ArrayList<Float>? = filteredList?.filterIsInstance<Float>() as java.util.ArrayList<Float>?
            axisMinimum = if(rangedList != null && rangedList.size > 1) rangedList.minOrNull() ?: 0F else 0F
            axisMaximum = if(rangedList != null && rangedList.size > 1) rangedList.maxOrNull() ?: 0F else 0F
            // "same" or "custom" replaces the computed bound with the stored minValue or maxValue,
            // whatever the data held.
            if (sparklineData.verticalAxisMinimum == "same" || sparklineData.verticalAxisMinimum == "custom") {
                axisMinimum = sparklineData.minValue
            }
            if (sparklineData.verticalAxisMaximum == "same" || sparklineData.verticalAxisMaximum == "custom") {
                axisMaximum = sparklineData.maxValue
            }
            // The Triple order is values, then maximum, then minimum.
            return Triple(sparklineDataList, axisMaximum, axisMinimum)
        }


        /**
         * <p>
         *     Reads the values of every source range of the sparkline. The axis bounds are computed from all of
         *     these values, while only the values of cells that lie inside [srcRange] are returned.
         * </p>
         *
         * @param workbook [Workbook] object
         * @param srcRange the range whose values are returned
         * @param sheet [Sheet] object
         * @param sparklineData current [SparklineData]
         * @param activeSheetId
         * @param sheetList the [List] of [SheetProperties]
         *
         * @return [Triple] of the values inside [srcRange], the axis maximum and the axis minimum
         */
        @JvmStatic
        fun getSparklineDataNew(workbook: Workbook, srcRange: WRange<Any>, sheet: Sheet, sparklineData: SparklineData, activeSheetId : String, sheetList : List<SheetProperties>): Triple<ArrayList<Any>, Float, Float> {
            // sparklineDataList gathers every value read from all source ranges, for the axis
            // bounds. rangedSparklineDataList keeps only the values of cells in srcRange and is
            // what is returned.
            var sparklineDataList = ArrayList<Any>()
            var rangedSparklineDataList = ArrayList<Any>()
            val hidden = sparklineData.isHidden
            val emptyCell = sparklineData.emptyCell
            // A null source list returns an empty list, with bounds taken from the overrides or
            // left at 0.
            val sourceRanges = sparklineData.sourceRange
            if (sourceRanges != null) {
                for (ind in sourceRanges.indices) {
                    val sourceRange = sourceRanges[ind]
                    if (sourceRange != null) {
                        // Each non-null source range must pass validation and have cell data in
                        // the passed sheet. A range that fails either check is skipped without
                        // affecting the others.
                        val validator = RangeValidatorImpl(activeSheetId, sheetList, sourceRange.toString(), workbook.getMaxPermittedRows(), workbook.getMaxPermittedCols())
                        if (validator.isValidRange) {
                            if (sheet.isCellDataAvailable(sourceRange.startRow, sourceRange.startCol, sourceRange.endRow, sourceRange.endCol)) {
                                val regex = "^[+-]?\\d*\\.?\\d+$".toRegex()
                                // Cells are read row by row, left to right, and secIndex goes back
                                // to startCol after each row.
                                var index = sourceRange.startRow
                                var secIndex = sourceRange.startCol
                                // With isHidden false, a hidden row at the loop position ends the
                                // row loop, and a hidden column at the start of a row skips that
                                // row's cells.
                                while (index <= sourceRange.endRow && index != -1 && (hidden || !sheet.isRowHidden(index))) {
                                    while (secIndex <= sourceRange.endCol && secIndex != -1 && (hidden || !sheet.isColumnHidden(secIndex))) {
                                        val cellContent = sheet.getCellContent(index, secIndex)
                                        // Unlike getSparklineData, there is no date or percentage
                                        // conversion here. A cell counts only if its actual value
                                        // matches the numeric regex; otherwise the emptyCell rule
                                        // applies.
                                        if (cellContent?.getActualValue() != null && cellContent.getActualValue().toString().matches(regex)) {
                                            sparklineDataList.add(cellContent.getActualValue()!!.toFloat())
                                            // A value also goes to the returned list when
                                            // srcRange.isSubset holds for this one-cell range.
                                            if (srcRange.isSubset(RangeImpl(index, secIndex, index, secIndex))) {
                                                rangedSparklineDataList.add(cellContent.getActualValue()!!.toFloat())
                                            }
                                        } else if (emptyCell == "zero") {
                                            // An Int zero, so the Float filter below leaves it out
                                            // of the axis bounds.
                                            sparklineDataList.add(0)
                                            if (srcRange.isSubset(RangeImpl(index, secIndex, index, secIndex))) {
                                                rangedSparklineDataList.add(0)
                                            }
                                        } else if (emptyCell != "skip") {
                                            sparklineDataList.add("")
                                            if (srcRange.isSubset(RangeImpl(index, secIndex, index, secIndex))) {
                                                rangedSparklineDataList.add("")
                                            }
                                        }
                                        secIndex = if (hidden) secIndex + 1 else sheet.getNextVisibleColumn(secIndex)
                                    }
                                    index = if (hidden) index + 1 else sheet.getNextVisibleRow(index)
                                    secIndex = sourceRange.startCol
                                }
                            }
                        }
                    }
                }
            }
            // This runs once, after every source range is read, and reverses the returned list.
            if(sparklineData.isReverse) {
                Collections.reverse(rangedSparklineDataList)
            }
            var axisMinimum = 0F
            var axisMaximum = 0F
            // Bounds use the values of every source range, so cells outside srcRange still widen
            // the axis. Min and max do not depend on order, so only the returned list needs
            // reversing.
            var filteredList : ArrayList<Any>? = sparklineDataList.filterIsInstance<Float>() as ArrayList<Any>?
            val rangedList : ArrayList<Float>? = filteredList?.filterIsInstance<Float>() as java.util.ArrayList<Float>?
            axisMinimum = if(rangedList != null && rangedList.size > 1) rangedList.minOrNull() ?: 0F else 0F
            axisMaximum = if(rangedList != null && rangedList.size > 1) rangedList.maxOrNull() ?: 0F else 0F
            // The stored minValue and maxValue override the computed bounds for "same" or
            // "custom", as in getSparklineData.
            if (sparklineData.verticalAxisMinimum == "same" || sparklineData.verticalAxisMinimum == "custom") {
                axisMinimum = sparklineData.minValue
            }
            if (sparklineData.verticalAxisMaximum == "same" || sparklineData.verticalAxisMaximum == "custom") {
                axisMaximum = sparklineData.maxValue
            }
            // Returns the srcRange values, then the maximum, then the minimum.
            return Triple(rangedSparklineDataList, axisMaximum, axisMinimum)
        }
    }
}
