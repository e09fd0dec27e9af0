/*
 * Presenter for an advanced filter screen that fills each filter section of the attached view with
 * an AdvanceFilterAdapter, reads the chosen values back, and hands them to AdvanceFilterActivity.
 * Each section loader checks a permission, reads cached data from AdminRepository, attaches an
 * adapter and sets the section's list size. When the cache is empty, the section is hidden and a
 * fetch is started that shows it again once data arrives. The app, group, designation and
 * work-location adapters are kept in fields so that a choice in one can clear the other three.
 * attachView must be called before any other method, because most of them dereference the view
 * with !!.
 */
package com.zoho.zohoone.advanceFilter

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import app.admin.AdminRepository
import com.zoho.welvevel.admin.listener.ResponseListener
import com.zoho.welvevel.admin.models.AppAccount
import com.zoho.welvevel.admin.models.Designation
import com.zoho.welvevel.admin.models.Group
import com.zoho.welvevel.admin.models.GroupResponse
import com.zoho.welvevel.admin.models.User
import com.zoho.welvevel.admin.models.UserLocation
import com.zoho.welvevel.admin.models.response.LocationResponse
import com.zoho.welvevel.admin.utils.CrashReporting
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.dashboard.QuickActionBottomSheetFragment
import com.zoho.zohoone.utils.AccessPermissions
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.utils.AppticsHelper
import com.zoho.zohoone.utils.Constants
import com.zoho.zohoone.v4.user.AdvanceFilterActivity
import java.time.LocalDate
import java.time.ZoneId
import retrofit2.Response

/**
 * Implements the view-presenter contract. Method names do not match what they do: detachView opens
 * a date picker, showCalendar builds the reporting-to section, clearAllFilters builds the
 * department section, and showLastLoginFilter collects every selection and submits it.
 */
class AdvanceFilterPresenter : IAdvanceFilterViewPresenter {
    /**
     * Stays null until attachView runs. Nothing here resets it, so callbacks that finish later
     * still write to the last attached view.
     */
    var view: IAdvanceFilterView? = null
        private set
    /**
     * Epoch milliseconds of local midnight on the picked day, set by the calendar listener. It is
     * passed back as the picker's initial value and forced to 0L when "never logged in" is chosen.
     */
    var selectedDate: Long? = null

    /**
     * filterName, filterItems and filterSelection hold the most recent choice from the chooser
     * sheet or an exclusive listener, and showLastLoginFilter forwards them through
     * setFilterSelection.
     */
    private var filterName: String? = null
    private var filterItems: List<*>? = null
    private var filterSelection: String? = null

    /**
     * Only these four adapters are stored, because their listeners clear one another. The user,
     * reporting-to, department and last-login adapters are read back from their recycler views
     * instead.
     */
    var appFilterAdapter: AdvanceFilterAdapter? = null
        private set
    var groupAdapter: AdvanceFilterAdapter? = null
        private set
    var designationAdapter: AdvanceFilterAdapter? = null
        private set
    var workLocationAdapter: AdvanceFilterAdapter? = null
        private set

    override fun attachView(iAdvanceFilterView: IAdvanceFilterView) {
        view = iAdvanceFilterView
    }

    /**
     * Only records the choice, with the name capitalised by ZohoOneUtils. Nothing is redrawn until
     * showLastLoginFilter submits it.
     */
    override fun applyFilter(filterName: String, items: List<*>?, selection: String?) {
        this.filterName = ZohoOneUtils.capitalize(filterName)
        filterItems = items
        filterSelection = selection
    }

