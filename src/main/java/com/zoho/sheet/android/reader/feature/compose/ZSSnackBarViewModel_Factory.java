/*
 * Builds ZSSnackBarViewModel objects for Dagger from three providers. get() constructs the model
 * with a no-argument constructor and then fills it using the static inject methods of the base
 * view model injector and of ZSSnackBarViewModel_MembersInjector, so this factory and the members
 * injector share the same field-setting steps. Each get() asks every provider again and returns a
 * new model, so whether the view state and event handler are shared depends only on how those
 * providers are scoped.
 */
package com.zoho.sheet.android.reader.feature.compose;

import androidx.lifecycle.AndroidViewModel;

import com.zoho.sheet.android.base.ZSBaseViewModel_MembersInjector;
import com.zoho.sheet.android.uievent.ZSPanelUIEventHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ZSSnackBarViewModel_Factory implements Factory<ZSSnackBarViewModel> {
  private final Provider<AndroidViewModel> androidViewModelProvider;

  private final Provider<ZSSnackBarViewState> zsSnackBarViewStateProvider;

  private final Provider<ZSPanelUIEventHandler> zsPanelUIEventHandlerProvider;

  // Only stores the providers; nothing is requested from them until get() runs.
  public ZSSnackBarViewModel_Factory(Provider<AndroidViewModel> androidViewModelProvider,
      Provider<ZSSnackBarViewState> zsSnackBarViewStateProvider,
      Provider<ZSPanelUIEventHandler> zsPanelUIEventHandlerProvider) {
    this.androidViewModelProvider = androidViewModelProvider;
    this.zsSnackBarViewStateProvider = zsSnackBarViewStateProvider;
    this.zsPanelUIEventHandlerProvider = zsPanelUIEventHandlerProvider;
  }

  @Override
  public ZSSnackBarViewModel get() {
    ZSSnackBarViewModel instance = newInstance();
    // The base-class Android view model is set first, and injectInjectLiveData runs last, after
    // both snack bar fields are assigned, so that call finds them already holding their provided
    // values.
    ZSBaseViewModel_MembersInjector.injectInitAndroidViewModel(instance, androidViewModelProvider.get());
    ZSSnackBarViewModel_MembersInjector.injectZsSnackBarViewState(instance, zsSnackBarViewStateProvider.get());
    ZSSnackBarViewModel_MembersInjector.injectZsPanelUIEventHandler(instance, zsPanelUIEventHandlerProvider.get());
    ZSSnackBarViewModel_MembersInjector.injectInjectLiveData(instance);
    return instance;
  }

  public static ZSSnackBarViewModel_Factory create(
      Provider<AndroidViewModel> androidViewModelProvider,
      Provider<ZSSnackBarViewState> zsSnackBarViewStateProvider,
      Provider<ZSPanelUIEventHandler> zsPanelUIEventHandlerProvider) {
    return new ZSSnackBarViewModel_Factory(androidViewModelProvider, zsSnackBarViewStateProvider, zsPanelUIEventHandlerProvider);
  }

  public static ZSSnackBarViewModel newInstance() {
    return new ZSSnackBarViewModel();
  }
}
