/*
 * Bottom sheet of admin actions for one user from a user list: open the user's detail screen,
 * assign apps, add the user to groups, activate or deactivate the user, and reset the password.
 * newInstance stores the user, a context and a list-refresh listener in fields, and onViewCreated
 * then wires the rows: init sets the header and may prefetch app accounts, while checkPermission
 * shows or hides each row and routes its clicks to onClick. Each action calls the AdminRepository
 * singleton behind a loading dialog, then either starts another activity with the user serialized
 * by Gson or updates the stored user status and calls userListUpdateListener.update(). The
 * isAssignApp flag is shared between init, onClick and the app-account callback, and decides
 * whether fetched accounts open the assign-app screen or are only cached for activation.
 */
package com.zoho.zohoone.dashboard.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import com.zoho.welvevel.admin.listener.response.ActivateUserResponseListener;
import com.zoho.welvevel.admin.listener.response.AppAccountResponseListener;
import com.zoho.welvevel.admin.listener.response.DeactivateUserResponseListener;
import com.zoho.welvevel.admin.listener.response.UserGroupResponseListener;
import com.zoho.welvevel.admin.models.ActivateUserResponse;
import com.zoho.welvevel.admin.models.AppAccountResponse;
import com.zoho.welvevel.admin.models.AppMemberAccountDepartment;
import com.zoho.welvevel.admin.models.AssignAppDepartmentRequest;
import com.zoho.welvevel.admin.models.AssignAppRequest;
import com.zoho.welvevel.admin.models.DeactivateUserResponse;
import com.zoho.welvevel.admin.models.User;
import com.zoho.welvevel.admin.models.UserAppAccount;
import com.zoho.welvevel.admin.models.UserDetail;
import com.zoho.welvevel.admin.models.UserGroup;
import com.zoho.welvevel.admin.models.UserGroupResponse;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.assignapp.AssignAppActivity;
import com.zoho.zohoone.fragment.AlertDialog;
import com.zoho.zohoone.groupdetail.NewAlertDialog;
import com.zoho.zohoone.groupsearch.SearchGroupActivity;
import com.zoho.zohoone.listener.AlertDialogClickListener;
import com.zoho.zohoone.listener.UserListUpdateListener;
import com.zoho.zohoone.useradd.NewAddUserActivity;
import com.zoho.zohoone.userdetail.ResetPasswordActivity;
import com.zoho.zohoone.utils.AccessPermissions;
import com.zoho.zohoone.utils.AppticsHelper;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.v4.user.userdetail.UserDetailActivity;
import com.zoho.zohoone.v4.user.userdetail.UserDetailFragment;
import com.zoho.zohoone.views.LoadingDialogFragment;

import app.admin.AdminRepository;
import app.ui.popup.ToastUtils;

import androidx.activity.result.contract.ActivityResultContracts;

import net.AppBus;

