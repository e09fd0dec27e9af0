/*
 * Fills the injectable members of an already-built GridLayoutCallbackViewModel and then starts its
 * event listeners. The constructor, or create, keeps twenty-two providers. On each call,
 * injectMembers takes one value from every provider. The first value goes to the base view-model
 * injector, and the other twenty-one are written straight into fields through this class's static
 * inject methods. The last step calls initEventListeners, so by then every one of those values is
 * already set on the instance.
 */
package com.zoho.sheet.android.reader.feature.grid;

import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import com.zoho.sheet.android.base.ZSBaseViewModel_MembersInjector;
import com.zoho.sheet.android.data.workbook.Workbook;
import com.zoho.sheet.android.reader.feature.gotorange.ZSGotoViewState;
import com.zoho.sheet.android.reader.feature.search.SearchViewState;
import com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetListViewModel;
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
import com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * A Dagger MembersInjector: it sets members on an instance that someone else created, and it never
 * constructs a GridLayoutCallbackViewModel itself. It holds one provider per injected value, and
 * none of the providers share a generic type.
 */
@DaggerGenerated
@QualifierMetadata
public final class GridLayoutCallbackViewModel_MembersInjector
    implements MembersInjector<GridLayoutCallbackViewModel> {
  /**
   * Not backed by a field of GridLayoutCallbackViewModel. Its value goes to
   * ZSBaseViewModel_MembersInjector.injectInitAndroidViewModel, which handles the base-class part
   * of the instance.
   */
  private final Provider<AndroidViewModel> androidViewModelProvider;

  private final Provider<Workbook> workbookProvider;

  private final Provider<ZSSheetListViewModel> sheetListViewModelProvider;

  /**
   * Bound to SearchViewState but stored in the field named replaceViewState. Renaming either side
   * means updating injectReplaceViewState and the field signature string on it.
   */
  private final Provider<SearchViewState> replaceViewStateProvider;

  private final Provider<MultiSelectionMode> multiSelectionModeProvider;

  private final Provider<DragAndDropMode> dragAndDropModeProvider;

  private final Provider<FindMode> findModeProvider;

  private final Provider<CommandSheetMode> commandSheetModeProvider;

  private final Provider<RenameMode> renameModeProvider;

  private final Provider<RangeSelectorMode> rangeSelectorModeProvider;

  private final Provider<FormulaEditMode> formulaEditModeProvider;

  private final Provider<OcrMode> ocrModeProvider;

  private final Provider<EditMode> editModeProvider;

  private final Provider<FormatPainterMode> formatPainterModeProvider;

  /**
   * The Context written into the field comes from whatever Context binding the component supplies.
   * Nothing here picks between an application context and an activity context.
   */
  private final Provider<Context> contextProvider;

  private final Provider<GridViewViewModel> gridViewViewModelProvider;

  private final Provider<GridViewState> gridViewStateProvider;

  private final Provider<FullscreenMode> fullscreenModeProvider;

  private final Provider<ProtectedRangesMode> protectedRangesModeProvider;

  private final Provider<ZSToolbarViewModel> zsToolbarViewModelProvider;

  private final Provider<ZSGotoViewState> zsGotoViewStateProvider;

  private final Provider<FunctionListingMode> functionListingModeProvider;

  /**
   * Stores the providers without any null check. A null provider goes unnoticed here and surfaces
   * as a NullPointerException at its get() call, which happens on the first injectMembers call.
   */
  public GridLayoutCallbackViewModel_MembersInjector(
      Provider<AndroidViewModel> androidViewModelProvider,
      Provider<Workbook> workbookProvider,
      Provider<ZSSheetListViewModel> sheetListViewModelProvider,
      Provider<SearchViewState> replaceViewStateProvider,
      Provider<MultiSelectionMode> multiSelectionModeProvider,
      Provider<DragAndDropMode> dragAndDropModeProvider,
      Provider<FindMode> findModeProvider,
      Provider<CommandSheetMode> commandSheetModeProvider,
      Provider<RenameMode> renameModeProvider,
      Provider<RangeSelectorMode> rangeSelectorModeProvider,
      Provider<FormulaEditMode> formulaEditModeProvider,
      Provider<OcrMode> ocrModeProvider,
      Provider<EditMode> editModeProvider,
      Provider<FormatPainterMode> formatPainterModeProvider,
      Provider<Context> contextProvider,
      Provider<GridViewViewModel> gridViewViewModelProvider,
      Provider<GridViewState> gridViewStateProvider,
      Provider<FullscreenMode> fullscreenModeProvider,
      Provider<ProtectedRangesMode> protectedRangesModeProvider,
      Provider<ZSToolbarViewModel> zsToolbarViewModelProvider,
      Provider<ZSGotoViewState> zsGotoViewStateProvider,
      Provider<FunctionListingMode> functionListingModeProvider) {
    this.androidViewModelProvider = androidViewModelProvider;
    this.workbookProvider = workbookProvider;
    this.sheetListViewModelProvider = sheetListViewModelProvider;
    this.replaceViewStateProvider = replaceViewStateProvider;
    this.multiSelectionModeProvider = multiSelectionModeProvider;
    this.dragAndDropModeProvider = dragAndDropModeProvider;
    this.findModeProvider = findModeProvider;
    this.commandSheetModeProvider = commandSheetModeProvider;
    this.renameModeProvider = renameModeProvider;
    this.rangeSelectorModeProvider = rangeSelectorModeProvider;
    this.formulaEditModeProvider = formulaEditModeProvider;
    this.ocrModeProvider = ocrModeProvider;
    this.editModeProvider = editModeProvider;
    this.formatPainterModeProvider = formatPainterModeProvider;
    this.contextProvider = contextProvider;
    this.gridViewViewModelProvider = gridViewViewModelProvider;
    this.gridViewStateProvider = gridViewStateProvider;
    this.fullscreenModeProvider = fullscreenModeProvider;
    this.protectedRangesModeProvider = protectedRangesModeProvider;
    this.zsToolbarViewModelProvider = zsToolbarViewModelProvider;
    this.zsGotoViewStateProvider = zsGotoViewStateProvider;
    this.functionListingModeProvider = functionListingModeProvider;
  }

  /**
   * Static entry point used by the component wiring. Its parameters are in exactly the
   * constructor's order and it forwards them unchanged, so adding a dependency means extending the
   * fields, the constructor, this method and injectMembers together.
   */
  public static MembersInjector<GridLayoutCallbackViewModel> create(
      Provider<AndroidViewModel> androidViewModelProvider,
      Provider<Workbook> workbookProvider,
      Provider<ZSSheetListViewModel> sheetListViewModelProvider,
      Provider<SearchViewState> replaceViewStateProvider,
      Provider<MultiSelectionMode> multiSelectionModeProvider,
      Provider<DragAndDropMode> dragAndDropModeProvider,
      Provider<FindMode> findModeProvider,
      Provider<CommandSheetMode> commandSheetModeProvider,
      Provider<RenameMode> renameModeProvider,
      Provider<RangeSelectorMode> rangeSelectorModeProvider,
      Provider<FormulaEditMode> formulaEditModeProvider,
      Provider<OcrMode> ocrModeProvider,
      Provider<EditMode> editModeProvider,
      Provider<FormatPainterMode> formatPainterModeProvider,
      Provider<Context> contextProvider,
      Provider<GridViewViewModel> gridViewViewModelProvider,
      Provider<GridViewState> gridViewStateProvider,
      Provider<FullscreenMode> fullscreenModeProvider,
      Provider<ProtectedRangesMode> protectedRangesModeProvider,
      Provider<ZSToolbarViewModel> zsToolbarViewModelProvider,
      Provider<ZSGotoViewState> zsGotoViewStateProvider,
      Provider<FunctionListingMode> functionListingModeProvider) {
    // The arguments are positional. Because every provider has a distinct type parameter, passing
    // two of them in swapped positions fails to compile rather than silently wiring the wrong
    // value.
    return new GridLayoutCallbackViewModel_MembersInjector(androidViewModelProvider, workbookProvider, sheetListViewModelProvider, replaceViewStateProvider, multiSelectionModeProvider, dragAndDropModeProvider, findModeProvider, commandSheetModeProvider, renameModeProvider, rangeSelectorModeProvider, formulaEditModeProvider, ocrModeProvider, editModeProvider, formatPainterModeProvider, contextProvider, gridViewViewModelProvider, gridViewStateProvider, fullscreenModeProvider, protectedRangesModeProvider, zsToolbarViewModelProvider, zsGotoViewStateProvider, functionListingModeProvider);
  }

  /**
   * Calls get() exactly once per provider for each instance injected. Whether two instances end up
   * sharing an object, such as one Workbook, depends on the scope of each binding, not on this
   * method.
   */
  @Override
  public void injectMembers(GridLayoutCallbackViewModel instance) {
    // The base-class member is injected before any GridLayoutCallbackViewModel field. That way the
    // inherited state is in place before anything declared in the subclass is set.
    ZSBaseViewModel_MembersInjector.injectInitAndroidViewModel(instance, androidViewModelProvider.get());
    // The field writes that follow are plain assignments that do not read one another, so their
    // relative order only matters if a provider's get() has side effects. What matters is that all
    // of them come before the final call.
    injectWorkbook(instance, workbookProvider.get());
    injectSheetListViewModel(instance, sheetListViewModelProvider.get());
    injectReplaceViewState(instance, replaceViewStateProvider.get());
    injectMultiSelectionMode(instance, multiSelectionModeProvider.get());
    injectDragAndDropMode(instance, dragAndDropModeProvider.get());
    injectFindMode(instance, findModeProvider.get());
    injectCommandSheetMode(instance, commandSheetModeProvider.get());
    injectRenameMode(instance, renameModeProvider.get());
    injectRangeSelectorMode(instance, rangeSelectorModeProvider.get());
    injectFormulaEditMode(instance, formulaEditModeProvider.get());
    injectOcrMode(instance, ocrModeProvider.get());
    injectEditMode(instance, editModeProvider.get());
    injectFormatPainterMode(instance, formatPainterModeProvider.get());
    // The Context is assigned as an ordinary field, so it remains referenced for as long as the
    // view model is.
    injectContext(instance, contextProvider.get());
    injectGridViewViewModel(instance, gridViewViewModelProvider.get());
    injectGridViewState(instance, gridViewStateProvider.get());
    injectFullscreenMode(instance, fullscreenModeProvider.get());
    injectProtectedRangesMode(instance, protectedRangesModeProvider.get());
    injectZsToolbarViewModel(instance, zsToolbarViewModelProvider.get());
    injectZsGotoViewState(instance, zsGotoViewStateProvider.get());
    injectFunctionListingMode(instance, functionListingModeProvider.get());
    // Runs only after all twenty-one fields and the base member are set. If any earlier get()
    // throws, this call is skipped and the later fields keep their previous values. Calling
    // injectMembers again on the same instance reassigns every field and runs initEventListeners a
    // second time.
    injectInitEventListeners(instance);
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.GridLayoutCallbackViewModel.commandSheetMode")
  public static void injectCommandSheetMode(GridLayoutCallbackViewModel instance,
      CommandSheetMode commandSheetMode) {
    instance.commandSheetMode = commandSheetMode;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.GridLayoutCallbackViewModel.context")
  public static void injectContext(GridLayoutCallbackViewModel instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.GridLayoutCallbackViewModel.dragAndDropMode")
  public static void injectDragAndDropMode(GridLayoutCallbackViewModel instance,
      DragAndDropMode dragAndDropMode) {
    instance.dragAndDropMode = dragAndDropMode;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.GridLayoutCallbackViewModel.editMode")
  public static void injectEditMode(GridLayoutCallbackViewModel instance, EditMode editMode) {
    instance.editMode = editMode;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.GridLayoutCallbackViewModel.findMode")
  public static void injectFindMode(GridLayoutCallbackViewModel instance, FindMode findMode) {
    instance.findMode = findMode;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.GridLayoutCallbackViewModel.formatPainterMode")
  public static void injectFormatPainterMode(GridLayoutCallbackViewModel instance,
      FormatPainterMode formatPainterMode) {
    instance.formatPainterMode = formatPainterMode;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.GridLayoutCallbackViewModel.formulaEditMode")
  public static void injectFormulaEditMode(GridLayoutCallbackViewModel instance,
      FormulaEditMode formulaEditMode) {
    instance.formulaEditMode = formulaEditMode;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.GridLayoutCallbackViewModel.fullscreenMode")
  public static void injectFullscreenMode(GridLayoutCallbackViewModel instance,
      FullscreenMode fullscreenMode) {
    instance.fullscreenMode = fullscreenMode;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.GridLayoutCallbackViewModel.functionListingMode")
  public static void injectFunctionListingMode(GridLayoutCallbackViewModel instance,
      FunctionListingMode functionListingMode) {
    instance.functionListingMode = functionListingMode;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.GridLayoutCallbackViewModel.gridViewState")
  public static void injectGridViewState(GridLayoutCallbackViewModel instance,
      GridViewState gridViewState) {
    instance.gridViewState = gridViewState;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.GridLayoutCallbackViewModel.gridViewViewModel")
  public static void injectGridViewViewModel(GridLayoutCallbackViewModel instance,
      GridViewViewModel gridViewViewModel) {
    instance.gridViewViewModel = gridViewViewModel;
  }

  /**
   * This is method injection with no arguments. It carries no field signature, and its only job is
   * to invoke initEventListeners on the instance.
   */
  public static void injectInitEventListeners(GridLayoutCallbackViewModel instance) {
    instance.initEventListeners();
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.GridLayoutCallbackViewModel.multiSelectionMode")
  public static void injectMultiSelectionMode(GridLayoutCallbackViewModel instance,
      MultiSelectionMode multiSelectionMode) {
    instance.multiSelectionMode = multiSelectionMode;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.GridLayoutCallbackViewModel.ocrMode")
  public static void injectOcrMode(GridLayoutCallbackViewModel instance, OcrMode ocrMode) {
    instance.ocrMode = ocrMode;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.GridLayoutCallbackViewModel.protectedRangesMode")
  public static void injectProtectedRangesMode(GridLayoutCallbackViewModel instance,
      ProtectedRangesMode protectedRangesMode) {
    instance.protectedRangesMode = protectedRangesMode;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.GridLayoutCallbackViewModel.rangeSelectorMode")
  public static void injectRangeSelectorMode(GridLayoutCallbackViewModel instance,
      RangeSelectorMode rangeSelectorMode) {
    instance.rangeSelectorMode = rangeSelectorMode;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.GridLayoutCallbackViewModel.renameMode")
  public static void injectRenameMode(GridLayoutCallbackViewModel instance, RenameMode renameMode) {
    instance.renameMode = renameMode;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.GridLayoutCallbackViewModel.replaceViewState")
  public static void injectReplaceViewState(GridLayoutCallbackViewModel instance,
      SearchViewState replaceViewState) {
    // The parameter's type is SearchViewState, but the target field is replaceViewState. The name
    // pairing comes from the field, not from the bound type.
    instance.replaceViewState = replaceViewState;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.GridLayoutCallbackViewModel.sheetListViewModel")
  public static void injectSheetListViewModel(GridLayoutCallbackViewModel instance,
      ZSSheetListViewModel sheetListViewModel) {
    instance.sheetListViewModel = sheetListViewModel;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.GridLayoutCallbackViewModel.workbook")
  public static void injectWorkbook(GridLayoutCallbackViewModel instance, Workbook workbook) {
    instance.workbook = workbook;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.GridLayoutCallbackViewModel.zsGotoViewState")
  public static void injectZsGotoViewState(GridLayoutCallbackViewModel instance,
      ZSGotoViewState zsGotoViewState) {
    instance.zsGotoViewState = zsGotoViewState;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.GridLayoutCallbackViewModel.zsToolbarViewModel")
  public static void injectZsToolbarViewModel(GridLayoutCallbackViewModel instance,
      ZSToolbarViewModel zsToolbarViewModel) {
    // Like the other setters, it replaces any value already in the field without checking it, and
    // null is assigned as given.
    instance.zsToolbarViewModel = zsToolbarViewModel;
  }
}
