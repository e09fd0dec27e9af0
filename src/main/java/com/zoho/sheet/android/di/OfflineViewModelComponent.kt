/*
 * Per-view-model Dagger component that gathers the offline reader's grid, selection, search, load,
 * collaboration and state objects. It hands them out through provision methods or by injecting an
 * OfflineViewModelContainer. Its builder takes the owning AndroidViewModel plus the panel and app
 * components. Bindings that its own module does not make come through those two dependencies, such
 * as the request, context, rid, zuid, taskId and workbook. Bindings scoped by
 * OfflineViewModelModule are kept once per built component, so repeated calls on one instance
 * share them, while a second component gets new ones.
 */
package com.zoho.sheet.android.di

import android.content.Context
import androidx.lifecycle.AndroidViewModel
import app.grid4.GridHandlers
import com.zoho.sheet.android.common.NetworkConnectionState
import com.zoho.sheet.android.data.parser.SheetMessageParser
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.editor.feature.imageincell.CellImageViewModel
import com.zoho.sheet.android.httpclient.Request
import com.zoho.sheet.android.integration.installzs.InstallZSViewModel
import com.zoho.sheet.android.network.UserPresenceParser
import com.zoho.sheet.android.network.response.ResponseHandler
import com.zoho.sheet.android.network.response.ResponseManager
import com.zoho.sheet.android.offline.OfflineViewModelContainer
import com.zoho.sheet.android.offline.feature.docLoad.OfflineLoadViewModel
import com.zoho.sheet.android.offline.feature.find.OfflineSearchViewModel
import com.zoho.sheet.android.offline.feature.sheetlist.OfflineSheetListViewModel
import com.zoho.sheet.android.offline.feature.sheetload.OfflineSheetLoadViewModel
import com.zoho.sheet.android.pex.SheetCollaborationHandler
import com.zoho.sheet.android.pex.SheetMessageHandler
import com.zoho.sheet.android.reader.feature.actionTile.ActionTileViewModel
import com.zoho.sheet.android.reader.feature.collaboration.CollaborationHandler
import com.zoho.sheet.android.reader.feature.comments.CommentsViewModel
import com.zoho.sheet.android.reader.feature.compose.ZSSnackBarViewModel
import com.zoho.sheet.android.reader.feature.contextmenu.ContextMenuViewModel
import com.zoho.sheet.android.reader.feature.contextmenu.usecase.ContextMenuUseCase
import com.zoho.sheet.android.reader.feature.formulabar.ZSTopFbViewModel
import com.zoho.sheet.android.reader.feature.grid.GridLayoutCallbackViewModel
import com.zoho.sheet.android.reader.feature.grid.GridViewViewModel
import com.zoho.sheet.android.reader.feature.grid.data.GridMetaDataImpl
import com.zoho.sheet.android.reader.feature.note.NoteViewModel
import com.zoho.sheet.android.reader.feature.ole.ZSOlePresenterState
import com.zoho.sheet.android.reader.feature.ole.ZSOlePresenterViewModel
import com.zoho.sheet.android.reader.feature.search.SearchViewModel
import com.zoho.sheet.android.reader.feature.selection.SelectionViewModel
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
import com.zoho.sheet.android.reader.service.offline.SyncCheckTimerImplService
import com.zoho.sheet.android.reader.service.web.docload.LoadRemoteWorkbookTask
import com.zoho.sheet.android.reader.service.web.docload.LoadWorkbookTask
import com.zoho.sheet.android.reader.task.SyncCheckTimerTask
import com.zoho.sheet.android.uievent.ZSPanelUIEventHandler
import dagger.BindsInstance
import dagger.Component
import javax.inject.Named

@ViewModelScope
@Component(modules = [OfflineViewModelModule::class], dependencies = [OfflinePanelComponent::class, OfflineAppComponent::class])
interface OfflineViewModelComponent {

