/*
 * Supplies a new ZSProgressIndicatorState on each get() call, from one shared factory object that
 * needs no dependencies.
 */
package com.zoho.sheet.android.reader.feature.loadsheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ZSProgressIndicatorState_Factory implements Factory<ZSProgressIndicatorState> {
  @Override
  public ZSProgressIndicatorState get() {
    return newInstance();
  }

  public static ZSProgressIndicatorState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ZSProgressIndicatorState newInstance() {
    return new ZSProgressIndicatorState();
  }

  /**
   * Holder class: INSTANCE is created when create() first uses it, and JVM class initialisation
   * ensures this happens once across threads.
   */
  private static final class InstanceHolder {
    private static final ZSProgressIndicatorState_Factory INSTANCE = new ZSProgressIndicatorState_Factory();
  }
}
