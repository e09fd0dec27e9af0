/*
 * Hands EndOfSearchUseCase objects to Dagger as a Factory. create() returns one shared factory,
 * while get() and newInstance() each build a new use case through its no-argument constructor, so
 * nothing is cached between calls.
 */
package com.zoho.sheet.android.reader.feature.search.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EndOfSearchUseCase_Factory implements Factory<EndOfSearchUseCase> {
  @Override
  public EndOfSearchUseCase get() {
    return newInstance();
  }

  public static EndOfSearchUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EndOfSearchUseCase newInstance() {
    return new EndOfSearchUseCase();
  }

  /**
   * This holder class delays building the shared factory until create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final EndOfSearchUseCase_Factory INSTANCE = new EndOfSearchUseCase_Factory();
  }
}
