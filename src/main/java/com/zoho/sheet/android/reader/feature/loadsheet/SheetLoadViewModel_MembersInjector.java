/*
 * Injects dependencies into a SheetLoadViewModel that already exists. injectMembers reads one
 * value from each of ten providers, writes them into the instance's fields, then calls the view
 * model's two setup methods. Each static inject helper assigns one field or calls one method.
 * SheetLoadViewModel_Factory reuses these helpers, which ties both classes to the same field set
 * and order.
 */
package com.zoho.sheet.android.reader.feature.loadsheet;

import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import com.zoho.sheet.android.base.ZSBaseViewModel_MembersInjector;
import com.zoho.sheet.android.data.workbook.Workbook;
import com.zoho.sheet.android.reader.feature.grid.GridViewViewModel;
import com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewState;
import com.zoho.sheet.android.reader.task.docload.DeferredFetchTask;
import com.zoho.sheet.android.reader.task.docload.PostDocLoadTask;
import com.zoho.sheet.android.reader.task.sheetlist.SwitchSheetTask;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector. An instance holds only the providers, so one injector can
 * serve many view models.
 */
@QualifierMetadata
@DaggerGenerated
public final class SheetLoadViewModel_MembersInjector implements MembersInjector<SheetLoadViewModel> {
  /**
   * Feeds the field declared in the base view model, not in SheetLoadViewModel; see the first step
   * of injectMembers.
   */
  private final Provider<AndroidViewModel> androidViewModelProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Workbook> workbookProvider;

  private final Provider<DeferredFetchTask> deferredFetchTaskProvider;

  private final Provider<SwitchSheetTask> switchSheetTaskProvider;

  private final Provider<PostDocLoadTask> postdocLoadTaskProvider;

  private final Provider<ZSProgressIndicatorState> zsProgressIndicatorStateProvider;

  private final Provider<ZSToolbarViewState> zsToolbarViewStateProvider;

  private final Provider<GridViewViewModel> gridViewViewModelProvider;

  private final Provider<StringBuffer> zuidProvider;

