/*
 * Fills an existing SparklineViewModel with its dependencies. injectMembers first sets the base
 * AndroidViewModel through ZSBaseViewModel_MembersInjector, then writes context, workbook,
 * fetchDataTask, gridViewViewModel and formulaBarEnabled straight into the view model's fields. It
 * then calls initObserver and ends by calling attachListeners with a SelectionViewModel.
 * SparklineViewModel_Factory calls the same static inject methods, so both paths follow one
 * sequence.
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

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SparklineViewModel_MembersInjector implements MembersInjector<SparklineViewModel> {
  /**
   * Providers are only stored here and read in injectMembers, one get() per dependency per call.
   */
  private final Provider<AndroidViewModel> androidViewModelProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Workbook> workbookProvider;

  private final Provider<FetchDataTask> fetchDataTaskProvider;

  private final Provider<GridViewViewModel> gridViewViewModelProvider;

  private final Provider<FormulaBarEnabled> formulaBarEnabledProvider;

  private final Provider<SelectionViewModel> selectionViewModelProvider;

  /**
   * Keeps the providers in the same order that create() and the factory receive them.
   */
  public SparklineViewModel_MembersInjector(Provider<AndroidViewModel> androidViewModelProvider,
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
   * Wraps the providers in a new injector on each call; nothing is cached.
   */
  public static MembersInjector<SparklineViewModel> create(
      Provider<AndroidViewModel> androidViewModelProvider, Provider<Context> contextProvider,
      Provider<Workbook> workbookProvider, Provider<FetchDataTask> fetchDataTaskProvider,
      Provider<GridViewViewModel> gridViewViewModelProvider,
      Provider<FormulaBarEnabled> formulaBarEnabledProvider,
      Provider<SelectionViewModel> selectionViewModelProvider) {
    return new SparklineViewModel_MembersInjector(androidViewModelProvider, contextProvider, workbookProvider, fetchDataTaskProvider, gridViewViewModelProvider, formulaBarEnabledProvider, selectionViewModelProvider);
  }

  /**
   * Calling this twice on one instance reassigns every field and runs initObserver and
   * attachListeners again.
   */
  @Override
  public void injectMembers(SparklineViewModel instance) {
    ZSBaseViewModel_MembersInjector.injectInitAndroidViewModel(instance, androidViewModelProvider.get());
    // These five field writes finish before injectInitObserver, so the method calls that follow
    // see the view model fully populated.
    injectContext(instance, contextProvider.get());
    injectWorkbook(instance, workbookProvider.get());
    injectFetchDataTask(instance, fetchDataTaskProvider.get());
    injectGridViewViewModel(instance, gridViewViewModelProvider.get());
    injectFormulaBarEnabled(instance, formulaBarEnabledProvider.get());
    injectInitObserver(instance);
    injectAttachListeners(instance, selectionViewModelProvider.get());
  }

  /**
   * Plain field assignment, so SparklineViewModel.context must be visible from this package; a
   * null from the provider is stored as is.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.sparkline.SparklineViewModel.context")
  public static void injectContext(SparklineViewModel instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.sparkline.SparklineViewModel.workbook")
  public static void injectWorkbook(SparklineViewModel instance, Workbook workbook) {
    instance.workbook = workbook;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.sparkline.SparklineViewModel.fetchDataTask")
  public static void injectFetchDataTask(SparklineViewModel instance, FetchDataTask fetchDataTask) {
    instance.fetchDataTask = fetchDataTask;
  }

  /**
   * Like the other field setters, it overwrites any earlier value without checks.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.sparkline.SparklineViewModel.gridViewViewModel")
  public static void injectGridViewViewModel(SparklineViewModel instance,
      GridViewViewModel gridViewViewModel) {
    instance.gridViewViewModel = gridViewViewModel;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.sparkline.SparklineViewModel.formulaBarEnabled")
  public static void injectFormulaBarEnabled(SparklineViewModel instance,
      FormulaBarEnabled formulaBarEnabled) {
    instance.formulaBarEnabled = formulaBarEnabled;
  }

  /**
   * Invoked after all field setters, both in injectMembers and in the factory's get().
   */
  public static void injectInitObserver(SparklineViewModel instance) {
    instance.initObserver();
  }

  /**
   * Final step in both injection paths; the SelectionViewModel is taken from its provider at that
   * moment, after initObserver has run.
   */
  public static void injectAttachListeners(SparklineViewModel instance,
      SelectionViewModel selectionViewModel) {
    instance.attachListeners(selectionViewModel);
  }
}
