/*
 * Sets the three injectable fields of SyncCheckTimerImplService: rid, context and syncWebService.
 * injectMembers pulls one value from each provider and hands it to the matching static setter, in
 * that order. The factory calls those same static setters right after constructing an instance, so
 * both creation paths write the fields the same way. Because the setters assign straight into the
 * fields from this class, those fields cannot be private to the service.
 */
package com.zoho.sheet.android.reader.service.offline;

import android.content.Context;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SyncCheckTimerImplService_MembersInjector implements MembersInjector<SyncCheckTimerImplService> {
  private final Provider<StringBuffer> ridProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DocumentSyncStatusWebService> syncWebServiceProvider;

  public SyncCheckTimerImplService_MembersInjector(Provider<StringBuffer> ridProvider,
      Provider<Context> contextProvider,
      Provider<DocumentSyncStatusWebService> syncWebServiceProvider) {
    this.ridProvider = ridProvider;
    this.contextProvider = contextProvider;
    this.syncWebServiceProvider = syncWebServiceProvider;
  }

  // Returns the injector as the MembersInjector interface, for service instances that were
  // constructed somewhere other than the factory and still need their fields filled.
  public static MembersInjector<SyncCheckTimerImplService> create(
      Provider<StringBuffer> ridProvider, Provider<Context> contextProvider,
      Provider<DocumentSyncStatusWebService> syncWebServiceProvider) {
    return new SyncCheckTimerImplService_MembersInjector(ridProvider, contextProvider, syncWebServiceProvider);
  }

  @Override
  public void injectMembers(SyncCheckTimerImplService instance) {
    // The order rid, context, syncWebService matches the factory's get(). Each provider is read
    // here, at injection time, once per injectMembers call.
    injectRid(instance, ridProvider.get());
    injectContext(instance, contextProvider.get());
    injectSyncWebService(instance, syncWebServiceProvider.get());
  }

  // The StringBuffer is assigned without checks. Whatever the provider returns, including a null,
  // is stored as is and replaces any earlier value.
  @Named
  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.offline.SyncCheckTimerImplService.rid")
  public static void injectRid(SyncCheckTimerImplService instance, StringBuffer rid) {
    instance.rid = rid;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.offline.SyncCheckTimerImplService.context")
  public static void injectContext(SyncCheckTimerImplService instance, Context context) {
    instance.context = context;
  }

  // Plain field write like the others; calling it again on the same instance overwrites the
  // previous web service.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.offline.SyncCheckTimerImplService.syncWebService")
  public static void injectSyncWebService(SyncCheckTimerImplService instance,
      DocumentSyncStatusWebService syncWebService) {
    instance.syncWebService = syncWebService;
  }
}
