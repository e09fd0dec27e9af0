/*
 * Supplies new ZSNoteViewState objects, which need no dependencies, through a single shared
 * factory.
 */
package com.zoho.sheet.android.reader.feature.note;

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
public final class ZSNoteViewState_Factory implements Factory<ZSNoteViewState> {
  @Override
  public ZSNoteViewState get() {
    return newInstance();
  }

  // Returns the one factory held by InstanceHolder, which the JVM initializes on first use; get
  // still builds a new ZSNoteViewState on every call.
  public static ZSNoteViewState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ZSNoteViewState newInstance() {
    return new ZSNoteViewState();
  }

  private static final class InstanceHolder {
    private static final ZSNoteViewState_Factory INSTANCE = new ZSNoteViewState_Factory();
  }
}
