/*
 * Builds fully populated FetchDataWebService objects. get constructs one through the no-argument
 * constructor, then fills its response handler, request parameters, request and zuid fields by
 * calling the static setters of FetchDataWebService_MembersInjector, each fed by the matching
 * provider. The providers are stored at construction and queried once per field on every get, so
 * each call yields a new service object. newInstance on its own leaves those fields unset.
 */
package com.zoho.sheet.android.reader.service.web.fetchdata;

import com.zoho.sheet.android.httpclient.Request;
import com.zoho.sheet.android.network.response.ResponseHandler;
import com.zoho.sheet.android.reader.network.RequestParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FetchDataWebService_Factory implements Factory<FetchDataWebService> {
  private final Provider<ResponseHandler> responseManagerProvider;

  private final Provider<RequestParameters> requestParametersProvider;

  private final Provider<Request<?>> requestProvider;

  private final Provider<StringBuffer> zuidProvider;

  public FetchDataWebService_Factory(Provider<ResponseHandler> responseManagerProvider,
      Provider<RequestParameters> requestParametersProvider, Provider<Request<?>> requestProvider,
      Provider<StringBuffer> zuidProvider) {
    this.responseManagerProvider = responseManagerProvider;
    this.requestParametersProvider = requestParametersProvider;
    this.requestProvider = requestProvider;
    this.zuidProvider = zuidProvider;
  }

  @Override
  public FetchDataWebService get() {
    // Construction comes first because the setters need an existing object. The four fields then
    // follow in a fixed order, and if a provider throws, the half-filled object is never returned.
    FetchDataWebService instance = newInstance();
    FetchDataWebService_MembersInjector.injectResponseManager(instance, responseManagerProvider.get());
    FetchDataWebService_MembersInjector.injectRequestParameters(instance, requestParametersProvider.get());
    FetchDataWebService_MembersInjector.injectRequest(instance, requestProvider.get());
    FetchDataWebService_MembersInjector.injectZuid(instance, zuidProvider.get());
    return instance;
  }

  public static FetchDataWebService_Factory create(
      Provider<ResponseHandler> responseManagerProvider,
      Provider<RequestParameters> requestParametersProvider, Provider<Request<?>> requestProvider,
      Provider<StringBuffer> zuidProvider) {
    return new FetchDataWebService_Factory(responseManagerProvider, requestParametersProvider, requestProvider, zuidProvider);
  }

  public static FetchDataWebService newInstance() {
    return new FetchDataWebService();
  }
}
