/*
 * Builds and orders the bottom navigation tabs and holds the selected-tab state.
 * getDefaultNavbarData picks tabs from access permissions and, when given an
 * AdminPanelListViewModel, tells it each section's position. populateToDB writes an order of
 * screen names to NavBarPreference. setNavBarData reads that order back, maps each name to its
 * default entry and publishes the result on sortedNavBarItems. onTabSelected replaces uiState, and
 * changes to currentItemClicked reach collectors through itemClickStateFlow.
 */
package com.zoho.zohoone.compose.model

import android.content.Context
import androidx.lifecycle.ViewModel
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.R
import com.zoho.zohoone.utils.AccessPermissions
import com.zoho.zohoone.v4.admin.AdminPanelListViewModel
import com.zoho.zohoone.v4.admin.AdminPanelSection
import app.util3.PreferenceStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class MainComposeViewModel: ViewModel() {
    /**
     * Single writable source of UI state; state and itemClickStateFlow are read-only views of it.
     */
    private val uiState = MutableStateFlow(MainUIState())
    var state: StateFlow<MainUIState> = uiState.asStateFlow()

    /**
     * Emits only when currentItemClicked changes. A change to the loader, toolbar or fab flags
     * alone does not re-fire tab handling.
     */
    val itemClickStateFlow = uiState.distinctUntilChanged{old,new->old.currentItemClicked== new.currentItemClicked }

    // Approvals are shown only for the logged-in roles 5 and 6
    fun canShowNotification(context: Context): Boolean {
        // The stored role is read twice. When nothing is stored the read returns -1, which matches
        // neither role.
        return PreferenceStore.getInt(context, "logged_in_as", -1) == 5 || PreferenceStore.getInt(
            context,
            "logged_in_as",
            -1
        ) == 6
    }

    /**
     * The first NavEntry argument is a fixed id for each tab, from 0 to 7, whichever tabs are
     * shown. The list order follows the order of the checks below.
     */
    fun getDefaultNavbarData(context: Context,adminPanelListViewModel: AdminPanelListViewModel? = null): ArrayList<NavEntry> {
        val navitems = ArrayList<NavEntry>()
        if (Util.isDashboardSupported(context)) {

            navitems.add(
                NavEntry(
                    0,
                    R.drawable.dashboard_unslected,
                    R.drawable.dashboard_selected,
                    ZONavScreen.dashboard,
                    R.string.common_zo_dashboard
                )
            )

        }
        // This is the position among admin panel sections. Dashboard is not counted, so with users
        // hidden and groups shown, groups gets 0.
        var index = 0
        if (AccessPermissions.canViewInternalUsers(context)) {
            navitems.add(
                NavEntry(
                    1,
                    R.drawable.user_unselected,
                    R.drawable.user_selected,
                    ZONavScreen.users,
                    R.string.common_zo_users
                )
            )
            adminPanelListViewModel?.updateSectionFragmentName(AdminPanelSection.USERS,index)
            index++
        }
        if (AccessPermissions.canViewGroups(context)) {
            navitems.add(
                NavEntry(
                    2,
                    R.drawable.groups_unseleted,
                    R.drawable.groups_selected,
                    ZONavScreen.groups,
                    R.string.common_zo_groups
                )
            )
            adminPanelListViewModel?.updateSectionFragmentName(AdminPanelSection.GROUPS,index)
            index++
        }
        if (AccessPermissions.canViewApps(context)) {
            navitems.add(
                NavEntry(
                    3,
                    R.drawable.apps_unselected,
                    R.drawable.app_selected,
                    ZONavScreen.application,
                    R.string.common_nav_bar_application
                )
            )
            adminPanelListViewModel?.updateSectionFragmentName(AdminPanelSection.APPLICATIONS,index)
            index++
        }
        // The admins tab appears for org admins as well as for users who can view admins. Both of
        // its icons are the same drawable.
        if (AccessPermissions.isOrgAdminChecked(context) || AccessPermissions.canViewAdmins(context)){
            navitems.add(
                NavEntry(
                    4,
                    R.drawable.admins_icon,
                    R.drawable.admins_icon,
                    ZONavScreen.admins,
                    R.string.common_zo_admins
                )
            )
            adminPanelListViewModel?.updateSectionFragmentName(AdminPanelSection.ADMINS,index)
            index++
        }
        if (canShowNotification(context)) {
            navitems.add(
                NavEntry(
                    5,
                    R.drawable.approvals_unselected,
                    R.drawable.approvals_selected,
                    ZONavScreen.approvals,
                    R.string.common_zo_migration_approvals
                )
            )
            adminPanelListViewModel?.updateSectionFragmentName(AdminPanelSection.APPROVALS,index)
            index++
        }
        if (AccessPermissions.canManageDevices(context)) {
            navitems.add(
                NavEntry(
                    6,
                    R.drawable.mdm_icon,
                    R.drawable.mdm_icon,
                    ZONavScreen.mdm,
                    R.string.common_zo_mdm
                )
            )
            adminPanelListViewModel?.updateSectionFragmentName(AdminPanelSection.DEVICE_MANAGEMENT,index)
            index++
        }
        if (AccessPermissions.isDirectoryAppEnabled(context)) {
            navitems.add(
                NavEntry(
                    7,
                    R.drawable.launcher_unselected,
                    R.drawable.launcher_selected,
                    ZONavScreen.launcher,
                    R.string.common_zo_launcher
                )
            )
            // Launcher takes whatever index the earlier shown sections left. For example, with
            // only users and apps shown, it gets 2.
            adminPanelListViewModel?.updateSectionFragmentName(AdminPanelSection.LAUNCHER,index)

        }
        return navitems
    }

    /**
     * Makes the given tab the current item; the rest of the UI state is reset to its defaults.
     */
    fun onTabSelected(tab: ZONavScreen) {
        // Loops on compareAndSet so that a write landing between the read and the set makes this
        // retry rather than fail. The new state does not depend on the old one.
        while (true) {
            val value = uiState.value
            val newUiState = MainUIState(
                currentItemClicked = tab
            )
            if (uiState.compareAndSet(value, newUiState)) {
                break
            }
        }
    }

    /**
     * Saves the order of the given entries to the preferences.
     * Only writes when forced, when nothing is stored yet
     * or when the stored sections differ, then reloads the sorted items.
     */
    fun populateToDB(context: Context, items: List<NavEntry>, forcePush: Boolean = false) {
        // Each entry's position in the given list becomes its stored index. An entry with no
        // screen is stored with a null name.
        val managedNavItems: List<NamedItem> = items.mapIndexed{ index, item->
            NamedItem(index, item.screen?.name)
        }
        val dbItems = NavBarPreference.getNavItems(context)

        // A stored order with the same sections is kept, so a custom order survives. With 5 stored
        // and 6 given, it is replaced by the given order.
        if(forcePush|| dbItems.isEmpty() || dbItems.size != items.size ||
            dbItems.map { it.name }.toSet() != managedNavItems.map { it.name }.toSet()){
            NavBarPreference.saveNavItems(context, managedNavItems)
        }
        // Reloads even when nothing was saved, so sortedNavBarItems reflects the stored order
        // against the current permissions.
        setNavBarData(context)
    }

    /**
     * Ordered tabs published to the nav bar; the list stays empty until setNavBarData runs.
     */
    private val _sortedNavBarItems = MutableStateFlow<List<NavEntry>>(emptyList())
    var sortedNavBarItems: StateFlow<List<NavEntry>> = _sortedNavBarItems.asStateFlow()

    /**
     * Loads the persisted order and fills in the fields that are not
     * persisted (icon, label) by mapping from the available defaults.
     */
    fun setNavBarData(context: Context) {
        // Empty when no order has been saved, which leaves sortedNavBarItems empty.
        val storedItems = NavBarPreference.getNavItems(context)
         // source of truth for icons/labels
        val defaults: ArrayList<NavEntry> = getDefaultNavbarData(context)

        // Build lookup of runtime-only fields from defaults
        val runtimeMap = defaults.associateBy({ it.screen?.name})


        // Merge: copy order from stored items and pull runtime-only fields from defaults
        val merged = storedItems.mapNotNull { runtimeMap[it.name] }

        // mapNotNull drops stored names that have no default, such as a tab whose permission was
        // removed. A default that is absent from the stored order is not added.
        _sortedNavBarItems.value = ArrayList(merged)
    }

}
