/*
 * Creates CloseWorkbookWebService instances that carry a Request<?> and RequestParameters. get()
 * constructs the service with its no-argument constructor, then assigns request and then
 * requestParameters through the members injector's static setters. It pulls from each provider on
 * every call. create() only stores providers, so resolving dependencies is deferred until an
 * instance is requested.
 */
package com.zoho.sheet.android.reader.service.web;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CloseWorkbookWebService_Factory implements Factory<CloseWorkbookWebService> {
  private final Provider<Request<?>> requestProvider;

  private final Provider<RequestParameters> requestParametersProvider;

  public CloseWorkbookWebService_Factory(Provider<Request<?>> requestProvider,
      Provider<RequestParameters> requestParametersProvider) {
    this.requestProvider = requestProvider;
    this.requestParametersProvider = requestParametersProvider;
  }

  @Override
  public CloseWorkbookWebService get() {
    // Both fields remain unset until the next two lines run.
    CloseWorkbookWebService instance = newInstance();
    CloseWorkbookWebService_MembersInjector.injectRequest(instance, requestProvider.get());
    CloseWorkbookWebService_MembersInjector.injectRequestParameters(instance, requestParametersProvider.get());
    return instance;
  }

  // Static entry point that keeps the providers without calling them.
  public static CloseWorkbookWebService_Factory create(Provider<Request<?>> requestProvider,
      Provider<RequestParameters> requestParametersProvider) {
    return new CloseWorkbookWebService_Factory(requestProvider, requestParametersProvider);
  }

  public static CloseWorkbookWebService newInstance() {
    return new CloseWorkbookWebService();
  }
}
