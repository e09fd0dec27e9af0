/*
 * Turns a ZSOfflineLoadViewState into the ZSReaderLoadViewState binding. get() asks
 * zsOfflineLoadViewStateProvider for a value, then passes it to
 * OfflineViewModelModule.provideZSReaderLoadViewState and null-checks what comes back. The static
 * create and provideZSReaderLoadViewState methods let callers either hold a reusable factory or
 * run the module path once with a value they already have.
 */
package com.zoho.sheet.android.di;

import com.zoho.sheet.android.offline.feature.docLoad.ZSOfflineLoadViewState;
import com.zoho.sheet.android.reader.feature.docload.ZSReaderLoadViewState;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class OfflineViewModelModule_ProvideZSReaderLoadViewStateFactory implements Factory<ZSReaderLoadViewState> {
  private final OfflineViewModelModule module;

  private final Provider<ZSOfflineLoadViewState> zsOfflineLoadViewStateProvider;

  public OfflineViewModelModule_ProvideZSReaderLoadViewStateFactory(OfflineViewModelModule module,
      Provider<ZSOfflineLoadViewState> zsOfflineLoadViewStateProvider) {
    this.module = module;
    this.zsOfflineLoadViewStateProvider = zsOfflineLoadViewStateProvider;
  }

  @Override
  public ZSReaderLoadViewState get() {
    // The dependency is fetched before the module call on each get(), and nothing is cached in
    // this class.
    return provideZSReaderLoadViewState(module, zsOfflineLoadViewStateProvider.get());
  }

  public static OfflineViewModelModule_ProvideZSReaderLoadViewStateFactory create(
      OfflineViewModelModule module,
      Provider<ZSOfflineLoadViewState> zsOfflineLoadViewStateProvider) {
    return new OfflineViewModelModule_ProvideZSReaderLoadViewStateFactory(module, zsOfflineLoadViewStateProvider);
  }

  public static ZSReaderLoadViewState provideZSReaderLoadViewState(OfflineViewModelModule instance,
      ZSOfflineLoadViewState zsOfflineLoadViewState) {
    // A null result from the module throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideZSReaderLoadViewState(zsOfflineLoadViewState));
  }
}
