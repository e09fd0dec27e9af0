/*
 * Lets the user pick user-list filters in one fragment, turns the picks into request parameters,
 * fetches the matching users page by page through ZohoOneSDK, and shows them in a result fragment
 * in the same container. The typed selection lists and the flat selectedFilters list are kept in
 * step: the multi-argument advanceFilterSearch rebuilds both, and removeFilter trims both. Each
 * search shows a loading dialog and records the page; the @Subscribe handlers dismiss the dialog
 * and use that page to replace or extend the results. The handlers run only while the activity is
 * registered on AppBus, between onResume and onPause.
 */
package com.zoho.zohoone.advanceFilter

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.otto.Subscribe
import net.AppBus
import com.zoho.welvevel.admin.ZohoOneSDK
import com.zoho.welvevel.admin.models.AppAccount
import com.zoho.welvevel.admin.models.Designation
import com.zoho.welvevel.admin.models.Group
import com.zoho.welvevel.admin.models.User
import com.zoho.welvevel.admin.models.UserLocation
import com.zoho.welvevel.admin.models.UsersResponse
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.CustomToast
import com.zoho.zohoone.R
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.utils.Constants
import com.zoho.zohoone.views.LoadingDialogFragment

class AdvanceFilterActivity : AppCompatActivity() {
    /**
     * Tag for the filter-selection fragment; results use "filter_result", and both go into
     * R.id.container, so only one is visible at a time.
     */
    var ADVANCE_FILTER = "advance_filter"

    /**
     * Flat list of selected filters for the result screen. The first entry is always the
     * user_filter; each other entry holds one selected object as Gson JSON, so
     * advanceFilterSearch(FilterItem) can parse it back.
     */
    var selectedFilters = ArrayList<FilterItem>()

    var selectedUserFilter = Constants.USER_FILTER.ACTIVE
    /**
     * The typed selections are nullable because the caller may pass null; search treats null the
     * same as an empty list.
     */
    var selectedAppFilter: ArrayList<AppAccount>? = ArrayList()
    var selectedReportingToFilter: ArrayList<User>? = ArrayList()
    var selectedDepartmentFilter: ArrayList<Group>? = ArrayList()
    var selectedGroupFilter: ArrayList<Group>? = ArrayList()
    var selectedDesignation: ArrayList<Designation>? = ArrayList()
    var selectedWorkLocationFilter: ArrayList<UserLocation>? = ArrayList()

