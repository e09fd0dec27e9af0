/*
 * Builds CopyWebService objects for Dagger. get() first creates the object with its no-argument
 * constructor, then fills its request, context and request-parameter fields from three providers
 * through the static setters of CopyWebService_MembersInjector. The providers are fixed at
 * construction, and each get() call asks each of them once, so whether two services share a
 * Request or Context depends on how those providers are bound. newInstance() alone returns an
 * object whose fields are not yet injected.
 */
package com.zoho.sheet.android.reader.service.web.contextmenu;

import android.content.Context;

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
public final class CopyWebService_Factory implements Factory<CopyWebService> {
  private final Provider<Request<?>> requestProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RequestParameters> requestParametersProvider;

  public CopyWebService_Factory(Provider<Request<?>> requestProvider,
      Provider<Context> contextProvider,
      Provider<RequestParameters> requestParametersProvider) {
    this.requestProvider = requestProvider;
    this.contextProvider = contextProvider;
    this.requestParametersProvider = requestParametersProvider;
  }

  @Override
  public CopyWebService get() {
    // The constructor returns before any field is filled, so CopyWebService's constructor must not
    // rely on request, context or requestParameters.
    CopyWebService instance = newInstance();
    CopyWebService_MembersInjector.injectRequest(instance, requestProvider.get());
    CopyWebService_MembersInjector.injectContext(instance, contextProvider.get());
    CopyWebService_MembersInjector.injectRequestParameters(instance, requestParametersProvider.get());
    return instance;
  }

  public static CopyWebService_Factory create(Provider<Request<?>> requestProvider,
      Provider<Context> contextProvider,
      Provider<RequestParameters> requestParametersProvider) {
    return new CopyWebService_Factory(requestProvider, contextProvider, requestParametersProvider);
  }

  public static CopyWebService newInstance() {
    return new CopyWebService();
  }
}
