/*
 * Builds UserPresenceParser objects for Dagger. It constructs one empty, then sets rid, zuid and
 * workbook in that order through the members injector's static methods. rid and zuid are both
 * StringBuffer, so the two Providers are told apart only by parameter position and must not be
 * swapped when calling create().
 */
package com.zoho.sheet.android.network;

import com.zoho.sheet.android.data.workbook.Workbook;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserPresenceParser_Factory implements Factory<UserPresenceParser> {
  /**
   * This provider has the same type as zuidProvider, so only the order of the constructor
   * arguments separates the two.
   */
  private final Provider<StringBuffer> ridProvider;

  private final Provider<StringBuffer> zuidProvider;

  private final Provider<Workbook> workbookProvider;

  public UserPresenceParser_Factory(Provider<StringBuffer> ridProvider,
      Provider<StringBuffer> zuidProvider, Provider<Workbook> workbookProvider) {
    this.ridProvider = ridProvider;
    this.zuidProvider = zuidProvider;
    this.workbookProvider = workbookProvider;
  }

  @Override
  public UserPresenceParser get() {
    UserPresenceParser instance = newInstance();
    // Each get() queries all three providers once, in field order.
    UserPresenceParser_MembersInjector.injectRid(instance, ridProvider.get());
    UserPresenceParser_MembersInjector.injectZuid(instance, zuidProvider.get());
    UserPresenceParser_MembersInjector.injectWorkbook(instance, workbookProvider.get());
    return instance;
  }

  public static UserPresenceParser_Factory create(Provider<StringBuffer> ridProvider,
      Provider<StringBuffer> zuidProvider, Provider<Workbook> workbookProvider) {
    return new UserPresenceParser_Factory(ridProvider, zuidProvider, workbookProvider);
  }

  public static UserPresenceParser newInstance() {
    return new UserPresenceParser();
  }
}
