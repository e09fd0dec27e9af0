/*
 * Fills six fields of a ReaderPanel from Dagger providers: the rid and zuid buffers, the
 * close-workbook and quit-collaboration web services, the workbook, and the join-collaboration
 * task. injectMembers fetches one value per provider and passes it to a static setter in that
 * fixed order. Because rid and zuid are both StringBuffer, their setters carry @Named qualifiers
 * that keep the two bindings apart.
 */
package com.zoho.sheet.android.reader;

import com.zoho.sheet.android.data.workbook.Workbook;
import com.zoho.sheet.android.reader.service.web.CloseWorkbookWebService;
import com.zoho.sheet.android.reader.service.web.wms.QuitCollabWebService;
import com.zoho.sheet.android.reader.task.wms.HJoinCollabTask;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ReaderPanel_MembersInjector implements MembersInjector<ReaderPanel> {
  /**
   * Same type as zuidProvider. Swapping the two in the constructor or in create still compiles but
   * fills rid and zuid with each other's values.
   */
  private final Provider<StringBuffer> ridProvider;

  private final Provider<StringBuffer> zuidProvider;

  private final Provider<CloseWorkbookWebService> closeWorkbookWebServiceProvider;

  private final Provider<Workbook> workbookProvider;

  private final Provider<QuitCollabWebService> quitCollabWebServiceProvider;

  private final Provider<HJoinCollabTask> joinCollabTaskProvider;

  public ReaderPanel_MembersInjector(Provider<StringBuffer> ridProvider,
      Provider<StringBuffer> zuidProvider,
      Provider<CloseWorkbookWebService> closeWorkbookWebServiceProvider,
      Provider<Workbook> workbookProvider,
      Provider<QuitCollabWebService> quitCollabWebServiceProvider,
      Provider<HJoinCollabTask> joinCollabTaskProvider) {
    this.ridProvider = ridProvider;
    this.zuidProvider = zuidProvider;
    this.closeWorkbookWebServiceProvider = closeWorkbookWebServiceProvider;
    this.workbookProvider = workbookProvider;
    this.quitCollabWebServiceProvider = quitCollabWebServiceProvider;
    this.joinCollabTaskProvider = joinCollabTaskProvider;
  }

  public static MembersInjector<ReaderPanel> create(Provider<StringBuffer> ridProvider,
      Provider<StringBuffer> zuidProvider,
      Provider<CloseWorkbookWebService> closeWorkbookWebServiceProvider,
      Provider<Workbook> workbookProvider,
      Provider<QuitCollabWebService> quitCollabWebServiceProvider,
      Provider<HJoinCollabTask> joinCollabTaskProvider) {
    // Arguments follow the constructor order exactly, rid first and the join-collaboration task
    // last.
    return new ReaderPanel_MembersInjector(ridProvider, zuidProvider, closeWorkbookWebServiceProvider, workbookProvider, quitCollabWebServiceProvider, joinCollabTaskProvider);
  }

  @Override
  public void injectMembers(ReaderPanel instance) {
    // Providers are called on every injection, so whether the panel shares an object with other
    // holders depends on how each binding is scoped.
    injectRid(instance, ridProvider.get());
    injectZuid(instance, zuidProvider.get());
    injectCloseWorkbookWebService(instance, closeWorkbookWebServiceProvider.get());
    injectWorkbook(instance, workbookProvider.get());
    injectQuitCollabWebService(instance, quitCollabWebServiceProvider.get());
    injectJoinCollabTask(instance, joinCollabTaskProvider.get());
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.ReaderPanel.rid")
  @Named
  public static void injectRid(ReaderPanel instance, StringBuffer rid) {
    instance.rid = rid;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.ReaderPanel.zuid")
  @Named
  public static void injectZuid(ReaderPanel instance, StringBuffer zuid) {
    instance.zuid = zuid;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.ReaderPanel.closeWorkbookWebService")
  public static void injectCloseWorkbookWebService(ReaderPanel instance,
      CloseWorkbookWebService closeWorkbookWebService) {
    instance.closeWorkbookWebService = closeWorkbookWebService;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.ReaderPanel.workbook")
  public static void injectWorkbook(ReaderPanel instance, Workbook workbook) {
    instance.workbook = workbook;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.ReaderPanel.quitCollabWebService")
  public static void injectQuitCollabWebService(ReaderPanel instance,
      QuitCollabWebService quitCollabWebService) {
    instance.quitCollabWebService = quitCollabWebService;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.ReaderPanel.joinCollabTask")
  public static void injectJoinCollabTask(ReaderPanel instance, HJoinCollabTask joinCollabTask) {
    instance.joinCollabTask = joinCollabTask;
  }
}
