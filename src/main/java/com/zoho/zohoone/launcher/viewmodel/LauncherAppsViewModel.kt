/*
 * Loads launcher tabs and their apps through AdminRepository, puts the tabs and the apps in each
 * tab into a stored order, and publishes personal and organization tab lists plus view visibility
 * through LiveData. initializeLauncher must run first: it sets currentUser and the starting
 * visibility, launches the account syncs and fetchMyApps on the IO dispatcher, and at once builds
 * lists from whatever is already stored. fetchMyApps passes this object as the listener, so
 * onMyAppsResponse later replaces the stored apps, tabs and relations, refreshes install status,
 * and rebuilds and reposts the lists. setViews chooses between the empty view and the tabs based
 * on the stored tabs.
 */
package com.zoho.zohoone.launcher.viewmodel

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData

import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.welvevel.admin.ZohoAuthSDK
import com.zoho.welvevel.admin.database.LauncherTab
import com.zoho.welvevel.admin.listener.response.MyAppsResponseListener
import com.zoho.welvevel.admin.models.MyApps
import com.zoho.welvevel.admin.models.MyAppsTab
import com.zoho.welvevel.admin.models.MyTabs
import com.zoho.welvevel.admin.models.response.MyAppsResponse
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.R
import com.zoho.zohoone.utils.AppticsHelper

import app.admin.AdminRepository
import app.admin.ToastUtils

import app.util3.PreferenceStore

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

class LauncherAppsViewModel : ViewModel(), MyAppsResponseListener {

    var userProfilePhoto: Drawable? = null
    /**
     * Assigned only in initializeLauncher; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentUser: UserData
    var launchertab: MutableLiveData<List<LauncherTab>> = MutableLiveData()
    var orgTab: MutableLiveData<List<LauncherTab>> = MutableLiveData()
    var personalTab: MutableLiveData<List<LauncherTab>> = MutableLiveData()
    /**
     * Replaced wholesale by sortByTab and then posted to personalTab and orgTab; the same-named
     * locals in arrangeApps(context) shadow these and leave them untouched.
     */
    var orgTabList: ArrayList<LauncherTab> = ArrayList()
    var personalTabList: ArrayList<LauncherTab> = ArrayList()
    var emptyViewVisibility: MutableLiveData<Int> = MutableLiveData()
    var viewPagerVisibility: MutableLiveData<Int> = MutableLiveData()
    var tabLayoutVisibility: MutableLiveData<Int> = MutableLiveData()
    /**
     * Posted true after every onMyAppsResponse, whether or not the response passed
     * processDefaultResponse.
     */
    var isMyAppsResponseReceived: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * setViews overwrites this with a string resource once stored tabs exist; it is not LiveData,
     * so observers are not told of the change.
     */
    var fabLabel: String = "Add New Tab"
    var fabVisibility: MutableLiveData<Int> = MutableLiveData()
    /**
     * Stays true until initializeLauncher reads the stored role.
     */
    var canShowAdminPanel: Boolean = true


    fun fetchCurrentUserAppAccount(context: Context) {
        AdminRepository.getInstance().syncAppAccounts(context, null)
    }

    fun fetchUserHome(context: Context) {
        AdminRepository.getInstance().fetchUserHomeAppAccounts(context, null)
    }

    fun initializeLauncher(context: Context) {
        // setValue must run on the main thread, so initializeLauncher has to be called from it.
        emptyViewVisibility.setValue(View.GONE)
        viewPagerVisibility.setValue(View.INVISIBLE)
        tabLayoutVisibility.setValue(View.GONE)
        fabVisibility.setValue(View.VISIBLE)

        currentUser = ZohoAuthSDK.getInstance().getCurrentUser(context)
        // True only when the stored "logged_in_as" value is 5 or 6; a missing value reads as -1
        // and gives false.
        canShowAdminPanel = PreferenceStore.getInt(context, "logged_in_as", -1) == 5 || PreferenceStore.getInt(context, "logged_in_as", -1) == 6
        // The three calls run one after another on an IO thread while the lines below continue, so
        // sortByTab here sees only data stored before this sync.
        viewModelScope.launch(Dispatchers.IO) {
            fetchCurrentUserAppAccount(context)
            fetchUserHome(context)
            fetchMyApps(context)
        }

        sortByTab(context)

        personalTab.postValue(personalTabList)
        orgTab.postValue(orgTabList)

        setViews(context)
    }

