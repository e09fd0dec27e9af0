/*
 * Supplies reader-screen objects to Dagger for the activity scope: the parsing-complete listener
 * and the lifecycle owner. The listener is a ReaderInteractorImpl built by hand and given the
 * workbook, the response manager and every feature view model the provider receives, so each of
 * those must be resolvable in the same graph. Both providers are activity-scoped, so within one
 * activity component each is created once and shared.
 */
package com.zoho.sheet.android.di.reader

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner

import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.di.ActivityScope
import com.zoho.sheet.android.network.ReaderInteractorImpl
import com.zoho.sheet.android.network.response.ResponseManager
import com.zoho.sheet.android.reader.feature.comments.CommentsViewModel
import com.zoho.sheet.android.reader.feature.contextmenu.ContextMenuViewModel
import com.zoho.sheet.android.reader.feature.docload.ReaderLoadViewModel
import com.zoho.sheet.android.reader.feature.fontpicker.FontPickerViewModel
import com.zoho.sheet.android.reader.feature.grid.GridViewViewModel
import com.zoho.sheet.android.reader.feature.note.NoteViewModel
import com.zoho.sheet.android.reader.feature.ole.ZSOlePresenterViewModel
import com.zoho.sheet.android.reader.feature.selection.SelectionViewModel
import com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetListViewModel
import com.zoho.sheet.android.reader.feature.sparkline.SparklineViewModel
import com.zoho.sheet.android.reader.feature.statusbar.FunctionBarViewModel
import com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel
import com.zoho.sheet.android.reader.model.OnParsingCompleteListener

import dagger.Module
import dagger.Provides

/**
 * Declared open so the module can be subclassed, but the provider methods are not open, so a
 * subclass cannot override them.
 */
@Module
open class ReaderViewModule {
    /**
     * Consumers ask for the OnParsingCompleteListener type and receive this interactor. Because it
     * is activity-scoped, every injection point in the activity shares the same wired instance
     * rather than getting a fresh, unconfigured one.
     */
    @ActivityScope
    @Provides
    fun provideParsingCompleteListener(workbook: Workbook,
                                       contextMenuPresenter: ContextMenuViewModel,
                                       functionBarViewModel: FunctionBarViewModel,
                                       selectionViewModel: SelectionViewModel,
                                       sparklineViewModel: SparklineViewModel,
                                       commentsViewModel: CommentsViewModel,
                                       responseManager: ResponseManager,
                                       sheetListViewModel: ZSSheetListViewModel,
                                       noteViewModel: NoteViewModel,
                                       fontPickerViewModel : FontPickerViewModel,
                                       toolBarViewModel : ZSToolbarViewModel,
                                       readerLoadViewModel: ReaderLoadViewModel,
                                       olePresenterViewModel: ZSOlePresenterViewModel,
                                       gridViewViewModel: GridViewViewModel) : OnParsingCompleteListener {
        // The interactor is created directly rather than injected, so it only knows the
        // collaborators assigned on the following lines. Every dependency is passed through a
        // setter or property before the object is returned.
        val readerInteractor = ReaderInteractorImpl()
        readerInteractor.workbook = workbook
        readerInteractor.setContextMenuViewModel(contextMenuPresenter)
        readerInteractor.functionBarViewModel = functionBarViewModel
        readerInteractor.setSelectionViewModel(selectionViewModel)
        readerInteractor.setSparklineView(sparklineViewModel)
        readerInteractor.setDisplayComments(commentsViewModel)
        readerInteractor.setResponseManager(responseManager)
        readerInteractor.setSheetListViewModel(sheetListViewModel)
        readerInteractor.setNoteViewModel(noteViewModel)
        readerInteractor.setFontPickerViewModel(fontPickerViewModel)
        readerInteractor.setToolBarViewModel(toolBarViewModel)
        readerInteractor.setReaderLoadViewModel(readerLoadViewModel)
        readerInteractor.setOlePresenterViewModel(olePresenterViewModel)
        readerInteractor.setGridViewViewModel(gridViewViewModel)
        return readerInteractor
    }

    /**
     * Exposes the injected activity under the LifecycleOwner type, so lifecycle-aware consumers
     * can observe the activity without depending on AppCompatActivity.
     */
    @ActivityScope
    @Provides
    fun provideLifeCycleOwner(activity: AppCompatActivity) : LifecycleOwner {
        return activity
    }

}
