/*
 * Assigns the request and requestParameters fields of a CloseWorkbookWebService. injectMembers
 * gets one value from each provider, request first, and passes it to the matching static setter.
 * The factory calls those setters directly after creating an instance, so both creation paths
 * leave the service in the same state. Each setter is a plain field write.
 */
package com.zoho.sheet.android.reader.service.web;

import com.zoho.sheet.android.httpclient.Request;
import com.zoho.sheet.android.reader.network.RequestParameters;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CloseWorkbookWebService_MembersInjector implements MembersInjector<CloseWorkbookWebService> {
  private final Provider<Request<?>> requestProvider;

  private final Provider<RequestParameters> requestParametersProvider;

  public CloseWorkbookWebService_MembersInjector(Provider<Request<?>> requestProvider,
      Provider<RequestParameters> requestParametersProvider) {
    this.requestProvider = requestProvider;
    this.requestParametersProvider = requestParametersProvider;
  }

  // Returns the MembersInjector interface, for instances not made by the factory.
  public static MembersInjector<CloseWorkbookWebService> create(
      Provider<Request<?>> requestProvider,
      Provider<RequestParameters> requestParametersProvider) {
    return new CloseWorkbookWebService_MembersInjector(requestProvider, requestParametersProvider);
  }

  @Override
  public void injectMembers(CloseWorkbookWebService instance) {
    // Provider values are read here, once per injection, in the same order as the factory's get().
    injectRequest(instance, requestProvider.get());
    injectRequestParameters(instance, requestParametersProvider.get());
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.CloseWorkbookWebService.request")
  public static void injectRequest(CloseWorkbookWebService instance, Request<?> request) {
    // No validation; a repeated call overwrites the request already stored.
    instance.request = request;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.CloseWorkbookWebService.requestParameters")
  public static void injectRequestParameters(CloseWorkbookWebService instance,
      RequestParameters requestParameters) {
    // Overwrites without validation, so a null arriving here is stored as is.
    instance.requestParameters = requestParameters;
  }
}