    /**
     * Builds the last-login section. It is built only when login history is readable and the
     * caller is not the quick-action sheet; otherwise the section is hidden.
     */
    override fun resetFilters() {
        if (AccessPermissions.canReadLoginHistory(view?.myContext) && "QuickActionBottomSheetFragment" != view?.callingClass) {
            // The list follows the enum's declaration order, and its size becomes the section's
            // listSize.
            val lastLoginFilters = Constants.LastLogin.values().toList() as ArrayList<Constants.LastLogin>

            val adapter = AdvanceFilterAdapter(
                view!!.myContext,
                AdvanceFilterActivity::class.simpleName!!,
                "last_login_filter",
                view!!.lastLoginFilterLayout.recyclerView
            )
            adapter.setLastLoginFilters(lastLoginFilters)
            // The listener is asserted non-null, so the view must supply lastLoginListener before
            // this runs.
            adapter.setLastLoginListener(view?.lastLoginListener!!)
            adapter.setPagination(view?.lastLoginFilterLayout?.columnSize!!, 2)

            view?.lastLoginFilterLayout?.listSize = lastLoginFilters.size
            view?.lastLoginFilterLayout?.recyclerView?.adapter = adapter
        } else {
            view?.lastLoginFilterLayout?.visibility = View.GONE
        }
    }

    /**
     * Builds the user-type section. Without permission to view internal users the section is
     * hidden, and no adapter is attached.
     */
    override fun selectUserFilter(userFilter: Constants.USER_FILTER) {
        if (!AccessPermissions.canViewInternalUsers(view?.myContext)) {
            view?.userFilterLayout?.visibility = View.GONE
            return
        }

        var userFilters: ArrayList<Constants.USER_FILTER> = ArrayList()

        // This compares against the class's simple name, while resetFilters, showCalendar and
        // clearAllFilters compare against a string literal.
        if (QuickActionBottomSheetFragment::class.simpleName == view?.callingClass) {
            // The quick-action caller gets only the active-user filters; every other caller gets
            // the full list.
            userFilters = ZohoOneUtils.getActiveUserFilters(view?.myContext)
        } else {
            userFilters = ZohoOneUtils.getUserFilters(view?.myContext)
        }
        val adapter = AdvanceFilterAdapter(
            view!!.myContext,
            AdvanceFilterActivity::class.simpleName!!,
            "user_filter",
            view!!.userFilterLayout.recyclerView
        )
        adapter.setCallerName(view?.callingClass)
        adapter.setUserFilters(userFilters)
        // Marks the incoming filter as selected, so reopening the screen shows the earlier choice.
        adapter.setSelectedUserFilter(userFilter)
        adapter.setPagination(view?.userFilterLayout?.columnSize!!, 2)
        view?.userFilterLayout?.recyclerView?.adapter = adapter

        // An empty list hides the whole section. Otherwise the show-all control is shown and
        // listSize tracks the filter count.
        if (userFilters.isNotEmpty()) {
            view?.userFilterLayout?.showAllView?.visibility = View.VISIBLE
            view?.userFilterLayout?.listSize = userFilters.size
        } else {
            view?.userFilterLayout?.visibility = View.GONE
        }
    }

