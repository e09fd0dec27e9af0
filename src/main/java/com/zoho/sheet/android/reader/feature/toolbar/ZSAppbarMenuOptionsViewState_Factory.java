/*
 * Supplies ZSAppbarMenuOptionsViewState objects for Dagger: each get() call builds a new one
 * through the no-argument constructor with nothing injected, while create() hands back one shared
 * factory, created lazily the first time InstanceHolder is touched.
 */
package com.zoho.sheet.android.reader.feature.toolbar;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ZSAppbarMenuOptionsViewState_Factory implements Factory<ZSAppbarMenuOptionsViewState> {
  @Override
  public ZSAppbarMenuOptionsViewState get() {
    return newInstance();
  }

  public static ZSAppbarMenuOptionsViewState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ZSAppbarMenuOptionsViewState newInstance() {
    return new ZSAppbarMenuOptionsViewState();
  }

  private static final class InstanceHolder {
    private static final ZSAppbarMenuOptionsViewState_Factory INSTANCE = new ZSAppbarMenuOptionsViewState_Factory();
  }
}
