package com.zoho.sheet.android.reader.feature.stateidentifier

import com.zoho.sheet.android.di.ViewModelScope

import javax.inject.Inject

/**
 * This class is to identify state of functionbar view true/false
 * */
@ViewModelScope
class FunctionBarMode @Inject constructor() : AbstractStateIdentifier() {
    /**
     * Repeats the base default explicitly, so the function bar starts hidden.
     */
    init {
        isVisible = false
    }
}
