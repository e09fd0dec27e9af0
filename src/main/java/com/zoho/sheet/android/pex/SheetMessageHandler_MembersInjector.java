/*
 * Injects applicationContext and appCoroutineScope into an existing SheetMessageHandler.
 * injectMembers fetches one value from each provider and passes it to a static setter.
 * SheetMessageHandler_Factory calls those same setters after construction, so both routes set the
 * fields the same way and in the same order.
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
public final class SheetMessageHandler_MembersInjector implements MembersInjector<SheetMessageHandler> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<CoroutineScope> appCoroutineScopeProvider;

  public SheetMessageHandler_MembersInjector(Provider<Context> applicationContextProvider,
      Provider<CoroutineScope> appCoroutineScopeProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.appCoroutineScopeProvider = appCoroutineScopeProvider;
  }

  public static MembersInjector<SheetMessageHandler> create(
      Provider<Context> applicationContextProvider,
      Provider<CoroutineScope> appCoroutineScopeProvider) {
    return new SheetMessageHandler_MembersInjector(applicationContextProvider, appCoroutineScopeProvider);
  }

  @Override
  public void injectMembers(SheetMessageHandler instance) {
    // Providers are queried on every call, so repeated injection replaces both fields with
    // whatever the bindings hand out next.
    injectApplicationContext(instance, applicationContextProvider.get());
    injectAppCoroutineScope(instance, appCoroutineScopeProvider.get());
  }

  @InjectedFieldSignature("com.zoho.sheet.android.pex.SheetMessageHandler.applicationContext")
  public static void injectApplicationContext(SheetMessageHandler instance,
      Context applicationContext) {
    // Assigns the field directly, which requires it to be reachable from this package.
    instance.applicationContext = applicationContext;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.pex.SheetMessageHandler.appCoroutineScope")
  public static void injectAppCoroutineScope(SheetMessageHandler instance,
      CoroutineScope appCoroutineScope) {
    // Overwrites any scope the instance already holds.
    instance.appCoroutineScope = appCoroutineScope;
  }
}