  /**
   * Stores the providers only. Their values are pulled in injectMembers, once per injected
   * instance.
   */
  public SheetLoadViewModel_MembersInjector(
      Provider<AndroidViewModel> androidViewModelProvider, Provider<Context> contextProvider,
      Provider<Workbook> workbookProvider,
      Provider<DeferredFetchTask> deferredFetchTaskProvider,
      Provider<SwitchSheetTask> switchSheetTaskProvider,
      Provider<PostDocLoadTask> postdocLoadTaskProvider,
      Provider<ZSProgressIndicatorState> zsProgressIndicatorStateProvider,
      Provider<ZSToolbarViewState> zsToolbarViewStateProvider,
      Provider<GridViewViewModel> gridViewViewModelProvider,
      Provider<StringBuffer> zuidProvider) {
    this.androidViewModelProvider = androidViewModelProvider;
    this.contextProvider = contextProvider;
    this.workbookProvider = workbookProvider;
    this.deferredFetchTaskProvider = deferredFetchTaskProvider;
    this.switchSheetTaskProvider = switchSheetTaskProvider;
    this.postdocLoadTaskProvider = postdocLoadTaskProvider;
    this.zsProgressIndicatorStateProvider = zsProgressIndicatorStateProvider;
    this.zsToolbarViewStateProvider = zsToolbarViewStateProvider;
    this.gridViewViewModelProvider = gridViewViewModelProvider;
    this.zuidProvider = zuidProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers depend only on injectMembers and not on
   * the static helpers.
   */
  public static MembersInjector<SheetLoadViewModel> create(
      Provider<AndroidViewModel> androidViewModelProvider, Provider<Context> contextProvider,
      Provider<Workbook> workbookProvider,
      Provider<DeferredFetchTask> deferredFetchTaskProvider,
      Provider<SwitchSheetTask> switchSheetTaskProvider,
      Provider<PostDocLoadTask> postdocLoadTaskProvider,
      Provider<ZSProgressIndicatorState> zsProgressIndicatorStateProvider,
      Provider<ZSToolbarViewState> zsToolbarViewStateProvider,
      Provider<GridViewViewModel> gridViewViewModelProvider,
      Provider<StringBuffer> zuidProvider) {
    return new SheetLoadViewModel_MembersInjector(androidViewModelProvider, contextProvider, workbookProvider, deferredFetchTaskProvider, switchSheetTaskProvider, postdocLoadTaskProvider, zsProgressIndicatorStateProvider, zsToolbarViewStateProvider, gridViewViewModelProvider, zuidProvider);
  }

  @Override
  public void injectMembers(SheetLoadViewModel instance) {
    // The base-class field goes first, through ZSBaseViewModel_MembersInjector, so the supertype
    // is injected ahead of the subtype's own fields.
    ZSBaseViewModel_MembersInjector.injectInitAndroidViewModel(instance, androidViewModelProvider.get());
    injectContext(instance, contextProvider.get());
    injectWorkbook(instance, workbookProvider.get());
    injectDeferredFetchTask(instance, deferredFetchTaskProvider.get());
    injectSwitchSheetTask(instance, switchSheetTaskProvider.get());
    injectPostdocLoadTask(instance, postdocLoadTaskProvider.get());
    injectZsProgressIndicatorState(instance, zsProgressIndicatorStateProvider.get());
    injectZsToolbarViewState(instance, zsToolbarViewStateProvider.get());
    injectGridViewViewModel(instance, gridViewViewModelProvider.get());
    injectZuid(instance, zuidProvider.get());
    // Both setup calls must stay after every field write so they run against a fully assigned
    // instance. Their order, initTaskObserver and then initLiveData, matches
    // SheetLoadViewModel_Factory.get().
    injectInitTaskObserver(instance);
    injectInitLiveData(instance);
  }

  /**
   * The annotation records the fully qualified field this helper writes. The direct assignment
   * compiles only because that field is not private and this class shares its package.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.loadsheet.SheetLoadViewModel.context")
  public static void injectContext(SheetLoadViewModel instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.loadsheet.SheetLoadViewModel.workbook")
  public static void injectWorkbook(SheetLoadViewModel instance, Workbook workbook) {
    instance.workbook = workbook;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.loadsheet.SheetLoadViewModel.deferredFetchTask")
  public static void injectDeferredFetchTask(SheetLoadViewModel instance,
      DeferredFetchTask deferredFetchTask) {
    instance.deferredFetchTask = deferredFetchTask;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.loadsheet.SheetLoadViewModel.switchSheetTask")
  public static void injectSwitchSheetTask(SheetLoadViewModel instance,
      SwitchSheetTask switchSheetTask) {
    instance.switchSheetTask = switchSheetTask;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.loadsheet.SheetLoadViewModel.postdocLoadTask")
  public static void injectPostdocLoadTask(SheetLoadViewModel instance,
      PostDocLoadTask postdocLoadTask) {
    instance.postdocLoadTask = postdocLoadTask;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.loadsheet.SheetLoadViewModel.zsProgressIndicatorState")
  public static void injectZsProgressIndicatorState(SheetLoadViewModel instance,
      ZSProgressIndicatorState zsProgressIndicatorState) {
    instance.zsProgressIndicatorState = zsProgressIndicatorState;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.loadsheet.SheetLoadViewModel.zsToolbarViewState")
  public static void injectZsToolbarViewState(SheetLoadViewModel instance,
      ZSToolbarViewState zsToolbarViewState) {
    instance.zsToolbarViewState = zsToolbarViewState;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.loadsheet.SheetLoadViewModel.gridViewViewModel")
  public static void injectGridViewViewModel(SheetLoadViewModel instance,
      GridViewViewModel gridViewViewModel) {
    instance.gridViewViewModel = gridViewViewModel;
  }

  @Named
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.loadsheet.SheetLoadViewModel.zuid")
  public static void injectZuid(SheetLoadViewModel instance, StringBuffer zuid) {
    // Stores the reference, not a copy of the text, so any other holder of this same buffer shares
    // its later edits.
    instance.zuid = zuid;
  }

  /**
   * Method injection with no arguments: it just calls initTaskObserver on the instance. It is
   * public so SheetLoadViewModel_Factory can run the same step.
   */
  public static void injectInitTaskObserver(SheetLoadViewModel instance) {
    instance.initTaskObserver();
  }

  /**
   * Calls initLiveData. In both injectMembers and SheetLoadViewModel_Factory.get() this is the
   * last step, after initTaskObserver.
   */
  public static void injectInitLiveData(SheetLoadViewModel instance) {
    instance.initLiveData();
  }
}
