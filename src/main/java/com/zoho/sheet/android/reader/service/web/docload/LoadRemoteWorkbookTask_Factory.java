/*
 * Builds LoadRemoteWorkbookTask objects. get() calls the no-argument constructor, then sets the
 * task's webService field from the single provider through LoadRemoteWorkbookTask_MembersInjector.
 * The service is fetched from its provider on each get() call, so whether tasks share one
 * LoadRemoteWorkbookWebService depends on that provider's binding. newInstance() returns a task
 * whose webService is not yet injected.
 */
package com.zoho.sheet.android.reader.service.web.docload;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoadRemoteWorkbookTask_Factory implements Factory<LoadRemoteWorkbookTask> {
  private final Provider<LoadRemoteWorkbookWebService> webServiceProvider;

  public LoadRemoteWorkbookTask_Factory(Provider<LoadRemoteWorkbookWebService> webServiceProvider) {
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public LoadRemoteWorkbookTask get() {
    LoadRemoteWorkbookTask instance = newInstance();
    LoadRemoteWorkbookTask_MembersInjector.injectWebService(instance, webServiceProvider.get());
    return instance;
  }

  public static LoadRemoteWorkbookTask_Factory create(
      Provider<LoadRemoteWorkbookWebService> webServiceProvider) {
    return new LoadRemoteWorkbookTask_Factory(webServiceProvider);
  }

  public static LoadRemoteWorkbookTask newInstance() {
    return new LoadRemoteWorkbookTask();
  }
}
