/*
 * Fills the seven dependency fields of a ResponseHandler that has already been constructed. The
 * instance form stores seven providers, and injectMembers pulls one value from each and passes it
 * to a static setter. ResponseHandler_Factory.get() calls the same static setters after it builds
 * a new instance, so both paths write the fields the same way and in the same order. Each setter
 * assigns its field directly, which compiles only while the field stays non-private and this class
 * stays in ResponseHandler's package.
 */
package com.zoho.sheet.android.network.response;

import android.content.Context;

import com.zoho.sheet.android.network.UserPresenceParser;
import com.zoho.sheet.android.reader.feature.compose.ZSSnackBarViewModel;
import com.zoho.sheet.android.reader.feature.compose.ZSSnackBarViewState;
import com.zoho.sheet.android.reader.network.ReaderNetworkController;
import com.zoho.sheet.android.utils.debugBanner.DebuggerViewState;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResponseHandler_MembersInjector implements MembersInjector<ResponseHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<ResponseManager> responseManagerProvider;

  private final Provider<ZSSnackBarViewModel> snackBarViewModelProvider;

  private final Provider<ZSSnackBarViewState> snackBarStateProvider;

  private final Provider<ReaderNetworkController> networkControllerProvider;

  private final Provider<UserPresenceParser> userPresenceParserProvider;

  private final Provider<DebuggerViewState> debuggerViewStateProvider;

  // Keeps the providers only; their get() is first called from injectMembers.
  public ResponseHandler_MembersInjector(Provider<Context> contextProvider,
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

  // Returns a new injector as the MembersInjector interface type, so callers of this result see
  // only injectMembers.
  public static MembersInjector<ResponseHandler> create(Provider<Context> contextProvider,
      Provider<ResponseManager> responseManagerProvider,
      Provider<ZSSnackBarViewModel> snackBarViewModelProvider,
      Provider<ZSSnackBarViewState> snackBarStateProvider,
      Provider<ReaderNetworkController> networkControllerProvider,
      Provider<UserPresenceParser> userPresenceParserProvider,
      Provider<DebuggerViewState> debuggerViewStateProvider) {
    return new ResponseHandler_MembersInjector(contextProvider, responseManagerProvider, snackBarViewModelProvider, snackBarStateProvider, networkControllerProvider, userPresenceParserProvider, debuggerViewStateProvider);
  }

  // Injects into an object the caller already built, such as one from
  // ResponseHandler_Factory.newInstance(). Each provider is queried once per call, so calling this
  // twice on the same instance overwrites all seven fields with freshly provided values, which may
  // or may not be the same objects depending on each provider.
  @Override
  public void injectMembers(ResponseHandler instance) {
    injectContext(instance, contextProvider.get());
    injectResponseManager(instance, responseManagerProvider.get());
    injectSnackBarViewModel(instance, snackBarViewModelProvider.get());
    injectSnackBarState(instance, snackBarStateProvider.get());
    injectNetworkController(instance, networkControllerProvider.get());
    injectUserPresenceParser(instance, userPresenceParserProvider.get());
    injectDebuggerViewState(instance, debuggerViewStateProvider.get());
  }

  // The annotation string is the fully qualified name of the field assigned below; renaming
  // ResponseHandler.context leaves it stale unless both are changed.
  @InjectedFieldSignature("com.zoho.sheet.android.network.response.ResponseHandler.context")
  public static void injectContext(ResponseHandler instance, Context context) {
    instance.context = context;
  }

  // No null check: whatever value is passed, including null, is written to the field as is.
  @InjectedFieldSignature("com.zoho.sheet.android.network.response.ResponseHandler.responseManager")
  public static void injectResponseManager(ResponseHandler instance,
      ResponseManager responseManager) {
    instance.responseManager = responseManager;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.network.response.ResponseHandler.snackBarViewModel")
  public static void injectSnackBarViewModel(ResponseHandler instance,
      ZSSnackBarViewModel snackBarViewModel) {
    instance.snackBarViewModel = snackBarViewModel;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.network.response.ResponseHandler.snackBarState")
  public static void injectSnackBarState(ResponseHandler instance,
      ZSSnackBarViewState snackBarState) {
    instance.snackBarState = snackBarState;
  }

  // Public and static, so any caller can set this field on a ResponseHandler without going through
  // injectMembers; ResponseHandler_Factory.get() does exactly that.
  @InjectedFieldSignature("com.zoho.sheet.android.network.response.ResponseHandler.networkController")
  public static void injectNetworkController(ResponseHandler instance,
      ReaderNetworkController networkController) {
    instance.networkController = networkController;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.network.response.ResponseHandler.userPresenceParser")
  public static void injectUserPresenceParser(ResponseHandler instance,
      UserPresenceParser userPresenceParser) {
    instance.userPresenceParser = userPresenceParser;
  }

  // Last of the seven writes, both in injectMembers and in ResponseHandler_Factory.get().
  @InjectedFieldSignature("com.zoho.sheet.android.network.response.ResponseHandler.debuggerViewState")
  public static void injectDebuggerViewState(ResponseHandler instance,
      DebuggerViewState debuggerViewState) {
    instance.debuggerViewState = debuggerViewState;
  }
}
