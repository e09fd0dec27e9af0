/*
 * Lists the user filters and reports the one the user taps. On a tablet layout it wires fixed
 * rows, and each row id maps to a set index in availableFilters. On other layouts it fills a
 * GridView from the same list, where the tapped position is the index. Both paths end in
 * getSelectedFilter, which calls the listener held in the companion and then the dismiss listener
 * set by the host.
 */
package com.zoho.zohoone.dashboard.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.GridView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.zoho.zohoone.R
import com.zoho.zohoone.apps.EditApplicationFragment
import com.zoho.zohoone.listener.UsersFilterListener
import com.zoho.zohoone.utils.AccessPermissions
import com.zoho.zohoone.utils.Constants.USER_FILTER
import com.zoho.zohoone.utils.ZohoOneUtils
import kotlin.jvm.JvmStatic
import ui2.FilterListAdapter

class UserFilterFragment: Fragment(), View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Filled in onViewCreated from ZohoOneUtils.getUserFilters, so clicks before the view is
     * created would find it null.
     */
    private var availableFilters: ArrayList<USER_FILTER>? = null

    /**
     * Optional: when it is null, a pick is still reported but nothing closes the host.
     */
    private var dismissListener: EditApplicationFragment.DismissListener? = null


    /**
     * The static listener must have been set through create or setUsersFilterListener, or the !!
     * throws here. Dismissal comes after the callback, so the host closes only once the filter is
     * delivered.
     */
    private fun getSelectedFilter(userFilter: USER_FILTER) {
        usersFilterListener!!.onClicked(userFilter)

        dismissListener?.onDismiss()
    }

    companion object {
        @JvmStatic
        fun newInstance(filterId: USER_FILTER?, usersFilterListener: UsersFilterListener?): UserFilterFragment {
            return create(filterId, usersFilterListener)
        }

        /**
         * Static, so it is shared across instances and replaced by each create call.
         */
        private var usersFilterListener: UsersFilterListener? = null

        /**
         * Only the listener is stored. The filterId argument is not kept by this method.
         */
        fun create(filterId: USER_FILTER?, usersFilterListener: UsersFilterListener?): UserFilterFragment {
            setUsersFilterListener(usersFilterListener)
            return UserFilterFragment()
        }

        fun setUsersFilterListener(mUsersFilterListener: UsersFilterListener?) {
            usersFilterListener = mUsersFilterListener
        }



    }

    /**
     * Each row picks a fixed position, so the order of getUserFilters must match the rows. For
     * example, tapping layout_inactive_user sends availableFilters[2], the third entry.
     */
    override fun onClick(v: View) {
        when(v.id) {
            R.id.layout_all_user -> {
                getSelectedFilter(availableFilters!![0])
            }
            R.id.layout_active_user -> {
                getSelectedFilter(availableFilters!![1])
            }
            R.id.layout_inactive_user -> {
                getSelectedFilter(availableFilters!![2])
            }
            R.id.layout_external_user -> {
                getSelectedFilter(availableFilters!![3])
            }
            R.id.layout_invited_user -> {
                getSelectedFilter(availableFilters!![4])
            }
            R.id.layout_non_invited_user -> {
                getSelectedFilter(availableFilters!![5])
            }
            R.id.layout_licensed_user -> {
                getSelectedFilter(availableFilters!![6])
            }
            R.id.layout_light_user -> {
                getSelectedFilter(availableFilters!![7])
            }
        }
    }  private var filterGridViewAdapter: FilterListAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Chooses the layout on the same isTabletLayout check that onViewCreated uses, so the
        // views it looks up exist in the inflated layout.
        return if (ZohoOneUtils.isTabletLayout(context)) {
            inflater.inflate(
                R.layout.fragment_user_filter_dailog_sheet,
                container,
                false
            )

        } else {
            inflater.inflate(
                R.layout.fragment_user_filter_bottom_sheet,
                container,
                false
            )

        }

    }

    /**
     * The grid's adapter is built from availableFilters, so position is used directly. Tapping the
     * first cell sends entry 0.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        getSelectedFilter(availableFilters!![position])
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        availableFilters = ZohoOneUtils.getUserFilters(context)

        // Only the tablet layout holds the fixed rows looked up below.
        if (ZohoOneUtils.isTabletLayout(context)) {
            view.findViewById<LinearLayout>(R.id.layout_all_user).setOnClickListener(this)
            view.findViewById<LinearLayout>(R.id.layout_active_user).setOnClickListener(this)
            view.findViewById<LinearLayout>(R.id.layout_inactive_user).setOnClickListener(this)
            view.findViewById<LinearLayout>(R.id.layout_external_user).setOnClickListener(this)
            view.findViewById<LinearLayout>(R.id.layout_invited_user).setOnClickListener(this)
            view.findViewById<LinearLayout>(R.id.layout_non_invited_user)
                .setOnClickListener(this)

            // The licensed row is wired only when the list holds LICENSED_USER. Otherwise it is
            // hidden, so its click, which reads index 6, cannot fire.
            if (availableFilters != null && availableFilters!!.contains(USER_FILTER.LICENSED_USER)) {
                view.findViewById<LinearLayout>(R.id.layout_licensed_user).setOnClickListener(this)
            } else {
                view.findViewById<LinearLayout>(R.id.layout_licensed_user).visibility = View.GONE
            }



            // The light-user row, which maps to index 7, is shown and clickable only when
            // AccessPermissions reports the light user addon.
            if (AccessPermissions.hasLightUserAddon(context)) {
                view.findViewById<LinearLayout>(R.id.layout_light_user).visibility = View.VISIBLE
                view.findViewById<LinearLayout>(R.id.layout_light_user).setOnClickListener(this)

            } else {
                view.findViewById<LinearLayout>(R.id.layout_light_user).visibility = View.GONE
            }

        } else {
            // The adapter's list and onItemClick share the same availableFilters, which keeps grid
            // positions in step with filter indexes.
            filterGridViewAdapter = FilterListAdapter(
                context,
                availableFilters,
                UserFilterFragment::class.java.simpleName
            )

            val gridAppView: GridView = view.findViewById(R.id.filter_grid_view)

            gridAppView.adapter = filterGridViewAdapter
            gridAppView.setOnItemClickListener(this)
        }
    }

    /**
     * Set by the hosting sheet before the fragment is committed, so it is already in place when
     * getSelectedFilter runs.
     */
    fun setDismissListener(dismissListener: EditApplicationFragment.DismissListener) {
        this.dismissListener = dismissListener
    }
}
