/*
 * Shows a bottom sheet of actions for one member's account in one app: edit the assignment,
 * unassign the member, or disable or enable the app for them. newInstance keeps the account,
 * member, active flag, caller name and listener in fields, and onViewCreated uses permission
 * checks to show or hide each action and send its clicks to onClick. Disable, enable and unassign
 * each ask for confirmation, register this fragment on the event bus and start a repository
 * request. The matching @Subscribe handler unregisters, shows a toast, reports success to the
 * listener and in most outcomes closes the sheet. An enable that fails with lite user conflicts
 * asks again and resends with the flag "true".
 */
package com.zoho.zohoone.userdetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.otto.Subscribe;
import com.zoho.welvevel.admin.models.AppAccount;
import com.zoho.welvevel.admin.models.AppAccountCommon;
import com.zoho.welvevel.admin.models.AppAccountDepartments;
import com.zoho.welvevel.admin.models.AppMember;
import com.zoho.welvevel.admin.models.AssignAppRequest;
import com.zoho.welvevel.admin.models.DisableAppResponse;
import com.zoho.welvevel.admin.models.EnableAppResponse;
import com.zoho.welvevel.admin.models.UnassignAppResponse;
import com.zoho.welvevel.admin.models.response.LiteUserConflict;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.assignapp.appdetail.AssignAppDetailActivity;
import com.zoho.zohoone.groupdetail.NewAlertDialog;
import com.zoho.zohoone.listener.AlertDialogClickListener;
import com.zoho.zohoone.listener.CommonListener;
import com.zoho.zohoone.utils.AccessPermissions;
import com.zoho.zohoone.utils.AppticsHelper;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.v4.application.AppUserFragment;
import com.zoho.zohoone.views.LoadingDialogFragment;

import app.admin.AdminRepository;

import net.AppBus;

import java.lang.reflect.Type;
import java.util.List;

import app.ui.popup.ToastUtils;

