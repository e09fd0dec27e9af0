/*
 * An activity-scoped Dagger graph. It takes the AppCompatActivity as a binding and the view-model
 * component as its dependency, then injects ReaderActivity. It can reach only what
 * ReaderViewModelComponent exposes.
 */
package com.zoho.sheet.android.di.reader

import androidx.appcompat.app.AppCompatActivity

import com.zoho.sheet.android.di.ActivityScope
import com.zoho.sheet.android.reader.ReaderActivity

import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component
interface ReaderViewComponent {

    @Component.Builder
    interface Builder {

        @BindsInstance
        fun activity(activity : AppCompatActivity) : ReaderViewComponent.Builder

        fun viewModelComponent(viewModelComponent: ReaderViewModelComponent) : ReaderViewComponent.Builder

        fun build() : ReaderViewComponent
    }

    fun inject(activity: ReaderActivity)

}
