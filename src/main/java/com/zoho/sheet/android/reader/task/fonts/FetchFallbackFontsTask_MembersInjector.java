/*
 * Sets the fetchFallbackFontsService field of a FetchFallbackFontsTask that already exists.
 * injectMembers reads a service from the stored provider and hands it to the static
 * injectFetchFallbackFontsService. FetchFallbackFontsTask_Factory.get calls that same static
 * method after constructing a task, so both paths assign the field the same way.
 */
package com.zoho.sheet.android.reader.task.fonts;

import com.zoho.sheet.android.reader.service.web.fonts.FetchFallbackFontsService;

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
public final class FetchFallbackFontsTask_MembersInjector implements MembersInjector<FetchFallbackFontsTask> {
  // Read on each injectMembers call; the injector caches no service of its own.
  private final Provider<FetchFallbackFontsService> fetchFallbackFontsServiceProvider;

  public FetchFallbackFontsTask_MembersInjector(
      Provider<FetchFallbackFontsService> fetchFallbackFontsServiceProvider) {
    this.fetchFallbackFontsServiceProvider = fetchFallbackFontsServiceProvider;
  }

  public static MembersInjector<FetchFallbackFontsTask> create(
      Provider<FetchFallbackFontsService> fetchFallbackFontsServiceProvider) {
    return new FetchFallbackFontsTask_MembersInjector(fetchFallbackFontsServiceProvider);
  }

  @Override
  public void injectMembers(FetchFallbackFontsTask instance) {
    // Injecting the same task twice asks the provider again and replaces the earlier service with
    // the new result.
    injectFetchFallbackFontsService(instance, fetchFallbackFontsServiceProvider.get());
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.task.fonts.FetchFallbackFontsTask.fetchFallbackFontsService")
  public static void injectFetchFallbackFontsService(FetchFallbackFontsTask instance,
      FetchFallbackFontsService fetchFallbackFontsService) {
    // This is a plain field write with no null check, so a null argument leaves the field null.
    // The field must be visible from this package for the assignment to compile.
    instance.fetchFallbackFontsService = fetchFallbackFontsService;
  }
}
