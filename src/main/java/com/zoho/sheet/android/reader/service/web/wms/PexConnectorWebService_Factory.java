/*
 * Builds PexConnectorWebService objects for Dagger and gives each a SheetCollaborationHandler and
 * a SheetMessageHandler. get() calls the no-argument constructor, then takes one value from each
 * provider, collaboration handler first, and stores them through the static setters of
 * PexConnectorWebService_MembersInjector. No Request or RequestParameters is injected into this
 * service.
 */
package com.zoho.sheet.android.reader.service.web.wms;

import com.zoho.sheet.android.pex.SheetCollaborationHandler;
import com.zoho.sheet.android.pex.SheetMessageHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PexConnectorWebService_Factory implements Factory<PexConnectorWebService> {
  private final Provider<SheetCollaborationHandler> sheetCollaborationHandlerProvider;

  private final Provider<SheetMessageHandler> sheetMessageHandlerProvider;

  public PexConnectorWebService_Factory(
      Provider<SheetCollaborationHandler> sheetCollaborationHandlerProvider,
      Provider<SheetMessageHandler> sheetMessageHandlerProvider) {
    this.sheetCollaborationHandlerProvider = sheetCollaborationHandlerProvider;
    this.sheetMessageHandlerProvider = sheetMessageHandlerProvider;
  }

  /**
   * The handlers are set only after the constructor returns, so the constructor cannot rely on
   * either of them.
   */
  @Override
  public PexConnectorWebService get() {
    PexConnectorWebService instance = newInstance();
    PexConnectorWebService_MembersInjector.injectSheetCollaborationHandler(instance, sheetCollaborationHandlerProvider.get());
    PexConnectorWebService_MembersInjector.injectSheetMessageHandler(instance, sheetMessageHandlerProvider.get());
    return instance;
  }

  /**
   * Stores both providers without calling them; handler instances are requested only inside get().
   */
  public static PexConnectorWebService_Factory create(
      Provider<SheetCollaborationHandler> sheetCollaborationHandlerProvider,
      Provider<SheetMessageHandler> sheetMessageHandlerProvider) {
    return new PexConnectorWebService_Factory(sheetCollaborationHandlerProvider, sheetMessageHandlerProvider);
  }

  public static PexConnectorWebService newInstance() {
    return new PexConnectorWebService();
  }
}
