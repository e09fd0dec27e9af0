/*
 * Shows a grid of admin quick actions for one user, decoded from the "user_instance" JSON
 * argument, and runs each chosen action. Which tiles appear is decided in init from the permission
 * checks, the user's pending or external state and, for the admin tile, the user's cached or
 * fetched detail record. Tapping a tile either opens another screen directly or sends a repository
 * request and shows a loading dialog. The reply then comes back on the AppBus to one of the
 * @Subscribe handlers, which toasts the result, updates the admin tile or opens the next screen.
 * The fragment is registered on the bus only between onResume and onPause.
 */
package com.zoho.zohoone.quickaction;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import com.zoho.welvevel.admin.models.AppAccountPendingUserResponse;
import com.zoho.welvevel.admin.models.AppAccountResponse;
import com.zoho.welvevel.admin.models.ConvertToOrgResponse;
import com.zoho.welvevel.admin.models.MakeAdminResponse;
import com.zoho.welvevel.admin.models.ResendInvitationResponse;
import com.zoho.welvevel.admin.models.UnassignAdminResponse;
import com.zoho.welvevel.admin.models.User;
import com.zoho.welvevel.admin.models.UserAppAccount;
import com.zoho.welvevel.admin.models.UserDetail;
import com.zoho.welvevel.admin.models.UserDetailTable;
import com.zoho.welvevel.admin.models.UserGroupResponse;
import com.zoho.welvevel.admin.models.response.UserDetailResponse;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.assignapp.AssignAppActivity;
import com.zoho.zohoone.fragment.ResetPasswordDialogFragment;
import com.zoho.zohoone.groupsearch.SearchGroupActivity;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.userdetail.ResetPasswordActivity;
import com.zoho.zohoone.utils.AccessPermissions;
import com.zoho.zohoone.utils.AppticsHelper;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.v4.user.UserFragment;
import com.zoho.zohoone.v4.user.userdetail.UserDetailActivity;
import com.zoho.zohoone.v4.user.userdetail.UserDetailFragment;
import com.zoho.zohoone.views.LoadingDialogFragment;

import net.AppBus;

import app.admin.AdminRepository;

import java.util.ArrayList;
import java.util.List;

import app.ui.popup.ToastUtils;

import org.jetbrains.annotations.NotNull;

public class QuickActionFragment extends Fragment implements ListClickListener {

	/**
	 * Built in init from the actions list. setAdmin pushes the same list back to it after changing
	 * the admin tile.
	 */
	private QuickActionAdapter2 adapter;
	private RecyclerView recyclerView;

	/**
	 * Tiles in display order: add to group, assign app, service admin, then one of resend
	 * invitation, convert to org or reset password, then user info. setAdmin appends the admin
	 * tile last, or replaces it in place once one has been clicked.
	 */
	ArrayList<QuickActionActivity.QuickActionItem> actions = new ArrayList<>();

	enum QuickActions {
		make_as_admin,
		add_to_group,
		reset_password,
		resend_invitation,
		convert_to_org,
		add_service_admin,
		assign_app,
		user_info,
		remove_admin
	}

	/**
	 * Parsed from the argument JSON in init. Every action and handler reads it, so init must run
	 * before any of them.
	 */
	private User user;
	private UserDetailTable userDetailTable;
	/**
	 * Holds the admin role state. It stays null until a cached row or a server reply supplies it,
	 * and admin clicks are ignored while it is null.
	 */
	private UserDetail userDetail;

	private String userData;

