/*
 * Sets the four injected fields of an existing ReloadWorkbookWebService: responseManager, request,
 * requestParameters and userZuid. injectMembers draws one value per provider and hands each to a
 * static setter that assigns the field directly. ReloadWorkbookWebService_Factory reuses these
 * static setters after construction, so they define how the service is wired on both paths.
 */
package com.zoho.sheet.android.reader.service.web.docload;

import com.zoho.sheet.android.httpclient.Request;
import com.zoho.sheet.android.network.response.ResponseManager;
import com.zoho.sheet.android.reader.network.RequestParameters;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ReloadWorkbookWebService_MembersInjector implements MembersInjector<ReloadWorkbookWebService> {
  private final Provider<ResponseManager> responseManagerProvider;

  private final Provider<Request<?>> requestProvider;

  private final Provider<RequestParameters> requestParametersProvider;

  /**
   * Every provider is stored unread; values are fetched only when injectMembers runs, once per
   * call.
   */
  private final Provider<StringBuffer> userZuidProvider;

  public ReloadWorkbookWebService_MembersInjector(
      Provider<ResponseManager> responseManagerProvider, Provider<Request<?>> requestProvider,
      Provider<RequestParameters> requestParametersProvider,
      Provider<StringBuffer> userZuidProvider) {
    this.responseManagerProvider = responseManagerProvider;
    this.requestProvider = requestProvider;
    this.requestParametersProvider = requestParametersProvider;
    this.userZuidProvider = userZuidProvider;
  }

  public static MembersInjector<ReloadWorkbookWebService> create(
      Provider<ResponseManager> responseManagerProvider, Provider<Request<?>> requestProvider,
      Provider<RequestParameters> requestParametersProvider,
      Provider<StringBuffer> userZuidProvider) {
    return new ReloadWorkbookWebService_MembersInjector(responseManagerProvider, requestProvider, requestParametersProvider, userZuidProvider);
  }

  @Override
  public void injectMembers(ReloadWorkbookWebService instance) {
    // Setter order matches the factory's get(); if a provider throws, fields set earlier stay set
    // and later ones keep their old values.
    injectResponseManager(instance, responseManagerProvider.get());
    injectRequest(instance, requestProvider.get());
    injectRequestParameters(instance, requestParametersProvider.get());
    injectUserZuid(instance, userZuidProvider.get());
  }

  /**
   * Each InjectedFieldSignature records the fully qualified name of the field its setter writes.
   * That field must exist under that name and be reachable from this package for the assignment to
   * compile.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.docload.ReloadWorkbookWebService.responseManager")
  public static void injectResponseManager(ReloadWorkbookWebService instance,
      ResponseManager responseManager) {
    instance.responseManager = responseManager;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.docload.ReloadWorkbookWebService.request")
  public static void injectRequest(ReloadWorkbookWebService instance, Request<?> request) {
    instance.request = request;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.docload.ReloadWorkbookWebService.requestParameters")
  public static void injectRequestParameters(ReloadWorkbookWebService instance,
      RequestParameters requestParameters) {
    instance.requestParameters = requestParameters;
  }

  /**
   * userZuid takes the StringBuffer the provider returns, assigned as is with no null check here.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.docload.ReloadWorkbookWebService.userZuid")
  @Named
  public static void injectUserZuid(ReloadWorkbookWebService instance, StringBuffer userZuid) {
    instance.userZuid = userZuid;
  }
}
