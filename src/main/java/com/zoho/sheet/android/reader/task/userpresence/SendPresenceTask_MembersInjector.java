/*
 * Injects a SendPresenceWebService into an existing SendPresenceTask. injectMembers reads one
 * value from the provider, and injectService writes it to the task's service field.
 */
package com.zoho.sheet.android.reader.task.userpresence;

import com.zoho.sheet.android.reader.service.web.userpresence.SendPresenceWebService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SendPresenceTask_MembersInjector implements MembersInjector<SendPresenceTask> {
  /**
   * Kept as a provider so the service is obtained at injection time, once per injectMembers call,
   * rather than when this injector is created.
   */
  private final Provider<SendPresenceWebService> serviceProvider;

  public SendPresenceTask_MembersInjector(Provider<SendPresenceWebService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<SendPresenceTask> create(
      Provider<SendPresenceWebService> serviceProvider) {
    return new SendPresenceTask_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(SendPresenceTask instance) {
    injectService(instance, serviceProvider.get());
  }

  /**
   * SendPresenceTask_Factory also calls this setter; the annotation names the field written below.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.task.userpresence.SendPresenceTask.service")
  public static void injectService(SendPresenceTask instance, SendPresenceWebService service) {
    instance.service = service;
  }
}
