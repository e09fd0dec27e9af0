/*
 * Creates CellImageViewModel objects for Dagger in two steps: it calls the no-argument
 * constructor, then sets five dependencies through the static setters of the members injectors.
 * The AndroidViewModel member from ZSBaseViewModel_MembersInjector is set first. The workbook,
 * context, grid handlers and the "zuid" buffer are then set through
 * CellImageViewModel_MembersInjector. Each get() asks every provider again and returns a new
 * model.
 */
package com.zoho.sheet.android.editor.feature.imageincell;

import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import com.zoho.sheet.android.base.ZSBaseViewModel_MembersInjector;
import com.zoho.sheet.android.data.workbook.Workbook;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.grid4.GridHandlers;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CellImageViewModel_Factory implements Factory<CellImageViewModel> {
  /**
   * Supplies the value for the base-class member set through ZSBaseViewModel_MembersInjector, not
   * a field of CellImageViewModel itself.
   */
  private final Provider<AndroidViewModel> androidViewModelProvider;

  private final Provider<Workbook> workbookProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GridHandlers> gridDataHandlerContainerProvider;

  private final Provider<StringBuffer> zuidProvider;

  public CellImageViewModel_Factory(Provider<AndroidViewModel> androidViewModelProvider,
      Provider<Workbook> workbookProvider, Provider<Context> contextProvider,
      Provider<GridHandlers> gridDataHandlerContainerProvider,
      Provider<StringBuffer> zuidProvider) {
    this.androidViewModelProvider = androidViewModelProvider;
    this.workbookProvider = workbookProvider;
    this.contextProvider = contextProvider;
    this.gridDataHandlerContainerProvider = gridDataHandlerContainerProvider;
    this.zuidProvider = zuidProvider;
  }

  @Override
  public CellImageViewModel get() {
    // Between this line and the return the model's injected fields are still unset, so its
    // constructor cannot depend on them.
    CellImageViewModel instance = newInstance();
    // The base-class member is set before the subclass fields, which is the same order
    // injectMembers in CellImageViewModel_MembersInjector uses.
    ZSBaseViewModel_MembersInjector.injectInitAndroidViewModel(instance, androidViewModelProvider.get());
    CellImageViewModel_MembersInjector.injectWorkbook(instance, workbookProvider.get());
    CellImageViewModel_MembersInjector.injectContext(instance, contextProvider.get());
    CellImageViewModel_MembersInjector.injectGridDataHandlerContainer(instance, gridDataHandlerContainerProvider.get());
    CellImageViewModel_MembersInjector.injectZuid(instance, zuidProvider.get());
    return instance;
  }

  public static CellImageViewModel_Factory create(
      Provider<AndroidViewModel> androidViewModelProvider, Provider<Workbook> workbookProvider,
      Provider<Context> contextProvider,
      Provider<GridHandlers> gridDataHandlerContainerProvider,
      Provider<StringBuffer> zuidProvider) {
    return new CellImageViewModel_Factory(androidViewModelProvider, workbookProvider, contextProvider, gridDataHandlerContainerProvider, zuidProvider);
  }

  /**
   * Construction only, with no injection; a caller that uses this directly must set the five
   * members itself.
   */
  public static CellImageViewModel newInstance() {
    return new CellImageViewModel();
  }
}
