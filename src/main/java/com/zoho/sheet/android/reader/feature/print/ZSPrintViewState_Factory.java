/*
 * Supplies ZSPrintViewState objects. get() and newInstance() each construct a new one with no
 * arguments, and create() returns a single shared factory.
 */
package com.zoho.sheet.android.reader.feature.print;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ZSPrintViewState_Factory implements Factory<ZSPrintViewState> {
  @Override
  public ZSPrintViewState get() {
    return newInstance();
  }

  public static ZSPrintViewState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ZSPrintViewState newInstance() {
    return new ZSPrintViewState();
  }

  /**
   * The holder is initialized on first access from create(), so the shared factory is built lazily
   * and only once.
   */
  private static final class InstanceHolder {
    private static final ZSPrintViewState_Factory INSTANCE = new ZSPrintViewState_Factory();
  }
}