import ui2.ObjectDefaults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UserActionBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener, AlertDialogClickListener {

    /**
     * Set only by newInstance and used instead of getContext() in network callbacks and toasts,
     * which can run after the sheet has been dismissed.
     */
    private Context context;
    private User user;
    private View view;
    private FragmentManager fm;
    /**
     * Written by checkPermission, and only when the viewer may delete the user; it picks the
     * branch in onClick for the status row and in onAlertDialogDoneClicked.
     */
    private boolean isUserActive;
    private UserListUpdateListener userListUpdateListener;
    /**
     * Cached app accounts from the last successful getAppAccounts response; null until one
     * arrives, which activateUser replaces with an empty list.
     */
    private List<UserAppAccount> appAccounts;
    /**
     * Read when the app-account response arrives, not when it is requested: true means open the
     * assign-app screen, false means only cache the accounts.
     */
    private Boolean isAssignApp = true;

    /**
     * Each row is either made visible with this fragment as its click handler or hidden with GONE,
     * so onClick only receives ids of rows the viewer may use.
     */
    private void checkPermission(View view) {
        // A UserDetail wrapper is built only because canResetPasswordFor takes that type instead
        // of a User.
        UserDetail userDetail = new UserDetail();
        userDetail.setUser(user);
        // External users never get the add-to-group row, even when the viewer may manage group
        // members.
        if (AccessPermissions.canManageGroupMembers(context) && !user.isExternalUser()) {
            view.findViewById(R.id.user_add_group).setVisibility(View.VISIBLE);
            view.findViewById(R.id.user_add_group).setOnClickListener(this);
        } else {
            view.findViewById(R.id.user_add_group).setVisibility(View.GONE);
        }
        // The status row is never set VISIBLE here, so it keeps its layout visibility when
        // allowed; its label names the action that a tap would perform, the opposite of the
        // current state.
        if (AccessPermissions.canDeleteUser(context, user)) {
            view.findViewById(R.id.user_deactivate).setOnClickListener(this);
            TextView isActiveTextView = view.findViewById(R.id.is_active);
            if (user.isUserActive()) {
                isActiveTextView.setText("Deactivate");
                isUserActive = true;
            } else {
                isActiveTextView.setText("Activate");
                isUserActive = false;
            }
        } else {
            view.findViewById(R.id.user_deactivate).setVisibility(View.GONE);
        }
        if (AccessPermissions.canCreateApplicationMembers(context)) {
            view.findViewById(R.id.user_add_app).setVisibility(View.VISIBLE);
            view.findViewById(R.id.user_add_app).setOnClickListener(this);
        } else {
            view.findViewById(R.id.user_add_app).setVisibility(View.GONE);
        }
        if (AccessPermissions.canResetPasswordFor(context, userDetail)) {
            view.findViewById(R.id.user_reset_password).setVisibility(View.VISIBLE);
            view.findViewById(R.id.user_reset_password).setOnClickListener(this);

        } else {
            view.findViewById(R.id.user_reset_password).setVisibility(View.GONE);
        }
    }

    /**
     * Turns each app account into an AssignAppRequest with the same app, role, profile and
     * department roles, so the assign screen starts from the user's existing assignments; a null
     * list gives an empty request list.
     */
    private void formAppAccountData(List<UserAppAccount> userAppAccounts, String userId) {
        List<AssignAppRequest> appAccountRequest = new ArrayList<>();
        if (userAppAccounts != null) {
            for (UserAppAccount userAppAccount : userAppAccounts) {
                AssignAppRequest request = new AssignAppRequest();
                request.setAppId(userAppAccount.getAppId());
                request.setUserId(userId);
                request.setRoleId(userAppAccount.getRoleId());
                request.setProfileId(userAppAccount.getProfileId());
                // Departments are copied only when present; otherwise the request's department
                // list is left unset.
                if (!Util.isListEmpty(userAppAccount.getDepartments())) {
                    List<AssignAppDepartmentRequest> appDepartmentRequests = new ArrayList<>();
                    for (AppMemberAccountDepartment appAccountDepartment :
                            userAppAccount.getDepartments()) {
                        AssignAppDepartmentRequest departmentRequest = new AssignAppDepartmentRequest();
                        departmentRequest.setDepartmentId(appAccountDepartment.getDepartmentId());
                        departmentRequest.setRoleId(appAccountDepartment.getRoleId());
                        appDepartmentRequests.add(departmentRequest);
                    }

                    request.setDepartments(appDepartmentRequests);
                }

                appAccountRequest.add(request);
            }
        }
        // The request list is always built, but the assign screen opens only when canAssignApps
        // allows it for this user and these accounts.
        if (ZohoOneUtils.canAssignApps(context, user, userAppAccounts)) {
            Intent intent = new Intent(context, AssignAppActivity.class);
            intent.putExtra("callingClass", "UserActionBottomSheet");
            intent.putExtra("user_id", userId);
            intent.putExtra("is_pending_user", user.isPendingUser());
            intent.putExtra("user_instance", new Gson().toJson(user));
            // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when the stored context is not an
            // Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("assign_app_data", new Gson().toJson(appAccountRequest));
            context.startActivity(intent);
        }
    }

    /**
     * Fetches the user's current groups and opens the group picker with them, unless the user
     * already belongs to every group.
     */
    private void getUserGroup() {
        if (ZohoOneUtils.checkNetworkAndNotify(context, view.findViewById(R.id.parent_layout))) {
            LoadingDialogFragment.newInstance(false).show(getFragmentManager(), "");
            AdminRepository.getInstance().fetchUserGroup(context, user.getUserId(), new UserGroupResponseListener() {

                @Override
                public void onUserGroupResponse(Context context1, UserGroupResponse userGroupResponse) {
                    LoadingDialogFragment.newInstance(false).dismiss();
                    if (Util.processDefaultResponse(context1, "get", userGroupResponse)) {
                        try {
                            // Equal counts mean nothing is left to add: a user in 5 of 5 groups
                            // gets the toast, while a user in 3 of 5 opens the picker with those 3
                            // passed as selected.
                            if (userGroupResponse.getGroups().size() == AdminRepository.getInstance().getAllGroups2(context1).size()) {
                                showAlert(context1.getApplicationContext().getString(R.string.android_zo_all_groups_assigned), R.drawable.toast_smile, R.color.success_toast_bg);
                            } else {
                                navigateToSearchGroupActivity(userGroupResponse.getGroups());
                            }
                        } catch (NullPointerException e) {
                            navigateToSearchGroupActivity(userGroupResponse.getGroups());
                        }
                    }
                }

                @Override
                public void onError(Throwable exception) {
                    LoadingDialogFragment.newInstance(false).dismiss();
                }
            });
        }
    }

    private void init(View view) {
        // The host activity's fragment manager is kept so that loading and alert dialogs are not
        // removed when this sheet dismisses itself.
        fm = getActivity().getSupportFragmentManager();
        TextView userName = view.findViewById(R.id.user_name);
        userName.setText(Util.capitalizeFirst(Util.capitalizeFirst(user.getFullName().trim())));
        view.findViewById(R.id.user_info_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Intent intent = new Intent(getActivity(), UserDetailActivity.class);
                intent.putExtra("user_id", user.getUserId()).putExtra("is_pending_user", user.isPendingUser()).putExtra("user_instance", new Gson().toJson(user));
                startActivity(intent);
                AppticsHelper.logEventWithValue("CLICKED_USER_DETAIL", "USER_LIST_BOTTOM_SHEET");
            }
        });
        // In the light-user flow the app accounts are prefetched with isAssignApp false: the
        // response only fills appAccounts for activateUser, and no loading dialog is shown.
        if (AccessPermissions.isNewLightUserFlowSupported(context) && AccessPermissions.hasLightUserAddon(context)) {
            isAssignApp = false;
            getAppAccounts();
        }
    }

    /**
     * Hands the user and the groups it already has to the picker as JSON, tagged with this class's
     * simple name as the caller.
     */
    private void navigateToSearchGroupActivity(List<UserGroup> userGroups) {
        Intent intent = new Intent(context, SearchGroupActivity.class);
        intent.putExtra("callingClass", UserActionBottomSheetFragment.class.getSimpleName());
        intent.putExtra("user", new Gson().toJson(user));
        intent.putExtra("selected_group", new Gson().toJson(userGroups));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The user, context and listener are kept in fields rather than in the arguments Bundle, which
     * stays empty.
     */
    public static UserActionBottomSheetFragment newInstance(User user, Context context, UserListUpdateListener userListUpdateListener) {
        UserActionBottomSheetFragment fragment = new UserActionBottomSheetFragment();
        fragment.user = user;
        fragment.context = context;
        fragment.userListUpdateListener = userListUpdateListener;
        Bundle args = new Bundle();
        fragment.setArguments(args);
        fragment.setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        return fragment;
    }

    /**
     * val is true when a tap on an inactive user needs confirmation first, and false when the
     * confirmation has already been given through onAlertDialogDoneClicked.
     */
    public void activateUser(final User user, Boolean val) {
        if (ZohoOneUtils.checkNetworkAndNotify(context, view.findViewById(R.id.parent_layout))) {
            final String userDetail;
            // The light-user flow skips the confirmation and opens the add-user screen in
            // activation mode, with the cached app accounts or an empty list if the prefetch has
            // not returned yet.
            if (AccessPermissions.hasLightUserAddon(context) && AccessPermissions.isNewLightUserFlowSupported(context)) {
                String appAccount = new Gson().toJson(ObjectDefaults.orDefault(appAccounts, Collections.emptyList()));
                userDetail = new Gson().toJson(user);
                Intent intent = new Intent(context, NewAddUserActivity.class);
                intent.putExtra("activate_user", true);
                intent.putExtra("user_detail", userDetail);
                intent.putExtra("app_account", appAccount);
                // Launched through the activity's registry, not this sheet's: onClick and onPause
                // dismiss the sheet right away, which would drop its own registration and the result.
                requireActivity().getActivityResultRegistry().register("activate_user", new ActivityResultContracts.StartActivityForResult(), resultCallback).launch(intent);
            } else {
                // Traditional flow: a tap asks for confirmation, and the dialog's done button
                // calls back here with val false to send the request.
                final String userName = Util.capitalizeFirst(user.getFirstName());
                if (val) {
                    String dialogMessage = getContext().getString(R.string.common_zo_alert_activateUser_status, userName);
                    setAlertDialog(view, getString(R.string.common_zo_applications_activate),
                            getContext().getString(R.string.common_zo_alert_users_activateUser_title), dialogMessage);
                } else {
                    activateUserTraditionalFlow(context, user);
                }
            }
        }
    }

    /**
     * Sends the activate request; on success it shows the server message, writes status "1" for
     * the user in the repository and refreshes the list, and on failure it shows the message as an
     * error toast.
     */
    public void activateUserTraditionalFlow(Context appContext, final User user) {
        LoadingDialogFragment.newInstance(false).show(fm, "");
        AdminRepository.getInstance().activateUser(appContext, user.getUserId(), new ActivateUserResponseListener() {

            @Override
            public void onActivateUserResponse(Context appContext, ActivateUserResponse activateUserResponse) {
                LoadingDialogFragment.newInstance(false).dismiss();
                if (Util.processDefaultResponse(appContext, "post", activateUserResponse)) {
                    showAlert(activateUserResponse.getMessage(), R.drawable.toast_smile, R.color.success_toast_bg);
                    AdminRepository.getInstance().updateUserStatus2(appContext, "1", user.getUserId());
                    userListUpdateListener.update();
                } else {
                    showAlert(activateUserResponse.getMessage(), R.drawable.toast_sad, R.color.error_container_color);
                }
            }

            @Override
            public void onError(Throwable exception) {
                // Transport errors only dismiss the loader; any message for them has to come from
                // elsewhere.
                LoadingDialogFragment.newInstance(false).dismiss();
            }
        });
    }

    /**
     * Mirror of activateUserTraditionalFlow for the confirmed deactivation, writing status "0"
     * instead of "1".
     */
    public void deactivateUser() {
        if (ZohoOneUtils.checkNetworkAndNotify(context, view.findViewById(R.id.parent_layout))) {
            LoadingDialogFragment.newInstance(false).show(fm, "");
            AdminRepository.getInstance().deactivateUser(context, user.getUserId(), new DeactivateUserResponseListener() {
                @Override
                public void onDeactivateUserResponse(Context appContext, DeactivateUserResponse deactivateUserResponse) {
                    LoadingDialogFragment.newInstance(false).dismiss();
                    if (Util.processDefaultResponse(appContext, "post", deactivateUserResponse)) {
                        showAlert(deactivateUserResponse.getMessage(), R.drawable.toast_smile, R.color.success_toast_bg);
                        AdminRepository.getInstance().updateUserStatus2(appContext, "0", user.getUserId());
                        userListUpdateListener.update();
                    } else {
                        showAlert(deactivateUserResponse.getMessage(), R.drawable.toast_sad, R.color.error_container_color);
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    LoadingDialogFragment.newInstance(false).dismiss();
                }
            });
        }
    }

    /**
     * Used both by the assign-app row and by the light-user prefetch in init; isAssignApp, as set
     * by whichever caller ran last, decides what a successful response does.
     */
    public void getAppAccounts() {
        if (ZohoOneUtils.checkNetworkAndNotify(context, view.findViewById(R.id.parent_layout))) {

            AdminRepository.getInstance().fetchAppAccount(context, user.getUserId(), new AppAccountResponseListener() {
                @Override
                public void onAppAccountResponse(Context appContext, AppAccountResponse appAccountResponse) {
                    LoadingDialogFragment.newInstance(false).dismiss();
                    if (Util.processDefaultResponse(appContext, "get", appAccountResponse)) {
                        if (isAssignApp) {
                            formAppAccountData(appAccountResponse.getAppAccounts(), user.getUserId());
                        }
                        // Accounts are cached on every successful response, whether or not the
                        // assign screen was opened.
                        appAccounts = appAccountResponse.getAppAccounts();
                    }
                }

                @Override
                public void onError(Throwable exception) {
                    LoadingDialogFragment.newInstance(false).dismiss();
                }
            });
            // The loader is shown only after the request is started, and only for the assign-app
            // path, so the silent prefetch shows nothing.
            if (isAssignApp) {
                LoadingDialogFragment.newInstance(false).show(fm, "");
            }
        }
    }

    /**
     * Only delegates; the activation result arrives through resultCallback instead.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAlertDialogCancelClicked() {

    }

    /**
     * Only status confirmations reach here: an inactive user is activated with val false, so no
     * second dialog appears, and an active user is deactivated.
     */
    @Override
    public void onAlertDialogDoneClicked(String message) {
        if (!isUserActive) {
            activateUser(user, false);
        } else {
            deactivateUser();
        }
    }

    @Override
    public void onClick(View v) {
        // Only rows enabled in checkPermission are routed here; the user-info header has its own
        // listener in init.
        switch (v.getId()) {
            case R.id.user_add_app:
                // Set before the fetch so its response opens the assign-app screen.
                isAssignApp = true;
                getAppAccounts();
                AppticsHelper.logEventWithValue("CLICKED_ASSIGN_APP", "USER_LIST_BOTTOM_SHEET");
                break;
            case R.id.user_add_group:
                AppticsHelper.logEventWithValue("CLICKED_ADD_TO_GROUP", "USER_LIST_BOTTOM_SHEET");
                getUserGroup();
                break;
            case R.id.user_deactivate:
                // Cleared so that an app-account response still in flight does not open the
                // assign-app screen during a status change.
                isAssignApp = false;
                final String userName = Util.capitalizeFirst(user.getFirstName());
                AppticsHelper.logEventWithValue("CLICKED_CHANGE_USER_STATUS", "USER_LIST_BOTTOM_SHEET");
                // Deactivation always asks for confirmation here; activation goes through
                // activateUser, which decides whether to confirm.
                if (isUserActive) {
                    String dialogMessage = getContext().getString(R.string.common_zo_alert_users_change_user_status, userName);
                    setAlertDialog(view, getString(R.string.common_zo_deactivate),
                            getContext().getString(R.string.common_zo_alert_users_deactivateUser_title), dialogMessage);
                } else {
                    activateUser(user, true);
                }
                break;
            case R.id.user_reset_password:
                AppticsHelper.logEvent("user_detail-CLICKED_RESET_PASSWORD");
                String user_instance = new Gson().toJson(user);
                // Without a verified domain, only an explanatory alert naming the email domain in
                // quotes is shown and the reset screen is not opened.
                if (!AccessPermissions.hasVerifiedDomain(context, user)) {
                    String emailDomain = AccessPermissions.extractEmailDomain(user.getPrimaryEmail());
                    AlertDialog.newInstance(context, getString(R.string.common_zo_reset_password_verify_your_domain),
                            getString(R.string.android_zo_reset_password_domain, "'" + emailDomain + "'"), true).show(fm, "");
                } else {
                    final Intent intent = new Intent(getActivity(), ResetPasswordActivity.class);
                    intent.putExtra("user_instance", user_instance);
                    // The reset screen is told it was opened from UserDetailFragment, so it
                    // handles this call the same way as one from the detail screen.
                    intent.putExtra("callingClass", UserDetailFragment.class.getSimpleName());
                    startActivity(intent);
                    ZohoOneUtils.overrideTransition(requireActivity(), R.anim.slide_in_up, R.anim.stay, 0);
                }
                AppticsHelper.logEventWithValue("CLICKED_RESET_PASSWORD", "USER_DETAIL");
        }
        // Runs after every case, so the sheet closes on any tap; the dialogs it started live on
        // the activity's fragment manager and stay open.
        this.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_action_bottom_sheet, container, false);
    }

    /**
     * Bus subscriber for error strings; it unregisters itself before the toast, so only the first
     * error per registration is shown.
     */
    @Subscribe
    public void onErrorResponseReceived(String errorMessage) {
        AppBus.getBus().unregister(this);
        showAlert(errorMessage, R.drawable.toast_sad, R.color.error_container_color);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * The sheet closes whenever the host pauses, for example when any of its actions starts
     * another activity on top.
     */
    @Override
    public void onPause() {
        super.onPause();
        dismiss();
    }

    /**
     * Bus version of the group fetch result, with the same all-assigned check and null fallback as
     * the callback in getUserGroup, after unregistering from the bus.
     */
    @Subscribe
    public void onUserGroupInfoResponseRecieved(UserGroupResponse userGroupResponse) {
        LoadingDialogFragment.newInstance(false).dismiss();
        AppBus.getBus().unregister(this);
        if (Util.processDefaultResponse(context, "get", userGroupResponse)) {
            try {
                if (userGroupResponse.getGroups().size() == AdminRepository.getInstance().getAllGroups2(context).size()) {
                    showAlert(context.getApplicationContext().getString(R.string.android_zo_all_groups_assigned), R.drawable.toast_smile, R.color.success_toast_bg);
                } else {
                    navigateToSearchGroupActivity(userGroupResponse.getGroups());
                }
            } catch (NullPointerException e) {
                navigateToSearchGroupActivity(userGroupResponse.getGroups());
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stored first because init and the network checks look up parent_layout through this
        // field.
        this.view = view;
        ZohoOneUtils.expandBottomSheet(view, (BottomSheetDialog) getDialog());
        AppticsHelper.logEventWithValue("VIEWED", "USER_LIST_BOTTOM_SHEET");
        // init runs before checkPermission, but taps cannot arrive until both have run, so
        // isUserActive is set in time for onClick.
        init(view);
        checkPermission(view);
    }

    /**
     * The strings are forwarded by position into NewAlertDialog.newInstance after the warning
     * icon, with the cancel label fixed; callers pass the action label, then the dialog title,
     * then the message.
     */
    public void setAlertDialog(View view, String title, String message, String positiveBtnMsg) {
        Util.capitalizeFirst(user.getFirstName());
        NewAlertDialog alertDialog = NewAlertDialog.newInstance(R.drawable.alert_warning,
                message, getString(R.string.common_zo_cancel),
                title, positiveBtnMsg, null);
        // This fragment receives the done and cancel callbacks that drive
        // onAlertDialogDoneClicked.
        alertDialog.setAlertDialogClickListener(this);
        alertDialog.show(fm, "");
    }

    public void showAlert(String message, int icon, int back) {
        // Uses the stored context so that toasts from callbacks still show after the sheet is
        // gone.
        ToastUtils.showToast(context, icon, back, message, -1);
    }

    // Marks the user active and refreshes the list when the activation screen returns with success.
    private final ActivityResultCallback<ActivityResult> resultCallback = new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // Marks the user active and refreshes the list only when the result code is RESULT_OK.
            if (result.getResultCode() != Activity.RESULT_OK) {
                return;
            }
            // Writes the same status "1" as activateUserTraditionalFlow, so both activation paths
            // leave the repository and list in the same state.
            AdminRepository.getInstance().updateUserStatus2(context, "1", user.getUserId());
            userListUpdateListener.update();
        }
    };
}
