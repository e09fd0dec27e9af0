/*
 * Defines the view-model-level Dagger graph between the panel graph and the activity graph. Its
 * builder binds an AndroidViewModel and takes both ReaderAppComponent and ReaderPanelComponent, so
 * app singletons and panel-scoped objects such as the workbook flow into it. ViewModelScope
 * objects exist once per built component. ReaderViewComponent depends on this interface, so any
 * type the activity needs must be listed here, since Dagger exposes nothing else. The builder must
 * receive the view model and both upstream components before build is called.
 */
package com.zoho.sheet.android.di.reader

import android.content.Context

import androidx.lifecycle.AndroidViewModel

import com.zoho.sheet.android.common.NetworkConnectionState
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.di.ViewModelScope
import com.zoho.sheet.android.editor.feature.imageincell.CellImageViewModel
import com.zoho.sheet.android.integration.installzs.InstallZSViewModel
import com.zoho.sheet.android.network.UserPresenceParser
import com.zoho.sheet.android.network.response.ResponseHandler
import com.zoho.sheet.android.network.response.ResponseManager
import com.zoho.sheet.android.pex.SheetCollaborationHandler
import com.zoho.sheet.android.pex.SheetMessageHandler
import com.zoho.sheet.android.reader.ReaderViewModelContainer
import com.zoho.sheet.android.reader.feature.actionTile.ActionTileViewModel
import com.zoho.sheet.android.reader.feature.collaboration.CollaborationHandler
import com.zoho.sheet.android.reader.feature.comments.CommentsViewModel
import com.zoho.sheet.android.reader.feature.compose.ZSSnackBarViewModel
import com.zoho.sheet.android.reader.feature.contextmenu.ContextMenuViewModel
import com.zoho.sheet.android.reader.feature.contextmenu.usecase.ContextMenuUseCase
import com.zoho.sheet.android.reader.feature.docload.ReaderLoadViewModel
import com.zoho.sheet.android.reader.feature.fontpicker.FontPickerViewModel
import com.zoho.sheet.android.reader.feature.fontpicker.FontPickerViewState
import com.zoho.sheet.android.reader.feature.fontpicker.usecase.AllowFontDownloadUseCase
import com.zoho.sheet.android.reader.feature.fontpicker.usecase.ComputeDownloadFontEndIndexUseCase
import com.zoho.sheet.android.reader.feature.formulabar.ZSTopFbState
import com.zoho.sheet.android.reader.feature.formulabar.ZSTopFbViewModel
import com.zoho.sheet.android.reader.feature.gotorange.ZSGotoViewModel
import com.zoho.sheet.android.reader.feature.grid.GridLayoutCallbackViewModel
import com.zoho.sheet.android.reader.feature.grid.GridViewViewModel
import com.zoho.sheet.android.reader.feature.grid.data.GridMetaDataImpl
import com.zoho.sheet.android.reader.feature.loadsheet.SheetLoadViewModel
import com.zoho.sheet.android.reader.feature.loadsheet.ZSProgressIndicatorState
import com.zoho.sheet.android.reader.feature.note.NoteViewModel
import com.zoho.sheet.android.reader.feature.ole.ZSOlePresenterState
import com.zoho.sheet.android.reader.feature.ole.ZSOlePresenterViewModel
import com.zoho.sheet.android.reader.feature.ole.ZSOleSelectionViewModel
import com.zoho.sheet.android.reader.feature.print.PrintViewModel
import com.zoho.sheet.android.reader.feature.properties.ZSPropertiesViewModel
import com.zoho.sheet.android.reader.feature.search.SearchViewModel
import com.zoho.sheet.android.reader.feature.selection.SelectionViewModel
import com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetListViewModel
import com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetListViewState
import com.zoho.sheet.android.reader.feature.sparkline.SparklineViewModel
import com.zoho.sheet.android.reader.feature.stateidentifier.CommandSheetMode
import com.zoho.sheet.android.reader.feature.stateidentifier.DocLoadMode
import com.zoho.sheet.android.reader.feature.stateidentifier.DocumentEditingEnabled
import com.zoho.sheet.android.reader.feature.stateidentifier.DocumentState
import com.zoho.sheet.android.reader.feature.stateidentifier.DocumentViewMode
import com.zoho.sheet.android.reader.feature.stateidentifier.DragAndDropMode
import com.zoho.sheet.android.reader.feature.stateidentifier.EditMode
import com.zoho.sheet.android.reader.feature.stateidentifier.FindMode
import com.zoho.sheet.android.reader.feature.stateidentifier.FormatPainterMode
import com.zoho.sheet.android.reader.feature.stateidentifier.FormulaBarEnabled
import com.zoho.sheet.android.reader.feature.stateidentifier.FormulaEditMode
import com.zoho.sheet.android.reader.feature.stateidentifier.FullscreenMode
import com.zoho.sheet.android.reader.feature.stateidentifier.FunctionBarMode
import com.zoho.sheet.android.reader.feature.stateidentifier.FunctionListingMode
import com.zoho.sheet.android.reader.feature.stateidentifier.HeadersEnabled
import com.zoho.sheet.android.reader.feature.stateidentifier.MultiSelectionMode
import com.zoho.sheet.android.reader.feature.stateidentifier.OcrMode
import com.zoho.sheet.android.reader.feature.stateidentifier.ProtectedRangesMode
import com.zoho.sheet.android.reader.feature.stateidentifier.RangeSelectorMode
import com.zoho.sheet.android.reader.feature.stateidentifier.RenameMode
import com.zoho.sheet.android.reader.feature.stateidentifier.SheetTabsEnabled
import com.zoho.sheet.android.reader.feature.statusbar.FunctionBarViewModel
import com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel
import com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewState
import com.zoho.sheet.android.reader.feature.userpresence.CollaboratorPresenceViewModel
import com.zoho.sheet.android.reader.network.ReaderNetworkController
import com.zoho.sheet.android.reader.network.model.ZSClientFirstActionHandler
import com.zoho.sheet.android.reader.service.offline.SyncCheckTimerImplService
import com.zoho.sheet.android.reader.service.web.docload.LoadRemoteWorkbookTask
import com.zoho.sheet.android.reader.service.web.docload.LoadWorkbookTask
import com.zoho.sheet.android.reader.task.SyncCheckTimerTask
import com.zoho.sheet.android.uievent.ZSPanelUIEventHandler
import com.zoho.sheet.android.utils.debugBanner.DebuggerViewModel

