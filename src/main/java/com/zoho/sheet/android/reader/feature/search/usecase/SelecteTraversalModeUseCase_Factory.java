/*
 * Builds SelecteTraversalModeUseCase objects for Dagger: create() gives back one factory shared
 * across callers, and every get() on it goes through newInstance() to make a separate use case, so
 * callers never share a use case through this factory.
 */
package com.zoho.sheet.android.reader.feature.search.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SelecteTraversalModeUseCase_Factory implements Factory<SelecteTraversalModeUseCase> {
  @Override
  public SelecteTraversalModeUseCase get() {
    return newInstance();
  }

  public static SelecteTraversalModeUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelecteTraversalModeUseCase newInstance() {
    return new SelecteTraversalModeUseCase();
  }

  /**
   * Loaded on the first create() call, which keeps construction of the shared factory lazy.
   */
  private static final class InstanceHolder {
    private static final SelecteTraversalModeUseCase_Factory INSTANCE = new SelecteTraversalModeUseCase_Factory();
  }
}
