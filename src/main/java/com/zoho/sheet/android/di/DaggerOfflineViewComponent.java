/*
 * Wires the object graph for the offline document reader. It takes an activity and a parent
 * OfflineViewModelComponent, builds providers for views, presenters and grid helpers, and injects
 * the result into an OfflineReaderActivity. View models, mode flags, the workbook and the rid and
 * zuid buffers are not created here; small delegating providers fetch each one from the parent on
 * every get() and reject null. Assembled objects such as the grid presenter, grid manager,
 * selection view, layout callback view, sheet-load view, document state handler and load view are
 * wrapped in DoubleCheck, so each component instance creates each of them at most once and shares
 * it. Callers set both builder inputs, call build(), then inject(); initialize() must assign each
 * provider field before any factory that takes it.
 */
package com.zoho.sheet.android.di;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.zoho.sheet.android.data.workbook.Workbook;
import com.zoho.sheet.android.integration.installzs.InstallZSViewModel;
import com.zoho.sheet.android.offline.OfflineReaderActivity;
import com.zoho.sheet.android.offline.OfflineReaderActivity_MembersInjector;
import com.zoho.sheet.android.offline.feature.docLoad.OfflineDocumentStateHandler;
import com.zoho.sheet.android.offline.feature.docLoad.OfflineDocumentStateHandler_Factory;
import com.zoho.sheet.android.offline.feature.docLoad.OfflineLoadView;
import com.zoho.sheet.android.offline.feature.docLoad.OfflineLoadViewModel;
import com.zoho.sheet.android.offline.feature.docLoad.OfflineLoadView_Factory;
import com.zoho.sheet.android.offline.feature.find.OfflineSearchViewModel;
import com.zoho.sheet.android.offline.feature.sheetlist.OfflineSheetListViewModel;
import com.zoho.sheet.android.offline.feature.sheetload.OfflineSheetLoadView;
import com.zoho.sheet.android.offline.feature.sheetload.OfflineSheetLoadViewModel;
import com.zoho.sheet.android.offline.feature.sheetload.OfflineSheetLoadView_Factory;
import com.zoho.sheet.android.reader.feature.contextmenu.ContextMenuViewModel;
import com.zoho.sheet.android.reader.feature.grid.GridLayoutCallbackView;
import com.zoho.sheet.android.reader.feature.grid.GridLayoutCallbackViewModel;
import com.zoho.sheet.android.reader.feature.grid.GridLayoutCallbackView_Factory;
import com.zoho.sheet.android.reader.feature.grid.GridViewManager;
import com.zoho.sheet.android.reader.feature.grid.GridViewManager_Factory;
import com.zoho.sheet.android.reader.feature.grid.GridViewPresenter;
import com.zoho.sheet.android.reader.feature.grid.GridViewPresenter_Factory;
import com.zoho.sheet.android.reader.feature.grid.GridViewViewModel;
import com.zoho.sheet.android.reader.feature.grid.data.GridMetaDataImpl;
import com.zoho.sheet.android.reader.feature.grid.data.SheetMetaDataImpl;
import com.zoho.sheet.android.reader.feature.grid.data.SheetMetaDataImpl_Factory;
import com.zoho.sheet.android.reader.feature.ole.ZSOlePresenterViewModel;
import com.zoho.sheet.android.reader.feature.selection.SelectionView;
import com.zoho.sheet.android.reader.feature.selection.SelectionViewModel;
import com.zoho.sheet.android.reader.feature.selection.SelectionView_Factory;
import com.zoho.sheet.android.reader.feature.stateidentifier.CommandSheetMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.DocumentEditingEnabled;
import com.zoho.sheet.android.reader.feature.stateidentifier.DocumentState;
import com.zoho.sheet.android.reader.feature.stateidentifier.DragAndDropMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.EditMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.FindMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.FormatPainterMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.FormulaBarEnabled;
import com.zoho.sheet.android.reader.feature.stateidentifier.FormulaEditMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.FullscreenMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.FunctionListingMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.MultiSelectionMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.OcrMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.ProtectedRangesMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.RangeSelectorMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.RenameMode;
import com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel;

import app.grid4.GridHandlers;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Entry point with no instances of its own; the only way in is the static builder(), which returns
 * a fresh Builder on each call.
 */
@DaggerGenerated
public final class DaggerOfflineViewComponent {
  private DaggerOfflineViewComponent() {
  }

  /**
   * Each call returns a new, empty Builder, so builders are never shared; both activity(...) and
   * viewModelComponent(...) must be set before build().
   */
  public static OfflineViewComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the two inputs the component needs. Setters reject null at once with a
   * NullPointerException, and build() rejects a missing input with an IllegalStateException, so a
   * half-filled builder fails before any provider exists.
   */
  private static final class Builder implements OfflineViewComponent.Builder {
    /**
     * Host activity; later exposed as the AppCompatActivity binding and used by the module to
     * derive the LifecycleOwner.
     */
    private AppCompatActivity activity;

