/*
 * Holds the sheet list screen's observable state as LiveData, with one injected instance per
 * ViewModel scope. It starts with the bottom sheet hidden, an empty tab list, position 0,
 * sheet-tabs mode and width 0.
 */
package com.zoho.sheet.android.reader.feature.sheetlist

import androidx.lifecycle.MutableLiveData
import com.zoho.sheet.android.di.ViewModelScope
import javax.inject.Inject

@ViewModelScope
open class ZSSheetListViewState @Inject constructor() {
    val sheetListBottomSheetVisibility = MutableLiveData<Boolean>(false)
    val sheetListState = MutableLiveData<MutableList<ZSSheetTabItem>>(arrayListOf())
    val activeSheetId = MutableLiveData<String>("")
    val activeSheetPosition = MutableLiveData<Int>(0)
    val sheetSwitchState = MutableLiveData<SheetSwitchState?>(SheetSwitchState("", false))
    val isVisible = MutableLiveData<Boolean>(true)
    /**
     * mode holds MODE_SHEET_TABS or MODE_FORMAT_BAR from the companion object.
     */
    val mode = MutableLiveData(MODE_SHEET_TABS)
    val isAddContainerVisible = MutableLiveData(false)
    val activeSheetTabWidth = MutableLiveData(0)


    companion object {
        const val MODE_SHEET_TABS = 0
        const val MODE_FORMAT_BAR = 1
    }

}
