/*
 * Supplies view-model-scoped bindings: a sheet message parser listener tied to the task id, and
 * one shared GridHandlers.
 */
package com.zoho.sheet.android.di.reader

import androidx.compose.runtime.internal.StabilityInferred

import com.zoho.sheet.android.data.parser.SheetMessageParser
import com.zoho.sheet.android.di.ViewModelScope
import com.zoho.sheet.android.pex.SheetMessageParserListenerImpl

import dagger.Module
import dagger.Provides

import javax.inject.Named

import app.grid4.GridHandlers

@Module
@StabilityInferred(parameters = 0)
open class ReaderViewModelModule {

    @Provides
    @ViewModelScope
    fun provideSheetMessageParser(@Named taskId :Int): SheetMessageParser.SheetMessageParserListener = SheetMessageParserListenerImpl(taskId = taskId)

    @Provides
    @ViewModelScope
    fun provideGridDataHandlerContainer() =  GridHandlers()
}
