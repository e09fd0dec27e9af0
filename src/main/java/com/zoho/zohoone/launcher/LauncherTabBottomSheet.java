/*
 * Offers three actions on one launcher tab: sort its apps by name, rename it, or delete it. Each
 * action registers this fragment on the Otto AppBus, calls an AdminRepository request and shows a
 * loading dialog. The matching @Subscribe handler then unregisters, shows a success or failure
 * toast, tells the UpdateTabListener on success and dismisses the sheet. Instances must come from
 * newInstance, because the context, listener and fragment manager are assigned only there. The tab
 * itself is also serialized into the arguments so onViewCreated can rebuild it.
 */
package com.zoho.zohoone.launcher;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.zoho.welvevel.admin.database.LauncherTab;
import com.zoho.welvevel.admin.models.MyTabs;
import com.zoho.welvevel.admin.models.response.DeleteTabResponse;
import com.zoho.welvevel.admin.models.response.SortAppByNameRequest;
import com.zoho.welvevel.admin.models.response.SortByAppNameResponse;
import com.zoho.welvevel.admin.models.response.SortByName;
import com.zoho.welvevel.admin.models.response.TabRename;
import com.zoho.welvevel.admin.models.response.TabRenameRequest;
import com.zoho.welvevel.admin.models.response.TabRenameResponse;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.groupdetail.NewAlertDialog;
import com.zoho.zohoone.listener.AlertDialogClickListener;
import com.zoho.zohoone.listener.MessagePopUpListener;
import com.zoho.zohoone.listener.UpdateTabListener;
import com.zoho.zohoone.utils.AppticsHelper;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.views.LoadingDialogFragment;

import app.admin.AdminRepository;
import app.analytics.LauncherEvents;
import app.ui.popup.ToastUtils;

import net.AppBus;

public class LauncherTabBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener, MessagePopUpListener, AlertDialogClickListener {

    /**
     * Context supplied by newInstance; it is used for repository calls, strings and toasts instead
     * of the fragment's own context.
     */
    Context context;
    /**
     * The tab acted on; onViewCreated replaces it with the copy parsed from the "tabs" argument.
     */
    private LauncherTab myTabs;
    /**
     * Manager that hosts the confirmation, rename, delete and loading dialogs.
     */
    private FragmentManager fragmentManager;
    /**
     * Notified only after a successful delete, rename or sort response.
     */
    private UpdateTabListener updateTabListener;
    /**
     * Fresh copy of the tab fetched when a rename is sent, carrying the new name; the rename
     * handler reads that name on success.
     */
    private LauncherTab renamedTab;
    /**
     * Tab id returned by the delete dialog, later passed to the listener's deleteTab.
     */
    private String selectedTabId;

    /**
     * Stores the collaborators directly on the instance and the tab as JSON under "tabs", then
     * applies the bottom sheet theme before returning.
     */
    public static LauncherTabBottomSheet newInstance(Context context, UpdateTabListener listener
            , FragmentManager fragmentManager, LauncherTab myTabs) {
        LauncherTabBottomSheet launcherTabBottomSheet = new LauncherTabBottomSheet();
        launcherTabBottomSheet.context = context;
        launcherTabBottomSheet.myTabs = myTabs;
        launcherTabBottomSheet.updateTabListener = listener;
        launcherTabBottomSheet.fragmentManager = fragmentManager;
        Bundle bundle = new Bundle();
        // Serialized so the tab can be read back from the arguments in onViewCreated.
        String myTabsJson = new Gson().toJson(launcherTabBottomSheet.myTabs);
        bundle.putString("tabs", myTabsJson);
        launcherTabBottomSheet.setArguments(bundle);
        launcherTabBottomSheet.setStyle(DialogFragment.STYLE_NORMAL,
                R.style.CustomBottomSheetDialogTheme);
        return launcherTabBottomSheet;
    }

    @Override
    public void onAlertDialogCancelClicked() {
        dismiss();
    }

