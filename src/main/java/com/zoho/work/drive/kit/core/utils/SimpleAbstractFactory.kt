/*
 * Adapts a plain constructor lambda to the saved-state ViewModel factory, so a ViewModel can be
 * built with arguments without a dedicated factory class.
 */
package com.zoho.work.drive.kit.core.utils

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

internal class SimpleAbstractFactory<VM : ViewModel>(
    private val create: () -> VM,
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle = Bundle.EMPTY,
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // The key and the saved-state handle are ignored. The lambda's instance is returned only
        // if it matches the requested class, and anything else throws.
        val vm = create()
        return if (modelClass.isInstance(vm)) {
            vm
        } else {
            throw IllegalArgumentException("Can not create ViewModel for class: $modelClass")
        } as T
    }
}
