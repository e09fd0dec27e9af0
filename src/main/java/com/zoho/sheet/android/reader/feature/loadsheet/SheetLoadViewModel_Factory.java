/*
 * Builds a SheetLoadViewModel on request. The no-argument constructor creates the object, then a
 * value from each provider is written into its fields, and finally two setup methods run. The
 * field writes go through the static helpers of SheetLoadViewModel_MembersInjector and
 * ZSBaseViewModel_MembersInjector, so this factory and that injector must assign the same fields
 * in the same order. Each call to get() yields a fresh view model and asks every one of the ten
 * providers once.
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

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the graph calls get() whenever it needs a SheetLoadViewModel. It
 * holds no state beyond the ten providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SheetLoadViewModel_Factory implements Factory<SheetLoadViewModel> {
  /**
   * Feeds the field declared in the base view model rather than in SheetLoadViewModel. It is the
   * first value get() writes.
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

  /**
   * Supplies a StringBuffer, a mutable buffer, so the view model receives a reference it can read
   * or change in place rather than a fixed string.
   */
  private final Provider<StringBuffer> zuidProvider;

  /**
   * Only stores the providers. Nothing is fetched until get(), so building the factory creates no
   * dependencies.
   */
  public SheetLoadViewModel_Factory(Provider<AndroidViewModel> androidViewModelProvider,
      Provider<Context> contextProvider, Provider<Workbook> workbookProvider,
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

  @Override
  public SheetLoadViewModel get() {
    SheetLoadViewModel instance = newInstance();
    // The inherited base-class field is set first, through the base class's own injector, before
    // any field declared on SheetLoadViewModel.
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
    // Both setup calls come after all ten fields are assigned, so a field these methods use is
    // already set; moving them above the field writes would let them run against null fields.
    // initTaskObserver runs before initLiveData.
    SheetLoadViewModel_MembersInjector.injectInitTaskObserver(instance);
    SheetLoadViewModel_MembersInjector.injectInitLiveData(instance);
    return instance;
  }

  /**
   * Static entry point used to wire the factory. It passes the providers unchanged to the
   * constructor.
   */
  public static SheetLoadViewModel_Factory create(
      Provider<AndroidViewModel> androidViewModelProvider, Provider<Context> contextProvider,
      Provider<Workbook> workbookProvider, Provider<DeferredFetchTask> deferredFetchTaskProvider,
      Provider<SwitchSheetTask> switchSheetTaskProvider,
      Provider<PostDocLoadTask> postdocLoadTaskProvider,
      Provider<ZSProgressIndicatorState> zsProgressIndicatorStateProvider,
      Provider<ZSToolbarViewState> zsToolbarViewStateProvider,
      Provider<GridViewViewModel> gridViewViewModelProvider, Provider<StringBuffer> zuidProvider) {
    return new SheetLoadViewModel_Factory(androidViewModelProvider, contextProvider, workbookProvider, deferredFetchTaskProvider, switchSheetTaskProvider, postdocLoadTaskProvider, zsProgressIndicatorStateProvider, zsToolbarViewStateProvider, gridViewViewModelProvider, zuidProvider);
  }

  /**
   * Constructs the bare object with no dependencies set. A caller that uses this directly must
   * inject the fields and run both setup methods itself, as get() does.
   */
  public static SheetLoadViewModel newInstance() {
    return new SheetLoadViewModel();
  }
}