    /**
     * Unscoped in OfflineAppModule, so each call returns a newly built OkHttpRequest.
     */
    fun request(): Request<*>
    fun responseHandler(): ResponseHandler
    fun responseManager(): ResponseManager
    /**
     * Scoped to this component, so repeated calls return the same GridHandlers.
     */
    fun gridDataHandlerContainer(): GridHandlers
    /**
     * Comes from the panel component, so it is the same StringBuffer that the workbook for that
     * panel was built with.
     */
    @Named("rid")
    fun rid(): StringBuffer
    /**
     * Also panel-scoped and starts empty like rid, but OfflinePanelModule builds it as a separate
     * buffer.
     */
    @Named("zuid")
    fun zuid(): StringBuffer
    fun networkConnectionState(): NetworkConnectionState
    /**
     * The Context bound by OfflineAppComponent.Factory.create.
     */
    fun context(): Context
    fun userPresenceParser(): UserPresenceParser
    fun zsSnackBarViewModel(): ZSSnackBarViewModel
    fun gridLayoutCallbackViewModel(): GridLayoutCallbackViewModel
    fun contextMenuViewModel(): ContextMenuViewModel
    fun gridViewViewModel(): GridViewViewModel
    fun selectionViewModel(): SelectionViewModel
    fun contextMenuUseCase(): ContextMenuUseCase
    fun loadRemoteWorkbookTask(): LoadRemoteWorkbookTask
    fun loadWorkbookTask(): LoadWorkbookTask
    fun functionBarViewModel(): FunctionBarViewModel
    fun zsTopFbViewModel(): ZSTopFbViewModel
    fun offlineLoadViewModel(): OfflineLoadViewModel
    fun offlineSearchViewModel(): OfflineSearchViewModel
    fun zsOlePresenterViewModel(): ZSOlePresenterViewModel
    fun zsOlePresenterState(): ZSOlePresenterState
    /**
     * Also served as ZSSheetListViewModel through OfflineViewModelModule.
     */
    fun offlineSheetListViewModel(): OfflineSheetListViewModel
    fun noteViewModel(): NoteViewModel
    fun cellImageViewModel(): CellImageViewModel
    fun commentsViewModel(): CommentsViewModel
    fun zsToolbarViewModel(): ZSToolbarViewModel
    fun sparkLineViewModel(): SparklineViewModel
    fun syncCheckTimerTask(): SyncCheckTimerTask
    fun callViewModel(): ActionTileViewModel
    fun sheetCollaborationHandler(): SheetCollaborationHandler
    fun sheetMessageHandler(): SheetMessageHandler
    fun installZSViewModel(): InstallZSViewModel
    fun collaborationViewModel(): CollaborationHandler
    fun searchViewModel(): SearchViewModel
    fun sheetListViewState(): ZSSheetListViewState
    fun syncCheckTimerService(): SyncCheckTimerImplService
    /**
     * Also served as SheetLoadViewModel through OfflineViewModelModule.
     */
    fun offlineSheetLoadViewModel(): OfflineSheetLoadViewModel
    /**
     * Made by OfflineViewModelModule from the panel's taskId and kept once per component.
     */
    fun sheetMessageParserListener(): SheetMessageParser.SheetMessageParserListener
    fun panelUIEventHandler(): ZSPanelUIEventHandler
    /**
     * An OfflineWorkbookImpl from OfflinePanelModule, shared by everything in the same panel.
     */
    fun workbook(): Workbook

    /**
     * Fills the container's injectable members from this component's graph, so the component has
     * to be built before this is called.
     */
    fun inject(container : OfflineViewModelContainer)

    //meta data
    fun gridMetaDataImpl(): GridMetaDataImpl

    //state bound
    fun documentState() : DocumentState
    fun findMode() : FindMode
    fun formatPainterMode() : FormatPainterMode
    fun headersEnabled() : HeadersEnabled
    fun protectedRangesMode() : ProtectedRangesMode
    fun renameMode() : RenameMode
    fun sheetTabsEnabled() : SheetTabsEnabled
    fun dragAndDropMode() : DragAndDropMode
    fun multiSelectionMode() : MultiSelectionMode
    fun documentViewMode() : DocumentViewMode
    fun formulaEditMode() : FormulaEditMode
    fun docLoadMode() : DocLoadMode
    fun fullscreenMode() : FullscreenMode
    fun rangeSelectorMode() : RangeSelectorMode
    fun functionListingMode() : FunctionListingMode
    fun functionBarMode() : FunctionBarMode
    fun editMode(): EditMode
    fun formulaBarEnabled() : FormulaBarEnabled
    fun ocrMode() : OcrMode
    fun documentEditingEnabled() : DocumentEditingEnabled

    fun commandSheetMode() : CommandSheetMode

    @Component.Builder
    interface Builder {
        /**
         * The owning view model, bound as an instance for any binding that needs an
         * AndroidViewModel.
         */
        fun viewModel(@BindsInstance viewModel: AndroidViewModel) : Builder
        /**
         * Both dependency components must be set before build, or Dagger's generated build throws
         * IllegalStateException.
         */
        fun panelComponent(panelComponent : OfflinePanelComponent) : Builder
        /**
         * Pass the same app component the panel component was built on; otherwise app-level
         * singletons seen here and in the panel would come from two separate graphs.
         */
        fun appComponent(offlineAppComponent: OfflineAppComponent) : Builder
        /**
         * Each call builds a new component with its own view-model-scoped instances, so one build
         * per view model keeps them shared.
         */
        fun build(): OfflineViewModelComponent
    }
}
