/*
 * Holds the reader load screen's state as LiveData for injection within a view model scope: five
 * dialog visibility flags, each starting false, and an error message key that starts at -1.
 */
package com.zoho.sheet.android.reader.feature.docload

import androidx.lifecycle.MutableLiveData

import com.zoho.sheet.android.di.ViewModelScope

import javax.inject.Inject

@ViewModelScope
open class ZSReaderLoadViewState @Inject constructor() {
    val isWorkbookLoadErrorDialogVisible = MutableLiveData(false)
    val isParsingExceptionAlertDialogVisible = MutableLiveData(false)
    val isPublicAccessRemovalDialogVisible = MutableLiveData(false)
    val isSpreadSheetStoppedWorkingDialogVisible = MutableLiveData(false)
    val isAccessDenialDialogVisible = MutableLiveData(false)
    val docLoadErrorMessageKey = MutableLiveData(-1)
}
