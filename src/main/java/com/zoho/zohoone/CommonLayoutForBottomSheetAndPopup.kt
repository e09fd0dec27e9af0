/*
 * Binds behaviour to layouts that have already been inflated for bottom sheets and popups covering
 * device actions, device filters, custom app icons, policy removal, user filters, user detail
 * actions and security policy filters. Each method finds its rows by id inside the given view,
 * hides the rows that do not apply, and sets click listeners that forward the tap to a
 * caller-supplied callback. The surface is then closed through
 * CustomPopupWindow.Listener.onCustomDismiss or PopupWindow.dismiss. No state is kept between
 * calls, so the only ordering needed is that the view already contains every id the method looks
 * up; a missing id throws once the returned view is used.
 */
package com.zoho.zohoone

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import com.google.gson.Gson
import com.zoho.apptics.analytics.ZAEvents
import com.zoho.welvevel.admin.models.User
import com.zoho.welvevel.admin.models.UserDetail
import com.zoho.welvevel.admin.models.response.SupportedActions
import com.zoho.zohoone.apps.EditApplicationDialogFragment
import com.zoho.zohoone.dashboard.user.UserFragment
import com.zoho.zohoone.deviceDetail.DeviceMoreBottomSheetFragment
import com.zoho.zohoone.deviceManagement.DeviceActionBottomSheetFragment
import com.zoho.zohoone.deviceManagement.DeviceFilterBottomSheet
import com.zoho.zohoone.deviceManagement.Filter
import com.zoho.zohoone.listener.UsersFilterListener
import com.zoho.zohoone.managemail.ManageEmailActivity
import com.zoho.zohoone.securitypolicy.SecurityPolicyFilterListener
import com.zoho.zohoone.securitypolicydetail.RemoveBottomSheetFragment
import com.zoho.zohoone.securitypolicydetail.SecurityPolicyDetailFragment
import com.zoho.zohoone.userdetail.AddEmailActivity
import com.zoho.zohoone.userdetail.UserDetailActivity
import com.zoho.zohoone.userdetail.UserMoreBottomSheet
import com.zoho.zohoone.utils.Analytics
import com.zoho.zohoone.utils.AppUtils
import com.zoho.zohoone.utils.Constants
import com.zoho.zohoone.utils.Permissions
import com.zoho.zohoone.views.BottomSheetItem
import com.zoho.zohoone.views.CustomPopupWindow

/**
 * Holds no fields, so one instance can serve any number of sheets, and a new instance behaves
 * exactly like an old one.
 */
class CommonLayoutForBottomSheetAndPopup {

