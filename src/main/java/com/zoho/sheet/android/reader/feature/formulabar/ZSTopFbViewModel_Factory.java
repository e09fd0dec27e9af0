/*
 * Builds a ZSTopFbViewModel in two stages: the no-argument constructor makes a bare object, then
 * get() pulls one value from each of five held providers and passes it to the member-injection
 * helpers, ending with the two initialization calls. The helpers are the same static methods
 * ZSTopFbViewModel_MembersInjector uses, so both paths fill the object in the same order.
 */
package com.zoho.sheet.android.reader.feature.formulabar;

import androidx.lifecycle.AndroidViewModel;

import com.zoho.sheet.android.base.ZSBaseViewModel_MembersInjector;
import com.zoho.sheet.android.data.workbook.Workbook;
import com.zoho.sheet.android.reader.feature.grid.GridViewViewModel;
import com.zoho.sheet.android.reader.feature.ole.ZSOlePresenterViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ZSTopFbViewModel_Factory implements Factory<ZSTopFbViewModel> {
  /**
   * Providers are kept, not resolved, so nothing is looked up until get() runs.
   */
  private final Provider<AndroidViewModel> androidViewModelProvider;

  private final Provider<ZSTopFbState> topFbStateProvider;

  private final Provider<Workbook> workbookProvider;

  private final Provider<ZSOlePresenterViewModel> olePresenterViewModelProvider;

  private final Provider<GridViewViewModel> gridViewViewModelProvider;

  public ZSTopFbViewModel_Factory(Provider<AndroidViewModel> androidViewModelProvider,
      Provider<ZSTopFbState> topFbStateProvider, Provider<Workbook> workbookProvider,
      Provider<ZSOlePresenterViewModel> olePresenterViewModelProvider,
      Provider<GridViewViewModel> gridViewViewModelProvider) {
    this.androidViewModelProvider = androidViewModelProvider;
    this.topFbStateProvider = topFbStateProvider;
    this.workbookProvider = workbookProvider;
    this.olePresenterViewModelProvider = olePresenterViewModelProvider;
    this.gridViewViewModelProvider = gridViewViewModelProvider;
  }

  @Override
  public ZSTopFbViewModel get() {
    // Fields are assigned in a fixed order: the base-class dependency first, then this class's
    // four fields.
    ZSTopFbViewModel instance = newInstance();
    ZSBaseViewModel_MembersInjector.injectInitAndroidViewModel(instance, androidViewModelProvider.get());
    ZSTopFbViewModel_MembersInjector.injectTopFbState(instance, topFbStateProvider.get());
    ZSTopFbViewModel_MembersInjector.injectWorkbook(instance, workbookProvider.get());
    ZSTopFbViewModel_MembersInjector.injectOlePresenterViewModel(instance, olePresenterViewModelProvider.get());
    ZSTopFbViewModel_MembersInjector.injectGridViewViewModel(instance, gridViewViewModelProvider.get());
    // initLiveData and initStateObserver run only after all five dependencies are assigned; moving
    // these calls earlier would run them before those fields are set.
    ZSTopFbViewModel_MembersInjector.injectInitLiveData(instance);
    ZSTopFbViewModel_MembersInjector.injectInitStateObserver(instance);
    return instance;
  }

  public static ZSTopFbViewModel_Factory create(Provider<AndroidViewModel> androidViewModelProvider,
      Provider<ZSTopFbState> topFbStateProvider, Provider<Workbook> workbookProvider,
      Provider<ZSOlePresenterViewModel> olePresenterViewModelProvider,
      Provider<GridViewViewModel> gridViewViewModelProvider) {
    return new ZSTopFbViewModel_Factory(androidViewModelProvider, topFbStateProvider, workbookProvider, olePresenterViewModelProvider, gridViewViewModelProvider);
  }

  /**
   * Returns an object with no dependencies set and no init calls made, so callers must inject
   * members themselves.
   */
  public static ZSTopFbViewModel newInstance() {
    return new ZSTopFbViewModel();
  }
}
