/*
 * Fills the five injected fields of an existing LoadRemoteWorkbookWebService: context, resourceId,
 * userZuid, request and responseHandler. injectMembers() reads each provider once and calls the
 * setters in that order. LoadRemoteWorkbookWebService_Factory calls the same static setters after
 * constructing an object. Each setter assigns its field directly and replaces any earlier value,
 * so the fields must be reachable from this package.
 */
package com.zoho.sheet.android.reader.service.web.docload;

import android.content.Context;

import com.zoho.sheet.android.httpclient.Request;
import com.zoho.sheet.android.network.response.ResponseManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoadRemoteWorkbookWebService_MembersInjector implements MembersInjector<LoadRemoteWorkbookWebService> {
  private final Provider<Context> contextProvider;

  private final Provider<StringBuffer> resourceIdProvider;

  private final Provider<StringBuffer> userZuidProvider;

  private final Provider<Request<?>> requestProvider;

  private final Provider<ResponseManager> responseHandlerProvider;

  // The two StringBuffer providers share one type, so only argument position tells resourceId from
  // userZuid, and swapping them compiles without error.
  public LoadRemoteWorkbookWebService_MembersInjector(Provider<Context> contextProvider,
      Provider<StringBuffer> resourceIdProvider, Provider<StringBuffer> userZuidProvider,
      Provider<Request<?>> requestProvider,
      Provider<ResponseManager> responseHandlerProvider) {
    this.contextProvider = contextProvider;
    this.resourceIdProvider = resourceIdProvider;
    this.userZuidProvider = userZuidProvider;
    this.requestProvider = requestProvider;
    this.responseHandlerProvider = responseHandlerProvider;
  }

  public static MembersInjector<LoadRemoteWorkbookWebService> create(
      Provider<Context> contextProvider, Provider<StringBuffer> resourceIdProvider,
      Provider<StringBuffer> userZuidProvider, Provider<Request<?>> requestProvider,
      Provider<ResponseManager> responseHandlerProvider) {
    return new LoadRemoteWorkbookWebService_MembersInjector(contextProvider, resourceIdProvider, userZuidProvider, requestProvider, responseHandlerProvider);
  }

  @Override
  public void injectMembers(LoadRemoteWorkbookWebService instance) {
    injectContext(instance, contextProvider.get());
    injectResourceId(instance, resourceIdProvider.get());
    injectUserZuid(instance, userZuidProvider.get());
    injectRequest(instance, requestProvider.get());
    injectResponseHandler(instance, responseHandlerProvider.get());
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.docload.LoadRemoteWorkbookWebService.context")
  public static void injectContext(LoadRemoteWorkbookWebService instance, Context context) {
    instance.context = context;
  }

  @Named
  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.docload.LoadRemoteWorkbookWebService.resourceId")
  public static void injectResourceId(LoadRemoteWorkbookWebService instance,
      StringBuffer resourceId) {
    // The buffer reference is stored, not its current text, so edits made to the buffer elsewhere
    // are visible through resourceId.
    instance.resourceId = resourceId;
  }

  @Named
  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.docload.LoadRemoteWorkbookWebService.userZuid")
  public static void injectUserZuid(LoadRemoteWorkbookWebService instance, StringBuffer userZuid) {
    // Like resourceId, userZuid holds the StringBuffer reference it is given, not a copy.
    instance.userZuid = userZuid;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.docload.LoadRemoteWorkbookWebService.request")
  public static void injectRequest(LoadRemoteWorkbookWebService instance, Request<?> request) {
    instance.request = request;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.docload.LoadRemoteWorkbookWebService.responseHandler")
  public static void injectResponseHandler(LoadRemoteWorkbookWebService instance,
      ResponseManager responseHandler) {
    instance.responseHandler = responseHandler;
  }
}
