/*
 * Shows a device search screen whose work is split with a presenter. onViewCreated creates and
 * attaches DeviceSearchViewPresenter, sets up the device list, filter toggle, pull-to-refresh and
 * load-more, then calls the presenter's init and setSearchView. Results arrive as Otto bus events,
 * and the fragment is subscribed only between onResume and onPause. Each response handler stores
 * hasMore, stops the loading indicators, caches the devices through ZohoOneSDK and points the
 * shared adapter at either active devices or invites. The presenter reads views back through the
 * IDeviceSearchView getters, which return null once the fragment has no view.
 */
package com.zoho.zohoone.deviceManagementSearch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.squareup.otto.Subscribe
import net.AppBus
import com.zoho.welvevel.admin.ZohoOneSDK
import com.zoho.welvevel.admin.models.EnrollmentPendingDevice
import com.zoho.welvevel.admin.models.response.ActiveDevice
import com.zoho.welvevel.admin.models.response.ActiveDeviceResponse
import com.zoho.welvevel.admin.models.response.EnrollmentPendingResponse
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.EmptyView
import com.zoho.zohoone.R
import com.zoho.zohoone.deviceDetail.DeviceDetailActivity
import com.zoho.zohoone.deviceDetail.DeviceDetailFragemnt
import com.zoho.zohoone.deviceManagement.DeviceAdapter
import com.zoho.zohoone.deviceManagement.DeviceFragment
import com.zoho.zohoone.deviceManagement.Filter
import com.zoho.zohoone.listener.ListClickListener
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.views.FilterItem
import com.zoho.zohoone.views.LoadingDialogFragment
import com.zoho.zohoone.views.tabs.ZohoLoadMore
import java.io.Serializable

