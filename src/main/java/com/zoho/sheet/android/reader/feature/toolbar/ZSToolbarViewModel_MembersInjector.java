/*
 * Fills the injectable members of an existing ZSToolbarViewModel from 38 javax.inject providers,
 * then runs three of its setup methods. The constructor or the static create factory stores the
 * providers. injectMembers later pulls one value from each provider. It passes the first value to
 * the base view model's injector and assigns the rest through static per-field helpers. Last, it
 * calls init, injectStates and initObservers, in that order. The only state kept is the final
 * provider references, so one injector can fill any number of instances.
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

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector for ZSToolbarViewModel, so it only sets members of an
 * instance that already exists; creating the view model is left to whoever calls injectMembers.
 * The static helpers write fields and call methods on the instance directly. For that reason each
 * injected field, and init, injectStates and initObservers, must stay visible to this class in the
 * same package.
 */
@QualifierMetadata
@DaggerGenerated
public final class ZSToolbarViewModel_MembersInjector implements MembersInjector<ZSToolbarViewModel> {
  /**
   * Supplies the value handed to the base class's injector rather than to a field of
   * ZSToolbarViewModel itself; it is the only provider here without a matching field helper in
   * this class.
   */
  private final Provider<AndroidViewModel> androidViewModelProvider;

  /**
   * Each injectMembers call calls get() on this provider once. Whether two view models end up
   * sharing one Workbook therefore depends on how the binding is scoped, not on anything in this
   * class; the same holds for every provider below.
   */
  private final Provider<Workbook> workbookProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<ExportSheetTask> exportSheetTaskProvider;

  /**
   * ridProvider and zuidProvider have the same type, Provider<StringBuffer>, so only argument
   * position tells them apart in the constructor and in create. Passing them in swapped order
   * still compiles and quietly puts each value in the other field.
   */
  private final Provider<StringBuffer> ridProvider;

  /**
   * Holds the source for the zuid field. Like rid it is a mutable StringBuffer, and the helper
   * stores the reference it is given, so later changes to that buffer by any other holder of the
   * same object show through the field.
   */
  private final Provider<StringBuffer> zuidProvider;

  /**
   * The mode and enabled-state providers from here on are read in field order inside
   * injectMembers. Their helpers only assign, so none of them depends on another having run first.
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
   * The four use-case providers that start here (ui state, show toolbar, appbar animation, menu)
   * are fetched one after another in injectMembers, between contextMenuState and
   * documentEditingEnabled.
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
   * Source for zsToolbarViewState; it is fetched after the protected-ranges mode and right before
   * the appbar menu options state.
   */
  private final Provider<ZSToolbarViewState> zsToolbarViewStateProvider;

  private final Provider<ZSAppbarMenuOptionsViewState> zsAppbarMenuOptionsViewStateProvider;

  private final Provider<DebuggerViewModel> debuggerViewModelProvider;

  private final Provider<PublishPropertiesTask> publishPropertyTaskProvider;

  /**
   * Source for networkConnectionState, fetched after the publish-properties task and before the
   * comments view state.
   */
  private final Provider<NetworkConnectionState> networkConnectionStateProvider;

  private final Provider<CommentsViewState> commentsViewStateProvider;

  private final Provider<ZSFunctionBarViewState> zsFunctionBarViewStateProvider;

  private final Provider<SearchViewState> searchViewStateProvider;

  private final Provider<CollaboratorPresenceState> collaboratorPresenceStateProvider;

  private final Provider<CommandSheetMode> commandSheetModeProvider;

  private final Provider<ZSProgressIndicatorState> zsProgressIndicatorStateProvider;

  private final Provider<ZSSnackBarViewState> zsSnackBarViewStateProvider;

  private final Provider<ZSSnackBarViewModel> zsSnackBarViewModelProvider;

  private final Provider<ZSPropertiesViewModel> zsPropertiesViewModelProvider;

  /**
   * Last provider read in injectMembers; its value is assigned just before the three setup calls,
   * so those calls already see it.
   */
  private final Provider<ZSPanelUIEventHandler> zsPanelUIEventHandlerProvider;