    /**
     * Parent component that supplies every view model, mode flag and shared value the delegating
     * providers below forward to.
     */
    private OfflineViewModelComponent offlineViewModelComponent;

    /**
     * Checks both inputs, then builds a component with a new OfflineViewModule; calling build()
     * twice yields two components with separate cached instances, though both read from the same
     * parent.
     */
    @Override
    public OfflineViewComponent build() {
      Preconditions.checkBuilderRequirement(activity, AppCompatActivity.class);
      Preconditions.checkBuilderRequirement(offlineViewModelComponent, OfflineViewModelComponent.class);
      return new OfflineViewComponentImpl(new OfflineViewModule(), offlineViewModelComponent, activity);
    }

    /**
     * Setting again before build() replaces the earlier activity; returns this so calls can be
     * chained.
     */
    @Override
    public Builder activity(AppCompatActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * Stores the parent component; a null argument fails here rather than later at build().
     */
    @Override
    public Builder viewModelComponent(OfflineViewModelComponent offlineViewModelComponent) {
      this.offlineViewModelComponent = Preconditions.checkNotNull(offlineViewModelComponent);
      return this;
    }
  }

  /**
   * Holds one provider per binding. Providers wrapped in DoubleCheck keep their first result for
   * the life of this object, while the nested delegating providers ask the parent anew on each
   * get(), so whether those values are shared depends on the parent.
   */
  private static final class OfflineViewComponentImpl implements OfflineViewComponent {
    private final OfflineViewComponentImpl offlineViewComponentImpl = this;

    /**
     * Kept for inject(), which reads rid, zuid, workbook, network state and context straight from
     * the parent instead of through provider fields.
     */
    private final OfflineViewModelComponent offlineViewModelComponent;

    /**
     * These fields are assigned once, inside initialize() rather than the constructor, which is
     * why they are not final; the order of those assignments matters.
     */
    private Provider<AppCompatActivity> activityProvider;

    /**
     * Cached, so every consumer in this component sees the same LifecycleOwner derived from the
     * activity.
     */
    private Provider<LifecycleOwner> provideLifeCycleOwnerProvider;

    private Provider<OfflineLoadView> offlineLoadViewProvider;

    private Provider<ZSToolbarViewModel> zsToolbarViewModelProvider;

    private Provider<GridLayoutCallbackView> gridLayoutCallbackViewProvider;

    private Provider<OfflineSearchViewModel> offlineSearchViewModelProvider;

    private Provider<OfflineSheetListViewModel> offlineSheetListViewModelProvider;

    private Provider<DocumentEditingEnabled> documentEditingEnabledProvider;

    private Provider<DocumentState> documentStateProvider;

    private Provider<GridViewManager> gridViewManagerProvider;

    private Provider<OfflineLoadViewModel> offlineLoadViewModelProvider;

    /**
     * Resource id buffer from the parent; a StringBuffer like zuidProvider but bound through a
     * different parent method, so the two are not interchangeable.
     */
    private Provider<StringBuffer> ridProvider;

    private Provider<GridViewViewModel> gridViewViewModelProvider;

    private Provider<GridMetaDataImpl> gridMetaDataImplProvider;

    /**
     * Cached SheetMetaDataImpl built here from the workbook provider, unlike GridMetaDataImpl,
     * which comes from the parent.
     */
    private Provider<SheetMetaDataImpl> sheetMetaDataImplProvider;

    private Provider<Workbook> workbookProvider;

    private Provider<FormulaEditMode> formulaEditModeProvider;

    private Provider<GridHandlers> gridDataHandlerContainerProvider;

    /**
     * Cached presenter shared by the grid manager, selection view, layout callback view and
     * document state handler.
     */
    private Provider<GridViewPresenter> gridViewPresenterProvider;

    private Provider<MultiSelectionMode> multiSelectionModeProvider;

    private Provider<EditMode> editModeProvider;

    private Provider<StringBuffer> zuidProvider;

    private Provider<FormulaBarEnabled> formulaBarEnabledProvider;

    private Provider<RangeSelectorMode> rangeSelectorModeProvider;

    private Provider<ZSOlePresenterViewModel> zsOlePresenterViewModelProvider;

    private Provider<OfflineSheetLoadViewModel> offlineSheetLoadViewModelProvider;

    private Provider<OfflineSheetLoadView> offlineSheetLoadViewProvider;

    private Provider<SelectionViewModel> selectionViewModelProvider;

    private Provider<DragAndDropMode> dragAndDropModeProvider;

    private Provider<FullscreenMode> fullscreenModeProvider;

    private Provider<FormatPainterMode> formatPainterModeProvider;

    private Provider<RenameMode> renameModeProvider;

    private Provider<CommandSheetMode> commandSheetModeProvider;

