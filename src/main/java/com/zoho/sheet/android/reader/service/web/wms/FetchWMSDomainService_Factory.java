/*
 * Produces FetchWMSDomainService objects for Dagger: get() calls the no-argument constructor and
 * then sets the single request field through FetchWMSDomainService_MembersInjector.injectRequest,
 * asking the provider once per call.
 */
package com.zoho.sheet.android.reader.service.web.wms;

import com.zoho.sheet.android.httpclient.Request;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FetchWMSDomainService_Factory implements Factory<FetchWMSDomainService> {
  private final Provider<Request<?>> requestProvider;

  public FetchWMSDomainService_Factory(Provider<Request<?>> requestProvider) {
    this.requestProvider = requestProvider;
  }

  /**
   * The constructor runs before request is set, so it cannot use that field.
   */
  @Override
  public FetchWMSDomainService get() {
    FetchWMSDomainService instance = newInstance();
    FetchWMSDomainService_MembersInjector.injectRequest(instance, requestProvider.get());
    return instance;
  }

  /**
   * Stores the provider only; no Request is obtained until get() is called.
   */
  public static FetchWMSDomainService_Factory create(Provider<Request<?>> requestProvider) {
    return new FetchWMSDomainService_Factory(requestProvider);
  }

  public static FetchWMSDomainService newInstance() {
    return new FetchWMSDomainService();
  }
}
