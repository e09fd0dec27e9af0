/*
 * Sets the clientFirstActionData field on an existing ClientFirstActionHolder. injectMembers reads
 * one ClientFirstActionData from the held provider and passes it to the static
 * injectClientFirstActionData helper. The factory also calls that helper after construction.
 */
package com.zoho.sheet.android.reader.network.model.clientFirstAction;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ClientFirstActionHolder_MembersInjector implements MembersInjector<ClientFirstActionHolder> {
  private final Provider<ClientFirstActionData> clientFirstActionDataProvider;

  public ClientFirstActionHolder_MembersInjector(
      Provider<ClientFirstActionData> clientFirstActionDataProvider) {
    this.clientFirstActionDataProvider = clientFirstActionDataProvider;
  }

  /**
   * This stores the provider without reading it; fetching waits until injectMembers is called.
   */
  public static MembersInjector<ClientFirstActionHolder> create(
      Provider<ClientFirstActionData> clientFirstActionDataProvider) {
    return new ClientFirstActionHolder_MembersInjector(clientFirstActionDataProvider);
  }

  /**
   * Repeated calls fetch again and replace the holder's current data with the provider's latest
   * result.
   */
  @Override
  public void injectMembers(ClientFirstActionHolder instance) {
    injectClientFirstActionData(instance, clientFirstActionDataProvider.get());
  }

  /**
   * This stores the given data object directly, with no copy and no null check.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.network.model.clientFirstAction.ClientFirstActionHolder.clientFirstActionData")
  public static void injectClientFirstActionData(ClientFirstActionHolder instance,
      ClientFirstActionData clientFirstActionData) {
    instance.clientFirstActionData = clientFirstActionData;
  }
}
