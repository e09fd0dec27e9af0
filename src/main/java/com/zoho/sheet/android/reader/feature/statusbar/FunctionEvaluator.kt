/*
 * Computes status-bar aggregates (sum, min, max, average, count, numeric count) for a sheet
 * selection. evaluate walks the visible cells of the selected range, calculate folds each
 * non-empty value into a FunctionEvaluatorDataHolder, and formatResults and constructResponse turn
 * the totals into a Function with one value slot per aggregate. For each cell,
 * AllowFunctionValidationUseCase decides from the cell's type and the selection's dataType which
 * totals the cell feeds, and ArithmeticFunctionsUseCase does the arithmetic. The holder, dataType
 * and rng are shared state that evaluate never clears, so reset must run between selections or
 * totals carry over.
 */
package com.zoho.sheet.android.reader.feature.statusbar

import android.content.Context

import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.RangeImpl
import com.zoho.sheet.android.data.workbook.sheet.Sheet
import com.zoho.sheet.android.data.workbook.sheet.data.CellContent
import com.zoho.sheet.android.reader.GridUtils
import com.zoho.sheet.android.reader.feature.statusbar.usecase.AllowFunctionValidationUseCase
import com.zoho.sheet.android.reader.feature.statusbar.usecase.ArithmeticFunctionsUseCase
import com.zoho.sheet.android.reader.feature.statusbar.usecase.DateTimeFormatConversionUseCase
import com.zoho.sheet.android.reader.feature.statusbar.usecase.FunctionResultConversionUseCase
import com.zoho.sheet.android.utils.JanalyticsEventUtil

import java.text.SimpleDateFormat
import java.util.HashMap

import javax.inject.Inject

import org.json.JSONException
import org.json.JSONObject

class FunctionEvaluator @Inject constructor() {

    @Inject
    lateinit var workbook: Workbook

    @Inject
    lateinit var arithmeticFunctions: ArithmeticFunctionsUseCase

    @Inject
    lateinit var functionCallUseCase: AllowFunctionValidationUseCase

    @Inject
    lateinit var dateTimeFormatConversionUseCase: DateTimeFormatConversionUseCase

    @Inject
    lateinit var formatFunctionResultUseCase: FunctionResultConversionUseCase

    /**
     * Type that drives formatting of the whole selection: evaluate sets it to FLOAT when null or
     * UNDEFINED, then to the top-left cell's type if that cell has content; it keeps its value
     * until reset.
     */
    var dataType: CellContent.Type? = null

    /**
     * One input object is reused for every cell; calculate overwrites preValue, cellType and
     * dataType before each permission query, so the null dataType captured at construction is
     * never what the query sees.
     */
    private val functionCallUseCaseInput = object : AllowFunctionValidationUseCase.AllowFunctionUseCaseInput() {

        override var preValue: String = ""

        override var dataType: CellContent.Type? = this@FunctionEvaluator.dataType

        override var cellType: CellContent.Type? = null
        // Lets the validation use case obtain the date/time parser for a cell type by delegating
        // to DateTimeFormatConversionUseCase.
        override fun getFormatStringForCellType(cellType: CellContent.Type, actualValue: String): SimpleDateFormat? {
            return dateTimeFormatConversionUseCase.getDateTimeFormatStringForCellType(actualValue, cellType)
        }

    }

    /**
     * Running totals for one selection; reset replaces the whole instance instead of zeroing
     * fields.
     */
    class FunctionEvaluatorDataHolder {
        /**
         * Stays null until a value eligible for min/max arrives, so evaluate's fallback response
         * can print it as "null".
         */
        var maximum: Double? = null
        var minimum: Double? = null
        var autosum: Double = 0.0
        /**
         * count grows for every cell handed to calculate, even one whose evaluation throws;
         * countNum grows only when the permissions set doNumCount.
         */
        var count: Int = 0
        var countNum: Int = 0
        var average: Double = 0.0
        var averageDate: Long = 0
        var dateSum: Long = 0
        var maximumDate: Long = 0
        var minimumDate: Long = 0
        var dateCount: Int = 0
        val ONE_DAY_IN_MILLIS: Long = 86400000

