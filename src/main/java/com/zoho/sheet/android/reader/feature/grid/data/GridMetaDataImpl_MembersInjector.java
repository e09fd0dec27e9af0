/*
 * Writes dependencies into the fields of an already-built GridMetaDataImpl. injectMembers asks
 * each of the twelve stored providers for a value and passes it to the matching static setter,
 * which assigns it straight to the field. GridMetaDataImpl_Factory reuses these same static
 * setters after creating an instance, so both paths fill the same fields in the same order.
 * Because the setters assign directly, the target fields must be visible from this package. Each
 * setter overwrites any value already present, so calling injectMembers again on the same object
 * replaces every field with a new value from the providers.
 */
package com.zoho.sheet.android.reader.feature.grid.data;

import android.content.Context;

import com.zoho.sheet.android.data.workbook.Workbook;
import com.zoho.sheet.android.editor.feature.imageincell.CellImageViewModel;
import com.zoho.sheet.android.reader.feature.compose.ZSSideBarContainerState;
import com.zoho.sheet.android.reader.feature.datavalidation.DataValidationViewState;
import com.zoho.sheet.android.reader.feature.stateidentifier.DocumentEditingEnabled;
import com.zoho.sheet.android.reader.feature.stateidentifier.DragAndDropMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.FormulaEditMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.HeadersEnabled;
import com.zoho.sheet.android.reader.feature.stateidentifier.MultiSelectionMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.RangeSelectorMode;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GridMetaDataImpl_MembersInjector implements MembersInjector<GridMetaDataImpl> {
  // Providers stay unresolved until injectMembers runs, so two calls can receive different objects
  // when a provider is unscoped.
  private final Provider<Context> contextProvider;

  private final Provider<Workbook> workbookProvider;

  private final Provider<StringBuffer> ridProvider;

  private final Provider<DragAndDropMode> dragAndDropModeProvider;

  private final Provider<FormulaEditMode> formulaEditModeProvider;

  private final Provider<RangeSelectorMode> rangeSelectorModeProvider;

  private final Provider<HeadersEnabled> headerVisibleProvider;

  private final Provider<DocumentEditingEnabled> documentEditingEnabledProvider;

  private final Provider<CellImageViewModel> cellImageViewModelProvider;

  private final Provider<ZSSideBarContainerState> sideBarContainerStateProvider;

  private final Provider<MultiSelectionMode> multiSelectionModeProvider;

  private final Provider<DataValidationViewState> dataValidationViewStateProvider;

  // Holds the twelve providers in the same positional order as GridMetaDataImpl_Factory's
  // constructor; no provider is called here.
  public GridMetaDataImpl_MembersInjector(Provider<Context> contextProvider,
      Provider<Workbook> workbookProvider, Provider<StringBuffer> ridProvider,
      Provider<DragAndDropMode> dragAndDropModeProvider,
      Provider<FormulaEditMode> formulaEditModeProvider,
      Provider<RangeSelectorMode> rangeSelectorModeProvider,
      Provider<HeadersEnabled> headerVisibleProvider,
      Provider<DocumentEditingEnabled> documentEditingEnabledProvider,
      Provider<CellImageViewModel> cellImageViewModelProvider,
      Provider<ZSSideBarContainerState> sideBarContainerStateProvider,
      Provider<MultiSelectionMode> multiSelectionModeProvider,
      Provider<DataValidationViewState> dataValidationViewStateProvider) {
    this.contextProvider = contextProvider;
    this.workbookProvider = workbookProvider;
    this.ridProvider = ridProvider;
    this.dragAndDropModeProvider = dragAndDropModeProvider;
    this.formulaEditModeProvider = formulaEditModeProvider;
    this.rangeSelectorModeProvider = rangeSelectorModeProvider;
    this.headerVisibleProvider = headerVisibleProvider;
    this.documentEditingEnabledProvider = documentEditingEnabledProvider;
    this.cellImageViewModelProvider = cellImageViewModelProvider;
    this.sideBarContainerStateProvider = sideBarContainerStateProvider;
    this.multiSelectionModeProvider = multiSelectionModeProvider;
    this.dataValidationViewStateProvider = dataValidationViewStateProvider;
  }

  // Returns the injector typed as MembersInjector<GridMetaDataImpl>, so callers depend only on
  // injectMembers and not on the static setters.
  public static MembersInjector<GridMetaDataImpl> create(Provider<Context> contextProvider,
      Provider<Workbook> workbookProvider, Provider<StringBuffer> ridProvider,
      Provider<DragAndDropMode> dragAndDropModeProvider,
      Provider<FormulaEditMode> formulaEditModeProvider,
      Provider<RangeSelectorMode> rangeSelectorModeProvider,
      Provider<HeadersEnabled> headerVisibleProvider,
      Provider<DocumentEditingEnabled> documentEditingEnabledProvider,
      Provider<CellImageViewModel> cellImageViewModelProvider,
      Provider<ZSSideBarContainerState> sideBarContainerStateProvider,
      Provider<MultiSelectionMode> multiSelectionModeProvider,
      Provider<DataValidationViewState> dataValidationViewStateProvider) {
    return new GridMetaDataImpl_MembersInjector(contextProvider, workbookProvider, ridProvider, dragAndDropModeProvider, formulaEditModeProvider, rangeSelectorModeProvider, headerVisibleProvider, documentEditingEnabledProvider, cellImageViewModelProvider, sideBarContainerStateProvider, multiSelectionModeProvider, dataValidationViewStateProvider);
  }

  @Override
  public void injectMembers(GridMetaDataImpl instance) {
    // Each provider's get() is called once and its result is handed straight to the setter. The
    // assignments run in sequence, so an exception from a later provider leaves the earlier fields
    // set on the caller's instance, which, unlike in the factory, stays reachable. For example, if
    // cellImageViewModelProvider throws, the eight fields from context through
    // documentEditingEnabled are already assigned, and cellImageViewModel, sideBarContainerState,
    // multiSelectionMode and dataValidationViewState keep their previous values.
    injectContext(instance, contextProvider.get());
    injectWorkbook(instance, workbookProvider.get());
    injectRid(instance, ridProvider.get());
    injectDragAndDropMode(instance, dragAndDropModeProvider.get());
    injectFormulaEditMode(instance, formulaEditModeProvider.get());
    injectRangeSelectorMode(instance, rangeSelectorModeProvider.get());
    injectHeaderVisible(instance, headerVisibleProvider.get());
    injectDocumentEditingEnabled(instance, documentEditingEnabledProvider.get());
    injectCellImageViewModel(instance, cellImageViewModelProvider.get());
    injectSideBarContainerState(instance, sideBarContainerStateProvider.get());
    injectMultiSelectionMode(instance, multiSelectionModeProvider.get());
    injectDataValidationViewState(instance, dataValidationViewStateProvider.get());
  }

  // The annotation string names the exact field this setter writes, as the class name plus the
  // field name. This setter and all the others below store the reference they are given with a
  // plain assignment, without a null check or a copy.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.data.GridMetaDataImpl.context")
  public static void injectContext(GridMetaDataImpl instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.data.GridMetaDataImpl.workbook")
  public static void injectWorkbook(GridMetaDataImpl instance, Workbook workbook) {
    instance.workbook = workbook;
  }

  // The StringBuffer reference is stored as is. Changes made to that buffer through any other
  // reference the provider handed out are therefore visible through instance.rid, and the reverse
  // also holds.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.data.GridMetaDataImpl.rid")
  @Named
  public static void injectRid(GridMetaDataImpl instance, StringBuffer rid) {
    instance.rid = rid;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.data.GridMetaDataImpl.dragAndDropMode")
  public static void injectDragAndDropMode(GridMetaDataImpl instance,
      DragAndDropMode dragAndDropMode) {
    instance.dragAndDropMode = dragAndDropMode;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.data.GridMetaDataImpl.formulaEditMode")
  public static void injectFormulaEditMode(GridMetaDataImpl instance,
      FormulaEditMode formulaEditMode) {
    instance.formulaEditMode = formulaEditMode;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.data.GridMetaDataImpl.rangeSelectorMode")
  public static void injectRangeSelectorMode(GridMetaDataImpl instance,
      RangeSelectorMode rangeSelectorMode) {
    instance.rangeSelectorMode = rangeSelectorMode;
  }

  // The HeadersEnabled value goes into the field named headerVisible. When renaming, keep the
  // field name, this annotation string and the factory's headerVisibleProvider in step.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.data.GridMetaDataImpl.headerVisible")
  public static void injectHeaderVisible(GridMetaDataImpl instance, HeadersEnabled headerVisible) {
    instance.headerVisible = headerVisible;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.data.GridMetaDataImpl.documentEditingEnabled")
  public static void injectDocumentEditingEnabled(GridMetaDataImpl instance,
      DocumentEditingEnabled documentEditingEnabled) {
    instance.documentEditingEnabled = documentEditingEnabled;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.data.GridMetaDataImpl.cellImageViewModel")
  public static void injectCellImageViewModel(GridMetaDataImpl instance,
      CellImageViewModel cellImageViewModel) {
    instance.cellImageViewModel = cellImageViewModel;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.data.GridMetaDataImpl.sideBarContainerState")
  public static void injectSideBarContainerState(GridMetaDataImpl instance,
      ZSSideBarContainerState sideBarContainerState) {
    instance.sideBarContainerState = sideBarContainerState;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.data.GridMetaDataImpl.multiSelectionMode")
  public static void injectMultiSelectionMode(GridMetaDataImpl instance,
      MultiSelectionMode multiSelectionMode) {
    instance.multiSelectionMode = multiSelectionMode;
  }

  // Last in the injection order in both injectMembers and the factory's get(), so when this setter
  // runs, every other injected field of the instance has already been assigned.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.data.GridMetaDataImpl.dataValidationViewState")
  public static void injectDataValidationViewState(GridMetaDataImpl instance,
      DataValidationViewState dataValidationViewState) {
    instance.dataValidationViewState = dataValidationViewState;
  }
}
