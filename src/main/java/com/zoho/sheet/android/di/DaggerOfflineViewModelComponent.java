/*
 * Builds one offline view-model scope from three inputs: an app-level component, a panel-level
 * component and the owning AndroidViewModel. The builder checks that all three are set, then
 * creates an implementation that wires view models, view states, mode flags, use cases, tasks and
 * services through provider objects. Values owned by the outer components, such as the workbook,
 * context, request, rid and zuid, come through small forwarding providers that ask again on every
 * lookup. Scoped UI objects are built lazily once per component, while most tasks and services are
 * rebuilt per lookup. Two initialization passes must run in order.
 */
package com.zoho.sheet.android.di;

import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import com.zoho.sheet.android.common.NetworkConnectionState;
import com.zoho.sheet.android.data.parser.SheetMessageParser;
import com.zoho.sheet.android.data.workbook.Workbook;
import com.zoho.sheet.android.editor.feature.imageincell.CellImageViewModel;
import com.zoho.sheet.android.editor.feature.imageincell.CellImageViewModel_Factory;
import com.zoho.sheet.android.editor.service.web.search.FindOfflineService;
import com.zoho.sheet.android.editor.service.web.search.FindOfflineService_Factory;
import com.zoho.sheet.android.httpclient.Request;
import com.zoho.sheet.android.integration.installzs.InstallZSViewModel;
import com.zoho.sheet.android.integration.installzs.InstallZSViewModel_Factory;
import com.zoho.sheet.android.integration.installzs.InstallZSViewState;
import com.zoho.sheet.android.integration.installzs.InstallZSViewState_Factory;
import com.zoho.sheet.android.network.UserPresenceParser;
import com.zoho.sheet.android.network.response.ResponseHandler;
import com.zoho.sheet.android.network.response.ResponseHandler_Factory;
import com.zoho.sheet.android.network.response.ResponseManager;
import com.zoho.sheet.android.offline.OfflineViewModelContainer;
import com.zoho.sheet.android.offline.feature.docLoad.OfflineLoadViewModel;
import com.zoho.sheet.android.offline.feature.docLoad.OfflineLoadViewModel_Factory;
import com.zoho.sheet.android.offline.feature.docLoad.ZSOfflineLoadViewState;
import com.zoho.sheet.android.offline.feature.docLoad.ZSOfflineLoadViewState_Factory;
import com.zoho.sheet.android.offline.feature.find.OfflineSearchViewModel;
import com.zoho.sheet.android.offline.feature.find.OfflineSearchViewModel_Factory;
import com.zoho.sheet.android.offline.feature.sheetlist.OfflineSheetListViewModel;
import com.zoho.sheet.android.offline.feature.sheetlist.OfflineSheetListViewModel_Factory;
import com.zoho.sheet.android.offline.feature.sheetload.OfflineSheetLoadViewModel;
import com.zoho.sheet.android.offline.feature.sheetload.OfflineSheetLoadViewModel_Factory;
import com.zoho.sheet.android.offline.service.DeferredFetchOfflineService;
import com.zoho.sheet.android.offline.service.DeferredFetchOfflineService_Factory;
import com.zoho.sheet.android.offline.service.LoadRemoteWorkbookOfflineService;
import com.zoho.sheet.android.offline.service.LoadRemoteWorkbookOfflineService_Factory;
import com.zoho.sheet.android.offline.task.DeferredFetchOfflineTask;
import com.zoho.sheet.android.offline.task.DeferredFetchOfflineTask_Factory;
import com.zoho.sheet.android.offline.task.FindOfflineTask;
import com.zoho.sheet.android.offline.task.FindOfflineTask_Factory;
import com.zoho.sheet.android.offline.task.ImportRemoteDocTask_Factory;
import com.zoho.sheet.android.offline.task.LoadRemoteWorkbookOfflineTask;
import com.zoho.sheet.android.offline.task.LoadRemoteWorkbookOfflineTask_Factory;
import com.zoho.sheet.android.pex.SheetCollaborationHandler;
import com.zoho.sheet.android.pex.SheetMessageHandler;
import com.zoho.sheet.android.reader.feature.actionTile.ActionTileState;
import com.zoho.sheet.android.reader.feature.actionTile.ActionTileState_Factory;
import com.zoho.sheet.android.reader.feature.actionTile.ActionTileViewModel;
import com.zoho.sheet.android.reader.feature.actionTile.ActionTileViewModel_Factory;
import com.zoho.sheet.android.reader.feature.actionTile.usecase.ActionTileUseCase;
import com.zoho.sheet.android.reader.feature.actionTile.usecase.ActionTileUseCase_Factory;
import com.zoho.sheet.android.reader.feature.collaboration.CollaborationHandler;
import com.zoho.sheet.android.reader.feature.collaboration.CollaborationHandler_Factory;
import com.zoho.sheet.android.reader.feature.comments.CommentsViewModel;
import com.zoho.sheet.android.reader.feature.comments.CommentsViewModel_Factory;
import com.zoho.sheet.android.reader.feature.comments.CommentsViewState;
import com.zoho.sheet.android.reader.feature.comments.CommentsViewState_Factory;
import com.zoho.sheet.android.reader.feature.comments.usecase.CommentViewCountTextUpdateUseCase;
import com.zoho.sheet.android.reader.feature.comments.usecase.CommentViewCountTextUpdateUseCase_Factory;
import com.zoho.sheet.android.reader.feature.comments.usecase.CommentViewTypeValidationUseCase;
import com.zoho.sheet.android.reader.feature.comments.usecase.CommentViewTypeValidationUseCase_Factory;
import com.zoho.sheet.android.reader.feature.compose.ZSSideBarContainerState;
import com.zoho.sheet.android.reader.feature.compose.ZSSideBarContainerState_Factory;
import com.zoho.sheet.android.reader.feature.compose.ZSSnackBarViewModel;
import com.zoho.sheet.android.reader.feature.compose.ZSSnackBarViewModel_Factory;
import com.zoho.sheet.android.reader.feature.compose.ZSSnackBarViewState;
import com.zoho.sheet.android.reader.feature.compose.ZSSnackBarViewState_Factory;
import com.zoho.sheet.android.reader.feature.contextmenu.ContextMenuState;
import com.zoho.sheet.android.reader.feature.contextmenu.ContextMenuState_Factory;
import com.zoho.sheet.android.reader.feature.contextmenu.ContextMenuViewModel;
import com.zoho.sheet.android.reader.feature.contextmenu.ContextMenuViewModel_Factory;
import com.zoho.sheet.android.reader.feature.contextmenu.usecase.ContextMenuUseCase;
import com.zoho.sheet.android.reader.feature.contextmenu.usecase.ContextMenuUseCase_Factory;
import com.zoho.sheet.android.reader.feature.datavalidation.DataValidationViewState;
import com.zoho.sheet.android.reader.feature.datavalidation.DataValidationViewState_Factory;
import com.zoho.sheet.android.reader.feature.docload.ZSReaderLoadViewState;
import com.zoho.sheet.android.reader.feature.fontpicker.FontPickerViewModel;
import com.zoho.sheet.android.reader.feature.fontpicker.FontPickerViewModel_Factory;
import com.zoho.sheet.android.reader.feature.fontpicker.FontPickerViewState;
import com.zoho.sheet.android.reader.feature.fontpicker.FontPickerViewState_Factory;
import com.zoho.sheet.android.reader.feature.fontpicker.usecase.AllowFontDownloadUseCase;
import com.zoho.sheet.android.reader.feature.fontpicker.usecase.AllowFontDownloadUseCase_Factory;
import com.zoho.sheet.android.reader.feature.fontpicker.usecase.ComputeDownloadFontEndIndexUseCase;
import com.zoho.sheet.android.reader.feature.fontpicker.usecase.ComputeDownloadFontEndIndexUseCase_Factory;
import com.zoho.sheet.android.reader.feature.formulabar.ZSTopFbState;
import com.zoho.sheet.android.reader.feature.formulabar.ZSTopFbState_Factory;
import com.zoho.sheet.android.reader.feature.formulabar.ZSTopFbViewModel;
import com.zoho.sheet.android.reader.feature.formulabar.ZSTopFbViewModel_Factory;
import com.zoho.sheet.android.reader.feature.gotorange.ZSGotoViewState;
import com.zoho.sheet.android.reader.feature.gotorange.ZSGotoViewState_Factory;
import com.zoho.sheet.android.reader.feature.grid.EditModeViewState;
import com.zoho.sheet.android.reader.feature.grid.EditModeViewState_Factory;
import com.zoho.sheet.android.reader.feature.grid.GridLayoutCallbackViewModel;
import com.zoho.sheet.android.reader.feature.grid.GridLayoutCallbackViewModel_Factory;
import com.zoho.sheet.android.reader.feature.grid.GridViewState;
import com.zoho.sheet.android.reader.feature.grid.GridViewState_Factory;
import com.zoho.sheet.android.reader.feature.grid.GridViewViewModel;
import com.zoho.sheet.android.reader.feature.grid.GridViewViewModel_Factory;
import com.zoho.sheet.android.reader.feature.grid.data.GridMetaDataImpl;
import com.zoho.sheet.android.reader.feature.grid.data.GridMetaDataImpl_Factory;
import com.zoho.sheet.android.reader.feature.loadsheet.SheetLoadViewModel;
import com.zoho.sheet.android.reader.feature.loadsheet.ZSProgressIndicatorState;
import com.zoho.sheet.android.reader.feature.loadsheet.ZSProgressIndicatorState_Factory;
import com.zoho.sheet.android.reader.feature.note.NoteViewModel;
import com.zoho.sheet.android.reader.feature.note.NoteViewModel_Factory;
import com.zoho.sheet.android.reader.feature.note.ZSNoteViewState;
import com.zoho.sheet.android.reader.feature.note.ZSNoteViewState_Factory;
import com.zoho.sheet.android.reader.feature.ole.ZSOlePresenterState;
import com.zoho.sheet.android.reader.feature.ole.ZSOlePresenterState_Factory;
import com.zoho.sheet.android.reader.feature.ole.ZSOlePresenterViewModel;
import com.zoho.sheet.android.reader.feature.ole.ZSOlePresenterViewModel_Factory;
import com.zoho.sheet.android.reader.feature.ole.ZSOleSelectionViewModel;
import com.zoho.sheet.android.reader.feature.ole.ZSOleSelectionViewModel_Factory;
import com.zoho.sheet.android.reader.feature.ole.usecases.ZSOleSelectionUseCase;
import com.zoho.sheet.android.reader.feature.ole.usecases.ZSOleSelectionUseCase_Factory;
import com.zoho.sheet.android.reader.feature.properties.ZSPropertiesViewModel;
import com.zoho.sheet.android.reader.feature.properties.ZSPropertiesViewModel_Factory;
import com.zoho.sheet.android.reader.feature.properties.ZSPropertiesViewState;
import com.zoho.sheet.android.reader.feature.properties.ZSPropertiesViewState_Factory;
import com.zoho.sheet.android.reader.feature.search.SearchViewModel;
import com.zoho.sheet.android.reader.feature.search.SearchViewModel_Factory;
import com.zoho.sheet.android.reader.feature.search.SearchViewState;
import com.zoho.sheet.android.reader.feature.search.SearchViewState_Factory;
import com.zoho.sheet.android.reader.feature.search.usecase.EndOfSearchUseCase;
import com.zoho.sheet.android.reader.feature.search.usecase.EndOfSearchUseCase_Factory;
import com.zoho.sheet.android.reader.feature.search.usecase.FindInputUseCase;
import com.zoho.sheet.android.reader.feature.search.usecase.FindInputUseCase_Factory;
import com.zoho.sheet.android.reader.feature.search.usecase.RefreshFindViewUseCase;
import com.zoho.sheet.android.reader.feature.search.usecase.RefreshFindViewUseCase_Factory;
import com.zoho.sheet.android.reader.feature.search.usecase.SelecteTraversalModeUseCase;
import com.zoho.sheet.android.reader.feature.search.usecase.SelecteTraversalModeUseCase_Factory;
import com.zoho.sheet.android.reader.feature.selection.SelectionViewModel;
import com.zoho.sheet.android.reader.feature.selection.SelectionViewModel_Factory;
import com.zoho.sheet.android.reader.feature.selection.SelectionViewState;
import com.zoho.sheet.android.reader.feature.selection.SelectionViewState_Factory;
import com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetListViewModel;
import com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetListViewState;
import com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetListViewState_Factory;
import com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetMenuState;
import com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetMenuState_Factory;
import com.zoho.sheet.android.reader.feature.sheetlist.usecase.DeleteSheetTabUseCase;
import com.zoho.sheet.android.reader.feature.sheetlist.usecase.DeleteSheetTabUseCase_Factory;
import com.zoho.sheet.android.reader.feature.sheetlist.usecase.FetchSheetTabPositionUseCase;
import com.zoho.sheet.android.reader.feature.sheetlist.usecase.FetchSheetTabPositionUseCase_Factory;
import com.zoho.sheet.android.reader.feature.sheetlist.usecase.InsertSheetTabUseCase;
import com.zoho.sheet.android.reader.feature.sheetlist.usecase.InsertSheetTabUseCase_Factory;
import com.zoho.sheet.android.reader.feature.sheetlist.usecase.MoveSheetTabUseCase;
import com.zoho.sheet.android.reader.feature.sheetlist.usecase.MoveSheetTabUseCase_Factory;
import com.zoho.sheet.android.reader.feature.sparkline.SparklineViewModel;
import com.zoho.sheet.android.reader.feature.sparkline.SparklineViewModel_Factory;
import com.zoho.sheet.android.reader.feature.stateidentifier.CommandSheetMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.CommandSheetMode_Factory;
import com.zoho.sheet.android.reader.feature.stateidentifier.DocLoadMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.DocLoadMode_Factory;
import com.zoho.sheet.android.reader.feature.stateidentifier.DocumentEditingEnabled;
import com.zoho.sheet.android.reader.feature.stateidentifier.DocumentEditingEnabled_Factory;
import com.zoho.sheet.android.reader.feature.stateidentifier.DocumentState;
import com.zoho.sheet.android.reader.feature.stateidentifier.DocumentState_Factory;
import com.zoho.sheet.android.reader.feature.stateidentifier.DocumentViewMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.DocumentViewMode_Factory;
import com.zoho.sheet.android.reader.feature.stateidentifier.DragAndDropMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.DragAndDropMode_Factory;
import com.zoho.sheet.android.reader.feature.stateidentifier.EditMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.EditMode_Factory;
import com.zoho.sheet.android.reader.feature.stateidentifier.FindMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.FindMode_Factory;
import com.zoho.sheet.android.reader.feature.stateidentifier.FormatPainterMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.FormatPainterMode_Factory;
import com.zoho.sheet.android.reader.feature.stateidentifier.FormulaBarEnabled;
import com.zoho.sheet.android.reader.feature.stateidentifier.FormulaBarEnabled_Factory;
import com.zoho.sheet.android.reader.feature.stateidentifier.FormulaEditMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.FormulaEditMode_Factory;
import com.zoho.sheet.android.reader.feature.stateidentifier.FullscreenMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.FullscreenMode_Factory;
import com.zoho.sheet.android.reader.feature.stateidentifier.FunctionBarMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.FunctionBarMode_Factory;
import com.zoho.sheet.android.reader.feature.stateidentifier.FunctionListingMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.FunctionListingMode_Factory;
import com.zoho.sheet.android.reader.feature.stateidentifier.HardKeyboardMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.HardKeyboardMode_Factory;
import com.zoho.sheet.android.reader.feature.stateidentifier.HeadersEnabled;
import com.zoho.sheet.android.reader.feature.stateidentifier.HeadersEnabled_Factory;
import com.zoho.sheet.android.reader.feature.stateidentifier.MultiSelectionMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.MultiSelectionMode_Factory;
import com.zoho.sheet.android.reader.feature.stateidentifier.OcrMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.OcrMode_Factory;
import com.zoho.sheet.android.reader.feature.stateidentifier.ProtectedRangesMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.ProtectedRangesMode_Factory;
import com.zoho.sheet.android.reader.feature.stateidentifier.RangeSelectorMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.RangeSelectorMode_Factory;
import com.zoho.sheet.android.reader.feature.stateidentifier.RenameMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.RenameMode_Factory;
import com.zoho.sheet.android.reader.feature.stateidentifier.SheetTabsEnabled;
import com.zoho.sheet.android.reader.feature.stateidentifier.SheetTabsEnabled_Factory;
import com.zoho.sheet.android.reader.feature.statusbar.FunctionBarViewModel;
import com.zoho.sheet.android.reader.feature.statusbar.FunctionBarViewModel_Factory;
import com.zoho.sheet.android.reader.feature.statusbar.FunctionEvaluator;
import com.zoho.sheet.android.reader.feature.statusbar.FunctionEvaluator_Factory;
import com.zoho.sheet.android.reader.feature.statusbar.ZSFunctionBarViewState;
import com.zoho.sheet.android.reader.feature.statusbar.ZSFunctionBarViewState_Factory;
import com.zoho.sheet.android.reader.feature.statusbar.usecase.AllowFunctionValidationUseCase;
import com.zoho.sheet.android.reader.feature.statusbar.usecase.AllowFunctionValidationUseCase_Factory;
import com.zoho.sheet.android.reader.feature.statusbar.usecase.ArithmeticFunctionsUseCase;
import com.zoho.sheet.android.reader.feature.statusbar.usecase.ArithmeticFunctionsUseCase_Factory;
import com.zoho.sheet.android.reader.feature.statusbar.usecase.DataAvailabilityCheckUseCase;
import com.zoho.sheet.android.reader.feature.statusbar.usecase.DataAvailabilityCheckUseCase_Factory;
import com.zoho.sheet.android.reader.feature.statusbar.usecase.DateTimeFormatConversionUseCase;
import com.zoho.sheet.android.reader.feature.statusbar.usecase.DateTimeFormatConversionUseCase_Factory;
import com.zoho.sheet.android.reader.feature.statusbar.usecase.FunctionBarActionStringUseCase;
import com.zoho.sheet.android.reader.feature.statusbar.usecase.FunctionBarActionStringUseCase_Factory;
import com.zoho.sheet.android.reader.feature.statusbar.usecase.FunctionBarVisibilityUseCase;
import com.zoho.sheet.android.reader.feature.statusbar.usecase.FunctionBarVisibilityUseCase_Factory;
import com.zoho.sheet.android.reader.feature.statusbar.usecase.FunctionResultConversionUseCase;
import com.zoho.sheet.android.reader.feature.statusbar.usecase.FunctionResultConversionUseCase_Factory;
import com.zoho.sheet.android.reader.feature.statusbar.usecase.ShowStatusBarUseCase;
import com.zoho.sheet.android.reader.feature.statusbar.usecase.ShowStatusBarUseCase_Factory;
import com.zoho.sheet.android.reader.feature.toolbar.ZSAppbarMenuOptionsViewState;
import com.zoho.sheet.android.reader.feature.toolbar.ZSAppbarMenuOptionsViewState_Factory;
import com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel;
import com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel_Factory;
import com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewState;
import com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewState_Factory;
import com.zoho.sheet.android.reader.feature.toolbar.usecase.ShowToolbarUseCase;
import com.zoho.sheet.android.reader.feature.toolbar.usecase.ShowToolbarUseCase_Factory;
import com.zoho.sheet.android.reader.feature.toolbar.usecase.ToolbarUiStateUseCase;
import com.zoho.sheet.android.reader.feature.toolbar.usecase.ToolbarUiStateUseCase_Factory;
import com.zoho.sheet.android.reader.feature.toolbar.usecase.ZSAppbarAnimationUseCase;
import com.zoho.sheet.android.reader.feature.toolbar.usecase.ZSAppbarAnimationUseCase_Factory;
import com.zoho.sheet.android.reader.feature.toolbar.usecase.ZSToolbarMenuUseCase;
import com.zoho.sheet.android.reader.feature.toolbar.usecase.ZSToolbarMenuUseCase_Factory;
import com.zoho.sheet.android.reader.feature.userpresence.CollaboratorPresenceState;
import com.zoho.sheet.android.reader.feature.userpresence.CollaboratorPresenceState_Factory;
import com.zoho.sheet.android.reader.network.ReaderNetworkController;
import com.zoho.sheet.android.reader.network.RequestParameters;
import com.zoho.sheet.android.reader.service.offline.SyncCheckTimerImplService;
import com.zoho.sheet.android.reader.service.offline.contextmenu.CopyOfflineService;
import com.zoho.sheet.android.reader.service.offline.contextmenu.CopyOfflineService_Factory;
import com.zoho.sheet.android.reader.service.offline.statusbar.QuickFunctionComputationOfflineService;
import com.zoho.sheet.android.reader.service.offline.statusbar.QuickFunctionComputationOfflineService_Factory;
import com.zoho.sheet.android.reader.service.web.CloseWorkbookWebService;
import com.zoho.sheet.android.reader.service.web.CloseWorkbookWebService_Factory;
import com.zoho.sheet.android.reader.service.web.ExportSheetWebService_Factory;
import com.zoho.sheet.android.reader.service.web.FetchPhotoUsingZUIDService;
import com.zoho.sheet.android.reader.service.web.FetchPhotoUsingZUIDService_Factory;
import com.zoho.sheet.android.reader.service.web.contextmenu.CopyWebService;
import com.zoho.sheet.android.reader.service.web.contextmenu.CopyWebService_Factory;
import com.zoho.sheet.android.reader.service.web.docload.DeferredFetchWebService;
import com.zoho.sheet.android.reader.service.web.docload.DeferredFetchWebService_Factory;
import com.zoho.sheet.android.reader.service.web.docload.LoadRemoteWorkbookTask;
import com.zoho.sheet.android.reader.service.web.docload.LoadRemoteWorkbookTask_Factory;
import com.zoho.sheet.android.reader.service.web.docload.LoadRemoteWorkbookWebService;
import com.zoho.sheet.android.reader.service.web.docload.LoadRemoteWorkbookWebService_Factory;
import com.zoho.sheet.android.reader.service.web.docload.LoadWorkbookTask;
import com.zoho.sheet.android.reader.service.web.docload.LoadWorkbookTask_Factory;
import com.zoho.sheet.android.reader.service.web.docload.LoadWorkbookWebService;
import com.zoho.sheet.android.reader.service.web.docload.LoadWorkbookWebService_Factory;
import com.zoho.sheet.android.reader.service.web.docload.PostDocLoadWebService;
import com.zoho.sheet.android.reader.service.web.docload.PostDocLoadWebService_Factory;
import com.zoho.sheet.android.reader.service.web.docload.ReloadWorkbookWebService;
import com.zoho.sheet.android.reader.service.web.docload.ReloadWorkbookWebService_Factory;
import com.zoho.sheet.android.reader.service.web.fetchdata.FetchDataWebService;
import com.zoho.sheet.android.reader.service.web.fetchdata.FetchDataWebService_Factory;
import com.zoho.sheet.android.reader.service.web.fetchdata.PreFetchViewportWebService;
import com.zoho.sheet.android.reader.service.web.fetchdata.PreFetchViewportWebService_Factory;
import com.zoho.sheet.android.reader.service.web.fetchdata.TimerService_Factory;
import com.zoho.sheet.android.reader.service.web.newurl.ForcedUpdateCheckService;
import com.zoho.sheet.android.reader.service.web.newurl.ForcedUpdateCheckService_Factory;
import com.zoho.sheet.android.reader.service.web.properties.PropertiesService;
import com.zoho.sheet.android.reader.service.web.properties.PropertiesService_Factory;
import com.zoho.sheet.android.reader.service.web.properties.PublishPropertiesService;
import com.zoho.sheet.android.reader.service.web.properties.PublishPropertiesService_Factory;
import com.zoho.sheet.android.reader.service.web.search.FindWebService;
import com.zoho.sheet.android.reader.service.web.search.FindWebService_Factory;
import com.zoho.sheet.android.reader.service.web.statusbar.QuickFunctionComputationWebService;
import com.zoho.sheet.android.reader.service.web.statusbar.QuickFunctionComputationWebService_Factory;
import com.zoho.sheet.android.reader.service.web.wms.FetchWMSDomainService;
import com.zoho.sheet.android.reader.service.web.wms.FetchWMSDomainService_Factory;
import com.zoho.sheet.android.reader.service.web.wms.HJoinCollabWebService;
import com.zoho.sheet.android.reader.service.web.wms.HJoinCollabWebService_Factory;
import com.zoho.sheet.android.reader.service.web.wms.PexConnectorWebService;
import com.zoho.sheet.android.reader.service.web.wms.PexConnectorWebService_Factory;
import com.zoho.sheet.android.reader.service.web.wms.QuitCollabWebService;
import com.zoho.sheet.android.reader.service.web.wms.QuitCollabWebService_Factory;
import com.zoho.sheet.android.reader.task.ExportSheetTask;
import com.zoho.sheet.android.reader.task.ExportSheetTask_Factory;
import com.zoho.sheet.android.reader.task.FetchPhotoUsingZUIDTask;
import com.zoho.sheet.android.reader.task.FetchPhotoUsingZUIDTask_Factory;
import com.zoho.sheet.android.reader.task.SyncCheckTimerTask;
import com.zoho.sheet.android.reader.task.contextmenu.CopyTask;
import com.zoho.sheet.android.reader.task.contextmenu.CopyTask_Factory;
import com.zoho.sheet.android.reader.task.docload.DeferredFetchTask;
import com.zoho.sheet.android.reader.task.docload.DeferredFetchTask_Factory;
import com.zoho.sheet.android.reader.task.docload.PostDocLoadTask;
import com.zoho.sheet.android.reader.task.docload.PostDocLoadTask_Factory;
import com.zoho.sheet.android.reader.task.docload.ReloadWorkbookTask;
import com.zoho.sheet.android.reader.task.docload.ReloadWorkbookTask_Factory;
import com.zoho.sheet.android.reader.task.fetchdata.FetchDataTask;
import com.zoho.sheet.android.reader.task.fetchdata.FetchDataTask_Factory;
import com.zoho.sheet.android.reader.task.newurl.ForcedUpdateCheckTask;
import com.zoho.sheet.android.reader.task.newurl.ForcedUpdateCheckTask_Factory;
import com.zoho.sheet.android.reader.task.properties.PropertiesTask;
import com.zoho.sheet.android.reader.task.properties.PropertiesTask_Factory;
import com.zoho.sheet.android.reader.task.properties.PublishPropertiesTask;
import com.zoho.sheet.android.reader.task.properties.PublishPropertiesTask_Factory;
import com.zoho.sheet.android.reader.task.search.FindActionTask;
import com.zoho.sheet.android.reader.task.search.FindActionTask_Factory;
import com.zoho.sheet.android.reader.task.sheetlist.SwitchSheetTask;
import com.zoho.sheet.android.reader.task.sheetlist.SwitchSheetTask_Factory;
import com.zoho.sheet.android.reader.task.statusbar.QuickFunctionComputationTask;
import com.zoho.sheet.android.reader.task.statusbar.QuickFunctionComputationTask_Factory;
import com.zoho.sheet.android.reader.task.wms.FetchWMSDomainTask;
import com.zoho.sheet.android.reader.task.wms.FetchWMSDomainTask_Factory;
import com.zoho.sheet.android.reader.task.wms.HJoinCollabTask;
import com.zoho.sheet.android.reader.task.wms.HJoinCollabTask_Factory;
import com.zoho.sheet.android.reader.task.wms.PexConnectorTask;
import com.zoho.sheet.android.reader.task.wms.PexConnectorTask_Factory;
import com.zoho.sheet.android.uievent.ZSPanelUIEventHandler;
import com.zoho.sheet.android.uievent.ZSPanelUIEventHandler_Factory;
import com.zoho.sheet.android.utils.debugBanner.DebuggerViewModel;
import com.zoho.sheet.android.utils.debugBanner.DebuggerViewModel_Factory;
import com.zoho.sheet.android.utils.debugBanner.DebuggerViewState;
import com.zoho.sheet.android.utils.debugBanner.DebuggerViewState_Factory;

