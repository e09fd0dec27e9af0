/*
 * Dagger factory for ZSToolbarViewState that injects nothing: get() and newInstance() both return
 * a fresh object from the no-argument constructor, and create() returns the single stateless
 * factory held in InstanceHolder, built on first use.
 */
package com.zoho.sheet.android.reader.feature.toolbar;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ZSToolbarViewState_Factory implements Factory<ZSToolbarViewState> {
  @Override
  public ZSToolbarViewState get() {
    return newInstance();
  }

  public static ZSToolbarViewState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ZSToolbarViewState newInstance() {
    return new ZSToolbarViewState();
  }

  private static final class InstanceHolder {
    private static final ZSToolbarViewState_Factory INSTANCE = new ZSToolbarViewState_Factory();
  }
}