    /**
     * Adds one BottomSheetItem to the actions container for each supported action from index 2
     * onward, in list order, and wires all of them to one shared click listener. The item's tag
     * comes from action and its icon from actionName, so the two fields must agree for a row to
     * show the right icon and fire the right callback. A null list, or one with two or fewer
     * entries, leaves the container untouched.
     */
    fun setDeviceMoreBottomsheet(
        view: View, context: Context, supportedActions: List<SupportedActions>?,
        listener: DeviceMoreBottomSheetFragment.SupportActionListener?,
        dismissListener: CustomPopupWindow.Listener
    ) {
        val bottomSheetLayout: LinearLayout = view.findViewById(R.id.actions)
        // Dispatches on the tag string set on each item. Kotlin's == on the Any? tag calls equals,
        // so a String tag matches by content. A tag outside these ten values calls no callback.
        val tagListener = View.OnClickListener { v ->
            val tag = v?.getTag()
            if (tag == "remoteLock") {
                listener?.onRemoteLock()
            } else if (tag == "corporateWipe") {
                listener?.onCorporateWipe()
            } else if (tag == "completeWipe") {
                listener?.onCompleteWipe()
            } else if (tag == "remoteAlarm") {
                listener?.onRemoteAlarm()
            } else if (tag == "clearPasscode") {
                listener?.onClearPasscode()
            } else if (tag == "enableLostMode") {
                listener?.onEnableLostMode()
            } else if (tag == "resetPasscode") {
                listener?.onResetPasscode()
            } else if (tag == "disableLostMode") {
                listener?.onDisableLostMode()
            } else if (tag == "assign") {
                listener?.onAssignDevice()
            } else if (tag == "reassign") {
                listener?.onReassignDevice()
            }
            // Runs after every tap, including taps whose tag matched nothing, so the sheet always
            // closes.
            dismissListener.onCustomDismiss()
        }

        supportedActions?.let {
            // Only the actions after the first two are listed in this sheet
            if (it.size > 2) {
                // subList(2, size) skips the first two entries; for example, five actions give
                // rows for indices 2, 3 and 4, which is three items.
                it.subList(2, it.size).forEach { supportedAction ->
                    val bottomSheetItem =  BottomSheetItem(context)
                    // This tag value, not actionName, is what tagListener compares, so it must use
                    // the camel-case forms checked above, such as remoteLock.
                    bottomSheetItem.setTag(supportedAction.action);
                    bottomSheetItem.setOnClickListener(tagListener);
                    // Picks the icon by actionName. For a matched name, text!! throws if the
                    // server sent no text. A name outside these nine leaves the item without
                    // setItem, yet it is still added and still clickable.
                    when (supportedAction.actionName) {
                        "clear_passcode" -> {
                            bottomSheetItem.setItem(R.drawable.clear_password, supportedAction.text!!)
                        }
                        "assign" -> {
                            bottomSheetItem.setItem(R.drawable.assign_device, supportedAction.text!!)
                        }
                        "reassign" -> {
                            bottomSheetItem.setItem(R.drawable.reassign_device, supportedAction.text!!)
                        }
                        "reset_passcode" -> {
                            bottomSheetItem.setItem(R.drawable.reset_password, supportedAction.text!!)
                        }
                        "complete_wipe" -> {
                            bottomSheetItem.setItem(R.drawable.complete_wipe, supportedAction.text!!)
                        }
                        "remote_alarm" -> {
                            bottomSheetItem.setItem(R.drawable.remote_alarm, supportedAction.text!!)
                        }
                        "disable_lost_mode" -> {
                            bottomSheetItem.setItem(R.drawable.ic_disable_lost_mode, supportedAction.text!!)
                        }
                        "enable_lost_mode" -> {
                            bottomSheetItem.setItem(R.drawable.enable_lost_mode, supportedAction.text!!)
                        }
                        "corporate_wipe" -> {
                            bottomSheetItem.setItem(R.drawable.corporate_wipe, supportedAction.text!!)
                        }
                    }
                    bottomSheetLayout?.addView(bottomSheetItem)
                }
            }
        }
    }

    /**
     * Shows one of two row sets depending on the device filter. Filter.active keeps assign,
     * distribute apps and associate profiles; every other filter keeps only resend and delete
     * invitation. Each visible row calls its listener method and then dismisses; the listener may
     * be null, and the dismiss still happens.
     */
    fun setDeviceDetailDialog(
        view: View, deviceName: String?, deviceType: Filter?,
        listener: DeviceActionBottomSheetFragment.DeviceActionListener?,
        dismissListener: CustomPopupWindow.Listener
    ) {
        val deviceNameTextView = view.findViewById<TextView>(R.id.device_name)
        val distributeAppsLayout = view.findViewById<LinearLayout>(R.id.distribute_apps)
        val resendIniteLayout = view.findViewById<LinearLayout>(R.id.resend_invitation)
        val associateProfilesLayout = view.findViewById<LinearLayout>(R.id.associate_profile)
        val deleteInviteLayout = view.findViewById<LinearLayout>(R.id.delete_invitation)
        val assignDeviceLayout = view.findViewById<LinearLayout>(R.id.assign_device)

        deviceNameTextView.text = AppUtils.getFirstLetterCapital(deviceName)
        // deviceType!! throws when the caller passes no filter, so a filter is a precondition of
        // this method.
        if (Filter.active == deviceType!!) {
            resendIniteLayout.visibility = View.GONE
            deleteInviteLayout.visibility = View.GONE
            assignDeviceLayout.setOnClickListener(View.OnClickListener { v ->
                listener?.onAssignDevice()
                dismissListener.onCustomDismiss()
            })
            distributeAppsLayout.setOnClickListener { v ->
                listener?.onDistributeApps()
                dismissListener.onCustomDismiss()
            }
            associateProfilesLayout.setOnClickListener { v ->
                listener?.onAssociateProfiles()
                dismissListener.onCustomDismiss()
            }
        } else {
            // Hides all three active-only rows and forces the invitation rows visible, so the
            // result does not depend on their visibility in the layout XML.
            distributeAppsLayout.visibility = View.GONE
            associateProfilesLayout.visibility = View.GONE
            assignDeviceLayout.visibility = android.view.View.GONE
            resendIniteLayout.visibility = View.VISIBLE
            deleteInviteLayout.visibility = View.VISIBLE
            resendIniteLayout.setOnClickListener { v ->
                listener?.onResendInvite()
                dismissListener.onCustomDismiss()
            }
            deleteInviteLayout.setOnClickListener { v ->
                listener?.onDeleteInvite()
                dismissListener.onCustomDismiss()
            }
        }
    }

