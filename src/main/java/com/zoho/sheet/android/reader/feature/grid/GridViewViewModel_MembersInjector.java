/*
 * Fills an already constructed GridViewViewModel with its dependencies and then starts it up. It
 * holds the same seventeen providers as GridViewViewModel_Factory. injectMembers pulls one value
 * from each provider and assigns it through a small static setter that writes the field directly.
 * It then calls four init methods on the instance. The static setters and init wrappers are also
 * called by GridViewViewModel_Factory.get(), so both paths share one field-writing routine per
 * member and run the same sequence. Because the setters assign fields such as instance.context
 * from another class in the same package, those fields on GridViewViewModel cannot be private.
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

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Implements MembersInjector, whose single operation injects into an instance the caller already
 * owns, instead of creating one the way the factory does.
 */
@QualifierMetadata
@DaggerGenerated
public final class GridViewViewModel_MembersInjector implements MembersInjector<GridViewViewModel> {
  /**
   * Handed to ZSBaseViewModel_MembersInjector, so the base-class member is set through that class
   * rather than through a setter declared here.
   */
  private final Provider<AndroidViewModel> androidViewModelProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Workbook> workbookProvider;

  private final Provider<FetchDataTask> fetchDataTaskProvider;

  private final Provider<ZSSheetMenuState> sheetMenuStateProvider;

  private final Provider<GridViewState> gridViewStateProvider;

  private final Provider<EditModeViewState> editModeViewStateProvider;

