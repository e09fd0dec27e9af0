/*
 * Fills the five injected fields of an existing PostDocLoadWebService: context, request,
 * responseManager, requestParameters and zuid. injectMembers pulls one value from each stored
 * provider and routes it through a static setter for that field. PostDocLoadWebService_Factory
 * calls those same static setters after constructing the service, so both paths rely on them and
 * must agree on field names and types.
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
public final class PostDocLoadWebService_MembersInjector implements MembersInjector<PostDocLoadWebService> {
  private final Provider<Context> contextProvider;

  private final Provider<Request<?>> requestProvider;

  private final Provider<ResponseHandler> responseManagerProvider;

  private final Provider<RequestParameters> requestParametersProvider;

  /**
   * Each provider is kept rather than its value, so repeated injectMembers calls may get different
   * objects, depending on the binding behind each provider.
   */
  private final Provider<StringBuffer> zuidProvider;

  public PostDocLoadWebService_MembersInjector(Provider<Context> contextProvider,
      Provider<Request<?>> requestProvider, Provider<ResponseHandler> responseManagerProvider,
      Provider<RequestParameters> requestParametersProvider,
      Provider<StringBuffer> zuidProvider) {
    this.contextProvider = contextProvider;
    this.requestProvider = requestProvider;
    this.responseManagerProvider = responseManagerProvider;
    this.requestParametersProvider = requestParametersProvider;
    this.zuidProvider = zuidProvider;
  }

  public static MembersInjector<PostDocLoadWebService> create(Provider<Context> contextProvider,
      Provider<Request<?>> requestProvider, Provider<ResponseHandler> responseManagerProvider,
      Provider<RequestParameters> requestParametersProvider,
      Provider<StringBuffer> zuidProvider) {
    return new PostDocLoadWebService_MembersInjector(contextProvider, requestProvider, responseManagerProvider, requestParametersProvider, zuidProvider);
  }

  @Override
  public void injectMembers(PostDocLoadWebService instance) {
    // Order here mirrors the factory's get(): context, request, response handler, parameters, then
    // zuid. A provider that throws stops the sequence, leaving later fields as they were.
    injectContext(instance, contextProvider.get());
    injectRequest(instance, requestProvider.get());
    injectResponseManager(instance, responseManagerProvider.get());
    injectRequestParameters(instance, requestParametersProvider.get());
    injectZuid(instance, zuidProvider.get());
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.docload.PostDocLoadWebService.context")
  public static void injectContext(PostDocLoadWebService instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.docload.PostDocLoadWebService.request")
  public static void injectRequest(PostDocLoadWebService instance, Request<?> request) {
    instance.request = request;
  }

  /**
   * The parameter is a ResponseHandler; the assignment compiles only while the responseManager
   * field's type accepts a ResponseHandler.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.docload.PostDocLoadWebService.responseManager")
  public static void injectResponseManager(PostDocLoadWebService instance,
      ResponseHandler responseManager) {
    instance.responseManager = responseManager;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.docload.PostDocLoadWebService.requestParameters")
  public static void injectRequestParameters(PostDocLoadWebService instance,
      RequestParameters requestParameters) {
    instance.requestParameters = requestParameters;
  }

  /**
   * The setter writes the field directly, so zuid on PostDocLoadWebService must stay reachable
   * from this package and typed to accept a StringBuffer; the same holds for every setter here.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.docload.PostDocLoadWebService.zuid")
  @Named
  public static void injectZuid(PostDocLoadWebService instance, StringBuffer zuid) {
    instance.zuid = zuid;
  }
}
