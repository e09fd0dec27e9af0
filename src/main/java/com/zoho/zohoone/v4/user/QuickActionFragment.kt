/*
 * Shows a two-column grid of admin shortcuts for one user, whose JSON arrives in the
 * "user_instance" argument, and runs the one that is tapped. init builds the action list from
 * permission checks and the user's state. setAdmin adds or relabels the admin item once the user's
 * detail is known, either from the repository cache or from a fetch. Taps go from onClicked to
 * onClick, which either starts an activity or registers this fragment on the Otto bus and sends an
 * AdminRepository request, usually behind a loading dialog. The @Subscribe handlers receive the
 * results, dismiss the dialog and then show a toast or navigate, and onStop drops the bus
 * registration.
 */
package com.zoho.zohoone.v4.user

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.squareup.otto.Subscribe
import com.zoho.welvevel.admin.models.AppAccountPendingUserResponse
import com.zoho.welvevel.admin.models.AppAccountResponse
import com.zoho.welvevel.admin.models.ConvertToOrgResponse
import com.zoho.welvevel.admin.models.MakeAdminResponse
import com.zoho.welvevel.admin.models.ResendInvitationResponse
import com.zoho.welvevel.admin.models.UnassignAdminResponse
import com.zoho.welvevel.admin.models.User
import com.zoho.welvevel.admin.models.UserAppAccount
import com.zoho.welvevel.admin.models.UserDetail
import com.zoho.welvevel.admin.models.UserDetailTable
import com.zoho.welvevel.admin.models.UserGroupResponse
import com.zoho.welvevel.admin.models.response.UserDetailResponse
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.R
import com.zoho.zohoone.assignapp.AssignAppActivity
import com.zoho.zohoone.fragment.AlertDialog
import com.zoho.zohoone.groupdetail.NewAlertDialog
import com.zoho.zohoone.groupsearch.SearchGroupActivity
import com.zoho.zohoone.listener.AlertDialogClickListener
import com.zoho.zohoone.listener.ListClickListener
import com.zoho.zohoone.quickaction.QuickActionActivity
import com.zoho.zohoone.quickaction.QuickActionActivity.QuickActionItem
import com.zoho.zohoone.quickaction.QuickActionActivity.QuickActions
import com.zoho.zohoone.quickaction.QuickActionAdapter2
import com.zoho.zohoone.userdetail.ResetPasswordActivity
import com.zoho.zohoone.utils.AccessPermissions
import com.zoho.zohoone.utils.AppticsHelper
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.v4.user.userdetail.UserDetailActivity
import com.zoho.zohoone.v4.user.userdetail.UserDetailFragment
import com.zoho.zohoone.views.LoadingDialogFragment
import net.AppBus
import app.admin.AdminRepository
import app.ui.popup.ToastUtils
import java.util.ArrayList

class QuickActionFragment : Fragment(), ListClickListener {

    /**
     * Ordered list behind the grid. init appends in a fixed order with the admin item last when it
     * is allowed, and setAdmin may replace one entry in place.
     */
    private var actions: ArrayList<QuickActionItem> = ArrayList()
    private var recyclerView: RecyclerView? = null
    /**
     * Parsed from the "user_instance" JSON in init. Most methods dereference it with !!, so it
     * must be set before any click or response is handled.
     */
    private var user: User? = null
    /**
     * Cached detail row from the repository. onUserInfoResponseReceived creates it when it is
     * absent, so a fetched detail can still be saved under the user's id.
     */
    private var userDetailTable: UserDetailTable? = null
    /**
     * Null until the cache or a fetch supplies it. makeAdmin, setAdmin and both admin response
     * handlers read isAdmin or userRole from it.
     */
    private var userDetail: UserDetail? = null
    /**
     * The raw argument JSON is kept so the reset-password and user-detail screens receive exactly
     * the text this fragment was given.
     */
    private var userData: String? = null
    /**
     * Sent as the "add_admin" extra. It is true when the app-accounts fetch came from the
     * service-admin action and false when it came from assign-app, because both paths share the
     * same response handlers.
     */
    private var isServiceAdminFlow: Boolean = false
    private var adapter: QuickActionAdapter2? = null
    // Set while the user detail is fetched before a make-admin request can be sent
    private var pendingMakeAdmin: Boolean = false
    /**
     * The admin item last tapped. setAdmin swaps it by index for a relabelled item, so the admin
     * entry keeps its position in the grid.
     */
    private var selectedAdminAction: QuickActionItem? = null

