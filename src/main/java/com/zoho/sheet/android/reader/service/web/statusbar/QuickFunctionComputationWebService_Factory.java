/*
 * Builds QuickFunctionComputationWebService objects for Dagger: get() creates an instance with its
 * no-argument constructor, then fills its request and requestParameters fields through the static
 * setters of the members injector in the same package. Each get() call asks both providers once,
 * so whether two services share a Request or RequestParameters depends on how those providers are
 * bound.
 */
package com.zoho.sheet.android.reader.service.web.statusbar;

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
public final class QuickFunctionComputationWebService_Factory implements Factory<QuickFunctionComputationWebService> {
  private final Provider<Request<?>> requestProvider;

  private final Provider<RequestParameters> requestParametersProvider;

  public QuickFunctionComputationWebService_Factory(Provider<Request<?>> requestProvider,
      Provider<RequestParameters> requestParametersProvider) {
    this.requestProvider = requestProvider;
    this.requestParametersProvider = requestParametersProvider;
  }

  /**
   * Construction comes before field injection, so the service's constructor cannot read request or
   * requestParameters; both are still unset while it runs.
   */
  @Override
  public QuickFunctionComputationWebService get() {
    QuickFunctionComputationWebService instance = newInstance();
    QuickFunctionComputationWebService_MembersInjector.injectRequest(instance, requestProvider.get());
    QuickFunctionComputationWebService_MembersInjector.injectRequestParameters(instance, requestParametersProvider.get());
    return instance;
  }

  /**
   * Only stores the two providers; neither is called until get() runs, so building the factory
   * never resolves a Request or RequestParameters.
   */
  public static QuickFunctionComputationWebService_Factory create(
      Provider<Request<?>> requestProvider, Provider<RequestParameters> requestParametersProvider) {
    return new QuickFunctionComputationWebService_Factory(requestProvider, requestParametersProvider);
  }

  public static QuickFunctionComputationWebService newInstance() {
    return new QuickFunctionComputationWebService();
  }
}
