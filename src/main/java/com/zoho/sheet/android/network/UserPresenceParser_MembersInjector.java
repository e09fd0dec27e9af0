/*
 * Fills the rid, zuid and workbook fields of an existing UserPresenceParser from three Providers,
 * in the same order the factory uses. The factory calls these static setters directly, while
 * injectMembers uses the stored providers. Both StringBuffer fields are mutable, so whether the
 * parser sees later edits to them depends on whether each provider hands out a shared buffer.
 */
package com.zoho.sheet.android.network;

import com.zoho.sheet.android.data.workbook.Workbook;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserPresenceParser_MembersInjector implements MembersInjector<UserPresenceParser> {
  private final Provider<StringBuffer> ridProvider;

  private final Provider<StringBuffer> zuidProvider;

  private final Provider<Workbook> workbookProvider;

  public UserPresenceParser_MembersInjector(Provider<StringBuffer> ridProvider,
      Provider<StringBuffer> zuidProvider, Provider<Workbook> workbookProvider) {
    this.ridProvider = ridProvider;
    this.zuidProvider = zuidProvider;
    this.workbookProvider = workbookProvider;
  }

  public static MembersInjector<UserPresenceParser> create(Provider<StringBuffer> ridProvider,
      Provider<StringBuffer> zuidProvider, Provider<Workbook> workbookProvider) {
    return new UserPresenceParser_MembersInjector(ridProvider, zuidProvider, workbookProvider);
  }

  @Override
  public void injectMembers(UserPresenceParser instance) {
    // The order is rid, zuid, then workbook; a provider that fails partway leaves the fields set
    // before it already assigned.
    injectRid(instance, ridProvider.get());
    injectZuid(instance, zuidProvider.get());
    injectWorkbook(instance, workbookProvider.get());
  }

  // @Named qualifies this StringBuffer binding, so rid and zuid can be bound to different buffers
  // even though they share a type.
  @InjectedFieldSignature("com.zoho.sheet.android.network.UserPresenceParser.rid")
  @Named
  public static void injectRid(UserPresenceParser instance, StringBuffer rid) {
    // The buffer reference itself is stored, not a copy, so later changes made to that buffer
    // elsewhere are visible through rid.
    instance.rid = rid;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.network.UserPresenceParser.zuid")
  @Named
  public static void injectZuid(UserPresenceParser instance, StringBuffer zuid) {
    // Like rid, this keeps the same reference it is given, and a null value is stored unchanged.
    instance.zuid = zuid;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.network.UserPresenceParser.workbook")
  public static void injectWorkbook(UserPresenceParser instance, Workbook workbook) {
    // Workbook carries no qualifier, so it resolves by its type alone.
    instance.workbook = workbook;
  }
}
