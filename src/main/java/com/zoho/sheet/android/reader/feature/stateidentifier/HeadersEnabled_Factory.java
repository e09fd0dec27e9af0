/*
 * Dagger factory for HeadersEnabled: every get() builds a new HeadersEnabled via newInstance(),
 * while create() returns one shared factory held in a lazily initialised holder.
 */
package com.zoho.sheet.android.reader.feature.stateidentifier;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata("com.zoho.sheet.android.di.ViewModelScope")
@QualifierMetadata
public final class HeadersEnabled_Factory implements Factory<HeadersEnabled> {
  /**
   * Nothing is cached, so each call gives a distinct object.
   */
  @Override
  public HeadersEnabled get() {
    return newInstance();
  }

  public static HeadersEnabled_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HeadersEnabled newInstance() {
    return new HeadersEnabled();
  }

  private static final class InstanceHolder {
    private static final HeadersEnabled_Factory INSTANCE = new HeadersEnabled_Factory();
  }
}
