/*
 * Holds the function bar's LiveData for one view-model scope: visibility starts false, enabled
 * starts true, and results start as an empty list.
 */
package com.zoho.sheet.android.reader.feature.statusbar

import androidx.lifecycle.MutableLiveData
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.zoho.sheet.android.di.ViewModelScope

import javax.inject.Inject

@ViewModelScope
class ZSFunctionBarViewState @Inject constructor(){

    private var showQuickFunction = false
    private val functionEnabled = true
    val showQuickFunctionData = MutableLiveData(showQuickFunction)
    val functionEnabledData = MutableLiveData(functionEnabled)
    /**
     * A SnapshotStateList lets Compose observe edits inside the list, which LiveData alone would
     * not report.
     */
    val functionResultData = MutableLiveData(SnapshotStateList<Function.FunctionResult>())
    val isQuickFunctionsDropDownVisible = MutableLiveData(false)
}
