/*
 * Creates ImportUrlTask objects for Dagger. No dependencies are injected, so get() just returns a
 * new task from the no-argument constructor on every call.
 */
package com.zoho.sheet.android.offline.task;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ImportUrlTask_Factory implements Factory<ImportUrlTask> {
  @Override
  public ImportUrlTask get() {
    return newInstance();
  }

  /**
   * Always returns one shared factory, since it has no state.
   */
  public static ImportUrlTask_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ImportUrlTask newInstance() {
    return new ImportUrlTask();
  }

  /**
   * The nested holder class delays building that factory until create() first runs.
   */
  private static final class InstanceHolder {
    private static final ImportUrlTask_Factory INSTANCE = new ImportUrlTask_Factory();
  }
}
