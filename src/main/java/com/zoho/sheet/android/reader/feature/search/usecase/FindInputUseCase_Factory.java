/*
 * Lets Dagger obtain FindInputUseCase objects: the shared factory from create() passes get() on to
 * newInstance(), which makes a new use case on every call with no dependencies to supply.
 */
package com.zoho.sheet.android.reader.feature.search.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FindInputUseCase_Factory implements Factory<FindInputUseCase> {
  @Override
  public FindInputUseCase get() {
    return newInstance();
  }

  public static FindInputUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FindInputUseCase newInstance() {
    return new FindInputUseCase();
  }

  /**
   * The JVM runs this holder's initializer on first access, so INSTANCE is created lazily and only
   * once.
   */
  private static final class InstanceHolder {
    private static final FindInputUseCase_Factory INSTANCE = new FindInputUseCase_Factory();
  }
}
