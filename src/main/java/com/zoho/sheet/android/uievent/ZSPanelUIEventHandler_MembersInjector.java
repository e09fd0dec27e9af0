/*
 * Supplies an AndroidViewModel to a ZSPanelUIEventHandler that already exists by calling its
 * initAndroidViewModel method. injectMembers reads the provider once per call.
 * ZSPanelUIEventHandler_Factory uses the same static injectInitAndroidViewModel, so both routes
 * pass the view model the same way.
 */
package com.zoho.sheet.android.uievent;

import androidx.lifecycle.AndroidViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ZSPanelUIEventHandler_MembersInjector implements MembersInjector<ZSPanelUIEventHandler> {
  private final Provider<AndroidViewModel> androidViewModelProvider;

  public ZSPanelUIEventHandler_MembersInjector(
      Provider<AndroidViewModel> androidViewModelProvider) {
    this.androidViewModelProvider = androidViewModelProvider;
  }

  public static MembersInjector<ZSPanelUIEventHandler> create(
      Provider<AndroidViewModel> androidViewModelProvider) {
    return new ZSPanelUIEventHandler_MembersInjector(androidViewModelProvider);
  }

  @Override
  public void injectMembers(ZSPanelUIEventHandler instance) {
    injectInitAndroidViewModel(instance, androidViewModelProvider.get());
  }

  // Whatever initAndroidViewModel does with the view model happens here, so calling this twice
  // runs that method twice.
  public static void injectInitAndroidViewModel(ZSPanelUIEventHandler instance,
      AndroidViewModel androidViewModel) {
    instance.initAndroidViewModel(androidViewModel);
  }
}
