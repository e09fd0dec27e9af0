/*
 * Fills the response handler and request parameter fields of a DeferredFetchOfflineService that
 * already exists. injectMembers reads one value from each stored provider and passes it to a
 * static setter. The companion factory calls those same setters directly, so a service gets the
 * same field assignments whether Dagger builds it or it is built elsewhere and injected later. The
 * setters write the fields directly, so those fields must be visible from this package.
 */
package com.zoho.sheet.android.offline.service;

import com.zoho.sheet.android.network.response.ResponseHandler;
import com.zoho.sheet.android.reader.network.RequestParameters;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DeferredFetchOfflineService_MembersInjector
    implements MembersInjector<DeferredFetchOfflineService> {
  private final Provider<ResponseHandler> responseManagerProvider;

  private final Provider<RequestParameters> requestParametersProvider;

  public DeferredFetchOfflineService_MembersInjector(
      Provider<ResponseHandler> responseManagerProvider,
      Provider<RequestParameters> requestParametersProvider) {
    this.responseManagerProvider = responseManagerProvider;
    this.requestParametersProvider = requestParametersProvider;
  }

  /**
   * Only stores the two providers; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<DeferredFetchOfflineService> create(
      Provider<ResponseHandler> responseManagerProvider,
      Provider<RequestParameters> requestParametersProvider) {
    return new DeferredFetchOfflineService_MembersInjector(
        responseManagerProvider, requestParametersProvider);
  }

  /**
   * Each call asks both providers again, so injecting the same instance twice can assign different
   * objects unless the providers return the same one.
   */
  @Override
  public void injectMembers(DeferredFetchOfflineService instance) {
    injectResponseManager(instance, responseManagerProvider.get());
    injectRequestParameters(instance, requestParametersProvider.get());
  }

  /**
   * Assigns the value to responseManager as given, with no check, replacing whatever the field
   * held before.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.offline.service.DeferredFetchOfflineService.responseManager")
  public static void injectResponseManager(
      DeferredFetchOfflineService instance, ResponseHandler responseManager) {
    instance.responseManager = responseManager;
  }

  /**
   * Assigns requestParameters as given, with no check; the factory calls this after the response
   * handler setter.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.offline.service.DeferredFetchOfflineService.requestParameters")
  public static void injectRequestParameters(
      DeferredFetchOfflineService instance, RequestParameters requestParameters) {
    instance.requestParameters = requestParameters;
  }
}
