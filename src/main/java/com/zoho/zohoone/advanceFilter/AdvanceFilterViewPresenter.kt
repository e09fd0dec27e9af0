/*
 * Fills each section of an advanced filter screen with an AdvanceFilterAdapter built from locally
 * stored lists, and later gathers the chosen values when a search is run. attach must come first,
 * because most methods dereference the attached view with !!. For departments, groups, work
 * locations and designations, an empty stored list hides the section and starts a network fetch.
 * That fetch's callback fills the same adapter and shows the section again if results arrive.
 * openAdvanceFilterSearch passes a section's current selection to a bottom sheet as JSON, and
 * setSelectedUsers writes the sheet's result back onto that section's adapter, where
 * advanceFilterSearch reads it.
 */
package com.zoho.zohoone.advanceFilter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.gson.Gson
import com.zoho.welvevel.admin.ZohoOneSDK
import com.zoho.welvevel.admin.listener.ResponseListener
import com.zoho.welvevel.admin.models.AppAccount
import com.zoho.welvevel.admin.models.Designation
import com.zoho.welvevel.admin.models.Group
import com.zoho.welvevel.admin.models.GroupResponse
import com.zoho.welvevel.admin.models.User
import com.zoho.welvevel.admin.models.UserLocation
import com.zoho.welvevel.admin.models.response.LocationResponse
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.utils.AppUtils
import com.zoho.zohoone.utils.Constants
import retrofit2.Response

/**
 * The attached view is the source of every layout, context, activity and fragment manager used
 * here, and it is the only field. Each section's selection therefore lives only in that section's
 * adapter.
 */
class AdvanceFilterViewPresenter : IAdvanceFilterViewPresenter {

    /**
     * Stays null until attach runs. Calls that use !! on it throw if made earlier, while the ?.
     * chains silently skip their work.
     */
    var iAdvanceFilterView: IAdvanceFilterView? = null

    // Number of 180dp wide columns that fit into the screen width.
    fun calculateNoOfColumns(context: Context): Int {
        val displayMetrics = context.resources.displayMetrics
        val dpWidth = displayMetrics.widthPixels / displayMetrics.density
        // The result truncates toward zero. For example, 1080 px wide at density 2.625 gives about
        // 411.4 dp, and 411.4 / 180 = 2.28 becomes 2. Screens narrower than 180 dp give 0.
        return (dpWidth / 180).toInt()
    }

    /**
     * Must run before any set, fetch or open method so they have a view, context and layouts to
     * read from.
     */
    override fun attach(iAdvanceFilterView: IAdvanceFilterView) {
        this.iAdvanceFilterView = iAdvanceFilterView
    }

    override fun setUserFilterAdapter(userFilter: Constants.USER_FILTER) {
        // The choices come from AppUtils, and the filter passed in is stored on the adapter as its
        // current selection.
        val oneOffTypes = AppUtils.getAvailableFilters(iAdvanceFilterView?.myContext)
        val userFilterAdapter = AdvanceFilterAdapter(
            iAdvanceFilterView!!.myContext,
            AdvanceFilterActivity::class.java.simpleName, "user_filter",
            iAdvanceFilterView!!.userFilterLayout.recyclerView
        )
        userFilterAdapter.userFilters = oneOffTypes
        userFilterAdapter.selectedUserFilter = userFilter
        // columnSize is force-unwrapped, so each layout must have it set before its adapter is
        // built; the same rule holds in every set method below.
        userFilterAdapter.setAllowedSize(
            iAdvanceFilterView?.userFilterLayout?.columnSize!!,
            2
        )
        iAdvanceFilterView?.userFilterLayout?.recyclerView?.adapter = userFilterAdapter

        // No fetch follows here, so an empty list hides the whole section for good. A non-empty
        // list makes the show-all control visible and records the count.
        if (oneOffTypes.isNotEmpty()) {
            iAdvanceFilterView?.userFilterLayout?.showAllView?.visibility = View.VISIBLE
            iAdvanceFilterView?.userFilterLayout?.listSize = oneOffTypes.size
        } else {
            iAdvanceFilterView?.userFilterLayout?.visibility = View.GONE
        }
    }

