/*
 * Fills the web service field of an HJoinCollabTask that already exists. injectMembers takes one
 * service from the provider per call and hands it to the static injector, which
 * HJoinCollabTask_Factory also uses after construction, so both routes set the field in one place.
 */
package com.zoho.sheet.android.reader.task.wms;

import com.zoho.sheet.android.reader.service.web.wms.HJoinCollabWebService;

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
public final class HJoinCollabTask_MembersInjector implements MembersInjector<HJoinCollabTask> {
  private final Provider<HJoinCollabWebService> hJoinCollabWebServiceProvider;

  public HJoinCollabTask_MembersInjector(
      Provider<HJoinCollabWebService> hJoinCollabWebServiceProvider) {
    this.hJoinCollabWebServiceProvider = hJoinCollabWebServiceProvider;
  }

  public static MembersInjector<HJoinCollabTask> create(
      Provider<HJoinCollabWebService> hJoinCollabWebServiceProvider) {
    return new HJoinCollabTask_MembersInjector(hJoinCollabWebServiceProvider);
  }

  @Override
  public void injectMembers(HJoinCollabTask instance) {
    injectHJoinCollabWebService(instance, hJoinCollabWebServiceProvider.get());
  }

  // The task's field is named HJoinCollabWebService, the same as its type, and the parameter
  // shares that name. The assignment still targets the field because it is qualified with
  // instance.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.task.wms.HJoinCollabTask.HJoinCollabWebService")
  public static void injectHJoinCollabWebService(HJoinCollabTask instance,
      HJoinCollabWebService HJoinCollabWebService) {
    instance.HJoinCollabWebService = HJoinCollabWebService;
  }
}
