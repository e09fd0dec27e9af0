/*
 * Fills the dependencies of an already constructed ZSTopFbViewModel. injectMembers reads each of
 * the five providers once and assigns the base-class view model, then topFbState, workbook,
 * olePresenterViewModel and gridViewViewModel, and finally calls initLiveData and
 * initStateObserver. The static helpers write the target's fields directly and are also called by
 * ZSTopFbViewModel_Factory, so changes to them affect both construction paths.
 */
package com.zoho.sheet.android.reader.feature.formulabar;

import androidx.lifecycle.AndroidViewModel;

import com.zoho.sheet.android.base.ZSBaseViewModel_MembersInjector;
import com.zoho.sheet.android.data.workbook.Workbook;
import com.zoho.sheet.android.reader.feature.grid.GridViewViewModel;
import com.zoho.sheet.android.reader.feature.ole.ZSOlePresenterViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ZSTopFbViewModel_MembersInjector implements MembersInjector<ZSTopFbViewModel> {
  /**
   * One provider per injected dependency, listed in the same order they are applied.
   */
  private final Provider<AndroidViewModel> androidViewModelProvider;

  private final Provider<ZSTopFbState> topFbStateProvider;

  private final Provider<Workbook> workbookProvider;

  private final Provider<ZSOlePresenterViewModel> olePresenterViewModelProvider;

  private final Provider<GridViewViewModel> gridViewViewModelProvider;

  /**
   * Only stores the providers; none of them is queried here.
   */
  public ZSTopFbViewModel_MembersInjector(Provider<AndroidViewModel> androidViewModelProvider,
      Provider<ZSTopFbState> topFbStateProvider, Provider<Workbook> workbookProvider,
      Provider<ZSOlePresenterViewModel> olePresenterViewModelProvider,
      Provider<GridViewViewModel> gridViewViewModelProvider) {
    this.androidViewModelProvider = androidViewModelProvider;
    this.topFbStateProvider = topFbStateProvider;
    this.workbookProvider = workbookProvider;
    this.olePresenterViewModelProvider = olePresenterViewModelProvider;
    this.gridViewViewModelProvider = gridViewViewModelProvider;
  }

  /**
   * Returned as the MembersInjector interface, so callers depend only on injectMembers.
   */
  public static MembersInjector<ZSTopFbViewModel> create(
      Provider<AndroidViewModel> androidViewModelProvider,
      Provider<ZSTopFbState> topFbStateProvider, Provider<Workbook> workbookProvider,
      Provider<ZSOlePresenterViewModel> olePresenterViewModelProvider,
      Provider<GridViewViewModel> gridViewViewModelProvider) {
    return new ZSTopFbViewModel_MembersInjector(androidViewModelProvider, topFbStateProvider, workbookProvider, olePresenterViewModelProvider, gridViewViewModelProvider);
  }

  /**
   * Calling this twice on one object reassigns every field with new provider values and runs both
   * init methods again.
   */
  @Override
  public void injectMembers(ZSTopFbViewModel instance) {
    ZSBaseViewModel_MembersInjector.injectInitAndroidViewModel(instance, androidViewModelProvider.get());
    injectTopFbState(instance, topFbStateProvider.get());
    injectWorkbook(instance, workbookProvider.get());
    injectOlePresenterViewModel(instance, olePresenterViewModelProvider.get());
    injectGridViewViewModel(instance, gridViewViewModelProvider.get());
    // The two init calls come last, so they run with every field already assigned.
    injectInitLiveData(instance);
    injectInitStateObserver(instance);
  }

  /**
   * The annotation names the target field; the assignment overwrites any existing value with no
   * null check.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.formulabar.ZSTopFbViewModel.topFbState")
  public static void injectTopFbState(ZSTopFbViewModel instance, ZSTopFbState topFbState) {
    instance.topFbState = topFbState;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.formulabar.ZSTopFbViewModel.workbook")
  public static void injectWorkbook(ZSTopFbViewModel instance, Workbook workbook) {
    instance.workbook = workbook;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.formulabar.ZSTopFbViewModel.olePresenterViewModel")
  public static void injectOlePresenterViewModel(ZSTopFbViewModel instance,
      ZSOlePresenterViewModel olePresenterViewModel) {
    instance.olePresenterViewModel = olePresenterViewModel;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.formulabar.ZSTopFbViewModel.gridViewViewModel")
  public static void injectGridViewViewModel(ZSTopFbViewModel instance,
      GridViewViewModel gridViewViewModel) {
    instance.gridViewViewModel = gridViewViewModel;
  }

  /**
   * Takes no dependency; it only triggers the target's initLiveData as an injection step.
   */
  public static void injectInitLiveData(ZSTopFbViewModel instance) {
    instance.initLiveData();
  }

  /**
   * injectMembers calls this after injectInitLiveData; keep that order when calling the two by
   * hand.
   */
  public static void injectInitStateObserver(ZSTopFbViewModel instance) {
    instance.initStateObserver();
  }
}
