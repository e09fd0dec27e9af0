/*
 * Dagger Factory for ZSTopFbState with no dependencies: each get() constructs a fresh state
 * object, and create() returns a single shared factory held in a lazily initialized nested class.
 */
package com.zoho.sheet.android.reader.feature.formulabar;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ZSTopFbState_Factory implements Factory<ZSTopFbState> {
  @Override
  public ZSTopFbState get() {
    return newInstance();
  }

  public static ZSTopFbState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ZSTopFbState newInstance() {
    return new ZSTopFbState();
  }

  private static final class InstanceHolder {
    /**
     * Built once, when InstanceHolder is first loaded.
     */
    private static final ZSTopFbState_Factory INSTANCE = new ZSTopFbState_Factory();
  }
}
