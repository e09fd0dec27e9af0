/*
 * Each get() returns a newly constructed FunctionBarActionStringUseCase, with no fields injected.
 * create() reuses a single factory because the factory carries no state.
 */
package com.zoho.sheet.android.reader.feature.statusbar.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FunctionBarActionStringUseCase_Factory implements Factory<FunctionBarActionStringUseCase> {
  @Override
  public FunctionBarActionStringUseCase get() {
    return newInstance();
  }

  public static FunctionBarActionStringUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  // Same result as get(), which delegates here. Repeated calls never return the same object twice.
  public static FunctionBarActionStringUseCase newInstance() {
    return new FunctionBarActionStringUseCase();
  }

  private static final class InstanceHolder {
    private static final FunctionBarActionStringUseCase_Factory INSTANCE = new FunctionBarActionStringUseCase_Factory();
  }
}
