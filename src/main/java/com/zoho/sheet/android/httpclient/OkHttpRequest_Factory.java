/*
 * Supplies OkHttpRequest objects for Dagger by passing the Context from the held Provider to the
 * OkHttpRequest constructor. The type parameter X is fixed for each factory through create() and
 * is only forwarded, so one factory yields requests of a single X.
 */
package com.zoho.sheet.android.httpclient;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OkHttpRequest_Factory<X extends Object> implements Factory<OkHttpRequest<X>> {
  private final Provider<Context> contextProvider;

  public OkHttpRequest_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpRequest<X> get() {
    // Each call builds a new request and fetches the Context again.
    return newInstance(contextProvider.get());
  }

  public static <X extends Object> OkHttpRequest_Factory<X> create(
      Provider<Context> contextProvider) {
    return new OkHttpRequest_Factory<X>(contextProvider);
  }

  public static <X extends Object> OkHttpRequest<X> newInstance(Context context) {
    return new OkHttpRequest<X>(context);
  }
}
