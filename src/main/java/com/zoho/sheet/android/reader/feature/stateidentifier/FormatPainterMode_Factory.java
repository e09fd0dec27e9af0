/*
 * Dagger factory for FormatPainterMode: get() builds a new FormatPainterMode through newInstance()
 * on each call, and create() returns the one factory kept in InstanceHolder.
 */
package com.zoho.sheet.android.reader.feature.stateidentifier;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata("com.zoho.sheet.android.di.ViewModelScope")
@QualifierMetadata
public final class FormatPainterMode_Factory implements Factory<FormatPainterMode> {
  @Override
  public FormatPainterMode get() {
    return newInstance();
  }

  public static FormatPainterMode_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FormatPainterMode newInstance() {
    return new FormatPainterMode();
  }

  /**
   * The JVM builds INSTANCE once, the first time create() reads this holder.
   */
  private static final class InstanceHolder {
    private static final FormatPainterMode_Factory INSTANCE = new FormatPainterMode_Factory();
  }
}
