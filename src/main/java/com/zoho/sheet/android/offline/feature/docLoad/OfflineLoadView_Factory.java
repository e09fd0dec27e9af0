/*
 * Builds OfflineLoadView objects. get() calls the two-argument constructor with a lifecycle owner
 * and the view model, assigns six more members through OfflineLoadView_MembersInjector, and then
 * calls initStateObservers followed by initView. Every get() creates a fresh view and draws one
 * value from each of the eight providers.
 */
package com.zoho.sheet.android.offline.feature.docLoad;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.zoho.sheet.android.integration.installzs.InstallZSViewModel;
import com.zoho.sheet.android.offline.feature.sheetload.OfflineSheetLoadView;
import com.zoho.sheet.android.reader.feature.grid.GridViewManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Keeps only the eight final providers and caches no views of its own.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OfflineLoadView_Factory implements Factory<OfflineLoadView> {
  private final Provider<LifecycleOwner> lifecycleOwnerProvider;

  private final Provider<OfflineLoadViewModel> viewModelProvider;

  private final Provider<StringBuffer> ridProvider;

  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<GridViewManager> gridViewManagerProvider;

  private final Provider<OfflineSheetLoadView> sheetLoadViewProvider;

  private final Provider<OfflineDocumentStateHandler> offlineDocumentStateHandlerProvider;

  private final Provider<InstallZSViewModel> installZSBannerViewModelProvider;

  public OfflineLoadView_Factory(Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<OfflineLoadViewModel> viewModelProvider, Provider<StringBuffer> ridProvider,
      Provider<AppCompatActivity> activityProvider,
      Provider<GridViewManager> gridViewManagerProvider,
      Provider<OfflineSheetLoadView> sheetLoadViewProvider,
      Provider<OfflineDocumentStateHandler> offlineDocumentStateHandlerProvider,
      Provider<InstallZSViewModel> installZSBannerViewModelProvider) {
    this.lifecycleOwnerProvider = lifecycleOwnerProvider;
    this.viewModelProvider = viewModelProvider;
    this.ridProvider = ridProvider;
    this.activityProvider = activityProvider;
    this.gridViewManagerProvider = gridViewManagerProvider;
    this.sheetLoadViewProvider = sheetLoadViewProvider;
    this.offlineDocumentStateHandlerProvider = offlineDocumentStateHandlerProvider;
    this.installZSBannerViewModelProvider = installZSBannerViewModelProvider;
  }

  @Override
  public OfflineLoadView get() {
    // The lifecycle owner and view model are passed through the constructor. Everything else is
    // set afterwards as fields, using static setters rather than an injector instance.
    OfflineLoadView instance = newInstance(lifecycleOwnerProvider.get(), viewModelProvider.get());
    OfflineLoadView_MembersInjector.injectRid(instance, ridProvider.get());
    OfflineLoadView_MembersInjector.injectActivity(instance, activityProvider.get());
    OfflineLoadView_MembersInjector.injectGridViewManager(instance, gridViewManagerProvider.get());
    OfflineLoadView_MembersInjector.injectSheetLoadView(instance, sheetLoadViewProvider.get());
    OfflineLoadView_MembersInjector.injectOfflineDocumentStateHandler(instance, offlineDocumentStateHandlerProvider.get());
    OfflineLoadView_MembersInjector.injectInstallZSBannerViewModel(instance, installZSBannerViewModelProvider.get());
    // Both init calls come after all six field injections, so they can read the activity, grid
    // view manager, sheet load view and the other fields. initStateObservers runs before initView.
    OfflineLoadView_MembersInjector.injectInitStateObservers(instance);
    OfflineLoadView_MembersInjector.injectInitView(instance);
    return instance;
  }

  public static OfflineLoadView_Factory create(Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<OfflineLoadViewModel> viewModelProvider, Provider<StringBuffer> ridProvider,
      Provider<AppCompatActivity> activityProvider,
      Provider<GridViewManager> gridViewManagerProvider,
      Provider<OfflineSheetLoadView> sheetLoadViewProvider,
      Provider<OfflineDocumentStateHandler> offlineDocumentStateHandlerProvider,
      Provider<InstallZSViewModel> installZSBannerViewModelProvider) {
    return new OfflineLoadView_Factory(lifecycleOwnerProvider, viewModelProvider, ridProvider, activityProvider, gridViewManagerProvider, sheetLoadViewProvider, offlineDocumentStateHandlerProvider, installZSBannerViewModelProvider);
  }

  /**
   * Creates the view without using any provider, for callers that already hold both constructor
   * values. The returned view has none of its injected fields set, and neither init method has
   * run.
   */
  public static OfflineLoadView newInstance(LifecycleOwner lifecycleOwner,
      OfflineLoadViewModel viewModel) {
    return new OfflineLoadView(lifecycleOwner, viewModel);
  }
}
