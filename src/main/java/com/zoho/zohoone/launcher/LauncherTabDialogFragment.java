/*
 * Shows a small popup menu for one launcher tab with rename, delete and sort-by-name, placed next
 * to the view that opened it. Every request goes through AdminRepository, after this fragment
 * registers itself on the AppBus event bus and a loading dialog is shown. A matching @Subscribe
 * handler then unregisters, decides success with processDefaultResponse, shows a toast, logs an
 * analytics event, informs the UpdateTabListener and dismisses the menu. Rename and delete first
 * open a second dialog (EditTextPopup, DeleteTabFragment or NewAlertDialog) that calls back into
 * this fragment. The fields handed to newInstance are copied into a ViewModel in onCreate so a
 * recreated instance can read them back.
 */
package com.zoho.zohoone.launcher;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.squareup.otto.Subscribe;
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
import com.zoho.zohoone.apps.EditApplicationFragment;
import com.zoho.zohoone.groupdetail.NewAlertDialog;
import com.zoho.zohoone.launcher.viewmodel.LauncherTabDialogViewModel;
import com.zoho.zohoone.listener.AlertDialogClickListener;
import com.zoho.zohoone.listener.MessagePopUpListener;
import com.zoho.zohoone.listener.UpdateTabListener;
import com.zoho.zohoone.utils.AppticsHelper;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.views.LoadingDialogFragment;

import net.AppBus;

import app.admin.AdminRepository;

import app.ui.popup.ToastUtils;

import app.analytics.LauncherEvents;

public class LauncherTabDialogFragment extends DialogFragment implements View.OnClickListener, MessagePopUpListener, AlertDialogClickListener, EditApplicationFragment.DismissListener {

    /**
     * Supplied by newInstance, not taken from getContext(). It is restored from the ViewModel
     * after recreation and used for repository calls, strings and toasts.
     */
    Context context;
    /**
     * Tab being acted on. getMyTabs() gives the tab record; getMyApps() gives its apps, which
     * decide whether sort is shown and which delete dialog opens.
     */
    private LauncherTab myTabs;
    private UpdateTabListener updateTabListener;
    private FragmentManager fragmentManager;
    private LauncherTabDialogViewModel sharedViewModel;
    /**
     * Tab id chosen in the delete sheet, handed to updateTabListener.deleteTab on success. It
     * stays null when deletion came through the plain confirmation alert.
     */
    private String selectedTabId;
    /**
     * Tab record fetched by getTab2 with the new trimmed name set. onRenameTabResponseRecieved
     * reads the name back from it once the server confirms.
     */
    private MyTabs renamedTab;
    /**
     * Anchor geometry in pixels, read by setDialogPosition; null or fewer than four values falls
     * back to a fixed offset.
     */
    private int[] loca = null;

    /**
     * Converts dp to pixels with the activity's display metrics and truncates through the int
     * cast, e.g. 21 dp at density 2.0 gives 42. Needs the fragment attached to an activity.
     */
    private int dpToPx(Float dp) {
        Resources r = getActivity().getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }

    /**
     * Values are set straight on the fields, not put in arguments, so they exist only on this
     * instance until onCreate stores them in the ViewModel.
     */
    public static LauncherTabDialogFragment newInstance(Context context, UpdateTabListener listener, FragmentManager fragmentManager, LauncherTab myTabs, int[] loca) {
        LauncherTabDialogFragment fragment = new LauncherTabDialogFragment();
        fragment.context = context;
        fragment.myTabs = myTabs;
        fragment.updateTabListener = listener;
        fragment.fragmentManager = fragmentManager;
        fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        fragment.loca = loca;
        return fragment;
    }