    private Provider<OcrMode> ocrModeProvider;

    private Provider<FindMode> findModeProvider;

    private Provider<FunctionListingMode> functionListingModeProvider;

    private Provider<ProtectedRangesMode> protectedRangesModeProvider;

    /**
     * Cached selection view; it can only be assigned after the presenter and manager it takes.
     */
    private Provider<SelectionView> selectionViewProvider;

    private Provider<ContextMenuViewModel> contextMenuViewModelProvider;

    /**
     * Cached handler that both the load view factory and inject() read from.
     */
    private Provider<OfflineDocumentStateHandler> offlineDocumentStateHandlerProvider;

    private Provider<GridLayoutCallbackViewModel> gridLayoutCallbackViewModelProvider;

    private Provider<InstallZSViewModel> installZSViewModelProvider;

    /**
     * Stores the parent first, then runs initialize(); inject() later needs the parent field,
     * while initialize() uses only its parameters.
     */
    private OfflineViewComponentImpl(OfflineViewModule offlineViewModuleParam,
        OfflineViewModelComponent offlineViewModelComponentParam, AppCompatActivity activityParam) {
      this.offlineViewModelComponent = offlineViewModelComponentParam;

      initialize(offlineViewModuleParam, offlineViewModelComponentParam, activityParam);

    }

