/*
 * Lists the apps installed on one device, page by page, for a device id passed in the fragment's
 * arguments. fetch asks ZohoOneSDK for the current page, and the result comes back as an
 * InstalledAppResponse posted on AppBus. The fragment only receives that event between onResume
 * and onPause. onResponseRecieved hides the loading placeholders, puts the response's apps into
 * the adapter and switches between the list and the empty view. Pull-to-refresh resets the page to
 * 1, scrolling to the end asks for the next page, and tapping a row opens a bottom sheet for that
 * app.
 */
package com.zoho.zohoone.deviceManagement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.facebook.shimmer.ShimmerFrameLayout
import com.squareup.otto.Subscribe
import net.AppBus
import com.zoho.welvevel.admin.ZohoOneSDK
import com.zoho.welvevel.admin.models.response.InstalledAppResponse
import com.zoho.welvevel.admin.models.response.MDMApps
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.CustomToast
import com.zoho.zohoone.EmptyView
import com.zoho.zohoone.R
import com.zoho.zohoone.deviceDetail.DeviceDetailBottomSheetFragment
import com.zoho.zohoone.listener.ListClickListener
import com.zoho.zohoone.views.tabs.ZohoLoadMore

class InstalledAppsFragment : Fragment() {
    /**
     * Read from the arguments in onCreate and null when there are none; it is sent with every
     * fetch and handed to the bottom sheet.
     */
    private var deviceId: String? = null
    var recyclerView: RecyclerView? = null
    var adapter: InstalledAppsAdapter? = null
    var apps: List<MDMApps?>? = null
    /**
     * Page number sent with each fetch. Refresh sets it to 1 and load-more adds one, so two
     * load-more events after a refresh request pages 2 and then 3.
     */
    var page = 1
    var refresh: SwipeRefreshLayout? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            deviceId = requireArguments().getString(DEVICE_ID)
        }
    }

    override fun onResume() {
        super.onResume()
        // Registering here and unregistering in onPause means @Subscribe handlers run only while
        // the fragment is resumed, so a response posted while it is paused is not handled here.
        AppBus.getBus().register(this)
    }

    override fun onPause() {
        super.onPause()
        AppBus.getBus().unregister(this)
    }

    fun showBottomSheet(app: MDMApps) {
        // The child fragment manager ties the sheet to this fragment's lifecycle.
        DeviceDetailBottomSheetFragment.newInstance(deviceId, app).show(
            childFragmentManager,
            ""
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.recycler_view)
        refresh = view.findViewById(R.id.swipe_refresh)
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView!!.layoutManager = linearLayoutManager
        // The request goes out before the adapter is assigned below, which is why
        // onResponseRecieved reaches the adapter only through safe calls.
        fetch()
        view.findViewById<View>(R.id.line).visibility = View.GONE
        // The adapter starts with no list and is filled by onResponseRecieved.
        adapter = InstalledAppsAdapter(requireContext(), null,
            object : ListClickListener {
                override fun onClicked(v: View, position: Int) {
                    // The position indexes the adapter's current list, and the !! throws if that
                    // list or its entry is null.
                    showBottomSheet(adapter?.apps?.get(position)!!)
                }

                override fun onLongClicked(v: View, position: Int): Boolean {
                    return false
                }
            })
        recyclerView?.adapter = adapter
        setLoadMore(linearLayoutManager)
        setRefresh()
    }

    fun setRefresh() {
        if (refresh != null) {
            // Resetting to page 1 first makes the refresh fetch start again from the first page.
            refresh!!.setOnRefreshListener {
                page = 1
                fetch()
            }
        }
    }

    /**
     * AppBus calls this for each posted InstalledAppResponse while the fragment is registered.
     */
    @Subscribe
    fun onResponseRecieved(response: InstalledAppResponse) {
        // The shimmer placeholder is hidden on every response, whether it succeeded or failed.
        val shimmer = view?.findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container)
        shimmer?.visibility = View.GONE
        if (refresh != null) {
            refresh!!.isRefreshing = false
        }
        // Util.processDefaultResponse decides success; when it returns false, the user sees a
        // failure toast and the empty state.
        if (Util.processDefaultResponse(context, "get", response)) {
            apps = response.mdmApps
            // The adapter's list is replaced by this response's apps, not extended.
            adapter?.apps = response.mdmApps
            adapter?.notifyDataSetChanged()
            // A null app list counts as empty.
            setEmptyState(response.mdmApps?.isEmpty() ?: true)
        } else {
            CustomToast.showCustomToast(
                context,
                R.drawable.toast_sad,
                R.color.failure_toast_bg,
                getString(R.string.something_went_wrong),
                Toast.LENGTH_SHORT
            )
            setEmptyState(true)
        }
    }

    fun setEmptyState(isEmpty: Boolean) {
        // Through view? nothing happens once the fragment's view is gone.
        val emptyView = view?.findViewById<EmptyView?>(R.id.empty_state)
        emptyView?.setActionButtonVisisbility(View.GONE)
        emptyView?.setTitle(getString(R.string.no_apps_found))
        // Either the empty view or the refresh layout is visible, never both.
        if (isEmpty) {
            emptyView?.visibility = View.VISIBLE
            if (refresh != null) {
                refresh!!.visibility = View.GONE
            }
        } else {
            emptyView?.visibility = View.GONE
            if (refresh != null) {
                refresh!!.visibility = View.VISIBLE
            }
        }
    }

    fun setLoadMore(layoutManager: LinearLayoutManager) {
        if (recyclerView != null) {
            recyclerView!!.addOnScrollListener(object : ZohoLoadMore(layoutManager) {
                override fun onLoadMore(): Boolean {
                    loadMore()
                    return true
                }
            })
        }
    }

    fun loadMore() {
        // The page is raised before fetch, so the request is for the next page.
        page++
        fetch()
    }

    fun fetch() {
        // Returns nothing here; the result arrives later through onResponseRecieved.
        ZohoOneSDK.getInstance().fetchInstalledApps(context, deviceId, page)
    }

    companion object {
        @JvmStatic
        fun newInstance(deviceId: String): InstalledAppsFragment {
            val fragment = InstalledAppsFragment()
            val args = Bundle()
            args.putString(DEVICE_ID, deviceId)
            fragment.arguments = args
            return fragment
        }
    }
}
