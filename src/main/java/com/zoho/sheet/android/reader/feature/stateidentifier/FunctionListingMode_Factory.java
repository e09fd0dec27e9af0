/*
 * Dagger factory for FunctionListingMode: get() delegates to newInstance(), which builds a new
 * FunctionListingMode each time, and create() always returns the same stateless factory.
 */
package com.zoho.sheet.android.reader.feature.stateidentifier;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The ViewModelScope tag is only metadata; this class reuses no FunctionListingMode instance.
 */
@DaggerGenerated
@ScopeMetadata("com.zoho.sheet.android.di.ViewModelScope")
@QualifierMetadata
public final class FunctionListingMode_Factory implements Factory<FunctionListingMode> {
  @Override
  public FunctionListingMode get() {
    return newInstance();
  }

  public static FunctionListingMode_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FunctionListingMode newInstance() {
    return new FunctionListingMode();
  }

  private static final class InstanceHolder {
    private static final FunctionListingMode_Factory INSTANCE = new FunctionListingMode_Factory();
  }
}