    /**
     * Builds the provider graph bottom-up without constructing any object; objects appear lazily
     * on first get(). Each factory's create(...) receives the current value of the provider fields
     * it is given, so a provider must be assigned before the first line that passes it. Moving the
     * SheetMetaDataImpl assignment after the GridViewPresenter one, for example, would hand that
     * factory a null provider.
     */
    private void initialize(final OfflineViewModule offlineViewModuleParam,
        final OfflineViewModelComponent offlineViewModelComponentParam,
        final AppCompatActivity activityParam) {
      // Wraps the given activity so every get() returns that same object; it is used directly as a
      // dependency and to derive the LifecycleOwner.
      this.activityProvider = InstanceFactory.create(activityParam);
      // The module derives the LifecycleOwner from the activity provider; DoubleCheck makes that
      // derivation run at most once per component.
      this.provideLifeCycleOwnerProvider = DoubleCheck.provider(OfflineViewModule_ProvideLifeCycleOwnerFactory.create(offlineViewModuleParam, activityProvider));

      // Delegating providers: each get() calls the matching parent method and throws a
      // NullPointerException if it returns null.
      this.offlineLoadViewModelProvider = new OfflineLoadViewModelProvider(offlineViewModelComponentParam);
      this.ridProvider = new RidProvider(offlineViewModelComponentParam);
      this.gridViewViewModelProvider = new GridViewViewModelProvider(offlineViewModelComponentParam);
      this.gridMetaDataImplProvider = new GridMetaDataImplProvider(offlineViewModelComponentParam);
      this.workbookProvider = new WorkbookProvider(offlineViewModelComponentParam);
      // Must be assigned before the presenter, whose factory takes it; cached, so repeated get()
      // calls return one SheetMetaDataImpl built from the parent's workbook.
      this.sheetMetaDataImplProvider = DoubleCheck.provider(SheetMetaDataImpl_Factory.create(workbookProvider));

      this.formulaEditModeProvider = new FormulaEditModeProvider(offlineViewModelComponentParam);
      this.gridDataHandlerContainerProvider = new GridDataHandlerContainerProvider(offlineViewModelComponentParam);
      // The presenter takes eight inputs, all assigned above: lifecycle owner, grid view model,
      // activity, rid, grid and sheet metadata, formula edit mode and the grid handler container.
      this.gridViewPresenterProvider = DoubleCheck.provider(GridViewPresenter_Factory.create(provideLifeCycleOwnerProvider, gridViewViewModelProvider, activityProvider, ridProvider, gridMetaDataImplProvider, sheetMetaDataImplProvider, formulaEditModeProvider, gridDataHandlerContainerProvider));

      // Mode flags, the zuid buffer and the OLE view model the grid manager needs, assigned before
      // the manager's factory reads them.
      this.multiSelectionModeProvider = new MultiSelectionModeProvider(offlineViewModelComponentParam);
      this.editModeProvider = new EditModeProvider(offlineViewModelComponentParam);
      this.zuidProvider = new ZuidProvider(offlineViewModelComponentParam);
      this.formulaBarEnabledProvider = new FormulaBarEnabledProvider(offlineViewModelComponentParam);
      this.rangeSelectorModeProvider = new RangeSelectorModeProvider(offlineViewModelComponentParam);
      this.zsOlePresenterViewModelProvider = new ZsOlePresenterViewModelProvider(offlineViewModelComponentParam);
      // Takes the cached presenter, so the manager and the presenter it holds are both single per
      // component; the manager in turn feeds the selection, layout callback, sheet-load, state
      // handler and load views.
      this.gridViewManagerProvider = DoubleCheck.provider(GridViewManager_Factory.create(provideLifeCycleOwnerProvider, gridViewViewModelProvider, activityProvider, gridViewPresenterProvider, multiSelectionModeProvider, editModeProvider, zuidProvider, formulaBarEnabledProvider, gridMetaDataImplProvider, rangeSelectorModeProvider, formulaEditModeProvider, zsOlePresenterViewModelProvider));

      // View models and mode flags for the selection, layout callback and sheet-load views; with
      // the modes assigned earlier, the selection view receives thirteen mode flags in all.
      this.offlineSheetLoadViewModelProvider = new OfflineSheetLoadViewModelProvider(offlineViewModelComponentParam);
      this.gridLayoutCallbackViewModelProvider = new GridLayoutCallbackViewModelProvider(offlineViewModelComponentParam);
      this.selectionViewModelProvider = new SelectionViewModelProvider(offlineViewModelComponentParam);
      this.dragAndDropModeProvider = new DragAndDropModeProvider(offlineViewModelComponentParam);
      this.fullscreenModeProvider = new FullscreenModeProvider(offlineViewModelComponentParam);
      this.formatPainterModeProvider = new FormatPainterModeProvider(offlineViewModelComponentParam);
      this.renameModeProvider = new RenameModeProvider(offlineViewModelComponentParam);
      this.commandSheetModeProvider = new CommandSheetModeProvider(offlineViewModelComponentParam);
      this.ocrModeProvider = new OcrModeProvider(offlineViewModelComponentParam);
      this.findModeProvider = new FindModeProvider(offlineViewModelComponentParam);
      this.functionListingModeProvider = new FunctionListingModeProvider(offlineViewModelComponentParam);
      this.protectedRangesModeProvider = new ProtectedRangesModeProvider(offlineViewModelComponentParam);
      // Takes both the cached presenter and the cached manager, so selection handling works on the
      // same grid objects the manager drives.
      this.selectionViewProvider = DoubleCheck.provider(SelectionView_Factory.create(provideLifeCycleOwnerProvider, selectionViewModelProvider, activityProvider, gridViewPresenterProvider, gridViewManagerProvider, dragAndDropModeProvider, editModeProvider, fullscreenModeProvider, rangeSelectorModeProvider, formatPainterModeProvider, formulaEditModeProvider, renameModeProvider, commandSheetModeProvider, multiSelectionModeProvider, ocrModeProvider, findModeProvider, functionListingModeProvider, protectedRangesModeProvider, zsOlePresenterViewModelProvider));

      // Takes the selection view, so it must be assigned after it; it shares the presenter,
      // manager and OLE view model with the views above.
      this.gridLayoutCallbackViewProvider = DoubleCheck.provider(GridLayoutCallbackView_Factory.create(provideLifeCycleOwnerProvider, gridLayoutCallbackViewModelProvider, activityProvider, gridViewManagerProvider, ridProvider, selectionViewProvider, gridViewPresenterProvider, zsOlePresenterViewModelProvider, gridViewViewModelProvider));

      // Built from the manager and the layout callback view; the load view at the end takes this
      // provider, so it must be assigned first.
      this.offlineSheetLoadViewProvider = DoubleCheck.provider(OfflineSheetLoadView_Factory.create(activityProvider, provideLifeCycleOwnerProvider, offlineSheetLoadViewModelProvider, gridViewManagerProvider, gridLayoutCallbackViewProvider, zsOlePresenterViewModelProvider));

      // View models and flags that, within this component, only the document state handler takes.
      this.zsToolbarViewModelProvider = new ZsToolbarViewModelProvider(offlineViewModelComponentParam);
      this.offlineSearchViewModelProvider = new OfflineSearchViewModelProvider(offlineViewModelComponentParam);
      this.offlineSheetListViewModelProvider = new OfflineSheetListViewModelProvider(offlineViewModelComponentParam);
      this.documentEditingEnabledProvider = new DocumentEditingEnabledProvider(offlineViewModelComponentParam);
      this.documentStateProvider = new DocumentStateProvider(offlineViewModelComponentParam);
      this.contextMenuViewModelProvider = new ContextMenuViewModelProvider(offlineViewModelComponentParam);
      // Gathers the workbook, toolbar, presenter, selection view, manager, search, sheet list,
      // editing and state flags, load view model, layout callback view and context menu into one
      // cached handler.
      this.offlineDocumentStateHandlerProvider = DoubleCheck.provider(OfflineDocumentStateHandler_Factory.create(workbookProvider, zsToolbarViewModelProvider, gridViewPresenterProvider, selectionViewProvider, gridViewManagerProvider, offlineSearchViewModelProvider, offlineSheetListViewModelProvider, documentEditingEnabledProvider, documentStateProvider, offlineLoadViewModelProvider, gridLayoutCallbackViewProvider, contextMenuViewModelProvider));

      // Only the load view takes this view model.
      this.installZSViewModelProvider = new InstallZSViewModelProvider(offlineViewModelComponentParam);
      // Top of the graph and assigned last because it takes the sheet-load view and the document
      // state handler; its cached dependencies are created on demand when it is first built.
      this.offlineLoadViewProvider = DoubleCheck.provider(OfflineLoadView_Factory.create(provideLifeCycleOwnerProvider, offlineLoadViewModelProvider, ridProvider, activityProvider, gridViewManagerProvider, offlineSheetLoadViewProvider, offlineDocumentStateHandlerProvider, installZSViewModelProvider));

    }

