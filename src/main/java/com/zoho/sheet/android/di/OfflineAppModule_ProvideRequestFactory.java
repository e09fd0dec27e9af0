/*
 * Dagger factory that obtains a Request from an OfflineAppModule, passing a Context read from a
 * provider at each get(). The app component bypasses the factory instance and calls the static
 * provideRequest directly with its stored context.
 */
package com.zoho.sheet.android.di;

import android.content.Context;

import com.zoho.sheet.android.httpclient.Request;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OfflineAppModule_ProvideRequestFactory implements Factory<Request<?>> {
  private final OfflineAppModule module;

  private final Provider<Context> contextProvider;

  public OfflineAppModule_ProvideRequestFactory(OfflineAppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Request<?> get() {
    // The context is fetched anew each time; the module is called again on every get.
    return provideRequest(module, contextProvider.get());
  }

  public static OfflineAppModule_ProvideRequestFactory create(OfflineAppModule module,
      Provider<Context> contextProvider) {
    return new OfflineAppModule_ProvideRequestFactory(module, contextProvider);
  }

  public static Request<?> provideRequest(OfflineAppModule instance, Context context) {
    // A null result from the module throws NullPointerException here instead of reaching an
    // injected field.
    return Preconditions.checkNotNullFromProvides(instance.provideRequest(context));
  }
}
