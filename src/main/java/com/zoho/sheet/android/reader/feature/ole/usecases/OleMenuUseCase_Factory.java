/*
 * Supplies OleMenuUseCase objects through the Dagger Factory interface. Every get() or
 * newInstance() call builds a fresh instance with the no-argument constructor, while create()
 * returns one shared factory object.
 */
package com.zoho.sheet.android.reader.feature.ole.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OleMenuUseCase_Factory implements Factory<OleMenuUseCase> {
  @Override
  public OleMenuUseCase get() {
    return newInstance();
  }

  public static OleMenuUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OleMenuUseCase newInstance() {
    return new OleMenuUseCase();
  }

  /**
   * The nested holder class delays building the shared factory until create() first reads
   * INSTANCE.
   */
  private static final class InstanceHolder {
    private static final OleMenuUseCase_Factory INSTANCE = new OleMenuUseCase_Factory();
  }
}
