/*
 * Drives a device search screen: it keeps the chosen device filter, styles three filter chips, and
 * loads matching devices through the SDK into adapters supplied by the attached view. The view
 * must be attached first. init then fetches for the default active filter and wires the chip
 * clicks. Each click restyles the chips, refreshes the recent-items strip, shows the loading
 * shimmer and fetches again. fetch shows the list the SDK returns for the context, then asks the
 * SDK to load the page for the current filter, page count and search text; search view callbacks
 * re-run it too.
 */
package com.zoho.zohoone.deviceManagementSearch

import android.view.View
import androidx.appcompat.widget.SearchView
import com.zoho.welvevel.admin.ZohoOneSDK
import com.zoho.zohoone.R
import com.zoho.zohoone.deviceManagement.Filter

class DeviceSearchViewPresenter : IDeviceSearchViewPresenter {
    /**
     * Every view call goes through this; the methods that call getMyContext with !! need it set by
     * attach beforehand.
     */
    var listener: IDeviceSearchView? = null
    /**
     * Chooses the branch taken by fetch and setRecentUserLayout; starts as active so the first
     * fetch in init lists active devices.
     */
    var currentFilter: Filter = Filter.active

    override fun attach(iDeviceDetailViewPresenter: IDeviceSearchView) {
        listener = iDeviceDetailViewPresenter
    }

    override fun getCuurentFilter(): Filter {
        return currentFilter
    }

    /**
     * Only the active chip's background is marked selected here, matching the starting filter;
     * text colours stay as the layout set them until a chip is tapped.
     */
    override fun init() {
        fetch()
        listener?.getActiveDeviceFilterItem()?.setColor(R.color.adv_filter_selected_bg)
        // Each chip handler follows one pattern: store its filter, give itself black_87 text and
        // the selected background, reset the other two to text_color and filter_bg, then reload.
        listener?.getActiveDeviceFilterItem()?.setOnClickListener {
            currentFilter = Filter.active
            listener?.getActiveDeviceFilterItem()?.setTextColor(R.color.black_87)
            listener?.getStagedDeviceFilterItem()?.setTextColor(R.color.text_color)
            listener?.getEnrollemntPedingFilterItem()?.setTextColor(R.color.text_color)
            listener?.getActiveDeviceFilterItem()?.setColor(R.color.adv_filter_selected_bg)
            listener?.getStagedDeviceFilterItem()?.setColor(R.color.filter_bg)
            listener?.getEnrollemntPedingFilterItem()?.setColor(R.color.filter_bg)
            // Runs before showLoading and fetch so the recent strip already matches the new
            // filter.
            setRecentUserLayout()
            showLoading()
            fetch()
        }
        listener?.getStagedDeviceFilterItem()?.setOnClickListener {
            currentFilter = Filter.staged
            listener?.getActiveDeviceFilterItem()?.setTextColor(R.color.text_color)
            listener?.getStagedDeviceFilterItem()?.setTextColor(R.color.black_87)
            listener?.getEnrollemntPedingFilterItem()?.setTextColor(R.color.text_color)
            listener?.getStagedDeviceFilterItem()?.setColor(R.color.adv_filter_selected_bg)
            listener?.getActiveDeviceFilterItem()?.setColor(R.color.filter_bg)
            listener?.getEnrollemntPedingFilterItem()?.setColor(R.color.filter_bg)
            setRecentUserLayout()
            showLoading()
            fetch()
        }
        listener?.getEnrollemntPedingFilterItem()?.setOnClickListener {
            currentFilter = Filter.enrollment_pending
            listener?.getActiveDeviceFilterItem()?.setTextColor(R.color.text_color)
            listener?.getStagedDeviceFilterItem()?.setTextColor(R.color.text_color)
            listener?.getEnrollemntPedingFilterItem()?.setTextColor(R.color.black_87)
            listener?.getEnrollemntPedingFilterItem()?.setColor(R.color.adv_filter_selected_bg)
            listener?.getActiveDeviceFilterItem()?.setColor(R.color.filter_bg)
            listener?.getStagedDeviceFilterItem()?.setColor(R.color.filter_bg)
            setRecentUserLayout()
            showLoading()
            fetch()
        }
    }