import app.grid4.GridHandlers;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Entry point that exposes only a static builder. The private constructor keeps the class from
 * being instantiated, so every component comes from builder() followed by build().
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerOfflineViewModelComponent {
  private DaggerOfflineViewModelComponent() {
  }

  // Each call returns a new Builder with empty fields, so two callers never share inputs that are
  // only partly filled in.
  public static OfflineViewModelComponent.Builder builder() {
    return new Builder();
  }

  // Collects the three required inputs. Each setter rejects null at once and returns the same
  // builder, so the calls can be chained in any order. Calling a setter twice keeps only the last
  // value. A builder can be built more than once, and each build() yields an independent component
  // with its own scoped instances.
  private static final class Builder implements OfflineViewModelComponent.Builder {
    private OfflineAppComponent offlineAppComponent;

    private OfflinePanelComponent offlinePanelComponent;

    private AndroidViewModel viewModel;

    /**
     * The app component supplies the Android context, the network Request, the network connection
     * state, and the sheet collaboration and sheet message handlers that the forwarding providers
     * below read.
     */
    @Override
    public Builder appComponent(OfflineAppComponent offlineAppComponent) {
      // Preconditions.checkNotNull throws NullPointerException here, so a null component fails at
      // the setter rather than later inside build().
      this.offlineAppComponent = Preconditions.checkNotNull(offlineAppComponent);
      return this;
    }

    /**
     * The panel component is the source of the workbook, rid, zuid, request parameters, response
     * manager, network controller, user presence parser, task id and sync-check timer objects that
     * are forwarded below.
     */
    @Override
    public Builder panelComponent(OfflinePanelComponent offlinePanelComponent) {
      this.offlinePanelComponent = Preconditions.checkNotNull(offlinePanelComponent);
      return this;
    }

    /**
     * This view model is later wrapped in an InstanceFactory and passed as the first dependency to
     * the view models, handlers and debugger objects the component builds.
     */
    @Override
    public Builder viewModel(AndroidViewModel viewModel) {
      this.viewModel = Preconditions.checkNotNull(viewModel);
      return this;
    }

    @Override
    public OfflineViewModelComponent build() {
      // The three inputs are checked in this order, so if several are missing the exception names
      // the panel component first. checkBuilderRequirement throws IllegalStateException naming the
      // missing type, which separates a setter that was never called from a null argument, which
      // the setters already reject.
      Preconditions.checkBuilderRequirement(offlinePanelComponent, OfflinePanelComponent.class);
      Preconditions.checkBuilderRequirement(offlineAppComponent, OfflineAppComponent.class);
      Preconditions.checkBuilderRequirement(viewModel, AndroidViewModel.class);
      // A new OfflineViewModelModule is created for each build. The module-backed providers, such
      // as the grid handler container, the sheet list and sheet load view models and the sheet
      // message parser listener, call into this one module instance.
      return new OfflineViewModelComponentImpl(new OfflineViewModelModule(), offlinePanelComponent, offlineAppComponent, viewModel);
    }
  }

  // Holds one provider per bindable object. A provider wrapped by DoubleCheck.provider builds its
  // object on the first get() and returns that same instance afterwards. A provider taken straight
  // from a factory's create method builds a new object on every get(). For example, calling
  // gridViewViewModel() twice yields one object, while two get() calls on propertiesTaskProvider
  // yield two PropertiesTask instances.
  private static final class OfflineViewModelComponentImpl implements OfflineViewModelComponent {
    private final OfflineViewModelComponentImpl offlineViewModelComponentImpl = this;

    /**
     * Both outer components are kept only for the accessor methods that forward straight to them,
     * such as context(), workbook() and rid(). All other reads go through the forwarding provider
     * objects created during initialization.
     */
    private final OfflinePanelComponent offlinePanelComponent;

    private final OfflineAppComponent offlineAppComponent;

    /**
     * Wraps the single AndroidViewModel given to the builder. Every get() returns that same
     * instance rather than a new one.
     */
    private Provider<AndroidViewModel> viewModelProvider;

    /**
     * Forwarding provider: each get() asks the panel component for the rid again instead of
     * caching it. zuidProvider below works the same way. What a dependent object sees therefore
     * depends on when that object is built.
     */
    private Provider<StringBuffer> ridProvider;

    private Provider<Workbook> workbookProvider;

    private Provider<Context> contextProvider;

    private Provider<ExportSheetTask> exportSheetTaskProvider;

    private Provider<StringBuffer> zuidProvider;

    private Provider<EditMode> editModeProvider;

    private Provider<FindMode> findModeProvider;

    private Provider<FullscreenMode> fullscreenModeProvider;

    private Provider<FormatPainterMode> formatPainterModeProvider;

    private Provider<FormulaBarEnabled> formulaBarEnabledProvider;

    private Provider<RangeSelectorMode> rangeSelectorModeProvider;

    private Provider<ZSTopFbState> zSTopFbStateProvider;

    private Provider<ZSSideBarContainerState> zSSideBarContainerStateProvider;

    private Provider<ContextMenuState> contextMenuStateProvider;

    private Provider<ToolbarUiStateUseCase> toolbarUiStateUseCaseProvider;

    private Provider<ShowToolbarUseCase> showToolbarUseCaseProvider;

    private Provider<ZSAppbarAnimationUseCase> zSAppbarAnimationUseCaseProvider;

    private Provider<ZSToolbarMenuUseCase> zSToolbarMenuUseCaseProvider;

    private Provider<DocumentEditingEnabled> documentEditingEnabledProvider;

    private Provider<FunctionBarMode> functionBarModeProvider;

    private Provider<FunctionListingMode> functionListingModeProvider;

    private Provider<ProtectedRangesMode> protectedRangesModeProvider;

    private Provider<ZSToolbarViewState> zSToolbarViewStateProvider;

    private Provider<ZSAppbarMenuOptionsViewState> zSAppbarMenuOptionsViewStateProvider;

    private Provider<DebuggerViewModel> debuggerViewModelProvider;

    /**
     * Request and request parameters come from different outer components: the app component
     * supplies the Request, and the panel component supplies the RequestParameters. Many web
     * services below take both providers.
     */
    private Provider<Request<?>> requestProvider;

    private Provider<RequestParameters> requestParametersProvider;

    private Provider<PublishPropertiesService> publishPropertiesServiceProvider;

    private Provider<PublishPropertiesTask> publishPropertiesTaskProvider;

    private Provider<NetworkConnectionState> networkConnectionStateProvider;

    private Provider<CommentsViewState> commentsViewStateProvider;

    private Provider<ZSFunctionBarViewState> zSFunctionBarViewStateProvider;

    private Provider<SearchViewState> searchViewStateProvider;

    private Provider<CollaboratorPresenceState> collaboratorPresenceStateProvider;

    private Provider<CommandSheetMode> commandSheetModeProvider;

    private Provider<ZSProgressIndicatorState> zSProgressIndicatorStateProvider;

    private Provider<ZSSnackBarViewState> zSSnackBarViewStateProvider;

    private Provider<ZSPanelUIEventHandler> zSPanelUIEventHandlerProvider;

    private Provider<ZSSnackBarViewModel> zSSnackBarViewModelProvider;

    private Provider<ZSPropertiesViewState> zSPropertiesViewStateProvider;

    private Provider<PropertiesService> propertiesServiceProvider;

    private Provider<PropertiesTask> propertiesTaskProvider;

    private Provider<FetchPhotoUsingZUIDService> fetchPhotoUsingZUIDServiceProvider;

    private Provider<FetchPhotoUsingZUIDTask> fetchPhotoUsingZUIDTaskProvider;

    private Provider<ZSPropertiesViewModel> zSPropertiesViewModelProvider;

    private Provider<ZSToolbarViewModel> zSToolbarViewModelProvider;

    private Provider<ResponseManager> responseManagerProvider;

    private Provider<LoadWorkbookWebService> loadWorkbookWebServiceProvider;

    private Provider<LoadWorkbookTask> loadWorkbookTaskProvider;

    private Provider<LoadRemoteWorkbookWebService> loadRemoteWorkbookWebServiceProvider;

    private Provider<LoadRemoteWorkbookTask> loadRemoteWorkbookTaskProvider;

    private Provider<ReloadWorkbookWebService> reloadWorkbookWebServiceProvider;

    private Provider<ReloadWorkbookTask> reloadWorkbookTaskProvider;

    private Provider<ReaderNetworkController> networkControllerProvider;

    private Provider<UserPresenceParser> userPresenceParserProvider;

    private Provider<DebuggerViewState> debuggerViewStateProvider;

    private Provider<ResponseHandler> responseHandlerProvider;

    private Provider<DeferredFetchWebService> deferredFetchWebServiceProvider;

    private Provider<DeferredFetchTask> deferredFetchTaskProvider;

    private Provider<FetchWMSDomainService> fetchWMSDomainServiceProvider;

    private Provider<FetchWMSDomainTask> fetchWMSDomainTaskProvider;

    private Provider<SheetCollaborationHandler> sheetCollaborationHandlerProvider;

    private Provider<SheetMessageHandler> sheetMessageHandlerProvider;

    private Provider<PexConnectorWebService> pexConnectorWebServiceProvider;

    private Provider<PexConnectorTask> pexConnectorTaskProvider;

    private Provider<QuitCollabWebService> quitCollabWebServiceProvider;

    private Provider<CloseWorkbookWebService> closeWorkbookWebServiceProvider;

    private Provider<FontPickerViewState> fontPickerViewStateProvider;

    private Provider<FetchDataWebService> fetchDataWebServiceProvider;

    private Provider<PreFetchViewportWebService> preFetchViewportWebServiceProvider;

    private Provider<FetchDataTask> fetchDataTaskProvider;

    private Provider<ZSSheetMenuState> zSSheetMenuStateProvider;

    private Provider<GridViewState> gridViewStateProvider;

    private Provider<EditModeViewState> editModeViewStateProvider;

    private Provider<DragAndDropMode> dragAndDropModeProvider;

    private Provider<FormulaEditMode> formulaEditModeProvider;

    private Provider<HeadersEnabled> headersEnabledProvider;

    /**
     * Comes from the module's provide method and is scoped. The GridHandlers object returned by
     * gridDataHandlerContainer() is therefore the same one handed to CellImageViewModel.
     */
    private Provider<GridHandlers> provideGridDataHandlerContainerProvider;

    private Provider<CellImageViewModel> cellImageViewModelProvider;

    private Provider<MultiSelectionMode> multiSelectionModeProvider;

    private Provider<DataValidationViewState> dataValidationViewStateProvider;

    private Provider<GridMetaDataImpl> gridMetaDataImplProvider;

    private Provider<ZSSheetListViewState> zSSheetListViewStateProvider;

    private Provider<SheetTabsEnabled> sheetTabsEnabledProvider;

    private Provider<FetchSheetTabPositionUseCase> fetchSheetTabPositionUseCaseProvider;

    private Provider<MoveSheetTabUseCase> moveSheetTabUseCaseProvider;

    private Provider<DeleteSheetTabUseCase> deleteSheetTabUseCaseProvider;

    private Provider<InsertSheetTabUseCase> insertSheetTabUseCaseProvider;

    private Provider<SwitchSheetTask> switchSheetTaskProvider;

    private Provider<HardKeyboardMode> hardKeyboardModeProvider;

    private Provider<DeferredFetchOfflineService> deferredFetchOfflineServiceProvider;

    private Provider<DeferredFetchOfflineTask> deferredFetchOfflineTaskProvider;

    /**
     * Holds the concrete offline sheet list view model. It is assigned inside the argument list of
     * the statement that creates provideZSSheetListViewModelProvider, not on a line of its own.
     */
    private Provider<OfflineSheetListViewModel> offlineSheetListViewModelProvider;

    /**
     * Exposes the offline sheet list view model, through the module, as the ZSSheetListViewModel
     * type. The grid, selection, layout callback, comments and install view models depend on that
     * type.
     */
    private Provider<ZSSheetListViewModel> provideZSSheetListViewModelProvider;

    private Provider<DocLoadMode> docLoadModeProvider;

    private Provider<GridViewViewModel> gridViewViewModelProvider;

    private Provider<AllowFontDownloadUseCase> allowFontDownloadUseCaseProvider;

    private Provider<ComputeDownloadFontEndIndexUseCase> computeDownloadFontEndIndexUseCaseProvider;

    private Provider<FontPickerViewModel> fontPickerViewModelProvider;

    private Provider<PostDocLoadWebService> postDocLoadWebServiceProvider;

    private Provider<PostDocLoadTask> postDocLoadTaskProvider;

    private Provider<OfflineSheetLoadViewModel> offlineSheetLoadViewModelProvider;

    /**
     * Module-backed SheetLoadViewModel built from offlineSheetLoadViewModelProvider. Only the
     * offline load view model receives it.
     */
    private Provider<SheetLoadViewModel> provideSheetLoadViewModelProvider;

    private Provider<ForcedUpdateCheckService> forcedUpdateCheckServiceProvider;

    private Provider<ForcedUpdateCheckTask> forcedUpdateCheckTaskProvider;

    private Provider<DocumentState> documentStateProvider;

    private Provider<ZSOfflineLoadViewState> zSOfflineLoadViewStateProvider;

    /**
     * Module-backed ZSReaderLoadViewState built from the scoped ZSOfflineLoadViewState. The
     * offline load view model receives both this provider and the offline view state provider
     * directly.
     */
    private Provider<ZSReaderLoadViewState> provideZSReaderLoadViewStateProvider;

    private Provider<HJoinCollabWebService> hJoinCollabWebServiceProvider;

    private Provider<HJoinCollabTask> hJoinCollabTaskProvider;

    private Provider<CollaborationHandler> collaborationHandlerProvider;

    private Provider<LoadRemoteWorkbookOfflineService> loadRemoteWorkbookOfflineServiceProvider;

    private Provider<LoadRemoteWorkbookOfflineTask> loadRemoteWorkbookOfflineTaskProvider;

    private Provider<OfflineLoadViewModel> offlineLoadViewModelProvider;

    private Provider<FindWebService> findWebServiceProvider;

    private Provider<FindActionTask> findActionTaskProvider;

    private Provider<ZSNoteViewState> zSNoteViewStateProvider;

    private Provider<NoteViewModel> noteViewModelProvider;

    private Provider<ZSGotoViewState> zSGotoViewStateProvider;

    private Provider<SelectionViewState> selectionViewStateProvider;

    private Provider<SelectionViewModel> selectionViewModelProvider;

    private Provider<FindInputUseCase> findInputUseCaseProvider;

    private Provider<EndOfSearchUseCase> endOfSearchUseCaseProvider;

    private Provider<RefreshFindViewUseCase> refreshFindViewUseCaseProvider;

    private Provider<SelecteTraversalModeUseCase> selecteTraversalModeUseCaseProvider;

    private Provider<FindOfflineService> findOfflineServiceProvider;

    private Provider<FindOfflineTask> findOfflineTaskProvider;

    private Provider<OfflineSearchViewModel> offlineSearchViewModelProvider;

    private Provider<SparklineViewModel> sparklineViewModelProvider;

    private Provider<RenameMode> renameModeProvider;

    private Provider<OcrMode> ocrModeProvider;

    private Provider<GridLayoutCallbackViewModel> gridLayoutCallbackViewModelProvider;

    private Provider<CopyWebService> copyWebServiceProvider;

    private Provider<CopyOfflineService> copyOfflineServiceProvider;

    private Provider<CopyTask> copyTaskProvider;

    /**
     * Forwards the panel's task id. Its only consumer is the module method that builds the sheet
     * message parser listener.
     */
    private Provider<Integer> taskIdProvider;

    /**
     * Scoped listener produced by the module from the task id. The context menu view model
     * receives it, and sheetMessageParserListener() returns it.
     */
    private Provider<SheetMessageParser.SheetMessageParserListener> provideSheetMessageParserProvider;

    private Provider<ContextMenuUseCase> contextMenuUseCaseProvider;

    private Provider<ContextMenuViewModel> contextMenuViewModelProvider;

    private Provider<ActionTileUseCase> actionTileUseCaseProvider;

    private Provider<ActionTileState> actionTileStateProvider;

    private Provider<ActionTileViewModel> actionTileViewModelProvider;

    private Provider<FunctionBarVisibilityUseCase> functionBarVisibilityUseCaseProvider;

    private Provider<ShowStatusBarUseCase> showStatusBarUseCaseProvider;

    private Provider<FunctionBarActionStringUseCase> functionBarActionStringUseCaseProvider;

    private Provider<DataAvailabilityCheckUseCase> dataAvailabilityCheckUseCaseProvider;

    private Provider<QuickFunctionComputationWebService> quickFunctionComputationWebServiceProvider;

    private Provider<FunctionResultConversionUseCase> functionResultConversionUseCaseProvider;

    private Provider<DateTimeFormatConversionUseCase> dateTimeFormatConversionUseCaseProvider;

    private Provider<AllowFunctionValidationUseCase> allowFunctionValidationUseCaseProvider;

    private Provider<ArithmeticFunctionsUseCase> arithmeticFunctionsUseCaseProvider;

    private Provider<FunctionEvaluator> functionEvaluatorProvider;

    private Provider<QuickFunctionComputationOfflineService> quickFunctionComputationOfflineServiceProvider;

    private Provider<QuickFunctionComputationTask> quickFunctionComputationTaskProvider;

    private Provider<FunctionBarViewModel> functionBarViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<CommentViewCountTextUpdateUseCase> commentViewCountTextUpdateUseCaseProvider;

    private Provider<CommentViewTypeValidationUseCase> commentViewTypeValidationUseCaseProvider;

    private Provider<ZSOlePresenterState> zSOlePresenterStateProvider;

    private Provider<ZSOleSelectionUseCase> zSOleSelectionUseCaseProvider;

    private Provider<ZSOleSelectionViewModel> zSOleSelectionViewModelProvider;

    private Provider<ZSOlePresenterViewModel> zSOlePresenterViewModelProvider;

    private Provider<CommentsViewModel> commentsViewModelProvider;

    private Provider<ZSTopFbViewModel> zSTopFbViewModelProvider;

    private Provider<DocumentViewMode> documentViewModeProvider;

    private Provider<InstallZSViewState> installZSViewStateProvider;

    private Provider<InstallZSViewModel> installZSViewModelProvider;

    /**
     * Stores the two outer components for the forwarding accessors, then runs the two wiring
     * passes. initialize must run before initialize2, because the second pass passes along many
     * providers set in the first, such as viewModelProvider, workbookProvider,
     * responseHandlerProvider, fetchDataTaskProvider and deferredFetchTaskProvider. Reversing the
     * calls would hand null fields to the factories. No view model is built here, because scoped
     * providers build only on their first get().
     */
    private OfflineViewModelComponentImpl(OfflineViewModelModule offlineViewModelModuleParam,
        OfflinePanelComponent offlinePanelComponentParam,
        OfflineAppComponent offlineAppComponentParam, AndroidViewModel viewModelParam) {
      this.offlinePanelComponent = offlinePanelComponentParam;
      this.offlineAppComponent = offlineAppComponentParam;
      initialize(offlineViewModelModuleParam, offlinePanelComponentParam, offlineAppComponentParam, viewModelParam);
      initialize2(offlineViewModelModuleParam, offlinePanelComponentParam, offlineAppComponentParam, viewModelParam);

    }

    /**
     * First wiring pass. Each statement reads only fields assigned earlier, so the order of
     * statements is the order of dependencies. Moving a line above the assignment of any provider
     * it passes would hand a null field to that factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final OfflineViewModelModule offlineViewModelModuleParam,
        final OfflinePanelComponent offlinePanelComponentParam,
        final OfflineAppComponent offlineAppComponentParam, final AndroidViewModel viewModelParam) {
      // InstanceFactory returns the builder's view model on every get(); it never creates a new
      // one. The builder has already rejected null, so this wrapper always holds a real instance.
      this.viewModelProvider = InstanceFactory.create(viewModelParam);
      // The rid, workbook, context and zuid providers defer to the outer components at lookup
      // time. A value replaced in the panel or app component is seen by whatever is built after
      // the change.
      this.ridProvider = new RidProvider(offlinePanelComponentParam);
      this.workbookProvider = new WorkbookProvider(offlinePanelComponentParam);
      this.contextProvider = new ContextProvider(offlineAppComponentParam);
      // Both ExportSheetTask and its ExportSheetWebService are unscoped, so each get() builds a
      // new task around a new web service. In this component, only the toolbar view model receives
      // this provider.
      this.exportSheetTaskProvider = ExportSheetTask_Factory.create(ExportSheetWebService_Factory.create());
      this.zuidProvider = new ZuidProvider(offlinePanelComponentParam);
      // Mode flags and view states from here on are scoped, with one instance per component. For
      // example, the toolbar, sheet list, search, layout callback, function bar and OLE presenter
      // view models that receive findModeProvider all see the same FindMode object.
      this.editModeProvider = DoubleCheck.provider(EditMode_Factory.create());
      this.findModeProvider = DoubleCheck.provider(FindMode_Factory.create());
      this.fullscreenModeProvider = DoubleCheck.provider(FullscreenMode_Factory.create());
      this.formatPainterModeProvider = DoubleCheck.provider(FormatPainterMode_Factory.create());
      this.formulaBarEnabledProvider = DoubleCheck.provider(FormulaBarEnabled_Factory.create());
      this.rangeSelectorModeProvider = DoubleCheck.provider(RangeSelectorMode_Factory.create());
      this.zSTopFbStateProvider = DoubleCheck.provider(ZSTopFbState_Factory.create());
      this.zSSideBarContainerStateProvider = DoubleCheck.provider(ZSSideBarContainerState_Factory.create());
      this.contextMenuStateProvider = DoubleCheck.provider(ContextMenuState_Factory.create());
      // The toolbar use cases are scoped like the view states, so the toolbar view model keeps the
      // same use case objects for the life of the component.
      this.toolbarUiStateUseCaseProvider = DoubleCheck.provider(ToolbarUiStateUseCase_Factory.create());
      this.showToolbarUseCaseProvider = DoubleCheck.provider(ShowToolbarUseCase_Factory.create());
      this.zSAppbarAnimationUseCaseProvider = DoubleCheck.provider(ZSAppbarAnimationUseCase_Factory.create());
      this.zSToolbarMenuUseCaseProvider = DoubleCheck.provider(ZSToolbarMenuUseCase_Factory.create());
      this.documentEditingEnabledProvider = DoubleCheck.provider(DocumentEditingEnabled_Factory.create());
      this.functionBarModeProvider = DoubleCheck.provider(FunctionBarMode_Factory.create());
      this.functionListingModeProvider = DoubleCheck.provider(FunctionListingMode_Factory.create());
      this.protectedRangesModeProvider = DoubleCheck.provider(ProtectedRangesMode_Factory.create());
      this.zSToolbarViewStateProvider = DoubleCheck.provider(ZSToolbarViewState_Factory.create());
      this.zSAppbarMenuOptionsViewStateProvider = DoubleCheck.provider(ZSAppbarMenuOptionsViewState_Factory.create());
      // The scoped DebuggerViewModel is built only from the wrapped AndroidViewModel. The toolbar
      // view model and the offline load view model both receive this same provider.
      this.debuggerViewModelProvider = DoubleCheck.provider(DebuggerViewModel_Factory.create(viewModelProvider));
      // Request comes from the app component and request parameters from the panel component. The
      // service factories below take these providers, so the outer value is looked up only when a
      // service is actually built.
      this.requestProvider = new RequestProvider(offlineAppComponentParam);
      this.requestParametersProvider = new RequestParametersProvider(offlinePanelComponentParam);
      // PublishPropertiesService and PublishPropertiesTask are unscoped, so each get() on the task
      // provider builds a new task with a new service. Only the toolbar view model receives this
      // task provider.
      this.publishPropertiesServiceProvider = PublishPropertiesService_Factory.create(requestProvider, contextProvider, requestParametersProvider);
      this.publishPropertiesTaskProvider = PublishPropertiesTask_Factory.create(publishPropertiesServiceProvider);
      // Forwards to the app component. It is passed to the properties, toolbar, sheet list, note,
      // search, offline search, action tile and function bar view models, and each lookup reads
      // the app component again.
      this.networkConnectionStateProvider = new NetworkConnectionStateProvider(offlineAppComponentParam);
      // These panel-wide view states and modes are created before the toolbar view model, because
      // that view model receives all of them as constructor dependencies.
      this.commentsViewStateProvider = DoubleCheck.provider(CommentsViewState_Factory.create());
      this.zSFunctionBarViewStateProvider = DoubleCheck.provider(ZSFunctionBarViewState_Factory.create());
      this.searchViewStateProvider = DoubleCheck.provider(SearchViewState_Factory.create());
      this.collaboratorPresenceStateProvider = DoubleCheck.provider(CollaboratorPresenceState_Factory.create());
      this.commandSheetModeProvider = DoubleCheck.provider(CommandSheetMode_Factory.create());
      this.zSProgressIndicatorStateProvider = DoubleCheck.provider(ZSProgressIndicatorState_Factory.create());
      this.zSSnackBarViewStateProvider = DoubleCheck.provider(ZSSnackBarViewState_Factory.create());
      // The panel UI event handler is scoped and is assigned before the snackbar view model, which
      // takes it together with the snackbar view state. The same handler later reaches the
      // toolbar, collaboration, context menu, action tile and OLE presenter objects, and
      // panelUIEventHandler() returns it.
      this.zSPanelUIEventHandlerProvider = DoubleCheck.provider(ZSPanelUIEventHandler_Factory.create(viewModelProvider));
      this.zSSnackBarViewModelProvider = DoubleCheck.provider(ZSSnackBarViewModel_Factory.create(viewModelProvider, zSSnackBarViewStateProvider, zSPanelUIEventHandlerProvider));
      this.zSPropertiesViewStateProvider = DoubleCheck.provider(ZSPropertiesViewState_Factory.create());
      this.propertiesServiceProvider = PropertiesService_Factory.create(requestProvider, contextProvider);
      this.propertiesTaskProvider = PropertiesTask_Factory.create(propertiesServiceProvider);
      this.fetchPhotoUsingZUIDServiceProvider = FetchPhotoUsingZUIDService_Factory.create(contextProvider);
      this.fetchPhotoUsingZUIDTaskProvider = FetchPhotoUsingZUIDTask_Factory.create(fetchPhotoUsingZUIDServiceProvider);
      // ZSPropertiesViewModel is scoped and receives the scoped toolbar view state, so properties
      // and toolbar code work on one ZSToolbarViewState. The properties task and photo task it
      // gets are unscoped. Only the toolbar view model receives this properties view model
      // provider, so this line must come before the toolbar wiring.
      this.zSPropertiesViewModelProvider = DoubleCheck.provider(ZSPropertiesViewModel_Factory.create(viewModelProvider, zSPropertiesViewStateProvider, zSToolbarViewStateProvider, contextProvider, propertiesTaskProvider, fetchPhotoUsingZUIDTaskProvider, networkConnectionStateProvider));
      // The scoped toolbar view model takes every mode flag, toolbar use case and panel view state
      // above, plus the export and publish tasks and the debugger, snackbar and properties view
      // models, so it must follow all of them. The grid, load, note, selection, search, layout
      // callback, context menu, action tile and comments view models receive this same provider,
      // so one toolbar view model serves them all.
      this.zSToolbarViewModelProvider = DoubleCheck.provider(ZSToolbarViewModel_Factory.create(viewModelProvider, workbookProvider, contextProvider, exportSheetTaskProvider, ridProvider, zuidProvider, editModeProvider, findModeProvider, fullscreenModeProvider, formatPainterModeProvider, formulaBarEnabledProvider, rangeSelectorModeProvider, zSTopFbStateProvider, zSSideBarContainerStateProvider, contextMenuStateProvider, toolbarUiStateUseCaseProvider, showToolbarUseCaseProvider, zSAppbarAnimationUseCaseProvider, zSToolbarMenuUseCaseProvider, documentEditingEnabledProvider, functionBarModeProvider, functionListingModeProvider, protectedRangesModeProvider, zSToolbarViewStateProvider, zSAppbarMenuOptionsViewStateProvider, debuggerViewModelProvider, publishPropertiesTaskProvider, networkConnectionStateProvider, commentsViewStateProvider, zSFunctionBarViewStateProvider, searchViewStateProvider, collaboratorPresenceStateProvider, commandSheetModeProvider, zSProgressIndicatorStateProvider, zSSnackBarViewStateProvider, zSSnackBarViewModelProvider, zSPropertiesViewModelProvider, zSPanelUIEventHandlerProvider));
      // Forwarding provider for the panel's ResponseManager. It is used by the local and remote
      // load services, the reload service, the response handler, the offline remote-load service
      // and the offline load view model.
      this.responseManagerProvider = new ResponseManagerProvider(offlinePanelComponentParam);
      // The workbook load tasks are scoped, while their web services are unscoped factories.
      // Calling loadWorkbookTask() twice returns the same task, which is also the task the offline
      // load view model is built with.
      this.loadWorkbookWebServiceProvider = LoadWorkbookWebService_Factory.create(requestProvider, responseManagerProvider, ridProvider);
      this.loadWorkbookTaskProvider = DoubleCheck.provider(LoadWorkbookTask_Factory.create(loadWorkbookWebServiceProvider));
      this.loadRemoteWorkbookWebServiceProvider = LoadRemoteWorkbookWebService_Factory.create(contextProvider, ridProvider, zuidProvider, requestProvider, responseManagerProvider);
      this.loadRemoteWorkbookTaskProvider = DoubleCheck.provider(LoadRemoteWorkbookTask_Factory.create(loadRemoteWorkbookWebServiceProvider));
      // Unlike the two load tasks, ReloadWorkbookTask is unscoped. Each get() on
      // reloadWorkbookTaskProvider builds a new task with a new ReloadWorkbookWebService.
      this.reloadWorkbookWebServiceProvider = ReloadWorkbookWebService_Factory.create(responseManagerProvider, requestProvider, requestParametersProvider, zuidProvider);
      this.reloadWorkbookTaskProvider = ReloadWorkbookTask_Factory.create(reloadWorkbookWebServiceProvider);
      // The network controller and user presence parser come from the panel component, and only
      // the response handler receives them.
      this.networkControllerProvider = new NetworkControllerProvider(offlinePanelComponentParam);
      this.userPresenceParserProvider = new UserPresenceParserProvider(offlinePanelComponentParam);
      // This scoped debugger view state goes only to the response handler. The DebuggerViewModel
      // built earlier does not take it.
      this.debuggerViewStateProvider = DoubleCheck.provider(DebuggerViewState_Factory.create());
      // ResponseHandler is scoped and depends on the snackbar view model and view state, the
      // network controller, the user presence parser and the debugger view state, so it must
      // follow all of them. The deferred fetch, fetch data, prefetch, offline deferred fetch, post
      // doc load and collaboration objects all receive this one handler, and responseHandler()
      // returns it.
      this.responseHandlerProvider = DoubleCheck.provider(ResponseHandler_Factory.create(contextProvider, responseManagerProvider, zSSnackBarViewModelProvider, zSSnackBarViewStateProvider, networkControllerProvider, userPresenceParserProvider, debuggerViewStateProvider));
      // DeferredFetchTask is unscoped. Its provider is reused by the switch-sheet task, the
      // offline sheet load view model and the offline load view model. The web service provider is
      // also handed to the offline deferred fetch task.
      this.deferredFetchWebServiceProvider = DeferredFetchWebService_Factory.create(responseHandlerProvider, requestProvider, contextProvider, requestParametersProvider, zuidProvider);
      this.deferredFetchTaskProvider = DeferredFetchTask_Factory.create(deferredFetchWebServiceProvider);
      // The WMS domain fetch is an unscoped task and service pair built only from the Request.
      // Only the offline load view model receives the task provider.
      this.fetchWMSDomainServiceProvider = FetchWMSDomainService_Factory.create(requestProvider);
      this.fetchWMSDomainTaskProvider = FetchWMSDomainTask_Factory.create(fetchWMSDomainServiceProvider);
      this.sheetCollaborationHandlerProvider = new SheetCollaborationHandlerProvider(offlineAppComponentParam);
      this.sheetMessageHandlerProvider = new SheetMessageHandlerProvider(offlineAppComponentParam);
      // The pex connector service is built from the app component's collaboration handler and
      // message handler, which the forwarding providers look up again each time a service is
      // built. Both the service and the task are unscoped.
      this.pexConnectorWebServiceProvider = PexConnectorWebService_Factory.create(sheetCollaborationHandlerProvider, sheetMessageHandlerProvider);
      this.pexConnectorTaskProvider = PexConnectorTask_Factory.create(pexConnectorWebServiceProvider);
      // The quit-collab and close-workbook services have no task wrapper. The offline load view
      // model receives their providers directly.
      this.quitCollabWebServiceProvider = QuitCollabWebService_Factory.create(requestParametersProvider);
      this.closeWorkbookWebServiceProvider = CloseWorkbookWebService_Factory.create(requestProvider, requestParametersProvider);
      // The font picker view state is scoped, and its only consumer is the font picker view model
      // built in the second pass.
      this.fontPickerViewStateProvider = DoubleCheck.provider(FontPickerViewState_Factory.create());
      // FetchDataTask combines the fetch data web service, the viewport prefetch web service and a
      // TimerService, all unscoped. Each get() on fetchDataTaskProvider, which the grid and
      // sparkline view models hold, builds a new task.
      this.fetchDataWebServiceProvider = FetchDataWebService_Factory.create(responseHandlerProvider, requestParametersProvider, requestProvider, zuidProvider);
      this.preFetchViewportWebServiceProvider = PreFetchViewportWebService_Factory.create(workbookProvider, responseHandlerProvider, requestProvider, requestParametersProvider, zuidProvider);
      this.fetchDataTaskProvider = FetchDataTask_Factory.create(fetchDataWebServiceProvider, preFetchViewportWebServiceProvider, TimerService_Factory.create());
      // These scoped states and flags are assigned before initialize2, because the grid metadata,
      // sheet list and grid view model wiring there passes them along.
      this.zSSheetMenuStateProvider = DoubleCheck.provider(ZSSheetMenuState_Factory.create());
      this.gridViewStateProvider = DoubleCheck.provider(GridViewState_Factory.create());
      this.editModeViewStateProvider = DoubleCheck.provider(EditModeViewState_Factory.create());
      this.dragAndDropModeProvider = DoubleCheck.provider(DragAndDropMode_Factory.create());
      this.formulaEditModeProvider = DoubleCheck.provider(FormulaEditMode_Factory.create());
      this.headersEnabledProvider = DoubleCheck.provider(HeadersEnabled_Factory.create());
    }

    /**
     * Second wiring pass. It reads fields from the first pass and keeps the rule that each
     * provider is assigned before any statement that passes it along. Two providers,
     * offlineSheetListViewModelProvider and postDocLoadWebServiceProvider, are assigned inside
     * argument expressions, so moving those statements also moves the field assignments.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final OfflineViewModelModule offlineViewModelModuleParam,
        final OfflinePanelComponent offlinePanelComponentParam,
        final OfflineAppComponent offlineAppComponentParam, final AndroidViewModel viewModelParam) {
      // The module's grid handler container is scoped. The cell image view model and
      // gridDataHandlerContainer() therefore receive the same GridHandlers object.
      this.provideGridDataHandlerContainerProvider = DoubleCheck.provider(OfflineViewModelModule_ProvideGridDataHandlerContainerFactory.create(offlineViewModelModuleParam));
      // The scoped CellImageViewModel takes the module's grid handler container, so it must follow
      // that assignment. Grid metadata and the grid view model later receive this one instance.
      this.cellImageViewModelProvider = DoubleCheck.provider(CellImageViewModel_Factory.create(viewModelProvider, workbookProvider, contextProvider, provideGridDataHandlerContainerProvider, zuidProvider));
      this.multiSelectionModeProvider = DoubleCheck.provider(MultiSelectionMode_Factory.create());
      this.dataValidationViewStateProvider = DoubleCheck.provider(DataValidationViewState_Factory.create());
      // GridMetaDataImpl is scoped and receives the drag-and-drop, formula-edit, range-selector,
      // header, editing and multi-selection flags, plus the cell image view model. Since those are
      // scoped too, it holds the same flag objects as the other view models given these providers.
      this.gridMetaDataImplProvider = DoubleCheck.provider(GridMetaDataImpl_Factory.create(contextProvider, workbookProvider, ridProvider, dragAndDropModeProvider, formulaEditModeProvider, rangeSelectorModeProvider, headersEnabledProvider, documentEditingEnabledProvider, cellImageViewModelProvider, zSSideBarContainerStateProvider, multiSelectionModeProvider, dataValidationViewStateProvider));
      this.zSSheetListViewStateProvider = DoubleCheck.provider(ZSSheetListViewState_Factory.create());
      this.sheetTabsEnabledProvider = DoubleCheck.provider(SheetTabsEnabled_Factory.create());
      // The sheet tab use cases are scoped. The offline sheet list view model is their only
      // consumer here.
      this.fetchSheetTabPositionUseCaseProvider = DoubleCheck.provider(FetchSheetTabPositionUseCase_Factory.create());
      this.moveSheetTabUseCaseProvider = DoubleCheck.provider(MoveSheetTabUseCase_Factory.create());
      this.deleteSheetTabUseCaseProvider = DoubleCheck.provider(DeleteSheetTabUseCase_Factory.create());
      this.insertSheetTabUseCaseProvider = DoubleCheck.provider(InsertSheetTabUseCase_Factory.create());
      // SwitchSheetTask is unscoped and wraps the unscoped DeferredFetchTask provider from the
      // first pass, so each switch task is built with its own deferred fetch task.
      this.switchSheetTaskProvider = SwitchSheetTask_Factory.create(deferredFetchTaskProvider);
      this.hardKeyboardModeProvider = DoubleCheck.provider(HardKeyboardMode_Factory.create());
      // The offline deferred fetch service needs only the response handler and request parameters.
      // Unlike the web variant, it takes no Request, context or zuid.
      this.deferredFetchOfflineServiceProvider = DeferredFetchOfflineService_Factory.create(responseHandlerProvider, requestParametersProvider);
      // The offline deferred fetch task is given both the deferred fetch web service and the
      // offline service, and both providers are unscoped.
      this.deferredFetchOfflineTaskProvider = DeferredFetchOfflineTask_Factory.create(deferredFetchWebServiceProvider, deferredFetchOfflineServiceProvider);
      // One statement assigns two fields. The inner expression stores the scoped
      // OfflineSheetListViewModel in offlineSheetListViewModelProvider, and the outer expression
      // wraps the module's ZSSheetListViewModel method around it. offlineSheetListViewModel()
      // therefore returns the instance handed to that module method. contextMenuStateProvider
      // appears twice in the argument list, and as a scoped provider it yields the same
      // ContextMenuState for both parameters.
      this.provideZSSheetListViewModelProvider = DoubleCheck.provider(OfflineViewModelModule_ProvideZSSheetListViewModelFactory.create(offlineViewModelModuleParam, offlineSheetListViewModelProvider = DoubleCheck.provider(OfflineSheetListViewModel_Factory.create(viewModelProvider, zSSheetListViewStateProvider, sheetTabsEnabledProvider, workbookProvider, contextProvider, fetchSheetTabPositionUseCaseProvider, moveSheetTabUseCaseProvider, deleteSheetTabUseCaseProvider, insertSheetTabUseCaseProvider, switchSheetTaskProvider, zSSheetMenuStateProvider, editModeViewStateProvider, searchViewStateProvider, contextMenuStateProvider, gridViewStateProvider, findModeProvider, zuidProvider, networkConnectionStateProvider, hardKeyboardModeProvider, rangeSelectorModeProvider, contextMenuStateProvider, zSProgressIndicatorStateProvider, deferredFetchOfflineTaskProvider))));
      this.docLoadModeProvider = DoubleCheck.provider(DocLoadMode_Factory.create());
      // GridViewViewModel is scoped and takes the toolbar view model, the module's sheet list view
      // model and the cell image view model, so it must come after them. The font picker, both
      // load, note, selection, both search, sparkline, layout callback, context menu, action tile,
      // OLE presenter, comments and top formula bar view models all receive this one provider.
      this.gridViewViewModelProvider = DoubleCheck.provider(GridViewViewModel_Factory.create(viewModelProvider, contextProvider, workbookProvider, fetchDataTaskProvider, zSSheetMenuStateProvider, gridViewStateProvider, editModeViewStateProvider, gridMetaDataImplProvider, zSToolbarViewModelProvider, zSProgressIndicatorStateProvider, provideZSSheetListViewModelProvider, cellImageViewModelProvider, formulaEditModeProvider, zSSheetListViewStateProvider, searchViewStateProvider, headersEnabledProvider, docLoadModeProvider));
      this.allowFontDownloadUseCaseProvider = DoubleCheck.provider(AllowFontDownloadUseCase_Factory.create());
      this.computeDownloadFontEndIndexUseCaseProvider = DoubleCheck.provider(ComputeDownloadFontEndIndexUseCase_Factory.create());
      // The font picker view model depends on the grid view model and on the snackbar view model
      // and state. The font download use cases are scoped, so each component has one of each.
      this.fontPickerViewModelProvider = DoubleCheck.provider(FontPickerViewModel_Factory.create(viewModelProvider, workbookProvider, contextProvider, fontPickerViewStateProvider, zSSnackBarViewStateProvider, zSSnackBarViewModelProvider, gridViewViewModelProvider, allowFontDownloadUseCaseProvider, computeDownloadFontEndIndexUseCaseProvider));
      // Nested assignment: postDocLoadWebServiceProvider is stored while the unscoped
      // PostDocLoadTask provider is built. No other statement reads that web service provider.
      this.postDocLoadTaskProvider = PostDocLoadTask_Factory.create(postDocLoadWebServiceProvider = PostDocLoadWebService_Factory.create(contextProvider, requestProvider, responseHandlerProvider, requestParametersProvider, zuidProvider));
      // The offline sheet load view model needs offlineSheetListViewModelProvider, which exists
      // only after the nested assignment above. It receives both the deferred fetch task and its
      // offline variant, plus the switch-sheet and post doc load tasks.
      this.offlineSheetLoadViewModelProvider = DoubleCheck.provider(OfflineSheetLoadViewModel_Factory.create(viewModelProvider, contextProvider, workbookProvider, deferredFetchTaskProvider, switchSheetTaskProvider, postDocLoadTaskProvider, zSProgressIndicatorStateProvider, zSToolbarViewStateProvider, gridViewViewModelProvider, zuidProvider, deferredFetchOfflineTaskProvider, offlineSheetListViewModelProvider));
      // The module method exposes the offline sheet load view model as the SheetLoadViewModel
      // type. The offline load view model receives this provided form rather than the concrete
      // one.
      this.provideSheetLoadViewModelProvider = DoubleCheck.provider(OfflineViewModelModule_ProvideSheetLoadViewModelFactory.create(offlineViewModelModuleParam, offlineSheetLoadViewModelProvider));
      // The forced update check is an unscoped task and service pair. Only the offline load view
      // model receives it.
      this.forcedUpdateCheckServiceProvider = ForcedUpdateCheckService_Factory.create(contextProvider, requestProvider);
      this.forcedUpdateCheckTaskProvider = ForcedUpdateCheckTask_Factory.create(forcedUpdateCheckServiceProvider);
      // DocumentState is scoped, and the collaboration handler, offline load, context menu and
      // action tile view models all receive this one instance.
      this.documentStateProvider = DoubleCheck.provider(DocumentState_Factory.create());
      this.zSOfflineLoadViewStateProvider = DoubleCheck.provider(ZSOfflineLoadViewState_Factory.create());
      this.provideZSReaderLoadViewStateProvider = DoubleCheck.provider(OfflineViewModelModule_ProvideZSReaderLoadViewStateFactory.create(offlineViewModelModuleParam, zSOfflineLoadViewStateProvider));
      this.hJoinCollabWebServiceProvider = HJoinCollabWebService_Factory.create(requestProvider, requestParametersProvider);
      this.hJoinCollabTaskProvider = HJoinCollabTask_Factory.create(hJoinCollabWebServiceProvider);
      // CollaborationHandler is scoped and is built with the response handler, the document state
      // and an unscoped HJoinCollabTask. collaborationViewModel() returns this handler, and the
      // offline load view model receives it.
      this.collaborationHandlerProvider = DoubleCheck.provider(CollaborationHandler_Factory.create(viewModelProvider, contextProvider, workbookProvider, zSSnackBarViewStateProvider, zSPanelUIEventHandlerProvider, zSSnackBarViewModelProvider, responseHandlerProvider, documentStateProvider, zuidProvider, hJoinCollabTaskProvider));
      // The offline remote-load task pairs the unscoped remote web service from the first pass
      // with an offline service that reads the context, rid and response manager.
      this.loadRemoteWorkbookOfflineServiceProvider = LoadRemoteWorkbookOfflineService_Factory.create(contextProvider, ridProvider, responseManagerProvider);
      this.loadRemoteWorkbookOfflineTaskProvider = LoadRemoteWorkbookOfflineTask_Factory.create(loadRemoteWorkbookWebServiceProvider, loadRemoteWorkbookOfflineServiceProvider);
      // OfflineLoadViewModel is the widest consumer in this pass. It receives the load, reload,
      // deferred fetch, WMS, pex, quit and close providers, the font picker, grid and sheet load
      // view models, the collaboration handler, both load view states, and an ImportRemoteDocTask
      // factory held in no field. It must follow all of these assignments. offlineLoadViewModel()
      // builds it, and any scoped dependencies not yet built, on its first call.
      this.offlineLoadViewModelProvider = DoubleCheck.provider(OfflineLoadViewModel_Factory.create(viewModelProvider, ridProvider, workbookProvider, contextProvider, zSToolbarViewModelProvider, debuggerViewModelProvider, zuidProvider, loadWorkbookTaskProvider, loadRemoteWorkbookTaskProvider, reloadWorkbookTaskProvider, deferredFetchTaskProvider, fetchWMSDomainTaskProvider, pexConnectorTaskProvider, quitCollabWebServiceProvider, closeWorkbookWebServiceProvider, fontPickerViewModelProvider, zSToolbarViewStateProvider, gridViewViewModelProvider, provideSheetLoadViewModelProvider, docLoadModeProvider, forcedUpdateCheckTaskProvider, zSProgressIndicatorStateProvider, documentEditingEnabledProvider, documentStateProvider, provideZSReaderLoadViewStateProvider, responseManagerProvider, collaborationHandlerProvider, loadRemoteWorkbookOfflineTaskProvider, ImportRemoteDocTask_Factory.create(), zSOfflineLoadViewStateProvider));
      // FindActionTask is unscoped. The offline search and search view models both receive this
      // provider, and the offline find task reuses the find web service provider.
      this.findWebServiceProvider = FindWebService_Factory.create(requestProvider, requestParametersProvider);
      this.findActionTaskProvider = FindActionTask_Factory.create(findWebServiceProvider);
      this.zSNoteViewStateProvider = DoubleCheck.provider(ZSNoteViewState_Factory.create());
      // The note view model is scoped and takes the toolbar and grid view models. The selection
      // and context menu view models receive it afterwards.
      this.noteViewModelProvider = DoubleCheck.provider(NoteViewModel_Factory.create(viewModelProvider, workbookProvider, zSNoteViewStateProvider, contextMenuStateProvider, contextProvider, zSToolbarViewModelProvider, gridViewViewModelProvider, networkConnectionStateProvider));
      this.zSGotoViewStateProvider = DoubleCheck.provider(ZSGotoViewState_Factory.create());
      this.selectionViewStateProvider = DoubleCheck.provider(SelectionViewState_Factory.create());
      // SelectionViewModel is scoped and depends on the sheet list, note, toolbar and grid view
      // models. The search, sparkline, context menu, action tile, function bar, OLE and install
      // view models below all share this instance.
      this.selectionViewModelProvider = DoubleCheck.provider(SelectionViewModel_Factory.create(viewModelProvider, workbookProvider, provideZSSheetListViewModelProvider, noteViewModelProvider, editModeViewStateProvider, zSToolbarViewModelProvider, zSGotoViewStateProvider, gridViewViewModelProvider, contextMenuStateProvider, selectionViewStateProvider));
      // The four find use cases are scoped, so the offline search view model and the search view
      // model receive the same use case objects.
      this.findInputUseCaseProvider = DoubleCheck.provider(FindInputUseCase_Factory.create());
      this.endOfSearchUseCaseProvider = DoubleCheck.provider(EndOfSearchUseCase_Factory.create());
      this.refreshFindViewUseCaseProvider = DoubleCheck.provider(RefreshFindViewUseCase_Factory.create());
      this.selecteTraversalModeUseCaseProvider = DoubleCheck.provider(SelecteTraversalModeUseCase_Factory.create());
      this.findOfflineServiceProvider = FindOfflineService_Factory.create(requestParametersProvider);
      // The offline find task is given both the find web service and the offline find service,
      // which needs only the request parameters.
      this.findOfflineTaskProvider = FindOfflineTask_Factory.create(findWebServiceProvider, findOfflineServiceProvider);
      // OfflineSearchViewModel takes the same arguments in the same order as SearchViewModel
      // below, plus the offline find task at the end. The two are separate scoped objects but
      // share the search view state, find mode and find task providers.
      this.offlineSearchViewModelProvider = DoubleCheck.provider(OfflineSearchViewModel_Factory.create(viewModelProvider, workbookProvider, contextProvider, searchViewStateProvider, zSToolbarViewStateProvider, gridViewStateProvider, zSToolbarViewModelProvider, editModeViewStateProvider, zuidProvider, multiSelectionModeProvider, findActionTaskProvider, findModeProvider, networkConnectionStateProvider, selectionViewModelProvider, hardKeyboardModeProvider, zSNoteViewStateProvider, findInputUseCaseProvider, endOfSearchUseCaseProvider, refreshFindViewUseCaseProvider, selecteTraversalModeUseCaseProvider, gridViewViewModelProvider, findOfflineTaskProvider));
      // The sparkline view model uses the unscoped fetch data task provider, so it can obtain a
      // task separate from the grid view model's.
      this.sparklineViewModelProvider = DoubleCheck.provider(SparklineViewModel_Factory.create(viewModelProvider, contextProvider, workbookProvider, fetchDataTaskProvider, gridViewViewModelProvider, formulaBarEnabledProvider, selectionViewModelProvider));
      this.renameModeProvider = DoubleCheck.provider(RenameMode_Factory.create());
      this.ocrModeProvider = DoubleCheck.provider(OcrMode_Factory.create());
      // The layout callback view model receives almost every mode flag, plus the grid, toolbar and
      // sheet list view models. The context menu, action tile, function bar and OLE presenter view
      // models depend on it, so it must come before them.
      this.gridLayoutCallbackViewModelProvider = DoubleCheck.provider(GridLayoutCallbackViewModel_Factory.create(viewModelProvider, workbookProvider, provideZSSheetListViewModelProvider, searchViewStateProvider, multiSelectionModeProvider, dragAndDropModeProvider, findModeProvider, commandSheetModeProvider, renameModeProvider, rangeSelectorModeProvider, formulaEditModeProvider, ocrModeProvider, editModeProvider, formatPainterModeProvider, contextProvider, gridViewViewModelProvider, gridViewStateProvider, fullscreenModeProvider, protectedRangesModeProvider, zSToolbarViewModelProvider, zSGotoViewStateProvider, functionListingModeProvider));
      this.copyWebServiceProvider = CopyWebService_Factory.create(requestProvider, contextProvider, requestParametersProvider);
      this.copyOfflineServiceProvider = CopyOfflineService_Factory.create(requestParametersProvider);
      // CopyTask is unscoped and is given both the copy web service and the offline copy service.
      this.copyTaskProvider = CopyTask_Factory.create(copyWebServiceProvider, copyOfflineServiceProvider);
      this.taskIdProvider = new TaskIdProvider(offlinePanelComponentParam);
      this.provideSheetMessageParserProvider = DoubleCheck.provider(OfflineViewModelModule_ProvideSheetMessageParserFactory.create(offlineViewModelModuleParam, taskIdProvider));
      this.contextMenuUseCaseProvider = DoubleCheck.provider(ContextMenuUseCase_Factory.create());
      // ContextMenuViewModel receives selectionViewModelProvider at two parameter positions. Since
      // that provider is scoped, both parameters get the same SelectionViewModel. It also needs
      // the layout callback and note view models, so it follows them.
      this.contextMenuViewModelProvider = DoubleCheck.provider(ContextMenuViewModel_Factory.create(viewModelProvider, workbookProvider, zuidProvider, copyTaskProvider, provideSheetMessageParserProvider, contextMenuUseCaseProvider, contextMenuStateProvider, selectionViewModelProvider, gridViewStateProvider, formulaEditModeProvider, ocrModeProvider, rangeSelectorModeProvider, editModeProvider, multiSelectionModeProvider, documentStateProvider, gridViewViewModelProvider, zSToolbarViewModelProvider, contextProvider, noteViewModelProvider, zSSnackBarViewStateProvider, editModeViewStateProvider, selectionViewModelProvider, zSPanelUIEventHandlerProvider, gridLayoutCallbackViewModelProvider));
      this.actionTileUseCaseProvider = DoubleCheck.provider(ActionTileUseCase_Factory.create());
      this.actionTileStateProvider = DoubleCheck.provider(ActionTileState_Factory.create());
      // The action tile view model takes the context menu view model, so it must come after it.
      // callViewModel() returns this instance.
      this.actionTileViewModelProvider = DoubleCheck.provider(ActionTileViewModel_Factory.create(viewModelProvider, contextProvider, workbookProvider, zSSnackBarViewStateProvider, contextMenuViewModelProvider, editModeProvider, actionTileUseCaseProvider, rangeSelectorModeProvider, ocrModeProvider, documentStateProvider, gridViewStateProvider, searchViewStateProvider, zSToolbarViewModelProvider, actionTileStateProvider, gridViewViewModelProvider, networkConnectionStateProvider, multiSelectionModeProvider, gridLayoutCallbackViewModelProvider, selectionViewModelProvider, zSPanelUIEventHandlerProvider));
      this.functionBarVisibilityUseCaseProvider = DoubleCheck.provider(FunctionBarVisibilityUseCase_Factory.create());
      this.showStatusBarUseCaseProvider = DoubleCheck.provider(ShowStatusBarUseCase_Factory.create());
      this.functionBarActionStringUseCaseProvider = DoubleCheck.provider(FunctionBarActionStringUseCase_Factory.create());
      this.dataAvailabilityCheckUseCaseProvider = DoubleCheck.provider(DataAvailabilityCheckUseCase_Factory.create());
      this.quickFunctionComputationWebServiceProvider = QuickFunctionComputationWebService_Factory.create(requestProvider, requestParametersProvider);
      this.functionResultConversionUseCaseProvider = DoubleCheck.provider(FunctionResultConversionUseCase_Factory.create());
      this.dateTimeFormatConversionUseCaseProvider = DoubleCheck.provider(DateTimeFormatConversionUseCase_Factory.create());
      this.allowFunctionValidationUseCaseProvider = DoubleCheck.provider(AllowFunctionValidationUseCase_Factory.create());
      this.arithmeticFunctionsUseCaseProvider = DoubleCheck.provider(ArithmeticFunctionsUseCase_Factory.create());
      // FunctionEvaluator is unscoped, but the four conversion and validation use cases it takes
      // are scoped, so every evaluator built receives the same use case objects.
      this.functionEvaluatorProvider = FunctionEvaluator_Factory.create(workbookProvider, functionResultConversionUseCaseProvider, dateTimeFormatConversionUseCaseProvider, allowFunctionValidationUseCaseProvider, arithmeticFunctionsUseCaseProvider);
      // The evaluator feeds the offline quick-function service, which QuickFunctionComputationTask
      // pairs with the web service. Each get() on the task provider builds a new task.
      this.quickFunctionComputationOfflineServiceProvider = QuickFunctionComputationOfflineService_Factory.create(functionEvaluatorProvider);
      this.quickFunctionComputationTaskProvider = QuickFunctionComputationTask_Factory.create(quickFunctionComputationWebServiceProvider, quickFunctionComputationOfflineServiceProvider);
      // The function bar view model brings together the function bar use cases, the quick-function
      // task, several mode flags and the selection and layout callback view models, all assigned
      // above.
      this.functionBarViewModelProvider = DoubleCheck.provider(FunctionBarViewModel_Factory.create(viewModelProvider, workbookProvider, contextProvider, functionBarVisibilityUseCaseProvider, showStatusBarUseCaseProvider, functionBarActionStringUseCaseProvider, dataAvailabilityCheckUseCaseProvider, quickFunctionComputationTaskProvider, findModeProvider, formatPainterModeProvider, multiSelectionModeProvider, functionBarModeProvider, zSFunctionBarViewStateProvider, zSToolbarViewStateProvider, zSTopFbStateProvider, editModeProvider, networkConnectionStateProvider, zuidProvider, selectionViewModelProvider, gridLayoutCallbackViewModelProvider));
      this.searchViewModelProvider = DoubleCheck.provider(SearchViewModel_Factory.create(viewModelProvider, workbookProvider, contextProvider, searchViewStateProvider, zSToolbarViewStateProvider, gridViewStateProvider, zSToolbarViewModelProvider, editModeViewStateProvider, zuidProvider, multiSelectionModeProvider, findActionTaskProvider, findModeProvider, networkConnectionStateProvider, selectionViewModelProvider, hardKeyboardModeProvider, zSNoteViewStateProvider, findInputUseCaseProvider, endOfSearchUseCaseProvider, refreshFindViewUseCaseProvider, selecteTraversalModeUseCaseProvider, gridViewViewModelProvider));
      this.commentViewCountTextUpdateUseCaseProvider = DoubleCheck.provider(CommentViewCountTextUpdateUseCase_Factory.create());
      this.commentViewTypeValidationUseCaseProvider = DoubleCheck.provider(CommentViewTypeValidationUseCase_Factory.create());
      this.zSOlePresenterStateProvider = DoubleCheck.provider(ZSOlePresenterState_Factory.create());
      this.zSOleSelectionUseCaseProvider = DoubleCheck.provider(ZSOleSelectionUseCase_Factory.create());
      this.zSOleSelectionViewModelProvider = DoubleCheck.provider(ZSOleSelectionViewModel_Factory.create(viewModelProvider, zSOleSelectionUseCaseProvider, workbookProvider, contextProvider));
      // The OLE presenter view model depends on the OLE selection view model built just before, as
      // well as on grid metadata, the grid and layout callback view models, and the selection view
      // model.
      this.zSOlePresenterViewModelProvider = DoubleCheck.provider(ZSOlePresenterViewModel_Factory.create(viewModelProvider, workbookProvider, zSOlePresenterStateProvider, gridMetaDataImplProvider, gridViewViewModelProvider, gridLayoutCallbackViewModelProvider, findModeProvider, editModeProvider, rangeSelectorModeProvider, multiSelectionModeProvider, formatPainterModeProvider, selectionViewModelProvider, zSOleSelectionViewModelProvider, contextProvider, zSSnackBarViewModelProvider, zSSnackBarViewStateProvider, zSPanelUIEventHandlerProvider, gridViewStateProvider, zSSheetListViewStateProvider, zuidProvider));
      // CommentsViewModel receives zSSideBarContainerStateProvider twice, and both parameters get
      // the one scoped ZSSideBarContainerState. It also needs the OLE presenter view model and the
      // unscoped photo fetch task.
      this.commentsViewModelProvider = DoubleCheck.provider(CommentsViewModel_Factory.create(viewModelProvider, workbookProvider, contextProvider, zuidProvider, zSSheetListViewStateProvider, provideZSSheetListViewModelProvider, gridViewStateProvider, zSToolbarViewStateProvider, commentsViewStateProvider, commentViewCountTextUpdateUseCaseProvider, commentViewTypeValidationUseCaseProvider, fetchPhotoUsingZUIDTaskProvider, zSAppbarMenuOptionsViewStateProvider, zSOlePresenterViewModelProvider, gridViewViewModelProvider, zSToolbarViewModelProvider, zSSideBarContainerStateProvider, zSSideBarContainerStateProvider));
      // The top formula bar view model shares the scoped ZSTopFbState that the toolbar and
      // function bar view models also receive.
      this.zSTopFbViewModelProvider = DoubleCheck.provider(ZSTopFbViewModel_Factory.create(viewModelProvider, zSTopFbStateProvider, workbookProvider, zSOlePresenterViewModelProvider, gridViewViewModelProvider));
      this.documentViewModeProvider = DoubleCheck.provider(DocumentViewMode_Factory.create());
      this.installZSViewStateProvider = DoubleCheck.provider(InstallZSViewState_Factory.create());
      // The install view model is the last assignment. It uses the selection view model, the
      // module's sheet list view model and the toolbar view state.
      this.installZSViewModelProvider = DoubleCheck.provider(InstallZSViewModel_Factory.create(viewModelProvider, installZSViewStateProvider, selectionViewModelProvider, provideZSSheetListViewModelProvider, zSToolbarViewStateProvider));
    }

    /**
     * Leaves the container unchanged: no field of it is set here. Objects are reached only through
     * the accessor methods of this component.
     */
    @Override
    public void inject(OfflineViewModelContainer viewModel) {
    }

    /**
     * Accessors backed by a scoped provider return the same instance on every call and build it on
     * the first call. For example, the first offlineSheetLoadViewModel() call builds the offline
     * sheet list, grid and toolbar view models it depends on if they do not exist yet.
     */
    @Override
    public OfflineSheetLoadViewModel offlineSheetLoadViewModel() {
      return offlineSheetLoadViewModelProvider.get();
    }

    @Override
    public OfflineLoadViewModel offlineLoadViewModel() {
      return offlineLoadViewModelProvider.get();
    }

    @Override
    public OfflineSearchViewModel offlineSearchViewModel() {
      return offlineSearchViewModelProvider.get();
    }

    /**
     * Returns the instance that was also handed to the module method providing
     * ZSSheetListViewModel.
     */
    @Override
    public OfflineSheetListViewModel offlineSheetListViewModel() {
      return offlineSheetListViewModelProvider.get();
    }

    /**
     * Returns the scoped ActionTileViewModel. The first call also builds the context menu,
     * selection, layout callback and grid view models it depends on, if needed.
     */
    @Override
    public ActionTileViewModel callViewModel() {
      return actionTileViewModelProvider.get();
    }

    @Override
    public CellImageViewModel cellImageViewModel() {
      return cellImageViewModelProvider.get();
    }

    /**
     * Returns the scoped CollaborationHandler built with the response handler and the join-collab
     * task.
     */
    @Override
    public CollaborationHandler collaborationViewModel() {
      return collaborationHandlerProvider.get();
    }

    /**
     * Returns the one CommandSheetMode that the toolbar and layout callback view models also
     * receive.
     */
    @Override
    public CommandSheetMode commandSheetMode() {
      return commandSheetModeProvider.get();
    }

    @Override
    public CommentsViewModel commentsViewModel() {
      return commentsViewModelProvider.get();
    }

    /**
     * Unlike the provider-backed accessors, this asks the app component directly on every call.
     * checkNotNullFromComponent throws NullPointerException if that component returns null.
     */
    @Override
    public Context context() {
      return Preconditions.checkNotNullFromComponent(offlineAppComponent.context());
    }

    @Override
    public ContextMenuUseCase contextMenuUseCase() {
      return contextMenuUseCaseProvider.get();
    }

    @Override
    public ContextMenuViewModel contextMenuViewModel() {
      return contextMenuViewModelProvider.get();
    }

    @Override
    public DocLoadMode docLoadMode() {
      return docLoadModeProvider.get();
    }

    @Override
    public DocumentEditingEnabled documentEditingEnabled() {
      return documentEditingEnabledProvider.get();
    }

    @Override
    public DocumentState documentState() {
      return documentStateProvider.get();
    }

    @Override
    public DocumentViewMode documentViewMode() {
      return documentViewModeProvider.get();
    }

    @Override
    public DragAndDropMode dragAndDropMode() {
      return dragAndDropModeProvider.get();
    }

    @Override
    public EditMode editMode() {
      return editModeProvider.get();
    }

    @Override
    public FindMode findMode() {
      return findModeProvider.get();
    }

    @Override
    public FormatPainterMode formatPainterMode() {
      return formatPainterModeProvider.get();
    }

    @Override
    public FormulaBarEnabled formulaBarEnabled() {
      return formulaBarEnabledProvider.get();
    }

    @Override
    public FormulaEditMode formulaEditMode() {
      return formulaEditModeProvider.get();
    }

    @Override
    public FullscreenMode fullscreenMode() {
      return fullscreenModeProvider.get();
    }

    @Override
    public FunctionBarMode functionBarMode() {
      return functionBarModeProvider.get();
    }

    @Override
    public FunctionBarViewModel functionBarViewModel() {
      return functionBarViewModelProvider.get();
    }

    @Override
    public FunctionListingMode functionListingMode() {
      return functionListingModeProvider.get();
    }

    /**
     * Returns the module's scoped GridHandlers, the same object the cell image view model
     * received.
     */
    @Override
    public GridHandlers gridDataHandlerContainer() {
      return provideGridDataHandlerContainerProvider.get();
    }

    @Override
    public GridLayoutCallbackViewModel gridLayoutCallbackViewModel() {
      return gridLayoutCallbackViewModelProvider.get();
    }

    @Override
    public GridMetaDataImpl gridMetaDataImpl() {
      return gridMetaDataImplProvider.get();
    }

    @Override
    public GridViewViewModel gridViewViewModel() {
      return gridViewViewModelProvider.get();
    }

    @Override
    public HeadersEnabled headersEnabled() {
      return headersEnabledProvider.get();
    }

    @Override
    public InstallZSViewModel installZSViewModel() {
      return installZSViewModelProvider.get();
    }

    /**
     * The load tasks are scoped, so both accessors return the same task objects that the offline
     * load view model is built with.
     */
    @Override
    public LoadRemoteWorkbookTask loadRemoteWorkbookTask() {
      return loadRemoteWorkbookTaskProvider.get();
    }

    @Override
    public LoadWorkbookTask loadWorkbookTask() {
      return loadWorkbookTaskProvider.get();
    }

    @Override
    public MultiSelectionMode multiSelectionMode() {
      return multiSelectionModeProvider.get();
    }

    /**
     * Reads the app component directly on each call, as networkConnectionStateProvider does, so no
     * value is held here.
     */
    @Override
    public NetworkConnectionState networkConnectionState() {
      return Preconditions.checkNotNullFromComponent(offlineAppComponent.networkConnectionState());
    }

    @Override
    public NoteViewModel noteViewModel() {
      return noteViewModelProvider.get();
    }

    @Override
    public OcrMode ocrMode() {
      return ocrModeProvider.get();
    }

    @Override
    public ZSPanelUIEventHandler panelUIEventHandler() {
      return zSPanelUIEventHandlerProvider.get();
    }

    @Override
    public ProtectedRangesMode protectedRangesMode() {
      return protectedRangesModeProvider.get();
    }

    @Override
    public RangeSelectorMode rangeSelectorMode() {
      return rangeSelectorModeProvider.get();
    }

    @Override
    public RenameMode renameMode() {
      return renameModeProvider.get();
    }

    /**
     * Forwarded from the app component on each call, with the same null check as the other
     * forwarding accessors.
     */
    @Override
    public Request<?> request() {
      return Preconditions.checkNotNullFromComponent(offlineAppComponent.request());
    }

    @Override
    public ResponseHandler responseHandler() {
      return responseHandlerProvider.get();
    }

    /**
     * The response manager, rid, workbook, zuid and user presence parser accessors all read the
     * panel component on each call instead of the matching provider fields.
     */
    @Override
    public ResponseManager responseManager() {
      return Preconditions.checkNotNullFromComponent(offlinePanelComponent.responseManager());
    }

    @Override
    public StringBuffer rid() {
      return Preconditions.checkNotNullFromComponent(offlinePanelComponent.rid());
    }

    @Override
    public SearchViewModel searchViewModel() {
      return searchViewModelProvider.get();
    }

    @Override
    public SelectionViewModel selectionViewModel() {
      return selectionViewModelProvider.get();
    }

    @Override
    public SheetCollaborationHandler sheetCollaborationHandler() {
      return Preconditions.checkNotNullFromComponent(offlineAppComponent.sheetCollaborationHandler());
    }

    /**
     * Returns the scoped sheet list view state shared with the sheet list, grid, OLE presenter and
     * comments view models.
     */
    @Override
    public ZSSheetListViewState sheetListViewState() {
      return zSSheetListViewStateProvider.get();
    }

    @Override
    public SheetMessageHandler sheetMessageHandler() {
      return Preconditions.checkNotNullFromComponent(offlineAppComponent.sheetMessageHandler());
    }

    /**
     * Returns the module-built listener created from the panel's task id, the same instance the
     * context menu view model receives.
     */
    @Override
    public SheetMessageParser.SheetMessageParserListener sheetMessageParserListener() {
      return provideSheetMessageParserProvider.get();
    }

    @Override
    public SheetTabsEnabled sheetTabsEnabled() {
      return sheetTabsEnabledProvider.get();
    }

    @Override
    public SparklineViewModel sparkLineViewModel() {
      return sparklineViewModelProvider.get();
    }

    /**
     * The sync-check timer service and task are only forwarded from the panel component. No
     * provider field holds them, so no object built in this component receives them.
     */
    @Override
    public SyncCheckTimerImplService syncCheckTimerService() {
      return Preconditions.checkNotNullFromComponent(offlinePanelComponent.syncCheckTimerService());
    }

    @Override
    public SyncCheckTimerTask syncCheckTimerTask() {
      // Reads the panel's syncCheckTimerTas method, and a null result fails through
      // checkNotNullFromComponent.
      return Preconditions.checkNotNullFromComponent(offlinePanelComponent.syncCheckTimerTas());
    }

    @Override
    public UserPresenceParser userPresenceParser() {
      return Preconditions.checkNotNullFromComponent(offlinePanelComponent.userPresenceParser());
    }

    @Override
    public Workbook workbook() {
      return Preconditions.checkNotNullFromComponent(offlinePanelComponent.workbook());
    }

    @Override
    public ZSOlePresenterState zsOlePresenterState() {
      return zSOlePresenterStateProvider.get();
    }

    @Override
    public ZSOlePresenterViewModel zsOlePresenterViewModel() {
      return zSOlePresenterViewModelProvider.get();
    }

    @Override
    public ZSSnackBarViewModel zsSnackBarViewModel() {
      return zSSnackBarViewModelProvider.get();
    }

    @Override
    public ZSToolbarViewModel zsToolbarViewModel() {
      return zSToolbarViewModelProvider.get();
    }

    @Override
    public ZSTopFbViewModel zsTopFbViewModel() {
      return zSTopFbViewModelProvider.get();
    }

    @Override
    public StringBuffer zuid() {
      return Preconditions.checkNotNullFromComponent(offlinePanelComponent.zuid());
    }

    /**
     * Adapts the panel's rid method to the Provider interface. There is no caching, so each get()
     * is one call into the panel component, and a null return fails with NullPointerException from
     * checkNotNullFromComponent.
     */
    private static final class RidProvider implements Provider<StringBuffer> {
      private final OfflinePanelComponent offlinePanelComponent;

      RidProvider(OfflinePanelComponent offlinePanelComponent) {
        this.offlinePanelComponent = offlinePanelComponent;
      }

      @Override
      public StringBuffer get() {
        return Preconditions.checkNotNullFromComponent(offlinePanelComponent.rid());
      }
    }

    /**
     * Supplies the panel's workbook to the many view models, services and the function evaluator
     * that take workbookProvider, looking it up again on each get().
     */
    private static final class WorkbookProvider implements Provider<Workbook> {
      private final OfflinePanelComponent offlinePanelComponent;

      WorkbookProvider(OfflinePanelComponent offlinePanelComponent) {
        this.offlinePanelComponent = offlinePanelComponent;
      }

      @Override
      public Workbook get() {
        return Preconditions.checkNotNullFromComponent(offlinePanelComponent.workbook());
      }
    }

    /**
     * Reads the context from the app component on each get(). It is the most widely passed
     * forwarding provider among the services and view models here.
     */
    private static final class ContextProvider implements Provider<Context> {
      private final OfflineAppComponent offlineAppComponent;

      ContextProvider(OfflineAppComponent offlineAppComponent) {
        this.offlineAppComponent = offlineAppComponent;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(offlineAppComponent.context());
      }
    }

    /**
     * Supplies the panel's zuid StringBuffer to the services and view models that take
     * zuidProvider. Like the rid, it is never held here between calls.
     */
    private static final class ZuidProvider implements Provider<StringBuffer> {
      private final OfflinePanelComponent offlinePanelComponent;

      ZuidProvider(OfflinePanelComponent offlinePanelComponent) {
        this.offlinePanelComponent = offlinePanelComponent;
      }

      @Override
      public StringBuffer get() {
        return Preconditions.checkNotNullFromComponent(offlinePanelComponent.zuid());
      }
    }

    /**
     * Wraps the app component's Request with its wildcard type unchanged. It is passed to most of
     * the web services in this component.
     */
    private static final class RequestProvider implements Provider<Request<?>> {
      private final OfflineAppComponent offlineAppComponent;

      RequestProvider(OfflineAppComponent offlineAppComponent) {
        this.offlineAppComponent = offlineAppComponent;
      }

      @Override
      public Request<?> get() {
        return Preconditions.checkNotNullFromComponent(offlineAppComponent.request());
      }
    }

    /**
     * Reads the panel's request parameters, which many web and offline services take, once per
     * get().
     */
    private static final class RequestParametersProvider implements Provider<RequestParameters> {
      private final OfflinePanelComponent offlinePanelComponent;

      RequestParametersProvider(OfflinePanelComponent offlinePanelComponent) {
        this.offlinePanelComponent = offlinePanelComponent;
      }

      @Override
      public RequestParameters get() {
        return Preconditions.checkNotNullFromComponent(offlinePanelComponent.requestParameters());
      }
    }

    /**
     * Backs networkConnectionStateProvider. It performs the same app-component lookup as the
     * networkConnectionState() accessor.
     */
    private static final class NetworkConnectionStateProvider implements Provider<NetworkConnectionState> {
      private final OfflineAppComponent offlineAppComponent;

      NetworkConnectionStateProvider(OfflineAppComponent offlineAppComponent) {
        this.offlineAppComponent = offlineAppComponent;
      }

      @Override
      public NetworkConnectionState get() {
        return Preconditions.checkNotNullFromComponent(offlineAppComponent.networkConnectionState());
      }
    }

    /**
     * Reads the panel's response manager, which the load services, the reload service, the
     * response handler and the offline load view model receive.
     */
    private static final class ResponseManagerProvider implements Provider<ResponseManager> {
      private final OfflinePanelComponent offlinePanelComponent;

      ResponseManagerProvider(OfflinePanelComponent offlinePanelComponent) {
        this.offlinePanelComponent = offlinePanelComponent;
      }

      @Override
      public ResponseManager get() {
        return Preconditions.checkNotNullFromComponent(offlinePanelComponent.responseManager());
      }
    }

    /**
     * Its only consumer is the response handler, which gets the panel's network controller through
     * it.
     */
    private static final class NetworkControllerProvider implements Provider<ReaderNetworkController> {
      private final OfflinePanelComponent offlinePanelComponent;

      NetworkControllerProvider(OfflinePanelComponent offlinePanelComponent) {
        this.offlinePanelComponent = offlinePanelComponent;
      }

      @Override
      public ReaderNetworkController get() {
        return Preconditions.checkNotNullFromComponent(offlinePanelComponent.networkController());
      }
    }

    /**
     * Its only consumer is the response handler. The userPresenceParser() accessor reaches the
     * panel directly instead of using this provider.
     */
    private static final class UserPresenceParserProvider implements Provider<UserPresenceParser> {
      private final OfflinePanelComponent offlinePanelComponent;

      UserPresenceParserProvider(OfflinePanelComponent offlinePanelComponent) {
        this.offlinePanelComponent = offlinePanelComponent;
      }

      @Override
      public UserPresenceParser get() {
        return Preconditions.checkNotNullFromComponent(offlinePanelComponent.userPresenceParser());
      }
    }

    /**
     * This provider and the message handler provider below feed only the pex connector web
     * service. Each get() asks the app component again.
     */
    private static final class SheetCollaborationHandlerProvider implements Provider<SheetCollaborationHandler> {
      private final OfflineAppComponent offlineAppComponent;

      SheetCollaborationHandlerProvider(OfflineAppComponent offlineAppComponent) {
        this.offlineAppComponent = offlineAppComponent;
      }

      @Override
      public SheetCollaborationHandler get() {
        return Preconditions.checkNotNullFromComponent(offlineAppComponent.sheetCollaborationHandler());
      }
    }

    private static final class SheetMessageHandlerProvider implements Provider<SheetMessageHandler> {
      private final OfflineAppComponent offlineAppComponent;

      SheetMessageHandlerProvider(OfflineAppComponent offlineAppComponent) {
        this.offlineAppComponent = offlineAppComponent;
      }

      @Override
      public SheetMessageHandler get() {
        return Preconditions.checkNotNullFromComponent(offlineAppComponent.sheetMessageHandler());
      }
    }

    /**
     * Returns the panel's task id as an Integer. Its single consumer is the module method that
     * builds the sheet message parser listener.
     */
    private static final class TaskIdProvider implements Provider<Integer> {
      private final OfflinePanelComponent offlinePanelComponent;

      TaskIdProvider(OfflinePanelComponent offlinePanelComponent) {
        this.offlinePanelComponent = offlinePanelComponent;
      }

      @Override
      public Integer get() {
        return offlinePanelComponent.taskId();
      }
    }
  }
}
