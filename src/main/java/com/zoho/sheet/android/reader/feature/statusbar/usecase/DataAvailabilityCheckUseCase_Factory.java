/*
 * Produces a fresh DataAvailabilityCheckUseCase per get() call without dependencies. create()
 * returns one lazily built, shared factory rather than a new one each time.
 */
package com.zoho.sheet.android.reader.feature.statusbar.usecase;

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
public final class DataAvailabilityCheckUseCase_Factory implements Factory<DataAvailabilityCheckUseCase> {
  @Override
  public DataAvailabilityCheckUseCase get() {
    return newInstance();
  }

  public static DataAvailabilityCheckUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  // Bypasses the factory object entirely. The result matches get(), since get() simply delegates
  // here.
  public static DataAvailabilityCheckUseCase newInstance() {
    return new DataAvailabilityCheckUseCase();
  }

  private static final class InstanceHolder {
    private static final DataAvailabilityCheckUseCase_Factory INSTANCE = new DataAvailabilityCheckUseCase_Factory();
  }
}
