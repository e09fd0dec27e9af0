/*
 * Sets the seven field-injected members of an existing GridLayoutCallbackView and then starts its
 * state observers. The owner and view model are not handled here because they arrive through the
 * constructor. The static setters are shared with GridLayoutCallbackView_Factory, which calls them
 * in the same order when it creates a view. injectMembers serves an instance that already exists,
 * while the factory builds a new one and injects it in a single step.
 */
package com.zoho.sheet.android.reader.feature.grid;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.sheet.android.reader.feature.ole.ZSOlePresenterViewModel;
import com.zoho.sheet.android.reader.feature.selection.SelectionView;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Holds one provider per injected field, and each provider is queried once per injectMembers call.
 */
@DaggerGenerated
@QualifierMetadata
public final class GridLayoutCallbackView_MembersInjector implements MembersInjector<GridLayoutCallbackView> {
  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<GridViewManager> gridViewManagerProvider;

  private final Provider<StringBuffer> ridProvider;

  private final Provider<SelectionView> selectionViewProvider;

  private final Provider<GridViewPresenter> gridViewPresenterProvider;

  private final Provider<ZSOlePresenterViewModel> olePresenterViewModelProvider;

  private final Provider<GridViewViewModel> gridViewViewModelProvider;

  /**
   * Keeps the providers exactly as given, without null checks, so a null provider only fails when
   * injectMembers calls get() on it.
   */
  public GridLayoutCallbackView_MembersInjector(Provider<AppCompatActivity> activityProvider,
      Provider<GridViewManager> gridViewManagerProvider, Provider<StringBuffer> ridProvider,
      Provider<SelectionView> selectionViewProvider,
      Provider<GridViewPresenter> gridViewPresenterProvider,
      Provider<ZSOlePresenterViewModel> olePresenterViewModelProvider,
      Provider<GridViewViewModel> gridViewViewModelProvider) {
    this.activityProvider = activityProvider;
    this.gridViewManagerProvider = gridViewManagerProvider;
    this.ridProvider = ridProvider;
    this.selectionViewProvider = selectionViewProvider;
    this.gridViewPresenterProvider = gridViewPresenterProvider;
    this.olePresenterViewModelProvider = olePresenterViewModelProvider;
    this.gridViewViewModelProvider = gridViewViewModelProvider;
  }

  public static MembersInjector<GridLayoutCallbackView> create(
      Provider<AppCompatActivity> activityProvider,
      Provider<GridViewManager> gridViewManagerProvider, Provider<StringBuffer> ridProvider,
      Provider<SelectionView> selectionViewProvider,
      Provider<GridViewPresenter> gridViewPresenterProvider,
      Provider<ZSOlePresenterViewModel> olePresenterViewModelProvider,
      Provider<GridViewViewModel> gridViewViewModelProvider) {
    return new GridLayoutCallbackView_MembersInjector(activityProvider, gridViewManagerProvider, ridProvider, selectionViewProvider, gridViewPresenterProvider, olePresenterViewModelProvider, gridViewViewModelProvider);
  }

  /**
   * Writes the fields in the same sequence as GridLayoutCallbackView_Factory.get. Keeping the two
   * sequences aligned means both paths leave a view in the same state before its observers start.
   */
  @Override
  public void injectMembers(GridLayoutCallbackView instance) {
    injectActivity(instance, activityProvider.get());
    injectGridViewManager(instance, gridViewManagerProvider.get());
    injectRid(instance, ridProvider.get());
    injectSelectionView(instance, selectionViewProvider.get());
    injectGridViewPresenter(instance, gridViewPresenterProvider.get());
    injectOlePresenterViewModel(instance, olePresenterViewModelProvider.get());
    injectGridViewViewModel(instance, gridViewViewModelProvider.get());
    // Runs after every field assignment, so initStateObservers can rely on the activity,
    // presenters and view models already being set. A second injectMembers call on the same view
    // runs it again.
    injectInitStateObservers(instance);
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.GridLayoutCallbackView.activity")
  public static void injectActivity(GridLayoutCallbackView instance, AppCompatActivity activity) {
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.GridLayoutCallbackView.gridViewManager")
  public static void injectGridViewManager(GridLayoutCallbackView instance,
      GridViewManager gridViewManager) {
    instance.gridViewManager = gridViewManager;
  }

  /**
   * The qualifier sits on the setter together with the field signature, so it selects which
   * StringBuffer binding the component supplies for rid.
   */
  @Named
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.GridLayoutCallbackView.rid")
  public static void injectRid(GridLayoutCallbackView instance, StringBuffer rid) {
    instance.rid = rid;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.GridLayoutCallbackView.selectionView")
  public static void injectSelectionView(GridLayoutCallbackView instance,
      SelectionView selectionView) {
    // A direct assignment, like every setter here, so the selectionView field must stay
    // non-private, non-final and in this package.
    instance.selectionView = selectionView;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.GridLayoutCallbackView.gridViewPresenter")
  public static void injectGridViewPresenter(GridLayoutCallbackView instance,
      GridViewPresenter gridViewPresenter) {
    instance.gridViewPresenter = gridViewPresenter;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.GridLayoutCallbackView.olePresenterViewModel")
  public static void injectOlePresenterViewModel(GridLayoutCallbackView instance,
      ZSOlePresenterViewModel olePresenterViewModel) {
    instance.olePresenterViewModel = olePresenterViewModel;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.GridLayoutCallbackView.gridViewViewModel")
  public static void injectGridViewViewModel(GridLayoutCallbackView instance,
      GridViewViewModel gridViewViewModel) {
    instance.gridViewViewModel = gridViewViewModel;
  }

  /**
   * Method injection with no arguments: it invokes initStateObservers on the instance. Both this
   * class and the factory call it last.
   */
  public static void injectInitStateObservers(GridLayoutCallbackView instance) {
    instance.initStateObservers();
  }
}
