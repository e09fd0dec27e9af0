/*
 * Supplies GridViewState objects, which have no dependencies, by calling the no-argument
 * constructor on every get. The factory holds no state, so a single shared instance serves every
 * caller.
 */
package com.zoho.sheet.android.reader.feature.grid;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GridViewState_Factory implements Factory<GridViewState> {
  @Override
  public GridViewState get() {
    return newInstance();
  }

  public static GridViewState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GridViewState newInstance() {
    return new GridViewState();
  }

  /**
   * The holder class is initialised only when create first reads INSTANCE. The JVM's class
   * initialisation guarantees that this happens once, even under concurrent calls.
   */
  private static final class InstanceHolder {
    private static final GridViewState_Factory INSTANCE = new GridViewState_Factory();
  }
}
