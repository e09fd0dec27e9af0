/*
 * Builds FetchFallbackFontsTask objects for Dagger. get creates the task with its no-argument
 * constructor and then fills its fetchFallbackFontsService field through the members injector's
 * static setter. Each get call asks the provider for the service once.
 */
package com.zoho.sheet.android.reader.task.fonts;

import com.zoho.sheet.android.reader.service.web.fonts.FetchFallbackFontsService;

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
public final class FetchFallbackFontsTask_Factory implements Factory<FetchFallbackFontsTask> {
  // Asked once per get call; whether tasks share one service or get separate ones depends on how
  // the provider is bound.
  private final Provider<FetchFallbackFontsService> fetchFallbackFontsServiceProvider;

  public FetchFallbackFontsTask_Factory(
      Provider<FetchFallbackFontsService> fetchFallbackFontsServiceProvider) {
    this.fetchFallbackFontsServiceProvider = fetchFallbackFontsServiceProvider;
  }

  @Override
  public FetchFallbackFontsTask get() {
    FetchFallbackFontsTask instance = newInstance();
    // The field is injected after construction, so the task's constructor cannot rely on the
    // service already being set.
    FetchFallbackFontsTask_MembersInjector.injectFetchFallbackFontsService(instance, fetchFallbackFontsServiceProvider.get());
    return instance;
  }

  public static FetchFallbackFontsTask_Factory create(
      Provider<FetchFallbackFontsService> fetchFallbackFontsServiceProvider) {
    return new FetchFallbackFontsTask_Factory(fetchFallbackFontsServiceProvider);
  }

  // Returns a bare task with no service assigned; callers that use this directly must inject the
  // field themselves.
  public static FetchFallbackFontsTask newInstance() {
    return new FetchFallbackFontsTask();
  }
}
