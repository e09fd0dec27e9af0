/*
 * Builds an OfflineSheetLoadView using both constructor and field injection. get() reads the
 * activity, lifecycle owner and view model providers and passes their values to the three-argument
 * constructor. It then sets gridViewManager, gridLayoutCallbackView and olePresenterViewModel
 * through OfflineSheetLoadView_MembersInjector. Only after those three fields are assigned does it
 * run initTaskObserver.
 */
package com.zoho.sheet.android.offline.feature.sheetload;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.zoho.sheet.android.reader.feature.grid.GridLayoutCallbackView;
import com.zoho.sheet.android.reader.feature.grid.GridViewManager;
import com.zoho.sheet.android.reader.feature.ole.ZSOlePresenterViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OfflineSheetLoadView_Factory implements Factory<OfflineSheetLoadView> {
  /**
   * The first three providers feed the constructor, and the last three feed fields set after
   * construction.
   */
  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<LifecycleOwner> lifecycleOwnerProvider;

  private final Provider<OfflineSheetLoadViewModel> viewModelProvider;

  private final Provider<GridViewManager> gridViewManagerProvider;

  private final Provider<GridLayoutCallbackView> gridLayoutCallbackViewProvider;

  private final Provider<ZSOlePresenterViewModel> olePresenterViewModelProvider;

  /**
   * Stores the providers only; none is read until get() runs.
   */
  public OfflineSheetLoadView_Factory(Provider<AppCompatActivity> activityProvider,
      Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<OfflineSheetLoadViewModel> viewModelProvider,
      Provider<GridViewManager> gridViewManagerProvider,
      Provider<GridLayoutCallbackView> gridLayoutCallbackViewProvider,
      Provider<ZSOlePresenterViewModel> olePresenterViewModelProvider) {
    this.activityProvider = activityProvider;
    this.lifecycleOwnerProvider = lifecycleOwnerProvider;
    this.viewModelProvider = viewModelProvider;
    this.gridViewManagerProvider = gridViewManagerProvider;
    this.gridLayoutCallbackViewProvider = gridLayoutCallbackViewProvider;
    this.olePresenterViewModelProvider = olePresenterViewModelProvider;
  }

  @Override
  public OfflineSheetLoadView get() {
    // The three constructor arguments are read in argument order before the object exists, so
    // unlike the fields set below, the constructor can already use them.
    OfflineSheetLoadView instance = newInstance(activityProvider.get(), lifecycleOwnerProvider.get(), viewModelProvider.get());
    OfflineSheetLoadView_MembersInjector.injectGridViewManager(instance, gridViewManagerProvider.get());
    OfflineSheetLoadView_MembersInjector.injectGridLayoutCallbackView(instance, gridLayoutCallbackViewProvider.get());
    OfflineSheetLoadView_MembersInjector.injectOlePresenterViewModel(instance, olePresenterViewModelProvider.get());
    // Runs initTaskObserver after all three fields are set; moving it earlier would run it with
    // those fields unassigned.
    OfflineSheetLoadView_MembersInjector.injectInitTaskObserver(instance);
    return instance;
  }

  public static OfflineSheetLoadView_Factory create(Provider<AppCompatActivity> activityProvider,
      Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<OfflineSheetLoadViewModel> viewModelProvider,
      Provider<GridViewManager> gridViewManagerProvider,
      Provider<GridLayoutCallbackView> gridLayoutCallbackViewProvider,
      Provider<ZSOlePresenterViewModel> olePresenterViewModelProvider) {
    return new OfflineSheetLoadView_Factory(activityProvider, lifecycleOwnerProvider, viewModelProvider, gridViewManagerProvider, gridLayoutCallbackViewProvider, olePresenterViewModelProvider);
  }

  /**
   * Constructs the view with its three constructor dependencies only; the three fields and the
   * initTaskObserver call are left to the caller.
   */
  public static OfflineSheetLoadView newInstance(AppCompatActivity activity,
      LifecycleOwner lifecycleOwner, OfflineSheetLoadViewModel viewModel) {
    return new OfflineSheetLoadView(activity, lifecycleOwner, viewModel);
  }
}
