/*
 * Supplies ExportSheetTask instances to Dagger. get() constructs an empty task through
 * newInstance(), then sets its export web service with the members injector's static setter. The
 * service comes from the provider passed in at construction.
 */
package com.zoho.sheet.android.reader.task;

import com.zoho.sheet.android.reader.service.web.ExportSheetWebService;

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
public final class ExportSheetTask_Factory implements Factory<ExportSheetTask> {
  private final Provider<ExportSheetWebService> exportSheetWebServiceProvider;

  public ExportSheetTask_Factory(Provider<ExportSheetWebService> exportSheetWebServiceProvider) {
    this.exportSheetWebServiceProvider = exportSheetWebServiceProvider;
  }

  @Override
  public ExportSheetTask get() {
    ExportSheetTask instance = newInstance();
    // The provider is queried on every get(), so the scope of its binding decides whether tasks
    // share one service.
    ExportSheetTask_MembersInjector.injectExportSheetWebService(instance, exportSheetWebServiceProvider.get());
    return instance;
  }

  public static ExportSheetTask_Factory create(
      Provider<ExportSheetWebService> exportSheetWebServiceProvider) {
    return new ExportSheetTask_Factory(exportSheetWebServiceProvider);
  }

  public static ExportSheetTask newInstance() {
    return new ExportSheetTask();
  }
}
