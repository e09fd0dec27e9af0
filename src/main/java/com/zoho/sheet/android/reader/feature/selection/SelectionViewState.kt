/*
 * Holds two LiveData flags for the selection screen, error-dialog visibility and Shift key state,
 * both starting false.
 */
package com.zoho.sheet.android.reader.feature.selection

import androidx.lifecycle.MutableLiveData

import com.zoho.sheet.android.di.ViewModelScope

import javax.inject.Inject

@ViewModelScope
class SelectionViewState @Inject constructor() {
    val isErrorDialogVisible = MutableLiveData(false)
    val isShiftKeyPressed = MutableLiveData(false)
}
