/*
 * Injects the three dependencies of an already constructed LoadWorkbookWebService: a Request, a
 * ResponseManager and a StringBuffer resource id. injectMembers draws one value from each provider
 * and passes it to a matching static setter. LoadWorkbookWebService_Factory calls those same
 * static setters, so changing one affects both construction paths.
 */
package com.zoho.sheet.android.reader.service.web.docload;

import com.zoho.sheet.android.httpclient.Request;
import com.zoho.sheet.android.network.response.ResponseManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LoadWorkbookWebService_MembersInjector implements MembersInjector<LoadWorkbookWebService> {
  /**
   * Providers are held rather than values, so each injectMembers call reads its values from them
   * again.
   */
  private final Provider<Request<?>> requestProvider;

  private final Provider<ResponseManager> responseManagerProvider;

  private final Provider<StringBuffer> resourceIdProvider;

  public LoadWorkbookWebService_MembersInjector(Provider<Request<?>> requestProvider,
      Provider<ResponseManager> responseManagerProvider,
      Provider<StringBuffer> resourceIdProvider) {
    this.requestProvider = requestProvider;
    this.responseManagerProvider = responseManagerProvider;
    this.resourceIdProvider = resourceIdProvider;
  }

  public static MembersInjector<LoadWorkbookWebService> create(
      Provider<Request<?>> requestProvider, Provider<ResponseManager> responseManagerProvider,
      Provider<StringBuffer> resourceIdProvider) {
    return new LoadWorkbookWebService_MembersInjector(requestProvider, responseManagerProvider, resourceIdProvider);
  }

  @Override
  public void injectMembers(LoadWorkbookWebService instance) {
    // Request is injected first, then the response manager, then the resource id; any provider
    // side effects happen in that order, and a provider that throws leaves the later fields
    // untouched.
    injectRequest(instance, requestProvider.get());
    injectResponseManager(instance, responseManagerProvider.get());
    injectResourceId(instance, resourceIdProvider.get());
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.docload.LoadWorkbookWebService.request")
  public static void injectRequest(LoadWorkbookWebService instance, Request<?> request) {
    instance.request = request;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.docload.LoadWorkbookWebService.responseManager")
  public static void injectResponseManager(LoadWorkbookWebService instance,
      ResponseManager responseManager) {
    instance.responseManager = responseManager;
  }

  /**
   * The field name recorded here must match the real field on LoadWorkbookWebService; the setter
   * assigns it directly, which needs that field reachable from this package.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.docload.LoadWorkbookWebService.resourceId")
  @Named
  public static void injectResourceId(LoadWorkbookWebService instance, StringBuffer resourceId) {
    instance.resourceId = resourceId;
  }
}
