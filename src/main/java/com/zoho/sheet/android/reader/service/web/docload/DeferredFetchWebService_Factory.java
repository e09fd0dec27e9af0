/*
 * Builds DeferredFetchWebService objects. get() calls the no-argument constructor, then fills five
 * fields (response manager, request, context, request parameters and zuid) through
 * DeferredFetchWebService_MembersInjector's static setters. The five providers are held from
 * construction, and create() is only a static route to the same constructor. Each get() call reads
 * each provider once, so which values are fresh and which are shared comes from the providers'
 * bindings, not from this class.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeferredFetchWebService_Factory implements Factory<DeferredFetchWebService> {
  private final Provider<ResponseHandler> responseManagerProvider;

  private final Provider<Request<?>> requestProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RequestParameters> requestParametersProvider;

  private final Provider<StringBuffer> zuidProvider;

  // Arguments are positional, but the five providers carry five different value types, so passing
  // them in the wrong order fails to compile.
  public DeferredFetchWebService_Factory(Provider<ResponseHandler> responseManagerProvider,
      Provider<Request<?>> requestProvider, Provider<Context> contextProvider,
      Provider<RequestParameters> requestParametersProvider,
      Provider<StringBuffer> zuidProvider) {
    this.responseManagerProvider = responseManagerProvider;
    this.requestProvider = requestProvider;
    this.contextProvider = contextProvider;
    this.requestParametersProvider = requestParametersProvider;
    this.zuidProvider = zuidProvider;
  }

  @Override
  public DeferredFetchWebService get() {
    // The constructor runs before any setter, so it cannot depend on the injected fields.
    DeferredFetchWebService instance = newInstance();
    DeferredFetchWebService_MembersInjector.injectResponseManager(instance, responseManagerProvider.get());
    DeferredFetchWebService_MembersInjector.injectRequest(instance, requestProvider.get());
    DeferredFetchWebService_MembersInjector.injectContext(instance, contextProvider.get());
    DeferredFetchWebService_MembersInjector.injectRequestParameters(instance, requestParametersProvider.get());
    // zuid is a mutable StringBuffer, and the setter stores the reference it is given rather than
    // a copy of its text.
    DeferredFetchWebService_MembersInjector.injectZuid(instance, zuidProvider.get());
    return instance;
  }

  public static DeferredFetchWebService_Factory create(
      Provider<ResponseHandler> responseManagerProvider, Provider<Request<?>> requestProvider,
      Provider<Context> contextProvider, Provider<RequestParameters> requestParametersProvider,
      Provider<StringBuffer> zuidProvider) {
    return new DeferredFetchWebService_Factory(responseManagerProvider, requestProvider, contextProvider, requestParametersProvider, zuidProvider);
  }

  public static DeferredFetchWebService newInstance() {
    return new DeferredFetchWebService();
  }
}
