/*
 * Fills the injectable fields of an existing SelectionView and then finishes its setup.
 * injectMembers takes one value from each of seventeen providers and writes it through a matching
 * static setter, one per field. It then calls attachListeners and initStateObservers. The static
 * setters are public so SelectionView_Factory can reuse them after constructing an instance. The
 * setters assign fields directly, so those fields must stay reachable from this package.
 */
package com.zoho.sheet.android.reader.feature.selection;

import androidx.appcompat.app.AppCompatActivity;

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

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector, which works on an instance that already exists. It has no
 * provider for the lifecycle owner or view model, because those go to the constructor and this
 * class never constructs a SelectionView.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class SelectionView_MembersInjector implements MembersInjector<SelectionView> {
  // Holds one provider for each field written by injectMembers; the order of the fields matches
  // the order of the setter calls there.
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

  // Stores the providers without calling any of them. Nothing is resolved until injectMembers
  // runs, and it resolves them again on each call.
  public SelectionView_MembersInjector(Provider<AppCompatActivity> activityProvider,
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

  // Returns the object as the MembersInjector interface, so callers depend only on injectMembers
  // and not on this concrete type. The argument order matches the constructor exactly.
  public static MembersInjector<SelectionView> create(Provider<AppCompatActivity> activityProvider,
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
    return new SelectionView_MembersInjector(activityProvider, gridViewPresenterProvider, gridViewManagerProvider, dragAndDropModeProvider, editModeProvider, fullscreenModeProvider, rangeSelectorModeProvider, formatPainterModeProvider, formulaEditModeProvider, renameModeProvider, commandSheetModeProvider, multiSelectionModeProvider, ocrModeProvider, findModeProvider, functionListingModeProvider, protectedRangesModeProvider, olePresenterViewModelProvider);
  }

  // Expects a non-null instance, since every setter dereferences it. Each call asks every provider
  // once more and runs attachListeners and initStateObservers again. Calling it twice on the same
  // instance overwrites all seventeen fields and repeats both setup calls.
  @Override
  public void injectMembers(SelectionView instance) {
    // Starts with the activity; the remaining fields follow the same order as
    // SelectionView_Factory.get.
    injectActivity(instance, activityProvider.get());
    injectGridViewPresenter(instance, gridViewPresenterProvider.get());
    injectGridViewManager(instance, gridViewManagerProvider.get());
    injectDragAndDropMode(instance, dragAndDropModeProvider.get());
    injectEditMode(instance, editModeProvider.get());
    injectFullscreenMode(instance, fullscreenModeProvider.get());
    injectRangeSelectorMode(instance, rangeSelectorModeProvider.get());
    injectFormatPainterMode(instance, formatPainterModeProvider.get());
    injectFormulaEditMode(instance, formulaEditModeProvider.get());
    injectRenameMode(instance, renameModeProvider.get());
    injectCommandSheetMode(instance, commandSheetModeProvider.get());
    injectMultiSelectionMode(instance, multiSelectionModeProvider.get());
    injectOcrMode(instance, ocrModeProvider.get());
    injectFindMode(instance, findModeProvider.get());
    injectFunctionListingMode(instance, functionListingModeProvider.get());
    injectProtectedRangesMode(instance, protectedRangesModeProvider.get());
    // This is the last field write. After it, every field that attachListeners or
    // initStateObservers might read has been assigned.
    injectOlePresenterViewModel(instance, olePresenterViewModelProvider.get());
    // Listeners are attached before state observers start. The two setup calls need no providers
    // because they only call methods on the instance.
    injectAttachListeners(instance);
    injectInitStateObservers(instance);
  }

  // @InjectedFieldSignature records the fully qualified name of the field this setter writes. The
  // assignment below accesses that field directly, so making the field private or renaming it
  // breaks this class.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.selection.SelectionView.activity")
  public static void injectActivity(SelectionView instance, AppCompatActivity activity) {
    // No null check is made; whatever the caller or provider passes is stored as is.
    instance.activity = activity;
  }

  // Same pattern as injectActivity: a direct write to one field, public so the factory can call it
  // without an injector instance.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.selection.SelectionView.gridViewPresenter")
  public static void injectGridViewPresenter(SelectionView instance,
      GridViewPresenter gridViewPresenter) {
    instance.gridViewPresenter = gridViewPresenter;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.selection.SelectionView.gridViewManager")
  public static void injectGridViewManager(SelectionView instance, GridViewManager gridViewManager) {
    instance.gridViewManager = gridViewManager;
  }

  // Each mode setter from here to injectProtectedRangesMode takes one mode object and stores it in
  // the field of the same name.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.selection.SelectionView.dragAndDropMode")
  public static void injectDragAndDropMode(SelectionView instance, DragAndDropMode dragAndDropMode) {
    instance.dragAndDropMode = dragAndDropMode;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.selection.SelectionView.editMode")
  public static void injectEditMode(SelectionView instance, EditMode editMode) {
    instance.editMode = editMode;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.selection.SelectionView.fullscreenMode")
  public static void injectFullscreenMode(SelectionView instance, FullscreenMode fullscreenMode) {
    instance.fullscreenMode = fullscreenMode;
  }

  // Writes only the rangeSelectorMode field. It does not trigger any setup, which is left to the
  // two methods at the end of the class.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.selection.SelectionView.rangeSelectorMode")
  public static void injectRangeSelectorMode(SelectionView instance,
      RangeSelectorMode rangeSelectorMode) {
    instance.rangeSelectorMode = rangeSelectorMode;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.selection.SelectionView.formatPainterMode")
  public static void injectFormatPainterMode(SelectionView instance,
      FormatPainterMode formatPainterMode) {
    instance.formatPainterMode = formatPainterMode;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.selection.SelectionView.formulaEditMode")
  public static void injectFormulaEditMode(SelectionView instance, FormulaEditMode formulaEditMode) {
    instance.formulaEditMode = formulaEditMode;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.selection.SelectionView.renameMode")
  public static void injectRenameMode(SelectionView instance, RenameMode renameMode) {
    instance.renameMode = renameMode;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.selection.SelectionView.commandSheetMode")
  public static void injectCommandSheetMode(SelectionView instance,
      CommandSheetMode commandSheetMode) {
    instance.commandSheetMode = commandSheetMode;
  }

  // Stores the multiSelectionMode object; nothing here checks it against the other modes already
  // set on the instance.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.selection.SelectionView.multiSelectionMode")
  public static void injectMultiSelectionMode(SelectionView instance,
      MultiSelectionMode multiSelectionMode) {
    instance.multiSelectionMode = multiSelectionMode;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.selection.SelectionView.ocrMode")
  public static void injectOcrMode(SelectionView instance, OcrMode ocrMode) {
    instance.ocrMode = ocrMode;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.selection.SelectionView.findMode")
  public static void injectFindMode(SelectionView instance, FindMode findMode) {
    instance.findMode = findMode;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.selection.SelectionView.functionListingMode")
  public static void injectFunctionListingMode(SelectionView instance,
      FunctionListingMode functionListingMode) {
    instance.functionListingMode = functionListingMode;
  }

  // Last of the mode setters; it is followed in injectMembers only by the OLE view model setter
  // and the two setup calls.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.selection.SelectionView.protectedRangesMode")
  public static void injectProtectedRangesMode(SelectionView instance,
      ProtectedRangesMode protectedRangesMode) {
    instance.protectedRangesMode = protectedRangesMode;
  }

  // Writes the ZSOlePresenterViewModel under the field name olePresenterViewModel, as the
  // annotation states, not under a name taken from its type.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.selection.SelectionView.olePresenterViewModel")
  public static void injectOlePresenterViewModel(SelectionView instance,
      ZSOlePresenterViewModel olePresenterViewModel) {
    instance.olePresenterViewModel = olePresenterViewModel;
  }

  // Wraps a method call rather than a field write, so it has no provider argument and no
  // @InjectedFieldSignature. Both injectMembers and SelectionView_Factory.get call it after all
  // field setters.
  public static void injectAttachListeners(SelectionView instance) {
    instance.attachListeners();
  }

  // Final step on both the injector path and the factory path. It runs after attachListeners, so
  // whatever listeners that call set up are already in place when the observers are initialised.
  public static void injectInitStateObservers(SelectionView instance) {
    instance.initStateObservers();
  }
}
