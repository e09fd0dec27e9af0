/*
 * Builds fully wired ZSToolbarViewModel objects for Dagger. The constructor only stores 38
 * providers, and nothing is resolved until get(). get() makes a bare view model through the
 * no-argument constructor, pulls one value from every provider and hands each to
 * ZSBaseViewModel_MembersInjector or ZSToolbarViewModel_MembersInjector, then runs three
 * no-argument injection methods. Data therefore flows from provider to field, and control ends in
 * the view model's own setup calls once every field is filled. create() is a static route to the
 * same constructor, and newInstance() skips injection entirely.
 */
package com.zoho.sheet.android.reader.feature.toolbar;

import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import com.zoho.sheet.android.base.ZSBaseViewModel_MembersInjector;
import com.zoho.sheet.android.common.NetworkConnectionState;
import com.zoho.sheet.android.data.workbook.Workbook;
import com.zoho.sheet.android.reader.feature.comments.CommentsViewState;
import com.zoho.sheet.android.reader.feature.compose.ZSSideBarContainerState;
import com.zoho.sheet.android.reader.feature.compose.ZSSnackBarViewModel;
import com.zoho.sheet.android.reader.feature.compose.ZSSnackBarViewState;
import com.zoho.sheet.android.reader.feature.contextmenu.ContextMenuState;
import com.zoho.sheet.android.reader.feature.formulabar.ZSTopFbState;
import com.zoho.sheet.android.reader.feature.loadsheet.ZSProgressIndicatorState;
import com.zoho.sheet.android.reader.feature.properties.ZSPropertiesViewModel;
import com.zoho.sheet.android.reader.feature.search.SearchViewState;
import com.zoho.sheet.android.reader.feature.stateidentifier.CommandSheetMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.DocumentEditingEnabled;
import com.zoho.sheet.android.reader.feature.stateidentifier.EditMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.FindMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.FormatPainterMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.FormulaBarEnabled;
import com.zoho.sheet.android.reader.feature.stateidentifier.FullscreenMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.FunctionBarMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.FunctionListingMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.ProtectedRangesMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.RangeSelectorMode;
import com.zoho.sheet.android.reader.feature.statusbar.ZSFunctionBarViewState;
import com.zoho.sheet.android.reader.feature.toolbar.usecase.ShowToolbarUseCase;
import com.zoho.sheet.android.reader.feature.toolbar.usecase.ToolbarUiStateUseCase;
import com.zoho.sheet.android.reader.feature.toolbar.usecase.ZSAppbarAnimationUseCase;
import com.zoho.sheet.android.reader.feature.toolbar.usecase.ZSToolbarMenuUseCase;
import com.zoho.sheet.android.reader.feature.userpresence.CollaboratorPresenceState;
import com.zoho.sheet.android.reader.task.ExportSheetTask;
import com.zoho.sheet.android.reader.task.properties.PublishPropertiesTask;
import com.zoho.sheet.android.uievent.ZSPanelUIEventHandler;
import com.zoho.sheet.android.utils.debugBanner.DebuggerViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope and qualifier metadata annotations carry no values, so no scope or qualifier is
 * recorded for this binding; they serve Dagger's processing, and nothing in this class reads them.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ZSToolbarViewModel_Factory implements Factory<ZSToolbarViewModel> {
  /**
   * Feeds the base-class member injection, which get() performs before any toolbar-specific field,
   * so the base view model state is in place first.
   */
  private final Provider<AndroidViewModel> androidViewModelProvider;

  /**
   * Resolved once per get(), like every other provider here; the view model keeps whatever
   * Workbook that binding returns at build time, not a live lookup.
   */
  private final Provider<Workbook> workbookProvider;

  private final Provider<Context> appContextProvider;

  /**
   * The ExportSheetTask and PublishPropertiesTask providers are each called once per view model;
   * the tasks are handed over as returned and are not started by this factory.
   */
  private final Provider<ExportSheetTask> exportSheetTaskProvider;

  /**
   * ridProvider and zuidProvider share the type Provider<StringBuffer> and are told apart only by
   * their position in the constructor and create() parameter lists, so swapping them there would
   * still compile but inject each buffer into the other's field.
   */
  private final Provider<StringBuffer> ridProvider;

  /**
   * StringBuffer is mutable; if the binding hands out one shared buffer, edits made through the
   * view model show up for every other holder of that buffer.
   */
  private final Provider<StringBuffer> zuidProvider;

  /**
   * This and the providers through rangeSelectorModeProvider supply mode objects; get() reads each
   * once per view model, and whether two view models see the same object depends on how each type
   * is bound.
   */
  private final Provider<EditMode> editModeProvider;

  private final Provider<FindMode> findModeProvider;

  private final Provider<FullscreenMode> fullscreenModeProvider;

  private final Provider<FormatPainterMode> formatPainterModeProvider;

  private final Provider<FormulaBarEnabled> formulaBarEnabledProvider;

  private final Provider<RangeSelectorMode> rangeSelectorModeProvider;

  private final Provider<ZSTopFbState> topFbStateProvider;

  private final Provider<ZSSideBarContainerState> sideBarContainerStateProvider;

  private final Provider<ContextMenuState> contextMenuStateProvider;

  /**
   * Use-case providers; like the rest, they are injected before injectInit runs, so the view
   * model's setup methods can rely on them being set.
   */
  private final Provider<ToolbarUiStateUseCase> uiStateUseCaseProvider;

  private final Provider<ShowToolbarUseCase> showToolbarUseCaseProvider;

  private final Provider<ZSAppbarAnimationUseCase> appbarAnimationUseCaseProvider;

  private final Provider<ZSToolbarMenuUseCase> menuUseCaseProvider;

  private final Provider<DocumentEditingEnabled> documentEditingEnabledProvider;

  private final Provider<FunctionBarMode> functionBarModeProvider;

  private final Provider<FunctionListingMode> functionListingModeProvider;

  private final Provider<ProtectedRangesMode> protectedRangesModeProvider;

  /**
   * If this provider is backed by ZSToolbarViewState_Factory, every get() yields a new state
   * object, so each view model built here gets its own toolbar state unless a scope or other
   * binding shares one.
   */
  private final Provider<ZSToolbarViewState> zsToolbarViewStateProvider;

  /**
   * Same pattern as above with ZSAppbarMenuOptionsViewState_Factory, which also returns a fresh
   * object per call.
   */
  private final Provider<ZSAppbarMenuOptionsViewState> zsAppbarMenuOptionsViewStateProvider;

  private final Provider<DebuggerViewModel> debuggerViewModelProvider;

  private final Provider<PublishPropertiesTask> publishPropertyTaskProvider;

  private final Provider<NetworkConnectionState> networkConnectionStateProvider;

  private final Provider<CommentsViewState> commentsViewStateProvider;

  private final Provider<ZSFunctionBarViewState> zsFunctionBarViewStateProvider;

  private final Provider<SearchViewState> searchViewStateProvider;

  private final Provider<CollaboratorPresenceState> collaboratorPresenceStateProvider;

  private final Provider<CommandSheetMode> commandSheetModeProvider;

  private final Provider<ZSProgressIndicatorState> zsProgressIndicatorStateProvider;

  private final Provider<ZSSnackBarViewState> zsSnackBarViewStateProvider;

  /**
   * A view model is injected into another view model here; its lifetime is set by its binding, not
   * by this factory.
   */
  private final Provider<ZSSnackBarViewModel> zsSnackBarViewModelProvider;

  private final Provider<ZSPropertiesViewModel> zsPropertiesViewModelProvider;

  /**
   * Last provider; its value is the final field set before the three injection methods run.
   */
  private final Provider<ZSPanelUIEventHandler> zsPanelUIEventHandlerProvider;

  /**
   * Stores the providers without calling them or checking for null, so a missing or failing
   * binding surfaces only when get() runs. Parameter order must match create() and the field
   * assignments exactly.
   */
  public ZSToolbarViewModel_Factory(Provider<AndroidViewModel> androidViewModelProvider,
      Provider<Workbook> workbookProvider, Provider<Context> appContextProvider,
      Provider<ExportSheetTask> exportSheetTaskProvider, Provider<StringBuffer> ridProvider,
      Provider<StringBuffer> zuidProvider, Provider<EditMode> editModeProvider,
      Provider<FindMode> findModeProvider, Provider<FullscreenMode> fullscreenModeProvider,
      Provider<FormatPainterMode> formatPainterModeProvider,
      Provider<FormulaBarEnabled> formulaBarEnabledProvider,
      Provider<RangeSelectorMode> rangeSelectorModeProvider, Provider<ZSTopFbState> topFbStateProvider,
      Provider<ZSSideBarContainerState> sideBarContainerStateProvider,
      Provider<ContextMenuState> contextMenuStateProvider,
      Provider<ToolbarUiStateUseCase> uiStateUseCaseProvider,
      Provider<ShowToolbarUseCase> showToolbarUseCaseProvider,
      Provider<ZSAppbarAnimationUseCase> appbarAnimationUseCaseProvider,
      Provider<ZSToolbarMenuUseCase> menuUseCaseProvider,
      Provider<DocumentEditingEnabled> documentEditingEnabledProvider,
      Provider<FunctionBarMode> functionBarModeProvider,
      Provider<FunctionListingMode> functionListingModeProvider,
      Provider<ProtectedRangesMode> protectedRangesModeProvider,
      Provider<ZSToolbarViewState> zsToolbarViewStateProvider,
      Provider<ZSAppbarMenuOptionsViewState> zsAppbarMenuOptionsViewStateProvider,
      Provider<DebuggerViewModel> debuggerViewModelProvider,
      Provider<PublishPropertiesTask> publishPropertyTaskProvider,
      Provider<NetworkConnectionState> networkConnectionStateProvider,
      Provider<CommentsViewState> commentsViewStateProvider,
      Provider<ZSFunctionBarViewState> zsFunctionBarViewStateProvider,
      Provider<SearchViewState> searchViewStateProvider,
      Provider<CollaboratorPresenceState> collaboratorPresenceStateProvider,
      Provider<CommandSheetMode> commandSheetModeProvider,
      Provider<ZSProgressIndicatorState> zsProgressIndicatorStateProvider,
      Provider<ZSSnackBarViewState> zsSnackBarViewStateProvider,
      Provider<ZSSnackBarViewModel> zsSnackBarViewModelProvider,
      Provider<ZSPropertiesViewModel> zsPropertiesViewModelProvider,
      Provider<ZSPanelUIEventHandler> zsPanelUIEventHandlerProvider) {
    // Assignments follow parameter order one to one; keeping them aligned makes a provider stored
    // in the wrong field easy to spot, which the compiler would catch only when the types differ.
    this.androidViewModelProvider = androidViewModelProvider;
    this.workbookProvider = workbookProvider;
    this.appContextProvider = appContextProvider;
    this.exportSheetTaskProvider = exportSheetTaskProvider;
    this.ridProvider = ridProvider;
    this.zuidProvider = zuidProvider;
    this.editModeProvider = editModeProvider;
    this.findModeProvider = findModeProvider;
    this.fullscreenModeProvider = fullscreenModeProvider;
    this.formatPainterModeProvider = formatPainterModeProvider;
    this.formulaBarEnabledProvider = formulaBarEnabledProvider;
    this.rangeSelectorModeProvider = rangeSelectorModeProvider;
    this.topFbStateProvider = topFbStateProvider;
    this.sideBarContainerStateProvider = sideBarContainerStateProvider;
    this.contextMenuStateProvider = contextMenuStateProvider;
    this.uiStateUseCaseProvider = uiStateUseCaseProvider;
    this.showToolbarUseCaseProvider = showToolbarUseCaseProvider;
    this.appbarAnimationUseCaseProvider = appbarAnimationUseCaseProvider;
    this.menuUseCaseProvider = menuUseCaseProvider;
    this.documentEditingEnabledProvider = documentEditingEnabledProvider;
    this.functionBarModeProvider = functionBarModeProvider;
    this.functionListingModeProvider = functionListingModeProvider;
    this.protectedRangesModeProvider = protectedRangesModeProvider;
    this.zsToolbarViewStateProvider = zsToolbarViewStateProvider;
    this.zsAppbarMenuOptionsViewStateProvider = zsAppbarMenuOptionsViewStateProvider;
    this.debuggerViewModelProvider = debuggerViewModelProvider;
    this.publishPropertyTaskProvider = publishPropertyTaskProvider;
    this.networkConnectionStateProvider = networkConnectionStateProvider;
    this.commentsViewStateProvider = commentsViewStateProvider;
    this.zsFunctionBarViewStateProvider = zsFunctionBarViewStateProvider;
    this.searchViewStateProvider = searchViewStateProvider;
    this.collaboratorPresenceStateProvider = collaboratorPresenceStateProvider;
    this.commandSheetModeProvider = commandSheetModeProvider;
    this.zsProgressIndicatorStateProvider = zsProgressIndicatorStateProvider;
    this.zsSnackBarViewStateProvider = zsSnackBarViewStateProvider;
    this.zsSnackBarViewModelProvider = zsSnackBarViewModelProvider;
    this.zsPropertiesViewModelProvider = zsPropertiesViewModelProvider;
    this.zsPanelUIEventHandlerProvider = zsPanelUIEventHandlerProvider;
  }

  /**
   * Builds a new view model on every call. Each of the 38 providers is asked for one value, in
   * field order, and the matching injector method assigns it; the view model's setup methods
   * follow only after all assignments. If any provider throws, the half-built instance is dropped
   * and the exception propagates.
   */
  @Override
  public ZSToolbarViewModel get() {
    ZSToolbarViewModel instance = newInstance();
    // Base-class member first, matching Dagger's rule of injecting superclass members before
    // subclass members.
    ZSBaseViewModel_MembersInjector.injectInitAndroidViewModel(instance, androidViewModelProvider.get());
    // From here down, one field per line, in the same order as the field declarations.
    ZSToolbarViewModel_MembersInjector.injectWorkbook(instance, workbookProvider.get());
    ZSToolbarViewModel_MembersInjector.injectAppContext(instance, appContextProvider.get());
    ZSToolbarViewModel_MembersInjector.injectExportSheetTask(instance, exportSheetTaskProvider.get());
    // rid and zuid both come from Provider<StringBuffer>; only the field each provider was stored
    // in keeps them apart.
    ZSToolbarViewModel_MembersInjector.injectRid(instance, ridProvider.get());
    ZSToolbarViewModel_MembersInjector.injectZuid(instance, zuidProvider.get());
    ZSToolbarViewModel_MembersInjector.injectEditMode(instance, editModeProvider.get());
    ZSToolbarViewModel_MembersInjector.injectFindMode(instance, findModeProvider.get());
    ZSToolbarViewModel_MembersInjector.injectFullscreenMode(instance, fullscreenModeProvider.get());
    ZSToolbarViewModel_MembersInjector.injectFormatPainterMode(instance, formatPainterModeProvider.get());
    ZSToolbarViewModel_MembersInjector.injectFormulaBarEnabled(instance, formulaBarEnabledProvider.get());
    ZSToolbarViewModel_MembersInjector.injectRangeSelectorMode(instance, rangeSelectorModeProvider.get());
    ZSToolbarViewModel_MembersInjector.injectTopFbState(instance, topFbStateProvider.get());
    ZSToolbarViewModel_MembersInjector.injectSideBarContainerState(instance, sideBarContainerStateProvider.get());
    ZSToolbarViewModel_MembersInjector.injectContextMenuState(instance, contextMenuStateProvider.get());
    ZSToolbarViewModel_MembersInjector.injectUiStateUseCase(instance, uiStateUseCaseProvider.get());
    ZSToolbarViewModel_MembersInjector.injectShowToolbarUseCase(instance, showToolbarUseCaseProvider.get());
    ZSToolbarViewModel_MembersInjector.injectAppbarAnimationUseCase(instance, appbarAnimationUseCaseProvider.get());
    ZSToolbarViewModel_MembersInjector.injectMenuUseCase(instance, menuUseCaseProvider.get());
    ZSToolbarViewModel_MembersInjector.injectDocumentEditingEnabled(instance, documentEditingEnabledProvider.get());
    ZSToolbarViewModel_MembersInjector.injectFunctionBarMode(instance, functionBarModeProvider.get());
    ZSToolbarViewModel_MembersInjector.injectFunctionListingMode(instance, functionListingModeProvider.get());
    ZSToolbarViewModel_MembersInjector.injectProtectedRangesMode(instance, protectedRangesModeProvider.get());
    // Both view-state fields are set here, well before the method injections at the end, so those
    // methods see them filled.
    ZSToolbarViewModel_MembersInjector.injectZsToolbarViewState(instance, zsToolbarViewStateProvider.get());
    ZSToolbarViewModel_MembersInjector.injectZsAppbarMenuOptionsViewState(instance, zsAppbarMenuOptionsViewStateProvider.get());
    ZSToolbarViewModel_MembersInjector.injectDebuggerViewModel(instance, debuggerViewModelProvider.get());
    ZSToolbarViewModel_MembersInjector.injectPublishPropertyTask(instance, publishPropertyTaskProvider.get());
    ZSToolbarViewModel_MembersInjector.injectNetworkConnectionState(instance, networkConnectionStateProvider.get());
    ZSToolbarViewModel_MembersInjector.injectCommentsViewState(instance, commentsViewStateProvider.get());
    ZSToolbarViewModel_MembersInjector.injectZsFunctionBarViewState(instance, zsFunctionBarViewStateProvider.get());
    ZSToolbarViewModel_MembersInjector.injectSearchViewState(instance, searchViewStateProvider.get());
    ZSToolbarViewModel_MembersInjector.injectCollaboratorPresenceState(instance, collaboratorPresenceStateProvider.get());
    ZSToolbarViewModel_MembersInjector.injectCommandSheetMode(instance, commandSheetModeProvider.get());
    ZSToolbarViewModel_MembersInjector.injectZsProgressIndicatorState(instance, zsProgressIndicatorStateProvider.get());
    ZSToolbarViewModel_MembersInjector.injectZsSnackBarViewState(instance, zsSnackBarViewStateProvider.get());
    // The snack bar view model and view state are injected as separate fields from separate
    // providers; nothing here links them to each other.
    ZSToolbarViewModel_MembersInjector.injectZsSnackBarViewModel(instance, zsSnackBarViewModelProvider.get());
    ZSToolbarViewModel_MembersInjector.injectZsPropertiesViewModel(instance, zsPropertiesViewModelProvider.get());
    ZSToolbarViewModel_MembersInjector.injectZsPanelUIEventHandler(instance, zsPanelUIEventHandlerProvider.get());
    // Method injections come last and in a fixed order: injectInit, then injectInjectStates, then
    // injectInitObservers. Moving any of them above the field injections would let that method run
    // while fields it may read are still null.
    ZSToolbarViewModel_MembersInjector.injectInit(instance);
    ZSToolbarViewModel_MembersInjector.injectInjectStates(instance);
    // Runs after injectInit and injectInjectStates, so whatever those two set up is in place
    // before this call.
    ZSToolbarViewModel_MembersInjector.injectInitObservers(instance);
    // The returned instance is not cached; a second get() repeats every provider call and setup
    // step.
    return instance;
  }

  /**
   * Unlike the no-argument factories in this package, create() builds a new factory on every call
   * instead of returning a shared one, because each factory carries its own set of providers.
   */
  public static ZSToolbarViewModel_Factory create(Provider<AndroidViewModel> androidViewModelProvider,
      Provider<Workbook> workbookProvider, Provider<Context> appContextProvider,
      Provider<ExportSheetTask> exportSheetTaskProvider, Provider<StringBuffer> ridProvider,
      Provider<StringBuffer> zuidProvider, Provider<EditMode> editModeProvider,
      Provider<FindMode> findModeProvider, Provider<FullscreenMode> fullscreenModeProvider,
      Provider<FormatPainterMode> formatPainterModeProvider,
      Provider<FormulaBarEnabled> formulaBarEnabledProvider,
      Provider<RangeSelectorMode> rangeSelectorModeProvider, Provider<ZSTopFbState> topFbStateProvider,
      Provider<ZSSideBarContainerState> sideBarContainerStateProvider,
      Provider<ContextMenuState> contextMenuStateProvider,
      Provider<ToolbarUiStateUseCase> uiStateUseCaseProvider,
      Provider<ShowToolbarUseCase> showToolbarUseCaseProvider,
      Provider<ZSAppbarAnimationUseCase> appbarAnimationUseCaseProvider,
      Provider<ZSToolbarMenuUseCase> menuUseCaseProvider,
      Provider<DocumentEditingEnabled> documentEditingEnabledProvider,
      Provider<FunctionBarMode> functionBarModeProvider,
      Provider<FunctionListingMode> functionListingModeProvider,
      Provider<ProtectedRangesMode> protectedRangesModeProvider,
      Provider<ZSToolbarViewState> zsToolbarViewStateProvider,
      Provider<ZSAppbarMenuOptionsViewState> zsAppbarMenuOptionsViewStateProvider,
      Provider<DebuggerViewModel> debuggerViewModelProvider,
      Provider<PublishPropertiesTask> publishPropertyTaskProvider,
      Provider<NetworkConnectionState> networkConnectionStateProvider,
      Provider<CommentsViewState> commentsViewStateProvider,
      Provider<ZSFunctionBarViewState> zsFunctionBarViewStateProvider,
      Provider<SearchViewState> searchViewStateProvider,
      Provider<CollaboratorPresenceState> collaboratorPresenceStateProvider,
      Provider<CommandSheetMode> commandSheetModeProvider,
      Provider<ZSProgressIndicatorState> zsProgressIndicatorStateProvider,
      Provider<ZSSnackBarViewState> zsSnackBarViewStateProvider,
      Provider<ZSSnackBarViewModel> zsSnackBarViewModelProvider,
      Provider<ZSPropertiesViewModel> zsPropertiesViewModelProvider,
      Provider<ZSPanelUIEventHandler> zsPanelUIEventHandlerProvider) {
    // Arguments pass through positionally; with two Provider<StringBuffer> parameters next to each
    // other, this call and the constructor signature must stay in the same order.
    return new ZSToolbarViewModel_Factory(androidViewModelProvider, workbookProvider, appContextProvider, exportSheetTaskProvider, ridProvider, zuidProvider, editModeProvider, findModeProvider, fullscreenModeProvider, formatPainterModeProvider, formulaBarEnabledProvider, rangeSelectorModeProvider, topFbStateProvider, sideBarContainerStateProvider, contextMenuStateProvider, uiStateUseCaseProvider, showToolbarUseCaseProvider, appbarAnimationUseCaseProvider, menuUseCaseProvider, documentEditingEnabledProvider, functionBarModeProvider, functionListingModeProvider, protectedRangesModeProvider, zsToolbarViewStateProvider, zsAppbarMenuOptionsViewStateProvider, debuggerViewModelProvider, publishPropertyTaskProvider, networkConnectionStateProvider, commentsViewStateProvider, zsFunctionBarViewStateProvider, searchViewStateProvider, collaboratorPresenceStateProvider, commandSheetModeProvider, zsProgressIndicatorStateProvider, zsSnackBarViewStateProvider, zsSnackBarViewModelProvider, zsPropertiesViewModelProvider, zsPanelUIEventHandlerProvider);
  }

  /**
   * Calls only the no-argument constructor; the result has no injected fields and none of its
   * setup methods run, so code that uses it directly must supply both itself.
   */
  public static ZSToolbarViewModel newInstance() {
    return new ZSToolbarViewModel();
  }
}