    /**
     * Wires the three device filter rows. Each tap logs its analytics event first, then calls the
     * listener and dismisses, so the event is recorded even when the listener is null.
     */
    fun setDeviceFilterDialog(view: View, listener: DeviceFilterBottomSheet.DeviceFilterListener?, dismissListener: CustomPopupWindow.Listener) {
        val activeDevicesLayout = view.findViewById<LinearLayout>(R.id.active_devices)
        val stagedDevicesLayout = view.findViewById<LinearLayout>(R.id.staged_devices)
        val enrollmentDevicesLayout = view.findViewById<LinearLayout>(R.id.enrollemnt_pending)

        activeDevicesLayout.setOnClickListener { v ->
            Analytics.addZAnalyticsEvent(ZAEvents.device_management.clicked_active_device_filter)
            listener?.activeDevices()
            dismissListener.onCustomDismiss()
        }
        stagedDevicesLayout.setOnClickListener { v ->
            Analytics.addZAnalyticsEvent(ZAEvents.device_management.clicked_staged_device_filter)
            listener?.stagedDevices()
            dismissListener.onCustomDismiss()
        }
        enrollmentDevicesLayout.setOnClickListener { v ->
            Analytics.addZAnalyticsEvent(ZAEvents.device_management.clicked_enrollment_pending_filter)
            listener?.enrollmentPending()
            dismissListener.onCustomDismiss()
        }
    }

