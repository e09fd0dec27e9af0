/*
 * Fills in a ZSGotoViewModel's dependencies through Dagger's MembersInjector contract: the
 * constructor stores one Provider per dependency, and injectMembers pulls a value from each
 * Provider and hands it to a static inject method. Plain fields are assigned first, starting with
 * the base-class AndroidViewModel step. The view model's own setup methods then run in a fixed
 * order: initTaskId, injectStates, injectObservers, initListener. Every field write comes before
 * those calls, so any setup method that reads workbook, context or another field finds it already
 * assigned.
 */
package com.zoho.sheet.android.reader.feature.gotorange;

import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import com.zoho.sheet.android.base.ZSBaseViewModel_MembersInjector;
import com.zoho.sheet.android.data.workbook.Workbook;
import com.zoho.sheet.android.reader.feature.contextmenu.ContextMenuState;
import com.zoho.sheet.android.reader.feature.grid.EditModeViewState;
import com.zoho.sheet.android.reader.feature.grid.GridLayoutCallbackViewModel;
import com.zoho.sheet.android.reader.feature.grid.GridViewState;
import com.zoho.sheet.android.reader.feature.grid.GridViewViewModel;
import com.zoho.sheet.android.reader.feature.search.SearchViewState;
import com.zoho.sheet.android.reader.feature.stateidentifier.CommandSheetMode;
import com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel;
import com.zoho.sheet.android.reader.feature.userpresence.CollaboratorPresenceState;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Holds nothing but the Providers, so injectMembers can run on many instances; each run asks every
 * Provider again, and what an instance receives depends on how each Provider is bound.
 */
@QualifierMetadata
@DaggerGenerated
public final class ZSGotoViewModel_MembersInjector implements MembersInjector<ZSGotoViewModel> {
	private final Provider<AndroidViewModel> androidViewModelProvider;

	private final Provider<Workbook> workbookProvider;

	private final Provider<ZSGotoViewState> gotoViewStateProvider;

	private final Provider<Context> contextProvider;

	private final Provider<ContextMenuState> contextMenuStateProvider;

	private final Provider<GridViewViewModel> gridViewViewModelProvider;

	private final Provider<GridViewState> gridViewStateProvider;

	private final Provider<CommandSheetMode> commandSheetModeProvider;

	private final Provider<ZSToolbarViewModel> zsToolbarViewModelProvider;

	/**
	 * Boxed here but unboxed to int when passed to injectInitTaskId, so a Provider that returns
	 * null throws NullPointerException inside injectMembers.
	 */
	private final Provider<Integer> taskIdProvider;

	/**
	 * Not tied to a field: its value goes only to the injectObservers call.
	 */
	private final Provider<GridLayoutCallbackViewModel> gridLayoutCallBackViewModelProvider;

	/**
	 * This Provider and the next two feed a single initListener call rather than fields.
	 */
	private final Provider<SearchViewState> searchViewStateProvider;

	private final Provider<CollaboratorPresenceState> collaboratorPresenceStateProvider;

	private final Provider<EditModeViewState> editModeViewStateProvider;

