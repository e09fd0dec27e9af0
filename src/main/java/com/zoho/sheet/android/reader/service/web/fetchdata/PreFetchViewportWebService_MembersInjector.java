/*
 * Fills the five injected fields of an existing PreFetchViewportWebService: the workbook, response
 * handler, request, request parameters and zuid. injectMembers asks each stored provider for a
 * value and routes it through a public static setter. PreFetchViewportWebService_Factory calls the
 * same setters right after construction, so both ways of obtaining a service end with identical
 * field state. The setters write the fields directly, which requires those fields to be
 * non-private and reachable from this package.
 */
package com.zoho.sheet.android.reader.service.web.fetchdata;

import com.zoho.sheet.android.data.workbook.Workbook;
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
public final class PreFetchViewportWebService_MembersInjector implements MembersInjector<PreFetchViewportWebService> {
  /**
   * Each provider is kept for the injector's lifetime and consulted again on every injectMembers
   * call; no result is cached here.
   */
  private final Provider<Workbook> workbookProvider;

  private final Provider<ResponseHandler> responseManagerProvider;

  private final Provider<Request<?>> requestProvider;

  private final Provider<RequestParameters> requestParametersProvider;

  private final Provider<StringBuffer> zuidProvider;

  public PreFetchViewportWebService_MembersInjector(Provider<Workbook> workbookProvider,
      Provider<ResponseHandler> responseManagerProvider, Provider<Request<?>> requestProvider,
      Provider<RequestParameters> requestParametersProvider, Provider<StringBuffer> zuidProvider) {
    this.workbookProvider = workbookProvider;
    this.responseManagerProvider = responseManagerProvider;
    this.requestProvider = requestProvider;
    this.requestParametersProvider = requestParametersProvider;
    this.zuidProvider = zuidProvider;
  }

  public static MembersInjector<PreFetchViewportWebService> create(
      Provider<Workbook> workbookProvider, Provider<ResponseHandler> responseManagerProvider,
      Provider<Request<?>> requestProvider, Provider<RequestParameters> requestParametersProvider,
      Provider<StringBuffer> zuidProvider) {
    return new PreFetchViewportWebService_MembersInjector(workbookProvider, responseManagerProvider, requestProvider, requestParametersProvider, zuidProvider);
  }

  @Override
  public void injectMembers(PreFetchViewportWebService instance) {
    // The order follows the field list: workbook, response handler, request, request parameters,
    // zuid. Repeating the call overwrites every field with new provider results.
    injectWorkbook(instance, workbookProvider.get());
    injectResponseManager(instance, responseManagerProvider.get());
    injectRequest(instance, requestProvider.get());
    injectRequestParameters(instance, requestParametersProvider.get());
    injectZuid(instance, zuidProvider.get());
  }

  /**
   * The annotation string names the fully qualified field this setter targets; any value passed,
   * including null, is stored as is.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.fetchdata.PreFetchViewportWebService.workbook")
  public static void injectWorkbook(PreFetchViewportWebService instance, Workbook workbook) {
    instance.workbook = workbook;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.fetchdata.PreFetchViewportWebService.responseManager")
  public static void injectResponseManager(PreFetchViewportWebService instance,
      ResponseHandler responseManager) {
    instance.responseManager = responseManager;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.fetchdata.PreFetchViewportWebService.request")
  public static void injectRequest(PreFetchViewportWebService instance, Request<?> request) {
    instance.request = request;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.fetchdata.PreFetchViewportWebService.requestParameters")
  public static void injectRequestParameters(PreFetchViewportWebService instance,
      RequestParameters requestParameters) {
    instance.requestParameters = requestParameters;
  }

  @Named
  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.fetchdata.PreFetchViewportWebService.zuid")
  public static void injectZuid(PreFetchViewportWebService instance, StringBuffer zuid) {
    instance.zuid = zuid;
  }
}