    override fun setRoleFilterAdapter() {
        // The role section is always hidden and never gets an adapter.
        iAdvanceFilterView?.roleFilterLayout?.visibility = View.GONE
    }

    override fun setAppFilterAdapter() {
        val applications =
            ZohoOneSDK.getInstance().getAppAccounts(iAdvanceFilterView?.myContext)
        val appFilterAdapter = AdvanceFilterAdapter(
            iAdvanceFilterView!!.myContext,
            AdvanceFilterActivity::class.java.simpleName, "app_filter",
            iAdvanceFilterView!!.appFilterLayout.recyclerView
        )
        // A null or empty list leaves appFilters unassigned and sets listSize to 0, yet the
        // section stays visible and no fetch is made. The cast is checked against ArrayList at
        // runtime, so the list handed back must be an ArrayList.
        if (applications != null && applications.isNotEmpty()) {
            appFilterAdapter.appFilters = applications as ArrayList<AppAccount>
        }
        appFilterAdapter.setAllowedSize(
            iAdvanceFilterView?.appFilterLayout?.columnSize!!,
            2
        )
        iAdvanceFilterView?.appFilterLayout?.listSize = applications?.size ?: 0
        iAdvanceFilterView?.appFilterLayout?.recyclerView?.adapter = appFilterAdapter
    }

    override fun setDepartmentFilterAdapter() {
        // Reads stored groups with type 1. setGroupFilterAdapter makes the same call with 0, and
        // each passes its value on to fetchDepartments unchanged.
        val departments =
            ZohoOneSDK.getInstance().getGroups(iAdvanceFilterView?.myContext, 1)
        val departmentFilterAdapter = AdvanceFilterAdapter(
            iAdvanceFilterView!!.myContext,
            AdvanceFilterActivity::class.java.simpleName, "group_filter",
            iAdvanceFilterView!!.departmentFilterLayout.recyclerView
        )
        departmentFilterAdapter.groupFilter = departments as ArrayList<Group>
        departmentFilterAdapter.setAllowedSize(
            iAdvanceFilterView?.departmentFilterLayout?.columnSize!!,
            2
        )
        // The adapter is attached before the emptiness check, so the fetch callback updates this
        // very instance rather than a detached one.
        iAdvanceFilterView?.departmentFilterLayout?.recyclerView?.adapter =
            departmentFilterAdapter

        // On an empty list the section is hidden first; the callback decides whether it becomes
        // visible again.
        if (departments.isEmpty()) {
            iAdvanceFilterView?.departmentFilterLayout?.visibility = View.GONE
            fetchDepartments(
                departmentFilterAdapter,
                1,
                iAdvanceFilterView?.departmentFilterLayout
            )
        } else {
            iAdvanceFilterView?.departmentFilterLayout?.listSize = departments.size
        }
    }

    override fun setGroupFilterAdapter() {
        val groups = ZohoOneSDK.getInstance().getGroups(iAdvanceFilterView?.myContext, 0)
        val groupFilterAdapter = AdvanceFilterAdapter(
            iAdvanceFilterView!!.myContext,
            AdvanceFilterActivity::class.java.simpleName, "group_filter",
            iAdvanceFilterView!!.grouptFilterLayout.recyclerView
        )
        // Follows the department path step by step, but targets grouptFilterLayout and uses type
        // 0.
        groupFilterAdapter.groupFilter = groups as ArrayList<Group>
        groupFilterAdapter.setAllowedSize(
            iAdvanceFilterView?.grouptFilterLayout?.columnSize!!,
            2
        )
        iAdvanceFilterView?.grouptFilterLayout?.recyclerView?.adapter = groupFilterAdapter

        if (groups.isEmpty()) {
            iAdvanceFilterView?.grouptFilterLayout?.visibility = View.GONE
            fetchDepartments(groupFilterAdapter, 0, iAdvanceFilterView?.grouptFilterLayout)
        } else {
            iAdvanceFilterView?.grouptFilterLayout?.listSize = groups.size
        }
    }

