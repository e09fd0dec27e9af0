/*
 * Produces CopyOfflineService instances. get() constructs one with the no-argument constructor and
 * then sets its requestParameters field from the provider through
 * CopyOfflineService_MembersInjector. The provider is queried on every get(), so each instance
 * receives whatever RequestParameters that binding yields at that moment.
 */
package com.zoho.sheet.android.reader.service.offline.contextmenu;

import com.zoho.sheet.android.reader.network.RequestParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CopyOfflineService_Factory implements Factory<CopyOfflineService> {
  private final Provider<RequestParameters> requestParametersProvider;

  public CopyOfflineService_Factory(Provider<RequestParameters> requestParametersProvider) {
    this.requestParametersProvider = requestParametersProvider;
  }

  @Override
  public CopyOfflineService get() {
    // The requestParameters field is still unset between this line and the next.
    CopyOfflineService instance = newInstance();
    CopyOfflineService_MembersInjector.injectRequestParameters(instance, requestParametersProvider.get());
    return instance;
  }

  // Only stores the provider; nothing is resolved until get() is called.
  public static CopyOfflineService_Factory create(
      Provider<RequestParameters> requestParametersProvider) {
    return new CopyOfflineService_Factory(requestParametersProvider);
  }

  public static CopyOfflineService newInstance() {
    return new CopyOfflineService();
  }
}
