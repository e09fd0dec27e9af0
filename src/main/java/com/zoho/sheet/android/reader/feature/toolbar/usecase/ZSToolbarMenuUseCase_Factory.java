/*
 * Supplies ZSToolbarMenuUseCase objects to Dagger: every get call goes through newInstance, which
 * builds a new object with the plain constructor and leaves nothing to inject.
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
public final class ZSToolbarMenuUseCase_Factory implements Factory<ZSToolbarMenuUseCase> {
  @Override
  public ZSToolbarMenuUseCase get() {
    return newInstance();
  }

  public static ZSToolbarMenuUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ZSToolbarMenuUseCase newInstance() {
    return new ZSToolbarMenuUseCase();
  }

  // The factory holds no state, so the one instance here, made on the first call to create, is the
  // one every caller gets.
  private static final class InstanceHolder {
    private static final ZSToolbarMenuUseCase_Factory INSTANCE = new ZSToolbarMenuUseCase_Factory();
  }
}