    /**
     * Same row selection as setDeviceDetailDialog, with an analytics event logged on each
     * active-device action and a userType-dependent assign row. The invitation rows log no event.
     */
    fun showDeviceActionDialog(
        deviceName: String?, deviceType: Filter?, userType: String?, view: View,
        listener: DeviceActionBottomSheetFragment.DeviceActionListener?,
        dismissListener: CustomPopupWindow.Listener
    ) {
        val deviceNameTextView = view.findViewById<TextView>(R.id.device_name)
        val distributeAppsLayout = view.findViewById<LinearLayout>(R.id.distribute_apps)
        val resendIniteLayout = view.findViewById<LinearLayout>(R.id.resend_invitation)
        val associateProfilesLayout = view.findViewById<LinearLayout>(R.id.associate_profile)
        val deleteInviteLayout = view.findViewById<LinearLayout>(R.id.delete_invitation)
        val assignDeviceLayout = view.findViewById<LinearLayout>(R.id.assign_device)


        deviceNameTextView.text = AppUtils.getFirstLetterCapital(deviceName)
        // As above, a null deviceType throws here before any row is configured.
        if (Filter.active == deviceType!!) {
            resendIniteLayout.visibility = View.GONE
            deleteInviteLayout.visibility = View.GONE
            val iv_assign_device = view.findViewById<ImageView>(R.id.iv_assign_device)
            val tv_assign_device = view.findViewById<TextView>(R.id.tv_assign_device)
            // equals with ignoreCase treats "1" and a null userType differently. For "1" the row
            // keeps the icon and text from the layout. For null or any other value, such as "2",
            // equals is false, so the row switches to the assign_device icon and the assign label.
            if (!"1".equals(userType, ignoreCase = true)) {
                iv_assign_device.setImageResource(R.drawable.assign_device)
                tv_assign_device.setText(R.string.common_zo_mdm_assign_device)
            }
            assignDeviceLayout.setOnClickListener { v ->
                Analytics.addZAnalyticsEvent(ZAEvents.device_management.assign_device_clicked)
                listener?.onAssignDevice()
                dismissListener.onCustomDismiss()
            }
            distributeAppsLayout.setOnClickListener { v ->
                Analytics.addZAnalyticsEvent(ZAEvents.device_management.distribute_app_clicked)
                listener?.onDistributeApps()
                dismissListener.onCustomDismiss()
            }
            associateProfilesLayout.setOnClickListener { v ->
                Analytics.addZAnalyticsEvent(ZAEvents.device_management.associate_profile_clicked)
                listener?.onAssociateProfiles()
                dismissListener.onCustomDismiss()
            }
        } else {
            distributeAppsLayout.visibility = View.GONE
            associateProfilesLayout.visibility = View.GONE
            assignDeviceLayout.visibility = android.view.View.GONE
            resendIniteLayout.visibility = View.VISIBLE
            deleteInviteLayout.visibility = View.VISIBLE
            resendIniteLayout.setOnClickListener { v ->
                listener?.onResendInvite()
                dismissListener.onCustomDismiss()
            }
            deleteInviteLayout.setOnClickListener { v ->
                listener?.onDeleteInvite()
                dismissListener.onCustomDismiss()
            }
        }
    }

    /**
     * Both rows close the popup before calling the fragment, so anything the fragment opens next
     * appears after the popup is gone. Each tap also logs a fixed analytics pair.
     */
    fun showCustomAppAction(popup: PopupWindow, view: View, listener: EditApplicationDialogFragment) {
        val chooseIcon = view.findViewById<ViewGroup>(R.id.custom_app_icon)
        val uploadFromGallery = view.findViewById<ViewGroup>(R.id.upload_from_gallery)

        chooseIcon.setOnClickListener { v ->
            Analytics.addZAnalyticsEvent("CLICKED", "EDIT_APPLICATION_CUSTOM_ICON")
            popup.dismiss()
            listener.chooseCustomIcon()
        }

        uploadFromGallery.setOnClickListener { v ->
            Analytics.addZAnalyticsEvent("CLICKED", "EDIT_APPLICATION_GALLERY")
            popup.dismiss()
            listener.chooseFromGallery()
        }
    }

    /**
     * Only the remove row is wired; its tap reports the removal and then closes the sheet.
     */
    fun showRemovePolicyDialog(view: View, removePolicyListener: RemoveBottomSheetFragment.RemovePolicyListener, dismissListener: CustomPopupWindow.Listener) {
        val remove = view.findViewById<LinearLayout>(R.id.remove)

        remove.setOnClickListener { v ->
            removePolicyListener.onPolicyRemoved()
            dismissListener.onCustomDismiss()
        }
    }

    /**
     * Reuses the remove row and the same onPolicyRemoved callback, changing only its label to the
     * delete string. The listener therefore cannot tell from the callback whether remove or delete
     * was shown.
     */
    fun showDeletePolicyDialog(view: View, removePolicyListener: RemoveBottomSheetFragment.RemovePolicyListener, dismissListener: CustomPopupWindow.Listener) {
        val removeText = view.findViewById<TextView>(R.id.tv_remove)
        val remove = view.findViewById<LinearLayout>(R.id.remove)
        removeText.setText(view.context.getString(R.string.common_zo_delete))

        remove.setOnClickListener { v ->
            removePolicyListener.onPolicyRemoved()
            dismissListener.onCustomDismiss()
        }
    }

