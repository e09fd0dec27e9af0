/*
 * Injects a DebuggerViewModel that already exists by delegating entirely to
 * ZSBaseViewModel_MembersInjector.injectInitAndroidViewModel, using a view model taken from the
 * provider. It declares no static injector of its own, and DebuggerViewModel_Factory, like
 * injectMembers, calls the base injector directly.
 */
package com.zoho.sheet.android.utils.debugBanner;

import androidx.lifecycle.AndroidViewModel;

import com.zoho.sheet.android.base.ZSBaseViewModel_MembersInjector;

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
public final class DebuggerViewModel_MembersInjector implements MembersInjector<DebuggerViewModel> {
  private final Provider<AndroidViewModel> androidViewModelProvider;

  public DebuggerViewModel_MembersInjector(
      Provider<AndroidViewModel> androidViewModelProvider) {
    this.androidViewModelProvider = androidViewModelProvider;
  }

  public static MembersInjector<DebuggerViewModel> create(
      Provider<AndroidViewModel> androidViewModelProvider) {
    return new DebuggerViewModel_MembersInjector(androidViewModelProvider);
  }

  @Override
  public void injectMembers(DebuggerViewModel instance) {
    // The provider is read on each call, so repeated injection passes whatever the provider
    // returns at that time.
    ZSBaseViewModel_MembersInjector.injectInitAndroidViewModel(instance, androidViewModelProvider.get());
  }
}
