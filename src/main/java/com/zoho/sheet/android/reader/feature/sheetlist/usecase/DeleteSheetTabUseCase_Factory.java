/*
 * Supplies DeleteSheetTabUseCase objects to Dagger; get() and newInstance() both call the
 * no-argument constructor, so every call yields a new use case.
 */
package com.zoho.sheet.android.reader.feature.sheetlist.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeleteSheetTabUseCase_Factory implements Factory<DeleteSheetTabUseCase> {
  @Override
  public DeleteSheetTabUseCase get() {
    return newInstance();
  }

  public static DeleteSheetTabUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeleteSheetTabUseCase newInstance() {
    return new DeleteSheetTabUseCase();
  }

  /**
   * The JVM initializes this holder once, on first use in create(), giving one factory shared by
   * all callers.
   */
  private static final class InstanceHolder {
    private static final DeleteSheetTabUseCase_Factory INSTANCE = new DeleteSheetTabUseCase_Factory();
  }
}