	/**
	 * Only stores the Providers and asks none of them for a value, so a failing Provider shows up
	 * when injectMembers runs, not when the injector is built.
	 */
	public ZSGotoViewModel_MembersInjector(
			Provider<AndroidViewModel> androidViewModelProvider, Provider<Workbook> workbookProvider,
			Provider<ZSGotoViewState> gotoViewStateProvider, Provider<Context> contextProvider,
			Provider<ContextMenuState> contextMenuStateProvider,
			Provider<GridViewViewModel> gridViewViewModelProvider,
			Provider<GridViewState> gridViewStateProvider, Provider<CommandSheetMode> commandSheetModeProvider,
			Provider<ZSToolbarViewModel> zsToolbarViewModelProvider, Provider<Integer> taskIdProvider,
			Provider<GridLayoutCallbackViewModel> gridLayoutCallBackViewModelProvider,
			Provider<SearchViewState> searchViewStateProvider,
			Provider<CollaboratorPresenceState> collaboratorPresenceStateProvider,
			Provider<EditModeViewState> editModeViewStateProvider) {
		this.androidViewModelProvider = androidViewModelProvider;
		this.workbookProvider = workbookProvider;
		this.gotoViewStateProvider = gotoViewStateProvider;
		this.contextProvider = contextProvider;
		this.contextMenuStateProvider = contextMenuStateProvider;
		this.gridViewViewModelProvider = gridViewViewModelProvider;
		this.gridViewStateProvider = gridViewStateProvider;
		this.commandSheetModeProvider = commandSheetModeProvider;
		this.zsToolbarViewModelProvider = zsToolbarViewModelProvider;
		this.taskIdProvider = taskIdProvider;
		this.gridLayoutCallBackViewModelProvider = gridLayoutCallBackViewModelProvider;
		this.searchViewStateProvider = searchViewStateProvider;
		this.collaboratorPresenceStateProvider = collaboratorPresenceStateProvider;
		this.editModeViewStateProvider = editModeViewStateProvider;
	}

	/**
	 * Static entry point with the same parameter order as the constructor; every Provider has a
	 * different type argument, so swapping two arguments fails to compile.
	 */
	public static MembersInjector<ZSGotoViewModel> create(
			Provider<AndroidViewModel> androidViewModelProvider, Provider<Workbook> workbookProvider,
			Provider<ZSGotoViewState> gotoViewStateProvider, Provider<Context> contextProvider,
			Provider<ContextMenuState> contextMenuStateProvider,
			Provider<GridViewViewModel> gridViewViewModelProvider,
			Provider<GridViewState> gridViewStateProvider, Provider<CommandSheetMode> commandSheetModeProvider,
			Provider<ZSToolbarViewModel> zsToolbarViewModelProvider, Provider<Integer> taskIdProvider,
			Provider<GridLayoutCallbackViewModel> gridLayoutCallBackViewModelProvider,
			Provider<SearchViewState> searchViewStateProvider,
			Provider<CollaboratorPresenceState> collaboratorPresenceStateProvider,
			Provider<EditModeViewState> editModeViewStateProvider) {
		return new ZSGotoViewModel_MembersInjector(androidViewModelProvider, workbookProvider,
				gotoViewStateProvider, contextProvider, contextMenuStateProvider, gridViewViewModelProvider,
				gridViewStateProvider, commandSheetModeProvider, zsToolbarViewModelProvider, taskIdProvider,
				gridLayoutCallBackViewModelProvider, searchViewStateProvider,
				collaboratorPresenceStateProvider, editModeViewStateProvider);
	}

	/**
	 * The annotation names the field this method writes. The direct assignment needs
	 * ZSGotoViewModel.commandSheetMode to stay visible to this package, and the same holds for
	 * every field set by the methods below.
	 */
	@InjectedFieldSignature("com.zoho.sheet.android.reader.feature.gotorange.ZSGotoViewModel.commandSheetMode")
	public static void injectCommandSheetMode(ZSGotoViewModel instance, CommandSheetMode commandSheetMode) {
		instance.commandSheetMode = commandSheetMode;
	}

	@InjectedFieldSignature("com.zoho.sheet.android.reader.feature.gotorange.ZSGotoViewModel.context")
	public static void injectContext(ZSGotoViewModel instance, Context context) {
		instance.context = context;
	}

	@InjectedFieldSignature("com.zoho.sheet.android.reader.feature.gotorange.ZSGotoViewModel.contextMenuState")
	public static void injectContextMenuState(ZSGotoViewModel instance, ContextMenuState contextMenuState) {
		instance.contextMenuState = contextMenuState;
	}

	@InjectedFieldSignature("com.zoho.sheet.android.reader.feature.gotorange.ZSGotoViewModel.gotoViewState")
	public static void injectGotoViewState(ZSGotoViewModel instance, ZSGotoViewState gotoViewState) {
		instance.gotoViewState = gotoViewState;
	}

