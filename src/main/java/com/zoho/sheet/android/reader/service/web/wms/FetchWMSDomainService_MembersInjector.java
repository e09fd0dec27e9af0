/*
 * Sets the request field of an existing FetchWMSDomainService from a stored provider; the static
 * injectRequest is shared with FetchWMSDomainService_Factory.get(), so both routes write the field
 * the same way, by direct assignment that needs the field visible from this package.
 */
package com.zoho.sheet.android.reader.service.web.wms;

import com.zoho.sheet.android.httpclient.Request;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class FetchWMSDomainService_MembersInjector implements MembersInjector<FetchWMSDomainService> {
  private final Provider<Request<?>> requestProvider;

  public FetchWMSDomainService_MembersInjector(Provider<Request<?>> requestProvider) {
    this.requestProvider = requestProvider;
  }

  public static MembersInjector<FetchWMSDomainService> create(Provider<Request<?>> requestProvider) {
    return new FetchWMSDomainService_MembersInjector(requestProvider);
  }

  /**
   * Each call asks the provider again and replaces whatever request held before.
   */
  @Override
  public void injectMembers(FetchWMSDomainService instance) {
    injectRequest(instance, requestProvider.get());
  }

  /**
   * No null check is made, so a null argument clears the field.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.wms.FetchWMSDomainService.request")
  public static void injectRequest(FetchWMSDomainService instance, Request<?> request) {
    instance.request = request;
  }
}
