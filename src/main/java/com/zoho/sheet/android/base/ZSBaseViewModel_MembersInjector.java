/*
 * Dagger members injector for ZSBaseViewModel: it holds a provider of AndroidViewModel, and on
 * injectMembers it pulls one value from that provider and passes it to the instance's
 * initAndroidViewModel. The static injectInitAndroidViewModel makes that single call and is also
 * used by ZSBaseViewModel_Factory, so both paths initialize the view model the same way.
 */
package com.zoho.sheet.android.base;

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
public final class ZSBaseViewModel_MembersInjector implements MembersInjector<ZSBaseViewModel> {
  private final Provider<AndroidViewModel> androidViewModelProvider;

  public ZSBaseViewModel_MembersInjector(Provider<AndroidViewModel> androidViewModelProvider) {
    this.androidViewModelProvider = androidViewModelProvider;
  }

  public static MembersInjector<ZSBaseViewModel> create(
      Provider<AndroidViewModel> androidViewModelProvider) {
    return new ZSBaseViewModel_MembersInjector(androidViewModelProvider);
  }

  @Override
  public void injectMembers(ZSBaseViewModel instance) {
    injectInitAndroidViewModel(instance, androidViewModelProvider.get());
  }

  public static void injectInitAndroidViewModel(ZSBaseViewModel instance,
      AndroidViewModel initAndroidViewModel) {
    instance.initAndroidViewModel(initAndroidViewModel);
  }
}
