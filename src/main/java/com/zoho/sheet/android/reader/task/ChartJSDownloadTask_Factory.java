/*
 * Builds ready-to-use ChartJSDownloadTask objects for Dagger. get() makes a bare task with
 * newInstance() and then passes it to the members injector's static setter, which fills in its
 * chart download service from the stored provider. The provider is held unresolved, so a service
 * is fetched only when a task is requested.
 */
package com.zoho.sheet.android.reader.task;

import com.zoho.sheet.android.reader.service.web.ChartJSDownloadService;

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
public final class ChartJSDownloadTask_Factory implements Factory<ChartJSDownloadTask> {
  private final Provider<ChartJSDownloadService> chartJSDownloadServiceProvider;

  public ChartJSDownloadTask_Factory(
      Provider<ChartJSDownloadService> chartJSDownloadServiceProvider) {
    this.chartJSDownloadServiceProvider = chartJSDownloadServiceProvider;
  }

  @Override
  public ChartJSDownloadTask get() {
    // Each call creates a distinct task, and the service is assigned only after construction, so
    // the task's constructor sees the field unset.
    ChartJSDownloadTask instance = newInstance();
    ChartJSDownloadTask_MembersInjector.injectChartJSDownloadService(instance, chartJSDownloadServiceProvider.get());
    return instance;
  }

  public static ChartJSDownloadTask_Factory create(
      Provider<ChartJSDownloadService> chartJSDownloadServiceProvider) {
    return new ChartJSDownloadTask_Factory(chartJSDownloadServiceProvider);
  }

  // The returned task has no service yet; a caller that uses this directly must inject the field
  // itself.
  public static ChartJSDownloadTask newInstance() {
    return new ChartJSDownloadTask();
  }
}
