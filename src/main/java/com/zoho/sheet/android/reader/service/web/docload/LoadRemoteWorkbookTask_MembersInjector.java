/*
 * Sets the webService field of an existing LoadRemoteWorkbookTask from a provider of
 * LoadRemoteWorkbookWebService. injectMembers() asks the provider once per call and hands the
 * result to the static setter, which LoadRemoteWorkbookTask_Factory also uses after construction.
 * The setter is a direct assignment, so webService must be visible in this package, and a second
 * call simply replaces the earlier service.
 */
package com.zoho.sheet.android.reader.service.web.docload;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoadRemoteWorkbookTask_MembersInjector implements MembersInjector<LoadRemoteWorkbookTask> {
  private final Provider<LoadRemoteWorkbookWebService> webServiceProvider;

  public LoadRemoteWorkbookTask_MembersInjector(
      Provider<LoadRemoteWorkbookWebService> webServiceProvider) {
    this.webServiceProvider = webServiceProvider;
  }

  public static MembersInjector<LoadRemoteWorkbookTask> create(
      Provider<LoadRemoteWorkbookWebService> webServiceProvider) {
    return new LoadRemoteWorkbookTask_MembersInjector(webServiceProvider);
  }

  @Override
  public void injectMembers(LoadRemoteWorkbookTask instance) {
    injectWebService(instance, webServiceProvider.get());
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.docload.LoadRemoteWorkbookTask.webService")
  public static void injectWebService(LoadRemoteWorkbookTask instance,
      LoadRemoteWorkbookWebService webService) {
    instance.webService = webService;
  }
}
