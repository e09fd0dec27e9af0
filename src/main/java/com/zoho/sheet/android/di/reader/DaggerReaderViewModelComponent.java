/*
 * Builds the dependency graph behind one reader view model. A Builder collects the owning
 * AndroidViewModel and two parent components, and build() passes them to
 * ReaderViewModelComponentImpl, whose constructor wires every Provider in two passes. Most feature
 * states, mode flags, use cases and view models are wrapped in DoubleCheck, so each component
 * holds at most one of each. That instance is created on the first get() and then shared by every
 * dependent that asks for it. Tasks and web services are left unscoped and give a new object on
 * each get(). Values from the parent components are not cached; small delegating providers read
 * them again on every request and reject a null result.
 */
package com.zoho.sheet.android.di.reader;

import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import com.zoho.sheet.android.common.NetworkConnectionState;
import com.zoho.sheet.android.data.parser.SheetMessageParser;
import com.zoho.sheet.android.data.workbook.Workbook;
import com.zoho.sheet.android.editor.feature.imageincell.CellImageViewModel;
import com.zoho.sheet.android.editor.feature.imageincell.CellImageViewModel_Factory;
import com.zoho.sheet.android.httpclient.Request;
import com.zoho.sheet.android.integration.installzs.InstallZSViewModel;
import com.zoho.sheet.android.integration.installzs.InstallZSViewModel_Factory;
import com.zoho.sheet.android.integration.installzs.InstallZSViewState;
import com.zoho.sheet.android.integration.installzs.InstallZSViewState_Factory;
import com.zoho.sheet.android.network.UserPresenceParser;
import com.zoho.sheet.android.network.response.ResponseHandler;
import com.zoho.sheet.android.network.response.ResponseHandler_Factory;
import com.zoho.sheet.android.network.response.ResponseManager;
import com.zoho.sheet.android.pex.SheetCollaborationHandler;
import com.zoho.sheet.android.pex.SheetMessageHandler;
import com.zoho.sheet.android.reader.ReaderViewModelContainer;
import com.zoho.sheet.android.reader.ReaderViewModelContainer_MembersInjector;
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
import com.zoho.sheet.android.reader.feature.docload.ReaderLoadViewModel;
import com.zoho.sheet.android.reader.feature.docload.ReaderLoadViewModel_Factory;
import com.zoho.sheet.android.reader.feature.docload.ZSReaderLoadViewState;
import com.zoho.sheet.android.reader.feature.docload.ZSReaderLoadViewState_Factory;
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
import com.zoho.sheet.android.reader.feature.gotorange.ZSGotoViewModel;
import com.zoho.sheet.android.reader.feature.gotorange.ZSGotoViewModel_Factory;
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
import com.zoho.sheet.android.reader.feature.loadsheet.SheetLoadViewModel_Factory;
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
import com.zoho.sheet.android.reader.feature.print.PrintViewModel;
import com.zoho.sheet.android.reader.feature.print.PrintViewModel_Factory;
import com.zoho.sheet.android.reader.feature.print.ZSPrintViewState;
import com.zoho.sheet.android.reader.feature.print.ZSPrintViewState_Factory;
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
import com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetListViewModel_Factory;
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
import com.zoho.sheet.android.reader.feature.userpresence.CollaboratorPresenceViewModel;
import com.zoho.sheet.android.reader.feature.userpresence.CollaboratorPresenceViewModel_Factory;
import com.zoho.sheet.android.reader.network.ReaderNetworkController;
import com.zoho.sheet.android.reader.network.RequestParameters;
import com.zoho.sheet.android.reader.network.model.ZSClientFirstActionHandler;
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
import com.zoho.sheet.android.reader.service.web.userpresence.GetWMSUsersWebService;
import com.zoho.sheet.android.reader.service.web.userpresence.GetWMSUsersWebService_Factory;
import com.zoho.sheet.android.reader.service.web.userpresence.SendPresenceWebService;
import com.zoho.sheet.android.reader.service.web.userpresence.SendPresenceWebService_Factory;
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
import com.zoho.sheet.android.reader.task.userpresence.GetWMSUsersTask;
import com.zoho.sheet.android.reader.task.userpresence.GetWMSUsersTask_Factory;
import com.zoho.sheet.android.reader.task.userpresence.SendPresenceTask;
import com.zoho.sheet.android.reader.task.userpresence.SendPresenceTask_Factory;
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

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.grid4.GridHandlers;

