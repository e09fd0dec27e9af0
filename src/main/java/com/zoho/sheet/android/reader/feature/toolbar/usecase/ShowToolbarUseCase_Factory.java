/*
 * Supplies ShowToolbarUseCase objects to Dagger: each get call goes through newInstance and
 * returns a new object made by the plain constructor.
 */
package com.zoho.sheet.android.reader.feature.toolbar.usecase;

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
public final class ShowToolbarUseCase_Factory implements Factory<ShowToolbarUseCase> {
  @Override
  public ShowToolbarUseCase get() {
    return newInstance();
  }

  // Returns the single shared factory; the nested holder class is initialized once, the first time
  // this runs, and that is when the factory is created.
  public static ShowToolbarUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShowToolbarUseCase newInstance() {
    return new ShowToolbarUseCase();
  }

  // The factory has no fields, so one instance held here can serve every caller of create.
  private static final class InstanceHolder {
    private static final ShowToolbarUseCase_Factory INSTANCE = new ShowToolbarUseCase_Factory();
  }
}
