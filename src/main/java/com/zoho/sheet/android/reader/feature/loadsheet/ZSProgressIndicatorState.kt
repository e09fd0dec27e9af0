/*
 * Holds the viewer's progress indicator flags as MutableLiveData, all starting at false.
 * SheetLoadViewModel reads three of them and sets isSheetLoadProgressBarVisible.
 */
package com.zoho.sheet.android.reader.feature.loadsheet

import androidx.lifecycle.MutableLiveData
import com.zoho.sheet.android.di.ViewModelScope
import javax.inject.Inject

/**
 * state holder for all progress indicators of the viewer app
 */
@ViewModelScope
class ZSProgressIndicatorState @Inject constructor() {
    val isSheetLoadProgressBarVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    val isSavingProgressBarVisible = MutableLiveData(false)
    val sheetLoadingProgressBarState = MutableLiveData(false)
    val isInsertSheetTriggered = MutableLiveData(false)
}
