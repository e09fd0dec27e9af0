/*
 * Supplies ZSOfflineLoadViewState objects that need no dependencies, creating a new one on every
 * get call; the factory itself is one shared instance.
 */
package com.zoho.sheet.android.offline.feature.docLoad;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ZSOfflineLoadViewState_Factory implements Factory<ZSOfflineLoadViewState> {
  @Override
  public ZSOfflineLoadViewState get() {
    return newInstance();
  }

  public static ZSOfflineLoadViewState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ZSOfflineLoadViewState newInstance() {
    return new ZSOfflineLoadViewState();
  }

  /**
   * The holder class is only loaded when create first reads INSTANCE, which makes the singleton
   * lazy.
   */
  private static final class InstanceHolder {
    private static final ZSOfflineLoadViewState_Factory INSTANCE = new ZSOfflineLoadViewState_Factory();
  }
}
