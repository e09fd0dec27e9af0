/*
 * Supplies SheetTransientActionHolder objects through a factory that has no dependencies. create
 * always returns one shared factory object kept in a nested class. get builds a fresh holder on
 * every call.
 */
package com.zoho.sheet.android.reader.network.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class SheetTransientActionHolder_Factory implements Factory<SheetTransientActionHolder> {
  @Override
  public SheetTransientActionHolder get() {
    return newInstance();
  }

  public static SheetTransientActionHolder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SheetTransientActionHolder newInstance() {
    return new SheetTransientActionHolder();
  }

  /**
   * With this holder idiom, INSTANCE is built only when create first touches this class, and JVM
   * class initialization keeps that one-time creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final SheetTransientActionHolder_Factory INSTANCE = new SheetTransientActionHolder_Factory();
  }
}
