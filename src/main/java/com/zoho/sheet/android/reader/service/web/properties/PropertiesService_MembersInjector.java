/*
 * Injects request and context into an existing PropertiesService for Dagger. injectMembers reads
 * each provider once per call and passes the value to a static setter. PropertiesService_Factory
 * uses those same setters after construction, so both routes share one assignment path.
 */
package com.zoho.sheet.android.reader.service.web.properties;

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
    "rawtypes"
})
public final class PropertiesService_MembersInjector implements MembersInjector<PropertiesService> {
  private final Provider<Request<?>> requestProvider;

  private final Provider<Context> contextProvider;

  public PropertiesService_MembersInjector(Provider<Request<?>> requestProvider,
      Provider<Context> contextProvider) {
    this.requestProvider = requestProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<PropertiesService> create(Provider<Request<?>> requestProvider,
      Provider<Context> contextProvider) {
    return new PropertiesService_MembersInjector(requestProvider, contextProvider);
  }

  @Override
  public void injectMembers(PropertiesService instance) {
    // Values are stored unchecked, so a provider that returns null leaves the matching field null.
    injectRequest(instance, requestProvider.get());
    injectContext(instance, contextProvider.get());
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.properties.PropertiesService.request")
  public static void injectRequest(PropertiesService instance, Request<?> request) {
    // The annotation string names the exact field written here. That field must stay non-private
    // within this package for the assignment to compile.
    instance.request = request;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.properties.PropertiesService.context")
  public static void injectContext(PropertiesService instance, Context context) {
    instance.context = context;
  }
}
