/*
 * Builds a view-model-scoped Dagger component from the panel's app and panel components and
 * injects itself. The panel's initComponent must have run before construction, or reading its
 * lateinit components throws.
 */
package com.zoho.sheet.android.reader

import android.app.Application
import com.zoho.sheet.android.base.ZSAndroidViewModel
import com.zoho.sheet.android.di.reader.DaggerReaderViewModelComponent
import com.zoho.sheet.android.di.reader.ReaderViewModelComponent
import javax.inject.Inject
import javax.inject.Named

class ReaderViewModelContainer(application: Application, panel: ReaderPanel) :
    ZSAndroidViewModel(application) {

    @Inject
    @Named
    lateinit var resourceId: StringBuffer

    var viewModelComponent: ReaderViewModelComponent

    init {
        viewModelComponent =
            DaggerReaderViewModelComponent.builder().panelComponent(panel.readerPanelComponent)
                .viewModel(this)
                .appComponent(panel.readerAppComponent).build()
        viewModelComponent.inject(this)
    }
}
