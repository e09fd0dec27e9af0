/*
 * Hands out ZSOleSelectionUseCase objects. get() delegates to newInstance(), which builds a new
 * one with no arguments each time, and create() returns a single factory that is reused across
 * calls.
 */
package com.zoho.sheet.android.reader.feature.ole.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ZSOleSelectionUseCase_Factory implements Factory<ZSOleSelectionUseCase> {
  @Override
  public ZSOleSelectionUseCase get() {
    return newInstance();
  }

  public static ZSOleSelectionUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ZSOleSelectionUseCase newInstance() {
    return new ZSOleSelectionUseCase();
  }

  /**
   * As a separate nested class, the holder is only initialized when create() first refers to it,
   * and the JVM builds INSTANCE once.
   */
  private static final class InstanceHolder {
    private static final ZSOleSelectionUseCase_Factory INSTANCE = new ZSOleSelectionUseCase_Factory();
  }
}
