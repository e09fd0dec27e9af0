/*
 * Turns the sum, minimum, maximum and average held in a
 * FunctionEvaluator.FunctionEvaluatorDataHolder into display strings chosen by the cell content
 * Type. formatFunctionResult is the only public entry point. It picks a branch per type and hands
 * fraction and scientific rendering to the two private helpers. Any array it returns is ordered
 * sum, min, max, avg. The date and time branches write back into the holder's dateSum, and the
 * date branch also calls updateAverageDate, so a call changes the holder.
 */
package com.zoho.sheet.android.reader.feature.statusbar.usecase

import com.zoho.sheet.android.data.workbook.sheet.data.CellContent.Type
import com.zoho.sheet.android.di.ViewModelScope
import com.zoho.sheet.android.reader.feature.statusbar.FunctionEvaluator
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.roundToInt

@ViewModelScope
class FunctionResultConversionUseCase @Inject constructor() {

    /**
     * Counts numerator up from 1 until the rounded value times numerator lies within 0.01 of a
     * whole number. For 0.75 the products are 0.75, 1.5, 2.25 and then 3.0, giving "3/4". When
     * numerator stays 1, only the whole number is returned.
     */
    private fun convertDoubleToFractionString(double: Double?): String? {
        return try {
            val problem = DecimalFormat("#.#####", DecimalFormatSymbols(Locale.US)).format(double).toDouble()
            var numerator = 1
            var remainder = problem / (1.0 / numerator)
            // The 0.01 tolerance makes the fraction approximate: 0.333 stops at numerator 3,
            // because 0.999 is within 0.001 of 1, and yields "1/3".
            while (abs(remainder - remainder.roundToInt()) >= 0.01) {
                numerator += 1
                remainder = problem / (1.0 / numerator)
            }
            "${remainder.roundToInt()}${if (numerator > 1) "/$numerator" else ""}"
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            // If the rounded text cannot be parsed, the value is shown rounded to a whole number
            // with the default locale's format.
            DecimalFormat("#").format(double)
        }
    }

    /**
     * Zero and negative inputs are handled first, since the first loop only stops once num
     * reaches 1. For example, 0.05 gives "5.00E-2" and 1234 gives "1.23E3".
     */
    private fun floatToScientific(num: Float): String {
        if (num == 0f) return DecimalFormat("0.00").format(0.0) + "E0"
        if (num < 0f) return "-" + floatToScientific(-num)
        var num = num
        var exp = 0
        val fmt = DecimalFormat("#.00")
        // Multiplies by 10 until the mantissa reaches 1, counting the exponent down, so 0.05
        // becomes 5.0 with exponent -2.
        if (num < 1f) {
            while (num < 1f) {
                num *= 10f
                --exp
            }
            return fmt.format(num.toDouble()) + "E" + exp
        }
        // This loop stops one division past the mantissa: 1234 goes to 0.1234 with exp 4.
        while (num >= 1f) {
            num /= 10f
            ++exp
        }

        // Multiplying by 10 and using exp - 1 undoes that extra step, so 0.1234 and 4 become 1.234
        // and 3.
        return fmt.format(num * 10f.toDouble()) + "E" + (exp - 1)
    }