        var averageDateTemp: Long = 0
        /**
         * Adds the numeric sum scaled to milliseconds to dateSum and divides by countNum, e.g.
         * autosum 1.5, dateSum 0, countNum 2 gives 129600000 / 2 = 64800000; with countNum 0 the
         * Double division yields NaN or infinity, which toLong turns into 0 or
         * Long.MAX_VALUE/MIN_VALUE.
         */
        fun updateAverageDate(): Long {
            averageDateTemp = ((autosum * ONE_DAY_IN_MILLIS + dateSum) / countNum).toLong()
            return averageDateTemp
        }
    }


    /** SETTING DATA HOLDER */
    private var dataHolder = FunctionEvaluatorDataHolder()

    /**
     * reset touches no injected field, so running it before injection is harmless.
     */
    init {
        reset()
    }

    var rng: Range<*>? = null
    var context: Context? = null
    private fun calculate(actualValue: String, type: CellContent.Type?) {
        // Incremented before the try, so a cell whose evaluation throws still counts.
        dataHolder.count = arithmeticFunctions.incrementCount(dataHolder.count)

        try {

            functionCallUseCaseInput.preValue = actualValue
            functionCallUseCaseInput.cellType = type
            functionCallUseCaseInput.dataType = dataType
            // The permissions say which aggregates this cell feeds; FORMATVALUE, DATESUMVALUE and
            // DATETIMEVALUE carry the parsed value each aggregate consumes.
            val functionOptions = functionCallUseCase.getPermittedFunctionsForCellType(functionCallUseCaseInput)

            if (functionOptions.doNumCount) {
                dataHolder.countNum = arithmeticFunctions.incrementCount(dataHolder.countNum)
            }

            if (functionOptions.doSum) {
                dataHolder.autosum = arithmeticFunctions.sum(dataHolder.autosum, functionOptions.FORMATVALUE)
            }

            if (functionOptions.doMinMax) {
                dataHolder.maximum = arithmeticFunctions.findMaximum(functionOptions.FORMATVALUE,dataHolder.maximum)
                dataHolder.minimum = arithmeticFunctions.findMinimum(functionOptions.FORMATVALUE,dataHolder.minimum)
            }

            if (functionOptions.doDateAvg) {
                // evaluate overwrites this after the loop with averageDate(dateSum, countNum).
                dataHolder.averageDate = arithmeticFunctions.dateAverage(functionOptions.DATESUMVALUE,dataHolder.dateSum)
            }

            if (functionOptions.doDateCount) {
                dataHolder.dateCount = arithmeticFunctions.incrementCount(dataHolder.dateCount)
            }

            if (functionOptions.doDateSum) {
                // The last argument marks TIME cells so the use case can treat them apart from
                // full dates.
                dataHolder.dateSum = arithmeticFunctions.dateSum(dataHolder.dateSum,functionOptions.DATESUMVALUE,type == CellContent.Type.TIME)
            }

            if (functionOptions.doMinMaxDate) {
                dataHolder.maximumDate = arithmeticFunctions.findMaximumDate(functionOptions.DATETIMEVALUE,dataHolder.maximumDate)
                dataHolder.minimumDate = arithmeticFunctions.findMinimumDate(functionOptions.DATETIMEVALUE,dataHolder.minimumDate)
            }
        } catch (e: Exception) {
            // An exception stops the remaining aggregates for this cell, but the ones already
            // updated keep their new values and the cell loop continues.
            e.printStackTrace()
        }
    }

