/*
 * Produces PublishPropertiesService objects for Dagger. get() constructs an empty instance, then
 * writes request, context and requestParameters, in that order, through the static setters of
 * PublishPropertiesService_MembersInjector. The factory holds one provider per field and queries
 * each of them on every get(), so neither the values nor the instance are cached.
 */
package com.zoho.sheet.android.reader.service.web.properties;

import android.content.Context;

import com.zoho.sheet.android.httpclient.Request;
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
public final class PublishPropertiesService_Factory implements Factory<PublishPropertiesService> {
  private final Provider<Request<?>> requestProvider;

  private final Provider<Context> contextProvider;

  // Supplies the RequestParameters dependency, which is the one injected dependency that
  // PropertiesService_Factory does not have.
  private final Provider<RequestParameters> requestParametersProvider;

  public PublishPropertiesService_Factory(Provider<Request<?>> requestProvider,
      Provider<Context> contextProvider,
      Provider<RequestParameters> requestParametersProvider) {
    this.requestProvider = requestProvider;
    this.contextProvider = contextProvider;
    this.requestParametersProvider = requestParametersProvider;
  }

  @Override
  public PublishPropertiesService get() {
    PublishPropertiesService instance = newInstance();
    PublishPropertiesService_MembersInjector.injectRequest(instance, requestProvider.get());
    PublishPropertiesService_MembersInjector.injectContext(instance, contextProvider.get());
    PublishPropertiesService_MembersInjector.injectRequestParameters(instance, requestParametersProvider.get());
    return instance;
  }

  public static PublishPropertiesService_Factory create(Provider<Request<?>> requestProvider,
      Provider<Context> contextProvider, Provider<RequestParameters> requestParametersProvider) {
    return new PublishPropertiesService_Factory(requestProvider, contextProvider, requestParametersProvider);
  }

  public static PublishPropertiesService newInstance() {
    // Returns an instance whose request, context and requestParameters fields are all left unset
    // until they are injected.
    return new PublishPropertiesService();
  }
}
