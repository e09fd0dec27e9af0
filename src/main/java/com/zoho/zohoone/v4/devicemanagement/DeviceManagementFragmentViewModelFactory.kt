/*
 * Builds DeviceManagementFragmentViewModel with the context passed to the factory;
 * ViewModelProvider calls create only when its owner has no instance of that class yet.
 */
package com.zoho.zohoone.v4.devicemanagement

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class DeviceManagementFragmentViewModelFactory(context: Context) :
    ViewModelProvider.Factory {
    private var context: Context = context

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Asking for any other view model class throws IllegalArgumentException instead of
        // returning a wrongly typed object.
        if (modelClass.isAssignableFrom(DeviceManagementFragmentViewModel::class.java)) {
            return DeviceManagementFragmentViewModel(context) as T
        } else throw IllegalArgumentException(
            "error while creating viewmodel factory"
        )
    }
}
