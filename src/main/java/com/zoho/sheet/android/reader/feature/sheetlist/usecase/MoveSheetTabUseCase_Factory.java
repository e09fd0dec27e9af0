/*
 * Gives Dagger a factory for MoveSheetTabUseCase that needs no providers, because the use case is
 * built by its no-argument constructor on every get().
 */
package com.zoho.sheet.android.reader.feature.sheetlist.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MoveSheetTabUseCase_Factory implements Factory<MoveSheetTabUseCase> {
  @Override
  public MoveSheetTabUseCase get() {
    return newInstance();
  }

  /**
   * Returns the lazily created singleton factory rather than allocating a new one per call.
   */
  public static MoveSheetTabUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MoveSheetTabUseCase newInstance() {
    return new MoveSheetTabUseCase();
  }

  private static final class InstanceHolder {
    private static final MoveSheetTabUseCase_Factory INSTANCE = new MoveSheetTabUseCase_Factory();
  }
}
