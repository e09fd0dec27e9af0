/*
 * Injects the context and appCoroutineScope fields into an already built
 * SheetCollaborationHandler. injectMembers asks each provider for one value and hands it to a
 * static setter. SheetCollaborationHandler_Factory calls the same setters, so both paths assign
 * the fields in the same order.
 */
package com.zoho.sheet.android.pex;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@QualifierMetadata
@DaggerGenerated
public final class SheetCollaborationHandler_MembersInjector implements MembersInjector<SheetCollaborationHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> appCoroutineScopeProvider;

  public SheetCollaborationHandler_MembersInjector(Provider<Context> contextProvider,
      Provider<CoroutineScope> appCoroutineScopeProvider) {
    this.contextProvider = contextProvider;
    this.appCoroutineScopeProvider = appCoroutineScopeProvider;
  }

  public static MembersInjector<SheetCollaborationHandler> create(Provider<Context> contextProvider,
      Provider<CoroutineScope> appCoroutineScopeProvider) {
    return new SheetCollaborationHandler_MembersInjector(contextProvider, appCoroutineScopeProvider);
  }

  @Override
  public void injectMembers(SheetCollaborationHandler instance) {
    // Context is assigned first and the coroutine scope second. get is called on every injection,
    // so whether two handlers share one context or scope depends on how each provider is bound.
    injectContext(instance, contextProvider.get());
    injectAppCoroutineScope(instance, appCoroutineScopeProvider.get());
  }

  @InjectedFieldSignature("com.zoho.sheet.android.pex.SheetCollaborationHandler.context")
  public static void injectContext(SheetCollaborationHandler instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.pex.SheetCollaborationHandler.appCoroutineScope")
  public static void injectAppCoroutineScope(SheetCollaborationHandler instance,
      CoroutineScope appCoroutineScope) {
    instance.appCoroutineScope = appCoroutineScope;
  }
}
