/*
 * Builds FindOfflineTask objects for Dagger. After the no-argument constructor, get() sets the
 * FindWebService through FindActionTask_MembersInjector's setter. It then sets the
 * FindOfflineService through FindOfflineTask_MembersInjector, drawing both from providers on every
 * call.
 */
package com.zoho.sheet.android.offline.task;

import com.zoho.sheet.android.editor.service.web.search.FindOfflineService;
import com.zoho.sheet.android.reader.service.web.search.FindWebService;
import com.zoho.sheet.android.reader.task.search.FindActionTask_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FindOfflineTask_Factory implements Factory<FindOfflineTask> {
  /**
   * Supplies the web service, whose setter belongs to FindActionTask_MembersInjector.
   */
  private final Provider<FindWebService> webServiceProvider;

  /**
   * Supplies the offline search service stored in the offlineService field.
   */
  private final Provider<FindOfflineService> offlineServiceProvider;

  public FindOfflineTask_Factory(
      Provider<FindWebService> webServiceProvider,
      Provider<FindOfflineService> offlineServiceProvider) {
    this.webServiceProvider = webServiceProvider;
    this.offlineServiceProvider = offlineServiceProvider;
  }

  @Override
  public FindOfflineTask get() {
    FindOfflineTask instance = newInstance();
    // The web service is set before the offline service; the constructor runs with both unset.
    FindActionTask_MembersInjector.injectWebService(instance, webServiceProvider.get());
    FindOfflineTask_MembersInjector.injectOfflineService(instance, offlineServiceProvider.get());
    return instance;
  }

  public static FindOfflineTask_Factory create(
      Provider<FindWebService> webServiceProvider,
      Provider<FindOfflineService> offlineServiceProvider) {
    return new FindOfflineTask_Factory(webServiceProvider, offlineServiceProvider);
  }

  /**
   * Returns a task with both services unset.
   */
  public static FindOfflineTask newInstance() {
    return new FindOfflineTask();
  }
}
