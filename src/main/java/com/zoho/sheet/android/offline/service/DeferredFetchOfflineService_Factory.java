/*
 * Builds DeferredFetchOfflineService objects for Dagger in two steps. First, get() creates a bare
 * instance with the no-argument constructor. Then it fills the response handler and request
 * parameter fields through the static setters of DeferredFetchOfflineService_MembersInjector,
 * taking each value from the matching stored provider on every call.
 */
package com.zoho.sheet.android.offline.service;

import com.zoho.sheet.android.network.response.ResponseHandler;
import com.zoho.sheet.android.reader.network.RequestParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeferredFetchOfflineService_Factory
    implements Factory<DeferredFetchOfflineService> {
  /**
   * Source of the ResponseHandler that get() writes into the responseManager field; it is asked
   * once for each get() call.
   */
  private final Provider<ResponseHandler> responseManagerProvider;

  /**
   * Source of the RequestParameters assigned to each new instance, read after the response
   * handler.
   */
  private final Provider<RequestParameters> requestParametersProvider;

  public DeferredFetchOfflineService_Factory(
      Provider<ResponseHandler> responseManagerProvider,
      Provider<RequestParameters> requestParametersProvider) {
    this.responseManagerProvider = responseManagerProvider;
    this.requestParametersProvider = requestParametersProvider;
  }

  @Override
  public DeferredFetchOfflineService get() {
    DeferredFetchOfflineService instance = newInstance();
    // The instance exists before its fields are set, so the constructor cannot use either
    // dependency. The response handler is assigned first, then the request parameters.
    DeferredFetchOfflineService_MembersInjector.injectResponseManager(
        instance, responseManagerProvider.get());
    DeferredFetchOfflineService_MembersInjector.injectRequestParameters(
        instance, requestParametersProvider.get());
    return instance;
  }

  public static DeferredFetchOfflineService_Factory create(
      Provider<ResponseHandler> responseManagerProvider,
      Provider<RequestParameters> requestParametersProvider) {
    return new DeferredFetchOfflineService_Factory(
        responseManagerProvider, requestParametersProvider);
  }

  /**
   * Returns an instance with no fields set; a caller using this directly must supply both
   * dependencies itself.
   */
  public static DeferredFetchOfflineService newInstance() {
    return new DeferredFetchOfflineService();
  }
}
