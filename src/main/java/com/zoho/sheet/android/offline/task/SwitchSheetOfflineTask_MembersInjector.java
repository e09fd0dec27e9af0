/*
 * Sets up a SwitchSheetOfflineTask through Dagger members injection in two layers. The first layer
 * reuses SwitchSheetTask_MembersInjector to fill the deferredFetchTask field and then call the
 * init method that injector exposes. The second layer sets deferredFetchOfflineTask and then calls
 * initOfflineTask. Each provider is asked for one value per injectMembers call, and create only
 * wraps the two providers.
 */
package com.zoho.sheet.android.offline.task;

import com.zoho.sheet.android.reader.task.docload.DeferredFetchTask;
import com.zoho.sheet.android.reader.task.sheetlist.SwitchSheetTask_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SwitchSheetOfflineTask_MembersInjector implements MembersInjector<SwitchSheetOfflineTask> {
  private final Provider<DeferredFetchTask> deferredFetchTaskProvider;

  private final Provider<DeferredFetchOfflineTask> deferredFetchOfflineTaskProvider;

  public SwitchSheetOfflineTask_MembersInjector(Provider<DeferredFetchTask> deferredFetchTaskProvider,
      Provider<DeferredFetchOfflineTask> deferredFetchOfflineTaskProvider) {
    this.deferredFetchTaskProvider = deferredFetchTaskProvider;
    this.deferredFetchOfflineTaskProvider = deferredFetchOfflineTaskProvider;
  }

  public static MembersInjector<SwitchSheetOfflineTask> create(
      Provider<DeferredFetchTask> deferredFetchTaskProvider,
      Provider<DeferredFetchOfflineTask> deferredFetchOfflineTaskProvider) {
    return new SwitchSheetOfflineTask_MembersInjector(deferredFetchTaskProvider, deferredFetchOfflineTaskProvider);
  }

  @Override
  public void injectMembers(SwitchSheetOfflineTask instance) {
    // The inherited layer runs before the offline one. Within each layer the field is assigned
    // before its init method is called, so each init call runs with the field injected just ahead
    // of it already set.
    SwitchSheetTask_MembersInjector.injectDeferredFetchTask(instance, deferredFetchTaskProvider.get());
    SwitchSheetTask_MembersInjector.injectInit(instance);
    injectDeferredFetchOfflineTask(instance, deferredFetchOfflineTaskProvider.get());
    injectInitOfflineTask(instance);
  }

  @InjectedFieldSignature("com.zoho.sheet.android.offline.task.SwitchSheetOfflineTask.deferredFetchOfflineTask")
  public static void injectDeferredFetchOfflineTask(SwitchSheetOfflineTask instance,
      DeferredFetchOfflineTask deferredFetchOfflineTask) {
    instance.deferredFetchOfflineTask = deferredFetchOfflineTask;
  }

  public static void injectInitOfflineTask(SwitchSheetOfflineTask instance) {
    instance.initOfflineTask();
  }
}
