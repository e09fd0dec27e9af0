/*
 * Injects the exportSheetWebService field into an ExportSheetTask that already exists.
 * injectMembers pulls one service from the provider per call and hands it to the static setter.
 * ExportSheetTask_Factory uses the same setter right after it constructs a task.
 */
package com.zoho.sheet.android.reader.task;

import com.zoho.sheet.android.reader.service.web.ExportSheetWebService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExportSheetTask_MembersInjector implements MembersInjector<ExportSheetTask> {
  private final Provider<ExportSheetWebService> exportSheetWebServiceProvider;

  public ExportSheetTask_MembersInjector(
      Provider<ExportSheetWebService> exportSheetWebServiceProvider) {
    this.exportSheetWebServiceProvider = exportSheetWebServiceProvider;
  }

  public static MembersInjector<ExportSheetTask> create(
      Provider<ExportSheetWebService> exportSheetWebServiceProvider) {
    return new ExportSheetTask_MembersInjector(exportSheetWebServiceProvider);
  }

  @Override
  public void injectMembers(ExportSheetTask instance) {
    // Calling this again on the same task overwrites the field with whatever the provider returns
    // at that moment.
    injectExportSheetWebService(instance, exportSheetWebServiceProvider.get());
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.task.ExportSheetTask.exportSheetWebService")
  public static void injectExportSheetWebService(ExportSheetTask instance,
      ExportSheetWebService exportSheetWebService) {
    // This is a direct write to a field visible within the package, with no null check.
    instance.exportSheetWebService = exportSheetWebService;
  }
}