    /**
     * Only active and enrollment_pending have a recent strip; for staged the else branch leaves
     * the layout's visibility as the previous filter left it.
     */
    override fun setRecentUserLayout() {
        when (currentFilter) {
            Filter.active -> {
                val recentDevices =
                    ZohoOneSDK.getInstance().getRecentDevices(listener?.getMyContext())

                // Empty or null recent data hides the strip and returns early, so the adapter
                // keeps its old items without a refresh.
                if (recentDevices.isNullOrEmpty()) {
                    listener?.getRecentDeviceLayout()?.setVisibility(View.GONE)
                    return
                } else {
                    listener?.getRecentDeviceLayout()?.setVisibility(View.VISIBLE)
                }

                // The SDK is asked a second time for the list rather than reusing the checked
                // value.
                listener?.getRecentDeviceAdapter()
                    ?.setDevices(ZohoOneSDK.getInstance().getRecentDevices(listener?.getMyContext()))
                listener?.getRecentDeviceAdapter()?.notifyDataSetChanged()
            }

            Filter.enrollment_pending -> {
                val recentInvites =
                    ZohoOneSDK.getInstance().getRecentInvites(listener?.getMyContext())

                if (recentInvites.isNullOrEmpty()) {
                    listener?.getRecentDeviceLayout()?.setVisibility(View.GONE)
                    return
                } else {
                    listener?.getRecentDeviceLayout()?.setVisibility(View.VISIBLE)
                }

                // The same adapter as for devices is used, but filled through setInvites for this
                // filter.
                listener?.getRecentDeviceAdapter()?.setInvites(
                    ZohoOneSDK.getInstance().getRecentInvites(listener?.getMyContext())
                )

                listener?.getRecentDeviceAdapter()?.notifyDataSetChanged()
            }

            else -> {}
        }

    }

    /**
     * Only stores the filter on tap; these handlers do no restyling, recent-strip update or fetch.
     */
    override fun setFilter() {
        listener?.getActiveDeviceFilterItem()?.setOnClickListener {
            currentFilter = Filter.active
        }

        listener?.getStagedDeviceFilterItem()?.setOnClickListener {
            currentFilter = Filter.staged
        }

        listener?.getEnrollemntPedingFilterItem()?.setOnClickListener {
            currentFilter = Filter.enrollment_pending
        }
    }

    override fun setSearchView() {
        // Expands the search field at once and keeps it expanded instead of collapsing back to an
        // icon.
        listener?.getSearchView()?.setIconified(false)
        listener?.getSearchView()?.setIconifiedByDefault(false)
        // Returning true tells SearchView the close was handled; the list is reloaded with
        // whatever query remains.
        listener?.getSearchView()?.setOnCloseListener(SearchView.OnCloseListener {
            fetch()
            true
        })

        listener?.getSearchView()?.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                fetch()
                return true
            }

            // Fetches on every text change, so each typed or deleted character starts a new
            // request.
            override fun onQueryTextChange(newText: String?): Boolean {
                fetch()

                return true // Return true to indicate that the query has been handled
            }

        })
    }

    override fun fetch() {
        // A view without a search view, or an empty field, gives an empty query string.
        var queryParam = listener?.getSearchView()?.query?.toString() ?: ""
        when (currentFilter) {

            Filter.active -> {

                // Shows the list the SDK returns for the context before the request below; for
                // staged no such list is shown, only the request.
                val devices = ZohoOneSDK.getInstance()
                    .getDevices(listener?.getMyContext())
                listener?.getDeviceAdapter()
                    ?.setActiveDevices(devices)

                listener?.getDeviceAdapter()?.notifyDataSetChanged()

                // Passes the view's page count and the query; both enrollment_pending and staged
                // make the same kind of call with their own SDK method.
                ZohoOneSDK.getInstance().fetchActiveDevices(
                    listener!!.getMyContext(),
                    listener?.getPageCount()!!,
                    queryParam
                )
            }

            Filter.enrollment_pending -> {
                val enrollmentPendingDevices = ZohoOneSDK.getInstance()
                    .getEnrollmentPendingDevices(listener?.getMyContext())
                listener?.getDeviceAdapter()?.setInvites(enrollmentPendingDevices)

                listener?.getDeviceAdapter()?.notifyDataSetChanged()

                ZohoOneSDK.getInstance().fetchEnrollmentPendingDevices(
                    listener!!.getMyContext(),
                    listener?.getPageCount()!!,
                    queryParam
                )
            }

            Filter.staged -> {


                ZohoOneSDK.getInstance().fetchStagedDevices(
                    listener!!.getMyContext(),
                    listener?.getPageCount()!!,
                    queryParam
                )
            }

            else -> {}
        }

    }

    /**
     * Hides both the empty view and the list while the shimmer runs, so only the placeholder is
     * visible.
     */
    override fun showLoading() {
        listener?.getShimmerLayout()?.setVisibility(View.VISIBLE)
        listener?.getShimmerLayout()?.startShimmer()
        listener?.getEmptyView()?.setVisibility(View.GONE)
        listener?.getDeviceRecyclerView()?.setVisibility(View.GONE)

    }

    /**
     * Reveals the list again but leaves the empty view hidden.
     */
    override fun hideLoading() {
        listener?.getShimmerLayout()?.setVisibility(View.GONE)
        listener?.getDeviceRecyclerView()?.setVisibility(View.VISIBLE)
    }

}
