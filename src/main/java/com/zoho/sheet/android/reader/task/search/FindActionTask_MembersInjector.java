/*
 * Sets the webService field of an existing FindActionTask. injectMembers gets a FindWebService
 * from its provider and passes it to the static injectWebService. FindActionTask_Factory.get calls
 * that same method after constructing a task.
 */
package com.zoho.sheet.android.reader.task.search;

import com.zoho.sheet.android.reader.service.web.search.FindWebService;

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
public final class FindActionTask_MembersInjector implements MembersInjector<FindActionTask> {
  // Read on each injectMembers call rather than cached.
  private final Provider<FindWebService> webServiceProvider;

  public FindActionTask_MembersInjector(Provider<FindWebService> webServiceProvider) {
    this.webServiceProvider = webServiceProvider;
  }

  public static MembersInjector<FindActionTask> create(
      Provider<FindWebService> webServiceProvider) {
    return new FindActionTask_MembersInjector(webServiceProvider);
  }

  @Override
  public void injectMembers(FindActionTask instance) {
    // Calling this twice on one task asks the provider again and overwrites the first service.
    injectWebService(instance, webServiceProvider.get());
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.task.search.FindActionTask.webService")
  public static void injectWebService(FindActionTask instance, FindWebService webService) {
    // Plain field write: any earlier value is replaced, and a null argument leaves webService
    // null.
    instance.webService = webService;
  }
}
