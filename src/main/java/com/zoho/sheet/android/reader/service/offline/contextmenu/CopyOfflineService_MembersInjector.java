/*
 * Fills the requestParameters field of an existing CopyOfflineService. injectMembers reads the
 * provider once per call and passes the value to the static setter. The factory calls that same
 * setter after construction, so both creation paths assign the field identically.
 */
package com.zoho.sheet.android.reader.service.offline.contextmenu;

import com.zoho.sheet.android.reader.network.RequestParameters;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CopyOfflineService_MembersInjector implements MembersInjector<CopyOfflineService> {
  private final Provider<RequestParameters> requestParametersProvider;

  public CopyOfflineService_MembersInjector(
      Provider<RequestParameters> requestParametersProvider) {
    this.requestParametersProvider = requestParametersProvider;
  }

  // Returns the interface type, used for instances that were not built by the factory.
  public static MembersInjector<CopyOfflineService> create(
      Provider<RequestParameters> requestParametersProvider) {
    return new CopyOfflineService_MembersInjector(requestParametersProvider);
  }

  @Override
  public void injectMembers(CopyOfflineService instance) {
    // The provider is read at injection time, so every injectMembers call may hand over a
    // different RequestParameters depending on its binding.
    injectRequestParameters(instance, requestParametersProvider.get());
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.offline.contextmenu.CopyOfflineService.requestParameters")
  public static void injectRequestParameters(CopyOfflineService instance,
      RequestParameters requestParameters) {
    // Direct field write with no checks; calling it again replaces the earlier value.
    instance.requestParameters = requestParameters;
  }
}