    /**
     * Builds the same section as setDepartmentFilterAdapter, on the same layout and with the same
     * type. If both run, the adapter set last is the one that advanceFilterSearch, getSelectedUser
     * and setSelectedUsers read.
     */
    override fun setDepFilterAdapter() {
        val deps = ZohoOneSDK.getInstance().getGroups(iAdvanceFilterView?.myContext, 1)
        val depFilterAdapter = AdvanceFilterAdapter(
            iAdvanceFilterView!!.myContext,
            AdvanceFilterActivity::class.java.simpleName, "group_filter",
            iAdvanceFilterView!!.departmentFilterLayout.recyclerView
        )
        depFilterAdapter.groupFilter = deps as ArrayList<Group>
        depFilterAdapter.setAllowedSize(
            iAdvanceFilterView?.departmentFilterLayout?.columnSize!!,
            2
        )
        iAdvanceFilterView?.departmentFilterLayout?.recyclerView?.adapter = depFilterAdapter

        if (deps.isEmpty()) {
            iAdvanceFilterView?.departmentFilterLayout?.visibility = View.GONE
            fetchDepartments(depFilterAdapter, 1, iAdvanceFilterView?.departmentFilterLayout)
        } else {
            iAdvanceFilterView?.departmentFilterLayout?.listSize = deps.size
        }
    }

    /**
     * Fetches groups of groupType and stores them through the SDK. On a non-empty result it swaps
     * the groups into the adapter, refreshes it, and shows layout with the new count. An empty or
     * missing list, or an error, leaves layout hidden.
     */
    fun fetchDepartments(
        adapter: AdvanceFilterAdapter,
        groupType: Int,
        layout: AdvanceFilterItem?
    ) {
        ZohoOneSDK.getInstance().fetchGroups(
            iAdvanceFilterView!!.myContext,
            object : ResponseListener {
                override fun onResponseRecieved(response: Response<*>?) {
                    // response!! throws if the callback gets a null response. A null body only
                    // makes groupList null, which leads to the hidden branch.
                    val groupList = (response!!.body() as GroupResponse?)?.groups
                    ZohoOneSDK.getInstance().insertGroups(
                        iAdvanceFilterView?.myContext,
                        groupList
                    )
                    if (!groupList.isNullOrEmpty()) {
                        layout?.visibility = View.VISIBLE
                        ZohoOneSDK.getInstance()
                            .insertGroups(iAdvanceFilterView!!.myContext, groupList)
                        // notifyDataSetChanged is needed because the list is replaced on an
                        // adapter that is already attached to the RecyclerView.
                        adapter.groupFilter = groupList as ArrayList<Group>
                        adapter.notifyDataSetChanged()
                        layout?.listSize = groupList.size
                    } else {
                        layout?.visibility = View.GONE
                    }
                }

                override fun onErrorRecieved() {
                    layout?.visibility = View.GONE
                }
            }, "1", groupType
        )

    }