  /**
   * Stores each of the 38 providers without calling get(), so no dependency is resolved until
   * injectMembers runs. None is checked for null here. A null provider only fails later, with a
   * NullPointerException when injectMembers calls get() on it.
   */
  public ZSToolbarViewModel_MembersInjector(
      Provider<AndroidViewModel> androidViewModelProvider,
      Provider<Workbook> workbookProvider, Provider<Context> appContextProvider,
      Provider<ExportSheetTask> exportSheetTaskProvider, Provider<StringBuffer> ridProvider,
      Provider<StringBuffer> zuidProvider, Provider<EditMode> editModeProvider,
      Provider<FindMode> findModeProvider, Provider<FullscreenMode> fullscreenModeProvider,
      Provider<FormatPainterMode> formatPainterModeProvider,
      Provider<FormulaBarEnabled> formulaBarEnabledProvider,
      Provider<RangeSelectorMode> rangeSelectorModeProvider,
      Provider<ZSTopFbState> topFbStateProvider,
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
    // Every field is final, so the provider set cannot change after construction. The same
    // injector can then be reused for many view models without any reset.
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
   * Static factory taking the same 38 parameters, in the same order, as the constructor. It adds
   * no checks or caching, returns a new injector on every call, and exposes it only as the
   * MembersInjector interface.
   */
  public static MembersInjector<ZSToolbarViewModel> create(
      Provider<AndroidViewModel> androidViewModelProvider,
      Provider<Workbook> workbookProvider, Provider<Context> appContextProvider,
      Provider<ExportSheetTask> exportSheetTaskProvider, Provider<StringBuffer> ridProvider,
      Provider<StringBuffer> zuidProvider, Provider<EditMode> editModeProvider,
      Provider<FindMode> findModeProvider, Provider<FullscreenMode> fullscreenModeProvider,
      Provider<FormatPainterMode> formatPainterModeProvider,
      Provider<FormulaBarEnabled> formulaBarEnabledProvider,
      Provider<RangeSelectorMode> rangeSelectorModeProvider,
      Provider<ZSTopFbState> topFbStateProvider,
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
    // Forwards the arguments unchanged and in declared order. Keeping this parameter list aligned
    // with the constructor's is what keeps each provider paired with its field.
    return new ZSToolbarViewModel_MembersInjector(androidViewModelProvider, workbookProvider, appContextProvider, exportSheetTaskProvider, ridProvider, zuidProvider, editModeProvider, findModeProvider, fullscreenModeProvider, formatPainterModeProvider, formulaBarEnabledProvider, rangeSelectorModeProvider, topFbStateProvider, sideBarContainerStateProvider, contextMenuStateProvider, uiStateUseCaseProvider, showToolbarUseCaseProvider, appbarAnimationUseCaseProvider, menuUseCaseProvider, documentEditingEnabledProvider, functionBarModeProvider, functionListingModeProvider, protectedRangesModeProvider, zsToolbarViewStateProvider, zsAppbarMenuOptionsViewStateProvider, debuggerViewModelProvider, publishPropertyTaskProvider, networkConnectionStateProvider, commentsViewStateProvider, zsFunctionBarViewStateProvider, searchViewStateProvider, collaboratorPresenceStateProvider, commandSheetModeProvider, zsProgressIndicatorStateProvider, zsSnackBarViewStateProvider, zsSnackBarViewModelProvider, zsPropertiesViewModelProvider, zsPanelUIEventHandlerProvider);
  }

  /**
   * Sets appContext. Like every field helper here it only assigns: passing null stores null, and
   * calling it twice keeps the last value. The annotation string names the target field and has to
   * change with it if the field is renamed.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel.appContext")
  public static void injectAppContext(ZSToolbarViewModel instance, Context appContext) {
    instance.appContext = appContext;
  }

  /**
   * Assigns the appbar animation use case. injectMembers sets it after the ui-state and
   * show-toolbar use cases and before the menu use case.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel.appbarAnimationUseCase")
  public static void injectAppbarAnimationUseCase(ZSToolbarViewModel instance,
      ZSAppbarAnimationUseCase appbarAnimationUseCase) {
    instance.appbarAnimationUseCase = appbarAnimationUseCase;
  }

  /**
   * Assigns collaboratorPresenceState. injectMembers sets it after the search view state and
   * before the command sheet mode, still ahead of the three setup calls.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel.collaboratorPresenceState")
  public static void injectCollaboratorPresenceState(ZSToolbarViewModel instance,
      CollaboratorPresenceState collaboratorPresenceState) {
    instance.collaboratorPresenceState = collaboratorPresenceState;
  }

  /**
   * Public and static, so any caller holding an instance can replace commandSheetMode at any time.
   * If that happens after the setup methods have run, they are not run again.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel.commandSheetMode")
  public static void injectCommandSheetMode(ZSToolbarViewModel instance,
      CommandSheetMode commandSheetMode) {
    instance.commandSheetMode = commandSheetMode;
  }

  /**
   * Takes the finished value, not its provider, so no get() happens here. The value comes from
   * whoever calls the helper, usually injectMembers.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel.commentsViewState")
  public static void injectCommentsViewState(ZSToolbarViewModel instance,
      CommentsViewState commentsViewState) {
    instance.commentsViewState = commentsViewState;
  }

  /**
   * Assigns contextMenuState, which injectMembers sets right after the side bar container state
   * and before the first use case.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel.contextMenuState")
  public static void injectContextMenuState(ZSToolbarViewModel instance,
      ContextMenuState contextMenuState) {
    instance.contextMenuState = contextMenuState;
  }

  /**
   * Stores whatever DebuggerViewModel object the caller passes in; this injector neither creates
   * nor keeps it.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel.debuggerViewModel")
  public static void injectDebuggerViewModel(ZSToolbarViewModel instance,
      DebuggerViewModel debuggerViewModel) {
    instance.debuggerViewModel = debuggerViewModel;
  }

  /**
   * Assigns documentEditingEnabled. injectMembers sets it directly after the menu use case, as the
   * first of the later block of mode values.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel.documentEditingEnabled")
  public static void injectDocumentEditingEnabled(ZSToolbarViewModel instance,
      DocumentEditingEnabled documentEditingEnabled) {
    instance.documentEditingEnabled = documentEditingEnabled;
  }

  /**
   * editMode is the first mode value set in injectMembers, directly after the two StringBuffer
   * fields.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel.editMode")
  public static void injectEditMode(ZSToolbarViewModel instance, EditMode editMode) {
    instance.editMode = editMode;
  }

  /**
   * exportSheetTask is the third field of this class to be assigned, after workbook and
   * appContext.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel.exportSheetTask")
  public static void injectExportSheetTask(ZSToolbarViewModel instance,
      ExportSheetTask exportSheetTask) {
    instance.exportSheetTask = exportSheetTask;
  }

  /**
   * Assigns findMode, which injectMembers sets right after editMode.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel.findMode")
  public static void injectFindMode(ZSToolbarViewModel instance, FindMode findMode) {
    instance.findMode = findMode;
  }

  /**
   * Assigns formatPainterMode, which injectMembers sets between fullscreenMode and
   * formulaBarEnabled.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel.formatPainterMode")
  public static void injectFormatPainterMode(ZSToolbarViewModel instance,
      FormatPainterMode formatPainterMode) {
    instance.formatPainterMode = formatPainterMode;
  }

  /**
   * Assigns formulaBarEnabled, which is set just before rangeSelectorMode.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel.formulaBarEnabled")
  public static void injectFormulaBarEnabled(ZSToolbarViewModel instance,
      FormulaBarEnabled formulaBarEnabled) {
    instance.formulaBarEnabled = formulaBarEnabled;
  }

  /**
   * Assigns fullscreenMode, which is set after findMode and before formatPainterMode.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel.fullscreenMode")
  public static void injectFullscreenMode(ZSToolbarViewModel instance,
      FullscreenMode fullscreenMode) {
    instance.fullscreenMode = fullscreenMode;
  }

  /**
   * Assigns functionBarMode. injectMembers sets it after documentEditingEnabled and before
   * functionListingMode.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel.functionBarMode")
  public static void injectFunctionBarMode(ZSToolbarViewModel instance,
      FunctionBarMode functionBarMode) {
    instance.functionBarMode = functionBarMode;
  }

  /**
   * Assigns functionListingMode, which is set after functionBarMode and before
   * protectedRangesMode.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel.functionListingMode")
  public static void injectFunctionListingMode(ZSToolbarViewModel instance,
      FunctionListingMode functionListingMode) {
    instance.functionListingMode = functionListingMode;
  }

  /**
   * Not a field helper: it calls init on the instance. injectMembers calls it only after every
   * value has been assigned, so init can read any injected field.
   */
  public static void injectInit(ZSToolbarViewModel instance) {
    instance.init();
  }

  /**
   * Calls initObservers. injectMembers runs it last, after both init and injectStates.
   */
  public static void injectInitObservers(ZSToolbarViewModel instance) {
    instance.initObservers();
  }

  /**
   * Calls injectStates, which injectMembers runs between init and initObservers. Calling these
   * three helpers by hand in another order changes the sequence the view model goes through.
   */
  public static void injectInjectStates(ZSToolbarViewModel instance) {
    instance.injectStates();
  }

  /**
   * Assigns menuUseCase, the last of the four use cases set in injectMembers.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel.menuUseCase")
  public static void injectMenuUseCase(ZSToolbarViewModel instance,
      ZSToolbarMenuUseCase menuUseCase) {
    instance.menuUseCase = menuUseCase;
  }

  /**
   * Assigns networkConnectionState. The helper adds nothing beyond the assignment.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel.networkConnectionState")
  public static void injectNetworkConnectionState(ZSToolbarViewModel instance,
      NetworkConnectionState networkConnectionState) {
    instance.networkConnectionState = networkConnectionState;
  }

  /**
   * Assigns protectedRangesMode, which injectMembers sets just before zsToolbarViewState.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel.protectedRangesMode")
  public static void injectProtectedRangesMode(ZSToolbarViewModel instance,
      ProtectedRangesMode protectedRangesMode) {
    instance.protectedRangesMode = protectedRangesMode;
  }

  /**
   * The helper is named after publishPropertyTask, the field it sets, even though the value's type
   * is PublishPropertiesTask.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel.publishPropertyTask")
  public static void injectPublishPropertyTask(ZSToolbarViewModel instance,
      PublishPropertiesTask publishPropertyTask) {
    instance.publishPropertyTask = publishPropertyTask;
  }

  /**
   * Assigns rangeSelectorMode, the last mode value set before the side-bar and context-menu
   * states.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel.rangeSelectorMode")
  public static void injectRangeSelectorMode(ZSToolbarViewModel instance,
      RangeSelectorMode rangeSelectorMode) {
    instance.rangeSelectorMode = rangeSelectorMode;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel.rid")
  @Named
  public static void injectRid(ZSToolbarViewModel instance, StringBuffer rid) {
    instance.rid = rid;
  }

  /**
   * Assigns searchViewState, which is set after zsFunctionBarViewState.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel.searchViewState")
  public static void injectSearchViewState(ZSToolbarViewModel instance,
      SearchViewState searchViewState) {
    instance.searchViewState = searchViewState;
  }

  /**
   * Assigns showToolbarUseCase, the second of the four use cases in injectMembers.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel.showToolbarUseCase")
  public static void injectShowToolbarUseCase(ZSToolbarViewModel instance,
      ShowToolbarUseCase showToolbarUseCase) {
    instance.showToolbarUseCase = showToolbarUseCase;
  }

  /**
   * Assigns sideBarContainerState, which is set after topFbState.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel.sideBarContainerState")
  public static void injectSideBarContainerState(ZSToolbarViewModel instance,
      ZSSideBarContainerState sideBarContainerState) {
    instance.sideBarContainerState = sideBarContainerState;
  }

  /**
   * Assigns topFbState, the first of the view-state values set in injectMembers after the mode
   * block.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel.topFbState")
  public static void injectTopFbState(ZSToolbarViewModel instance, ZSTopFbState topFbState) {
    instance.topFbState = topFbState;
  }

  /**
   * Assigns uiStateUseCase, the first use case set by injectMembers.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel.uiStateUseCase")
  public static void injectUiStateUseCase(ZSToolbarViewModel instance,
      ToolbarUiStateUseCase uiStateUseCase) {
    instance.uiStateUseCase = uiStateUseCase;
  }

  /**
   * workbook is the first field of this class to be assigned, right after the base class member.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel.workbook")
  public static void injectWorkbook(ZSToolbarViewModel instance, Workbook workbook) {
    instance.workbook = workbook;
  }

  /**
   * Assigns zsAppbarMenuOptionsViewState, which is set right after zsToolbarViewState.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel.zsAppbarMenuOptionsViewState")
  public static void injectZsAppbarMenuOptionsViewState(ZSToolbarViewModel instance,
      ZSAppbarMenuOptionsViewState zsAppbarMenuOptionsViewState) {
    instance.zsAppbarMenuOptionsViewState = zsAppbarMenuOptionsViewState;
  }

  /**
   * Assigns zsFunctionBarViewState, which is set after commentsViewState.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel.zsFunctionBarViewState")
  public static void injectZsFunctionBarViewState(ZSToolbarViewModel instance,
      ZSFunctionBarViewState zsFunctionBarViewState) {
    instance.zsFunctionBarViewState = zsFunctionBarViewState;
  }

  /**
   * Assigns zsPanelUIEventHandler, the last field set before the setup calls.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel.zsPanelUIEventHandler")
  public static void injectZsPanelUIEventHandler(ZSToolbarViewModel instance,
      ZSPanelUIEventHandler zsPanelUIEventHandler) {
    instance.zsPanelUIEventHandler = zsPanelUIEventHandler;
  }

  /**
   * Assigns zsProgressIndicatorState, which is set after commandSheetMode and before the snack bar
   * state.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel.zsProgressIndicatorState")
  public static void injectZsProgressIndicatorState(ZSToolbarViewModel instance,
      ZSProgressIndicatorState zsProgressIndicatorState) {
    instance.zsProgressIndicatorState = zsProgressIndicatorState;
  }

  /**
   * Assigns zsPropertiesViewModel, which is set after zsSnackBarViewModel.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel.zsPropertiesViewModel")
  public static void injectZsPropertiesViewModel(ZSToolbarViewModel instance,
      ZSPropertiesViewModel zsPropertiesViewModel) {
    instance.zsPropertiesViewModel = zsPropertiesViewModel;
  }

  /**
   * Assigns zsSnackBarViewModel, which injectMembers sets directly after zsSnackBarViewState.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel.zsSnackBarViewModel")
  public static void injectZsSnackBarViewModel(ZSToolbarViewModel instance,
      ZSSnackBarViewModel zsSnackBarViewModel) {
    instance.zsSnackBarViewModel = zsSnackBarViewModel;
  }

  /**
   * Assigns zsSnackBarViewState, which is set before the snack bar view model itself.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel.zsSnackBarViewState")
  public static void injectZsSnackBarViewState(ZSToolbarViewModel instance,
      ZSSnackBarViewState zsSnackBarViewState) {
    instance.zsSnackBarViewState = zsSnackBarViewState;
  }

  /**
   * Assigns zsToolbarViewState, which is set after protectedRangesMode.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel.zsToolbarViewState")
  public static void injectZsToolbarViewState(ZSToolbarViewModel instance,
      ZSToolbarViewState zsToolbarViewState) {
    instance.zsToolbarViewState = zsToolbarViewState;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel.zuid")
  @Named
  public static void injectZuid(ZSToolbarViewModel instance, StringBuffer zuid) {
    instance.zuid = zuid;
  }

  /**
   * Works in a fixed sequence: the base view model part first, then this class's 37 fields, then
   * init, injectStates and initObservers. Each provider's get() is called once per call. If any
   * get() throws, injection stops there: later fields stay unset and none of the setup methods
   * runs.
   */
  @Override
  public void injectMembers(ZSToolbarViewModel instance) {
    // The base class member goes first, so anything in ZSBaseViewModel that the toolbar fields or
    // setup methods rely on is already set. The value goes through the base injector's static
    // helper rather than being assigned here.
    ZSBaseViewModel_MembersInjector.injectInitAndroidViewModel(instance, androidViewModelProvider.get());
    // From here each line fetches one value and assigns it. Because the helpers only assign,
    // reordering these 37 lines would not change the final field values, only the order in which
    // the providers are asked.
    injectWorkbook(instance, workbookProvider.get());
    injectAppContext(instance, appContextProvider.get());
    injectExportSheetTask(instance, exportSheetTaskProvider.get());
    // rid and zuid come from two distinct provider fields of the same type, so keeping these two
    // lines paired with the right providers matters.
    injectRid(instance, ridProvider.get());
    injectZuid(instance, zuidProvider.get());
    injectEditMode(instance, editModeProvider.get());
    injectFindMode(instance, findModeProvider.get());
    injectFullscreenMode(instance, fullscreenModeProvider.get());
    injectFormatPainterMode(instance, formatPainterModeProvider.get());
    injectFormulaBarEnabled(instance, formulaBarEnabledProvider.get());
    injectRangeSelectorMode(instance, rangeSelectorModeProvider.get());
    injectTopFbState(instance, topFbStateProvider.get());
    injectSideBarContainerState(instance, sideBarContainerStateProvider.get());
    injectContextMenuState(instance, contextMenuStateProvider.get());
    injectUiStateUseCase(instance, uiStateUseCaseProvider.get());
    injectShowToolbarUseCase(instance, showToolbarUseCaseProvider.get());
    injectAppbarAnimationUseCase(instance, appbarAnimationUseCaseProvider.get());
    injectMenuUseCase(instance, menuUseCaseProvider.get());
    injectDocumentEditingEnabled(instance, documentEditingEnabledProvider.get());
    injectFunctionBarMode(instance, functionBarModeProvider.get());
    injectFunctionListingMode(instance, functionListingModeProvider.get());
    injectProtectedRangesMode(instance, protectedRangesModeProvider.get());
    injectZsToolbarViewState(instance, zsToolbarViewStateProvider.get());
    injectZsAppbarMenuOptionsViewState(instance, zsAppbarMenuOptionsViewStateProvider.get());
    injectDebuggerViewModel(instance, debuggerViewModelProvider.get());
    injectPublishPropertyTask(instance, publishPropertyTaskProvider.get());
    injectNetworkConnectionState(instance, networkConnectionStateProvider.get());
    injectCommentsViewState(instance, commentsViewStateProvider.get());
    injectZsFunctionBarViewState(instance, zsFunctionBarViewStateProvider.get());
    injectSearchViewState(instance, searchViewStateProvider.get());
    injectCollaboratorPresenceState(instance, collaboratorPresenceStateProvider.get());
    injectCommandSheetMode(instance, commandSheetModeProvider.get());
    injectZsProgressIndicatorState(instance, zsProgressIndicatorStateProvider.get());
    injectZsSnackBarViewState(instance, zsSnackBarViewStateProvider.get());
    injectZsSnackBarViewModel(instance, zsSnackBarViewModelProvider.get());
    injectZsPropertiesViewModel(instance, zsPropertiesViewModelProvider.get());
    // Last assignment; after this line every field this injector knows about holds whatever its
    // provider returned.
    injectZsPanelUIEventHandler(instance, zsPanelUIEventHandlerProvider.get());
    // The three setup calls come after every assignment. Moving any of them above an assignment
    // would let it run before that field is set.
    injectInit(instance);
    injectInjectStates(instance);
    // initObservers runs last, after init and injectStates have both returned.
    injectInitObservers(instance);
  }
}
