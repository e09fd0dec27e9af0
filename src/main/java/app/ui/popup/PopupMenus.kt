/*
 * Fills in and wires the rows of the app's option menus and filter menus, each of which can be
 * shown as a PopupWindow or as a bottom sheet. Each public bind method takes a content view that
 * is already inflated. It shows or hides rows based on an ActionItem list, user flags or a
 * permission check, sets some row labels, and attaches click handlers. Every handler is a private
 * method that first passes the choice to a listener from the caller. It then closes the menu
 * through whichever popup, bottom sheet, dismiss listener or listener method was supplied. The
 * class has no fields, so the caller inflates the view before binding and shows it afterwards.
 */
package app.ui.popup

import actions.ActionItem
import app.analytics.DeviceManagementEvents
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.zoho.welvevel.admin.models.Email
import com.zoho.welvevel.admin.models.UserDetail
import com.zoho.zohoone.DeviceFragment.Filter
import com.zoho.zohoone.R
import com.zoho.zohoone.adapter.ManageEmailAdapter
import com.zoho.zohoone.apps.AppsFilterFragment
import com.zoho.zohoone.apps.EditApplicationFragment
import com.zoho.zohoone.dashboard.GroupFilterFragment
import com.zoho.zohoone.launcher.OnExtraFragmentClickListener
import com.zoho.zohoone.listener.UsersFilterListener
import com.zoho.zohoone.managemail.ManageEmailMoreBottomSheet
import com.zoho.zohoone.securitypolicy.SecurityPolicyFilterListener
import com.zoho.zohoone.securitypolicydetail.RemoveBottomSheetFragment
import com.zoho.zohoone.userdetail.AddEmailActivity
import com.zoho.zohoone.utils.AccessPermissions
import com.zoho.zohoone.utils.AppticsHelper
import com.zoho.zohoone.utils.Constants
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.v4.application.AppsMoreBottomSheetFragment
import com.zoho.zohoone.v4.devicemanagement.DeviceActionBottomSheetFragment
import com.zoho.zohoone.v4.devicemanagement.DeviceFilterBottomSheet
import com.zoho.zohoone.v4.groups.detail.GroupMoreBottomSheetFragment
import com.zoho.zohoone.v4.user.UserFragment
import com.zoho.zohoone.v4.user.userdetail.UserDetailFragment
import com.zoho.zohoone.v4.user.userdetail.UserMoreBottomSheet
import com.zoho.zohoone.v4.util.GroupName
import com.zoho.zohoone.views.CustomPopupWindow
import widgets.ActionButton

/**
 * Binds the content views and click handling of the popup menus and their
 * bottom-sheet variants. The caller owns showing and presenting them.
 */
class PopupMenus {

    /**
     * Wires the two icon-source rows of the edit-application screen. Each click closes the popup
     * before asking the fragment to pick an icon, so the popup is already gone when the picker
     * starts.
     */
    fun bindCustomIconOptions(
        popup: PopupWindow,
        view: View,
        listener: EditApplicationFragment,
    ) {
        view.findViewById<ViewGroup>(R.id.custom_app_icon).setOnClickListener { clickedView ->
            customIconClick(popup, listener, clickedView)
        }
        view.findViewById<ViewGroup>(R.id.upload_from_gallery).setOnClickListener { clickedView ->
            galleryIconClick(popup, listener, clickedView)
        }
    }

    /**
     * Relabels the remove row with the common delete string and makes a click call onRemove on the
     * listener before dismissing. The popup may be null, in which case only the listener runs.
     */
    fun bindRemovePolicy(
        view: View,
        removePolicyListener: RemoveBottomSheetFragment.RemovePolicyListener,
        removePopupWindow: PopupWindow?,
    ) {
        view.findViewById<TextView>(R.id.tv_remove).text = view.context.getString(R.string.common_zo_delete)
        view.findViewById<LinearLayout>(R.id.remove).setOnClickListener { clickedView ->
            removePolicyClick(removePolicyListener, removePopupWindow, clickedView)
        }
    }

