/*
 * Provides panel-scoped state: two empty, mutable StringBuffers and a Workbook built around the
 * rid buffer.
 */
package com.zoho.sheet.android.di.reader

import androidx.compose.runtime.internal.StabilityInferred

import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.data.workbook.WorkbookImpl
import com.zoho.sheet.android.di.PanelScope

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
@StabilityInferred(parameters = 0)
class ReaderPanelModule {

    @PanelScope
    @Provides
    @Named
    fun provideRid(): StringBuffer {
        // The buffer starts empty. Under PanelScope every injection site in one panel gets this
        // same mutable instance, so its content can be filled in after injection and all holders
        // see the change.
        return StringBuffer("")
    }

    @PanelScope
    @Provides
    @Named
    fun provideZuid(): StringBuffer {
        return StringBuffer("")
    }

    @PanelScope
    @Provides
    fun provideWorkbook(@Named rid: StringBuffer): Workbook {
        // The rid buffer itself is passed, not a copy of its text taken now, when it is still
        // empty.
        return WorkbookImpl(rid)
    }
}
