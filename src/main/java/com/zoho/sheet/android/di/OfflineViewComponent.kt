/*
 * Activity-scoped component that injects OfflineReaderActivity; its builder takes the activity
 * instance and an OfflineViewModelComponent.
 */
package com.zoho.sheet.android.di

import androidx.appcompat.app.AppCompatActivity
import com.zoho.sheet.android.offline.OfflineReaderActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component
interface OfflineViewComponent {

    fun inject(activity: OfflineReaderActivity)

    @Component.Builder
    interface Builder {
        // Bound so that bindings can take the AppCompatActivity.
        fun activity(@BindsInstance activity: AppCompatActivity) : Builder
        fun viewModelComponent(viewModelComponent : OfflineViewModelComponent) : Builder
        fun build(): OfflineViewComponent
    }
}
