/*
 * Dagger factory for FullscreenMode: every get() builds a new FullscreenMode via newInstance(),
 * and create() returns one factory kept in a lazily initialised holder.
 */
package com.zoho.sheet.android.reader.feature.stateidentifier;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata("com.zoho.sheet.android.di.ViewModelScope")
@QualifierMetadata
public final class FullscreenMode_Factory implements Factory<FullscreenMode> {
  /**
   * No caching here: each call gives a distinct object.
   */
  @Override
  public FullscreenMode get() {
    return newInstance();
  }

  public static FullscreenMode_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FullscreenMode newInstance() {
    return new FullscreenMode();
  }

  private static final class InstanceHolder {
    private static final FullscreenMode_Factory INSTANCE = new FullscreenMode_Factory();
  }
}
