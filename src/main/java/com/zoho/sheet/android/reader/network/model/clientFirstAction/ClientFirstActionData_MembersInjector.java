/*
 * Injects the requestParameters field of an existing ClientFirstActionData. injectMembers reads
 * the provider once and passes the value to injectRequestParameters. The factory calls that same
 * static helper right after construction.
 */
package com.zoho.sheet.android.reader.network.model.clientFirstAction;

import com.zoho.sheet.android.reader.network.RequestParameters;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ClientFirstActionData_MembersInjector implements MembersInjector<ClientFirstActionData> {
  private final Provider<RequestParameters> requestParametersProvider;

  public ClientFirstActionData_MembersInjector(Provider<RequestParameters> requestParametersProvider) {
    this.requestParametersProvider = requestParametersProvider;
  }

  /**
   * This wraps the provider without calling it; nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<ClientFirstActionData> create(
      Provider<RequestParameters> requestParametersProvider) {
    return new ClientFirstActionData_MembersInjector(requestParametersProvider);
  }

  /**
   * Each call fetches a new value from the provider and overwrites any RequestParameters already
   * set on the instance.
   */
  @Override
  public void injectMembers(ClientFirstActionData instance) {
    injectRequestParameters(instance, requestParametersProvider.get());
  }

  /**
   * This is a plain field assignment: no copy is made, and nothing here rejects null.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.network.model.clientFirstAction.ClientFirstActionData.requestParameters")
  public static void injectRequestParameters(ClientFirstActionData instance,
      RequestParameters requestParameters) {
    instance.requestParameters = requestParameters;
  }
}
