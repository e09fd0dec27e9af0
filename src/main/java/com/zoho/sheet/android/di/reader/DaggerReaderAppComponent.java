/*
 * Builds the reader app's ReaderAppComponent from an Android Context. factory().create(context)
 * null-checks the context, makes a new ReaderAppModule and constructs ReaderAppComponentImpl,
 * which wires its providers in initialize. The coroutine scope, both sheet handlers and the
 * network connection state are wrapped in DoubleCheck, so each is created on first request and
 * then shared for the component's life. By contrast, request() builds a new Request on every call.
 */
package com.zoho.sheet.android.di.reader;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerReaderAppComponent {
  private DaggerReaderAppComponent() {
  }

  public static ReaderAppComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements ReaderAppComponent.Factory {
    @Override
    public ReaderAppComponent create(Context context) {
      // Rejects a null context here, before any provider captures it.
      Preconditions.checkNotNull(context);
      return new ReaderAppComponentImpl(new ReaderAppModule(), context);
    }
  }

  private static final class ReaderAppComponentImpl implements ReaderAppComponent {
    private final ReaderAppComponentImpl readerAppComponentImpl = this;

    /**
     * Wraps the fixed context so that factories taking a Provider<Context> can share it.
     */
    private Provider<Context> contextProvider;

    private Provider<CoroutineScope> provideAppCoroutineScopeProvider;

    private Provider<SheetCollaborationHandler> sheetCollaborationHandlerProvider;

    private Provider<SheetMessageHandler> sheetMessageHandlerProvider;

    private Provider<NetworkConnectionState> networkConnectionStateProvider;

    private final Context context;

    private final ReaderAppModule readerAppModule;

    private ReaderAppComponentImpl(ReaderAppModule readerAppModuleParam, Context contextParam) {
      this.context = contextParam;
      this.readerAppModule = readerAppModuleParam;
      initialize(readerAppModuleParam, contextParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ReaderAppModule readerAppModuleParam,
        final Context contextParam) {
      this.contextProvider = InstanceFactory.create(contextParam);
      // Order matters here: the scope and context providers must be assigned before the handler
      // factories below receive them, or those factories would capture null references.
      this.provideAppCoroutineScopeProvider = DoubleCheck.provider(ReaderAppModule_ProvideAppCoroutineScopeFactory.create(readerAppModuleParam));
      this.sheetCollaborationHandlerProvider = DoubleCheck.provider(SheetCollaborationHandler_Factory.create(contextProvider, provideAppCoroutineScopeProvider));
      this.sheetMessageHandlerProvider = DoubleCheck.provider(SheetMessageHandler_Factory.create(contextProvider, provideAppCoroutineScopeProvider));
      // DoubleCheck keeps the first NetworkConnectionState it builds, so every
      // networkConnectionState() call returns that one object.
      this.networkConnectionStateProvider = DoubleCheck.provider(NetworkConnectionState_Factory.create());
    }

    @Override
    public CoroutineScope appCoroutineScope() {
      return provideAppCoroutineScopeProvider.get();
    }

    @Override
    public Context context() {
      // Returns the stored context directly, with no provider lookup.
      return context;
    }

    @Override
    public NetworkConnectionState networkConnectionState() {
      return networkConnectionStateProvider.get();
    }

    @Override
    public Request<?> request() {
      // Unlike the other accessors, this one is not memoized: each call goes back to the module
      // with the stored context.
      return ReaderAppModule_ProvideRequestFactory.provideRequest(readerAppModule, context);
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