import dagger.BindsInstance
import dagger.Component

import javax.inject.Named

import app.grid4.GridHandlers

@ViewModelScope
@Component
interface ReaderViewModelComponent {

    @Component.Builder
    interface Builder {

        /**
         * The bound AndroidViewModel is the instance-specific input. Each build of this component
         * yields a fresh set of ViewModelScope objects tied to that view model.
         */
        @BindsInstance
        fun viewModel(viewModel: AndroidViewModel) : ReaderViewModelComponent.Builder

        /**
         * App-level types such as Context, SheetMessageHandler, SheetCollaborationHandler and
         * NetworkConnectionState come through this dependency, limited to what ReaderAppComponent
         * lists.
         */
        fun appComponent(appComponent: ReaderAppComponent): ReaderViewModelComponent.Builder
        /**
         * Supplies panel-scoped objects. Every view-model graph built on the same panel component
         * shares the one Workbook provided under PanelScope.
         */
        fun panelComponent(panelComponent: ReaderPanelComponent): ReaderViewModelComponent.Builder

        /**
         * The generated builder throws IllegalStateException from build if either upstream
         * component was not set.
         */
        fun build(): ReaderViewModelComponent
    }

    /**
     * These re-expose the panel's rid and zuid buffers so the activity graph can inject them. Both
     * come from the panel component, where PanelScope keeps one instance of each.
     */
    @Named
    fun rid() : StringBuffer
    @Named
    fun zuid() : StringBuffer

    /**
     * Context comes from ReaderAppComponent, where its factory bound it. This graph binds no
     * Context of its own.
     */
    fun context(): Context

    fun readerLoadViewModel() : ReaderLoadViewModel

    fun sheetLoadViewModel() : SheetLoadViewModel

    fun  zsProgressIndicatorState(): ZSProgressIndicatorState

    fun zsSnackBarViewModel() : ZSSnackBarViewModel

    fun collaborationViewModel() : CollaborationHandler

    fun panelUIEventHandler(): ZSPanelUIEventHandler

    fun zsToolbarViewModel() : ZSToolbarViewModel

    fun zsToolbarViewState(): ZSToolbarViewState

    fun debuggerViewModel():  DebuggerViewModel

    /**
     * Taken from the panel component's provision method, so code in this graph uses the controller
     * the panel graph resolves.
     */
    fun networkController(): ReaderNetworkController

    fun zsTopFbViewModel(): ZSTopFbViewModel

    fun zsUpperFbState(): ZSTopFbState

    /**
     * This is the same PanelScope Workbook that ReaderPanelModule built around the rid buffer. The
     * view-model graph never builds a second one.
     */
    fun workbook() : Workbook

    /**
     * Both timer objects come through the panel component's provision methods. Their lifetime
     * therefore follows the panel graph's bindings, not ViewModelScope.
     */
    fun syncCheckTimerService(): SyncCheckTimerImplService

    fun syncCheckTimerTas(): SyncCheckTimerTask

