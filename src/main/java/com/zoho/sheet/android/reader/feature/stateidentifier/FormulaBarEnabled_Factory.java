/*
 * Dagger factory for FormulaBarEnabled: each get() call builds a new FormulaBarEnabled with
 * newInstance(), while create() returns one shared, stateless factory.
 */
package com.zoho.sheet.android.reader.feature.stateidentifier;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The ViewModelScope tag is metadata only; this factory itself keeps no instance between calls.
 */
@DaggerGenerated
@ScopeMetadata("com.zoho.sheet.android.di.ViewModelScope")
@QualifierMetadata
public final class FormulaBarEnabled_Factory implements Factory<FormulaBarEnabled> {
  @Override
  public FormulaBarEnabled get() {
    return newInstance();
  }

  public static FormulaBarEnabled_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FormulaBarEnabled newInstance() {
    return new FormulaBarEnabled();
  }

  private static final class InstanceHolder {
    private static final FormulaBarEnabled_Factory INSTANCE = new FormulaBarEnabled_Factory();
  }
}
