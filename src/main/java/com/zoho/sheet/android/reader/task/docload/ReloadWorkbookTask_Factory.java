/*
 * Builds ReloadWorkbookTask objects for Dagger. get() calls newInstance for a bare task, then sets
 * its webService field through ReloadWorkbookTask_MembersInjector, using one value from the stored
 * provider.
 */
package com.zoho.sheet.android.reader.task.docload;

import com.zoho.sheet.android.reader.service.web.docload.ReloadWorkbookWebService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReloadWorkbookTask_Factory implements Factory<ReloadWorkbookTask> {
  private final Provider<ReloadWorkbookWebService> webServiceProvider;

  public ReloadWorkbookTask_Factory(Provider<ReloadWorkbookWebService> webServiceProvider) {
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public ReloadWorkbookTask get() {
    // The bare task has no web service yet, so returning it before the injection line would leave
    // webService unset.
    ReloadWorkbookTask instance = newInstance();
    ReloadWorkbookTask_MembersInjector.injectWebService(instance, webServiceProvider.get());
    return instance;
  }

  /**
   * Only wraps the provider; no task is built until get() is called.
   */
  public static ReloadWorkbookTask_Factory create(
      Provider<ReloadWorkbookWebService> webServiceProvider) {
    return new ReloadWorkbookTask_Factory(webServiceProvider);
  }

  public static ReloadWorkbookTask newInstance() {
    return new ReloadWorkbookTask();
  }
}