/**
 * Callers reach a component only through the static builder(). All state lives in the nested
 * Builder and ReaderViewModelComponentImpl, so this outer class is just a namespace around them.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerReaderViewModelComponent {
  // The private constructor means the outer class is never instantiated; builder() is its only
  // entry point.
  private DaggerReaderViewModelComponent() {
  }

  // Returns a new Builder on each call, and builders share nothing. Two separate build() calls
  // therefore yield two independent graphs, each with its own scoped instances such as its own
  // ZSToolbarViewModel and GridViewState.
  public static ReaderViewModelComponent.Builder builder() {
    return new Builder();
  }

  // Callers see this class only through the ReaderViewModelComponent.Builder interface. The three
  // setters may be called in any order and may be repeated; each call overwrites the field, so the
  // last non-null value wins.
  private static final class Builder implements ReaderViewModelComponent.Builder {
    /**
     * This is the view model that owns the component. It becomes viewModelProvider, the first
     * argument of nearly every feature view model factory.
     */
    private AndroidViewModel viewModel;

    /**
     * Parent component that supplies the workbook, rid, zuid, request parameters, network
     * controller, response manager, user presence parser, task id and sync-check timer objects.
     */
    private ReaderPanelComponent readerPanelComponent;

    /**
     * Parent component that supplies the Context, the Request object, the network connection state
     * and the two collaboration handlers.
     */
    private ReaderAppComponent readerAppComponent;

    @Override
    public ReaderViewModelComponent build() {
      // All three inputs are mandatory. A missing one makes checkBuilderRequirement throw
      // IllegalStateException before any wiring starts. The checks run in the order panel, app,
      // view model, so the first unset one is the one reported.
      Preconditions.checkBuilderRequirement(readerPanelComponent, ReaderPanelComponent.class);
      Preconditions.checkBuilderRequirement(readerAppComponent, ReaderAppComponent.class);
      Preconditions.checkBuilderRequirement(viewModel, AndroidViewModel.class);
      // A fresh ReaderViewModelModule is created for every build. The GridHandlers and sheet
      // message parser listener that the module provides are therefore never shared between
      // components.
      return new ReaderViewModelComponentImpl(new ReaderViewModelModule(), readerPanelComponent, readerAppComponent, viewModel);
    }

    @Override
    public Builder appComponent(ReaderAppComponent component) {
      // Null is rejected at set time with NullPointerException. As a result, build()'s requirement
      // check can only fail when this setter was never called at all.
      this.readerAppComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder panelComponent(ReaderPanelComponent component) {
      // Same null rule as the app component setter: a null panel component fails here rather than
      // later in build().
      this.readerPanelComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder viewModel(AndroidViewModel viewModel) {
      // Stored as-is and later wrapped by InstanceFactory. Every consumer therefore receives this
      // exact AndroidViewModel object, never a copy made by the graph.
      this.viewModel = Preconditions.checkNotNull(viewModel);
      return this;
    }
  }

  // Holds one Provider per bindable type and answers the ReaderViewModelComponent accessors by
  // calling get() on them, or by reading a parent component directly. The graph is fixed once the
  // constructor returns. Scoped objects live as long as this instance, and nothing here releases
  // them early.
  private static final class ReaderViewModelComponentImpl implements ReaderViewModelComponent {
    /**
     * Each Provider field below is assigned once, in initialize or initialize2. They cannot be
     * final because Java allows final fields to be assigned only in constructors or initializers,
     * not in helper methods.
     */
    private Provider<ActionTileState> actionTileStateProvider;

    private Provider<ActionTileUseCase> actionTileUseCaseProvider;

    private Provider<ActionTileViewModel> actionTileViewModelProvider;

    private Provider<AllowFontDownloadUseCase> allowFontDownloadUseCaseProvider;

    private Provider<AllowFunctionValidationUseCase> allowFunctionValidationUseCaseProvider;

    private Provider<ArithmeticFunctionsUseCase> arithmeticFunctionsUseCaseProvider;

    private Provider<CellImageViewModel> cellImageViewModelProvider;

    private Provider<CloseWorkbookWebService> closeWorkbookWebServiceProvider;

    private Provider<CollaborationHandler> collaborationHandlerProvider;

    private Provider<CollaboratorPresenceState> collaboratorPresenceStateProvider;

    private Provider<CollaboratorPresenceViewModel> collaboratorPresenceViewModelProvider;

    private Provider<CommandSheetMode> commandSheetModeProvider;

    private Provider<CommentViewCountTextUpdateUseCase> commentViewCountTextUpdateUseCaseProvider;

    private Provider<CommentViewTypeValidationUseCase> commentViewTypeValidationUseCaseProvider;

    private Provider<CommentsViewModel> commentsViewModelProvider;

    private Provider<CommentsViewState> commentsViewStateProvider;

    private Provider<ComputeDownloadFontEndIndexUseCase> computeDownloadFontEndIndexUseCaseProvider;

    private Provider<ContextMenuState> contextMenuStateProvider;

    private Provider<ContextMenuUseCase> contextMenuUseCaseProvider;

    private Provider<ContextMenuViewModel> contextMenuViewModelProvider;

    /**
     * Delegating provider backed by the app component. Every get() asks the parent again, so
     * nothing here holds the Context.
     */
    private Provider<Context> contextProvider;

    private Provider<CopyOfflineService> copyOfflineServiceProvider;

    private Provider<CopyTask> copyTaskProvider;

    private Provider<CopyWebService> copyWebServiceProvider;

    private Provider<DataAvailabilityCheckUseCase> dataAvailabilityCheckUseCaseProvider;

    private Provider<DataValidationViewState> dataValidationViewStateProvider;

    private Provider<DateTimeFormatConversionUseCase> dateTimeFormatConversionUseCaseProvider;

    private Provider<DebuggerViewModel> debuggerViewModelProvider;

    private Provider<DebuggerViewState> debuggerViewStateProvider;

    private Provider<DeferredFetchTask> deferredFetchTaskProvider;

    private Provider<DeferredFetchWebService> deferredFetchWebServiceProvider;

    private Provider<DeleteSheetTabUseCase> deleteSheetTabUseCaseProvider;

    private Provider<DocLoadMode> docLoadModeProvider;

    private Provider<DocumentEditingEnabled> documentEditingEnabledProvider;

    private Provider<DocumentState> documentStateProvider;

    private Provider<DocumentViewMode> documentViewModeProvider;

    private Provider<DragAndDropMode> dragAndDropModeProvider;

    private Provider<EditMode> editModeProvider;

    private Provider<EditModeViewState> editModeViewStateProvider;

    private Provider<EndOfSearchUseCase> endOfSearchUseCaseProvider;

    private Provider<ExportSheetTask> exportSheetTaskProvider;

    private Provider<FetchDataTask> fetchDataTaskProvider;

    private Provider<FetchDataWebService> fetchDataWebServiceProvider;

    private Provider<FetchPhotoUsingZUIDService> fetchPhotoUsingZUIDServiceProvider;

    private Provider<FetchPhotoUsingZUIDTask> fetchPhotoUsingZUIDTaskProvider;

    private Provider<FetchSheetTabPositionUseCase> fetchSheetTabPositionUseCaseProvider;

    private Provider<FetchWMSDomainService> fetchWMSDomainServiceProvider;

    private Provider<FetchWMSDomainTask> fetchWMSDomainTaskProvider;

    private Provider<FindActionTask> findActionTaskProvider;

    private Provider<FindInputUseCase> findInputUseCaseProvider;

    private Provider<FindMode> findModeProvider;

    private Provider<FindWebService> findWebServiceProvider;

    private Provider<FontPickerViewModel> fontPickerViewModelProvider;

    private Provider<FontPickerViewState> fontPickerViewStateProvider;

    private Provider<ForcedUpdateCheckService> forcedUpdateCheckServiceProvider;

    private Provider<ForcedUpdateCheckTask> forcedUpdateCheckTaskProvider;

    private Provider<FormatPainterMode> formatPainterModeProvider;

    private Provider<FormulaBarEnabled> formulaBarEnabledProvider;

    private Provider<FormulaEditMode> formulaEditModeProvider;

    private Provider<FullscreenMode> fullscreenModeProvider;

    private Provider<FunctionBarActionStringUseCase> functionBarActionStringUseCaseProvider;

    private Provider<FunctionBarMode> functionBarModeProvider;

    private Provider<FunctionBarViewModel> functionBarViewModelProvider;

    private Provider<FunctionBarVisibilityUseCase> functionBarVisibilityUseCaseProvider;

    private Provider<FunctionEvaluator> functionEvaluatorProvider;

    private Provider<FunctionListingMode> functionListingModeProvider;

    private Provider<FunctionResultConversionUseCase> functionResultConversionUseCaseProvider;

    private Provider<GetWMSUsersTask> getWMSUsersTaskProvider;

    private Provider<GetWMSUsersWebService> getWMSUsersWebServiceProvider;

    private Provider<GridLayoutCallbackViewModel> gridLayoutCallbackViewModelProvider;

    private Provider<GridMetaDataImpl> gridMetaDataImplProvider;

    private Provider<GridViewState> gridViewStateProvider;

    private Provider<GridViewViewModel> gridViewViewModelProvider;

    private Provider<HJoinCollabTask> hJoinCollabTaskProvider;

    private Provider<HJoinCollabWebService> hJoinCollabWebServiceProvider;

    private Provider<HardKeyboardMode> hardKeyboardModeProvider;

    private Provider<HeadersEnabled> headersEnabledProvider;

    private Provider<InsertSheetTabUseCase> insertSheetTabUseCaseProvider;

    private Provider<InstallZSViewModel> installZSViewModelProvider;

    private Provider<InstallZSViewState> installZSViewStateProvider;

    private Provider<LoadRemoteWorkbookTask> loadRemoteWorkbookTaskProvider;

    private Provider<LoadRemoteWorkbookWebService> loadRemoteWorkbookWebServiceProvider;

    private Provider<LoadWorkbookTask> loadWorkbookTaskProvider;

    private Provider<LoadWorkbookWebService> loadWorkbookWebServiceProvider;

    private Provider<MoveSheetTabUseCase> moveSheetTabUseCaseProvider;

    private Provider<MultiSelectionMode> multiSelectionModeProvider;

    /**
     * Backed by the app component and unscoped. Each consumer's get() returns whatever the app
     * component currently supplies.
     */
    private Provider<NetworkConnectionState> networkConnectionStateProvider;

    /**
     * Backed by the panel component. It is wired here only because ResponseHandler takes it as a
     * dependency.
     */
    private Provider<ReaderNetworkController> networkControllerProvider;

    private Provider<NoteViewModel> noteViewModelProvider;

    private Provider<OcrMode> ocrModeProvider;

    private Provider<PexConnectorTask> pexConnectorTaskProvider;

    private Provider<PexConnectorWebService> pexConnectorWebServiceProvider;

    private Provider<PostDocLoadTask> postDocLoadTaskProvider;

    private Provider<PostDocLoadWebService> postDocLoadWebServiceProvider;

    private Provider<PreFetchViewportWebService> preFetchViewportWebServiceProvider;

    private Provider<PrintViewModel> printViewModelProvider;

    private Provider<PropertiesService> propertiesServiceProvider;

    private Provider<PropertiesTask> propertiesTaskProvider;

    private Provider<ProtectedRangesMode> protectedRangesModeProvider;

    /**
     * Filled from the module method and scoped with DoubleCheck. CellImageViewModel and the
     * gridDataHandlerContainer() accessor therefore see the same GridHandlers object.
     */
    private Provider<GridHandlers> provideGridDataHandlerContainerProvider;

    /**
     * Module-provided listener, scoped with DoubleCheck. Its only input is the task id read
     * through taskIdProvider, and its only consumer here is ContextMenuViewModel.
     */
    private Provider<SheetMessageParser.SheetMessageParserListener> provideSheetMessageParserProvider;

    private Provider<PublishPropertiesService> publishPropertiesServiceProvider;

    private Provider<PublishPropertiesTask> publishPropertiesTaskProvider;

    private Provider<QuickFunctionComputationOfflineService> quickFunctionComputationOfflineServiceProvider;

    private Provider<QuickFunctionComputationTask> quickFunctionComputationTaskProvider;

    private Provider<QuickFunctionComputationWebService> quickFunctionComputationWebServiceProvider;

    private Provider<QuitCollabWebService> quitCollabWebServiceProvider;

    private Provider<RangeSelectorMode> rangeSelectorModeProvider;

    private Provider<ReaderLoadViewModel> readerLoadViewModelProvider;

    private Provider<RefreshFindViewUseCase> refreshFindViewUseCaseProvider;

    private Provider<ReloadWorkbookTask> reloadWorkbookTaskProvider;

    private Provider<ReloadWorkbookWebService> reloadWorkbookWebServiceProvider;

    private Provider<RenameMode> renameModeProvider;

    /**
     * Backed by the panel component. Most web services take it alongside requestProvider to build
     * their calls.
     */
    private Provider<RequestParameters> requestParametersProvider;

    /**
     * Backed by the app component, not the panel. The same Request source is shared across every
     * reader component built from one app component.
     */
    private Provider<Request<?>> requestProvider;

    private Provider<ResponseHandler> responseHandlerProvider;

    private Provider<ResponseManager> responseManagerProvider;

    /**
     * rid and zuid share the type StringBuffer. They are told apart only by which field a factory
     * receives, so swapping the two arguments in a create() call would still compile.
     */
    private Provider<StringBuffer> ridProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<SearchViewState> searchViewStateProvider;

    private Provider<SelecteTraversalModeUseCase> selecteTraversalModeUseCaseProvider;

    private Provider<SelectionViewModel> selectionViewModelProvider;

    private Provider<SelectionViewState> selectionViewStateProvider;

    private Provider<SendPresenceTask> sendPresenceTaskProvider;

    private Provider<SendPresenceWebService> sendPresenceWebServiceProvider;

    private Provider<SheetCollaborationHandler> sheetCollaborationHandlerProvider;

    private Provider<SheetLoadViewModel> sheetLoadViewModelProvider;

    private Provider<SheetMessageHandler> sheetMessageHandlerProvider;

    private Provider<SheetTabsEnabled> sheetTabsEnabledProvider;

    private Provider<ShowStatusBarUseCase> showStatusBarUseCaseProvider;

    private Provider<ShowToolbarUseCase> showToolbarUseCaseProvider;

    private Provider<SparklineViewModel> sparklineViewModelProvider;

    private Provider<SwitchSheetTask> switchSheetTaskProvider;

    /**
     * The only delegating provider that does not null-check the value it gets from its parent.
     */
    private Provider<Integer> taskIdProvider;

    private Provider<ToolbarUiStateUseCase> toolbarUiStateUseCaseProvider;

    private Provider<UserPresenceParser> userPresenceParserProvider;

    /**
     * Wraps the builder's view model. get() never builds anything and always returns the same
     * object.
     */
    private Provider<AndroidViewModel> viewModelProvider;

    private Provider<Workbook> workbookProvider;

    private Provider<ZSAppbarAnimationUseCase> zSAppbarAnimationUseCaseProvider;

    private Provider<ZSAppbarMenuOptionsViewState> zSAppbarMenuOptionsViewStateProvider;

    private Provider<ZSFunctionBarViewState> zSFunctionBarViewStateProvider;

    private Provider<ZSGotoViewModel> zSGotoViewModelProvider;

    private Provider<ZSGotoViewState> zSGotoViewStateProvider;

    private Provider<ZSNoteViewState> zSNoteViewStateProvider;

    private Provider<ZSOlePresenterState> zSOlePresenterStateProvider;

    private Provider<ZSOlePresenterViewModel> zSOlePresenterViewModelProvider;

    private Provider<ZSOleSelectionUseCase> zSOleSelectionUseCaseProvider;

    private Provider<ZSOleSelectionViewModel> zSOleSelectionViewModelProvider;

    private Provider<ZSPanelUIEventHandler> zSPanelUIEventHandlerProvider;

    private Provider<ZSPrintViewState> zSPrintViewStateProvider;

    private Provider<ZSProgressIndicatorState> zSProgressIndicatorStateProvider;

    private Provider<ZSPropertiesViewModel> zSPropertiesViewModelProvider;

    private Provider<ZSPropertiesViewState> zSPropertiesViewStateProvider;

    private Provider<ZSReaderLoadViewState> zSReaderLoadViewStateProvider;

    private Provider<ZSSheetListViewModel> zSSheetListViewModelProvider;

    private Provider<ZSSheetListViewState> zSSheetListViewStateProvider;

    private Provider<ZSSheetMenuState> zSSheetMenuStateProvider;

    private Provider<ZSSideBarContainerState> zSSideBarContainerStateProvider;

    private Provider<ZSSnackBarViewModel> zSSnackBarViewModelProvider;

    private Provider<ZSSnackBarViewState> zSSnackBarViewStateProvider;

    private Provider<ZSToolbarMenuUseCase> zSToolbarMenuUseCaseProvider;

    private Provider<ZSToolbarViewModel> zSToolbarViewModelProvider;

    private Provider<ZSToolbarViewState> zSToolbarViewStateProvider;

    private Provider<ZSTopFbState> zSTopFbStateProvider;

    private Provider<ZSTopFbViewModel> zSTopFbViewModelProvider;

    /**
     * Backed by the panel component's zuid(). It is re-read on every get(), the same way rid is.
     */
    private Provider<StringBuffer> zuidProvider;

    private final ReaderViewModelComponentImpl readerViewModelComponentImpl = this;

    /**
     * Kept so that accessors such as workbook(), rid() and networkController() can read the panel
     * component directly without going through a Provider.
     */
    private final ReaderPanelComponent readerPanelComponent;

    /**
     * Kept for the direct accessors context(), networkConnectionState(),
     * sheetCollaborationHandler() and sheetMessageHandler().
     */
    private final ReaderAppComponent readerAppComponent;

    private ReaderViewModelComponentImpl(ReaderViewModelModule readerViewModelModuleParam,
        ReaderPanelComponent readerPanelComponentParam, ReaderAppComponent readerAppComponentParam,
        AndroidViewModel viewModelParam) {
      // The parent references are stored before wiring starts. The accessors and
      // injectReaderViewModelContainer read them later.
      this.readerPanelComponent = readerPanelComponentParam;
      this.readerAppComponent = readerAppComponentParam;

      // initialize must run first. initialize2 passes providers assigned here, such as
      // gridViewViewModelProvider, selectionViewModelProvider and zSToolbarViewModelProvider, into
      // new factories. Running initialize2 first would hand those factories null fields.
      initialize(readerViewModelModuleParam, readerPanelComponentParam, readerAppComponentParam, viewModelParam);
      initialize2(readerViewModelModuleParam, readerPanelComponentParam, readerAppComponentParam, viewModelParam);
    }

    /**
     * Assigns providers in dependency order. Each create() call captures the current value of the
     * provider fields it is given, so every input must already be assigned on an earlier line.
     * Moving a line above one of its inputs would give the factory a null provider. Only Provider
     * wrappers are built here; no feature object exists until something calls get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ReaderViewModelModule readerViewModelModuleParam,
        final ReaderPanelComponent readerPanelComponentParam,
        final ReaderAppComponent readerAppComponentParam, final AndroidViewModel viewModelParam) {
      // InstanceFactory returns the builder's object unchanged on every get(). It needs no
      // DoubleCheck because there is nothing to create.
      this.viewModelProvider = InstanceFactory.create(viewModelParam);
      // Parent-backed values use plain delegates rather than DoubleCheck. Each get() follows
      // whatever the parent currently returns instead of freezing the first result.
      this.contextProvider = new ContextProvider(readerAppComponentParam);
      this.workbookProvider = new WorkbookProvider(readerPanelComponentParam);
      this.responseManagerProvider = new ResponseManagerProvider(readerPanelComponentParam);
      // Scoped snackbar state. The snackbar view model, ResponseHandler and later consumers
      // (toolbar, context menu, action tile, font picker, print, OLE presenter and
      // CollaborationHandler) all read and write one ZSSnackBarViewState per component.
      this.zSSnackBarViewStateProvider = DoubleCheck.provider(ZSSnackBarViewState_Factory.create());
      // Scoped and built only from the view model. It is assigned before the snackbar view model
      // because that view model takes it as a dependency.
      this.zSPanelUIEventHandlerProvider = DoubleCheck.provider(ZSPanelUIEventHandler_Factory.create(viewModelProvider));
      // Depends on both scoped objects above. The snackbar view model and any other consumer of
      // those providers share the same state and event handler.
      this.zSSnackBarViewModelProvider = DoubleCheck.provider(ZSSnackBarViewModel_Factory.create(viewModelProvider, zSSnackBarViewStateProvider, zSPanelUIEventHandlerProvider));
      this.networkControllerProvider = new NetworkControllerProvider(readerPanelComponentParam);
      this.userPresenceParserProvider = new UserPresenceParserProvider(readerPanelComponentParam);
      this.debuggerViewStateProvider = DoubleCheck.provider(DebuggerViewState_Factory.create());
      // One ResponseHandler per component. The fetch, prefetch, deferred fetch and post-load web
      // services and CollaborationHandler all receive this same handler, even though the services
      // are created anew each time.
      this.responseHandlerProvider = DoubleCheck.provider(ResponseHandler_Factory.create(contextProvider, responseManagerProvider, zSSnackBarViewModelProvider, zSSnackBarViewStateProvider, networkControllerProvider, userPresenceParserProvider, debuggerViewStateProvider));
      this.requestParametersProvider = new RequestParametersProvider(readerPanelComponentParam);
      this.requestProvider = new RequestProvider(readerAppComponentParam);
      this.zuidProvider = new ZuidProvider(readerPanelComponentParam);
      // Web services and tasks are unscoped, so each get() builds a new instance. For example,
      // GridViewViewModel and SparklineViewModel both take fetchDataTaskProvider, so each asks for
      // its own FetchDataTask. The web services inside those tasks still share the single scoped
      // ResponseHandler.
      this.fetchDataWebServiceProvider = FetchDataWebService_Factory.create(responseHandlerProvider, requestParametersProvider, requestProvider, zuidProvider);
      // The prefetch service additionally reads the workbook. Like the fetch service, it takes the
      // request, the request parameters and the zuid from the parent-backed providers.
      this.preFetchViewportWebServiceProvider = PreFetchViewportWebService_Factory.create(workbookProvider, responseHandlerProvider, requestProvider, requestParametersProvider, zuidProvider);
      // TimerService's factory is created inline and never stored in a field. Every FetchDataTask
      // therefore gets its own unscoped timer service, and no accessor exposes one.
      this.fetchDataTaskProvider = FetchDataTask_Factory.create(fetchDataWebServiceProvider, preFetchViewportWebServiceProvider, TimerService_Factory.create());
      this.zSSheetMenuStateProvider = DoubleCheck.provider(ZSSheetMenuState_Factory.create());
      // One GridViewState per component. It is shared by the grid, sheet list, search, context
      // menu, action tile, comments, OLE presenter, goto and presence view models, so a change
      // made through one of them is visible to all.
      this.gridViewStateProvider = DoubleCheck.provider(GridViewState_Factory.create());
      this.editModeViewStateProvider = DoubleCheck.provider(EditModeViewState_Factory.create());
      // Assigned before gridMetaDataImplProvider, which is the first factory here to take rid.
      this.ridProvider = new RidProvider(readerPanelComponentParam);
      // The mode flags from here on are each scoped. One RangeSelectorMode, FormulaEditMode and so
      // on exists per component, and every view model that takes the flag reads the same object.
      this.dragAndDropModeProvider = DoubleCheck.provider(DragAndDropMode_Factory.create());
      this.formulaEditModeProvider = DoubleCheck.provider(FormulaEditMode_Factory.create());
      this.rangeSelectorModeProvider = DoubleCheck.provider(RangeSelectorMode_Factory.create());
      this.headersEnabledProvider = DoubleCheck.provider(HeadersEnabled_Factory.create());
      this.documentEditingEnabledProvider = DoubleCheck.provider(DocumentEditingEnabled_Factory.create());
      // The module is passed in directly because this binding comes from a module method, not from
      // an injectable constructor.
      this.provideGridDataHandlerContainerProvider = DoubleCheck.provider(ReaderViewModelModule_ProvideGridDataHandlerContainerFactory.create(readerViewModelModuleParam));
      // Must be assigned before gridMetaDataImplProvider, which takes cellImageViewModelProvider
      // as an input.
      this.cellImageViewModelProvider = DoubleCheck.provider(CellImageViewModel_Factory.create(viewModelProvider, workbookProvider, contextProvider, provideGridDataHandlerContainerProvider, zuidProvider));
      this.zSSideBarContainerStateProvider = DoubleCheck.provider(ZSSideBarContainerState_Factory.create());
      this.multiSelectionModeProvider = DoubleCheck.provider(MultiSelectionMode_Factory.create());
      this.dataValidationViewStateProvider = DoubleCheck.provider(DataValidationViewState_Factory.create());
      // Combines the context, the workbook, rid, five mode flags, the cell image view model, the
      // side bar state, multi-selection and data validation state. Every one of those providers is
      // assigned on an earlier line, which this call requires.
      this.gridMetaDataImplProvider = DoubleCheck.provider(GridMetaDataImpl_Factory.create(contextProvider, workbookProvider, ridProvider, dragAndDropModeProvider, formulaEditModeProvider, rangeSelectorModeProvider, headersEnabledProvider, documentEditingEnabledProvider, cellImageViewModelProvider, zSSideBarContainerStateProvider, multiSelectionModeProvider, dataValidationViewStateProvider));
      // ExportSheetTask is unscoped, and its web service factory is created inline. Each task
      // therefore gets its own ExportSheetWebService.
      this.exportSheetTaskProvider = ExportSheetTask_Factory.create(ExportSheetWebService_Factory.create());
      this.editModeProvider = DoubleCheck.provider(EditMode_Factory.create());
      this.findModeProvider = DoubleCheck.provider(FindMode_Factory.create());
      this.fullscreenModeProvider = DoubleCheck.provider(FullscreenMode_Factory.create());
      this.formatPainterModeProvider = DoubleCheck.provider(FormatPainterMode_Factory.create());
      this.formulaBarEnabledProvider = DoubleCheck.provider(FormulaBarEnabled_Factory.create());
      this.zSTopFbStateProvider = DoubleCheck.provider(ZSTopFbState_Factory.create());
      this.contextMenuStateProvider = DoubleCheck.provider(ContextMenuState_Factory.create());
      this.toolbarUiStateUseCaseProvider = DoubleCheck.provider(ToolbarUiStateUseCase_Factory.create());
      this.showToolbarUseCaseProvider = DoubleCheck.provider(ShowToolbarUseCase_Factory.create());
      this.zSAppbarAnimationUseCaseProvider = DoubleCheck.provider(ZSAppbarAnimationUseCase_Factory.create());
      this.zSToolbarMenuUseCaseProvider = DoubleCheck.provider(ZSToolbarMenuUseCase_Factory.create());
      this.functionBarModeProvider = DoubleCheck.provider(FunctionBarMode_Factory.create());
      this.functionListingModeProvider = DoubleCheck.provider(FunctionListingMode_Factory.create());
      this.protectedRangesModeProvider = DoubleCheck.provider(ProtectedRangesMode_Factory.create());
      this.zSToolbarViewStateProvider = DoubleCheck.provider(ZSToolbarViewState_Factory.create());
      this.zSAppbarMenuOptionsViewStateProvider = DoubleCheck.provider(ZSAppbarMenuOptionsViewState_Factory.create());
      // The debugger view model is scoped and built only from the view model. It is assigned here
      // because the toolbar view model below takes it.
      this.debuggerViewModelProvider = DoubleCheck.provider(DebuggerViewModel_Factory.create(viewModelProvider));
      this.publishPropertiesServiceProvider = PublishPropertiesService_Factory.create(requestProvider, contextProvider, requestParametersProvider);
      // Unscoped publish task wrapping an unscoped service. A new pair is made for each request,
      // and the toolbar view model is its only consumer here.
      this.publishPropertiesTaskProvider = PublishPropertiesTask_Factory.create(publishPropertiesServiceProvider);
      // First needed by the properties and toolbar view models below. It is wired here as an
      // unscoped delegate to the app component.
      this.networkConnectionStateProvider = new NetworkConnectionStateProvider(readerAppComponentParam);
      this.commentsViewStateProvider = DoubleCheck.provider(CommentsViewState_Factory.create());
      this.zSFunctionBarViewStateProvider = DoubleCheck.provider(ZSFunctionBarViewState_Factory.create());
      this.searchViewStateProvider = DoubleCheck.provider(SearchViewState_Factory.create());
      this.collaboratorPresenceStateProvider = DoubleCheck.provider(CollaboratorPresenceState_Factory.create());
      this.commandSheetModeProvider = DoubleCheck.provider(CommandSheetMode_Factory.create());
      this.zSProgressIndicatorStateProvider = DoubleCheck.provider(ZSProgressIndicatorState_Factory.create());
      this.zSPropertiesViewStateProvider = DoubleCheck.provider(ZSPropertiesViewState_Factory.create());
      this.propertiesServiceProvider = PropertiesService_Factory.create(requestProvider, contextProvider);
      // Properties task and photo task are unscoped. ZSPropertiesViewModel takes both, and the
      // photo task provider is also reused by the comments and presence view models.
      this.propertiesTaskProvider = PropertiesTask_Factory.create(propertiesServiceProvider);
      this.fetchPhotoUsingZUIDServiceProvider = FetchPhotoUsingZUIDService_Factory.create(contextProvider);
      this.fetchPhotoUsingZUIDTaskProvider = FetchPhotoUsingZUIDTask_Factory.create(fetchPhotoUsingZUIDServiceProvider);
      // Must be assigned before zSToolbarViewModelProvider, which takes this scoped properties
      // view model. The toolbar and any other consumer then share one ZSPropertiesViewModel.
      this.zSPropertiesViewModelProvider = DoubleCheck.provider(ZSPropertiesViewModel_Factory.create(viewModelProvider, zSPropertiesViewStateProvider, zSToolbarViewStateProvider, contextProvider, propertiesTaskProvider, fetchPhotoUsingZUIDTaskProvider, networkConnectionStateProvider));
      // Has the widest input list in initialize. Every provider it takes is assigned above it, and
      // the toolbar view model is in turn an input to the grid, note, selection, context menu,
      // action tile and later view models. Those view models must stay below this line.
      this.zSToolbarViewModelProvider = DoubleCheck.provider(ZSToolbarViewModel_Factory.create(viewModelProvider, workbookProvider, contextProvider, exportSheetTaskProvider, ridProvider, zuidProvider, editModeProvider, findModeProvider, fullscreenModeProvider, formatPainterModeProvider, formulaBarEnabledProvider, rangeSelectorModeProvider, zSTopFbStateProvider, zSSideBarContainerStateProvider, contextMenuStateProvider, toolbarUiStateUseCaseProvider, showToolbarUseCaseProvider, zSAppbarAnimationUseCaseProvider, zSToolbarMenuUseCaseProvider, documentEditingEnabledProvider, functionBarModeProvider, functionListingModeProvider, protectedRangesModeProvider, zSToolbarViewStateProvider, zSAppbarMenuOptionsViewStateProvider, debuggerViewModelProvider, publishPropertiesTaskProvider, networkConnectionStateProvider, commentsViewStateProvider, zSFunctionBarViewStateProvider, searchViewStateProvider, collaboratorPresenceStateProvider, commandSheetModeProvider, zSProgressIndicatorStateProvider, zSSnackBarViewStateProvider, zSSnackBarViewModelProvider, zSPropertiesViewModelProvider, zSPanelUIEventHandlerProvider));
      this.zSSheetListViewStateProvider = DoubleCheck.provider(ZSSheetListViewState_Factory.create());
      this.sheetTabsEnabledProvider = DoubleCheck.provider(SheetTabsEnabled_Factory.create());
      this.fetchSheetTabPositionUseCaseProvider = DoubleCheck.provider(FetchSheetTabPositionUseCase_Factory.create());
      this.moveSheetTabUseCaseProvider = DoubleCheck.provider(MoveSheetTabUseCase_Factory.create());
      this.deleteSheetTabUseCaseProvider = DoubleCheck.provider(DeleteSheetTabUseCase_Factory.create());
      this.insertSheetTabUseCaseProvider = DoubleCheck.provider(InsertSheetTabUseCase_Factory.create());
      // The deferred fetch service shares the scoped ResponseHandler with the other fetch
      // services.
      this.deferredFetchWebServiceProvider = DeferredFetchWebService_Factory.create(responseHandlerProvider, requestProvider, contextProvider, requestParametersProvider, zuidProvider);
      // deferredFetchTaskProvider is unscoped. It is later reused by SheetLoadViewModel and
      // ReaderLoadViewModel, so each of them asks for its own DeferredFetchTask.
      this.deferredFetchTaskProvider = DeferredFetchTask_Factory.create(deferredFetchWebServiceProvider);
      // Each SwitchSheetTask is built around a new DeferredFetchTask taken from the provider
      // above.
      this.switchSheetTaskProvider = SwitchSheetTask_Factory.create(deferredFetchTaskProvider);
      this.hardKeyboardModeProvider = DoubleCheck.provider(HardKeyboardMode_Factory.create());
      // Must precede the grid view model, which takes this scoped sheet list view model. It shares
      // the sheet menu, edit mode, search, context menu, grid and progress states with that view
      // model through the scoped providers.
      this.zSSheetListViewModelProvider = DoubleCheck.provider(ZSSheetListViewModel_Factory.create(viewModelProvider, zSSheetListViewStateProvider, sheetTabsEnabledProvider, workbookProvider, contextProvider, fetchSheetTabPositionUseCaseProvider, moveSheetTabUseCaseProvider, deleteSheetTabUseCaseProvider, insertSheetTabUseCaseProvider, switchSheetTaskProvider, zSSheetMenuStateProvider, editModeViewStateProvider, searchViewStateProvider, contextMenuStateProvider, gridViewStateProvider, findModeProvider, zuidProvider, networkConnectionStateProvider, hardKeyboardModeProvider, rangeSelectorModeProvider, contextMenuStateProvider, zSProgressIndicatorStateProvider));
      this.docLoadModeProvider = DoubleCheck.provider(DocLoadMode_Factory.create());
      // Assigned after its inputs: the toolbar view model, the sheet list view model, the grid
      // metadata, the cell image view model and the doc load mode. A large share of the later view
      // models take gridViewViewModelProvider, so this line anchors the rest of both passes.
      this.gridViewViewModelProvider = DoubleCheck.provider(GridViewViewModel_Factory.create(viewModelProvider, contextProvider, workbookProvider, fetchDataTaskProvider, zSSheetMenuStateProvider, gridViewStateProvider, editModeViewStateProvider, gridMetaDataImplProvider, zSToolbarViewModelProvider, zSProgressIndicatorStateProvider, zSSheetListViewModelProvider, cellImageViewModelProvider, formulaEditModeProvider, zSSheetListViewStateProvider, searchViewStateProvider, headersEnabledProvider, docLoadModeProvider));
      this.zSNoteViewStateProvider = DoubleCheck.provider(ZSNoteViewState_Factory.create());
      // Built from the scoped note state, the toolbar view model and the grid view model, so it
      // must come after those lines.
      this.noteViewModelProvider = DoubleCheck.provider(NoteViewModel_Factory.create(viewModelProvider, workbookProvider, zSNoteViewStateProvider, contextMenuStateProvider, contextProvider, zSToolbarViewModelProvider, gridViewViewModelProvider, networkConnectionStateProvider));
      this.zSGotoViewStateProvider = DoubleCheck.provider(ZSGotoViewState_Factory.create());
      this.selectionViewStateProvider = DoubleCheck.provider(SelectionViewState_Factory.create());
      // Depends on the sheet list, note, toolbar and grid view models. It is itself an input to
      // sparkline, context menu, action tile, function bar, search, OLE, presence and install view
      // models.
      this.selectionViewModelProvider = DoubleCheck.provider(SelectionViewModel_Factory.create(viewModelProvider, workbookProvider, zSSheetListViewModelProvider, noteViewModelProvider, editModeViewStateProvider, zSToolbarViewModelProvider, zSGotoViewStateProvider, gridViewViewModelProvider, contextMenuStateProvider, selectionViewStateProvider));
      // Takes the unscoped fetchDataTaskProvider, so the sparkline view model asks for its own
      // FetchDataTask rather than sharing the grid's.
      this.sparklineViewModelProvider = DoubleCheck.provider(SparklineViewModel_Factory.create(viewModelProvider, contextProvider, workbookProvider, fetchDataTaskProvider, gridViewViewModelProvider, formulaBarEnabledProvider, selectionViewModelProvider));
      this.renameModeProvider = DoubleCheck.provider(RenameMode_Factory.create());
      this.ocrModeProvider = DoubleCheck.provider(OcrMode_Factory.create());
      // Reads fourteen mode flags and states plus the grid and toolbar view models. It must
      // precede the context menu, action tile, function bar, OLE presenter, presence and goto view
      // models, which take it.
      this.gridLayoutCallbackViewModelProvider = DoubleCheck.provider(GridLayoutCallbackViewModel_Factory.create(viewModelProvider, workbookProvider, zSSheetListViewModelProvider, searchViewStateProvider, multiSelectionModeProvider, dragAndDropModeProvider, findModeProvider, commandSheetModeProvider, renameModeProvider, rangeSelectorModeProvider, formulaEditModeProvider, ocrModeProvider, editModeProvider, formatPainterModeProvider, contextProvider, gridViewViewModelProvider, gridViewStateProvider, fullscreenModeProvider, protectedRangesModeProvider, zSToolbarViewModelProvider, zSGotoViewStateProvider, functionListingModeProvider));
      this.copyWebServiceProvider = CopyWebService_Factory.create(requestProvider, contextProvider, requestParametersProvider);
      this.copyOfflineServiceProvider = CopyOfflineService_Factory.create(requestParametersProvider);
      // CopyTask receives a new web service and a new offline service. The offline service is
      // built only from the request parameters.
      this.copyTaskProvider = CopyTask_Factory.create(copyWebServiceProvider, copyOfflineServiceProvider);
      // Read without a null check. The value passes straight through from the panel component on
      // each get().
      this.taskIdProvider = new TaskIdProvider(readerPanelComponentParam);
      // Scoped, so the parser listener is created once per component, on its first request,
      // through the module method.
      this.provideSheetMessageParserProvider = DoubleCheck.provider(ReaderViewModelModule_ProvideSheetMessageParserFactory.create(readerViewModelModuleParam, taskIdProvider));
      this.contextMenuUseCaseProvider = DoubleCheck.provider(ContextMenuUseCase_Factory.create());
      this.documentStateProvider = DoubleCheck.provider(DocumentState_Factory.create());
      // Takes the copy task, the parser listener and most of the interaction view models.
      // selectionViewModelProvider appears in two argument positions; being scoped, both resolve
      // to the same object.
      this.contextMenuViewModelProvider = DoubleCheck.provider(ContextMenuViewModel_Factory.create(viewModelProvider, workbookProvider, zuidProvider, copyTaskProvider, provideSheetMessageParserProvider, contextMenuUseCaseProvider, contextMenuStateProvider, selectionViewModelProvider, gridViewStateProvider, formulaEditModeProvider, ocrModeProvider, rangeSelectorModeProvider, editModeProvider, multiSelectionModeProvider, documentStateProvider, gridViewViewModelProvider, zSToolbarViewModelProvider, contextProvider, noteViewModelProvider, zSSnackBarViewStateProvider, editModeViewStateProvider, selectionViewModelProvider, zSPanelUIEventHandlerProvider, gridLayoutCallbackViewModelProvider));
      this.actionTileUseCaseProvider = DoubleCheck.provider(ActionTileUseCase_Factory.create());
      this.actionTileStateProvider = DoubleCheck.provider(ActionTileState_Factory.create());
      // Action tile view model comes after the context menu view model, which it takes as an
      // input.
      this.actionTileViewModelProvider = DoubleCheck.provider(ActionTileViewModel_Factory.create(viewModelProvider, contextProvider, workbookProvider, zSSnackBarViewStateProvider, contextMenuViewModelProvider, editModeProvider, actionTileUseCaseProvider, rangeSelectorModeProvider, ocrModeProvider, documentStateProvider, gridViewStateProvider, searchViewStateProvider, zSToolbarViewModelProvider, actionTileStateProvider, gridViewViewModelProvider, networkConnectionStateProvider, multiSelectionModeProvider, gridLayoutCallbackViewModelProvider, selectionViewModelProvider, zSPanelUIEventHandlerProvider));
      // Assigned in this pass but consumed only in initialize2 by the function bar view model. It
      // must therefore stay ahead of that second pass.
      this.functionBarVisibilityUseCaseProvider = DoubleCheck.provider(FunctionBarVisibilityUseCase_Factory.create());
    }

    /**
     * Finishes the wiring using providers from initialize, such as gridViewViewModelProvider,
     * selectionViewModelProvider, zSToolbarViewModelProvider and deferredFetchTaskProvider. The
     * same ordering rule applies: each create() must see its inputs already assigned.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final ReaderViewModelModule readerViewModelModuleParam,
        final ReaderPanelComponent readerPanelComponentParam,
        final ReaderAppComponent readerAppComponentParam, final AndroidViewModel viewModelParam) {
      this.showStatusBarUseCaseProvider = DoubleCheck.provider(ShowStatusBarUseCase_Factory.create());
      this.functionBarActionStringUseCaseProvider = DoubleCheck.provider(FunctionBarActionStringUseCase_Factory.create());
      this.dataAvailabilityCheckUseCaseProvider = DoubleCheck.provider(DataAvailabilityCheckUseCase_Factory.create());
      // Unscoped. It takes only the request and the request parameters, not the ResponseHandler,
      // unlike the fetch services.
      this.quickFunctionComputationWebServiceProvider = QuickFunctionComputationWebService_Factory.create(requestProvider, requestParametersProvider);
      this.functionResultConversionUseCaseProvider = DoubleCheck.provider(FunctionResultConversionUseCase_Factory.create());
      this.dateTimeFormatConversionUseCaseProvider = DoubleCheck.provider(DateTimeFormatConversionUseCase_Factory.create());
      this.allowFunctionValidationUseCaseProvider = DoubleCheck.provider(AllowFunctionValidationUseCase_Factory.create());
      this.arithmeticFunctionsUseCaseProvider = DoubleCheck.provider(ArithmeticFunctionsUseCase_Factory.create());
      // FunctionEvaluator is unscoped while its four use cases are scoped. Each new evaluator is
      // built around the same use case objects.
      this.functionEvaluatorProvider = FunctionEvaluator_Factory.create(workbookProvider, functionResultConversionUseCaseProvider, dateTimeFormatConversionUseCaseProvider, allowFunctionValidationUseCaseProvider, arithmeticFunctionsUseCaseProvider);
      this.quickFunctionComputationOfflineServiceProvider = QuickFunctionComputationOfflineService_Factory.create(functionEvaluatorProvider);
      // Pairs an online and an offline computation service. A new task with new services is built
      // for each get().
      this.quickFunctionComputationTaskProvider = QuickFunctionComputationTask_Factory.create(quickFunctionComputationWebServiceProvider, quickFunctionComputationOfflineServiceProvider);
      // Uses functionBarVisibilityUseCaseProvider and selectionViewModelProvider from the first
      // pass. It shares the scoped function bar, toolbar and top formula bar states with the
      // toolbar view model.
      this.functionBarViewModelProvider = DoubleCheck.provider(FunctionBarViewModel_Factory.create(viewModelProvider, workbookProvider, contextProvider, functionBarVisibilityUseCaseProvider, showStatusBarUseCaseProvider, functionBarActionStringUseCaseProvider, dataAvailabilityCheckUseCaseProvider, quickFunctionComputationTaskProvider, findModeProvider, formatPainterModeProvider, multiSelectionModeProvider, functionBarModeProvider, zSFunctionBarViewStateProvider, zSToolbarViewStateProvider, zSTopFbStateProvider, editModeProvider, networkConnectionStateProvider, zuidProvider, selectionViewModelProvider, gridLayoutCallbackViewModelProvider));
      this.findWebServiceProvider = FindWebService_Factory.create(requestProvider, requestParametersProvider);
      // Unscoped find task. The search view model below is its only consumer here.
      this.findActionTaskProvider = FindActionTask_Factory.create(findWebServiceProvider);
      this.findInputUseCaseProvider = DoubleCheck.provider(FindInputUseCase_Factory.create());
      this.endOfSearchUseCaseProvider = DoubleCheck.provider(EndOfSearchUseCase_Factory.create());
      this.refreshFindViewUseCaseProvider = DoubleCheck.provider(RefreshFindViewUseCase_Factory.create());
      this.selecteTraversalModeUseCaseProvider = DoubleCheck.provider(SelecteTraversalModeUseCase_Factory.create());
      // Shares the scoped SearchViewState with the toolbar, sheet list, grid, layout callback,
      // action tile and goto view models. Changes to search state made here are visible there.
      this.searchViewModelProvider = DoubleCheck.provider(SearchViewModel_Factory.create(viewModelProvider, workbookProvider, contextProvider, searchViewStateProvider, zSToolbarViewStateProvider, gridViewStateProvider, zSToolbarViewModelProvider, editModeViewStateProvider, zuidProvider, multiSelectionModeProvider, findActionTaskProvider, findModeProvider, networkConnectionStateProvider, selectionViewModelProvider, hardKeyboardModeProvider, zSNoteViewStateProvider, findInputUseCaseProvider, endOfSearchUseCaseProvider, refreshFindViewUseCaseProvider, selecteTraversalModeUseCaseProvider, gridViewViewModelProvider));
      this.postDocLoadWebServiceProvider = PostDocLoadWebService_Factory.create(contextProvider, requestProvider, responseHandlerProvider, requestParametersProvider, zuidProvider);
      // The post-load service also shares the scoped ResponseHandler. The task wrapping it is
      // unscoped.
      this.postDocLoadTaskProvider = PostDocLoadTask_Factory.create(postDocLoadWebServiceProvider);
      // Reuses the unscoped deferredFetchTaskProvider and switchSheetTaskProvider from the first
      // pass. It gets its own task objects, separate from those held by the sheet list or reader
      // load view models.
      this.sheetLoadViewModelProvider = DoubleCheck.provider(SheetLoadViewModel_Factory.create(viewModelProvider, contextProvider, workbookProvider, deferredFetchTaskProvider, switchSheetTaskProvider, postDocLoadTaskProvider, zSProgressIndicatorStateProvider, zSToolbarViewStateProvider, gridViewViewModelProvider, zuidProvider));
      this.commentViewCountTextUpdateUseCaseProvider = DoubleCheck.provider(CommentViewCountTextUpdateUseCase_Factory.create());
      this.commentViewTypeValidationUseCaseProvider = DoubleCheck.provider(CommentViewTypeValidationUseCase_Factory.create());
      this.zSOlePresenterStateProvider = DoubleCheck.provider(ZSOlePresenterState_Factory.create());
      this.zSOleSelectionUseCaseProvider = DoubleCheck.provider(ZSOleSelectionUseCase_Factory.create());
      // OLE selection is built before the presenter, which takes it as an input.
      this.zSOleSelectionViewModelProvider = DoubleCheck.provider(ZSOleSelectionViewModel_Factory.create(viewModelProvider, zSOleSelectionUseCaseProvider, workbookProvider, contextProvider));
      // Reuses gridMetaDataImplProvider and the layout callback view model from the first pass. It
      // must precede the comments and top formula bar view models, which take it.
      this.zSOlePresenterViewModelProvider = DoubleCheck.provider(ZSOlePresenterViewModel_Factory.create(viewModelProvider, workbookProvider, zSOlePresenterStateProvider, gridMetaDataImplProvider, gridViewViewModelProvider, gridLayoutCallbackViewModelProvider, findModeProvider, editModeProvider, rangeSelectorModeProvider, multiSelectionModeProvider, formatPainterModeProvider, selectionViewModelProvider, zSOleSelectionViewModelProvider, contextProvider, zSSnackBarViewModelProvider, zSSnackBarViewStateProvider, zSPanelUIEventHandlerProvider, gridViewStateProvider, zSSheetListViewStateProvider, zuidProvider));
      // Placed after zSOlePresenterViewModelProvider because it takes that scoped presenter view
      // model. It reuses the unscoped photo task provider from the properties wiring.
      this.commentsViewModelProvider = DoubleCheck.provider(CommentsViewModel_Factory.create(viewModelProvider, workbookProvider, contextProvider, zuidProvider, zSSheetListViewStateProvider, zSSheetListViewModelProvider, gridViewStateProvider, zSToolbarViewStateProvider, commentsViewStateProvider, commentViewCountTextUpdateUseCaseProvider, commentViewTypeValidationUseCaseProvider, fetchPhotoUsingZUIDTaskProvider, zSAppbarMenuOptionsViewStateProvider, zSOlePresenterViewModelProvider, gridViewViewModelProvider, zSToolbarViewModelProvider, zSSideBarContainerStateProvider, zSSideBarContainerStateProvider));
      this.loadWorkbookWebServiceProvider = LoadWorkbookWebService_Factory.create(requestProvider, responseManagerProvider, ridProvider);
      // Unlike the other tasks, the load task is scoped. ReaderLoadViewModel and the
      // loadWorkbookTask() accessor get the same LoadWorkbookTask.
      this.loadWorkbookTaskProvider = DoubleCheck.provider(LoadWorkbookTask_Factory.create(loadWorkbookWebServiceProvider));
      this.loadRemoteWorkbookWebServiceProvider = LoadRemoteWorkbookWebService_Factory.create(contextProvider, ridProvider, zuidProvider, requestProvider, responseManagerProvider);
      // Also scoped, so the remote load task returned by loadRemoteWorkbookTask() is the one
      // ReaderLoadViewModel holds.
      this.loadRemoteWorkbookTaskProvider = DoubleCheck.provider(LoadRemoteWorkbookTask_Factory.create(loadRemoteWorkbookWebServiceProvider));
      this.reloadWorkbookWebServiceProvider = ReloadWorkbookWebService_Factory.create(responseManagerProvider, requestProvider, requestParametersProvider, zuidProvider);
      // The reload task stays unscoped, so ReaderLoadViewModel's reload task is not shared with
      // any accessor.
      this.reloadWorkbookTaskProvider = ReloadWorkbookTask_Factory.create(reloadWorkbookWebServiceProvider);
      this.fetchWMSDomainServiceProvider = FetchWMSDomainService_Factory.create(requestProvider);
      this.fetchWMSDomainTaskProvider = FetchWMSDomainTask_Factory.create(fetchWMSDomainServiceProvider);
      // The two collaboration handlers come from the app component rather than the panel. Each is
      // re-read on every get().
      this.sheetCollaborationHandlerProvider = new SheetCollaborationHandlerProvider(readerAppComponentParam);
      this.sheetMessageHandlerProvider = new SheetMessageHandlerProvider(readerAppComponentParam);
      // The PEX connector service is built from the two app-level handlers above. It carries no
      // request or parameter providers.
      this.pexConnectorWebServiceProvider = PexConnectorWebService_Factory.create(sheetCollaborationHandlerProvider, sheetMessageHandlerProvider);
      this.pexConnectorTaskProvider = PexConnectorTask_Factory.create(pexConnectorWebServiceProvider);
      // These two web services go straight into ReaderLoadViewModel with no task wrapper around
      // them.
      this.quitCollabWebServiceProvider = QuitCollabWebService_Factory.create(requestParametersProvider);
      this.closeWorkbookWebServiceProvider = CloseWorkbookWebService_Factory.create(requestProvider, requestParametersProvider);
      this.fontPickerViewStateProvider = DoubleCheck.provider(FontPickerViewState_Factory.create());
      this.allowFontDownloadUseCaseProvider = DoubleCheck.provider(AllowFontDownloadUseCase_Factory.create());
      this.computeDownloadFontEndIndexUseCaseProvider = DoubleCheck.provider(ComputeDownloadFontEndIndexUseCase_Factory.create());
      // Font picker view model, assigned before ReaderLoadViewModel, which takes it as an input.
      this.fontPickerViewModelProvider = DoubleCheck.provider(FontPickerViewModel_Factory.create(viewModelProvider, workbookProvider, contextProvider, fontPickerViewStateProvider, zSSnackBarViewStateProvider, zSSnackBarViewModelProvider, gridViewViewModelProvider, allowFontDownloadUseCaseProvider, computeDownloadFontEndIndexUseCaseProvider));
      this.forcedUpdateCheckServiceProvider = ForcedUpdateCheckService_Factory.create(contextProvider, requestProvider);
      // Unscoped forced update task, built from the context and the Request. ReaderLoadViewModel
      // is its only consumer here.
      this.forcedUpdateCheckTaskProvider = ForcedUpdateCheckTask_Factory.create(forcedUpdateCheckServiceProvider);
      this.zSReaderLoadViewStateProvider = DoubleCheck.provider(ZSReaderLoadViewState_Factory.create());
      this.hJoinCollabWebServiceProvider = HJoinCollabWebService_Factory.create(requestProvider, requestParametersProvider);
      this.hJoinCollabTaskProvider = HJoinCollabTask_Factory.create(hJoinCollabWebServiceProvider);
      // CollaborationHandler is scoped and must be assigned before ReaderLoadViewModel. The same
      // handler is also returned by the collaborationViewModel() accessor.
      this.collaborationHandlerProvider = DoubleCheck.provider(CollaborationHandler_Factory.create(viewModelProvider, contextProvider, workbookProvider, zSSnackBarViewStateProvider, zSPanelUIEventHandlerProvider, zSSnackBarViewModelProvider, responseHandlerProvider, documentStateProvider, zuidProvider, hJoinCollabTaskProvider));
      // Gathers the document load pipeline: the load, remote load and reload tasks, deferred
      // fetch, WMS domain fetch, the PEX connector, the quit and close services, forced update,
      // CollaborationHandler and the grid and sheet load view models. Every one of these providers
      // is assigned above.
      this.readerLoadViewModelProvider = DoubleCheck.provider(ReaderLoadViewModel_Factory.create(viewModelProvider, ridProvider, workbookProvider, contextProvider, zSToolbarViewModelProvider, debuggerViewModelProvider, zuidProvider, loadWorkbookTaskProvider, loadRemoteWorkbookTaskProvider, reloadWorkbookTaskProvider, deferredFetchTaskProvider, fetchWMSDomainTaskProvider, pexConnectorTaskProvider, quitCollabWebServiceProvider, closeWorkbookWebServiceProvider, fontPickerViewModelProvider, zSToolbarViewStateProvider, gridViewViewModelProvider, sheetLoadViewModelProvider, docLoadModeProvider, forcedUpdateCheckTaskProvider, zSProgressIndicatorStateProvider, documentEditingEnabledProvider, documentStateProvider, zSReaderLoadViewStateProvider, responseManagerProvider, collaborationHandlerProvider));
      this.zSPrintViewStateProvider = DoubleCheck.provider(ZSPrintViewState_Factory.create());
      // Shares the snackbar state, the snackbar view model and the panel event handler with the
      // other view models that take them.
      this.printViewModelProvider = DoubleCheck.provider(PrintViewModel_Factory.create(viewModelProvider, workbookProvider, contextProvider, zuidProvider, zSToolbarViewStateProvider, zSPrintViewStateProvider, zSSnackBarViewStateProvider, zSSnackBarViewModelProvider, ridProvider, zSPanelUIEventHandlerProvider));
      this.getWMSUsersWebServiceProvider = GetWMSUsersWebService_Factory.create(requestProvider, requestParametersProvider);
      this.getWMSUsersTaskProvider = GetWMSUsersTask_Factory.create(getWMSUsersWebServiceProvider);
      this.sendPresenceWebServiceProvider = SendPresenceWebService_Factory.create(requestParametersProvider, requestProvider, zuidProvider);
      // The presence tasks are unscoped. The presence view model below receives its own instances
      // of them.
      this.sendPresenceTaskProvider = SendPresenceTask_Factory.create(sendPresenceWebServiceProvider);
      // Reuses the photo task provider and the scoped CollaboratorPresenceState, which is also
      // shared with the toolbar and goto view models.
      this.collaboratorPresenceViewModelProvider = DoubleCheck.provider(CollaboratorPresenceViewModel_Factory.create(viewModelProvider, workbookProvider, contextProvider, userPresenceParserProvider, zuidProvider, fetchPhotoUsingZUIDTaskProvider, getWMSUsersTaskProvider, sendPresenceTaskProvider, dragAndDropModeProvider, gridLayoutCallbackViewModelProvider, collaboratorPresenceStateProvider, zSToolbarViewModelProvider, gridViewStateProvider, gridViewViewModelProvider, zSPropertiesViewStateProvider, rangeSelectorModeProvider, zSSideBarContainerStateProvider, selectionViewModelProvider));
      // Shares the scoped ZSTopFbState with the toolbar and function bar view models. The
      // zsUpperFbState() accessor returns that same state.
      this.zSTopFbViewModelProvider = DoubleCheck.provider(ZSTopFbViewModel_Factory.create(viewModelProvider, zSTopFbStateProvider, workbookProvider, zSOlePresenterViewModelProvider, gridViewViewModelProvider));
      // Takes taskIdProvider directly, the same unchecked source that the sheet message parser
      // listener uses.
      this.zSGotoViewModelProvider = DoubleCheck.provider(ZSGotoViewModel_Factory.create(viewModelProvider, workbookProvider, zSGotoViewStateProvider, contextProvider, contextMenuStateProvider, gridViewViewModelProvider, gridViewStateProvider, commandSheetModeProvider, zSToolbarViewModelProvider, taskIdProvider, gridLayoutCallbackViewModelProvider, searchViewStateProvider, collaboratorPresenceStateProvider, editModeViewStateProvider));
      this.documentViewModeProvider = DoubleCheck.provider(DocumentViewMode_Factory.create());
      this.installZSViewStateProvider = DoubleCheck.provider(InstallZSViewState_Factory.create());
      // The last binding wired. Its inputs, the selection and sheet list view models, are long
      // since assigned.
      this.installZSViewModelProvider = DoubleCheck.provider(InstallZSViewModel_Factory.create(viewModelProvider, installZSViewStateProvider, selectionViewModelProvider, zSSheetListViewModelProvider, zSToolbarViewStateProvider));
    }

    /**
     * Fills the one injectable member of the container with the panel component's current rid. It
     * throws NullPointerException if the panel returns null and otherwise returns the same
     * instance it was given.
     */
    private ReaderViewModelContainer injectReaderViewModelContainer(
        ReaderViewModelContainer instance) {
      ReaderViewModelContainer_MembersInjector.injectResourceId(instance, Preconditions.checkNotNullFromComponent(readerPanelComponent.rid()));
      return instance;
    }

    /**
     * Accessors backed by a DoubleCheck provider return the same object on every call for the life
     * of this component. The first call creates it, along with any scoped dependencies it needs
     * that are not yet built.
     */
    @Override
    public AllowFontDownloadUseCase allowFontDownloadUseCase() {
      return allowFontDownloadUseCaseProvider.get();
    }

    /**
     * Returns the scoped ActionTileViewModel. Its first request can pull in the context menu,
     * selection, grid and toolbar view models it depends on.
     */
    @Override
    public ActionTileViewModel callViewModel() {
      return actionTileViewModelProvider.get();
    }

    @Override
    public CellImageViewModel cellImageViewModel() {
      // Same CellImageViewModel that GridMetaDataImpl and GridViewViewModel receive.
      return cellImageViewModelProvider.get();
    }

    @Override
    public ZSClientFirstActionHandler clientFirstActionHandler() {
      // Has no Provider field here. Each call asks the panel component and throws
      // NullPointerException if it returns null.
      return Preconditions.checkNotNullFromComponent(readerPanelComponent.clientFirstActionHandler());
    }

    @Override
    public CollaborationHandler collaborationViewModel() {
      // Returns the scoped CollaborationHandler, the same object that ReaderLoadViewModel was
      // built with.
      return collaborationHandlerProvider.get();
    }

    @Override
    public CollaboratorPresenceViewModel collaboratorPresenceViewModel() {
      return collaboratorPresenceViewModelProvider.get();
    }

    @Override
    public CommandSheetMode commandSheetMode() {
      return commandSheetModeProvider.get();
    }

    @Override
    public CommentsViewModel commentsViewModel() {
      return commentsViewModelProvider.get();
    }

    @Override
    public ComputeDownloadFontEndIndexUseCase computeDownloadFontEndIndexUseCase() {
      return computeDownloadFontEndIndexUseCaseProvider.get();
    }

    @Override
    public Context context() {
      // Reads the app component directly rather than calling contextProvider.get(). The two paths
      // reach the same source and apply the same null check.
      return Preconditions.checkNotNullFromComponent(readerAppComponent.context());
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
    public DebuggerViewModel debuggerViewModel() {
      return debuggerViewModelProvider.get();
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
      // Returns the shared drag-and-drop flag. The grid metadata, layout callback and presence
      // view models read this same object.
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
    public FontPickerViewModel fontPickerViewModel() {
      return fontPickerViewModelProvider.get();
    }

    @Override
    public FontPickerViewState fontPickerViewState() {
      return fontPickerViewStateProvider.get();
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

    @Override
    public ZSGotoViewModel gotoViewModel() {
      return zSGotoViewModelProvider.get();
    }

    @Override
    public GridHandlers gridDataHandlerContainer() {
      // Returns the module-provided GridHandlers, the instance CellImageViewModel also receives.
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
    public void inject(ReaderViewModelContainer readerViewModelContainer) {
      // Delegates to injectReaderViewModelContainer. Calling it again writes the panel's current
      // rid into the container once more.
      injectReaderViewModelContainer(readerViewModelContainer);
    }

    @Override
    public InstallZSViewModel installZSViewModel() {
      return installZSViewModelProvider.get();
    }

    @Override
    public LoadRemoteWorkbookTask loadRemoteWorkbookTask() {
      // Scoped, so repeated calls and ReaderLoadViewModel all share one remote load task.
      return loadRemoteWorkbookTaskProvider.get();
    }

    @Override
    public LoadWorkbookTask loadWorkbookTask() {
      // Scoped, so repeated calls and ReaderLoadViewModel all share one load task.
      return loadWorkbookTaskProvider.get();
    }

    @Override
    public MultiSelectionMode multiSelectionMode() {
      return multiSelectionModeProvider.get();
    }

    @Override
    public NetworkConnectionState networkConnectionState() {
      // Read from the app component on each call, with the same null check as
      // NetworkConnectionStateProvider.
      return Preconditions.checkNotNullFromComponent(readerAppComponent.networkConnectionState());
    }

    @Override
    public ReaderNetworkController networkController() {
      // Read from the panel component on each call. ResponseHandler reaches the same source
      // through NetworkControllerProvider.
      return Preconditions.checkNotNullFromComponent(readerPanelComponent.networkController());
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
    public PrintViewModel printViewModel() {
      return printViewModelProvider.get();
    }

    @Override
    public ZSPropertiesViewModel propertiesViewModel() {
      return zSPropertiesViewModelProvider.get();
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
    public ReaderLoadViewModel readerLoadViewModel() {
      return readerLoadViewModelProvider.get();
    }

    @Override
    public RenameMode renameMode() {
      return renameModeProvider.get();
    }

    @Override
    public ResponseHandler responseHandler() {
      // Returns the single ResponseHandler that the fetch, deferred fetch, post-load and
      // collaboration objects were built with.
      return responseHandlerProvider.get();
    }

    @Override
    public ResponseManager responseManager() {
      // Read from the panel component on each call. The load and reload web services reach the
      // same source through ResponseManagerProvider.
      return Preconditions.checkNotNullFromComponent(readerPanelComponent.responseManager());
    }

    @Override
    public StringBuffer rid() {
      // Returns whatever StringBuffer the panel component currently hands out. It is the same
      // source that inject() copies into the container.
      return Preconditions.checkNotNullFromComponent(readerPanelComponent.rid());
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
      return Preconditions.checkNotNullFromComponent(readerAppComponent.sheetCollaborationHandler());
    }

    @Override
    public SheetLoadViewModel sheetLoadViewModel() {
      return sheetLoadViewModelProvider.get();
    }

    @Override
    public SheetMessageHandler sheetMessageHandler() {
      return Preconditions.checkNotNullFromComponent(readerAppComponent.sheetMessageHandler());
    }

    @Override
    public SheetTabsEnabled sheetTabsEnabled() {
      return sheetTabsEnabledProvider.get();
    }

    @Override
    public SparklineViewModel sparkLineViewModel() {
      return sparklineViewModelProvider.get();
    }

    @Override
    public SyncCheckTimerImplService syncCheckTimerService() {
      // Has no Provider field. The timer service and the task below are only passed through from
      // the panel component, each with a null check.
      return Preconditions.checkNotNullFromComponent(readerPanelComponent.syncCheckTimerService());
    }

    @Override
    public SyncCheckTimerTask syncCheckTimerTas() {
      return Preconditions.checkNotNullFromComponent(readerPanelComponent.syncCheckTimerTas());
    }

    @Override
    public UserPresenceParser userPresenceParser() {
      return Preconditions.checkNotNullFromComponent(readerPanelComponent.userPresenceParser());
    }

    @Override
    public Workbook workbook() {
      // Read from the panel component on each call rather than through workbookProvider. Both
      // paths share the same source and null check.
      return Preconditions.checkNotNullFromComponent(readerPanelComponent.workbook());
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
    public ZSOleSelectionViewModel zsOleSelectionViewModel() {
      return zSOleSelectionViewModelProvider.get();
    }

    @Override
    public ZSProgressIndicatorState zsProgressIndicatorState() {
      return zSProgressIndicatorStateProvider.get();
    }

    @Override
    public ZSSheetListViewModel zsSheetListViewModel() {
      return zSSheetListViewModelProvider.get();
    }

    @Override
    public ZSSheetListViewState zsSheetListViewState() {
      return zSSheetListViewStateProvider.get();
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
    public ZSToolbarViewState zsToolbarViewState() {
      return zSToolbarViewStateProvider.get();
    }

    @Override
    public ZSTopFbViewModel zsTopFbViewModel() {
      return zSTopFbViewModelProvider.get();
    }

    @Override
    public ZSTopFbState zsUpperFbState() {
      // Returns the scoped ZSTopFbState that the toolbar, function bar and top formula bar view
      // models share.
      return zSTopFbStateProvider.get();
    }

    @Override
    public StringBuffer zuid() {
      // Read from the panel component on each call, the same source zuidProvider uses.
      return Preconditions.checkNotNullFromComponent(readerPanelComponent.zuid());
    }

    /**
     * Delegate for the app component's Context. Each get() calls the parent again, and a null
     * result is turned into NullPointerException here rather than inside a consumer.
     */
    private static final class ContextProvider implements Provider<Context> {
      private final ReaderAppComponent readerAppComponent;

      ContextProvider(ReaderAppComponent readerAppComponent) {
        this.readerAppComponent = readerAppComponent;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(readerAppComponent.context());
      }
    }

    /**
     * Delegate for the panel's workbook. Each get() asks again, so later requests see whatever the
     * panel currently returns; scoped consumers already built are not rebuilt.
     */
    private static final class WorkbookProvider implements Provider<Workbook> {
      private final ReaderPanelComponent readerPanelComponent;

      WorkbookProvider(ReaderPanelComponent readerPanelComponent) {
        this.readerPanelComponent = readerPanelComponent;
      }

      @Override
      public Workbook get() {
        return Preconditions.checkNotNullFromComponent(readerPanelComponent.workbook());
      }
    }

    /**
     * Delegate for the panel's ResponseManager. It feeds ResponseHandler and the load, remote load
     * and reload web services.
     */
    private static final class ResponseManagerProvider implements Provider<ResponseManager> {
      private final ReaderPanelComponent readerPanelComponent;

      ResponseManagerProvider(ReaderPanelComponent readerPanelComponent) {
        this.readerPanelComponent = readerPanelComponent;
      }

      @Override
      public ResponseManager get() {
        return Preconditions.checkNotNullFromComponent(readerPanelComponent.responseManager());
      }
    }

    /**
     * Delegate for the panel's ReaderNetworkController, used by ResponseHandler.
     */
    private static final class NetworkControllerProvider implements Provider<ReaderNetworkController> {
      private final ReaderPanelComponent readerPanelComponent;

      NetworkControllerProvider(ReaderPanelComponent readerPanelComponent) {
        this.readerPanelComponent = readerPanelComponent;
      }

      @Override
      public ReaderNetworkController get() {
        return Preconditions.checkNotNullFromComponent(readerPanelComponent.networkController());
      }
    }

    /**
     * Delegate for the panel's user presence parser. ResponseHandler and the presence view model
     * both take it.
     */
    private static final class UserPresenceParserProvider implements Provider<UserPresenceParser> {
      private final ReaderPanelComponent readerPanelComponent;

      UserPresenceParserProvider(ReaderPanelComponent readerPanelComponent) {
        this.readerPanelComponent = readerPanelComponent;
      }

      @Override
      public UserPresenceParser get() {
        return Preconditions.checkNotNullFromComponent(readerPanelComponent.userPresenceParser());
      }
    }

    /**
     * Delegate for the panel's request parameters. Most web services and the copy offline service
     * receive this provider.
     */
    private static final class RequestParametersProvider implements Provider<RequestParameters> {
      private final ReaderPanelComponent readerPanelComponent;

      RequestParametersProvider(ReaderPanelComponent readerPanelComponent) {
        this.readerPanelComponent = readerPanelComponent;
      }

      @Override
      public RequestParameters get() {
        return Preconditions.checkNotNullFromComponent(readerPanelComponent.requestParameters());
      }
    }

    /**
     * Delegate for the app component's Request. The wildcard type lets one provider serve every
     * web service regardless of the Request's type argument.
     */
    private static final class RequestProvider implements Provider<Request<?>> {
      private final ReaderAppComponent readerAppComponent;

      RequestProvider(ReaderAppComponent readerAppComponent) {
        this.readerAppComponent = readerAppComponent;
      }

      @Override
      public Request<?> get() {
        return Preconditions.checkNotNullFromComponent(readerAppComponent.request());
      }
    }

    /**
     * Delegate for the panel's zuid StringBuffer. It is indistinguishable by type from
     * RidProvider, so only the field it is stored in separates the two.
     */
    private static final class ZuidProvider implements Provider<StringBuffer> {
      private final ReaderPanelComponent readerPanelComponent;

      ZuidProvider(ReaderPanelComponent readerPanelComponent) {
        this.readerPanelComponent = readerPanelComponent;
      }

      @Override
      public StringBuffer get() {
        return Preconditions.checkNotNullFromComponent(readerPanelComponent.zuid());
      }
    }

    /**
     * Delegate for the panel's rid StringBuffer. It feeds GridMetaDataImpl, the toolbar, the load
     * services and the print and reader load view models.
     */
    private static final class RidProvider implements Provider<StringBuffer> {
      private final ReaderPanelComponent readerPanelComponent;

      RidProvider(ReaderPanelComponent readerPanelComponent) {
        this.readerPanelComponent = readerPanelComponent;
      }

      @Override
      public StringBuffer get() {
        return Preconditions.checkNotNullFromComponent(readerPanelComponent.rid());
      }
    }

    /**
     * Delegate for the app component's network connection state. Every view model that takes it
     * reads the app component's current answer.
     */
    private static final class NetworkConnectionStateProvider implements Provider<NetworkConnectionState> {
      private final ReaderAppComponent readerAppComponent;

      NetworkConnectionStateProvider(ReaderAppComponent readerAppComponent) {
        this.readerAppComponent = readerAppComponent;
      }

      @Override
      public NetworkConnectionState get() {
        return Preconditions.checkNotNullFromComponent(readerAppComponent.networkConnectionState());
      }
    }

    /**
     * Delegate for the panel's task id. It feeds the sheet message parser listener and the goto
     * view model.
     */
    private static final class TaskIdProvider implements Provider<Integer> {
      private final ReaderPanelComponent readerPanelComponent;

      TaskIdProvider(ReaderPanelComponent readerPanelComponent) {
        this.readerPanelComponent = readerPanelComponent;
      }

      @Override
      public Integer get() {
        // Unlike the other delegates, this one applies no checkNotNullFromComponent. The value is
        // returned exactly as the panel gives it.
        return readerPanelComponent.taskId();
      }
    }

    /**
     * Delegate for the app component's SheetCollaborationHandler. The PEX connector web service is
     * its only consumer.
     */
    private static final class SheetCollaborationHandlerProvider implements Provider<SheetCollaborationHandler> {
      private final ReaderAppComponent readerAppComponent;

      SheetCollaborationHandlerProvider(ReaderAppComponent readerAppComponent) {
        this.readerAppComponent = readerAppComponent;
      }

      @Override
      public SheetCollaborationHandler get() {
        return Preconditions.checkNotNullFromComponent(readerAppComponent.sheetCollaborationHandler());
      }
    }

    /**
     * Delegate for the app component's SheetMessageHandler. It is paired with the collaboration
     * handler above when PexConnectorWebService is built.
     */
    private static final class SheetMessageHandlerProvider implements Provider<SheetMessageHandler> {
      private final ReaderAppComponent readerAppComponent;

      SheetMessageHandlerProvider(ReaderAppComponent readerAppComponent) {
        this.readerAppComponent = readerAppComponent;
      }

      @Override
      public SheetMessageHandler get() {
        return Preconditions.checkNotNullFromComponent(readerAppComponent.sheetMessageHandler());
      }
    }
  }
}
