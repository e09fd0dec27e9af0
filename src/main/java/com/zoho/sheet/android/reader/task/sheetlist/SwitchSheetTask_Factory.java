/*
 * Builds SwitchSheetTask objects for Dagger. get() constructs one with the no-argument
 * constructor, fills its deferredFetchTask field from the held provider, then calls its init
 * method, both through SwitchSheetTask_MembersInjector.
 */
package com.zoho.sheet.android.reader.task.sheetlist;

import com.zoho.sheet.android.reader.task.docload.DeferredFetchTask;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SwitchSheetTask_Factory implements Factory<SwitchSheetTask> {
  private final Provider<DeferredFetchTask> deferredFetchTaskProvider;

  public SwitchSheetTask_Factory(Provider<DeferredFetchTask> deferredFetchTaskProvider) {
    this.deferredFetchTaskProvider = deferredFetchTaskProvider;
  }

  @Override
  public SwitchSheetTask get() {
    SwitchSheetTask instance = newInstance();
    // The field is set before injectInit runs, so init already sees the injected
    // DeferredFetchTask.
    SwitchSheetTask_MembersInjector.injectDeferredFetchTask(instance, deferredFetchTaskProvider.get());
    SwitchSheetTask_MembersInjector.injectInit(instance);
    return instance;
  }

  public static SwitchSheetTask_Factory create(
      Provider<DeferredFetchTask> deferredFetchTaskProvider) {
    return new SwitchSheetTask_Factory(deferredFetchTaskProvider);
  }

  /**
   * Returns a bare task with no field set and init not called, so the caller must inject it.
   */
  public static SwitchSheetTask newInstance() {
    return new SwitchSheetTask();
  }
}
