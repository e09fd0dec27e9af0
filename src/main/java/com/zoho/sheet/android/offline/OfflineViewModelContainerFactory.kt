/*
 * Creates an OfflineViewModelContainer for the held panel whatever model class is requested, and
 * casts it to the requested type.
 */
package com.zoho.sheet.android.offline

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class OfflineViewModelContainerFactory(var application: Application, var panel: OfflinePanel) : ViewModelProvider.AndroidViewModelFactory(application) {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return OfflineViewModelContainer(application, panel) as T
    }
}
