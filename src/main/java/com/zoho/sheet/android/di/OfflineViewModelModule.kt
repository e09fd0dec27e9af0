/*
 * Supplies the view-model-scoped bindings: a grid handler container, a message parser listener
 * tied to the panel's task id, and bindings that serve offline view models and view state under
 * their reader base types.
 */
package com.zoho.sheet.android.di

import app.grid4.GridHandlers
import com.zoho.sheet.android.data.parser.SheetMessageParser
import com.zoho.sheet.android.offline.feature.docLoad.ZSOfflineLoadViewState
import com.zoho.sheet.android.offline.feature.sheetlist.OfflineSheetListViewModel
import com.zoho.sheet.android.offline.feature.sheetload.OfflineSheetLoadViewModel
import com.zoho.sheet.android.pex.SheetMessageParserListenerImpl
import com.zoho.sheet.android.reader.feature.docload.ZSReaderLoadViewState
import com.zoho.sheet.android.reader.feature.loadsheet.SheetLoadViewModel
import com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetListViewModel
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
open class OfflineViewModelModule {

    @Provides
    @ViewModelScope
    fun provideGridDataHandlerContainer(): GridHandlers {
        return GridHandlers()
    }

    @Provides
    @ViewModelScope
    fun provideSheetMessageParser(@Named("taskId") taskId: Int) : SheetMessageParser.SheetMessageParserListener {
        return SheetMessageParserListenerImpl(taskId)
    }


    @Provides
    @ViewModelScope
    fun provideSheetLoadViewModel(zsOfflineSheetLoadViewModel: OfflineSheetLoadViewModel): SheetLoadViewModel{
        return zsOfflineSheetLoadViewModel
    }

    @Provides
    @ViewModelScope
    fun provideZSSheetListViewModel(zsOfflineSheetListViewModel: OfflineSheetListViewModel): ZSSheetListViewModel {
        return zsOfflineSheetListViewModel
    }

    @Provides
    @ViewModelScope
    fun provideZSReaderLoadViewState(zsOfflineLoadViewState: ZSOfflineLoadViewState): ZSReaderLoadViewState{
        return zsOfflineLoadViewState
    }

}
