/*
 * A view model that builds its own component from the panel's panel and app components plus
 * itself, then injects its own fields.
 */
package com.zoho.sheet.android.offline

import android.app.Application
import com.zoho.sheet.android.base.ZSAndroidViewModel
import com.zoho.sheet.android.di.DaggerOfflineViewModelComponent
import com.zoho.sheet.android.di.OfflineViewModelComponent

class OfflineViewModelContainer(
        application: Application,
        panel: OfflinePanel) : ZSAndroidViewModel(application) {
    lateinit var viewModelComponent: OfflineViewModelComponent

    init {
        // The panel must have run initComponent first, or reading its lateinit components throws.
        viewModelComponent = DaggerOfflineViewModelComponent
                .builder()
                .panelComponent(panel.offlinePanelComponent)
                .appComponent(panel.offlineAppComponent)
                .viewModel(this)
                .build()
        viewModelComponent.inject(this)
    }
}
