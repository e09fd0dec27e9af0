/*
 * Builds a fully wired GridViewViewModel each time Dagger asks for one. The constructor only
 * stores seventeen providers. Each get() call first creates a bare view model, then pulls one
 * value from every provider. It writes those values into the instance through the static setters
 * of GridViewViewModel_MembersInjector and ZSBaseViewModel_MembersInjector. Once every field is
 * set, get() runs four initialization methods on the view model in a fixed order. Whether a
 * provider hands back a new object or a shared one is decided by whoever supplies the providers,
 * not by this class.
 */
package com.zoho.sheet.android.reader.feature.grid;

import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import com.zoho.sheet.android.base.ZSBaseViewModel_MembersInjector;
import com.zoho.sheet.android.data.workbook.Workbook;
import com.zoho.sheet.android.editor.feature.imageincell.CellImageViewModel;
import com.zoho.sheet.android.reader.feature.grid.data.GridMetaDataImpl;
import com.zoho.sheet.android.reader.feature.loadsheet.ZSProgressIndicatorState;
import com.zoho.sheet.android.reader.feature.search.SearchViewState;
import com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetListViewModel;
import com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetListViewState;
import com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetMenuState;
import com.zoho.sheet.android.reader.feature.stateidentifier.DocLoadMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.FormulaEditMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.HeadersEnabled;
import com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel;
import com.zoho.sheet.android.reader.task.fetchdata.FetchDataTask;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Each get() call builds and returns a separate GridViewViewModel; the factory keeps no reference
 * to what it returns, so it caches nothing between calls.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GridViewViewModel_Factory implements Factory<GridViewViewModel> {
  /**
   * Its value goes to the base-class setter in ZSBaseViewModel_MembersInjector rather than to a
   * field declared on GridViewViewModel itself.
   */
  private final Provider<AndroidViewModel> androidViewModelProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Workbook> workbookProvider;

  private final Provider<FetchDataTask> fetchDataTaskProvider;

  private final Provider<ZSSheetMenuState> sheetMenuStateProvider;

  private final Provider<GridViewState> gridViewStateProvider;

  private final Provider<EditModeViewState> editModeViewStateProvider;

  /**
   * Typed as the concrete GridMetaDataImpl, so the graph must bind that class itself, not only an
   * interface it implements.
   */
  private final Provider<GridMetaDataImpl> gridMetaDataProvider;

  private final Provider<ZSToolbarViewModel> zsToolbarViewModelProvider;

  private final Provider<ZSProgressIndicatorState> zsProgressIndicatorStateProvider;

  private final Provider<ZSSheetListViewModel> sheetListViewModelProvider;

  private final Provider<CellImageViewModel> cellImageViewModelProvider;

  private final Provider<FormulaEditMode> formulaEditModeProvider;

  private final Provider<ZSSheetListViewState> sheetListViewStateProvider;

  private final Provider<SearchViewState> searchViewStateProvider;

  private final Provider<HeadersEnabled> headersEnabledProvider;

  private final Provider<DocLoadMode> docLoadModeProvider;

  /**
   * Only stores the providers and resolves none of them, so building the factory has no side
   * effects. A null provider is not rejected here; it would only fail with a NullPointerException
   * on the first get().
   */
  public GridViewViewModel_Factory(Provider<AndroidViewModel> androidViewModelProvider,
      Provider<Context> contextProvider, Provider<Workbook> workbookProvider,
      Provider<FetchDataTask> fetchDataTaskProvider,
      Provider<ZSSheetMenuState> sheetMenuStateProvider,
      Provider<GridViewState> gridViewStateProvider,
      Provider<EditModeViewState> editModeViewStateProvider,
      Provider<GridMetaDataImpl> gridMetaDataProvider,
      Provider<ZSToolbarViewModel> zsToolbarViewModelProvider,
      Provider<ZSProgressIndicatorState> zsProgressIndicatorStateProvider,
      Provider<ZSSheetListViewModel> sheetListViewModelProvider,
      Provider<CellImageViewModel> cellImageViewModelProvider,
      Provider<FormulaEditMode> formulaEditModeProvider,
      Provider<ZSSheetListViewState> sheetListViewStateProvider,
      Provider<SearchViewState> searchViewStateProvider,
      Provider<HeadersEnabled> headersEnabledProvider, Provider<DocLoadMode> docLoadModeProvider) {
    this.androidViewModelProvider = androidViewModelProvider;
    this.contextProvider = contextProvider;
    this.workbookProvider = workbookProvider;
    this.fetchDataTaskProvider = fetchDataTaskProvider;
    this.sheetMenuStateProvider = sheetMenuStateProvider;
    this.gridViewStateProvider = gridViewStateProvider;
    this.editModeViewStateProvider = editModeViewStateProvider;
    this.gridMetaDataProvider = gridMetaDataProvider;
    this.zsToolbarViewModelProvider = zsToolbarViewModelProvider;
    this.zsProgressIndicatorStateProvider = zsProgressIndicatorStateProvider;
    this.sheetListViewModelProvider = sheetListViewModelProvider;
    this.cellImageViewModelProvider = cellImageViewModelProvider;
    this.formulaEditModeProvider = formulaEditModeProvider;
    this.sheetListViewStateProvider = sheetListViewStateProvider;
    this.searchViewStateProvider = searchViewStateProvider;
    this.headersEnabledProvider = headersEnabledProvider;
    this.docLoadModeProvider = docLoadModeProvider;
  }

  /**
   * The steps are create, then base-class field, then sixteen GridViewViewModel fields, then four
   * init calls. GridViewViewModel_MembersInjector.injectMembers uses the same sequence, so the two
   * must be changed together.
   */
  @Override
  public GridViewViewModel get() {
    GridViewViewModel instance = newInstance();
    // The base-class member is set before any subclass field, matching the order used by
    // injectMembers.
    ZSBaseViewModel_MembersInjector.injectInitAndroidViewModel(instance, androidViewModelProvider.get());
    // Each provider is called exactly once per get(), so every new view model receives whatever
    // value that provider returns at that moment.
    GridViewViewModel_MembersInjector.injectContext(instance, contextProvider.get());
    GridViewViewModel_MembersInjector.injectWorkbook(instance, workbookProvider.get());
    GridViewViewModel_MembersInjector.injectFetchDataTask(instance, fetchDataTaskProvider.get());
    GridViewViewModel_MembersInjector.injectSheetMenuState(instance, sheetMenuStateProvider.get());
    GridViewViewModel_MembersInjector.injectGridViewState(instance, gridViewStateProvider.get());
    GridViewViewModel_MembersInjector.injectEditModeViewState(instance, editModeViewStateProvider.get());
    GridViewViewModel_MembersInjector.injectGridMetaData(instance, gridMetaDataProvider.get());
    GridViewViewModel_MembersInjector.injectZsToolbarViewModel(instance, zsToolbarViewModelProvider.get());
    GridViewViewModel_MembersInjector.injectZsProgressIndicatorState(instance, zsProgressIndicatorStateProvider.get());
    GridViewViewModel_MembersInjector.injectSheetListViewModel(instance, sheetListViewModelProvider.get());
    GridViewViewModel_MembersInjector.injectCellImageViewModel(instance, cellImageViewModelProvider.get());
    GridViewViewModel_MembersInjector.injectFormulaEditMode(instance, formulaEditModeProvider.get());
    GridViewViewModel_MembersInjector.injectSheetListViewState(instance, sheetListViewStateProvider.get());
    GridViewViewModel_MembersInjector.injectSearchViewState(instance, searchViewStateProvider.get());
    GridViewViewModel_MembersInjector.injectHeadersEnabled(instance, headersEnabledProvider.get());
    GridViewViewModel_MembersInjector.injectDocLoadMode(instance, docLoadModeProvider.get());
    // The init methods run only after all seventeen values are assigned. Moving any of them above
    // the setters would run it while those fields are still null.
    GridViewViewModel_MembersInjector.injectInitStates(instance);
    GridViewViewModel_MembersInjector.injectInitObserver(instance);
    // iniObservers and initObserver are two separate methods on the view model, and both are
    // called, in this order.
    GridViewViewModel_MembersInjector.injectIniObservers(instance);
    GridViewViewModel_MembersInjector.injectInitEventListener(instance);
    return instance;
  }

  /**
   * A static entry point that does exactly what the constructor does, with the same seventeen
   * providers in the same order, for code that builds the graph.
   */
  public static GridViewViewModel_Factory create(
      Provider<AndroidViewModel> androidViewModelProvider, Provider<Context> contextProvider,
      Provider<Workbook> workbookProvider, Provider<FetchDataTask> fetchDataTaskProvider,
      Provider<ZSSheetMenuState> sheetMenuStateProvider,
      Provider<GridViewState> gridViewStateProvider,
      Provider<EditModeViewState> editModeViewStateProvider,
      Provider<GridMetaDataImpl> gridMetaDataProvider,
      Provider<ZSToolbarViewModel> zsToolbarViewModelProvider,
      Provider<ZSProgressIndicatorState> zsProgressIndicatorStateProvider,
      Provider<ZSSheetListViewModel> sheetListViewModelProvider,
      Provider<CellImageViewModel> cellImageViewModelProvider,
      Provider<FormulaEditMode> formulaEditModeProvider,
      Provider<ZSSheetListViewState> sheetListViewStateProvider,
      Provider<SearchViewState> searchViewStateProvider,
      Provider<HeadersEnabled> headersEnabledProvider, Provider<DocLoadMode> docLoadModeProvider) {
    return new GridViewViewModel_Factory(androidViewModelProvider, contextProvider, workbookProvider, fetchDataTaskProvider, sheetMenuStateProvider, gridViewStateProvider, editModeViewStateProvider, gridMetaDataProvider, zsToolbarViewModelProvider, zsProgressIndicatorStateProvider, sheetListViewModelProvider, cellImageViewModelProvider, formulaEditModeProvider, sheetListViewStateProvider, searchViewStateProvider, headersEnabledProvider, docLoadModeProvider);
  }

  /**
   * Uses only the no-argument constructor. A view model obtained here directly has none of its
   * dependencies set and none of the four init methods run, until the setters and init calls in
   * get() are applied to it.
   */
  public static GridViewViewModel newInstance() {
    return new GridViewViewModel();
  }
}
