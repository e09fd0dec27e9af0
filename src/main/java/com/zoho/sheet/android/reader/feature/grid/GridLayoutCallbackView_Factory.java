/*
 * Builds GridLayoutCallbackView instances for Dagger in three phases. First it constructs the view
 * with its lifecycle owner and view model. Next it fills seven more fields through the static
 * setters of GridLayoutCallbackView_MembersInjector. Finally it calls initStateObservers, so that
 * step always sees every field set. Each get() call produces a new view and pulls a value from
 * every provider.
 */
package com.zoho.sheet.android.reader.feature.grid;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.zoho.sheet.android.reader.feature.ole.ZSOlePresenterViewModel;
import com.zoho.sheet.android.reader.feature.selection.SelectionView;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * A Factory that combines constructor injection, for the owner and view model, with field
 * injection for everything else. The field assignments are not reimplemented here; they are taken
 * from the members injector.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GridLayoutCallbackView_Factory implements Factory<GridLayoutCallbackView> {
  private final Provider<LifecycleOwner> ownerProvider;

  private final Provider<GridLayoutCallbackViewModel> viewModelProvider;

  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<GridViewManager> gridViewManagerProvider;

  // Supplies a mutable StringBuffer. The view receives whatever object the binding yields and may
  // share it with others that inject the same binding.
  private final Provider<StringBuffer> ridProvider;

  private final Provider<SelectionView> selectionViewProvider;

  private final Provider<GridViewPresenter> gridViewPresenterProvider;

  private final Provider<ZSOlePresenterViewModel> olePresenterViewModelProvider;

  private final Provider<GridViewViewModel> gridViewViewModelProvider;

  public GridLayoutCallbackView_Factory(Provider<LifecycleOwner> ownerProvider,
      Provider<GridLayoutCallbackViewModel> viewModelProvider,
      Provider<AppCompatActivity> activityProvider,
      Provider<GridViewManager> gridViewManagerProvider, Provider<StringBuffer> ridProvider,
      Provider<SelectionView> selectionViewProvider,
      Provider<GridViewPresenter> gridViewPresenterProvider,
      Provider<ZSOlePresenterViewModel> olePresenterViewModelProvider,
      Provider<GridViewViewModel> gridViewViewModelProvider) {
    this.ownerProvider = ownerProvider;
    this.viewModelProvider = viewModelProvider;
    this.activityProvider = activityProvider;
    this.gridViewManagerProvider = gridViewManagerProvider;
    this.ridProvider = ridProvider;
    this.selectionViewProvider = selectionViewProvider;
    this.gridViewPresenterProvider = gridViewPresenterProvider;
    this.olePresenterViewModelProvider = olePresenterViewModelProvider;
    this.gridViewViewModelProvider = gridViewViewModelProvider;
  }

  // Reuses the member injector's static setters in the same order that its injectMembers uses. The
  // two sequences are written out separately, though, so adding or reordering a member means
  // editing both.
  @Override
  public GridLayoutCallbackView get() {
    // The owner and view model are resolved first, because Java evaluates arguments left to right.
    // After that, the remaining providers are called in the order of the following lines.
    GridLayoutCallbackView instance = newInstance(ownerProvider.get(), viewModelProvider.get());
    GridLayoutCallbackView_MembersInjector.injectActivity(instance, activityProvider.get());
    GridLayoutCallbackView_MembersInjector.injectGridViewManager(instance, gridViewManagerProvider.get());
    GridLayoutCallbackView_MembersInjector.injectRid(instance, ridProvider.get());
    GridLayoutCallbackView_MembersInjector.injectSelectionView(instance, selectionViewProvider.get());
    GridLayoutCallbackView_MembersInjector.injectGridViewPresenter(instance, gridViewPresenterProvider.get());
    GridLayoutCallbackView_MembersInjector.injectOlePresenterViewModel(instance, olePresenterViewModelProvider.get());
    GridLayoutCallbackView_MembersInjector.injectGridViewViewModel(instance, gridViewViewModelProvider.get());
    // Called only after all seven fields are assigned. If any provider above throws, no instance
    // is returned and initStateObservers never runs.
    GridLayoutCallbackView_MembersInjector.injectInitStateObservers(instance);
    return instance;
  }

  public static GridLayoutCallbackView_Factory create(Provider<LifecycleOwner> ownerProvider,
      Provider<GridLayoutCallbackViewModel> viewModelProvider,
      Provider<AppCompatActivity> activityProvider,
      Provider<GridViewManager> gridViewManagerProvider, Provider<StringBuffer> ridProvider,
      Provider<SelectionView> selectionViewProvider,
      Provider<GridViewPresenter> gridViewPresenterProvider,
      Provider<ZSOlePresenterViewModel> olePresenterViewModelProvider,
      Provider<GridViewViewModel> gridViewViewModelProvider) {
    return new GridLayoutCallbackView_Factory(ownerProvider, viewModelProvider, activityProvider, gridViewManagerProvider, ridProvider, selectionViewProvider, gridViewPresenterProvider, olePresenterViewModelProvider, gridViewViewModelProvider);
  }

  // Plain constructor call with no injection. An instance made this way has all seven fields unset
  // until injected, and its observers are not started.
  public static GridLayoutCallbackView newInstance(LifecycleOwner owner,
      GridLayoutCallbackViewModel viewModel) {
    return new GridLayoutCallbackView(owner, viewModel);
  }
}
