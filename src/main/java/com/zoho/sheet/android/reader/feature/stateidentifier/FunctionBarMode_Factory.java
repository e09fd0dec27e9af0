/*
 * Dagger factory for FunctionBarMode: each get() call builds a new FunctionBarMode through
 * newInstance(), and create() returns one shared factory held by InstanceHolder.
 */
package com.zoho.sheet.android.reader.feature.stateidentifier;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata("com.zoho.sheet.android.di.ViewModelScope")
@QualifierMetadata
public final class FunctionBarMode_Factory implements Factory<FunctionBarMode> {
  @Override
  public FunctionBarMode get() {
    return newInstance();
  }

  public static FunctionBarMode_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FunctionBarMode newInstance() {
    return new FunctionBarMode();
  }

  /**
   * The JVM builds INSTANCE once, when create() first reads this holder class.
   */
  private static final class InstanceHolder {
    private static final FunctionBarMode_Factory INSTANCE = new FunctionBarMode_Factory();
  }
}
