/*
 * Sets the web and offline search services on an existing FindOfflineTask. injectMembers fetches
 * one value from each provider and applies them in the same order as the companion factory. The
 * web service goes through FindActionTask_MembersInjector and the offline service through this
 * class's own setter. The factory calls that setter too, so both paths leave the task in the same
 * state.
 */
package com.zoho.sheet.android.offline.task;

import com.zoho.sheet.android.editor.service.web.search.FindOfflineService;
import com.zoho.sheet.android.reader.service.web.search.FindWebService;
import com.zoho.sheet.android.reader.task.search.FindActionTask_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FindOfflineTask_MembersInjector implements MembersInjector<FindOfflineTask> {
  /**
   * Provider for the web service handed to FindActionTask_MembersInjector.
   */
  private final Provider<FindWebService> webServiceProvider;

  /**
   * Provider for the value written to offlineService.
   */
  private final Provider<FindOfflineService> offlineServiceProvider;

  public FindOfflineTask_MembersInjector(
      Provider<FindWebService> webServiceProvider,
      Provider<FindOfflineService> offlineServiceProvider) {
    this.webServiceProvider = webServiceProvider;
    this.offlineServiceProvider = offlineServiceProvider;
  }

  /**
   * Wraps the providers only; no service is created here.
   */
  public static MembersInjector<FindOfflineTask> create(
      Provider<FindWebService> webServiceProvider,
      Provider<FindOfflineService> offlineServiceProvider) {
    return new FindOfflineTask_MembersInjector(webServiceProvider, offlineServiceProvider);
  }

  /**
   * Each call resolves both providers again, so injecting twice may swap in different service
   * objects.
   */
  @Override
  public void injectMembers(FindOfflineTask instance) {
    FindActionTask_MembersInjector.injectWebService(instance, webServiceProvider.get());
    injectOfflineService(instance, offlineServiceProvider.get());
  }

  /**
   * Writes offlineService directly, without checks, replacing any earlier value.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.offline.task.FindOfflineTask.offlineService")
  public static void injectOfflineService(
      FindOfflineTask instance, FindOfflineService offlineService) {
    instance.offlineService = offlineService;
  }
}
