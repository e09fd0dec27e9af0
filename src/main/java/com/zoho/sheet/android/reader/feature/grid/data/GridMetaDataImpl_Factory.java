/*
 * Builds GridMetaDataImpl objects for Dagger. The constructor stores twelve providers. Each get()
 * call creates a bare instance through the no-argument constructor, then takes one value from each
 * provider and writes it into the matching field through the static setters of
 * GridMetaDataImpl_MembersInjector. The factory keeps no instance of its own, so every get()
 * returns a new object; whether the injected dependencies are shared between those objects depends
 * only on how the providers were bound. create() takes the same arguments in the same order as the
 * constructor and returns a new factory.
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

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GridMetaDataImpl_Factory implements Factory<GridMetaDataImpl> {
  // Each field holds a provider rather than a value, so nothing is resolved when the factory is
  // built; values are requested only inside get(), once per provider per call.
  private final Provider<Context> contextProvider;

  private final Provider<Workbook> workbookProvider;

  // Supplies the mutable StringBuffer stored in the rid field. The factory passes on whatever
  // object this provider returns, so any sharing of one buffer between instances comes from the
  // provider's binding.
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

  // Only stores the providers and calls none of them, so building the factory never creates a
  // Context, Workbook or mode object. The arguments are positional and must stay in the same order
  // as in create() and the GridMetaDataImpl_MembersInjector constructor.
  public GridMetaDataImpl_Factory(Provider<Context> contextProvider,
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

  @Override
  public GridMetaDataImpl get() {
    // The object is constructed before any of the twelve fields below receives its injected value,
    // so GridMetaDataImpl's constructor and field initializers cannot rely on the context,
    // workbook or any mode object.
    GridMetaDataImpl instance = newInstance();
    // Fields are filled one at a time in this fixed order, and each provider is asked exactly once
    // per get(). If a provider throws, the exception leaves get() and the half-filled instance is
    // dropped, because it is never returned.
    GridMetaDataImpl_MembersInjector.injectContext(instance, contextProvider.get());
    GridMetaDataImpl_MembersInjector.injectWorkbook(instance, workbookProvider.get());
    GridMetaDataImpl_MembersInjector.injectRid(instance, ridProvider.get());
    GridMetaDataImpl_MembersInjector.injectDragAndDropMode(instance, dragAndDropModeProvider.get());
    GridMetaDataImpl_MembersInjector.injectFormulaEditMode(instance, formulaEditModeProvider.get());
    GridMetaDataImpl_MembersInjector.injectRangeSelectorMode(instance, rangeSelectorModeProvider.get());
    GridMetaDataImpl_MembersInjector.injectHeaderVisible(instance, headerVisibleProvider.get());
    GridMetaDataImpl_MembersInjector.injectDocumentEditingEnabled(instance, documentEditingEnabledProvider.get());
    GridMetaDataImpl_MembersInjector.injectCellImageViewModel(instance, cellImageViewModelProvider.get());
    GridMetaDataImpl_MembersInjector.injectSideBarContainerState(instance, sideBarContainerStateProvider.get());
    GridMetaDataImpl_MembersInjector.injectMultiSelectionMode(instance, multiSelectionModeProvider.get());
    GridMetaDataImpl_MembersInjector.injectDataValidationViewState(instance, dataValidationViewStateProvider.get());
    // The caller receives the instance only after all twelve assignments have run.
    return instance;
  }

  // Equivalent to calling the constructor. Each call makes a new factory, and the providers are
  // held by reference, not resolved here.
  public static GridMetaDataImpl_Factory create(Provider<Context> contextProvider,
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
    return new GridMetaDataImpl_Factory(contextProvider, workbookProvider, ridProvider, dragAndDropModeProvider, formulaEditModeProvider, rangeSelectorModeProvider, headerVisibleProvider, documentEditingEnabledProvider, cellImageViewModelProvider, sideBarContainerStateProvider, multiSelectionModeProvider, dataValidationViewStateProvider);
  }

  // Public and static, so other code can build a bare GridMetaDataImpl with none of the twelve
  // fields set. That caller must fill them, for example through
  // GridMetaDataImpl_MembersInjector.injectMembers, before using the object.
  public static GridMetaDataImpl newInstance() {
    return new GridMetaDataImpl();
  }
}
