/*
 * Gives out DataValidationViewState objects from a factory that holds no state, so one shared
 * factory instance serves every caller.
 */
package com.zoho.sheet.android.reader.feature.datavalidation;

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
public final class DataValidationViewState_Factory implements Factory<DataValidationViewState> {
  @Override
  public DataValidationViewState get() {
    return newInstance();
  }

  // Returns the same factory object on every call; the object comes from the holder class, which
  // is loaded on first use.
  public static DataValidationViewState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  // Each call makes a separate view state, so get() never hands back an instance it returned
  // earlier.
  public static DataValidationViewState newInstance() {
    return new DataValidationViewState();
  }

  private static final class InstanceHolder {
    private static final DataValidationViewState_Factory INSTANCE = new DataValidationViewState_Factory();
  }
}
