/*
 * Creates ZSReaderLoadViewState objects with the no-argument constructor. The factory itself is
 * one shared instance, held in a holder class that loads lazily, yet every get call returns a new
 * state object.
 */
package com.zoho.sheet.android.reader.feature.docload;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ZSReaderLoadViewState_Factory implements Factory<ZSReaderLoadViewState> {
  @Override
  public ZSReaderLoadViewState get() {
    return newInstance();
  }

  public static ZSReaderLoadViewState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ZSReaderLoadViewState newInstance() {
    return new ZSReaderLoadViewState();
  }

  private static final class InstanceHolder {
    private static final ZSReaderLoadViewState_Factory INSTANCE = new ZSReaderLoadViewState_Factory();
  }
}
