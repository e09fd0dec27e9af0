/*
 * Builds the view model container for OfflineImportActivity. Whatever class is requested, create
 * returns a new OfflineImportViewModelContainer for the application, cast to the requested type.
 */
package com.zoho.sheet.android.offline.feature.docimport

import android.app.Application
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@StabilityInferred(parameters = 0)
class OfflineImportVMContainerFactory(val application: Application) : ViewModelProvider.AndroidViewModelFactory(application) {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return OfflineImportViewModelContainer(application) as T
    }
}
