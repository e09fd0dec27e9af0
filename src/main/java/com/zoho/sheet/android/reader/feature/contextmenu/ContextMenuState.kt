package com.zoho.sheet.android.reader.feature.contextmenu

import androidx.lifecycle.MutableLiveData

import com.zoho.sheet.android.di.ViewModelScope
import com.zoho.sheet.android.integration.SheetReaderMenu

import javax.inject.Inject

import androidx.compose.ui.geometry.Rect as SourceRect

@ViewModelScope
open class ContextMenuState @Inject constructor() {
    val isVisible = MutableLiveData(false)
    val launchActivity = MutableLiveData(false)
    /**
     * Starts as a zero rect, so observers never see null before the menu is first positioned.
     */
    val menuPosition = MutableLiveData(SourceRect(0f, 0f, 0f, 0f))
    /**
     * Holds item ids from ContextMenuConstants, not SheetReaderMenu values.
     */
    val menuOptionList = MutableLiveData(arrayListOf<Int>())
    val isRtlEnabled = MutableLiveData(false)


    val showContextMenu = MutableLiveData(false)
    val permittedMenuOptions = MutableLiveData(arrayListOf<SheetReaderMenu>())
}
