/*
 * Activity-scoped module that hands out the AppCompatActivity itself wherever a LifecycleOwner is
 * injected.
 */
package com.zoho.sheet.android.di

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import dagger.Module
import dagger.Provides

@Module
class OfflineViewModule {

    @ActivityScope
    @Provides
    fun provideLifeCycleOwner(activity : AppCompatActivity) : LifecycleOwner {
        return activity
    }

}
