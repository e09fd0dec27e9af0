/*
 * Sets the workbook field of an already built RequestParameters from a held Workbook provider. The
 * constructor arguments resourceId and zuid are not handled here, only the field.
 */
package com.zoho.sheet.android.reader.network;

import com.zoho.sheet.android.data.workbook.Workbook;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class RequestParameters_MembersInjector implements MembersInjector<RequestParameters> {
  private final Provider<Workbook> workbookProvider;

  public RequestParameters_MembersInjector(Provider<Workbook> workbookProvider) {
    this.workbookProvider = workbookProvider;
  }

  public static MembersInjector<RequestParameters> create(Provider<Workbook> workbookProvider) {
    return new RequestParameters_MembersInjector(workbookProvider);
  }

  /**
   * The provider is read once per call, so injecting the same instance again replaces its workbook
   * with whatever the provider returns at that time.
   */
  @Override
  public void injectMembers(RequestParameters instance) {
    injectWorkbook(instance, workbookProvider.get());
  }

  /**
   * This is a direct field assignment with no null check.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.network.RequestParameters.workbook")
  public static void injectWorkbook(RequestParameters instance, Workbook workbook) {
    instance.workbook = workbook;
  }
}
