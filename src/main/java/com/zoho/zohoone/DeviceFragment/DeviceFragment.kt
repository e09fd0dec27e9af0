/*
 * Shows managed devices in a RecyclerView, in one of three modes: the full list filtered as
 * active, staged or enrollment pending; the devices of one profile when built by newInstance; or a
 * search screen when setSearchFragment(true) is called first. Every load is a call on
 * MDMDeviceViewModel, and the LiveData watched in observe() sends results back through setDevices
 * or setInvites into DeviceAdapter, with setData switching between the list and the empty view. A
 * tap on a phone opens DeviceDetailActivity. On a tablet in landscape, a tap passes the device id
 * to the activity-scoped DeviceManagementListDetailViewmodel, which the detail pane shares.
 * setSearchFragment must run before onCreateView, and setForViewmodel must run before the
 * observers and the first fetch.
 */
package com.zoho.zohoone.DeviceFragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.facebook.shimmer.ShimmerFrameLayout
import com.zoho.welvevel.admin.models.EnrollmentPendingDevice
import com.zoho.welvevel.admin.models.response.ActiveDevice
import com.zoho.zohoone.EmptyView
import com.zoho.zohoone.R
import com.zoho.zohoone.addmember.MemberAddActivity
import com.zoho.zohoone.associateProfile.AssociateProfileChooserActivity
import com.zoho.zohoone.databinding.DeviceBinding
import com.zoho.zohoone.databinding.GroupSearchBinding
import com.zoho.zohoone.deviceDetail.DeviceDetailActivity
import com.zoho.zohoone.deviceDetail.DeviceDetailBottomSheetFragment
import com.zoho.zohoone.deviceDetail.DeviceDetailFragment
import com.zoho.zohoone.listener.ListClickListener
import com.zoho.zohoone.utils.AppticsHelper
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.v4.devicemanagement.DeviceActionBottomSheetFragment
import com.zoho.zohoone.v4.devicemanagement.DeviceAdapter
import com.zoho.zohoone.v4.devicemanagement.DeviceFilterBottomSheet
import com.zoho.zohoone.v4.devicemanagement.DeviceManagementListDetailViewmodel
import com.zoho.zohoone.v4.devicemanagement.InstalledAppsFragment
import com.zoho.zohoone.v4.devicemanagement.mdmviewmodels.MDMDeviceViewModel
import com.zoho.zohoone.v4.devicemanagement.profileDetail.MDMProfileViewModel
import com.zoho.zohoone.views.CustomPopupWindow
import com.zoho.zohoone.views.FilterItem
import com.zoho.zohoone.views.LoadingDialogFragment
import com.zoho.zohoone.deviceManagementSearch.RecentDeviceAdapter
import app.admin.AdminRepository
import app.analytics.DeviceManagementEvents
import app.analytics.DeviceSearchEvents

class DeviceFragment : Fragment(), DeviceFilterBottomSheet.DeviceFilterListener {

    /**
     * Shows either activeDevices or invites: setInvites sets activeDevices to null, and the
     * isAdapterInvite observer sets invites to null.
     */
    private var adapter: DeviceAdapter? = null
    lateinit var mdmProfileViewModel: MDMProfileViewModel
    /**
     * Scoped to this fragment. It holds the filter, page, profile id and fromListFragments flag
     * that the click, load-more and refresh code read.
     */
    var mdmDeviceViewModel: MDMDeviceViewModel? = null
    private var recentAdapter: RecentDeviceAdapter? = null

    private var appsFilterLabel: TextView? = null

    /**
     * Scoped to the activity, so the detail pane and search screen share its isSearchFragment
     * flag, cache-update event and selected-device calls.
     */
    lateinit var mdmListDetailViewModel : DeviceManagementListDetailViewmodel
    var loader: View? = null
    var refresh: SwipeRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Created in onViewCreated. The search listeners post delayed work to it, and onDestroyView
     * clears that work.
     */
    var handler: Handler? = null
    /**
     * Id of the last tapped device. openDetailActivityForNonTablet sends it as "device_id".
     */
    var deviceId: String? = null
    /**
     * Index into adapter.activeDevices. It is read only through getPositionOfAdapter, which turns
     * a null, negative or too-large index into null.
     */
    private var currentDevice: Int? = null
    /**
     * Non-null only for instances from newInstance. When set, it switches the screen to the
     * devices of one profile.
     */
    var profileId: String? = null
    /**
     * Copied from setUserVisibleHint. handleTabletLandscape updates the detail pane only while
     * this and isVisible are both true, or in search mode.
     */
    private var isVisibleToUserScreen = false
    /**
     * Picks the layout in onCreateView, so it must be set through setSearchFragment before the
     * view exists.
     */
    var isSearchFragments = false
    private var fragmentDeviceBinding: DeviceBinding? = null
    private var shimmerFrameLayout: ShimmerFrameLayout? = null
    private var fragmentGroupSearchNewBinding: GroupSearchBinding? = null
    /**
     * Defaults to true for the device list and is false for profile instances. setForViewmodel
     * copies it to the view model, which the click, loadMore and refresh branches read.
     */
    private var fromListFragments = true

