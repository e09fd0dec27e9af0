/*
 * Sets the fetchWMSDomainService field on a FetchWMSDomainTask that already exists. injectMembers
 * pulls one service from the held provider per call and passes it to the static
 * injectFetchWMSDomainService. FetchWMSDomainTask_Factory also calls that static method, with its
 * own provider, so both paths write the field the same way.
 */
package com.zoho.sheet.android.reader.task.wms;

import com.zoho.sheet.android.reader.service.web.wms.FetchWMSDomainService;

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
public final class FetchWMSDomainTask_MembersInjector implements MembersInjector<FetchWMSDomainTask> {
  private final Provider<FetchWMSDomainService> fetchWMSDomainServiceProvider;

  public FetchWMSDomainTask_MembersInjector(
      Provider<FetchWMSDomainService> fetchWMSDomainServiceProvider) {
    this.fetchWMSDomainServiceProvider = fetchWMSDomainServiceProvider;
  }

  public static MembersInjector<FetchWMSDomainTask> create(
      Provider<FetchWMSDomainService> fetchWMSDomainServiceProvider) {
    return new FetchWMSDomainTask_MembersInjector(fetchWMSDomainServiceProvider);
  }

  @Override
  public void injectMembers(FetchWMSDomainTask instance) {
    injectFetchWMSDomainService(instance, fetchWMSDomainServiceProvider.get());
  }

  // Writes the field directly, so the field must be visible within the package. Calling this again
  // replaces any service set before.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.task.wms.FetchWMSDomainTask.fetchWMSDomainService")
  public static void injectFetchWMSDomainService(FetchWMSDomainTask instance,
      FetchWMSDomainService fetchWMSDomainService) {
    instance.fetchWMSDomainService = fetchWMSDomainService;
  }
}
