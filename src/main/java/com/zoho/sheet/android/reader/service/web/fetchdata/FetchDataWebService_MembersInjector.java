/*
 * Sets the dependencies of an already existing FetchDataWebService rather than creating one.
 * injectMembers pulls a value from each of four stored providers and hands it to a static setter
 * that assigns the service field directly. FetchDataWebService_Factory also calls these static
 * setters after it constructs a service, so both paths write the same four fields in the same
 * order. Because the setters assign fields from outside the class, those fields cannot be private
 * in FetchDataWebService.
 */
package com.zoho.sheet.android.reader.service.web.fetchdata;

import com.zoho.sheet.android.httpclient.Request;
import com.zoho.sheet.android.network.response.ResponseHandler;
import com.zoho.sheet.android.reader.network.RequestParameters;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FetchDataWebService_MembersInjector implements MembersInjector<FetchDataWebService> {
  private final Provider<ResponseHandler> responseManagerProvider;

  private final Provider<RequestParameters> requestParametersProvider;

  private final Provider<Request<?>> requestProvider;

  private final Provider<StringBuffer> zuidProvider;

  public FetchDataWebService_MembersInjector(Provider<ResponseHandler> responseManagerProvider,
      Provider<RequestParameters> requestParametersProvider, Provider<Request<?>> requestProvider,
      Provider<StringBuffer> zuidProvider) {
    this.responseManagerProvider = responseManagerProvider;
    this.requestParametersProvider = requestParametersProvider;
    this.requestProvider = requestProvider;
    this.zuidProvider = zuidProvider;
  }

  public static MembersInjector<FetchDataWebService> create(
      Provider<ResponseHandler> responseManagerProvider,
      Provider<RequestParameters> requestParametersProvider, Provider<Request<?>> requestProvider,
      Provider<StringBuffer> zuidProvider) {
    return new FetchDataWebService_MembersInjector(responseManagerProvider, requestParametersProvider, requestProvider, zuidProvider);
  }

  @Override
  public void injectMembers(FetchDataWebService instance) {
    // The order is response handler, request parameters, request, then zuid. Each provider is
    // queried once per call, and calling injectMembers again on the same object overwrites all
    // four fields with fresh provider results.
    injectResponseManager(instance, responseManagerProvider.get());
    injectRequestParameters(instance, requestParametersProvider.get());
    injectRequest(instance, requestProvider.get());
    injectZuid(instance, zuidProvider.get());
  }

  /**
   * The annotation string records the fully qualified target field; the method stores the given
   * handler as is, null included.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.fetchdata.FetchDataWebService.responseManager")
  public static void injectResponseManager(FetchDataWebService instance,
      ResponseHandler responseManager) {
    instance.responseManager = responseManager;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.fetchdata.FetchDataWebService.requestParameters")
  public static void injectRequestParameters(FetchDataWebService instance,
      RequestParameters requestParameters) {
    instance.requestParameters = requestParameters;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.fetchdata.FetchDataWebService.request")
  public static void injectRequest(FetchDataWebService instance, Request<?> request) {
    instance.request = request;
  }

  @Named
  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.fetchdata.FetchDataWebService.zuid")
  public static void injectZuid(FetchDataWebService instance, StringBuffer zuid) {
    instance.zuid = zuid;
  }
}
