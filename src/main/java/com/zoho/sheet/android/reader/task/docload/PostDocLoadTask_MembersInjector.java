/*
 * Assigns the postDocLoadWebService field of a PostDocLoadTask that is already constructed.
 * injectMembers takes one value from the stored provider and passes it to the static setter, which
 * the factory also calls directly when it creates tasks.
 */
package com.zoho.sheet.android.reader.task.docload;

import com.zoho.sheet.android.reader.service.web.docload.PostDocLoadWebService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class PostDocLoadTask_MembersInjector implements MembersInjector<PostDocLoadTask> {
  private final Provider<PostDocLoadWebService> postDocLoadWebServiceProvider;

  public PostDocLoadTask_MembersInjector(
      Provider<PostDocLoadWebService> postDocLoadWebServiceProvider) {
    this.postDocLoadWebServiceProvider = postDocLoadWebServiceProvider;
  }

  public static MembersInjector<PostDocLoadTask> create(
      Provider<PostDocLoadWebService> postDocLoadWebServiceProvider) {
    return new PostDocLoadTask_MembersInjector(postDocLoadWebServiceProvider);
  }

  @Override
  public void injectMembers(PostDocLoadTask instance) {
    injectPostDocLoadWebService(instance, postDocLoadWebServiceProvider.get());
  }

  /**
   * Writes the field directly, so PostDocLoadTask.postDocLoadWebService must stay non-private
   * within this package and keep the name recorded in the annotation.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.task.docload.PostDocLoadTask.postDocLoadWebService")
  public static void injectPostDocLoadWebService(PostDocLoadTask instance,
      PostDocLoadWebService postDocLoadWebService) {
    instance.postDocLoadWebService = postDocLoadWebService;
  }
}
