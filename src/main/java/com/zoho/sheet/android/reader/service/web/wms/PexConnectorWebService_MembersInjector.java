/*
 * Sets the sheetCollaborationHandler and sheetMessageHandler fields of an existing
 * PexConnectorWebService. injectMembers takes one handler from each stored provider and passes it
 * to a static setter; PexConnectorWebService_Factory.get() calls the same setters right after
 * construction, so both paths fill the fields identically. Whether separate services share one
 * handler instance is decided by the provider bindings, not here.
 */
package com.zoho.sheet.android.reader.service.web.wms;

import com.zoho.sheet.android.pex.SheetCollaborationHandler;
import com.zoho.sheet.android.pex.SheetMessageHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class PexConnectorWebService_MembersInjector implements MembersInjector<PexConnectorWebService> {
  private final Provider<SheetCollaborationHandler> sheetCollaborationHandlerProvider;

  private final Provider<SheetMessageHandler> sheetMessageHandlerProvider;

  public PexConnectorWebService_MembersInjector(
      Provider<SheetCollaborationHandler> sheetCollaborationHandlerProvider,
      Provider<SheetMessageHandler> sheetMessageHandlerProvider) {
    this.sheetCollaborationHandlerProvider = sheetCollaborationHandlerProvider;
    this.sheetMessageHandlerProvider = sheetMessageHandlerProvider;
  }

  public static MembersInjector<PexConnectorWebService> create(
      Provider<SheetCollaborationHandler> sheetCollaborationHandlerProvider,
      Provider<SheetMessageHandler> sheetMessageHandlerProvider) {
    return new PexConnectorWebService_MembersInjector(sheetCollaborationHandlerProvider, sheetMessageHandlerProvider);
  }

  /**
   * The collaboration handler is injected before the message handler; if the second provider
   * throws, the first field has already been replaced.
   */
  @Override
  public void injectMembers(PexConnectorWebService instance) {
    injectSheetCollaborationHandler(instance, sheetCollaborationHandlerProvider.get());
    injectSheetMessageHandler(instance, sheetMessageHandlerProvider.get());
  }

  /**
   * Direct field write with no null check; repeated calls keep only the last handler given.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.wms.PexConnectorWebService.sheetCollaborationHandler")
  public static void injectSheetCollaborationHandler(PexConnectorWebService instance,
      SheetCollaborationHandler sheetCollaborationHandler) {
    instance.sheetCollaborationHandler = sheetCollaborationHandler;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.service.web.wms.PexConnectorWebService.sheetMessageHandler")
  public static void injectSheetMessageHandler(PexConnectorWebService instance,
      SheetMessageHandler sheetMessageHandler) {
    instance.sheetMessageHandler = sheetMessageHandler;
  }
}
