/*
 * Fills the injectable members of a ZSSnackBarViewModel that has already been constructed.
 * injectMembers takes one value from each of three providers and applies them in a fixed order:
 * the base view model's Android view model, the snack bar view state, the panel UI event handler,
 * and finally the injectLiveData call. ZSSnackBarViewModel_Factory also calls the static inject
 * methods directly, so any change to them affects both ways of building the model.
 */
package com.zoho.sheet.android.reader.feature.compose;

import androidx.lifecycle.AndroidViewModel;

import com.zoho.sheet.android.base.ZSBaseViewModel_MembersInjector;
import com.zoho.sheet.android.uievent.ZSPanelUIEventHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ZSSnackBarViewModel_MembersInjector implements MembersInjector<ZSSnackBarViewModel> {
  private final Provider<AndroidViewModel> androidViewModelProvider;

  private final Provider<ZSSnackBarViewState> zsSnackBarViewStateProvider;

  private final Provider<ZSPanelUIEventHandler> zsPanelUIEventHandlerProvider;

  public ZSSnackBarViewModel_MembersInjector(Provider<AndroidViewModel> androidViewModelProvider,
      Provider<ZSSnackBarViewState> zsSnackBarViewStateProvider,
      Provider<ZSPanelUIEventHandler> zsPanelUIEventHandlerProvider) {
    this.androidViewModelProvider = androidViewModelProvider;
    this.zsSnackBarViewStateProvider = zsSnackBarViewStateProvider;
    this.zsPanelUIEventHandlerProvider = zsPanelUIEventHandlerProvider;
  }

  public static MembersInjector<ZSSnackBarViewModel> create(
      Provider<AndroidViewModel> androidViewModelProvider,
      Provider<ZSSnackBarViewState> zsSnackBarViewStateProvider,
      Provider<ZSPanelUIEventHandler> zsPanelUIEventHandlerProvider) {
    return new ZSSnackBarViewModel_MembersInjector(androidViewModelProvider, zsSnackBarViewStateProvider, zsPanelUIEventHandlerProvider);
  }

  @Override
  public void injectMembers(ZSSnackBarViewModel instance) {
    ZSBaseViewModel_MembersInjector.injectInitAndroidViewModel(instance, androidViewModelProvider.get());
    injectZsSnackBarViewState(instance, zsSnackBarViewStateProvider.get());
    injectZsPanelUIEventHandler(instance, zsPanelUIEventHandlerProvider.get());
    injectInjectLiveData(instance);
  }

  // Writes the field directly rather than through a setter, so the field must stay visible from
  // this package; the annotation records which field is the target.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.compose.ZSSnackBarViewModel.zsSnackBarViewState")
  public static void injectZsSnackBarViewState(ZSSnackBarViewModel instance,
      ZSSnackBarViewState zsSnackBarViewState) {
    instance.zsSnackBarViewState = zsSnackBarViewState;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.compose.ZSSnackBarViewModel.zsPanelUIEventHandler")
  public static void injectZsPanelUIEventHandler(ZSSnackBarViewModel instance,
      ZSPanelUIEventHandler zsPanelUIEventHandler) {
    instance.zsPanelUIEventHandler = zsPanelUIEventHandler;
  }

  // Needs no provider. It is a method-injection step that only calls injectLiveData on the
  // instance.
  public static void injectInjectLiveData(ZSSnackBarViewModel instance) {
    instance.injectLiveData();
  }
}
