/*
 * Supplies DeferredFetchTask objects for Dagger. get() builds the task with its no-argument
 * constructor, then sets its single web service field through DeferredFetchTask_MembersInjector,
 * using a value taken from the stored provider.
 */
package com.zoho.sheet.android.reader.task.docload;

import com.zoho.sheet.android.reader.service.web.docload.DeferredFetchWebService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeferredFetchTask_Factory implements Factory<DeferredFetchTask> {
  private final Provider<DeferredFetchWebService> webServiceProvider;

  public DeferredFetchTask_Factory(Provider<DeferredFetchWebService> webServiceProvider) {
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public DeferredFetchTask get() {
    // webService stays unset until the next line runs, so a caller that uses newInstance alone
    // gets a task without its service.
    DeferredFetchTask instance = newInstance();
    DeferredFetchTask_MembersInjector.injectWebService(instance, webServiceProvider.get());
    return instance;
  }

  public static DeferredFetchTask_Factory create(
      Provider<DeferredFetchWebService> webServiceProvider) {
    return new DeferredFetchTask_Factory(webServiceProvider);
  }

  public static DeferredFetchTask newInstance() {
    return new DeferredFetchTask();
  }
}
