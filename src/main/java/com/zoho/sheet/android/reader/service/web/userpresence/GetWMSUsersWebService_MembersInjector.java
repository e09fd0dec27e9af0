/*
 * Fills the request and requestParameters fields of an existing GetWMSUsersWebService.
 * injectMembers takes one value from each provider and passes it to a static setter; those setters
 * are also what GetWMSUsersWebService_Factory.get() uses after construction, so both routes leave
 * the object in the same state.
 */
package com.zoho.sheet.android.reader.service.web.userpresence;

import com.zoho.sheet.android.httpclient.Request;
import com.zoho.sheet.android.reader.network.RequestParameters;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class GetWMSUsersWebService_MembersInjector implements MembersInjector<GetWMSUsersWebService> {
  private final Provider<Request<?>> requestProvider;

  private final Provider<RequestParameters> requestParametersProvider;

  public GetWMSUsersWebService_MembersInjector(Provider<Request<?>> requestProvider,
      Provider<RequestParameters> requestParametersProvider) {
    this.requestProvider = requestProvider;
    this.requestParametersProvider = requestParametersProvider;
  }

  public static MembersInjector<GetWMSUsersWebService> create(
      Provider<Request<?>> requestProvider, Provider<RequestParameters> requestParametersProvider) {
    return new GetWMSUsersWebService_MembersInjector(requestProvider, requestParametersProvider);
  }

  /**
   * Order matters only on failure: if the second provider throws, request has already been
   * replaced while requestParameters is untouched.
   */
  @Override
  public void injectMembers(GetWMSUsersWebService instance) {
    injectRequest(instance, requestProvider.get());
    injectRequestParameters(instance, requestParametersProvider.get());
  }

  /**
   * Plain field assignment with no null check; calling it twice keeps only the last value given.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.userpresence.GetWMSUsersWebService.request")
  public static void injectRequest(GetWMSUsersWebService instance, Request<?> request) {
    instance.request = request;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.userpresence.GetWMSUsersWebService.requestParameters")
  public static void injectRequestParameters(GetWMSUsersWebService instance,
      RequestParameters requestParameters) {
    instance.requestParameters = requestParameters;
  }
}
