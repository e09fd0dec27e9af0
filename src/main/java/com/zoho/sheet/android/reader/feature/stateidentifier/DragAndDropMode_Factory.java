/*
 * Dagger factory for DragAndDropMode: each get() builds a new DragAndDropMode through
 * newInstance(), and create() returns one factory kept in a lazily initialised holder class.
 */
package com.zoho.sheet.android.reader.feature.stateidentifier;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata("com.zoho.sheet.android.di.ViewModelScope")
@QualifierMetadata
public final class DragAndDropMode_Factory implements Factory<DragAndDropMode> {
  @Override
  public DragAndDropMode get() {
    return newInstance();
  }

  /**
   * The factory holds no state, so one instance serves every caller.
   */
  public static DragAndDropMode_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DragAndDropMode newInstance() {
    return new DragAndDropMode();
  }

  private static final class InstanceHolder {
    private static final DragAndDropMode_Factory INSTANCE = new DragAndDropMode_Factory();
  }
}
