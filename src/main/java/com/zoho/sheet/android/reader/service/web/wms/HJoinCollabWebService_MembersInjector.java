/*
 * Fills request and requestParameters on an HJoinCollabWebService that was created elsewhere.
 * injectMembers pulls one value from each provider and passes it to the matching static setter,
 * and HJoinCollabWebService_Factory.get() reuses those setters after its own construction step, so
 * the two paths cannot differ in how the fields are written.
 */
package com.zoho.sheet.android.reader.service.web.wms;

import com.zoho.sheet.android.httpclient.Request;
import com.zoho.sheet.android.reader.network.RequestParameters;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class HJoinCollabWebService_MembersInjector implements MembersInjector<HJoinCollabWebService> {
  private final Provider<Request<?>> requestProvider;

  private final Provider<RequestParameters> requestParametersProvider;

  public HJoinCollabWebService_MembersInjector(Provider<Request<?>> requestProvider,
      Provider<RequestParameters> requestParametersProvider) {
    this.requestProvider = requestProvider;
    this.requestParametersProvider = requestParametersProvider;
  }

  public static MembersInjector<HJoinCollabWebService> create(
      Provider<Request<?>> requestProvider, Provider<RequestParameters> requestParametersProvider) {
    return new HJoinCollabWebService_MembersInjector(requestProvider, requestParametersProvider);
  }

  /**
   * A provider failure partway leaves request replaced and requestParameters unchanged, since
   * request is injected first.
   */
  @Override
  public void injectMembers(HJoinCollabWebService instance) {
    injectRequest(instance, requestProvider.get());
    injectRequestParameters(instance, requestParametersProvider.get());
  }

  /**
   * Writes the field directly, so it must stay accessible from this package; a null argument is
   * stored as is.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.wms.HJoinCollabWebService.request")
  public static void injectRequest(HJoinCollabWebService instance, Request<?> request) {
    instance.request = request;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.wms.HJoinCollabWebService.requestParameters")
  public static void injectRequestParameters(HJoinCollabWebService instance,
      RequestParameters requestParameters) {
    instance.requestParameters = requestParameters;
  }
}
