/*
 * Builds SparklineViewModel objects for Dagger from seven providers. get() makes a bare view model
 * with the no-argument constructor, writes the base AndroidViewModel and the five sparkline
 * fields, then calls initObserver and finally attachListeners with a SelectionViewModel. It reuses
 * the static helpers of the two members injectors, so its setup matches ordinary member injection.
 */
package com.zoho.sheet.android.reader.feature.sparkline;

import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import com.zoho.sheet.android.base.ZSBaseViewModel_MembersInjector;
import com.zoho.sheet.android.data.workbook.Workbook;
import com.zoho.sheet.android.reader.feature.grid.GridViewViewModel;
import com.zoho.sheet.android.reader.feature.selection.SelectionViewModel;
import com.zoho.sheet.android.reader.feature.stateidentifier.FormulaBarEnabled;
import com.zoho.sheet.android.reader.task.fetchdata.FetchDataTask;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SparklineViewModel_Factory implements Factory<SparklineViewModel> {
  /**
   * Each provider is asked for a value on every get(), so whether two view models share a Workbook
   * or GridViewViewModel depends on how those providers are scoped, not on this factory.
   */
  private final Provider<AndroidViewModel> androidViewModelProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Workbook> workbookProvider;

  private final Provider<FetchDataTask> fetchDataTaskProvider;

  private final Provider<GridViewViewModel> gridViewViewModelProvider;

  private final Provider<FormulaBarEnabled> formulaBarEnabledProvider;

  private final Provider<SelectionViewModel> selectionViewModelProvider;

  public SparklineViewModel_Factory(Provider<AndroidViewModel> androidViewModelProvider,
      Provider<Context> contextProvider, Provider<Workbook> workbookProvider,
      Provider<FetchDataTask> fetchDataTaskProvider,
      Provider<GridViewViewModel> gridViewViewModelProvider,
      Provider<FormulaBarEnabled> formulaBarEnabledProvider,
      Provider<SelectionViewModel> selectionViewModelProvider) {
    this.androidViewModelProvider = androidViewModelProvider;
    this.contextProvider = contextProvider;
    this.workbookProvider = workbookProvider;
    this.fetchDataTaskProvider = fetchDataTaskProvider;
    this.gridViewViewModelProvider = gridViewViewModelProvider;
    this.formulaBarEnabledProvider = formulaBarEnabledProvider;
    this.selectionViewModelProvider = selectionViewModelProvider;
  }

  /**
   * Order matters: every field is assigned before injectInitObserver, so initObserver can read
   * context, workbook, fetchDataTask and the others, and attachListeners runs only after
   * initObserver.
   */
  @Override
  public SparklineViewModel get() {
    SparklineViewModel instance = newInstance();
    // The base-class step goes first, matching injectMembers in
    // SparklineViewModel_MembersInjector.
    ZSBaseViewModel_MembersInjector.injectInitAndroidViewModel(instance, androidViewModelProvider.get());
    SparklineViewModel_MembersInjector.injectContext(instance, contextProvider.get());
    SparklineViewModel_MembersInjector.injectWorkbook(instance, workbookProvider.get());
    SparklineViewModel_MembersInjector.injectFetchDataTask(instance, fetchDataTaskProvider.get());
    SparklineViewModel_MembersInjector.injectGridViewViewModel(instance, gridViewViewModelProvider.get());
    SparklineViewModel_MembersInjector.injectFormulaBarEnabled(instance, formulaBarEnabledProvider.get());
    // initObserver takes no provider value; this step only runs a method on the view model.
    SparklineViewModel_MembersInjector.injectInitObserver(instance);
    // The SelectionViewModel is handed to the method, not kept by this factory.
    SparklineViewModel_MembersInjector.injectAttachListeners(instance, selectionViewModelProvider.get());
    return instance;
  }

  public static SparklineViewModel_Factory create(
      Provider<AndroidViewModel> androidViewModelProvider, Provider<Context> contextProvider,
      Provider<Workbook> workbookProvider, Provider<FetchDataTask> fetchDataTaskProvider,
      Provider<GridViewViewModel> gridViewViewModelProvider,
      Provider<FormulaBarEnabled> formulaBarEnabledProvider,
      Provider<SelectionViewModel> selectionViewModelProvider) {
    return new SparklineViewModel_Factory(androidViewModelProvider, contextProvider, workbookProvider, fetchDataTaskProvider, gridViewViewModelProvider, formulaBarEnabledProvider, selectionViewModelProvider);
  }

  /**
   * Returns an uninjected view model; a caller that uses it directly must run the injection steps
   * itself.
   */
  public static SparklineViewModel newInstance() {
    return new SparklineViewModel();
  }
}
