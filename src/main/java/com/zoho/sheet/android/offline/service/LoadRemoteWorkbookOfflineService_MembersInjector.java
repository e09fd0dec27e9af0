/*
 * Sets the three dependencies of an existing LoadRemoteWorkbookOfflineService: the Context, the
 * StringBuffer resource id and the ResponseManager. injectMembers pulls one value from each
 * provider and hands it to a static setter. The companion factory calls the same setters, so both
 * creation paths fill the fields identically. Each setter assigns its field directly without
 * checks, so a null from a provider ends up stored as null.
 */
package com.zoho.sheet.android.offline.service;

import android.content.Context;

import com.zoho.sheet.android.network.response.ResponseManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LoadRemoteWorkbookOfflineService_MembersInjector
    implements MembersInjector<LoadRemoteWorkbookOfflineService> {
  /**
   * Provider for the Context field, resolved on each injectMembers call.
   */
  private final Provider<Context> contextProvider;

  /**
   * Provider for the resource id buffer; its binding is chosen by the qualifier on
   * injectResourceId.
   */
  private final Provider<StringBuffer> resourceIdProvider;

  private final Provider<ResponseManager> responseHandlerProvider;

  public LoadRemoteWorkbookOfflineService_MembersInjector(
      Provider<Context> contextProvider,
      Provider<StringBuffer> resourceIdProvider,
      Provider<ResponseManager> responseHandlerProvider) {
    this.contextProvider = contextProvider;
    this.resourceIdProvider = resourceIdProvider;
    this.responseHandlerProvider = responseHandlerProvider;
  }

  /**
   * Only wraps the providers; no value is fetched until injectMembers is called.
   */
  public static MembersInjector<LoadRemoteWorkbookOfflineService> create(
      Provider<Context> contextProvider,
      Provider<StringBuffer> resourceIdProvider,
      Provider<ResponseManager> responseHandlerProvider) {
    return new LoadRemoteWorkbookOfflineService_MembersInjector(
        contextProvider, resourceIdProvider, responseHandlerProvider);
  }

  /**
   * Fields are set in the order context, resource id, then response handler. Each provider is
   * called once per invocation, so repeated injection may replace earlier objects.
   */
  @Override
  public void injectMembers(LoadRemoteWorkbookOfflineService instance) {
    injectContext(instance, contextProvider.get());
    injectResourceId(instance, resourceIdProvider.get());
    injectResponseHandler(instance, responseHandlerProvider.get());
  }

  @InjectedFieldSignature("com.zoho.sheet.android.offline.service.LoadRemoteWorkbookOfflineService.context")
  public static void injectContext(
      LoadRemoteWorkbookOfflineService instance, Context context) {
    instance.context = context;
  }

  @Named
  @InjectedFieldSignature("com.zoho.sheet.android.offline.service.LoadRemoteWorkbookOfflineService.resourceId")
  public static void injectResourceId(
      LoadRemoteWorkbookOfflineService instance, StringBuffer resourceId) {
    // Stores the buffer reference itself, not a copy.
    instance.resourceId = resourceId;
  }

  /**
   * Writes the ResponseManager into the field called responseHandler, which is set last of the
   * three.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.offline.service.LoadRemoteWorkbookOfflineService.responseHandler")
  public static void injectResponseHandler(
      LoadRemoteWorkbookOfflineService instance,
      ResponseManager responseHandler) {
    instance.responseHandler = responseHandler;
  }
}