    /**
     * Fills the activity's injected members; each call repeats the injection on the given
     * instance.
     */
    @Override
    public void inject(OfflineReaderActivity activity) {
      injectOfflineReaderActivity(activity);
    }

    /**
     * Sets eight members through the members injector. Plain values come straight from the parent
     * and are null-checked; the load view and state handler come from cached providers, so a
     * second inject() on another activity reuses this component's load view and handler.
     */
    @CanIgnoreReturnValue
    private OfflineReaderActivity injectOfflineReaderActivity(OfflineReaderActivity instance) {
      // Resource id and zuid are read from the parent here rather than through ridProvider or
      // zuidProvider; the null check is the same.
      OfflineReaderActivity_MembersInjector.injectResourceId(instance, Preconditions.checkNotNullFromComponent(offlineViewModelComponent.rid()));
      OfflineReaderActivity_MembersInjector.injectZuid(instance, Preconditions.checkNotNullFromComponent(offlineViewModelComponent.zuid()));
      OfflineReaderActivity_MembersInjector.injectWorkbook(instance, Preconditions.checkNotNullFromComponent(offlineViewModelComponent.workbook()));
      // The first get() constructs the load view; any cached dependency it pulls in is created
      // then and reused by later requests.
      OfflineReaderActivity_MembersInjector.injectDocLoadView(instance, offlineLoadViewProvider.get());
      OfflineReaderActivity_MembersInjector.injectDocLoadViewModel(instance, Preconditions.checkNotNullFromComponent(offlineViewModelComponent.offlineLoadViewModel()));
      // Returns the cached handler, the same instance the load view gets if it asks this provider
      // for one.
      OfflineReaderActivity_MembersInjector.injectOfflineDocumentStateHandler(instance, offlineDocumentStateHandlerProvider.get());
      // Network state and context have no provider field; inject() is their only consumer in this
      // component.
      OfflineReaderActivity_MembersInjector.injectNetworkConnectionState(instance, Preconditions.checkNotNullFromComponent(offlineViewModelComponent.networkConnectionState()));
      OfflineReaderActivity_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(offlineViewModelComponent.context()));
      return instance;
    }

    /**
     * Each nested provider holds only the parent and forwards get() to one parent method without
     * storing the result; a null result throws a NullPointerException instead of being passed on.
     */
    private static final class OfflineLoadViewModelProvider implements Provider<OfflineLoadViewModel> {
      private final OfflineViewModelComponent offlineViewModelComponent;

      OfflineLoadViewModelProvider(OfflineViewModelComponent offlineViewModelComponent) {
        this.offlineViewModelComponent = offlineViewModelComponent;
      }

      @Override
      public OfflineLoadViewModel get() {
        return Preconditions.checkNotNullFromComponent(offlineViewModelComponent.offlineLoadViewModel());
      }
    }

    /**
     * Forwards rid(); the presenter, layout callback view and load view take this provider.
     */
    private static final class RidProvider implements Provider<StringBuffer> {
      private final OfflineViewModelComponent offlineViewModelComponent;

      RidProvider(OfflineViewModelComponent offlineViewModelComponent) {
        this.offlineViewModelComponent = offlineViewModelComponent;
      }

      @Override
      public StringBuffer get() {
        return Preconditions.checkNotNullFromComponent(offlineViewModelComponent.rid());
      }
    }

    private static final class GridViewViewModelProvider implements Provider<GridViewViewModel> {
      private final OfflineViewModelComponent offlineViewModelComponent;

      GridViewViewModelProvider(OfflineViewModelComponent offlineViewModelComponent) {
        this.offlineViewModelComponent = offlineViewModelComponent;
      }

      @Override
      public GridViewViewModel get() {
        return Preconditions.checkNotNullFromComponent(offlineViewModelComponent.gridViewViewModel());
      }
    }

    private static final class GridMetaDataImplProvider implements Provider<GridMetaDataImpl> {
      private final OfflineViewModelComponent offlineViewModelComponent;

      GridMetaDataImplProvider(OfflineViewModelComponent offlineViewModelComponent) {
        this.offlineViewModelComponent = offlineViewModelComponent;
      }

