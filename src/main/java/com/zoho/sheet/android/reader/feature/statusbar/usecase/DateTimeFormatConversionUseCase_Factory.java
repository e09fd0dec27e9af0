/*
 * Hands out a new DateTimeFormatConversionUseCase on every get(), built by its no-argument
 * constructor. The factory needs no inputs, so a single shared instance serves all callers.
 */
package com.zoho.sheet.android.reader.feature.statusbar.usecase;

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
public final class DateTimeFormatConversionUseCase_Factory implements Factory<DateTimeFormatConversionUseCase> {
  @Override
  public DateTimeFormatConversionUseCase get() {
    return newInstance();
  }

  public static DateTimeFormatConversionUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DateTimeFormatConversionUseCase newInstance() {
    return new DateTimeFormatConversionUseCase();
  }

  // Loaded only when create() first reads INSTANCE, so the factory is built lazily, and class
  // initialisation makes that happen once even under concurrent calls.
  private static final class InstanceHolder {
    private static final DateTimeFormatConversionUseCase_Factory INSTANCE = new DateTimeFormatConversionUseCase_Factory();
  }
}
