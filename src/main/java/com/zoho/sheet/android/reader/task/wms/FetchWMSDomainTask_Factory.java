/*
 * Builds FetchWMSDomainTask objects for Dagger: get creates the task with its no-argument
 * constructor, then fills its service field through the members injector, so each call returns a
 * new, ready task. The provider is asked for a service on every get, so whether tasks share one
 * service depends on how that provider is scoped.
 */
package com.zoho.sheet.android.reader.task.wms;

import com.zoho.sheet.android.reader.service.web.wms.FetchWMSDomainService;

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
public final class FetchWMSDomainTask_Factory implements Factory<FetchWMSDomainTask> {
  private final Provider<FetchWMSDomainService> fetchWMSDomainServiceProvider;

  public FetchWMSDomainTask_Factory(
      Provider<FetchWMSDomainService> fetchWMSDomainServiceProvider) {
    this.fetchWMSDomainServiceProvider = fetchWMSDomainServiceProvider;
  }

  @Override
  public FetchWMSDomainTask get() {
    FetchWMSDomainTask instance = newInstance();
    // The field is set only after construction, so the task's constructor cannot use the service
    // yet.
    FetchWMSDomainTask_MembersInjector.injectFetchWMSDomainService(instance, fetchWMSDomainServiceProvider.get());
    return instance;
  }

  public static FetchWMSDomainTask_Factory create(
      Provider<FetchWMSDomainService> fetchWMSDomainServiceProvider) {
    return new FetchWMSDomainTask_Factory(fetchWMSDomainServiceProvider);
  }

  public static FetchWMSDomainTask newInstance() {
    return new FetchWMSDomainTask();
  }
}
