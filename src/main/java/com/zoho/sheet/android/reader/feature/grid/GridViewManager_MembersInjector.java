/*
 * Fills the injectable fields of an existing GridViewManager, and also runs one initialising
 * method on it. injectMembers asks ten Providers for values and passes each one to a static
 * helper. Each helper assigns a single field directly on the instance, so those fields must stay
 * non-private and reachable from this package. GridViewManager_Factory calls the same static
 * helpers in the same order when it builds new instances. The final step calls initStateObservers,
 * which always runs after every field has been set.
 */
package com.zoho.sheet.android.reader.feature.grid;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.sheet.android.reader.feature.grid.data.GridMetaDataImpl;
import com.zoho.sheet.android.reader.feature.ole.ZSOlePresenterViewModel;
import com.zoho.sheet.android.reader.feature.stateidentifier.EditMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.FormulaBarEnabled;
import com.zoho.sheet.android.reader.feature.stateidentifier.FormulaEditMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.MultiSelectionMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.RangeSelectorMode;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class GridViewManager_MembersInjector implements MembersInjector<GridViewManager> {
  /**
   * Each provider here has a matching field on GridViewManager. The constructor dependencies, the
   * owner and the view model, are not part of this class.
   */
  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<GridViewPresenter> gridViewPresenterProvider;

  private final Provider<MultiSelectionMode> multiSelectionModeProvider;

  private final Provider<EditMode> editModeProvider;

  private final Provider<StringBuffer> zuidProvider;

  private final Provider<FormulaBarEnabled> formulaBarEnabledProvider;

  private final Provider<GridMetaDataImpl> gridMetaDataProvider;

  private final Provider<RangeSelectorMode> rangeSelectionModeProvider;

  private final Provider<FormulaEditMode> formulaEditModeProvider;

  private final Provider<ZSOlePresenterViewModel> olePresenterViewModelProvider;

  /**
   * Stores the providers only. No values are taken from them until injectMembers runs.
   */
  public GridViewManager_MembersInjector(Provider<AppCompatActivity> activityProvider,
      Provider<GridViewPresenter> gridViewPresenterProvider,
      Provider<MultiSelectionMode> multiSelectionModeProvider, Provider<EditMode> editModeProvider,
      Provider<StringBuffer> zuidProvider, Provider<FormulaBarEnabled> formulaBarEnabledProvider,
      Provider<GridMetaDataImpl> gridMetaDataProvider,
      Provider<RangeSelectorMode> rangeSelectionModeProvider,
      Provider<FormulaEditMode> formulaEditModeProvider,
      Provider<ZSOlePresenterViewModel> olePresenterViewModelProvider) {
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
   * Returns the injector behind the MembersInjector interface, so callers depend on the interface
   * rather than on this concrete class.
   */
  public static MembersInjector<GridViewManager> create(
      Provider<AppCompatActivity> activityProvider,
      Provider<GridViewPresenter> gridViewPresenterProvider,
      Provider<MultiSelectionMode> multiSelectionModeProvider, Provider<EditMode> editModeProvider,
      Provider<StringBuffer> zuidProvider, Provider<FormulaBarEnabled> formulaBarEnabledProvider,
      Provider<GridMetaDataImpl> gridMetaDataProvider,
      Provider<RangeSelectorMode> rangeSelectionModeProvider,
      Provider<FormulaEditMode> formulaEditModeProvider,
      Provider<ZSOlePresenterViewModel> olePresenterViewModelProvider) {
    return new GridViewManager_MembersInjector(activityProvider, gridViewPresenterProvider, multiSelectionModeProvider, editModeProvider, zuidProvider, formulaBarEnabledProvider, gridMetaDataProvider, rangeSelectionModeProvider, formulaEditModeProvider, olePresenterViewModelProvider);
  }

  /**
   * Calling this twice on the same instance overwrites every field with fresh provider values and
   * runs initStateObservers a second time.
   */
  @Override
  public void injectMembers(GridViewManager instance) {
    // Values are requested and assigned one at a time in this order. If a provider throws partway
    // through, the earlier fields are already set and the later ones are left as they were.
    injectActivity(instance, activityProvider.get());
    injectGridViewPresenter(instance, gridViewPresenterProvider.get());
    injectMultiSelectionMode(instance, multiSelectionModeProvider.get());
    injectEditMode(instance, editModeProvider.get());
    injectZuid(instance, zuidProvider.get());
    injectFormulaBarEnabled(instance, formulaBarEnabledProvider.get());
    injectGridMetaData(instance, gridMetaDataProvider.get());
    injectRangeSelectionMode(instance, rangeSelectionModeProvider.get());
    injectFormulaEditMode(instance, formulaEditModeProvider.get());
    injectOlePresenterViewModel(instance, olePresenterViewModelProvider.get());
    // This must stay last, because initStateObservers is meant to see the fields assigned above.
    injectInitStateObservers(instance);
  }

  /**
   * The annotation records the fully qualified name of the field that the helper writes.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.GridViewManager.activity")
  public static void injectActivity(GridViewManager instance, AppCompatActivity activity) {
    // This is a plain assignment with no null check, so a null from the provider is stored as is.
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.GridViewManager.gridViewPresenter")
  public static void injectGridViewPresenter(GridViewManager instance,
      GridViewPresenter gridViewPresenter) {
    instance.gridViewPresenter = gridViewPresenter;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.GridViewManager.multiSelectionMode")
  public static void injectMultiSelectionMode(GridViewManager instance,
      MultiSelectionMode multiSelectionMode) {
    instance.multiSelectionMode = multiSelectionMode;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.GridViewManager.editMode")
  public static void injectEditMode(GridViewManager instance, EditMode editMode) {
    instance.editMode = editMode;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.GridViewManager.zuid")
  @Named
  public static void injectZuid(GridViewManager instance, StringBuffer zuid) {
    instance.zuid = zuid;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.GridViewManager.formulaBarEnabled")
  public static void injectFormulaBarEnabled(GridViewManager instance,
      FormulaBarEnabled formulaBarEnabled) {
    instance.formulaBarEnabled = formulaBarEnabled;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.GridViewManager.gridMetaData")
  public static void injectGridMetaData(GridViewManager instance, GridMetaDataImpl gridMetaData) {
    instance.gridMetaData = gridMetaData;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.GridViewManager.rangeSelectionMode")
  public static void injectRangeSelectionMode(GridViewManager instance,
      RangeSelectorMode rangeSelectionMode) {
    instance.rangeSelectionMode = rangeSelectionMode;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.GridViewManager.formulaEditMode")
  public static void injectFormulaEditMode(GridViewManager instance,
      FormulaEditMode formulaEditMode) {
    instance.formulaEditMode = formulaEditMode;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.GridViewManager.olePresenterViewModel")
  public static void injectOlePresenterViewModel(GridViewManager instance,
      ZSOlePresenterViewModel olePresenterViewModel) {
    instance.olePresenterViewModel = olePresenterViewModel;
  }

  /**
   * This helper sets no field. It only triggers initStateObservers, so the factory can reproduce
   * the same last step.
   */
  public static void injectInitStateObservers(GridViewManager instance) {
    instance.initStateObservers();
  }
}
