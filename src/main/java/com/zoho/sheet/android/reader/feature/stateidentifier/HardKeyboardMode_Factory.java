/*
 * Dagger factory for HardKeyboardMode: each get() builds a new HardKeyboardMode through
 * newInstance(), and create() returns one factory kept in InstanceHolder.
 */
package com.zoho.sheet.android.reader.feature.stateidentifier;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata("com.zoho.sheet.android.di.ViewModelScope")
@QualifierMetadata
public final class HardKeyboardMode_Factory implements Factory<HardKeyboardMode> {
  @Override
  public HardKeyboardMode get() {
    return newInstance();
  }

  public static HardKeyboardMode_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HardKeyboardMode newInstance() {
    return new HardKeyboardMode();
  }

  /**
   * INSTANCE is built once, the first time create() touches this class.
   */
  private static final class InstanceHolder {
    private static final HardKeyboardMode_Factory INSTANCE = new HardKeyboardMode_Factory();
  }
}
