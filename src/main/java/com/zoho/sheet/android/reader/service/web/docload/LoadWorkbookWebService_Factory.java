/*
 * Builds LoadWorkbookWebService objects: get() constructs one through the no-argument constructor,
 * then fills its request, responseManager and resourceId fields through the static setters of
 * LoadWorkbookWebService_MembersInjector, using values pulled from the three providers. The
 * factory holds only providers, so every get() call yields a new service object and asks each
 * provider again.
 */
package com.zoho.sheet.android.reader.service.web.docload;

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
public final class LoadWorkbookWebService_Factory implements Factory<LoadWorkbookWebService> {
  private final Provider<Request<?>> requestProvider;

  private final Provider<ResponseManager> responseManagerProvider;

  private final Provider<StringBuffer> resourceIdProvider;

  public LoadWorkbookWebService_Factory(Provider<Request<?>> requestProvider,
      Provider<ResponseManager> responseManagerProvider,
      Provider<StringBuffer> resourceIdProvider) {
    this.requestProvider = requestProvider;
    this.responseManagerProvider = responseManagerProvider;
    this.resourceIdProvider = resourceIdProvider;
  }

  @Override
  public LoadWorkbookWebService get() {
    LoadWorkbookWebService instance = newInstance();
    // Fields are set after construction and in this order, so the service's constructor cannot
    // rely on any of them; each provider is queried once per get() call.
    LoadWorkbookWebService_MembersInjector.injectRequest(instance, requestProvider.get());
    LoadWorkbookWebService_MembersInjector.injectResponseManager(instance, responseManagerProvider.get());
    LoadWorkbookWebService_MembersInjector.injectResourceId(instance, resourceIdProvider.get());
    return instance;
  }

  /**
   * create only wraps the providers; no dependency is fetched until get() runs.
   */
  public static LoadWorkbookWebService_Factory create(Provider<Request<?>> requestProvider,
      Provider<ResponseManager> responseManagerProvider,
      Provider<StringBuffer> resourceIdProvider) {
    return new LoadWorkbookWebService_Factory(requestProvider, responseManagerProvider, resourceIdProvider);
  }

  public static LoadWorkbookWebService newInstance() {
    return new LoadWorkbookWebService();
  }
}
