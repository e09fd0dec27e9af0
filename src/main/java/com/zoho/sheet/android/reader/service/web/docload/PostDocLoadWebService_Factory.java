/*
 * Builds PostDocLoadWebService objects: get() calls the no-argument constructor, then sets five
 * fields in turn, using the static setters of PostDocLoadWebService_MembersInjector. The fields
 * are a Context, a Request, a ResponseHandler stored as responseManager, the RequestParameters and
 * a StringBuffer zuid. Nothing is cached in the factory, so each get() builds a new service and
 * calls every provider once. create() and the constructor only store the providers; no dependency
 * is fetched until get() runs.
 */
package com.zoho.sheet.android.reader.service.web.docload;

import android.content.Context;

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
public final class PostDocLoadWebService_Factory implements Factory<PostDocLoadWebService> {
  private final Provider<Context> contextProvider;

  private final Provider<Request<?>> requestProvider;

  /**
   * This provider supplies a ResponseHandler, the type that the setter for the responseManager
   * field takes.
   */
  private final Provider<ResponseHandler> responseManagerProvider;

  private final Provider<RequestParameters> requestParametersProvider;

  private final Provider<StringBuffer> zuidProvider;

  public PostDocLoadWebService_Factory(Provider<Context> contextProvider,
      Provider<Request<?>> requestProvider, Provider<ResponseHandler> responseManagerProvider,
      Provider<RequestParameters> requestParametersProvider,
      Provider<StringBuffer> zuidProvider) {
    this.contextProvider = contextProvider;
    this.requestProvider = requestProvider;
    this.responseManagerProvider = responseManagerProvider;
    this.requestParametersProvider = requestParametersProvider;
    this.zuidProvider = zuidProvider;
  }

  @Override
  public PostDocLoadWebService get() {
    PostDocLoadWebService instance = newInstance();
    // The context is set first and zuid last; the constructor has already run, so it cannot see
    // any of these fields.
    PostDocLoadWebService_MembersInjector.injectContext(instance, contextProvider.get());
    PostDocLoadWebService_MembersInjector.injectRequest(instance, requestProvider.get());
    PostDocLoadWebService_MembersInjector.injectResponseManager(instance, responseManagerProvider.get());
    PostDocLoadWebService_MembersInjector.injectRequestParameters(instance, requestParametersProvider.get());
    PostDocLoadWebService_MembersInjector.injectZuid(instance, zuidProvider.get());
    return instance;
  }

  public static PostDocLoadWebService_Factory create(Provider<Context> contextProvider,
      Provider<Request<?>> requestProvider, Provider<ResponseHandler> responseManagerProvider,
      Provider<RequestParameters> requestParametersProvider,
      Provider<StringBuffer> zuidProvider) {
    return new PostDocLoadWebService_Factory(contextProvider, requestProvider, responseManagerProvider, requestParametersProvider, zuidProvider);
  }

  /**
   * newInstance only constructs; the returned object has every injected field unset until the
   * setters run.
   */
  public static PostDocLoadWebService newInstance() {
    return new PostDocLoadWebService();
  }
}
