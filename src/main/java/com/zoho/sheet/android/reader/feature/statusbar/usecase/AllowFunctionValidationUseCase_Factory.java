/*
 * Returns a new AllowFunctionValidationUseCase from every get() call, with nothing injected. The
 * factory itself is a single shared object.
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
public final class AllowFunctionValidationUseCase_Factory implements Factory<AllowFunctionValidationUseCase> {
  @Override
  public AllowFunctionValidationUseCase get() {
    return newInstance();
  }

  // Always returns the same factory. Sharing it is harmless because the factory holds no state and
  // each get() still builds a fresh use case.
  public static AllowFunctionValidationUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AllowFunctionValidationUseCase newInstance() {
    return new AllowFunctionValidationUseCase();
  }

  private static final class InstanceHolder {
    private static final AllowFunctionValidationUseCase_Factory INSTANCE = new AllowFunctionValidationUseCase_Factory();
  }
}
