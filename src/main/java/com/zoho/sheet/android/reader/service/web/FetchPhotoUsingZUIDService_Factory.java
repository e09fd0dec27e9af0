/*
 * Creates FetchPhotoUsingZUIDService objects and sets their context field. get() builds the
 * service with its no-argument constructor, then assigns a Context taken from the provider through
 * FetchPhotoUsingZUIDService_MembersInjector, once per call.
 */
package com.zoho.sheet.android.reader.service.web;

import android.content.Context;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FetchPhotoUsingZUIDService_Factory implements Factory<FetchPhotoUsingZUIDService> {
  private final Provider<Context> contextProvider;

  public FetchPhotoUsingZUIDService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FetchPhotoUsingZUIDService get() {
    // The context field stays unset until the next line runs.
    FetchPhotoUsingZUIDService instance = newInstance();
    FetchPhotoUsingZUIDService_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  // Stores the provider only; no Context is fetched until get().
  public static FetchPhotoUsingZUIDService_Factory create(Provider<Context> contextProvider) {
    return new FetchPhotoUsingZUIDService_Factory(contextProvider);
  }

  public static FetchPhotoUsingZUIDService newInstance() {
    return new FetchPhotoUsingZUIDService();
  }
}
