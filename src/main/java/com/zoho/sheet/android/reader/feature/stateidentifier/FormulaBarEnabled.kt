package com.zoho.sheet.android.reader.feature.stateidentifier

import com.zoho.sheet.android.di.ViewModelScope

import javax.inject.Inject

/**
 *This class is to identify state of formula view true/false
 * */
@ViewModelScope
class FormulaBarEnabled @Inject constructor() :
    AbstractStateIdentifier() {
        /**
         * Overrides the hidden base default so the formula bar starts visible.
         */
        init {
            isVisible = true
        }
}
