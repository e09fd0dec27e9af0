/*
 * Builds a fully wired OfflineSheetLoadViewModel on each get() call. It first makes the object
 * with the no-argument constructor. It then passes the object, with one value from each stored
 * Provider, to the static setters of three injector classes: the base view model first, then
 * SheetLoadViewModel, then the offline subclass. The offline setters belong to
 * OfflineSheetLoadViewModel_MembersInjector, and its injectMembers uses the same ones, so both
 * paths fill the same fields in the same order. Three of the steps run methods on the instance
 * rather than set fields, so their place in the sequence matters.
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

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OfflineSheetLoadViewModel_Factory implements Factory<OfflineSheetLoadViewModel> {
  /**
   * There is one provider for each injected value of the view model and its superclasses. Each is
   * read once per get() call, so whether two view models share a dependency or get separate ones
   * depends on how that provider was bound.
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
   * Only stores the providers and resolves nothing, so a provider that throws does so only once
   * get() runs.
   */
  public OfflineSheetLoadViewModel_Factory(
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

  @Override
  public OfflineSheetLoadViewModel get() {
    // The object comes only from the no-argument constructor, and every dependency below is set
    // after it returns, so the constructor cannot rely on any of them.
    OfflineSheetLoadViewModel instance = newInstance();
    // Superclass members go first and subclass members last, following the javax.inject ordering
    // rule, so ZSBaseViewModel's member is set before any SheetLoadViewModel member.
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
    // These two calls pass no value; they run initTaskObserver and initLiveData on the instance.
    // They sit after every SheetLoadViewModel field so those methods can use the context,
    // workbook, tasks and zuid already assigned, and moving them earlier would run them against
    // unset fields.
    SheetLoadViewModel_MembersInjector.injectInitTaskObserver(instance);
    SheetLoadViewModel_MembersInjector.injectInitLiveData(instance);
    // The offline fields come after all superclass steps, including the two init calls above, so
    // those init methods run before deferredFetchOfflineTask and sheetListViewModel are set.
    OfflineSheetLoadViewModel_MembersInjector.injectDeferredFetchOfflineTask(instance, deferredFetchOfflineTaskProvider.get());
    OfflineSheetLoadViewModel_MembersInjector.injectSheetListViewModel(instance, sheetListViewModelProvider.get());
    // inject() runs last, once every field of all three levels is assigned;
    // OfflineSheetLoadViewModel_MembersInjector.injectInject does nothing but call it.
    OfflineSheetLoadViewModel_MembersInjector.injectInject(instance);
    return instance;
  }

  /**
   * Returns a new factory over the same twelve providers, passed in constructor order, and adds no
   * checks or caching.
   */
  public static OfflineSheetLoadViewModel_Factory create(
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
    return new OfflineSheetLoadViewModel_Factory(androidViewModelProvider, contextProvider, workbookProvider, deferredFetchTaskProvider, switchSheetTaskProvider, postdocLoadTaskProvider, zsProgressIndicatorStateProvider, zsToolbarViewStateProvider, gridViewViewModelProvider, zuidProvider, deferredFetchOfflineTaskProvider, sheetListViewModelProvider);
  }

  /**
   * Returns an object with no dependencies set and none of the init methods run; a caller using it
   * directly must apply the steps from get() itself, in the same order.
   */
  public static OfflineSheetLoadViewModel newInstance() {
    return new OfflineSheetLoadViewModel();
  }
}
