/*
 * Builds ResponseHandler objects for Dagger from seven providers. get() calls the no-argument
 * constructor through newInstance() and then fills seven fields by passing each provider's value
 * to the matching static setter in ResponseHandler_MembersInjector. The providers are only stored
 * when the factory is built and are queried on each get(), so every call asks all seven providers
 * again. Because the fields are set after the constructor returns, ResponseHandler's constructor
 * runs before any of them is assigned.
 */
package com.zoho.sheet.android.network.response;

import android.content.Context;

import com.zoho.sheet.android.network.UserPresenceParser;
import com.zoho.sheet.android.reader.feature.compose.ZSSnackBarViewModel;
import com.zoho.sheet.android.reader.feature.compose.ZSSnackBarViewState;
import com.zoho.sheet.android.reader.network.ReaderNetworkController;
import com.zoho.sheet.android.utils.debugBanner.DebuggerViewState;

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
public final class ResponseHandler_Factory implements Factory<ResponseHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<ResponseManager> responseManagerProvider;

  private final Provider<ZSSnackBarViewModel> snackBarViewModelProvider;

  private final Provider<ZSSnackBarViewState> snackBarStateProvider;

  private final Provider<ReaderNetworkController> networkControllerProvider;

  private final Provider<UserPresenceParser> userPresenceParserProvider;

  private final Provider<DebuggerViewState> debuggerViewStateProvider;

  // Stores the providers without calling them; nothing is resolved until get().
  public ResponseHandler_Factory(Provider<Context> contextProvider,
      Provider<ResponseManager> responseManagerProvider,
      Provider<ZSSnackBarViewModel> snackBarViewModelProvider,
      Provider<ZSSnackBarViewState> snackBarStateProvider,
      Provider<ReaderNetworkController> networkControllerProvider,
      Provider<UserPresenceParser> userPresenceParserProvider,
      Provider<DebuggerViewState> debuggerViewStateProvider) {
    this.contextProvider = contextProvider;
    this.responseManagerProvider = responseManagerProvider;
    this.snackBarViewModelProvider = snackBarViewModelProvider;
    this.snackBarStateProvider = snackBarStateProvider;
    this.networkControllerProvider = networkControllerProvider;
    this.userPresenceParserProvider = userPresenceParserProvider;
    this.debuggerViewStateProvider = debuggerViewStateProvider;
  }

  // The setters run in the order listed, and each calls its provider's get() just before its
  // write. If, say, the fourth provider throws, context, responseManager and snackBarViewModel are
  // already set on an instance that is then never returned.
  @Override
  public ResponseHandler get() {
    ResponseHandler instance = newInstance();
    ResponseHandler_MembersInjector.injectContext(instance, contextProvider.get());
    ResponseHandler_MembersInjector.injectResponseManager(instance, responseManagerProvider.get());
    ResponseHandler_MembersInjector.injectSnackBarViewModel(instance, snackBarViewModelProvider.get());
    ResponseHandler_MembersInjector.injectSnackBarState(instance, snackBarStateProvider.get());
    ResponseHandler_MembersInjector.injectNetworkController(instance, networkControllerProvider.get());
    ResponseHandler_MembersInjector.injectUserPresenceParser(instance, userPresenceParserProvider.get());
    ResponseHandler_MembersInjector.injectDebuggerViewState(instance, debuggerViewStateProvider.get());
    return instance;
  }

  // Returns a new factory on every call; the providers are passed through unchanged and in the
  // same order.
  public static ResponseHandler_Factory create(Provider<Context> contextProvider,
      Provider<ResponseManager> responseManagerProvider,
      Provider<ZSSnackBarViewModel> snackBarViewModelProvider,
      Provider<ZSSnackBarViewState> snackBarStateProvider,
      Provider<ReaderNetworkController> networkControllerProvider,
      Provider<UserPresenceParser> userPresenceParserProvider,
      Provider<DebuggerViewState> debuggerViewStateProvider) {
    return new ResponseHandler_Factory(contextProvider, responseManagerProvider, snackBarViewModelProvider, snackBarStateProvider, networkControllerProvider, userPresenceParserProvider, debuggerViewStateProvider);
  }

  // Only constructs: none of the seven fields is written here, so a caller using this directly can
  // fill them with ResponseHandler_MembersInjector.injectMembers.
  public static ResponseHandler newInstance() {
    return new ResponseHandler();
  }
}
