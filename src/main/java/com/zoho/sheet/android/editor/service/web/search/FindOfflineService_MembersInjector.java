/*
 * Sets the requestParameters field of an already constructed FindOfflineService. It does this
 * either through injectMembers with the stored Provider or through the static
 * injectRequestParameters helper, which the factory also calls directly without creating an
 * injector.
 */
package com.zoho.sheet.android.editor.service.web.search;

import com.zoho.sheet.android.reader.network.RequestParameters;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FindOfflineService_MembersInjector implements MembersInjector<FindOfflineService> {
  private final Provider<RequestParameters> requestParametersProvider;

  public FindOfflineService_MembersInjector(
      Provider<RequestParameters> requestParametersProvider) {
    this.requestParametersProvider = requestParametersProvider;
  }

  public static MembersInjector<FindOfflineService> create(
      Provider<RequestParameters> requestParametersProvider) {
    return new FindOfflineService_MembersInjector(requestParametersProvider);
  }

  @Override
  public void injectMembers(FindOfflineService instance) {
    // The provider is asked for a value on every call, so injecting the same instance twice may
    // replace the field with a different object.
    injectRequestParameters(instance, requestParametersProvider.get());
  }

  @InjectedFieldSignature("com.zoho.sheet.android.editor.service.web.search.FindOfflineService.requestParameters")
  public static void injectRequestParameters(FindOfflineService instance,
      RequestParameters requestParameters) {
    // This is a direct field assignment, so requestParameters must be visible within this package;
    // a null argument is stored as is.
    instance.requestParameters = requestParameters;
  }
}
