/*
 * Injects the context field of FetchPhotoUsingZUIDService objects. injectMembers fetches a Context
 * from the provider and passes it to injectContext. The factory also calls that setter after
 * construction, so the field is set the same way on both paths.
 */
package com.zoho.sheet.android.reader.service.web;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FetchPhotoUsingZUIDService_MembersInjector implements MembersInjector<FetchPhotoUsingZUIDService> {
  private final Provider<Context> contextProvider;

  public FetchPhotoUsingZUIDService_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  // For instances made outside the factory; returns the MembersInjector interface.
  public static MembersInjector<FetchPhotoUsingZUIDService> create(
      Provider<Context> contextProvider) {
    return new FetchPhotoUsingZUIDService_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(FetchPhotoUsingZUIDService instance) {
    // The provider is read on each injectMembers call, not when the injector is created.
    injectContext(instance, contextProvider.get());
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.FetchPhotoUsingZUIDService.context")
  public static void injectContext(FetchPhotoUsingZUIDService instance, Context context) {
    // Replaces any previous context without checks.
    instance.context = context;
  }
}
