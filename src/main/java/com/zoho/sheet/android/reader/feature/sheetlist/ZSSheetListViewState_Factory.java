/*
 * Builds ZSSheetListViewState objects for the dependency graph. get() and newInstance() return a
 * new instance on every call, while create() always returns the one shared factory, which holds no
 * state.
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
public final class ZSSheetListViewState_Factory implements Factory<ZSSheetListViewState> {
  @Override
  public ZSSheetListViewState get() {
    return newInstance();
  }

  public static ZSSheetListViewState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ZSSheetListViewState newInstance() {
    return new ZSSheetListViewState();
  }

  // The holder class is initialized on first access to INSTANCE, so the shared factory is built
  // lazily and only once, guarded by the JVM's class initialization.
  private static final class InstanceHolder {
    private static final ZSSheetListViewState_Factory INSTANCE = new ZSSheetListViewState_Factory();
  }
}
