/*
 * Supplies ForcedUpdateCheckTask instances to Dagger. get builds the task through newInstance and
 * then injects its forcedUpdateCheckService field by way of the members injector's static setter.
 */
package com.zoho.sheet.android.reader.task.newurl;

import com.zoho.sheet.android.reader.service.web.newurl.ForcedUpdateCheckService;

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
public final class ForcedUpdateCheckTask_Factory implements Factory<ForcedUpdateCheckTask> {
  // Read on every get call, so each task receives whatever the provider yields at that moment.
  private final Provider<ForcedUpdateCheckService> forcedUpdateCheckServiceProvider;

  public ForcedUpdateCheckTask_Factory(
      Provider<ForcedUpdateCheckService> forcedUpdateCheckServiceProvider) {
    this.forcedUpdateCheckServiceProvider = forcedUpdateCheckServiceProvider;
  }

  @Override
  public ForcedUpdateCheckTask get() {
    // newInstance uses the no-argument constructor, so the service field is still unset while the
    // constructor runs.
    ForcedUpdateCheckTask instance = newInstance();
    ForcedUpdateCheckTask_MembersInjector.injectForcedUpdateCheckService(instance, forcedUpdateCheckServiceProvider.get());
    return instance;
  }

  // Static entry point that wraps the provider in a new factory without calling the provider.
  public static ForcedUpdateCheckTask_Factory create(
      Provider<ForcedUpdateCheckService> forcedUpdateCheckServiceProvider) {
    return new ForcedUpdateCheckTask_Factory(forcedUpdateCheckServiceProvider);
  }

  // Creates a task with no service set; the caller must inject the field before the task uses it.
  public static ForcedUpdateCheckTask newInstance() {
    return new ForcedUpdateCheckTask();
  }
}
