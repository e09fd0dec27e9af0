/*
 * Supplies RefreshFindViewUseCase to Dagger through a single factory object; because the use case
 * takes no constructor arguments, get() needs no providers and returns a newly built instance each
 * time.
 */
package com.zoho.sheet.android.reader.feature.search.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RefreshFindViewUseCase_Factory implements Factory<RefreshFindViewUseCase> {
  @Override
  public RefreshFindViewUseCase get() {
    return newInstance();
  }

  /**
   * Each call returns the same factory object, the one kept in InstanceHolder.
   */
  public static RefreshFindViewUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RefreshFindViewUseCase newInstance() {
    return new RefreshFindViewUseCase();
  }

  private static final class InstanceHolder {
    private static final RefreshFindViewUseCase_Factory INSTANCE = new RefreshFindViewUseCase_Factory();
  }
}