	@InjectedFieldSignature("com.zoho.sheet.android.reader.feature.gotorange.ZSGotoViewModel.gridViewState")
	public static void injectGridViewState(ZSGotoViewModel instance, GridViewState gridViewState) {
		instance.gridViewState = gridViewState;
	}

	@InjectedFieldSignature("com.zoho.sheet.android.reader.feature.gotorange.ZSGotoViewModel.gridViewViewModel")
	public static void injectGridViewViewModel(ZSGotoViewModel instance, GridViewViewModel gridViewViewModel) {
		instance.gridViewViewModel = gridViewViewModel;
	}

	/**
	 * Stores nothing itself and forwards all three states to initListener; injectMembers calls it
	 * last.
	 */
	public static void injectInitListener(ZSGotoViewModel instance,
			SearchViewState searchViewState,
			CollaboratorPresenceState collaboratorPresenceState,
			EditModeViewState editModeViewState) {
		instance.initListener(searchViewState, collaboratorPresenceState, editModeViewState);
	}

	/**
	 * Takes a primitive int, so the null check of the boxed value happens at the caller's
	 * unboxing, not here.
	 */
	public static void injectInitTaskId(ZSGotoViewModel instance, int taskId) {
		instance.initTaskId(taskId);
	}

	/**
	 * Forwards the grid callback view model to injectObservers; injectMembers runs this after
	 * injectStates and before initListener.
	 */
	public static void injectInjectObservers(ZSGotoViewModel instance,
			GridLayoutCallbackViewModel gridLayoutCallbackViewModel) {
		instance.injectObservers(gridLayoutCallbackViewModel);
	}

	/**
	 * Needs no dependency; it only triggers the instance's own injectStates, which injectMembers
	 * runs right after initTaskId.
	 */
	public static void injectInjectStates(ZSGotoViewModel instance) {
		instance.injectStates();
	}

	@InjectedFieldSignature("com.zoho.sheet.android.reader.feature.gotorange.ZSGotoViewModel.workbook")
	public static void injectWorkbook(ZSGotoViewModel instance, Workbook workbook) {
		instance.workbook = workbook;
	}

	@InjectedFieldSignature("com.zoho.sheet.android.reader.feature.gotorange.ZSGotoViewModel.zsToolbarViewModel")
	public static void injectZsToolbarViewModel(ZSGotoViewModel instance,
			ZSToolbarViewModel zsToolbarViewModel) {
		instance.zsToolbarViewModel = zsToolbarViewModel;
	}

	/**
	 * Order matters: first the base-class step, then eight field writes, then four setup calls.
	 * Moving a setup call above a field write would make that call see the field's default null.
	 */
	@Override
	public void injectMembers(ZSGotoViewModel instance) {
		// Reuses the base class's injector so the AndroidViewModel step of ZSBaseViewModel runs
		// before anything specific to this view model.
		ZSBaseViewModel_MembersInjector.injectInitAndroidViewModel(instance, androidViewModelProvider.get());
		injectWorkbook(instance, workbookProvider.get());
		injectGotoViewState(instance, gotoViewStateProvider.get());
		injectContext(instance, contextProvider.get());
		injectContextMenuState(instance, contextMenuStateProvider.get());
		injectGridViewViewModel(instance, gridViewViewModelProvider.get());
		injectGridViewState(instance, gridViewStateProvider.get());
		injectCommandSheetMode(instance, commandSheetModeProvider.get());
		injectZsToolbarViewModel(instance, zsToolbarViewModelProvider.get());
		// A null from taskIdProvider throws here, before injectStates or any later step runs, and
		// leaves the instance with its fields set but no setup done.
		injectInitTaskId(instance, taskIdProvider.get());
		injectInjectStates(instance);
		injectInjectObservers(instance, gridLayoutCallBackViewModelProvider.get());
		// Java evaluates arguments left to right, so the search, collaborator and edit-mode
		// Providers are asked in that order, and only after injectObservers has returned.
		injectInitListener(instance, searchViewStateProvider.get(), collaboratorPresenceStateProvider.get(), editModeViewStateProvider.get());
	}
}
