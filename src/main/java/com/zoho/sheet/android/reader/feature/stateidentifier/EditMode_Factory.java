/*
 * Dagger factory for EditMode: get() delegates to newInstance(), which builds a new EditMode each
 * time; create() returns the single factory held by InstanceHolder.
 */
package com.zoho.sheet.android.reader.feature.stateidentifier;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata("com.zoho.sheet.android.di.ViewModelScope")
@QualifierMetadata
public final class EditMode_Factory implements Factory<EditMode> {
  @Override
  public EditMode get() {
    return newInstance();
  }

  public static EditMode_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EditMode newInstance() {
    return new EditMode();
  }

  /**
   * INSTANCE is built once, when create() first touches this class.
   */
  private static final class InstanceHolder {
    private static final EditMode_Factory INSTANCE = new EditMode_Factory();
  }
}