    var advanceFilterUserResultFragment: AdvanceFilterUserResultFragment? = null
    /**
     * Page of the latest request. onUserResponseRecieved reads it to choose between a fresh result
     * fragment (1) and appending.
     */
    var page = 1
    var hasMore = false
    private var loadingDialog: LoadingDialogFragment? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_advance_filter)
        // The extra must be present and be a USER_FILTER; a missing extra makes this cast throw,
        // since the target type is non-null.
        val activeFilter = intent.getSerializableExtra("user_filter_type") as Constants.USER_FILTER
        setAdvanceFilterFragment(
            AdvanceFilterFragment.newInstance(
                activeFilter, intent.getStringExtra("callingClass"), null, null
                ), ADVANCE_FILTER
        )

        // Clearing is done by restarting the activity, which drops every selection except the user
        // filter.
        findViewById<TextView>(R.id.clear_all).setOnClickListener {
            transitionRecreate()
        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            finish()

        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the register call in onResume so the bus never holds this activity while it
        // is paused.
        AppBus.getBus().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        AppBus.getBus().register(this)
    }

    fun setAdvanceFilterFragment(fragment: Fragment, tag: String) {
        val transaction = supportFragmentManager.beginTransaction()
        // The fragment is placed under the tag, replacing whatever is in the container.
        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            transaction.replace(
                R.id.container, fragment,
                tag
            )
        } else {
            transaction.replace(R.id.container, fragment, tag)
        }
        // commit() schedules the transaction; the fragment swap happens afterwards, not inside
        // this call.
        transaction.commit()
    }

    /**
     * Undoes one selection named by a FilterItem: its JSON is parsed back into the model and
     * removed from the matching list, then page 1 is searched again. remove relies on the model's
     * equals, so the parsed copy must compare equal to the stored object for the selection to
     * drop.
     */
    fun advanceFilterSearch(filterItem: FilterItem) {
        when (filterItem.filterType) {
            "reporting_to_filter" -> {
                val user = object : TypeToken<User>() {}.type
                val userObject = Gson().fromJson<User>(filterItem.filterValue, user)
                selectedReportingToFilter?.remove(userObject)
            }
            "user_filter" -> {
                // The user filter is never removed, only reset to NONE, and it still counts as a
                // value for the request.
                selectedUserFilter = Constants.USER_FILTER.NONE
            }
            "app_filter" -> {
                val app = object : TypeToken<AppAccount>() {}.type
                val appObject = Gson().fromJson<AppAccount>(filterItem.filterValue, app)
                selectedAppFilter?.remove(appObject)
            }
            "dep_filter" -> {
                val department = object : TypeToken<Group>() {}.type
                val departmentObject = Gson().fromJson<Group>(filterItem.filterValue, department)
                selectedDepartmentFilter?.remove(departmentObject)
            }
            "group_filter" -> {
                val group = object : TypeToken<Group>() {}.type
                val groupObject = Gson().fromJson<Group>(filterItem.filterValue, group)
                selectedGroupFilter?.remove(groupObject)
            }
            "designation_filter" -> {
                val designation = object : TypeToken<Designation>() {}.type
                val designationObject =
                    Gson().fromJson<Designation>(filterItem.filterValue, designation)
                selectedDesignation?.remove(designationObject)
            }
            "work_location_filter" -> {
                val location = object : TypeToken<UserLocation>() {}.type
                val locationObject = Gson().fromJson<UserLocation>(filterItem.filterValue, location)
                selectedWorkLocationFilter?.remove(locationObject)
            }
        }
        // An unrecognised filterType changes nothing, but the search is still rerun.
        search(1)
    }

    /**
     * Replaces every selection at once. This method keeps the caller's list objects rather than
     * copies, so later single removals change those same lists. Its chips are rebuilt in a fixed
     * order: user, app, group, department, designation, location, reporting-to.
     */
    fun advanceFilterSearch(
        selectedUserFilter: Constants.USER_FILTER,
        selectedAppFilter: ArrayList<AppAccount>?,
        selectedGroupFilter: ArrayList<Group>?,
        selectedDepartmentFilter: ArrayList<Group>?,
        selectedDesignation: ArrayList<Designation>?,
        selectedWorkLocationFilter: ArrayList<UserLocation>?,
        selectedReportingToFilter: ArrayList<User>?
    ) {
        selectedFilters.clear()

        // Added even when the value is NONE, so the user filter always has a chip.
        selectedFilters.add(FilterItem("user_filter", selectedUserFilter.name))

        this.selectedReportingToFilter = selectedReportingToFilter
        this.selectedAppFilter = selectedAppFilter
        this.selectedUserFilter = selectedUserFilter
        this.selectedDepartmentFilter = selectedDepartmentFilter
        this.selectedGroupFilter = selectedGroupFilter
        this.selectedDesignation = selectedDesignation
        this.selectedWorkLocationFilter = selectedWorkLocationFilter

        if (selectedAppFilter != null && selectedAppFilter.isNotEmpty()) {
            for (selectedItem in selectedAppFilter) {
                selectedFilters.add(FilterItem("app_filter", Gson().toJson(selectedItem)))
            }
        }

        if (selectedGroupFilter != null && selectedGroupFilter.isNotEmpty()) {
            for (selectedItem in selectedGroupFilter) {
                selectedFilters.add(FilterItem("group_filter", Gson().toJson(selectedItem)))
            }
        }

        if (selectedDepartmentFilter != null && selectedDepartmentFilter.isNotEmpty()) {
            for (selectedItem in selectedDepartmentFilter) {
                selectedFilters.add(FilterItem("dep_filter", Gson().toJson(selectedItem)))
            }
        }

        if (selectedDesignation != null && selectedDesignation.isNotEmpty()) {
            for (selectedItem in selectedDesignation) {
                selectedFilters.add(
                    FilterItem(
                        "designation_filter",
                        Gson().toJson(selectedItem)
                    )
                )
            }
        }

        if (selectedWorkLocationFilter != null && selectedWorkLocationFilter.isNotEmpty()) {
            for (selectedItem in selectedWorkLocationFilter) {
                selectedFilters.add(
                    FilterItem(
                        "work_location_filter",
                        Gson().toJson(selectedItem)
                    )
                )
            }
        }

        if (selectedReportingToFilter != null && selectedReportingToFilter.isNotEmpty()) {
            for (selectedItem in selectedReportingToFilter) {
                selectedFilters.add(
                    FilterItem(
                        "reporting_to_filter",
                        Gson().toJson(selectedItem)
                    )
                )
            }
        }

        // A new set of selections always restarts from the first page.
        search(1)
    }

    /**
     * Builds one comma-separated id string per category, sends the request for the given page, and
     * shows a loading dialog until a bus response arrives.
     */
    fun search(page: Int) {
        this.page = page

        // Each selection is sent as a comma-separated id list
        var reportingToSelected: String? = ""
        if (selectedReportingToFilter != null && selectedReportingToFilter!!.isNotEmpty()) {
            reportingToSelected = ""
            for (selectedItem in selectedReportingToFilter!!) {
                reportingToSelected += "${selectedItem.userId},"
            }
            // Drops the trailing comma. For example, userIds 11 and 12 give "11,12," and then
            // "11,12"; an empty or null list never enters this branch and stays "".
            reportingToSelected =
                reportingToSelected!!.substring(0, reportingToSelected.length - 1)
        }
        var appFilterSelected: String? = ""
        if (selectedAppFilter != null && selectedAppFilter!!.isNotEmpty()) {
            appFilterSelected = ""
            for (selectedItem in selectedAppFilter!!) {
                appFilterSelected += "${selectedItem.appId},"

            }
            // Same trimming as above, here for app ids.
            appFilterSelected = appFilterSelected!!.substring(0, appFilterSelected!!.length - 1)

        }
        var departmentSelected: String? = ""
        if (selectedDepartmentFilter != null && selectedDepartmentFilter!!.isNotEmpty()) {
            departmentSelected = ""
            for (selectedItem in selectedDepartmentFilter!!) {
                // Departments and groups are both Group objects and both send zgid; they differ
                // only in the category they fill.
                departmentSelected += "${selectedItem.zgid},"
            }
            departmentSelected =
                departmentSelected!!.substring(0, departmentSelected.length - 1)
        }

        var groupSelected: String? = ""
        if (selectedGroupFilter != null && selectedGroupFilter!!.isNotEmpty()) {
            groupSelected = ""
            for (selectedItem in selectedGroupFilter!!) {
                groupSelected += "${selectedItem.zgid},"
            }
            groupSelected =
                groupSelected!!.substring(0, groupSelected.length - 1)
        }

        var designationSelected: String? = ""
        if (selectedDesignation != null && selectedDesignation!!.isNotEmpty()) {
            designationSelected = ""
            for (selectedItem in selectedDesignation!!) {
                designationSelected += "${selectedItem.designationId},"
            }
            designationSelected =
                designationSelected!!.substring(0, designationSelected.length - 1)
        }

        var workLocationSelected: String? = ""
        if (selectedWorkLocationFilter != null && selectedWorkLocationFilter!!.isNotEmpty()) {
            workLocationSelected = ""
            for (selectedItem in selectedWorkLocationFilter!!) {
                workLocationSelected += "${selectedItem.locationId},"
            }
            workLocationSelected =
                workLocationSelected!!.substring(0, workLocationSelected.length - 1)
        }
        // The user filter goes through getUserFilterValue first; categories with no selection are
        // passed as empty strings.
        val hashMap = ZohoOneUtils.buildUserFilterParams(
            ZohoOneUtils.getUserFilterValue(selectedUserFilter),
            null,
            appFilterSelected,
            departmentSelected,
            groupSelected,
            designationSelected,
            workLocationSelected,
            reportingToSelected
        )
        // The page number is sent as a string. The !! means a null parameter map from the builder
        // throws here before any request is made.
        ZohoOneSDK.getInstance().fetchUsersByFilter(this, "$page", hashMap!!, null)
        val newInstance = LoadingDialogFragment.newInstance(false)
        // Kept so the response and error handlers can dismiss the dialog shown here.
        loadingDialog = newInstance
        newInstance.show(supportFragmentManager, "")
    }

    // Restarts this activity with only the user filter kept
    private fun transitionRecreate() {

        // Targets this same class. With FLAG_ACTIVITY_CLEAR_TOP and a standard launch mode,
        // Android finishes the running instance and creates a new one, so every field starts from
        // its defaults except what onCreate reads from the extra.
        val intent = Intent(this, javaClass)
        // The only state carried over; onCreate reads it back as user_filter_type.
        intent.putExtra("user_filter_type", selectedUserFilter)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)

    }

    @Subscribe
    fun onUserResponseRecieved(usersResponse: UsersResponse) {
        val loadingDialogFragment = loadingDialog
        loadingDialogFragment?.dismiss()
        // The dialog is dismissed first, so it closes even when processDefaultResponse reports
        // failure and nothing else happens.
        if (Util.processDefaultResponse(this, "get", usersResponse)) {
            val users = usersResponse.users
            if (users != null) {
                // Sorts the page in place by first name, ignoring case, so "alice" comes before
                // "Bob". Only the users within this response are ordered; appended pages are
                // sorted on their own.
                users.sortWith { user1, user2 ->
                    user1.firstName.compareTo(
                        user2.firstName,
                        true
                    )
                }
            }
            // Shows a fresh result fragment for page 1. Otherwise it appends the page to the
            // current fragment. hasMore is updated from every response.
            hasMore = usersResponse.isHasMore
            if (page == 1) {
                advanceFilterUserResultFragment =
                    AdvanceFilterUserResultFragment.newInstance(users, selectedFilters)
                setAdvanceFilterFragment(advanceFilterUserResultFragment!!, "filter_result")
            } else {
                // The !! needs a result fragment created by an earlier page-1 response; the second
                // argument tells it whether more pages remain.
                advanceFilterUserResultFragment!!.addMoreUsers(users, hasMore)
            }
        }
    }

    /**
     * Runs for any String posted on the bus, on any page.
     */
    @Subscribe
    fun onErrorResponseRecieved(errorString: String) {
        val loadingDialogFragment = loadingDialog
        loadingDialogFragment?.dismiss()
        CustomToast.show(this, errorString)
        // Replaces the results with an empty list while keeping the current chips, so the user can
        // still remove filters and search again.
        advanceFilterUserResultFragment = AdvanceFilterUserResultFragment.newInstance(
            ArrayList(),
            selectedFilters
        )
        setAdvanceFilterFragment(advanceFilterUserResultFragment!!, "filter_result")
    }

    /**
     * The chip is removed by FilterItem equality; advanceFilterSearch then updates the typed list
     * and searches page 1 again.
     */
    fun removeFilter(filterItem: FilterItem) {
        selectedFilters.remove(filterItem)
        advanceFilterSearch(filterItem)
    }
}
