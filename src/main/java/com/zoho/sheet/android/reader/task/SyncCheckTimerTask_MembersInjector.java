/*
 * Sets the four injectable fields of a SyncCheckTimerTask built elsewhere: the sync-check service,
 * the sync status web service held as syncAction, the rid StringBuffer and the Context.
 * injectMembers resolves each of its four providers once and passes each value to the matching
 * static setter. SyncCheckTimerTask_Factory calls the same setters directly, in the same order,
 * after construction. The setters are plain field writes with no checks, so a provider that
 * returns null leaves that field null.
 */
package com.zoho.sheet.android.reader.task;

import android.content.Context;

import com.zoho.sheet.android.reader.service.offline.SyncCheckTimerImplService;
import com.zoho.sheet.android.reader.service.web.docload.DocumentSyncStatusWebService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SyncCheckTimerTask_MembersInjector implements MembersInjector<SyncCheckTimerTask> {
  private final Provider<SyncCheckTimerImplService> syncCheckTimerImplServiceProvider;

  private final Provider<DocumentSyncStatusWebService> syncActionProvider;

  private final Provider<StringBuffer> ridProvider;

  private final Provider<Context> contextProvider;

  // Parameter order matches the field order and the order of injection in injectMembers. create()
  // forwards its arguments in the same order, so swapping two providers of different types would
  // not compile, but the order still has to stay aligned.
  public SyncCheckTimerTask_MembersInjector(
      Provider<SyncCheckTimerImplService> syncCheckTimerImplServiceProvider,
      Provider<DocumentSyncStatusWebService> syncActionProvider, Provider<StringBuffer> ridProvider,
      Provider<Context> contextProvider) {
    this.syncCheckTimerImplServiceProvider = syncCheckTimerImplServiceProvider;
    this.syncActionProvider = syncActionProvider;
    this.ridProvider = ridProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<SyncCheckTimerTask> create(
      Provider<SyncCheckTimerImplService> syncCheckTimerImplServiceProvider,
      Provider<DocumentSyncStatusWebService> syncActionProvider, Provider<StringBuffer> ridProvider,
      Provider<Context> contextProvider) {
    return new SyncCheckTimerTask_MembersInjector(syncCheckTimerImplServiceProvider, syncActionProvider, ridProvider, contextProvider);
  }

  @Override
  public void injectMembers(SyncCheckTimerTask instance) {
    // Providers are called one after another. If one throws, the fields set before it stay
    // assigned and the later ones stay untouched.
    injectSyncCheckTimerImplService(instance, syncCheckTimerImplServiceProvider.get());
    injectSyncAction(instance, syncActionProvider.get());
    injectRid(instance, ridProvider.get());
    injectContext(instance, contextProvider.get());
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.task.SyncCheckTimerTask.syncCheckTimerImplService")
  public static void injectSyncCheckTimerImplService(SyncCheckTimerTask instance,
      SyncCheckTimerImplService syncCheckTimerImplService) {
    instance.syncCheckTimerImplService = syncCheckTimerImplService;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.task.SyncCheckTimerTask.syncAction")
  public static void injectSyncAction(SyncCheckTimerTask instance,
      DocumentSyncStatusWebService syncAction) {
    instance.syncAction = syncAction;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.task.SyncCheckTimerTask.rid")
  public static void injectRid(SyncCheckTimerTask instance, @Named("rid") StringBuffer rid) {
    instance.rid = rid;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.task.SyncCheckTimerTask.context")
  public static void injectContext(SyncCheckTimerTask instance, Context context) {
    // The task keeps this Context reference until another injection overwrites it.
    instance.context = context;
  }
}
