/*
 * Builds GetWMSUsersTask objects for Dagger. get() constructs one with the no-argument constructor
 * and uses the static setter in GetWMSUsersTask_MembersInjector to set its service field to a
 * GetWMSUsersWebService from the held provider. No other member is set and no init call follows.
 */
package com.zoho.sheet.android.reader.task.userpresence;

import com.zoho.sheet.android.reader.service.web.userpresence.GetWMSUsersWebService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetWMSUsersTask_Factory implements Factory<GetWMSUsersTask> {
  private final Provider<GetWMSUsersWebService> serviceProvider;

  public GetWMSUsersTask_Factory(Provider<GetWMSUsersWebService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public GetWMSUsersTask get() {
    GetWMSUsersTask instance = newInstance();
    GetWMSUsersTask_MembersInjector.injectService(instance, serviceProvider.get());
    return instance;
  }

  public static GetWMSUsersTask_Factory create(Provider<GetWMSUsersWebService> serviceProvider) {
    return new GetWMSUsersTask_Factory(serviceProvider);
  }

  /**
   * Skips injection, so the returned task's service field is unset.
   */
  public static GetWMSUsersTask newInstance() {
    return new GetWMSUsersTask();
  }
}
