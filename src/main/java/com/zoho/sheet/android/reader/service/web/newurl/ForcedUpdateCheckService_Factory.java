/*
 * Builds ForcedUpdateCheckService objects for Dagger: get() creates an empty instance with the
 * no-argument constructor, then fills its context and request fields through the static setters of
 * ForcedUpdateCheckService_MembersInjector. Nothing is cached here, so every get() call builds a
 * fresh instance and asks each provider for a new value.
 */
package com.zoho.sheet.android.reader.service.web.newurl;

import android.content.Context;

import com.zoho.sheet.android.httpclient.Request;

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
public final class ForcedUpdateCheckService_Factory implements Factory<ForcedUpdateCheckService> {
  private final Provider<Context> contextProvider;

  private final Provider<Request<?>> requestProvider;

  public ForcedUpdateCheckService_Factory(Provider<Context> contextProvider,
      Provider<Request<?>> requestProvider) {
    this.contextProvider = contextProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public ForcedUpdateCheckService get() {
    // The fields are set only after the constructor returns, so the service's constructor cannot
    // rely on context or request.
    ForcedUpdateCheckService instance = newInstance();
    ForcedUpdateCheckService_MembersInjector.injectContext(instance, contextProvider.get());
    ForcedUpdateCheckService_MembersInjector.injectRequest(instance, requestProvider.get());
    return instance;
  }

  public static ForcedUpdateCheckService_Factory create(Provider<Context> contextProvider,
      Provider<Request<?>> requestProvider) {
    return new ForcedUpdateCheckService_Factory(contextProvider, requestProvider);
  }

  public static ForcedUpdateCheckService newInstance() {
    return new ForcedUpdateCheckService();
  }
}
