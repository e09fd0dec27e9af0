/*
 * Sets requestParameters on an existing QuitCollabWebService from a stored provider; the static
 * setter is shared with QuitCollabWebService_Factory.get(), which calls it right after
 * construction, and writes the field by direct assignment.
 */
package com.zoho.sheet.android.reader.service.web.wms;

import com.zoho.sheet.android.reader.network.RequestParameters;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class QuitCollabWebService_MembersInjector implements MembersInjector<QuitCollabWebService> {
  private final Provider<RequestParameters> requestParametersProvider;

  public QuitCollabWebService_MembersInjector(
      Provider<RequestParameters> requestParametersProvider) {
    this.requestParametersProvider = requestParametersProvider;
  }

  public static MembersInjector<QuitCollabWebService> create(
      Provider<RequestParameters> requestParametersProvider) {
    return new QuitCollabWebService_MembersInjector(requestParametersProvider);
  }

  /**
   * Asks the provider again on each call and replaces the current value, so injecting twice can
   * leave a different RequestParameters than the first time if the provider returns a new object
   * per call.
   */
  @Override
  public void injectMembers(QuitCollabWebService instance) {
    injectRequestParameters(instance, requestParametersProvider.get());
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.wms.QuitCollabWebService.requestParameters")
  public static void injectRequestParameters(QuitCollabWebService instance,
      RequestParameters requestParameters) {
    instance.requestParameters = requestParameters;
  }
}
