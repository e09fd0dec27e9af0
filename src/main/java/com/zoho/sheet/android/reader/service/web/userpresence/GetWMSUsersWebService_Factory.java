/*
 * Supplies GetWMSUsersWebService objects for Dagger by calling the no-argument constructor in
 * get() and then setting request and requestParameters through the static methods of
 * GetWMSUsersWebService_MembersInjector. Both providers are queried on every get() call, request
 * first.
 */
package com.zoho.sheet.android.reader.service.web.userpresence;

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
public final class GetWMSUsersWebService_Factory implements Factory<GetWMSUsersWebService> {
  private final Provider<Request<?>> requestProvider;

  private final Provider<RequestParameters> requestParametersProvider;

  public GetWMSUsersWebService_Factory(Provider<Request<?>> requestProvider,
      Provider<RequestParameters> requestParametersProvider) {
    this.requestProvider = requestProvider;
    this.requestParametersProvider = requestParametersProvider;
  }

  /**
   * Fields are set only after the constructor returns, so any code in the constructor sees both
   * request and requestParameters unset.
   */
  @Override
  public GetWMSUsersWebService get() {
    GetWMSUsersWebService instance = newInstance();
    GetWMSUsersWebService_MembersInjector.injectRequest(instance, requestProvider.get());
    GetWMSUsersWebService_MembersInjector.injectRequestParameters(instance, requestParametersProvider.get());
    return instance;
  }

  /**
   * Holds the providers without calling them; nothing is resolved until get() runs.
   */
  public static GetWMSUsersWebService_Factory create(Provider<Request<?>> requestProvider,
      Provider<RequestParameters> requestParametersProvider) {
    return new GetWMSUsersWebService_Factory(requestProvider, requestParametersProvider);
  }

  public static GetWMSUsersWebService newInstance() {
    return new GetWMSUsersWebService();
  }
}
