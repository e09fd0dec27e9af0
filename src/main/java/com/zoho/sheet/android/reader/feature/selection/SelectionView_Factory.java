/*
 * Builds a SelectionView for Dagger. get() constructs it from a lifecycle owner and a
 * SelectionViewModel through newInstance. It then passes seventeen more dependencies to the public
 * static setters of SelectionView_MembersInjector. Finally it calls attachListeners and
 * initStateObservers through that same class. This keeps the creation path here and the
 * injection-only path in the injector on one sequence of field writes followed by the two setup
 * calls.
 */
package com.zoho.sheet.android.reader.feature.selection;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.zoho.sheet.android.reader.feature.grid.GridViewManager;
import com.zoho.sheet.android.reader.feature.grid.GridViewPresenter;
import com.zoho.sheet.android.reader.feature.ole.ZSOlePresenterViewModel;
import com.zoho.sheet.android.reader.feature.stateidentifier.CommandSheetMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.DragAndDropMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.EditMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.FindMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.FormatPainterMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.FormulaEditMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.FullscreenMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.FunctionListingMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.MultiSelectionMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.OcrMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.ProtectedRangesMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.RangeSelectorMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.RenameMode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory for SelectionView. It holds one Provider per dependency and resolves
 * none of them until get is called, so building the factory never creates a dependency.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class SelectionView_Factory implements Factory<SelectionView> {
  // Of the nineteen providers, ownerProvider and viewModelProvider feed the SelectionView
  // constructor; the other seventeen feed field setters after construction.
  private final Provider<LifecycleOwner> ownerProvider;

  private final Provider<SelectionViewModel> viewModelProvider;

  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<GridViewPresenter> gridViewPresenterProvider;

  private final Provider<GridViewManager> gridViewManagerProvider;

  private final Provider<DragAndDropMode> dragAndDropModeProvider;

  private final Provider<EditMode> editModeProvider;

  private final Provider<FullscreenMode> fullscreenModeProvider;

  private final Provider<RangeSelectorMode> rangeSelectorModeProvider;

  private final Provider<FormatPainterMode> formatPainterModeProvider;

  private final Provider<FormulaEditMode> formulaEditModeProvider;

  private final Provider<RenameMode> renameModeProvider;

  private final Provider<CommandSheetMode> commandSheetModeProvider;

  private final Provider<MultiSelectionMode> multiSelectionModeProvider;

  private final Provider<OcrMode> ocrModeProvider;

  private final Provider<FindMode> findModeProvider;

  private final Provider<FunctionListingMode> functionListingModeProvider;

  private final Provider<ProtectedRangesMode> protectedRangesModeProvider;

  private final Provider<ZSOlePresenterViewModel> olePresenterViewModelProvider;

  // Only stores the providers and calls none of them. Every provider type differs from the others,
  // so passing arguments in the wrong position fails to compile instead of wiring the wrong
  // object.
  public SelectionView_Factory(Provider<LifecycleOwner> ownerProvider,
      Provider<SelectionViewModel> viewModelProvider,
      Provider<AppCompatActivity> activityProvider,
      Provider<GridViewPresenter> gridViewPresenterProvider,
      Provider<GridViewManager> gridViewManagerProvider,
      Provider<DragAndDropMode> dragAndDropModeProvider, Provider<EditMode> editModeProvider,
      Provider<FullscreenMode> fullscreenModeProvider,
      Provider<RangeSelectorMode> rangeSelectorModeProvider,
      Provider<FormatPainterMode> formatPainterModeProvider,
      Provider<FormulaEditMode> formulaEditModeProvider,
      Provider<RenameMode> renameModeProvider,
      Provider<CommandSheetMode> commandSheetModeProvider,
      Provider<MultiSelectionMode> multiSelectionModeProvider,
      Provider<OcrMode> ocrModeProvider, Provider<FindMode> findModeProvider,
      Provider<FunctionListingMode> functionListingModeProvider,
      Provider<ProtectedRangesMode> protectedRangesModeProvider,
      Provider<ZSOlePresenterViewModel> olePresenterViewModelProvider) {
    this.ownerProvider = ownerProvider;
    this.viewModelProvider = viewModelProvider;
    this.activityProvider = activityProvider;
    this.gridViewPresenterProvider = gridViewPresenterProvider;
    this.gridViewManagerProvider = gridViewManagerProvider;
    this.dragAndDropModeProvider = dragAndDropModeProvider;
    this.editModeProvider = editModeProvider;
    this.fullscreenModeProvider = fullscreenModeProvider;
    this.rangeSelectorModeProvider = rangeSelectorModeProvider;
    this.formatPainterModeProvider = formatPainterModeProvider;
    this.formulaEditModeProvider = formulaEditModeProvider;
    this.renameModeProvider = renameModeProvider;
    this.commandSheetModeProvider = commandSheetModeProvider;
    this.multiSelectionModeProvider = multiSelectionModeProvider;
    this.ocrModeProvider = ocrModeProvider;
    this.findModeProvider = findModeProvider;
    this.functionListingModeProvider = functionListingModeProvider;
    this.protectedRangesModeProvider = protectedRangesModeProvider;
    this.olePresenterViewModelProvider = olePresenterViewModelProvider;
  }

  // Runs in three phases: construct, fill the fields, then run the two setup calls. Moving either
  // setup call above a field write would run it while that field still holds its default value.
  @Override
  public SelectionView get() {
    // Each call to get asks every provider once. Whether repeated calls share objects, such as the
    // same activity or view model, depends on how each provider is bound, not on this class.
    SelectionView instance = newInstance(ownerProvider.get(), viewModelProvider.get());
    // Reuses the injector's static setters rather than writing the fields here, so this creation
    // path and injectMembers assign the same fields in the same order.
    SelectionView_MembersInjector.injectActivity(instance, activityProvider.get());
    SelectionView_MembersInjector.injectGridViewPresenter(instance, gridViewPresenterProvider.get());
    SelectionView_MembersInjector.injectGridViewManager(instance, gridViewManagerProvider.get());
    SelectionView_MembersInjector.injectDragAndDropMode(instance, dragAndDropModeProvider.get());
    SelectionView_MembersInjector.injectEditMode(instance, editModeProvider.get());
    SelectionView_MembersInjector.injectFullscreenMode(instance, fullscreenModeProvider.get());
    SelectionView_MembersInjector.injectRangeSelectorMode(instance, rangeSelectorModeProvider.get());
    SelectionView_MembersInjector.injectFormatPainterMode(instance, formatPainterModeProvider.get());
    SelectionView_MembersInjector.injectFormulaEditMode(instance, formulaEditModeProvider.get());
    SelectionView_MembersInjector.injectRenameMode(instance, renameModeProvider.get());
    SelectionView_MembersInjector.injectCommandSheetMode(instance, commandSheetModeProvider.get());
    SelectionView_MembersInjector.injectMultiSelectionMode(instance, multiSelectionModeProvider.get());
    SelectionView_MembersInjector.injectOcrMode(instance, ocrModeProvider.get());
    SelectionView_MembersInjector.injectFindMode(instance, findModeProvider.get());
    SelectionView_MembersInjector.injectFunctionListingMode(instance, functionListingModeProvider.get());
    SelectionView_MembersInjector.injectProtectedRangesMode(instance, protectedRangesModeProvider.get());
    SelectionView_MembersInjector.injectOlePresenterViewModel(instance, olePresenterViewModelProvider.get());
    // attachListeners and initStateObservers come after all seventeen field writes, so any
    // injected field they read is already set when they run.
    SelectionView_MembersInjector.injectAttachListeners(instance);
    // initStateObservers runs after attachListeners, matching the order in
    // SelectionView_MembersInjector.injectMembers.
    SelectionView_MembersInjector.injectInitStateObservers(instance);
    return instance;
  }

  // Static entry point that does the same as the constructor. The arguments keep the same order as
  // the constructor and the fields.
  public static SelectionView_Factory create(Provider<LifecycleOwner> ownerProvider,
      Provider<SelectionViewModel> viewModelProvider,
      Provider<AppCompatActivity> activityProvider,
      Provider<GridViewPresenter> gridViewPresenterProvider,
      Provider<GridViewManager> gridViewManagerProvider,
      Provider<DragAndDropMode> dragAndDropModeProvider, Provider<EditMode> editModeProvider,
      Provider<FullscreenMode> fullscreenModeProvider,
      Provider<RangeSelectorMode> rangeSelectorModeProvider,
      Provider<FormatPainterMode> formatPainterModeProvider,
      Provider<FormulaEditMode> formulaEditModeProvider,
      Provider<RenameMode> renameModeProvider,
      Provider<CommandSheetMode> commandSheetModeProvider,
      Provider<MultiSelectionMode> multiSelectionModeProvider,
      Provider<OcrMode> ocrModeProvider, Provider<FindMode> findModeProvider,
      Provider<FunctionListingMode> functionListingModeProvider,
      Provider<ProtectedRangesMode> protectedRangesModeProvider,
      Provider<ZSOlePresenterViewModel> olePresenterViewModelProvider) {
    // Returns a new factory on every call. The caller decides whether to keep one instance or wrap
    // it in a scoping provider.
    return new SelectionView_Factory(ownerProvider, viewModelProvider, activityProvider, gridViewPresenterProvider, gridViewManagerProvider, dragAndDropModeProvider, editModeProvider, fullscreenModeProvider, rangeSelectorModeProvider, formatPainterModeProvider, formulaEditModeProvider, renameModeProvider, commandSheetModeProvider, multiSelectionModeProvider, ocrModeProvider, findModeProvider, functionListingModeProvider, protectedRangesModeProvider, olePresenterViewModelProvider);
  }

  // Covers only the constructor step. A SelectionView obtained here has none of the seventeen
  // fields set and has not run attachListeners or initStateObservers. A caller using it alone must
  // apply SelectionView_MembersInjector.injectMembers before using the view.
  public static SelectionView newInstance(LifecycleOwner owner, SelectionViewModel viewModel) {
    return new SelectionView(owner, viewModel);
  }
}