    override fun setWorkLocationFilterAdapter() {
        val workLocation = ZohoOneSDK.getInstance().getWorkLocations(iAdvanceFilterView?.myContext)
        val workLocationFilterAdapter = AdvanceFilterAdapter(
            iAdvanceFilterView!!.myContext,
            AdvanceFilterActivity::class.java.simpleName, "work_location_filter",
            iAdvanceFilterView!!.workLocationFilterLayout.recyclerView
        )
        workLocationFilterAdapter.workLocationFilters = workLocation as ArrayList<UserLocation>
        workLocationFilterAdapter.setAllowedSize(
            iAdvanceFilterView?.workLocationFilterLayout?.columnSize!!,
            2
        )
        iAdvanceFilterView?.workLocationFilterLayout?.recyclerView?.adapter =
            workLocationFilterAdapter
        // Uses the same hide-then-fetch pattern as the group sections. fetchWorkLocations works on
        // the view's workLocationFilterLayout directly instead of taking a layout argument.
        if (workLocation.isEmpty()) {
            iAdvanceFilterView!!.workLocationFilterLayout.visibility = View.GONE
            fetchWorkLocations(workLocationFilterAdapter)
        } else {
            iAdvanceFilterView?.workLocationFilterLayout?.listSize = workLocation.size
        }
    }

    /**
     * The callback always targets the view's workLocationFilterLayout. It shows that section only
     * when the response passes Util.processDefaultResponse and carries a non-empty list.
     */
    fun fetchWorkLocations(workLocationFilterAdapter: AdvanceFilterAdapter) {
        ZohoOneSDK.getInstance().fetchLocations(
            iAdvanceFilterView!!.myContext,
            object : ResponseListener {
                override fun onResponseRecieved(response: Response<*>?) {
                    // A null body fails this non-null cast and throws. If Util.processDefaultResponse is false,
                    // visibility is left as it was, which is hidden, since this is only called
                    // after the layout was hidden.
                    val locationResponse = response?.body() as LocationResponse
                    if (Util.processDefaultResponse(
                            iAdvanceFilterView?.myContext, "get", locationResponse
                        )
                    ) {
                        val workLocationList = locationResponse.locations
                        if (!workLocationList.isNullOrEmpty()) {
                            // Locations are written to the SDK store before the section is shown
                            // and its adapter is refreshed.
                            ZohoOneSDK.getInstance().insertWorkLocation(
                                iAdvanceFilterView?.myContext,
                                workLocationList
                            )
                            iAdvanceFilterView?.workLocationFilterLayout?.visibility = View.VISIBLE
                            workLocationFilterAdapter.workLocationFilters =
                                workLocationList as ArrayList<UserLocation>
                            workLocationFilterAdapter.notifyDataSetChanged()
                            iAdvanceFilterView?.workLocationFilterLayout?.listSize =
                                workLocationList.size
                        } else {
                            iAdvanceFilterView?.workLocationFilterLayout?.visibility = View.GONE
                        }
                    }
                }

                override fun onErrorRecieved() {
                    iAdvanceFilterView?.workLocationFilterLayout?.visibility = View.GONE
                }
            });
    }

    override fun setDesignationFilterAdapter() {
        val designations =
            ZohoOneSDK.getInstance().getDesignation(iAdvanceFilterView?.myContext)
        val designationFilterAdapter = AdvanceFilterAdapter(
            iAdvanceFilterView!!.myContext,
            AdvanceFilterActivity::class.java.simpleName, "designation_filter",
            iAdvanceFilterView!!.designationFilterLayout.recyclerView
        )
        // In this method setAllowedSize runs before the list is assigned. Both are in place before
        // the adapter is attached, so the order has no visible effect.
        designationFilterAdapter.setAllowedSize(
            iAdvanceFilterView?.designationFilterLayout?.columnSize!!,
            2
        )
        designationFilterAdapter.designationFilters = designations as ArrayList<Designation>
        iAdvanceFilterView?.designationFilterLayout?.recyclerView?.adapter =
            designationFilterAdapter

        if (designations.isEmpty()) {
            iAdvanceFilterView?.designationFilterLayout?.visibility = View.GONE
            // Hidden until fetchDesignations finds data.
            fetchDesignations(designationFilterAdapter)
        } else {
            iAdvanceFilterView?.designationFilterLayout?.listSize = designations.size
        }
    }

