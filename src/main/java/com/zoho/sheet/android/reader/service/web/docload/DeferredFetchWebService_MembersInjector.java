/*
 * Writes the five injected fields of an existing DeferredFetchWebService from its providers:
 * response manager, request, context, request parameters and zuid. injectMembers() runs the
 * setters in that fixed order and asks each provider once. DeferredFetchWebService_Factory reuses
 * the same static setters after constructing an object. Each setter is a plain field assignment,
 * so the target fields must be reachable from this package, and a value set earlier is replaced
 * without checks.
 */
package com.zoho.sheet.android.reader.service.web.docload;

import android.content.Context;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeferredFetchWebService_MembersInjector implements MembersInjector<DeferredFetchWebService> {
  private final Provider<ResponseHandler> responseManagerProvider;

  private final Provider<Request<?>> requestProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RequestParameters> requestParametersProvider;

  private final Provider<StringBuffer> zuidProvider;

  public DeferredFetchWebService_MembersInjector(
      Provider<ResponseHandler> responseManagerProvider, Provider<Request<?>> requestProvider,
      Provider<Context> contextProvider, Provider<RequestParameters> requestParametersProvider,
      Provider<StringBuffer> zuidProvider) {
    this.responseManagerProvider = responseManagerProvider;
    this.requestProvider = requestProvider;
    this.contextProvider = contextProvider;
    this.requestParametersProvider = requestParametersProvider;
    this.zuidProvider = zuidProvider;
  }

  public static MembersInjector<DeferredFetchWebService> create(
      Provider<ResponseHandler> responseManagerProvider, Provider<Request<?>> requestProvider,
      Provider<Context> contextProvider, Provider<RequestParameters> requestParametersProvider,
      Provider<StringBuffer> zuidProvider) {
    return new DeferredFetchWebService_MembersInjector(responseManagerProvider, requestProvider, contextProvider, requestParametersProvider, zuidProvider);
  }

  @Override
  public void injectMembers(DeferredFetchWebService instance) {
    injectResponseManager(instance, responseManagerProvider.get());
    injectRequest(instance, requestProvider.get());
    injectContext(instance, contextProvider.get());
    injectRequestParameters(instance, requestParametersProvider.get());
    injectZuid(instance, zuidProvider.get());
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.docload.DeferredFetchWebService.responseManager")
  public static void injectResponseManager(DeferredFetchWebService instance,
      ResponseHandler responseManager) {
    instance.responseManager = responseManager;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.docload.DeferredFetchWebService.request")
  public static void injectRequest(DeferredFetchWebService instance, Request<?> request) {
    instance.request = request;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.docload.DeferredFetchWebService.context")
  public static void injectContext(DeferredFetchWebService instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.docload.DeferredFetchWebService.requestParameters")
  public static void injectRequestParameters(DeferredFetchWebService instance,
      RequestParameters requestParameters) {
    instance.requestParameters = requestParameters;
  }

  @Named
  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.docload.DeferredFetchWebService.zuid")
  public static void injectZuid(DeferredFetchWebService instance, StringBuffer zuid) {
    instance.zuid = zuid;
  }
}
