/*
 * Builds FindWebService objects for Dagger: get() calls the no-argument constructor, then sets
 * request and requestParameters through the static setters of FindWebService_MembersInjector. No
 * Context is injected into this service. A new instance is made, and both providers are queried,
 * on every call.
 */
package com.zoho.sheet.android.reader.service.web.search;

import com.zoho.sheet.android.httpclient.Request;
import com.zoho.sheet.android.reader.network.RequestParameters;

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
public final class FindWebService_Factory implements Factory<FindWebService> {
  private final Provider<Request<?>> requestProvider;

  private final Provider<RequestParameters> requestParametersProvider;

  public FindWebService_Factory(Provider<Request<?>> requestProvider,
      Provider<RequestParameters> requestParametersProvider) {
    this.requestProvider = requestProvider;
    this.requestParametersProvider = requestParametersProvider;
  }

  @Override
  public FindWebService get() {
    // The constructor runs before either field is assigned, so it cannot use request or
    // requestParameters.
    FindWebService instance = newInstance();
    FindWebService_MembersInjector.injectRequest(instance, requestProvider.get());
    FindWebService_MembersInjector.injectRequestParameters(instance, requestParametersProvider.get());
    return instance;
  }

  public static FindWebService_Factory create(Provider<Request<?>> requestProvider,
      Provider<RequestParameters> requestParametersProvider) {
    return new FindWebService_Factory(requestProvider, requestParametersProvider);
  }

  // Returns a bare instance with both fields unset.
  public static FindWebService newInstance() {
    return new FindWebService();
  }
}
