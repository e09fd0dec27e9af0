/*
 * Supplies ActionTileState objects to Dagger: create hands back one shared factory, and get or
 * newInstance builds a new state through the no-argument constructor on every call, so the factory
 * itself keeps no state object.
 */
package com.zoho.sheet.android.reader.feature.actionTile;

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
public final class ActionTileState_Factory implements Factory<ActionTileState> {
  @Override
  public ActionTileState get() {
    return newInstance();
  }

  public static ActionTileState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ActionTileState newInstance() {
    return new ActionTileState();
  }

  // Lazy holder: INSTANCE is built when create first loads this class, and the JVM's class
  // initialization makes that thread-safe.
  private static final class InstanceHolder {
    private static final ActionTileState_Factory INSTANCE = new ActionTileState_Factory();
  }
}