    companion object {
        @JvmStatic
        fun newInstance(profileId: String): DeviceFragment {
            val fragment = DeviceFragment()
            fragment.fromListFragments = false
            fragment.profileId = profileId
            return fragment
        }
    }
    /**
     * Gets the view models before any view exists, so observe() and the click handlers can use
     * them from onViewCreated on.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Initialize the model
        mdmProfileViewModel = ViewModelProvider(this).get(MDMProfileViewModel::class.java)
        mdmDeviceViewModel = ViewModelProvider(this).get(MDMDeviceViewModel::class.java)
        // Scoped to the activity rather than the fragment, so its state is shared with the detail
        // screens hosted there.
        mdmListDetailViewModel = ViewModelProvider(requireActivity()).get(DeviceManagementListDetailViewmodel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The search layout supplies the search view, filter chips, recent list and motion layout
        // that the search-mode methods look up. The plain layout supplies the filter bar and
        // empty_state.
        return if(isSearchFragments){
            fragmentGroupSearchNewBinding = GroupSearchBinding.inflate(inflater, container, false)
            fragmentGroupSearchNewBinding!!.root
        } else {
            fragmentDeviceBinding = DeviceBinding.inflate(inflater, container, false)
            fragmentDeviceBinding!!.root
        }
    }


    override fun onResume() {
        super.onResume()
        // Profile lists are fetched again each time the fragment resumes.
        if (profileId != null) {
            mdmDeviceViewModel?.fetchDevicesForProfile(requireContext())
        }
        // Refreshes the recent-devices block, because the repository list may have changed while
        // the fragment was paused.
        if(mdmListDetailViewModel.isSearchFragment){
            setRecentUserLayout()
        }
        // In list mode on a tablet in landscape, this puts the detail pane back in step with the
        // current filter and selection.
        if(fromListFragments && ZohoOneUtils.isTabletLandscape(context))
            openDetailPage()
    }


    override fun onDestroyView() {
        // Drops pending postDelayed callbacks from the search listener. Each of them calls
        // getRecentDeviceLayout()!!, which would throw once the view is gone.
        handler?.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The no-argument Handler binds to the looper of the calling thread, which is the main
        // thread in onViewCreated.
        handler = Handler()
        recyclerView = view.findViewById(R.id.recycler_view)
        loader = view.findViewById(R.id.loading)
        refresh = view.findViewById(R.id.swipe_refresh)
        ZohoOneUtils.setRefreshColors(refresh,context)
        // Must run before observe() and the fetches, because the view model's fromListFragments
        // decides how clicks, loadMore and refresh behave.
        setForViewmodel()
        if(profileId != null)
          mdmDeviceViewModel?.setProfileId(profileId!!)
        // Uses requireView, so it throws if there is no view. A layout without user_filter_label
        // just leaves this field null.
        appsFilterLabel = requireView().findViewById(R.id.user_filter_label)
        // Registered before the fetches below, so their responses reach setDevices or setInvites.
        observe()
        val manager = LinearLayoutManager(context)
        manager.setOrientation(LinearLayoutManager.VERTICAL)
        recyclerView?.layoutManager = manager

        //for the device list
        adapter  = DeviceAdapter(requireContext(),object : ListClickListener{
            // In list mode, an active device opens its detail and any other filter opens the
            // action sheet for the invite at that position. In profile mode, the device detail
            // bottom sheet opens with the profile id.
            override fun onClicked(view: View?, position: Int) {
                if (mdmDeviceViewModel?.fromListFragments == true) {
                    // currentDevice and deviceId are saved before openDetailPage, which reads them
                    // for the tablet pane or the activity intent.
                    if (Filter.active == mdmDeviceViewModel?.currentFilter?.getValue()) {
                        val deviceId = adapter?.activeDevices?.get(position)
                        this@DeviceFragment.deviceId = deviceId?.deviceId
                        this@DeviceFragment.currentDevice = position
                        openDetailPage()
                    } else {
                        // userType is null here, so showActiveDeviceBottomSheet shows a popup on
                        // tablets and a bottom sheet on phones.
                        showActiveDeviceBottomSheet(view!!,
                            adapter?.invites?.get(position)!!.inviteId,
                            adapter?.invites?.get(position)!!.firstName, mdmDeviceViewModel?.currentFilter?.getValue()!!,null)
                    }
                } else {
                    val device = adapter?.activeDevices?.get(position)
                    // The profile id is taken from the view model with !!, so profile mode needs
                    // setProfileId to have run in onViewCreated.
                    DeviceDetailBottomSheetFragment.newInstanceForDevice(
                        device!!,
                        mdmDeviceViewModel?.profileId?.getValue()!!
                    ).apply {
                        show(this@DeviceFragment.childFragmentManager, "")
                        // Set after show, on the same sheet instance.
                        successListener = DeviceCountUpdateListener(this@DeviceFragment)
                    }
                }
            }

            // Long press does something only in list mode and only for the active and
            // enrollment-pending filters. For active devices the user type is passed, which sends
            // a non-null type straight to the bottom sheet, even on tablets.
            override fun onLongClicked(view: View?, position: Int): Boolean {
                if (mdmDeviceViewModel?.fromListFragments == true) {
                    AppticsHelper.logEvent(DeviceManagementEvents.longClickDevice)
                    if (mdmDeviceViewModel?.currentFilter?.getValue() == Filter.active) {
                        val deviceId = adapter?.activeDevices?.get(position)
                        showActiveDeviceBottomSheet(view!!,
                            adapter?.activeDevices?.get(position)!!.deviceId,
                            adapter?.activeDevices?.get(position)!!.deviceName,
                            mdmDeviceViewModel?.currentFilter?.getValue()!!,
                            deviceId?.user?.userType)
                    } else if (mdmDeviceViewModel?.currentFilter?.getValue() == Filter.enrollment_pending) {
                        showActiveDeviceBottomSheet(view!!,
                            adapter?.invites?.get(position)!!.inviteId,
                            adapter?.invites?.get(position)!!.firstName,
                            mdmDeviceViewModel?.currentFilter?.getValue()!!,null)
                    }
                }
                // Returns false, so the long press is not reported as consumed.
                return false
            }
        })

        //setting the adapter to recycler view
        recyclerView?.adapter = adapter

        //checking the device for profile specific devices
        if (mdmDeviceViewModel?.profileId?.getValue() != null) {
            // Profile mode has no filter bar. The empty view keeps the "no associated devices"
            // title, because setData changes titles only when there is no profile id.
            view.findViewById<LinearLayout>(R.id.filter_layout)?.visibility = View.GONE
            ZohoOneUtils.showLoading(loader)
            mdmDeviceViewModel?.fetchDevicesForProfile(requireContext())
            getEmptyView()?.setTitle(getString(R.string.common_zo_mdm_no_associated_devices_found))
        } else {
            // List mode loads from the network and, if the repository already has cached devices,
            // shows them at once through setDevices.
            AppticsHelper.logEvent(DeviceManagementEvents.viewedDeviceTab)
            view.findViewById<LinearLayout>(R.id.filter_layout)?.visibility = View.VISIBLE
            ZohoOneUtils.showLoading(loader)
            mdmDeviceViewModel?.fetchActiveDevices(requireContext())
            if (AdminRepository.getInstance().getDevices(context).isNotEmpty()) {
                mdmDeviceViewModel?.setDevices(AdminRepository.getInstance()
                    .getDevices(context) as ArrayList<ActiveDevice>)
            }
            // Only list mode centres the empty view.
            getEmptyView()?.setEmptyGravity(Gravity.CENTER)
        }

        //for paggination
        setLoadMore(manager)

        // to refresh on swiping down
        setSwipeRefresh()

        //to set filter options
        setFilter()
        // The flag in the shared view model was just set by setForViewmodel from
        // isSearchFragments. The search-only views are wired here, and forSearchAlone fires the
        // first active-filter fetch.
        if(mdmListDetailViewModel.isSearchFragment){
            forSearchAlone()
            val textViewFilter = view.findViewById<TextView>(R.id.tv_filter)
            val layoutTagFilter = view.findViewById<LinearLayout>(R.id.device_filter)
            layoutTagFilter?.visibility = View.VISIBLE
            textViewFilter?.text = "Device"
            forSearch()
            setRecentRecyclerView()
            setSearchView()
        }
    }

    /**
     * Set your observers
     * set data whether the list is empty or not
     */
    fun observe() {

        //active device response
        mdmDeviceViewModel?.activeDevices?.observe(viewLifecycleOwner){ devices ->
            setDevices(devices)
        }

        //invites response
        mdmDeviceViewModel?.enrollmentPendingDevices?.observe(viewLifecycleOwner){ invites ->
            setInvites(invites)
        }

        //active devices for profiles
        mdmDeviceViewModel?.isDeviceForProfileResponse?.observe(viewLifecycleOwner){
            // The value is ignored. This calls setData(true), which hides the list and shows the
            // empty view.
            setDevices(null)
        }

        //cancel loader response
        mdmDeviceViewModel?.isStopLoading?.observe(viewLifecycleOwner){
            // Hides the loader that showLoading(loader) showed in onViewCreated.
            ZohoOneUtils.hideLoading(loader)
        }

        //stop swipe refresher
        mdmDeviceViewModel?.isRefreshing?.observe(viewLifecycleOwner){
            // Only an exact true keeps the spinner going. False or null stops it.
            refresh?.isRefreshing = it == true
        }

        //removing the invites on making sure we have an active devices
        mdmDeviceViewModel?.isAdapterInvite?.observe(viewLifecycleOwner){
            // Only clears the reference, with no notifyDataSetChanged. The next setDevices call
            // redraws the list.
            adapter?.invites = null
        }

        mdmDeviceViewModel?.isStagedDeviceResonse?.observe(viewLifecycleOwner){
            // A staged-device response goes through openDetailPage. Because the filter is not
            // active there, it calls setDetailActivity(null, filter).
            openDetailPage()
        }

        //for tablet active devices onresponse if handling for fragment
        mdmDeviceViewModel?.isTabletHandlingForActiveDevice?.observe(viewLifecycleOwner){
             handlingActiveDeviceResponseForTablet()
        }

        mdmDeviceViewModel?.isStopHorizontalLoader?.observe(viewLifecycleOwner){
            // Ends the progress bar that setHorizontalLoader starts before a delete or resend of
            // an invite.
            stopHorizontalLoader()
        }

        mdmDeviceViewModel?.profileId?.observe(viewLifecycleOwner) {
            // ViewModelProvider with the same owner returns the instance it already stores, so the
            // field keeps the view model created in onCreate.
            mdmDeviceViewModel = ViewModelProvider(this).get(MDMDeviceViewModel::class.java)
        }

        mdmListDetailViewModel.getUpdateCachedDataEvent().observe(viewLifecycleOwner){
            // Reloads the repository's cached device list into the view model, which redraws the
            // list through the activeDevices observer.
            updateCachedData()
        }
    }

