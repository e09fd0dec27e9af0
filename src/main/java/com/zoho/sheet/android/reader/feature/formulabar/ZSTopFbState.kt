/*
 * Top formula bar state as LiveData for one view-model scope; it starts visible and view-enabled,
 * collapsed, with fx and editing off and no content value.
 */
package com.zoho.sheet.android.reader.feature.formulabar

import androidx.lifecycle.MutableLiveData

import com.zoho.sheet.android.di.ViewModelScope

import javax.inject.Inject

@ViewModelScope
open class ZSTopFbState @Inject constructor() {
    val content = MutableLiveData<String>()
    val fxEnabled = MutableLiveData(false)
    val contentEditEnabled = MutableLiveData(false)
    val isViewEnabled = MutableLiveData(true)
    val isVisible = MutableLiveData(true)
    val isExpanded = MutableLiveData(false)
}
