/*
 * Builds DeferredFetchOfflineTask objects for Dagger. get() calls the no-argument constructor and
 * sets the web service through DeferredFetchTask_MembersInjector. It then sets the engine service
 * through this task's own injector. Both values come from providers fetched on every get() call.
 */
package com.zoho.sheet.android.offline.task;

import com.zoho.sheet.android.offline.service.DeferredFetchOfflineService;
import com.zoho.sheet.android.reader.service.web.docload.DeferredFetchWebService;
import com.zoho.sheet.android.reader.task.docload.DeferredFetchTask_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeferredFetchOfflineTask_Factory implements Factory<DeferredFetchOfflineTask> {
  /**
   * Source of the DeferredFetchWebService; its setter belongs to
   * DeferredFetchTask_MembersInjector, not to this task's injector.
   */
  private final Provider<DeferredFetchWebService> webServiceProvider;

  /**
   * Source of the DeferredFetchOfflineService stored in the engineService field.
   */
  private final Provider<DeferredFetchOfflineService> engineServiceProvider;

  public DeferredFetchOfflineTask_Factory(
      Provider<DeferredFetchWebService> webServiceProvider,
      Provider<DeferredFetchOfflineService> engineServiceProvider) {
    this.webServiceProvider = webServiceProvider;
    this.engineServiceProvider = engineServiceProvider;
  }

  @Override
  public DeferredFetchOfflineTask get() {
    DeferredFetchOfflineTask instance = newInstance();
    // The web service is set before the engine service, so the engine service is still unset while
    // the first setter runs.
    DeferredFetchTask_MembersInjector.injectWebService(instance, webServiceProvider.get());
    DeferredFetchOfflineTask_MembersInjector.injectEngineService(
        instance, engineServiceProvider.get());
    return instance;
  }

  public static DeferredFetchOfflineTask_Factory create(
      Provider<DeferredFetchWebService> webServiceProvider,
      Provider<DeferredFetchOfflineService> engineServiceProvider) {
    return new DeferredFetchOfflineTask_Factory(webServiceProvider, engineServiceProvider);
  }

  /**
   * Returns a task with neither service set.
   */
  public static DeferredFetchOfflineTask newInstance() {
    return new DeferredFetchOfflineTask();
  }
}
