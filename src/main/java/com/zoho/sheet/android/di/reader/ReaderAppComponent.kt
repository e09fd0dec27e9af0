/*
 * Declares the app-wide Dagger graph for the reader. The factory binds the Android Context once,
 * and the provision methods list the singletons that the panel and view-model components can reach
 * when they take this component through their builders.
 */
package com.zoho.sheet.android.di.reader

import android.content.Context

import com.zoho.sheet.android.common.NetworkConnectionState
import com.zoho.sheet.android.httpclient.Request
import com.zoho.sheet.android.pex.SheetCollaborationHandler
import com.zoho.sheet.android.pex.SheetMessageHandler

import dagger.BindsInstance
import dagger.Component

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope

@Singleton
@Component
interface ReaderAppComponent {

    @Component.Factory
    interface Factory {
        /**
         * The Context given here becomes a graph binding, so every provider in this graph that
         * asks for Context receives this same instance.
         */
        fun create(@BindsInstance context: Context): ReaderAppComponent
    }

    fun context(): Context

    fun request(): Request<*>

    fun appCoroutineScope(): CoroutineScope

    fun networkConnectionState(): NetworkConnectionState

    fun sheetMessageHandler(): SheetMessageHandler

    fun sheetCollaborationHandler(): SheetCollaborationHandler

}
