/*
 * Shows one user's header, action buttons and tabs, and carries out the admin actions offered on
 * them. Everything displayed lives in the activity-scoped UserDetailViewModel. A User arriving
 * there triggers initialize, which starts a server fetch; each new UserDetail redraws the header,
 * rebuilds the action buttons and builds the tab pager once. Actions reach the server either with
 * a callback listener or through the repository, whose responses arrive at the @Subscribe handlers
 * on AppBus only between onStart and onStop. Other screens are opened for editing, and the JSON
 * they return is merged back into the view model.
 */
package com.zoho.zohoone.v4.user.userdetail

import app.admin.AdminRepository
import analytics.AnalyticsNames
import analytics.AnalyticsTracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zoho.welvevel.admin.listener.ReauthListener
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.otto.Subscribe
import com.zoho.networking.Exception.ZohoOneCause
import com.zoho.welvevel.admin.listener.response.ActivateUserResponseListener
import com.zoho.welvevel.admin.listener.response.DeactivateUserResponseListener
import com.zoho.welvevel.admin.listener.response.ResetPasswordResponseListener
import com.zoho.welvevel.admin.models.ActivateUserResponse
import com.zoho.welvevel.admin.models.ConvertToOrgResponse
import com.zoho.welvevel.admin.models.DeactivateUserResponse
import com.zoho.welvevel.admin.models.DeleteUserResponse
import com.zoho.welvevel.admin.models.MakeAdminResponse
import com.zoho.welvevel.admin.models.ResendInvitationResponse
import com.zoho.welvevel.admin.models.ResetPasswordResponse
import com.zoho.welvevel.admin.models.UnassignAdminResponse
import com.zoho.welvevel.admin.models.User
import com.zoho.welvevel.admin.models.Email
import com.zoho.welvevel.admin.models.UserDetail
import com.zoho.welvevel.admin.models.UserDetailTable
import com.zoho.welvevel.admin.models.response.ConvertUserResponse
import com.zoho.welvevel.admin.models.response.LiteUserConflict
import com.zoho.welvevel.admin.models.response.ResetMFAResponse
import com.zoho.welvevel.admin.models.response.UserDetailResponse
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.R
import com.zoho.zohoone.databinding.ActivityUserDetailNewBinding
import com.zoho.zohoone.fragment.AlertDialog
import com.zoho.zohoone.groupdetail.NewAlertDialog
import com.zoho.zohoone.launcher.CoachMarkDialog
import com.zoho.zohoone.listener.AlertDialogClickListener
import com.zoho.zohoone.listener.SnackbarListener
import com.zoho.zohoone.listener.TabTitleListener
import com.zoho.zohoone.managemail.ManageEmailActivity
import com.zoho.zohoone.useradd.NewAddUserActivity
import com.zoho.zohoone.userInfo.UserInfoActivity
import com.zoho.zohoone.userdetail.UserGroupFragment
import com.zoho.zohoone.userdetail.ResetPasswordActivity
import com.zoho.zohoone.utils.AccessPermissions
import com.zoho.zohoone.utils.AppticsHelper
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.v4.user.UserListViewModel
import com.zoho.zohoone.v4.userInfo.UserInfoFragment
import com.zoho.zohoone.v4.util.CustomButtonView
import com.zoho.zohoone.v4.util.GroupName
import com.zoho.zohoone.views.CustomPopupWindow
import com.zoho.zohoone.views.LoadingDialogFragment
import com.google.android.material.tabs.TabLayout
import actions.ActionItem
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as StartActivityContract
import com.zoho.networking.Exception.ZohoOneException
import app.analytics.UserDetailEvents
import java.lang.reflect.Type
import net.AppBus
import com.zoho.zohoone.adapter.TabPagerAdapter
import app.util3.PreferenceStore
import app.ui.popup.ToastUtils

/**
 * Receives clicks from the action buttons, the bottom sheet or tablet popup, confirmation dialogs,
 * retry snackbars and tab pages through the interfaces it implements. Most of these callbacks end
 * in the same private action methods, so an action behaves the same whichever surface started it.
 */
