/*
 * Holds the context menu's observable UI state as LiveData, scoped per view model through
 * injection so the view model and its views share one instance. Everything starts hidden or empty,
 * with a zero-size anchor rectangle; only the option list may also be set to null.
 */
package com.zoho.sheet.android.reader.feature.contextmenu

import androidx.lifecycle.MutableLiveData

import com.zoho.sheet.android.di.ViewModelScope
import com.zoho.sheet.android.integration.SheetReaderMenu
import com.zoho.sheet.selectionmenu.ZSContextMenuItem

import javax.inject.Inject

import androidx.compose.ui.geometry.Rect as SourceRect

@ViewModelScope
open class ContextMenuState @Inject constructor() {
    val isVisible = MutableLiveData(false)
    val launchActivity = MutableLiveData(false)
    val menuPosition = MutableLiveData(SourceRect(0f, 0f, 0f, 0f))
    val menuOptionList = MutableLiveData<ArrayList<ZSContextMenuItem>?>(arrayListOf())
    val isRtlEnabled = MutableLiveData(false)


    val showContextMenu = MutableLiveData(false)
    val permittedMenuOptions = MutableLiveData(arrayListOf<SheetReaderMenu>())
}
