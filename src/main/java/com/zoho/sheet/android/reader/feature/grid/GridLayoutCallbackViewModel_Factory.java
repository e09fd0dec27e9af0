/*
 * Builds a GridLayoutCallbackViewModel for Dagger by calling its no-argument constructor and then
 * setting each dependency through GridLayoutCallbackViewModel_MembersInjector's static methods,
 * with one Provider per dependency. The Providers are stored at construction and asked for values
 * only inside get(), so each get() produces a new instance with every dependency injected. Within
 * get() the base-class AndroidViewModel step runs first, the mode objects, states, context and
 * other view models follow, and injectInitEventListeners runs last, after every assignment. One of
 * the inputs is a ZSGotoViewState, the same state type that ZSGotoViewModel's injector supplies.
 */
package com.zoho.sheet.android.reader.feature.grid;

import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import com.zoho.sheet.android.base.ZSBaseViewModel_MembersInjector;
import com.zoho.sheet.android.data.workbook.Workbook;
import com.zoho.sheet.android.reader.feature.gotorange.ZSGotoViewState;
import com.zoho.sheet.android.reader.feature.search.SearchViewState;
import com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetListViewModel;
import com.zoho.sheet.android.reader.feature.stateidentifier.CommandSheetMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.DragAndDropMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.EditMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.FindMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.FormatPainterMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.FormulaEditMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.FullscreenMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.FunctionListingMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.MultiSelectionMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.OcrMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.ProtectedRangesMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.RangeSelectorMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.RenameMode;
import com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unlike the two state factories, this one keeps no shared instance: create() builds a new factory
 * around whatever Providers it is given.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GridLayoutCallbackViewModel_Factory implements Factory<GridLayoutCallbackViewModel> {
	private final Provider<AndroidViewModel> androidViewModelProvider;

	private final Provider<Workbook> workbookProvider;

	private final Provider<ZSSheetListViewModel> sheetListViewModelProvider;

	/**
	 * Supplies a SearchViewState even though get() passes it to injectReplaceViewState; the
	 * Provider's type must keep matching that method's parameter.
	 */
	private final Provider<SearchViewState> replaceViewStateProvider;

	/**
	 * From here through formatPainterModeProvider, and again for fullscreen, protected-ranges and
	 * function-listing, the Providers supply the stateidentifier mode objects, each set through
	 * its own inject method.
	 */
	private final Provider<MultiSelectionMode> multiSelectionModeProvider;

	private final Provider<DragAndDropMode> dragAndDropModeProvider;

	private final Provider<FindMode> findModeProvider;

	private final Provider<CommandSheetMode> commandSheetModeProvider;

	private final Provider<RenameMode> renameModeProvider;

	private final Provider<RangeSelectorMode> rangeSelectorModeProvider;

	private final Provider<FormulaEditMode> formulaEditModeProvider;

	private final Provider<OcrMode> ocrModeProvider;

	private final Provider<EditMode> editModeProvider;

	private final Provider<FormatPainterMode> formatPainterModeProvider;

	/**
	 * Context is injected between the mode objects and the grid view model, following the order of
	 * these fields.
	 */
	private final Provider<Context> contextProvider;

	private final Provider<GridViewViewModel> gridViewViewModelProvider;

	private final Provider<GridViewState> gridViewStateProvider;

	private final Provider<FullscreenMode> fullscreenModeProvider;

	private final Provider<ProtectedRangesMode> protectedRangesModeProvider;

	private final Provider<ZSToolbarViewModel> zsToolbarViewModelProvider;

	/**
	 * ZSGotoViewState_Factory makes a new state on each get(), so whether this view model shares
	 * one ZSGotoViewState with ZSGotoViewModel depends on how this Provider is bound.
	 */
	private final Provider<ZSGotoViewState> zsGotoViewStateProvider;

	private final Provider<FunctionListingMode> functionListingModeProvider;

	/**
	 * Stores the Providers without calling any of them, so building the factory creates no
	 * dependency; a Provider's failure surfaces only in get().
	 */
	public GridLayoutCallbackViewModel_Factory(
			Provider<AndroidViewModel> androidViewModelProvider, Provider<Workbook> workbookProvider,
			Provider<ZSSheetListViewModel> sheetListViewModelProvider,
			Provider<SearchViewState> replaceViewStateProvider,
			Provider<MultiSelectionMode> multiSelectionModeProvider,
			Provider<DragAndDropMode> dragAndDropModeProvider, Provider<FindMode> findModeProvider,
			Provider<CommandSheetMode> commandSheetModeProvider, Provider<RenameMode> renameModeProvider,
			Provider<RangeSelectorMode> rangeSelectorModeProvider,
			Provider<FormulaEditMode> formulaEditModeProvider, Provider<OcrMode> ocrModeProvider,
			Provider<EditMode> editModeProvider, Provider<FormatPainterMode> formatPainterModeProvider,
			Provider<Context> contextProvider, Provider<GridViewViewModel> gridViewViewModelProvider,
			Provider<GridViewState> gridViewStateProvider, Provider<FullscreenMode> fullscreenModeProvider,
			Provider<ProtectedRangesMode> protectedRangesModeProvider,
			Provider<ZSToolbarViewModel> zsToolbarViewModelProvider,
			Provider<ZSGotoViewState> zsGotoViewStateProvider,
			Provider<FunctionListingMode> functionListingModeProvider) {
		this.androidViewModelProvider = androidViewModelProvider;
		this.workbookProvider = workbookProvider;
		this.sheetListViewModelProvider = sheetListViewModelProvider;
		this.replaceViewStateProvider = replaceViewStateProvider;
		this.multiSelectionModeProvider = multiSelectionModeProvider;
		this.dragAndDropModeProvider = dragAndDropModeProvider;
		this.findModeProvider = findModeProvider;
		this.commandSheetModeProvider = commandSheetModeProvider;
		this.renameModeProvider = renameModeProvider;
		this.rangeSelectorModeProvider = rangeSelectorModeProvider;
		this.formulaEditModeProvider = formulaEditModeProvider;
		this.ocrModeProvider = ocrModeProvider;
		this.editModeProvider = editModeProvider;
		this.formatPainterModeProvider = formatPainterModeProvider;
		this.contextProvider = contextProvider;
		this.gridViewViewModelProvider = gridViewViewModelProvider;
		this.gridViewStateProvider = gridViewStateProvider;
		this.fullscreenModeProvider = fullscreenModeProvider;
		this.protectedRangesModeProvider = protectedRangesModeProvider;
		this.zsToolbarViewModelProvider = zsToolbarViewModelProvider;
		this.zsGotoViewStateProvider = zsGotoViewStateProvider;
		this.functionListingModeProvider = functionListingModeProvider;
	}

	/**
	 * Creates the bare instance first, then injects. If any Provider.get() throws, the exception
	 * leaves this method and the half-filled instance is never returned. For example, if
	 * fullscreenModeProvider fails, workbook through gridViewState are already set on an object
	 * that no caller can reach.
	 */
	@Override
	public GridLayoutCallbackViewModel get() {
		GridLayoutCallbackViewModel instance = newInstance();
		// The base class's injector runs first so the AndroidViewModel step of ZSBaseViewModel
		// comes before any field of this class is set.
		ZSBaseViewModel_MembersInjector.injectInitAndroidViewModel(instance, androidViewModelProvider.get());
		// Each value is fetched right before its inject call, so the Providers are asked one at a
		// time in this order rather than all up front.
		GridLayoutCallbackViewModel_MembersInjector.injectWorkbook(instance, workbookProvider.get());
		GridLayoutCallbackViewModel_MembersInjector.injectSheetListViewModel(instance, sheetListViewModelProvider.get());
		GridLayoutCallbackViewModel_MembersInjector.injectReplaceViewState(instance, replaceViewStateProvider.get());
		GridLayoutCallbackViewModel_MembersInjector.injectMultiSelectionMode(instance, multiSelectionModeProvider.get());
		GridLayoutCallbackViewModel_MembersInjector.injectDragAndDropMode(instance, dragAndDropModeProvider.get());
		GridLayoutCallbackViewModel_MembersInjector.injectFindMode(instance, findModeProvider.get());
		GridLayoutCallbackViewModel_MembersInjector.injectCommandSheetMode(instance, commandSheetModeProvider.get());
		GridLayoutCallbackViewModel_MembersInjector.injectRenameMode(instance, renameModeProvider.get());
		GridLayoutCallbackViewModel_MembersInjector.injectRangeSelectorMode(instance, rangeSelectorModeProvider.get());
		GridLayoutCallbackViewModel_MembersInjector.injectFormulaEditMode(instance, formulaEditModeProvider.get());
		GridLayoutCallbackViewModel_MembersInjector.injectOcrMode(instance, ocrModeProvider.get());
		GridLayoutCallbackViewModel_MembersInjector.injectEditMode(instance, editModeProvider.get());
		GridLayoutCallbackViewModel_MembersInjector.injectFormatPainterMode(instance, formatPainterModeProvider.get());
		GridLayoutCallbackViewModel_MembersInjector.injectContext(instance, contextProvider.get());
		GridLayoutCallbackViewModel_MembersInjector.injectGridViewViewModel(instance, gridViewViewModelProvider.get());
		GridLayoutCallbackViewModel_MembersInjector.injectGridViewState(instance, gridViewStateProvider.get());
		GridLayoutCallbackViewModel_MembersInjector.injectFullscreenMode(instance, fullscreenModeProvider.get());
		GridLayoutCallbackViewModel_MembersInjector.injectProtectedRangesMode(instance, protectedRangesModeProvider.get());
		GridLayoutCallbackViewModel_MembersInjector.injectZsToolbarViewModel(instance, zsToolbarViewModelProvider.get());
		// The goto state is set just before the function-listing mode, and both come after the
		// toolbar view model.
		GridLayoutCallbackViewModel_MembersInjector.injectZsGotoViewState(instance, zsGotoViewStateProvider.get());
		GridLayoutCallbackViewModel_MembersInjector.injectFunctionListingMode(instance, functionListingModeProvider.get());
		// Takes only the instance and runs after every field write, so any listener setup that
		// reads an injected field finds it assigned.
		GridLayoutCallbackViewModel_MembersInjector.injectInitEventListeners(instance);
		return instance;
	}

	/**
	 * Builds a new factory on each call, unlike the single shared factory that the state
	 * factories' create() returns; its parameter order mirrors the constructor's.
	 */
	public static GridLayoutCallbackViewModel_Factory create(
			Provider<AndroidViewModel> androidViewModelProvider, Provider<Workbook> workbookProvider,
			Provider<ZSSheetListViewModel> sheetListViewModelProvider,
			Provider<SearchViewState> replaceViewStateProvider,
			Provider<MultiSelectionMode> multiSelectionModeProvider,
			Provider<DragAndDropMode> dragAndDropModeProvider, Provider<FindMode> findModeProvider,
			Provider<CommandSheetMode> commandSheetModeProvider, Provider<RenameMode> renameModeProvider,
			Provider<RangeSelectorMode> rangeSelectorModeProvider,
			Provider<FormulaEditMode> formulaEditModeProvider, Provider<OcrMode> ocrModeProvider,
			Provider<EditMode> editModeProvider, Provider<FormatPainterMode> formatPainterModeProvider,
			Provider<Context> contextProvider, Provider<GridViewViewModel> gridViewViewModelProvider,
			Provider<GridViewState> gridViewStateProvider, Provider<FullscreenMode> fullscreenModeProvider,
			Provider<ProtectedRangesMode> protectedRangesModeProvider,
			Provider<ZSToolbarViewModel> zsToolbarViewModelProvider,
			Provider<ZSGotoViewState> zsGotoViewStateProvider,
			Provider<FunctionListingMode> functionListingModeProvider) {
		return new GridLayoutCallbackViewModel_Factory(androidViewModelProvider, workbookProvider, sheetListViewModelProvider, replaceViewStateProvider, multiSelectionModeProvider, dragAndDropModeProvider, findModeProvider, commandSheetModeProvider, renameModeProvider, rangeSelectorModeProvider, formulaEditModeProvider, ocrModeProvider, editModeProvider, formatPainterModeProvider, contextProvider, gridViewViewModelProvider, gridViewStateProvider, fullscreenModeProvider, protectedRangesModeProvider, zsToolbarViewModelProvider, zsGotoViewStateProvider, functionListingModeProvider);
	}

	/**
	 * Returns an instance with no dependency set. To reach the state that get() produces, a caller
	 * using this directly must run the inject methods itself, with the base step first and
	 * injectInitEventListeners last.
	 */
	public static GridLayoutCallbackViewModel newInstance() {
		return new GridLayoutCallbackViewModel();
	}
}
