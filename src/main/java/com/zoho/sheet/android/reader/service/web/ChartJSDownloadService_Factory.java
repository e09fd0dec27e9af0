/*
 * Builds ChartJSDownloadService objects with a Context and a Request attached. get() calls the
 * no-argument constructor, then sets context and then request through
 * ChartJSDownloadService_MembersInjector. It asks each provider for a value every time.
 */
package com.zoho.sheet.android.reader.service.web;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChartJSDownloadService_Factory implements Factory<ChartJSDownloadService> {
  private final Provider<Context> contextProvider;

  // The Request is held with a wildcard type argument, so the service only sees it as Request<?>.
  private final Provider<Request<?>> requestProvider;

  public ChartJSDownloadService_Factory(Provider<Context> contextProvider,
      Provider<Request<?>> requestProvider) {
    this.contextProvider = contextProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public ChartJSDownloadService get() {
    // Both context and request are unset until the two inject calls below have run.
    ChartJSDownloadService instance = newInstance();
    ChartJSDownloadService_MembersInjector.injectContext(instance, contextProvider.get());
    ChartJSDownloadService_MembersInjector.injectRequest(instance, requestProvider.get());
    return instance;
  }

  // Stores the two providers only; neither is queried until get().
  public static ChartJSDownloadService_Factory create(Provider<Context> contextProvider,
      Provider<Request<?>> requestProvider) {
    return new ChartJSDownloadService_Factory(contextProvider, requestProvider);
  }

  public static ChartJSDownloadService newInstance() {
    return new ChartJSDownloadService();
  }
}
