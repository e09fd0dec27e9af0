/*
 * Builds GridViewManager objects for Dagger. It holds one Provider for each dependency, and each
 * call to get asks every Provider for a value in a fixed order. The lifecycle owner and the view
 * model go to the constructor. Ten more values are then written into fields through the static
 * helpers of GridViewManager_MembersInjector. The last step calls initStateObservers on the
 * instance. The order matches injectMembers in that class, so a change to the fields of
 * GridViewManager has to be made in both places.
 */
package com.zoho.sheet.android.reader.feature.grid;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.zoho.sheet.android.reader.feature.grid.data.GridMetaDataImpl;
import com.zoho.sheet.android.reader.feature.ole.ZSOlePresenterViewModel;
import com.zoho.sheet.android.reader.feature.stateidentifier.EditMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.FormulaBarEnabled;
import com.zoho.sheet.android.reader.feature.stateidentifier.FormulaEditMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.MultiSelectionMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.RangeSelectorMode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GridViewManager_Factory implements Factory<GridViewManager> {
  /**
   * The first two providers feed the constructor. The remaining ten feed field injection in get.
   */
  private final Provider<LifecycleOwner> ownerProvider;

  private final Provider<GridViewViewModel> viewModelProvider;

  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<GridViewPresenter> gridViewPresenterProvider;

  private final Provider<MultiSelectionMode> multiSelectionModeProvider;

  private final Provider<EditMode> editModeProvider;

  /**
   * The value is a StringBuffer, which is mutable, so any change made through this reference is
   * visible to every holder of the same object.
   */
  private final Provider<StringBuffer> zuidProvider;

  private final Provider<FormulaBarEnabled> formulaBarEnabledProvider;

  private final Provider<GridMetaDataImpl> gridMetaDataProvider;

  private final Provider<RangeSelectorMode> rangeSelectionModeProvider;

  private final Provider<FormulaEditMode> formulaEditModeProvider;

  private final Provider<ZSOlePresenterViewModel> olePresenterViewModelProvider;

  /**
   * Each provider is stored without a null check, so a null provider only fails later, when get
   * dereferences it.
   */
  public GridViewManager_Factory(Provider<LifecycleOwner> ownerProvider,
      Provider<GridViewViewModel> viewModelProvider, Provider<AppCompatActivity> activityProvider,
      Provider<GridViewPresenter> gridViewPresenterProvider,
      Provider<MultiSelectionMode> multiSelectionModeProvider, Provider<EditMode> editModeProvider,
      Provider<StringBuffer> zuidProvider, Provider<FormulaBarEnabled> formulaBarEnabledProvider,
      Provider<GridMetaDataImpl> gridMetaDataProvider,
      Provider<RangeSelectorMode> rangeSelectionModeProvider,
      Provider<FormulaEditMode> formulaEditModeProvider,
      Provider<ZSOlePresenterViewModel> olePresenterViewModelProvider) {
    this.ownerProvider = ownerProvider;
    this.viewModelProvider = viewModelProvider;
    this.activityProvider = activityProvider;
    this.gridViewPresenterProvider = gridViewPresenterProvider;
    this.multiSelectionModeProvider = multiSelectionModeProvider;
    this.editModeProvider = editModeProvider;
    this.zuidProvider = zuidProvider;
    this.formulaBarEnabledProvider = formulaBarEnabledProvider;
    this.gridMetaDataProvider = gridMetaDataProvider;
    this.rangeSelectionModeProvider = rangeSelectionModeProvider;
    this.formulaEditModeProvider = formulaEditModeProvider;
    this.olePresenterViewModelProvider = olePresenterViewModelProvider;
  }

  /**
   * Each call builds a new GridViewManager. Any reuse of instances depends on the providers and
   * bindings that wrap this factory, not on this method.
   */
  @Override
  public GridViewManager get() {
    // newInstance is used so the constructor call lives in one place that other code can also
    // reach.
    GridViewManager instance = newInstance(ownerProvider.get(), viewModelProvider.get());
    // Each field is set only after the constructor has returned. Field values are therefore not
    // available inside the GridViewManager constructor.
    GridViewManager_MembersInjector.injectActivity(instance, activityProvider.get());
    GridViewManager_MembersInjector.injectGridViewPresenter(instance, gridViewPresenterProvider.get());
    GridViewManager_MembersInjector.injectMultiSelectionMode(instance, multiSelectionModeProvider.get());
    GridViewManager_MembersInjector.injectEditMode(instance, editModeProvider.get());
    GridViewManager_MembersInjector.injectZuid(instance, zuidProvider.get());
    GridViewManager_MembersInjector.injectFormulaBarEnabled(instance, formulaBarEnabledProvider.get());
    GridViewManager_MembersInjector.injectGridMetaData(instance, gridMetaDataProvider.get());
    GridViewManager_MembersInjector.injectRangeSelectionMode(instance, rangeSelectionModeProvider.get());
    GridViewManager_MembersInjector.injectFormulaEditMode(instance, formulaEditModeProvider.get());
    GridViewManager_MembersInjector.injectOlePresenterViewModel(instance, olePresenterViewModelProvider.get());
    // This comes after all ten field writes, so initStateObservers can read every injected field.
    // If any provider's get throws before this line, the exception propagates and the partly built
    // instance is dropped.
    GridViewManager_MembersInjector.injectInitStateObservers(instance);
    return instance;
  }

  /**
   * Static entry point used to wire the factory. It only forwards the twelve providers to the
   * constructor, in the same order.
   */
  public static GridViewManager_Factory create(Provider<LifecycleOwner> ownerProvider,
      Provider<GridViewViewModel> viewModelProvider, Provider<AppCompatActivity> activityProvider,
      Provider<GridViewPresenter> gridViewPresenterProvider,
      Provider<MultiSelectionMode> multiSelectionModeProvider, Provider<EditMode> editModeProvider,
      Provider<StringBuffer> zuidProvider, Provider<FormulaBarEnabled> formulaBarEnabledProvider,
      Provider<GridMetaDataImpl> gridMetaDataProvider,
      Provider<RangeSelectorMode> rangeSelectionModeProvider,
      Provider<FormulaEditMode> formulaEditModeProvider,
      Provider<ZSOlePresenterViewModel> olePresenterViewModelProvider) {
    return new GridViewManager_Factory(ownerProvider, viewModelProvider, activityProvider, gridViewPresenterProvider, multiSelectionModeProvider, editModeProvider, zuidProvider, formulaBarEnabledProvider, gridMetaDataProvider, rangeSelectionModeProvider, formulaEditModeProvider, olePresenterViewModelProvider);
  }

  /**
   * Takes only the two constructor dependencies and injects no fields, so a caller that uses it
   * directly gets an instance whose injected fields are unset.
   */
  public static GridViewManager newInstance(LifecycleOwner owner, GridViewViewModel viewModel) {
    return new GridViewManager(owner, viewModel);
  }
}
