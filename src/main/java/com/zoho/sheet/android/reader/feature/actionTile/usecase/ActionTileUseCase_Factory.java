/*
 * Supplies ActionTileUseCase objects to Dagger, building each one with its no-argument constructor
 * and sharing one factory among all callers of create().
 */
package com.zoho.sheet.android.reader.feature.actionTile.usecase;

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
public final class ActionTileUseCase_Factory implements Factory<ActionTileUseCase> {
  @Override
  public ActionTileUseCase get() {
    return newInstance();
  }

  public static ActionTileUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ActionTileUseCase newInstance() {
    return new ActionTileUseCase();
  }

  // The holder class is initialised on the first call to create(), so the single factory is built
  // lazily and only once, even when several threads ask at the same time.
  private static final class InstanceHolder {
    private static final ActionTileUseCase_Factory INSTANCE = new ActionTileUseCase_Factory();
  }
}
