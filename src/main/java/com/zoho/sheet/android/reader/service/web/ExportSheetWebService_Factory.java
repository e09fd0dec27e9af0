/*
 * Supplies ExportSheetWebService instances without injecting any fields. get() returns a new
 * service from the no-argument constructor on each call. create() hands out a single shared
 * factory kept in a holder class.
 */
package com.zoho.sheet.android.reader.service.web;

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
public final class ExportSheetWebService_Factory implements Factory<ExportSheetWebService> {
  @Override
  public ExportSheetWebService get() {
    return newInstance();
  }

  public static ExportSheetWebService_Factory create() {
    // The factory holds no state, so one shared instance can serve all callers.
    return InstanceHolder.INSTANCE;
  }

  public static ExportSheetWebService newInstance() {
    return new ExportSheetWebService();
  }

  // The JVM initializes this holder class only on first access to INSTANCE, that is, on the first
  // create() call. Class initialization runs once, so every caller gets the same factory.
  private static final class InstanceHolder {
    private static final ExportSheetWebService_Factory INSTANCE = new ExportSheetWebService_Factory();
  }
}
