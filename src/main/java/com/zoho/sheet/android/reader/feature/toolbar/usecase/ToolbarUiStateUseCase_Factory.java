/*
 * Supplies ToolbarUiStateUseCase objects to Dagger: every get call delegates to newInstance and
 * returns a new object from the no-argument constructor, with nothing injected afterwards.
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
public final class ToolbarUiStateUseCase_Factory implements Factory<ToolbarUiStateUseCase> {
  @Override
  public ToolbarUiStateUseCase get() {
    return newInstance();
  }

  public static ToolbarUiStateUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ToolbarUiStateUseCase newInstance() {
    return new ToolbarUiStateUseCase();
  }

  // The JVM loads this holder on the first call to create and runs its initializer just once, so
  // there is one shared factory.
  private static final class InstanceHolder {
    private static final ToolbarUiStateUseCase_Factory INSTANCE = new ToolbarUiStateUseCase_Factory();
  }
}
