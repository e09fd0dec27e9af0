/*
 * Sets the workbook field of an existing SheetMetaDataImpl. injectMembers asks the stored provider
 * for a Workbook and passes it to the static injectWorkbook, which SheetMetaDataImpl_Factory also
 * calls after constructing an instance. Running injectMembers again replaces the field with the
 * provider's current value.
 */
package com.zoho.sheet.android.reader.feature.grid.data;

import com.zoho.sheet.android.data.workbook.Workbook;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SheetMetaDataImpl_MembersInjector implements MembersInjector<SheetMetaDataImpl> {
  private final Provider<Workbook> workbookProvider;

  public SheetMetaDataImpl_MembersInjector(Provider<Workbook> workbookProvider) {
    this.workbookProvider = workbookProvider;
  }

  public static MembersInjector<SheetMetaDataImpl> create(Provider<Workbook> workbookProvider) {
    return new SheetMetaDataImpl_MembersInjector(workbookProvider);
  }

  @Override
  public void injectMembers(SheetMetaDataImpl instance) {
    injectWorkbook(instance, workbookProvider.get());
  }

  // A plain assignment with no check, so a second call overwrites the earlier Workbook reference.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.data.SheetMetaDataImpl.workbook")
  public static void injectWorkbook(SheetMetaDataImpl instance, Workbook workbook) {
    instance.workbook = workbook;
  }
}
