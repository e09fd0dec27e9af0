/*
 * Fills the six injectable fields of an existing GridViewPresenter, then runs three of its setup
 * methods. injectMembers asks each Provider for a value and hands it to a static helper. Each
 * helper assigns one field directly, so those fields must be visible within this package. After
 * the fields, injectOnDrawListener, injectLiveDataObservers and initMainSelectionBoxProperty run
 * in that order. GridViewPresenter_Factory reuses the same helpers in the same sequence.
 */
package com.zoho.sheet.android.reader.feature.grid;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.sheet.android.reader.feature.grid.data.GridMetaDataImpl;
import com.zoho.sheet.android.reader.feature.grid.data.SheetMetaDataImpl;
import com.zoho.sheet.android.reader.feature.stateidentifier.FormulaEditMode;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

import app.grid4.GridHandlers;

@QualifierMetadata
@DaggerGenerated
public final class GridViewPresenter_MembersInjector implements MembersInjector<GridViewPresenter> {
  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<StringBuffer> ridProvider;

  private final Provider<GridMetaDataImpl> gridMetaDataProvider;

  private final Provider<SheetMetaDataImpl> sheetMetaDataProvider;

  private final Provider<FormulaEditMode> formulaEditModeProvider;

  private final Provider<GridHandlers> gridDataHandlerContainerProvider;

  public GridViewPresenter_MembersInjector(Provider<AppCompatActivity> activityProvider,
      Provider<StringBuffer> ridProvider, Provider<GridMetaDataImpl> gridMetaDataProvider,
      Provider<SheetMetaDataImpl> sheetMetaDataProvider,
      Provider<FormulaEditMode> formulaEditModeProvider,
      Provider<GridHandlers> gridDataHandlerContainerProvider) {
    this.activityProvider = activityProvider;
    this.ridProvider = ridProvider;
    this.gridMetaDataProvider = gridMetaDataProvider;
    this.sheetMetaDataProvider = sheetMetaDataProvider;
    this.formulaEditModeProvider = formulaEditModeProvider;
    this.gridDataHandlerContainerProvider = gridDataHandlerContainerProvider;
  }

  public static MembersInjector<GridViewPresenter> create(
      Provider<AppCompatActivity> activityProvider, Provider<StringBuffer> ridProvider,
      Provider<GridMetaDataImpl> gridMetaDataProvider,
      Provider<SheetMetaDataImpl> sheetMetaDataProvider,
      Provider<FormulaEditMode> formulaEditModeProvider,
      Provider<GridHandlers> gridDataHandlerContainerProvider) {
    return new GridViewPresenter_MembersInjector(activityProvider, ridProvider, gridMetaDataProvider, sheetMetaDataProvider, formulaEditModeProvider, gridDataHandlerContainerProvider);
  }

  /**
   * Running this again on the same presenter replaces every field and repeats all three setup
   * calls.
   */
  @Override
  public void injectMembers(GridViewPresenter instance) {
    injectActivity(instance, activityProvider.get());
    injectRid(instance, ridProvider.get());
    injectGridMetaData(instance, gridMetaDataProvider.get());
    injectSheetMetaData(instance, sheetMetaDataProvider.get());
    injectFormulaEditMode(instance, formulaEditModeProvider.get());
    injectGridDataHandlerContainer(instance, gridDataHandlerContainerProvider.get());
    // The three setup calls follow the field writes, so each of them sees the activity, rid,
    // metadata, formula edit mode and handlers already set.
    injectInjectOnDrawListener(instance);
    injectInjectLiveDataObservers(instance);
    injectInitMainSelectionBoxProperty(instance);
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.GridViewPresenter.activity")
  public static void injectActivity(GridViewPresenter instance, AppCompatActivity activity) {
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.GridViewPresenter.rid")
  @Named
  public static void injectRid(GridViewPresenter instance, StringBuffer rid) {
    instance.rid = rid;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.GridViewPresenter.gridMetaData")
  public static void injectGridMetaData(GridViewPresenter instance, GridMetaDataImpl gridMetaData) {
    instance.gridMetaData = gridMetaData;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.GridViewPresenter.sheetMetaData")
  public static void injectSheetMetaData(GridViewPresenter instance,
      SheetMetaDataImpl sheetMetaData) {
    instance.sheetMetaData = sheetMetaData;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.GridViewPresenter.formulaEditMode")
  public static void injectFormulaEditMode(GridViewPresenter instance,
      FormulaEditMode formulaEditMode) {
    instance.formulaEditMode = formulaEditMode;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.grid.GridViewPresenter.gridDataHandlerContainer")
  public static void injectGridDataHandlerContainer(GridViewPresenter instance,
      GridHandlers gridDataHandlerContainer) {
    instance.gridDataHandlerContainer = gridDataHandlerContainer;
  }

  /**
   * These helpers set no field. Each one only invokes a setup method, which lets the factory call
   * them in the same order.
   */
  public static void injectInjectOnDrawListener(GridViewPresenter instance) {
    instance.injectOnDrawListener();
  }

  public static void injectInjectLiveDataObservers(GridViewPresenter instance) {
    instance.injectLiveDataObservers();
  }

  /**
   * This is the last of the three setup calls. It runs after the draw listener and the live data
   * observers have been set up.
   */
  public static void injectInitMainSelectionBoxProperty(GridViewPresenter instance) {
    instance.initMainSelectionBoxProperty();
  }
}
