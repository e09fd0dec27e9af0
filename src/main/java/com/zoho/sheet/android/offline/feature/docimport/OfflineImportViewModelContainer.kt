/*
 * Wraps one OfflineImportViewModel, created with each instance, inside a view model built from the
 * Application.
 */
package com.zoho.sheet.android.offline.feature.docimport

import android.app.Application

import com.zoho.sheet.android.base.ZSAndroidViewModel

class OfflineImportViewModelContainer(activity: Application) : ZSAndroidViewModel(activity) {

    val viewModel = OfflineImportViewModel();

}
