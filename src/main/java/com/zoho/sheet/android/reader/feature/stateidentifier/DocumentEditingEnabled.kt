package com.zoho.sheet.android.reader.feature.stateidentifier

import com.zoho.sheet.android.di.ViewModelScope

import javax.inject.Inject

/**
 * This class is to check whether editing of the document is enabled
 * */
@ViewModelScope
class DocumentEditingEnabled @Inject constructor() :
    AbstractStateIdentifier() {
    /**
     * Editing counts as disabled until this is set to true.
     */
    var isDocEditEnabled: Boolean = false
}
