/*
 * Builds DocumentSyncStatusWebService objects by calling the no-argument constructor and then
 * setting request, request parameters and zuid through
 * DocumentSyncStatusWebService_MembersInjector's static setters. Unlike the other web-service
 * factories in this group, it takes no Context provider. Each get() call reads each of the three
 * providers once, so how the returned values are shared depends on how those providers are bound.
 */
package com.zoho.sheet.android.reader.service.web.docload;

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
    "rawtypes"
})
public final class DocumentSyncStatusWebService_Factory implements Factory<DocumentSyncStatusWebService> {
  private final Provider<Request<?>> requestProvider;

  private final Provider<RequestParameters> requestParametersProvider;

  private final Provider<StringBuffer> zuidProvider;

  public DocumentSyncStatusWebService_Factory(Provider<Request<?>> requestProvider,
      Provider<RequestParameters> requestParametersProvider,
      Provider<StringBuffer> zuidProvider) {
    this.requestProvider = requestProvider;
    this.requestParametersProvider = requestParametersProvider;
    this.zuidProvider = zuidProvider;
  }

  @Override
  public DocumentSyncStatusWebService get() {
    // The constructor runs before any field is set, so it must not depend on request,
    // requestParameters or zuid.
    DocumentSyncStatusWebService instance = newInstance();
    DocumentSyncStatusWebService_MembersInjector.injectRequest(instance, requestProvider.get());
    DocumentSyncStatusWebService_MembersInjector.injectRequestParameters(instance, requestParametersProvider.get());
    // zuid is set last, so an exception from an earlier provider stops get() before this line and
    // the field stays uninjected.
    DocumentSyncStatusWebService_MembersInjector.injectZuid(instance, zuidProvider.get());
    return instance;
  }

  public static DocumentSyncStatusWebService_Factory create(Provider<Request<?>> requestProvider,
      Provider<RequestParameters> requestParametersProvider,
      Provider<StringBuffer> zuidProvider) {
    return new DocumentSyncStatusWebService_Factory(requestProvider, requestParametersProvider, zuidProvider);
  }

  public static DocumentSyncStatusWebService newInstance() {
    return new DocumentSyncStatusWebService();
  }
}
