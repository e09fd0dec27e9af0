/*
 * Builds FindActionTask objects for Dagger. get constructs a task with newInstance and then sets
 * its webService field to a FindWebService obtained from the provider.
 */
package com.zoho.sheet.android.reader.task.search;

import com.zoho.sheet.android.reader.service.web.search.FindWebService;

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
public final class FindActionTask_Factory implements Factory<FindActionTask> {
  // Asked for a service once per get call.
  private final Provider<FindWebService> webServiceProvider;

  public FindActionTask_Factory(Provider<FindWebService> webServiceProvider) {
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public FindActionTask get() {
    FindActionTask instance = newInstance();
    // Setting the field after construction means the task's constructor runs before webService is
    // assigned.
    FindActionTask_MembersInjector.injectWebService(instance, webServiceProvider.get());
    return instance;
  }

  public static FindActionTask_Factory create(Provider<FindWebService> webServiceProvider) {
    return new FindActionTask_Factory(webServiceProvider);
  }

  // Gives a task with webService unset; callers must inject it before use.
  public static FindActionTask newInstance() {
    return new FindActionTask();
  }
}
