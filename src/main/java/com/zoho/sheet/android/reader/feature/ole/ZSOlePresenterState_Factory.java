/*
 * Supplies new ZSOlePresenterState objects, which need no dependencies, through a single shared
 * factory.
 */
package com.zoho.sheet.android.reader.feature.ole;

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
public final class ZSOlePresenterState_Factory implements Factory<ZSOlePresenterState> {
  @Override
  public ZSOlePresenterState get() {
    return newInstance();
  }

  // The holder class is initialized once, on the first create call, so every caller gets the same
  // factory while each get makes a new state.
  public static ZSOlePresenterState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ZSOlePresenterState newInstance() {
    return new ZSOlePresenterState();
  }

  private static final class InstanceHolder {
    private static final ZSOlePresenterState_Factory INSTANCE = new ZSOlePresenterState_Factory();
  }
}