    /**
     * Wires the user filter popup. Six rows are always clickable; the licensed and light-user rows
     * appear only when supported. The method ends by reporting onSuccess(false, popup), and a
     * later row tap reports onSuccess(true, popup) through getSelectedFilter. The userFilter
     * argument is not read here.
     */
    fun usersFilterActions(
        context: Context?,
        popup: PopupWindow, view: View, userFilter: Constants.USER_FILTER?,
        filterListener: UsersFilterListener,
        lis: UserFragment.FilterListener
    ) {
        // One listener serves all eight rows by switching on the clicked view's id. The "all
        // users" row maps to USER_FILTER.NONE, and an unmatched id does nothing.
        val onClickListener = View.OnClickListener { v ->
            when (v?.getId()) {
                R.id.layout_all_user -> getSelectedFilter(Constants.USER_FILTER.NONE, filterListener, popup, lis)
                R.id.layout_active_user -> getSelectedFilter(Constants.USER_FILTER.ACTIVE, filterListener, popup, lis)
                R.id.layout_inactive_user -> getSelectedFilter(Constants.USER_FILTER.INACTIVE, filterListener, popup, lis)
                R.id.layout_external_user -> getSelectedFilter(Constants.USER_FILTER.EXTERNAL, filterListener, popup, lis)
                R.id.layout_invited_user -> getSelectedFilter(Constants.USER_FILTER.INVITED, filterListener, popup, lis)
                R.id.layout_non_invited_user -> getSelectedFilter(Constants.USER_FILTER.NOT_INVITED, filterListener, popup, lis)
                R.id.layout_licensed_user -> getSelectedFilter(Constants.USER_FILTER.LICENSED_USER, filterListener, popup, lis)
                R.id.layout_light_user -> getSelectedFilter(Constants.USER_FILTER.LIGHT_USER, filterListener, popup, lis)
            }
        }

        val layout_all_user = view.findViewById<LinearLayout>(R.id.layout_all_user)
        val layout_active_user = view.findViewById<LinearLayout>(R.id.layout_active_user)
        val layout_inactive_user = view.findViewById<LinearLayout>(R.id.layout_inactive_user)
        val layout_external_user = view.findViewById<LinearLayout>(R.id.layout_external_user)
        val layout_invited_user = view.findViewById<LinearLayout>(R.id.layout_invited_user)
        val layout_non_invited_user = view.findViewById<LinearLayout>(R.id.layout_non_invited_user)
        val layout_licensed_user = view.findViewById<LinearLayout>(R.id.layout_licensed_user)
        val layout_light_user = view.findViewById<LinearLayout>(R.id.layout_light_user)
        // The list of available filters decides only whether the licensed row is shown; the other
        // rows are not checked against it.
        val showFilters = AppUtils.getAvailableFilters(context)
        layout_all_user.setOnClickListener(onClickListener)
        layout_active_user.setOnClickListener(onClickListener)
        layout_inactive_user.setOnClickListener(onClickListener)
        layout_external_user.setOnClickListener(onClickListener)
        layout_invited_user.setOnClickListener(onClickListener)
        layout_non_invited_user.setOnClickListener(onClickListener)
        // A null filter list counts as not supported, so the licensed row is hidden rather than
        // causing an error.
        if (showFilters != null && showFilters.contains(Constants.USER_FILTER.LICENSED_USER)) {
            layout_licensed_user.setOnClickListener(onClickListener)
        } else {
            layout_licensed_user.visibility = View.GONE
        }
        // Light-user support is a separate permission check, independent of showFilters.
        if (Permissions.isLightUserSupported(context)) {
            layout_light_user.setOnClickListener(onClickListener)
        } else {
            layout_light_user.visibility = View.GONE
        }
        // Tells the fragment that setup finished without a selection. false separates this call
        // from the true sent after a real choice.
        lis.onSuccess(false, popup)
    }

    /**
     * Order is fixed: report the chosen filter, then signal success with true, then dismiss.
     * Callbacks therefore run while the popup is still showing.
     */
    private fun getSelectedFilter(filter: Constants.USER_FILTER?, userFilterListener: UsersFilterListener, popup: PopupWindow, lis: UserFragment.FilterListener) {
        userFilterListener.onClicked(filter)
        lis.onSuccess(true, popup)
        popup.dismiss()
    }

