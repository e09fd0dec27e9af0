/*
 * Creates RequestParameters objects from two StringBuffer providers and a Workbook provider. The
 * two buffers are passed to the constructor as resourceId and zuid. The workbook is set afterward
 * as a field through RequestParameters_MembersInjector.
 */
package com.zoho.sheet.android.reader.network;

import com.zoho.sheet.android.data.workbook.Workbook;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class RequestParameters_Factory implements Factory<RequestParameters> {
  private final Provider<StringBuffer> resourceIdProvider;

  private final Provider<StringBuffer> zuidProvider;

  private final Provider<Workbook> workbookProvider;

  public RequestParameters_Factory(Provider<StringBuffer> resourceIdProvider,
      Provider<StringBuffer> zuidProvider, Provider<Workbook> workbookProvider) {
    this.resourceIdProvider = resourceIdProvider;
    this.zuidProvider = zuidProvider;
    this.workbookProvider = workbookProvider;
  }

  @Override
  public RequestParameters get() {
    // resourceIdProvider goes first and zuidProvider second. Both have the type StringBuffer, so
    // swapping them would still compile; only this argument order ties each value to its
    // parameter.
    RequestParameters instance = newInstance(resourceIdProvider.get(), zuidProvider.get());
    RequestParameters_MembersInjector.injectWorkbook(instance, workbookProvider.get());
    return instance;
  }

  public static RequestParameters_Factory create(Provider<StringBuffer> resourceIdProvider,
      Provider<StringBuffer> zuidProvider, Provider<Workbook> workbookProvider) {
    return new RequestParameters_Factory(resourceIdProvider, zuidProvider, workbookProvider);
  }

  /**
   * This constructor-only path leaves the workbook field unset.
   */
  public static RequestParameters newInstance(StringBuffer resourceId, StringBuffer zuid) {
    return new RequestParameters(resourceId, zuid);
  }
}
