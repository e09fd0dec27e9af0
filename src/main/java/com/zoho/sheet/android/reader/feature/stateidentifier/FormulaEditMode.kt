package com.zoho.sheet.android.reader.feature.stateidentifier

import com.zoho.sheet.android.di.ViewModelScope

import javax.inject.Inject

/**
 * This class is to identify state of formula text field edit mode/view mode
 * */
@ViewModelScope
class FormulaEditMode @Inject constructor() :
    AbstractStateIdentifier() {
    /**
     * Starts in view mode, and true switches the formula field to editing.
     */
    var isFormulaEditMode: Boolean = false
}