  /**
   * Typed as the concrete GridMetaDataImpl, matching the factory, so both classes require the same
   * binding.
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
   * Stores the providers without calling any of them, so no dependency is resolved until
   * injectMembers runs. Null providers are not checked and would only fail there.
   */
  public GridViewViewModel_MembersInjector(Provider<AndroidViewModel> androidViewModelProvider,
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
   * Returns the MembersInjector interface type, so callers depend only on injectMembers and not on
   * this class.
   */
  public static MembersInjector<GridViewViewModel> create(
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
    return new GridViewViewModel_MembersInjector(androidViewModelProvider, contextProvider, workbookProvider, fetchDataTaskProvider, sheetMenuStateProvider, gridViewStateProvider, editModeViewStateProvider, gridMetaDataProvider, zsToolbarViewModelProvider, zsProgressIndicatorStateProvider, sheetListViewModelProvider, cellImageViewModelProvider, formulaEditModeProvider, sheetListViewStateProvider, searchViewStateProvider, headersEnabledProvider, docLoadModeProvider);
  }

  /**
   * Calls get() on every provider once per invocation. Injecting the same instance twice
   * overwrites all seventeen fields with freshly obtained values and runs the four init methods a
   * second time.
   */
  @Override
  public void injectMembers(GridViewViewModel instance) {
    // The base-class member is written first, before any field declared on GridViewViewModel, the
    // same order the factory uses.
    ZSBaseViewModel_MembersInjector.injectInitAndroidViewModel(instance, androidViewModelProvider.get());
    injectContext(instance, contextProvider.get());
    injectWorkbook(instance, workbookProvider.get());
    injectFetchDataTask(instance, fetchDataTaskProvider.get());
    injectSheetMenuState(instance, sheetMenuStateProvider.get());
    injectGridViewState(instance, gridViewStateProvider.get());
    injectEditModeViewState(instance, editModeViewStateProvider.get());
    injectGridMetaData(instance, gridMetaDataProvider.get());
    injectZsToolbarViewModel(instance, zsToolbarViewModelProvider.get());
    injectZsProgressIndicatorState(instance, zsProgressIndicatorStateProvider.get());
    injectSheetListViewModel(instance, sheetListViewModelProvider.get());
    injectCellImageViewModel(instance, cellImageViewModelProvider.get());
    injectFormulaEditMode(instance, formulaEditModeProvider.get());
    injectSheetListViewState(instance, sheetListViewStateProvider.get());
    injectSearchViewState(instance, searchViewStateProvider.get());
    injectHeadersEnabled(instance, headersEnabledProvider.get());
    injectDocLoadMode(instance, docLoadModeProvider.get());
    // The init methods come only after every field assignment, so they can read the injected
    // values. Calling them earlier would expose fields that are still null.
    injectInitStates(instance);
    injectInitObserver(instance);
    // initObserver and iniObservers are different methods on the view model; both run,
    // initObserver first.
    injectIniObservers(instance);
    injectInitEventListener(instance);
  }

  /**
   * The annotation records the fully qualified name of the field this setter writes, so renaming
   * the field means updating this string too.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.GridViewViewModel.context")
  public static void injectContext(GridViewViewModel instance, Context context) {
    // A plain field write, with no null check and no copy: the view model holds the same reference
    // the provider returned.
    instance.context = context;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.GridViewViewModel.workbook")
  public static void injectWorkbook(GridViewViewModel instance, Workbook workbook) {
    // Like every setter here, this is static, so GridViewViewModel_Factory.get() can call it
    // without creating an injector instance.
    instance.workbook = workbook;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.GridViewViewModel.fetchDataTask")
  public static void injectFetchDataTask(GridViewViewModel instance,
      FetchDataTask fetchDataTask) {
    // Stores whatever FetchDataTask the provider returned, whether new or shared, as it is.
    instance.fetchDataTask = fetchDataTask;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.GridViewViewModel.sheetMenuState")
  public static void injectSheetMenuState(GridViewViewModel instance,
      ZSSheetMenuState sheetMenuState) {
    instance.sheetMenuState = sheetMenuState;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.GridViewViewModel.gridViewState")
  public static void injectGridViewState(GridViewViewModel instance,
      GridViewState gridViewState) {
    instance.gridViewState = gridViewState;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.GridViewViewModel.editModeViewState")
  public static void injectEditModeViewState(GridViewViewModel instance,
      EditModeViewState editModeViewState) {
    // Overwrites any EditModeViewState already on the instance without reading it first.
    instance.editModeViewState = editModeViewState;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.GridViewViewModel.gridMetaData")
  public static void injectGridMetaData(GridViewViewModel instance,
      GridMetaDataImpl gridMetaData) {
    instance.gridMetaData = gridMetaData;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.GridViewViewModel.zsToolbarViewModel")
  public static void injectZsToolbarViewModel(GridViewViewModel instance,
      ZSToolbarViewModel zsToolbarViewModel) {
    instance.zsToolbarViewModel = zsToolbarViewModel;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.GridViewViewModel.zsProgressIndicatorState")
  public static void injectZsProgressIndicatorState(GridViewViewModel instance,
      ZSProgressIndicatorState zsProgressIndicatorState) {
    // Stores the provider's value as it is; any shared ZSProgressIndicatorState is therefore seen
    // by every holder of that same object.
    instance.zsProgressIndicatorState = zsProgressIndicatorState;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.GridViewViewModel.sheetListViewModel")
  public static void injectSheetListViewModel(GridViewViewModel instance,
      ZSSheetListViewModel sheetListViewModel) {
    // Another view model is stored here as an ordinary field, taken from the provider like every
    // other dependency.
    instance.sheetListViewModel = sheetListViewModel;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.GridViewViewModel.cellImageViewModel")
  public static void injectCellImageViewModel(GridViewViewModel instance,
      CellImageViewModel cellImageViewModel) {
    // Assigned the same way, directly from the provider's value, with no further setup performed
    // by this setter.
    instance.cellImageViewModel = cellImageViewModel;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.GridViewViewModel.formulaEditMode")
  public static void injectFormulaEditMode(GridViewViewModel instance,
      FormulaEditMode formulaEditMode) {
    instance.formulaEditMode = formulaEditMode;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.GridViewViewModel.sheetListViewState")
  public static void injectSheetListViewState(GridViewViewModel instance,
      ZSSheetListViewState sheetListViewState) {
    instance.sheetListViewState = sheetListViewState;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.GridViewViewModel.searchViewState")
  public static void injectSearchViewState(GridViewViewModel instance,
      SearchViewState searchViewState) {
    instance.searchViewState = searchViewState;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.GridViewViewModel.headersEnabled")
  public static void injectHeadersEnabled(GridViewViewModel instance,
      HeadersEnabled headersEnabled) {
    instance.headersEnabled = headersEnabled;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.GridViewViewModel.docLoadMode")
  public static void injectDocLoadMode(GridViewViewModel instance, DocLoadMode docLoadMode) {
    // The last field setter in both sequences; after it, only the four init calls remain.
    instance.docLoadMode = docLoadMode;
  }

  /**
   * Takes no injected value and only calls initStates on the instance. It depends on every field
   * setter having already run.
   */
  public static void injectInitStates(GridViewViewModel instance) {
    instance.initStates();
  }

  /**
   * Calls initObserver, second in the init sequence, after initStates.
   */
  public static void injectInitObserver(GridViewViewModel instance) {
    instance.initObserver();
  }

  /**
   * Calls iniObservers, third in the sequence. This is a method distinct from initObserver, and
   * both must stay in the call list.
   */
  public static void injectIniObservers(GridViewViewModel instance) {
    instance.iniObservers();
  }

  /**
   * Calls initEventListener, last of the four, once states and observers have been set up by the
   * earlier calls.
   */
  public static void injectInitEventListener(GridViewViewModel instance) {
    instance.initEventListener();
  }
}
