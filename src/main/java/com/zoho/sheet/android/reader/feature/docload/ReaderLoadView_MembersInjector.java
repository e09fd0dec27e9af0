/*
 * Fills the dependency fields of a ReaderLoadView that already exists, then starts it.
 * injectMembers takes one value from each of nine Providers and writes it into the matching field
 * through a public static setter. Only after all nine fields are set does it call initView and
 * then initStateObservers on the instance. The setters write the fields directly, so those fields
 * in ReaderLoadView cannot be private. Each setter can also be called on its own with a value
 * obtained some other way.
 */
package com.zoho.sheet.android.reader.feature.docload;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.sheet.android.integration.installzs.InstallZSViewModel;
import com.zoho.sheet.android.reader.feature.collaboration.CollaborationHandler;
import com.zoho.sheet.android.reader.feature.grid.GridViewManager;
import com.zoho.sheet.android.reader.feature.loadsheet.SheetLoadView;
import com.zoho.sheet.android.reader.model.OnParsingCompleteListener;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Holds Providers rather than values, so each injectMembers call asks every Provider again.
 * Whether that gives a fresh object or a shared one depends on how the Provider was bound.
 */
@QualifierMetadata
@DaggerGenerated
public final class ReaderLoadView_MembersInjector implements MembersInjector<ReaderLoadView> {
  private final Provider<OnParsingCompleteListener> parsingCompleteListenerProvider;

  private final Provider<Context> contextProvider;

  /**
   * Supplies a StringBuffer rather than a String. StringBuffer is mutable, so a change made
   * through the injected reference is seen by every holder of that same object.
   */
  private final Provider<StringBuffer> ridProvider;

  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<GridViewManager> gridViewManagerProvider;

  private final Provider<SheetLoadView> sheetLoadViewProvider;

  private final Provider<CollaborationHandler> collabViewModelProvider;

  private final Provider<ReaderDocumentStateHandler> readerDocumentStateHandlerProvider;

  private final Provider<InstallZSViewModel> installZSBannerViewModelProvider;

  /**
   * Only stores the nine Providers and calls none of them, so nothing is created until
   * injectMembers runs.
   */
  public ReaderLoadView_MembersInjector(
      Provider<OnParsingCompleteListener> parsingCompleteListenerProvider,
      Provider<Context> contextProvider, Provider<StringBuffer> ridProvider,
      Provider<AppCompatActivity> activityProvider,
      Provider<GridViewManager> gridViewManagerProvider,
      Provider<SheetLoadView> sheetLoadViewProvider,
      Provider<CollaborationHandler> collabViewModelProvider,
      Provider<ReaderDocumentStateHandler> readerDocumentStateHandlerProvider,
      Provider<InstallZSViewModel> installZSBannerViewModelProvider) {
    this.parsingCompleteListenerProvider = parsingCompleteListenerProvider;
    this.contextProvider = contextProvider;
    this.ridProvider = ridProvider;
    this.activityProvider = activityProvider;
    this.gridViewManagerProvider = gridViewManagerProvider;
    this.sheetLoadViewProvider = sheetLoadViewProvider;
    this.collabViewModelProvider = collabViewModelProvider;
    this.readerDocumentStateHandlerProvider = readerDocumentStateHandlerProvider;
    this.installZSBannerViewModelProvider = installZSBannerViewModelProvider;
  }