    /**
     * Also exposed by the panel component, so responses handled here go through the panel's
     * ResponseManager binding.
     */
    fun responseManager(): ResponseManager

    /**
     * Reached through ReaderAppComponent, which lists both of these handlers.
     */
    fun sheetMessageHandler(): SheetMessageHandler

    fun sheetCollaborationHandler(): SheetCollaborationHandler

    fun gridLayoutCallbackViewModel(): GridLayoutCallbackViewModel

    /**
     * Passed through from the panel component, which lists ZSClientFirstActionHandler among its
     * provision methods.
     */
    fun clientFirstActionHandler() : ZSClientFirstActionHandler

    fun loadWorkbookTask(): LoadWorkbookTask

    fun loadRemoteWorkbookTask(): LoadRemoteWorkbookTask

    fun responseHandler(): ResponseHandler

    fun propertiesViewModel(): ZSPropertiesViewModel

    /**
     * Exposed by ReaderAppComponent, so one binding serves both the app graph and this one.
     */
    fun networkConnectionState(): NetworkConnectionState

    /**
     * Each mode or flag type from here down to ocrMode needs its own provision method. A dependent
     * component can reach a type only by its exact declared return type.
     */
    fun commandSheetMode(): CommandSheetMode
    fun commentsViewModel(): CommentsViewModel
    fun docLoadMode(): DocLoadMode
    fun editMode(): EditMode
    fun documentViewMode(): DocumentViewMode
    fun findMode(): FindMode
    fun documentState(): DocumentState
    fun formatPainterMode(): FormatPainterMode
    fun formulaBarEnabled(): FormulaBarEnabled
    fun formulaEditMode(): FormulaEditMode
    fun fullscreenMode(): FullscreenMode
    fun dragAndDropMode():DragAndDropMode
    fun functionBarMode(): FunctionBarMode
    fun functionListingMode(): FunctionListingMode
    fun documentEditingEnabled(): DocumentEditingEnabled
    fun multiSelectionMode(): MultiSelectionMode
    fun protectedRangesMode(): ProtectedRangesMode
    fun rangeSelectorMode(): RangeSelectorMode
    fun sheetTabsEnabled(): SheetTabsEnabled
    fun headersEnabled(): HeadersEnabled
    fun renameMode(): RenameMode
    fun ocrMode(): OcrMode
    fun installZSViewModel(): InstallZSViewModel
    /**
     * The OLE view models and their presenter state are listed separately, so the activity graph
     * can inject each on its own.
     */
    fun zsOleSelectionViewModel(): ZSOleSelectionViewModel
    fun zsOlePresenterViewModel(): ZSOlePresenterViewModel
    fun zsOlePresenterState(): ZSOlePresenterState
    fun zsSheetListViewModel(): ZSSheetListViewModel
    fun zsSheetListViewState(): ZSSheetListViewState
    fun callViewModel(): ActionTileViewModel
    fun cellImageViewModel(): CellImageViewModel
    fun collaboratorPresenceViewModel(): CollaboratorPresenceViewModel
    fun searchViewModel(): SearchViewModel
    fun noteViewModel(): NoteViewModel
    /**
     * Exposed next to ContextMenuViewModel, so both the use case and the view model are reachable
     * from the activity graph.
     */
    fun contextMenuUseCase(): ContextMenuUseCase
    fun contextMenuViewModel(): ContextMenuViewModel
    /**
     * The font-download use cases are listed alongside FontPickerViewModel and its view state for
     * the same reason: the activity graph sees only what is declared here.
     */
    fun allowFontDownloadUseCase(): AllowFontDownloadUseCase
    fun fontPickerViewModel(): FontPickerViewModel
    fun fontPickerViewState(): FontPickerViewState
    fun computeDownloadFontEndIndexUseCase(): ComputeDownloadFontEndIndexUseCase
    fun functionBarViewModel(): FunctionBarViewModel
    fun gotoViewModel(): ZSGotoViewModel
    /**
     * ReaderViewModelModule gives GridHandlers a ViewModelScope provider, which yields one
     * instance per built component.
     */
    fun gridDataHandlerContainer(): GridHandlers
    fun gridMetaDataImpl() :GridMetaDataImpl
    fun gridViewViewModel(): GridViewViewModel
    fun printViewModel(): PrintViewModel
    fun selectionViewModel(): SelectionViewModel
    fun sparkLineViewModel(): SparklineViewModel
    /**
     * Passed through from the panel component, the only upstream graph that lists
     * UserPresenceParser.
     */
    fun userPresenceParser(): UserPresenceParser

    /**
     * Members injection fills the injectable fields of a ReaderViewModelContainer from this graph.
     * It must be called after build. Any field whose type this graph cannot provide makes Dagger
     * report an error while generating the component.
     */
    fun inject(container: ReaderViewModelContainer)

}
