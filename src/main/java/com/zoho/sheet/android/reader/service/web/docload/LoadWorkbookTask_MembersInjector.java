/*
 * Sets the webService field of an already built LoadWorkbookTask from a Provider. injectMembers
 * asks the provider for a value on every call and passes it to the static injectWebService, which
 * is the only place here that writes the field.
 */
package com.zoho.sheet.android.reader.service.web.docload;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LoadWorkbookTask_MembersInjector implements MembersInjector<LoadWorkbookTask> {
  private final Provider<LoadWorkbookWebService> webServiceProvider;

  public LoadWorkbookTask_MembersInjector(Provider<LoadWorkbookWebService> webServiceProvider) {
    this.webServiceProvider = webServiceProvider;
  }

  public static MembersInjector<LoadWorkbookTask> create(
      Provider<LoadWorkbookWebService> webServiceProvider) {
    return new LoadWorkbookTask_MembersInjector(webServiceProvider);
  }

  @Override
  public void injectMembers(LoadWorkbookTask instance) {
    // A fresh provider.get() happens each time injectMembers runs; whether that returns a shared
    // service depends on the binding behind the provider.
    injectWebService(instance, webServiceProvider.get());
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.docload.LoadWorkbookTask.webService")
  public static void injectWebService(LoadWorkbookTask instance,
      LoadWorkbookWebService webService) {
    // Direct assignment requires webService to be reachable from this package, so making that
    // field private would stop this setter from compiling.
    instance.webService = webService;
  }
}
