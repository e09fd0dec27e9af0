/*
 * Creates a new ArithmeticFunctionsUseCase on each get() through its no-argument constructor. Only
 * one factory object is ever made, and it is exposed through create().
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
public final class ArithmeticFunctionsUseCase_Factory implements Factory<ArithmeticFunctionsUseCase> {
  @Override
  public ArithmeticFunctionsUseCase get() {
    return newInstance();
  }

  public static ArithmeticFunctionsUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ArithmeticFunctionsUseCase newInstance() {
    return new ArithmeticFunctionsUseCase();
  }

  // Nested-holder initialisation defers building INSTANCE until create() first touches it, and the
  // JVM guarantees it is built once.
  private static final class InstanceHolder {
    private static final ArithmeticFunctionsUseCase_Factory INSTANCE = new ArithmeticFunctionsUseCase_Factory();
  }
}
