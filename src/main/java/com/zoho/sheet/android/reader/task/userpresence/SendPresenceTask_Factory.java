/*
 * Builds SendPresenceTask objects for Dagger by calling the no-argument constructor and then
 * giving the service field a SendPresenceWebService from the stored provider. The assignment goes
 * through SendPresenceTask_MembersInjector.injectService, the same setter used when injecting
 * members into an existing task.
 */
package com.zoho.sheet.android.reader.task.userpresence;

import com.zoho.sheet.android.reader.service.web.userpresence.SendPresenceWebService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SendPresenceTask_Factory implements Factory<SendPresenceTask> {
  private final Provider<SendPresenceWebService> serviceProvider;

  public SendPresenceTask_Factory(Provider<SendPresenceWebService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SendPresenceTask get() {
    SendPresenceTask instance = newInstance();
    SendPresenceTask_MembersInjector.injectService(instance, serviceProvider.get());
    return instance;
  }

  public static SendPresenceTask_Factory create(
      Provider<SendPresenceWebService> serviceProvider) {
    return new SendPresenceTask_Factory(serviceProvider);
  }

  /**
   * Returns an uninjected task whose service field is still unset.
   */
  public static SendPresenceTask newInstance() {
    return new SendPresenceTask();
  }
}
