/*
 * Builds SwitchSheetOfflineTask objects for Dagger in four ordered steps after the no-argument
 * constructor. First comes the DeferredFetchTask field, then the injectInit hook, both through
 * SwitchSheetTask_MembersInjector. Next comes the DeferredFetchOfflineTask field, then
 * injectInitOfflineTask, through SwitchSheetOfflineTask_MembersInjector. Each get() call draws a
 * fresh value from both providers.
 */
package com.zoho.sheet.android.offline.task;

import com.zoho.sheet.android.reader.task.docload.DeferredFetchTask;
import com.zoho.sheet.android.reader.task.sheetlist.SwitchSheetTask_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SwitchSheetOfflineTask_Factory implements Factory<SwitchSheetOfflineTask> {
  /**
   * Supplies the DeferredFetchTask set through SwitchSheetTask_MembersInjector.
   */
  private final Provider<DeferredFetchTask> deferredFetchTaskProvider;

  /**
   * Supplies the DeferredFetchOfflineTask set through SwitchSheetOfflineTask_MembersInjector.
   */
  private final Provider<DeferredFetchOfflineTask> deferredFetchOfflineTaskProvider;

  public SwitchSheetOfflineTask_Factory(
      Provider<DeferredFetchTask> deferredFetchTaskProvider,
      Provider<DeferredFetchOfflineTask> deferredFetchOfflineTaskProvider) {
    this.deferredFetchTaskProvider = deferredFetchTaskProvider;
    this.deferredFetchOfflineTaskProvider = deferredFetchOfflineTaskProvider;
  }

  @Override
  public SwitchSheetOfflineTask get() {
    SwitchSheetOfflineTask instance = newInstance();
    SwitchSheetTask_MembersInjector.injectDeferredFetchTask(
        instance, deferredFetchTaskProvider.get());
    // Runs once the deferred fetch task is set but before the offline task is assigned. At this
    // point the offline task field still holds whatever the constructor left there.
    SwitchSheetTask_MembersInjector.injectInit(instance);
    SwitchSheetOfflineTask_MembersInjector.injectDeferredFetchOfflineTask(
        instance, deferredFetchOfflineTaskProvider.get());
    // Runs last, after both task fields are set, so the order of these four calls must be kept.
    SwitchSheetOfflineTask_MembersInjector.injectInitOfflineTask(instance);
    return instance;
  }

  public static SwitchSheetOfflineTask_Factory create(
      Provider<DeferredFetchTask> deferredFetchTaskProvider,
      Provider<DeferredFetchOfflineTask> deferredFetchOfflineTaskProvider) {
    return new SwitchSheetOfflineTask_Factory(
        deferredFetchTaskProvider, deferredFetchOfflineTaskProvider);
  }

  /**
   * Returns a task with no fields set and neither init hook run.
   */
  public static SwitchSheetOfflineTask newInstance() {
    return new SwitchSheetOfflineTask();
  }
}
