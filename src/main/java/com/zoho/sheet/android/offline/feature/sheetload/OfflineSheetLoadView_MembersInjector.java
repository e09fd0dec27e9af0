/*
 * Completes an existing OfflineSheetLoadView by assigning its three field dependencies and then
 * calling initTaskObserver. These are the same steps, using the same static setters, that
 * OfflineSheetLoadView_Factory.get() takes after construction. The constructor arguments
 * (activity, lifecycle owner, view model) are not handled here, so the instance must already have
 * been built with them.
 */
package com.zoho.sheet.android.offline.feature.sheetload;

import com.zoho.sheet.android.reader.feature.grid.GridLayoutCallbackView;
import com.zoho.sheet.android.reader.feature.grid.GridViewManager;
import com.zoho.sheet.android.reader.feature.ole.ZSOlePresenterViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class OfflineSheetLoadView_MembersInjector implements MembersInjector<OfflineSheetLoadView> {
  /**
   * Only the field-injected dependencies are held here; the constructor ones never pass through
   * this class.
   */
  private final Provider<GridViewManager> gridViewManagerProvider;

  private final Provider<GridLayoutCallbackView> gridLayoutCallbackViewProvider;

  private final Provider<ZSOlePresenterViewModel> olePresenterViewModelProvider;

  public OfflineSheetLoadView_MembersInjector(
      Provider<GridViewManager> gridViewManagerProvider,
      Provider<GridLayoutCallbackView> gridLayoutCallbackViewProvider,
      Provider<ZSOlePresenterViewModel> olePresenterViewModelProvider) {
    this.gridViewManagerProvider = gridViewManagerProvider;
    this.gridLayoutCallbackViewProvider = gridLayoutCallbackViewProvider;
    this.olePresenterViewModelProvider = olePresenterViewModelProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, taking the providers in constructor order.
   */
  public static MembersInjector<OfflineSheetLoadView> create(
      Provider<GridViewManager> gridViewManagerProvider,
      Provider<GridLayoutCallbackView> gridLayoutCallbackViewProvider,
      Provider<ZSOlePresenterViewModel> olePresenterViewModelProvider) {
    return new OfflineSheetLoadView_MembersInjector(gridViewManagerProvider, gridLayoutCallbackViewProvider, olePresenterViewModelProvider);
  }

  @Override
  public void injectMembers(OfflineSheetLoadView instance) {
    injectGridViewManager(instance, gridViewManagerProvider.get());
    injectGridLayoutCallbackView(instance, gridLayoutCallbackViewProvider.get());
    injectOlePresenterViewModel(instance, olePresenterViewModelProvider.get());
    injectInitTaskObserver(instance);
  }

  /**
   * Writes the field directly, which needs gridViewManager to be visible from this package; the
   * value is stored unchanged, null included.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.offline.feature.sheetload.OfflineSheetLoadView.gridViewManager")
  public static void injectGridViewManager(OfflineSheetLoadView instance,
      GridViewManager gridViewManager) {
    instance.gridViewManager = gridViewManager;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.offline.feature.sheetload.OfflineSheetLoadView.gridLayoutCallbackView")
  public static void injectGridLayoutCallbackView(OfflineSheetLoadView instance,
      GridLayoutCallbackView gridLayoutCallbackView) {
    instance.gridLayoutCallbackView = gridLayoutCallbackView;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.offline.feature.sheetload.OfflineSheetLoadView.olePresenterViewModel")
  public static void injectOlePresenterViewModel(OfflineSheetLoadView instance,
      ZSOlePresenterViewModel olePresenterViewModel) {
    instance.olePresenterViewModel = olePresenterViewModel;
  }

  /**
   * Takes no value and only calls initTaskObserver on the instance, so it belongs after the three
   * field setters in any sequence that uses it.
   */
  public static void injectInitTaskObserver(OfflineSheetLoadView instance) {
    instance.initTaskObserver();
  }
}
