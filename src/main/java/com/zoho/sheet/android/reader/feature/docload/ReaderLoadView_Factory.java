/*
 * Builds a new ReaderLoadView on every get() call. It constructs the view from a LifecycleOwner
 * and a ReaderLoadViewModel, then sets nine more dependencies through
 * ReaderLoadView_MembersInjector's static methods, and finally runs initView and then
 * initStateObservers. The factory keeps only its final Provider fields and caches nothing, so any
 * sharing of a ReaderLoadView is decided by code outside this factory.
 */
package com.zoho.sheet.android.reader.feature.docload;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.zoho.sheet.android.integration.installzs.InstallZSViewModel;
import com.zoho.sheet.android.reader.feature.collaboration.CollaborationHandler;
import com.zoho.sheet.android.reader.feature.grid.GridViewManager;
import com.zoho.sheet.android.reader.feature.loadsheet.SheetLoadView;
import com.zoho.sheet.android.reader.model.OnParsingCompleteListener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ReaderLoadView_Factory implements Factory<ReaderLoadView> {
  /**
   * The first two providers feed the constructor; the other nine feed the injector calls made
   * after construction.
   */
  private final Provider<LifecycleOwner> lifecycleOwnerProvider;

  private final Provider<ReaderLoadViewModel> viewModelProvider;

  private final Provider<OnParsingCompleteListener> parsingCompleteListenerProvider;

  private final Provider<Context> contextProvider;

  /**
   * The only StringBuffer provider in this factory, so an order mistake in the argument list
   * cannot swap it with another value of the same type.
   */
  private final Provider<StringBuffer> ridProvider;

  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<GridViewManager> gridViewManagerProvider;

  private final Provider<SheetLoadView> sheetLoadViewProvider;

  private final Provider<CollaborationHandler> collabViewModelProvider;

  private final Provider<ReaderDocumentStateHandler> readerDocumentStateHandlerProvider;

  private final Provider<InstallZSViewModel> installZSBannerViewModelProvider;

  public ReaderLoadView_Factory(Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<ReaderLoadViewModel> viewModelProvider,
      Provider<OnParsingCompleteListener> parsingCompleteListenerProvider,
      Provider<Context> contextProvider, Provider<StringBuffer> ridProvider,
      Provider<AppCompatActivity> activityProvider,
      Provider<GridViewManager> gridViewManagerProvider,
      Provider<SheetLoadView> sheetLoadViewProvider,
      Provider<CollaborationHandler> collabViewModelProvider,
      Provider<ReaderDocumentStateHandler> readerDocumentStateHandlerProvider,
      Provider<InstallZSViewModel> installZSBannerViewModelProvider) {
    this.lifecycleOwnerProvider = lifecycleOwnerProvider;
    this.viewModelProvider = viewModelProvider;
    this.parsingCompleteListenerProvider = parsingCompleteListenerProvider;
    this.contextProvider = contextProvider;
    this.ridProvider = ridProvider;
    this.activityProvider = activityProvider;
    this.gridViewManagerProvider = gridViewManagerProvider;
    this.sheetLoadViewProvider = sheetLoadViewProvider;
    this.collabViewModelProvider = collabViewModelProvider;
    this.readerDocumentStateHandlerProvider = readerDocumentStateHandlerProvider;
    this.installZSBannerViewModelProvider = installZSBannerViewModelProvider;
  }

  @Override
  public ReaderLoadView get() {
    // Constructor arguments are resolved first, so the view exists before any other provider is
    // called. If a later get() throws, the partly built instance is dropped, because it is
    // returned only at the end.
    ReaderLoadView instance = newInstance(lifecycleOwnerProvider.get(), viewModelProvider.get());
    ReaderLoadView_MembersInjector.injectParsingCompleteListener(instance, parsingCompleteListenerProvider.get());
    ReaderLoadView_MembersInjector.injectContext(instance, contextProvider.get());
    ReaderLoadView_MembersInjector.injectRid(instance, ridProvider.get());
    ReaderLoadView_MembersInjector.injectActivity(instance, activityProvider.get());
    ReaderLoadView_MembersInjector.injectGridViewManager(instance, gridViewManagerProvider.get());
    ReaderLoadView_MembersInjector.injectSheetLoadView(instance, sheetLoadViewProvider.get());
    ReaderLoadView_MembersInjector.injectCollabViewModel(instance, collabViewModelProvider.get());
    ReaderLoadView_MembersInjector.injectReaderDocumentStateHandler(instance, readerDocumentStateHandlerProvider.get());
    ReaderLoadView_MembersInjector.injectInstallZSBannerViewModel(instance, installZSBannerViewModelProvider.get());
    // initView and initStateObservers run only after all nine injections, and in this order, so
    // both can use every injected dependency.
    ReaderLoadView_MembersInjector.injectInitView(instance);
    ReaderLoadView_MembersInjector.injectInitStateObservers(instance);
    return instance;
  }

  /**
   * Forwards its eleven Providers to the constructor in the same order, without calling any of
   * them.
   */
  public static ReaderLoadView_Factory create(
      Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<ReaderLoadViewModel> viewModelProvider,
      Provider<OnParsingCompleteListener> parsingCompleteListenerProvider,
      Provider<Context> contextProvider, Provider<StringBuffer> ridProvider,
      Provider<AppCompatActivity> activityProvider,
      Provider<GridViewManager> gridViewManagerProvider,
      Provider<SheetLoadView> sheetLoadViewProvider,
      Provider<CollaborationHandler> collabViewModelProvider,
      Provider<ReaderDocumentStateHandler> readerDocumentStateHandlerProvider,
      Provider<InstallZSViewModel> installZSBannerViewModelProvider) {
    return new ReaderLoadView_Factory(lifecycleOwnerProvider, viewModelProvider, parsingCompleteListenerProvider, contextProvider, ridProvider, activityProvider, gridViewManagerProvider, sheetLoadViewProvider, collabViewModelProvider, readerDocumentStateHandlerProvider, installZSBannerViewModelProvider);
  }

  /**
   * Plain constructor call with no injection: a ReaderLoadView made this way has none of the nine
   * injected dependencies and has not run initView or initStateObservers.
   */
  public static ReaderLoadView newInstance(LifecycleOwner lifecycleOwner,
      ReaderLoadViewModel viewModel) {
    return new ReaderLoadView(lifecycleOwner, viewModel);
  }
}
