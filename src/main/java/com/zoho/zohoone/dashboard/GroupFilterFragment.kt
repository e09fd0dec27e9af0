/*
 * Shows the group filters returned by ZohoOneUtils.getGroupFilters and reports the one the user
 * taps. Tablet layouts use three fixed rows, wiring only those whose filter is available and
 * hiding the others. Other layouts fill a one-column grid through GroupFilterAdapter. Both paths
 * end in getSelectedFilter, which calls the dismiss listener before the GroupFilterListener. Both
 * listeners and the filter are plain fields set after construction, not saved arguments, so an
 * instance the system recreates has none of them.
 */
package com.zoho.zohoone.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.GridView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.adapters.GroupFilterAdapter
import com.zoho.zohoone.R
import com.zoho.zohoone.apps.EditApplicationFragment
import com.zoho.zohoone.utils.Constants
import com.zoho.zohoone.utils.ZohoOneUtils
import kotlin.jvm.JvmStatic

class GroupFilterFragment : Fragment() , View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Replaced in onViewCreated by the same list that feeds the adapter, so grid positions index
     * straight into it.
     */
    private var availableFilters : ArrayList<Constants.GROUP_FILTER>? = ArrayList()

    private var filterGridViewAdapter: GroupFilterAdapter? = null
    private var filter : Constants.GROUP_FILTER = Constants.GROUP_FILTER.ALL
    var groupFilterListener : GroupFilterListener? = null
    private var dismissListener: EditApplicationFragment.DismissListener? = null


    /**
     * Dispatches a choice rather than returning one: the host is closed first, then the listener
     * receives the filter, and each call is skipped while its listener is null.
     */
    private fun getSelectedFilter(filter: Constants.GROUP_FILTER ){
        dismissListener?.onDismiss()
        groupFilterListener?.onFilterClicked(filter)
    }

    fun setDismissListener(dismissListener: EditApplicationFragment.DismissListener) {
        this.dismissListener = dismissListener
    }

    override fun onClick(v: View) {
        // Only rows wired in onViewCreated reach here, since hidden rows get no click listener;
        // the collaboration row maps to GROUP.
        when (v.id){
            R.id.layout_all_groups -> getSelectedFilter(Constants.GROUP_FILTER.ALL)
            R.id.layout_collaboration_group -> getSelectedFilter(Constants.GROUP_FILTER.GROUP)
            R.id.layout_department -> getSelectedFilter(Constants.GROUP_FILTER.DEPARTMENT)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // onViewCreated repeats this same check, so each layout must hold the views its branch
        // looks up: the three rows for tablets, and filter_grid_view otherwise.
        return if (ZohoOneUtils.isTabletLayout(context)){
            inflater.inflate(R.layout.fragment_group_filter_dailog_sheet, container, false)
        } else {
            inflater.inflate(R.layout.fragment_user_filter_bottom_sheet, container, false)
        }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        getSelectedFilter(availableFilters!![position])
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        availableFilters = ZohoOneUtils.getGroupFilters()

        if (ZohoOneUtils.isTabletLayout(context)){
            // Comparing with true treats a null list as holding no filter, so every row is hidden.
            if (availableFilters?.contains(Constants.GROUP_FILTER.ALL) == true)
            view.findViewById<LinearLayout>(R.id.layout_all_groups).setOnClickListener(this) else view.findViewById<LinearLayout>(R.id.layout_all_groups).visibility = View.GONE

            if (availableFilters?.contains(Constants.GROUP_FILTER.DEPARTMENT) == true)
            view.findViewById<LinearLayout>(R.id.layout_department).setOnClickListener(this) else view.findViewById<LinearLayout>(R.id.layout_department).visibility = View.GONE

            if (availableFilters?.contains(Constants.GROUP_FILTER.GROUP) == true)
            view.findViewById<LinearLayout>(R.id.layout_collaboration_group).setOnClickListener(this) else view.findViewById<LinearLayout>(R.id.layout_collaboration_group).visibility = View.GONE
        }
        else {
            // context!! throws if the fragment is not attached.
            filterGridViewAdapter = GroupFilterAdapter(context!!, availableFilters!!, GroupFilterFragment::class.java.simpleName)
            val gridView = view.findViewById<GridView>(R.id.filter_grid_view)
            gridView.numColumns = 1
            gridView.adapter = filterGridViewAdapter
            gridView.onItemClickListener = this
        }

    }


    interface GroupFilterListener {
        fun onFilterClicked(groupFilter: Constants.GROUP_FILTER)
    }

    companion object {



        fun create(
            filter: Constants.GROUP_FILTER,
            groupFilterCallback: GroupFilterListener
        ): GroupFilterFragment {
            val fragment = GroupFilterFragment()
            // Set on the instance, not in arguments, so it is lost if the system recreates the
            // fragment.
            fragment.groupFilterListener = groupFilterCallback
            fragment.filter = filter

            return fragment
        }

        @JvmStatic
        fun newInstance(
            filter: Constants.GROUP_FILTER,
            listener: GroupFilterListener
        ): GroupFilterFragment {
            return create(filter, listener)
        }
    }


}
