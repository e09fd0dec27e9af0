/*
 * Works out, for one cell's raw text, which status-bar aggregates may use it (sum, min/max,
 * counts, date sum and average) and converts the text into a number or milliseconds for them. The
 * choice depends on the cell's own type and on the data type passed in for the range.
 * getPermittedFunctionsForCellType clears one shared output object, fills its flags and values
 * from the matching branch, and returns that same object. Each call therefore overwrites the
 * previous result, so the caller must read it before calling again. Numeric types fill
 * FORMATVALUE, and date and time types fill DATESUMVALUE and DATETIMEVALUE.
 */
package com.zoho.sheet.android.reader.feature.statusbar.usecase

import com.zoho.sheet.android.data.workbook.sheet.data.CellContent
import com.zoho.sheet.android.di.ViewModelScope
import com.zoho.sheet.android.utils.ZSLogger
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

@ViewModelScope
class AllowFunctionValidationUseCase @Inject constructor() {
    /**
     * Every call reuses this one instance, and the caller gets this same reference back.
     */
    private val output = AllowFunctionUseCaseOutput()
    private val ONE_DAY_IN_MILLIS = 86400000L

    /**
     * The fractional part is kept as the time of day, then the value is shifted back by 25569 days.
     * Serial 25569.0 maps to 0 ms, and 25570.75 maps to 151,200,000 ms.
     */
    private fun floatToDate(value: Double): Long {
        return Math.round(value * ONE_DAY_IN_MILLIS) - (ONE_DAY_IN_MILLIS * 25569)
    }

