/*
 * Gives Dagger SelectionViewState objects; the view state needs no dependencies, so get() simply
 * returns newInstance(), a new object per call, from one factory shared through create().
 */
package com.zoho.sheet.android.reader.feature.selection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SelectionViewState_Factory implements Factory<SelectionViewState> {
  @Override
  public SelectionViewState get() {
    return newInstance();
  }

  public static SelectionViewState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelectionViewState newInstance() {
    return new SelectionViewState();
  }

  /**
   * Shared factory created lazily, on the first use of create().
   */
  private static final class InstanceHolder {
    private static final SelectionViewState_Factory INSTANCE = new SelectionViewState_Factory();
  }
}
