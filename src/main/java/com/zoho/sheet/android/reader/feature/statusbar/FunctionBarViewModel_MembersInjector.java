/*
 * Injects dependencies into a FunctionBarViewModel that already exists and runs its setup methods.
 * It holds the same twenty providers as FunctionBarViewModel_Factory, and injectMembers follows
 * the same order: the base-class AndroidViewModel through ZSBaseViewModel_MembersInjector, then
 * seventeen field writes, then initializeTaskObserver, initStates and initListeners. Each public
 * static helper does exactly one field write or one method call, and the factory calls these same
 * helpers, so both construction paths set fields identically. Because the helpers assign fields
 * directly from this package, the target fields in FunctionBarViewModel cannot be private.
 */
package com.zoho.sheet.android.reader.feature.statusbar;

import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import com.zoho.sheet.android.base.ZSBaseViewModel_MembersInjector;
import com.zoho.sheet.android.common.NetworkConnectionState;
import com.zoho.sheet.android.data.workbook.Workbook;
import com.zoho.sheet.android.reader.feature.formulabar.ZSTopFbState;
import com.zoho.sheet.android.reader.feature.grid.GridLayoutCallbackViewModel;
import com.zoho.sheet.android.reader.feature.selection.SelectionViewModel;
import com.zoho.sheet.android.reader.feature.stateidentifier.EditMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.FindMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.FormatPainterMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.FunctionBarMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.MultiSelectionMode;
import com.zoho.sheet.android.reader.feature.statusbar.usecase.DataAvailabilityCheckUseCase;
import com.zoho.sheet.android.reader.feature.statusbar.usecase.FunctionBarActionStringUseCase;
import com.zoho.sheet.android.reader.feature.statusbar.usecase.FunctionBarVisibilityUseCase;
import com.zoho.sheet.android.reader.feature.statusbar.usecase.ShowStatusBarUseCase;
import com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewState;
import com.zoho.sheet.android.reader.task.statusbar.QuickFunctionComputationTask;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector, so it works on an object built elsewhere rather than
 * creating one, and it does not decide how many instances exist.
 */
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FunctionBarViewModel_MembersInjector implements MembersInjector<FunctionBarViewModel> {
  // Passed to the base-class injector at the start of injectMembers; FunctionBarViewModel has no
  // field of its own for it in this file.
  private final Provider<AndroidViewModel> androidViewModelProvider;

  private final Provider<Workbook> workbookProvider;

  private final Provider<Context> contextProvider;

  // Supplies a FunctionBarVisibilityUseCase that injectShowResultUseCase writes into the
  // showResultUseCase field; the field name and the type do not match.
  private final Provider<FunctionBarVisibilityUseCase> showResultUseCaseProvider;

  private final Provider<ShowStatusBarUseCase> showStatusBarUseCaseProvider;

  private final Provider<FunctionBarActionStringUseCase> actionStringUseCaseProvider;

  // Supplies a DataAvailabilityCheckUseCase for the field dateAvailabilityCheckUseCase; the helper
  // takes its name from the field, not the type.
  private final Provider<DataAvailabilityCheckUseCase> dateAvailabilityCheckUseCaseProvider;

  private final Provider<QuickFunctionComputationTask> quickFunctionComputationTaskProvider;

  private final Provider<FindMode> findModeProvider;

  private final Provider<FormatPainterMode> formatPainterModeProvider;

  private final Provider<MultiSelectionMode> multiSelectionModeProvider;

  private final Provider<FunctionBarMode> functionBarModeProvider;

  private final Provider<ZSFunctionBarViewState> functionBarViewStateProvider;

  private final Provider<ZSToolbarViewState> zsToolbarViewStateProvider;

  private final Provider<ZSTopFbState> zsTopFbStateProvider;

  private final Provider<EditMode> editModeProvider;

  private final Provider<NetworkConnectionState> networkConnectionStateProvider;

  // The StringBuffer from here is stored by reference in injectZuid, so any later change to that
  // buffer is visible through the view model's zuid field.
  private final Provider<StringBuffer> zuidProvider;

  // This provider and the one below are consulted only for the initListeners call and are not kept
  // in any field of the instance.
  private final Provider<SelectionViewModel> selectionViewModelProvider;

  private final Provider<GridLayoutCallbackViewModel> gridLayoutCallbackViewModelProvider;

  // Only keeps the providers; nothing is requested from them until injectMembers runs.
  public FunctionBarViewModel_MembersInjector(
      Provider<AndroidViewModel> androidViewModelProvider,
      Provider<Workbook> workbookProvider, Provider<Context> contextProvider,
      Provider<FunctionBarVisibilityUseCase> showResultUseCaseProvider,
      Provider<ShowStatusBarUseCase> showStatusBarUseCaseProvider,
      Provider<FunctionBarActionStringUseCase> actionStringUseCaseProvider,
      Provider<DataAvailabilityCheckUseCase> dateAvailabilityCheckUseCaseProvider,
      Provider<QuickFunctionComputationTask> quickFunctionComputationTaskProvider,
      Provider<FindMode> findModeProvider, Provider<FormatPainterMode> formatPainterModeProvider,
      Provider<MultiSelectionMode> multiSelectionModeProvider,
      Provider<FunctionBarMode> functionBarModeProvider,
      Provider<ZSFunctionBarViewState> functionBarViewStateProvider,
      Provider<ZSToolbarViewState> zsToolbarViewStateProvider,
      Provider<ZSTopFbState> zsTopFbStateProvider, Provider<EditMode> editModeProvider,
      Provider<NetworkConnectionState> networkConnectionStateProvider,
      Provider<StringBuffer> zuidProvider,
      Provider<SelectionViewModel> selectionViewModelProvider,
      Provider<GridLayoutCallbackViewModel> gridLayoutCallbackViewModelProvider) {
    this.androidViewModelProvider = androidViewModelProvider;
    this.workbookProvider = workbookProvider;
    this.contextProvider = contextProvider;
    this.showResultUseCaseProvider = showResultUseCaseProvider;
    this.showStatusBarUseCaseProvider = showStatusBarUseCaseProvider;
    this.actionStringUseCaseProvider = actionStringUseCaseProvider;
    this.dateAvailabilityCheckUseCaseProvider = dateAvailabilityCheckUseCaseProvider;
    this.quickFunctionComputationTaskProvider = quickFunctionComputationTaskProvider;
    this.findModeProvider = findModeProvider;
    this.formatPainterModeProvider = formatPainterModeProvider;
    this.multiSelectionModeProvider = multiSelectionModeProvider;
    this.functionBarModeProvider = functionBarModeProvider;
    this.functionBarViewStateProvider = functionBarViewStateProvider;
    this.zsToolbarViewStateProvider = zsToolbarViewStateProvider;
    this.zsTopFbStateProvider = zsTopFbStateProvider;
    this.editModeProvider = editModeProvider;
    this.networkConnectionStateProvider = networkConnectionStateProvider;
    this.zuidProvider = zuidProvider;
    this.selectionViewModelProvider = selectionViewModelProvider;
    this.gridLayoutCallbackViewModelProvider = gridLayoutCallbackViewModelProvider;
  }

  // Static factory matching the constructor's parameter list and order, returned as the
  // MembersInjector interface type.
  public static MembersInjector<FunctionBarViewModel> create(
      Provider<AndroidViewModel> androidViewModelProvider,
      Provider<Workbook> workbookProvider, Provider<Context> contextProvider,
      Provider<FunctionBarVisibilityUseCase> showResultUseCaseProvider,
      Provider<ShowStatusBarUseCase> showStatusBarUseCaseProvider,
      Provider<FunctionBarActionStringUseCase> actionStringUseCaseProvider,
      Provider<DataAvailabilityCheckUseCase> dateAvailabilityCheckUseCaseProvider,
      Provider<QuickFunctionComputationTask> quickFunctionComputationTaskProvider,
      Provider<FindMode> findModeProvider, Provider<FormatPainterMode> formatPainterModeProvider,
      Provider<MultiSelectionMode> multiSelectionModeProvider,
      Provider<FunctionBarMode> functionBarModeProvider,
      Provider<ZSFunctionBarViewState> functionBarViewStateProvider,
      Provider<ZSToolbarViewState> zsToolbarViewStateProvider,
      Provider<ZSTopFbState> zsTopFbStateProvider, Provider<EditMode> editModeProvider,
      Provider<NetworkConnectionState> networkConnectionStateProvider,
      Provider<StringBuffer> zuidProvider,
      Provider<SelectionViewModel> selectionViewModelProvider,
      Provider<GridLayoutCallbackViewModel> gridLayoutCallbackViewModelProvider) {
    return new FunctionBarViewModel_MembersInjector(androidViewModelProvider, workbookProvider, contextProvider, showResultUseCaseProvider, showStatusBarUseCaseProvider, actionStringUseCaseProvider, dateAvailabilityCheckUseCaseProvider, quickFunctionComputationTaskProvider, findModeProvider, formatPainterModeProvider, multiSelectionModeProvider, functionBarModeProvider, functionBarViewStateProvider, zsToolbarViewStateProvider, zsTopFbStateProvider, editModeProvider, networkConnectionStateProvider, zuidProvider, selectionViewModelProvider, gridLayoutCallbackViewModelProvider);
  }

  // Every call pulls fresh values from all providers and reruns the three setup methods; nothing
  // here prevents the same instance from being injected more than once.
  @Override
  public void injectMembers(FunctionBarViewModel instance) {
    // The superclass member comes first so that the subclass fields and setup calls below run with
    // the base part already set.
    ZSBaseViewModel_MembersInjector.injectInitAndroidViewModel(instance, androidViewModelProvider.get());
    // Each field helper is called with the provider's current value; a provider that throws stops
    // injection here, leaving later fields unset and no setup method run.
    injectWorkbook(instance, workbookProvider.get());
    injectContext(instance, contextProvider.get());
    injectShowResultUseCase(instance, showResultUseCaseProvider.get());
    injectShowStatusBarUseCase(instance, showStatusBarUseCaseProvider.get());
    injectActionStringUseCase(instance, actionStringUseCaseProvider.get());
    injectDateAvailabilityCheckUseCase(instance, dateAvailabilityCheckUseCaseProvider.get());
    injectQuickFunctionComputationTask(instance, quickFunctionComputationTaskProvider.get());
    injectFindMode(instance, findModeProvider.get());
    injectFormatPainterMode(instance, formatPainterModeProvider.get());
    injectMultiSelectionMode(instance, multiSelectionModeProvider.get());
    injectFunctionBarMode(instance, functionBarModeProvider.get());
    injectFunctionBarViewState(instance, functionBarViewStateProvider.get());
    injectZsToolbarViewState(instance, zsToolbarViewStateProvider.get());
    injectZsTopFbState(instance, zsTopFbStateProvider.get());
    injectEditMode(instance, editModeProvider.get());
    injectNetworkConnectionState(instance, networkConnectionStateProvider.get());
    injectZuid(instance, zuidProvider.get());
    // The setup calls follow all field writes, so initializeTaskObserver, initStates and
    // initListeners see every injected field assigned; the factory keeps the same order.
    injectInitializeTaskObserver(instance);
    injectInitStates(instance);
    // Both view model providers are read only at this point and their values go straight into
    // initListeners.
    injectInitListeners(instance, selectionViewModelProvider.get(), gridLayoutCallbackViewModelProvider.get());
  }

  // InjectedFieldSignature records the fully qualified field this helper targets, and the method
  // is public static so FunctionBarViewModel_Factory can call it without an injector instance.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.statusbar.FunctionBarViewModel.workbook")
  public static void injectWorkbook(FunctionBarViewModel instance, Workbook workbook) {
    // Plain assignment with no null check; whatever the provider returned, null included, becomes
    // the field value.
    instance.workbook = workbook;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.statusbar.FunctionBarViewModel.context")
  public static void injectContext(FunctionBarViewModel instance, Context context) {
    instance.context = context;
  }

  // Writes to showResultUseCase even though the parameter type is FunctionBarVisibilityUseCase; a
  // rename on either side must stay in step with FunctionBarViewModel.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.statusbar.FunctionBarViewModel.showResultUseCase")
  public static void injectShowResultUseCase(FunctionBarViewModel instance,
      FunctionBarVisibilityUseCase showResultUseCase) {
    instance.showResultUseCase = showResultUseCase;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.statusbar.FunctionBarViewModel.showStatusBarUseCase")
  public static void injectShowStatusBarUseCase(FunctionBarViewModel instance,
      ShowStatusBarUseCase showStatusBarUseCase) {
    instance.showStatusBarUseCase = showStatusBarUseCase;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.statusbar.FunctionBarViewModel.actionStringUseCase")
  public static void injectActionStringUseCase(FunctionBarViewModel instance,
      FunctionBarActionStringUseCase actionStringUseCase) {
    instance.actionStringUseCase = actionStringUseCase;
  }

  // Keeps the field name dateAvailabilityCheckUseCase as it stands; the value's type is
  // DataAvailabilityCheckUseCase.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.statusbar.FunctionBarViewModel.dateAvailabilityCheckUseCase")
  public static void injectDateAvailabilityCheckUseCase(FunctionBarViewModel instance,
      DataAvailabilityCheckUseCase dateAvailabilityCheckUseCase) {
    instance.dateAvailabilityCheckUseCase = dateAvailabilityCheckUseCase;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.statusbar.FunctionBarViewModel.quickFunctionComputationTask")
  public static void injectQuickFunctionComputationTask(FunctionBarViewModel instance,
      QuickFunctionComputationTask quickFunctionComputationTask) {
    instance.quickFunctionComputationTask = quickFunctionComputationTask;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.statusbar.FunctionBarViewModel.findMode")
  public static void injectFindMode(FunctionBarViewModel instance, FindMode findMode) {
    instance.findMode = findMode;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.statusbar.FunctionBarViewModel.formatPainterMode")
  public static void injectFormatPainterMode(FunctionBarViewModel instance,
      FormatPainterMode formatPainterMode) {
    instance.formatPainterMode = formatPainterMode;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.statusbar.FunctionBarViewModel.multiSelectionMode")
  public static void injectMultiSelectionMode(FunctionBarViewModel instance,
      MultiSelectionMode multiSelectionMode) {
    instance.multiSelectionMode = multiSelectionMode;
  }

  // FunctionBarMode is one of five mode objects (find, format painter, multi-selection, function
  // bar, edit) that this class writes into separate fields.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.statusbar.FunctionBarViewModel.functionBarMode")
  public static void injectFunctionBarMode(FunctionBarViewModel instance,
      FunctionBarMode functionBarMode) {
    instance.functionBarMode = functionBarMode;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.statusbar.FunctionBarViewModel.functionBarViewState")
  public static void injectFunctionBarViewState(FunctionBarViewModel instance,
      ZSFunctionBarViewState functionBarViewState) {
    instance.functionBarViewState = functionBarViewState;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.statusbar.FunctionBarViewModel.zsToolbarViewState")
  public static void injectZsToolbarViewState(FunctionBarViewModel instance,
      ZSToolbarViewState zsToolbarViewState) {
    instance.zsToolbarViewState = zsToolbarViewState;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.statusbar.FunctionBarViewModel.zsTopFbState")
  public static void injectZsTopFbState(FunctionBarViewModel instance, ZSTopFbState zsTopFbState) {
    instance.zsTopFbState = zsTopFbState;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.statusbar.FunctionBarViewModel.editMode")
  public static void injectEditMode(FunctionBarViewModel instance, EditMode editMode) {
    instance.editMode = editMode;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.statusbar.FunctionBarViewModel.networkConnectionState")
  public static void injectNetworkConnectionState(FunctionBarViewModel instance,
      NetworkConnectionState networkConnectionState) {
    instance.networkConnectionState = networkConnectionState;
  }

  // The StringBuffer is mutable and shared by reference, so code that changes it through this
  // field also changes it for every other holder of the same buffer.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.statusbar.FunctionBarViewModel.zuid")
  public static void injectZuid(FunctionBarViewModel instance, StringBuffer zuid) {
    instance.zuid = zuid;
  }

  // Has no InjectedFieldSignature because it calls a method on the instance instead of writing a
  // field; it takes no dependency beyond the instance itself.
  public static void injectInitializeTaskObserver(FunctionBarViewModel instance) {
    instance.initializeTaskObserver();
  }

  // Another no-argument setup call; injectMembers and the factory both run it after
  // initializeTaskObserver and before initListeners.
  public static void injectInitStates(FunctionBarViewModel instance) {
    instance.initStates();
  }

  // The two view models are only forwarded as arguments to initListeners; this helper stores
  // neither of them on the instance itself.
  public static void injectInitListeners(FunctionBarViewModel instance,
      SelectionViewModel selectionViewModel,
      GridLayoutCallbackViewModel gridLayoutCallbackViewModel) {
    instance.initListeners(selectionViewModel, gridLayoutCallbackViewModel);
  }
}
