/*
 * Supplies CommentViewCountTextUpdateUseCase objects to Dagger without any dependencies. Each call
 * to get() builds a new use case through newInstance(), while create() always hands back the one
 * shared factory object.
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
public final class CommentViewCountTextUpdateUseCase_Factory implements Factory<CommentViewCountTextUpdateUseCase> {
  @Override
  public CommentViewCountTextUpdateUseCase get() {
    return newInstance();
  }

  public static CommentViewCountTextUpdateUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommentViewCountTextUpdateUseCase newInstance() {
    return new CommentViewCountTextUpdateUseCase();
  }

  private static final class InstanceHolder {
    /**
     * The JVM creates this instance the first time InstanceHolder is used, which is the first
     * create() call, and Java class initialisation makes that step thread-safe.
     */
    private static final CommentViewCountTextUpdateUseCase_Factory INSTANCE = new CommentViewCountTextUpdateUseCase_Factory();
  }
}
