/*
 * Makes SearchViewState objects with their no-argument constructor: each get() returns a new,
 * unshared instance, while create() always returns one shared factory.
 */
package com.zoho.sheet.android.reader.feature.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchViewState_Factory implements Factory<SearchViewState> {
  @Override
  public SearchViewState get() {
    return newInstance();
  }

  public static SearchViewState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchViewState newInstance() {
    return new SearchViewState();
  }

  // The holder class builds the single factory only when create() first touches it.
  private static final class InstanceHolder {
    private static final SearchViewState_Factory INSTANCE = new SearchViewState_Factory();
  }
}
