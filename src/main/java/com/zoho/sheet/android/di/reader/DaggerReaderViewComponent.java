/*
 * Builds the reader screen's object graph from two inputs, the host activity and a
 * ReaderViewModelComponent, and uses it to fill the fields of a ReaderActivity. The builder
 * collects both inputs, and build checks them and creates the component, whose constructor wires
 * every provider field in one pass. Most providers just ask the view-model component for an object
 * on each get. The view-level objects (presenter, manager, views, state handler, parsing listener,
 * lifecycle owner) are wrapped in DoubleCheck, so each is created once per component, on first
 * use, and then shared. None of those objects exists until inject asks for the ReaderLoadView,
 * whose factory then requests the scoped objects it depends on.
 */
package com.zoho.sheet.android.di.reader;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.zoho.sheet.android.common.NetworkConnectionState;
import com.zoho.sheet.android.data.workbook.Workbook;
import com.zoho.sheet.android.integration.installzs.InstallZSViewModel;
import com.zoho.sheet.android.network.response.ResponseManager;
import com.zoho.sheet.android.reader.ReaderActivity;
import com.zoho.sheet.android.reader.ReaderActivity_MembersInjector;
import com.zoho.sheet.android.reader.feature.collaboration.CollaborationHandler;
import com.zoho.sheet.android.reader.feature.comments.CommentsViewModel;
import com.zoho.sheet.android.reader.feature.contextmenu.ContextMenuViewModel;
import com.zoho.sheet.android.reader.feature.docload.ReaderDocumentStateHandler;
import com.zoho.sheet.android.reader.feature.docload.ReaderDocumentStateHandler_Factory;
import com.zoho.sheet.android.reader.feature.docload.ReaderLoadView;
import com.zoho.sheet.android.reader.feature.docload.ReaderLoadViewModel;
import com.zoho.sheet.android.reader.feature.docload.ReaderLoadView_Factory;
import com.zoho.sheet.android.reader.feature.fontpicker.FontPickerViewModel;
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
import com.zoho.sheet.android.reader.feature.loadsheet.SheetLoadView;
import com.zoho.sheet.android.reader.feature.loadsheet.SheetLoadViewModel;
import com.zoho.sheet.android.reader.feature.loadsheet.SheetLoadView_Factory;
import com.zoho.sheet.android.reader.feature.note.NoteViewModel;
import com.zoho.sheet.android.reader.feature.ole.ZSOlePresenterViewModel;
import com.zoho.sheet.android.reader.feature.selection.SelectionView;
import com.zoho.sheet.android.reader.feature.selection.SelectionViewModel;
import com.zoho.sheet.android.reader.feature.selection.SelectionView_Factory;
import com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetListViewModel;
import com.zoho.sheet.android.reader.feature.sparkline.SparklineViewModel;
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
import com.zoho.sheet.android.reader.feature.stateidentifier.HeadersEnabled;
import com.zoho.sheet.android.reader.feature.stateidentifier.MultiSelectionMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.OcrMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.ProtectedRangesMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.RangeSelectorMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.RenameMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.SheetTabsEnabled;
import com.zoho.sheet.android.reader.feature.statusbar.FunctionBarViewModel;
import com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel;
import com.zoho.sheet.android.reader.model.OnParsingCompleteListener;
import com.zoho.sheet.android.reader.network.ReaderNetworkController;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.grid4.GridHandlers;

@DaggerGenerated
public final class DaggerReaderViewComponent {
  private DaggerReaderViewComponent() {
  }

  /**
   * Each call returns a fresh Builder, so separate readers get separate graphs. Both setters must
   * be called before build, in any order.
   */
  public static ReaderViewComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Setters reject null at once, and build rejects a value that was never set, so a
   * half-configured builder never yields a component. Setters return this for chaining, and
   * calling one again before build replaces the earlier value.
   */
  private static final class Builder implements ReaderViewComponent.Builder {
    /**
     * Stays null until activity() is called; build fails while it is still null.
     */
    private AppCompatActivity activity;

    /**
     * Becomes the source for every delegating provider and for six of the seven fields injected
     * into ReaderActivity.
     */
    private ReaderViewModelComponent readerViewModelComponent;

    /**
     * Each build creates a new ReaderViewModule, so module-provided objects are never shared
     * between components, even when they come from the same builder.
     */
    @Override
    public ReaderViewComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing class. For
      // example, calling build() after only activity(...) passes this check and fails on the next
      // one.
      Preconditions.checkBuilderRequirement(activity, AppCompatActivity.class);
      Preconditions.checkBuilderRequirement(readerViewModelComponent, ReaderViewModelComponent.class);
      return new ReaderViewComponentImpl(new ReaderViewModule(), readerViewModelComponent, activity);
    }

