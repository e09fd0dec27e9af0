/*
 * Creates InstallZSViewState objects, which need no dependencies. create() always returns one
 * shared factory kept in a nested holder class, but get() still builds a new state on every call.
 */
package com.zoho.sheet.android.integration.installzs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InstallZSViewState_Factory implements Factory<InstallZSViewState> {
  @Override
  public InstallZSViewState get() {
    return newInstance();
  }

  public static InstallZSViewState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InstallZSViewState newInstance() {
    return new InstallZSViewState();
  }

  /**
   * The JVM initialises INSTANCE the first time this holder class is used, with thread-safe class
   * initialisation and no explicit locking.
   */
  private static final class InstanceHolder {
    @SuppressWarnings("InlineMeInliner")
    private static final InstallZSViewState_Factory INSTANCE = new InstallZSViewState_Factory();
  }
}
