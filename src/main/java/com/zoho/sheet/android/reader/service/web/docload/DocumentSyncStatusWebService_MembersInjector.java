/*
 * Sets the request, request-parameter and zuid fields of an existing DocumentSyncStatusWebService
 * from three providers. injectMembers() reads each provider once and runs the setters in that
 * order. The factory calls the same static setters after construction, so each field has one
 * writer here. Each setter is a direct field assignment that replaces any previous value, null
 * included.
 */
package com.zoho.sheet.android.reader.service.web.docload;

import com.zoho.sheet.android.httpclient.Request;
import com.zoho.sheet.android.reader.network.RequestParameters;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DocumentSyncStatusWebService_MembersInjector implements MembersInjector<DocumentSyncStatusWebService> {
  private final Provider<Request<?>> requestProvider;

  private final Provider<RequestParameters> requestParametersProvider;

  private final Provider<StringBuffer> zuidProvider;

  public DocumentSyncStatusWebService_MembersInjector(Provider<Request<?>> requestProvider,
      Provider<RequestParameters> requestParametersProvider,
      Provider<StringBuffer> zuidProvider) {
    this.requestProvider = requestProvider;
    this.requestParametersProvider = requestParametersProvider;
    this.zuidProvider = zuidProvider;
  }

  public static MembersInjector<DocumentSyncStatusWebService> create(
      Provider<Request<?>> requestProvider, Provider<RequestParameters> requestParametersProvider,
      Provider<StringBuffer> zuidProvider) {
    return new DocumentSyncStatusWebService_MembersInjector(requestProvider, requestParametersProvider, zuidProvider);
  }

  @Override
  public void injectMembers(DocumentSyncStatusWebService instance) {
    injectRequest(instance, requestProvider.get());
    injectRequestParameters(instance, requestParametersProvider.get());
    injectZuid(instance, zuidProvider.get());
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.docload.DocumentSyncStatusWebService.request")
  public static void injectRequest(DocumentSyncStatusWebService instance, Request<?> request) {
    instance.request = request;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.docload.DocumentSyncStatusWebService.requestParameters")
  public static void injectRequestParameters(DocumentSyncStatusWebService instance,
      RequestParameters requestParameters) {
    instance.requestParameters = requestParameters;
  }

  @Named
  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.docload.DocumentSyncStatusWebService.zuid")
  public static void injectZuid(DocumentSyncStatusWebService instance, StringBuffer zuid) {
    instance.zuid = zuid;
  }
}
