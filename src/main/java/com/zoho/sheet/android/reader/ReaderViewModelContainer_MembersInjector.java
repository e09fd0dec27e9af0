/*
 * Sets the single resourceId field of an existing ReaderViewModelContainer. injectMembers asks the
 * provider for one StringBuffer per call and passes it to the static setter, whose @Named
 * qualifier selects which StringBuffer binding is used.
 */
package com.zoho.sheet.android.reader;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ReaderViewModelContainer_MembersInjector implements MembersInjector<ReaderViewModelContainer> {
  private final Provider<StringBuffer> resourceIdProvider;

  public ReaderViewModelContainer_MembersInjector(Provider<StringBuffer> resourceIdProvider) {
    this.resourceIdProvider = resourceIdProvider;
  }

  public static MembersInjector<ReaderViewModelContainer> create(
      Provider<StringBuffer> resourceIdProvider) {
    return new ReaderViewModelContainer_MembersInjector(resourceIdProvider);
  }

  @Override
  public void injectMembers(ReaderViewModelContainer instance) {
    injectResourceId(instance, resourceIdProvider.get());
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.ReaderViewModelContainer.resourceId")
  @Named
  public static void injectResourceId(ReaderViewModelContainer instance, StringBuffer resourceId) {
    // Only the reference is kept, so if the binding supplies a shared buffer, later edits to it
    // are visible through the container.
    instance.resourceId = resourceId;
  }
}
