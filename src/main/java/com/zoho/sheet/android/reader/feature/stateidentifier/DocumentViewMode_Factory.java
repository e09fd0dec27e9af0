/*
 * Dagger factory for DocumentViewMode: every get() call goes through newInstance() and builds a
 * new DocumentViewMode, while create() always returns the same factory object.
 */
package com.zoho.sheet.android.reader.feature.stateidentifier;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The ViewModelScope tag is only metadata here; nothing in this class reuses an instance.
 */
@DaggerGenerated
@ScopeMetadata("com.zoho.sheet.android.di.ViewModelScope")
@QualifierMetadata
public final class DocumentViewMode_Factory implements Factory<DocumentViewMode> {
  @Override
  public DocumentViewMode get() {
    return newInstance();
  }

  public static DocumentViewMode_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DocumentViewMode newInstance() {
    return new DocumentViewMode();
  }

  private static final class InstanceHolder {
    private static final DocumentViewMode_Factory INSTANCE = new DocumentViewMode_Factory();
  }
}