    private fun constructResponse(sum: String?, min: String?, max: String?, average: String?, count: String?, countNum: String?, isEmptyCell: Boolean): Function {
        val function = Function()
        function.isEmptyCell = isEmptyCell
        function.activeRange = rng

        // Function value slots: 0 sum, 1 min, 2 max, 3 average, 4 count, 5 numeric count
        if (countNum != null && Integer.parseInt(countNum) == 0) {
            // A numeric count of 0 means no cell fed the arithmetic totals, so only the count slot
            // is filled; countNum must be an integer string or parseInt throws
            // NumberFormatException.
            function.disableArithmeticOps()
            function.setFunctionValue(4, count.toString())

        } else {
            // Each slot is filled only when its string is non-null, leaving the others at whatever
            // Function holds by default.
            function.enableArithmeticOps()
            if (sum != null) {
                function.setFunctionValue(0, sum)
            }
            if (min != null) {
                function.setFunctionValue(1, min)
            }
            if (max != null) {
                function.setFunctionValue(2, max)
            }
            if (count != null) {
                function.setFunctionValue(4, count)
            }
            if (countNum != null) {
                function.setFunctionValue(5, countNum)
            }
            if (average != null) {
                function.setFunctionValue(3, average)
            }
        }

        return function
    }

    private fun formatResults(sheet: Sheet?, pattern: String?, dataType: CellContent.Type?, isEmptyCell: Boolean): Function {
        // Falls back to the top-left cell's type when no dataType is given; rng must then be
        // non-null or the !! throws.
        val dt = dataType ?: sheet?.getCellContent(rng?.startRow!!, rng?.startCol!!)?.getType()

        // The formatted strings are read as 0 sum, 1 min, 2 max, 3 average when passed to
        // constructResponse below.
        val results = formatFunctionResultUseCase.formatFunctionResult(dt,dataHolder)

        return if (results == null) {
            // A null result is logged as an analytics event carrying the pattern and type, and the
            // response has blank values and is flagged as an empty cell.
            val map = HashMap<String, String>()
            map["pattern"] = pattern ?: ""
            map["dataType"] = dt.toString()
            JanalyticsEventUtil.addEvent("FUNCTION_ARGUMENT_EXCEPTION", "zsandroid_error", map)
            constructResponse("", "", "", "",dataHolder.count.toString(),dataHolder.countNum.toString(), true)
        } else {
            constructResponse(results[0], results[1], results[2], results[3], dataHolder.count.toString(), dataHolder.countNum.toString(), isEmptyCell)
        }

    }

