/*
 * Fills the injectable members of an OfflineSheetLoadViewModel that already exists, rather than
 * building one. injectMembers takes one value from each of twelve providers and applies the same
 * ordered steps as OfflineSheetLoadViewModel_Factory.get(). Those steps are the base
 * AndroidViewModel member, the SheetLoadViewModel fields, the initTaskObserver and initLiveData
 * calls, the two offline fields and finally inject(). The public static setters are shared with
 * that factory, so changing one changes both paths. They write the view model's fields directly,
 * which needs those fields to be visible from this package.
 */
package com.zoho.sheet.android.offline.feature.sheetload;

import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import com.zoho.sheet.android.base.ZSBaseViewModel_MembersInjector;
import com.zoho.sheet.android.data.workbook.Workbook;
import com.zoho.sheet.android.offline.feature.sheetlist.OfflineSheetListViewModel;
import com.zoho.sheet.android.offline.task.DeferredFetchOfflineTask;
import com.zoho.sheet.android.reader.feature.grid.GridViewViewModel;
import com.zoho.sheet.android.reader.feature.loadsheet.SheetLoadViewModel_MembersInjector;
import com.zoho.sheet.android.reader.feature.loadsheet.ZSProgressIndicatorState;
import com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewState;
import com.zoho.sheet.android.reader.task.docload.DeferredFetchTask;
import com.zoho.sheet.android.reader.task.docload.PostDocLoadTask;
import com.zoho.sheet.android.reader.task.sheetlist.SwitchSheetTask;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class OfflineSheetLoadViewModel_MembersInjector implements MembersInjector<OfflineSheetLoadViewModel> {
  /**
   * Holds the providers, not their values, so each injectMembers call asks every provider again.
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

  private final Provider<DeferredFetchOfflineTask> deferredFetchOfflineTaskProvider;

  private final Provider<OfflineSheetListViewModel> sheetListViewModelProvider;

  /**
   * Only stores the providers; nothing is read until injectMembers runs.
   */
  public OfflineSheetLoadViewModel_MembersInjector(
      Provider<AndroidViewModel> androidViewModelProvider, Provider<Context> contextProvider,
      Provider<Workbook> workbookProvider,
      Provider<DeferredFetchTask> deferredFetchTaskProvider,
      Provider<SwitchSheetTask> switchSheetTaskProvider,
      Provider<PostDocLoadTask> postdocLoadTaskProvider,
      Provider<ZSProgressIndicatorState> zsProgressIndicatorStateProvider,
      Provider<ZSToolbarViewState> zsToolbarViewStateProvider,
      Provider<GridViewViewModel> gridViewViewModelProvider, Provider<StringBuffer> zuidProvider,
      Provider<DeferredFetchOfflineTask> deferredFetchOfflineTaskProvider,
      Provider<OfflineSheetListViewModel> sheetListViewModelProvider) {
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
    this.deferredFetchOfflineTaskProvider = deferredFetchOfflineTaskProvider;
    this.sheetListViewModelProvider = sheetListViewModelProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers see only
   * injectMembers; it takes the same providers in constructor order.
   */
  public static MembersInjector<OfflineSheetLoadViewModel> create(
      Provider<AndroidViewModel> androidViewModelProvider, Provider<Context> contextProvider,
      Provider<Workbook> workbookProvider,
      Provider<DeferredFetchTask> deferredFetchTaskProvider,
      Provider<SwitchSheetTask> switchSheetTaskProvider,
      Provider<PostDocLoadTask> postdocLoadTaskProvider,
      Provider<ZSProgressIndicatorState> zsProgressIndicatorStateProvider,
      Provider<ZSToolbarViewState> zsToolbarViewStateProvider,
      Provider<GridViewViewModel> gridViewViewModelProvider, Provider<StringBuffer> zuidProvider,
      Provider<DeferredFetchOfflineTask> deferredFetchOfflineTaskProvider,
      Provider<OfflineSheetListViewModel> sheetListViewModelProvider) {
    return new OfflineSheetLoadViewModel_MembersInjector(androidViewModelProvider, contextProvider, workbookProvider, deferredFetchTaskProvider, switchSheetTaskProvider, postdocLoadTaskProvider, zsProgressIndicatorStateProvider, zsToolbarViewStateProvider, gridViewViewModelProvider, zuidProvider, deferredFetchOfflineTaskProvider, sheetListViewModelProvider);
  }

  /**
   * Calling this twice on one instance replaces each field with a fresh provider value and runs
   * initTaskObserver, initLiveData and inject() a second time; nothing here guards against repeat
   * calls.
   */
  @Override
  public void injectMembers(OfflineSheetLoadViewModel instance) {
    ZSBaseViewModel_MembersInjector.injectInitAndroidViewModel(instance, androidViewModelProvider.get());
    SheetLoadViewModel_MembersInjector.injectContext(instance, contextProvider.get());
    SheetLoadViewModel_MembersInjector.injectWorkbook(instance, workbookProvider.get());
    SheetLoadViewModel_MembersInjector.injectDeferredFetchTask(instance, deferredFetchTaskProvider.get());
    SheetLoadViewModel_MembersInjector.injectSwitchSheetTask(instance, switchSheetTaskProvider.get());
    SheetLoadViewModel_MembersInjector.injectPostdocLoadTask(instance, postdocLoadTaskProvider.get());
    SheetLoadViewModel_MembersInjector.injectZsProgressIndicatorState(instance, zsProgressIndicatorStateProvider.get());
    SheetLoadViewModel_MembersInjector.injectZsToolbarViewState(instance, zsToolbarViewStateProvider.get());
    SheetLoadViewModel_MembersInjector.injectGridViewViewModel(instance, gridViewViewModelProvider.get());
    SheetLoadViewModel_MembersInjector.injectZuid(instance, zuidProvider.get());
    // Placed after all SheetLoadViewModel fields and before the offline ones, as in the factory.
    // These init methods therefore see the superclass fields set but not yet
    // deferredFetchOfflineTask or sheetListViewModel.
    SheetLoadViewModel_MembersInjector.injectInitTaskObserver(instance);
    SheetLoadViewModel_MembersInjector.injectInitLiveData(instance);
    injectDeferredFetchOfflineTask(instance, deferredFetchOfflineTaskProvider.get());
    injectSheetListViewModel(instance, sheetListViewModelProvider.get());
    // Runs last so inject() finds every field of the instance and its superclasses already
    // assigned.
    injectInject(instance);
  }

  /**
   * The annotation names the target field, and the body assigns it directly with no null check, so
   * whatever the provider returned, null included, is stored as is.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.offline.feature.sheetload.OfflineSheetLoadViewModel.deferredFetchOfflineTask")
  public static void injectDeferredFetchOfflineTask(OfflineSheetLoadViewModel instance,
      DeferredFetchOfflineTask deferredFetchOfflineTask) {
    instance.deferredFetchOfflineTask = deferredFetchOfflineTask;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.offline.feature.sheetload.OfflineSheetLoadViewModel.sheetListViewModel")
  public static void injectSheetListViewModel(OfflineSheetLoadViewModel instance,
      OfflineSheetListViewModel sheetListViewModel) {
    instance.sheetListViewModel = sheetListViewModel;
  }

  /**
   * This is method injection, not a field setter: it takes no value and only calls
   * instance.inject(), so any sequence using it must place it after all field setters.
   */
  public static void injectInject(OfflineSheetLoadViewModel instance) {
    instance.inject();
  }
}
