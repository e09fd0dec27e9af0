/*
 * Fills the seven injectable fields of a ReaderActivity from Dagger providers. injectMembers calls
 * get once per provider and hands each value to a matching static setter in a fixed order,
 * beginning with the network controller and ending with the network connection state. The two
 * StringBuffer fields, resourceId and zuid, share a type, so their setters carry the @Named
 * qualifier that tells the bindings apart. Nothing here creates the activity; it must already
 * exist before injection.
 */
package com.zoho.sheet.android.reader;

import com.zoho.sheet.android.common.NetworkConnectionState;
import com.zoho.sheet.android.data.workbook.Workbook;
import com.zoho.sheet.android.reader.feature.docload.ReaderLoadView;
import com.zoho.sheet.android.reader.feature.docload.ReaderLoadViewModel;
import com.zoho.sheet.android.reader.network.ReaderNetworkController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ReaderActivity_MembersInjector implements MembersInjector<ReaderActivity> {
  private final Provider<ReaderNetworkController> networkControllerProvider;

  /**
   * Two providers of the same StringBuffer type. Swapping them in the constructor or in create
   * would still compile but would fill resourceId and zuid with each other's values.
   */
  private final Provider<StringBuffer> resourceIdProvider;

  private final Provider<StringBuffer> zuidProvider;

  private final Provider<Workbook> workbookProvider;

  private final Provider<ReaderLoadView> docLoadViewProvider;

  private final Provider<ReaderLoadViewModel> docLoadViewModelProvider;

  private final Provider<NetworkConnectionState> networkConnectionStateProvider;

  public ReaderActivity_MembersInjector(
      Provider<ReaderNetworkController> networkControllerProvider,
      Provider<StringBuffer> resourceIdProvider, Provider<StringBuffer> zuidProvider,
      Provider<Workbook> workbookProvider, Provider<ReaderLoadView> docLoadViewProvider,
      Provider<ReaderLoadViewModel> docLoadViewModelProvider,
      Provider<NetworkConnectionState> networkConnectionStateProvider) {
    this.networkControllerProvider = networkControllerProvider;
    this.resourceIdProvider = resourceIdProvider;
    this.zuidProvider = zuidProvider;
    this.workbookProvider = workbookProvider;
    this.docLoadViewProvider = docLoadViewProvider;
    this.docLoadViewModelProvider = docLoadViewModelProvider;
    this.networkConnectionStateProvider = networkConnectionStateProvider;
  }

  public static MembersInjector<ReaderActivity> create(
      Provider<ReaderNetworkController> networkControllerProvider,
      Provider<StringBuffer> resourceIdProvider, Provider<StringBuffer> zuidProvider,
      Provider<Workbook> workbookProvider, Provider<ReaderLoadView> docLoadViewProvider,
      Provider<ReaderLoadViewModel> docLoadViewModelProvider,
      Provider<NetworkConnectionState> networkConnectionStateProvider) {
    // Arguments are passed in constructor order, which for the two StringBuffer providers is
    // resourceId before zuid.
    return new ReaderActivity_MembersInjector(networkControllerProvider, resourceIdProvider, zuidProvider, workbookProvider, docLoadViewProvider, docLoadViewModelProvider, networkConnectionStateProvider);
  }

  @Override
  public void injectMembers(ReaderActivity instance) {
    // get is called on every injection, so whether the activity shares an object with other
    // holders depends on how that binding is scoped.
    injectNetworkController(instance, networkControllerProvider.get());
    // Only the reference is stored; if the binding supplies a shared buffer, text changed through
    // another holder is also seen by the activity.
    injectResourceId(instance, resourceIdProvider.get());
    injectZuid(instance, zuidProvider.get());
    injectWorkbook(instance, workbookProvider.get());
    injectDocLoadView(instance, docLoadViewProvider.get());
    injectDocLoadViewModel(instance, docLoadViewModelProvider.get());
    injectNetworkConnectionState(instance, networkConnectionStateProvider.get());
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.ReaderActivity.networkController")
  public static void injectNetworkController(ReaderActivity instance,
      ReaderNetworkController networkController) {
    instance.networkController = networkController;
  }

  /**
   * The qualifier on this setter, not the parameter type, decides which StringBuffer binding feeds
   * resourceId.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.ReaderActivity.resourceId")
  @Named
  public static void injectResourceId(ReaderActivity instance, StringBuffer resourceId) {
    instance.resourceId = resourceId;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.ReaderActivity.zuid")
  @Named
  public static void injectZuid(ReaderActivity instance, StringBuffer zuid) {
    instance.zuid = zuid;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.ReaderActivity.workbook")
  public static void injectWorkbook(ReaderActivity instance, Workbook workbook) {
    instance.workbook = workbook;
  }

  /**
   * The view and its view model are set by two separate calls, view first, and neither setter
   * links them to each other.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.ReaderActivity.docLoadView")
  public static void injectDocLoadView(ReaderActivity instance, ReaderLoadView docLoadView) {
    instance.docLoadView = docLoadView;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.ReaderActivity.docLoadViewModel")
  public static void injectDocLoadViewModel(ReaderActivity instance,
      ReaderLoadViewModel docLoadViewModel) {
    instance.docLoadViewModel = docLoadViewModel;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.ReaderActivity.networkConnectionState")
  public static void injectNetworkConnectionState(ReaderActivity instance,
      NetworkConnectionState networkConnectionState) {
    instance.networkConnectionState = networkConnectionState;
  }
}
