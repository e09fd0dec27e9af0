/*
 * Supplies ToolbarMenuUseCase objects to Dagger: get delegates to newInstance, so each call yields
 * a new object, built with no arguments and no injected members.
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
public final class ToolbarMenuUseCase_Factory implements Factory<ToolbarMenuUseCase> {
  @Override
  public ToolbarMenuUseCase get() {
    return newInstance();
  }

  public static ToolbarMenuUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ToolbarMenuUseCase newInstance() {
    return new ToolbarMenuUseCase();
  }

  // Initialized lazily and only once by the JVM, when create first touches INSTANCE, giving one
  // shared factory.
  private static final class InstanceHolder {
    private static final ToolbarMenuUseCase_Factory INSTANCE = new ToolbarMenuUseCase_Factory();
  }
}
