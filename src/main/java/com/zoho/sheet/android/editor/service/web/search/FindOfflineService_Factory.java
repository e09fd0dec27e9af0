/*
 * Builds FindOfflineService objects for Dagger. get() first constructs one with the no-argument
 * constructor. It then sets the service's requestParameters field through
 * FindOfflineService_MembersInjector, using a value pulled from the held Provider. Each get() call
 * makes a new service and a new provider lookup, so whether the parameters object is shared
 * depends on the provider's binding.
 */
package com.zoho.sheet.android.editor.service.web.search;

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
    "rawtypes"
})
public final class FindOfflineService_Factory implements Factory<FindOfflineService> {
  private final Provider<RequestParameters> requestParametersProvider;

  public FindOfflineService_Factory(Provider<RequestParameters> requestParametersProvider) {
    this.requestParametersProvider = requestParametersProvider;
  }

  @Override
  public FindOfflineService get() {
    // Construction happens before injection, so requestParameters is still unset while the
    // constructor runs.
    FindOfflineService instance = newInstance();
    FindOfflineService_MembersInjector.injectRequestParameters(instance, requestParametersProvider.get());
    return instance;
  }

  public static FindOfflineService_Factory create(
      Provider<RequestParameters> requestParametersProvider) {
    return new FindOfflineService_Factory(requestParametersProvider);
  }

  public static FindOfflineService newInstance() {
    return new FindOfflineService();
  }
}
