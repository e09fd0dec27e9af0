/*
 * Fills the chartJSDownloadService field of a ChartJSDownloadTask that already exists, such as one
 * constructed outside the factory. injectMembers resolves the stored provider once per call and
 * passes the result to the static setter. The factory also calls that setter directly, so both
 * paths write the field the same way.
 */
package com.zoho.sheet.android.reader.task;

import com.zoho.sheet.android.reader.service.web.ChartJSDownloadService;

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
public final class ChartJSDownloadTask_MembersInjector implements MembersInjector<ChartJSDownloadTask> {
  private final Provider<ChartJSDownloadService> chartJSDownloadServiceProvider;

  public ChartJSDownloadTask_MembersInjector(
      Provider<ChartJSDownloadService> chartJSDownloadServiceProvider) {
    this.chartJSDownloadServiceProvider = chartJSDownloadServiceProvider;
  }

  public static MembersInjector<ChartJSDownloadTask> create(
      Provider<ChartJSDownloadService> chartJSDownloadServiceProvider) {
    return new ChartJSDownloadTask_MembersInjector(chartJSDownloadServiceProvider);
  }

  @Override
  public void injectMembers(ChartJSDownloadTask instance) {
    injectChartJSDownloadService(instance, chartJSDownloadServiceProvider.get());
  }

  // This is a plain field write from another class in the same package, so the task's field must
  // not be private. A null service is stored as is, because nothing checks it.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.task.ChartJSDownloadTask.chartJSDownloadService")
  public static void injectChartJSDownloadService(ChartJSDownloadTask instance,
      ChartJSDownloadService chartJSDownloadService) {
    instance.chartJSDownloadService = chartJSDownloadService;
  }
}