public class AppAccountBottomSheetFragment extends BottomSheetDialogFragment implements
        View.OnClickListener {

    /**
     * The account whose actions are offered; it lives only in this field, never in the arguments
     * bundle, so only an instance built by newInstance has it.
     */
    private AppAccountCommon userAppAccount;
    /**
     * Told of success with true after an enable and false after a disable or unassign, together
     * with the toast text.
     */
    private CommonListener commonListener;
    private View parentView;
    /**
     * Filled in onViewCreated from the repository's copy of the app, looked up by app name rather
     * than taken from the passed account.
     */
    private int appAccountType;
    private AppMember appMember;
    /**
     * True when the app is currently enabled for the member; it picks the dialog wording, the
     * row's icon and label, and whether confirming sends a disable or an enable request. Nothing
     * here changes it.
     */
    private boolean isActive;
    /**
     * Simple class name of the opening screen, compared with AppUserFragment's to choose the
     * title; equals is called on it, so it must not be null.
     */
    private String callingClass;

    /**
     * Every value goes into plain fields while the arguments bundle stays empty, so these values
     * are present only on an instance built here and are not restored if the system recreates the
     * fragment.
     */
    public static AppAccountBottomSheetFragment newInstance(AppAccountCommon userAppAccount, boolean isActive,
                                                            AppMember appMember, String callingClass,
                                                            CommonListener commonListener) {
        AppAccountBottomSheetFragment appAccountBottomSheetFragment = new AppAccountBottomSheetFragment();
        appAccountBottomSheetFragment.userAppAccount = userAppAccount;
        appAccountBottomSheetFragment.setArguments(new Bundle());
        appAccountBottomSheetFragment.commonListener = commonListener;
        appAccountBottomSheetFragment.appMember = appMember;
        appAccountBottomSheetFragment.isActive = isActive;
        appAccountBottomSheetFragment.callingClass = callingClass;
        // The style is set before the dialog is created, which is when it takes effect.
        appAccountBottomSheetFragment.setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        return appAccountBottomSheetFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_app_account_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppticsHelper.logEventWithValue("VIEWED", "USER_DETAIL_APP_ACCOUNT_BOTTOM_SHEET");
        appAccountType = AdminRepository.getInstance().getAppAccount(getContext(), userAppAccount.getAppName()).getAppAccountType();
        parentView = view.findViewById(R.id.parent_layout);

        TextView name = view.findViewById(R.id.name);
        // The cast holds because BottomSheetDialogFragment builds its dialog as a
        // BottomSheetDialog.
        ZohoOneUtils.expandBottomSheet(view, (BottomSheetDialog) getDialog());

        // Opened from AppUserFragment the title is the member's first name, since the app is
        // already known there; from any other caller it is the app's display name.
        if (callingClass.equals(AppUserFragment.class.getSimpleName()))
            name.setText(Util.capitalizeFirst(appMember.getFirstName()));
        else
            name.setText(Util.capitalizeFirst(userAppAccount.getAppDisplayName(getContext())));

        // Without edit permission the row is hidden and gets no click listener.
        if (AccessPermissions.canEditAppMember(getContext(), userAppAccount, appMember)) {
            view.findViewById(R.id.edit_app).setOnClickListener(this);
        } else {
            view.findViewById(R.id.edit_app).setVisibility(View.GONE);
        }

        // This outer check gates both rows: when it passes, both get listeners, but each is made
        // visible only by its own narrower check, otherwise the layout's default visibility stays;
        // when it fails, both are hidden.
        if (AccessPermissions.canUnassignMember(getContext(), appMember, userAppAccount)) {
            view.findViewById(R.id.un_assign).setOnClickListener(this);
            view.findViewById(R.id.disable_app).setOnClickListener(this);
            if (AccessPermissions.canRemoveMember(getContext(), userAppAccount, appMember)) {
                view.findViewById(R.id.un_assign).setVisibility(View.VISIBLE);
            }
            if (AccessPermissions.canEditMemberInApp(getContext(), userAppAccount, appMember)) {
                view.findViewById(R.id.disable_app).setVisibility(View.VISIBLE);
                // Icon and label are set only when the disable row is shown, from isActive.
                setIsAppEnabled(view);
            }
        } else {
            view.findViewById(R.id.disable_app).setVisibility(View.GONE);
            view.findViewById(R.id.un_assign).setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(@NonNull View view) {
        // Only the three ids given this listener in onViewCreated reach here.
        int id = view.getId();

        if (id == R.id.disable_app) {
            AppticsHelper.logEventWithValue("CLICKED_DISABLE_APP", "USER_DETAIL_APP_ACCOUNT_BOTTOM_SHEET");
            // When the network check fails, no dialog is shown and nothing is sent.
            if (ZohoOneUtils.checkNetworkAndNotify(getContext(), parentView.findViewById(R.id.parent_layout))) {
                String appName = ZohoOneUtils.getAppDisplayName(getContext(), userAppAccount);
                // Example: with isActive true the text is the disable prompt with the app name and
                // the confirm button reads Disable; with false both switch to the enable wording.
                String isEnabledApp = isActive ? getString(R.string.common_zo_alert_disable_app, appName) : getString(R.string.android_zo_alert_users_enableApp, appName);
                final NewAlertDialog newAlertDialog = NewAlertDialog.newInstance(R.drawable.alert_warning, isEnabledApp, getString(R.string.common_zo_cancel), isActive ? getString(R.string.common_zo_disable) : getString(R.string.common_zo_enable), null, null);
                newAlertDialog.setAlertDialogClickListener(new AlertDialogClickListener() {
                    @Override
                    public void onAlertDialogCancelClicked() {
                    }

                    @Override
                    public void onAlertDialogDoneClicked(String value) {
                        // A first enable always sends "false"; only the conflict prompt in
                        // showAlertDialog resends with "true".
                        if (isActive) {
                            disableApp();
                        } else {
                            enableApp("false");
                        }
                        LoadingDialogFragment.newInstance(false).show(getChildFragmentManager(), "");
                    }

                });
                newAlertDialog.show(getChildFragmentManager(), "");
            }
        } else if (id == R.id.edit_app) {
            callEditApp();
            AppticsHelper.logEventWithValue("CLICKED_EDIT_APP", "USER_DETAIL_APP_ACCOUNT_BOTTOM_SHEET");

        } else if (id == R.id.un_assign) {
            AppticsHelper.logEventWithValue("CLICKED_UNASSIGN_APP", "USER_DETAIL_APP_ACCOUNT_BOTTOM_SHEET");
            if (ZohoOneUtils.checkNetworkAndNotify(getContext(), parentView.findViewById(R.id.parent_layout))) {
                String appName = ZohoOneUtils.getAppDisplayName(getContext(), userAppAccount);
                // The prompt is the unassign label, the app name and the title string joined with
                // single spaces.
                final NewAlertDialog newAlertDialog = NewAlertDialog.newInstance(R.drawable.ic_alert_warning, getString(R.string.common_zo_unassign_admin) + " " + appName + " " + getString(R.string.android_zo_alert_unassign_title), getContext().getString(R.string.common_zo_cancel), getString(R.string.common_zo_unassign_admin), null, null);
                newAlertDialog.setAlertDialogClickListener(new AlertDialogClickListener() {
                    @Override
                    public void onAlertDialogCancelClicked() {
                    }

                    @Override
                    public void onAlertDialogDoneClicked(String value) {
                        // Here the loader is shown before the request starts; in the disable
                        // branch it is shown after.
                        LoadingDialogFragment.newInstance(false).show(getChildFragmentManager(), "");
                        unAssignApp();
                    }

                });
                newAlertDialog.show(getChildFragmentManager(), "");
            }
        }
    }

    /**
     * Registering before the request lets the response event reach onUnaasignAppResponseRecieved,
     * which ends the registration.
     */
    private void unAssignApp() {
        AppBus.getBus().register(this);
        AdminRepository.getInstance().unassignApp(getContext(), userAppAccount.getAppId(), appMember.getUserId());
    }

    /**
     * Same register-then-request order as unAssignApp; the reply arrives as a DisableAppResponse.
     */
    private void disableApp() {
        AppticsHelper.logEvent("USER_DETAIL_APP_ACCOUNT_BOTTOM_SHEET-CLICKED_DISABLE_APP");
        AppBus.getBus().register(this);
        AdminRepository.getInstance().disableApp(getContext(), userAppAccount.getAppId(), appMember.getUserId());

    }

    /**
     * isEnable is passed through unchanged as a string: "false" on the first attempt, "true" after
     * the member confirms a conflict prompt.
     */
    private void enableApp(String isEnable) {
        AppticsHelper.logEvent("USER_DETAIL_APP_ACCOUNT_BOTTOM_SHEET-CLICKED_ENABLE_APP");
        AppBus.getBus().register(this);
        AdminRepository.getInstance().enableApp(getContext(), userAppAccount.getAppId(), appMember.getUserId(), isEnable);
    }

    /**
     * Opens AssignAppDetailActivity in edit mode with the member id, custom-app flag, pending
     * flag, the app detail as JSON and the assign request as JSON.
     */
    private void callEditApp() {
        Intent editAppIntent = new Intent(getActivity(), AssignAppDetailActivity.class);
        editAppIntent.putExtra("user_id", appMember.getUserId());
        editAppIntent.putExtra("isCustomApp", userAppAccount.isCustomApp());
        editAppIntent.putExtra("is_pending_user", appMember.isPendingUser());
        editAppIntent.putExtra("app_detail", new Gson().toJson(formAppAccount(userAppAccount)));
        editAppIntent.putExtra("assign_app_request", getAssignAppData(userAppAccount));
        editAppIntent.putExtra("callingClass", "app_edit");
        // Started from the host activity with request code 107, so the result goes to the
        // activity's onActivityResult rather than this fragment's.
        getActivity().startActivityForResult(editAppIntent, 107);
    }

    /**
     * Copies id, custom flag, name and display name, then converts the member's departments by
     * serializing them to JSON and parsing that as a list of AppAccountDepartments, so fields with
     * matching JSON names carry over and the rest are dropped.
     */
    private AppAccount formAppAccount(AppAccountCommon userAppAccount) {
        AppAccount appAccount = new AppAccount();
        appAccount.setAppId(userAppAccount.getAppId());
        appAccount.setCustomApp(userAppAccount.isCustomApp());
        appAccount.setAppName(userAppAccount.getAppName());
        appAccount.setDisplayName(userAppAccount.getDisplayName());
        String departmentString = new Gson().toJson(appMember.getDepartments());
        // The anonymous TypeToken subclass keeps the List element type that erasure would remove
        // from a class literal.
        Type subPlanListTypes = new TypeToken<List<AppAccountDepartments>>() {
        }.getType();
        // When the member has no departments, Gson writes "null" and parses it back to null, so
        // the account's departments become null.
        List<AppAccountDepartments> subPlanList = new Gson().fromJson(departmentString, subPlanListTypes);
        appAccount.setDepartments(subPlanList);
        return appAccount;
    }

    /**
     * Builds the request by a JSON round trip of the whole member, so every field whose name
     * matches in AssignAppRequest is copied; app id and user id are then set directly.
     */
    private String getAssignAppData(AppAccountCommon appAccountCommon) {
        String assignAppString = new Gson().toJson(appMember);
        AssignAppRequest object = new Gson().fromJson(assignAppString, AssignAppRequest.class);
        object.setAppId(appAccountCommon.getAppId());
        object.setUserId(appMember.getUserId());
        // Departments are replaced only when the member has a department id; otherwise whatever
        // the round trip copied stays.
        if (appMember.getDepartmentId() != null) {
            object.setDepartments(Util.createAssignDepartmentList(appMember.getDepartmentId()));
        }
        return new Gson().toJson(object);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog's size is adjusted on every start, after super has shown it.
        ZohoOneUtils.sizeDialogTabletLandscape(getContext(),getDialog());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each handler unregisters first, so one registration handles one response. Success toasts the
     * app name and tells the listener false; failure toasts the server message; the sheet closes
     * either way.
     */
    @Subscribe
    public void onUnaasignAppResponseRecieved(UnassignAppResponse unassignAppResponse) {
        AppBus.getBus().unregister(this);
        LoadingDialogFragment.newInstance(false).dismiss();
        boolean isSuccess = Util.processDefaultResponse(getContext(), "get", unassignAppResponse);
        if (isSuccess) {
            AppticsHelper.logEvent("USER_DETAIL_APP_ACCOUNT_BOTTOM_SHEET-UNASSIGN_APP_SUCCESS");
            String msg = getString(R.string.common_zo_users_app_unassign,ZohoOneUtils.getAppDisplayName(getContext(),userAppAccount));
            ToastUtils.showToast(getContext(), R.drawable.toast_deactivate, R.color.success_toast_bg, msg, Toast.LENGTH_SHORT);
            commonListener.onSuccess(false, msg);
        } else {
            AppticsHelper.logEvent("USER_DETAIL_APP_ACCOUNT_BOTTOM_SHEET-UNASSIGN_APP_FAILURE");
            ToastUtils.showToast(getContext(), R.drawable.toast_sad, R.color.error_container_color, unassignAppResponse.getMessage(), Toast.LENGTH_SHORT);
        }
        dismiss();
    }

    @Subscribe
    public void onErrorResponseRecieved(String message) {
        AppBus.getBus().unregister(this);
        ToastUtils.showToast(getContext(), R.drawable.toast_sad, R.color.error_container_color, message, Toast.LENGTH_SHORT);
        LoadingDialogFragment.newInstance(false).dismiss();
    }

    @Subscribe
    public void onDisableAppResponseReceived(DisableAppResponse disableAppResponse) {
        AppBus.getBus().unregister(this);
        LoadingDialogFragment.newInstance(false).dismiss();
        boolean isSuccess = Util.processDefaultResponse(getContext(), "get", disableAppResponse);
        if (isSuccess) {
            AppticsHelper.logEvent("USER_DETAIL_APP_ACCOUNT_BOTTOM_SHEET-DISABLE_APP_SUCCESS");
            String msg = getString(R.string.common_zo_users_appDisabled_success);
            ToastUtils.showToast(getContext(), R.drawable.toast_deactivate, R.color.success_toast_bg, msg, Toast.LENGTH_SHORT);
            commonListener.onSuccess(false, msg);
        } else {
            AppticsHelper.logEvent("USER_DETAIL_APP_ACCOUNT_BOTTOM_SHEET-DISABLE_APP_FAILURE");
            // An empty server message falls back to the generic disable-failure text.
            String msg = disableAppResponse.getMessage().isEmpty() ? getString(R.string.common_zo_applications_appDisabled_failure) : disableAppResponse.getMessage();
            ToastUtils.showToast(getContext(), R.drawable.toast_sad, R.color.error_container_color, msg, Toast.LENGTH_SHORT);
        }
        dismiss();
    }

    @Subscribe
    public void onEnableAppResponseReceived(EnableAppResponse enableAppResponse) {
        AppBus.getBus().unregister(this);
        LoadingDialogFragment.newInstance(false).dismiss();
        // Any exception while handling the reply is recorded with the app name; the sheet then
        // stays open with no toast.
        try {
            boolean isSuccess = Util.processDefaultResponse(getContext(), "get", enableAppResponse);
            if (isSuccess) {
                AppticsHelper.logEvent("USER_DETAIL_APP_ACCOUNT_BOTTOM_SHEET-ENABLE_APP_SUCCESS");
                String msg = getString(R.string.common_zo_applications_appEnabled);
                ToastUtils.showToast(getContext(), R.drawable.toast_activate, R.color.success_toast_bg, msg, Toast.LENGTH_SHORT);
                // true marks an enable, unlike the false sent after a disable or an unassign.
                commonListener.onSuccess(true, msg);
                dismiss();
            } else {
                AppticsHelper.logEvent("USER_DETAIL_APP_ACCOUNT_BOTTOM_SHEET-ENABLE_APP_FAILURE");
                // The sheet is not closed here, so a conflict prompt can still be shown from it.
                handleLiteUserConflict(enableAppResponse);
            }
        } catch (Exception e) {
            String log = "AppAccountError:" + userAppAccount.getAppName();
            AppticsHelper.recordException(new Throwable(log));
        }
    }

    // Lite user conflicts ask for confirmation before enabling again; any other failure is shown as a toast.
    private void handleLiteUserConflict(EnableAppResponse enableAppResponse) {
        // Add-on conflicts are checked first and end the method; lite-to-normal conflicts are
        // checked only when there are none.
        List<LiteUserConflict> additionalAddonToLightUserConflict = enableAppResponse.getAdditionalAddonToLightUserConflict();
        if (ZohoOneUtils.isNotEmpty(additionalAddonToLightUserConflict)) {
            showAlertDialog(ZohoOneUtils.buildAddonConflictMessage(getContext(), additionalAddonToLightUserConflict));
            return;
        }
        List<LiteUserConflict> lightUsersToNormalUsersConflict = enableAppResponse.getLightUsersToNormalUsersConflict();
        if (ZohoOneUtils.isNotEmpty(lightUsersToNormalUsersConflict)) {
            // The conflict count picks the plural form and the joined names fill its placeholder;
            // for example, two conflicting users select the form for more than one, with both
            // names in the text.
            Object[] pluralVar = {ZohoOneUtils.joinConflictNames(getContext(), lightUsersToNormalUsersConflict)};
            int quantityVar = lightUsersToNormalUsersConflict.size();
            showAlertDialog(getResources().getQuantityString(R.plurals.common_zo_assign_app_lite_to_zohoone_conflict_description, quantityVar, pluralVar));
        } else {
            // With neither list filled, the server message is toasted and the sheet closes.
            ToastUtils.showToast(getContext(), R.drawable.toast_sad, R.color.error_container_color, enableAppResponse.getMessage(), Toast.LENGTH_SHORT);
            dismiss();
        }
    }


    /**
     * Pausing closes the sheet, so it also closes when callEditApp starts the edit activity.
     */
    @Override
    public void onPause() {
        super.onPause();
        dismiss();
    }

    @Override
    public void onDestroy() {
        // A request may still be pending; its response must not reach a detached sheet.
        try {
            AppBus.getBus().unregister(this);
        } catch (IllegalArgumentException ignored) {
            // Not registered: no request was pending.
        }
        super.onDestroy();
    }

    /**
     * Public and given a view so it can be called from onViewCreated before getView is usable; the
     * view must contain both the icon and label ids.
     */
    public void setIsAppEnabled(@NonNull View view) {
        ImageView disable = view.findViewById(R.id.disable);
        TextView disableAppText = view.findViewById(R.id.disable_enable_app);
        // Active shows the disable icon and label; inactive shows the assign icon with the enable
        // label.
        if (isActive) {
            disable.setBackgroundResource(R.drawable.disable);
            disableAppText.setText(getString(R.string.common_zo_disable));
        } else {
            disable.setBackgroundResource(R.drawable.assign_applications);
            disableAppText.setText(getString(R.string.common_zo_enable));
        }
    }

    /**
     * Continue shows the loader and resends the enable with "true"; cancel only dismisses the
     * loading dialog.
     */
    public void showAlertDialog(String message) {
        NewAlertDialog newAlertDialog = NewAlertDialog.getPermissionDialogInstance(R.drawable.alert_warning, message, getString(R.string.common_zo_continue), getString(R.string.common_zo_cancel));
        newAlertDialog.show(getChildFragmentManager(), "");
        // The listener is attached after show, which is in time because it is only called on a
        // later click.
        newAlertDialog.setAlertDialogClickListener(new AlertDialogClickListener() {
            @Override
            public void onAlertDialogCancelClicked() {
                LoadingDialogFragment.newInstance(false).dismiss();
            }

            @Override
            public void onAlertDialogDoneClicked(String value) {
                LoadingDialogFragment.newInstance(false).show(getChildFragmentManager(), "");
                enableApp("true");
            }
        });
    }
}
