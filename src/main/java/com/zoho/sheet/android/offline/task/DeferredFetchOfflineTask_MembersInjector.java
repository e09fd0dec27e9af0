/*
 * Injects the two services of an existing DeferredFetchOfflineTask. The web service goes through
 * DeferredFetchTask_MembersInjector's setter, while the engine service uses the setter declared
 * here. injectMembers applies both in the same order as the companion factory, so the results
 * match whichever path creates the task. Values come fresh from the providers on every call.
 */
package com.zoho.sheet.android.offline.task;

import com.zoho.sheet.android.offline.service.DeferredFetchOfflineService;
import com.zoho.sheet.android.reader.service.web.docload.DeferredFetchWebService;
import com.zoho.sheet.android.reader.task.docload.DeferredFetchTask_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DeferredFetchOfflineTask_MembersInjector
    implements MembersInjector<DeferredFetchOfflineTask> {
  /**
   * Provider for the web service, passed to DeferredFetchTask_MembersInjector's setter.
   */
  private final Provider<DeferredFetchWebService> webServiceProvider;

  /**
   * Provider for the offline service written to engineService.
   */
  private final Provider<DeferredFetchOfflineService> engineServiceProvider;

  public DeferredFetchOfflineTask_MembersInjector(
      Provider<DeferredFetchWebService> webServiceProvider,
      Provider<DeferredFetchOfflineService> engineServiceProvider) {
    this.webServiceProvider = webServiceProvider;
    this.engineServiceProvider = engineServiceProvider;
  }

  /**
   * Stores the providers; nothing is resolved until injectMembers.
   */
  public static MembersInjector<DeferredFetchOfflineTask> create(
      Provider<DeferredFetchWebService> webServiceProvider,
      Provider<DeferredFetchOfflineService> engineServiceProvider) {
    return new DeferredFetchOfflineTask_MembersInjector(webServiceProvider, engineServiceProvider);
  }

  /**
   * The shared web service setter runs first, then this class's engine service setter, matching
   * the factory's order.
   */
  @Override
  public void injectMembers(DeferredFetchOfflineTask instance) {
    DeferredFetchTask_MembersInjector.injectWebService(instance, webServiceProvider.get());
    injectEngineService(instance, engineServiceProvider.get());
  }

  /**
   * Assigns engineService directly with no check; the factory calls this setter too.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.offline.task.DeferredFetchOfflineTask.engineService")
  public static void injectEngineService(
      DeferredFetchOfflineTask instance, DeferredFetchOfflineService engineService) {
    instance.engineService = engineService;
  }
}
