/*
 * Builds LoadRemoteWorkbookWebService objects, the type LoadRemoteWorkbookTask takes as its
 * webService. get() calls the no-argument constructor, then sets context, resourceId, userZuid,
 * request and responseHandler through LoadRemoteWorkbookWebService_MembersInjector's static
 * setters. It reads each of the five providers once per call. Fields are filled one by one in that
 * order, so an exception from any provider leaves the later fields uninjected.
 */
package com.zoho.sheet.android.reader.service.web.docload;

import android.content.Context;

import com.zoho.sheet.android.httpclient.Request;
import com.zoho.sheet.android.network.response.ResponseManager;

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
public final class LoadRemoteWorkbookWebService_Factory implements Factory<LoadRemoteWorkbookWebService> {
  private final Provider<Context> contextProvider;

  private final Provider<StringBuffer> resourceIdProvider;

  private final Provider<StringBuffer> userZuidProvider;

  private final Provider<Request<?>> requestProvider;

  private final Provider<ResponseManager> responseHandlerProvider;

  // resourceIdProvider and userZuidProvider are both Provider<StringBuffer>. Passing them in the
  // wrong order still compiles, and would put the resource id into userZuid and the zuid into
  // resourceId.
  public LoadRemoteWorkbookWebService_Factory(Provider<Context> contextProvider,
      Provider<StringBuffer> resourceIdProvider, Provider<StringBuffer> userZuidProvider,
      Provider<Request<?>> requestProvider,
      Provider<ResponseManager> responseHandlerProvider) {
    this.contextProvider = contextProvider;
    this.resourceIdProvider = resourceIdProvider;
    this.userZuidProvider = userZuidProvider;
    this.requestProvider = requestProvider;
    this.responseHandlerProvider = responseHandlerProvider;
  }

  @Override
  public LoadRemoteWorkbookWebService get() {
    // The constructor finishes before any of the five fields is set, so it cannot use them.
    LoadRemoteWorkbookWebService instance = newInstance();
    LoadRemoteWorkbookWebService_MembersInjector.injectContext(instance, contextProvider.get());
    LoadRemoteWorkbookWebService_MembersInjector.injectResourceId(instance, resourceIdProvider.get());
    LoadRemoteWorkbookWebService_MembersInjector.injectUserZuid(instance, userZuidProvider.get());
    LoadRemoteWorkbookWebService_MembersInjector.injectRequest(instance, requestProvider.get());
    LoadRemoteWorkbookWebService_MembersInjector.injectResponseHandler(instance, responseHandlerProvider.get());
    return instance;
  }

  public static LoadRemoteWorkbookWebService_Factory create(Provider<Context> contextProvider,
      Provider<StringBuffer> resourceIdProvider, Provider<StringBuffer> userZuidProvider,
      Provider<Request<?>> requestProvider,
      Provider<ResponseManager> responseHandlerProvider) {
    return new LoadRemoteWorkbookWebService_Factory(contextProvider, resourceIdProvider, userZuidProvider, requestProvider, responseHandlerProvider);
  }

  public static LoadRemoteWorkbookWebService newInstance() {
    return new LoadRemoteWorkbookWebService();
  }
}