    /**
     * The response body is never read. After the fetch completes, the list is read again from
     * getDesignation, so the section shows whatever that store holds when the callback runs.
     */
    fun fetchDesignations(designationFilterAdapter: AdvanceFilterAdapter) {
        ZohoOneSDK.getInstance().fetchDesignations(
            iAdvanceFilterView!!.myContext,
            object : ResponseListener {
                override fun onResponseRecieved(response: Response<*>?) {
                    val designations =
                        ZohoOneSDK.getInstance()
                            .getDesignation(iAdvanceFilterView!!.myContext)
                    if (designations.isNotEmpty()) {
                        iAdvanceFilterView?.designationFilterLayout?.visibility = View.VISIBLE
                        designationFilterAdapter.designationFilters =
                            designations as ArrayList<Designation>
                        designationFilterAdapter.notifyDataSetChanged()
                        iAdvanceFilterView?.designationFilterLayout?.listSize = designations.size
                    } else {
                        // An empty store after a successful fetch keeps the section hidden, the
                        // same as an error does.
                        iAdvanceFilterView!!.designationFilterLayout.visibility = View.GONE
                    }
                }

                override fun onErrorRecieved() {
                    iAdvanceFilterView!!.designationFilterLayout.visibility = View.GONE
                }

            })
    }

    /**
     * Gives the reporting-to RecyclerView its own two-span horizontal staggered grid before the
     * adapter is attached, and lists active and confirmed users. There is no hide-and-fetch path,
     * so an empty list leaves the section visible with listSize 0.
     */
    override fun setReportingToFilterAdapter() {
        val reportingToLayoutManager = StaggeredGridLayoutManager(
            2,
            StaggeredGridLayoutManager.HORIZONTAL
        )
        // This strategy lets the grid move items between spans to close gaps left by items of
        // differing size.
        reportingToLayoutManager.gapStrategy =
            StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
        iAdvanceFilterView?.reportingToFilterLayout?.recyclerView?.layoutManager =
            reportingToLayoutManager
        val reportingTo =
            ZohoOneSDK.getInstance().getActiveAndConfirmedUsers(iAdvanceFilterView?.myContext)
        val advanaceFilterAdapter = AdvanceFilterAdapter(
            iAdvanceFilterView!!.myContext,
            AdvanceFilterActivity::class.java.simpleName,
            "reporting_to_filter",
            iAdvanceFilterView!!.reportingToFilterLayout.recyclerView
        )
        advanaceFilterAdapter.setAllowedSize(
            iAdvanceFilterView?.reportingToFilterLayout?.columnSize!!,
            2
        )
        advanaceFilterAdapter.reportingToFilters = reportingTo as ArrayList<User>
        iAdvanceFilterView!!.reportingToFilterLayout.listSize = reportingTo.size
        iAdvanceFilterView?.reportingToFilterLayout?.recyclerView?.adapter =
            advanaceFilterAdapter

    }

