/*
 * Creates FetchDataTask objects for Dagger. get() builds a bare task with newInstance, then fills
 * three fields: the data-fetch web service, the viewport pre-fetch web service and the timer
 * service. It does this through static setters on FetchDataTask_MembersInjector, each fed by one
 * of the three providers held here. create only stores the providers; nothing is built until get()
 * runs.
 */
package com.zoho.sheet.android.reader.task.fetchdata;

import com.zoho.sheet.android.reader.service.web.fetchdata.FetchDataWebService;
import com.zoho.sheet.android.reader.service.web.fetchdata.PreFetchViewportWebService;
import com.zoho.sheet.android.reader.service.web.fetchdata.TimerService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FetchDataTask_Factory implements Factory<FetchDataTask> {
  private final Provider<FetchDataWebService> fetchDataWebServiceProvider;

  /**
   * Feeds the field named preFetchWebService; only the type carries the longer viewport name.
   */
  private final Provider<PreFetchViewportWebService> preFetchWebServiceProvider;

  private final Provider<TimerService> timerServiceProvider;

  public FetchDataTask_Factory(Provider<FetchDataWebService> fetchDataWebServiceProvider,
      Provider<PreFetchViewportWebService> preFetchWebServiceProvider,
      Provider<TimerService> timerServiceProvider) {
    this.fetchDataWebServiceProvider = fetchDataWebServiceProvider;
    this.preFetchWebServiceProvider = preFetchWebServiceProvider;
    this.timerServiceProvider = timerServiceProvider;
  }

  @Override
  public FetchDataTask get() {
    FetchDataTask instance = newInstance();
    // The providers are asked in a fixed order, fetch, then pre-fetch, then timer, once per get(),
    // so each new task gets its own round of provider values.
    FetchDataTask_MembersInjector.injectFetchDataWebService(instance, fetchDataWebServiceProvider.get());
    FetchDataTask_MembersInjector.injectPreFetchWebService(instance, preFetchWebServiceProvider.get());
    FetchDataTask_MembersInjector.injectTimerService(instance, timerServiceProvider.get());
    return instance;
  }

  public static FetchDataTask_Factory create(
      Provider<FetchDataWebService> fetchDataWebServiceProvider,
      Provider<PreFetchViewportWebService> preFetchWebServiceProvider,
      Provider<TimerService> timerServiceProvider) {
    return new FetchDataTask_Factory(fetchDataWebServiceProvider, preFetchWebServiceProvider, timerServiceProvider);
  }

  public static FetchDataTask newInstance() {
    return new FetchDataTask();
  }
}
