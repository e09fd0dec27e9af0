/*
 * Supplies CommentsViewState objects; get() and newInstance() build a new one on every call, with
 * no caching in this class.
 */
package com.zoho.sheet.android.reader.feature.comments;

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
public final class CommentsViewState_Factory implements Factory<CommentsViewState> {
  @Override
  public CommentsViewState get() {
    return newInstance();
  }

  public static CommentsViewState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommentsViewState newInstance() {
    return new CommentsViewState();
  }

  // The single stateless factory is created when create() first touches this holder class, and JVM
  // class initialization runs that creation exactly once.
  private static final class InstanceHolder {
    private static final CommentsViewState_Factory INSTANCE = new CommentsViewState_Factory();
  }
}