    private fun getPattern(pattern: JSONObject?, type: CellContent.Type?): String? {
        var dataPattern: String? = null
        // Returns null at once when the cell already has a type or carries no pattern object.
        if (type != null || pattern == null) {
            return dataPattern
        }
        try {
            if (pattern.has("148")) {

            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return dataPattern
    }



    /**
     * Sets rng and context, aggregates every visible non-empty cell in the selection and returns
     * the formatted Function; rng is nullable and a null rng or unknown sheet skips aggregation.
     */
    fun evaluate(sheetId: String?, rng: Range<Any>?, context: Context?, isOffline: Boolean): Function {
        var isEmptyCell = false
        this.rng = rng
        this.context = context
        val sheet = workbook.getSheet(sheetId)
        if (sheet != null && rng != null) {
            val mergeRange = sheet.getMergeCell(rng.startRow, rng.startCol)
            // A selection that is exactly one merged cell is not aggregated and is reported as an
            // empty cell.
            if (mergeRange == null || !mergeRange.isEquals(rng)) {
                val activeRange = RangeImpl<Any>(rng.startRow, rng.startCol, rng.endRow, rng.endCol)
                if (isOffline) {
                    // Offline, a range that GridUtils.isSheet accepts against the permitted limits
                    // is clamped to the sheet's used area, so the loop does not run over every
                    // permitted row and column.
                    if (GridUtils.isSheet(sheet, activeRange, workbook.getMaxPermittedRows() , workbook.getMaxPermittedCols())
                    ) {
                        activeRange.endRow = sheet.getMaxUsedRow()
                        activeRange.endCol = sheet.getMaxUsedCol()
                    } else if (activeRange.rowSpan == (workbook.getMaxPermittedRows() - 1) || sheet.getPrevVisibleRow(activeRange.startRow) == -1 && sheet.getNextVisibleRow(activeRange.endRow) == -1) {
                        activeRange.endRow = sheet.getMaxUsedRow()
                    }
                }
                // Content comes back in blocks that may reach past the active range, so each block
                // is clipped below.
                val contentRanges = sheet.getCellContent(activeRange.startRow, activeRange.startCol, activeRange.endRow, activeRange.endCol)
                var dataPattern: String? = null
                if (contentRanges != null) {
                    for (returnObject in contentRanges) {

                        // Intersects the block with the active range, e.g. block rows 0..99 and
                        // active rows 10..20 give rows 10..20.
                        val applicableRange = RangeImpl<Any>(
                            Math.max(returnObject.first.startRow, activeRange.startRow),
                            Math.max(returnObject.first.startCol, activeRange.startCol),
                            Math.min(returnObject.first.endRow, activeRange.endRow),
                            Math.min(returnObject.first.endCol, activeRange.endCol)
                        )

                        val content = returnObject.second

                        var r = applicableRange.startRow
                        while (r <= applicableRange.endRow) {
                            if (!sheet.isRowHidden(r)) {
                                var c = applicableRange.startCol
                                while (c <= applicableRange.endCol) {
                                    if (!sheet.isColumnHidden(c)) {
                                        if (dataType == CellContent.Type.UNDEFINED || dataType == null) {
                                            dataType = CellContent.Type.FLOAT
                                        }

                                        if (content?.getActualValue() != null  ) {
                                            // Strips leading and trailing control characters and
                                            // spaces and drops every apostrophe before the value
                                            // is evaluated.
                                            val value = content.getActualValue().toString().trim { it <= ' ' }.replace("'", "")
                                            val contentPattern = content.getPattern()

                                            dataPattern = getPattern(contentPattern as JSONObject?,content.getType())

                                            if (value.isEmpty() || value == "''" || content.getType() == null) {
                                                // The column index is advanced here because continue
                                                // skips the increment at the loop's end; without it
                                                // the loop would never leave this cell.
                                                c++
                                                continue
                                            }

                                            // The top-left cell's type becomes the selection's
                                            // dataType and so decides how formatResults formats
                                            // the totals.
                                            if (r == activeRange.startRow && c == activeRange.startCol) {
                                                dataPattern = getPattern(
                                                    contentPattern as JSONObject?,
                                                    content.getType()
                                                )
                                                dataType = content.getType()
                                            }

                                            calculate(value, content.getType())
                                        }
                                    }
                                    c++
                                }
                            }
                            r++
                        }

                    }
                }

                dataHolder.average = arithmeticFunctions.average(dataHolder.autosum,dataHolder.countNum)
                dataHolder.averageDate = arithmeticFunctions.averageDate(dataHolder.dateSum,dataHolder.countNum)

                // The pattern reaches formatResults only for its analytics event; formatting uses
                // dataType.
                return formatResults(sheet, dataPattern, dataType, isEmptyCell)
            }
            // Reached only for the single-merged-cell case.
            isEmptyCell = true
        }
        // Returns the holder's current values unformatted; if minimum or maximum was never set,
        // its slot holds the text "null".
        return constructResponse(dataHolder.autosum.toString(),
            dataHolder.minimum.toString(),
            dataHolder.maximum.toString(),
            dataHolder.average.toString(),
            dataHolder.count.toString(), dataHolder.countNum.toString(), isEmptyCell)
    }


    /**
     * Must run before each new selection, because evaluate only adds to the existing totals and
     * keeps dataType.
     */
    fun reset() {
        dataHolder = FunctionEvaluatorDataHolder()
        dataType = null
        rng = null
    }
}
