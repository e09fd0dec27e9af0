/*
 * Builds LoadWorkbookTask objects. get() calls the no-argument constructor, then sets the task's
 * webService field from a provider of LoadWorkbookWebService through
 * LoadWorkbookTask_MembersInjector.injectWebService. The provider is asked once per get() call, so
 * whether tasks share a service depends on its binding. newInstance() alone returns a task whose
 * webService is not yet injected.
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
public final class LoadWorkbookTask_Factory implements Factory<LoadWorkbookTask> {
  private final Provider<LoadWorkbookWebService> webServiceProvider;

  public LoadWorkbookTask_Factory(Provider<LoadWorkbookWebService> webServiceProvider) {
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public LoadWorkbookTask get() {
    LoadWorkbookTask instance = newInstance();
    LoadWorkbookTask_MembersInjector.injectWebService(instance, webServiceProvider.get());
    return instance;
  }

  public static LoadWorkbookTask_Factory create(
      Provider<LoadWorkbookWebService> webServiceProvider) {
    return new LoadWorkbookTask_Factory(webServiceProvider);
  }

  public static LoadWorkbookTask newInstance() {
    return new LoadWorkbookTask();
  }
}