    @SuppressLint("SetTextI18n")
    fun setTitle(id: Int) {
        val filter = view?.findViewById<TextView>(R.id.filter)
        (filter?.setText(context?.getText(id)))
        appsFilterLabel?.text = context?.getText(id)
    }

    private fun setFilter() {
        // The icon and the label both open the same filter chooser.
        view?.findViewById<ImageView>(R.id.filter_icon)?.setOnClickListener { v -> filterLayout(v) }
        view?.findViewById<TextView>(R.id.filter)?.setOnClickListener { v -> filterLayout(v) }
    }

    private fun filterLayout(view: View) {
        // Tablets show a popup anchored at the tapped view, phones show a bottom sheet. Both call
        // back this fragment's activeDevices, enrollmentPending and stagedDevices.
        if (ZohoOneUtils.isTabletLayout(context)) {
            val customPopupWindow = CustomPopupWindow()
            customPopupWindow.showDeviceFilter(view, context, this)
        } else {
            val dialogFragment = DeviceFilterBottomSheet()
            dialogFragment.show(childFragmentManager, "")
            dialogFragment.setListener(this)
        }
    }

    /**
     * Each filter callback sets the page back to 1 before fetching, so results start again from
     * the first page. A non-cancelable loading dialog is shown during the fetch.
     */
    override fun activeDevices() {
        mdmDeviceViewModel?.page?.setValue(1)
        setTitle(R.string.common_zo_mdm_active_devices)
        LoadingDialogFragment.newInstance(false).show(childFragmentManager, "")
        mdmDeviceViewModel?.fetchActiveDevices(requireContext())
    }

