/*
 * Builds a SheetCollaborationHandler for Dagger. get creates it with the no-argument constructor,
 * then sets its context and appCoroutineScope fields through the static setters of
 * SheetCollaborationHandler_MembersInjector, pulling one value from each provider per call.
 */
package com.zoho.sheet.android.pex;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SheetCollaborationHandler_Factory implements Factory<SheetCollaborationHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> appCoroutineScopeProvider;

  public SheetCollaborationHandler_Factory(Provider<Context> contextProvider,
      Provider<CoroutineScope> appCoroutineScopeProvider) {
    this.contextProvider = contextProvider;
    this.appCoroutineScopeProvider = appCoroutineScopeProvider;
  }

  @Override
  public SheetCollaborationHandler get() {
    // Field injection happens after construction, so the constructor itself cannot see context or
    // appCoroutineScope.
    SheetCollaborationHandler instance = newInstance();
    SheetCollaborationHandler_MembersInjector.injectContext(instance, contextProvider.get());
    SheetCollaborationHandler_MembersInjector.injectAppCoroutineScope(instance, appCoroutineScopeProvider.get());
    return instance;
  }

  public static SheetCollaborationHandler_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineScope> appCoroutineScopeProvider) {
    return new SheetCollaborationHandler_Factory(contextProvider, appCoroutineScopeProvider);
  }

  /**
   * Returns a bare instance with both fields unset; callers that use it directly must inject the
   * fields themselves.
   */
  public static SheetCollaborationHandler newInstance() {
    return new SheetCollaborationHandler();
  }
}
