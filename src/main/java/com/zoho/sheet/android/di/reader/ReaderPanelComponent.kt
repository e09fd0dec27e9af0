/*
 * Builds the per-panel Dagger graph from a task id bound at build time, layered over
 * ReaderAppComponent. Objects under PanelScope, such as the workbook and the rid and zuid buffers,
 * exist once per built component. Each panel therefore gets its own set while sharing the app
 * singletons. The provision methods below are all that ReaderViewModelComponent can reach when it
 * takes this component as a dependency. The inject method fills ReaderPanel's fields from this
 * graph.
 */
package com.zoho.sheet.android.di.reader

import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.di.PanelScope
import com.zoho.sheet.android.network.UserPresenceParser
import com.zoho.sheet.android.network.response.ResponseManager
import com.zoho.sheet.android.network.response.ResponseQueueManager
import com.zoho.sheet.android.reader.ReaderPanel
import com.zoho.sheet.android.reader.network.ReaderNetworkController
import com.zoho.sheet.android.reader.network.RequestParameters
import com.zoho.sheet.android.reader.network.model.SheetTransientActionHolder
import com.zoho.sheet.android.reader.network.model.ZSClientFirstActionHandler
import com.zoho.sheet.android.reader.service.offline.SyncCheckTimerImplService
import com.zoho.sheet.android.reader.task.SyncCheckTimerTask

import dagger.BindsInstance
import dagger.Component

import javax.inject.Named

import kotlinx.coroutines.CoroutineScope

@PanelScope
@Component
interface ReaderPanelComponent {

    @Component.Builder
    interface Builder {
        /**
         * The task id becomes an injectable Int for this graph and everything layered on it.
         * ReaderViewModelModule reads it to build its message parser listener.
         */
        @BindsInstance
        fun taskId(@Named taskId: Int): ReaderPanelComponent.Builder

        fun appComponent(appComponent: ReaderAppComponent): ReaderPanelComponent.Builder

        fun build(): ReaderPanelComponent
    }

    @Named
    fun taskId(): Int

    @Named
    fun zuid(): StringBuffer

    @Named
    fun rid(): StringBuffer

    fun appCoroutineScope(): CoroutineScope

    /**
     * Listing a type here is what lets the view-model graph share the panel's binding instead of
     * resolving its own.
     */
    fun networkController(): ReaderNetworkController

    fun workbook(): Workbook

    fun sheetTransientActionHolder(): SheetTransientActionHolder

    fun syncCheckTimerService(): SyncCheckTimerImplService

    fun syncCheckTimerTas(): SyncCheckTimerTask

    fun responseManager(): ResponseManager

    fun requestParameters(): RequestParameters

    fun responseQueueManager(): ResponseQueueManager

    fun userPresenceParser(): UserPresenceParser

    fun clientFirstActionHandler(): ZSClientFirstActionHandler

    fun inject(readerPanel: ReaderPanel)

}