    /**
     * Every section's RecyclerView read here must already hold an AdvanceFilterAdapter, because a
     * null adapter makes the non-null cast throw. So the user, app, department, group,
     * designation, work location and reporting-to set methods must all run first. The role section
     * is not read.
     */
    override fun advanceFilterSearch() {

        val userFilterAdapter =
            iAdvanceFilterView?.userFilterLayout?.recyclerView?.adapter as AdvanceFilterAdapter
        val appFilterAdapter =
            iAdvanceFilterView?.appFilterLayout?.recyclerView?.adapter as AdvanceFilterAdapter
        val depFilterAdapter =
            iAdvanceFilterView?.departmentFilterLayout?.recyclerView?.adapter as AdvanceFilterAdapter
        val groupFilterAdapter =
            iAdvanceFilterView?.grouptFilterLayout?.recyclerView?.adapter as AdvanceFilterAdapter
        val designationFilterAdapter =
            iAdvanceFilterView?.designationFilterLayout?.recyclerView?.adapter as AdvanceFilterAdapter
        val workLocationFilterAdapter =
            iAdvanceFilterView?.workLocationFilterLayout?.recyclerView?.adapter as AdvanceFilterAdapter
        val reportingFilterAdapter =
            iAdvanceFilterView?.reportingToFilterLayout?.recyclerView?.adapter as AdvanceFilterAdapter

        // The selections are taken from each adapter at the moment of the search, including any
        // that setSelectedUsers stored from the bottom sheet.
        val selectedUserFilter = userFilterAdapter.selectedUserFilter

        val selectedApplicationFilter = appFilterAdapter.selectedApplicationFilter

        val selectedDepartmentFilter =
            depFilterAdapter.selectedGroup

        val selectedGroupFilter = groupFilterAdapter.selectedGroup

        val selectedDesignationFilter = designationFilterAdapter.selectedDesignation

        val selectedWorklocationFilter = workLocationFilterAdapter.selectedWorkLocation

        val selectedReportingToFilter = reportingFilterAdapter.selectedReportingTo

        val selectedHashValue = ArrayList<FilterItem>()
        selectedHashValue.add(FilterItem("user_filter", Gson().toJson(selectedUserFilter)))
        // The search is forwarded only when the app selection is non-null; otherwise the call does
        // nothing. The forwarded order puts group before department, unlike the order in which
        // they are read above.
        if (selectedApplicationFilter != null) {
            ((iAdvanceFilterView?.myActivity) as AdvanceFilterActivity).advanceFilterSearch(
                selectedUserFilter,
                selectedApplicationFilter,
                selectedGroupFilter,
                selectedDepartmentFilter,
                selectedDesignationFilter,
                selectedWorklocationFilter,
                selectedReportingToFilter
            )
        }
    }

    /**
     * Switches a section to a three-span horizontal grid and calls the one-argument
     * setAllowedSize(3), where setup used the (columnSize, 2) form. notifyDataSetChanged rebinds
     * the items under the new layout. The RecyclerView must already hold an AdvanceFilterAdapter.
     */
    override fun setShowAll(recyclerView: RecyclerView) {
        val showAll = StaggeredGridLayoutManager(
            3,
            StaggeredGridLayoutManager.HORIZONTAL
        )
        showAll.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
        recyclerView.layoutManager = showAll
        val adapter = recyclerView.adapter as AdvanceFilterAdapter
        adapter.setAllowedSize(3)
        adapter.notifyDataSetChanged()
    }

    override fun openAdvanceFilterSearch(filterType: String) {
        // The bottom sheet is seeded with the section's current selection as a JSON string.
        val advancedFilterSearch =
            AdvanceFilterChooserBottomSheet.newInstance(
                filterType,
                getSelectedUser(filterType),
                object : AdvanceFilterChooserBottomSheet.AdvanceFilterCallback {
                    // filterType is force-unwrapped, so the sheet must hand it back non-null. The
                    // chosen objects are then routed to setSelectedUsers.
                    override fun onDoneClicked(filterType: String?, objectList: List<Any>) {
                        setSelectedUsers(filterType!!, objectList)
                    }
                })
        // Needs the attached view's fragment manager, so attach must have run.
        advancedFilterSearch.show(iAdvanceFilterView!!.myFragmentManager, "")
    }