      @Override
      public GridMetaDataImpl get() {
        return Preconditions.checkNotNullFromComponent(offlineViewModelComponent.gridMetaDataImpl());
      }
    }

    /**
     * Forwards workbook(); it feeds both the cached SheetMetaDataImpl and the document state
     * handler.
     */
    private static final class WorkbookProvider implements Provider<Workbook> {
      private final OfflineViewModelComponent offlineViewModelComponent;

      WorkbookProvider(OfflineViewModelComponent offlineViewModelComponent) {
        this.offlineViewModelComponent = offlineViewModelComponent;
      }

      @Override
      public Workbook get() {
        return Preconditions.checkNotNullFromComponent(offlineViewModelComponent.workbook());
      }
    }

    private static final class FormulaEditModeProvider implements Provider<FormulaEditMode> {
      private final OfflineViewModelComponent offlineViewModelComponent;

      FormulaEditModeProvider(OfflineViewModelComponent offlineViewModelComponent) {
        this.offlineViewModelComponent = offlineViewModelComponent;
      }

      @Override
      public FormulaEditMode get() {
        return Preconditions.checkNotNullFromComponent(offlineViewModelComponent.formulaEditMode());
      }
    }

    /**
     * Binds the parent's gridDataHandlerContainer() under the GridHandlers type; only the
     * presenter takes it.
     */
    private static final class GridDataHandlerContainerProvider implements Provider<GridHandlers> {
      private final OfflineViewModelComponent offlineViewModelComponent;

      GridDataHandlerContainerProvider(OfflineViewModelComponent offlineViewModelComponent) {
        this.offlineViewModelComponent = offlineViewModelComponent;
      }

      @Override
      public GridHandlers get() {
        return Preconditions.checkNotNullFromComponent(offlineViewModelComponent.gridDataHandlerContainer());
      }
    }

    private static final class MultiSelectionModeProvider implements Provider<MultiSelectionMode> {
      private final OfflineViewModelComponent offlineViewModelComponent;

      MultiSelectionModeProvider(OfflineViewModelComponent offlineViewModelComponent) {
        this.offlineViewModelComponent = offlineViewModelComponent;
      }

      @Override
      public MultiSelectionMode get() {
        return Preconditions.checkNotNullFromComponent(offlineViewModelComponent.multiSelectionMode());
      }
    }

    private static final class EditModeProvider implements Provider<EditMode> {
      private final OfflineViewModelComponent offlineViewModelComponent;

      EditModeProvider(OfflineViewModelComponent offlineViewModelComponent) {
        this.offlineViewModelComponent = offlineViewModelComponent;
      }

      @Override
      public EditMode get() {
        return Preconditions.checkNotNullFromComponent(offlineViewModelComponent.editMode());
      }
    }

    /**
     * Forwards zuid(); only the grid manager takes it, while the presenter takes the rid buffer.
     */
    private static final class ZuidProvider implements Provider<StringBuffer> {
      private final OfflineViewModelComponent offlineViewModelComponent;

      ZuidProvider(OfflineViewModelComponent offlineViewModelComponent) {
        this.offlineViewModelComponent = offlineViewModelComponent;
      }

      @Override
      public StringBuffer get() {
        return Preconditions.checkNotNullFromComponent(offlineViewModelComponent.zuid());
      }
    }

    private static final class FormulaBarEnabledProvider implements Provider<FormulaBarEnabled> {
      private final OfflineViewModelComponent offlineViewModelComponent;

      FormulaBarEnabledProvider(OfflineViewModelComponent offlineViewModelComponent) {
        this.offlineViewModelComponent = offlineViewModelComponent;
      }

      @Override
      public FormulaBarEnabled get() {
        return Preconditions.checkNotNullFromComponent(offlineViewModelComponent.formulaBarEnabled());
      }
    }

    private static final class RangeSelectorModeProvider implements Provider<RangeSelectorMode> {
      private final OfflineViewModelComponent offlineViewModelComponent;

      RangeSelectorModeProvider(OfflineViewModelComponent offlineViewModelComponent) {
        this.offlineViewModelComponent = offlineViewModelComponent;
      }

      @Override
      public RangeSelectorMode get() {
        return Preconditions.checkNotNullFromComponent(offlineViewModelComponent.rangeSelectorMode());
      }
    }

    /**
     * OLE view model provider passed to the manager, selection view, layout callback view and
     * sheet-load view, so each of the four reaches the parent for it.
     */
    private static final class ZsOlePresenterViewModelProvider implements Provider<ZSOlePresenterViewModel> {
      private final OfflineViewModelComponent offlineViewModelComponent;

      ZsOlePresenterViewModelProvider(OfflineViewModelComponent offlineViewModelComponent) {
        this.offlineViewModelComponent = offlineViewModelComponent;
      }

      @Override
      public ZSOlePresenterViewModel get() {
        return Preconditions.checkNotNullFromComponent(offlineViewModelComponent.zsOlePresenterViewModel());
      }
    }

