/*
 * Produces PostDocLoadTask objects for Dagger in two steps. newInstance runs the no-argument
 * constructor. get() then hands the task and one value from the stored provider to
 * PostDocLoadTask_MembersInjector, which sets the task's postDocLoadWebService field.
 */
package com.zoho.sheet.android.reader.task.docload;

import com.zoho.sheet.android.reader.service.web.docload.PostDocLoadWebService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PostDocLoadTask_Factory implements Factory<PostDocLoadTask> {
  private final Provider<PostDocLoadWebService> postDocLoadWebServiceProvider;

  public PostDocLoadTask_Factory(Provider<PostDocLoadWebService> postDocLoadWebServiceProvider) {
    this.postDocLoadWebServiceProvider = postDocLoadWebServiceProvider;
  }

  @Override
  public PostDocLoadTask get() {
    PostDocLoadTask instance = newInstance();
    // The provider is consulted on every get(), so each task receives whatever the binding yields
    // at that moment.
    PostDocLoadTask_MembersInjector.injectPostDocLoadWebService(instance, postDocLoadWebServiceProvider.get());
    return instance;
  }

  public static PostDocLoadTask_Factory create(
      Provider<PostDocLoadWebService> postDocLoadWebServiceProvider) {
    return new PostDocLoadTask_Factory(postDocLoadWebServiceProvider);
  }

  public static PostDocLoadTask newInstance() {
    return new PostDocLoadTask();
  }
}
