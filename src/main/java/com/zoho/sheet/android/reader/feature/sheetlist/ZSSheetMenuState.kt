/*
 * Holds the sheet context menu's observable state for one ViewModel scope: whether it is shown,
 * the active tab's window rectangle and the menu items.
 */
package com.zoho.sheet.android.reader.feature.sheetlist

import androidx.lifecycle.MutableLiveData
import com.zoho.sheet.selectionmenu.ZSContextMenuItem
import com.zoho.sheet.android.di.ViewModelScope
import javax.inject.Inject
import androidx.compose.ui.geometry.Rect as SourceRect

@ViewModelScope
open class ZSSheetMenuState @Inject constructor() {
    val isSheetMenuVisible = MutableLiveData(false)
    val activeTabWindowPos = MutableLiveData(SourceRect(0f, 0f, 0f, 0f))
    val optionsList = MutableLiveData<MutableList<ZSContextMenuItem>>(arrayListOf())
    /**
     * Has no value until the first menu option is posted.
     */
    val latestSheetMenuAction = MutableLiveData<ZSSheetMenuOption>()

}
