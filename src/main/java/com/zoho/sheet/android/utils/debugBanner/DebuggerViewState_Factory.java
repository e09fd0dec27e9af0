/*
 * Creates DebuggerViewState objects, which need no dependencies, so get just calls the constructor
 * and returns a new object each time. create always returns one shared factory.
 */
package com.zoho.sheet.android.utils.debugBanner;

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
public final class DebuggerViewState_Factory implements Factory<DebuggerViewState> {
  @Override
  public DebuggerViewState get() {
    return newInstance();
  }

  public static DebuggerViewState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DebuggerViewState newInstance() {
    return new DebuggerViewState();
  }

  // The JVM initializes this holder on first access, which yields a single factory without
  // locking.
  private static final class InstanceHolder {
    private static final DebuggerViewState_Factory INSTANCE = new DebuggerViewState_Factory();
  }
}
