/*
 * Sets the pexConnectionWebService field on a PexConnectorTask that has already been constructed.
 * injectMembers takes one service from the provider per call and passes it to the static
 * injectPexConnectionWebService. PexConnectorTask_Factory also calls that static method right
 * after construction, so both paths write the field in one place.
 */
package com.zoho.sheet.android.reader.task.wms;

import com.zoho.sheet.android.reader.service.web.wms.PexConnectorWebService;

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
public final class PexConnectorTask_MembersInjector implements MembersInjector<PexConnectorTask> {
  private final Provider<PexConnectorWebService> pexConnectionWebServiceProvider;

  public PexConnectorTask_MembersInjector(
      Provider<PexConnectorWebService> pexConnectionWebServiceProvider) {
    this.pexConnectionWebServiceProvider = pexConnectionWebServiceProvider;
  }

  public static MembersInjector<PexConnectorTask> create(
      Provider<PexConnectorWebService> pexConnectionWebServiceProvider) {
    return new PexConnectorTask_MembersInjector(pexConnectionWebServiceProvider);
  }

  @Override
  public void injectMembers(PexConnectorTask instance) {
    injectPexConnectionWebService(instance, pexConnectionWebServiceProvider.get());
  }

  // The annotation records which field this method writes. A second call overwrites the service
  // that was set earlier.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.task.wms.PexConnectorTask.pexConnectionWebService")
  public static void injectPexConnectionWebService(PexConnectorTask instance,
      PexConnectorWebService pexConnectionWebService) {
    instance.pexConnectionWebService = pexConnectionWebService;
  }
}
