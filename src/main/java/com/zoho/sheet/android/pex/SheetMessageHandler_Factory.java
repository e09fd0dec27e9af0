/*
 * Builds a SheetMessageHandler for Dagger. get calls the no-argument constructor, then sets
 * applicationContext and appCoroutineScope through the static setters of
 * SheetMessageHandler_MembersInjector, taking one value from each provider per call.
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
public final class SheetMessageHandler_Factory implements Factory<SheetMessageHandler> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<CoroutineScope> appCoroutineScopeProvider;

  public SheetMessageHandler_Factory(Provider<Context> applicationContextProvider,
      Provider<CoroutineScope> appCoroutineScopeProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.appCoroutineScopeProvider = appCoroutineScopeProvider;
  }

  @Override
  public SheetMessageHandler get() {
    // Both fields are set only after construction, so the constructor runs without them.
    SheetMessageHandler instance = newInstance();
    SheetMessageHandler_MembersInjector.injectApplicationContext(instance, applicationContextProvider.get());
    SheetMessageHandler_MembersInjector.injectAppCoroutineScope(instance, appCoroutineScopeProvider.get());
    return instance;
  }

  /**
   * Wraps the two providers without calling them; values are fetched only when get runs.
   */
  public static SheetMessageHandler_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<CoroutineScope> appCoroutineScopeProvider) {
    return new SheetMessageHandler_Factory(applicationContextProvider, appCoroutineScopeProvider);
  }

  /**
   * Gives back an instance with neither field set; anyone calling this directly has to inject both
   * fields.
   */
  public static SheetMessageHandler newInstance() {
    return new SheetMessageHandler();
  }
}