    override fun enrollmentPending() {
        mdmDeviceViewModel?.page?.setValue(1)
        setTitle(R.string.common_zo_mdm_enrollment_pending)
        LoadingDialogFragment.newInstance(false).show(childFragmentManager, "")
        mdmDeviceViewModel?.fetchEnrollmentPendingDevice(requireContext())
    }

    override fun stagedDevices() {
        mdmDeviceViewModel?.page?.setValue(1)
        setTitle(R.string.common_zo_mdm_staged_device)
        LoadingDialogFragment.newInstance(false).show(childFragmentManager, "")
        mdmDeviceViewModel?.fetchStagedDevice(requireContext())
    }

    fun openDetailPage() {
        // Skipped once the fragment is detached, because requireContext and requireActivity would
        // throw.
        if(isAdded) {
            val currentFilter = mdmDeviceViewModel?.currentFilter?.getValue()
            mdmListDetailViewModel = ViewModelProvider(requireActivity()).get(DeviceManagementListDetailViewmodel::class.java)
            // Only the active filter opens a device. Other filters send setDetailActivity with a
            // null id, and currentFilter!! throws if no filter is set.
            if (currentFilter == Filter.active) {
                if (ZohoOneUtils.isTabletLandscape(requireContext())) {
                    handleTabletLandscape(currentFilter)
                } else {
                    openDetailActivityForNonTablet(currentFilter)
                }
            } else {
                mdmListDetailViewModel.setDetailActivity(null, currentFilter!!)
            }
        }
    }

    private fun handleTabletLandscape(currentFilter: Filter?) {
        // In search mode the detail is embedded in this fragment. Otherwise the selected device id
        // goes to the shared view model, and a stale index such as 5 in a 3-item list sends null.
        if ((isVisible && isVisibleToUserScreen) || mdmListDetailViewModel.isSearchFragment) {
            if (mdmListDetailViewModel.isSearchFragment) {
                openDeviceDetailFragment(currentFilter)
            } else {
                if (getPositionOfAdapter(currentDevice) != null) {
                    val deviceId = adapter?.activeDevices?.get(getPositionOfAdapter(currentDevice)!!)
                    // Marks the row as selected. notifyDataSetChanged below redraws the list with
                    // this highlight.
                    adapter?.selectedDevice = deviceId
                    if(deviceId?.deviceId !=null) {
                        mdmListDetailViewModel.setDetailActivity(deviceId?.deviceId, currentFilter!!)
                    }
                } else {
                    mdmListDetailViewModel.setDetailActivity(null, currentFilter!!)
                }
            }
            adapter?.notifyDataSetChanged()
        }
    }

    private fun openDetailActivityForNonTablet(currentFilter: Filter?) {
        // Request code 5. onActivityResult reloads the cached devices when the activity returns
        // RESULT_OK.
        val intent = Intent(requireContext(), DeviceDetailActivity::class.java)
        intent.putExtra("callingClass", DeviceFragment::class.simpleName)
        intent.putExtra("device_id", deviceId)
        intent.putExtra("device_type", currentFilter)
        startActivityForResult(intent, 5)
        ZohoOneUtils.overrideTransition(requireActivity(), R.anim.slide_in_left, R.anim.slide_out_left, 0)
    }

