/*
 * Builds ZSClientFirstActionHandler objects by calling the no-argument constructor and then
 * writing a Workbook from the held provider into the handler's workbook field. That write goes
 * through the static helper in ZSClientFirstActionHandler_MembersInjector.
 */
package com.zoho.sheet.android.reader.network.model;

import com.zoho.sheet.android.data.workbook.Workbook;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ZSClientFirstActionHandler_Factory implements Factory<ZSClientFirstActionHandler> {
  private final Provider<Workbook> workbookProvider;

  public ZSClientFirstActionHandler_Factory(Provider<Workbook> workbookProvider) {
    this.workbookProvider = workbookProvider;
  }

  @Override
  public ZSClientFirstActionHandler get() {
    // Construction and the field write are separate steps, so the workbook is not set while the
    // constructor body runs.
    ZSClientFirstActionHandler instance = newInstance();
    ZSClientFirstActionHandler_MembersInjector.injectWorkbook(instance, workbookProvider.get());
    return instance;
  }

  public static ZSClientFirstActionHandler_Factory create(Provider<Workbook> workbookProvider) {
    return new ZSClientFirstActionHandler_Factory(workbookProvider);
  }

  /**
   * This returns a handler whose workbook field has not been set.
   */
  public static ZSClientFirstActionHandler newInstance() {
    return new ZSClientFirstActionHandler();
  }
}
