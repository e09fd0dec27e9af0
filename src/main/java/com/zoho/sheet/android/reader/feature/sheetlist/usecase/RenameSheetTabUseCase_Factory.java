/*
 * Creates RenameSheetTabUseCase objects for Dagger; one factory instance is shared through
 * InstanceHolder, yet each get() returns a brand-new use case, so any state inside it is not
 * shared.
 */
package com.zoho.sheet.android.reader.feature.sheetlist.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RenameSheetTabUseCase_Factory implements Factory<RenameSheetTabUseCase> {
  @Override
  public RenameSheetTabUseCase get() {
    return newInstance();
  }

  public static RenameSheetTabUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RenameSheetTabUseCase newInstance() {
    return new RenameSheetTabUseCase();
  }

  /**
   * Class initialization runs only when create() first touches INSTANCE, which makes the lazy
   * singleton thread-safe.
   */
  private static final class InstanceHolder {
    private static final RenameSheetTabUseCase_Factory INSTANCE = new RenameSheetTabUseCase_Factory();
  }
}
