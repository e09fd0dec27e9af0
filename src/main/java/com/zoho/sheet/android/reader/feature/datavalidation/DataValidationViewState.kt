/*
 * Holds one observable flag for highlighting invalid data, starting off, with one instance per
 * view model scope.
 */
package com.zoho.sheet.android.reader.feature.datavalidation

import androidx.lifecycle.MutableLiveData
import com.zoho.sheet.android.di.ViewModelScope
import javax.inject.Inject

@ViewModelScope
class DataValidationViewState @Inject constructor() {
    val highlightInvalidDataSwitch = MutableLiveData(false)
}
