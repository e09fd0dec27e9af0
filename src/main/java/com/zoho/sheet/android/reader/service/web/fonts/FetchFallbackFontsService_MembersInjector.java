/*
 * Assigns the Android Context and the request to an existing FetchFallbackFontsService, either
 * through injectMembers, which reads both stored providers, or through the two public static
 * setters that FetchFallbackFontsService_Factory also calls after construction. The setters write
 * the service's fields directly, so those fields must be non-private and visible within this
 * package.
 */
package com.zoho.sheet.android.reader.service.web.fonts;

import android.content.Context;

import com.zoho.sheet.android.httpclient.Request;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FetchFallbackFontsService_MembersInjector implements MembersInjector<FetchFallbackFontsService> {
  private final Provider<Context> contextProvider;

  private final Provider<Request<?>> requestProvider;

  public FetchFallbackFontsService_MembersInjector(Provider<Context> contextProvider,
      Provider<Request<?>> requestProvider) {
    this.contextProvider = contextProvider;
    this.requestProvider = requestProvider;
  }

  public static MembersInjector<FetchFallbackFontsService> create(Provider<Context> contextProvider,
      Provider<Request<?>> requestProvider) {
    return new FetchFallbackFontsService_MembersInjector(contextProvider, requestProvider);
  }

  @Override
  public void injectMembers(FetchFallbackFontsService instance) {
    // Each call asks both providers again, so calling it twice on the same service replaces both
    // fields.
    injectContext(instance, contextProvider.get());
    injectRequest(instance, requestProvider.get());
  }

  /**
   * The string names the field written below; the context is stored as given, without checks.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.fonts.FetchFallbackFontsService.context")
  public static void injectContext(FetchFallbackFontsService instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.fonts.FetchFallbackFontsService.request")
  public static void injectRequest(FetchFallbackFontsService instance, Request<?> request) {
    instance.request = request;
  }
}
