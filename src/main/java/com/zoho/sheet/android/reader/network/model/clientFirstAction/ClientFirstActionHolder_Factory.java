/*
 * Builds ClientFirstActionHolder objects by running a no-argument constructor and then setting the
 * clientFirstActionData field. The value comes from the held provider and is written through
 * ClientFirstActionHolder_MembersInjector. get takes a fresh value from the provider on each call.
 */
package com.zoho.sheet.android.reader.network.model.clientFirstAction;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ClientFirstActionHolder_Factory implements Factory<ClientFirstActionHolder> {
  private final Provider<ClientFirstActionData> clientFirstActionDataProvider;

  public ClientFirstActionHolder_Factory(
      Provider<ClientFirstActionData> clientFirstActionDataProvider) {
    this.clientFirstActionDataProvider = clientFirstActionDataProvider;
  }

  @Override
  public ClientFirstActionHolder get() {
    // The field is written only after construction, so the constructor body runs with
    // clientFirstActionData not yet set.
    ClientFirstActionHolder instance = newInstance();
    ClientFirstActionHolder_MembersInjector.injectClientFirstActionData(instance, clientFirstActionDataProvider.get());
    return instance;
  }

  public static ClientFirstActionHolder_Factory create(
      Provider<ClientFirstActionData> clientFirstActionDataProvider) {
    return new ClientFirstActionHolder_Factory(clientFirstActionDataProvider);
  }

  /**
   * This returns a holder whose clientFirstActionData field has not been set.
   */
  public static ClientFirstActionHolder newInstance() {
    return new ClientFirstActionHolder();
  }
}
