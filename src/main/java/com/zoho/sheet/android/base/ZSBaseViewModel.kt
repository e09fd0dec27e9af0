/*
 * An injectable view model that attaches itself to an AndroidViewModel, which must be a
 * ZSAndroidViewModel, and exposes that model's coroutine scope until the Android model is cleared.
 */
package com.zoho.sheet.android.base

import androidx.annotation.CallSuper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.sheet.android.di.ViewModelScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

@ViewModelScope
open class ZSBaseViewModel @Inject constructor() : ZSAndroidViewModel.CallBack {
    private var androidViewModel: AndroidViewModel? = null;

    @CallSuper
    override fun onCleared() {
        androidViewModel = null
    }

    @Inject
    fun initAndroidViewModel(androidViewModel: AndroidViewModel) {
        this.androidViewModel = androidViewModel
        (this.androidViewModel as ZSAndroidViewModel).addObserver(this)
    }

    /**
     * Returns null before injection has run or after onCleared.
     */
    fun getViewModelScope(): CoroutineScope? = androidViewModel?.viewModelScope
}
