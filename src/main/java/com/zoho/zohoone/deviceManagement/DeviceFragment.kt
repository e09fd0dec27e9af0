/*
 * Shows a list of devices in a RecyclerView, either the organisation's devices filtered as active,
 * staged or enrollment pending, or the devices of one profile when profileId is set. Requests go
 * out through the SDK singleton, and results come back as Otto events on the app bus, which the
 * fragment only listens to between onResume and onPause. Each response handler stores hasMore,
 * fills the adapter and calls setData to switch between the list and the empty view. The page
 * counter is shared state: refresh and every filter choice reset it to 1, and loadMore advances it
 * when the scroll listener sees hasMore. On tablets the parent DeviceManagementFragment shows the
 * detail pane through setDetailActivity; on phones a DeviceDetailActivity is started.
 */
package com.zoho.zohoone.deviceManagement

import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.facebook.shimmer.ShimmerFrameLayout
import com.squareup.otto.Subscribe
import net.AppBus
import com.zoho.welvevel.admin.ZohoOneSDK
import com.zoho.welvevel.admin.listener.ResponseListener
import com.zoho.welvevel.admin.models.CommonResponse
import com.zoho.welvevel.admin.models.EnrollmentPendingDevice
import com.zoho.welvevel.admin.models.response.ActiveDevice
import com.zoho.welvevel.admin.models.response.ActiveDeviceResponse
import com.zoho.welvevel.admin.models.response.DeviceResponseForProfile
import com.zoho.welvevel.admin.models.response.EnrollmentPendingResponse
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zanalytics.ZAnalyticsNonFatal
import com.zoho.zohoone.CustomToast
import com.zoho.zohoone.EmptyView
import com.zoho.zohoone.R
import com.zoho.zohoone.addmember.MemberAddActivity
import com.zoho.zohoone.associateProfile.AssociateProfileChooserActivity
import com.zoho.zohoone.deviceDetail.DeviceDetailActivity
import com.zoho.zohoone.deviceDetail.DeviceDetailBottomSheetFragment
import com.zoho.zohoone.deviceDetail.DeviceDetailFragemnt
import com.zoho.zohoone.listener.ListClickListener
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.utils.Constants.CALLING_CLASS
import com.zoho.zohoone.views.LoadingDialogFragment
import com.zoho.zohoone.views.tabs.ZohoLoadMore

import retrofit2.Response

/**
 * Implements DeviceFilterBottomSheet.DeviceFilterListener so the filter sheet can call
 * activeDevices, stagedDevices or enrollmentPending on it directly.
 */
class DeviceFragment : Fragment(), DeviceFilterBottomSheet.DeviceFilterListener {
    var loader: RelativeLayout? = null
    var refresh: SwipeRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: DeviceAdapter? = null

    /**
     * Set only by newInstance(profileId). When non-null, onViewCreated hides the filter row and
     * loads the profile's devices, and only then does the DeviceResponseForProfile handler act.
     */
    var profileId: String? = null

    /**
     * One-based page number sent with every fetch. refresh and the filter callbacks reset it to 1,
     * and loadMore adds 1 before fetching, so after two load-mores the next request asks for page
     * 3.
     */
    var page = 1

    /**
     * Copied from isHasMore of the latest response; the scroll listener only fetches another page
     * while this is true.
     */
    private var hasMore = false

    /**
     * Decides which fetch fetchDevices runs, which adapter list a long press reads, the
     * empty-state text and the device_type extra. The private fetch methods set it before they
     * send their requests.
     */
    var currentFilter = Filter.active

