/*
 * Per-panel Dagger component built on the offline app component; it injects an OfflinePanel.
 */
package com.zoho.sheet.android.di

import com.zoho.sheet.android.di.reader.ReaderPanelComponent
import com.zoho.sheet.android.offline.OfflinePanel
import dagger.BindsInstance
import dagger.Component
import javax.inject.Named

@PanelScope
@Component(modules = [OfflinePanelModule::class], dependencies = [OfflineAppComponent::class])
interface OfflinePanelComponent : ReaderPanelComponent {

    fun inject(panel: OfflinePanel)

    @Component.Builder
    interface Builder {
        // Bound under the taskId name, which is the name OfflineViewModelModule reads to build the
        // message parser listener.
        fun taskId(@BindsInstance @Named("taskId") taskId: Int) : Builder
        fun appComponent(offlineAppComponent: OfflineAppComponent) : Builder
        fun build(): OfflinePanelComponent
    }

}