	/**
	 * Needs recyclerView to be set already, because it attaches the adapter at the end of tile
	 * collection.
	 */
	private void init() {
		if (getArguments() != null && getArguments().containsKey("user_instance")) {
			userData = getArguments().getString("user_instance");
		}

		user = new Gson().fromJson(userData, User.class);

		userDetailTable = AdminRepository.getInstance().getUserDetail2(getContext(), user.getUserId());
		if (userDetailTable != null) {
			userDetail = userDetailTable.getUserDetail();
		}

		// can manage current user
		AdminRepository.getInstance().getPersonalizePermission2(getContext());
		if (AccessPermissions.canManageGroupMembers(getContext())) {
			actions.add(new QuickActionActivity.QuickActionItem(ContextCompat.getDrawable(getContext(), R.drawable.ic_assign_group), getString(R.string.common_zo_users_add_to_group), QuickActionActivity.QuickActions.add_to_group));
		}

		if (AccessPermissions.canAccessApps(getContext()) && AccessPermissions.canCreateApplicationMembers(getContext())) {
			actions.add(new QuickActionActivity.QuickActionItem(ContextCompat.getDrawable(getContext(), R.drawable.ic_assign_applications), getString(R.string.common_zo_users_assign_app), QuickActionActivity.QuickActions.assign_app));
		}

		if (AccessPermissions.canManageActiveUser(getContext(), user)) {
			actions.add(new QuickActionActivity.QuickActionItem(ContextCompat.getDrawable(getContext(), R.drawable.ic_make_service_admin), getString(R.string.common_zo_applications_make_serviceAdmin), QuickActionActivity.QuickActions.add_service_admin));
		}

		// At most one of these three tiles is added. A pending user gets resend invitation, an
		// external user gets convert to org, and anyone else gets reset password only if
		// permitted.
		if (user.isPendingUser()) {
			actions.add(new QuickActionActivity.QuickActionItem(ContextCompat.getDrawable(getContext(), R.drawable.reset_password), getString(R.string.common_zo_users_resend_invitation), QuickActionActivity.QuickActions.resend_invitation));
		} else if (user.isExternalUser()) {
			actions.add(new QuickActionActivity.QuickActionItem(ContextCompat.getDrawable(getContext(), R.drawable.convert_to_org), getString(R.string.common_zo_users_convertToOrg), QuickActionActivity.QuickActions.convert_to_org));
		} else {
			// can reset password if selected user is not external and pending
			if (AccessPermissions.canResetPasswordFor(getContext(), user)) {
				actions.add(new QuickActionActivity.QuickActionItem(ContextCompat.getDrawable(getContext(), R.drawable.resend), getString(R.string.common_zo_reset_password), QuickActionActivity.QuickActions.reset_password));
			}
		}

		if (AccessPermissions.canViewUserInfo(getContext())) {
			actions.add(new QuickActionActivity.QuickActionItem(ContextCompat.getDrawable(getContext(), R.drawable.info), getString(R.string.common_zo_user_information), QuickActionActivity.QuickActions.user_info));
		}

		// The adapter starts with the collected items. When the admin role can be assigned, setAdmin
		// adds the admin tile once userDetail is known, either from cache right away or after the
		// server reply.
		adapter = new QuickActionAdapter2(getContext(), actions, this);
		recyclerView.setAdapter(adapter);
		// When the cached detail row is missing, userDetailTable is null and the dereference
		// throws. The catch then falls back to a network fetch, whose reply reaches
		// onUserInfoResponseReceived, and that handler calls setAdmin.
		if (AccessPermissions.canAssignAdmin(getContext(), user)) {
			try {
				String userId = user.getUserId();
				userDetailTable = AdminRepository.getInstance().getUserDetail2(getContext(), userId);
				userDetail = userDetailTable.getUserDetail();
				setAdmin();
			} catch (Exception e) {
				// no cached user detail, fetch it from the server
				if (ZohoOneUtils.checkNetworkAndNotify(getContext(), getView().findViewById(R.id.parent_layout))) {
					AdminRepository.getInstance().fetchUserDetail(getContext(), user.getUserId(), AccessPermissions.canViewMailSettings(getContext()));
				}
			}
		}

	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.activity_quick_action, container, false);
	}

	@Override
	public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		AppticsHelper.logEventWithValue("VIEWED", "QUICK ACTION");
		Toolbar toolbar = (Toolbar) getView().findViewById(R.id.toolbar);
		ZohoOneUtils.configureToolbar(toolbar, (AppCompatActivity) getActivity(), true, true);
		if (ZohoOneUtils.isTabletLayout(getContext())) {
			toolbar.setVisibility(View.GONE);
		}
		// The recycler must be found and given its two-column grid before init, since init sets
		// its adapter.
		recyclerView = getView().findViewById(R.id.recycler_view);
		GridLayoutManager layoutmanager = new GridLayoutManager(getContext(), 2);
		recyclerView.setLayoutManager(layoutmanager);
		// init user
		init();
		// Runs after init because it reads the user that init decoded.
		setUserInfo();
		ZohoOneUtils.noOp(getActivity());

	}

	@Override
	public boolean onOptionsItemSelected(@NonNull final MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// On tablets the toolbar is hidden and the fragment is embedded, so home only closes
			// the host activity on phones.
			if (!ZohoOneUtils.isTabletLayout(getContext())) {
				getActivity().finish();
			}
		}
		return super.onOptionsItemSelected(item);
	}

	public void onClick(QuickActionActivity.QuickActionItem adminActionItem) {
		switch (adminActionItem.action) {
			// Both labels of the admin tile carry make_as_admin. makeAdmin picks the direction
			// from userDetail. The clicked item is remembered so setAdmin can swap that same tile
			// after the reply.
			case make_as_admin:
			case remove_admin:
				if (userDetail != null) {
					selectedAdminAction = adminActionItem;
					AppticsHelper.logEventWithValue("CLICKED_MAKE_AS_ADMIN", "QUICK ACTION");
					makeAdmin();
				}
				break;
			// Service admin and assign app both load the user's app accounts. The reply handlers
			// then open the assign app screen.
			case add_service_admin:
				AppticsHelper.logEventWithValue("CLICKED_MAKE_AS_ADMIN", "QUICK ACTION");
				getAppAccounts();
				break;
			case assign_app:
				AppticsHelper.logEventWithValue("CLICKED_ASSIGN_APP", "QUICK ACTION");
				getAppAccounts();
				break;
			case add_to_group:
				AppticsHelper.logEventWithValue("CLICKED_ADD_TO_GROUP", "QUICK ACTION");
				getUserGroups();
				break;
			case convert_to_org:
				// The reply arrives in onConvertoOrgResponseRecieved, which dismisses the loading
				// state and toasts the server message.
				AdminRepository.getInstance().convertToOrg2(getContext(), user.getUserId());
				LoadingDialogFragment.newInstance(false).show(getChildFragmentManager(), "");
				break;
			case resend_invitation:
				AppticsHelper.logEventWithValue("CLICKED_RESEND_INVITATION", "QUICK ACTION");
				resendInvitation();
				break;
			case reset_password:
				// Phones open a separate screen with the raw user JSON. Tablets show a dialog
				// inside this fragment's child manager instead.
				if (!ZohoOneUtils.isTabletLayout(getContext())) {
					Intent intent = new Intent(getContext(), ResetPasswordActivity.class)
							.putExtra("user_instance", userData)
							.putExtra("callingClass", QuickActionActivity.class.getSimpleName());
					startActivity(intent);
					AppticsHelper.logEventWithValue("CLICKED_RESET_PASSWORD", "QUICK ACTION");
				} else {
					ResetPasswordDialogFragment.newInstance(user, QuickActionActivity.class.getSimpleName()).show(getChildFragmentManager(), "");
				}
				break;
			case user_info:
				AppticsHelper.logEventWithValue("CLICKED_USER_DETAIL", "QUICK ACTION");
				if (ZohoOneUtils.checkNetworkAndNotify(getContext(), getView().findViewById(R.id.parent_layout))) {
					// On tablets the detail pane is only shown when the parent fragment is a
					// UserFragment. Otherwise the tap does nothing.
					if (ZohoOneUtils.isTabletLayout(getContext())) {
						if (getParentFragment() instanceof UserFragment)
							((UserFragment) getParentFragment()).setInfoDetailFragment(user);
					} else {
						Intent intent = new Intent(getContext(), UserDetailActivity.class);
						if (user.isPendingUser()) {
							intent.putExtra("is_pending_user", true);
							intent.putExtra("user_id", user.getPendingUserEmail());
							intent.putExtra("user_id", user.getUserId());
						} else {
							intent.putExtra("is_pending_user", false);
							intent.putExtra("user_id", user.getUserId());
							intent.putExtra("user_id", user.getUserId());
						}
						intent.putExtra("user_instance", userData);
						startActivity(intent);
					}
				}
				break;
		}
	}

	/**
	 * Silently does nothing when there is no network, because the check notifies the user instead.
	 * The reply goes to oResendInvitationResponseRecieved.
	 */
	public void resendInvitation() {
		if (ZohoOneUtils.checkNetworkAndNotify(getContext(), getView().findViewById(R.id.parent_layout))) {
			AdminRepository.getInstance().resendInvite(getContext(), user.getUserId());
			LoadingDialogFragment.newInstance(false).show(getChildFragmentManager(), "");
		}
	}


	/**
	 * The "post" check decides between the success and error toast, and both show the server's
	 * message.
	 */
	@Subscribe
	public void onConvertoOrgResponseRecieved(ConvertToOrgResponse convertToOrgResponse) {
		LoadingDialogFragment.newInstance(false).dismiss();

		if (Util.checkResponse(getContext(), "post", convertToOrgResponse)) {
			ToastUtils.showToast(getContext(), R.drawable.toast_smile, R.color.success_toast_bg, convertToOrgResponse.getMessage(), 0);
		} else {
			ToastUtils.showToast(getContext(), R.drawable.toast_sad, R.color.error_container_color, convertToOrgResponse.getMessage(), 0);
		}
	}

	@Subscribe
	public void oResendInvitationResponseRecieved(ResendInvitationResponse resendInvitMessage) {
		LoadingDialogFragment.newInstance(false).dismiss();

		if (Util.checkResponse(getContext(), "post", resendInvitMessage)) {
			ToastUtils.showToast(getContext(), R.drawable.toast_smile, R.color.success_toast_bg, resendInvitMessage.getMessage(), 0);
		} else {
			ToastUtils.showToast(getContext(), R.drawable.toast_sad, R.color.error_container_color, resendInvitMessage.getMessage(), 0);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// The bus's debug flag serves as the registration marker here. Pause unregisters only if
		// the flag is set, and resume registers only if it is clear, so each happens once per
		// cycle.
		if (AppBus.isDebug()) {
			AppBus.setDebug(false);
			AppBus.getBus().unregister(this);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (!AppBus.isDebug()) {
			AppBus.setDebug(true);
			AppBus.getBus().register(this);
		}
	}

	/**
	 * Rebuilds the admin tile from userDetail: the label is remove admin when the user is already
	 * admin, otherwise make as admin. With no prior click the tile is appended. After a click the
	 * remembered tile's slot is overwritten, so the grid keeps one admin tile. Does nothing if the
	 * role may not be changed.
	 */
	public void setAdmin() {
		if (AccessPermissions.canChangeAdminRole(getContext(), userDetail)) {

			QuickActionActivity.QuickActionItem adminActionItem;
			if (userDetail.isAdmin()) {
				adminActionItem = new QuickActionActivity.QuickActionItem(ContextCompat.getDrawable(getContext(), R.drawable.ic_make_admin), getString(R.string.common_zo_admins_removeAdmin), QuickActionActivity.QuickActions.make_as_admin);
			} else {
				adminActionItem = new QuickActionActivity.QuickActionItem(ContextCompat.getDrawable(getContext(), R.drawable.ic_make_admin), getString(R.string.common_zo_users_make_as_admin), QuickActionActivity.QuickActions.make_as_admin);
			}
			if (selectedAdminAction != null) {
				int selectedIndex = actions.indexOf(selectedAdminAction);
				actions.set(selectedIndex, adminActionItem);
			} else {
				actions.add(adminActionItem);
			}
			adapter.setItems(actions);
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Pending users have their avatar keyed by display name, and others by zuid.
	 */
	private void setUserInfo() {
		TextView txtUserName = (TextView) getView().findViewById(R.id.quick_action_user_name);
		TextView txtEmail = (TextView) getView().findViewById(R.id.quick_action_user_email);
		ImageView imgUserAvatar = (ImageView) getView().findViewById(R.id.quick_action_user_image);
		txtUserName.setText(Util.capitalizeFirst(user.getFullName()));
		txtEmail.setText(user.getDisplayEmail());
		if (user.isPendingUser()) {
			ZohoOneUtils.loadAvatar(getContext(), user.getDisplayName(), user, imgUserAvatar, user.getDisplayName(), false);
		} else {
			ZohoOneUtils.loadAvatar(getContext(), user.getDisplayName(), user, imgUserAvatar, user.getZuid(), false);
		}
	}

	/**
	 * Set only by onClick for the admin tile. setAdmin uses it to choose between replacing and
	 * appending.
	 */
	private QuickActionActivity.QuickActionItem selectedAdminAction;

	/**
	 * Removes the admin role if userDetail says the user is admin, otherwise grants it. The reply
	 * reaches the matching Unassign or MakeAdmin handler.
	 */
	private void makeAdmin() {
		if (ZohoOneUtils.checkNetworkAndNotify(getContext(), getView().findViewById(R.id.parent_layout))) {
			LoadingDialogFragment.newInstance(false).show(getChildFragmentManager(), "");
			if (userDetail.isAdmin()) {
				AdminRepository.getInstance().unassignAdmin2(getContext(), user.getUserId());
			} else {
				AdminRepository.getInstance().makeAdmin(getContext(), user.getUserId(), "true");
			}
		}
	}

	/**
	 * On success it records role 0 locally and rebuilds the tile through setAdmin, so the label
	 * flips back to make as admin.
	 */
	@Subscribe
	public void onUnassignAdminResponseRecieved(UnassignAdminResponse unassignAdminResponse) {
		LoadingDialogFragment.newInstance(false).dismiss();
		if (Util.checkResponse(getContext(), "post", unassignAdminResponse)) {
			userDetail.setUserRole(0);
			setAdmin();
			ToastUtils.showToast(getContext(), R.drawable.toast_smile, R.color.success_toast_bg, unassignAdminResponse.getMessage(), 0);
		} else {
			ToastUtils.showToast(getContext(), R.drawable.toast_sad, R.color.error_container_color, unassignAdminResponse.getMessage(), 0);
		}
	}

	/**
	 * On success it records role 1 locally and rebuilds the tile through setAdmin, so the label
	 * becomes remove admin.
	 */
	@Subscribe
	public void onMakeAdminResponseReceived(MakeAdminResponse makeAdminresponse) {
		LoadingDialogFragment.newInstance(false).dismiss();

		if (Util.checkResponse(getContext(), "post", makeAdminresponse)) {
			userDetail.setUserRole(1);
			setAdmin();
			ToastUtils.showToast(getContext(), R.drawable.toast_smile, R.color.success_toast_bg, makeAdminresponse.getMessage(), 0);
		} else {
			ToastUtils.showToast(getContext(), R.drawable.toast_sad, R.color.error_container_color, makeAdminresponse.getMessage(), 0);
		}
	}

	/**
	 * Answers the fetch made in init when no cached detail existed. It creates a table row keyed
	 * by the user's id if none was cached, stores the detail, persists the row, then adds the
	 * admin tile.
	 */
	@Subscribe
	public void onUserInfoResponseReceived(UserDetailResponse userDetailResponse) {

		if (Util.checkResponse(getContext(), "get", userDetailResponse)) {
			userDetail = userDetailResponse.getUserDetail();

			if (userDetailTable == null) {
				userDetailTable = new UserDetailTable();
				userDetailTable.setUserId(userDetail.getUserId());
			}

			userDetailTable.setUserDetail(userDetail);

			AdminRepository.getInstance().saveUserDetail(getContext(), userDetailTable);

			setAdmin();
		}
	}

	private void stopLoading() {
		LoadingDialogFragment.newInstance(false).dismiss();
	}

	/**
	 * Pending users use a separate endpoint. The two replies come as AppAccountPendingUserResponse
	 * or AppAccountResponse, and both lead to navigateToAssignAppActivity.
	 */
	public void getAppAccounts() {
		if (ZohoOneUtils.checkNetworkAndNotify(getContext(), getView().findViewById(R.id.parent_layout))) {
			LoadingDialogFragment.newInstance(false).show(getChildFragmentManager(), "");
			if (user.isPendingUser()) {
				AdminRepository.getInstance().fetchPendingUserAppAccounts(getContext(), user.getUserId());
			} else {
				AdminRepository.getInstance().fetchAppAccountsByMember(getContext(), user.getUserId());
			}
		}
	}

	/**
	 * Compares the user's app accounts with the active apps. For example, 5 active apps against 5
	 * accounts shows the all-assigned toast, while 5 against 3, or a null list, opens the assign
	 * screen. The user's current accounts are passed along as assign request JSON.
	 */
	public void navigateToAssignAppActivity(List<UserAppAccount> filterAppAccount) {
		List<?> activeApps = AdminRepository.getInstance().getActiveAppAccounts2(getContext());
		// all applications are granted ,no more applications to grant.
		if (filterAppAccount != null && activeApps.size() == filterAppAccount.size()) {
			ToastUtils.showToast(getContext(), R.drawable.toast_smile, R.color.success_toast_bg, getString(R.string.common_zo_users_error_all_apps_assigned), 0);
		} else {
			Intent assignAppIntent = new Intent(getContext(), AssignAppActivity.class);
			assignAppIntent.putExtra("callingClass", UserDetailFragment.class.getSimpleName());
			assignAppIntent.putExtra("user_instance", new Gson().toJson(user));
			assignAppIntent.putExtra("is_pending_user", user.isPendingUser());
			assignAppIntent.putExtra("user_id", user.getUserId());
			assignAppIntent.putExtra("assign_app_data", ZohoOneUtils.toAssignRequestJson(filterAppAccount, user.getUserId()));
			startActivity(assignAppIntent);
		}
	}

	@Subscribe
	public void onAppAccountResponseReceived(AppAccountResponse appAccountResponse) {
		stopLoading();

		// Only a passing "get" check leads on to the assign screen. A failure shows the server
		// message as a plain toast.
		if (Util.checkResponse(getContext(), "get", appAccountResponse)) {
			navigateToAssignAppActivity(appAccountResponse.getAppAccounts());
		} else {
			ToastUtils.showMessage(getContext(), appAccountResponse.getMessage());
		}
	}

	@Subscribe
	public void onAppAccountPendingUserResponseReceived(AppAccountPendingUserResponse response) {
		stopLoading();

		if (Util.checkResponse(getContext(), "get", response)) {
			navigateToAssignAppActivity(response.getAppAccounts());
		} else {
			ToastUtils.showMessage(getContext(), response.getMessage());
		}
	}

	/**
	 * The reply goes to onUserGroupResponseRecieved, which opens group search.
	 */
	public void getUserGroups() {
		if (ZohoOneUtils.checkNetworkAndNotify(getContext(), getView().findViewById(R.id.parent_layout))) {
			LoadingDialogFragment.newInstance(false).show(getChildFragmentManager(), "");
			AdminRepository.getInstance().fetchUserGroups(getContext(), user.getUserId());
		}
	}

	@Subscribe
	public void onUserGroupResponseRecieved(UserGroupResponse userGroupResponse) {
		LoadingDialogFragment.newInstance(false).dismiss();
		if (Util.checkResponse(getContext(), "get", userGroupResponse)) {
			Intent intent = new Intent(getContext(), SearchGroupActivity.class);
			intent.putExtra("callingClass", QuickActionActivity.class.getSimpleName());
			intent.putExtra("is_pending_user", user.isPendingUser());
			// The user's current groups are passed as the preselected set for the group search
			// screen.
			intent.putExtra("selected_group", new Gson().toJson(userGroupResponse.getGroups()));
			intent.putExtra("user", new Gson().toJson(user));
			startActivity(intent);
		} else {
			ToastUtils.showMessage(getContext(), userGroupResponse.getMessage());
		}
	}

	/**
	 * Receives plain String events from the bus as error messages. It dismisses loading and shows
	 * an error toast.
	 */
	@Subscribe
	public void onErrorResponseReceived(String errorMessage) {
		stopLoading();

		ToastUtils.showToast(getContext(), R.drawable.toast_sad, R.color.error_container_color, errorMessage, 0);
	}

	@Override
	public void onClicked(View view, int position) {
		onClick(adapter.getItem(position));
	}

	@Override
	public boolean onLongClicked(View view, int position) {
		return false;
	}
}
