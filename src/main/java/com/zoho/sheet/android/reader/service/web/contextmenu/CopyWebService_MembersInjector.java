/*
 * Fills the injected fields of a CopyWebService that already exists, taking values from the
 * request, context and request-parameter providers. injectMembers() runs the three static setters
 * in order, and the factory calls the same setters directly, so each field is written in one
 * place. The setters assign the fields directly, so those fields cannot be private to
 * CopyWebService.
 */
package com.zoho.sheet.android.reader.service.web.contextmenu;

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
public final class CopyWebService_MembersInjector implements MembersInjector<CopyWebService> {
  private final Provider<Request<?>> requestProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RequestParameters> requestParametersProvider;

  public CopyWebService_MembersInjector(Provider<Request<?>> requestProvider,
      Provider<Context> contextProvider,
      Provider<RequestParameters> requestParametersProvider) {
    this.requestProvider = requestProvider;
    this.contextProvider = contextProvider;
    this.requestParametersProvider = requestParametersProvider;
  }

  public static MembersInjector<CopyWebService> create(Provider<Request<?>> requestProvider,
      Provider<Context> contextProvider,
      Provider<RequestParameters> requestParametersProvider) {
    return new CopyWebService_MembersInjector(requestProvider, contextProvider, requestParametersProvider);
  }

  @Override
  public void injectMembers(CopyWebService instance) {
    injectRequest(instance, requestProvider.get());
    injectContext(instance, contextProvider.get());
    injectRequestParameters(instance, requestParametersProvider.get());
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.contextmenu.CopyWebService.request")
  public static void injectRequest(CopyWebService instance, Request<?> request) {
    instance.request = request;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.contextmenu.CopyWebService.requestParameters")
  public static void injectRequestParameters(CopyWebService instance,
      RequestParameters requestParameters) {
    instance.requestParameters = requestParameters;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.contextmenu.CopyWebService.context")
  public static void injectContext(CopyWebService instance, Context context) {
    instance.context = context;
  }
}
