/*
 * Builds PropertiesService objects for Dagger: it calls the no-argument constructor, then sets
 * request and context through the static setters of PropertiesService_MembersInjector. Every get()
 * returns a new instance and asks both providers for fresh values.
 */
package com.zoho.sheet.android.reader.service.web.properties;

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
public final class PropertiesService_Factory implements Factory<PropertiesService> {
  private final Provider<Request<?>> requestProvider;

  private final Provider<Context> contextProvider;

  public PropertiesService_Factory(Provider<Request<?>> requestProvider,
      Provider<Context> contextProvider) {
    this.requestProvider = requestProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PropertiesService get() {
    PropertiesService instance = newInstance();
    // Request is set before context here, the reverse of the forced-update factory. The
    // constructor has already run, so it sees neither field.
    PropertiesService_MembersInjector.injectRequest(instance, requestProvider.get());
    PropertiesService_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static PropertiesService_Factory create(Provider<Request<?>> requestProvider,
      Provider<Context> contextProvider) {
    return new PropertiesService_Factory(requestProvider, contextProvider);
  }

  // Lets callers construct a bare instance without any providers; its request and context fields
  // stay unset until they are injected.
  public static PropertiesService newInstance() {
    return new PropertiesService();
  }
}
