/*
 * Supplies a new ZSFunctionBarViewState on each get() call and takes no dependencies. create()
 * always hands out the one shared factory object held in InstanceHolder.
 */
package com.zoho.sheet.android.reader.feature.statusbar;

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
public final class ZSFunctionBarViewState_Factory implements Factory<ZSFunctionBarViewState> {
  @Override
  public ZSFunctionBarViewState get() {
    return newInstance();
  }

  public static ZSFunctionBarViewState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ZSFunctionBarViewState newInstance() {
    return new ZSFunctionBarViewState();
  }

  // The holder is initialised on first access, and the JVM runs that initialisation once, so
  // INSTANCE is created lazily and only once, even across threads.
  private static final class InstanceHolder {
    private static final ZSFunctionBarViewState_Factory INSTANCE = new ZSFunctionBarViewState_Factory();
  }
}
