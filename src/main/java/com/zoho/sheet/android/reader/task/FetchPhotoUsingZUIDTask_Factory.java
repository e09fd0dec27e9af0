/*
 * Creates FetchPhotoUsingZUIDTask objects for Dagger with their photo-fetching service already
 * set. get() first builds the task with its no-argument constructor via newInstance(). It then
 * sets the service field through the members injector's static setter, using a value taken from
 * the stored provider. Nothing is resolved when the factory itself is built.
 */
package com.zoho.sheet.android.reader.task;

import com.zoho.sheet.android.reader.service.web.FetchPhotoUsingZUIDService;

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
public final class FetchPhotoUsingZUIDTask_Factory implements Factory<FetchPhotoUsingZUIDTask> {
  // This provider is held until get() runs. A null provider passed in here fails with a
  // NullPointerException only when the first task is requested.
  private final Provider<FetchPhotoUsingZUIDService> fetchPhotoUsingZUIDServiceProvider;

  public FetchPhotoUsingZUIDTask_Factory(
      Provider<FetchPhotoUsingZUIDService> fetchPhotoUsingZUIDServiceProvider) {
    this.fetchPhotoUsingZUIDServiceProvider = fetchPhotoUsingZUIDServiceProvider;
  }

  @Override
  public FetchPhotoUsingZUIDTask get() {
    FetchPhotoUsingZUIDTask instance = newInstance();
    FetchPhotoUsingZUIDTask_MembersInjector.injectFetchPhotoUsingZUIDService(instance, fetchPhotoUsingZUIDServiceProvider.get());
    return instance;
  }

  public static FetchPhotoUsingZUIDTask_Factory create(
      Provider<FetchPhotoUsingZUIDService> fetchPhotoUsingZUIDServiceProvider) {
    return new FetchPhotoUsingZUIDTask_Factory(fetchPhotoUsingZUIDServiceProvider);
  }

  public static FetchPhotoUsingZUIDTask newInstance() {
    return new FetchPhotoUsingZUIDTask();
  }
}
