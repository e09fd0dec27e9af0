/*
 * Builds a FunctionBarViewModel for Dagger from one Provider per dependency. get() creates a bare
 * instance with the no-argument constructor and then fills it through the static helpers of
 * ZSBaseViewModel_MembersInjector and FunctionBarViewModel_MembersInjector. Values go in a fixed
 * order: the base-class AndroidViewModel first, then seventeen FunctionBarViewModel fields, then
 * the setup calls initializeTaskObserver, initStates and initListeners. The SelectionViewModel and
 * GridLayoutCallbackViewModel providers feed only initListeners and are never stored as fields
 * here. The static create and newInstance let callers build the factory, or an uninjected
 * instance, without calling a constructor directly.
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

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * ScopeMetadata carries no scope, and nothing in this class caches what get() returns, so every
 * call to get() builds and injects a separate FunctionBarViewModel.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FunctionBarViewModel_Factory implements Factory<FunctionBarViewModel> {
  // Feeds the base-class injection in ZSBaseViewModel_MembersInjector rather than a field declared
  // on FunctionBarViewModel itself.
  private final Provider<AndroidViewModel> androidViewModelProvider;

  private final Provider<Workbook> workbookProvider;

  private final Provider<Context> contextProvider;

  // The field name and the provided type differ: this provider supplies a
  // FunctionBarVisibilityUseCase that lands in the showResultUseCase field.
  private final Provider<FunctionBarVisibilityUseCase> showResultUseCaseProvider;

  private final Provider<ShowStatusBarUseCase> showStatusBarUseCaseProvider;

  private final Provider<FunctionBarActionStringUseCase> actionStringUseCaseProvider;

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

  // The provided StringBuffer is passed to injectZuid, which stores the reference without copying
  // it, so the view model shares whatever buffer this provider returns.
  private final Provider<StringBuffer> zuidProvider;

  // This provider and the next are read only when initListeners is called in get(); neither value
  // is written into a field by this class.
  private final Provider<SelectionViewModel> selectionViewModelProvider;

  private final Provider<GridLayoutCallbackViewModel> gridLayoutCallbackViewModelProvider;

  // Only stores the providers and calls get() on none of them, so no dependency is resolved until
  // get() runs on this factory.
  public FunctionBarViewModel_Factory(Provider<AndroidViewModel> androidViewModelProvider,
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

  // Each call asks every provider for a value once, so a provider that yields new objects gives
  // each view model its own copies.
  @Override
  public FunctionBarViewModel get() {
    // The instance comes from the plain constructor, so none of the values below has been assigned
    // by this code yet.
    FunctionBarViewModel instance = newInstance();
    // The base-class member goes in before any FunctionBarViewModel field, so everything injected
    // afterwards, including the setup calls, runs with it already set.
    ZSBaseViewModel_MembersInjector.injectInitAndroidViewModel(instance, androidViewModelProvider.get());
    // Each helper assigns the provider's value directly to the matching field; a null returned by
    // a provider is stored as is, since the helpers do no checks.
    FunctionBarViewModel_MembersInjector.injectWorkbook(instance, workbookProvider.get());
    FunctionBarViewModel_MembersInjector.injectContext(instance, contextProvider.get());
    FunctionBarViewModel_MembersInjector.injectShowResultUseCase(instance, showResultUseCaseProvider.get());
    FunctionBarViewModel_MembersInjector.injectShowStatusBarUseCase(instance, showStatusBarUseCaseProvider.get());
    FunctionBarViewModel_MembersInjector.injectActionStringUseCase(instance, actionStringUseCaseProvider.get());
    FunctionBarViewModel_MembersInjector.injectDateAvailabilityCheckUseCase(instance, dateAvailabilityCheckUseCaseProvider.get());
    FunctionBarViewModel_MembersInjector.injectQuickFunctionComputationTask(instance, quickFunctionComputationTaskProvider.get());
    FunctionBarViewModel_MembersInjector.injectFindMode(instance, findModeProvider.get());
    FunctionBarViewModel_MembersInjector.injectFormatPainterMode(instance, formatPainterModeProvider.get());
    FunctionBarViewModel_MembersInjector.injectMultiSelectionMode(instance, multiSelectionModeProvider.get());
    FunctionBarViewModel_MembersInjector.injectFunctionBarMode(instance, functionBarModeProvider.get());
    FunctionBarViewModel_MembersInjector.injectFunctionBarViewState(instance, functionBarViewStateProvider.get());
    FunctionBarViewModel_MembersInjector.injectZsToolbarViewState(instance, zsToolbarViewStateProvider.get());
    FunctionBarViewModel_MembersInjector.injectZsTopFbState(instance, zsTopFbStateProvider.get());
    FunctionBarViewModel_MembersInjector.injectEditMode(instance, editModeProvider.get());
    FunctionBarViewModel_MembersInjector.injectNetworkConnectionState(instance, networkConnectionStateProvider.get());
    FunctionBarViewModel_MembersInjector.injectZuid(instance, zuidProvider.get());
    // The three setup calls come only after all eighteen values are in place; moving any of them
    // above the field assignments would run it against fields that are still unset.
    FunctionBarViewModel_MembersInjector.injectInitializeTaskObserver(instance);
    // Runs after initializeTaskObserver and before initListeners, the same order that
    // FunctionBarViewModel_MembersInjector.injectMembers uses.
    FunctionBarViewModel_MembersInjector.injectInitStates(instance);
    // The selection and grid view models are fetched here, last, and handed straight to
    // initListeners as arguments.
    FunctionBarViewModel_MembersInjector.injectInitListeners(instance, selectionViewModelProvider.get(), gridLayoutCallbackViewModelProvider.get());
    return instance;
  }

  // Static entry point that takes the same twenty providers, in the same order, as the constructor
  // and forwards them unchanged.
  public static FunctionBarViewModel_Factory create(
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
    return new FunctionBarViewModel_Factory(androidViewModelProvider, workbookProvider, contextProvider, showResultUseCaseProvider, showStatusBarUseCaseProvider, actionStringUseCaseProvider, dateAvailabilityCheckUseCaseProvider, quickFunctionComputationTaskProvider, findModeProvider, formatPainterModeProvider, multiSelectionModeProvider, functionBarModeProvider, functionBarViewStateProvider, zsToolbarViewStateProvider, zsTopFbStateProvider, editModeProvider, networkConnectionStateProvider, zuidProvider, selectionViewModelProvider, gridLayoutCallbackViewModelProvider);
  }

  // Returns an instance with nothing injected and no setup methods run; a caller using it alone
  // must run FunctionBarViewModel_MembersInjector on the result before use.
  public static FunctionBarViewModel newInstance() {
    return new FunctionBarViewModel();
  }
}
