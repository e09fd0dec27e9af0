/*
 * Dagger factory for DocLoadMode. create returns one shared factory, and get and newInstance both
 * make a fresh DocLoadMode with its no-argument constructor; the factory caches nothing.
 */
package com.zoho.sheet.android.reader.feature.stateidentifier;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata("com.zoho.sheet.android.di.ViewModelScope")
@QualifierMetadata
public final class DocLoadMode_Factory implements Factory<DocLoadMode> {
  @Override
  public DocLoadMode get() {
    return newInstance();
  }

  public static DocLoadMode_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DocLoadMode newInstance() {
    return new DocLoadMode();
  }

  private static final class InstanceHolder {
    /**
     * The holder class defers building this instance until create first runs.
     */
    private static final DocLoadMode_Factory INSTANCE = new DocLoadMode_Factory();
  }
}
