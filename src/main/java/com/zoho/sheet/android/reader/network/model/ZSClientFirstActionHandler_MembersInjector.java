/*
 * Injects the workbook field into an existing ZSClientFirstActionHandler. injectMembers fetches
 * one Workbook from the provider on each call and hands it to the static injectWorkbook helper.
 * The factory uses that same helper after construction.
 */
package com.zoho.sheet.android.reader.network.model;

import com.zoho.sheet.android.data.workbook.Workbook;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ZSClientFirstActionHandler_MembersInjector implements MembersInjector<ZSClientFirstActionHandler> {
  private final Provider<Workbook> workbookProvider;

  public ZSClientFirstActionHandler_MembersInjector(Provider<Workbook> workbookProvider) {
    this.workbookProvider = workbookProvider;
  }

  /**
   * This stores the provider without reading it; the first read happens in injectMembers.
   */
  public static MembersInjector<ZSClientFirstActionHandler> create(
      Provider<Workbook> workbookProvider) {
    return new ZSClientFirstActionHandler_MembersInjector(workbookProvider);
  }

  @Override
  public void injectMembers(ZSClientFirstActionHandler instance) {
    injectWorkbook(instance, workbookProvider.get());
  }

  /**
   * The argument is stored exactly as given, so a null workbook is stored without complaint.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.network.model.ZSClientFirstActionHandler.workbook")
  public static void injectWorkbook(ZSClientFirstActionHandler instance, Workbook workbook) {
    instance.workbook = workbook;
  }
}
