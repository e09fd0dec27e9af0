/*
 * Builds ready-to-use CopyTask objects for Dagger. get() first constructs a bare task through
 * newInstance. It then fills the task's web and offline copy services by calling the static
 * setters on CopyTask_MembersInjector, using values pulled from the two providers held here.
 */
package com.zoho.sheet.android.reader.task.contextmenu;

import com.zoho.sheet.android.reader.service.offline.contextmenu.CopyOfflineService;
import com.zoho.sheet.android.reader.service.web.contextmenu.CopyWebService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CopyTask_Factory implements Factory<CopyTask> {
  private final Provider<CopyWebService> copyWebServiceProvider;

  private final Provider<CopyOfflineService> copyOfflineServiceProvider;

  public CopyTask_Factory(Provider<CopyWebService> copyWebServiceProvider,
      Provider<CopyOfflineService> copyOfflineServiceProvider) {
    this.copyWebServiceProvider = copyWebServiceProvider;
    this.copyOfflineServiceProvider = copyOfflineServiceProvider;
  }

  @Override
  public CopyTask get() {
    // The no-argument constructor leaves both service fields unset, so the task is only usable
    // after the two injections below.
    CopyTask instance = newInstance();
    // Each get() asks the providers again, the web one before the offline one.
    CopyTask_MembersInjector.injectCopyWebService(instance, copyWebServiceProvider.get());
    CopyTask_MembersInjector.injectCopyOfflineService(instance, copyOfflineServiceProvider.get());
    return instance;
  }

  public static CopyTask_Factory create(Provider<CopyWebService> copyWebServiceProvider,
      Provider<CopyOfflineService> copyOfflineServiceProvider) {
    return new CopyTask_Factory(copyWebServiceProvider, copyOfflineServiceProvider);
  }

  public static CopyTask newInstance() {
    return new CopyTask();
  }
}
