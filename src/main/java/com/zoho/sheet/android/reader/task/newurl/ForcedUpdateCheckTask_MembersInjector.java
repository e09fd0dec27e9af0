/*
 * Fills the forcedUpdateCheckService field on a ForcedUpdateCheckTask that already exists.
 * injectMembers fetches a service from its provider and delegates to the static
 * injectForcedUpdateCheckService. ForcedUpdateCheckTask_Factory calls that same setter right after
 * construction.
 */
package com.zoho.sheet.android.reader.task.newurl;

import com.zoho.sheet.android.reader.service.web.newurl.ForcedUpdateCheckService;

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
public final class ForcedUpdateCheckTask_MembersInjector implements MembersInjector<ForcedUpdateCheckTask> {
  // Consulted each time injectMembers runs rather than once when the injector is built.
  private final Provider<ForcedUpdateCheckService> forcedUpdateCheckServiceProvider;

  public ForcedUpdateCheckTask_MembersInjector(
      Provider<ForcedUpdateCheckService> forcedUpdateCheckServiceProvider) {
    this.forcedUpdateCheckServiceProvider = forcedUpdateCheckServiceProvider;
  }

  public static MembersInjector<ForcedUpdateCheckTask> create(
      Provider<ForcedUpdateCheckService> forcedUpdateCheckServiceProvider) {
    return new ForcedUpdateCheckTask_MembersInjector(forcedUpdateCheckServiceProvider);
  }

  @Override
  public void injectMembers(ForcedUpdateCheckTask instance) {
    // A second call on the same task fetches another value from the provider and overwrites the
    // field.
    injectForcedUpdateCheckService(instance, forcedUpdateCheckServiceProvider.get());
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.task.newurl.ForcedUpdateCheckTask.forcedUpdateCheckService")
  public static void injectForcedUpdateCheckService(ForcedUpdateCheckTask instance,
      ForcedUpdateCheckService forcedUpdateCheckService) {
    // Plain assignment: a null from the caller leaves the field null, and any earlier service is
    // replaced.
    instance.forcedUpdateCheckService = forcedUpdateCheckService;
  }
}
