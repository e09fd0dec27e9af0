/*
 * Fills the dependency fields of an OfflineDocumentStateHandler from twelve javax.inject
 * providers, one per field. The providers are captured once, through the constructor or the static
 * create factory, and held in final fields. Each call to injectMembers asks every provider for a
 * value and hands it to a matching static inject method, which writes it straight into the
 * handler's field. The static inject methods can also be called on their own to set a single field
 * without building the whole injector.
 */
package com.zoho.sheet.android.offline.feature.docLoad;

import com.zoho.sheet.android.data.workbook.Workbook;
import com.zoho.sheet.android.offline.feature.find.OfflineSearchViewModel;
import com.zoho.sheet.android.offline.feature.sheetlist.OfflineSheetListViewModel;
import com.zoho.sheet.android.reader.feature.contextmenu.ContextMenuViewModel;
import com.zoho.sheet.android.reader.feature.grid.GridLayoutCallbackView;
import com.zoho.sheet.android.reader.feature.grid.GridViewManager;
import com.zoho.sheet.android.reader.feature.grid.GridViewPresenter;
import com.zoho.sheet.android.reader.feature.selection.SelectionView;
import com.zoho.sheet.android.reader.feature.stateidentifier.DocumentEditingEnabled;
import com.zoho.sheet.android.reader.feature.stateidentifier.DocumentState;
import com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector contract for OfflineDocumentStateHandler, so it can populate
 * an already-constructed handler's fields rather than creating the handler itself.
 */
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OfflineDocumentStateHandler_MembersInjector implements MembersInjector<OfflineDocumentStateHandler> {
  // Each provider field pairs with one handler field of the same type, and is read only inside
  // injectMembers; the value is fetched from it at injection time, not when the injector is built.
  private final Provider<Workbook> workbookProvider;

  private final Provider<ZSToolbarViewModel> zsToolbarViewModelProvider;

  private final Provider<GridViewPresenter> gridViewPresenterProvider;

  private final Provider<SelectionView> selectionViewProvider;

  private final Provider<GridViewManager> gridViewManagerProvider;

  private final Provider<OfflineSearchViewModel> offlineSearchViewModelProvider;

  private final Provider<OfflineSheetListViewModel> sheetListViewModelProvider;

  private final Provider<DocumentEditingEnabled> documentEditingEnabledProvider;

  private final Provider<DocumentState> documentStateProvider;

  // The provider field is named docLoadViewModel but supplies OfflineLoadViewModel, which matches
  // the type of the handler field that injectDocLoadViewModel writes.
  private final Provider<OfflineLoadViewModel> docLoadViewModelProvider;

  private final Provider<GridLayoutCallbackView> gridLayoutCallbackViewProvider;

  private final Provider<ContextMenuViewModel> contextMenuViewModelProvider;

  // Stores the twelve providers as given, in the same order as the handler fields they serve; no
  // provider is asked for a value here, so building the injector creates none of the dependencies.
  public OfflineDocumentStateHandler_MembersInjector(Provider<Workbook> workbookProvider,
      Provider<ZSToolbarViewModel> zsToolbarViewModelProvider,
      Provider<GridViewPresenter> gridViewPresenterProvider,
      Provider<SelectionView> selectionViewProvider,
      Provider<GridViewManager> gridViewManagerProvider,
      Provider<OfflineSearchViewModel> offlineSearchViewModelProvider,
      Provider<OfflineSheetListViewModel> sheetListViewModelProvider,
      Provider<DocumentEditingEnabled> documentEditingEnabledProvider,
      Provider<DocumentState> documentStateProvider,
      Provider<OfflineLoadViewModel> docLoadViewModelProvider,
      Provider<GridLayoutCallbackView> gridLayoutCallbackViewProvider,
      Provider<ContextMenuViewModel> contextMenuViewModelProvider) {
    this.workbookProvider = workbookProvider;
    this.zsToolbarViewModelProvider = zsToolbarViewModelProvider;
    this.gridViewPresenterProvider = gridViewPresenterProvider;
    this.selectionViewProvider = selectionViewProvider;
    this.gridViewManagerProvider = gridViewManagerProvider;
    this.offlineSearchViewModelProvider = offlineSearchViewModelProvider;
    this.sheetListViewModelProvider = sheetListViewModelProvider;
    this.documentEditingEnabledProvider = documentEditingEnabledProvider;
    this.documentStateProvider = documentStateProvider;
    this.docLoadViewModelProvider = docLoadViewModelProvider;
    this.gridLayoutCallbackViewProvider = gridLayoutCallbackViewProvider;
    this.contextMenuViewModelProvider = contextMenuViewModelProvider;
  }

  // Static factory that only forwards its arguments, in the same order, to the constructor and
  // returns the result typed as the MembersInjector interface; callers passing providers
  // positionally must keep this exact order because several parameters share no type check against
  // each other beyond their generic type.
  public static MembersInjector<OfflineDocumentStateHandler> create(
      Provider<Workbook> workbookProvider,
      Provider<ZSToolbarViewModel> zsToolbarViewModelProvider,
      Provider<GridViewPresenter> gridViewPresenterProvider,
      Provider<SelectionView> selectionViewProvider,
      Provider<GridViewManager> gridViewManagerProvider,
      Provider<OfflineSearchViewModel> offlineSearchViewModelProvider,
      Provider<OfflineSheetListViewModel> sheetListViewModelProvider,
      Provider<DocumentEditingEnabled> documentEditingEnabledProvider,
      Provider<DocumentState> documentStateProvider,
      Provider<OfflineLoadViewModel> docLoadViewModelProvider,
      Provider<GridLayoutCallbackView> gridLayoutCallbackViewProvider,
      Provider<ContextMenuViewModel> contextMenuViewModelProvider) {
    return new OfflineDocumentStateHandler_MembersInjector(workbookProvider, zsToolbarViewModelProvider, gridViewPresenterProvider, selectionViewProvider, gridViewManagerProvider, offlineSearchViewModelProvider, sheetListViewModelProvider, documentEditingEnabledProvider, documentStateProvider, docLoadViewModelProvider, gridLayoutCallbackViewProvider, contextMenuViewModelProvider);
  }

  // Assigns all twelve fields in a fixed sequence, from workbook through contextMenuViewModel. The
  // handler instance must already exist, and this method must run before any handler code reads
  // these fields, since until then they hold whatever the handler's own construction left in them.
  @Override
  public void injectMembers(OfflineDocumentStateHandler instance) {
    // Each line calls the provider's get() once and passes the result on; whether repeated
    // injections receive the same object or a fresh one is decided by the provider's binding, not
    // by this class.
    injectWorkbook(instance, workbookProvider.get());
    injectZsToolbarViewModel(instance, zsToolbarViewModelProvider.get());
    injectGridViewPresenter(instance, gridViewPresenterProvider.get());
    injectSelectionView(instance, selectionViewProvider.get());
    injectGridViewManager(instance, gridViewManagerProvider.get());
    injectOfflineSearchViewModel(instance, offlineSearchViewModelProvider.get());
    injectSheetListViewModel(instance, sheetListViewModelProvider.get());
    // Editing-enabled and document-state values are injected after the grid, selection, search and
    // sheet-list dependencies. If a provider's get() throws part-way through, the fields assigned
    // on earlier lines stay set and the later ones are left untouched.
    injectDocumentEditingEnabled(instance, documentEditingEnabledProvider.get());
    injectDocumentState(instance, documentStateProvider.get());
    injectDocLoadViewModel(instance, docLoadViewModelProvider.get());
    injectGridLayoutCallbackView(instance, gridLayoutCallbackViewProvider.get());
    // Last assignment in the sequence; once it returns, every field listed in this injector has
    // been written once during this call.
    injectContextMenuViewModel(instance, contextMenuViewModelProvider.get());
  }

  // Records the fully qualified name of the handler field this method writes; each of the static
  // inject methods below carries the same kind of marker for its own field.
  @InjectedFieldSignature("com.zoho.sheet.android.offline.feature.docLoad.OfflineDocumentStateHandler.workbook")
  public static void injectWorkbook(OfflineDocumentStateHandler instance, Workbook workbook) {
    // Direct field assignment means the handler's workbook field cannot be private, and it must be
    // reachable from this package for this line to compile.
    instance.workbook = workbook;
  }

  // Writes the toolbar view model passed in without checking it, so a caller using this method
  // alone controls exactly what the handler receives.
  @InjectedFieldSignature("com.zoho.sheet.android.offline.feature.docLoad.OfflineDocumentStateHandler.zsToolbarViewModel")
  public static void injectZsToolbarViewModel(OfflineDocumentStateHandler instance,
      ZSToolbarViewModel zsToolbarViewModel) {
    instance.zsToolbarViewModel = zsToolbarViewModel;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.offline.feature.docLoad.OfflineDocumentStateHandler.gridViewPresenter")
  public static void injectGridViewPresenter(OfflineDocumentStateHandler instance,
      GridViewPresenter gridViewPresenter) {
    instance.gridViewPresenter = gridViewPresenter;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.offline.feature.docLoad.OfflineDocumentStateHandler.selectionView")
  public static void injectSelectionView(OfflineDocumentStateHandler instance,
      SelectionView selectionView) {
    instance.selectionView = selectionView;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.offline.feature.docLoad.OfflineDocumentStateHandler.gridViewManager")
  public static void injectGridViewManager(OfflineDocumentStateHandler instance,
      GridViewManager gridViewManager) {
    instance.gridViewManager = gridViewManager;
  }

  // Search dependency for the offline feature; like the other setters it simply overwrites any
  // earlier value on the instance.
  @InjectedFieldSignature("com.zoho.sheet.android.offline.feature.docLoad.OfflineDocumentStateHandler.offlineSearchViewModel")
  public static void injectOfflineSearchViewModel(OfflineDocumentStateHandler instance,
      OfflineSearchViewModel offlineSearchViewModel) {
    instance.offlineSearchViewModel = offlineSearchViewModel;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.offline.feature.docLoad.OfflineDocumentStateHandler.sheetListViewModel")
  public static void injectSheetListViewModel(OfflineDocumentStateHandler instance,
      OfflineSheetListViewModel sheetListViewModel) {
    instance.sheetListViewModel = sheetListViewModel;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.offline.feature.docLoad.OfflineDocumentStateHandler.documentEditingEnabled")
  public static void injectDocumentEditingEnabled(OfflineDocumentStateHandler instance,
      DocumentEditingEnabled documentEditingEnabled) {
    instance.documentEditingEnabled = documentEditingEnabled;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.offline.feature.docLoad.OfflineDocumentStateHandler.documentState")
  public static void injectDocumentState(OfflineDocumentStateHandler instance,
      DocumentState documentState) {
    instance.documentState = documentState;
  }

  // Parameter name follows the handler's docLoadViewModel field, while its type is
  // OfflineLoadViewModel from this same package.
  @InjectedFieldSignature("com.zoho.sheet.android.offline.feature.docLoad.OfflineDocumentStateHandler.docLoadViewModel")
  public static void injectDocLoadViewModel(OfflineDocumentStateHandler instance,
      OfflineLoadViewModel docLoadViewModel) {
    instance.docLoadViewModel = docLoadViewModel;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.offline.feature.docLoad.OfflineDocumentStateHandler.gridLayoutCallbackView")
  public static void injectGridLayoutCallbackView(OfflineDocumentStateHandler instance,
      GridLayoutCallbackView gridLayoutCallbackView) {
    instance.gridLayoutCallbackView = gridLayoutCallbackView;
  }

  // Final setter, called as the last step of injectMembers; when used directly it assigns only
  // this one field and leaves every other dependency field of the handler as it was.
  @InjectedFieldSignature("com.zoho.sheet.android.offline.feature.docLoad.OfflineDocumentStateHandler.contextMenuViewModel")
  public static void injectContextMenuViewModel(OfflineDocumentStateHandler instance,
      ContextMenuViewModel contextMenuViewModel) {
    instance.contextMenuViewModel = contextMenuViewModel;
  }
}
