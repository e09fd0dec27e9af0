/*
 * Sets the three injected fields of an existing PublishPropertiesService for Dagger. injectMembers
 * takes one value from each provider and passes it to a static setter.
 * PublishPropertiesService_Factory reuses the same setters right after construction. Because each
 * setter assigns straight to its field, request, context and requestParameters each have to be
 * visible from this package.
 */
package com.zoho.sheet.android.reader.service.web.properties;

import android.content.Context;

import com.zoho.sheet.android.httpclient.Request;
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
    "rawtypes"
})
public final class PublishPropertiesService_MembersInjector implements MembersInjector<PublishPropertiesService> {
  private final Provider<Request<?>> requestProvider;

  private final Provider<Context> contextProvider;

  // Provider for the requestParameters field. Like the other two providers, it is called once per
  // injectMembers call.
  private final Provider<RequestParameters> requestParametersProvider;

  public PublishPropertiesService_MembersInjector(Provider<Request<?>> requestProvider,
      Provider<Context> contextProvider,
      Provider<RequestParameters> requestParametersProvider) {
    this.requestProvider = requestProvider;
    this.contextProvider = contextProvider;
    this.requestParametersProvider = requestParametersProvider;
  }

  public static MembersInjector<PublishPropertiesService> create(
      Provider<Request<?>> requestProvider, Provider<Context> contextProvider,
      Provider<RequestParameters> requestParametersProvider) {
    return new PublishPropertiesService_MembersInjector(requestProvider, contextProvider, requestParametersProvider);
  }

  @Override
  public void injectMembers(PublishPropertiesService instance) {
    // Fields are set in the order request, context, requestParameters. Each provider is asked for
    // a new value on every call, and nothing is checked before storing it, so a null from a
    // provider lands in the field as null.
    injectRequest(instance, requestProvider.get());
    injectContext(instance, contextProvider.get());
    injectRequestParameters(instance, requestParametersProvider.get());
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.properties.PublishPropertiesService.request")
  public static void injectRequest(PublishPropertiesService instance, Request<?> request) {
    instance.request = request;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.properties.PublishPropertiesService.context")
  public static void injectContext(PublishPropertiesService instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.properties.PublishPropertiesService.requestParameters")
  public static void injectRequestParameters(PublishPropertiesService instance,
      RequestParameters requestParameters) {
    // Overwrites any earlier value, so calling injectMembers twice replaces all three fields.
    instance.requestParameters = requestParameters;
  }
}
