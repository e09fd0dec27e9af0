/*
 * Supplies TimerService objects that have nothing to inject: create returns one shared factory
 * held in a lazily initialized holder class, while get and newInstance each construct a new
 * TimerService.
 */
package com.zoho.sheet.android.reader.service.web.fetchdata;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TimerService_Factory implements Factory<TimerService> {
  @Override
  public TimerService get() {
    return newInstance();
  }

  public static TimerService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimerService newInstance() {
    return new TimerService();
  }

  private static final class InstanceHolder {
    private static final TimerService_Factory INSTANCE = new TimerService_Factory();
  }
}
