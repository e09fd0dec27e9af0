/*
 * Creates PexConnectorTask objects: get calls the no-argument constructor, then sets the
 * pexConnectionWebService field through the members injector and returns the task. The provider is
 * read once per get, so each task receives whatever that provider supplies at that moment. create
 * only stores the provider for later get calls.
 */
package com.zoho.sheet.android.reader.task.wms;

import com.zoho.sheet.android.reader.service.web.wms.PexConnectorWebService;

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
public final class PexConnectorTask_Factory implements Factory<PexConnectorTask> {
  // The provider is named after the task field pexConnectionWebService rather than the type name.
  private final Provider<PexConnectorWebService> pexConnectionWebServiceProvider;

  public PexConnectorTask_Factory(
      Provider<PexConnectorWebService> pexConnectionWebServiceProvider) {
    this.pexConnectionWebServiceProvider = pexConnectionWebServiceProvider;
  }

  @Override
  public PexConnectorTask get() {
    PexConnectorTask instance = newInstance();
    PexConnectorTask_MembersInjector.injectPexConnectionWebService(instance, pexConnectionWebServiceProvider.get());
    return instance;
  }

  public static PexConnectorTask_Factory create(
      Provider<PexConnectorWebService> pexConnectionWebServiceProvider) {
    return new PexConnectorTask_Factory(pexConnectionWebServiceProvider);
  }

  public static PexConnectorTask newInstance() {
    return new PexConnectorTask();
  }
}
