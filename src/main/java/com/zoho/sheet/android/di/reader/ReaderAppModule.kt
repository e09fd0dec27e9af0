/*
 * Supplies app-level bindings: one shared coroutine scope per component, and a new HTTP request
 * object for each injection.
 */
package com.zoho.sheet.android.di.reader

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import com.zoho.sheet.android.httpclient.OkHttpRequest
import com.zoho.sheet.android.httpclient.Request

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

@Module
@StabilityInferred(parameters = 0)
class ReaderAppModule {

    @Provides
    @Singleton
    fun provideAppCoroutineScope(): CoroutineScope {
        // SupervisorJob keeps one failed child coroutine from cancelling its siblings or the scope
        // itself. No dispatcher is set, so launches use Dispatchers.Default unless they pass one.
        return CoroutineScope(SupervisorJob())
    }

    @Provides
    fun provideRequest(context: Context?): Request<*> {
        return OkHttpRequest<Any>(context)
    }
}
