/*
 * Keeps the status bar's six aggregate results, each a label string resource paired with a value
 * string, keyed by the integer codes in Type. The constructor fills every entry with an empty
 * value, setFunctionValue writes results later, and getType maps a label resource back to its
 * code. Disabling arithmetic ops selects COUNT and reports size 1.
 */
package com.zoho.sheet.android.reader.feature.statusbar

import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.viewer.R

class Function constructor() {
    var data: HashMap<Int, FunctionResult>? = null
    var activeRange: Range<*>? = null
    var isEmptyCell: Boolean = false
    private var selectedFunction: Int = 0
    private var arithmeticOpsDisabled: Boolean = false

    /**
     * Keys are the Type codes 0 to 5, so the map holds six entries with no gaps.
     */
    init {
        data = HashMap();
        data!![Type.SUM] = FunctionResult(R.string.function_sum_label, "");
        data!![Type.MINIMUM] = FunctionResult(R.string.function_min_label, "")
        data!![Type.MAXIMUM] = FunctionResult(R.string.function_max_label, "")
        data!![Type.COUNT] = FunctionResult(R.string.function_count_label, "")
        data!![Type.COUNT_NUM] = FunctionResult(R.string.function_count_numbers, "")
        data!![Type.AVERAGE] = FunctionResult(R.string.function_avg_label, "")

    }


    fun disableArithmeticOps() {
        arithmeticOpsDisabled = true
        selectedFunction = Type.COUNT
    }

    fun enableArithmeticOps() {
        arithmeticOpsDisabled = false
        selectedFunction = Type.SUM
    }

    interface Type {
        companion object {
            const val SUM = 0
            const val MINIMUM = 1
            const val MAXIMUM = 2
            const val AVERAGE = 3
            const val COUNT = 4
            const val COUNT_NUM = 5

        }
    }

    /**
     * Returns -1 when the id matches none of the six labels.
     */
    fun getType(funcNameResId: Int): Int {
        when {
            funcNameResId == R.string.function_sum_label -> return Type.SUM
            funcNameResId == R.string.function_min_label -> return Type.MINIMUM
            funcNameResId == R.string.function_max_label -> return Type.MAXIMUM
            funcNameResId == R.string.function_avg_label -> return Type.AVERAGE
            funcNameResId == R.string.function_count_label -> return Type.COUNT
            funcNameResId == R.string.function_count_numbers -> return Type.COUNT_NUM
        }
        return -1
    }

    fun setFunctionValue(type: Int, value: String) {
        // Codes of 6 or more are skipped; a negative code such as -1 passes this check but has no
        // entry, so the safe call writes nothing.
        if (type < data!!.size) {
            (data!![type])?.funcValue = value
        }
    }

    /**
     * Gives 1 while disabled, otherwise 6.
     */
    fun size(): Int {
        return if (arithmeticOpsDisabled) 1 else {
            data!!.size
        }
    }

    class FunctionResult constructor(var funcNameResId: Int, var funcValue: String)
}
