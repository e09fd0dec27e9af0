/*
 * Builds ResponseManager objects for Dagger in two stages. get() first resolves resourceId and
 * workbook and passes them to the two-argument constructor through newInstance. It then sets zuid,
 * clientFirstActionHandler, context and responseQueueManager through
 * ResponseManager_MembersInjector's static setters. The constructor therefore sees only the first
 * two values; the other four fields are still unassigned while it runs.
 */
package com.zoho.sheet.android.network.response;

import android.content.Context;

import com.zoho.sheet.android.data.workbook.Workbook;
import com.zoho.sheet.android.reader.network.model.ZSClientFirstActionHandler;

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
public final class ResponseManager_Factory implements Factory<ResponseManager> {
  // resourceIdProvider and zuidProvider share the type Provider<StringBuffer>, so only parameter
  // position keeps them apart. Swapping them in a call to the constructor or create still compiles
  // and silently exchanges the two values.
  private final Provider<StringBuffer> resourceIdProvider;

  private final Provider<Workbook> workbookProvider;

  private final Provider<StringBuffer> zuidProvider;

  private final Provider<ZSClientFirstActionHandler> clientFirstActionHandlerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ResponseQueueManager> responseQueueManagerProvider;

  public ResponseManager_Factory(Provider<StringBuffer> resourceIdProvider,
      Provider<Workbook> workbookProvider, Provider<StringBuffer> zuidProvider,
      Provider<ZSClientFirstActionHandler> clientFirstActionHandlerProvider,
      Provider<Context> contextProvider,
      Provider<ResponseQueueManager> responseQueueManagerProvider) {
    this.resourceIdProvider = resourceIdProvider;
    this.workbookProvider = workbookProvider;
    this.zuidProvider = zuidProvider;
    this.clientFirstActionHandlerProvider = clientFirstActionHandlerProvider;
    this.contextProvider = contextProvider;
    this.responseQueueManagerProvider = responseQueueManagerProvider;
  }

  @Override
  public ResponseManager get() {
    // resourceIdProvider is queried before workbookProvider because Java evaluates arguments left
    // to right, and both are queried before any field provider.
    ResponseManager instance = newInstance(resourceIdProvider.get(), workbookProvider.get());
    ResponseManager_MembersInjector.injectZuid(instance, zuidProvider.get());
    ResponseManager_MembersInjector.injectClientFirstActionHandler(instance, clientFirstActionHandlerProvider.get());
    ResponseManager_MembersInjector.injectContext(instance, contextProvider.get());
    ResponseManager_MembersInjector.injectResponseQueueManager(instance, responseQueueManagerProvider.get());
    return instance;
  }

  public static ResponseManager_Factory create(Provider<StringBuffer> resourceIdProvider,
      Provider<Workbook> workbookProvider, Provider<StringBuffer> zuidProvider,
      Provider<ZSClientFirstActionHandler> clientFirstActionHandlerProvider,
      Provider<Context> contextProvider,
      Provider<ResponseQueueManager> responseQueueManagerProvider) {
    return new ResponseManager_Factory(resourceIdProvider, workbookProvider, zuidProvider, clientFirstActionHandlerProvider, contextProvider, responseQueueManagerProvider);
  }

  // Passes its arguments straight to the constructor and injects no fields.
  public static ResponseManager newInstance(StringBuffer resourceId, Workbook workbook) {
    return new ResponseManager(resourceId, workbook);
  }
}
