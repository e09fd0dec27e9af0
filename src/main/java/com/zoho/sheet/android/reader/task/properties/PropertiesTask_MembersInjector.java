/*
 * Injects the propertiesService field into a PropertiesTask. injectMembers takes a service from
 * its provider and passes it to the static injectPropertiesService. PropertiesTask_Factory.get
 * calls that static method directly after building a task.
 */
package com.zoho.sheet.android.reader.task.properties;

import com.zoho.sheet.android.reader.service.web.properties.PropertiesService;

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
public final class PropertiesTask_MembersInjector implements MembersInjector<PropertiesTask> {
  // Queried on every injectMembers call rather than once at construction.
  private final Provider<PropertiesService> propertiesServiceProvider;

  public PropertiesTask_MembersInjector(Provider<PropertiesService> propertiesServiceProvider) {
    this.propertiesServiceProvider = propertiesServiceProvider;
  }

  public static MembersInjector<PropertiesTask> create(
      Provider<PropertiesService> propertiesServiceProvider) {
    return new PropertiesTask_MembersInjector(propertiesServiceProvider);
  }

  @Override
  public void injectMembers(PropertiesTask instance) {
    // Repeated injection into the same task fetches a new value each time and keeps only the last
    // one.
    injectPropertiesService(instance, propertiesServiceProvider.get());
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.task.properties.PropertiesTask.propertiesService")
  public static void injectPropertiesService(PropertiesTask instance,
      PropertiesService propertiesService) {
    // Overwrites any existing value; the field must be reachable from this package for this
    // assignment to compile.
    instance.propertiesService = propertiesService;
  }
}
