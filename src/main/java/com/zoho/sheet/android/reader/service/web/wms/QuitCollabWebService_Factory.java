/*
 * Creates QuitCollabWebService objects for Dagger: get() runs the no-argument constructor and then
 * sets requestParameters, the only injected field, through
 * QuitCollabWebService_MembersInjector.injectRequestParameters. The provider is asked once per
 * get() call.
 */
package com.zoho.sheet.android.reader.service.web.wms;

import com.zoho.sheet.android.reader.network.RequestParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QuitCollabWebService_Factory implements Factory<QuitCollabWebService> {
  private final Provider<RequestParameters> requestParametersProvider;

  public QuitCollabWebService_Factory(Provider<RequestParameters> requestParametersProvider) {
    this.requestParametersProvider = requestParametersProvider;
  }

  /**
   * The constructor runs before requestParameters is assigned, so it sees the field unset.
   */
  @Override
  public QuitCollabWebService get() {
    QuitCollabWebService instance = newInstance();
    QuitCollabWebService_MembersInjector.injectRequestParameters(instance, requestParametersProvider.get());
    return instance;
  }

  public static QuitCollabWebService_Factory create(
      Provider<RequestParameters> requestParametersProvider) {
    return new QuitCollabWebService_Factory(requestParametersProvider);
  }

  public static QuitCollabWebService newInstance() {
    return new QuitCollabWebService();
  }
}