class DeviceSearchFragment : Fragment(), IDeviceSearchView {
    /**
     * Page number exposed to the presenter through getPageCount; setRefreshLayout resets it to 1.
     */
    var page = 1
    var adapter: DeviceAdapter? = null
    var recentAdapter: RecentDeviceAdapter? = null
    /**
     * Copied from each response's isHasMore; load-more calls fetch only while this is true.
     */
    var hasMore = false
    /**
     * Set directly by newInstance and read again from the arguments in onCreateView, so the value
     * is restored when the system recreates the fragment from its arguments.
     */
    var callingClass: String? = null
    var iDeviceSearchViewPresenter: IDeviceSearchViewPresenter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Registration makes the @Subscribe handlers below receive responses; events posted while
        // paused are not delivered to this fragment.
        AppBus.getBus().register(this)
        // onResume runs after onViewCreated, so the presenter and recentAdapter already exist when
        // this is called.
        iDeviceSearchViewPresenter?.setRecentUserLayout();

    }

    override fun onPause() {
        super.onPause()
        // Must pair with the register in onResume so the bus never holds a subscriber for a paused
        // fragment.
        AppBus.getBus().unregister(this)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_device_search, container, false)
        callingClass = arguments?.getString("callingClass")
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is attached before any listener or getter can use it, because click
        // handling and setData read its cuurentFilter.
        iDeviceSearchViewPresenter = DeviceSearchViewPresenter()
        iDeviceSearchViewPresenter?.attach(this)

        ZohoOneUtils.setRefreshColors(getSwipeRefreshLayout(), context)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        val recyclerView: RecyclerView = view.findViewById(R.id.recycler_view)
        recyclerView.layoutManager = layoutManager

        // Tapping the search icon closes the hosting activity rather than running a search.
        view.findViewById<View>(R.id.search_mag_icon)
            .setOnClickListener { activity?.finish() }
        adapter = DeviceAdapter(requireContext(), object : ListClickListener {
            override fun onClicked(v: View, position: Int) {

                // Taps act only under the active filter; under staged or enrollment-pending
                // filters a tap does nothing.
                if (iDeviceSearchViewPresenter?.cuurentFilter == Filter.active) {
                    // Records an access time for the tapped device's id through the SDK before
                    // opening its details.
                    ZohoOneSDK.getInstance().updateLastAccessedTimeForDevice(context, System.currentTimeMillis().toInt(), adapter?.activeDevices?.get(position)?.deviceId)
                    // Tablets slide the detail fragment into this fragment's own container through
                    // childFragmentManager; phones open a separate DeviceDetailActivity.
                    if (ZohoOneUtils.isTablet(context)) {
                        ZohoOneUtils.addFragmentSlide(
                                DeviceDetailFragemnt.newInstance(
                                        adapter?.activeDevices?.get(position)?.deviceId!!,
                                        iDeviceSearchViewPresenter?.cuurentFilter!!
                                ),
                                view.findViewById<View>(R.id.container),
                                childFragmentManager
                        )

                    } else {
                        // The activity gets the device id plus the current filter, passed as a
                        // Serializable under the device_type key.
                        startActivity(Intent(context, DeviceDetailActivity::class.java).putExtra("callingClass", DeviceFragment::class.simpleName)
                                .putExtra("device_id", adapter?.activeDevices?.get(position)?.deviceId).putExtra("device_type", iDeviceSearchViewPresenter?.cuurentFilter as Serializable?))
                    }
                }

            }

            override fun onLongClicked(v: View, position: Int): Boolean {

                // Returning false leaves long presses unconsumed.
                return false
            }
        })
        recyclerView.adapter = adapter
        setLoadMore(layoutManager, recyclerView)
        // The filter icon toggles filter_layout between VISIBLE and GONE on each tap.
        view.findViewById<ImageView>(R.id.iv_filter).setOnClickListener {
            if (getFilterLayout()?.visibility == View.VISIBLE) {
                getFilterLayout()?.visibility = View.GONE
            } else {
                getFilterLayout()?.visibility = View.VISIBLE

            }
        }

        // The presenter is initialised before the refresh listener, recent list and search view
        // are set up.
        iDeviceSearchViewPresenter?.init()
        setRefreshLayout()
        setRecentRecyclerView()
        iDeviceSearchViewPresenter?.setSearchView()
    }


    /**
     * Sets up the recently searched list; its taps do nothing and long presses are reported as
     * consumed by returning true.
     */
    fun setRecentRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        val recyclerView: RecyclerView? = view?.findViewById(R.id.frequently_searched_users_list)
        recyclerView?.layoutManager = layoutManager
        recentAdapter = RecentDeviceAdapter(requireContext(), object : ListClickListener {

            override fun onClicked(v: View, position: Int) {

            }

            override fun onLongClicked(v: View, position: Int): Boolean {

                return true

            }
        })
        recyclerView?.adapter = recentAdapter

    }

    fun setRefreshLayout() {
        page = 1
        // Every pull-to-refresh asks the presenter to fetch; page is reset only here, once, not on
        // each pull.
        getSwipeRefreshLayout()?.setOnRefreshListener { iDeviceSearchViewPresenter?.fetch() }
    }

    fun setLoadMore(
        layoutManager: LinearLayoutManager,
        recyclerView: RecyclerView
    ) {
        // Each time the listener asks for more, fetch runs only if the last response reported more
        // data; true is returned in every case.
        recyclerView.addOnScrollListener(object : ZohoLoadMore(layoutManager) {
            override fun onLoadMore(): Boolean {
                if (hasMore) {
                    iDeviceSearchViewPresenter?.fetch()
                }
                return true
            }
        })
    }

    @Subscribe
    fun onResponseRecieved(activeDeviceResponse: ActiveDeviceResponse) {
        // Handles active-device results.
        hasMore = activeDeviceResponse.isHasMore
        iDeviceSearchViewPresenter?.hideLoading()
        getSwipeRefreshLayout()?.isRefreshing = false
        LoadingDialogFragment.newInstance(false).dismiss()
        // The list and local cache change only when processDefaultResponse accepts the response.
        if (Util.processDefaultResponse(context, "get", activeDeviceResponse)) {
            if (activeDeviceResponse.activeDevices != null) {
                ZohoOneSDK.getInstance().insertDevices(context, activeDeviceResponse.activeDevices)
            }
            // Invites are cleared so the shared adapter holds just one kind of list at a time.
            adapter?.setActiveDevices(activeDeviceResponse.activeDevices)
            adapter?.setInvites(null)
            adapter?.notifyDataSetChanged()
            // setDevices decides between the list and the empty state, e.g. an empty activeDevices
            // list shows the "no active devices" view.
            setDevices(activeDeviceResponse.activeDevices)
        }


    }

    @Subscribe
    fun onResponseRecieved(inviteResponse: EnrollmentPendingResponse) {
        // Mirror of the active-device handler for enrollment-pending invites, with the roles of
        // the two adapter lists swapped.
        hasMore = inviteResponse.isHasMore
        iDeviceSearchViewPresenter?.hideLoading()
        getSwipeRefreshLayout()?.isRefreshing = false
        LoadingDialogFragment.newInstance(false).dismiss()
        if (Util.processDefaultResponse(context, "get", inviteResponse)) {
            if (inviteResponse.invites != null) {
                ZohoOneSDK.getInstance().insertEnrollmentPendingDevices(context, inviteResponse.invites)
            }
            adapter?.setInvites(inviteResponse.invites)
            adapter?.setActiveDevices(null)
            adapter?.notifyDataSetChanged()
            setInvites(inviteResponse.invites)
        }


    }

    /**
     * A null or empty list shows the empty state; otherwise the list is pushed to the adapter
     * again and made visible.
     */
    fun setDevices(device: List<ActiveDevice>?) {
        getSwipeRefreshLayout()?.isRefreshing = false

        if (device != null && device.isNotEmpty()) {
            setData(false)
            adapter?.setActiveDevices(device)
            adapter?.notifyDataSetChanged()
        } else {
            setData(true)
        }
    }

    /**
     * Same rule as setDevices: null or empty invites switch to the empty state.
     */
    fun setInvites(invites: List<EnrollmentPendingDevice>?) {
        getSwipeRefreshLayout()?.isRefreshing = false
        if (invites != null && invites.isNotEmpty()) {
            setData(false)

            adapter?.setInvites(invites)
            adapter?.notifyDataSetChanged()
        } else {
            setData(true)
        }
    }

    /**
     * Picks the empty-state title and image from the presenter's current filter, then shows either
     * the empty view or the list, never both.
     */
    fun setData(isEmpty: Boolean) {
        val emptyView = view?.findViewById<EmptyView>(R.id.empty_state)
        // Requires an attached presenter; the non-null assertion throws if this runs before
        // onViewCreated.
        when (iDeviceSearchViewPresenter!!.cuurentFilter) {
            // The enrollment-pending and staged filters share a title but use different images;
            // any other filter leaves the empty view's text and image as they were.
            Filter.enrollment_pending -> {
                emptyView?.setTitle(getString(R.string.no_staged_devices_found))
                emptyView?.setImage(ContextCompat.getDrawable(requireContext(), R.drawable.quick_enrollment))
            }
            Filter.active -> {
                emptyView?.setTitle(getString(R.string.no_active_devices_found))
                emptyView?.setImage(ContextCompat.getDrawable(requireContext(), R.drawable.ic_active_device))
            }
            Filter.staged -> {
                emptyView?.setTitle(getString(R.string.no_staged_devices_found))
                emptyView?.setImage(ContextCompat.getDrawable(requireContext(), R.drawable.stage_device))
            }
            else -> {
            }
        }
        if (isEmpty) {
            emptyView?.visibility = View.VISIBLE
            getDeviceRecyclerView()?.visibility = View.GONE
        } else {
            emptyView?.visibility = View.GONE
            getDeviceRecyclerView()?.visibility = View.VISIBLE
        }
    }

    override fun getDeviceAdapter(): DeviceAdapter? {
        return adapter
    }

    override fun getRecentDeviceAdapter(): RecentDeviceAdapter? {
        return recentAdapter
    }

    /**
     * This and the getters below look up the view by id on every call, so they return null after
     * the view is destroyed.
     */
    fun getFilterLayout(): LinearLayout? {
        return view?.findViewById(R.id.filter_layout)
    }

    override fun getRecentDeviceLayout(): LinearLayout? {
        return view?.findViewById(R.id.frequently_searched_users)
    }

    override fun getActiveDeviceFilterItem(): FilterItem? {
        return view?.findViewById(R.id.active_device)
    }

    override fun getStagedDeviceFilterItem(): FilterItem? {
        return view?.findViewById(R.id.staged_device)
    }

    override fun getEnrollemntPedingFilterItem(): FilterItem? {
        return view?.findViewById(R.id.enrollemnt_pending)
    }

    override fun getSearchView(): SearchView? {
        return view?.findViewById(R.id.search_view)
    }

    override fun getMyContext(): Context? {
        return context
    }

    /**
     * The presenter gets the child fragment manager, the same one used for the tablet detail pane.
     */
    override fun getMyFragmentManager(): FragmentManager {
        return childFragmentManager
    }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? {
        return view?.findViewById(R.id.swipe_refresh)
    }

    override fun getPageCount(): Int {
        return page
    }

    override fun getShimmerLayout(): ShimmerFrameLayout? {
        return view?.findViewById(R.id.shimmer_view_container)
    }

    override fun getDeviceRecyclerView(): RecyclerView? {
        return view?.findViewById(R.id.recycler_view)
    }

    override fun getEmptyView(): EmptyView? {
        return view?.findViewById(R.id.empty_state)
    }


    companion object {
        @JvmStatic
        fun newInstance(callingClass: String): DeviceSearchFragment {
            // Stores callingClass both on the instance and in the arguments bundle.
            val fragment = DeviceSearchFragment()
            fragment.callingClass = callingClass
            val bundle = Bundle()
            bundle.putString("callingClass", callingClass)
            fragment.arguments = bundle
            return fragment
        }
    }
}