class UserDetailFragment : Fragment(), UserMoreBottomSheet.UserMoreBottomSheetListener, View.OnClickListener,
    AlertDialogClickListener, SnackbarListener, TabTitleListener {
    /**
     * Built once per view in setUpViewPager. Its page positions decide what addAppOrGroup, the
     * page listener and updateTabTitles act on.
     */
    private var adapter: TabPagerAdapter? = null
    /**
     * The three tab fragments are created in setBasicFragment before the pager is built and are
     * reused as its pages.
     */
    private var infoFragment: UserInfoFragment? = null
    private var userGroupFragment: UserGroupFragment? = null
    private var appAccountFragment: AppAccountFragment? = null
    /**
     * Assigned in onCreateView. Every binding access assumes the view exists, including those in
     * bus handlers, which run only while the fragment is started.
     */
    lateinit var binding: ActivityUserDetailNewBinding
    lateinit var userListViewModel: UserListViewModel
    /**
     * Assigned in useComponent. checkMoreOptions and getMore throw the lateinit access error if
     * they are called before that.
     */
    lateinit var customButtonView: CustomButtonView
    lateinit var viewModel: UserDetailViewModel

    /**
     * Registered in onCreate, which satisfies the Activity Result API rule that launchers be
     * registered before the fragment is started.
     */
    private lateinit var profilePicLauncher: ActivityResultLauncher<Intent>

    /**
     * A field initializer runs at construction, so this launcher is also registered early enough.
     * On success, the returned detail's light flag decides which way the selected user is marked
     * and which message shows. The view model's detail is then saved locally, the detail is
     * fetched again, and the account tab and user list are refreshed.
     */
    private val updateLicenseLauncher = registerForActivityResult(StartActivityContract()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val userDetail = result.data?.getStringExtra("user_detail")
            val type: Type = object : TypeToken<UserDetail?>() {}.type

            if (Gson().fromJson<UserDetail>(userDetail, type).isLightUser()) {
                AppticsHelper.logEvent("USER_MORE_BOTTOMSHEET-USER_CONVERTED_TO_REGULAR_USER")

                viewModel.selectedUser?.setLightUser(true)

                showAlert(getString(R.string.common_zo_users_convert_to_light_user_success), R.drawable.ic_convert_to_light_regular_user, R.color.success_toast_bg)
            } else {
                AppticsHelper.logEvent("USER_MORE_BOTTOMSHEET-USER_CONVERTED_TO_LIGHT_USER")

                viewModel.selectedUser?.setLightUser(false)
                showAlert(getString(R.string.common_zo_convert_to_regular_user_success), R.drawable.ic_convert_to_light_regular_user, R.color.success_toast_bg)
            }

            // This saves viewModel.userDetail, not the returned detail. The fresh server copy is
            // published later through fetchUserInfo and onUserInfoResponseReceived.
            AdminRepository.getInstance().saveUser(context, viewModel.userDetail)

            fetchUserInfo()

            viewModel.refreshAppAccounts()
            viewModel.userFragment?.refresh()
        }
    }

    /**
     * These are the request codes matched in onActivityResult. ADD_APP_REQ_CODE has the same value
     * that the hosting UserDetailActivity checks.
     */
    private val EDIT_APP_REQ_CODE = 124
    private val ADD_EMAIL = 121
    private val EDIT_REQ_CODE = 122
    private val USER_INFO_REQ_CODE = 125
    private val ADD_APP_REQ_CODE = 123
    private val UPDATE_LICENSE_REQ_CODE = 126
    private val ACTIVATE_USER_REQ_CODE = 127


    /**
     * A case-insensitive "0" in userStatus offers activation, and any other status asks to confirm
     * deactivation. That confirmation reports to this fragment's onAlertDialogDoneClicked, which
     * then calls changeUserStatus.
     */
    private fun activateOrDeactivateUser() {
        AppticsHelper.logEventWithValue("CLICKED_CHANGE_USER_STATUS", "USER_DETAIL")
        if (viewModel.userDetail != null) {
            val firstName: String = Util.capitalizeFirst(viewModel.selectedUser?.firstName)
            if ("0".equals(viewModel.userDetail?.userStatus, ignoreCase = true)) {
                activateUser(viewModel.userDetail!!.userId, true)
            } else {
                setAlertDialog(requireContext().getString(R.string.common_zo_deactivate), requireContext().getString(R.string.common_zo_alert_users_deactivateUser_title), requireContext().getString(R.string.common_zo_alert_users_change_user_status, firstName))
            }
        } else {
            ToastUtils.showToast(context, requireContext().getString(R.string.common_zo_something_went_wrong))
        }
    }

    /**
     * There are three routes. With the light-user add-on and the new flow, the confirmation flag
     * is ignored and the add-user screen opens. Otherwise, a call with confirmation shows a dialog
     * whose Done reaches changeUserStatus. That calls back here with false and so takes the direct
     * server request.
     */
    private fun activateUser(userId: String, isConfirmationNeeded: Boolean) {
        if (viewModel.isNewLiteUserSupported(requireContext())) {
            activateUserForNewLiteUserFlow(userId)
        } else if (isConfirmationNeeded) {
            setAlertDialog(requireContext().getString(R.string.common_zo_applications_activate), requireActivity().getString(R.string.common_zo_alert_users_activateUser_title), requireContext().getString(R.string.common_zo_alert_activateUser_status, Util.capitalizeFirst(viewModel.selectedUser?.firstName)))
        } else {
            activateUserTraditionalFlow(userId)
        }
    }

    private fun activateUserForNewLiteUserFlow(userId: String) {
        // The Applications tab's accounts are required. If that tab has not loaded them yet, a
        // sync error toast is shown and nothing is launched. The outcome returns under
        // ACTIVATE_USER_REQ_CODE.
        val appAccounts = (appAccountFragment as? AppAccountFragment)?.appAccounts
        val appAppJson = Gson().toJson(appAccounts)
        val userDetailJson = Gson().toJson(viewModel.userDetail)

        if (appAccounts != null) {
            val intent = Intent(context, NewAddUserActivity::class.java)
                .putExtra("activate_user", true)
                .putExtra("user_detail", userDetailJson)
                .putExtra("app_account", appAppJson)

            startActivityForResult(intent, ACTIVATE_USER_REQ_CODE)
        } else {
            ToastUtils.showColorToast(context, R.color.failure_toast_bg, getString(R.string.android_zo_error_sync), 0)
        }
    }

    private fun activateUserTraditionalFlow(userId: String) {
        LoadingDialogFragment.newInstance(false).show(fragmentActivity.supportFragmentManager, "")

        AdminRepository.getInstance().activateUser(context, userId, object : ActivateUserResponseListener {
            override fun onActivateUserResponse(context: Context, activateUserResponse: ActivateUserResponse) {
                LoadingDialogFragment.newInstance(false).dismiss()

                // Success sets status "1" and assigns the detail to itself. LiveData.setValue
                // notifies observers even for the same object, so the header and action buttons
                // redraw. The status is also written to the local store, and the user list is
                // updated.
                if (Util.processDefaultResponse(context, "get", activateUserResponse)) {
                    showAlert(getString(R.string.common_zo_alert_users_activated_success), R.drawable.toast_activate, R.color.success_toast_bg)
                    viewModel.userDetail?.userStatus = "1"
                    viewModel.userDetail = viewModel.userDetail
                    AdminRepository.getInstance().updateUserStatus2(context, "1", viewModel.userId)
                    viewModel.userFragment?.update()
                } else {
                    showAlert(activateUserResponse.message, R.drawable.toast_sad, R.color.error_container_color)
                }
            }

            override fun onError(e: Throwable?) {
                LoadingDialogFragment.newInstance(false).dismiss()
            }
        })
    }

    override fun activate() {
        activateOrDeactivateUser()
    }

    private fun addAppOrGroup() {
        // Acts on whichever tab is showing. Positions 1 and 2 are the Applications and Groups tabs
        // when the Info tab is present, and they are stored so the pager reopens there. Users who
        // are inactive or whose detail has not loaded get an error toast instead.
        val currentItem = binding.viewPager.currentItem
        val fragment = adapter!!.getItem(currentItem)

        if (viewModel.userDetail != null && viewModel.userDetail!!.isUserActive) {
            when (fragment) {
                is AppAccountFragment -> {
                    AppticsHelper.logEvent("user_detail-CLICKED_ADD_APP")
                    fragment.addApp()
                    viewModel.recentViewPager = 1
                }

                is UserGroupFragment -> {
                    AppticsHelper.logEvent("user_detail-CLICKED_ADD_TO_GROUP")
                    fragment.navigateToAddGroupActivity()
                    viewModel.recentViewPager = 2
                }
            }
        } else {
            ToastUtils.showColorToast(requireContext(), R.color.error_container_color, getString(R.string.android_zo_user_should_be_active), 1)
        }
    }

    private fun addComponentLayout() {
        // Each ActionItem pairs a label and icon with the view id that onClick dispatches on. The
        // finished list goes to useComponent, which lays the buttons out once the status layout
        // has a width, so the order of adds here is the button order.
        val textViewDataList: MutableList<ActionItem> = mutableListOf()

        // On the signed-in user's own profile these actions are offered only to a super admin
        if (AdminRepository.getInstance().getPersonalizeUser2(context).getUserId() != viewModel.userId || viewModel.userDetail?.isSuperAdmin()!!) {
            // Activate and Deactivate share R.id.user_state_toggle. onClick therefore sends both
            // to activateOrDeactivateUser, which checks the status again when clicked.
            if (AccessPermissions.canDeleteUser(context, viewModel.selectedUser)) {
                if ("0".equals(viewModel.userDetail?.userStatus, ignoreCase = true)) {
                    textViewDataList.add(
                        ActionItem(
                            getStringLocal(R.string.common_zo_applications_activate),
                            1,
                            R.id.user_state_toggle,
                            getDrawable(R.drawable.user_activate),
                            GroupName.STATUS
                        )
                    )
                } else {
                    textViewDataList.add(
                        ActionItem(
                            getStringLocal(R.string.common_zo_deactivate),
                            7,
                            R.id.user_state_toggle,
                            getDrawable(R.drawable.user_deactivate),
                            GroupName.STATUS
                        )
                    )
                }
            }

            if (AccessPermissions.canResetPasswordFor(context, viewModel.userDetail)) {
                textViewDataList.add(
                    ActionItem(
                        getStringLocal(R.string.common_zo_reset_password),
                        1,
                        R.id.reset_password,
                        getDrawable(R.drawable.reset_password),
                        GroupName.RESET_PASSWORD
                    )
                )
            }
            if (AccessPermissions.canActivatePendingUser(context, viewModel.userDetail)) {
                textViewDataList.add(
                    ActionItem(
                        getStringLocal(R.string.common_zo_users_resend_invitation),
                        3,
                        R.id.resend_invitation,
                        getDrawable(R.drawable.resend),
                        GroupName.RESEND_INVITATION
                    )
                )
            }
            if (AccessPermissions.canChangeExternalUser(context, viewModel.userDetail)) {
                textViewDataList.add(
                    ActionItem(
                        getStringLocal(R.string.common_zo_users_convertToOrg),
                        4,
                        R.id.convert_org,
                        getDrawable(R.drawable.convert_to_org),
                        GroupName.CONVERT_TO_ORG
                    )
                )
            }
        }
        // The items from here on are offered whether or not this is the signed-in user's own
        // profile.
        if (AccessPermissions.canManageUserEmails(context, viewModel.userDetail)) {
            textViewDataList.add(
                ActionItem(
                    getStringLocal(R.string.common_zo_users_manage_mail),
                    5,
                    R.id.manage_email,
                    getDrawable(R.drawable.manage_email_address),
                    GroupName.MANAGE_EMAIL
                )
            )
        }
        if (AccessPermissions.canResetMfa(context, viewModel.userDetail)) {
            textViewDataList.add(
                ActionItem(
                    getStringLocal(R.string.common_zo_reset_mfa),
                    2,
                    R.id.reset_mfa,
                    getDrawable(R.drawable.reset_mfa),
                    GroupName.RESET_MFA
                )
            )
        }
        if (AccessPermissions.hasLightUserAddon(context) && AccessPermissions.canCreateActiveUser(
                context,
                viewModel.userDetail
            )
        ) {
            var convertUserName: String
            // The new flow offers a single update-license item. The older flow labels the item by
            // the user's current light flag, so a light user sees the convert-to-regular label.
            // Both use R.id.tv_convert_user, which onClick sends to convertUser.
            if (AccessPermissions.isNewLightUserFlowSupported(context)) {
                convertUserName = requireContext().getString(R.string.common_zo_user_update_license)
                textViewDataList.add(
                    ActionItem(
                        convertUserName,
                        8,
                        R.id.tv_convert_user,
                        getDrawable(R.drawable.update_license),
                        GroupName.CONVERT_TO_LIGHT_USER
                    )
                )
            } else {
                convertUserName = if (viewModel.userDetail?.isLightUser!!) {
                    requireContext().getString(R.string.common_zo_convert_to_regular_user)
                } else {
                    requireContext().getString(R.string.common_zo_users_convert_to_light_user)
                }
                textViewDataList.add(
                    ActionItem(
                        convertUserName,
                        8,
                        R.id.tv_convert_user,
                        getDrawable(R.drawable.ic_convert_to_light_regular_user),
                        GroupName.CONVERT_TO_LIGHT_USER
                    )
                )
            }
        }
        if (AccessPermissions.canAssignAdmin(context, viewModel.userDetail)) {
            // The admin toggle appears only for status "1". It is labelled remove or make admin by
            // the current admin flag.
            if (viewModel.userDetail?.userStatus == "1") {
                textViewDataList.add(
                    ActionItem(
                        if (viewModel.userDetail?.isAdmin!!) requireContext().getString(R.string.common_zo_admins_removeAdmin) else requireContext().getString(
                            R.string.common_zo_users_make_as_admin
                        ), 6, R.id.layout_make_as_admin, getDrawable(R.drawable.make_as_admin), GroupName.MAKE_AS_ADMIN
                    )
                )
            }
        }
        useComponent(textViewDataList)
    }

    /**
     * Runs when a status confirmation is accepted and reads isUserActive at that moment. Active
     * users are deactivated, and others are activated without a second confirmation. Nothing
     * happens while the detail or either field is null.
     */
    private fun changeUserStatus() {
        val userId: String? = viewModel.userDetail?.userId
        val isActive: Boolean? = viewModel.userDetail?.isUserActive
        if (userId != null && isActive != null) {
            if (isActive) {
                deactivateUser(userId)
            } else {
                activateUser(userId, false)
            }
        }
    }

    fun checkMoreOptions() {
        // Needs customButtonView, so it is called from CustomButtonLayoutListener after the
        // buttons have been set.
        customButtonView.moreButton!!.setOnClickListener(this)
    }

    private fun deactivateUser(userId: String) {
        LoadingDialogFragment.newInstance(false).show(fragmentActivity.supportFragmentManager, "")
        AdminRepository.getInstance().deactivateUser(context, userId, object : DeactivateUserResponseListener {
            override fun onDeactivateUserResponse(context: Context, deactivateUserResponse: DeactivateUserResponse) {
                LoadingDialogFragment.newInstance(false).dismiss()
                // On success the status becomes "0" and the detail is republished to redraw the
                // screen. The status is saved locally, and the local license counts are adjusted
                // according to the user's light flag.
                if (Util.processDefaultResponse(context, "post", deactivateUserResponse)) {
                    viewModel.userDetail?.userStatus = "0"
                    viewModel.userDetail = viewModel.userDetail
                    AdminRepository.getInstance().updateUserStatus2(context, "0", viewModel.userDetail?.userId)
                    viewModel.updateAvailableLicenseCount(requireContext(), viewModel.userDetail!!.isLightUser)
                    showAlert(getString(R.string.common_zo_alert_users_deActivated_successTitle), R.drawable.toast_deactivate, R.color.success_toast_bg)
                    viewModel.userFragment?.update()
                } else {
                    showAlert(deactivateUserResponse.message, R.drawable.toast_sad, R.color.error_container_color)
                }
            }

            override fun onError(e: Throwable?) {
                LoadingDialogFragment.newInstance(false).dismiss()
            }
        })
    }

    private fun deletePendingUser(id: Int) {
        val dialog = NewAlertDialog.createDeleteDialog(R.drawable.alert_warning, requireContext().getString(R.string.common_zo_alert_deleteUser_title), requireContext().getString(R.string.common_zo_cancel), requireContext().getString(
            R.string.common_zo_confirm
        ), requireContext().getString(R.string.common_zo_alert_delete_user), null)

        dialog.show(childFragmentManager, "")
        // Done checks the network before sending the delete request, and the result arrives at
        // onDeletePendingUserResponseRecieved. Cancel does nothing.
        dialog.setAlertDialogClickListener(object : AlertDialogClickListener {
            override fun onAlertDialogDoneClicked(message: String) {
                if (ZohoOneUtils.checkNetworkAndNotify(requireContext(), binding.parentLayout)) {
                    AdminRepository.getInstance().deletePendingUser2(requireContext(), viewModel.userDetail?.userId)
                    LoadingDialogFragment.newInstance(false).show(childFragmentManager, "")
                }
            }

            override fun onAlertDialogCancelClicked() {}
        })
    }

    private fun disableCachingLoader() {
        // INVISIBLE hides the bar but keeps its layout space.
        binding.horizontalProgress.visibility = View.INVISIBLE
    }

    private fun enableCachingLoader() {
        // GONE hides the bar and removes it from the layout.
        binding.horizontalProgress.visibility = View.GONE
    }


    private fun fetchUserInfo() {
        // Without a network, the user is notified on parentLayout and nothing is requested.
        // Non-external users get fetchUserDetails when the signed-in admin may view user info;
        // everyone else gets fetchUserDetail. Either response reaches onUserInfoResponseReceived.
        if (ZohoOneUtils.checkNetworkAndNotify(context, binding.parentLayout)) {
            val viewMailSettings = AccessPermissions.canViewMailSettings(context)
            if (AccessPermissions.canViewUserInfo(context) && !viewModel.selectedUser?.isExternalUser!!) {
                AdminRepository.getInstance().fetchUserDetails(context, viewModel.userId, viewMailSettings)
            } else {
                AdminRepository.getInstance().fetchUserDetail(context, viewModel.userId, viewMailSettings)
            }
        }
    }

    private fun getDrawable(drawable: Int): Drawable? {
        return ContextCompat.getDrawable(requireContext(), drawable)
    }

    private fun getFromArgument() {
        // The user reaches the view model here, before observe runs. The user observer added later
        // still receives it, because LiveData hands its latest value to a new observer.
        if (arguments != null && requireArguments().containsKey("user_instance")) {
            val json = requireArguments().getString("user_instance")
            viewModel.setUser(Gson().fromJson(json, User::class.java))
        }
    }

    /**
     * True only when both the department row and the status label are visible.
     */
    private fun getStatusLine1Visibility(): Boolean {
        if (binding.departmentLayout.visibility == View.VISIBLE && binding.userStatus.visibility == View.VISIBLE) {
            return true
        }
        return false
    }

    /**
     * True when the owner badge shows together with the department row or the status label.
     */
    private fun getStatusLine2Visibility(): Boolean {
        if (binding.owner.visibility == View.VISIBLE && (binding.departmentLayout.visibility == View.VISIBLE || binding.userStatus.visibility == View.VISIBLE)) {
            return true
        }
        return false
    }

    private fun getStringLocal(string: Int): String {
        return requireContext().getString(string)
    }

    /**
     * Starts a fresh fetch first, then shows whatever is cached. A stored UserDetailTable goes
     * through the view model's setter, which publishes its accounts, groups and detail in one
     * step.
     */
    private fun initialize(user: User) {
        fetchUserInfo()

        val userDetailTable = AdminRepository.getInstance().getUserDetail(context, user.getUserId())
        // With nothing cached, the caching loader is switched for pending users. For other users
        // it is switched only when both lists are already held.
        if (userDetailTable == null) {
            if (user.isPendingUser()) {
                enableCachingLoader()
            } else {
                try {
                    if (viewModel.appAccounts != null && viewModel.userGroups != null) {
                        enableCachingLoader()
                    }
                } catch (ignored: NullPointerException) {
                }
            }
        } else {
            viewModel.userDetailTable = userDetailTable
        }

        // Without any detail, a UserDetail is built from the User alone, so the header and buttons
        // can draw before the server answers.
        if (viewModel.userDetail == null) {
            val userDetail = UserDetail()
            userDetail.setUser(user)
            viewModel.userDetail = userDetail
        }

        binding.userDetailImageLayout.setContentDescription("${getString(R.string.common_acc_selected_user_profile_picture, user.displayName)}")

        setupProfilePicUpdate()
    }

    private fun loadUserImage() {
        // A new Picasso instance is built for each load. After a profile change, the launcher
        // callback in onCreate clears the cache before calling this.
        val picasso = ZohoOneUtils.createPicassoBuilder(context).build()
        ZohoOneUtils.loadImage(picasso, context, viewModel.selectedUser?.fullName, viewModel.selectedUser, binding.userDetailImage as ImageView, viewModel.selectedUser?.zuid)
    }


    private fun makeAdmin(isForce: String) {
        // isForce is "false" from the admin button and "true" when retried after a light-user
        // conflict. The result reaches onMakeAdminResponseReceived.
        if (ZohoOneUtils.checkNetworkAndNotify(context, binding.parentLayout)) {
            LoadingDialogFragment.newInstance(false).show(fragmentActivity.supportFragmentManager, "")
            AdminRepository.getInstance().makeAdmin(context, viewModel.userDetail?.userId, isForce)
        }
    }

    private fun setAlertDialog(changeStatus: String, title: String, description: String) {
        // This fragment becomes the listener, so Done on either status confirmation runs
        // onAlertDialogDoneClicked.
        val dialog = NewAlertDialog.createDeleteDialog(R.drawable.alert_warning, title, requireContext().getString(R.string.common_zo_cancel), changeStatus, description, null)
        dialog.show(childFragmentManager, "")
        dialog.setAlertDialogClickListener(this)
    }

    private fun setBasicFragment() {
        // Must run before the first detail arrives, since setUpViewPager adds these same instances
        // as pages.
        appAccountFragment = AppAccountFragment()
        userGroupFragment = UserGroupFragment()
        infoFragment = UserInfoFragment()
    }

    private fun setNotchVisibility() {
        // Recomputed from the current visibility of the owner, department and status views, so it
        // has to run after those are set.
        if (getStatusLine2Visibility()) binding.statusLine2.visibility =
            View.VISIBLE else binding.statusLine2.visibility =
            View.GONE

        if (getStatusLine1Visibility()) binding.statusLine.visibility =
            View.VISIBLE else binding.statusLine.visibility =
            View.GONE
    }

    private fun setUserBasicInfo() {
        binding.userName.setText(Util.capitalizeFirst(viewModel.selectedUser?.fullName))
        binding.userEmail.setText(viewModel.selectedUser?.getDisplayEmail())
        loadUserImage()
        // The department row is shown only for a non-null, non-empty name.
        if (!(viewModel.userDetail?.departmentName == null ||
                    viewModel.userDetail?.departmentName!!.isEmpty())
        ) {
            binding.departmentLayout.visibility = View.VISIBLE
            binding.tvDepartmentName.text = viewModel.userDetail?.departmentName
        } else binding.departmentLayout.visibility = View.GONE
    }

    private fun setupProfilePicUpdate() {
        // Without a selected user nothing is wired. The edit permission is read once here, when
        // the User is set, and both the click and the hint text use that value.
        val user = viewModel.selectedUser ?: return
        val canEdit = AccessPermissions.canEditUserPhoto(context, user)

        binding.userDetailImageLayout.setOnClickListener {
            AnalyticsTracker.trackEvent(
                AnalyticsNames.buildName(
                    AnalyticsNames.PictureEditNames.userProfile,
                    AnalyticsNames.ActionType.clicked
                ),
                AnalyticsNames.PictureEventNames.userDetails
            )
            val intent = Intent(context, ProfilePicContainerActivity::class.java)
            // The picture screen receives the zuid as user_id, not userId.
            intent.putExtra("user_id", viewModel.selectedUser?.zuid)
            intent.putExtra("name", viewModel.selectedUser?.fullName)
            intent.putExtra("can_update_profile", canEdit)
            // Pass the current profile image bytes along
            val imageView = binding.userDetailImage as? ImageView
            // Bytes are attached only when the current image yields any. Otherwise the extra is
            // absent, and the picture screen reads null for it.
            val bytes = ZohoOneUtils.getImageBytes(imageView)
            if (bytes != null) {
                intent.putExtra("profile_photo_bytes", bytes)
            }
            profilePicLauncher.launch(intent)
        }

        // The hint is scheduled only while the preference key is unset. The same key goes to
        // CoachMarkDialog 800 ms after this call, and the hint text depends on the edit
        // permission.
        if (!PreferenceStore.getBoolean(context, "profile_pic_coach_mark_shown_user", false)) {
            val hint = if (canEdit) getString(R.string.common_zo_user_coachmark_update_profile_pic) else getString(R.string.common_zo_user_coachmark_preview_profile_pic)
            binding.userDetailImage.postDelayed({
                CoachMarkDialog.showCoachMark(this@UserDetailFragment, binding.userDetailImage, "profile_pic_coach_mark_shown_user", hint)
            }, 800)
        }
    }

    private fun updateLicense() {
        // This has the same precondition as activation: without the Applications tab's accounts,
        // only a sync error is shown. The result goes to updateLicenseLauncher rather than
        // onActivityResult.
        val appAccounts = (appAccountFragment as? AppAccountFragment)?.appAccounts
        val appAppJson = Gson().toJson(appAccounts)
        val userDetailJson = Gson().toJson(viewModel.userDetail)

        if (appAccounts != null) {
            val intent = Intent(context, NewAddUserActivity::class.java)
            intent.putExtra("UPDATE_LICENSE", true)
            intent.putExtra("user_detail", userDetailJson)
            intent.putExtra("app_account", appAppJson)

            updateLicenseLauncher.launch(intent)
        } else {
            ToastUtils.showColorToast(context, R.color.failure_toast_bg, getString(R.string.android_zo_error_sync), 0)
        }
    }

    private fun useComponent(localTextViewDataList: MutableList<ActionItem>) {
        customButtonView = binding.customButtonView
        // Button clicks arrive at this fragment's onClick. The layout is deferred to a global
        // layout listener because setButtons needs the status layout's measured width.
        customButtonView.onButtonClickListener = this
        val rl_account: RelativeLayout = binding.statusLayout

        rl_account.viewTreeObserver.addOnGlobalLayoutListener(CustomButtonLayoutListener(rl_account, this, localTextViewDataList))
    }

    /**
     * True only when the primary email's domain equals a verified domain of the organization. An
     * email without exactly one "@" yields a null domain.
     */
    fun canResetPassword(): Boolean {
        val getAllDomains = AdminRepository.getInstance().getPersonalizeOrg2(context)!!.domains
        val domainName: String? = getDomain(viewModel.selectedUser?.primaryEmail ?: "")
        if (getAllDomains != null) {
            for (iterator in getAllDomains) {
                if (iterator.domainName == domainName && iterator.isVerified) {
                    return true
                }
            }
        }
        return false
    }

    override fun convertToOrg() {
        AppticsHelper.logEvent(UserDetailEvents.clickedConvertToOrg)
        if (ZohoOneUtils.checkNetworkAndNotify(context, binding.parentLayout)) {
            // The result arrives at onConvertoOrgResponseRecieved, which shows the server message
            // for both outcomes.
            AdminRepository.getInstance().convertToOrg2(context, viewModel.userId)
            LoadingDialogFragment.newInstance(false).show(childFragmentManager, "")
        }
    }

    override fun convertUser() {
        // With the new light-user flow this opens the license screen. Otherwise, a dialog worded
        // by the current light flag confirms the conversion, and Done requests the opposite user
        // type. The answer arrives at onConvertUserResponseRecieved.
        if (AccessPermissions.hasLightUserAddon(context) && AccessPermissions.isNewLightUserFlowSupported(context)) {
            AppticsHelper.logEvent("USER_MORE_BOTTOMSHEET-CLICKED_UPDATE_LICENSE")

            updateLicense()
        } else {
            AppticsHelper.logEvent("USER_MORE_BOTTOMSHEET-CLICKED_CONVERT_TO_USER")

            val message: String
            val title: String

            if (viewModel.selectedUser?.isLightUser()!!) {
                message = requireContext().getString(R.string.common_zo_change_user_to_regular_user_alert, viewModel.selectedUser?.displayName)
                title = getString(R.string.common_zo_convert_to_regular_user)
            } else {
                message = requireContext().getString(R.string.common_zo_change_user_to_light_user_alert, viewModel.selectedUser?.displayName)
                title = getString(R.string.common_zo_users_convert_to_light_user)
            }

            var dialog = NewAlertDialog.createDeleteDialog(R.drawable.alert_warning, title, getString(R.string.common_zo_cancel), getString(R.string.common_zo_convert), message, null)
            dialog.setAlertDialogClickListener(object : AlertDialogClickListener {
                override fun onAlertDialogDoneClicked(message: String) {

                    if (viewModel.selectedUser?.isLightUser()!!) {
                        AppticsHelper.logEvent("USER_MORE_BOTTOMSHEET-CLICKED_CONVERT_TO_REGULAR_USER")
                        AdminRepository.getInstance().convertToRegularUser2(context, viewModel.userId)
                    } else {
                        AppticsHelper.logEvent("USER_MORE_BOTTOMSHEET-CLICKED_CONVERT_TO_LIGHT_USER")
                        AdminRepository.getInstance().convertToLightUser2(context, viewModel.userId)
                    }
                    LoadingDialogFragment.newInstance(false).show(childFragmentManager, "")
                }

                override fun onAlertDialogCancelClicked() {
                }
            })

            dialog.show(childFragmentManager, "")
        }
    }

    override fun deleteUser(id: Int) {
        deletePendingUser(id)
    }

    fun fab(): FloatingActionButton {
        return binding.add
    }

    fun getActionDelete(id: Int) {
        // The event is logged when the dialog opens, before the user confirms anything.
        deletePendingUser(id)
        AppticsHelper.logEventWithValue("CLICKED_DELETE", "USER_DETAIL")
    }

    fun getDomain(email: String): String? {
        // For "x@y" the parts are "x" and "y", giving "y". "a@b@c" splits into three parts and
        // gives null, as does a string without "@".
        val parts = email.split("@").toTypedArray()
        if (parts.size == 2) {
            return parts[1]
        }
        return null
    }

    val fragmentActivity: AppCompatActivity
        get() = activity as AppCompatActivity

    fun getMore() {
        // Opens only when at least one of these six permissions holds and the detail is loaded.
        // Tablets get a popup anchored to the more button, and phones get a bottom sheet. Both
        // receive the buttons that did not fit (remainingViews) and this fragment as the listener
        // for the chosen action.
        if ((AccessPermissions.canAssignAdmin(context, viewModel.userDetail)) || (AccessPermissions.canManageUserEmails(
                context,
                viewModel.userDetail
            )) || (AccessPermissions.canCreateMailbox(context, viewModel.userDetail)) || (AccessPermissions.canManageUserAccess(
                context,
                viewModel.userDetail
            )) || (AccessPermissions.canResetMfa(context, viewModel.userDetail)) || (AccessPermissions.canCreateLightUser(context))
        ) {
            val dataBundle = Bundle()
            dataBundle.putString("user", Gson().toJson(viewModel.userDetail))
            if (viewModel.userDetail != null) {
                if (ZohoOneUtils.isTabletLayout(context)) {
                    val popupWindow = CustomPopupWindow()
                    popupWindow.showUserMore(
                        context,
                        customButtonView.moreButton,
                        viewModel.userDetail!!,
                        this,
                        customButtonView.remainingViews
                    )
                } else {
                    val bottomSheetFragment = UserMoreBottomSheet()
                    bottomSheetFragment.setArguments(dataBundle)
                    bottomSheetFragment.showUserDetailMorePopUp(
                        viewModel.userDetail!!,
                        customButtonView.remainingViews,
                        this
                    )
                    bottomSheetFragment.show(childFragmentManager, "")
                }
            }
        }
    }

    val tabLayout: TabLayout?
        get() {
            // Looks only inside this fragment's view. It returns null when there is no tab_layout
            // there, or when the view is gone, since requireView then throws and the exception is
            // swallowed.
            try {
                if (requireView().findViewById<View?>(R.id.tab_layout) != null) return requireView().findViewById<TabLayout?>(R.id.tab_layout)
            } catch (ignored: Exception) {
            }
            return null
        }

    fun getUserInfo() {
        // Nothing happens before a detail is loaded. The edited detail returns under
        // USER_INFO_REQ_CODE.
        if (viewModel.userDetail != null) {
            val userDetailJson = Gson().toJson(viewModel.userDetail)

            val intent = Intent(context, UserInfoActivity::class.java)
                .putExtra("user_detail", userDetailJson)
                .putExtra("callingClass", UserDetailFragment::class.java.simpleName)

            startActivityForResult(intent, USER_INFO_REQ_CODE)
            ZohoOneUtils.overrideTransition(requireActivity(), R.anim.slide_in_left, R.anim.stay, 0)
            AppticsHelper.logEventWithValue("CLICKED_INFO", "USER_DETAIL")
        }
    }

    override fun makeAsAdmin(isForce: String) {
        makeAdmin(isForce)
    }

    override fun manageEmail() {
        AppticsHelper.logEvent("user_detail-CLICKED_MANAGE_EMAIL")
        // The returned email list and detail are merged in onActivityResult under ADD_EMAIL.
        val userDetailJson = Gson().toJson(viewModel.userDetail)
        val intent = Intent(context, ManageEmailActivity::class.java).putExtra("user_detail", userDetailJson)
        intent.putExtra("callingClass", UserDetailFragment::class.java.getSimpleName())
        startActivityForResult(intent, ADD_EMAIL)
        ZohoOneUtils.overrideTransition(requireActivity(), R.anim.slide_in_up, R.anim.stay, 0)
    }

    fun observe() {
        // Both observers follow the view's lifecycle, so they are removed with the view and added
        // again for a new one. A new User sets the view-mode visibility and runs initialize. Each
        // non-null detail redraws the status, header and action buttons, while the pager is built
        // only on the first detail for this view.
        viewModel.user.observe(viewLifecycleOwner) { user ->
            if ((user != null)) {
                viewModel.setVisibility()
                initialize(user)
            }
        }
        viewModel.userDetailData.observe(viewLifecycleOwner) { detail ->
            if ((detail != null)) {
                if (binding.viewPager.adapter == null) setUpViewPager()
                setLayout()
                setUserBasicInfo()
                // Kept hidden until CustomButtonLayoutListener has placed the new buttons and
                // shows them.
                binding.customButtonView.visibility = View.INVISIBLE
                addComponentLayout()
                setNotchVisibility()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled; anything else is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == USER_INFO_REQ_CODE) {
                if (data != null) {
                    val json = data.getStringExtra("user_detail")
                    // The old detail is passed as the User before the returned detail replaces it.
                    // Setting the user runs initialize again, and with it a fresh fetch.
                    viewModel.setUser(viewModel.userDetail!!)
                    viewModel.userDetail = Gson().fromJson(json, UserDetail::class.java)
                }
            } else if (requestCode == EDIT_REQ_CODE) {
                val json = data?.getStringExtra("user_detail")
                viewModel.setUser(viewModel.userDetail!!)
                viewModel.userDetail = Gson().fromJson(json, UserDetail::class.java)
            } else if (requestCode == ADD_APP_REQ_CODE) {
                viewModel.refreshAppAccounts()
            } else if (requestCode == ADD_EMAIL) {
                if (data != null) {
                    val json = data.getStringExtra("email")
                    // The same list is set on both the detail and the selected user before the
                    // returned detail replaces the whole object.
                    val mails: MutableList<Email> = Gson().fromJson(json, object : TypeToken<MutableList<Email>>() {}.type)
                    viewModel.userDetail?.email = mails
                    viewModel.selectedUser?.email = mails
                    viewModel.userDetail = (
                        Gson().fromJson<UserDetail>(
                            data.getStringExtra("user_detail"),
                            object : TypeToken<UserDetail>() {}.type
                        )
                    )
                }
            } else if (requestCode == EDIT_APP_REQ_CODE) {
                viewModel.refreshAppAccounts()
            } else if (requestCode == UPDATE_LICENSE_REQ_CODE) {
                viewModel.userFragment?.update()
                viewModel.refreshAppAccounts()
            } else if (requestCode == ACTIVATE_USER_REQ_CODE) {
                // Copies only the light flag from the returned detail and marks the status "1". It
                // then republishes the same object so the screen redraws, and saves the status
                // locally.
                if (Activity.RESULT_OK == resultCode && data != null) {
                    val userDetailJson = data.getStringExtra("user_detail")
                    val userJson = Gson().fromJson(userDetailJson, UserDetail::class.java)

                    viewModel.userDetail?.isLightUser = userJson.isLightUser
                    viewModel.userDetail?.userStatus = "1"
                    viewModel.userDetail = viewModel.userDetail

                    AdminRepository.getInstance().updateUserStatus2(context, "1", viewModel.userId)
                    viewModel.userFragment?.update()
                }
            }
        }
    }

    override fun onAlertDialogCancelClicked() {
    }

    override fun onAlertDialogDoneClicked(message: String) {
        // Only the status confirmations built in setAlertDialog use this fragment as their
        // listener.
        changeUserStatus()
    }

    override fun onClick(view: View) {
        // The ids come from the action items, the add button, the inner toolbar and the more
        // button.
        when (view.id) {
            R.id.add -> addAppOrGroup()
            R.id.reset_password -> resetPassword()
            R.id.convert_org -> convertToOrg()
            R.id.resend_invitation -> resendInvitation()
            R.id.layout_make_as_admin -> {
                // The admin toggle does nothing unless the status is "1". It then removes or
                // grants admin according to the current admin flag.
                when (viewModel.userDetail?.userStatus) {
                    "1" -> {
                        if (viewModel.userDetail?.isAdmin!!) {
                            unassignAdmin()
                        } else {
                            makeAsAdmin("false")
                        }
                    }
                }
            }

            R.id.tv_convert_user -> convertUser()
            R.id.inner_toolbar -> requireActivity().onBackPressed()
            R.id.more_button -> getMore()
            R.id.manage_email -> manageEmail()
            R.id.reset_mfa -> resetMFA()
            R.id.user_state_toggle -> activateOrDeactivateUser()
        }
    }

    @Subscribe
    fun onConvertUserResponseRecieved(convertUserResponse: ConvertUserResponse) {
        LoadingDialogFragment.newInstance(false).dismiss()

        if (Util.processDefaultResponse(context, "post", convertUserResponse)) {
            if (viewModel.selectedUser?.isLightUser()!!) {
                AppticsHelper.logEvent("USER_MORE_BOTTOMSHEET-USER_CONVERTED_TO_REGULAR_USER")
                viewModel.selectedUser?.setLightUser(false)
                showAlert(getString(R.string.common_zo_convert_to_regular_user_success), R.drawable.ic_convert_to_light_regular_user, R.color.success_toast_bg)
            } else {
                AppticsHelper.logEvent("USER_MORE_BOTTOMSHEET-USER_CONVERTED_TO_LIGHT_USER")
                viewModel.selectedUser?.setLightUser(true)
                showAlert(getString(R.string.common_zo_users_convert_to_light_user_success), R.drawable.ic_convert_to_light_regular_user, R.color.success_toast_bg)
            }

            fetchUserInfo()

            viewModel.refreshAppAccounts()
            viewModel.userFragment?.reselectUserAfterRefresh(viewModel.selectedUser?.userId)
        } else {
            AppticsHelper.logEvent("USER_MORE_BOTTOMSHEET-CONVERT_USER_FAILED")
            showAlert(convertUserResponse.message, R.drawable.toast_sad, R.color.error_container_color)
        }
    }

    @Subscribe
    fun onConvertoOrgResponseRecieved(convertToOrgResponse: ConvertToOrgResponse) {
        // The server's message is shown for both success and failure, with only the icon and color
        // differing.
        LoadingDialogFragment.newInstance(false).dismiss()
        if (Util.processDefaultResponse(context, "post", convertToOrgResponse)) {
            showAlert(convertToOrgResponse.message, R.drawable.toast_convert_to_org, R.color.success_toast_bg)
        } else {
            showAlert(convertToOrgResponse.message, R.drawable.toast_sad, R.color.error_container_color)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both view models are taken from the activity, so they outlive this fragment's view and
        // share state with the hosting activity.
        viewModel = ViewModelProvider(requireActivity()).get(UserDetailViewModel::class.java)
        userListViewModel = ViewModelProvider(requireActivity()).get(UserListViewModel::class.java)

        profilePicLauncher = registerForActivityResult(StartActivityContract()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Clearing the cache makes loadUserImage fetch the new picture instead of the old
                // one.
                ZohoOneUtils.clearPicassoCache(context)
                loadUserImage()
                // Propagate the updated user to the user list and the hosting activity
                viewModel.selectedUser?.let { user ->
                    userListViewModel.updateUser(user)
                    // The result carries the profile_pic_updated flag and the user JSON;
                    // UserSearchActivity checks that flag before passing a result up.
                    requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra("profile_pic_updated", true).putExtra("user_instance", Gson().toJson(user)))
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActivityUserDetailNewBinding.inflate(inflater, container, false)
        // Lets the layout's data-binding expressions read the view model.
        binding.viewmodel = viewModel
        return binding.root
    }

    @Subscribe
    fun onDeletePendingUserResponseRecieved(deleteUserResponse: DeleteUserResponse) {
        LoadingDialogFragment.newInstance(false).dismiss()
        // The pending user is removed from the local store before the server result is checked,
        // and the list is told to drop it in either case. On phones the screen is then left.
        if (viewModel.selectedUser != null) {
            AdminRepository.getInstance().removePendingUser(context, viewModel.selectedUser)
        }

        if (Util.processDefaultResponse(context, "post", deleteUserResponse)) {
            showAlert(deleteUserResponse.message, R.drawable.toast_smile, R.color.success_toast_bg)
        } else {
            showAlert(deleteUserResponse.message, R.drawable.toast_sad, R.color.error_container_color)
        }

        viewModel.deleteUser("delete_pending", viewModel.selectedUser)

        if (!ZohoOneUtils.isTabletLayout(context)) {
            requireActivity().onBackPressed()
        }
    }

    @Subscribe
    fun onErrorResponseReceived(errorMessage: String) {
        LoadingDialogFragment.newInstance(false).dismiss()
        disableCachingLoader()
        showAlert(errorMessage, R.drawable.toast_sad, R.color.error_container_color)
    }

    @Subscribe
    fun onMakeAdminResponseReceived(makeAdminResponse: MakeAdminResponse) {
        LoadingDialogFragment.newInstance(false).dismiss()

        // Success sets role 1. A failure that lists light-user conflicts asks the admin to
        // continue, and Done retries with isForce "true". Other failures show the server message,
        // or a generic one when it is blank.
        if (Util.processDefaultResponse(context, "post", makeAdminResponse)) {
            viewModel.userDetail?.setUserRole(1)
            showAlert(getString(R.string.common_zo_admin_role_enabled_successfully, getString(R.string.iam_z_app_name)), R.drawable.toast_make_admin, R.color.success_toast_bg)
        } else {
            val collidingEvents: List<LiteUserConflict> = makeAdminResponse.lightUserToAdminConflict ?: emptyList()

            if (collidingEvents.isNotEmpty()) {
                // The quantity string is chosen by the number of conflicts.
                val string = getResources().getQuantityString(R.plurals.common_zo_assign_admin_conflict, collidingEvents.size)

                showAlertDialog(string, "true")
            } else {
                var message = makeAdminResponse.message

                if (message.isNullOrBlank()) {
                    message = getString(R.string.common_zo_something_went_wrong)
                }
                showAlert(message, R.drawable.toast_sad, R.color.error_container_color)
            }
        }
    }

    @Subscribe
    fun onResendInvitationResponseRecieved(resendInvitationResponse: ResendInvitationResponse) {
        LoadingDialogFragment.newInstance(false).dismiss()
        if (Util.processDefaultResponse(context, "post", resendInvitationResponse)) {
            showAlert(resendInvitationResponse.message, R.drawable.toast_send_invitation, R.color.success_toast_bg)
        } else {
            showAlert(resendInvitationResponse.message, R.drawable.toast_sad, R.color.error_container_color)
        }
    }

    @Subscribe
    fun onResetMFAResponseRecieved(resetMFAResponse: ResetMFAResponse) {
        if (Util.processDefaultResponse(context, "post", resetMFAResponse)) {
            showAlert(resetMFAResponse.message, R.drawable.toast_reset_mfa, R.color.success_toast_bg)
        } else {
            showAlert(resetMFAResponse.message, R.drawable.toast_sad, R.color.error_container_color)
        }
    }

    override fun onResume() {
        // The inner toolbar is hidden in tablet landscape and shown otherwise, checked again on
        // every resume.
        super.onResume()
        if (ZohoOneUtils.isTabletLandscape(requireContext())) {
            binding.innerToolbar.visibility = View.GONE
        } else {
            binding.innerToolbar.visibility = View.VISIBLE
        }
    }

    override fun onStart() {
        super.onStart()
        // The fragment is registered only while started, so bus responses arriving after onStop do
        // not reach it. Otto throws on a repeated register or unregister, and that is swallowed
        // here.
        try {
            AppBus.getBus().register(this)
        } catch (ignored: Exception) {
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            AppBus.getBus().unregister(this)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Called by the retry snackbar; fetches the detail again.
     */
    override fun onSuccess(status: Boolean, message: String) {
        fetchUserInfo()
    }


    @Subscribe
    fun onUnassignAdminResponseRecieved(adminResponse: UnassignAdminResponse?) {
        LoadingDialogFragment.newInstance(false).dismiss()
        if (Util.processDefaultResponse(context, "post", adminResponse)) {
            // Success sets role 0, and any failure shows a generic error.
            viewModel.userDetail?.setUserRole(0)
            showAlert(getString(R.string.common_zo_admin_role_disabled), R.drawable.toast_make_admin, R.color.success_toast_bg)
        } else {
            showAlert(getString(R.string.common_zo_something_went_wrong), R.drawable.toast_sad, R.color.error_container_color)
        }
    }

    @Subscribe
    fun onUserInfoResponseReceived(userInfoResponse: UserDetailResponse) {
        disableCachingLoader()

        LoadingDialogFragment.newInstance(false).dismiss()
        // On success, the user and a UserDetailTable holding the detail are saved locally. Only
        // the detail is published, so the view model's accounts and groups stay as they were. A
        // failed response offers a retry that reaches onSuccess, and exceptions are only recorded.
        try {
            if (Util.processDefaultResponse(context, "get", userInfoResponse)) {
                AdminRepository.getInstance().saveUser(context, userInfoResponse.userDetail)

                val details = UserDetailTable()
                details.setUserId(userInfoResponse.userDetail.userId)
                details.setUserDetail(userInfoResponse.userDetail)
                AdminRepository.getInstance().saveUserDetail(context, details)
                viewModel.userDetail = details.getUserDetail()
            } else {
                ZohoOneUtils.showActionSnackbar(context, binding.parentLayout, getString(R.string.common_zo_server_error), getString(R.string.common_zo_retry), this)
            }
        } catch (e: Exception) {
            AppticsHelper.recordException(e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These are the shared-element transition names for the header image and name.
        ViewCompat.setTransitionName(binding.userDetailImage, "view:header:image")
        ViewCompat.setTransitionName(binding.userName, "view:header:name")

        AppticsHelper.logEventWithValue("VIEWED", "USER_DETAIL")
        // Order matters here: the tab fragments must exist before observe can deliver a detail
        // that builds the pager.
        getFromArgument()
        setBasicFragment()
        observe()
        fab().setOnClickListener(this)
        binding.innerToolbar.setOnClickListener(this)

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Disabling itself first lets the dispatcher fall through to the next callback or
                // the activity's default, instead of coming back here.
                this.isEnabled = false
                requireActivity().onBackPressed()
            }
        })
    }

    fun reAuth() {
        // The dialog is handed to ReauthCallback, which dismisses it and retries resetMFA on
        // success.
        val dialog = LoadingDialogFragment.newInstance(false)
        dialog.show(childFragmentManager, "")
        ZohoOneUtils.reauthenticate(context, ReauthCallback(dialog, this))
    }

    fun refreshAppAccounts() {
        viewModel.refreshAppAccounts()
    }

    override fun resendInvitation() {
        AppticsHelper.logEvent(UserDetailEvents.clickedResendInvitation)
        if (ZohoOneUtils.checkNetworkAndNotify(context, binding.parentLayout)) {
            AdminRepository.getInstance().resendInvite(context, viewModel.userDetail?.userId)
            LoadingDialogFragment.newInstance(false).show(childFragmentManager, "")
        }
    }

    override fun resetMFA() {
        AppticsHelper.logEvent("user_detail-CLICKED_RESET_MFA")
        // Success shows a toast. A response that needs reauthorization shows a dialog, only while
        // the fragment is still added, and its Done runs reAuth. Any other outcome shows the
        // server message.
        AdminRepository.getInstance().requestPasswordReset(context, viewModel.userId, object : ResetPasswordResponseListener {
            override fun onResetPasswordResponse(context: Context, response: ResetPasswordResponse) {
                LoadingDialogFragment.newInstance(false).dismiss()
                if (Util.processDefaultResponse(context, "post", response)) {
                    ToastUtils.showImageToast(context, R.drawable.reset_mfa_white, R.color.success_toast_bg, getString(R.string.common_zo_reset_mfa_success), 0)
                } else if (Util.requiresReauthorization(context, response)) {
                    if (this@UserDetailFragment.isAdded) showAlertDialog(context.getString(R.string.common_zo_password_reauth_dec))
                } else {
                    ToastUtils.showImageToast(context, R.drawable.toast_sad, R.color.error_container_color, response.message, 0)
                }
            }

            override fun onError(e: Throwable?) {
                LoadingDialogFragment.newInstance(false).dismiss()
            }
        })
    }

    override fun resetPassword() {
        AppticsHelper.logEvent("user_detail-CLICKED_RESET_PASSWORD")
        // Without a verified domain for the user, an alert names the domain in quotes. Otherwise
        // the reset screen opens with the user JSON. The click is logged in both cases.
        val userJson = Gson().toJson(viewModel.selectedUser)
        if (!AccessPermissions.hasVerifiedDomain(context, viewModel.selectedUser)) {
            AlertDialog.newInstance(
                context,
                getString(R.string.common_zo_reset_password_verify_your_domain),
                getString(R.string.android_zo_reset_password_domain, "'" + AccessPermissions.extractEmailDomain(viewModel.selectedUser!!.primaryEmail) + "'"),
                true
            ).show(childFragmentManager, "")
        } else {
            startActivity(
                Intent(getActivity(), ResetPasswordActivity::class.java)
                    .putExtra("user_instance", userJson)
                    .putExtra("callingClass", UserDetailFragment::class.java.simpleName)
            )
            ZohoOneUtils.overrideTransition(requireActivity(), R.anim.slide_in_up, R.anim.stay, 0)
        }
        AppticsHelper.logEventWithValue("CLICKED_RESET_PASSWORD", "USER_DETAIL")
    }

    fun setLayout() {
        // The status label is made visible for non-owners only, and nothing here hides it for
        // owners. Precedence is external, then light user, then userState "2" for invited and "1"
        // for not invited. Any other case leaves an empty label and clears its icon.
        if (AccessPermissions.isOwnerUser(context, viewModel.selectedUser)) {
            binding.owner.visibility = View.VISIBLE
        } else binding.owner.visibility = View.GONE

        if (!AccessPermissions.isOwnerUser(context, viewModel.selectedUser)) {
            binding.userStatus.visibility = View.VISIBLE
        }

        var status: String = ""
        // External and light users keep this color, and others start from the inactive color.
        var color: Int = ContextCompat.getColor(requireContext(), R.color.external_user)
        if (viewModel.selectedUser?.userType == "external") {
            status = requireContext().getString(R.string.common_zo_users_adv_filter_external)
        } else if (viewModel.selectedUser!!.isLightUser) {
            binding.userStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.light_user_small, 0, 0, 0);
            status = requireContext().getString(R.string.common_zo_user_lite_user_type)
        } else {
            color = ContextCompat.getColor(requireContext(), R.color.inactive_color)
            if (viewModel.selectedUser?.userState != null) {
                if (viewModel.selectedUser?.userState == "2") {
                    color = ContextCompat.getColor(requireContext(), R.color.ic_user_invited_color)
                    binding.userStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_user_invited, 0, 0, 0);
                    status = requireContext().getString(R.string.common_zo_users_adv_filter_invited)
                } else if (viewModel.selectedUser?.userState == "1") {
                    color = ContextCompat.getColor(requireContext(), R.color.not_invited)
                    binding.userStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_user_not_invited, 0, 0, 0);
                    status = requireContext().getString(R.string.common_zo_users_not_invited)
                }
            }
        }

        if (status.isEmpty()) {
            binding.userStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        }

        binding.userStatus.setTextColor(color)
        binding.userStatus.text = status
        setNotchVisibility()
    }

    /**
     * The adapter is built once a view, with its first detail (its pages are the same fragments,
     * which a new adapter would remove and add again). Tab order is Info (only with permission),
     * Applications, then Groups (not for external users), so positions shift when Info is absent.
     */
    fun setUpViewPager() {
        adapter = TabPagerAdapter(childFragmentManager)
        val dataBundle = Bundle()
        dataBundle.putString("user_id", viewModel.userId)
        dataBundle.putString("user", Gson().toJson(viewModel.selectedUser))
        // The groups tab receives the user's id and JSON as arguments.
        if (userGroupFragment != null) userGroupFragment!!.arguments = dataBundle
        if (userGroupFragment != null) userGroupFragment!!.setTabListener(this)
        if (appAccountFragment != null) appAccountFragment!!.setTabTitleListener(this)
        if (AccessPermissions.canViewUserInfo(context)) {
            UserDetail().setUser(viewModel.selectedUser)
            val bundle2 = Bundle()
            bundle2.putString("callingClass", UserDetailFragment::class.java.simpleName)
            if (infoFragment != null) infoFragment!!.setArguments(bundle2)
            if (adapter != null) adapter!!.addFragment(
                infoFragment,
                requireContext().getString(R.string.common_zo_info)
            )
        }
        if (adapter != null) adapter!!.addFragment(
            appAccountFragment,
            requireContext().getString(R.string.common_zo_applications)
        )
        if (!(viewModel.selectedUser?.isExternalUser!!)) {
            if (adapter != null) adapter!!.addFragment(
                userGroupFragment,
                requireContext().getString(R.string.common_zo_groups)
            )
        }
        try {
            binding.viewPager.adapter = adapter
        } catch (ignored: Exception) {
        }

        // Both this fragment's and the activity's tab_layout are tied to the pager when present.
        if (tabLayout != null) tabLayout!!.setupWithViewPager(binding.viewPager)
        val tableLayout = fragmentActivity.findViewById<TabLayout>(R.id.tab_layout)
        if (tableLayout != null) tableLayout.setupWithViewPager(binding.viewPager)

        // Restores the remembered tab without animation. The page listener is added afterwards, so
        // this restore does not set the FAB.
        binding.viewPager.setCurrentItem(viewModel.recentViewPager, false)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // The FAB shows on Applications only with a non-empty account list and the right to
            // add members. It shows on Groups only with the group list cached, a non-empty user
            // group list and the right to manage members. Every other case hides it, and the
            // position is remembered.
            override fun onPageSelected(position: Int) {
                val fragment = adapter!!.getItem(position)
                if (fragment is AppAccountFragment) {
                    if (viewModel.appAccounts != null && !viewModel.appAccounts?.isEmpty()!!) {
                        if (AccessPermissions.canCreateApplicationMembers(context)) {
                            fab().setImageResource(R.drawable.fab_add_app)
                            fab().contentDescription = getString(R.string.common_acc_assign_app_to_users)
                            fab().show()
                        } else fab().hide()
                    } else fab().hide()
                } else if (fragment is UserGroupFragment) {
                    if (AccessPermissions.canManageGroupMembers(context) && AdminRepository.getInstance()
                            .getAllGroups2(context) != null && viewModel.userGroups != null && !viewModel.userGroups
                            ?.isEmpty()!!
                    ) {
                        fab().setImageResource(R.drawable.fab_add_group)
                        fab().contentDescription = getString(R.string.common_acc_assign_group_to_users)
                        fab().show()
                    } else fab().hide()
                } else fab().hide()

                viewModel.recentViewPager = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    fun showAlert(message: String, image: Int, color: Int) {
        // Shows an image toast with the given icon and background color.
        ToastUtils.showImageToast(context, image, color, message, 0)
    }

    fun showAlertDialog(description: String, isForce: String) {
        // Done shows a loading dialog and retries makeAdmin with the given isForce; makeAdmin
        // itself checks the network.
        val dialog = NewAlertDialog.createPermissionDialog(R.drawable.alert_warning, description ?: "", getString(R.string.common_zo_continue), getString(R.string.common_zo_cancel))

        dialog.show(childFragmentManager, "")
        dialog.setAlertDialogClickListener(object : AlertDialogClickListener {
            override fun onAlertDialogDoneClicked(message: String) {
                LoadingDialogFragment.newInstance(false).show(childFragmentManager, "")
                makeAdmin(isForce)
            }

            override fun onAlertDialogCancelClicked() {
                LoadingDialogFragment.newInstance(false).dismiss()
            }
        })
    }

    override fun unassignAdmin() {
        // The result arrives at onUnassignAdminResponseRecieved.
        if (ZohoOneUtils.checkNetworkAndNotify(context, binding.parentLayout)) {
            LoadingDialogFragment.newInstance(false).show(fragmentActivity.supportFragmentManager, "")
            AdminRepository.getInstance().unassignAdmin(context, viewModel.userDetail?.userId)
        }
    }

    override fun onTabTitleUpdated(fragment: Fragment, size: Int) {}

    fun updateTabTitles(fragment: Fragment?, size: Int) {
        // Positions 1 and 2 get the Applications and Groups labels set again. Other positions are
        // left as they are, and nothing happens without a tab layout.
        val position = adapter!!.indexOfFragment(fragment)!!
        var tab: TabLayout.Tab? = null
        if (tabLayout == null) return
        else {
            tab = tabLayout!!.getTabAt(position)
        }
        when (position) {
            1 -> {
                tab?.setText(requireContext().getString(R.string.common_zo_applications))
            }

            2 -> {
                tab?.setText(requireContext().getString(R.string.common_zo_groups))
            }
        }
    }

    fun updateUserInfo(userDetail: UserDetail) {}

    @Subscribe
    fun onErrorResponseReceived(errorMessage: ZohoOneException) {
        LoadingDialogFragment.newInstance(false).dismiss()
        disableCachingLoader()
        // Only a NO_INTERNET cause offers the retry snackbar; other causes just close the loaders.
        if (errorMessage.throwable.zohoOneCause === ZohoOneCause.NO_INTERNET) ZohoOneUtils.showActionSnackbar(
            context,
            binding.parentLayout,
            getString(R.string.common_zo_server_error),
            getString(R.string.common_zo_retry),
            this
        )
    }

    private fun showAlertDialog(description: String?) {
        // Done starts reAuth, which retries resetMFA on success.
        val dialog = NewAlertDialog.createPermissionDialog(R.drawable.alert_warning, description ?: "", requireContext().getString(R.string.common_zo_reset_password_verify), requireContext().getString(R.string.common_zo_cancel))

        dialog.show(childFragmentManager, "")
        dialog.setAlertDialogClickListener(object : AlertDialogClickListener {
            override fun onAlertDialogDoneClicked(message: String) {
                reAuth()
            }

            override fun onAlertDialogCancelClicked() {}
        })
    }

    companion object {
        private var instance: UserDetailFragment? = null

        @JvmStatic
        fun newInstance(): UserDetailFragment {
            // After the first call, the same fragment object is returned every time.
            if (instance == null) {
                instance = UserDetailFragment()
            }
            return instance!!
        }
    }

    // Lays out the custom buttons once the container has a measured width
    private class CustomButtonLayoutListener(
        private val layout: RelativeLayout,
        private val fragment: UserDetailFragment,
        private val list: List<ActionItem>
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val width = layout.width
            // Until the layout has a width, the buttons are not set and the listener stays
            // attached. The button view is still made visible on every pass, including these.
            // Tablets also open the overflow menu at once.
            if (width > 0) {
                fragment.customButtonView.setButtons(width, list)
                layout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                fragment.checkMoreOptions()
                if (ZohoOneUtils.isTabletLayout(fragment.context)) {
                    fragment.getMore()
                }
            }
            fragment.binding.customButtonView.visibility = View.VISIBLE
        }

    }

    /**
     * Dismisses the loading dialog only while it is showing. A successful reauth resets MFA.
     */
    private class ReauthCallback(
        private val dialog: LoadingDialogFragment,
        private val fragment: UserDetailFragment
    ) : ReauthListener {
        override fun onReauthSuccess() {
            if (dialog.isVisible) {
                dialog.dismiss()
            }
            fragment.resetMFA()
        }

        override fun onReauthFailure() {
            if (dialog.isVisible) {
                dialog.dismiss()
            }
        }
    }
}
