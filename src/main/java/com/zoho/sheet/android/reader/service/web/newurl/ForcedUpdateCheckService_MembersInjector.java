/*
 * Fills the context and request fields of an already constructed ForcedUpdateCheckService for
 * Dagger. injectMembers takes one value from each stored provider and hands it to the matching
 * static setter. The factory in this package calls those same setters directly, so both routes
 * write the fields the same way.
 */
package com.zoho.sheet.android.reader.service.web.newurl;

import android.content.Context;

import com.zoho.sheet.android.httpclient.Request;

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
public final class ForcedUpdateCheckService_MembersInjector implements MembersInjector<ForcedUpdateCheckService> {
  private final Provider<Context> contextProvider;

  private final Provider<Request<?>> requestProvider;

  public ForcedUpdateCheckService_MembersInjector(Provider<Context> contextProvider,
      Provider<Request<?>> requestProvider) {
    this.contextProvider = contextProvider;
    this.requestProvider = requestProvider;
  }

  public static MembersInjector<ForcedUpdateCheckService> create(Provider<Context> contextProvider,
      Provider<Request<?>> requestProvider) {
    return new ForcedUpdateCheckService_MembersInjector(contextProvider, requestProvider);
  }

  @Override
  public void injectMembers(ForcedUpdateCheckService instance) {
    // Context is written before request. Each provider is queried again on every call, and
    // whatever it yields, null included, is stored without checks.
    injectContext(instance, contextProvider.get());
    injectRequest(instance, requestProvider.get());
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.newurl.ForcedUpdateCheckService.context")
  public static void injectContext(ForcedUpdateCheckService instance, Context context) {
    // Assigning the field directly from another class only compiles while the field stays
    // non-private in this package.
    instance.context = context;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.newurl.ForcedUpdateCheckService.request")
  public static void injectRequest(ForcedUpdateCheckService instance, Request<?> request) {
    instance.request = request;
  }
}
