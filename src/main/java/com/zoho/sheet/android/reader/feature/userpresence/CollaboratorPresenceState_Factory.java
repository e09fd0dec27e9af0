/*
 * Supplies CollaboratorPresenceState objects to Dagger: get calls newInstance, so each request
 * builds a new state object with the no-argument constructor and injects nothing into it.
 */
package com.zoho.sheet.android.reader.feature.userpresence;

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
public final class CollaboratorPresenceState_Factory implements Factory<CollaboratorPresenceState> {
  @Override
  public CollaboratorPresenceState get() {
    return newInstance();
  }

  public static CollaboratorPresenceState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CollaboratorPresenceState newInstance() {
    return new CollaboratorPresenceState();
  }

  // The JVM initializes this holder only on the first call to create, and only once, so all
  // callers share one stateless factory.
  private static final class InstanceHolder {
    private static final CollaboratorPresenceState_Factory INSTANCE = new CollaboratorPresenceState_Factory();
  }
}
