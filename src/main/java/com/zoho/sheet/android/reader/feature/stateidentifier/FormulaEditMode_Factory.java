/*
 * Dagger factory for FormulaEditMode: get() delegates to newInstance(), which builds a new
 * FormulaEditMode each time, and create() returns the single factory in InstanceHolder.
 */
package com.zoho.sheet.android.reader.feature.stateidentifier;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata("com.zoho.sheet.android.di.ViewModelScope")
@QualifierMetadata
public final class FormulaEditMode_Factory implements Factory<FormulaEditMode> {
  @Override
  public FormulaEditMode get() {
    return newInstance();
  }

  public static FormulaEditMode_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FormulaEditMode newInstance() {
    return new FormulaEditMode();
  }

  /**
   * INSTANCE is initialised once, when create() first touches this class.
   */
  private static final class InstanceHolder {
    private static final FormulaEditMode_Factory INSTANCE = new FormulaEditMode_Factory();
  }
}