    private fun openDeviceDetailFragment(currentFilter: Filter?) {
        // Puts the device detail in the child container and hides the placeholder. With no valid
        // index it does the reverse.
        if(getPositionOfAdapter(currentDevice)!=null) {
            val deviceId = adapter?.activeDevices?.get(getPositionOfAdapter(currentDevice)!!)?.deviceId
            if (deviceId != null) {
                val fragment = DeviceDetailFragment.newInstance(deviceId, currentFilter!!)
                ZohoOneUtils.replaceFragmentFade(
                    fragment,
                    view?.findViewById<View>(R.id.container),
                    childFragmentManager
                )
                requireView().findViewById<FrameLayout>(R.id.container)?.visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.empty_detail_view)?.visibility =
                    View.GONE
            }
        } else {
            requireView().findViewById<FrameLayout>(R.id.container)?.visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.empty_detail_view)?.visibility = View.VISIBLE
        }
    }

    /**
     * Returns null for a null or negative position. Otherwise the position passes when it is
     * below itemCount, e.g. itemCount 3 gives 2 for 2 and null for -1. The !! throws if no adapter
     * is set.
     */
    private fun getPositionOfAdapter(currentPosition: Int?): Int?{
        return if(currentPosition!=null && adapter?.itemCount!! > currentPosition && currentPosition>=0)
            currentPosition
        else
            null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any request code counts, including 4 from assigning a device, as long as the result is
        // RESULT_OK.
        if (Activity.RESULT_OK == resultCode) {
            mdmDeviceViewModel?.setDevices((AdminRepository.getInstance().getDevices(context) as List<ActiveDevice>?))
        }
    }

    private fun setLoadMore(layoutManager: LinearLayoutManager) {
        // The listener is given this fragment and the layout manager it reads positions from.
        recyclerView?.addOnScrollListener(LoadMoreScrollListener(layoutManager,this))
    }

    fun loadMore() {
        // Moves to the next page, e.g. page 2 becomes 3. The !! throws if the page was never set.
        mdmDeviceViewModel?.page?.setValue(mdmDeviceViewModel?.page?.getValue()!! + 1)
        // Uses the same list-or-profile branching as refresh.
        if (mdmDeviceViewModel?.fromListFragments == true) {
            mdmDeviceViewModel?.fetchDevices(requireContext())
        } else {
            mdmDeviceViewModel?.fetchDevicesForProfile(requireContext())
        }
    }

    private fun setInvites(invites: List<EnrollmentPendingDevice>?) {
        // Reattaches the adapter in case it was swapped out, and clears activeDevices so the rows
        // come from invites.
        refresh?.isRefreshing = false
        recyclerView?.adapter = adapter
        if (!invites.isNullOrEmpty()) {
            setData(false)
            adapter?.activeDevices = null
            adapter?.invites = invites
            adapter?.notifyDataSetChanged()
        } else {
            // An empty response leaves the old invites in the adapter but hides the list behind
            // the empty view.
            setData(true)
        }
    }

    private fun setDevices(device: List<ActiveDevice>?) {
        refresh?.isRefreshing = false
        recyclerView?.adapter = adapter
        // Invites are not cleared here. The isAdapterInvite observer does that separately.
        if (!device.isNullOrEmpty()) {
            setData(false)
            adapter?.activeDevices = device
            adapter?.notifyDataSetChanged()
        } else {
            setData(true)
        }
    }

    private fun setSwipeRefresh() {
        refresh?.setOnRefreshListener {
            // Keeps the spinner on until the view model's isRefreshing event turns it off.
            refresh?.isRefreshing = true
            refresh()
        }
    }

    fun refresh() {
        // Always starts again from page 1, whatever page load-more had reached.
        mdmDeviceViewModel?.page?.setValue(1)
        if (mdmDeviceViewModel?.fromListFragments == true) {
            mdmDeviceViewModel?.fetchDevices(requireContext())
        } else {
            mdmDeviceViewModel?.fetchDevicesForProfile(requireContext())
        }
    }

    fun setData(isEmpty: Boolean) {
        // Ends the shimmer that showLoading set up, on both empty and non-empty results.
        shimmerFrameLayout?.visibility = View.GONE
        shimmerFrameLayout?.stopShimmer()
        // Only list mode changes the empty image and title by filter. A missing filter gives an
        // empty title.
        if (mdmDeviceViewModel?.profileId?.getValue() == null) {
            when (mdmDeviceViewModel?.currentFilter?.getValue()) {
                Filter.active -> {
                    getEmptyView()?.setImage(ContextCompat.getDrawable(requireContext(), R.drawable.no_devices_found))
                    getEmptyView()?.setTitle(getString(R.string.common_zo_mdm_no_active_devices))
                }
                Filter.staged -> {
                    getEmptyView()?.setImage(ContextCompat.getDrawable(requireContext(), R.drawable.no_devices_found))
                    getEmptyView()?.setTitle(getString(R.string.common_zo_mdm_noStaged_devices_found))
                }
                Filter.enrollment_pending -> {
                    getEmptyView()?.setImage(ContextCompat.getDrawable(requireContext(), R.drawable.no_devices_found))
                    getEmptyView()?.setTitle(getString(R.string.common_zo_mdm_no_enrollment_pending_devices_found))
                }
                else -> {
                    getEmptyView()?.setTitle("")
                }
            }
        }
        if (isEmpty) {
            getEmptyView()?.visibility = View.VISIBLE
            recyclerView?.visibility = View.GONE
            // The search layout also hides or shows the swipe_refresh wrapper with the list.
            if(isSearchFragments) {
                requireView().findViewById<View>(R.id.swipe_refresh).visibility = View.GONE
            }
        } else {
            getEmptyView()?.visibility = View.GONE
            if(isSearchFragments) {
                requireView().findViewById<View>(R.id.swipe_refresh).visibility = View.VISIBLE
            }
            recyclerView?.visibility = View.VISIBLE
        }
        // In search mode this brings the filter label in line with the current filter.
        setSearchFilterTag()
    }

    fun getEmptyView(): EmptyView? {
        // The search layout names its empty view differently. The shared view model flag picks
        // which id to look up.
        return if (!mdmListDetailViewModel.isSearchFragment) {
            requireView().findViewById(R.id.empty_state)
        } else {
            requireView().findViewById(R.id.empty)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun forSearchAlone() {
        val activeDevice = view?.findViewById<FilterItem>(R.id.active_device)
        val stagedDevice = view?.findViewById<FilterItem>(R.id.staged_device)
        val enrollmentPendingDevice = view?.findViewById<FilterItem>(R.id.enrollemnt_pending)
        requireView().findViewById<EmptyView>(R.id.empty_search_view)?.setTitle(getString(R.string.common_zo_select_device))
        requireView().findViewById<EmptyView>(
                R.id.empty_search_view
        )?.setImage(ContextCompat.getDrawable(requireContext(), R.drawable.devicemanagement_search))
        activeDevice?.setOnClickListener {
            AppticsHelper.logEvent(DeviceSearchEvents.clickedActiveDeviceFilter)
            mdmDeviceViewModel?.currentFilter?.setValue(Filter.active)
            activeDevice.setTextColor(R.color.black_87)
            stagedDevice?.setTextColor(R.color.on_surface_color)
            enrollmentPendingDevice?.setTextColor(R.color.on_surface_color)
            activeDevice.setColor(R.color.adv_filter_selected_bg)
            stagedDevice?.setColor(R.color.filter_bg)
            enrollmentPendingDevice?.setColor(R.color.filter_bg)
            setRecentUserLayout()
            showLoading()
            // Searches with the current query, or an empty string if there is no search view, at
            // the current page. The !! throws if the page is unset.
            mdmDeviceViewModel?.fetch(requireContext(), getSearchView()?.query?.toString() ?: "",mdmDeviceViewModel?.page?.getValue()!!)
            setSearchTitle(getString(R.string.common_zo_mdm_active_devices))
        }
        // The listener is already attached, so this runs the whole active block once, including a
        // fetch.
        activeDevice?.callOnClick()
        stagedDevice?.setOnClickListener {
            mdmDeviceViewModel?.currentFilter?.setValue(Filter.staged)
            AppticsHelper.logEvent(DeviceSearchEvents.clickedStagedDeviceFilter)
            activeDevice?.setTextColor(R.color.on_surface_color)
            stagedDevice.setTextColor(R.color.black_87)
            enrollmentPendingDevice?.setTextColor(R.color.on_surface_color)
            stagedDevice.setColor(R.color.adv_filter_selected_bg)
            activeDevice?.setColor(R.color.filter_bg)
            enrollmentPendingDevice?.setColor(R.color.filter_bg)
            setRecentUserLayout()
            showLoading()
            ZohoOneUtils.fadeOut(context, getRecentDeviceLayout())
            // The !! throws if the layout has no frequently_searched_users. With false this
            // fetches at once.
            removeRecentDeviceLayout(false, getRecentDeviceLayout()!!)
            setSearchTitle(getString(R.string.common_zo_mdm_staged_device))
        }
        enrollmentPendingDevice?.setOnClickListener {
            mdmDeviceViewModel?.currentFilter?.setValue(Filter.enrollment_pending)
            AppticsHelper.logEvent(DeviceSearchEvents.clickedEnrollmentPendingFilter)
            activeDevice?.setTextColor(R.color.on_surface_color)
            stagedDevice?.setTextColor(R.color.on_surface_color)
            enrollmentPendingDevice.setTextColor(R.color.black_87)
            enrollmentPendingDevice.setColor(R.color.adv_filter_selected_bg)
            activeDevice?.setColor(R.color.filter_bg)
            stagedDevice?.setColor(R.color.filter_bg)
            setRecentUserLayout()
            showLoading()
            ZohoOneUtils.fadeOut(context, getRecentDeviceLayout())
            removeRecentDeviceLayout(false, getRecentDeviceLayout()!!)
            setSearchTitle(getString(R.string.common_zo_mdm_enrollment_pending))
        }
        // Runs the active listener again, after the other two listeners are in place.
        activeDevice?.performClick()
    }

    private fun showLoading() {
        val recycler = view?.findViewById<RecyclerView>(R.id.recycler_view)
        // Stores the shimmer view so setData can hide and stop it when the results arrive.
        shimmerFrameLayout = if (isSearchFragments) {
            view?.findViewById(R.id.shimmer_view_container)
        } else {
            view?.findViewById(R.id.shimmer_view_container)
        }
        getEmptyView()?.visibility = View.GONE
        recycler?.visibility = View.GONE
        // Blocks swipes on the motion layout while loading. Nothing shown here enables them again.
        getMotionLayout().setInteractionEnabled(false)
    }

    private fun getMotionLayout(): MotionLayout {
        return requireView().findViewById(R.id.motion_layout)
    }

    /**
     * Builds one action listener around the given id, then picks how to show it. With a null
     * userType, tablets get a popup and phones a bottom sheet. With a non-null userType, every
     * device gets the bottom sheet that also receives the user type.
     */
    fun showActiveDeviceBottomSheet(
        view: View,
        id: String,
        deviceName: String?,
        deviceType: Filter,
        userType: String?,
    ) {
        val listener = object : DeviceActionBottomSheetFragment.DeviceActionListener {
            override fun onAssignDevice() {
                // Request code 4, which onActivityResult handles like any RESULT_OK.
                startActivityForResult(
                    Intent(context, MemberAddActivity::class.java).putExtra("callingClass", "AssignDevice")
                        .putExtra("device_id", id),
                    4
                )
                ZohoOneUtils.overrideTransition(requireActivity(), R.anim.slide_in_up, R.anim.stay, 0)
            }

            override fun onDeleteInvite() {
                // The horizontal bar stays visible until isStopHorizontalLoader fires.
                setHorizontalLoader()
                mdmDeviceViewModel?.deleteInvite(context!!, id)
            }

            override fun onResendInvite() {
                setHorizontalLoader()
                mdmDeviceViewModel?.resendInviteForMDMApp(context!!, id)
            }

            override fun onDistributeApps() {
                val intent = Intent(context, AssociateProfileChooserActivity::class.java)
                    .putExtra("device_id", id)
                    .putExtra("callingClass", InstalledAppsFragment::class.simpleName)
                startActivity(intent)
                ZohoOneUtils.overrideTransition(requireActivity(), R.anim.slide_in_up, R.anim.stay, 0)
            }

            override fun onAssociateProfiles() {
                val intent = Intent(context, AssociateProfileChooserActivity::class.java)
                    .putExtra("device_id", id)
                    .putExtra("callingClass", DeviceDetailFragment::class.simpleName)
                    .putExtra("platform_type", mdmDeviceViewModel?.currentFilter?.getValue()!!.name)
                startActivity(intent)
                ZohoOneUtils.overrideTransition(requireActivity(), R.anim.slide_in_up, R.anim.stay, 0)
            }
        }
        if (userType == null) {
            if (ZohoOneUtils.isTabletLayout(context)) {
                val customPopupWindow = CustomPopupWindow()
                customPopupWindow.showDeviceAction(view,
                    context,
                    deviceName,
                    deviceType,
                    userType,
                    listener)
            } else {
                val deviceActionBottomSheetFragment = DeviceActionBottomSheetFragment
                    .newInstance(deviceName, deviceType)
                deviceActionBottomSheetFragment.setListener(listener)
                deviceActionBottomSheetFragment.show(childFragmentManager, "")
            }
        } else {
            val deviceActionBottomSheetFragment = DeviceActionBottomSheetFragment.newInstance(deviceName,deviceType,userType)
            deviceActionBottomSheetFragment.setListener(listener)
            deviceActionBottomSheetFragment.show(childFragmentManager, "")
        }
    }

    private fun handlingActiveDeviceResponseForTablet(){
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Cached because handleTabletLandscape checks it together with isVisible.
        isVisibleToUserScreen  = isVisibleToUser
    }

    fun setSearchFragment(isSearchFragment : Boolean){
        // Must be called before the fragment's view is created, because onCreateView and
        // setForViewmodel read this flag.
        this.isSearchFragments = isSearchFragment
    }

    private fun setSearchTitle(currentTitle : String){
        val searchEditText: EditText = getSearchView()!!.findViewById(R.id.search_src_text)
        // The hint is the search string, a space, then the given title. The !! throws if there is
        // no search view.
        searchEditText.hint = "${getString(R.string.common_zo_search)} $currentTitle"
        searchEditText.textSize= 15f

    }

    private fun setSearchFilterTag(){
        // Only search mode shows the filter label, so other modes skip it.
        if(isSearchFragments){
            when (mdmDeviceViewModel?.currentFilter?.getValue()) {
                Filter.active -> {
                    setTitle(R.string.common_zo_mdm_active_devices)
                }
                Filter.staged -> {
                    setTitle(R.string.common_zo_mdm_staged_device)
                }
                Filter.enrollment_pending -> {
                    setTitle(R.string.common_zo_mdm_enrollment_pending)
                }
                else -> {
                }
            }
        }
    }

    fun setSearchView() {
        val searchView = getSearchView()
        // Keeps the search field expanded, with its search icon hidden.
        searchView?.isIconified = false
        searchView?.setIconifiedByDefault(false)
        setSearchTitle(getString(R.string.common_zo_mdm_active_devices))
        ZohoOneUtils.hideSearchIcon(searchView)
        // Returning true marks the close as handled, so SearchView skips its own
        // clear-and-collapse. The list is fetched again instead.
        getSearchView()?.setOnCloseListener {
            mdmDeviceViewModel?.fetch(requireContext(),searchView?.query?.toString() ?: "",mdmDeviceViewModel?.page?.getValue()!!)
            true
        }
        val queryTextListener: SearchView.OnQueryTextListener = object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                // Every keystroke runs a local search, fades out the recent block and posts a 1000
                // ms delayed call, so fast typing queues several of these calls.
                mdmDeviceViewModel?.localSearch(context!!,searchView!!)
                ZohoOneUtils.fadeOut(context, getRecentDeviceLayout())
                handler?.postDelayed({ removeRecentDeviceLayout(true, getRecentDeviceLayout()!!) }, 1000)
                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                mdmDeviceViewModel?.localSearch(context!!,searchView!!)
                ZohoOneUtils.fadeOut(context, getRecentDeviceLayout())
                handler?.postDelayed({ removeRecentDeviceLayout(true, getRecentDeviceLayout()!!) }, 1000)
                return true
            }
        }
        getSearchView()?.setOnQueryTextListener(queryTextListener)
    }

    fun getSearchView(): SearchView? {
        return view?.findViewById(R.id.search_view)
    }

    fun removeRecentDeviceLayout(isSearch: Boolean, view: View) {
        // With isSearch set and an animation on the view, a HideAnimationListener is attached to
        // it. In every other case the list is fetched right away with the current query and page.
        if (isSearch && view.animation !=null) {
            view.animation.setAnimationListener(HideAnimationListener(view,this))
        } else {
            mdmDeviceViewModel?.fetch(requireContext(),getSearchView()?.query?.toString() ?: "",mdmDeviceViewModel?.page?.getValue()!!)
        }
    }

    private fun getRecentDeviceLayout(): LinearLayout? {
        return (view?.findViewById(R.id.frequently_searched_users) as LinearLayout?)
    }

    fun setHorizontalLoader(){
        // Slides the progress bar in and the divider line out.
        view?.findViewById<ProgressBar>(R.id.horizontal_progress)?.setAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in_right))
        view?.findViewById<ProgressBar>(R.id.horizontal_progress)?.visibility= View.VISIBLE
        // This local view hides the fragment's view property for the rest of the method.
        var view = view?.findViewById<View>(R.id.line)
        view?.setAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_out_right))
        view?.visibility = View.GONE
    }

    private fun stopHorizontalLoader(){
        // Reverses setHorizontalLoader: the bar slides out and the divider comes back.
        view?.findViewById<ProgressBar>(R.id.horizontal_progress)?.setAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_out_right))
        view?.findViewById<ProgressBar>(R.id.horizontal_progress)?.visibility= View.GONE
        var view = view?.findViewById<View>(R.id.line)
        view?.setAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in_right))
        view?.visibility = View.VISIBLE
    }

    private fun setRecentUserLayout() {
        // Only the active filter can show recently searched devices, and only when the repository
        // has some. A null filter leaves the block as it is.
        when (mdmDeviceViewModel?.currentFilter?.getValue()) {
            Filter.active -> {
                if (AdminRepository.getInstance().getRecentDevices(context) != null && !AdminRepository.getInstance().getRecentDevices(
                        context
                    ).isEmpty()
                ) {
                    getRecentDeviceLayout()?.visibility = View.VISIBLE
                    recentAdapter?.setDevices(AdminRepository.getInstance().getRecentDevices(context) as List<ActiveDevice>?)
                    recentAdapter?.notifyDataSetChanged()
                } else {
                    getRecentDeviceLayout()?.visibility = View.GONE
                }
            }
            Filter.staged, Filter.enrollment_pending -> {
                getRecentDeviceLayout()?.visibility = View.GONE
            }
            else -> {
            }
        }
    }
    @SuppressLint("SetTextI18n")
    private fun setRecentRecyclerView() {
        val manager = LinearLayoutManager(context)
        manager.setOrientation(LinearLayoutManager.VERTICAL)
        // A separate vertical list for the recent devices, which setRecentUserLayout fills later.
        val recycler: RecyclerView? =
            view?.findViewById(R.id.frequently_searched_users_list)
        recycler?.layoutManager = manager
        recentAdapter = RecentDeviceAdapter(requireContext(), object : ListClickListener{
            override fun onClicked(view: View?, position: Int) {
                AppticsHelper.logEvent(DeviceSearchEvents.clickedRecentDevice)
                getSearchView()?.clearFocus()
                // Bounds are checked against the recent list. The stored currentDevice is the
                // device's index in the main adapter, which handleTabletLandscape and
                // openDeviceDetailFragment then read.
                if ( adapter != null && recentAdapter != null && position>=0 && position < recentAdapter!!.itemCount) {
                    val deviceId = recentAdapter?.getDevice(position)?.deviceId
                    if(deviceId !=null) {
                        this@DeviceFragment.deviceId = deviceId
                        // indexOfFirst gives -1 when the device is not in the current page.
                        // getPositionOfAdapter then returns null, and the detail opens empty.
                        currentDevice = adapter?.activeDevices?.indexOfFirst { it.deviceId == deviceId }
                        openDetailPage()
                    }

                }
            }

            override fun onLongClicked(view: View?, position: Int): Boolean {
                // Returns true, so a long press is consumed and does nothing else.
                return  true
            }
        })
        recycler?.adapter = recentAdapter
    }

    private fun updateCachedData(){
        // The repository list may be null, and the view model receives it as it is.
        mdmDeviceViewModel?.setDevices((AdminRepository.getInstance().getDevices(context) as List<ActiveDevice>?))
    }

    private fun setForViewmodel(){
        // Copies the fragment's mode flags into both view models, which the rest of the code reads
        // instead of the fields.
        mdmListDetailViewModel.isSearchFragment = isSearchFragments
        mdmDeviceViewModel?.fromListFragments = fromListFragments
    }

    @SuppressLint("SetTextI18n")
    private fun forSearch() {
        // Both the back arrow and the magnifier icon close the whole activity. The filter icon
        // toggles the chip row.
        val backImageView: ImageView = requireView().findViewById(R.id.iv_close)
        ZohoOneUtils.setBackIcon(backImageView,requireContext())
        backImageView.contentDescription =  getString(R.string.common_acc_navigate_up)
        backImageView.setOnClickListener { activity?.finish() }
        val magView: View? =  requireView().findViewById(R.id.search_mag_icon)
        magView?.setOnClickListener { activity?.finish() }
        val mButtonFilter: ImageView = requireView().findViewById(R.id.iv_filter)
        mButtonFilter.setOnClickListener { setFilterVisibility() }
    }

    private fun setFilterVisibility(){
        val motionLayout = requireView().findViewById<MotionLayout>(R.id.motion_layout)
        // A tap from the start state moves the motion layout to its end. A tap from any other
        // state, including mid-transition, moves it back to the start.
        if (motionLayout.currentState == R.id.start) {
            motionLayout.transitionToEnd()
        } else {
            motionLayout.transitionToStart()
        }
    }
}
