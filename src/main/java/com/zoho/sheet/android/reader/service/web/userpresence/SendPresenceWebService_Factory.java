/*
 * Creates SendPresenceWebService objects for Dagger and fills three fields right after
 * construction: requestParameters, request and a StringBuffer held in zuid. get() builds the
 * instance with the no-argument constructor, then asks each provider once, in that order, and
 * passes the results to the static setters of SendPresenceWebService_MembersInjector.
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
public final class SendPresenceWebService_Factory implements Factory<SendPresenceWebService> {
  private final Provider<RequestParameters> requestParametersProvider;

  private final Provider<Request<?>> requestProvider;

  /**
   * Supplies a mutable StringBuffer; if the binding behind it returns one shared buffer, every
   * service built here holds that same object and sees changes made through any of them.
   */
  private final Provider<StringBuffer> zuidProvider;

  public SendPresenceWebService_Factory(Provider<RequestParameters> requestParametersProvider,
      Provider<Request<?>> requestProvider, Provider<StringBuffer> zuidProvider) {
    this.requestParametersProvider = requestParametersProvider;
    this.requestProvider = requestProvider;
    this.zuidProvider = zuidProvider;
  }

  /**
   * The constructor runs before any of the three fields is assigned, so it cannot rely on
   * requestParameters, request or zuid.
   */
  @Override
  public SendPresenceWebService get() {
    SendPresenceWebService instance = newInstance();
    SendPresenceWebService_MembersInjector.injectRequestParameters(instance, requestParametersProvider.get());
    SendPresenceWebService_MembersInjector.injectRequest(instance, requestProvider.get());
    SendPresenceWebService_MembersInjector.injectZuid(instance, zuidProvider.get());
    return instance;
  }

  public static SendPresenceWebService_Factory create(
      Provider<RequestParameters> requestParametersProvider, Provider<Request<?>> requestProvider,
      Provider<StringBuffer> zuidProvider) {
    return new SendPresenceWebService_Factory(requestParametersProvider, requestProvider, zuidProvider);
  }

  public static SendPresenceWebService newInstance() {
    return new SendPresenceWebService();
  }
}
