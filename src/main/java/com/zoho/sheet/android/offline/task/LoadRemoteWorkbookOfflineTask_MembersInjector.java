/*
 * Sets the two services of an existing LoadRemoteWorkbookOfflineTask. injectMembers takes one
 * value from each provider. It applies the web service through
 * LoadRemoteWorkbookTask_MembersInjector and the offline service through this class's own setter,
 * in the same order the companion factory uses. That factory also calls injectOfflineService
 * directly, so both creation paths assign the field the same way.
 */
package com.zoho.sheet.android.offline.task;

import com.zoho.sheet.android.offline.service.LoadRemoteWorkbookOfflineService;
import com.zoho.sheet.android.reader.service.web.docload.LoadRemoteWorkbookTask_MembersInjector;
import com.zoho.sheet.android.reader.service.web.docload.LoadRemoteWorkbookWebService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LoadRemoteWorkbookOfflineTask_MembersInjector
    implements MembersInjector<LoadRemoteWorkbookOfflineTask> {
  /**
   * Provider for the web service passed to LoadRemoteWorkbookTask_MembersInjector.
   */
  private final Provider<LoadRemoteWorkbookWebService> webServiceProvider;

  /**
   * Provider for the offline service written to offlineService.
   */
  private final Provider<LoadRemoteWorkbookOfflineService> offlineServiceProvider;

  public LoadRemoteWorkbookOfflineTask_MembersInjector(
      Provider<LoadRemoteWorkbookWebService> webServiceProvider,
      Provider<LoadRemoteWorkbookOfflineService> offlineServiceProvider) {
    this.webServiceProvider = webServiceProvider;
    this.offlineServiceProvider = offlineServiceProvider;
  }

  /**
   * Only keeps the providers; no service is fetched until injectMembers runs.
   */
  public static MembersInjector<LoadRemoteWorkbookOfflineTask> create(
      Provider<LoadRemoteWorkbookWebService> webServiceProvider,
      Provider<LoadRemoteWorkbookOfflineService> offlineServiceProvider) {
    return new LoadRemoteWorkbookOfflineTask_MembersInjector(
        webServiceProvider, offlineServiceProvider);
  }

  /**
   * Each call asks both providers again, so a second injection may replace the earlier service
   * objects.
   */
  @Override
  public void injectMembers(LoadRemoteWorkbookOfflineTask instance) {
    LoadRemoteWorkbookTask_MembersInjector.injectWebService(instance, webServiceProvider.get());
    injectOfflineService(instance, offlineServiceProvider.get());
  }

  /**
   * Assigns offlineService directly without checks, overwriting any earlier value.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.offline.task.LoadRemoteWorkbookOfflineTask.offlineService")
  public static void injectOfflineService(
      LoadRemoteWorkbookOfflineTask instance,
      LoadRemoteWorkbookOfflineService offlineService) {
    instance.offlineService = offlineService;
  }
}
