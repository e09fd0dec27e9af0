/*
 * Builds SyncCheckTimerImplService objects for Dagger. get() creates a bare instance through
 * newInstance() and then fills its rid, context and syncWebService fields from three providers,
 * using the static setters in SyncCheckTimerImplService_MembersInjector. Each get() call asks
 * every provider again. Whether instances share the same StringBuffer, Context or web service
 * therefore depends on how those providers are bound, not on this factory.
 */
package com.zoho.sheet.android.reader.service.offline;

import android.content.Context;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SyncCheckTimerImplService_Factory implements Factory<SyncCheckTimerImplService> {
  // Supplies the StringBuffer written into the instance's rid field; the matching setter in the
  // members injector carries @Named, which selects the binding that feeds this provider.
  private final Provider<StringBuffer> ridProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DocumentSyncStatusWebService> syncWebServiceProvider;

  public SyncCheckTimerImplService_Factory(Provider<StringBuffer> ridProvider,
      Provider<Context> contextProvider,
      Provider<DocumentSyncStatusWebService> syncWebServiceProvider) {
    this.ridProvider = ridProvider;
    this.contextProvider = contextProvider;
    this.syncWebServiceProvider = syncWebServiceProvider;
  }

  @Override
  public SyncCheckTimerImplService get() {
    // Construction and injection are separate steps. newInstance() runs the no-argument
    // constructor, so rid, context and syncWebService stay unset until the three inject calls
    // below have run. Code in the service's constructor cannot rely on them.
    SyncCheckTimerImplService instance = newInstance();
    SyncCheckTimerImplService_MembersInjector.injectRid(instance, ridProvider.get());
    SyncCheckTimerImplService_MembersInjector.injectContext(instance, contextProvider.get());
    SyncCheckTimerImplService_MembersInjector.injectSyncWebService(instance, syncWebServiceProvider.get());
    return instance;
  }

  // Static entry point that only stores the providers without calling them, so no dependency is
  // resolved until get() runs.
  public static SyncCheckTimerImplService_Factory create(
      Provider<StringBuffer> ridProvider, Provider<Context> contextProvider,
      Provider<DocumentSyncStatusWebService> syncWebServiceProvider) {
    return new SyncCheckTimerImplService_Factory(ridProvider, contextProvider, syncWebServiceProvider);
  }

  public static SyncCheckTimerImplService newInstance() {
    return new SyncCheckTimerImplService();
  }
}
