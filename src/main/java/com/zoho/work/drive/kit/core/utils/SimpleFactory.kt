/*
 * Wraps a lambda as a ViewModelProvider.Factory: each create call runs it for a new instance and
 * returns that instance only if it belongs to the requested class, otherwise it throws
 * IllegalArgumentException.
 */
package com.zoho.work.drive.kit.core.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class SimpleFactory<VM : ViewModel>(
    private val create: () -> VM
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return create().let {
            when {
                modelClass.isInstance(it) -> it as T
                else -> throw IllegalArgumentException(
                    "Can not create ViewModel for class: $modelClass"
                )
            }
        }
    }
}