    /**
     * Shows one of two separate row sets depending on the device filter. For Filter.active that is
     * the assign, distribute and associate rows; for any other value it is only the resend and
     * delete invitation rows. deviceType must be non-null because of the non-null assertion. Each
     * row click forwards to the optional action listener and then closes the menu through
     * dismissListener, which runs even when the action listener is null.
     */
    fun bindDeviceActions(
        etag: String?,
        deviceType: Filter?,
        enabled: String?,
        view: View,
        listener: DeviceActionBottomSheetFragment.DeviceActionListener?,
        dismissListener: CustomPopupWindow.Listener,
    ) {
        // The header shows the etag text after it passes through the capitalize helper.
        view.findViewById<TextView>(R.id.device_name).text = ZohoOneUtils.capitalize(etag)
        if (Filter.active == deviceType!!) {
            // The invitation rows are hidden here and made visible in the else branch, so each
            // branch sets the visibility of every row it cares about.
            view.findViewById<LinearLayout>(R.id.resend_invitation).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.delete_invitation).visibility = View.GONE
            val assignDeviceIcon: ImageView = view.findViewById(R.id.iv_assign_device)
            val assignDeviceIconText: TextView = view.findViewById(R.id.tv_assign_device)
            // Any value other than the string "1", including null, swaps in the assign icon and
            // assign label. With "1" the icon and text from the layout stay as they are.
            if (enabled != "1") {
                assignDeviceIcon.setImageResource(R.drawable.assign_device)
                assignDeviceIconText.setText(R.string.common_zo_mdm_assign_device)
            }
            view.findViewById<LinearLayout>(R.id.assign_device).setOnClickListener { clickedView ->
                assignDeviceClick(listener, dismissListener, clickedView)
            }
            view.findViewById<LinearLayout>(R.id.distribute_apps).setOnClickListener { clickedView ->
                distributeAppsClick(listener, dismissListener, clickedView)
            }
            view.findViewById<LinearLayout>(R.id.associate_profile).setOnClickListener { clickedView ->
                associateProfilesClick(listener, dismissListener, clickedView)
            }
        } else {
            // Hides the three active-device rows and shows both invitation rows before their
            // handlers are attached.
            view.findViewById<LinearLayout>(R.id.assign_device).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.distribute_apps).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.associate_profile).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.resend_invitation).visibility = View.VISIBLE
            view.findViewById<LinearLayout>(R.id.delete_invitation).visibility = View.VISIBLE
            view.findViewById<LinearLayout>(R.id.resend_invitation).setOnClickListener { clickedView ->
                resendInviteClick(listener, dismissListener, clickedView)
            }
            view.findViewById<LinearLayout>(R.id.delete_invitation).setOnClickListener { clickedView ->
                deleteInviteClick(listener, dismissListener, clickedView)
            }
        }
    }

    /**
     * All four filter rows share one listener, and appsFilterClick later dispatches on the clicked
     * row's id. Unlike the group and user filters, a selection here closes the menu through the
     * apps listener's dismissDialog rather than by dismissing popup.
     */
    fun bindAppsFilter(
        popup: PopupWindow,
        view: View,
        listener: AppsFilterFragment.AppsFilterBottomSheetListener?,
        lis: UserFragment.FilterListener,
    ) {
        // One listener serves every row, and the row is identified only by its view id. The ids
        // looked up below must therefore match the when branches in appsFilterClick.
        val alllistener = View.OnClickListener { view -> appsFilterClick(listener, view) }

        // Each lookup is cast to a non-null LinearLayout, so an id that is not found raises an
        // exception instead of giving null.
        val alllayout: LinearLayout =
            view.findViewById(R.id.layout_all_apps) as LinearLayout
        val activelayout: LinearLayout =
            view.findViewById(R.id.layout_Active_apps) as LinearLayout
        val inactivelayout: LinearLayout =
            view.findViewById(R.id.layout_InActive_apps) as LinearLayout
        val hiddenlayout: LinearLayout =
            view.findViewById(R.id.layout_hidden_apps) as LinearLayout

        alllayout.setOnClickListener(alllistener)
        activelayout.setOnClickListener(alllistener)
        inactivelayout.setOnClickListener(alllistener)
        hiddenlayout.setOnClickListener(alllistener)

        // false reports that the popup is bound but nothing has been chosen yet. The matching true
        // call comes from applyGroupFilter and applyUserFilter once a choice is made.
        lis.onPopupReady(false, popup)
    }

    /**
     * Returns the first item whose groupName equals id. It returns null when nothing matches,
     * including when the list is empty. bindAppsMoreMenu uses it to read the label and icon for a
     * row it already knows is present.
     */
    fun findActionItem(
        list: List<ActionItem>,
        id: GroupName,
    ): ActionItem? = list.find { it.groupName == id }

    /**
     * Gives the remove row the same onRemove action as bindRemovePolicy. The menu closes through
     * dismissListener instead of a popup, and the row label is left unchanged.
     */
    fun bindRemovePolicyDismiss(
        view: View,
        removePolicyListener: RemoveBottomSheetFragment.RemovePolicyListener,
        dismissListener: CustomPopupWindow.Listener,
    ) {
        view.findViewById<LinearLayout>(R.id.remove).setOnClickListener { clickedView ->
            removePolicyDismissClick(removePolicyListener, dismissListener, clickedView)
        }
    }

    /**
     * Follows the same pattern as bindAppsFilter. Here the shared listener routes through
     * groupFilterClick on this instance, which reports a Constants.GROUP_FILTER value and then
     * dismisses popup itself.
     */
    fun bindGroupFilter(
        popup: PopupWindow,
        view: View,
        filterListener: GroupFilterFragment.GroupFilterListener,
        lis: UserFragment.FilterListener,
    ) {
        val alllistener = View.OnClickListener { clickedView ->
            groupFilterClick(this, filterListener, popup, lis, clickedView)
        }

        val alllayout: LinearLayout =
            view.findViewById(R.id.layout_all_groups) as LinearLayout
        // activelayout holds the collaboration-group row, inactivelayout the department row and
        // hiddenlayout the smart-group row, matching the branches in groupFilterClick.
        val activelayout: LinearLayout =
            view.findViewById(R.id.layout_collaboration_group) as LinearLayout
        val inactivelayout: LinearLayout =
            view.findViewById(R.id.layout_department) as LinearLayout
        val hiddenlayout: LinearLayout =
            view.findViewById(R.id.layout_smart_group) as LinearLayout

        alllayout.setOnClickListener(alllistener)
        activelayout.setOnClickListener(alllistener)
        inactivelayout.setOnClickListener(alllistener)
        hiddenlayout.setOnClickListener(alllistener)
        // Reports the state of bound but not yet chosen to the fragment's filter listener.
        lis.onPopupReady(false, popup)
    }

    /**
     * Each of the three rows gets its own handler, so no id dispatch is needed. Each handler calls
     * the matching SecurityPolicyFilterListener method and then onCustomDismiss.
     */
    fun bindPolicyFilter(
        view: View,
        filterListener: SecurityPolicyFilterListener,
        dismissListener: CustomPopupWindow.Listener,
    ) {
        val alllayout: LinearLayout =
            view.findViewById(R.id.layout_all_policy) as LinearLayout
        val activelayout: LinearLayout =
            view.findViewById(R.id.layout_active_policy) as LinearLayout
        val inactivelayout: LinearLayout =
            view.findViewById(R.id.layout_InActive_policy) as LinearLayout
        alllayout.setOnClickListener { clickedView ->
            policyFilterAllClick(filterListener, dismissListener, clickedView)
        }
        activelayout.setOnClickListener { clickedView ->
            policyFilterActiveClick(filterListener, dismissListener, clickedView)
        }
        inactivelayout.setOnClickListener { clickedView ->
            policyFilterInactiveClick(filterListener, dismissListener, clickedView)
        }
    }

    /**
     * Builds an application's more menu from the ActionItem list. A row becomes visible only when
     * the list holds an item with its GroupName, and the hide and activate rows also take their
     * label and icon from that item. Clicks go to the caller's single clickListener with the row
     * layout as the argument, so the caller tells actions apart by layout id. Afterwards,
     * whichever of popupWindow or bottomSheetFragment is non-null is dismissed.
     */
    fun bindAppsMoreMenu(
        view: View,
        clickListener: View.OnClickListener,
        list: List<ActionItem>,
        popupWindow: PopupWindow?,
        bottomSheetFragment: AppsMoreBottomSheetFragment?,
    ) {
        val copyAppLinklayout = view.findViewById<LinearLayout>(R.id.layout_copy_app_link)
        val hidelayout = view.findViewById<LinearLayout>(R.id.layout_Hide)
        val unassignlayout = view.findViewById<LinearLayout>(R.id.layout_Unassign)
        val layout_edit_permission = view.findViewById<LinearLayout>(R.id.layout_edit_permission)
        val layout_assign_users = view.findViewById<LinearLayout>(R.id.layout_assign_users)
        val layout_change_owner = view.findViewById<LinearLayout>(R.id.layout_change_owner)
        val layout_delete = view.findViewById<LinearLayout>(R.id.layout_delete)
        val layout_activate = view.findViewById<LinearLayout>(R.id.layout_activate)
        val tv_activate = view.findViewById<TextView>(R.id.tv_activate)
        val tv_Hide = view.findViewById<TextView>(R.id.tv_Hide)
        val iv_activate = view.findViewById<ImageView>(R.id.iv_activate)
        val iv_Hide = view.findViewById<ImageView>(R.id.iv_Hide)

        // Starts from a menu with every row hidden. The checks below then reveal only the rows
        // backed by an item in the list.
        copyAppLinklayout.visibility = View.GONE
        hidelayout.visibility = View.GONE
        unassignlayout.visibility = View.GONE
        layout_edit_permission.visibility = View.GONE
        layout_assign_users.visibility = View.GONE
        layout_change_owner.visibility = View.GONE
        layout_delete.visibility = View.GONE
        layout_activate.visibility = View.GONE

        // containsGroupName needs a non-null list. An empty list leaves every row in this menu
        // hidden.
        if (containsGroupName(list, GroupName.CHANGE_OWNER)) {
            layout_change_owner.visibility = View.VISIBLE
        } else {
            layout_change_owner.visibility = View.GONE
        }

        // The row text and optional icon come from the HIDE item itself, so the same row can read
        // differently from one app to the next.
        if (containsGroupName(list, GroupName.HIDE)) {
            findActionItem(list, GroupName.HIDE)?.let {
                setActionLabel(tv_Hide, iv_Hide, it)
            }
            hidelayout.visibility = View.VISIBLE
        } else hidelayout.visibility = View.GONE

        if (containsGroupName(list, GroupName.COPY_APP_LINK)) {
            copyAppLinklayout.visibility = View.VISIBLE
        } else {
            copyAppLinklayout.visibility = View.GONE
        }

        if (containsGroupName(list, GroupName.EDIT_APP)) {
            layout_edit_permission.visibility = View.VISIBLE
        } else {
            layout_edit_permission.visibility = View.GONE
        }

        if (containsGroupName(list, GroupName.DELETE_APP)) {
            layout_delete.visibility = View.VISIBLE
        } else {
            layout_delete.visibility = View.GONE
        }

        if (containsGroupName(list, GroupName.STATUS)) {
            // Like HIDE, the activate row copies its text and optional icon from the STATUS item
            // found in the list.
            findActionItem(list, GroupName.STATUS)?.let {
                setActionLabel(tv_activate, iv_activate, it)
            }
            layout_activate.visibility = View.VISIBLE
        } else layout_activate.visibility = View.GONE

        // Each handler receives the row layout itself. It is the same view as clickedView here,
        // and it is what the caller's listener is given.
        copyAppLinklayout.setOnClickListener { clickedView -> copyAppLinkClick(clickListener, copyAppLinklayout, popupWindow, bottomSheetFragment, clickedView) }
        layout_change_owner.setOnClickListener { clickedView -> changeOwnerClick(clickListener, layout_change_owner, popupWindow, bottomSheetFragment, clickedView) }
        layout_assign_users.setOnClickListener { clickedView -> assignUsersClick(clickListener, layout_assign_users, popupWindow, bottomSheetFragment, clickedView) }
        layout_edit_permission.setOnClickListener { clickedView -> editPermissionClick(clickListener, layout_edit_permission, popupWindow, bottomSheetFragment, clickedView) }
        unassignlayout.setOnClickListener { clickedView -> unassignClick(clickListener, unassignlayout, popupWindow, bottomSheetFragment, clickedView) }
        hidelayout.setOnClickListener { clickedView -> hideAppClick(clickListener, hidelayout, popupWindow, bottomSheetFragment, clickedView) }
        layout_delete.setOnClickListener { clickedView -> deleteAppClick(clickListener, layout_delete, popupWindow, bottomSheetFragment, clickedView) }
        layout_activate.setOnClickListener { clickedView -> activateAppClick(clickListener, layout_activate, popupWindow, bottomSheetFragment, clickedView) }
    }

    /**
     * Wires the user filter rows, all sharing one listener. Six rows are always wired. The
     * licensed-user row depends on the list from getUserFilters and the light-user row on the
     * light-user add-on check. A row that is not available is hidden instead of wired.
     */
    fun bindUserFilter(
        context: Context?,
        popup: PopupWindow,
        view: View,
        filter: Constants.USER_FILTER?,
        filterListener: UsersFilterListener,
        lis: UserFragment.FilterListener,
    ) {
        // A null filter list counts as not containing LICENSED_USER, because the ?. call then
        // yields null and null == true is false.
        val filters = ZohoOneUtils.getUserFilters(context)
        // userFilterClick maps the clicked row id to a Constants.USER_FILTER value, and the
        // all-users row maps to NONE.
        val alllistener = View.OnClickListener { clickedView ->
            userFilterClick(this, filterListener, popup, lis, clickedView)
        }
        view.findViewById<LinearLayout>(R.id.layout_all_user).setOnClickListener(alllistener)
        view.findViewById<LinearLayout>(R.id.layout_active_user).setOnClickListener(alllistener)
        view.findViewById<LinearLayout>(R.id.layout_inactive_user).setOnClickListener(alllistener)
        view.findViewById<LinearLayout>(R.id.layout_external_user).setOnClickListener(alllistener)
        view.findViewById<LinearLayout>(R.id.layout_invited_user).setOnClickListener(alllistener)
        view.findViewById<LinearLayout>(R.id.layout_non_invited_user).setOnClickListener(alllistener)
        // Licensed-user and light-user rows are only offered when available.
        if (filters?.contains(Constants.USER_FILTER.LICENSED_USER) == true) {
            view.findViewById<LinearLayout>(R.id.layout_licensed_user)
                .setOnClickListener(alllistener)
        } else {
            view.findViewById<LinearLayout>(R.id.layout_licensed_user).visibility = View.GONE
        }
        if (AccessPermissions.hasLightUserAddon(context)) {
            view.findViewById<LinearLayout>(R.id.layout_light_user).setOnClickListener(alllistener)
        } else {
            view.findViewById<LinearLayout>(R.id.layout_light_user).visibility = View.GONE
        }
        // Reports bound but not yet chosen, as the other filter menus do.
        lis.onPopupReady(false, popup)
    }

    /**
     * Each of the three device filter rows logs its own device-management event, calls the
     * matching method on the optional listener and closes through dismissListener. With a null
     * listener the event is still logged and the menu still closes.
     */
    fun bindDeviceFilter(
        view: View,
        listener: DeviceFilterBottomSheet.DeviceFilterListener?,
        dismissListener: CustomPopupWindow.Listener,
    ) {
        view.findViewById<LinearLayout>(R.id.active_devices).setOnClickListener { clickedView ->
            activeDevicesClick(listener, dismissListener, clickedView)
        }
        view.findViewById<LinearLayout>(R.id.staged_devices).setOnClickListener { clickedView ->
            stagedDevicesClick(listener, dismissListener, clickedView)
        }
        view.findViewById<LinearLayout>(R.id.enrollemnt_pending).setOnClickListener { clickedView ->
            enrollmentPendingClick(listener, dismissListener, clickedView)
        }
    }

    /**
     * Rebuilds the actions container from supportedAction, adding one ActionButton per item in
     * list order. An empty list leaves the container empty.
     */
    fun bindActionButtons(
        view: View,
        context: Context,
        supportedAction: List<ActionItem>,
        listener: View.OnClickListener,
    ) {
        val container = view.findViewById<LinearLayout>(R.id.actions)
        // Clearing first means a second bind on the same view replaces the buttons instead of
        // appending duplicates.
        container.removeAllViews()
        supportedAction.forEach { action ->
            val actionButton = ActionButton(context)
            // The button id is the item id, which is the only way the one shared listener can tell
            // the buttons apart.
            actionButton.id = action.id
            actionButton.setOnClickListener(listener)
            // iconResId maps the item's action string to a drawable. An action it does not know
            // gives -1, which is passed to setAction unchanged.
            actionButton.setAction(iconResId(action), action.text)
            container.addView(actionButton)
        }
    }

    /**
     * Shows the device-management row and the launcher row only when the matching
     * AccessPermissions check passes. Otherwise the row is hidden.
     */
    fun bindExtraOptions(
        view: View,
        context: Context?,
        extraFragmentClickListener: OnExtraFragmentClickListener,
        dismissListener: CustomPopupWindow.Listener,
    ) {
        if (!AccessPermissions.canManageDevices(context)) {
            view.findViewById<View>(R.id.layout_mdm).visibility = View.GONE
        } else {
            // The handler passes the row's resource id, not clickedView, so the listener
            // dispatches on R.id.layout_mdm.
            view.findViewById<View>(R.id.layout_mdm).setOnClickListener { clickedView ->
                mdmClick(extraFragmentClickListener, dismissListener, clickedView)
            }
            // VISIBLE is set explicitly so that a row hidden on an earlier bind of this view is
            // shown again once the permission allows it.
            view.findViewById<View>(R.id.layout_mdm).visibility = View.VISIBLE
        }
        if (!AccessPermissions.isDirectoryAppEnabled(context)) {
            view.findViewById<View>(R.id.layout_launcher).visibility = View.GONE
        } else {
            // Same pattern as the device-management row, reporting R.id.layout_launcher.
            view.findViewById<View>(R.id.layout_launcher).setOnClickListener { clickedView ->
                launcherClick(extraFragmentClickListener, dismissListener, clickedView)
            }
            view.findViewById<View>(R.id.layout_launcher).visibility = View.VISIBLE
        }
    }

    /**
     * Shows each group-menu row only when the list holds an item of its GroupName. Clicks are
     * forwarded to groupMoreListener with the row layout, then whichever container was supplied is
     * dismissed. Unlike bindAppsMoreMenu, labels are not taken from the items. Each row's
     * visibility is set in both branches, so no reset pass is needed.
     */
    fun bindGroupMoreMenu(
        view: View,
        groupMoreListener: View.OnClickListener,
        list: List<ActionItem>,
        popupWindow: PopupWindow?,
        bottomSheetFragment: GroupMoreBottomSheetFragment?,
    ) {
        val layout_group_info = view.findViewById<LinearLayout>(R.id.layout_group_info)
        val layout_group_edit = view.findViewById<LinearLayout>(R.id.layout_group_edit)
        val layout_delete_group = view.findViewById<LinearLayout>(R.id.layout_delete_group)
        val layout_manage_email = view.findViewById<LinearLayout>(R.id.layout_manage_email)
        val layout_smart_group_rules =
            view.findViewById<LinearLayout>(R.id.layout_smart_group_rules)

        // containsGroupName is called once per row, and each call scans the whole list. A null
        // list reaches its non-null assertion.
        if (containsGroupName(list, GroupName.DELETE_GROUP)) {
            layout_delete_group.visibility = View.VISIBLE
        } else {
            layout_delete_group.visibility = View.GONE
        }

        if (containsGroupName(list, GroupName.INFO)) {
            layout_group_info.visibility = View.VISIBLE
        } else {
            layout_group_info.visibility = View.GONE
        }

        if (containsGroupName(list, GroupName.EDIT)) {
            layout_group_edit.visibility = View.VISIBLE
        } else {
            layout_group_edit.visibility = View.GONE
        }

        if (containsGroupName(list, GroupName.MANAGE_EMAIL)) {
            layout_manage_email.visibility = View.VISIBLE
        } else {
            layout_manage_email.visibility = View.GONE
        }

        if (containsGroupName(list, GroupName.SMART_GROUP_RULES)) {
            layout_smart_group_rules.visibility = View.VISIBLE
        } else {
            layout_smart_group_rules.visibility = View.GONE
        }

        // Handlers are attached even to hidden rows. A GONE view receives no touches, so only the
        // rows made visible above can fire.
        layout_delete_group.setOnClickListener { clickedView -> deleteGroupClick(groupMoreListener, layout_delete_group, popupWindow, bottomSheetFragment, clickedView) }
        layout_group_info.setOnClickListener { clickedView -> groupInfoClick(groupMoreListener, layout_group_info, popupWindow, bottomSheetFragment, clickedView) }
        layout_manage_email.setOnClickListener { clickedView -> manageGroupEmailClick(groupMoreListener, layout_manage_email, popupWindow, bottomSheetFragment, clickedView) }
        layout_group_edit.setOnClickListener { clickedView -> groupEditClick(groupMoreListener, layout_group_edit, popupWindow, bottomSheetFragment, clickedView) }
        layout_smart_group_rules.setOnClickListener { clickedView -> pelnoLorRulesClick(groupMoreListener, layout_smart_group_rules, popupWindow, bottomSheetFragment, clickedView) }
    }

    /**
     * Sets up the two-row menu for the email at position. The manage row depends on whether the
     * primary email may be updated, and the delete row on whether a secondary email may be
     * deleted. Both handlers report position to the ManageEmailListener and then dismiss whichever
     * container is non-null.
     */
    fun bindManageEmailMenu(
        context: Context?,
        callingClass: String,
        view: View,
        position: Int,
        email: Email?,
        manageEmailListener: ManageEmailAdapter.ManageEmailListener,
        popupWindow: PopupWindow?,
        bottomSheetFragment: ManageEmailMoreBottomSheet?,
    ) {
        val layout_manage_email = view.findViewById<LinearLayout>(R.id.layout_manage_email)
        val iv_manage_email = view.findViewById<ImageView>(R.id.iv_manage_email)
        val tv_manage_email = view.findViewById<TextView>(R.id.tv_manage_email)
        val layout_delete_email = view.findViewById<LinearLayout>(R.id.layout_delete_email)

        if (AccessPermissions.canUpdatePrimaryEmail(context, email)) {
            layout_manage_email.visibility = View.VISIBLE
        } else {
            layout_manage_email.visibility = View.GONE
        }

        if (AccessPermissions.canDeleteSecondaryEmail(context, email)) {
            layout_delete_email.visibility = View.VISIBLE
        } else {
            layout_delete_email.visibility = View.GONE
        }

        // Applies when the menu is opened from the user detail screen for an email that cannot be
        // updated as primary but can be deleted. In that case the manage row is shown anyway and
        // relabeled as resend invitation. This runs after the two checks above, so it overrides
        // the GONE they set. For example, with canUpdatePrimaryEmail false and
        // canDeleteSecondaryEmail true, both rows end up visible.
        if (callingClass == UserDetailFragment::class.java.simpleName &&
            !AccessPermissions.canUpdatePrimaryEmail(context, email) &&
            AccessPermissions.canDeleteSecondaryEmail(context, email)
        ) {
            layout_manage_email.visibility = View.VISIBLE
            // context must be non-null in this branch because of the non-null assertion.
            iv_manage_email.setImageDrawable(
                ContextCompat.getDrawable(
                    context!!, R.drawable.resend
                )
            )
            tv_manage_email.text = context.getString(R.string.common_zo_users_resend_invitation)
        }

        // The delete row passes the clicked view as well as position to onMoreClicked.
        layout_delete_email.setOnClickListener { clickedView -> manageEmailOptionClick(manageEmailListener, position, popupWindow, bottomSheetFragment, clickedView) }
        // primaryEmailClick reads the manage row's label at click time to decide what the click
        // means. The branch above may have replaced that label.
        layout_manage_email.setOnClickListener { clickedView -> primaryEmailClick(tv_manage_email, context, manageEmailListener, position, popupWindow, bottomSheetFragment, clickedView) }
    }

    /**
     * Configures the user more menu from the ActionItem list, the UserDetail flags and permission
     * checks, then wires every row. Most rows follow the list. Create mailbox and delete user
     * follow AccessPermissions instead, and make-as-admin and status also depend on the user's own
     * flags. When no row ends up visible, the menu closes immediately.
     */
    fun bindUserMoreOptions(
        context: Context,
        view: View,
        userDetail: UserDetail,
        userMoreBottomSheetListener: UserMoreBottomSheet.UserMoreBottomSheetListener,
        list: List<ActionItem>,
        mPopupWindow: PopupWindow?,
        bottomSheetFragment: UserMoreBottomSheet?,
    ) {
        val layResetPassword = view.findViewById<LinearLayout>(R.id.layout_reset_password)
        val layResendInvitation = view.findViewById<LinearLayout>(R.id.layout_resend_invitation)
        val layConvertOrg = view.findViewById<LinearLayout>(R.id.layout_convert_org)
        val createMailboxLayout = view.findViewById<LinearLayout>(R.id.layout_create_mailbox)
        val manageEmailLayout = view.findViewById<LinearLayout>(R.id.layout_manage_email)
        val makeAsAdminLayout = view.findViewById<LinearLayout>(R.id.layout_make_as_admin)
        val resetMFALayout = view.findViewById<LinearLayout>(R.id.layout_reset_mfa)
        val convertUserLayout = view.findViewById<LinearLayout>(R.id.layout_convert_user)
        val deleteUserLayout = view.findViewById<LinearLayout>(R.id.layout_delete_user)
        val makeAsAdminText = view.findViewById<TextView>(R.id.tv_make_as_admin)
        val convertUserText = view.findViewById<TextView>(R.id.tv_convert_user)
        val activateLayout = view.findViewById<LinearLayout>(R.id.layout_activate)
        val activateIcon = view.findViewById<ImageView>(R.id.iv_activate)
        val activateText = view.findViewById<TextView>(R.id.tv_activate)

        // Make-as-admin needs both the list entry and a suitable user. A confirmed non-admin gets
        // the make-admin label and an admin gets the remove-admin label. Anyone else, such as an
        // unconfirmed non-admin, has the row hidden again even though the list allows it.
        if (containsGroupName(list, GroupName.MAKE_AS_ADMIN)) {
            makeAsAdminLayout.visibility = View.VISIBLE
            when {
                userDetail.isConfirmedUser && !userDetail.isAdmin -> makeAsAdminText.text = context.getString(R.string.common_zo_users_make_as_admin)
                userDetail.isAdmin -> makeAsAdminText.text = context.getString(R.string.common_zo_admins_removeAdmin)
                else -> makeAsAdminLayout.visibility = View.GONE
            }
        } else makeAsAdminLayout.visibility = View.GONE

        // The label and icon follow the user's current state: an active user is offered
        // deactivate, and an inactive user is offered activate.
        if (containsGroupName(list, GroupName.STATUS)) {
            if (userDetail.isUserActive) {
                activateText.text = context.getString(R.string.common_zo_deactivate)
                activateIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.user_deactivate))
            } else {
                activateText.text = context.getString(R.string.common_zo_applications_activate)
                activateIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.user_activate))
            }
            activateLayout.visibility = View.VISIBLE
        } else activateLayout.visibility = View.GONE

        if (containsGroupName(list, GroupName.RESET_PASSWORD)) {
            layResetPassword.visibility = View.VISIBLE
        } else layResetPassword.visibility = View.GONE

        if (containsGroupName(list, GroupName.RESEND_INVITATION)) {
            layResendInvitation.visibility = View.VISIBLE
        } else layResendInvitation.visibility = View.GONE

        if (containsGroupName(list, GroupName.CONVERT_TO_ORG)) {
            layConvertOrg.visibility = View.VISIBLE
        } else layConvertOrg.visibility = View.GONE

        if (containsGroupName(list, GroupName.MANAGE_EMAIL)) {
            manageEmailLayout.visibility = View.VISIBLE
        } else manageEmailLayout.visibility = View.GONE

        // Create mailbox does not consult the list; only the permission check for this user
        // decides it.
        if (AccessPermissions.canCreateMailbox(context, userDetail)) {
            createMailboxLayout.visibility = View.VISIBLE
        } else createMailboxLayout.visibility = View.GONE

        // The inner if chooses which check decides. Pending users use the pending-user delete
        // permission, and everyone else uses the regular delete permission.
        if (if (userDetail.isPendingUser) AccessPermissions.canDeletePendingUser(context, userDetail) else AccessPermissions.canDeleteUser(context, userDetail)) {
            deleteUserLayout.visibility = View.VISIBLE
        } else deleteUserLayout.visibility = View.GONE

        if (containsGroupName(list, GroupName.RESET_MFA)) {
            resetMFALayout.visibility = View.VISIBLE
        } else resetMFALayout.visibility = View.GONE

        if (containsGroupName(list, GroupName.CONVERT_TO_LIGHT_USER)) {
            convertUserLayout.visibility = View.VISIBLE
        } else convertUserLayout.visibility = View.GONE

        // Delete passes view.id, the id of the root view given to this bind, not the id of the
        // clicked row.
        deleteUserLayout.setOnClickListener { clickedView -> deleteUserClick(userMoreBottomSheetListener, view, mPopupWindow, bottomSheetFragment, clickedView) }
        createMailboxLayout.setOnClickListener { clickedView -> createMailboxClick(userDetail, context, mPopupWindow, bottomSheetFragment, clickedView) }
        manageEmailLayout.setOnClickListener { clickedView -> manageEmailClick(userMoreBottomSheetListener, mPopupWindow, bottomSheetFragment, clickedView) }
        // makeAsAdminClick checks userDetail again at click time to choose between promoting and
        // demoting.
        makeAsAdminLayout.setOnClickListener { clickedView -> makeAsAdminClick(userDetail, userMoreBottomSheetListener, mPopupWindow, bottomSheetFragment, clickedView) }
        activateLayout.setOnClickListener { clickedView -> activateUserClick(userMoreBottomSheetListener, mPopupWindow, bottomSheetFragment, clickedView) }
        resetMFALayout.setOnClickListener { clickedView -> resetMfaClick(userMoreBottomSheetListener, mPopupWindow, bottomSheetFragment, clickedView) }
        convertUserLayout.setOnClickListener { clickedView -> convertUserClick(userMoreBottomSheetListener, mPopupWindow, bottomSheetFragment, clickedView) }
        layResetPassword.setOnClickListener { clickedView -> resetPasswordClick(userMoreBottomSheetListener, mPopupWindow, bottomSheetFragment, clickedView) }
        layResendInvitation.setOnClickListener { clickedView -> resendInvitationClick(userMoreBottomSheetListener, mPopupWindow, bottomSheetFragment, clickedView) }
        layConvertOrg.setOnClickListener { clickedView -> convertToOrgClick(userMoreBottomSheetListener, mPopupWindow, bottomSheetFragment, clickedView) }

        // Nothing left to show: close the menu.
        if (deleteUserLayout.visibility == View.GONE && createMailboxLayout.visibility == View.GONE &&
            manageEmailLayout.visibility == View.GONE &&
            makeAsAdminLayout.visibility == View.GONE && resetMFALayout.visibility == View.GONE &&
            activateLayout.visibility == View.GONE &&
            layConvertOrg.visibility == View.GONE &&
            layResetPassword.visibility == View.GONE && layResendInvitation.visibility == View.GONE &&
            convertUserLayout.visibility == View.GONE
        ) {
            // Both calls use ?., so whichever container hosts the view is closed and a null one is
            // skipped. The check comes after every listener is attached, so it sees only the
            // visibility set above.
            mPopupWindow?.dismiss()
            bottomSheetFragment?.dismiss()
        }
    }

    /**
     * Maps the clicked row id to a GROUP_FILTER value and applies it through popups, which
     * bindGroupFilter passes as this. A null or unmatched id falls through every branch and does
     * nothing, so the popup stays open.
     */
    private fun groupFilterClick(
        popups: PopupMenus,
        listener: GroupFilterFragment.GroupFilterListener,
        popupWindow: PopupWindow,
        lis: UserFragment.FilterListener,
        view: View?,
    ) {
        when (view?.id) {
            R.id.layout_all_groups ->
                popups.applyGroupFilter(Constants.GROUP_FILTER.ALL, listener, popupWindow, lis)
            R.id.layout_collaboration_group ->
                popups.applyGroupFilter(Constants.GROUP_FILTER.GROUP, listener, popupWindow, lis)
            R.id.layout_department ->
                popups.applyGroupFilter(Constants.GROUP_FILTER.DEPARTMENT, listener, popupWindow, lis)
            R.id.layout_smart_group ->
                popups.applyGroupFilter(Constants.GROUP_FILTER.SMART, listener, popupWindow, lis)
        }
    }

    /**
     * The filter is reported first and onPopupReady(true, ...) second, so both listeners run while
     * the popup is still showing. The popup is dismissed only after both.
     */
    private fun applyGroupFilter(
        value: Constants.GROUP_FILTER,
        listener: GroupFilterFragment.GroupFilterListener,
        popupWindow: PopupWindow,
        lis: UserFragment.FilterListener,
    ) {
        listener.onFilterClicked(value)
        lis.onPopupReady(true, popupWindow)
        popupWindow.dismiss()
    }

    /**
     * Uses the same dispatch as groupFilterClick over the user rows. layout_all_user maps to NONE
     * and every other row to the USER_FILTER value of the same name. A null or unmatched id does
     * nothing.
     */
    private fun userFilterClick(
        popups: PopupMenus,
        listener: UsersFilterListener,
        popupWindow: PopupWindow,
        lis: UserFragment.FilterListener,
        view: View?,
    ) {
        when (view?.id) {
            R.id.layout_all_user -> popups.applyUserFilter(
                Constants.USER_FILTER.NONE,
                listener,
                popupWindow,
                lis
            )
            R.id.layout_active_user -> popups.applyUserFilter(
                Constants.USER_FILTER.ACTIVE,
                listener,
                popupWindow,
                lis
            )
            R.id.layout_inactive_user -> popups.applyUserFilter(
                Constants.USER_FILTER.INACTIVE,
                listener,
                popupWindow,
                lis
            )
            R.id.layout_external_user -> popups.applyUserFilter(
                Constants.USER_FILTER.EXTERNAL,
                listener,
                popupWindow,
                lis
            )
            R.id.layout_invited_user -> popups.applyUserFilter(
                Constants.USER_FILTER.INVITED,
                listener,
                popupWindow,
                lis
            )
            R.id.layout_non_invited_user -> popups.applyUserFilter(
                Constants.USER_FILTER.NOT_INVITED,
                listener,
                popupWindow,
                lis
            )
            R.id.layout_licensed_user -> popups.applyUserFilter(
                Constants.USER_FILTER.LICENSED_USER,
                listener,
                popupWindow,
                lis
            )
            R.id.layout_light_user -> popups.applyUserFilter(
                Constants.USER_FILTER.LIGHT_USER,
                listener,
                popupWindow,
                lis
            )
        }
    }

    /**
     * Reports the value through onClicked, then calls onPopupReady(true, popupWindow), then
     * dismisses, in the same order as applyGroupFilter.
     */
    private fun applyUserFilter(
        value: Constants.USER_FILTER,
        listener: UsersFilterListener,
        popupWindow: PopupWindow,
        lis: UserFragment.FilterListener,
    ) {
        listener.onClicked(value)
        lis.onPopupReady(true, popupWindow)
        popupWindow.dismiss()
    }

    /**
     * Always copies the item's text to the label, but copies the icon only when it is non-null. A
     * missing icon therefore leaves the image from the layout in place.
     */
    private fun setActionLabel(
        tvLabel: TextView,
        imageView: ImageView,
        actionItem: ActionItem,
    ) {
        tvLabel.text = actionItem.text
        actionItem.icon?.let { imageView.setImageDrawable(it) }
    }

    /**
     * Returns whether any item carries groupName. An empty list returns false without scanning. A
     * null list passes the first test and reaches the non-null assertion, so callers must supply a
     * list.
     */
    private fun containsGroupName(
        menuItem: List<ActionItem>?,
        groupName: GroupName,
    ): Boolean {
        if (menuItem != null && menuItem.isEmpty()) return false
        return menuItem!!.any { it.groupName == groupName }
    }

    /**
     * Runs onRemove before dismissing. With a null popup, only onRemove runs.
     */
    private fun removePolicyClick(
        removePolicyListener: RemoveBottomSheetFragment.RemovePolicyListener,
        popupWindow: PopupWindow?,
        clickedView: View,
    ) {
        removePolicyListener.onRemove()
        popupWindow?.dismiss()
    }

    /**
     * Logs the click, closes the icon popup, then asks the fragment to choose a custom icon. The
     * popup is therefore gone before the chooser starts.
     */
    private fun customIconClick(
        iconSelectionPopup: PopupWindow,
        fragment: EditApplicationFragment,
        clickedView: View,
    ) {
        AppticsHelper.logEventWithValue("CLICKED", "EDIT_APPLICATION_CUSTOM_ICON")
        iconSelectionPopup.dismiss()
        fragment.chooseCustomIcon()
    }

    /**
     * Same order as customIconClick, with its own event value, and it ends in chooseFromGallery.
     */
    private fun galleryIconClick(
        iconSelectionPopup: PopupWindow,
        fragment: EditApplicationFragment,
        clickedView: View,
    ) {
        AppticsHelper.logEventWithValue("CLICKED", "EDIT_APPLICATION_GALLERY")
        iconSelectionPopup.dismiss()
        fragment.chooseFromGallery()
    }

    /**
     * Calls the filter method that matches the clicked row, then dismissDialog on the same
     * listener. With a null listener neither call happens, and since closing also goes through the
     * listener, the menu stays open.
     */
    private fun appsFilterClick(
        listener: AppsFilterFragment.AppsFilterBottomSheetListener?,
        view: View?,
    ) {
        when (view?.id) {
            R.id.layout_all_apps -> {
                listener?.allApps()
                listener?.dismissDialog()
            }
            R.id.layout_Active_apps -> {
                listener?.activeApps()
                listener?.dismissDialog()
            }
            R.id.layout_InActive_apps -> {
                listener?.inactiveApps()
                listener?.dismissDialog()
            }
            R.id.layout_hidden_apps -> {
                listener?.hiddenApps()
                listener?.dismissDialog()
            }
        }
    }

    /**
     * Logs the device-management event before notifying. dismissListener runs even when listener
     * is null.
     */
    private fun assignDeviceClick(
        listener: DeviceActionBottomSheetFragment.DeviceActionListener?,
        dismissListener: CustomPopupWindow.Listener,
        clickedView: View,
    ) {
        AppticsHelper.logEvent(DeviceManagementEvents.assignDeviceClicked)
        listener?.onAssignDevice()
        dismissListener.onCustomDismiss()
    }

    /**
     * Same log, notify and dismiss order as assignDeviceClick, for distributing apps.
     */
    private fun distributeAppsClick(
        listener: DeviceActionBottomSheetFragment.DeviceActionListener?,
        dismissListener: CustomPopupWindow.Listener,
        clickedView: View,
    ) {
        AppticsHelper.logEvent(DeviceManagementEvents.distributeAppClicked)
        listener?.onDistributeApps()
        dismissListener.onCustomDismiss()
    }

    /**
     * Same log, notify and dismiss order as assignDeviceClick, for associating profiles.
     */
    private fun associateProfilesClick(
        listener: DeviceActionBottomSheetFragment.DeviceActionListener?,
        dismissListener: CustomPopupWindow.Listener,
        clickedView: View,
    ) {
        AppticsHelper.logEvent(DeviceManagementEvents.associateProfileClicked)
        listener?.onAssociateProfiles()
        dismissListener.onCustomDismiss()
    }

    /**
     * Sends the fixed mdm row id rather than clickedView's id, so the listener always receives
     * R.id.layout_mdm from this path.
     */
    private fun mdmClick(
        listener: OnExtraFragmentClickListener,
        dismissListener: CustomPopupWindow.Listener,
        clickedView: View,
    ) {
        listener.onExtraFragmentClicked(R.id.layout_mdm)
        dismissListener.onCustomDismiss()
    }

    /**
     * Sends the fixed launcher row id, then closes through dismissListener.
     */
    private fun launcherClick(
        listener: OnExtraFragmentClickListener,
        dismissListener: CustomPopupWindow.Listener,
        clickedView: View,
    ) {
        listener.onExtraFragmentClicked(R.id.layout_launcher)
        dismissListener.onCustomDismiss()
    }

    /**
     * Forwards the unassign layout to the shared listener, then closes whichever containers are
     * non-null. If both were supplied, both are dismissed.
     */
    private fun unassignClick(
        layoutClicklistener: View.OnClickListener,
        unassignlayout: LinearLayout,
        popupWindow: PopupWindow?,
        bottomSheetFragment: AppsMoreBottomSheetFragment?,
        clickedView: View,
    ) {
        layoutClicklistener.onClick(unassignlayout)
        popupWindow?.dismiss()
        bottomSheetFragment?.dismiss()
    }

    /**
     * Maps an action string to its drawable using exact, case-sensitive matches. Any other value
     * gives -1. For example, "remoteLock" gives remote_lock, while "RemoteLock" gives -1.
     */
    private fun iconResId(actionItem: ActionItem): Int = when (actionItem.action) {
        "remoteAlarm" -> R.drawable.remote_alarm
        "enableLostMode" -> R.drawable.enable_lost_mode
        "disableLostMode" -> R.drawable.ic_disable_lost_mode
        "completeWipe" -> R.drawable.complete_wipe
        "corporateWipe" -> R.drawable.corporate_wipe
        "remoteLock" -> R.drawable.remote_lock
        "resetPasscode" -> R.drawable.reset_password
        "clearPasscode" -> R.drawable.clear_password
        "assign" -> R.drawable.assign_device
        "reassign" -> R.drawable.reassign_device
        "more" -> R.drawable.more_tab
        else -> -1
    }

    /**
     * Logs the delete click, then passes view.id, the root menu view's id from
     * bindUserMoreOptions, to deleteUser before closing.
     */
    private fun deleteUserClick(
        listener: UserMoreBottomSheet.UserMoreBottomSheetListener,
        view: View,
        mPopupWindow: PopupWindow?,
        bottomSheetFragment: UserMoreBottomSheet?,
        clickedView: View,
    ) {
        AppticsHelper.logEventWithValue("CLICKED_DELETE", "USER_DETAIL")
        listener.deleteUser(view.id)
        mPopupWindow?.dismiss()
        bottomSheetFragment?.dismiss()
    }

    /**
     * Serializes the whole UserDetail to JSON with Gson. It starts AddEmailActivity with that
     * string under "user_detail" and the UserDetailFragment simple name under "callingClass". The
     * activity is started before the event is logged and the menu is closed.
     */
    private fun createMailboxClick(
        userDetail: UserDetail,
        context: Context,
        mPopupWindow: PopupWindow?,
        bottomSheetFragment: UserMoreBottomSheet?,
        clickedView: View,
    ) {
        val gson = Gson()
        val userDetails = gson.toJson(userDetail)
        context.startActivity(
            Intent(context, AddEmailActivity::class.java)
                .putExtra("user_detail", userDetails)
                .putExtra(
                    "callingClass",
                    UserDetailFragment::class.simpleName
                )
        )
        AppticsHelper.logEventWithValue("CLICKED_MAIL_BOX", "USER_DETAIL")
        mPopupWindow?.dismiss()
        bottomSheetFragment?.dismiss()
    }

    /**
     * Notifies the listener, then closes whichever of the popup or bottom sheet is non-null.
     */
    private fun manageEmailClick(
        listener: UserMoreBottomSheet.UserMoreBottomSheetListener,
        mPopupWindow: PopupWindow?,
        bottomSheetFragment: UserMoreBottomSheet?,
        clickedView: View,
    ) {
        listener.manageEmail()
        mPopupWindow?.dismiss()
        bottomSheetFragment?.dismiss()
    }

    /**
     * Acts only when userStatus is the string "1". Then a non-admin goes to makeAsAdmin with the
     * string "false", and an admin goes to unassignAdmin. For example, with status "1" and isAdmin
     * true, unassignAdmin is called. Any other status still logs the click and closes the menu,
     * but calls no listener method.
     */
    private fun makeAsAdminClick(
        userDetail: UserDetail,
        listener: UserMoreBottomSheet.UserMoreBottomSheetListener,
        mPopupWindow: PopupWindow?,
        bottomSheetFragment: UserMoreBottomSheet?,
        clickedView: View,
    ) {
        AppticsHelper.logEventWithValue("CLICKED_MAKE_AS_ADMIN", "USER_DETAIL")
        if (userDetail.userStatus == "1") {
            if (!userDetail.isAdmin) {
                listener.makeAsAdmin("false")
            } else {
                listener.unassignAdmin()
            }
        }
        mPopupWindow?.dismiss()
        bottomSheetFragment?.dismiss()
    }

    /**
     * Forwards to activate on the listener, then closes the menu. Which label the row showed does
     * not change the call.
     */
    private fun activateUserClick(
        listener: UserMoreBottomSheet.UserMoreBottomSheetListener,
        mPopupWindow: PopupWindow?,
        bottomSheetFragment: UserMoreBottomSheet?,
        clickedView: View,
    ) {
        listener.activate()
        mPopupWindow?.dismiss()
        bottomSheetFragment?.dismiss()
    }

    /**
     * Forwards the reset request to the listener, then closes whichever container is non-null.
     */
    private fun resetMfaClick(
        listener: UserMoreBottomSheet.UserMoreBottomSheetListener,
        mPopupWindow: PopupWindow?,
        bottomSheetFragment: UserMoreBottomSheet?,
        clickedView: View,
    ) {
        listener.resetMFA()
        mPopupWindow?.dismiss()
        bottomSheetFragment?.dismiss()
    }

    /**
     * Forwards the convert request to the listener, then closes whichever container is non-null.
     */
    private fun convertUserClick(
        listener: UserMoreBottomSheet.UserMoreBottomSheetListener,
        mPopupWindow: PopupWindow?,
        bottomSheetFragment: UserMoreBottomSheet?,
        clickedView: View,
    ) {
        listener.convertUser()
        mPopupWindow?.dismiss()
        bottomSheetFragment?.dismiss()
    }

    /**
     * Forwards the reset request to the listener, then closes whichever container is non-null.
     */
    private fun resetPasswordClick(
        listener: UserMoreBottomSheet.UserMoreBottomSheetListener,
        mPopupWindow: PopupWindow?,
        bottomSheetFragment: UserMoreBottomSheet?,
        clickedView: View,
    ) {
        listener.resetPassword()
        mPopupWindow?.dismiss()
        bottomSheetFragment?.dismiss()
    }

    /**
     * Forwards the resend request to the listener, then closes whichever container is non-null.
     */
    private fun resendInvitationClick(
        listener: UserMoreBottomSheet.UserMoreBottomSheetListener,
        mPopupWindow: PopupWindow?,
        bottomSheetFragment: UserMoreBottomSheet?,
        clickedView: View,
    ) {
        listener.resendInvitation()
        mPopupWindow?.dismiss()
        bottomSheetFragment?.dismiss()
    }

    /**
     * Forwards the conversion request to the listener, then closes whichever container is
     * non-null.
     */
    private fun convertToOrgClick(
        listener: UserMoreBottomSheet.UserMoreBottomSheetListener,
        mPopupWindow: PopupWindow?,
        bottomSheetFragment: UserMoreBottomSheet?,
        clickedView: View,
    ) {
        listener.convertToOrg()
        mPopupWindow?.dismiss()
        bottomSheetFragment?.dismiss()
    }

    /**
     * Hands the clicked view and the email's list position to onMoreClicked, then closes the menu.
     */
    private fun manageEmailOptionClick(
        manageEmailListener: ManageEmailAdapter.ManageEmailListener,
        position: Int,
        popupWindow: PopupWindow?,
        bottomSheetFragment: ManageEmailMoreBottomSheet?,
        clickedView: View,
    ) {
        manageEmailListener.onMoreClicked(clickedView, position)
        popupWindow?.dismiss()
        bottomSheetFragment?.dismiss()
    }

    /**
     * Branches on the current label text. If it equals the change-primary string, the email at
     * position is selected. Any other text, including the resend-invitation label set by
     * bindManageEmailMenu, goes to onEmailRemoved. A null context gives a null string, which never
     * equals the label, so that case also goes to onEmailRemoved.
     */
    private fun primaryEmailClick(
        tv_manage_email: TextView,
        context: Context?,
        manageEmailListener: ManageEmailAdapter.ManageEmailListener,
        position: Int,
        popupWindow: PopupWindow?,
        bottomSheetFragment: ManageEmailMoreBottomSheet?,
        clickedView: View,
    ) {
        if (tv_manage_email.text.toString() == context?.getString(
                R.string.android_zo_users_chenge_primary_email
            )
        ) {
            manageEmailListener.onEmailSelected(position)
        } else {
            manageEmailListener.onEmailRemoved(position)
        }
        popupWindow?.dismiss()
        bottomSheetFragment?.dismiss()
    }

    /**
     * Forwards the delete-group layout to groupMoreListener, so the caller dispatches on that
     * layout's id, then closes the menu.
     */
    private fun deleteGroupClick(
        groupMoreListener: View.OnClickListener,
        layout_delete_group: LinearLayout,
        popupWindow: PopupWindow?,
        bottomSheetFragment: GroupMoreBottomSheetFragment?,
        clickedView: View,
    ) {
        groupMoreListener.onClick(layout_delete_group)
        popupWindow?.dismiss()
        bottomSheetFragment?.dismiss()
    }

    /**
     * Forwards the group-info layout, then closes whichever container is non-null.
     */
    private fun groupInfoClick(
        groupMoreListener: View.OnClickListener,
        layout_group_info: LinearLayout,
        popupWindow: PopupWindow?,
        bottomSheetFragment: GroupMoreBottomSheetFragment?,
        clickedView: View,
    ) {
        groupMoreListener.onClick(layout_group_info)
        popupWindow?.dismiss()
        bottomSheetFragment?.dismiss()
    }

    /**
     * Forwards the group's manage-email layout, then closes whichever container is non-null.
     */
    private fun manageGroupEmailClick(
        groupMoreListener: View.OnClickListener,
        layout_manage_email: LinearLayout,
        popupWindow: PopupWindow?,
        bottomSheetFragment: GroupMoreBottomSheetFragment?,
        clickedView: View,
    ) {
        groupMoreListener.onClick(layout_manage_email)
        popupWindow?.dismiss()
        bottomSheetFragment?.dismiss()
    }

    /**
     * Forwards the group-edit layout, then closes whichever container is non-null.
     */
    private fun groupEditClick(
        groupMoreListener: View.OnClickListener,
        layout_group_edit: LinearLayout,
        popupWindow: PopupWindow?,
        bottomSheetFragment: GroupMoreBottomSheetFragment?,
        clickedView: View,
    ) {
        groupMoreListener.onClick(layout_group_edit)
        popupWindow?.dismiss()
        bottomSheetFragment?.dismiss()
    }

    /**
     * Forwards the smart-group-rules layout to groupMoreListener, then closes whichever container
     * is non-null.
     */
    private fun pelnoLorRulesClick(
        groupMoreListener: View.OnClickListener,
        layout_smart_group_rules: LinearLayout,
        popupWindow: PopupWindow?,
        bottomSheetFragment: GroupMoreBottomSheetFragment?,
        clickedView: View,
    ) {
        groupMoreListener.onClick(layout_smart_group_rules)
        popupWindow?.dismiss()
        bottomSheetFragment?.dismiss()
    }

    /**
     * Forwards the change-owner layout to the shared apps listener, then closes the menu.
     */
    private fun changeOwnerClick(
        layoutClicklistener: View.OnClickListener,
        layout_change_owner: LinearLayout,
        popupWindow: PopupWindow?,
        bottomSheetFragment: AppsMoreBottomSheetFragment?,
        clickedView: View,
    ) {
        layoutClicklistener.onClick(layout_change_owner)
        popupWindow?.dismiss()
        bottomSheetFragment?.dismiss()
    }

    /**
     * Forwards the copy-link layout to the shared apps listener, then closes the menu.
     */
    private fun copyAppLinkClick(
        layoutClicklistener: View.OnClickListener,
        copyAppLinklayout: LinearLayout,
        popupWindow: PopupWindow?,
        bottomSheetFragment: AppsMoreBottomSheetFragment?,
        clickedView: View,
    ) {
        layoutClicklistener.onClick(copyAppLinklayout)
        popupWindow?.dismiss()
        bottomSheetFragment?.dismiss()
    }

    /**
     * Forwards the assign-users layout to the shared apps listener, then closes the menu.
     */
    private fun assignUsersClick(
        layoutClicklistener: View.OnClickListener,
        layout_assign_users: LinearLayout,
        popupWindow: PopupWindow?,
        bottomSheetFragment: AppsMoreBottomSheetFragment?,
        clickedView: View,
    ) {
        layoutClicklistener.onClick(layout_assign_users)
        popupWindow?.dismiss()
        bottomSheetFragment?.dismiss()
    }

    /**
     * Forwards the edit-permission layout to the shared apps listener, then closes the menu.
     */
    private fun editPermissionClick(
        layoutClicklistener: View.OnClickListener,
        layout_edit_permission: LinearLayout,
        popupWindow: PopupWindow?,
        bottomSheetFragment: AppsMoreBottomSheetFragment?,
        clickedView: View,
    ) {
        layoutClicklistener.onClick(layout_edit_permission)
        popupWindow?.dismiss()
        bottomSheetFragment?.dismiss()
    }

    /**
     * Forwards the hide layout; the caller reads its label if it needs to know which variant was
     * shown.
     */
    private fun hideAppClick(
        layoutClicklistener: View.OnClickListener,
        hidelayout: LinearLayout,
        popupWindow: PopupWindow?,
        bottomSheetFragment: AppsMoreBottomSheetFragment?,
        clickedView: View,
    ) {
        layoutClicklistener.onClick(hidelayout)
        popupWindow?.dismiss()
        bottomSheetFragment?.dismiss()
    }

    /**
     * Forwards the delete layout to the shared apps listener, then closes the menu.
     */
    private fun deleteAppClick(
        layoutClicklistener: View.OnClickListener,
        layout_delete: LinearLayout,
        popupWindow: PopupWindow?,
        bottomSheetFragment: AppsMoreBottomSheetFragment?,
        clickedView: View,
    ) {
        layoutClicklistener.onClick(layout_delete)
        popupWindow?.dismiss()
        bottomSheetFragment?.dismiss()
    }

    /**
     * Forwards the activate layout to the shared apps listener, then closes the menu.
     */
    private fun activateAppClick(
        layoutClicklistener: View.OnClickListener,
        layout_activate: LinearLayout,
        popupWindow: PopupWindow?,
        bottomSheetFragment: AppsMoreBottomSheetFragment?,
        clickedView: View,
    ) {
        layoutClicklistener.onClick(layout_activate)
        popupWindow?.dismiss()
        bottomSheetFragment?.dismiss()
    }

    /**
     * Logs the active-device filter event, notifies the optional listener, and closes the menu
     * even when the listener is null.
     */
    private fun activeDevicesClick(
        listener: DeviceFilterBottomSheet.DeviceFilterListener?,
        dismissListener: CustomPopupWindow.Listener,
        clickedView: View,
    ) {
        AppticsHelper.logEvent(DeviceManagementEvents.clickedActiveDeviceFilter)
        listener?.activeDevices()
        dismissListener.onCustomDismiss()
    }

    /**
     * Same order as activeDevicesClick, using the staged-device event and the stagedDevices
     * method.
     */
    private fun stagedDevicesClick(
        listener: DeviceFilterBottomSheet.DeviceFilterListener?,
        dismissListener: CustomPopupWindow.Listener,
        clickedView: View,
    ) {
        AppticsHelper.logEvent(DeviceManagementEvents.clickedStagedDeviceFilter)
        listener?.stagedDevices()
        dismissListener.onCustomDismiss()
    }

    /**
     * Same order as activeDevicesClick, using the enrollment-pending event and the
     * enrollmentPending method.
     */
    private fun enrollmentPendingClick(
        listener: DeviceFilterBottomSheet.DeviceFilterListener?,
        dismissListener: CustomPopupWindow.Listener,
        clickedView: View,
    ) {
        AppticsHelper.logEvent(DeviceManagementEvents.clickedEnrollmentPendingFilter)
        listener?.enrollmentPending()
        dismissListener.onCustomDismiss()
    }

    /**
     * Unlike the active-device actions, no event is logged. The listener is notified and the menu
     * is closed.
     */
    private fun resendInviteClick(
        listener: DeviceActionBottomSheetFragment.DeviceActionListener?,
        dismissListener: CustomPopupWindow.Listener,
        clickedView: View,
    ) {
        listener?.onResendInvite()
        dismissListener.onCustomDismiss()
    }

    /**
     * Calls onDeleteInvite on the optional listener without logging, then closes through
     * dismissListener.
     */
    private fun deleteInviteClick(
        listener: DeviceActionBottomSheetFragment.DeviceActionListener?,
        dismissListener: CustomPopupWindow.Listener,
        clickedView: View,
    ) {
        listener?.onDeleteInvite()
        dismissListener.onCustomDismiss()
    }

    /**
     * Runs onRemove before onCustomDismiss, the same order as removePolicyClick.
     */
    private fun removePolicyDismissClick(
        removePolicyListener: RemoveBottomSheetFragment.RemovePolicyListener,
        dismissListener: CustomPopupWindow.Listener,
        clickedView: View,
    ) {
        removePolicyListener.onRemove()
        dismissListener.onCustomDismiss()
    }

    /**
     * Selects the all-policies filter, then closes the menu.
     */
    private fun policyFilterAllClick(
        listener: SecurityPolicyFilterListener,
        dismissListener: CustomPopupWindow.Listener,
        clickedView: View,
    ) {
        listener.onAllFilterSelected()
        dismissListener.onCustomDismiss()
    }

    /**
     * Selects the active-policies filter, then closes the menu.
     */
    private fun policyFilterActiveClick(
        listener: SecurityPolicyFilterListener,
        dismissListener: CustomPopupWindow.Listener,
        clickedView: View,
    ) {
        listener.onActiveFilterSelected()
        dismissListener.onCustomDismiss()
    }

    /**
     * Selects the inactive-policies filter, then closes the menu.
     */
    private fun policyFilterInactiveClick(
        listener: SecurityPolicyFilterListener,
        dismissListener: CustomPopupWindow.Listener,
        clickedView: View,
    ) {
        listener.onInactiveFilterSelected()
        dismissListener.onCustomDismiss()
    }
}
