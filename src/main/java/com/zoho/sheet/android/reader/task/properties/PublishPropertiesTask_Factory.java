/*
 * Creates PublishPropertiesTask instances for Dagger. get calls newInstance for a bare task and
 * then assigns its publishPropertiesService field through the members injector's static method,
 * using one value taken from the provider per call.
 */
package com.zoho.sheet.android.reader.task.properties;

import com.zoho.sheet.android.reader.service.web.properties.PublishPropertiesService;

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
public final class PublishPropertiesTask_Factory implements Factory<PublishPropertiesTask> {
  // Its get runs once per task built, so tasks share a service only if the binding hands back the
  // same object.
  private final Provider<PublishPropertiesService> publishPropertiesServiceProvider;

  public PublishPropertiesTask_Factory(
      Provider<PublishPropertiesService> publishPropertiesServiceProvider) {
    this.publishPropertiesServiceProvider = publishPropertiesServiceProvider;
  }

  @Override
  public PublishPropertiesTask get() {
    PublishPropertiesTask instance = newInstance();
    // The service is set after the constructor returns, so the constructor must not use it.
    PublishPropertiesTask_MembersInjector.injectPublishPropertiesService(instance, publishPropertiesServiceProvider.get());
    return instance;
  }

  public static PublishPropertiesTask_Factory create(
      Provider<PublishPropertiesService> publishPropertiesServiceProvider) {
    return new PublishPropertiesTask_Factory(publishPropertiesServiceProvider);
  }

  // Returns a task whose publishPropertiesService is still unset.
  public static PublishPropertiesTask newInstance() {
    return new PublishPropertiesTask();
  }
}
