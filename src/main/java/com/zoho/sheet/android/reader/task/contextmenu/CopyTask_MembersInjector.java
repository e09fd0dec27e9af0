/*
 * Fills the copy-service fields of a CopyTask that is already constructed. injectMembers pulls one
 * value from each stored provider and hands it to a static setter. The setters are public and
 * static, so the factory can reuse them without an injector instance. Each setter writes its field
 * directly, so those CopyTask fields must stay non-private and in this package.
 */
package com.zoho.sheet.android.reader.task.contextmenu;

import com.zoho.sheet.android.reader.service.offline.contextmenu.CopyOfflineService;
import com.zoho.sheet.android.reader.service.web.contextmenu.CopyWebService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class CopyTask_MembersInjector implements MembersInjector<CopyTask> {
  private final Provider<CopyWebService> copyWebServiceProvider;

  private final Provider<CopyOfflineService> copyOfflineServiceProvider;

  public CopyTask_MembersInjector(Provider<CopyWebService> copyWebServiceProvider,
      Provider<CopyOfflineService> copyOfflineServiceProvider) {
    this.copyWebServiceProvider = copyWebServiceProvider;
    this.copyOfflineServiceProvider = copyOfflineServiceProvider;
  }

  public static MembersInjector<CopyTask> create(
      Provider<CopyWebService> copyWebServiceProvider,
      Provider<CopyOfflineService> copyOfflineServiceProvider) {
    return new CopyTask_MembersInjector(copyWebServiceProvider, copyOfflineServiceProvider);
  }

  @Override
  public void injectMembers(CopyTask instance) {
    // Runs on every injectMembers call, so calling it a second time replaces both services with
    // whatever the providers return at that moment.
    injectCopyWebService(instance, copyWebServiceProvider.get());
    injectCopyOfflineService(instance, copyOfflineServiceProvider.get());
  }

  /**
   * The annotation names the target field, so a rename of CopyTask.copyWebService needs this
   * string to match.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.task.contextmenu.CopyTask.copyWebService")
  public static void injectCopyWebService(CopyTask instance, CopyWebService copyWebService) {
    instance.copyWebService = copyWebService;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.task.contextmenu.CopyTask.copyOfflineService")
  public static void injectCopyOfflineService(CopyTask instance, CopyOfflineService copyOfflineService) {
    instance.copyOfflineService = copyOfflineService;
  }
}
