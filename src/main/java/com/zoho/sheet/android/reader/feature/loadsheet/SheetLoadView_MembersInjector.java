/*
 * Fills the seven field dependencies of an existing SheetLoadView and then calls its initialise()
 * method. The owner and view model are not handled here because SheetLoadView takes them through
 * its constructor, so injectMembers assumes they were supplied at construction.
 * SheetLoadView_Factory calls the same static helpers in the same order, so any change to the
 * field list or order must hold for both classes.
 */
package com.zoho.sheet.android.reader.feature.loadsheet;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.sheet.android.reader.feature.docload.ReaderDocumentStateHandler;
import com.zoho.sheet.android.reader.feature.grid.GridLayoutCallbackView;
import com.zoho.sheet.android.reader.feature.grid.GridViewManager;
import com.zoho.sheet.android.reader.feature.grid.GridViewPresenter;
import com.zoho.sheet.android.reader.feature.selection.SelectionView;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Dagger MembersInjector for SheetLoadView. It keeps only the seven providers.
 */
@QualifierMetadata
@DaggerGenerated
public final class SheetLoadView_MembersInjector implements MembersInjector<SheetLoadView> {
  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<GridViewManager> gridViewManagerProvider;

  private final Provider<GridViewPresenter> gridViewPresenterProvider;

  private final Provider<SelectionView> selectionViewProvider;

  private final Provider<GridLayoutCallbackView> gridLayoutCallbackViewProvider;

  private final Provider<ReaderDocumentStateHandler> documentStateHandlerProvider;

  private final Provider<StringBuffer> zuidProvider;

  /**
   * Only stores the providers. Each one is read once per injectMembers call.
   */
  public SheetLoadView_MembersInjector(Provider<AppCompatActivity> activityProvider,
      Provider<GridViewManager> gridViewManagerProvider,
      Provider<GridViewPresenter> gridViewPresenterProvider,
      Provider<SelectionView> selectionViewProvider,
      Provider<GridLayoutCallbackView> gridLayoutCallbackViewProvider,
      Provider<ReaderDocumentStateHandler> documentStateHandlerProvider,
      Provider<StringBuffer> zuidProvider) {
    this.activityProvider = activityProvider;
    this.gridViewManagerProvider = gridViewManagerProvider;
    this.gridViewPresenterProvider = gridViewPresenterProvider;
    this.selectionViewProvider = selectionViewProvider;
    this.gridLayoutCallbackViewProvider = gridLayoutCallbackViewProvider;
    this.documentStateHandlerProvider = documentStateHandlerProvider;
    this.zuidProvider = zuidProvider;
  }

  /**
   * Returns the interface type, so callers see only injectMembers.
   */
  public static MembersInjector<SheetLoadView> create(Provider<AppCompatActivity> activityProvider,
      Provider<GridViewManager> gridViewManagerProvider,
      Provider<GridViewPresenter> gridViewPresenterProvider,
      Provider<SelectionView> selectionViewProvider,
      Provider<GridLayoutCallbackView> gridLayoutCallbackViewProvider,
      Provider<ReaderDocumentStateHandler> documentStateHandlerProvider,
      Provider<StringBuffer> zuidProvider) {
    return new SheetLoadView_MembersInjector(activityProvider, gridViewManagerProvider, gridViewPresenterProvider, selectionViewProvider, gridLayoutCallbackViewProvider, documentStateHandlerProvider, zuidProvider);
  }

  @Override
  public void injectMembers(SheetLoadView instance) {
    injectActivity(instance, activityProvider.get());
    injectGridViewManager(instance, gridViewManagerProvider.get());
    injectGridViewPresenter(instance, gridViewPresenterProvider.get());
    injectSelectionView(instance, selectionViewProvider.get());
    injectGridLayoutCallbackView(instance, gridLayoutCallbackViewProvider.get());
    injectDocumentStateHandler(instance, documentStateHandlerProvider.get());
    injectZuid(instance, zuidProvider.get());
    injectInitialise(instance);
  }

  /**
   * Assigns the field directly, which requires it to be non-private and visible from this package.
   * The annotation names the exact field written.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.loadsheet.SheetLoadView.activity")
  public static void injectActivity(SheetLoadView instance, AppCompatActivity activity) {
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.loadsheet.SheetLoadView.gridViewManager")
  public static void injectGridViewManager(SheetLoadView instance,
      GridViewManager gridViewManager) {
    instance.gridViewManager = gridViewManager;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.loadsheet.SheetLoadView.gridViewPresenter")
  public static void injectGridViewPresenter(SheetLoadView instance,
      GridViewPresenter gridViewPresenter) {
    instance.gridViewPresenter = gridViewPresenter;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.loadsheet.SheetLoadView.selectionView")
  public static void injectSelectionView(SheetLoadView instance, SelectionView selectionView) {
    instance.selectionView = selectionView;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.loadsheet.SheetLoadView.gridLayoutCallbackView")
  public static void injectGridLayoutCallbackView(SheetLoadView instance,
      GridLayoutCallbackView gridLayoutCallbackView) {
    instance.gridLayoutCallbackView = gridLayoutCallbackView;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.loadsheet.SheetLoadView.documentStateHandler")
  public static void injectDocumentStateHandler(SheetLoadView instance,
      ReaderDocumentStateHandler documentStateHandler) {
    instance.documentStateHandler = documentStateHandler;
  }

  @Named
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.loadsheet.SheetLoadView.zuid")
  public static void injectZuid(SheetLoadView instance, StringBuffer zuid) {
    // Keeps the reference itself, so the view shares any later edits with other holders of the
    // same buffer.
    instance.zuid = zuid;
  }

  /**
   * Runs initialise() on the view. It is public so SheetLoadView_Factory can end with the same
   * call after its field writes.
   */
  public static void injectInitialise(SheetLoadView instance) {
    instance.initialise();
  }
}
