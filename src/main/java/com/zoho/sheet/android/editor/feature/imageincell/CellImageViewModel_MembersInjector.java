/*
 * Sets the injectable members of an already constructed CellImageViewModel. injectMembers takes
 * one value from each of five providers and assigns them in a fixed order: the base-class
 * AndroidViewModel member first, then workbook, context, grid handlers and zuid. The per-field
 * static methods are public so that CellImageViewModel_Factory can reuse them without holding an
 * injector. They write the fields directly, so those fields must stay non-private and visible from
 * this package.
 */
package com.zoho.sheet.android.editor.feature.imageincell;

import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import com.zoho.sheet.android.base.ZSBaseViewModel_MembersInjector;
import com.zoho.sheet.android.data.workbook.Workbook;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

import app.grid4.GridHandlers;

@DaggerGenerated
@QualifierMetadata
public final class CellImageViewModel_MembersInjector implements MembersInjector<CellImageViewModel> {
  private final Provider<AndroidViewModel> androidViewModelProvider;

  private final Provider<Workbook> workbookProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GridHandlers> gridDataHandlerContainerProvider;

  private final Provider<StringBuffer> zuidProvider;

  public CellImageViewModel_MembersInjector(Provider<AndroidViewModel> androidViewModelProvider,
      Provider<Workbook> workbookProvider, Provider<Context> contextProvider,
      Provider<GridHandlers> gridDataHandlerContainerProvider,
      Provider<StringBuffer> zuidProvider) {
    this.androidViewModelProvider = androidViewModelProvider;
    this.workbookProvider = workbookProvider;
    this.contextProvider = contextProvider;
    this.gridDataHandlerContainerProvider = gridDataHandlerContainerProvider;
    this.zuidProvider = zuidProvider;
  }

  /**
   * Builds an injector over the given providers; no provider is called until injectMembers runs.
   */
  public static MembersInjector<CellImageViewModel> create(
      Provider<AndroidViewModel> androidViewModelProvider, Provider<Workbook> workbookProvider,
      Provider<Context> contextProvider,
      Provider<GridHandlers> gridDataHandlerContainerProvider,
      Provider<StringBuffer> zuidProvider) {
    return new CellImageViewModel_MembersInjector(androidViewModelProvider, workbookProvider, contextProvider, gridDataHandlerContainerProvider, zuidProvider);
  }

  /**
   * Each call fetches fresh values and overwrites whatever the fields held, so injecting the same
   * model twice replaces its dependencies.
   */
  @Override
  public void injectMembers(CellImageViewModel instance) {
    ZSBaseViewModel_MembersInjector.injectInitAndroidViewModel(instance, androidViewModelProvider.get());
    injectWorkbook(instance, workbookProvider.get());
    injectContext(instance, contextProvider.get());
    injectGridDataHandlerContainer(instance, gridDataHandlerContainerProvider.get());
    injectZuid(instance, zuidProvider.get());
  }

  /**
   * The annotation records the exact target field, which ties this setter to
   * CellImageViewModel.workbook.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.editor.feature.imageincell.CellImageViewModel.workbook")
  public static void injectWorkbook(CellImageViewModel instance, Workbook workbook) {
    // Plain assignment without a null check, so a null from the provider is stored as is.
    instance.workbook = workbook;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.editor.feature.imageincell.CellImageViewModel.context")
  public static void injectContext(CellImageViewModel instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.editor.feature.imageincell.CellImageViewModel.gridDataHandlerContainer")
  public static void injectGridDataHandlerContainer(CellImageViewModel instance,
      GridHandlers gridDataHandlerContainer) {
    // The field named gridDataHandlerContainer receives a GridHandlers instance.
    instance.gridDataHandlerContainer = gridDataHandlerContainer;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.editor.feature.imageincell.CellImageViewModel.zuid")
  @Named("zuid")
  public static void injectZuid(CellImageViewModel instance, StringBuffer zuid) {
    // The model's field is given the reference that the provider returned.
    instance.zuid = zuid;
  }
}