    fun fetchMyApps(context: Context) {
        val mapData = JSONObject()
        // The role is read only so that a failure can be reported along with it.
        val userRole = PreferenceStore.getInt(context, "logged_in_as", -1)
        try {
            mapData.put("USER_ROLE", userRole)
            // The answer arrives through onMyAppsResponse because this object is passed as the
            // listener.
            AdminRepository.getInstance().fetchMyApps(context, AdminRepository.getInstance().getPersonalizeUser2(context).userId, this)
        } catch (e: Exception) {
            AppticsHelper.recordExceptionWithData(e, mapData)
        }
    }

    override fun onMyAppsResponse(context: Context, myAppsResponse: MyAppsResponse) {
        if (Util.processDefaultResponse(context, "post", myAppsResponse)) {
            // Old relations are deleted before the new apps, tabs and relations are saved, so the
            // stored relations reflect only this response.
            AdminRepository.getInstance().deleteRelations2(context)
            AdminRepository.getInstance().saveLauncherApps(context, myAppsResponse.myApps)
            AdminRepository.getInstance().saveTabs(context, myAppsResponse.myTabs)
            // Runs after saveLauncherApps because it reads the stored launcher apps.
            setAppStatus(context)
            for (table in myAppsResponse.myApps) {
                for (tableTab in table.tabs) {
                    (tableTab).appId = (table.appId)
                    // Each tab of an app is stamped with that app's id before it is saved as a
                    // relation.
                    AdminRepository.getInstance().saveRelation(context, tableTab)
                }
                // sortByTab runs once per app, after that app's relations are saved; with an empty
                // app list it never runs, and the lists built earlier are posted unchanged.
                sortByTab(context)
            }

            personalTab.postValue(personalTabList)
            orgTab.postValue(orgTabList)
            setViews(context)
        } else {
            if (!myAppsResponse.message.isEmpty()) {
                ToastUtils.showToast(context, myAppsResponse.message)
            }

            // setViews turns the empty view off again when stored tabs exist, so it stays visible
            // only when nothing is stored.
            emptyViewVisibility.setValue(View.VISIBLE)
            setViews(context)
        }
        isMyAppsResponseReceived.postValue(true)
    }

    /**
     * Builds new personal and organization lists from every stored tab with apps, orders each
     * tab's apps, and posts both lists.
     */
    fun arrangeApps(context: Context) {
        val launcherTabs = AdminRepository.getInstance().getLauncherTabsWithApps(context)
        val personalTabList = ArrayList<LauncherTab>()
        val orgTabList = ArrayList<LauncherTab>()
        for (launcherTab in launcherTabs) {
            val list: MutableList<MyApps> = ArrayList()
            val table = AdminRepository.getInstance().getNextTabIdTable(context, launcherTab.myTabs!!.tabId)
            val startList = launcherTab.myApps
            arrangeApp(list, startList, table, "-1")
            // The linked order is used only if the walk reached every app: with 4 apps and a chain
            // covering 3, the stored order is kept; a null app list stays null.
            if (startList != null && startList.size == list.size) {
                launcherTab.myApps = list
            } else {
                launcherTab.myApps = startList
            }
            if (launcherTab.myTabs!!.isPersonal) {
                personalTabList.add(launcherTab)
            } else {
                orgTabList.add(launcherTab)
            }
        }
        personalTab.postValue(personalTabList)
        orgTab.postValue(orgTabList)
    }