    /**
     * Called at the end of onViewCreated. With TOP|END gravity, layoutParams.x counts inward from
     * the right screen edge and y downward from the top.
     */
    private void setDialogPosition() {
        if (getView() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.TOP | Gravity.END);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // loca holds the anchor view's x, y, width and height; place the dialog below its centre
        if (loca != null && loca.length >= 4) {
            int screenWidth = getActivity().getResources().getDisplayMetrics().widthPixels;

            int popupRightMargin = dpToPx(21f);

            // Distance from the anchor's horizontal centre to the right edge, less a 21 dp margin,
            // clamped at 0. Example: screen 1080, anchor x 800 width 100, density 2 gives 1080 -
            // 850 - 42 = 188.
            layoutParams.x = Math.max(0, screenWidth - (loca[0] + loca[2] / 2) - popupRightMargin);
            // Top of the anchor plus its height, so the menu starts just below it.
            layoutParams.y = loca[1] + loca[3];
        } else {
            // Without usable anchor data the menu sits 16 dp in from the right and 80 dp down from
            // the top.
            layoutParams.x = dpToPx(16f);
            layoutParams.y = dpToPx(80f);
        }
        window.setAttributes(layoutParams);
    }

    /**
     * Cancelling the delete alert also closes this menu.
     */
    @Override
    public void onAlertDialogCancelClicked() {
        dismiss();
    }

    /**
     * Confirmation from the alert shown when this is the only tab or it holds no apps. The tab's
     * own id is passed as both id arguments of deleteTab. Registering first lets
     * onDeleteTabResponseRecieved receive the reply.
     */
    @Override
    public void onAlertDialogDoneClicked(String alertDialogId) {
        AppBus.getBus().register(this);
        AdminRepository.getInstance().deleteTab(context, myTabs.getMyTabs().getTabId(), myTabs.getMyTabs().getTabId(), AdminRepository.getInstance().getPersonalizeUser2(context).getUserId());
        LoadingDialogFragment.newInstance(false).show(fragmentManager, "");
    }

    @Override
    public void onCancelClicked(int viewId) {

    }

    @Override
    public void onDoneClicked(int viewId, @NonNull String textData) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rename:
                // Title is the rename label followed by the current name in curly quotes. The
                // input starts with the name capitalized.
                String title = context.getString(R.string.common_zo_rename) + " \u201C" + myTabs.getMyTabs().getTabName() + "\u201D";
                EditTextPopup.newInstance(context, view.getId(), this, title, ZohoOneUtils.capitalize(myTabs.getMyTabs().getTabName()), getString(R.string.common_zo_rename)).show(fragmentManager, "");
                break;


            case R.id.delete:
                // Let the user pick a tab for the apps unless this is the only tab or it holds no apps
                if (!(AdminRepository.getInstance().getLauncherTabs2(context, true).size() == 1) && (!Util.isListEmpty(myTabs.getMyApps()))) {
                    DeleteTabFragment deleteTabFragment = DeleteTabFragment.Companion.newInstance(myTabs.getMyTabs(), this);
                    // On phone layouts the delete sheet gets this fragment as its DismissListener,
                    // so closing the sheet also closes this menu through onDismiss.
                    if (!ZohoOneUtils.isTabletLayout(context)) {
                        deleteTabFragment.setDismissListener(this);
                    }
                    deleteTabFragment.show(fragmentManager, "");
                } else {
                    // Done on this alert leads to onAlertDialogDoneClicked and Cancel to
                    // onAlertDialogCancelClicked.
                    NewAlertDialog fragment = NewAlertDialog.newInstance(R.drawable.alert_warning, getString(R.string.common_zo_alert_launcher_deleteTab), getString(R.string.common_zo_cancel), getString(R.string.common_zo_delete), null, null);
                    fragment.setAlertDialogClickListener(this);
                    fragment.show(fragmentManager, "");
                }
                break;

            case R.id.sort_by_name:
                // Request body with sortByAppName set to true, sent for this tab and the current
                // user.
                SortAppByNameRequest request = new SortAppByNameRequest();
                SortByName sortByName = new SortByName();
                sortByName.setSortByAppName(true);
                request.setSortByName(sortByName);

                // Registered before sending so the SortByAppNameResponse event reaches
                // onSortByAppNameResponseRecieved, which unregisters again.
                AppBus.getBus().register(this);
                AppticsHelper.logEvent(LauncherEvents.clickedSortAlphabetically);
                AdminRepository.getInstance().sortAppsByName(getContext(), myTabs.getMyTabs().getTabId(), AdminRepository.getInstance().getPersonalizeUser2(context).getUserId(), request);

