/*
 * Sets the webService field of a DeferredFetchTask that already exists, reading one value from the
 * stored provider on each injectMembers call. The static injectWebService does the actual write,
 * and the factory shares it.
 */
package com.zoho.sheet.android.reader.task.docload;

import com.zoho.sheet.android.reader.service.web.docload.DeferredFetchWebService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class DeferredFetchTask_MembersInjector implements MembersInjector<DeferredFetchTask> {
  private final Provider<DeferredFetchWebService> webServiceProvider;

  public DeferredFetchTask_MembersInjector(Provider<DeferredFetchWebService> webServiceProvider) {
    this.webServiceProvider = webServiceProvider;
  }

  public static MembersInjector<DeferredFetchTask> create(
      Provider<DeferredFetchWebService> webServiceProvider) {
    return new DeferredFetchTask_MembersInjector(webServiceProvider);
  }

  @Override
  public void injectMembers(DeferredFetchTask instance) {
    injectWebService(instance, webServiceProvider.get());
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.task.docload.DeferredFetchTask.webService")
  public static void injectWebService(DeferredFetchTask instance,
      DeferredFetchWebService webService) {
    // This is a direct field write, so DeferredFetchTask.webService must be reachable from this
    // package, and the name in the annotation above must track it.
    instance.webService = webService;
  }
}