    @Override
    public void onAlertDialogDoneClicked(String clickedText) {
        AppBus.getBus().register(this);
        AdminRepository.getInstance().deleteTab(context, myTabs.getMyTabs().getTabId(),
                myTabs.getMyTabs().getTabId(),
                AdminRepository.getInstance().getPersonalizeUser2(context).getUserId());
        LoadingDialogFragment.newInstance(false).show(fragmentManager, "");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delete:
                AppticsHelper.logEvent(LauncherEvents.deleteTabClicked);
                // A plain confirmation is shown when this is the only tab in the launcher list or
                // the tab has no apps. Any other case opens DeleteTabFragment, which reports back
                // through onDoneClicked with R.id.delete.
                if (AdminRepository.getInstance().getLauncherTabs2(context, true).size() == 1 ||
                        Util.isListEmpty(myTabs.getMyApps())) {
                    NewAlertDialog createdDialog = NewAlertDialog.newInstance(R.drawable.alert_warning,
                            getString(R.string.common_zo_alert_launcher_deleteTab), getString(R.string.common_zo_cancel),
                            getString(R.string.common_zo_delete), null, null);
                    createdDialog.setAlertDialogClickListener(this);
                    createdDialog.show(fragmentManager, "");
                } else {
                    DeleteTabFragment fragment = DeleteTabFragment.Companion.newInstance(myTabs.getMyTabs(), this);
                    fragment.show(fragmentManager, "");
                }
                break;
            case R.id.rename:
                AppticsHelper.logEvent(LauncherEvents.clickedRename);
                String title = context.getString(R.string.common_zo_launcher_rename_tab) + " “" +
                        myTabs.getMyTabs().getTabName() + "”";
                // The rename view id is passed through, so the popup's result reaches the
                // R.id.rename case of onDoneClicked.
                EditTextPopup popup = EditTextPopup.newInstance(context, view.getId(), this, title,
                        ZohoOneUtils.capitalize(myTabs.getMyTabs().getTabName()),
                        getString(R.string.common_zo_rename));
                popup.show(fragmentManager, "");
                break;
            case R.id.sort_by_name:
                AppticsHelper.logEvent(LauncherEvents.clickedSortAlphabetically);
                // The request carries only a sort-by-app-name flag set to true, sent for this tab
                // and the personalized user's id.
                SortAppByNameRequest sortAppByNameRequest = new SortAppByNameRequest();
                SortByName sortByName = new SortByName();
                sortByName.setSortByAppName(true);
                sortAppByNameRequest.setSortByName(sortByName);
                // Registered before the repository call so the SortByAppNameResponse is received
                // here.
                AppBus.getBus().register(this);
                AdminRepository.getInstance().sortAppsByName(getContext(), this.myTabs.getMyTabs().getTabId(),
                        AdminRepository.getInstance().getPersonalizeUser2(context).getUserId(), sortAppByNameRequest);
                LoadingDialogFragment.newInstance(false).show(fragmentManager, "");
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_launcher_tab_bottom_sheet, container, false);
        return view;
    }

    @com.squareup.otto.Subscribe
    public void onDeleteTabResponseRecieved(DeleteTabResponse deleteTabResponse) {
        LoadingDialogFragment.newInstance(false).dismiss();
        AppBus.getBus().unregister(this);
        if (Util.processDefaultResponse(context, "post", deleteTabResponse)) {
            AppticsHelper.logEventWithValue("LAUNCHER_TAB_DELETE", "SUCCESS");
            ToastUtils.showToast(context, R.drawable.toast_smile,
                    R.color.success_toast_bg,
                    context.getString(R.string.common_zo_launcher_deleteTab_success), Toast.LENGTH_SHORT);
            // On success the listener receives the id recorded by the delete dialog path.
            updateTabListener.deleteTab(selectedTabId);

        } else {
            AppticsHelper.logEventWithValue("LAUNCHER_TAB_DELETE", "FAILED");
            ToastUtils.showToast(context, R.drawable.toast_sad,
                    R.color.error_container_color,
                    context.getString(R.string.android_zo_delete_tab_failure), Toast.LENGTH_SHORT);
        }
        // The sheet is dismissed in both outcomes.
        dismiss();
    }

    @Override
    public void onDoneClicked(int viewId, @NonNull String input) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // The sheet is closed whenever the host pauses, so it is never restored over a resumed
        // screen.
        dismiss();
    }

    @com.squareup.otto.Subscribe
    public void onRenameTabResponseRecieved(TabRenameResponse tabRenameResponse) {
        LoadingDialogFragment.newInstance(false).dismiss();
        AppBus.getBus().unregister(this);
        if (Util.processDefaultResponse(context, "post", tabRenameResponse)) {
            AppticsHelper.logEventWithValue("LAUNCHER_TAB_RENAME", "SUCCESS");
            myTabs.getMyTabs().setTabName(renamedTab.getMyTabs().getTabName());
            AdminRepository.getInstance().saveTab(context, myTabs.getMyTabs());
            updateTabListener.tabNameChanged();
            ToastUtils.showToast(context, R.drawable.toast_smile,
                    R.color.success_toast_bg,
                    context.getString(R.string.android_zo_launcher_renameSuccess), Toast.LENGTH_SHORT);
        } else {
            AppticsHelper.logEventWithValue("LAUNCHER_TAB_RENAME", "FAILED");
            ToastUtils.showToast(context, R.drawable.toast_sad,
                    R.color.error_container_color,
                    context.getString(R.string.android_zo_launcher_rename_failure), Toast.LENGTH_SHORT);
        }
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @com.squareup.otto.Subscribe
    public void onSortByAppNameResponseRecieved(SortByAppNameResponse sortByAppNameResponse) {
        AppBus.getBus().unregister(this);
        LoadingDialogFragment.newInstance(false).dismiss();
        if (Util.processDefaultResponse(context, "post", sortByAppNameResponse)) {
            updateTabListener.sortByAppName();
            ToastUtils.showToast(context, R.drawable.toast_smile,
                    R.color.success_toast_bg,
                    context.getString(R.string.common_zo_launcher_appSorted_success), Toast.LENGTH_SHORT);
            AppticsHelper.logEventWithValue("LAUNCHER_SORT_BY_APP_NAME", "SUCCESS");
        } else {
            AppticsHelper.logEventWithValue("LAUNCHER_SORT_BY_APP_NAME", "FAILED");
            ToastUtils.showToast(context, R.drawable.toast_sad,
                    R.color.error_container_color,
                    context.getString(R.string.common_zo_launcher_appSorted_failure), Toast.LENGTH_SHORT);
        }
        dismiss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Rebuilds the tab from the "tabs" JSON whenever it is present, replacing the instance set
        // in newInstance.
        if (getArguments() != null && getArguments().getString("tabs") != null) {
            String mytabJson = getArguments().getString("tabs");
            myTabs = new Gson().fromJson(mytabJson, LauncherTab.class);
        }
        ZohoOneUtils.expandBottomSheet(view, (BottomSheetDialog) getDialog());

        // if no apps in tabs then dont show sort by name
        if (myTabs.getMyApps().isEmpty()) {
            view.findViewById(R.id.sort_by_name).setVisibility(View.GONE);
        }
        view.findViewById(R.id.sort_by_name).setOnClickListener(this);
        view.findViewById(R.id.rename).setOnClickListener(this);
        view.findViewById(R.id.delete).setOnClickListener(this);
    }

    @Override
    public void onDoneClicked(int viewId, String input, @Nullable MyTabs myTabs) {
        switch (viewId) {
            case R.id.rename:
                // Empty or whitespace-only input is rejected here; other input is trimmed below.
                if ("".equalsIgnoreCase(input.trim())) {
                    if (getContext() != null) {
                        ToastUtils.showToast(getContext(), R.drawable.toast_sad,
                                R.color.error_container_color,
                                getString(R.string.common_zo_alert_launcher_tabNameEmpty),
                                Toast.LENGTH_SHORT);
                    }
                    return;
                }
                // The comparison uses the untrimmed input. For tab "Work", input "Work " is not
                // equal, is trimmed to "Work" and is still sent. Without a network, the call
                // returns without any toast.
                if (this.myTabs.getMyTabs().getTabName().equals(input) || !ZohoOneUtils.isNetworkAvailable(getContext())) {
                    // Renamed to same tabName
                    return;
                }
                input = input.trim();
                TabRenameRequest tabRenameRequest = new TabRenameRequest();
                TabRename tabRename = new TabRename();
                tabRename.setTabName(input);
                tabRenameRequest.setTabRename(tabRename);
                AppBus.getBus().register(this);
                LoadingDialogFragment.newInstance(false).show(fragmentManager, "");
                // The tab is fetched with its apps and renamed locally before the request, and it
                // is kept until the response arrives.
                renamedTab = AdminRepository.getInstance().
                        getTabWithApps2(context, this.myTabs.getMyTabs().getTabId());
                renamedTab.getMyTabs().setTabName(input);
                AdminRepository.getInstance().renameTab2(context, this.myTabs.getMyTabs().getTabId(),
                        AdminRepository.getInstance().getPersonalizeUser2(context).getUserId(),
                        tabRenameRequest);
                break;
            case R.id.delete:
                // The chosen tab's id is recorded for the listener, and the request passes the
                // current tab id followed by the chosen tab's id.
                selectedTabId = myTabs.getTabId();
                AppBus.getBus().register(this);
                AdminRepository.getInstance().deleteTab(context, this.myTabs.getMyTabs().getTabId(),
                        myTabs.getTabId(),
                        AdminRepository.getInstance().getPersonalizeUser2(context).getUserId());
                LoadingDialogFragment.newInstance(false).show(fragmentManager, "");
                break;
        }
    }

    @Override
    public void onCancelClicked(int viewId) {

    }
}
