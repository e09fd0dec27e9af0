/*
 * Creates HJoinCollabTask objects: get builds a task with the no-argument constructor and then
 * sets its web service field through the members injector before returning it. Each get asks the
 * provider again and returns a separate task, while create only wraps the provider and does no
 * other work.
 */
package com.zoho.sheet.android.reader.task.wms;

import com.zoho.sheet.android.reader.service.web.wms.HJoinCollabWebService;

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
public final class HJoinCollabTask_Factory implements Factory<HJoinCollabTask> {
  private final Provider<HJoinCollabWebService> hJoinCollabWebServiceProvider;

  public HJoinCollabTask_Factory(Provider<HJoinCollabWebService> hJoinCollabWebServiceProvider) {
    this.hJoinCollabWebServiceProvider = hJoinCollabWebServiceProvider;
  }

  @Override
  public HJoinCollabTask get() {
    HJoinCollabTask instance = newInstance();
    // The web service is not available inside the task's constructor, only after this line runs.
    HJoinCollabTask_MembersInjector.injectHJoinCollabWebService(instance, hJoinCollabWebServiceProvider.get());
    return instance;
  }

  public static HJoinCollabTask_Factory create(
      Provider<HJoinCollabWebService> hJoinCollabWebServiceProvider) {
    return new HJoinCollabTask_Factory(hJoinCollabWebServiceProvider);
  }

  public static HJoinCollabTask newInstance() {
    return new HJoinCollabTask();
  }
}