    /**
     * Example: cellType FLOAT, dataType PERCENTAGE, preValue "0.25" gives FORMATVALUE 25.0 with
     * doNumCount, doSum and doMinMax set. Only the DATE, DATETIME and TIME branches catch
     * exceptions, so unparsable text in the numeric branches throws out of this method.
     */
    fun getPermittedFunctionsForCellType(input : AllowFunctionUseCaseInput) : AllowFunctionUseCaseOutput{
        // Must come first, or flags left over from the previous cell would remain set for this
        // one.
        output.reset()

        when (input.cellType) {
            CellContent.Type.FLOAT,
            CellContent.Type.FRACTION,
            CellContent.Type.CURRENCY,
            CellContent.Type.FORMULA -> {
                if (input.dataType == CellContent.Type.PERCENTAGE) {
                    output.FORMATVALUE = input.preValue.toDouble() * 100
                } else {
                    output.FORMATVALUE = input.preValue.toDouble()
                }
                output.doNumCount = true
                output.doSum = true
                // A DATE or DATETIME data type makes the number a day serial that is converted to
                // milliseconds for date min/max. In that case numeric min/max stays off, so the
                // two min/max flags are never both set here.
                if (input.dataType == CellContent.Type.DATE || input.dataType == CellContent.Type.DATETIME) {
                    output.doMinMaxDate = true
                    output.DATETIMEVALUE = floatToDate(output.FORMATVALUE)
                } else {
                    output.doMinMax = true
                }
            }

            CellContent.Type.SSN,
            CellContent.Type.PHONE_NUMBER,
            CellContent.Type.ZIPCODE4,
            CellContent.Type.ZIPCODE -> {
                // BigDecimal accepts only a sign, digits, a decimal point and an exponent, and any
                // other character throws NumberFormatException.
                output.FORMATVALUE = BigDecimal(input.preValue).toDouble()
                output.doNumCount = true
                output.doSum = true
                if (input.dataType == CellContent.Type.DATE || input.dataType == CellContent.Type.DATETIME) {
                    output.doMinMaxDate = true
                    output.DATETIMEVALUE = floatToDate(output.FORMATVALUE)
                } else {
                    output.doMinMax = true
                }
            }

            CellContent.Type.PERCENTAGE -> {
                // Example: "12.5%" becomes "12.5". If the data type is also PERCENTAGE the value
                // stays 12.5, otherwise it is divided by 100 to give 0.125.
                val newPreValue = input.preValue.replace("%", "")
                if (input.dataType == input.cellType) {
                    output.FORMATVALUE = BigDecimal(newPreValue).toDouble()
                } else {
                    output.FORMATVALUE = BigDecimal(newPreValue).toDouble() / 100
                }
                output.doNumCount = true
                output.doSum = true
                if (input.dataType == CellContent.Type.DATE || input.dataType == CellContent.Type.DATETIME) {
                    output.doMinMaxDate = true
                    output.DATETIMEVALUE = floatToDate(output.FORMATVALUE)
                } else {
                    output.doMinMax = true
                }
            }

            CellContent.Type.SCIENTIFIC -> {
                // Exponent notation is accepted, so "1.5E3" gives 1500.0 before any percentage
                // scaling.
                output.FORMATVALUE = BigDecimal(input.preValue).toDouble()
                if (input.dataType == CellContent.Type.PERCENTAGE) {
                    output.FORMATVALUE = output.FORMATVALUE * 100
                }
                output.doNumCount = true
                output.doSum = true
                if (input.dataType == CellContent.Type.DATE || input.dataType == CellContent.Type.DATETIME) {
                    output.doMinMaxDate = true
                    output.DATETIMEVALUE = floatToDate(output.FORMATVALUE)
                } else {
                    output.doMinMax = true
                }
            }

            CellContent.Type.DATE -> {
                // Set before parsing, so if the parse throws, doDateCount and doNumCount stay true
                // and every other flag stays false.
                output.doDateCount = true
                try {
                    // The pattern is always month/day/year. The formatter built from it below uses
                    // the default locale rather than Locale.US.
                    var sdf: SimpleDateFormat? = SimpleDateFormat("MM/dd/yyyy", Locale.US)
                    val format_string = (sdf as SimpleDateFormat).toPattern()
                    output.doNumCount = true
                    sdf = SimpleDateFormat(format_string)
                    // A mismatch throws ParseException, which the catch below swallows after
                    // printing it.
                    val date = sdf.parse(input.preValue)

                    val cal = Calendar.getInstance()
                    // The Calendar round trip leaves timeInMillis equal to date.time, so
                    // DATESUMVALUE and DATETIMEVALUE hold the same instant.
                    cal.time = date
                    val time = cal.timeInMillis
                    output.doDateAvg = true
                    output.DATESUMVALUE = time
                    if (input.dataType == CellContent.Type.FLOAT) {
                        // Undoes the 25569-day shift that floatToDate removes, turning
                        // milliseconds back into a day serial: 0 ms gives 25569.0, and 43,200,000
                        // ms gives 25569.5.
                        val timeInDays = (time + (ONE_DAY_IN_MILLIS * 25569)).toDouble() / ONE_DAY_IN_MILLIS
                        output.FORMATVALUE = timeInDays
                        output.doSum = true
                        output.doMinMax = true
                    }
                    output.doDateSum = true
                    output.doMinMaxDate = true
                    output.DATETIMEVALUE = date.time
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            CellContent.Type.DATETIME -> {
                output.doDateCount = true
                try {
                    output.doNumCount = true
                    // The input picks the formatter from the raw text. A null result skips every
                    // step below, leaving only doDateCount and doNumCount set.
                    val sdf = input.getFormatStringForCellType(CellContent.Type.DATETIME, input.preValue)
                    if (sdf != null) {
                        val date = sdf.parse(input.preValue)
                        val cal = Calendar.getInstance()
                        cal.time = date
                        val time = cal.timeInMillis
                        output.doDateAvg = true
                        if (input.dataType == CellContent.Type.FLOAT) {
                            val timeInDays = (time + (ONE_DAY_IN_MILLIS * 25569)).toDouble() / ONE_DAY_IN_MILLIS
                            output.FORMATVALUE = timeInDays
                            output.doSum = true
                            output.doMinMax = true
                        }
                        output.doDateSum = true
                        output.DATESUMVALUE = time
                        output.doMinMaxDate = true
                        output.DATETIMEVALUE = date.time
                        ZSLogger.LOGD("StatusBar", "ms $time actualValue date " + Date(time)  )
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            CellContent.Type.TIME -> {
                output.doDateCount = true
                try {
                    output.doNumCount = true
                    // Follows the DATETIME branch, except that the FLOAT conversion below applies
                    // no 25569-day shift, so 43,200,000 ms gives 0.5.
                    val sdf = input.getFormatStringForCellType(CellContent.Type.TIME, input.preValue)
                    if (sdf != null) {
                        val date = sdf.parse(input.preValue)
                        val cal = Calendar.getInstance()
                        cal.time = date
                        val time = cal.timeInMillis
                        output.doDateSum = true
                        output.DATESUMVALUE = time
                        output.doDateAvg = true
                        if (input.dataType == CellContent.Type.FLOAT) {
                            // For a numeric data type the millisecond value is fed to sum and
                            // min/max as a fraction of a day.
                            val timeInDays = time.toDouble() / ONE_DAY_IN_MILLIS
                            output.FORMATVALUE = timeInDays
                            output.doSum = true
                            output.doMinMax = true
                        }
                        output.doMinMaxDate = true
                        output.DATETIMEVALUE = date.time
                    }
                } catch (e: Exception) {
                    ZSLogger.LOGD("StatusBar", " exception $e")
                    e.printStackTrace()
                }
            }
            else -> {
                // Reached for a null cellType and for every type not listed above, and the output
                // keeps its reset state.
                ZSLogger.LOGD("StatusBar", " else part : actualValue  " + input.preValue   )
            }
        }
        return output
    }
    /**
     * Callers supply the cell type, the raw text, the range's data type and a formatter chooser.
     * Only the DATETIME and TIME branches call the formatter chooser.
     */
    abstract class AllowFunctionUseCaseInput{
        abstract var cellType : CellContent.Type?
        abstract var preValue : String
        abstract var dataType : CellContent.Type?
        abstract fun getFormatStringForCellType(cellType: CellContent.Type, actualValue: String): SimpleDateFormat?
    }
    /**
     * The flags say which aggregates may include the cell, and the three values carry the
     * converted number or milliseconds.
     */
    class AllowFunctionUseCaseOutput() {
        var doSum = false
        var doMinMax = false
        var doNumCount = false
        var doDateCount = false
        var doMinMaxDate = false
        var doDateSum = false
        var doDateAvg = false
        var DATETIMEVALUE: Long = 0
        var DATESUMVALUE: Long = 0
        var FORMATVALUE = 0.0

        fun reset() {
            doSum = false
            doMinMax = false
            doNumCount = false
            doDateCount = false
            doMinMaxDate = false
            doDateSum = false
            doDateAvg = false
            DATETIMEVALUE = 0
            DATESUMVALUE = 0
            FORMATVALUE = 0.0
        }
    }
}
