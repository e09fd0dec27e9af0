/*
 * Root singleton Dagger component for the offline reader; its factory binds the Android Context so
 * that its modules and any dependent components can inject it.
 */
package com.zoho.sheet.android.di

import android.content.Context
import com.zoho.sheet.android.di.reader.ReaderAppComponent
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [OfflineAppModule::class])
interface OfflineAppComponent : ReaderAppComponent {

    @Component.Factory
    interface Factory {
        fun create(@BindsInstance context: Context): OfflineAppComponent
    }
}