  /**
   * Returns a new injector for the given Providers without checking them. A null Provider fails
   * only later, with a NullPointerException when injectMembers calls get on it.
   */
  public static MembersInjector<ReaderLoadView> create(
      Provider<OnParsingCompleteListener> parsingCompleteListenerProvider,
      Provider<Context> contextProvider, Provider<StringBuffer> ridProvider,
      Provider<AppCompatActivity> activityProvider,
      Provider<GridViewManager> gridViewManagerProvider,
      Provider<SheetLoadView> sheetLoadViewProvider,
      Provider<CollaborationHandler> collabViewModelProvider,
      Provider<ReaderDocumentStateHandler> readerDocumentStateHandlerProvider,
      Provider<InstallZSViewModel> installZSBannerViewModelProvider) {
    return new ReaderLoadView_MembersInjector(parsingCompleteListenerProvider, contextProvider, ridProvider, activityProvider, gridViewManagerProvider, sheetLoadViewProvider, collabViewModelProvider, readerDocumentStateHandlerProvider, installZSBannerViewModelProvider);
  }

  /**
   * Sets the fields in a fixed order and runs the two init calls last, so initView and
   * initStateObservers see an instance with every field set; moved earlier, any field they read
   * would still be unset. initView always runs before initStateObservers. If a Provider throws,
   * injection stops there: later fields and both init calls are skipped, and the instance is left
   * partly filled.
   */
  @Override
  public void injectMembers(ReaderLoadView instance) {
    injectParsingCompleteListener(instance, parsingCompleteListenerProvider.get());
    injectContext(instance, contextProvider.get());
    injectRid(instance, ridProvider.get());
    injectActivity(instance, activityProvider.get());
    injectGridViewManager(instance, gridViewManagerProvider.get());
    injectSheetLoadView(instance, sheetLoadViewProvider.get());
    injectCollabViewModel(instance, collabViewModelProvider.get());
    injectReaderDocumentStateHandler(instance, readerDocumentStateHandlerProvider.get());
    injectInstallZSBannerViewModel(instance, installZSBannerViewModelProvider.get());
    injectInitView(instance);
    injectInitStateObservers(instance);
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.docload.ReaderLoadView.parsingCompleteListener")
  public static void injectParsingCompleteListener(ReaderLoadView instance,
      OnParsingCompleteListener parsingCompleteListener) {
    instance.parsingCompleteListener = parsingCompleteListener;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.docload.ReaderLoadView.context")
  public static void injectContext(ReaderLoadView instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.docload.ReaderLoadView.rid")
  @Named
  public static void injectRid(ReaderLoadView instance, StringBuffer rid) {
    instance.rid = rid;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.docload.ReaderLoadView.activity")
  public static void injectActivity(ReaderLoadView instance, AppCompatActivity activity) {
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.docload.ReaderLoadView.gridViewManager")
  public static void injectGridViewManager(ReaderLoadView instance,
      GridViewManager gridViewManager) {
    instance.gridViewManager = gridViewManager;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.docload.ReaderLoadView.sheetLoadView")
  public static void injectSheetLoadView(ReaderLoadView instance, SheetLoadView sheetLoadView) {
    instance.sheetLoadView = sheetLoadView;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.docload.ReaderLoadView.collabViewModel")
  public static void injectCollabViewModel(ReaderLoadView instance,
      CollaborationHandler collabViewModel) {
    instance.collabViewModel = collabViewModel;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.docload.ReaderLoadView.readerDocumentStateHandler")
  public static void injectReaderDocumentStateHandler(ReaderLoadView instance,
      ReaderDocumentStateHandler readerDocumentStateHandler) {
    instance.readerDocumentStateHandler = readerDocumentStateHandler;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.docload.ReaderLoadView.installZSBannerViewModel")
  public static void injectInstallZSBannerViewModel(ReaderLoadView instance,
      InstallZSViewModel installZSBannerViewModel) {
    instance.installZSBannerViewModel = installZSBannerViewModel;
  }

  /**
   * Calls initView without setting any field first, so a caller using it directly must fill the
   * fields beforehand.
   */
  public static void injectInitView(ReaderLoadView instance) {
    instance.initView();
  }

  /**
   * injectMembers calls this only after injectInitView. A direct caller that wants the same
   * behaviour should keep that order.
   */
  public static void injectInitStateObservers(ReaderLoadView instance) {
    instance.initStateObservers();
  }
}
