/*
 * Fills the injectable fields of an OfflineLoadView from six providers and then runs its two setup
 * methods. The constructor, or the equivalent static create, only stores the providers.
 * injectMembers asks each provider for one value and writes it into the matching field through a
 * static helper, in declaration order. Only after all six fields are set does it call
 * initStateObservers and then initView, so both setup methods can rely on every injected field
 * being present.
 */
package com.zoho.sheet.android.offline.feature.docLoad;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.sheet.android.integration.installzs.InstallZSViewModel;
import com.zoho.sheet.android.offline.feature.sheetload.OfflineSheetLoadView;
import com.zoho.sheet.android.reader.feature.grid.GridViewManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class OfflineLoadView_MembersInjector implements MembersInjector<OfflineLoadView> {
  /**
   * Each provider is asked for a value once per injectMembers call. Whether that value is a shared
   * object or a new one depends on how the component binds the type, not on this class.
   */
  private final Provider<StringBuffer> ridProvider;

  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<GridViewManager> gridViewManagerProvider;

  private final Provider<OfflineSheetLoadView> sheetLoadViewProvider;

  private final Provider<OfflineDocumentStateHandler> offlineDocumentStateHandlerProvider;

  private final Provider<InstallZSViewModel> installZSBannerViewModelProvider;

  public OfflineLoadView_MembersInjector(Provider<StringBuffer> ridProvider,
      Provider<AppCompatActivity> activityProvider,
      Provider<GridViewManager> gridViewManagerProvider,
      Provider<OfflineSheetLoadView> sheetLoadViewProvider,
      Provider<OfflineDocumentStateHandler> offlineDocumentStateHandlerProvider,
      Provider<InstallZSViewModel> installZSBannerViewModelProvider) {
    this.ridProvider = ridProvider;
    this.activityProvider = activityProvider;
    this.gridViewManagerProvider = gridViewManagerProvider;
    this.sheetLoadViewProvider = sheetLoadViewProvider;
    this.offlineDocumentStateHandlerProvider = offlineDocumentStateHandlerProvider;
    this.installZSBannerViewModelProvider = installZSBannerViewModelProvider;
  }

  /**
   * Does the same as the constructor, as a static entry point; it adds no caching, so every call
   * returns a new injector holding the same providers.
   */
  public static MembersInjector<OfflineLoadView> create(Provider<StringBuffer> ridProvider,
      Provider<AppCompatActivity> activityProvider,
      Provider<GridViewManager> gridViewManagerProvider,
      Provider<OfflineSheetLoadView> sheetLoadViewProvider,
      Provider<OfflineDocumentStateHandler> offlineDocumentStateHandlerProvider,
      Provider<InstallZSViewModel> installZSBannerViewModelProvider) {
    return new OfflineLoadView_MembersInjector(ridProvider, activityProvider, gridViewManagerProvider, sheetLoadViewProvider, offlineDocumentStateHandlerProvider, installZSBannerViewModelProvider);
  }

  @Override
  public void injectMembers(OfflineLoadView instance) {
    // Fields are filled one at a time in a fixed order. If a provider throws partway through, the
    // earlier fields stay set, the later ones stay unset, and neither setup method runs.
    injectRid(instance, ridProvider.get());
    injectActivity(instance, activityProvider.get());
    injectGridViewManager(instance, gridViewManagerProvider.get());
    injectSheetLoadView(instance, sheetLoadViewProvider.get());
    injectOfflineDocumentStateHandler(instance, offlineDocumentStateHandlerProvider.get());
    injectInstallZSBannerViewModel(instance, installZSBannerViewModelProvider.get());
    // The setup calls come last and in this order: observers are attached first, then the view is
    // initialised, both after all six dependencies are assigned.
    injectInitStateObservers(instance);
    injectInitView(instance);
  }

  @InjectedFieldSignature("com.zoho.sheet.android.offline.feature.docLoad.OfflineLoadView.rid")
  @Named
  public static void injectRid(OfflineLoadView instance, StringBuffer rid) {
    instance.rid = rid;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.offline.feature.docLoad.OfflineLoadView.activity")
  public static void injectActivity(OfflineLoadView instance, AppCompatActivity activity) {
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.offline.feature.docLoad.OfflineLoadView.gridViewManager")
  public static void injectGridViewManager(OfflineLoadView instance, GridViewManager gridViewManager) {
    instance.gridViewManager = gridViewManager;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.offline.feature.docLoad.OfflineLoadView.sheetLoadView")
  public static void injectSheetLoadView(OfflineLoadView instance,
      OfflineSheetLoadView sheetLoadView) {
    instance.sheetLoadView = sheetLoadView;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.offline.feature.docLoad.OfflineLoadView.offlineDocumentStateHandler")
  public static void injectOfflineDocumentStateHandler(OfflineLoadView instance,
      OfflineDocumentStateHandler offlineDocumentStateHandler) {
    instance.offlineDocumentStateHandler = offlineDocumentStateHandler;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.offline.feature.docLoad.OfflineLoadView.installZSBannerViewModel")
  public static void injectInstallZSBannerViewModel(OfflineLoadView instance,
      InstallZSViewModel installZSBannerViewModel) {
    instance.installZSBannerViewModel = installZSBannerViewModel;
  }

  /**
   * Takes no provider value and only invokes the method on the instance, so calling this helper a
   * second time runs the setup again.
   */
  public static void injectInitStateObservers(OfflineLoadView instance) {
    instance.initStateObservers();
  }

  public static void injectInitView(OfflineLoadView instance) {
    instance.initView();
  }
}
