/*
 * Per-panel bindings: empty rid and zuid string buffers, and a workbook built on rid.
 */
package com.zoho.sheet.android.di

import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.model.OfflineWorkbookImpl
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class OfflinePanelModule {

    @Named("rid")
    @PanelScope
    @Provides
    fun provideRid(): StringBuffer {
        return StringBuffer("")
    }

    @Named("zuid")
    @PanelScope
    @Provides
    fun provideZuid(): StringBuffer {
        return StringBuffer("")
    }

    @PanelScope
    @Provides
    fun provideWorkbook(@Named("rid") rid: StringBuffer): Workbook {
        // Receives the panel-scoped rid buffer, which is the same instance injected as
        // @Named("rid") elsewhere in this panel.
        return OfflineWorkbookImpl(rid)
    }
}
