package com.zoho.sheet.android.reader.feature.stateidentifier

import com.zoho.sheet.android.di.ViewModelScope

import javax.inject.Inject

/**
 * This class is to identify the mode the document is viewed in, such as published
 * */
@ViewModelScope
class DocumentViewMode @Inject constructor() :
    AbstractStateIdentifier() {
    /**
     * Defaults to NONE, so the document is not treated as published until this is set.
     */
    var docMode: DocViewMode = DocViewMode.NONE
}
