/*
 * Returns a new ReaderViewModelContainer for the stored panel for every requested model class,
 * cast unchecked to the requested type.
 */
package com.zoho.sheet.android.reader

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ReaderViewModelFactory(
    var application: Application,
    var panel: ReaderPanel
) : ViewModelProvider.AndroidViewModelFactory(application) {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ReaderViewModelContainer(application, panel) as T
    }
}
