/*
 * Returns a new FunctionBarVisibilityUseCase from every get() call using the no-argument
 * constructor. One shared factory instance is returned by create().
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
public final class FunctionBarVisibilityUseCase_Factory implements Factory<FunctionBarVisibilityUseCase> {
  @Override
  public FunctionBarVisibilityUseCase get() {
    return newInstance();
  }

  public static FunctionBarVisibilityUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FunctionBarVisibilityUseCase newInstance() {
    return new FunctionBarVisibilityUseCase();
  }

  // The JVM initialises this holder class on first use and only once, which makes INSTANCE lazy
  // and single without explicit locking.
  private static final class InstanceHolder {
    private static final FunctionBarVisibilityUseCase_Factory INSTANCE = new FunctionBarVisibilityUseCase_Factory();
  }
}