    /**
     * Switches a section to a three-row horizontal staggered grid with a page count of 3, then
     * redraws. The adapter already attached must be an AdvanceFilterAdapter, or the cast throws.
     */
    override fun bindRecyclerView(recyclerView: RecyclerView) {
        val staggeredGridLayoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL)
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS)
        recyclerView.layoutManager = staggeredGridLayoutManager
        val adapter: AdvanceFilterAdapter = recyclerView.adapter as AdvanceFilterAdapter
        adapter.setPageCount(3)
        adapter.notifyDataSetChanged()
    }

    /**
     * Opens the date picker: a dialog on tablets and a bottom sheet on phones, both tagged
     * "Filter". The two listeners are identical. In a zone at UTC+5:30, the stored value is 5.5
     * hours before that day's UTC midnight.
     */
    override fun detachView() {
        if (ZohoOneUtils.isTablet(view?.myContext)) {
            val fragment = AdvanceFilterCalendar.newInstance(object : AdvanceFilterCalendar.CalendarListener {
                override fun onDateSelected(date: LocalDate) {
                    selectedDate = date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
                    // Shows the date in LocalDate's ISO form, year-month-day.
                    view?.calendarView?.text = date.toString()
                }
            }, selectedDate) as DialogFragment
            fragment.show(view!!.myFragmentManager, "Filter")
        } else {
            val fragment = AdvanceFilterCalendar.newInstance(object : AdvanceFilterCalendar.CalendarListener {
                override fun onDateSelected(date: LocalDate) {
                    selectedDate = date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
                    view?.calendarView?.text = date.toString()
                }
            }, selectedDate) as BottomSheetDialogFragment
            fragment.show(view!!.myFragmentManager, "Filter")
        }
    }

    /**
     * Builds the app section from the cached app accounts, restoring the earlier selection from
     * name and list. Choosing an app clears the group, work-location and designation selections
     * before recording the filter, so only one of those four kinds is active at a time.
     */
    override fun loadDepartmentFilter(name: String?, list: List<*>?) {
        if (!AccessPermissions.canAccessApps(view?.myContext)) {
            view?.appFilterLayout?.visibility = View.GONE
            return
        }

        val appFilters = AdminRepository.getInstance().getApps(view?.myContext)
        appFilterAdapter = AdvanceFilterAdapter(
            view!!.myContext,
            AdvanceFilterActivity::class.simpleName!!,
            "app_filter",
            view!!.appFilterLayout.recyclerView
        )
        appFilterAdapter?.setCallerName(view?.callingClass)
        appFilterAdapter?.setResetPasswordFilterListener(object : ResetPasswordFilterListener{
            override fun onSuccess(filterName: String, items: List<*>?, selection: String?) {
                // Uses ?. because any of the other three sections may not have been built, whether
                // for lack of permission or because its loader has not run yet.
                groupAdapter?.setSelectedGroups(emptyList())
                workLocationAdapter?.setSelectedWorkLocations(emptyList())
                designationAdapter?.setSelectedFilter("designation_filter", emptyList<Any>())
                applyFilter(filterName, items, selection)
            }

        })

        // The earlier selection is restored before the item list is set, so the adapter knows the
        // chosen values when the items arrive.
        appFilterAdapter!!.setSelectedFilter(name, list)
        // Items are set only when the cache has apps. listSize is still set below, which gives 0
        // for an empty list, and the section stays visible.
        if (!appFilters.isNullOrEmpty()) {
            appFilterAdapter?.setAppFilters(appFilters as ArrayList<AppAccount>)
        }

        appFilterAdapter?.setPagination(view?.appFilterLayout?.columnSize!!, 2)
        view?.appFilterLayout?.listSize = appFilters.size
        view?.appFilterLayout?.recyclerView?.adapter = this.appFilterAdapter
    }

    /**
     * Builds the group section from groups of type 0. Choosing a group clears the app, designation
     * and work-location selections.
     */
    override fun loadDesignationFilter(name: String?, list: List<*>?) {
        if (!AccessPermissions.canViewGroups(view?.myContext)) {
            view?.grouptFilterLayout?.visibility = View.GONE
            return
        }

        val dep_filters = AdminRepository.getInstance().getGroupsByType(view?.myContext, 0)
        groupAdapter = AdvanceFilterAdapter(
            view!!.myContext,
            AdvanceFilterActivity::class.simpleName!!,
            "group_filter",
            view!!.grouptFilterLayout.recyclerView
        )
        groupAdapter!!.setCallerName(view?.callingClass)
        groupAdapter!!.setResetPasswordFilterListener(object : ResetPasswordFilterListener{
            override fun onSuccess(filterName: String, items: List<*>?, selection: String?) {
                appFilterAdapter?.setSelectedAppFilters(emptyList())
                designationAdapter?.setSelectedFilter("designation_filter", emptyList<Any>())
                workLocationAdapter?.setSelectedWorkLocations(emptyList())
                applyFilter(filterName, items, selection)
            }

        })

        groupAdapter!!.setSelectedFilter(name, list)
        groupAdapter?.setGroupFilters(dep_filters as ArrayList<Group?>)
        groupAdapter?.setPagination(view?.grouptFilterLayout?.columnSize!!, 2)
        view?.grouptFilterLayout?.recyclerView?.adapter = groupAdapter

        // With an empty cache the section is hidden and loadGroups fetches type 0. That fetch
        // reveals the section and refills this same adapter when groups arrive.
        if (dep_filters.isNotEmpty()) {
            view?.grouptFilterLayout?.listSize = dep_filters.size
        } else {
            view?.grouptFilterLayout?.visibility = View.GONE
            loadGroups(groupAdapter!!, 0, view?.grouptFilterLayout)
        }
    }

    /**
     * Builds the designation section, gated on reading designations. Choosing a designation clears
     * the app, group and work-location selections.
     */
    override fun loadGroupFilter(name: String?, list: List<*>?) {
        if (!AccessPermissions.canReadDesignations(view?.myContext)) {
            view?.designationFilterLayout?.visibility = View.GONE
            return
        }

        val desFilters = AdminRepository.getInstance().getDesignations(view?.myContext)
        designationAdapter = AdvanceFilterAdapter(
            view!!.myContext,
            AdvanceFilterActivity::class.simpleName!!,
            "designation_filter",
            view!!.designationFilterLayout.recyclerView
        )
        designationAdapter!!.setCallerName(view?.callingClass)
        designationAdapter!!.setResetPasswordFilterListener(object : ResetPasswordFilterListener{
            override fun onSuccess(filterName: String, items: List<*>?, selection: String?) {
                appFilterAdapter?.setSelectedAppFilters(emptyList())
                groupAdapter?.setSelectedGroups(emptyList())
                workLocationAdapter?.setSelectedWorkLocations(emptyList())
                applyFilter(filterName, items, selection)
            }

        })

        designationAdapter!!.setSelectedFilter(name, list)
        designationAdapter?.setPagination(view?.designationFilterLayout?.columnSize!!, 2)
        designationAdapter?.setDesignationFilters(desFilters as ArrayList<Designation>)
        view?.designationFilterLayout?.recyclerView?.adapter = designationAdapter


        // An empty cache hides the section and calls loadDesignations, which shows it again if the
        // fetch produces designations.
        if (desFilters.isNullOrEmpty()) {
            view?.designationFilterLayout?.visibility = View.GONE
            loadDesignations(designationAdapter!!)
        }else{
            view?.designationFilterLayout?.listSize = desFilters.size

        }
    }

    /**
     * Collects the current choice of every section by reading the adapter attached to each layout.
     * A section that was never built yields a null adapter and therefore a null value. The
     * recorded single filter is sent first, then all section values together; myActivity must be
     * an AdvanceFilterActivity or the cast throws.
     */
    override fun showLastLoginFilter() {
        val userAdapter = view?.userFilterLayout?.recyclerView?.adapter as AdvanceFilterAdapter?
        val appAdapter = view?.appFilterLayout?.recyclerView?.adapter as AdvanceFilterAdapter?
        val groupAdapter = view?.departmentFilterLayout?.recyclerView?.adapter as AdvanceFilterAdapter?
        val groupMemberAdapter = view?.grouptFilterLayout?.recyclerView?.adapter as AdvanceFilterAdapter?
        val designationAdapter = view?.designationFilterLayout?.recyclerView?.adapter as AdvanceFilterAdapter?
        val locationAdapter = view?.workLocationFilterLayout?.recyclerView?.adapter as AdvanceFilterAdapter?
        val reportingToAdapter = view?.reportingToFilterLayout?.recyclerView?.adapter as AdvanceFilterAdapter?
        val lastLoginAdapter = view?.lastLoginFilterLayout?.recyclerView?.adapter as AdvanceFilterAdapter?

        val userFilter = userAdapter?.getSelectedUserFilter()
        val apps = appAdapter?.getSelectedAppFilters()
        val filterGroups = groupAdapter?.getSelectedGroups()
        val groups = groupMemberAdapter?.getSelectedGroups()
        val designations = designationAdapter?.getSelectedDesignationFilters()
        val workLocations = locationAdapter?.getSelectedWorkLocations()
        val reportingTo = reportingToAdapter?.getSelectedReportingTo()
        // The last-login choice is used only to override the date below. It is not itself passed
        // to setFilters.
        val lastLogin = lastLoginAdapter?.getSelectedLastLogin()
        // "Never logged in" replaces any picked date with 0L, so a date picked earlier is
        // discarded on submit.
        if(lastLogin === Constants.LastLogin.NEVER_LOGIN){
            selectedDate = 0L
        }

        (view?.myActivity as AdvanceFilterActivity).setFilterSelection(filterName, filterItems as List<Any>?, filterSelection)
        (view?.myActivity as AdvanceFilterActivity).setFilters(
            userFilter, selectedDate, apps, groups, filterGroups, designations, workLocations, reportingTo)
    }

    /**
     * Builds the reporting-to section from active and confirmed users. It uses a two-row
     * horizontal staggered grid, unlike the three rows set by bindRecyclerView. This section has
     * no selection restore and no exclusive listener, and it is hidden for the quick-action caller
     * or without direct-report access.
     */
    override fun showCalendar() {
        if(AccessPermissions.canReadDirectReports(view?.myContext) && "QuickActionBottomSheetFragment" != view?.callingClass){

            val staggeredRVGridLayoutManager = StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.HORIZONTAL)
            staggeredRVGridLayoutManager.setGapStrategy(
                StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS)
            view?.reportingToFilterLayout?.recyclerView?.layoutManager = staggeredRVGridLayoutManager
            val reportingToFilter = AdminRepository.getInstance().getActiveAndConfirmedUsers(view?.myContext)
            val reportingToAdapter = AdvanceFilterAdapter(
                view!!.myContext,
                AdvanceFilterActivity::class.simpleName!!,
                "reporting_to_filter",
                view!!.reportingToFilterLayout.recyclerView
            )
            reportingToAdapter.setPagination(view?.reportingToFilterLayout?.columnSize!!, 2)
            reportingToAdapter.setReportingToFilters(reportingToFilter as java.util.ArrayList<User?>)

            // Set even for an empty user list, in which case the section stays visible with
            // listSize 0 and no fetch is started.
            view!!.reportingToFilterLayout.listSize = reportingToFilter.size

            view?.reportingToFilterLayout?.recyclerView?.adapter = reportingToAdapter
        }else{
            view?.reportingToFilterLayout?.visibility = View.GONE
        }
    }

    /**
     * Builds the department section from groups of type 1, using the same "group_filter" key as
     * the group section. Its adapter is not kept in a field, and choosing here clears no other
     * section.
     */
    override fun clearAllFilters() {

        if(AccessPermissions.canAddGroupMembers(view?.myContext) && "QuickActionBottomSheetFragment" != view?.callingClass){
            val dep_filters = AdminRepository.getInstance().getGroupsByType(view?.myContext, 1)

            val groupMemberAdapter = AdvanceFilterAdapter(
                view!!.myContext,
                AdvanceFilterActivity::class.simpleName!!,
                "group_filter",
                view!!.departmentFilterLayout.recyclerView
            )
            groupMemberAdapter.setCallerName(view?.callingClass)
            groupMemberAdapter.setGroupFilters(dep_filters as java.util.ArrayList<Group?>)
            groupMemberAdapter.setPagination(view?.departmentFilterLayout?.columnSize!!,2)
            view?.departmentFilterLayout?.recyclerView?.adapter = groupMemberAdapter
            if (dep_filters.isNotEmpty()) {
                view?.departmentFilterLayout?.listSize = dep_filters.size
            } else {
                view?.departmentFilterLayout?.visibility = View.GONE
                loadGroups(groupMemberAdapter, 1, view?.departmentFilterLayout)
            }
        }else{
            view?.departmentFilterLayout?.visibility = View.GONE
        }
    }

    /**
     * Opens the chooser sheet for one filter type, seeded with that section's current selection as
     * JSON. The callback records the choice and then pushes it into the matching section.
     */
    override fun removeFilter(filterType: String) {
        val fragment = AdvanceFilterChooserBottomSheet.newInstance(filterType, getFilterJson(filterType), view?.callingClass, object : AdvanceFilterChooserBottomSheet.AdvanceFilterCallback{
            override fun onFilterSelected(s: String, items: List<Any>?, selection: String?) {
                applyFilter(s, items, selection)
                // The returned selection is used as the filter-type key for applySelection, so it
                // must match one of the type strings there. Both it and items are asserted
                // non-null.
                applySelection(selection!!, items!!)
            }
        })
        fragment.show(view!!.myFragmentManager, "")
    }

    /**
     * Builds the work-location section from cached locations. Choosing a location clears the app,
     * group and designation selections, and without permission to read locations the section is
     * hidden.
     */
    override fun loadReportingToFilter(name: String?, list: List<*>?) {
        if (!AccessPermissions.canReadLocations(view?.myContext)) {
            view!!.workLocationFilterLayout.visibility = View.GONE
            return
        }

        val locations = AdminRepository.getInstance().getUserLocations(view?.myContext)
        workLocationAdapter = AdvanceFilterAdapter(
            view!!.myContext,
            AdvanceFilterActivity::class.simpleName!!,
            "work_location_filter",
            view!!.workLocationFilterLayout.recyclerView
        )
        workLocationAdapter!!.setCallerName(view?.callingClass)
        workLocationAdapter!!.setResetPasswordFilterListener(object : ResetPasswordFilterListener{
            override fun onSuccess(filterName: String, items: List<*>?, selection: String?) {
                appFilterAdapter?.setSelectedAppFilters(emptyList())
                groupAdapter?.setSelectedGroups(emptyList())
                designationAdapter?.setSelectedFilter("designation_filter", emptyList<Any>())
                applyFilter(filterName, items, selection)
            }

        })
        workLocationAdapter!!.setSelectedFilter(name, list)
        workLocationAdapter?.setWorkLocationFilters(locations as java.util.ArrayList<UserLocation>)
        workLocationAdapter?.setPagination(view?.workLocationFilterLayout?.columnSize!!, 2)
        view?.workLocationFilterLayout?.recyclerView?.adapter = workLocationAdapter

        // An empty cache hides the section and calls loadWorkLocations, which reveals it only
        // after a valid, non-empty response.
        if (locations.isNotEmpty()) {
            view?.workLocationFilterLayout?.listSize = locations.size
        } else {
            view!!.workLocationFilterLayout.visibility = View.GONE
            loadWorkLocations(workLocationAdapter!!)
        }
    }

    /**
     * Fetches user groups of the given type and, on success, stores them with saveAllGroups, shows
     * the section passed as item, refills the adapter and updates listSize. A null or empty result
     * hides the section, and exceptions thrown while handling the response go to CrashReporting.
     */
    fun loadGroups(adapter: AdvanceFilterAdapter, group_type: Int, item: AdvanceFilterItem?) {
        AdminRepository.getInstance().fetchUserGroups(view!!.myContext, object : ResponseListener {
            override fun onErrorRecieved() {
                // On error the section passed as item is hidden.
                item?.visibility = View.GONE
            }

            override fun onResponseRecieved(response: Response<*>?) {
                val groups = (response!!.body() as GroupResponse?)?.groups
                try {
                    // groups is a local val, so the !! after the null check has no further effect.
                    if (groups == null || groups!!.isEmpty()) item?.visibility = View.GONE else {
                        AdminRepository.getInstance().saveAllGroups(view?.myContext, groups!!)
                        item?.visibility = View.VISIBLE
                        adapter.setGroupFilters(groups as java.util.ArrayList<Group?>)
                        adapter.notifyDataSetChanged()
                        item?.listSize = groups!!.size
                    }
                } catch (e: Exception) {
                    CrashReporting.report(e)
                }
            }
        }, "1", group_type)
    }

    /**
     * Calls fetchOrgDetails and then re-reads designations from the repository; the response body
     * itself is never read. If the re-read list is still empty, the section stays hidden.
     */
    fun loadDesignations(adapter: AdvanceFilterAdapter) {
        AdminRepository.getInstance()
            .fetchOrgDetails(view!!.myContext, object : ResponseListener {
                override fun onErrorRecieved() {
                    // The designation section is hidden when the request fails, matching the state
                    // set before this call.
                    view!!.designationFilterLayout.visibility = View.GONE
                }
                override fun onResponseRecieved(response: Response<*>?) {
                    val desFilters = AdminRepository.getInstance().getDesignations(view!!.myContext)
                    if (desFilters!!.isNotEmpty()) {
                        view?.designationFilterLayout?.visibility = View.VISIBLE
                        adapter.setDesignationFilters((desFilters as java.util.ArrayList<Designation>))
                        adapter.notifyDataSetChanged()
                        view?.designationFilterLayout?.listSize = desFilters.size
                    } else {
                        view!!.designationFilterLayout.visibility = View.GONE
                    }
                }
            })
    }

    /**
     * Fetches locations, caches them and refills the adapter. When the response fails
     * processDefaultResponse nothing changes, so the section stays hidden.
     */
    fun loadWorkLocations(adapter: AdvanceFilterAdapter) {
        AdminRepository.getInstance().fetchLocations(view!!.myContext, object : ResponseListener {
            override fun onErrorRecieved() {
                view?.workLocationFilterLayout?.visibility = View.GONE
            }

            override fun onResponseRecieved(responseBody1: Response<*>?) {
                // The body is cast directly to LocationResponse before the try block, so a failure
                // in this cast is not caught below.
                val responseBody = responseBody1?.body() as LocationResponse
                try {
                    // Locations are used only when processDefaultResponse accepts the "get"
                    // response.
                    if (Util.processDefaultResponse(view?.myContext, "get", responseBody)) {
                        val locations = responseBody.locations
                        if (locations == null || locations.isEmpty()) {
                            view?.workLocationFilterLayout?.visibility = View.GONE
                        } else {
                            // Locations are cached before they are displayed, so the next load
                            // reads them from the repository instead of fetching again.
                            AdminRepository.getInstance().insertUserLocations(view?.myContext, locations)
                            view?.workLocationFilterLayout?.visibility = View.VISIBLE
                            adapter.setWorkLocationFilters(
                                locations as java.util.ArrayList<UserLocation>
                            )
                            adapter.notifyDataSetChanged()
                            view?.workLocationFilterLayout?.listSize = locations.size
                        }
                    }
                } catch (e: java.lang.Exception) {
                    AppticsHelper.recordException(e)
                }
            }
        })
    }

    /**
     * Serialises the current selection of one section to JSON with Gson, for the chooser sheet.
     * The adapter of the section asked for must be attached, or the non-null cast throws.
     * "dep_filter" reads the department layout and "group_filter" the group layout, and other
     * types get no JSON built.
     */
    fun getFilterJson(filterType: String): String {
        when(filterType){
            "dep_filter" -> {
                val groupAdapter = view?.departmentFilterLayout?.recyclerView?.adapter  as AdvanceFilterAdapter
                val filters = groupAdapter.getSelectedGroups()
                return Gson().toJson(filters)
            }
            "work_location_filter" -> {
                val locationAdapter = view?.workLocationFilterLayout?.recyclerView?.adapter  as AdvanceFilterAdapter
                val filters = locationAdapter.getSelectedWorkLocations()
                return Gson().toJson(filters)
            }
            "reporting_to_filter" -> {
                // Reporting-to has no stored adapter field, so its adapter is always read from the
                // recycler view.
                val reportingToAdapter = view?.reportingToFilterLayout?.recyclerView?.adapter  as AdvanceFilterAdapter
                val filters = reportingToAdapter.getSelectedReportingTo()
                return Gson().toJson(filters)
            }
            "group_filter" -> {
                val group_filterAdapter = view?.grouptFilterLayout?.recyclerView?.adapter  as AdvanceFilterAdapter
                val filters = group_filterAdapter.getSelectedGroups()
                return Gson().toJson(filters)
            }
            "designation_filter" -> {
                val desAdapter = view?.designationFilterLayout?.recyclerView?.adapter  as AdvanceFilterAdapter
                val filters = desAdapter.getSelectedDesignationFilters()
                return Gson().toJson(filters)
            }
            "app_filter" -> {
                val appAdapter = view?.appFilterLayout?.recyclerView?.adapter  as AdvanceFilterAdapter
                val filters = appAdapter.getSelectedAppFilters()
                return Gson().toJson(filters)
            }
        }
        return ""
    }

    /**
     * Pushes a chooser result into one section: it first updates the selected-count badge, then
     * sets the adapter's selection. Choosing 3 locations, for example, calls
     * setSelectedItemSize(3) and then setSelectedWorkLocations with those 3. An unmatched type
     * changes nothing.
     */
    fun applySelection(filterType: String, selectedItems: List<*>){
        when(filterType){
            "dep_filter" -> {
                view?.departmentFilterLayout?.setSelectedItemSize(selectedItems.size)
                val groupMemberAdapter = view?.departmentFilterLayout?.recyclerView?.adapter  as AdvanceFilterAdapter
                // The items are cast unchecked to the element type of the section, so they must be
                // of the type that section holds.
                groupMemberAdapter.setSelectedGroups(selectedItems as List<Group>?)
            }
            "work_location_filter" -> {
                view?.workLocationFilterLayout?.setSelectedItemSize(selectedItems.size)
                val locationAdapter = view?.workLocationFilterLayout?.recyclerView?.adapter  as AdvanceFilterAdapter
                locationAdapter.setSelectedWorkLocations(selectedItems as List<UserLocation>?)
            }
            "reporting_to_filter" -> {
                view?.reportingToFilterLayout?.setSelectedItemSize(selectedItems.size)
                val reportingToAdapter = view?.reportingToFilterLayout?.recyclerView?.adapter  as AdvanceFilterAdapter
                reportingToAdapter.setSelectedReportingTo(selectedItems as List<User>?)
            }
            "group_filter" -> {
                view?.grouptFilterLayout?.setSelectedItemSize(selectedItems.size)
                val group_filterAdapter = view?.grouptFilterLayout?.recyclerView?.adapter  as AdvanceFilterAdapter
                group_filterAdapter.setSelectedGroups(selectedItems as List<Group>?)
            }
            "designation_filter" -> {
                view?.designationFilterLayout?.setSelectedItemSize(selectedItems.size)
                val desAdapter = view?.designationFilterLayout?.recyclerView?.adapter  as AdvanceFilterAdapter
                // Designations go through the adapter's generic setSelectedFilter with the
                // "designation_filter" key, while every other section uses its own typed setter.
                desAdapter.setSelectedFilter("designation_filter", selectedItems)
            }
            "app_filter" -> {
                view?.appFilterLayout?.setSelectedItemSize(selectedItems.size)
                val appAdapter = view?.appFilterLayout?.recyclerView?.adapter  as AdvanceFilterAdapter
                appAdapter.setSelectedAppFilters(selectedItems as List<AppAccount>)
            }
        }
    }

}
