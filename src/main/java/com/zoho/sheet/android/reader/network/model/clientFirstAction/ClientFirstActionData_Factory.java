/*
 * Produces ClientFirstActionData objects in two stages. A no-argument constructor runs first. The
 * requestParameters field is then filled from a provider of RequestParameters, using the static
 * helper in ClientFirstActionData_MembersInjector.
 */
package com.zoho.sheet.android.reader.network.model.clientFirstAction;

import com.zoho.sheet.android.reader.network.RequestParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ClientFirstActionData_Factory implements Factory<ClientFirstActionData> {
  private final Provider<RequestParameters> requestParametersProvider;

  public ClientFirstActionData_Factory(Provider<RequestParameters> requestParametersProvider) {
    this.requestParametersProvider = requestParametersProvider;
  }

  @Override
  public ClientFirstActionData get() {
    // The object exists before requestParameters is assigned, so the constructor cannot rely on
    // that field. One RequestParameters is fetched per get call.
    ClientFirstActionData instance = newInstance();
    ClientFirstActionData_MembersInjector.injectRequestParameters(instance, requestParametersProvider.get());
    return instance;
  }

  public static ClientFirstActionData_Factory create(
      Provider<RequestParameters> requestParametersProvider) {
    return new ClientFirstActionData_Factory(requestParametersProvider);
  }

  /**
   * This returns data whose requestParameters field is still unset.
   */
  public static ClientFirstActionData newInstance() {
    return new ClientFirstActionData();
  }
}
