/*
 * Builds the offline dependency graph for a reader panel and injects the panel's fields with it.
 */
package com.zoho.sheet.android.offline

import com.zoho.sheet.android.di.DaggerOfflineAppComponent
import com.zoho.sheet.android.di.DaggerOfflinePanelComponent
import com.zoho.sheet.android.di.OfflineAppComponent
import com.zoho.sheet.android.di.OfflinePanelComponent
import com.zoho.sheet.android.reader.ReaderPanel

open class OfflinePanel : ReaderPanel() {

    /**
     * Both components are set only in initComponent, and OfflineViewModelContainer reads them, so
     * reading them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var offlineAppComponent: OfflineAppComponent
    lateinit var offlinePanelComponent: OfflinePanelComponent
    override fun initComponent() {
        offlineAppComponent = DaggerOfflineAppComponent.factory().create(application)
        offlinePanelComponent = DaggerOfflinePanelComponent
                .builder()
                .taskId(taskId)
                .appComponent(offlineAppComponent)
                .build()
        offlinePanelComponent.inject(this)
    }
}
