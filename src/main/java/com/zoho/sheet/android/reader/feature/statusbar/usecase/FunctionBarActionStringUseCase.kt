/*
 * Maps the resource id of a status-bar function label to the spreadsheet function name for that
 * action, and returns null for any other id.
 */
package com.zoho.sheet.android.reader.feature.statusbar.usecase

import com.zoho.sheet.android.di.ViewModelScope
import com.zoho.sheet.android.viewer.R
import javax.inject.Inject

@ViewModelScope
class FunctionBarActionStringUseCase @Inject constructor() {

    fun getActionStringForFunctionType(functionType : Int) : String?{
        return when(functionType){
            R.string.function_sum_label -> {
                "SUM"
            }
            R.string.function_min_label -> {
                "MIN"
            }
            R.string.function_max_label -> {
                "MAX"
            }
            // The general count label maps to COUNTA, which counts non-empty cells. The
            // count_numbers label maps to COUNT, which counts numeric cells only.
            R.string.function_count_label -> {
                "COUNTA"
            }
            R.string.function_count_numbers -> {
                "COUNT"
            }
            R.string.function_avg_label -> {
                "AVERAGE"
            }
            else -> null
        }
    }


}
