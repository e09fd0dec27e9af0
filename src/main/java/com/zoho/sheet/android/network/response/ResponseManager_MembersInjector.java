/*
 * Sets the four field dependencies of a ResponseManager that already exists. resourceId and
 * workbook are not handled here because ResponseManager takes them through its constructor.
 * injectMembers pulls one value from each stored provider and hands it to a static setter.
 * ResponseManager_Factory.get() calls the same setters in the same order after constructing, so
 * both paths assign the fields identically.
 */
package com.zoho.sheet.android.network.response;

import android.content.Context;

import com.zoho.sheet.android.reader.network.model.ZSClientFirstActionHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResponseManager_MembersInjector implements MembersInjector<ResponseManager> {
  // Of the two StringBuffer values, only zuid's provider is held here; the resourceId provider is
  // used by ResponseManager_Factory alone.
  private final Provider<StringBuffer> zuidProvider;

  private final Provider<ZSClientFirstActionHandler> clientFirstActionHandlerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ResponseQueueManager> responseQueueManagerProvider;

  public ResponseManager_MembersInjector(Provider<StringBuffer> zuidProvider,
      Provider<ZSClientFirstActionHandler> clientFirstActionHandlerProvider,
      Provider<Context> contextProvider,
      Provider<ResponseQueueManager> responseQueueManagerProvider) {
    this.zuidProvider = zuidProvider;
    this.clientFirstActionHandlerProvider = clientFirstActionHandlerProvider;
    this.contextProvider = contextProvider;
    this.responseQueueManagerProvider = responseQueueManagerProvider;
  }

  public static MembersInjector<ResponseManager> create(Provider<StringBuffer> zuidProvider,
      Provider<ZSClientFirstActionHandler> clientFirstActionHandlerProvider,
      Provider<Context> contextProvider,
      Provider<ResponseQueueManager> responseQueueManagerProvider) {
    return new ResponseManager_MembersInjector(zuidProvider, clientFirstActionHandlerProvider, contextProvider, responseQueueManagerProvider);
  }

  // Providers are queried one by one just before each write. A failure in, for example,
  // contextProvider leaves zuid and clientFirstActionHandler set but context and
  // responseQueueManager untouched.
  @Override
  public void injectMembers(ResponseManager instance) {
    injectZuid(instance, zuidProvider.get());
    injectClientFirstActionHandler(instance, clientFirstActionHandlerProvider.get());
    injectContext(instance, contextProvider.get());
    injectResponseQueueManager(instance, responseQueueManagerProvider.get());
  }

  // @Named qualifies the zuid StringBuffer; the assignment below writes the field directly and
  // accepts null without a check.
  @InjectedFieldSignature("com.zoho.sheet.android.network.response.ResponseManager.zuid")
  @Named
  public static void injectZuid(ResponseManager instance, StringBuffer zuid) {
    instance.zuid = zuid;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.network.response.ResponseManager.clientFirstActionHandler")
  public static void injectClientFirstActionHandler(ResponseManager instance,
      ZSClientFirstActionHandler clientFirstActionHandler) {
    instance.clientFirstActionHandler = clientFirstActionHandler;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.network.response.ResponseManager.context")
  public static void injectContext(ResponseManager instance, Context context) {
    instance.context = context;
  }

  // Last write, both in this class and in ResponseManager_Factory.get().
  @InjectedFieldSignature("com.zoho.sheet.android.network.response.ResponseManager.responseQueueManager")
  public static void injectResponseQueueManager(ResponseManager instance,
      ResponseQueueManager responseQueueManager) {
    instance.responseQueueManager = responseQueueManager;
  }
}
