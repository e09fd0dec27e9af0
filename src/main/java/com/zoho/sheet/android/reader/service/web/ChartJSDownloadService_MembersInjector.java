/*
 * Sets the context and request fields of a ChartJSDownloadService. injectMembers draws a Context
 * and a Request<?> from its providers and passes them to the two static setters, context first.
 * The factory calls the same setters directly after construction, so both paths leave the service
 * in the same state. Because the setters write the fields from this class, those fields cannot be
 * private to the service.
 */
package com.zoho.sheet.android.reader.service.web;

import android.content.Context;

import com.zoho.sheet.android.httpclient.Request;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChartJSDownloadService_MembersInjector implements MembersInjector<ChartJSDownloadService> {
  private final Provider<Context> contextProvider;

  private final Provider<Request<?>> requestProvider;

  public ChartJSDownloadService_MembersInjector(Provider<Context> contextProvider,
      Provider<Request<?>> requestProvider) {
    this.contextProvider = contextProvider;
    this.requestProvider = requestProvider;
  }

  // For service instances made outside the factory; returns the MembersInjector interface.
  public static MembersInjector<ChartJSDownloadService> create(
      Provider<Context> contextProvider, Provider<Request<?>> requestProvider) {
    return new ChartJSDownloadService_MembersInjector(contextProvider, requestProvider);
  }

  @Override
  public void injectMembers(ChartJSDownloadService instance) {
    injectContext(instance, contextProvider.get());
    // Set after context, the same order the factory uses.
    injectRequest(instance, requestProvider.get());
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.ChartJSDownloadService.context")
  public static void injectContext(ChartJSDownloadService instance, Context context) {
    // Plain assignment with no checks; a later call replaces the stored Context.
    instance.context = context;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.ChartJSDownloadService.request")
  public static void injectRequest(ChartJSDownloadService instance, Request<?> request) {
    // Plain assignment; calling it again replaces the earlier request.
    instance.request = request;
  }
}
