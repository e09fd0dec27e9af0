/*
 * Creates DebuggerViewModel objects: get calls the no-argument constructor, then hands an
 * AndroidViewModel from the provider to ZSBaseViewModel_MembersInjector rather than to an injector
 * of its own. The view model's setup is therefore done by the ZSBaseViewModel injector instead of
 * by code specific to DebuggerViewModel.
 */
package com.zoho.sheet.android.utils.debugBanner;

import androidx.lifecycle.AndroidViewModel;

import com.zoho.sheet.android.base.ZSBaseViewModel_MembersInjector;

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
public final class DebuggerViewModel_Factory implements Factory<DebuggerViewModel> {
  private final Provider<AndroidViewModel> androidViewModelProvider;

  public DebuggerViewModel_Factory(Provider<AndroidViewModel> androidViewModelProvider) {
    this.androidViewModelProvider = androidViewModelProvider;
  }

  @Override
  public DebuggerViewModel get() {
    DebuggerViewModel instance = newInstance();
    // Each get asks the provider again and returns a new view model.
    ZSBaseViewModel_MembersInjector.injectInitAndroidViewModel(instance, androidViewModelProvider.get());
    return instance;
  }

  public static DebuggerViewModel_Factory create(
      Provider<AndroidViewModel> androidViewModelProvider) {
    return new DebuggerViewModel_Factory(androidViewModelProvider);
  }

  public static DebuggerViewModel newInstance() {
    return new DebuggerViewModel();
  }
}
