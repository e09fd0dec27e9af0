/*
 * Supplies CommentViewTypeValidationUseCase objects to Dagger without any dependencies. get()
 * builds a new use case through newInstance() on every call, and create() returns one shared
 * factory object.
 */
package com.zoho.sheet.android.reader.feature.comments.usecase;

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
public final class CommentViewTypeValidationUseCase_Factory implements Factory<CommentViewTypeValidationUseCase> {
  @Override
  public CommentViewTypeValidationUseCase get() {
    return newInstance();
  }

  public static CommentViewTypeValidationUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommentViewTypeValidationUseCase newInstance() {
    return new CommentViewTypeValidationUseCase();
  }

  private static final class InstanceHolder {
    /**
     * Created lazily when create() first touches InstanceHolder, and Java class initialisation
     * makes sure only one instance is ever made.
     */
    private static final CommentViewTypeValidationUseCase_Factory INSTANCE = new CommentViewTypeValidationUseCase_Factory();
  }
}
