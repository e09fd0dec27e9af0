/*
 * Hosts the advanced user filter screen and serves as the view for its presenter. onCreate reads
 * the chosen user filter type from the arguments, builds an AdvanceFilterPresenter and attaches
 * this fragment to it. onViewCreated then asks the presenter to set up and load each filter
 * section, and wires the show-all and search controls of every AdvanceFilterItem back into
 * presenter calls. The presenter reaches the layouts through the interface getters, and reports
 * choices back through onSuccess and onLastLoginClicked. Instances should come from create or
 * newInstance so that the filter type is in the arguments before onCreate runs.
 */
package com.zoho.zohoone.advanceFilter

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zoho.zohoone.R
import com.zoho.zohoone.utils.Constants
import com.zoho.zohoone.utils.ZohoOneUtils

/**
 * Acts as the presenter's view and as the listener for last-login and reset-password callbacks, so
 * the presenter and filter items report back into this same object.
 */
class AdvanceFilterFragment : Fragment(), IAdvanceFilterView, LastLoginListener,
    ResetPasswordFilterListener {
    /**
     * create writes the filter type under this key and onCreate reads it back, so the two must
     * stay equal.
     */
    var USER_FILTER_TYPE = "user_filter_type"
    /**
     * The ACTIVE default only holds until onCreate replaces it with the value from the arguments.
     */
    var userFilter: Constants.USER_FILTER = Constants.USER_FILTER.ACTIVE
    var iAdvanceFilterViewPresenter: IAdvanceFilterViewPresenter? = null
    /**
     * These three fields are set directly by create rather than through the arguments, and
     * onViewCreated passes the last two unchanged to each load*Filter call.
     */
    var callingFrom: String? = null
    var selectedItem: List<Any?>? = null
    var selectedFilter: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast is to a non-null type, so onCreate throws if the arguments or this entry are
        // absent.
        userFilter = arguments?.getSerializable(USER_FILTER_TYPE) as Constants.USER_FILTER
        // The view is attached before any layout exists, and the layout getters dereference view
        // with !!, so layout-touching calls can only come from onViewCreated onward.
        iAdvanceFilterViewPresenter = AdvanceFilterPresenter()
        iAdvanceFilterViewPresenter?.attachView(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_advance_filter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val searchButton = view.findViewById<Button>(R.id.search)
        // The presenter gets the selected user filter first, then the section loads receive the
        // caller's selectedFilter and selectedItem.
        iAdvanceFilterViewPresenter?.selectUserFilter(userFilter)
        iAdvanceFilterViewPresenter?.resetFilters()
        iAdvanceFilterViewPresenter?.loadDepartmentFilter(selectedFilter, selectedItem)
        iAdvanceFilterViewPresenter?.clearAllFilters()
        iAdvanceFilterViewPresenter?.loadDesignationFilter(selectedFilter, selectedItem)
        iAdvanceFilterViewPresenter?.loadReportingToFilter(selectedFilter, selectedItem)
        iAdvanceFilterViewPresenter?.showCalendar()
        iAdvanceFilterViewPresenter?.loadGroupFilter(selectedFilter, selectedItem)
        iAdvanceFilterViewPresenter?.loadGroupFilter(selectedFilter, selectedItem)

        view.findViewById<TextView>(R.id.calendarView).setOnClickListener {
            iAdvanceFilterViewPresenter?.detachView()
        }
        view.findViewById<Button>(R.id.search).setOnClickListener {
            iAdvanceFilterViewPresenter?.showLastLoginFilter()
        }

        // For each section, show-all hands that section's own recyclerView to the presenter and
        // then hides the show-all control.
        userFilterLayout.showAllView?.setOnClickListener {
            iAdvanceFilterViewPresenter?.bindRecyclerView(userFilterLayout.recyclerView)
            userFilterLayout.hideShowAll()
        }
        appFilterLayout.showAllView.setOnClickListener {
            iAdvanceFilterViewPresenter?.bindRecyclerView(appFilterLayout.recyclerView)
            appFilterLayout.hideShowAll()
        }
        departmentFilterLayout.showAllView.setOnClickListener {
            iAdvanceFilterViewPresenter?.bindRecyclerView(departmentFilterLayout.recyclerView)
            departmentFilterLayout.hideShowAll()
        }
        workLocationFilterLayout.showAllView.setOnClickListener {
            iAdvanceFilterViewPresenter?.bindRecyclerView(workLocationFilterLayout.recyclerView)
            workLocationFilterLayout.hideShowAll()
        }

        designationFilterLayout.showAllView.setOnClickListener {
            iAdvanceFilterViewPresenter?.bindRecyclerView(designationFilterLayout.recyclerView)
            designationFilterLayout.hideShowAll()
        }
        grouptFilterLayout.showAllView.setOnClickListener {
            iAdvanceFilterViewPresenter?.bindRecyclerView(grouptFilterLayout.recyclerView)
            grouptFilterLayout.hideShowAll()
        }
        reportingToFilterLayout.showAllView.setOnClickListener {
            iAdvanceFilterViewPresenter?.bindRecyclerView(reportingToFilterLayout.recyclerView)
            reportingToFilterLayout.hideShowAll()
        }
        // Each section's searchView sends a fixed key to removeFilter, and that key names the same
        // section as the layout.
        departmentFilterLayout.searchView.setOnClickListener {
            iAdvanceFilterViewPresenter?.removeFilter("dep_filter")
        }
        grouptFilterLayout.searchView.setOnClickListener{
            iAdvanceFilterViewPresenter?.removeFilter("group_filter")
        }
        appFilterLayout.searchView.setOnClickListener {
            iAdvanceFilterViewPresenter?.removeFilter("app_filter")
        }
        workLocationFilterLayout.searchView.setOnClickListener {
            iAdvanceFilterViewPresenter?.removeFilter("work_location_filter")
        }
        designationFilterLayout.searchView.setOnClickListener {
            iAdvanceFilterViewPresenter?.removeFilter("designation_filter")
        }
        reportingToFilterLayout.searchView.setOnClickListener {
            iAdvanceFilterViewPresenter?.removeFilter("reporting_to_filter")
        }


        // The search button's layout is adjusted once, after all listeners are in place.
        ZohoOneUtils.adjustButtonLayout(context, searchButton)
    }

    /**
     * Each getter runs findViewById again on every access, and view!! throws once the view is
     * gone, for example after onDestroyView.
     */
    override val calendarView: TextView
        get() = view!!.findViewById(R.id.calendarView)
    override val lastLoginFilterLayout: AdvanceFilterItem
        get() = view!!.findViewById(R.id.last_login_filter)
    override val lastLoginListener: LastLoginListener
        get() = this
    override val myContext: Context
        get() = requireContext()
    /**
     * activity!! throws if the fragment is not attached.
     */
    override val myActivity: Activity
        get() = activity!!
    override val userFilterLayout: AdvanceFilterItem
        get() = view!!.findViewById(R.id.user_filter)
    override val appFilterLayout: AdvanceFilterItem
        get() = view!!.findViewById(R.id.app_filter)
    override val departmentFilterLayout: AdvanceFilterItem
        get() = view!!.findViewById(R.id.dep_filter)
    override val designationFilterLayout: AdvanceFilterItem
        get() = view!!.findViewById(R.id.designation_filter)
    override  val reportingToFilterLayout: AdvanceFilterItem
        get() = view!!.findViewById(R.id.reporting_to_filter)
    override val grouptFilterLayout : AdvanceFilterItem
        get() = view!!.findViewById(R.id.group_filter)
    override val workLocationFilterLayout: AdvanceFilterItem
        get() = view!!.findViewById(R.id.work_location_filter)
    val roleFilterLayout: AdvanceFilterItem
        get() = view!!.findViewById(R.id.role_filter)
    override val myFragmentManager: FragmentManager
        get() = childFragmentManager
    val resetPasswordFilterListener: ResetPasswordFilterListener
        get() = this
    override val callingClass: String?
        get() = callingFrom

    /**
     * The filter name is capitalized before it reaches applyFilter, and !! throws if capitalize
     * returns null.
     */
    override fun onSuccess(filterName: String, item: List<*>?, filter: String?) {
        val formattedFname = ZohoOneUtils.capitalize(filterName)
        iAdvanceFilterViewPresenter?.applyFilter(formattedFname!!, item, filter)
    }

    /**
     * The calendar field becomes visible only for LAST_LOGIN. INVISIBLE keeps its space in the
     * layout, so the other sections do not shift.
     */
    override fun onLastLoginClicked(lastLoginFilter: Constants.LastLogin) {
        val calendarView = view?.findViewById<TextView>(R.id.calendarView)
        if (lastLoginFilter != null && lastLoginFilter == Constants.LastLogin.LAST_LOGIN) {
            calendarView?.visibility = View.VISIBLE

        } else {
            calendarView?.visibility = View.INVISIBLE
        }

    }

    /**
     * newInstance is exposed as a static method for Java callers and simply delegates to create.
     */
    companion object {
        @JvmStatic
        fun newInstance(filter: Constants.USER_FILTER, currentClass : String?, item: List<Any?>?, selectedFilter: String?): AdvanceFilterFragment {
            return create(filter, currentClass, item,selectedFilter)
        }

        fun create(
            userFilter: Constants.USER_FILTER, currentClass: String?,
            item: List<Any?>?,
            selectedFilter: String?
        ): AdvanceFilterFragment {
            val fragment = AdvanceFilterFragment()
            val args = Bundle()
            // The key comes from the new instance's field, so it always matches what that instance
            // reads in onCreate.
            args.putSerializable(fragment.USER_FILTER_TYPE, userFilter)
            fragment.arguments = args
            fragment.callingFrom = currentClass
            fragment.selectedItem = item
            fragment.selectedFilter = selectedFilter

            return fragment
        }
    }

}
