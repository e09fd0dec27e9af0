/*
 * Dagger factory for DocumentState: get() and newInstance() each build a new DocumentState with
 * its no-argument constructor, and create() returns one shared factory object.
 */
package com.zoho.sheet.android.reader.feature.stateidentifier;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata("com.zoho.sheet.android.di.ViewModelScope")
@QualifierMetadata
public final class DocumentState_Factory implements Factory<DocumentState> {
  @Override
  public DocumentState get() {
    return newInstance();
  }

  public static DocumentState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DocumentState newInstance() {
    return new DocumentState();
  }

  /**
   * The JVM initialises this holder, and so INSTANCE, once, the first time create() reads it.
   */
  private static final class InstanceHolder {
    private static final DocumentState_Factory INSTANCE = new DocumentState_Factory();
  }
}