    /**
     * Returns null when a date or time branch throws. A null dataType gives four empty strings.
     */
    fun formatFunctionResult(dataType: Type?, input: FunctionEvaluator.FunctionEvaluatorDataHolder): Array<String?>? {
        var sum: String?
        var min: String?
        var max: String?
        var avg: String?
        if (dataType != null) {
            when (dataType) {
                // Whole values print without a decimal part, so 12.0 gives "12" and 12.5 gives
                // "12.5". Other values go through Float and keep only single precision.
                Type.FLOAT -> {
                    sum = if (input.autosum % 1.0 == 0.0) {
                        BigDecimal(input.autosum).toBigInteger().toString() + ""
                    } else {
                        BigDecimal(input.autosum).toFloat().toString() + ""
                    }
                    // A null minimum makes rem yield null, which fails the test. The let then
                    // leaves min null. The same holds for maximum.
                    min = if (input.minimum?.rem(1.0) == 0.0) {
                        input.minimum?.let { BigDecimal(it).toInt().toString() + "" }
                    } else {
                        input.minimum?.let { BigDecimal(it).toFloat().toString() + "" }
                    }
                    max = if (input.maximum?.rem(1.0) == 0.0) {
                        input.maximum?.let { BigDecimal(it).toInt().toString() + "" }
                    } else {
                        input.maximum?.let { BigDecimal(it).toFloat().toString() + "" }
                    }
                    avg = if (input.average % 1.0 == 0.0) {
                        BigDecimal(input.average).toBigInteger().toString() + ""
                    } else {
                        BigDecimal(input.average).toFloat().toString() + ""
                    }
                }
                // Values are printed as Float with a percent sign appended and no scaling, so 25.0
                // gives "25.0%". This branch requires minimum and maximum to be non-null.
                Type.PERCENTAGE -> {
                    sum = BigDecimal(input.autosum).toFloat().toString() + "%"
                    min = BigDecimal(input.minimum!!).toFloat().toString() + "%"
                    max = BigDecimal(input.maximum!!).toFloat().toString() + "%"
                    avg = BigDecimal(input.average).toFloat().toString() + "%"
                }

                Type.FRACTION -> {
                    sum = convertDoubleToFractionString(input.autosum)
                    min = convertDoubleToFractionString(input.minimum)
                    max = convertDoubleToFractionString(input.maximum)
                    avg = convertDoubleToFractionString(input.average)
                }
                // The fractional part is dropped, so 12.7 gives "12". Min and max go through toInt
                // and must be non-null.
                Type.CURRENCY, Type.PHONE_NUMBER,
                Type.FORMULA, Type.ZIPCODE, Type.SSN, Type.ZIPCODE4 -> {
                    sum = BigDecimal(input.autosum).toBigInteger().toString() + ""
                    min = BigDecimal(input.minimum!!).toInt().toString() + ""
                    max = BigDecimal(input.maximum!!).toInt().toString() + ""
                    avg = BigDecimal(input.average).toBigInteger().toString() + ""
                }
                Type.DATE, Type.DATETIME -> {
                    var dateFormat: SimpleDateFormat?
                    val timeZone = TimeZone.getTimeZone(TimeZone.getDefault().id)
                    try {
                        // This offset of 25569 days in milliseconds is subtracted from the summed
                        // and averaged dates only, not from minimumDate or maximumDate.
                        val TIMEZONE_CORRECTION = input.ONE_DAY_IN_MILLIS * 25569
                        dateFormat = if (dataType == Type.DATE) {
                            SimpleDateFormat("d MMM, yyyy", Locale.US)
                        } else {
                            SimpleDateFormat("d MMM, yyyy hh:mm:ss a", Locale.US)
                        }
                        dateFormat.timeZone = timeZone

                        // This must run before averageDateTemp is read below.
                        input.updateAverageDate()
                        // Adds autosum, scaled by ONE_DAY_IN_MILLIS, to dateSum and stores the
                        // result in the holder, so a repeated call starts from the changed total.
                        input.dateSum = java.lang.Double.valueOf(input.dateSum + input.autosum * input.ONE_DAY_IN_MILLIS).toLong() - TIMEZONE_CORRECTION
                        sum = dateFormat.format(Date(input.dateSum))
                        min = dateFormat.format(Date(input.minimumDate))
                        max = dateFormat.format(Date(input.maximumDate))
                        avg = dateFormat.format(Date(input.averageDateTemp - TIMEZONE_CORRECTION))
                    } catch (e: Exception) {
                        // Any failure in this branch discards all four values.
                        return null
                    }
                }
                Type.TIME -> {
                    var sdf: SimpleDateFormat? = null
                    try {
                        var i = 0
                        // Runs dateCount - 1 times, so a count of 0 or 1 adds nothing. Each pass
                        // adds 25569 days in milliseconds plus the default zone's raw offset.
                        while (i < input.dateCount - 1) {
                            input.dateSum += (TimeUnit.MILLISECONDS.convert(25569, TimeUnit.DAYS)).toLong()
                            input.dateSum += Calendar.getInstance().timeZone.rawOffset
                            i++
                        }
                        // Formats in UTC with the default locale, so the zone offsets added above
                        // shift only the summed time.
                        sdf = SimpleDateFormat("hh:mm a")
                        sdf.timeZone = TimeZone.getTimeZone("UTC")
                        input.dateSum = java.lang.Double.valueOf(input.dateSum + input.autosum * input.ONE_DAY_IN_MILLIS).toLong()
                        sum = sdf.format(Date(input.dateSum))
                        min = sdf.format(Date(input.minimumDate))
                        max = sdf.format(Date(input.maximumDate))
                        // Uses averageDate as is, without calling updateAverageDate.
                        avg = sdf.format(Date(input.averageDate))
                    } catch (e: Exception) {
                        return null
                    }
                }
                Type.SCIENTIFIC -> {
                    // Values pass through Float before floatToScientific, so they are rounded to
                    // single precision first.
                    sum = floatToScientific(BigDecimal(input.autosum).toFloat())
                    min = floatToScientific(BigDecimal(input.minimum!!).toFloat())
                    max = floatToScientific(BigDecimal(input.maximum!!).toFloat())
                    avg = floatToScientific(BigDecimal(input.average).toFloat())
                }
                else -> {
                    // Every other type is rendered the same way as FLOAT.
                    sum = if (input.autosum % 1.0 == 0.0) {
                        BigDecimal(input.autosum).toBigInteger().toString() + ""
                    } else {
                        BigDecimal(input.autosum).toFloat().toString() + ""
                    }
                    min = if (input.minimum?.rem(1.0) == 0.0) {
                        input.minimum?.let { BigDecimal(it).toInt().toString() + "" }
                    } else {
                        input.minimum?.let { BigDecimal(it).toFloat().toString() + "" }
                    }
                    max = if (input.maximum?.rem(1.0) == 0.0) {
                        input.maximum?.let { BigDecimal(it).toInt().toString() + "" }
                    } else {
                        input.maximum?.let { BigDecimal(it).toFloat().toString() + "" }
                    }
                    avg = if (input.average % 1.0 == 0.0) {
                        BigDecimal(input.average).toBigInteger().toString() + ""
                    } else {
                        BigDecimal(input.average).toFloat().toString() + ""
                    }
                }
            }
        } else {
            sum = ""
            min = ""
            max = ""
            avg = ""
        }
        return arrayOf(sum, min, max, avg)
    }


}
