/*
 * Supplies ZSPropertiesViewState objects that need no dependencies. get() returns a new view state
 * on every call, while create() always returns the one shared factory held in InstanceHolder.
 */
package com.zoho.sheet.android.reader.feature.properties;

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
public final class ZSPropertiesViewState_Factory implements Factory<ZSPropertiesViewState> {
  @Override
  public ZSPropertiesViewState get() {
    return newInstance();
  }

  public static ZSPropertiesViewState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ZSPropertiesViewState newInstance() {
    return new ZSPropertiesViewState();
  }

  // Holder class, so the single factory is built by JVM class initialization on the first call to
  // create().
  private static final class InstanceHolder {
    private static final ZSPropertiesViewState_Factory INSTANCE = new ZSPropertiesViewState_Factory();
  }
}
