/*
 * Supplies app-wide bindings for the offline component: one shared coroutine scope, and a new
 * OkHttp-backed request for each injection because that binding is unscoped.
 */
package com.zoho.sheet.android.di

import android.content.Context
import com.zoho.sheet.android.httpclient.OkHttpRequest
import com.zoho.sheet.android.httpclient.Request
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

@Module
class OfflineAppModule {

    @Singleton
    @Provides
    fun provideAppCoroutineScope(): CoroutineScope {
        // SupervisorJob stops one failed child coroutine from cancelling its siblings.
        return CoroutineScope(SupervisorJob())
    }

    @Provides
    fun provideRequest(context: Context?): Request<*> {
        return OkHttpRequest<Any>(context)
    }
}
