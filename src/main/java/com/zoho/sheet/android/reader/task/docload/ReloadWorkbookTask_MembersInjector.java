/*
 * Sets the webService field of a ReloadWorkbookTask that already exists. injectMembers reads the
 * stored provider once per call and passes the value to the static injectWebService, which the
 * factory also calls when it creates tasks.
 */
package com.zoho.sheet.android.reader.task.docload;

import com.zoho.sheet.android.reader.service.web.docload.ReloadWorkbookWebService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ReloadWorkbookTask_MembersInjector implements MembersInjector<ReloadWorkbookTask> {
  private final Provider<ReloadWorkbookWebService> webServiceProvider;

  public ReloadWorkbookTask_MembersInjector(
      Provider<ReloadWorkbookWebService> webServiceProvider) {
    this.webServiceProvider = webServiceProvider;
  }

  public static MembersInjector<ReloadWorkbookTask> create(
      Provider<ReloadWorkbookWebService> webServiceProvider) {
    return new ReloadWorkbookTask_MembersInjector(webServiceProvider);
  }

  @Override
  public void injectMembers(ReloadWorkbookTask instance) {
    injectWebService(instance, webServiceProvider.get());
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.task.docload.ReloadWorkbookTask.webService")
  public static void injectWebService(ReloadWorkbookTask instance,
      ReloadWorkbookWebService webService) {
    // A plain field assignment, so any earlier value is overwritten. The field must stay reachable
    // from this package under the name given in the annotation.
    instance.webService = webService;
  }
}
