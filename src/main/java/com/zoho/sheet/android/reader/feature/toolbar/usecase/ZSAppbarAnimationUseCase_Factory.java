/*
 * Supplies ZSAppbarAnimationUseCase objects to Dagger: get delegates to newInstance, so each
 * request receives a new object from the no-argument constructor and no members are injected.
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
public final class ZSAppbarAnimationUseCase_Factory implements Factory<ZSAppbarAnimationUseCase> {
  @Override
  public ZSAppbarAnimationUseCase get() {
    return newInstance();
  }

  public static ZSAppbarAnimationUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ZSAppbarAnimationUseCase newInstance() {
    return new ZSAppbarAnimationUseCase();
  }

  // Created when create first reads it, because the JVM initializes this nested class only then;
  // that happens once, so every caller shares this factory.
  private static final class InstanceHolder {
    private static final ZSAppbarAnimationUseCase_Factory INSTANCE = new ZSAppbarAnimationUseCase_Factory();
  }
}
