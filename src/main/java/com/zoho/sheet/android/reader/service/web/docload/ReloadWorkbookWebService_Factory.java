/*
 * Builds ReloadWorkbookWebService objects: get() constructs one with the no-argument constructor,
 * then sets responseManager, request, requestParameters and userZuid. It does this through the
 * static setters of ReloadWorkbookWebService_MembersInjector, taking each value from its provider
 * at that moment. The factory keeps only providers, so each get() returns a new service and
 * queries all four providers again.
 */
package com.zoho.sheet.android.reader.service.web.docload;

import com.zoho.sheet.android.httpclient.Request;
import com.zoho.sheet.android.network.response.ResponseManager;
import com.zoho.sheet.android.reader.network.RequestParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReloadWorkbookWebService_Factory implements Factory<ReloadWorkbookWebService> {
  private final Provider<ResponseManager> responseManagerProvider;

  private final Provider<Request<?>> requestProvider;

  private final Provider<RequestParameters> requestParametersProvider;

  private final Provider<StringBuffer> userZuidProvider;

  public ReloadWorkbookWebService_Factory(Provider<ResponseManager> responseManagerProvider,
      Provider<Request<?>> requestProvider,
      Provider<RequestParameters> requestParametersProvider,
      Provider<StringBuffer> userZuidProvider) {
    this.responseManagerProvider = responseManagerProvider;
    this.requestProvider = requestProvider;
    this.requestParametersProvider = requestParametersProvider;
    this.userZuidProvider = userZuidProvider;
  }

  @Override
  public ReloadWorkbookWebService get() {
    ReloadWorkbookWebService instance = newInstance();
    // The response manager is set before the request here, unlike the load and post-load
    // factories, so the provider calls happen in that order.
    ReloadWorkbookWebService_MembersInjector.injectResponseManager(instance, responseManagerProvider.get());
    ReloadWorkbookWebService_MembersInjector.injectRequest(instance, requestProvider.get());
    ReloadWorkbookWebService_MembersInjector.injectRequestParameters(instance, requestParametersProvider.get());
    ReloadWorkbookWebService_MembersInjector.injectUserZuid(instance, userZuidProvider.get());
    return instance;
  }

  /**
   * create only wraps the providers; nothing is fetched until get().
   */
  public static ReloadWorkbookWebService_Factory create(
      Provider<ResponseManager> responseManagerProvider, Provider<Request<?>> requestProvider,
      Provider<RequestParameters> requestParametersProvider,
      Provider<StringBuffer> userZuidProvider) {
    return new ReloadWorkbookWebService_Factory(responseManagerProvider, requestProvider, requestParametersProvider, userZuidProvider);
  }

  /**
   * newInstance returns the service with all four injected fields still unset; only get()
   * completes it.
   */
  public static ReloadWorkbookWebService newInstance() {
    return new ReloadWorkbookWebService();
  }
}
