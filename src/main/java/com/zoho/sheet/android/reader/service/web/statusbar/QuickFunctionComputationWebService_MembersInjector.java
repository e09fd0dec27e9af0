/*
 * Sets the request and requestParameters fields of a QuickFunctionComputationWebService that
 * already exists. injectMembers pulls one value from each stored provider and hands it to a static
 * setter, and QuickFunctionComputationWebService_Factory.get() calls those same setters right
 * after construction, so both routes write the fields the same way. The setters use plain field
 * assignment, so both fields must stay visible from this package.
 */
package com.zoho.sheet.android.reader.service.web.statusbar;

import com.zoho.sheet.android.httpclient.Request;
import com.zoho.sheet.android.reader.network.RequestParameters;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class QuickFunctionComputationWebService_MembersInjector implements MembersInjector<QuickFunctionComputationWebService> {
  private final Provider<Request<?>> requestProvider;

  private final Provider<RequestParameters> requestParametersProvider;

  public QuickFunctionComputationWebService_MembersInjector(Provider<Request<?>> requestProvider,
      Provider<RequestParameters> requestParametersProvider) {
    this.requestProvider = requestProvider;
    this.requestParametersProvider = requestParametersProvider;
  }

  public static MembersInjector<QuickFunctionComputationWebService> create(
      Provider<Request<?>> requestProvider, Provider<RequestParameters> requestParametersProvider) {
    return new QuickFunctionComputationWebService_MembersInjector(requestProvider, requestParametersProvider);
  }

  /**
   * Injects request first, then requestParameters; if the second provider throws, request has
   * already been replaced while requestParameters keeps its old value.
   */
  @Override
  public void injectMembers(QuickFunctionComputationWebService instance) {
    injectRequest(instance, requestProvider.get());
    injectRequestParameters(instance, requestParametersProvider.get());
  }

  /**
   * Overwrites any existing value with no null check on the argument, so a null from the provider
   * is stored as is.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.statusbar.QuickFunctionComputationWebService.request")
  public static void injectRequest(QuickFunctionComputationWebService instance, Request<?> request) {
    instance.request = request;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.statusbar.QuickFunctionComputationWebService.requestParameters")
  public static void injectRequestParameters(QuickFunctionComputationWebService instance,
      RequestParameters requestParameters) {
    instance.requestParameters = requestParameters;
  }
}
