/*
 * Creates ImportRemoteDocTask objects for Dagger. The task needs no injected dependencies, so
 * get() just calls the no-argument constructor and every call yields a new task.
 */
package com.zoho.sheet.android.offline.task;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ImportRemoteDocTask_Factory implements Factory<ImportRemoteDocTask> {
  @Override
  public ImportRemoteDocTask get() {
    return newInstance();
  }

  /**
   * Always returns the same shared factory, since it holds no state.
   */
  public static ImportRemoteDocTask_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ImportRemoteDocTask newInstance() {
    return new ImportRemoteDocTask();
  }

  /**
   * The holder class creates the single factory the first time create() is called.
   */
  private static final class InstanceHolder {
    private static final ImportRemoteDocTask_Factory INSTANCE = new ImportRemoteDocTask_Factory();
  }
}
