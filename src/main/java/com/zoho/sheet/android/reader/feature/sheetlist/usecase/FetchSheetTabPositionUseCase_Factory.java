/*
 * Hands Dagger a single shared factory from create() and builds a fresh
 * FetchSheetTabPositionUseCase on each get(), with nothing injected since the constructor takes no
 * arguments.
 */
package com.zoho.sheet.android.reader.feature.sheetlist.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FetchSheetTabPositionUseCase_Factory implements Factory<FetchSheetTabPositionUseCase> {
  /**
   * Delegates to newInstance(), so injected and manual creation build the use case the same way.
   */
  @Override
  public FetchSheetTabPositionUseCase get() {
    return newInstance();
  }

  public static FetchSheetTabPositionUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FetchSheetTabPositionUseCase newInstance() {
    return new FetchSheetTabPositionUseCase();
  }

  private static final class InstanceHolder {
    private static final FetchSheetTabPositionUseCase_Factory INSTANCE = new FetchSheetTabPositionUseCase_Factory();
  }
}
