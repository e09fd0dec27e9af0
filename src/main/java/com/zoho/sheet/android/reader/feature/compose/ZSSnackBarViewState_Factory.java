/*
 * Supplies ZSSnackBarViewState objects to Dagger without any dependencies. get() builds a new
 * state through newInstance() on every call, and create() returns one shared factory.
 */
package com.zoho.sheet.android.reader.feature.compose;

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
public final class ZSSnackBarViewState_Factory implements Factory<ZSSnackBarViewState> {
  @Override
  public ZSSnackBarViewState get() {
    return newInstance();
  }

  public static ZSSnackBarViewState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ZSSnackBarViewState newInstance() {
    return new ZSSnackBarViewState();
  }

  private static final class InstanceHolder {
    /**
     * Created lazily on the first create() call, and Java class initialisation makes sure only one
     * instance is ever made.
     */
    private static final ZSSnackBarViewState_Factory INSTANCE = new ZSSnackBarViewState_Factory();
  }
}