    @Override
    public Builder activity(AppCompatActivity activity) {
      // checkNotNull throws NullPointerException right here, so a null activity is reported at the
      // setter call rather than later at build or injection.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public Builder viewModelComponent(ReaderViewModelComponent viewModelComponent) {
      this.readerViewModelComponent = Preconditions.checkNotNull(viewModelComponent);
      return this;
    }
  }

  /**
   * Owns one provider per dependency and performs the member injection. The memoized objects live
   * in this instance, so a second component built for the same activity would create a second
   * presenter, manager and set of views.
   */
  private static final class ReaderViewComponentImpl implements ReaderViewComponent {
    /**
     * Kept so that injectReaderActivity can ask it directly for the members that bypass the
     * provider fields below.
     */
    private final ReaderViewModelComponent readerViewModelComponent;

    private final ReaderViewComponentImpl readerViewComponentImpl = this;

    /**
     * Wraps the activity passed to build. Every get returns that same instance, which goes to the
     * lifecycle-owner module method and to all view-level factories.
     */
    private Provider<AppCompatActivity> activityProvider;

    /**
     * Memoized, so the module's lifecycle-owner method runs at most once. Its result is shared by
     * the presenter, the manager, the selection view, the layout callback view, the sheet load
     * view and the reader load view.
     */
    private Provider<LifecycleOwner> provideLifeCycleOwnerProvider;

    private Provider<ReaderLoadViewModel> readerLoadViewModelProvider;

    private Provider<Workbook> workbookProvider;

    private Provider<ContextMenuViewModel> contextMenuViewModelProvider;

    private Provider<FunctionBarViewModel> functionBarViewModelProvider;

    private Provider<SelectionViewModel> selectionViewModelProvider;

    private Provider<SparklineViewModel> sparkLineViewModelProvider;

    private Provider<CommentsViewModel> commentsViewModelProvider;

    private Provider<ResponseManager> responseManagerProvider;

    private Provider<ZSSheetListViewModel> zsSheetListViewModelProvider;

    private Provider<NoteViewModel> noteViewModelProvider;

    private Provider<FontPickerViewModel> fontPickerViewModelProvider;

    private Provider<ZSToolbarViewModel> zsToolbarViewModelProvider;

    private Provider<ZSOlePresenterViewModel> zsOlePresenterViewModelProvider;

    private Provider<GridViewViewModel> gridViewViewModelProvider;

    /**
     * A memoized listener built from fourteen view-model providers; within this component only
     * ReaderLoadView consumes it.
     */
    private Provider<OnParsingCompleteListener> provideParsingCompleteListenerProvider;

    private Provider<Context> contextProvider;

    /**
     * Both ridProvider and zuidProvider hand out StringBuffer, so they differ only in which
     * component method they call, rid() or zuid(). Swapping them at a use site would still compile
     * and would silently pass the wrong value.
     */
    private Provider<StringBuffer> ridProvider;

    private Provider<GridMetaDataImpl> gridMetaDataImplProvider;

    /**
     * Memoized and built from the workbook alone. By contrast, gridMetaDataImplProvider asks the
     * view-model component again on each get.
     */
    private Provider<SheetMetaDataImpl> sheetMetaDataImplProvider;

    private Provider<FormulaEditMode> formulaEditModeProvider;

    private Provider<GridHandlers> gridDataHandlerContainerProvider;

    private Provider<GridViewPresenter> gridViewPresenterProvider;

    private Provider<MultiSelectionMode> multiSelectionModeProvider;

    private Provider<EditMode> editModeProvider;

    /**
     * Same type as ridProvider; it feeds GridViewManager and SheetLoadView, while ridProvider
     * feeds the presenter, the layout callback view and ReaderLoadView.
     */
    private Provider<StringBuffer> zuidProvider;

    private Provider<FormulaBarEnabled> formulaBarEnabledProvider;

    private Provider<RangeSelectorMode> rangeSelectorModeProvider;

    private Provider<GridViewManager> gridViewManagerProvider;

    private Provider<SheetLoadViewModel> sheetLoadViewModelProvider;

    private Provider<DragAndDropMode> dragAndDropModeProvider;

    private Provider<FullscreenMode> fullscreenModeProvider;

    private Provider<FormatPainterMode> formatPainterModeProvider;

    private Provider<RenameMode> renameModeProvider;

    private Provider<CommandSheetMode> commandSheetModeProvider;

    private Provider<OcrMode> ocrModeProvider;

    private Provider<FindMode> findModeProvider;

    private Provider<FunctionListingMode> functionListingModeProvider;

    private Provider<ProtectedRangesMode> protectedRangesModeProvider;

    private Provider<SelectionView> selectionViewProvider;

    private Provider<GridLayoutCallbackViewModel> gridLayoutCallbackViewModelProvider;

    private Provider<GridLayoutCallbackView> gridLayoutCallbackViewProvider;

    private Provider<SheetTabsEnabled> sheetTabsEnabledProvider;

    private Provider<HeadersEnabled> headersEnabledProvider;

    private Provider<ReaderNetworkController> networkControllerProvider;

    private Provider<DocumentEditingEnabled> documentEditingEnabledProvider;

    private Provider<DocumentState> documentStateProvider;

    private Provider<CollaborationHandler> collaborationViewModelProvider;

    private Provider<ReaderDocumentStateHandler> readerDocumentStateHandlerProvider;

    private Provider<SheetLoadView> sheetLoadViewProvider;

    private Provider<InstallZSViewModel> installZSViewModelProvider;

    /**
     * Root of the view chain and the only provider field that inject reads directly.
     */
    private Provider<ReaderLoadView> readerLoadViewProvider;

    /**
     * Stores the view-model component before initialize runs. initialize works from the parameter,
     * while injectReaderActivity reads this field later.
     */
    private ReaderViewComponentImpl(ReaderViewModule readerViewModuleParam,
        ReaderViewModelComponent readerViewModelComponentParam, AppCompatActivity activityParam) {
      this.readerViewModelComponent = readerViewModelComponentParam;
      initialize(readerViewModuleParam, readerViewModelComponentParam, activityParam);
    }

    /**
     * Assigns providers strictly in dependency order. Each factory's create captures the current
     * values of the provider fields it is given, so a field must be assigned before any line that
     * passes it on. Moving the gridViewPresenterProvider line below the gridViewManagerProvider
     * line, for example, would hand the manager factory a null provider, and the failure would
     * only show when the manager is first requested. No view or view model is obtained here;
     * DoubleCheck defers each scoped factory to its first get.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ReaderViewModule readerViewModuleParam,
        final ReaderViewModelComponent readerViewModelComponentParam,
        final AppCompatActivity activityParam) {
      // Gives the activity the Provider form, so it can be passed to factories alongside the other
      // providers.
      this.activityProvider = InstanceFactory.create(activityParam);
      // Captures the module instance from build, so the lifecycle owner is derived from this
      // activity through that module, and only once.
      this.provideLifeCycleOwnerProvider = dagger.internal.DoubleCheck.provider(ReaderViewModule_ProvideLifeCycleOwnerFactory.create(readerViewModuleParam, activityProvider));
      // From here on, delegating providers call the view-model component on every get. Whether
      // that yields one shared instance is up to that component, not to this one.
      this.readerLoadViewModelProvider = new ReaderLoadViewModelProvider(readerViewModelComponentParam);
      this.workbookProvider = new WorkbookProvider(readerViewModelComponentParam);
      this.contextMenuViewModelProvider = new ContextMenuViewModelProvider(readerViewModelComponentParam);
      this.functionBarViewModelProvider = new FunctionBarViewModelProvider(readerViewModelComponentParam);
      this.selectionViewModelProvider = new SelectionViewModelProvider(readerViewModelComponentParam);
      this.sparkLineViewModelProvider = new SparkLineViewModelProvider(readerViewModelComponentParam);
      this.commentsViewModelProvider = new CommentsViewModelProvider(readerViewModelComponentParam);
      this.responseManagerProvider = new ResponseManagerProvider(readerViewModelComponentParam);
      this.zsSheetListViewModelProvider = new ZsSheetListViewModelProvider(readerViewModelComponentParam);
      this.noteViewModelProvider = new NoteViewModelProvider(readerViewModelComponentParam);
      this.fontPickerViewModelProvider = new FontPickerViewModelProvider(readerViewModelComponentParam);
      this.zsToolbarViewModelProvider = new ZsToolbarViewModelProvider(readerViewModelComponentParam);
      this.zsOlePresenterViewModelProvider = new ZsOlePresenterViewModelProvider(readerViewModelComponentParam);
      this.gridViewViewModelProvider = new GridViewViewModelProvider(readerViewModelComponentParam);
      // Argument order follows the factory's parameter list, not field order:
      // readerLoadViewModelProvider comes twelfth, after zsToolbarViewModelProvider. Every
      // provider named here must already be assigned, which is why this line follows all fourteen
      // view-model providers.
      this.provideParsingCompleteListenerProvider = dagger.internal.DoubleCheck.provider(ReaderViewModule_ProvideParsingCompleteListenerFactory.create(readerViewModuleParam, workbookProvider, contextMenuViewModelProvider, functionBarViewModelProvider, selectionViewModelProvider, sparkLineViewModelProvider, commentsViewModelProvider, responseManagerProvider, zsSheetListViewModelProvider, noteViewModelProvider, fontPickerViewModelProvider, zsToolbarViewModelProvider, readerLoadViewModelProvider, zsOlePresenterViewModelProvider, gridViewViewModelProvider));
      this.contextProvider = new ContextProvider(readerViewModelComponentParam);
      this.ridProvider = new RidProvider(readerViewModelComponentParam);
      this.gridMetaDataImplProvider = new GridMetaDataImplProvider(readerViewModelComponentParam);
      // Needs only workbookProvider, so it can be assigned as soon as that exists. It must come
      // before gridViewPresenterProvider, which takes it.
      this.sheetMetaDataImplProvider = dagger.internal.DoubleCheck.provider(SheetMetaDataImpl_Factory.create(workbookProvider));
      this.formulaEditModeProvider = new FormulaEditModeProvider(readerViewModelComponentParam);
      this.gridDataHandlerContainerProvider = new GridDataHandlerContainerProvider(readerViewModelComponentParam);
      // The first scoped view object. It needs the lifecycle owner, grid view model, activity,
      // rid, both metadata providers, formula edit mode and grid handlers, all assigned above.
      this.gridViewPresenterProvider = dagger.internal.DoubleCheck.provider(GridViewPresenter_Factory.create(provideLifeCycleOwnerProvider, gridViewViewModelProvider, activityProvider, ridProvider, gridMetaDataImplProvider, sheetMetaDataImplProvider, formulaEditModeProvider, gridDataHandlerContainerProvider));
      this.multiSelectionModeProvider = new MultiSelectionModeProvider(readerViewModelComponentParam);
      this.editModeProvider = new EditModeProvider(readerViewModelComponentParam);
      this.zuidProvider = new ZuidProvider(readerViewModelComponentParam);
      this.formulaBarEnabledProvider = new FormulaBarEnabledProvider(readerViewModelComponentParam);
      this.rangeSelectorModeProvider = new RangeSelectorModeProvider(readerViewModelComponentParam);
      // Takes gridViewPresenterProvider, so the manager works with the same memoized presenter as
      // every other consumer in this component.
      this.gridViewManagerProvider = dagger.internal.DoubleCheck.provider(GridViewManager_Factory.create(provideLifeCycleOwnerProvider, gridViewViewModelProvider, activityProvider, gridViewPresenterProvider, multiSelectionModeProvider, editModeProvider, zuidProvider, formulaBarEnabledProvider, gridMetaDataImplProvider, rangeSelectorModeProvider, formulaEditModeProvider, zsOlePresenterViewModelProvider));
      this.sheetLoadViewModelProvider = new SheetLoadViewModelProvider(readerViewModelComponentParam);
      this.dragAndDropModeProvider = new DragAndDropModeProvider(readerViewModelComponentParam);
      this.fullscreenModeProvider = new FullscreenModeProvider(readerViewModelComponentParam);
      this.formatPainterModeProvider = new FormatPainterModeProvider(readerViewModelComponentParam);
      this.renameModeProvider = new RenameModeProvider(readerViewModelComponentParam);
      this.commandSheetModeProvider = new CommandSheetModeProvider(readerViewModelComponentParam);
      this.ocrModeProvider = new OcrModeProvider(readerViewModelComponentParam);
      this.findModeProvider = new FindModeProvider(readerViewModelComponentParam);
      this.functionListingModeProvider = new FunctionListingModeProvider(readerViewModelComponentParam);
      this.protectedRangesModeProvider = new ProtectedRangesModeProvider(readerViewModelComponentParam);
      // Depends on the presenter and manager plus thirteen mode providers. Some of those mode
      // providers were assigned earlier for the grid manager, and all thirteen must exist before
      // this line.
      this.selectionViewProvider = dagger.internal.DoubleCheck.provider(SelectionView_Factory.create(provideLifeCycleOwnerProvider, selectionViewModelProvider, activityProvider, gridViewPresenterProvider, gridViewManagerProvider, dragAndDropModeProvider, editModeProvider, fullscreenModeProvider, rangeSelectorModeProvider, formatPainterModeProvider, formulaEditModeProvider, renameModeProvider, commandSheetModeProvider, multiSelectionModeProvider, ocrModeProvider, findModeProvider, functionListingModeProvider, protectedRangesModeProvider, zsOlePresenterViewModelProvider));
      this.gridLayoutCallbackViewModelProvider = new GridLayoutCallbackViewModelProvider(readerViewModelComponentParam);
      // Receives both gridViewManagerProvider and selectionViewProvider, so it must come after
      // both. It also reuses the grid view model provider that the presenter and manager take.
      this.gridLayoutCallbackViewProvider = dagger.internal.DoubleCheck.provider(GridLayoutCallbackView_Factory.create(provideLifeCycleOwnerProvider, gridLayoutCallbackViewModelProvider, activityProvider, gridViewManagerProvider, ridProvider, selectionViewProvider, gridViewPresenterProvider, zsOlePresenterViewModelProvider, gridViewViewModelProvider));
      this.sheetTabsEnabledProvider = new SheetTabsEnabledProvider(readerViewModelComponentParam);
      this.headersEnabledProvider = new HeadersEnabledProvider(readerViewModelComponentParam);
      this.networkControllerProvider = new NetworkControllerProvider(readerViewModelComponentParam);
      this.documentEditingEnabledProvider = new DocumentEditingEnabledProvider(readerViewModelComponentParam);
      this.documentStateProvider = new DocumentStateProvider(readerViewModelComponentParam);
      this.collaborationViewModelProvider = new CollaborationViewModelProvider(readerViewModelComponentParam);
      // Has the widest dependency set here, nineteen providers spanning views, mode flags, the
      // network controller, the workbook and several view models. It shares the single selection
      // view, presenter, manager and layout callback view with the other scoped objects.
      this.readerDocumentStateHandlerProvider = dagger.internal.DoubleCheck.provider(ReaderDocumentStateHandler_Factory.create(activityProvider, readerLoadViewModelProvider, selectionViewProvider, gridViewPresenterProvider, gridLayoutCallbackViewProvider, zsOlePresenterViewModelProvider, editModeProvider, sheetTabsEnabledProvider, headersEnabledProvider, fullscreenModeProvider, networkControllerProvider, gridViewManagerProvider, workbookProvider, documentEditingEnabledProvider, documentStateProvider, collaborationViewModelProvider, commentsViewModelProvider, contextMenuViewModelProvider, zsSheetListViewModelProvider));
      // Needs readerDocumentStateHandlerProvider and gridLayoutCallbackViewProvider, which is why
      // it comes after both.
      this.sheetLoadViewProvider = dagger.internal.DoubleCheck.provider(SheetLoadView_Factory.create(provideLifeCycleOwnerProvider, sheetLoadViewModelProvider, activityProvider, gridViewManagerProvider, gridViewPresenterProvider, selectionViewProvider, gridLayoutCallbackViewProvider, readerDocumentStateHandlerProvider, zuidProvider));
      this.installZSViewModelProvider = new InstallZSViewModelProvider(readerViewModelComponentParam);
      // Assigned last because it depends on the sheet load view, the state handler, the parsing
      // listener and the install view model. Its first get starts building the scoped chain.
      this.readerLoadViewProvider = dagger.internal.DoubleCheck.provider(ReaderLoadView_Factory.create(provideLifeCycleOwnerProvider, readerLoadViewModelProvider, provideParsingCompleteListenerProvider, contextProvider, ridProvider, activityProvider, gridViewManagerProvider, sheetLoadViewProvider, collaborationViewModelProvider, readerDocumentStateHandlerProvider, installZSViewModelProvider));
    }

    /**
     * Fills the activity's fields in one call. A repeated call reuses the memoized ReaderLoadView
     * but asks the view-model component again for the other six members.
     */
    @Override
    public void inject(ReaderActivity readerActivity) {
      injectReaderActivity(readerActivity);
    }

    private ReaderActivity injectReaderActivity(ReaderActivity instance) {
      // Six members come straight from the view-model component rather than through the provider
      // fields. checkNotNullFromComponent throws NullPointerException if that component returns
      // null, so injection stops part-way and the members set before that point keep their values.
      ReaderActivity_MembersInjector.injectNetworkController(instance, Preconditions.checkNotNullFromComponent(readerViewModelComponent.networkController()));
      ReaderActivity_MembersInjector.injectResourceId(instance, Preconditions.checkNotNullFromComponent(readerViewModelComponent.rid()));
      ReaderActivity_MembersInjector.injectZuid(instance, Preconditions.checkNotNullFromComponent(readerViewModelComponent.zuid()));
      ReaderActivity_MembersInjector.injectWorkbook(instance, Preconditions.checkNotNullFromComponent(readerViewModelComponent.workbook()));
      // The only member drawn from this component's own graph. The first get creates the
      // ReaderLoadView, and through its factory the scoped objects it depends on.
      ReaderActivity_MembersInjector.injectDocLoadView(instance, readerLoadViewProvider.get());
      ReaderActivity_MembersInjector.injectDocLoadViewModel(instance, Preconditions.checkNotNullFromComponent(readerViewModelComponent.readerLoadViewModel()));
      ReaderActivity_MembersInjector.injectNetworkConnectionState(instance, Preconditions.checkNotNullFromComponent(readerViewModelComponent.networkConnectionState()));
      return instance;
    }

    /**
     * Each get calls readerLoadViewModel() again and rejects a null result with
     * NullPointerException; nothing is cached here. Its consumers are the parsing listener, the
     * document state handler and ReaderLoadView.
     */
    private static final class ReaderLoadViewModelProvider implements Provider<ReaderLoadViewModel> {
      private final ReaderViewModelComponent readerViewModelComponent;

      ReaderLoadViewModelProvider(ReaderViewModelComponent readerViewModelComponent) {
        this.readerViewModelComponent = readerViewModelComponent;
      }

      @Override
      public ReaderLoadViewModel get() {
        return Preconditions.checkNotNullFromComponent(readerViewModelComponent.readerLoadViewModel());
      }
    }

    /**
     * Passes workbook() through on each get. It feeds the parsing listener, SheetMetaDataImpl and
     * the document state handler; the activity also gets the workbook directly in inject.
     */
    private static final class WorkbookProvider implements Provider<Workbook> {
      private final ReaderViewModelComponent readerViewModelComponent;

      WorkbookProvider(ReaderViewModelComponent readerViewModelComponent) {
        this.readerViewModelComponent = readerViewModelComponent;
      }

      @Override
      public Workbook get() {
        return Preconditions.checkNotNullFromComponent(readerViewModelComponent.workbook());
      }
    }

    /**
     * Passes contextMenuViewModel() through; used by the parsing listener and the document state
     * handler.
     */
    private static final class ContextMenuViewModelProvider implements Provider<ContextMenuViewModel> {
      private final ReaderViewModelComponent readerViewModelComponent;

      ContextMenuViewModelProvider(ReaderViewModelComponent readerViewModelComponent) {
        this.readerViewModelComponent = readerViewModelComponent;
      }

      @Override
      public ContextMenuViewModel get() {
        return Preconditions.checkNotNullFromComponent(readerViewModelComponent.contextMenuViewModel());
      }
    }

    /**
     * Passes functionBarViewModel() through; in this component only the parsing listener takes it.
     */
    private static final class FunctionBarViewModelProvider implements Provider<FunctionBarViewModel> {
      private final ReaderViewModelComponent readerViewModelComponent;

      FunctionBarViewModelProvider(ReaderViewModelComponent readerViewModelComponent) {
        this.readerViewModelComponent = readerViewModelComponent;
      }

      @Override
      public FunctionBarViewModel get() {
        return Preconditions.checkNotNullFromComponent(readerViewModelComponent.functionBarViewModel());
      }
    }

    /**
     * Passes selectionViewModel() through; used by the parsing listener and by SelectionView.
     */
    private static final class SelectionViewModelProvider implements Provider<SelectionViewModel> {
      private final ReaderViewModelComponent readerViewModelComponent;

      SelectionViewModelProvider(ReaderViewModelComponent readerViewModelComponent) {
        this.readerViewModelComponent = readerViewModelComponent;
      }

      @Override
      public SelectionViewModel get() {
        return Preconditions.checkNotNullFromComponent(readerViewModelComponent.selectionViewModel());
      }
    }

    /**
     * Named with a capital L in "SparkLine", but it calls sparkLineViewModel() for a
     * SparklineViewModel. Only the parsing listener takes it.
     */
    private static final class SparkLineViewModelProvider implements Provider<SparklineViewModel> {
      private final ReaderViewModelComponent readerViewModelComponent;

      SparkLineViewModelProvider(ReaderViewModelComponent readerViewModelComponent) {
        this.readerViewModelComponent = readerViewModelComponent;
      }

      @Override
      public SparklineViewModel get() {
        return Preconditions.checkNotNullFromComponent(readerViewModelComponent.sparkLineViewModel());
      }
    }

    /**
     * Passes commentsViewModel() through; used by the parsing listener and the document state
     * handler.
     */
    private static final class CommentsViewModelProvider implements Provider<CommentsViewModel> {
      private final ReaderViewModelComponent readerViewModelComponent;

      CommentsViewModelProvider(ReaderViewModelComponent readerViewModelComponent) {
        this.readerViewModelComponent = readerViewModelComponent;
      }

      @Override
      public CommentsViewModel get() {
        return Preconditions.checkNotNullFromComponent(readerViewModelComponent.commentsViewModel());
      }
    }

    /**
     * Passes responseManager() through; in this component only the parsing listener takes it.
     */
    private static final class ResponseManagerProvider implements Provider<ResponseManager> {
      private final ReaderViewModelComponent readerViewModelComponent;

      ResponseManagerProvider(ReaderViewModelComponent readerViewModelComponent) {
        this.readerViewModelComponent = readerViewModelComponent;
      }

      @Override
      public ResponseManager get() {
        return Preconditions.checkNotNullFromComponent(readerViewModelComponent.responseManager());
      }
    }

    /**
     * Passes zsSheetListViewModel() through; used by the parsing listener and the document state
     * handler.
     */
    private static final class ZsSheetListViewModelProvider implements Provider<ZSSheetListViewModel> {
      private final ReaderViewModelComponent readerViewModelComponent;

      ZsSheetListViewModelProvider(ReaderViewModelComponent readerViewModelComponent) {
        this.readerViewModelComponent = readerViewModelComponent;
      }

      @Override
      public ZSSheetListViewModel get() {
        return Preconditions.checkNotNullFromComponent(readerViewModelComponent.zsSheetListViewModel());
      }
    }

    /**
     * Passes noteViewModel() through; only the parsing listener takes it here.
     */
    private static final class NoteViewModelProvider implements Provider<NoteViewModel> {
      private final ReaderViewModelComponent readerViewModelComponent;

      NoteViewModelProvider(ReaderViewModelComponent readerViewModelComponent) {
        this.readerViewModelComponent = readerViewModelComponent;
      }

      @Override
      public NoteViewModel get() {
        return Preconditions.checkNotNullFromComponent(readerViewModelComponent.noteViewModel());
      }
    }

    /**
     * Passes fontPickerViewModel() through; only the parsing listener takes it here.
     */
    private static final class FontPickerViewModelProvider implements Provider<FontPickerViewModel> {
      private final ReaderViewModelComponent readerViewModelComponent;

      FontPickerViewModelProvider(ReaderViewModelComponent readerViewModelComponent) {
        this.readerViewModelComponent = readerViewModelComponent;
      }

      @Override
      public FontPickerViewModel get() {
        return Preconditions.checkNotNullFromComponent(readerViewModelComponent.fontPickerViewModel());
      }
    }

    /**
     * Passes zsToolbarViewModel() through; only the parsing listener takes it here.
     */
    private static final class ZsToolbarViewModelProvider implements Provider<ZSToolbarViewModel> {
      private final ReaderViewModelComponent readerViewModelComponent;

      ZsToolbarViewModelProvider(ReaderViewModelComponent readerViewModelComponent) {
        this.readerViewModelComponent = readerViewModelComponent;
      }

      @Override
      public ZSToolbarViewModel get() {
        return Preconditions.checkNotNullFromComponent(readerViewModelComponent.zsToolbarViewModel());
      }
    }

    /**
     * Passes zsOlePresenterViewModel() through. It is one of the most widely used providers: the
     * parsing listener, the grid manager, SelectionView, the layout callback view and the state
     * handler all take it.
     */
    private static final class ZsOlePresenterViewModelProvider implements Provider<ZSOlePresenterViewModel> {
      private final ReaderViewModelComponent readerViewModelComponent;

      ZsOlePresenterViewModelProvider(ReaderViewModelComponent readerViewModelComponent) {
        this.readerViewModelComponent = readerViewModelComponent;
      }

      @Override
      public ZSOlePresenterViewModel get() {
        return Preconditions.checkNotNullFromComponent(readerViewModelComponent.zsOlePresenterViewModel());
      }
    }

    /**
     * Passes gridViewViewModel() through; used by the parsing listener, the presenter, the manager
     * and the layout callback view.
     */
    private static final class GridViewViewModelProvider implements Provider<GridViewViewModel> {
      private final ReaderViewModelComponent readerViewModelComponent;

      GridViewViewModelProvider(ReaderViewModelComponent readerViewModelComponent) {
        this.readerViewModelComponent = readerViewModelComponent;
      }

      @Override
      public GridViewViewModel get() {
        return Preconditions.checkNotNullFromComponent(readerViewModelComponent.gridViewViewModel());
      }
    }

    /**
     * Passes context() through. This is a Context from the view-model component, separate from
     * activityProvider, and only ReaderLoadView takes it.
     */
    private static final class ContextProvider implements Provider<Context> {
      private final ReaderViewModelComponent readerViewModelComponent;

      ContextProvider(ReaderViewModelComponent readerViewModelComponent) {
        this.readerViewModelComponent = readerViewModelComponent;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(readerViewModelComponent.context());
      }
    }

    /**
     * Returns the StringBuffer from rid(); used by the presenter, the layout callback view and
     * ReaderLoadView. The activity's resource id field gets the same call in inject.
     */
    private static final class RidProvider implements Provider<StringBuffer> {
      private final ReaderViewModelComponent readerViewModelComponent;

      RidProvider(ReaderViewModelComponent readerViewModelComponent) {
        this.readerViewModelComponent = readerViewModelComponent;
      }

      @Override
      public StringBuffer get() {
        return Preconditions.checkNotNullFromComponent(readerViewModelComponent.rid());
      }
    }

    /**
     * Passes gridMetaDataImpl() through without memoizing; used by the presenter and the manager.
     */
    private static final class GridMetaDataImplProvider implements Provider<GridMetaDataImpl> {
      private final ReaderViewModelComponent readerViewModelComponent;

      GridMetaDataImplProvider(ReaderViewModelComponent readerViewModelComponent) {
        this.readerViewModelComponent = readerViewModelComponent;
      }

      @Override
      public GridMetaDataImpl get() {
        return Preconditions.checkNotNullFromComponent(readerViewModelComponent.gridMetaDataImpl());
      }
    }

    /**
     * Passes formulaEditMode() through; used by the presenter, the manager and SelectionView.
     */
    private static final class FormulaEditModeProvider implements Provider<FormulaEditMode> {
      private final ReaderViewModelComponent readerViewModelComponent;

      FormulaEditModeProvider(ReaderViewModelComponent readerViewModelComponent) {
        this.readerViewModelComponent = readerViewModelComponent;
      }

      @Override
      public FormulaEditMode get() {
        return Preconditions.checkNotNullFromComponent(readerViewModelComponent.formulaEditMode());
      }
    }

    /**
     * Returns the GridHandlers object from gridDataHandlerContainer(); only the presenter takes
     * it.
     */
    private static final class GridDataHandlerContainerProvider implements Provider<GridHandlers> {
      private final ReaderViewModelComponent readerViewModelComponent;

      GridDataHandlerContainerProvider(ReaderViewModelComponent readerViewModelComponent) {
        this.readerViewModelComponent = readerViewModelComponent;
      }

      @Override
      public GridHandlers get() {
        return Preconditions.checkNotNullFromComponent(readerViewModelComponent.gridDataHandlerContainer());
      }
    }

    /**
     * Passes multiSelectionMode() through; used by the manager and SelectionView.
     */
    private static final class MultiSelectionModeProvider implements Provider<MultiSelectionMode> {
      private final ReaderViewModelComponent readerViewModelComponent;

      MultiSelectionModeProvider(ReaderViewModelComponent readerViewModelComponent) {
        this.readerViewModelComponent = readerViewModelComponent;
      }

      @Override
      public MultiSelectionMode get() {
        return Preconditions.checkNotNullFromComponent(readerViewModelComponent.multiSelectionMode());
      }
    }

    /**
     * Passes editMode() through; used by the manager, SelectionView and the document state
     * handler.
     */
    private static final class EditModeProvider implements Provider<EditMode> {
      private final ReaderViewModelComponent readerViewModelComponent;

      EditModeProvider(ReaderViewModelComponent readerViewModelComponent) {
        this.readerViewModelComponent = readerViewModelComponent;
      }

      @Override
      public EditMode get() {
        return Preconditions.checkNotNullFromComponent(readerViewModelComponent.editMode());
      }
    }

    /**
     * Returns the StringBuffer from zuid(); used by the manager and SheetLoadView, and also read
     * directly in inject.
     */
    private static final class ZuidProvider implements Provider<StringBuffer> {
      private final ReaderViewModelComponent readerViewModelComponent;

      ZuidProvider(ReaderViewModelComponent readerViewModelComponent) {
        this.readerViewModelComponent = readerViewModelComponent;
      }

      @Override
      public StringBuffer get() {
        return Preconditions.checkNotNullFromComponent(readerViewModelComponent.zuid());
      }
    }

    /**
     * Passes formulaBarEnabled() through; only the grid manager takes it.
     */
    private static final class FormulaBarEnabledProvider implements Provider<FormulaBarEnabled> {
      private final ReaderViewModelComponent readerViewModelComponent;

      FormulaBarEnabledProvider(ReaderViewModelComponent readerViewModelComponent) {
        this.readerViewModelComponent = readerViewModelComponent;
      }

      @Override
      public FormulaBarEnabled get() {
        return Preconditions.checkNotNullFromComponent(readerViewModelComponent.formulaBarEnabled());
      }
    }

    /**
     * Passes rangeSelectorMode() through; used by the manager and SelectionView.
     */
    private static final class RangeSelectorModeProvider implements Provider<RangeSelectorMode> {
      private final ReaderViewModelComponent readerViewModelComponent;

      RangeSelectorModeProvider(ReaderViewModelComponent readerViewModelComponent) {
        this.readerViewModelComponent = readerViewModelComponent;
      }

      @Override
      public RangeSelectorMode get() {
        return Preconditions.checkNotNullFromComponent(readerViewModelComponent.rangeSelectorMode());
      }
    }

    /**
     * Passes sheetLoadViewModel() through; only SheetLoadView takes it.
     */
    private static final class SheetLoadViewModelProvider implements Provider<SheetLoadViewModel> {
      private final ReaderViewModelComponent readerViewModelComponent;

      SheetLoadViewModelProvider(ReaderViewModelComponent readerViewModelComponent) {
        this.readerViewModelComponent = readerViewModelComponent;
      }

      @Override
      public SheetLoadViewModel get() {
        return Preconditions.checkNotNullFromComponent(readerViewModelComponent.sheetLoadViewModel());
      }
    }

    /**
     * Passes dragAndDropMode() through; only SelectionView takes it.
     */
    private static final class DragAndDropModeProvider implements Provider<DragAndDropMode> {
      private final ReaderViewModelComponent readerViewModelComponent;

      DragAndDropModeProvider(ReaderViewModelComponent readerViewModelComponent) {
        this.readerViewModelComponent = readerViewModelComponent;
      }

      @Override
      public DragAndDropMode get() {
        return Preconditions.checkNotNullFromComponent(readerViewModelComponent.dragAndDropMode());
      }
    }

    /**
     * Passes fullscreenMode() through; used by SelectionView and the document state handler.
     */
    private static final class FullscreenModeProvider implements Provider<FullscreenMode> {
      private final ReaderViewModelComponent readerViewModelComponent;

      FullscreenModeProvider(ReaderViewModelComponent readerViewModelComponent) {
        this.readerViewModelComponent = readerViewModelComponent;
      }

      @Override
      public FullscreenMode get() {
        return Preconditions.checkNotNullFromComponent(readerViewModelComponent.fullscreenMode());
      }
    }

    /**
     * Passes formatPainterMode() through; only SelectionView takes it.
     */
    private static final class FormatPainterModeProvider implements Provider<FormatPainterMode> {
      private final ReaderViewModelComponent readerViewModelComponent;

      FormatPainterModeProvider(ReaderViewModelComponent readerViewModelComponent) {
        this.readerViewModelComponent = readerViewModelComponent;
      }

      @Override
      public FormatPainterMode get() {
        return Preconditions.checkNotNullFromComponent(readerViewModelComponent.formatPainterMode());
      }
    }

    /**
     * Passes renameMode() through; only SelectionView takes it.
     */
    private static final class RenameModeProvider implements Provider<RenameMode> {
      private final ReaderViewModelComponent readerViewModelComponent;

      RenameModeProvider(ReaderViewModelComponent readerViewModelComponent) {
        this.readerViewModelComponent = readerViewModelComponent;
      }

      @Override
      public RenameMode get() {
        return Preconditions.checkNotNullFromComponent(readerViewModelComponent.renameMode());
      }
    }

    /**
     * Passes commandSheetMode() through; only SelectionView takes it.
     */
    private static final class CommandSheetModeProvider implements Provider<CommandSheetMode> {
      private final ReaderViewModelComponent readerViewModelComponent;

      CommandSheetModeProvider(ReaderViewModelComponent readerViewModelComponent) {
        this.readerViewModelComponent = readerViewModelComponent;
      }

      @Override
      public CommandSheetMode get() {
        return Preconditions.checkNotNullFromComponent(readerViewModelComponent.commandSheetMode());
      }
    }

    /**
     * Passes ocrMode() through; only SelectionView takes it.
     */
    private static final class OcrModeProvider implements Provider<OcrMode> {
      private final ReaderViewModelComponent readerViewModelComponent;

      OcrModeProvider(ReaderViewModelComponent readerViewModelComponent) {
        this.readerViewModelComponent = readerViewModelComponent;
      }

      @Override
      public OcrMode get() {
        return Preconditions.checkNotNullFromComponent(readerViewModelComponent.ocrMode());
      }
    }

    /**
     * Passes findMode() through; only SelectionView takes it.
     */
    private static final class FindModeProvider implements Provider<FindMode> {
      private final ReaderViewModelComponent readerViewModelComponent;

      FindModeProvider(ReaderViewModelComponent readerViewModelComponent) {
        this.readerViewModelComponent = readerViewModelComponent;
      }

      @Override
      public FindMode get() {
        return Preconditions.checkNotNullFromComponent(readerViewModelComponent.findMode());
      }
    }

    /**
     * Passes functionListingMode() through; only SelectionView takes it.
     */
    private static final class FunctionListingModeProvider implements Provider<FunctionListingMode> {
      private final ReaderViewModelComponent readerViewModelComponent;

      FunctionListingModeProvider(ReaderViewModelComponent readerViewModelComponent) {
        this.readerViewModelComponent = readerViewModelComponent;
      }

      @Override
      public FunctionListingMode get() {
        return Preconditions.checkNotNullFromComponent(readerViewModelComponent.functionListingMode());
      }
    }

    /**
     * Passes protectedRangesMode() through; only SelectionView takes it.
     */
    private static final class ProtectedRangesModeProvider implements Provider<ProtectedRangesMode> {
      private final ReaderViewModelComponent readerViewModelComponent;

      ProtectedRangesModeProvider(ReaderViewModelComponent readerViewModelComponent) {
        this.readerViewModelComponent = readerViewModelComponent;
      }

      @Override
      public ProtectedRangesMode get() {
        return Preconditions.checkNotNullFromComponent(readerViewModelComponent.protectedRangesMode());
      }
    }

    /**
     * Passes gridLayoutCallbackViewModel() through; only GridLayoutCallbackView takes it.
     */
    private static final class GridLayoutCallbackViewModelProvider implements Provider<GridLayoutCallbackViewModel> {
      private final ReaderViewModelComponent readerViewModelComponent;

      GridLayoutCallbackViewModelProvider(ReaderViewModelComponent readerViewModelComponent) {
        this.readerViewModelComponent = readerViewModelComponent;
      }

      @Override
      public GridLayoutCallbackViewModel get() {
        return Preconditions.checkNotNullFromComponent(readerViewModelComponent.gridLayoutCallbackViewModel());
      }
    }

    /**
     * Passes sheetTabsEnabled() through; only the document state handler takes it.
     */
    private static final class SheetTabsEnabledProvider implements Provider<SheetTabsEnabled> {
      private final ReaderViewModelComponent readerViewModelComponent;

      SheetTabsEnabledProvider(ReaderViewModelComponent readerViewModelComponent) {
        this.readerViewModelComponent = readerViewModelComponent;
      }

      @Override
      public SheetTabsEnabled get() {
        return Preconditions.checkNotNullFromComponent(readerViewModelComponent.sheetTabsEnabled());
      }
    }

    /**
     * Passes headersEnabled() through; only the document state handler takes it.
     */
    private static final class HeadersEnabledProvider implements Provider<HeadersEnabled> {
      private final ReaderViewModelComponent readerViewModelComponent;

      HeadersEnabledProvider(ReaderViewModelComponent readerViewModelComponent) {
        this.readerViewModelComponent = readerViewModelComponent;
      }

      @Override
      public HeadersEnabled get() {
        return Preconditions.checkNotNullFromComponent(readerViewModelComponent.headersEnabled());
      }
    }

    /**
     * Passes networkController() through for the document state handler. inject calls the same
     * component method directly for the activity's own field.
     */
    private static final class NetworkControllerProvider implements Provider<ReaderNetworkController> {
      private final ReaderViewModelComponent readerViewModelComponent;

      NetworkControllerProvider(ReaderViewModelComponent readerViewModelComponent) {
        this.readerViewModelComponent = readerViewModelComponent;
      }

      @Override
      public ReaderNetworkController get() {
        return Preconditions.checkNotNullFromComponent(readerViewModelComponent.networkController());
      }
    }

    /**
     * Passes documentEditingEnabled() through; only the document state handler takes it.
     */
    private static final class DocumentEditingEnabledProvider implements Provider<DocumentEditingEnabled> {
      private final ReaderViewModelComponent readerViewModelComponent;

      DocumentEditingEnabledProvider(ReaderViewModelComponent readerViewModelComponent) {
        this.readerViewModelComponent = readerViewModelComponent;
      }

      @Override
      public DocumentEditingEnabled get() {
        return Preconditions.checkNotNullFromComponent(readerViewModelComponent.documentEditingEnabled());
      }
    }

    /**
     * Passes documentState() through; only the document state handler takes it.
     */
    private static final class DocumentStateProvider implements Provider<DocumentState> {
      private final ReaderViewModelComponent readerViewModelComponent;

      DocumentStateProvider(ReaderViewModelComponent readerViewModelComponent) {
        this.readerViewModelComponent = readerViewModelComponent;
      }

      @Override
      public DocumentState get() {
        return Preconditions.checkNotNullFromComponent(readerViewModelComponent.documentState());
      }
    }

    /**
     * Named for a view model, but it returns the CollaborationHandler from
     * collaborationViewModel(). It is used by the document state handler and ReaderLoadView.
     */
    private static final class CollaborationViewModelProvider implements Provider<CollaborationHandler> {
      private final ReaderViewModelComponent readerViewModelComponent;

      CollaborationViewModelProvider(ReaderViewModelComponent readerViewModelComponent) {
        this.readerViewModelComponent = readerViewModelComponent;
      }

      @Override
      public CollaborationHandler get() {
        return Preconditions.checkNotNullFromComponent(readerViewModelComponent.collaborationViewModel());
      }
    }

    /**
     * Passes installZSViewModel() through; only ReaderLoadView takes it.
     */
    private static final class InstallZSViewModelProvider implements Provider<InstallZSViewModel> {
      private final ReaderViewModelComponent readerViewModelComponent;

      InstallZSViewModelProvider(ReaderViewModelComponent readerViewModelComponent) {
        this.readerViewModelComponent = readerViewModelComponent;
      }

      @Override
      public InstallZSViewModel get() {
        return Preconditions.checkNotNullFromComponent(readerViewModelComponent.installZSViewModel());
      }
    }
  }
}
