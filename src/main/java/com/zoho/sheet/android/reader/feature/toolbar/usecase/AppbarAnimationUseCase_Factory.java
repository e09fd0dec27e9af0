/*
 * Supplies AppbarAnimationUseCase objects to Dagger: get calls newInstance, so every request
 * builds a new object with the no-argument constructor and nothing injected.
 */
package com.zoho.sheet.android.reader.feature.toolbar.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppbarAnimationUseCase_Factory implements Factory<AppbarAnimationUseCase> {
  @Override
  public AppbarAnimationUseCase get() {
    return newInstance();
  }

  public static AppbarAnimationUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppbarAnimationUseCase newInstance() {
    return new AppbarAnimationUseCase();
  }

  // The JVM initializes this holder only when create first reads INSTANCE, and does so once, so
  // all callers share one factory.
  private static final class InstanceHolder {
    private static final AppbarAnimationUseCase_Factory INSTANCE = new AppbarAnimationUseCase_Factory();
  }
}
