/*
 * Assigns the fetchPhotoUsingZUIDService field on a FetchPhotoUsingZUIDTask created elsewhere.
 * injectMembers takes one service from the provider per call and delegates to the static setter.
 * FetchPhotoUsingZUIDTask_Factory calls that setter directly after construction, so both routes
 * end in the same single assignment.
 */
package com.zoho.sheet.android.reader.task;

import com.zoho.sheet.android.reader.service.web.FetchPhotoUsingZUIDService;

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
public final class FetchPhotoUsingZUIDTask_MembersInjector implements MembersInjector<FetchPhotoUsingZUIDTask> {
  private final Provider<FetchPhotoUsingZUIDService> fetchPhotoUsingZUIDServiceProvider;

  public FetchPhotoUsingZUIDTask_MembersInjector(
      Provider<FetchPhotoUsingZUIDService> fetchPhotoUsingZUIDServiceProvider) {
    this.fetchPhotoUsingZUIDServiceProvider = fetchPhotoUsingZUIDServiceProvider;
  }

  // This is a static alternative to the constructor. It returns the injector typed as Dagger's
  // MembersInjector interface.
  public static MembersInjector<FetchPhotoUsingZUIDTask> create(
      Provider<FetchPhotoUsingZUIDService> fetchPhotoUsingZUIDServiceProvider) {
    return new FetchPhotoUsingZUIDTask_MembersInjector(fetchPhotoUsingZUIDServiceProvider);
  }

  @Override
  public void injectMembers(FetchPhotoUsingZUIDTask instance) {
    injectFetchPhotoUsingZUIDService(instance, fetchPhotoUsingZUIDServiceProvider.get());
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.task.FetchPhotoUsingZUIDTask.fetchPhotoUsingZUIDService")
  public static void injectFetchPhotoUsingZUIDService(FetchPhotoUsingZUIDTask instance,
      FetchPhotoUsingZUIDService fetchPhotoUsingZUIDService) {
    // The field is overwritten on every injection. A null value is accepted unchecked.
    instance.fetchPhotoUsingZUIDService = fetchPhotoUsingZUIDService;
  }
}