                LoadingDialogFragment.newInstance(false).show(fragmentManager, "");
                break;
        }
    }

    /**
     * Handles both follow-up dialogs by viewId. R.id.rename brings the new name in textData;
     * R.id.delete brings the tab chosen in selectedTab, which must then be non-null.
     */
    @Override
    public void onDoneClicked(int viewId, String textData, @Nullable MyTabs selectedTab) {

        LoadingDialogFragment loadingDialogFragment;
        if (viewId == R.id.rename) {
            // Only the empty string is rejected here. It shows an error toast, sends nothing and
            // leaves the menu open.
            if ("".equalsIgnoreCase(textData)) {
                if (getContext() != null) {
                    ToastUtils.showToast(getContext(), R.drawable.toast_sad, R.color.error_container_color, getString(R.string.common_zo_alert_launcher_tabNameEmpty), Toast.LENGTH_SHORT);
                }
            } else if (!(myTabs.getMyTabs().getTabName().equals(textData)) && ZohoOneUtils.isNetworkAvailable(getContext())) {
                String name = textData.trim();
                TabRenameRequest request = new TabRenameRequest();
                TabRename tabRename = new TabRename();
                tabRename.setTabName(name);
                request.setTabRename(tabRename);
                AppBus.getBus().register(this);
                loadingDialogFragment = LoadingDialogFragment.newInstance(false);
                loadingDialogFragment.show(fragmentManager, "");
                // The fetched record gets the new name now, but myTabs keeps the old one until the
                // server confirms.
                renamedTab = AdminRepository.getInstance().getTab2(context, myTabs.getMyTabs().getTabId());

                renamedTab.setTabName(name);
                AdminRepository.getInstance().renameTab2(context, myTabs.getMyTabs().getTabId(), AdminRepository.getInstance().getPersonalizeUser2(context).getUserId(), request);

            }


        } else if (viewId == R.id.delete) {
            // Kept for updateTabListener.deleteTab once the delete succeeds.
            selectedTabId = selectedTab.getTabId();

            AppBus.getBus().register(this);
            loadingDialogFragment = LoadingDialogFragment.newInstance(false);
            AdminRepository.getInstance().deleteTab(context, myTabs.getMyTabs().getTabId(), selectedTab.getTabId(), AdminRepository.getInstance().getPersonalizeUser2(context).getUserId());
            loadingDialogFragment.show(fragmentManager, "");
        }
    }

    /**
     * On first creation the values set by newInstance are stored in this fragment-scoped
     * ViewModel. After recreation (savedInstanceState non-null) the new instance never went
     * through newInstance, so it reads them back from the ViewModel.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sharedViewModel = new ViewModelProvider(this).get(LauncherTabDialogViewModel.class);

        if (savedInstanceState != null) {
            context = sharedViewModel.getContext();
            myTabs = sharedViewModel.getMyTabs();
            updateTabListener = sharedViewModel.getUpdateTabListener();
            fragmentManager = sharedViewModel.getFragmentManager();
            loca = sharedViewModel.getLoca();
        } else {
            sharedViewModel.setContext(context);
            sharedViewModel.setMyTabs(myTabs);
            sharedViewModel.setUpdateTabListener(updateTabListener);
            sharedViewModel.setFragmentManager(fragmentManager);
            sharedViewModel.setLoca(loca);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_launcher_tab_bottom_sheet, container, false);
    }

    /**
     * Bus event after deleteTab. It unregisters first so later delete events are not delivered
     * here. Success passes selectedTabId to the listener; either outcome ends in dismiss().
     */
    @Subscribe
    public void onDeleteTabResponseRecieved(DeleteTabResponse deleteTabResponse) {
        LoadingDialogFragment.newInstance(false).dismiss();
        AppBus.getBus().unregister(this);
        if (Util.processDefaultResponse(context, "post", deleteTabResponse)) {
            AppticsHelper.logEventWithValue("LAUNCHER_TAB_DELETE", "SUCCESS");
            ToastUtils.showToast(context, R.drawable.toast_smile, R.color.success_toast_bg, getString(R.string.common_zo_launcher_deleteTab_success), Toast.LENGTH_SHORT);
            updateTabListener.deleteTab(selectedTabId);
        } else {
            AppticsHelper.logEventWithValue("LAUNCHER_TAB_DELETE", "FAILED");
            ToastUtils.showToast(getContext(), R.drawable.toast_sad, R.color.error_container_color, getString(R.string.android_zo_delete_tab_failure), Toast.LENGTH_SHORT);

        }
        dismiss();
    }

    @Override
    public void onDismiss() {
        dismiss();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * On success the name from renamedTab is written into myTabs, saved through saveTab and the
     * listener is told via tabNameChanged. On failure myTabs keeps the old name.
     */
    @Subscribe
    public void onRenameTabResponseRecieved(TabRenameResponse tabRenameResponse) {


        LoadingDialogFragment.newInstance(false).dismiss();
        AppBus.getBus().unregister(this);

        if (Util.processDefaultResponse(context, "post", tabRenameResponse)) {
            AppticsHelper.logEventWithValue("LAUNCHER_TAB_RENAME", "SUCCESS");
            myTabs.getMyTabs().setTabName(renamedTab.getTabName());
            AdminRepository.getInstance().saveTab(context, myTabs.getMyTabs());
            updateTabListener.tabNameChanged();
            ToastUtils.showToast(context, R.drawable.toast_smile, R.color.success_toast_bg, getString(R.string.android_zo_launcher_renameSuccess), Toast.LENGTH_SHORT);
        } else {
            AppticsHelper.logEventWithValue("LAUNCHER_TAB_RENAME", "FAILED");
            ToastUtils.showToast(context, R.drawable.toast_sad, R.color.error_container_color, getString(R.string.android_zo_launcher_rename_failure), Toast.LENGTH_SHORT);
        }
        dismiss();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * On success the listener's sortByAppName runs before the toast. Either outcome unregisters
     * from the bus and closes the menu.
     */
    @Subscribe
    public void onSortByAppNameResponseRecieved(SortByAppNameResponse sortByAppNameResponse) {
        AppBus.getBus().unregister(this);
        LoadingDialogFragment loadingDialogFragment = LoadingDialogFragment.newInstance(false);
        loadingDialogFragment.dismiss();
        if (Util.processDefaultResponse(context, "post", sortByAppNameResponse)) {
            updateTabListener.sortByAppName();
            ToastUtils.showToast(context, R.drawable.toast_smile, R.color.success_toast_bg, getString(R.string.common_zo_launcher_appSorted_success), Toast.LENGTH_SHORT);
            AppticsHelper.logEventWithValue("LAUNCHER_SORT_BY_APP_NAME", "SUCCESS");
        } else {
            AppticsHelper.logEventWithValue("LAUNCHER_SORT_BY_APP_NAME", "FAILED");
            ToastUtils.showToast(context, R.drawable.toast_sad, R.color.error_container_color, getString(R.string.common_zo_launcher_appSorted_failure), Toast.LENGTH_SHORT);
        }
        dismiss();
    }

    /**
     * Closes at once, allowing state loss, when there is no tab or app list to act on.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (myTabs == null || myTabs.getMyApps() == null) {
            this.dismissAllowingStateLoss();
            return;
        }

        // Sorting is hidden for a tab with no apps, though the row still gets its listener below.
        if (myTabs.getMyApps().isEmpty()) {
            view.findViewById(R.id.sort_by_name).setVisibility(View.GONE);
        }

        view.findViewById(R.id.sort_by_name).setOnClickListener(this);
        view.findViewById(R.id.rename).setOnClickListener(this);
        view.findViewById(R.id.delete).setOnClickListener(this);

        // Runs last, once the view exists, so the getView() check in setDialogPosition passes.
        setDialogPosition();
    }
}
