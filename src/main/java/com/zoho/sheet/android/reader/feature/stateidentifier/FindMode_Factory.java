/*
 * Dagger factory for FindMode: each get() returns a new FindMode from newInstance(), and create()
 * returns a single factory held by InstanceHolder.
 */
package com.zoho.sheet.android.reader.feature.stateidentifier;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata("com.zoho.sheet.android.di.ViewModelScope")
@QualifierMetadata
public final class FindMode_Factory implements Factory<FindMode> {
  /**
   * Nothing is cached here, so two get() calls give two distinct objects.
   */
  @Override
  public FindMode get() {
    return newInstance();
  }

  public static FindMode_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FindMode newInstance() {
    return new FindMode();
  }

  private static final class InstanceHolder {
    private static final FindMode_Factory INSTANCE = new FindMode_Factory();
  }
}
