package com.zoho.sheet.android.reader.feature.stateidentifier

import com.zoho.sheet.android.di.ViewModelScope

import javax.inject.Inject

/**
 * This class is to identify state of Sheet Screen show/hide
 * */
@ViewModelScope
class CommandSheetMode @Inject constructor() :
    AbstractStateIdentifier() {
    /**
     * The toolbar starts shown, and this flag is tracked apart from the inherited isVisible.
     */
    var showToolBar: Boolean = true
}
