/*
 * Sets the single injectable field of an existing GetWMSUsersTask. injectMembers takes one
 * GetWMSUsersWebService from the provider and passes it to injectService, which assigns the task's
 * service field directly.
 */
package com.zoho.sheet.android.reader.task.userpresence;

import com.zoho.sheet.android.reader.service.web.userpresence.GetWMSUsersWebService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class GetWMSUsersTask_MembersInjector implements MembersInjector<GetWMSUsersTask> {
  private final Provider<GetWMSUsersWebService> serviceProvider;

  public GetWMSUsersTask_MembersInjector(Provider<GetWMSUsersWebService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<GetWMSUsersTask> create(
      Provider<GetWMSUsersWebService> serviceProvider) {
    return new GetWMSUsersTask_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(GetWMSUsersTask instance) {
    // The provider is queried on each call, so injecting two tasks calls it twice.
    injectService(instance, serviceProvider.get());
  }

  /**
   * GetWMSUsersTask_Factory also calls this setter. The service field must remain visible to this
   * package for the assignment to compile.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.task.userpresence.GetWMSUsersTask.service")
  public static void injectService(GetWMSUsersTask instance, GetWMSUsersWebService service) {
    instance.service = service;
  }
}
