/*
 * Creates ZSPanelUIEventHandler objects: get calls the no-argument constructor, then passes an
 * AndroidViewModel from the provider to the handler's initAndroidViewModel method. Setup therefore
 * runs through a method call instead of a field write. Each get makes a new handler and asks the
 * provider again.
 */
package com.zoho.sheet.android.uievent;

import androidx.lifecycle.AndroidViewModel;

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
public final class ZSPanelUIEventHandler_Factory implements Factory<ZSPanelUIEventHandler> {
  private final Provider<AndroidViewModel> androidViewModelProvider;

  public ZSPanelUIEventHandler_Factory(Provider<AndroidViewModel> androidViewModelProvider) {
    this.androidViewModelProvider = androidViewModelProvider;
  }

  @Override
  public ZSPanelUIEventHandler get() {
    ZSPanelUIEventHandler instance = newInstance();
    // Until this call returns, the handler has not received its view model.
    ZSPanelUIEventHandler_MembersInjector.injectInitAndroidViewModel(instance, androidViewModelProvider.get());
    return instance;
  }

  public static ZSPanelUIEventHandler_Factory create(
      Provider<AndroidViewModel> androidViewModelProvider) {
    return new ZSPanelUIEventHandler_Factory(androidViewModelProvider);
  }

  public static ZSPanelUIEventHandler newInstance() {
    return new ZSPanelUIEventHandler();
  }
}
