/*
 * Fills the injectable members of an already-built SwitchSheetTask. injectMembers pulls a
 * DeferredFetchTask from the provider, stores it in the task's deferredFetchTask field, then calls
 * init. SwitchSheetTask_Factory also calls the static helpers directly, so both paths set the
 * field and call init in the same order.
 */
package com.zoho.sheet.android.reader.task.sheetlist;

import com.zoho.sheet.android.reader.task.docload.DeferredFetchTask;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SwitchSheetTask_MembersInjector implements MembersInjector<SwitchSheetTask> {
  private final Provider<DeferredFetchTask> deferredFetchTaskProvider;

  public SwitchSheetTask_MembersInjector(Provider<DeferredFetchTask> deferredFetchTaskProvider) {
    this.deferredFetchTaskProvider = deferredFetchTaskProvider;
  }

  public static MembersInjector<SwitchSheetTask> create(
      Provider<DeferredFetchTask> deferredFetchTaskProvider) {
    return new SwitchSheetTask_MembersInjector(deferredFetchTaskProvider);
  }

  @Override
  public void injectMembers(SwitchSheetTask instance) {
    // The provider is asked once per injectMembers call, so each injected task gets whatever it
    // yields at that moment.
    injectDeferredFetchTask(instance, deferredFetchTaskProvider.get());
    injectInit(instance);
  }

  /**
   * Writes straight to the field, so deferredFetchTask must stay non-private and visible within
   * this package.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.task.sheetlist.SwitchSheetTask.deferredFetchTask")
  public static void injectDeferredFetchTask(SwitchSheetTask instance,
      DeferredFetchTask deferredFetchTask) {
    instance.deferredFetchTask = deferredFetchTask;
  }

  public static void injectInit(SwitchSheetTask instance) {
    instance.init();
  }
}
