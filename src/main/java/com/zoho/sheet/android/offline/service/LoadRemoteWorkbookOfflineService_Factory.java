/*
 * Produces LoadRemoteWorkbookOfflineService objects for Dagger. get() first runs the no-argument
 * constructor. It then sets the Android Context, the StringBuffer resource id and the
 * ResponseManager, in that order, through the static setters of
 * LoadRemoteWorkbookOfflineService_MembersInjector. A new value is pulled from each provider every
 * time get() runs.
 */
package com.zoho.sheet.android.offline.service;

import android.content.Context;

import com.zoho.sheet.android.network.response.ResponseManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoadRemoteWorkbookOfflineService_Factory
    implements Factory<LoadRemoteWorkbookOfflineService> {
  /**
   * Supplies the Android Context stored on each service; it is the first field set.
   */
  private final Provider<Context> contextProvider;

  /**
   * Supplies the resource id as a mutable StringBuffer; the setter stores the returned object
   * itself.
   */
  private final Provider<StringBuffer> resourceIdProvider;

  /**
   * Supplies a ResponseManager, which get() places in the field named responseHandler.
   */
  private final Provider<ResponseManager> responseHandlerProvider;

  public LoadRemoteWorkbookOfflineService_Factory(
      Provider<Context> contextProvider,
      Provider<StringBuffer> resourceIdProvider,
      Provider<ResponseManager> responseHandlerProvider) {
    this.contextProvider = contextProvider;
    this.resourceIdProvider = resourceIdProvider;
    this.responseHandlerProvider = responseHandlerProvider;
  }

  @Override
  public LoadRemoteWorkbookOfflineService get() {
    // Construction and field setting are separate steps, so none of the three fields is available
    // inside the constructor.
    LoadRemoteWorkbookOfflineService instance = newInstance();
    LoadRemoteWorkbookOfflineService_MembersInjector.injectContext(
        instance, contextProvider.get());
    LoadRemoteWorkbookOfflineService_MembersInjector.injectResourceId(
        instance, resourceIdProvider.get());
    LoadRemoteWorkbookOfflineService_MembersInjector.injectResponseHandler(
        instance, responseHandlerProvider.get());
    return instance;
  }

  public static LoadRemoteWorkbookOfflineService_Factory create(
      Provider<Context> contextProvider,
      Provider<StringBuffer> resourceIdProvider,
      Provider<ResponseManager> responseHandlerProvider) {
    return new LoadRemoteWorkbookOfflineService_Factory(
        contextProvider, resourceIdProvider, responseHandlerProvider);
  }

  /**
   * Returns a service with context, resource id and response handler all unset.
   */
  public static LoadRemoteWorkbookOfflineService newInstance() {
    return new LoadRemoteWorkbookOfflineService();
  }
}
