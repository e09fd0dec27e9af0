/*
 * Holds the print dialog's visibility flag as LiveData, starting hidden.
 */
package com.zoho.sheet.android.reader.feature.print

import androidx.lifecycle.MutableLiveData

import com.zoho.sheet.android.di.ViewModelScope

import javax.inject.Inject

@ViewModelScope
class ZSPrintViewState @Inject constructor(){
    private var showDownloadDialog = false
    /**
     * The LiveData copies this Boolean once at construction, so later writes to the private var
     * never reach observers.
     */
    val showDownloadDialogData = MutableLiveData(showDownloadDialog)

}
