/*
 * Produces PropertiesTask objects for Dagger. It constructs each one with newInstance and then
 * sets its propertiesService field from the provider held by this factory.
 */
package com.zoho.sheet.android.reader.task.properties;

import com.zoho.sheet.android.reader.service.web.properties.PropertiesService;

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
public final class PropertiesTask_Factory implements Factory<PropertiesTask> {
  // Its get is called once for every task this factory produces.
  private final Provider<PropertiesService> propertiesServiceProvider;

  public PropertiesTask_Factory(Provider<PropertiesService> propertiesServiceProvider) {
    this.propertiesServiceProvider = propertiesServiceProvider;
  }

  @Override
  public PropertiesTask get() {
    PropertiesTask instance = newInstance();
    // Injection comes after construction, so the field is set only once get holds the new
    // instance.
    PropertiesTask_MembersInjector.injectPropertiesService(instance, propertiesServiceProvider.get());
    return instance;
  }

  // Wraps the provider in a new factory; the provider itself is not called here.
  public static PropertiesTask_Factory create(
      Provider<PropertiesService> propertiesServiceProvider) {
    return new PropertiesTask_Factory(propertiesServiceProvider);
  }

  public static PropertiesTask newInstance() {
    return new PropertiesTask();
  }
}
