/*
 * Supplies ContextMenuUseCase objects through a stateless factory, where every get() call builds a
 * new use case with its no-argument constructor.
 */
package com.zoho.sheet.android.reader.feature.contextmenu.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContextMenuUseCase_Factory implements Factory<ContextMenuUseCase> {
  @Override
  public ContextMenuUseCase get() {
    return newInstance();
  }

  public static ContextMenuUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContextMenuUseCase newInstance() {
    return new ContextMenuUseCase();
  }

  // Lazy holder: the one shared factory is built the first time create() reads INSTANCE, and the
  // JVM runs that class initialization once, even under concurrent calls.
  private static final class InstanceHolder {
    private static final ContextMenuUseCase_Factory INSTANCE = new ContextMenuUseCase_Factory();
  }
}
