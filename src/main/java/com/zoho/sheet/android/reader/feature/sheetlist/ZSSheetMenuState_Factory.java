/*
 * Builds ZSSheetMenuState objects for the dependency graph. Each get() or newInstance() call
 * returns a fresh instance, while create() hands out one shared factory, which holds no state.
 */
package com.zoho.sheet.android.reader.feature.sheetlist;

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
public final class ZSSheetMenuState_Factory implements Factory<ZSSheetMenuState> {
  @Override
  public ZSSheetMenuState get() {
    return newInstance();
  }

  public static ZSSheetMenuState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ZSSheetMenuState newInstance() {
    return new ZSSheetMenuState();
  }

  // INSTANCE is created when create() first touches this holder class, and that same factory is
  // reused on every later call.
  private static final class InstanceHolder {
    private static final ZSSheetMenuState_Factory INSTANCE = new ZSSheetMenuState_Factory();
  }
}