    private static final class OfflineSheetLoadViewModelProvider implements Provider<OfflineSheetLoadViewModel> {
      private final OfflineViewModelComponent offlineViewModelComponent;

      OfflineSheetLoadViewModelProvider(OfflineViewModelComponent offlineViewModelComponent) {
        this.offlineViewModelComponent = offlineViewModelComponent;
      }

      @Override
      public OfflineSheetLoadViewModel get() {
        return Preconditions.checkNotNullFromComponent(offlineViewModelComponent.offlineSheetLoadViewModel());
      }
    }

    /**
     * Taken only by the layout callback view's factory.
     */
    private static final class GridLayoutCallbackViewModelProvider implements Provider<GridLayoutCallbackViewModel> {
      private final OfflineViewModelComponent offlineViewModelComponent;

      GridLayoutCallbackViewModelProvider(OfflineViewModelComponent offlineViewModelComponent) {
        this.offlineViewModelComponent = offlineViewModelComponent;
      }

      @Override
      public GridLayoutCallbackViewModel get() {
        return Preconditions.checkNotNullFromComponent(offlineViewModelComponent.gridLayoutCallbackViewModel());
      }
    }

    private static final class SelectionViewModelProvider implements Provider<SelectionViewModel> {
      private final OfflineViewModelComponent offlineViewModelComponent;

      SelectionViewModelProvider(OfflineViewModelComponent offlineViewModelComponent) {
        this.offlineViewModelComponent = offlineViewModelComponent;
      }

      @Override
      public SelectionViewModel get() {
        return Preconditions.checkNotNullFromComponent(offlineViewModelComponent.selectionViewModel());
      }
    }

    private static final class DragAndDropModeProvider implements Provider<DragAndDropMode> {
      private final OfflineViewModelComponent offlineViewModelComponent;

      DragAndDropModeProvider(OfflineViewModelComponent offlineViewModelComponent) {
        this.offlineViewModelComponent = offlineViewModelComponent;
      }

      @Override
      public DragAndDropMode get() {
        return Preconditions.checkNotNullFromComponent(offlineViewModelComponent.dragAndDropMode());
      }
    }

    private static final class FullscreenModeProvider implements Provider<FullscreenMode> {
      private final OfflineViewModelComponent offlineViewModelComponent;

      FullscreenModeProvider(OfflineViewModelComponent offlineViewModelComponent) {
        this.offlineViewModelComponent = offlineViewModelComponent;
      }

      @Override
      public FullscreenMode get() {
        return Preconditions.checkNotNullFromComponent(offlineViewModelComponent.fullscreenMode());
      }
    }

    private static final class FormatPainterModeProvider implements Provider<FormatPainterMode> {
      private final OfflineViewModelComponent offlineViewModelComponent;

      FormatPainterModeProvider(OfflineViewModelComponent offlineViewModelComponent) {
        this.offlineViewModelComponent = offlineViewModelComponent;
      }

      @Override
      public FormatPainterMode get() {
        return Preconditions.checkNotNullFromComponent(offlineViewModelComponent.formatPainterMode());
      }
    }

    private static final class RenameModeProvider implements Provider<RenameMode> {
      private final OfflineViewModelComponent offlineViewModelComponent;

      RenameModeProvider(OfflineViewModelComponent offlineViewModelComponent) {
        this.offlineViewModelComponent = offlineViewModelComponent;
      }

      @Override
      public RenameMode get() {
        return Preconditions.checkNotNullFromComponent(offlineViewModelComponent.renameMode());
      }
    }

    /**
     * One of the mode providers passed to the selection view alone.
     */
    private static final class CommandSheetModeProvider implements Provider<CommandSheetMode> {
      private final OfflineViewModelComponent offlineViewModelComponent;

      CommandSheetModeProvider(OfflineViewModelComponent offlineViewModelComponent) {
        this.offlineViewModelComponent = offlineViewModelComponent;
      }

      @Override
      public CommandSheetMode get() {
        return Preconditions.checkNotNullFromComponent(offlineViewModelComponent.commandSheetMode());
      }
    }

    private static final class OcrModeProvider implements Provider<OcrMode> {
      private final OfflineViewModelComponent offlineViewModelComponent;

      OcrModeProvider(OfflineViewModelComponent offlineViewModelComponent) {
        this.offlineViewModelComponent = offlineViewModelComponent;
      }

      @Override
      public OcrMode get() {
        return Preconditions.checkNotNullFromComponent(offlineViewModelComponent.ocrMode());
      }
    }

    private static final class FindModeProvider implements Provider<FindMode> {
      private final OfflineViewModelComponent offlineViewModelComponent;

      FindModeProvider(OfflineViewModelComponent offlineViewModelComponent) {
        this.offlineViewModelComponent = offlineViewModelComponent;
      }