    /**
     * Fetches the groups the user already belongs to, and onUserGroupResponseRecieved then opens
     * group search with them. Nothing is sent when the network check fails.
     */
    private fun getUserGroups() {
        if (ZohoOneUtils.checkNetworkAndNotify(
                context,
                requireView().findViewById(R.id.parent_layout)
            )
        ) {
            registerBus()
            LoadingDialogFragment.newInstance(false).show(childFragmentManager, "")
            AdminRepository.getInstance().fetchUserGroups(context, user!!.userId)
        }
    }

    /**
     * Builds the action list and attaches the adapter. recyclerView must already be set, which
     * onViewCreated does first. Example: a pending user, where every permission check passes, gets
     * add_to_group, assign_app, add_service_admin, resend_invitation and user_info, followed by
     * the admin item.
     */
    private fun init() {
        if (arguments != null && requireArguments().containsKey("user_instance")) {
            userData = requireArguments().getString("user_instance")
        }
        user = Gson().fromJson(userData, User::class.java)
        // The cache is checked first. Only on a miss is the detail fetched; the result reaches
        // onUserInfoResponseReceived, which stores it and calls setAdmin. No loading dialog is
        // shown for this fetch.
        userDetailTable = AdminRepository.getInstance().getUserDetail(context, user?.userId)
        if (userDetailTable != null) {
            userDetail = userDetailTable?.userDetail
        } else {
            if (ZohoOneUtils.checkNetworkAndNotify(
                    context,
                    requireView().findViewById(R.id.parent_layout)
                )
            ) {
                registerBus()
                AdminRepository.getInstance()
                    .fetchUserDetail(context, user?.userId, AccessPermissions.canViewMailSettings(context))
            }
        }
        if (AccessPermissions.canManageGroupMembers(context)) {
            actions.add(
                QuickActionItem(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_assign_group),
                    getString(R.string.common_zo_users_add_to_group),
                    QuickActions.add_to_group
                )
            )
        }
        if (AccessPermissions.canViewApps(context) && AccessPermissions.canCreateApplicationMembers(context)) {
            actions.add(
                QuickActionItem(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_assign_applications),
                    getString(R.string.common_zo_users_assign_app),
                    QuickActions.assign_app
                )
            )
        }

        if (AccessPermissions.canManageActiveUser(context, user)) {
            actions.add(
                QuickActionItem(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_make_service_admin),
                    getString(R.string.common_zo_applications_make_serviceAdmin),
                    QuickActions.add_service_admin
                )
            )
        }

        // The pending check comes before the external check, so at most one of resend invitation,
        // convert to organisation or reset password is offered. A user who is both pending and
        // external gets resend invitation.
        if (user?.isPendingUser!!) {
            actions.add(
                QuickActionItem(
                    ContextCompat.getDrawable(requireContext(), R.drawable.resend),
                    getString(R.string.common_zo_users_resend_invitation),
                    QuickActions.resend_invitation
                )
            )
        } else if (user?.isExternalUser!!) {
            actions.add(
                QuickActionItem(
                    ContextCompat.getDrawable(requireContext(), R.drawable.convert_to_org),
                    getString(R.string.common_zo_users_convertToOrg),
                    QuickActions.convert_to_org
                )
            )
        } else {
            if (AccessPermissions.canResetPasswordFor(context, user)) {
                actions.add(
                    QuickActionItem(
                        ContextCompat.getDrawable(requireContext(), R.drawable.reset_password),
                        getString(R.string.common_zo_reset_password),
                        QuickActions.reset_password
                    )
                )
            }
        }
        if (AccessPermissions.canViewUserInfo(context)) {
            actions.add(
                QuickActionItem(
                    ContextCompat.getDrawable(requireContext(), R.drawable.info),
                    getString(R.string.common_zo_user_information),
                    QuickActions.user_info
                )
            )
        }
        // Both branches attach an adapter over the same list. The admin branch then reads the
        // cached detail again and lets setAdmin append the admin item.
        if (AccessPermissions.canAssignAdmin(context, user)) {
            adapter = QuickActionAdapter2(requireContext(), this.actions, this)
            recyclerView!!.adapter = adapter
            // Any exception in this block, such as the !! on a missing userDetail inside setAdmin,
            // is swallowed. The grid then shows no admin item until a fetched detail reaches
            // onUserInfoResponseReceived.
            try {
                userDetailTable = AdminRepository.getInstance().getUserDetail(context, user?.userId)
                userDetail = if (userDetailTable != null) {
                    userDetailTable?.userDetail
                } else {
                    null
                }
                setAdmin()
            } catch (e: Exception) {

            }
        } else {
            adapter = QuickActionAdapter2(requireContext(), this.actions, this)
            recyclerView!!.adapter = adapter
        }
    }

    /**
     * isForce is passed through only on promotion. The first attempt uses "false", and
     * showAlertDialog retries with "true" after the user confirms the lite-user conflicts reported
     * in onMakeAdminResponseReceived. The response arrives in onMakeAdminResponseReceived or
     * onUnassignAdminResponseRecieved.
     */
    private fun makeAdmin(isForce: String) {
        if (ZohoOneUtils.checkNetworkAndNotify(
                context,
                requireView().findViewById(R.id.parent_layout)
            )
        ) {
            registerBus()
            LoadingDialogFragment.newInstance(false).show(childFragmentManager, "")
            // An admin is demoted, anyone else is promoted
            if (userDetail?.isAdmin!!) {
                AdminRepository.getInstance().unassignAdmin(context, user!!.userId)
            } else {
                AdminRepository.getInstance().makeAdmin(context, user!!.userId, isForce)
            }
        }
    }

    /**
     * Opens the app-assignment screen unless the user already holds an account for every app.
     * Example: 6 apps in the repository and 6 accounts returned shows the all-assigned toast,
     * while 6 apps and 4 accounts opens AssignAppActivity.
     */
    private fun navigateToAssignAppActivity(userAppAccounts: List<UserAppAccount>?) {
        val allApps = AdminRepository.getInstance().getApps(context)
        // Only the counts are compared, not which apps match. A null account list always leads to
        // navigation.
        if (userAppAccounts != null && allApps.size == userAppAccounts.size) {
            ToastUtils.showToast(
                context,
                R.drawable.toast_smile,
                R.color.success_toast_bg,
                getString(R.string.common_zo_users_error_all_apps_assigned),
                0
            )
        } else {
            val intent = Intent(context, AssignAppActivity::class.java)
            intent.putExtra("callingClass", UserDetailFragment::class.java.simpleName)
            intent.putExtra("user_instance", Gson().toJson(user))
            intent.putExtra("is_pending_user", user!!.isPendingUser)
            intent.putExtra("user_id", user!!.userId)
            // The accounts the user already has are packed into request JSON for the assignment
            // screen, together with the user id.
            intent.putExtra("assign_app_data", ZohoOneUtils.toAssignRequestJson(userAppAccounts, user!!.userId))
            intent.putExtra("add_admin", isServiceAdminFlow)
            startActivity(intent)
        }
    }

    private fun registerBus() {
        try {
            AppBus.getBus().register(this)
        } catch (e: Exception) {

        }
    }

    /**
     * The loading dialog is shown after the request is issued, and
     * oResendInvitationResponseRecieved dismisses it.
     */
    private fun resendInvitation() {
        if (ZohoOneUtils.checkNetworkAndNotify(
                context,
                requireView().findViewById(R.id.parent_layout)
            )
        ) {
            registerBus()
            AdminRepository.getInstance().resendInvite(context, user!!.userId)
            LoadingDialogFragment.newInstance(false).show(childFragmentManager, "")
        }
    }

    // Adds the admin action, or replaces the one that was clicked, to match the current role
    private fun setAdmin() {
        // Both labels use make_as_admin, so onClick treats them the same way, and makeAdmin
        // decides from isAdmin whether to demote or promote.
        if (AccessPermissions.canAssignAdmin(context, userDetail)) {
            val newAction = if (userDetail?.isAdmin!!) {
                QuickActionItem(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_make_admin),
                    getString(R.string.common_zo_admins_removeAdmin),
                    QuickActions.make_as_admin
                )
            } else {
                QuickActionItem(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_make_admin),
                    getString(R.string.common_zo_users_make_as_admin),
                    QuickActions.make_as_admin
                )
            }

            // When nothing has been tapped yet, the item is appended. This is the path taken from
            // init and from the first detail fetch.
            if (selectedAdminAction != null) {
                val index = actions.indexOf(selectedAdminAction)
                actions[index] = newAction
            } else {
                actions.add(newAction)
            }

            // The list is handed to the adapter again and fully refreshed, because an entry may
            // have been replaced in place rather than inserted.
            adapter?.items = actions
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Fills the header from the parsed user. init must have run, since user is dereferenced with
     * !!.
     */
    private fun setUserInfo() {
        val user_name = requireView().findViewById<TextView>(R.id.quick_action_user_name)
        val user_email = requireView().findViewById<TextView>(R.id.quick_action_user_email)
        val userImage = requireView().findViewById<ImageView>(R.id.quick_action_user_image)
        user_name.text = Util.capitalizeFirst(user!!.fullName)
        user_email.text = user!!.displayEmail
        // The avatar for a pending user is keyed on displayName, while other users are keyed on
        // zuid.
        if (user?.isPendingUser!!) {
            ZohoOneUtils.loadUserImage(
                context,
                user?.displayName,
                user!!,
                userImage,
                user?.displayName,
                false
            )
        } else {
            ZohoOneUtils.loadUserImage(
                context,
                user?.displayName,
                user!!,
                userImage,
                user?.zuid,
                false
            )
        }
    }

    /**
     * Used by the get-style handlers and the error handler; the post-style handlers call dismiss
     * inline.
     */
    private fun stopLoading() {
        LoadingDialogFragment.newInstance(false).dismiss()
    }

    /**
     * Otto throws IllegalArgumentException when unregistering an object that is not registered.
     * onStop can run without any earlier registerBus, so the exception is swallowed.
     */
    private fun unRegisterBus() {
        try {
            AppBus.getBus().unregister(this)
        } catch (e: Exception) {

        }
    }

    /**
     * Exposes the live list that init fills and setAdmin edits.
     */
    fun getActions(): ArrayList<QuickActionItem> {
        return actions
    }

    /**
     * A pending user is looked up through the pending-user endpoint, which replies with
     * AppAccountPendingUserResponse; any other user gets AppAccountResponse. Both handlers end in
     * navigateToAssignAppActivity.
     */
    fun getAppAccounts() {
        if (ZohoOneUtils.checkNetworkAndNotify(
                context,
                requireView().findViewById(R.id.parent_layout)
            )
        ) {
            registerBus()
            LoadingDialogFragment.newInstance(false).show(childFragmentManager, "")
            if (user?.isPendingUser!!) {
                AdminRepository.getInstance().fetchPendingUserAppAccounts(context, user!!.userId)
            } else {
                AdminRepository.getInstance().fetchUserAppAccounts(context, user!!.userId)
            }
        }
    }

    /**
     * processDefaultResponse with "post" decides only the toast style. The server message is shown
     * either way.
     */
    @Subscribe
    fun oResendInvitationResponseRecieved(resendInvitationResponse: ResendInvitationResponse) {
        LoadingDialogFragment.newInstance(false).dismiss()
        if (Util.processDefaultResponse(context, "post", resendInvitationResponse)) {
            ToastUtils.showToast(
                context,
                R.drawable.toast_smile,
                R.color.success_toast_bg,
                resendInvitationResponse.message,
                0
            )
        } else {
            ToastUtils.showToast(
                context,
                R.drawable.toast_sad,
                R.color.error_container_color,
                resendInvitationResponse.message,
                0
            )
        }
    }

    /**
     * Result of getAppAccounts for a pending user. On success it goes to the shared navigation
     * step; otherwise the server message is shown.
     */
    @Subscribe
    fun onAppAccountPendingUserResponseReceived(appAccountPendingUserResponse: AppAccountPendingUserResponse) {
        stopLoading()
        if (Util.processDefaultResponse(context, "get", appAccountPendingUserResponse)) {
            navigateToAssignAppActivity(appAccountPendingUserResponse.appAccounts)
        } else {
            ToastUtils.showMessage(context, appAccountPendingUserResponse.message)
        }
    }

    /**
     * Result of getAppAccounts for an active user, handled the same way as the pending-user reply.
     */
    @Subscribe
    fun onAppAccountResponseReceived(appAccountResponse: AppAccountResponse) {
        stopLoading()
        if (Util.processDefaultResponse(context, "get", appAccountResponse)) {
            navigateToAssignAppActivity(appAccountResponse.appAccounts)
        } else {
            ToastUtils.showMessage(context, appAccountResponse.message)
        }
    }

    /**
     * Expects a non-null item, because the !! on its action throws otherwise. Each branch logs an
     * analytics event, except convert_to_org.
     */
    fun onClick(action: QuickActionItem?) {
        when (action?.action!!) {
            // Unlike the other request paths, this one skips the network check. The dialog is
            // shown after the request, and onConvertoOrgResponseRecieved dismisses it.
            QuickActions.convert_to_org -> {
                registerBus()
                AdminRepository.getInstance().convertToOrg2(context, user!!.userId)
                LoadingDialogFragment.newInstance(false).show(childFragmentManager, "")
            }

            // If the detail is already known, the request goes out at once. Otherwise
            // pendingMakeAdmin is set and the detail is fetched, and onUserInfoResponseReceived
            // completes the request after setAdmin runs.
            QuickActions.remove_admin, QuickActions.make_as_admin -> {
                selectedAdminAction = action
                AppticsHelper.logEventWithValue("CLICKED_MAKE_AS_ADMIN", "QUICK ACTION")
                if (userDetail != null) makeAdmin("false")
                else {
                    if (ZohoOneUtils.checkNetworkAndNotify(
                            context,
                            requireView().findViewById(R.id.parent_layout)
                        )
                    ) {
                        pendingMakeAdmin = true
                        registerBus()
                        LoadingDialogFragment.newInstance(false).show(childFragmentManager, "")
                        AdminRepository.getInstance().fetchUserDetail(context, user?.userId, AccessPermissions.canViewMailSettings(context))
                    }
                }
            }

            // The service-admin and assign-app actions share the accounts fetch; only
            // isServiceAdminFlow differs, and it reaches AssignAppActivity as "add_admin".
            QuickActions.add_service_admin -> {
                AppticsHelper.logEventWithValue("CLICKED_MAKE_AS_ADMIN", "QUICK ACTION")
                isServiceAdminFlow = true
                getAppAccounts()
            }

            QuickActions.assign_app -> {
                AppticsHelper.logEventWithValue("CLICKED_ASSIGN_APP", "QUICK ACTION")
                isServiceAdminFlow = false
                getAppAccounts()
            }

            QuickActions.add_to_group -> {
                AppticsHelper.logEventWithValue("CLICKED_ADD_TO_GROUP", "QUICK ACTION")
                getUserGroups()
            }

            QuickActions.resend_invitation -> {
                AppticsHelper.logEventWithValue("CLICKED_RESEND_INVITATION", "QUICK ACTION")
                resendInvitation()
            }

            QuickActions.reset_password -> {
                AppticsHelper.logEventWithValue("CLICKED_RESET_PASSWORD", "QUICK ACTION")
                // Reset is offered only for a verified domain. Otherwise an alert names the user's
                // primary-email domain wrapped in single quotes.
                if (AccessPermissions.hasVerifiedDomain(context, user)) {
                    startActivity(
                        Intent(
                            context,
                            ResetPasswordActivity::class.java
                        ).putExtra("user_instance", userData)
                            .putExtra("callingClass", QuickActionActivity::class.java.simpleName)
                    )
                    ZohoOneUtils.overrideTransition(activity, R.anim.slide_in_up, R.anim.stay, 0)
                } else {
                    AlertDialog.newInstance(
                        context,
                        getString(R.string.common_zo_reset_password_verify_your_domain),
                        getString(
                            R.string.android_zo_reset_password_domain,
                            "'${AccessPermissions.extractEmailDomain(user?.primaryEmail)}'"
                        ),
                        true
                    ).show(childFragmentManager, "")
                }
            }

            QuickActions.user_info -> {
                AppticsHelper.logEventWithValue("CLICKED_USER_DETAIL", "QUICK ACTION")
                if (ZohoOneUtils.checkNetworkAndNotify(
                        context,
                        requireView().findViewById(R.id.parent_layout)
                    )
                ) {
                    val intent = Intent(context, UserDetailActivity::class.java)
                    // On a tablet, the user is handed to the parent UserFragment and no activity
                    // starts. On a phone, UserDetailActivity is launched.
                    if (ZohoOneUtils.isTabletLayout(context)) {
                        if (parentFragment is UserFragment) {
                            (parentFragment as UserFragment).infoDetailFragment = user!!
                        }
                    } else {
                        // The second "user_id" put replaces the first, so in both branches the
                        // activity receives userId.
                        if (user?.isPendingUser!!) {
                            intent.putExtra("is_pending_user", true)
                                .putExtra("user_id", user?.pendingUserEmail)
                                .putExtra("user_id", user?.userId)
                                .putExtra("user_instance", userData)
                        } else {
                            intent.putExtra("is_pending_user", false).putExtra("user_id", user?.userId)
                                .putExtra("user_id", user?.userId)
                                .putExtra("user_instance", userData)
                        }
                        startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * Maps the tapped grid position back to its item in the adapter.
     */
    override fun onClicked(v: View, position: Int) {
        onClick(adapter!!.getItem(position))
    }

    /**
     * Same pattern as the resend reply: the post result chooses the toast style, and the server
     * message is shown.
     */
    @Subscribe
    fun onConvertoOrgResponseRecieved(convertToOrgResponse: ConvertToOrgResponse) {
        LoadingDialogFragment.newInstance(false).dismiss()
        if (Util.processDefaultResponse(context, "post", convertToOrgResponse)) {
            ToastUtils.showToast(
                context,
                R.drawable.toast_smile,
                R.color.success_toast_bg,
                convertToOrgResponse.message,
                0
            )
        } else {
            ToastUtils.showToast(
                context,
                R.drawable.toast_sad,
                R.color.error_container_color,
                convertToOrgResponse.message,
                0
            )
        }
    }

    /**
     * Inflates the activity_quick_action layout, so the views looked up in onViewCreated,
     * setUserInfo and the network checks all come from it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.activity_quick_action, container, false)
    }

    /**
     * Subscribes to plain String events, so any String posted on the bus while this fragment is
     * registered lands here as an error toast.
     */
    @Subscribe
    fun onErrorResponseReceived(message: String?) {
        stopLoading()
        ToastUtils.showToast(context, R.drawable.toast_sad, R.color.error_container_color, message, 0)
    }

    /**
     * On success, the cached role is set to 1 and setAdmin relabels the tapped item from
     * userDetail.isAdmin. This needs userDetail to be non-null, which makeAdmin already required.
     */
    @Subscribe
    fun onMakeAdminResponseReceived(makeAdminResponse: MakeAdminResponse) {
        LoadingDialogFragment.newInstance(false).dismiss()
        if (Util.processDefaultResponse(context, "post", makeAdminResponse)) {
            userDetail!!.userRole = 1
            setAdmin()
            ToastUtils.showToast(
                context,
                R.drawable.toast_smile,
                R.color.success_toast_bg,
                makeAdminResponse.message,
                0
            )
        } else {
            // Lite users conflicting with the promotion can be forced through after confirmation
            val conflicts = makeAdminResponse.lightUserToAdminConflict
            // Example: 2 conflicting lite users gives the plural string formatted with "2" and a
            // confirm dialog; Continue calls makeAdmin("true"). The error toast below is shown
            // whether or not the dialog appears.
            if (conflicts?.isNotEmpty() == true) {
                val size = conflicts.size
                val message = resources.getQuantityString(
                    R.plurals.common_zo_assign_admin_conflict,
                    size,
                    size.toString()
                )
                showAlertDialog(message, "true")
            }

            ToastUtils.showToast(
                context,
                R.drawable.toast_sad,
                R.color.error_container_color,
                makeAdminResponse.message,
                0
            )
        }
    }

    /**
     * Long presses are not consumed, so they pass to the default handling.
     */
    override fun onLongClicked(v: View, position: Int): Boolean {
        return false
    }

    /**
     * On a tablet, home does not finish the host activity and is left to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                if (!ZohoOneUtils.isTabletLayout(context)) {
                    requireActivity().finish()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Once stopped, this fragment no longer receives repository replies, and every request path
     * registers it again.
     */
    override fun onStop() {
        super.onStop()
        unRegisterBus()
    }

    /**
     * On success, the cached role is set to 0, the toast style is chosen from isAdmin as it now
     * reads, and setAdmin relabels the tapped item.
     */
    @Subscribe
    fun onUnassignAdminResponseRecieved(adminResponse: UnassignAdminResponse) {
        LoadingDialogFragment.newInstance(false).dismiss()
        if (Util.processDefaultResponse(context, "post", adminResponse)) {
            userDetail!!.userRole = 0
            if (userDetail?.isAdmin!!) {
                ToastUtils.showToast(
                    context,
                    R.drawable.toast_sad,
                    R.color.error_container_color,
                    adminResponse.message,
                    0
                )
            } else {
                ToastUtils.showToast(
                    context,
                    R.drawable.toast_smile,
                    R.color.success_toast_bg,
                    adminResponse.message,
                    0
                )
            }
            setAdmin()
        } else {
            ToastUtils.showToast(
                context,
                R.drawable.toast_sad,
                R.color.error_container_color,
                adminResponse.message,
                0
            )
        }
    }

    /**
     * On success, SearchGroupActivity opens with the user's current groups as "selected_group"
     * JSON and the user as "user" JSON.
     */
    @Subscribe
    fun onUserGroupResponseRecieved(userGroupResponse: UserGroupResponse) {
        LoadingDialogFragment.newInstance(false).dismiss()
        if (Util.processDefaultResponse(context, "get", userGroupResponse)) {
            val intent = Intent(context, SearchGroupActivity::class.java)
            intent.putExtra("callingClass", QuickActionActivity::class.java.simpleName)
            intent.putExtra("is_pending_user", user!!.isPendingUser)
            intent.putExtra("selected_group", Gson().toJson(userGroupResponse.groups))
            intent.putExtra("user", Gson().toJson(user))
            startActivity(intent)
        } else {
            ToastUtils.showMessage(context, userGroupResponse.message)
        }
    }

    /**
     * Receives the detail fetched by init or by the make-admin path. The init fetch shows no
     * loading dialog, so a dialog is dismissed here only when pendingMakeAdmin is set.
     */
    @Subscribe
    fun onUserInfoResponseReceived(userInfoResponse: UserDetailResponse) {
        if (Util.processDefaultResponse(context, "get", userInfoResponse)) {
            userDetail = userInfoResponse.userDetail
            if (userDetailTable == null) {
                // With no cached row yet, a new table is created and keyed by the fetched detail's
                // userId, which must be non-null.
                userDetailTable = UserDetailTable().also {
                    it.userId = userDetail?.userId!!
                }
            }
            userDetailTable?.userDetail = userDetail
            // Saving the row lets later getUserDetail calls in init find it without a fetch.
            AdminRepository.getInstance().saveUserDetail(context, userDetailTable)
            setAdmin()
            if (pendingMakeAdmin) {
                pendingMakeAdmin = false
                // The fetch dialog is closed before makeAdmin opens its own.
                LoadingDialogFragment.newInstance(false).dismiss()
                makeAdmin("false")
            }
        } else {
            // On failure, the deferred make-admin request is dropped and its dialog is closed, so
            // the next tap starts over.
            if (pendingMakeAdmin) {
                pendingMakeAdmin = false
                LoadingDialogFragment.newInstance(false).dismiss()
            }
        }
    }

    /**
     * The order matters. recyclerView and its two-column layout manager are set before init, which
     * dereferences recyclerView, and setUserInfo runs after init has parsed user.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppticsHelper.logEventWithValue("VIEWED", "QUICK ACTION")
        val toolbar: Toolbar = requireView().findViewById(R.id.toolbar)
        toolbar.setNavigationContentDescription(R.string.common_acc_close)
        // On a tablet, the toolbar is hidden.
        if (ZohoOneUtils.isTabletLayout(context)) {
            toolbar.visibility = View.GONE
        }
        recyclerView = requireView().findViewById(R.id.recycler_view)
        val layoutManager = GridLayoutManager(context, 2)
        recyclerView?.layoutManager = layoutManager
        init()
        setUserInfo()
        ZohoOneUtils.noOp(activity)
    }

    /**
     * Replaces the list that init appends to and that setAdmin hands to the adapter.
     */
    fun setActions(actions: ArrayList<QuickActionItem>) {
        this.actions = actions
    }

    /**
     * Asks for confirmation before retrying. Continue shows a loading dialog and calls makeAdmin
     * with isForce; Cancel calls dismiss.
     */
    fun showAlertDialog(description: String, isForce: String) {
        val dialogFragment = NewAlertDialog.createPermissionDialog(
            R.drawable.alert_warning,
            description,
            getString(R.string.common_zo_continue),
            getString(R.string.common_zo_cancel)
        )
        dialogFragment.show(childFragmentManager, "")
        dialogFragment.setAlertDialogClickListener(object : AlertDialogClickListener {
            override fun onAlertDialogDoneClicked(message: String) {
                LoadingDialogFragment.newInstance(false).show(childFragmentManager, "")
                makeAdmin(isForce)
            }

            override fun onAlertDialogCancelClicked() {
                LoadingDialogFragment.newInstance(false).dismiss()
            }
        })
    }
}
