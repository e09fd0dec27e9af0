/*
 * Supplies ZSSideBarContainerState objects to Dagger without any dependencies. get() builds a new
 * state object through newInstance() each time, and create() always returns the single shared
 * factory.
 */
package com.zoho.sheet.android.reader.feature.compose;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ZSSideBarContainerState_Factory implements Factory<ZSSideBarContainerState> {
  @Override
  public ZSSideBarContainerState get() {
    return newInstance();
  }

  public static ZSSideBarContainerState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ZSSideBarContainerState newInstance() {
    return new ZSSideBarContainerState();
  }

  private static final class InstanceHolder {
    /**
     * The JVM builds this instance the first time create() reaches InstanceHolder, and Java class
     * initialisation makes the step thread-safe.
     */
    private static final ZSSideBarContainerState_Factory INSTANCE = new ZSSideBarContainerState_Factory();
  }
}
