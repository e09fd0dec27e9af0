/*
 * Builds SheetMetaDataImpl objects for Dagger by creating each one through its no-argument
 * constructor and then setting its workbook field from the stored provider. The factory keeps no
 * instance, so each get() returns a new object holding whatever Workbook the provider yields at
 * that moment.
 */
package com.zoho.sheet.android.reader.feature.grid.data;

import com.zoho.sheet.android.data.workbook.Workbook;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SheetMetaDataImpl_Factory implements Factory<SheetMetaDataImpl> {
  private final Provider<Workbook> workbookProvider;

  public SheetMetaDataImpl_Factory(Provider<Workbook> workbookProvider) {
    this.workbookProvider = workbookProvider;
  }

  @Override
  public SheetMetaDataImpl get() {
    // The workbook field is still unset while SheetMetaDataImpl's constructor runs, because
    // injection happens only after newInstance returns.
    SheetMetaDataImpl instance = newInstance();
    SheetMetaDataImpl_MembersInjector.injectWorkbook(instance, workbookProvider.get());
    return instance;
  }

  public static SheetMetaDataImpl_Factory create(Provider<Workbook> workbookProvider) {
    return new SheetMetaDataImpl_Factory(workbookProvider);
  }

  public static SheetMetaDataImpl newInstance() {
    return new SheetMetaDataImpl();
  }
}
