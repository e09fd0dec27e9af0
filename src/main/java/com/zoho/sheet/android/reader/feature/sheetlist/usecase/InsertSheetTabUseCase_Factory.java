/*
 * Produces InsertSheetTabUseCase instances for Dagger: create() always returns the one factory in
 * InstanceHolder, and get() constructs a new use case each time rather than reusing one.
 */
package com.zoho.sheet.android.reader.feature.sheetlist.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InsertSheetTabUseCase_Factory implements Factory<InsertSheetTabUseCase> {
  @Override
  public InsertSheetTabUseCase get() {
    return newInstance();
  }

  public static InsertSheetTabUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static so callers can build the use case without a factory instance.
   */
  public static InsertSheetTabUseCase newInstance() {
    return new InsertSheetTabUseCase();
  }

  private static final class InstanceHolder {
    private static final InsertSheetTabUseCase_Factory INSTANCE = new InsertSheetTabUseCase_Factory();
  }
}
