/*
 * Produces FetchFallbackFontsService objects by constructing one with the no-argument constructor
 * and then setting its Android Context and request through the static setters of
 * FetchFallbackFontsService_MembersInjector. Both providers are kept from construction and queried
 * once on each get, so every call returns a new service carrying whatever those providers
 * currently supply.
 */
package com.zoho.sheet.android.reader.service.web.fonts;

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
public final class FetchFallbackFontsService_Factory implements Factory<FetchFallbackFontsService> {
  private final Provider<Context> contextProvider;

  private final Provider<Request<?>> requestProvider;

  public FetchFallbackFontsService_Factory(Provider<Context> contextProvider,
      Provider<Request<?>> requestProvider) {
    this.contextProvider = contextProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public FetchFallbackFontsService get() {
    FetchFallbackFontsService instance = newInstance();
    // The Context is set before the request, matching the order used by injectMembers.
    FetchFallbackFontsService_MembersInjector.injectContext(instance, contextProvider.get());
    FetchFallbackFontsService_MembersInjector.injectRequest(instance, requestProvider.get());
    return instance;
  }

  public static FetchFallbackFontsService_Factory create(Provider<Context> contextProvider,
      Provider<Request<?>> requestProvider) {
    return new FetchFallbackFontsService_Factory(contextProvider, requestProvider);
  }

  public static FetchFallbackFontsService newInstance() {
    return new FetchFallbackFontsService();
  }
}
