/*
 * Dagger factory for ZSBaseViewModel. Each get builds a new instance with the no-argument
 * constructor, then passes one AndroidViewModel taken from the provider to
 * ZSBaseViewModel_MembersInjector, so every call returns a separate, initialized object. create
 * only wraps a provider, while newInstance builds an instance with no injection, leaving
 * initAndroidViewModel uncalled.
 */
package com.zoho.sheet.android.base;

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
public final class ZSBaseViewModel_Factory implements Factory<ZSBaseViewModel> {
  private final Provider<AndroidViewModel> androidViewModelProvider;

  public ZSBaseViewModel_Factory(Provider<AndroidViewModel> androidViewModelProvider) {
    this.androidViewModelProvider = androidViewModelProvider;
  }

  @Override
  public ZSBaseViewModel get() {
    // Construction comes first, so the object exists before initAndroidViewModel receives the
    // provided value.
    ZSBaseViewModel instance = newInstance();
    ZSBaseViewModel_MembersInjector.injectInitAndroidViewModel(instance, androidViewModelProvider.get());
    return instance;
  }

  public static ZSBaseViewModel_Factory create(
      Provider<AndroidViewModel> androidViewModelProvider) {
    return new ZSBaseViewModel_Factory(androidViewModelProvider);
  }

  public static ZSBaseViewModel newInstance() {
    return new ZSBaseViewModel();
  }
}