      @Override
      public FindMode get() {
        return Preconditions.checkNotNullFromComponent(offlineViewModelComponent.findMode());
      }
    }

    private static final class FunctionListingModeProvider implements Provider<FunctionListingMode> {
      private final OfflineViewModelComponent offlineViewModelComponent;

      FunctionListingModeProvider(OfflineViewModelComponent offlineViewModelComponent) {
        this.offlineViewModelComponent = offlineViewModelComponent;
      }

      @Override
      public FunctionListingMode get() {
        return Preconditions.checkNotNullFromComponent(offlineViewModelComponent.functionListingMode());
      }
    }

    private static final class ProtectedRangesModeProvider implements Provider<ProtectedRangesMode> {
      private final OfflineViewModelComponent offlineViewModelComponent;

      ProtectedRangesModeProvider(OfflineViewModelComponent offlineViewModelComponent) {
        this.offlineViewModelComponent = offlineViewModelComponent;
      }

      @Override
      public ProtectedRangesMode get() {
        return Preconditions.checkNotNullFromComponent(offlineViewModelComponent.protectedRangesMode());
      }
    }

    /**
     * Toolbar view model for the document state handler; the parent is asked on each get().
     */
    private static final class ZsToolbarViewModelProvider implements Provider<ZSToolbarViewModel> {
      private final OfflineViewModelComponent offlineViewModelComponent;

      ZsToolbarViewModelProvider(OfflineViewModelComponent offlineViewModelComponent) {
        this.offlineViewModelComponent = offlineViewModelComponent;
      }

      @Override
      public ZSToolbarViewModel get() {
        return Preconditions.checkNotNullFromComponent(offlineViewModelComponent.zsToolbarViewModel());
      }
    }

    private static final class OfflineSearchViewModelProvider implements Provider<OfflineSearchViewModel> {
      private final OfflineViewModelComponent offlineViewModelComponent;

      OfflineSearchViewModelProvider(OfflineViewModelComponent offlineViewModelComponent) {
        this.offlineViewModelComponent = offlineViewModelComponent;
      }

      @Override
      public OfflineSearchViewModel get() {
        return Preconditions.checkNotNullFromComponent(offlineViewModelComponent.offlineSearchViewModel());
      }
    }

    private static final class OfflineSheetListViewModelProvider implements Provider<OfflineSheetListViewModel> {
      private final OfflineViewModelComponent offlineViewModelComponent;

      OfflineSheetListViewModelProvider(OfflineViewModelComponent offlineViewModelComponent) {
        this.offlineViewModelComponent = offlineViewModelComponent;
      }

      @Override
      public OfflineSheetListViewModel get() {
        return Preconditions.checkNotNullFromComponent(offlineViewModelComponent.offlineSheetListViewModel());
      }
    }

    /**
     * Editing flag read only by the document state handler.
     */
    private static final class DocumentEditingEnabledProvider implements Provider<DocumentEditingEnabled> {
      private final OfflineViewModelComponent offlineViewModelComponent;

      DocumentEditingEnabledProvider(OfflineViewModelComponent offlineViewModelComponent) {
        this.offlineViewModelComponent = offlineViewModelComponent;
      }

      @Override
      public DocumentEditingEnabled get() {
        return Preconditions.checkNotNullFromComponent(offlineViewModelComponent.documentEditingEnabled());
      }
    }

    private static final class DocumentStateProvider implements Provider<DocumentState> {
      private final OfflineViewModelComponent offlineViewModelComponent;

      DocumentStateProvider(OfflineViewModelComponent offlineViewModelComponent) {
        this.offlineViewModelComponent = offlineViewModelComponent;
      }

      @Override
      public DocumentState get() {
        return Preconditions.checkNotNullFromComponent(offlineViewModelComponent.documentState());
      }
    }

    private static final class ContextMenuViewModelProvider implements Provider<ContextMenuViewModel> {
      private final OfflineViewModelComponent offlineViewModelComponent;

      ContextMenuViewModelProvider(OfflineViewModelComponent offlineViewModelComponent) {
        this.offlineViewModelComponent = offlineViewModelComponent;
      }

      @Override
      public ContextMenuViewModel get() {
        return Preconditions.checkNotNullFromComponent(offlineViewModelComponent.contextMenuViewModel());
      }
    }

    /**
     * Forwards installZSViewModel() to the load view factory, its sole consumer in this component.
     */
    private static final class InstallZSViewModelProvider implements Provider<InstallZSViewModel> {
      private final OfflineViewModelComponent offlineViewModelComponent;

      InstallZSViewModelProvider(OfflineViewModelComponent offlineViewModelComponent) {
        this.offlineViewModelComponent = offlineViewModelComponent;
      }

      @Override
      public InstallZSViewModel get() {
        return Preconditions.checkNotNullFromComponent(offlineViewModelComponent.installZSViewModel());
      }
    }
  }
}
