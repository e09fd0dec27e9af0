/*
 * Produces SyncCheckTimerTask objects with four dependencies set: an offline sync-check service, a
 * document sync status web service stored as syncAction, a StringBuffer stored as rid, and an
 * Android Context. get() constructs the bare task, then calls the members injector's four static
 * setters in a fixed order. Each provider is resolved once per task, and none is looked up when
 * the factory itself is built.
 */
package com.zoho.sheet.android.reader.task;

import android.content.Context;

import com.zoho.sheet.android.reader.service.offline.SyncCheckTimerImplService;
import com.zoho.sheet.android.reader.service.web.docload.DocumentSyncStatusWebService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SyncCheckTimerTask_Factory implements Factory<SyncCheckTimerTask> {
  private final Provider<SyncCheckTimerImplService> syncCheckTimerImplServiceProvider;

  private final Provider<DocumentSyncStatusWebService> syncActionProvider;

  // The matching setter in the members injector tags this value @Named("rid"), so it is the
  // qualified rid buffer rather than an unqualified StringBuffer.
  private final Provider<StringBuffer> ridProvider;

  private final Provider<Context> contextProvider;

  public SyncCheckTimerTask_Factory(
      Provider<SyncCheckTimerImplService> syncCheckTimerImplServiceProvider,
      Provider<DocumentSyncStatusWebService> syncActionProvider, Provider<StringBuffer> ridProvider,
      Provider<Context> contextProvider) {
    this.syncCheckTimerImplServiceProvider = syncCheckTimerImplServiceProvider;
    this.syncActionProvider = syncActionProvider;
    this.ridProvider = ridProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SyncCheckTimerTask get() {
    // Fields are set only after construction, in the order service, syncAction, rid, context, so
    // the task's constructor sees all four unset. If a provider throws, the fields before it are
    // already assigned, and that task is not returned.
    SyncCheckTimerTask instance = newInstance();
    SyncCheckTimerTask_MembersInjector.injectSyncCheckTimerImplService(instance, syncCheckTimerImplServiceProvider.get());
    SyncCheckTimerTask_MembersInjector.injectSyncAction(instance, syncActionProvider.get());
    SyncCheckTimerTask_MembersInjector.injectRid(instance, ridProvider.get());
    SyncCheckTimerTask_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static SyncCheckTimerTask_Factory create(
      Provider<SyncCheckTimerImplService> syncCheckTimerImplServiceProvider,
      Provider<DocumentSyncStatusWebService> syncActionProvider, Provider<StringBuffer> ridProvider,
      Provider<Context> contextProvider) {
    return new SyncCheckTimerTask_Factory(syncCheckTimerImplServiceProvider, syncActionProvider, ridProvider, contextProvider);
  }

  public static SyncCheckTimerTask newInstance() {
    return new SyncCheckTimerTask();
  }
}
