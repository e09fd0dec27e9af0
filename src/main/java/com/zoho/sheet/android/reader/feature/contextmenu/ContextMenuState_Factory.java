/*
 * Supplies ContextMenuState objects to Dagger without any dependencies. get() builds a new state
 * on every call, and create() always returns the single shared factory.
 */
package com.zoho.sheet.android.reader.feature.contextmenu;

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
public final class ContextMenuState_Factory implements Factory<ContextMenuState> {
  @Override
  public ContextMenuState get() {
    return newInstance();
  }

  public static ContextMenuState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContextMenuState newInstance() {
    return new ContextMenuState();
  }

  private static final class InstanceHolder {
    /**
     * The JVM builds this instance when InstanceHolder is first used, and Java class
     * initialisation makes the step thread-safe.
     */
    private static final ContextMenuState_Factory INSTANCE = new ContextMenuState_Factory();
  }
}
