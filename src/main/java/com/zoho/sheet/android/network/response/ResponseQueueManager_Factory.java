/*
 * Supplies ResponseQueueManager objects, built with no arguments or injected fields: get() creates
 * a new one on each call and caches nothing.
 */
package com.zoho.sheet.android.network.response;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResponseQueueManager_Factory implements Factory<ResponseQueueManager> {
  @Override
  public ResponseQueueManager get() {
    return newInstance();
  }

  public static ResponseQueueManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ResponseQueueManager newInstance() {
    return new ResponseQueueManager();
  }

  // Initialised on first use in create(), so the one shared factory is built lazily and only once.
  private static final class InstanceHolder {
    private static final ResponseQueueManager_Factory INSTANCE = new ResponseQueueManager_Factory();
  }
}
