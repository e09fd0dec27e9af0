/*
 * Builds HJoinCollabWebService objects for Dagger, creating each with the no-argument constructor
 * and then setting request and requestParameters through the static setters of
 * HJoinCollabWebService_MembersInjector. The two providers are each called once per get(), request
 * first.
 */
package com.zoho.sheet.android.reader.service.web.wms;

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
public final class HJoinCollabWebService_Factory implements Factory<HJoinCollabWebService> {
  private final Provider<Request<?>> requestProvider;

  private final Provider<RequestParameters> requestParametersProvider;

  public HJoinCollabWebService_Factory(Provider<Request<?>> requestProvider,
      Provider<RequestParameters> requestParametersProvider) {
    this.requestProvider = requestProvider;
    this.requestParametersProvider = requestParametersProvider;
  }

  /**
   * Because fields are set after construction, any logic in the constructor sees request and
   * requestParameters still unset.
   */
  @Override
  public HJoinCollabWebService get() {
    HJoinCollabWebService instance = newInstance();
    HJoinCollabWebService_MembersInjector.injectRequest(instance, requestProvider.get());
    HJoinCollabWebService_MembersInjector.injectRequestParameters(instance, requestParametersProvider.get());
    return instance;
  }

  /**
   * Only captures the providers; resolving them waits for get(), so creating this factory has no
   * side effects on the bindings.
   */
  public static HJoinCollabWebService_Factory create(Provider<Request<?>> requestProvider,
      Provider<RequestParameters> requestParametersProvider) {
    return new HJoinCollabWebService_Factory(requestProvider, requestParametersProvider);
  }

  public static HJoinCollabWebService newInstance() {
    return new HJoinCollabWebService();
  }
}
