/*
 * Fills the three service fields of a FetchDataTask that is already constructed: the data-fetch
 * web service, the viewport pre-fetch web service and the timer service. injectMembers pulls one
 * value from each stored provider and passes it to a matching public static setter. The factory
 * calls those same setters directly right after construction, so both paths set the fields the
 * same way.
 */
package com.zoho.sheet.android.reader.task.fetchdata;

import com.zoho.sheet.android.reader.service.web.fetchdata.FetchDataWebService;
import com.zoho.sheet.android.reader.service.web.fetchdata.PreFetchViewportWebService;
import com.zoho.sheet.android.reader.service.web.fetchdata.TimerService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class FetchDataTask_MembersInjector implements MembersInjector<FetchDataTask> {
  private final Provider<FetchDataWebService> fetchDataWebServiceProvider;

  /**
   * Holds the PreFetchViewportWebService source for the field FetchDataTask.preFetchWebService.
   */
  private final Provider<PreFetchViewportWebService> preFetchWebServiceProvider;

  private final Provider<TimerService> timerServiceProvider;

  public FetchDataTask_MembersInjector(Provider<FetchDataWebService> fetchDataWebServiceProvider,
      Provider<PreFetchViewportWebService> preFetchWebServiceProvider,
      Provider<TimerService> timerServiceProvider) {
    this.fetchDataWebServiceProvider = fetchDataWebServiceProvider;
    this.preFetchWebServiceProvider = preFetchWebServiceProvider;
    this.timerServiceProvider = timerServiceProvider;
  }

  public static MembersInjector<FetchDataTask> create(
      Provider<FetchDataWebService> fetchDataWebServiceProvider,
      Provider<PreFetchViewportWebService> preFetchWebServiceProvider,
      Provider<TimerService> timerServiceProvider) {
    return new FetchDataTask_MembersInjector(fetchDataWebServiceProvider, preFetchWebServiceProvider, timerServiceProvider);
  }

  @Override
  public void injectMembers(FetchDataTask instance) {
    // Each call overwrites all three fields in this order. If a provider's get() throws, the
    // fields set before it keep their new values and the later ones stay as they were.
    injectFetchDataWebService(instance, fetchDataWebServiceProvider.get());
    injectPreFetchWebService(instance, preFetchWebServiceProvider.get());
    injectTimerService(instance, timerServiceProvider.get());
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.task.fetchdata.FetchDataTask.fetchDataWebService")
  public static void injectFetchDataWebService(FetchDataTask instance,
      FetchDataWebService fetchDataWebService) {
    instance.fetchDataWebService = fetchDataWebService;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.task.fetchdata.FetchDataTask.preFetchWebService")
  public static void injectPreFetchWebService(FetchDataTask instance,
      PreFetchViewportWebService preFetchWebService) {
    instance.preFetchWebService = preFetchWebService;
  }

  /**
   * Like the two setters above, this writes the field directly, so FetchDataTask.timerService must
   * stay non-private in this package and match the annotation string.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.task.fetchdata.FetchDataTask.timerService")
  public static void injectTimerService(FetchDataTask instance, TimerService timerService) {
    instance.timerService = timerService;
  }
}
