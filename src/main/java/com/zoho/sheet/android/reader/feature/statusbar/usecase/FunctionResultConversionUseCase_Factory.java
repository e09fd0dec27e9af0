/*
 * Builds a new FunctionResultConversionUseCase on every get(). This is the type FunctionEvaluator
 * receives as its result-conversion dependency. The factory itself is one shared, stateless
 * object.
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
public final class FunctionResultConversionUseCase_Factory implements Factory<FunctionResultConversionUseCase> {
  @Override
  public FunctionResultConversionUseCase get() {
    return newInstance();
  }

  // Returns the same lazily created factory each time. Only the products of get() are new per
  // call.
  public static FunctionResultConversionUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FunctionResultConversionUseCase newInstance() {
    return new FunctionResultConversionUseCase();
  }

  private static final class InstanceHolder {
    private static final FunctionResultConversionUseCase_Factory INSTANCE = new FunctionResultConversionUseCase_Factory();
  }
}
