/*
 * Dagger factory that builds a NetworkConnectionState with its no-argument constructor. All
 * callers of create() share one factory instance held in a nested holder class.
 */
package com.zoho.sheet.android.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkConnectionState_Factory implements Factory<NetworkConnectionState> {
  @Override
  public NetworkConnectionState get() {
    return newInstance();
  }

  public static NetworkConnectionState_Factory create() {
    // The holder class is initialized on the first create() call, so the JVM builds the single
    // factory lazily and thread-safely.
    return InstanceHolder.INSTANCE;
  }

  public static NetworkConnectionState newInstance() {
    return new NetworkConnectionState();
  }

  private static final class InstanceHolder {
    private static final NetworkConnectionState_Factory INSTANCE = new NetworkConnectionState_Factory();
  }
}
