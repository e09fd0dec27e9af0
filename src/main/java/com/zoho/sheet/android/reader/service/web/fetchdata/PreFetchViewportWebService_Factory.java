/*
 * Creates PreFetchViewportWebService objects ready for use. get constructs one with the
 * no-argument constructor, then assigns five dependencies (the workbook, response handler,
 * request, request parameters and zuid) through the static setters of
 * PreFetchViewportWebService_MembersInjector. Each setter receives a fresh result from the
 * matching stored provider, so every get call produces a distinct service object. Whether the
 * workbook or other values are shared depends on the bindings behind those providers.
 */
package com.zoho.sheet.android.reader.service.web.fetchdata;

import com.zoho.sheet.android.data.workbook.Workbook;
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
public final class PreFetchViewportWebService_Factory implements Factory<PreFetchViewportWebService> {
  private final Provider<Workbook> workbookProvider;

  private final Provider<ResponseHandler> responseManagerProvider;

  private final Provider<Request<?>> requestProvider;

  private final Provider<RequestParameters> requestParametersProvider;

  private final Provider<StringBuffer> zuidProvider;

  public PreFetchViewportWebService_Factory(Provider<Workbook> workbookProvider,
      Provider<ResponseHandler> responseManagerProvider, Provider<Request<?>> requestProvider,
      Provider<RequestParameters> requestParametersProvider, Provider<StringBuffer> zuidProvider) {
    this.workbookProvider = workbookProvider;
    this.responseManagerProvider = responseManagerProvider;
    this.requestProvider = requestProvider;
    this.requestParametersProvider = requestParametersProvider;
    this.zuidProvider = zuidProvider;
  }

  @Override
  public PreFetchViewportWebService get() {
    // The workbook is set first here and in injectMembers, which keeps both construction paths in
    // the same order; if a provider throws, the partially filled object is dropped.
    PreFetchViewportWebService instance = newInstance();
    PreFetchViewportWebService_MembersInjector.injectWorkbook(instance, workbookProvider.get());
    PreFetchViewportWebService_MembersInjector.injectResponseManager(instance, responseManagerProvider.get());
    PreFetchViewportWebService_MembersInjector.injectRequest(instance, requestProvider.get());
    PreFetchViewportWebService_MembersInjector.injectRequestParameters(instance, requestParametersProvider.get());
    PreFetchViewportWebService_MembersInjector.injectZuid(instance, zuidProvider.get());
    return instance;
  }

  public static PreFetchViewportWebService_Factory create(Provider<Workbook> workbookProvider,
      Provider<ResponseHandler> responseManagerProvider, Provider<Request<?>> requestProvider,
      Provider<RequestParameters> requestParametersProvider, Provider<StringBuffer> zuidProvider) {
    return new PreFetchViewportWebService_Factory(workbookProvider, responseManagerProvider, requestProvider, requestParametersProvider, zuidProvider);
  }

  /**
   * Returns a bare service whose five injected fields are still null, for callers that inject
   * members themselves.
   */
  public static PreFetchViewportWebService newInstance() {
    return new PreFetchViewportWebService();
  }
}
