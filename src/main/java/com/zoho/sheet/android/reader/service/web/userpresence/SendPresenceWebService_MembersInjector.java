/*
 * Sets requestParameters, request and zuid on a SendPresenceWebService that already exists.
 * injectMembers takes one value from each of the three providers, in the order the constructor
 * received them, and routes each through its static setter; SendPresenceWebService_Factory.get()
 * calls the same setters right after construction, so both paths fill the fields identically.
 */
package com.zoho.sheet.android.reader.service.web.userpresence;

import com.zoho.sheet.android.httpclient.Request;
import com.zoho.sheet.android.reader.network.RequestParameters;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SendPresenceWebService_MembersInjector implements MembersInjector<SendPresenceWebService> {
  private final Provider<RequestParameters> requestParametersProvider;

  private final Provider<Request<?>> requestProvider;

  private final Provider<StringBuffer> zuidProvider;

  public SendPresenceWebService_MembersInjector(
      Provider<RequestParameters> requestParametersProvider, Provider<Request<?>> requestProvider,
      Provider<StringBuffer> zuidProvider) {
    this.requestParametersProvider = requestParametersProvider;
    this.requestProvider = requestProvider;
    this.zuidProvider = zuidProvider;
  }

  public static MembersInjector<SendPresenceWebService> create(
      Provider<RequestParameters> requestParametersProvider, Provider<Request<?>> requestProvider,
      Provider<StringBuffer> zuidProvider) {
    return new SendPresenceWebService_MembersInjector(requestParametersProvider, requestProvider, zuidProvider);
  }

  /**
   * If a provider throws, fields injected before it keep their new values and the rest keep their
   * old ones, so the order requestParameters, request, zuid decides what a partial failure leaves
   * behind.
   */
  @Override
  public void injectMembers(SendPresenceWebService instance) {
    injectRequestParameters(instance, requestParametersProvider.get());
    injectRequest(instance, requestProvider.get());
    injectZuid(instance, zuidProvider.get());
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.userpresence.SendPresenceWebService.requestParameters")
  public static void injectRequestParameters(SendPresenceWebService instance,
      RequestParameters requestParameters) {
    instance.requestParameters = requestParameters;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.userpresence.SendPresenceWebService.request")
  public static void injectRequest(SendPresenceWebService instance, Request<?> request) {
    instance.request = request;
  }

  /**
   * The Named qualifier on the parameter mirrors the one Dagger uses to pick which StringBuffer
   * binding feeds zuid; the reference is assigned directly, so the service holds the very buffer
   * the provider returned rather than a copy.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.userpresence.SendPresenceWebService.zuid")
  public static void injectZuid(SendPresenceWebService instance, @Named("") StringBuffer zuid) {
    instance.zuid = zuid;
  }
}