    // Recursively prepends the app linked to currentId until no further link is found.
    fun arrangeApp(arrangedList: MutableList<MyApps>?, startList: List<MyApps>?, nextTable: List<MyAppsTab>, currentId: String?) {
        var currentId = currentId
        // Looks up the entry equal to MyAppsTab(currentId, null), then the app equal to
        // MyApps(table.appId, null); a miss gives index -1 and an exception, and any exception,
        // including one from a null startList, ends the walk quietly.
        var index = nextTable.indexOf(MyAppsTab(currentId, null))

        try {
            val table = nextTable[index]
            val currentTable = startList!![startList.indexOf(MyApps(table.appId, null))]
            // Prepending leaves the list in reverse walk order: starting from "-1" and finding app
            // A and then app B gives [B, A].
            arrangedList?.add(0, currentTable)
            currentId = table.appId
            arrangeApp(arrangedList, startList, nextTable, currentId)
        } catch (e: Exception) {

        }

    }

    /**
     * Orders the given tab's apps in place, with the same fallback as arrangeApps(context), and
     * returns the same instance.
     */
    fun arrangeApps(context: Context, launcherTab: LauncherTab): LauncherTab {
        val list: MutableList<MyApps> = ArrayList()
        val table = AdminRepository.getInstance().getNextTabIdTable(context, launcherTab.myTabs!!.tabId)
        val startList = launcherTab.myApps
        arrangeApp(list, startList, table, "-1")
        if (startList != null && startList.size == list.size) {
            launcherTab.myApps = list
            return launcherTab
        } else {
            launcherTab.myApps = startList
            return launcherTab
        }
    }

    /**
     * Same steps as arrangeApps(context, launcherTab): mutates the given tab and returns it.
     */
    fun arrangeAppsInATab(context: Context, launcherTab: LauncherTab): LauncherTab {
        val list: MutableList<MyApps> = ArrayList()
        val table = AdminRepository.getInstance().getNextTabIdTable(context, launcherTab.myTabs!!.tabId)
        val startList = launcherTab.myApps
        arrangeApp(list, startList, table, "-1")
        if (startList != null && startList.size == list.size) {
            launcherTab.myApps = list
            return launcherTab
        } else {
            launcherTab.myApps = startList
            return launcherTab
        }
    }

