/*
 * Injects the web and offline quick-function services into an existing
 * QuickFunctionComputationTask. injectMembers asks each provider for one instance and hands it to
 * the matching static setter, which writes the task's field directly.
 * QuickFunctionComputationTask_Factory uses the same setters. A factory-built task and a
 * member-injected one therefore end up with the same two fields set in the same order, and nothing
 * else on the task is touched.
 */
package com.zoho.sheet.android.reader.task.statusbar;

import com.zoho.sheet.android.reader.service.offline.statusbar.QuickFunctionComputationOfflineService;
import com.zoho.sheet.android.reader.service.web.statusbar.QuickFunctionComputationWebService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class QuickFunctionComputationTask_MembersInjector implements MembersInjector<QuickFunctionComputationTask> {
  /**
   * Providers are stored rather than instances, so each injectMembers call asks them again instead
   * of reusing a value captured at construction.
   */
  private final Provider<QuickFunctionComputationWebService> quickfunctionComputationWebServiceProvider;

  private final Provider<QuickFunctionComputationOfflineService> quickfunctionComputationOfflineServiceProvider;

  public QuickFunctionComputationTask_MembersInjector(
      Provider<QuickFunctionComputationWebService> quickfunctionComputationWebServiceProvider,
      Provider<QuickFunctionComputationOfflineService> quickfunctionComputationOfflineServiceProvider) {
    this.quickfunctionComputationWebServiceProvider = quickfunctionComputationWebServiceProvider;
    this.quickfunctionComputationOfflineServiceProvider = quickfunctionComputationOfflineServiceProvider;
  }

  public static MembersInjector<QuickFunctionComputationTask> create(
      Provider<QuickFunctionComputationWebService> quickfunctionComputationWebServiceProvider,
      Provider<QuickFunctionComputationOfflineService> quickfunctionComputationOfflineServiceProvider) {
    return new QuickFunctionComputationTask_MembersInjector(quickfunctionComputationWebServiceProvider, quickfunctionComputationOfflineServiceProvider);
  }

  @Override
  public void injectMembers(QuickFunctionComputationTask instance) {
    // No null check is made on what the providers return; whatever they yield is stored as is.
    injectQuickfunctionComputationWebService(instance, quickfunctionComputationWebServiceProvider.get());
    injectQuickfunctionComputationOfflineService(instance, quickfunctionComputationOfflineServiceProvider.get());
  }

  /**
   * The annotation records the fully qualified field this setter writes. The field must stay
   * accessible from this package, or the assignment below will not compile.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.task.statusbar.QuickFunctionComputationTask.quickfunctionComputationWebService")
  public static void injectQuickfunctionComputationWebService(QuickFunctionComputationTask instance,
      QuickFunctionComputationWebService quickfunctionComputationWebService) {
    instance.quickfunctionComputationWebService = quickfunctionComputationWebService;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.task.statusbar.QuickFunctionComputationTask.quickfunctionComputationOfflineService")
  public static void injectQuickfunctionComputationOfflineService(QuickFunctionComputationTask instance,
      QuickFunctionComputationOfflineService quickfunctionComputationOfflineService) {
    instance.quickfunctionComputationOfflineService = quickfunctionComputationOfflineService;
  }
}
