/*
 * Holds a lazily created set of CallBack observers and, when the framework clears this view model,
 * notifies each one before discarding the set.
 */
package com.zoho.sheet.android.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel

open class ZSAndroidViewModel(application: Application) : AndroidViewModel(
    application
) {
    private var vmObservers: MutableSet<CallBack>? = null
    interface CallBack {
        fun onCleared()
    }

    fun addObserver(vm: CallBack) {
        if (vmObservers == null) vmObservers = mutableSetOf()
        if (vmObservers?.contains(vm) == false) vmObservers?.add(vm)
    }

    override fun onCleared() {
        vmObservers?.forEach {
            it.onCleared()
        }
        vmObservers?.clear()
        // Nulled so that a later addObserver creates a new set.
        vmObservers = null
        super.onCleared()
    }
}
