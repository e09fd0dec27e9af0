/*
 * Builds QuickFunctionComputationTask objects for Dagger. get() constructs one with the
 * no-argument constructor, then sets two service fields, a web service and an offline service,
 * each taken from its own provider. The fields are written through the static setters in
 * QuickFunctionComputationTask_MembersInjector. Unlike the sheet-switch task, no init method is
 * called afterwards, so the task is complete once both fields are set.
 */
package com.zoho.sheet.android.reader.task.statusbar;

import com.zoho.sheet.android.reader.service.offline.statusbar.QuickFunctionComputationOfflineService;
import com.zoho.sheet.android.reader.service.web.statusbar.QuickFunctionComputationWebService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QuickFunctionComputationTask_Factory implements Factory<QuickFunctionComputationTask> {
  /**
   * Both providers are held for the factory's lifetime and read again on every get() call.
   */
  private final Provider<QuickFunctionComputationWebService> quickfunctionComputationWebServiceProvider;

  private final Provider<QuickFunctionComputationOfflineService> quickfunctionComputationOfflineServiceProvider;

  public QuickFunctionComputationTask_Factory(
      Provider<QuickFunctionComputationWebService> quickfunctionComputationWebServiceProvider,
      Provider<QuickFunctionComputationOfflineService> quickfunctionComputationOfflineServiceProvider) {
    this.quickfunctionComputationWebServiceProvider = quickfunctionComputationWebServiceProvider;
    this.quickfunctionComputationOfflineServiceProvider = quickfunctionComputationOfflineServiceProvider;
  }

  @Override
  public QuickFunctionComputationTask get() {
    QuickFunctionComputationTask instance = newInstance();
    // Both services are set on every build, the web service first and then the offline one.
    QuickFunctionComputationTask_MembersInjector.injectQuickfunctionComputationWebService(instance, quickfunctionComputationWebServiceProvider.get());
    QuickFunctionComputationTask_MembersInjector.injectQuickfunctionComputationOfflineService(instance, quickfunctionComputationOfflineServiceProvider.get());
    return instance;
  }

  public static QuickFunctionComputationTask_Factory create(
      Provider<QuickFunctionComputationWebService> quickfunctionComputationWebServiceProvider,
      Provider<QuickFunctionComputationOfflineService> quickfunctionComputationOfflineServiceProvider) {
    return new QuickFunctionComputationTask_Factory(quickfunctionComputationWebServiceProvider, quickfunctionComputationOfflineServiceProvider);
  }

  /**
   * Returns a task with both service fields unset; use get() for a fully populated one.
   */
  public static QuickFunctionComputationTask newInstance() {
    return new QuickFunctionComputationTask();
  }
}
