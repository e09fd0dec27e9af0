package com.zoho.sheet.android.reader.feature.stateidentifier

import com.zoho.sheet.android.di.ViewModelScope

import javax.inject.Inject

/**
 *This class is to identify state doc load completed and not
 * */
@ViewModelScope
class DocLoadMode @Inject constructor() :
    AbstractStateIdentifier() {
    /**
     * Starts false, so the document counts as still loading until this is set.
     */
    var onDocLoadingFinished: Boolean = false
}
