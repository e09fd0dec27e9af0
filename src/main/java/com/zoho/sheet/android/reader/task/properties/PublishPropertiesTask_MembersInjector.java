/*
 * Assigns the publishPropertiesService field of an already constructed PublishPropertiesTask.
 * injectMembers pulls a service from its provider and hands it to the static
 * injectPublishPropertiesService. PublishPropertiesTask_Factory also calls that static method
 * after it creates a task, so field assignment lives in one place.
 */
package com.zoho.sheet.android.reader.task.properties;

import com.zoho.sheet.android.reader.service.web.properties.PublishPropertiesService;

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
public final class PublishPropertiesTask_MembersInjector implements MembersInjector<PublishPropertiesTask> {
  // Called anew on each injectMembers call; no service is kept between calls.
  private final Provider<PublishPropertiesService> publishPropertiesServiceProvider;

  public PublishPropertiesTask_MembersInjector(
      Provider<PublishPropertiesService> publishPropertiesServiceProvider) {
    this.publishPropertiesServiceProvider = publishPropertiesServiceProvider;
  }

  public static MembersInjector<PublishPropertiesTask> create(
      Provider<PublishPropertiesService> publishPropertiesServiceProvider) {
    return new PublishPropertiesTask_MembersInjector(publishPropertiesServiceProvider);
  }

  @Override
  public void injectMembers(PublishPropertiesTask instance) {
    // Injecting the same task again replaces its service with whatever the provider returns this
    // time.
    injectPublishPropertiesService(instance, publishPropertiesServiceProvider.get());
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.task.properties.PublishPropertiesTask.publishPropertiesService")
  public static void injectPublishPropertiesService(PublishPropertiesTask instance,
      PublishPropertiesService publishPropertiesService) {
    // Direct assignment with no null check, so the task holds exactly the reference passed in,
    // including null.
    instance.publishPropertiesService = publishPropertiesService;
  }
}
