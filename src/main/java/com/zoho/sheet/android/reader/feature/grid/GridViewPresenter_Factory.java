/*
 * Builds GridViewPresenter objects for Dagger. Each call to get takes the lifecycle owner and the
 * view model from their Providers for the constructor. It then writes six fields through the
 * static helpers of GridViewPresenter_MembersInjector. Finally it runs three initialising methods
 * on the instance in a fixed order. That order matches injectMembers in the injector class.
 */
package com.zoho.sheet.android.reader.feature.grid;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.zoho.sheet.android.reader.feature.grid.data.GridMetaDataImpl;
import com.zoho.sheet.android.reader.feature.grid.data.SheetMetaDataImpl;
import com.zoho.sheet.android.reader.feature.stateidentifier.FormulaEditMode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.grid4.GridHandlers;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GridViewPresenter_Factory implements Factory<GridViewPresenter> {
  private final Provider<LifecycleOwner> ownerProvider;

  private final Provider<GridViewViewModel> viewModelProvider;

  private final Provider<AppCompatActivity> activityProvider;

  /**
   * The rid value is a mutable StringBuffer that other objects may share.
   */
  private final Provider<StringBuffer> ridProvider;

  private final Provider<GridMetaDataImpl> gridMetaDataProvider;

  private final Provider<SheetMetaDataImpl> sheetMetaDataProvider;

  private final Provider<FormulaEditMode> formulaEditModeProvider;

  /**
   * The field is named for a grid data handler container, but the binding it supplies is
   * GridHandlers.
   */
  private final Provider<GridHandlers> gridDataHandlerContainerProvider;

  public GridViewPresenter_Factory(Provider<LifecycleOwner> ownerProvider,
      Provider<GridViewViewModel> viewModelProvider, Provider<AppCompatActivity> activityProvider,
      Provider<StringBuffer> ridProvider, Provider<GridMetaDataImpl> gridMetaDataProvider,
      Provider<SheetMetaDataImpl> sheetMetaDataProvider,
      Provider<FormulaEditMode> formulaEditModeProvider,
      Provider<GridHandlers> gridDataHandlerContainerProvider) {
    this.ownerProvider = ownerProvider;
    this.viewModelProvider = viewModelProvider;
    this.activityProvider = activityProvider;
    this.ridProvider = ridProvider;
    this.gridMetaDataProvider = gridMetaDataProvider;
    this.sheetMetaDataProvider = sheetMetaDataProvider;
    this.formulaEditModeProvider = formulaEditModeProvider;
    this.gridDataHandlerContainerProvider = gridDataHandlerContainerProvider;
  }

  /**
   * Each call returns a new GridViewPresenter. No instance is cached here.
   */
  @Override
  public GridViewPresenter get() {
    GridViewPresenter instance = newInstance(ownerProvider.get(), viewModelProvider.get());
    GridViewPresenter_MembersInjector.injectActivity(instance, activityProvider.get());
    GridViewPresenter_MembersInjector.injectRid(instance, ridProvider.get());
    GridViewPresenter_MembersInjector.injectGridMetaData(instance, gridMetaDataProvider.get());
    GridViewPresenter_MembersInjector.injectSheetMetaData(instance, sheetMetaDataProvider.get());
    GridViewPresenter_MembersInjector.injectFormulaEditMode(instance, formulaEditModeProvider.get());
    GridViewPresenter_MembersInjector.injectGridDataHandlerContainer(instance, gridDataHandlerContainerProvider.get());
    // All three method calls come after the six field writes, so they can use those fields.
    // injectOnDrawListener runs first, then injectLiveDataObservers, then
    // initMainSelectionBoxProperty.
    GridViewPresenter_MembersInjector.injectInjectOnDrawListener(instance);
    GridViewPresenter_MembersInjector.injectInjectLiveDataObservers(instance);
    GridViewPresenter_MembersInjector.injectInitMainSelectionBoxProperty(instance);
    return instance;
  }

  public static GridViewPresenter_Factory create(Provider<LifecycleOwner> ownerProvider,
      Provider<GridViewViewModel> viewModelProvider, Provider<AppCompatActivity> activityProvider,
      Provider<StringBuffer> ridProvider, Provider<GridMetaDataImpl> gridMetaDataProvider,
      Provider<SheetMetaDataImpl> sheetMetaDataProvider,
      Provider<FormulaEditMode> formulaEditModeProvider,
      Provider<GridHandlers> gridDataHandlerContainerProvider) {
    return new GridViewPresenter_Factory(ownerProvider, viewModelProvider, activityProvider, ridProvider, gridMetaDataProvider, sheetMetaDataProvider, formulaEditModeProvider, gridDataHandlerContainerProvider);
  }

  /**
   * Runs only the two-argument constructor. It performs no field injection and none of the three
   * initialising calls.
   */
  public static GridViewPresenter newInstance(LifecycleOwner owner, GridViewViewModel viewModel) {
    return new GridViewPresenter(owner, viewModel);
  }
}