    /**
     * Serializes the current selection of the section named by filterTarget to JSON with Gson. A
     * null selection serializes to the text null. The department section is reached with the key
     * dep_filter, although its adapter was built with the group_filter tag. Any unlisted key,
     * user_filter included, returns an empty string without touching an adapter.
     */
    fun getSelectedUser(filterTarget: String): String {
        var adapter: AdvanceFilterAdapter? = null
        return when (filterTarget) {
            "app_filter" -> {
                adapter =
                    iAdvanceFilterView?.appFilterLayout?.recyclerView?.adapter as AdvanceFilterAdapter
                Gson().toJson(adapter.selectedApplicationFilter)
            }
            "dep_filter" -> {
                adapter =
                    iAdvanceFilterView?.departmentFilterLayout?.recyclerView?.adapter as AdvanceFilterAdapter
                Gson().toJson(adapter.selectedGroup)
            }
            "group_filter" -> {
                adapter =
                    iAdvanceFilterView?.grouptFilterLayout?.recyclerView?.adapter as AdvanceFilterAdapter
                Gson().toJson(adapter.selectedGroup)
            }
            "designation_filter" -> {
                adapter =
                    iAdvanceFilterView?.designationFilterLayout?.recyclerView?.adapter as AdvanceFilterAdapter
                Gson().toJson(adapter.selectedDesignation)
            }
            "work_location_filter" -> {
                adapter =
                    iAdvanceFilterView?.workLocationFilterLayout?.recyclerView?.adapter as AdvanceFilterAdapter
                Gson().toJson(adapter.selectedWorkLocation)
            }
            "reporting_to_filter" -> {
                adapter =
                    iAdvanceFilterView?.reportingToFilterLayout?.recyclerView?.adapter as AdvanceFilterAdapter
                Gson().toJson(adapter.selectedReportingTo)
            }
            else -> ""
        }
    }

    /**
     * Writes the bottom sheet's result back by setting the section's selectedItemSize to the
     * number of chosen items and then storing the list on its adapter. For example, three chosen
     * designations set selectedItemSize to 3. The list casts are unchecked, so elements of the
     * wrong type fail only later, when they are read. Unknown keys change nothing.
     */
    fun setSelectedUsers(filterType: String, objectList: List<Any>) {
        var adapter: AdvanceFilterAdapter? = null
        when (filterType) {
            "app_filter" -> {
                // The count is set before the adapter is looked up, so if the adapter cast throws,
                // the count has already changed.
                iAdvanceFilterView?.appFilterLayout?.selectedItemSize = objectList.size
                adapter =
                    iAdvanceFilterView?.appFilterLayout?.recyclerView?.adapter as AdvanceFilterAdapter
                adapter.selectedAppFilter = objectList as List<AppAccount>
            }
            "dep_filter" -> {
                iAdvanceFilterView?.departmentFilterLayout?.selectedItemSize = objectList.size
                adapter =
                    iAdvanceFilterView?.departmentFilterLayout?.recyclerView?.adapter as AdvanceFilterAdapter
                adapter.selectedGroup = objectList as List<Group>
            }
            "group_filter" -> {
                iAdvanceFilterView?.grouptFilterLayout?.selectedItemSize = objectList.size
                adapter =
                    iAdvanceFilterView?.grouptFilterLayout?.recyclerView?.adapter as AdvanceFilterAdapter
                adapter.selectedGroup = objectList as List<Group>
            }
            "designation_filter" -> {
                iAdvanceFilterView?.designationFilterLayout?.selectedItemSize = objectList.size
                adapter =
                    iAdvanceFilterView?.designationFilterLayout?.recyclerView?.adapter as AdvanceFilterAdapter
                adapter.selectedDesignation = objectList as List<Designation>
            }
            "work_location_filter" -> {
                iAdvanceFilterView?.workLocationFilterLayout?.selectedItemSize = objectList.size
                adapter =
                    iAdvanceFilterView?.workLocationFilterLayout?.recyclerView?.adapter as AdvanceFilterAdapter
                adapter.selectedWorkLocation = objectList as List<UserLocation>
            }
            "reporting_to_filter" -> {
                iAdvanceFilterView?.reportingToFilterLayout?.selectedItemSize = objectList.size
                adapter =
                    iAdvanceFilterView?.reportingToFilterLayout?.recyclerView?.adapter as AdvanceFilterAdapter
                adapter.selectedReportingTo = objectList as List<User>
            }
            else -> {}
        }

    }

}