    fun setAppStatus(context: Context) {
        // Only apps found by name through getApp are updated; appType 0 and 2 check that app's own
        // bundle, 1 checks the bundle of the "creator" app, and other types keep their status.
        for (apss in AdminRepository.getInstance().getLauncherApps(context)) {
            val appZom = AdminRepository.getInstance().getApp(context, apss.appName)
            if (appZom != null) {
                try {
                    when (apss.appType) {
                        0, 2 -> {
                            if (Util.isPackageInstalled(context, appZom.zohoOneProperties!!.bundleName)) {
                                AdminRepository.getInstance().updateLauncherAppType(context, apss.appId, MyApps.AppStatus.Installed)
                            } else {
                                AdminRepository.getInstance().updateLauncherAppType(context, apss.appId, MyApps.AppStatus.Recommended)
                            }
                        }
                        1 -> {
                            if (Util.isPackageInstalled(context, AdminRepository.getInstance().getApp(context, "creator")!!.zohoOneProperties!!.bundleName)) {
                                AdminRepository.getInstance().updateLauncherAppType(context, apss.appId, MyApps.AppStatus.Installed)
                            } else {
                                AdminRepository.getInstance().updateLauncherAppType(context, apss.appId, MyApps.AppStatus.Recommended)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A missing property or a missing creator app throws inside the try; the
                    // exception is recorded, that app keeps its old status, and the loop moves on
                    // to the next app.
                    AppticsHelper.recordException(e)
                }
            }
        }
    }

    /**
     * Rebuilds personalTabList from the first query and orgTabList from the second, each tab
     * ordered by arrangeTab and its apps ordered too; an empty query yields an empty list.
     */
    fun sortByTab(context: Context) {
        val orgTable: ArrayList<MyTabs> = ArrayList()
        val personalTable: ArrayList<MyTabs> = ArrayList()
        val prevTabTable = AdminRepository.getInstance().getLauncherTabs2(context, true)
        val prevTabTableOrg = AdminRepository.getInstance().getLauncherTabs2(context, false)
        if (!prevTabTable.isEmpty()) {
            arrangeTab(personalTable, prevTabTable, "-1")
            // If the chain from "-1" did not reach every tab, the repository order is kept
            // instead.
            if (personalTable.size != prevTabTable.size) {
                personalTabList = typeCastToLauncherTab(context, prevTabTable)
            } else {
                personalTabList = typeCastToLauncherTab(context, personalTable)
            }
        } else {
            personalTabList = ArrayList()
        }
        if (!prevTabTableOrg.isEmpty()) {
            arrangeTab(orgTable, prevTabTableOrg, "-1")
            if (orgTable.size != prevTabTableOrg.size) {
                orgTabList = typeCastToLauncherTab(context, prevTabTableOrg)
            } else {
                orgTabList = typeCastToLauncherTab(context, orgTable)
            }
        } else {
            orgTabList = ArrayList()
        }
    }

    /**
     * Loads each tab with its apps, orders the apps, and returns a new ArrayList in the input
     * order.
     */
    fun typeCastToLauncherTab(context: Context, myTabTable: List<MyTabs>): ArrayList<LauncherTab> {
        val launcherList: MutableList<LauncherTab> = ArrayList()
        for (myTab in myTabTable) {
            val tabWithApps = AdminRepository.getInstance().getTabWithApps2(context, myTab.tabId)
            val arrangedLauncherTabWithApps = arrangeApps(context, tabWithApps)
            launcherList.add(arrangedLauncherTabWithApps)
        }
        return java.util.ArrayList(launcherList)
    }

    // Recursively prepends the tab linked to currentId until no further link is found.
    fun arrangeTab(myTabs: ArrayList<MyTabs>, startList: List<MyTabs>, currentId: String?) {
        // Finds the tab equal to MyTabs(null, currentId), prepends it and continues from its
        // tabId; when indexOf returns -1, startList[-1] throws IndexOutOfBoundsException, which
        // ends the walk, while other exceptions are not caught here.
        var index = startList.indexOf(MyTabs(null, currentId))
        try {
            val table = startList[index]
            myTabs.add(0, table)
            arrangeTab(myTabs, startList, table.tabId)
        } catch (e: IndexOutOfBoundsException) {

        }

    }


    fun setViews(context: Context) {
        val list = AdminRepository.getInstance().getLauncherTabsWithApps(context)

        // A null or empty result hides the tab layout, pager and fab and shows the empty view.
        if (list.isNullOrEmpty()) {
            tabLayoutVisibility.setValue(View.GONE)
            viewPagerVisibility.setValue(View.GONE)
            fabVisibility.setValue(View.GONE)
            emptyViewVisibility.setValue(View.VISIBLE)
        } else {
            emptyViewVisibility.setValue(View.GONE)
            tabLayoutVisibility.setValue(View.VISIBLE)
            viewPagerVisibility.setValue(View.VISIBLE)
            val isSuperAdmin = AdminRepository.getInstance().getPersonalizePermission2(context)
            // An org super admin gets no fab and the request-app label; everyone else, including
            // when the permission is null, gets the fab and the add-new-tab label.
            if (isSuperAdmin != null && isSuperAdmin.isOrgSuperAdmin) {
                fabVisibility.setValue(View.GONE)
                fabLabel = context.getString(R.string.android_zo_request_app)
            } else {
                fabVisibility.setValue(View.VISIBLE)
                fabLabel = context.getString(R.string.common_zo_add_new_tab)
            }
        }
    }

    fun setLauncherTab(launcherTabs: List<LauncherTab>) {
        // setValue, so call this only from the main thread.
        launchertab.setValue(launcherTabs)
    }

    override fun onError(error: Throwable?) {
    }
}
