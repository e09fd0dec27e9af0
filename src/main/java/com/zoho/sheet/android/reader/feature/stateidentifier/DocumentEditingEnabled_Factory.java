/*
 * Dagger factory for DocumentEditingEnabled, which needs no dependencies. create always returns
 * the same factory object, and get forwards to newInstance, which constructs a new
 * DocumentEditingEnabled on each call.
 */
package com.zoho.sheet.android.reader.feature.stateidentifier;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata("com.zoho.sheet.android.di.ViewModelScope")
@QualifierMetadata
public final class DocumentEditingEnabled_Factory implements Factory<DocumentEditingEnabled> {
  @Override
  public DocumentEditingEnabled get() {
    return newInstance();
  }

  public static DocumentEditingEnabled_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DocumentEditingEnabled newInstance() {
    return new DocumentEditingEnabled();
  }

  private static final class InstanceHolder {
    /**
     * Because this lives in a nested holder class, the JVM creates the instance only when create
     * first touches it, and only once.
     */
    private static final DocumentEditingEnabled_Factory INSTANCE = new DocumentEditingEnabled_Factory();
  }
}
