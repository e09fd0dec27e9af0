/*
 * Builds LoadRemoteWorkbookOfflineTask objects for Dagger. get() runs the no-argument constructor
 * and sets the web service through LoadRemoteWorkbookTask_MembersInjector, the setter used for the
 * web service. It then sets the offline service through
 * LoadRemoteWorkbookOfflineTask_MembersInjector. Each get() call fetches new values from both
 * providers.
 */
package com.zoho.sheet.android.offline.task;

import com.zoho.sheet.android.offline.service.LoadRemoteWorkbookOfflineService;
import com.zoho.sheet.android.reader.service.web.docload.LoadRemoteWorkbookTask_MembersInjector;
import com.zoho.sheet.android.reader.service.web.docload.LoadRemoteWorkbookWebService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoadRemoteWorkbookOfflineTask_Factory
    implements Factory<LoadRemoteWorkbookOfflineTask> {
  /**
   * Supplies the LoadRemoteWorkbookWebService, whose setter lives in
   * LoadRemoteWorkbookTask_MembersInjector.
   */
  private final Provider<LoadRemoteWorkbookWebService> webServiceProvider;

  /**
   * Supplies the LoadRemoteWorkbookOfflineService written to offlineService.
   */
  private final Provider<LoadRemoteWorkbookOfflineService> offlineServiceProvider;

  public LoadRemoteWorkbookOfflineTask_Factory(
      Provider<LoadRemoteWorkbookWebService> webServiceProvider,
      Provider<LoadRemoteWorkbookOfflineService> offlineServiceProvider) {
    this.webServiceProvider = webServiceProvider;
    this.offlineServiceProvider = offlineServiceProvider;
  }

  @Override
  public LoadRemoteWorkbookOfflineTask get() {
    LoadRemoteWorkbookOfflineTask instance = newInstance();
    // The web service is assigned before the offline service, and the constructor sees neither of
    // them.
    LoadRemoteWorkbookTask_MembersInjector.injectWebService(instance, webServiceProvider.get());
    LoadRemoteWorkbookOfflineTask_MembersInjector.injectOfflineService(
        instance, offlineServiceProvider.get());
    return instance;
  }

  /**
   * Stores the two providers without resolving them; values are only produced inside get().
   */
  public static LoadRemoteWorkbookOfflineTask_Factory create(
      Provider<LoadRemoteWorkbookWebService> webServiceProvider,
      Provider<LoadRemoteWorkbookOfflineService> offlineServiceProvider) {
    return new LoadRemoteWorkbookOfflineTask_Factory(webServiceProvider, offlineServiceProvider);
  }

  /**
   * Returns a task with no services set; callers bypassing get() must set both fields.
   */
  public static LoadRemoteWorkbookOfflineTask newInstance() {
    return new LoadRemoteWorkbookOfflineTask();
  }
}
