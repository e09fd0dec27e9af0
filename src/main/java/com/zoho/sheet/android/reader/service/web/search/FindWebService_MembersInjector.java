/*
 * Assigns request and requestParameters on an existing FindWebService for Dagger. injectMembers
 * reads each provider once per call and forwards the value to a static setter.
 * FindWebService_Factory calls the same setters after construction, so both creation routes fill
 * the fields the same way.
 */
package com.zoho.sheet.android.reader.service.web.search;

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
    "rawtypes"
})
public final class FindWebService_MembersInjector implements MembersInjector<FindWebService> {
  private final Provider<Request<?>> requestProvider;

  private final Provider<RequestParameters> requestParametersProvider;

  public FindWebService_MembersInjector(Provider<Request<?>> requestProvider,
      Provider<RequestParameters> requestParametersProvider) {
    this.requestProvider = requestProvider;
    this.requestParametersProvider = requestParametersProvider;
  }

  public static MembersInjector<FindWebService> create(Provider<Request<?>> requestProvider,
      Provider<RequestParameters> requestParametersProvider) {
    return new FindWebService_MembersInjector(requestProvider, requestParametersProvider);
  }

  @Override
  public void injectMembers(FindWebService instance) {
    // Request is set first, then requestParameters. Values are stored exactly as the providers
    // return them, without null checks.
    injectRequest(instance, requestProvider.get());
    injectRequestParameters(instance, requestParametersProvider.get());
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.search.FindWebService.request")
  public static void injectRequest(FindWebService instance, Request<?> request) {
    instance.request = request;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.search.FindWebService.requestParameters")
  public static void injectRequestParameters(FindWebService instance,
      RequestParameters requestParameters) {
    // Writing the field directly from this class requires requestParameters to stay non-private in
    // the search package. The annotation string records which field is written.
    instance.requestParameters = requestParameters;
  }
}
