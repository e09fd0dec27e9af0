/*
 * Builds the application-level dependency graph. factory() returns a creator whose create(Context)
 * rejects a null context and constructs the component with a fresh OfflineAppModule. The
 * constructor stores the context and module, then initialize() wires the providers. The coroutine
 * scope, both handlers and the network state are wrapped in DoubleCheck, so each is built once per
 * component and shared by every caller. request() is not cached by the component and calls the
 * module again on each invocation.
 */
package com.zoho.sheet.android.di;

import android.content.Context;

import com.zoho.sheet.android.common.NetworkConnectionState;
import com.zoho.sheet.android.common.NetworkConnectionState_Factory;
import com.zoho.sheet.android.httpclient.Request;
import com.zoho.sheet.android.pex.SheetCollaborationHandler;
import com.zoho.sheet.android.pex.SheetCollaborationHandler_Factory;
import com.zoho.sheet.android.pex.SheetMessageHandler;
import com.zoho.sheet.android.pex.SheetMessageHandler_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
public final class DaggerOfflineAppComponent {
  private DaggerOfflineAppComponent() {
  }

  public static OfflineAppComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements OfflineAppComponent.Factory {
    @Override
    public OfflineAppComponent create(Context context) {
      // Fails with NullPointerException here rather than later, when a provider first reads the
      // context.
      Preconditions.checkNotNull(context);
      return new OfflineAppComponentImpl( new OfflineAppModule(),context);
    }
  }

  private static final class OfflineAppComponentImpl implements OfflineAppComponent {
    private final OfflineAppComponentImpl offlineAppComponentImpl = this;

    private Provider<CoroutineScope> provideAppCoroutineScopeProvider;

    private Provider<Context> contextProvider;

    private Provider<SheetCollaborationHandler> sheetCollaborationHandlerProvider;

    private Provider<SheetMessageHandler> sheetMessageHandlerProvider;

    private Provider<NetworkConnectionState> networkConnectionStateProvider;

    private final Context context;

    private final OfflineAppModule offlineAppModule;

    private OfflineAppComponentImpl(OfflineAppModule offlineAppModuleParam,Context contextParam) {
      this.context = contextParam;
      this.offlineAppModule=offlineAppModuleParam;

      // Receives the stored field, which is the same object as contextParam.
      initialize(offlineAppModuleParam,context);
    }

    private void initialize(final OfflineAppModule offlineAppModuleParam,
        final Context contextParam) {
      // Wraps the fixed context so it can be passed where a Provider is expected; every get
      // returns that same object.
      this.contextProvider = InstanceFactory.create(contextParam);
      // Must run before the handler factories below, because they capture these provider
      // references when created; a provider assigned later would be captured as null.
      this.provideAppCoroutineScopeProvider = DoubleCheck.provider(
          OfflineAppModule_ProvideAppCoroutineScopeFactory.create(offlineAppModuleParam));
      this.sheetCollaborationHandlerProvider = DoubleCheck.provider(SheetCollaborationHandler_Factory.create(contextProvider, provideAppCoroutineScopeProvider));
      this.sheetMessageHandlerProvider = DoubleCheck.provider(SheetMessageHandler_Factory.create(contextProvider, provideAppCoroutineScopeProvider));
      // The factory itself makes a new object on every get, so the DoubleCheck wrapper is what
      // makes networkConnectionState() return one shared instance.
      this.networkConnectionStateProvider = DoubleCheck.provider(NetworkConnectionState_Factory.create());
    }

    @Override
    public Request<?> request() {
      // Calls the module directly with the stored context on every call, with no provider or
      // caching between.
      return OfflineAppModule_ProvideRequestFactory.provideRequest(offlineAppModule,context);
    }

    @Override
    public NetworkConnectionState networkConnectionState() {
      return networkConnectionStateProvider.get();
    }

    @Override
    public Context context() {
      return context;
    }

    @Override
    public CoroutineScope appCoroutineScope() {
      return provideAppCoroutineScopeProvider.get();
    }

    @Override
    public SheetCollaborationHandler sheetCollaborationHandler() {
      return sheetCollaborationHandlerProvider.get();
    }

    @Override
    public SheetMessageHandler sheetMessageHandler() {
      return sheetMessageHandlerProvider.get();
    }
  }
}