    /**
     * Id of the device last clicked or auto-selected on a tablet; openDetailPage reads it with !!
     * under the active filter.
     */
    var deviceId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        try {
            // Registering here and unregistering in onPause means response events posted while the
            // fragment is paused are not handled by it. A failing register or unregister is
            // reported as a non-fatal instead of crashing.
            AppBus.getBus().register(this)
        } catch (e: Exception) {
            ZAnalyticsNonFatal.setNonFatalException(e)

        }
    }

    override fun onPause() {
        super.onPause()
        try {
            AppBus.getBus().unregister(this)
        } catch (e: Exception) {
            ZAnalyticsNonFatal.setNonFatalException(e)
        }

    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_device, container, false)
    }

    /**
     * Finds the views, wires the adapter and click listener, starts the first load for the current
     * mode, then attaches paging, pull-to-refresh and the filter button.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.recycler_view)
        loader = view.findViewById(R.id.loading)
        refresh = view.findViewById(R.id.swipe_refresh)
        ZohoOneUtils.setRefreshColors(refresh, context)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        recyclerView!!.layoutManager = layoutManager

        val listClickListener = object : ListClickListener {
            override fun onClicked(v: View, position: Int) {
                // Inside DeviceManagementFragment a tap stores the device id and opens the detail
                // page; anywhere else it shows the device in a bottom sheet. Both branches read
                // activeDevices by the tapped position.
                if (parentFragment is DeviceManagementFragment) {
                    val device = adapter?.activeDevices?.get(position)
                    deviceId = device?.deviceId
                    openDetailPage()
                } else {
                    DeviceDetailBottomSheetFragment.newInstance(adapter?.activeDevices?.get(position)!!).show(childFragmentManager, "")
                }
            }

            override fun onLongClicked(v: View, position: Int): Boolean {
                // Long press only acts inside DeviceManagementFragment. Under the active filter it
                // passes the device id and name; under the other filters it passes the invite id
                // and first name from the invites list.
                if (parentFragment is DeviceManagementFragment) {
                    if (currentFilter == Filter.active) {
                        showActiveDeviceBottomSheet(adapter?.activeDevices?.get(position)!!.deviceId, adapter?.activeDevices?.get(position)!!.deviceName, currentFilter)
                    } else {
                        showActiveDeviceBottomSheet(adapter?.invites?.get(position)!!.inviteId, adapter?.invites?.get(position)!!.firstName, currentFilter)
                    }
                }
                return false
            }
        }
        adapter = DeviceAdapter(context!!, listClickListener)
        recyclerView?.adapter = adapter

        // Profile mode hides the filter row and asks for the profile's devices at the current
        // page.
        if (profileId != null) {
            view.findViewById<LinearLayout>(R.id.filter_layout).visibility = View.GONE
            ZohoOneUtils.showLoading(loader)
            fetchDevicesForProfile()

        } else {
            view.findViewById<LinearLayout>(R.id.filter_layout).visibility = View.VISIBLE
            ZohoOneUtils.showLoading(loader)
            // The organisation list always starts from page 1, which matches the field's initial
            // value.
            ZohoOneSDK.getInstance().fetchActiveDevices(context, 1)
            // Devices cached by the SDK are shown at once while the request is still running, and
            // the response later replaces them. With an empty cache the loader stays up until the
            // response arrives.
            if (ZohoOneSDK.getInstance().getDevices(context).isNotEmpty()) {
                if (adapter != null) {
                    adapter?.setActiveDevices(ZohoOneSDK.getInstance().getDevices(context))
                }
                adapter?.notifyDataSetChanged()
                setData(false)
            }


        }
        setLoadMore(layoutManager)
        setSwipeRefresh()
        setFilter()
    }

    fun setFilter() {
        // The listener is set after show, and the sheet reports the chosen filter back through the
        // DeviceFilterListener methods below.
        view?.findViewById<TextView>(R.id.filter)?.setOnClickListener {
            val filterSheet = DeviceFilterBottomSheet()
            filterSheet.show(childFragmentManager, "")
            filterSheet.setListener(this)
        }
    }

    fun setSwipeRefresh() {
        // A pull resets paging through refresh(), and the spinner is turned off again in
        // setDevices or setInvites once data arrives.
        refresh?.setOnRefreshListener {
            refresh?.isRefreshing = true
            refresh()
        }
    }

    /**
     * Uses the shared page field, so refresh sends page 1 and loadMore sends the advanced page.
     */
    fun fetchDevicesForProfile() {
        ZohoOneSDK.getInstance().fetchDevicesOfProfile(context, profileId, page)
    }

    /**
     * Under the active filter, a tablet shows the device in the parent's pane only while this
     * fragment is visible, and a phone starts DeviceDetailActivity with a scene transition on
     * Lollipop and later. Under other filters the parent pane is opened with a null id. The parent
     * casts are unchecked, so both pane branches need DeviceManagementFragment as the parent.
     */
    fun openDetailPage() {
        if (currentFilter == Filter.active) {
            if (ZohoOneUtils.isTablet(context)) {
                if (this.isVisible) {
                    adapter?.notifyDataSetChanged()
                    (parentFragment as DeviceManagementFragment).setDetailActivity(deviceId!!, currentFilter)
                }
            } else {
                // DeviceDetailActivity receives this class's simple name as the caller, plus the
                // selected id and the current filter.
                val intent = Intent(context, DeviceDetailActivity::class.java).putExtra(CALLING_CLASS, DeviceFragment::class.simpleName).putExtra("device_id", deviceId).putExtra("device_type", currentFilter)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val options = ActivityOptions.makeSceneTransitionAnimation(activity)

                    startActivity(intent, options.toBundle())
                } else {
                    startActivity(intent)
                }
            }
        } else {
            (parentFragment as DeviceManagementFragment).setDetailActivity(null, currentFilter)
        }
    }

    /**
     * A null or empty list shows the empty state; otherwise the list is made visible and handed to
     * the adapter. Either way the refresh spinner stops.
     */
    fun setDevices(device: List<ActiveDevice>?) {
        refresh?.isRefreshing = false
        if (device == null || device.isEmpty()) {
            setData(true)
        } else {
            setData(false)
            adapter?.setActiveDevices(device)
            adapter?.notifyDataSetChanged()
        }
    }


    fun setInvites(invites: List<EnrollmentPendingDevice>?) {
        refresh?.isRefreshing = false
        if (invites == null || invites.isEmpty()) {
            setData(true)
        } else {
            setData(false)
            adapter?.setInvites(invites)
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * loadMore advances page before sending its request. onLoadMore returns true whether or not
     * a fetch was made.
     */
    fun setLoadMore(layoutManager: LinearLayoutManager) {
        // The load-more listener reacts to scrolling on the given layout manager, and paging only
        // happens while hasMore is true.
        recyclerView?.addOnScrollListener(object : ZohoLoadMore(layoutManager) {
            override fun onLoadMore(): Boolean {
                if (hasMore) {
                    loadMore()

                    return true
                }
                return true
            }
        })
    }

    /**
     * Any String posted on the bus shows the empty state. The loader and the refresh spinner are
     * left as they are.
     */
    @Subscribe
    fun onErrorResponse(response: String) {
        setData(true)
    }

    /**
     * Handles every ActiveDeviceResponse, including those that arrive in profile mode; only the
     * tablet auto-selection below checks profileId.
     */
    @Subscribe
    fun onResponseRecieved(activeDeviceResponse: ActiveDeviceResponse) {
        hasMore = activeDeviceResponse.isHasMore
        refresh?.isRefreshing = false
        ZohoOneUtils.hideLoading(loader)
        LoadingDialogFragment.newInstance(false).dismiss()
        // processDefaultResponse decides whether the response counts as success. On failure the
        // loaders are already hidden, but the list is left unchanged.
        if (Util.processDefaultResponse(context, "get", activeDeviceResponse)) {
            if (activeDeviceResponse.activeDevices != null) {
                // Cached in the SDK store, which onViewCreated reads the next time the view is
                // built.
                ZohoOneSDK.getInstance().insertDevices(context, activeDeviceResponse.activeDevices)
            }
            adapter?.setActiveDevices(activeDeviceResponse.activeDevices)
            // Invites are cleared so the adapter shows devices rather than a leftover
            // enrollment-pending list.
            adapter?.setInvites(null)
            adapter?.notifyDataSetChanged()
            setDevices(activeDeviceResponse.activeDevices)
            // On a tablet, once the last page has arrived and the fragment is visible, the first
            // device is opened in the pane and marked as selected. If the list is empty, the pane
            // is cleared instead.
            if (ZohoOneUtils.isTablet(context) && !hasMore && this.isVisible) {
                val device = adapter?.activeDevices?.firstOrNull()
                if (device != null) {
                    if (profileId == null && currentFilter == Filter.active) {
                        deviceId = adapter?.activeDevices?.get(0)?.deviceId
                        openDetailPage()
                        adapter?.setSelectedDevice(adapter?.activeDevices?.get(0))
                        adapter?.notifyDataSetChanged()
                    }
                } else {
                    // No device to show: the pane is cleared. openDetailPage would need a device id.
                    (parentFragment as? DeviceManagementFragment)?.setDetailActivity(null, currentFilter)
                }


            }
        }

    }

    @Subscribe
    fun onResponseRecieved(activeDeviceResponse: DeviceResponseForProfile) {
        // Ignored unless this fragment was created for a profile, so an organisation-wide instance
        // on the same bus skips profile results.
        if (profileId != null) {
            hasMore = activeDeviceResponse.isHasMore
            refresh?.isRefreshing = false
            ZohoOneUtils.hideLoading(loader)
            LoadingDialogFragment.newInstance(false).dismiss()
            if (Util.processDefaultResponse(context, "get", activeDeviceResponse)) {
                if (activeDeviceResponse.devices != null) {
                    ZohoOneSDK.getInstance().insertDevices(context, activeDeviceResponse.devices)
                }
                adapter?.setActiveDevices(activeDeviceResponse.devices)
                adapter?.setInvites(null)
                adapter?.notifyDataSetChanged()
                setDevices(activeDeviceResponse.devices)

            }
        }
    }

    /**
     * Enrollment-pending results replace the list and clear the active devices. The refresh
     * spinner is stopped inside setInvites.
     */
    @Subscribe
    fun onResponseRecieved(inviteResponse: EnrollmentPendingResponse) {
        hasMore = inviteResponse.isHasMore
        ZohoOneUtils.hideLoading(loader)
        LoadingDialogFragment.newInstance(false).dismiss()
        if (Util.processDefaultResponse(context, "get", inviteResponse)) {
            adapter?.setInvites(inviteResponse.invites)
            adapter?.setActiveDevices(null)
            adapter?.notifyDataSetChanged()
            setInvites(inviteResponse.invites)
            // On a tablet the pane is refreshed for the current filter once invites arrive.
            if (ZohoOneUtils.isTablet(context) && this.isVisible) {
                openDetailPage()
            }
        }
    }

    /**
     * Always hides the shimmer placeholder, sets the empty-state title for the current filter, and
     * shows exactly one of the empty view or the list.
     */
    fun setData(isEmpty: Boolean) {
        val shimmerView = view?.findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container)
        val empty = view?.findViewById<EmptyView>(R.id.empty_state)
        shimmerView?.visibility = View.GONE
        val subtitle = when (currentFilter) {
            Filter.active -> getString(R.string.no_active_devices_found)
            Filter.enrollment_pending -> getString(R.string.no_enrollment_pending_devices_found)
            Filter.staged -> getString(R.string.no_staged_devices_found)
            else -> ""
        }
        empty?.setTitle(subtitle)
        if (isEmpty) {
            empty?.visibility = View.VISIBLE
            recyclerView?.visibility = View.GONE
        } else {
            empty?.visibility = View.GONE
            recyclerView?.visibility = View.VISIBLE
        }
    }

    /**
     * Each filter callback resets paging, relabels the filter button, shows a loading dialog and
     * fetches page 1. The private fetch method then switches currentFilter.
     */
    override fun activeDevices() {
        page=1
        setTitle(R.string.active_devices)
        LoadingDialogFragment.newInstance(false).show(childFragmentManager,"")
        fetchActiveDevice()
    }

    override fun stagedDevices() {
        page=1
        setTitle(R.string.staged_device)
        LoadingDialogFragment.newInstance(false).show(childFragmentManager,"")
        fetchStagedDevice()
    }

    override fun enrollmentPending() {
        page=1
        setTitle(R.string.enrollment_pending)
        LoadingDialogFragment.newInstance(false).show(childFragmentManager,"")
        fetchEnrollmentPendingDevice()
    }

    fun setTitle(id: Int) {
        view?.findViewById<TextView>(R.id.filter)?.text = context?.getText(id)
    }

    /**
     * currentFilter is changed before the request is sent, so the response handlers and setData
     * already see the new filter.
     */
    private fun fetchActiveDevice() {
        currentFilter = Filter.active
        ZohoOneSDK.getInstance().fetchActiveDevices(context, page)
    }

    private fun fetchStagedDevice() {
        currentFilter = Filter.staged
        ZohoOneSDK.getInstance().fetchStagedDevices(context, page)
    }

    private fun fetchEnrollmentPendingDevice() {
        currentFilter = Filter.enrollment_pending
        ZohoOneSDK.getInstance().fetchEnrollmentPendingDevices(context, page)
    }

    /**
     * The page is advanced first. The parent type then decides whether the filtered organisation
     * list or the profile list is fetched.
     */
    fun loadMore() {
        page += 1
        if (parentFragment is DeviceManagementFragment) {
            fetchDevices()
        } else {
            fetchDevicesForProfile()
        }
    }

    /**
     * Any filter value other than the three listed fetches nothing.
     */
    fun fetchDevices() {
        when (currentFilter) {
            Filter.active -> {
                fetchActiveDevice()
            }
            Filter.staged -> {
                fetchStagedDevice()
            }
            Filter.enrollment_pending -> {
                fetchEnrollmentPendingDevice()
            }
            else -> {
            }
        }
    }

    /**
     * Same branching as loadMore, but it restarts from page 1.
     */
    fun refresh() {
        page = 1
        if (parentFragment is DeviceManagementFragment) {
            fetchDevices()
        } else {
            fetchDevicesForProfile()
        }
    }

    /**
     * id is a device id under the active filter or an invite id otherwise, and each action
     * captures it. The sheet is titled with deviceName and deviceType.
     */
    fun showActiveDeviceBottomSheet(id: String, deviceName: String?, deviceType: Filter) {
        val bottomSheet = DeviceActionBottomSheetFragment.newInstance(deviceName, deviceType)
        bottomSheet.show(childFragmentManager, "")
        bottomSheet.setListener(object : DeviceActionBottomSheetFragment.DeviceActionListener {
            override fun onAssignDevice() {
                // Request code 1; onActivityResult below only calls super, so the result is not
                // handled here.
                startActivityForResult(Intent(context, MemberAddActivity::class.java).putExtra(CALLING_CLASS, "AssignDevice").putExtra("device_id", id), 1)
            }

            override fun onAssociateProfiles() {
                startActivity(Intent(context, AssociateProfileChooserActivity::class.java).putExtra("device_id", id).putExtra(CALLING_CLASS, DeviceDetailFragemnt::class.simpleName))
            }

            override fun onDeleteInvite() {
                setHorizontalLoader()
                // The horizontal loader runs until the delete request reports either a response or
                // an error. The toast's colour depends on processDefaultResponse and its text on
                // the server message.
                ZohoOneSDK.getInstance().deleteInvitedForMDMApp(context, id, object : ResponseListener {
                    override fun onResponseRecieved(response: Response<*>?) {
                        stopHorizontalLoader()
                        // The response body is cast directly to CommonResponse.
                        var message: CommonResponse = response?.body() as CommonResponse
                        message?.let {
                            if (Util.processDefaultResponse(context, "post", message)) {
                                CustomToast.showCustomToast(context, R.drawable.delete, R.color.success_toast_bg, message.message, Toast.LENGTH_SHORT)
                            } else {
                                CustomToast.showCustomToast(context, R.drawable.delete, R.color.failure_toast_bg, message.message, Toast.LENGTH_SHORT)
                            }
                        }

                    }

                    override fun onErrorRecieved() {
                        stopHorizontalLoader()
                    }
                })
            }

            override fun onDistributeApps() {
                startActivity(Intent(context, AssociateProfileChooserActivity::class.java).putExtra("device_id", id).putExtra(CALLING_CLASS, InstalledAppsFragment::class.simpleName))

            }

            override fun onResendInvite() {
                setHorizontalLoader()
                // Follows the same loader and toast pattern as deleting an invite, with the resend
                // icon.
                ZohoOneSDK.getInstance().resendInvitedForMDMApp(context, id, object : ResponseListener {
                    override fun onResponseRecieved(response: Response<*>?) {
                        stopHorizontalLoader()

                        val message = response?.body() as CommonResponse
                        if (Util.processDefaultResponse(context, "post", message)) {
                            CustomToast.showCustomToast(context, R.drawable.resend, R.color.success_toast_bg, message.message, Toast.LENGTH_SHORT)
                        } else {
                            CustomToast.showCustomToast(context, R.drawable.resend, R.color.failure_toast_bg, message.message, Toast.LENGTH_SHORT)
                        }
                    }

                    override fun onErrorRecieved() {
                        stopHorizontalLoader()
                    }
                })
            }

        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Replaces the divider line with a progress bar using slide animations. stopHorizontalLoader
     * reverses the swap, so each start needs a matching stop.
     */
    fun setHorizontalLoader() {
        val horizontalProgress = view?.findViewById<ProgressBar>(R.id.horizontal_progress)
        val line = view?.findViewById<View>(R.id.line)
        horizontalProgress?.animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_right)
        horizontalProgress?.visibility = View.VISIBLE
        line?.animation = AnimationUtils.loadAnimation(context, R.anim.slide_out_right)
        line?.visibility = View.GONE
    }

    fun stopHorizontalLoader() {
        val horizontalProgress = view?.findViewById<ProgressBar>(R.id.horizontal_progress)
        val line = view?.findViewById<View>(R.id.line)

        horizontalProgress?.animation = AnimationUtils.loadAnimation(context, R.anim.slide_out_right)
        line?.animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_right)
        horizontalProgress?.visibility = View.GONE
        line?.visibility = View.VISIBLE
    }

    companion object {

        /**
         * Creates the fragment in profile mode; the profile id is stored on the field.
         */
        @JvmStatic
        fun newInstance(profileId: String): DeviceFragment {
            val deviceFragment = DeviceFragment()
            deviceFragment.profileId = profileId
            return deviceFragment
        }

        /**
         * Creates the fragment in organisation-wide mode with the filter row shown.
         */
        fun newInstance(): DeviceFragment {
            val deviceFragment = DeviceFragment()

            return deviceFragment
        }
    }
}