    /**
     * Sets which of six user actions appear, using Permissions checks against the given user, and
     * sets toggle labels for admin and user type. Delete closes the popup after its callback.
     * Mailbox, manage email, admin, MFA and convert rows do not dismiss here. If every row ends up
     * hidden, the popup is closed at once.
     */
    fun userDetailMoreAction(
        context: Context, popup: PopupWindow,
        view: View, userDetail: UserDetail,
        userMoreBottomSheetListener: UserMoreBottomSheet.UserMoreBottomSheetListener
    ) {

        val layout_create_mailbox =
            view.findViewById<LinearLayout>(R.id.layout_create_mailbox)
        val layout_manage_email =
            view.findViewById<LinearLayout>(R.id.layout_manage_email)
        val layout_make_as_admin =
            view.findViewById<LinearLayout>(R.id.layout_make_as_admin)
        val layout_reset_mfa = view.findViewById<LinearLayout>(R.id.layout_reset_mfa)
        val layout_convert_user =
            view.findViewById<LinearLayout>(R.id.layout_convert_user)
        val layout_delete_user = view.findViewById<LinearLayout>(R.id.layout_delete_user)
        val tv_make_as_admin = view.findViewById<TextView>(R.id.tv_make_as_admin)
        val tv_convert_user = view.findViewById<TextView>(R.id.tv_convert_user)

        // The as User? cast succeeds only if userDetail is a User at runtime; otherwise Kotlin
        // throws ClassCastException before any row is set.
        if (Permissions.canShowMakeAdmin(context, userDetail as User?)) {
            layout_make_as_admin.visibility = View.VISIBLE
            // The label follows the current admin flag: admins see the remove-admin text, everyone
            // else sees make-admin.
            if (userDetail.isAdmin) {
                tv_make_as_admin.text = context.getString(R.string.common_zo_admins_removeAdmin)
            } else {
                tv_make_as_admin.text = context.getString(R.string.common_zo_users_make_as_admin)
            }
        } else {
            layout_make_as_admin.visibility = View.GONE
        }


        // Manage email needs both the permission and a non-tablet device, so on a tablet this row
        // stays hidden even for a permitted user.
        if (Permissions.canShowManageEmailInUserDetail(context, userDetail) && !AppUtils.isTablet(context)) {
            layout_manage_email.visibility = View.VISIBLE
        } else {
            layout_manage_email.visibility = View.GONE
        }


        if (Permissions.canCreateMailBox(context, userDetail)) {
            layout_create_mailbox.visibility = View.VISIBLE
        } else {
            layout_create_mailbox.visibility = View.GONE
        }


        if (Permissions.canShowDeleteUser(context, userDetail)) {
            layout_delete_user.visibility = View.VISIBLE
        } else {
            layout_delete_user.visibility = View.GONE
        }



        if (Permissions.canShowResetMFAInUserDetail(context, userDetail)) {
            layout_reset_mfa.visibility = View.VISIBLE
        } else {
            layout_reset_mfa.visibility = View.GONE
        }

        // The convert row shares its support check with the light-user filter row. Its label
        // offers the opposite of the user's current type.
        if (Permissions.isLightUserSupported(context)) {
            layout_convert_user.visibility = View.VISIBLE
            if (userDetail.isLightUser) {
                tv_convert_user.text = context.getString(R.string.common_zo_convert_to_regular_user)
            } else {
                tv_convert_user.text = context.getString(R.string.common_zo_users_convert_to_light_user)
            }
        } else {
            layout_convert_user.visibility = View.GONE
        }

        // Passes the id of the view given to this method, not the id of the tapped row, then
        // closes the popup after the callback.
        layout_delete_user.setOnClickListener { v: View? ->
            Analytics.addZAnalyticsEvent("CLICKED_DELETE", "USER_DETAIL")
            userMoreBottomSheetListener.deleteUser(view.id)
            popup.dismiss()
        }

        // Sends the user to AddEmailActivity as Gson JSON under "user_detail", with the caller's
        // simple class name under "callingClass". The receiving activity reads these same keys.
        layout_create_mailbox.setOnClickListener { v: View? ->
            val userDetailJsonString = Gson().toJson(userDetail)
            context.startActivity(
                Intent(context, AddEmailActivity::class.java)
                    .putExtra("user_detail", userDetailJsonString)
                    .putExtra("callingClass", UserDetailActivity::class.java.simpleName)
            )
            Analytics.addZAnalyticsEvent("CLICKED_MAIL_BOX", "USER_DETAIL")
        }

        // Uses the same two extra keys as the mailbox row, so ManageEmailActivity receives the
        // user in the same JSON form.
        layout_manage_email.setOnClickListener {
            context.startActivity(
                Intent(context, ManageEmailActivity::class.java)
                    .putExtra("callingClass", UserDetailActivity::class.java.simpleName)
                    .putExtra("user_detail", Gson().toJson(userDetail))
            )
            Analytics.addZAnalyticsEvent("CLICKED_MANAGE_EMAIL", "USER_DETAIL")
        }


        // The analytics event is logged on every tap, but the admin change runs only when
        // userStatus is exactly "1". For any other status the tap does nothing further. The branch
        // mirrors the label chosen earlier from isAdmin.
        layout_make_as_admin.setOnClickListener {
            Analytics.addZAnalyticsEvent("CLICKED_MAKE_AS_ADMIN", "USER_DETAIL")
            if (userDetail.userStatus == "1") {
                if (userDetail.isAdmin) {
                    userMoreBottomSheetListener.unassignAdmin()
                } else {
                    userMoreBottomSheetListener.makeAsAdmin()
                }
            }
        }

        // Both rows forward straight to the listener with no analytics and no dismiss.
        layout_reset_mfa.setOnClickListener({ v: View? -> userMoreBottomSheetListener.resetMFA() })
        layout_convert_user.setOnClickListener({ v: View? -> userMoreBottomSheetListener.convertUser() })

        // If none of these six rows is visible, the popup closes at once.
        if (layout_delete_user.visibility == View.GONE && layout_create_mailbox.visibility == View.GONE && layout_manage_email.visibility == View.GONE && layout_make_as_admin.visibility == View.GONE && layout_reset_mfa.visibility == View.GONE && layout_convert_user.visibility == View.GONE) {
            popup.dismiss()
        }
    }

