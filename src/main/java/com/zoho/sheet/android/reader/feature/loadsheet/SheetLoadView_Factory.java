/*
 * Builds a SheetLoadView in three stages. The constructor receives a LifecycleOwner and a
 * SheetLoadViewModel, then seven more dependencies are written into fields through
 * SheetLoadView_MembersInjector's static helpers, and initialise() runs last. Each get() returns a
 * new view and asks each of the nine providers once. Because the field writes reuse the injector's
 * helpers, this factory and that injector must keep the same field list and order.
 */
package com.zoho.sheet.android.reader.feature.loadsheet;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.zoho.sheet.android.reader.feature.docload.ReaderDocumentStateHandler;
import com.zoho.sheet.android.reader.feature.grid.GridLayoutCallbackView;
import com.zoho.sheet.android.reader.feature.grid.GridViewManager;
import com.zoho.sheet.android.reader.feature.grid.GridViewPresenter;
import com.zoho.sheet.android.reader.feature.selection.SelectionView;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * A Dagger Factory that holds only providers and keeps none of the views it builds.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SheetLoadView_Factory implements Factory<SheetLoadView> {
  private final Provider<LifecycleOwner> ownerProvider;

  /**
   * The view model is passed as a constructor argument, so the view has it from construction
   * onward, before any field is injected.
   */
  private final Provider<SheetLoadViewModel> viewModelProvider;

  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<GridViewManager> gridViewManagerProvider;

  private final Provider<GridViewPresenter> gridViewPresenterProvider;

  private final Provider<SelectionView> selectionViewProvider;

  private final Provider<GridLayoutCallbackView> gridLayoutCallbackViewProvider;

  private final Provider<ReaderDocumentStateHandler> documentStateHandlerProvider;

  private final Provider<StringBuffer> zuidProvider;

  /**
   * Only stores the providers. No dependency is resolved until get() is called.
   */
  public SheetLoadView_Factory(Provider<LifecycleOwner> ownerProvider,
      Provider<SheetLoadViewModel> viewModelProvider, Provider<AppCompatActivity> activityProvider,
      Provider<GridViewManager> gridViewManagerProvider,
      Provider<GridViewPresenter> gridViewPresenterProvider,
      Provider<SelectionView> selectionViewProvider,
      Provider<GridLayoutCallbackView> gridLayoutCallbackViewProvider,
      Provider<ReaderDocumentStateHandler> documentStateHandlerProvider,
      Provider<StringBuffer> zuidProvider) {
    this.ownerProvider = ownerProvider;
    this.viewModelProvider = viewModelProvider;
    this.activityProvider = activityProvider;
    this.gridViewManagerProvider = gridViewManagerProvider;
    this.gridViewPresenterProvider = gridViewPresenterProvider;
    this.selectionViewProvider = selectionViewProvider;
    this.gridLayoutCallbackViewProvider = gridLayoutCallbackViewProvider;
    this.documentStateHandlerProvider = documentStateHandlerProvider;
    this.zuidProvider = zuidProvider;
  }

  @Override
  public SheetLoadView get() {
    // The owner and view model are fetched first because the constructor needs them. The field
    // providers are read only afterwards, in the order below.
    SheetLoadView instance = newInstance(ownerProvider.get(), viewModelProvider.get());
    SheetLoadView_MembersInjector.injectActivity(instance, activityProvider.get());
    SheetLoadView_MembersInjector.injectGridViewManager(instance, gridViewManagerProvider.get());
    SheetLoadView_MembersInjector.injectGridViewPresenter(instance, gridViewPresenterProvider.get());
    SheetLoadView_MembersInjector.injectSelectionView(instance, selectionViewProvider.get());
    SheetLoadView_MembersInjector.injectGridLayoutCallbackView(instance, gridLayoutCallbackViewProvider.get());
    SheetLoadView_MembersInjector.injectDocumentStateHandler(instance, documentStateHandlerProvider.get());
    SheetLoadView_MembersInjector.injectZuid(instance, zuidProvider.get());
    // initialise() is called only after every field, zuid included, has been set. Calling it
    // earlier would run it with unassigned fields.
    SheetLoadView_MembersInjector.injectInitialise(instance);
    return instance;
  }

  public static SheetLoadView_Factory create(Provider<LifecycleOwner> ownerProvider,
      Provider<SheetLoadViewModel> viewModelProvider, Provider<AppCompatActivity> activityProvider,
      Provider<GridViewManager> gridViewManagerProvider,
      Provider<GridViewPresenter> gridViewPresenterProvider,
      Provider<SelectionView> selectionViewProvider,
      Provider<GridLayoutCallbackView> gridLayoutCallbackViewProvider,
      Provider<ReaderDocumentStateHandler> documentStateHandlerProvider,
      Provider<StringBuffer> zuidProvider) {
    return new SheetLoadView_Factory(ownerProvider, viewModelProvider, activityProvider, gridViewManagerProvider, gridViewPresenterProvider, selectionViewProvider, gridLayoutCallbackViewProvider, documentStateHandlerProvider, zuidProvider);
  }

  /**
   * Returns a view with only the constructor arguments set. The seven fields stay unassigned and
   * initialise() is not called.
   */
  public static SheetLoadView newInstance(LifecycleOwner owner, SheetLoadViewModel viewModel) {
    return new SheetLoadView(owner, viewModel);
  }
}
