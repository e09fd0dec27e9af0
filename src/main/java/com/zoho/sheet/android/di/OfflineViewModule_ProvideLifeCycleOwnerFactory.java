/*
 * Gives the LifecycleOwner binding for offline views. get() fetches the AppCompatActivity from
 * activityProvider, passes it to OfflineViewModule.provideLifeCycleOwner, then null-checks the
 * result.
 */
package com.zoho.sheet.android.di;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class OfflineViewModule_ProvideLifeCycleOwnerFactory implements Factory<LifecycleOwner> {
  // The module instance whose provideLifeCycleOwner does the actual mapping from activity to
  // owner.
  private final OfflineViewModule module;

  // Read on every get(), so the owner comes from whatever activity the provider supplies at that
  // moment rather than one captured at construction.
  private final Provider<AppCompatActivity> activityProvider;

  public OfflineViewModule_ProvideLifeCycleOwnerFactory(OfflineViewModule module,
      Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LifecycleOwner get() {
    return provideLifeCycleOwner(module, activityProvider.get());
  }

  public static OfflineViewModule_ProvideLifeCycleOwnerFactory create(OfflineViewModule module,
      Provider<AppCompatActivity> activityProvider) {
    return new OfflineViewModule_ProvideLifeCycleOwnerFactory(module, activityProvider);
  }

  public static LifecycleOwner provideLifeCycleOwner(OfflineViewModule instance,
      AppCompatActivity activity) {
    // Fails with NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLifeCycleOwner(activity));
  }
}