    /**
     * Closes the popup first, then asks the detail fragment to start its delete action.
     */
    fun showSecurityPolicyMoreAction(popup: PopupWindow, view: View, listener: SecurityPolicyDetailFragment) {
        val deletePolicy = view.findViewById<ViewGroup>(R.id.layout_delete_policy)

        deletePolicy.setOnClickListener { v ->
            popup.dismiss()
            listener.getActionDelete()
        }
    }

    /**
     * Each of the three rows reports its policy filter choice and then dismisses through the
     * custom listener. A tap on a row always closes the popup, whichever filter was picked.
     */
    fun showSecurityPolicyFilterPopup(view: View, filterListener: SecurityPolicyFilterListener, dismissListener: CustomPopupWindow.Listener) {
        val all_policy = view.findViewById<LinearLayout>(R.id.layout_all_policy)
        val active_policy = view.findViewById<LinearLayout>(R.id.layout_active_policy)
        // The id uses a capital I, layout_InActive_policy, so it must match the layout XML exactly
        // as written.
        val inactive_policy = view.findViewById<LinearLayout>(R.id.layout_InActive_policy)

        all_policy.setOnClickListener {
            filterListener.onAllPolicyClicked()
            dismissListener.onCustomDismiss()
        }
        active_policy.setOnClickListener {
            filterListener.onActivePolicyClicked()
            dismissListener.onCustomDismiss()
        }
        inactive_policy.setOnClickListener {
            filterListener.onInactivePolicyClicked()
            dismissListener.onCustomDismiss()
        }
    }
}
