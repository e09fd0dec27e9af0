/*
 * Shows device-management profiles in a list, either every profile or only those applied to one
 * device, and opens a chosen profile's detail. Each load goes through the SDK singleton, and the
 * result comes back on the event bus to one of the two @Subscribe handlers. Those handlers only
 * run while the fragment is registered, from onResume to onPause, and each one checks callingClass
 * first so that it only takes the responses meant for its host screen. The page and hasMore fields
 * are shared by refresh, load-more and fetch to track paging. callingClass also decides which
 * layout, click and long-click behaviour applies.
 */
package com.zoho.zohoone.deviceManagement

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.gson.Gson
import com.squareup.otto.Subscribe
import net.AppBus
import com.zoho.welvevel.admin.ZohoOneSDK
import com.zoho.welvevel.admin.listener.ResponseListener
import com.zoho.welvevel.admin.models.CommonResponse
import com.zoho.welvevel.admin.models.response.MDMProfile
import com.zoho.welvevel.admin.models.response.MDMProfileResponse
import com.zoho.welvevel.admin.models.response.ProfileInfoDevice
import com.zoho.welvevel.admin.models.response.ProfileInfoForDeviceResponse
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.CustomToast
import com.zoho.zohoone.EmptyView
import com.zoho.zohoone.R
import com.zoho.zohoone.deviceDetail.DeviceDetailActivity
import com.zoho.zohoone.deviceDetail.DeviceDetailBottomSheetFragment
import com.zoho.zohoone.deviceDetail.DeviceDetailFragemnt
import com.zoho.zohoone.deviceManagementSearch.DeviceManagementSearch
import com.zoho.zohoone.deviceManagementSearch.DeviceSearchFragment
import com.zoho.zohoone.deviceManagementSearch.ProfileSearchFragment
import com.zoho.zohoone.deviceManagementSearch.RecentDeviceAdapter
import com.zoho.zohoone.listener.ListClickListener
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.views.tabs.ZohoLoadMore
import retrofit2.Response

/**
 * The list fragment; the same class serves the device-management list, the search screen and a
 * device's detail screen, told apart only by callingClass.
 */
class ProfileFragment : Fragment() {

    /**
     * When set, fetch asks for the profiles of this device instead of all profiles, and the
     * divider line is hidden.
     */
    private var deviceId: String? = null
    /**
     * Compared with the simple class name of the host screen to pick the layout, the click target
     * and which bus responses are handled.
     */
    var callingClass: String? = null
    var adapter: ProfileAdapter? = null
    /**
     * Taken from the last response; the scroll listener only loads another page while this is
     * true.
     */
    var hasMore = false
    var recyclerView: RecyclerView? = null
    /**
     * Page number starting at 1; refresh resets it to 1 and loadMore raises it before each fetch.
     */
    var page = 1
    var refresh: SwipeRefreshLayout? = null
    var profileForDevice: List<ProfileInfoDevice>? = null
    /**
     * Holds the last list passed to setAdapter.
     */
    var mdmProfile: List<MDMProfile>? = null
    /**
     * The profile handed to the detail pane or activity; setProfileDeleted clears it to null.
     */
    var selectedProfile: MDMProfile? = null
    var recentAdapter: RecentDeviceAdapter? = null

    companion object {
        /**
         * Used when the list belongs to one device; the keys written here must match the ones
         * onCreate reads.
         */
        @JvmStatic
        fun newInstance(deviceId: String, callingClass: String?) =
                ProfileFragment().apply {
                    arguments = Bundle().apply {
                        putString("device_id", deviceId)
                        putString("callingClass",callingClass)
                    }
                }

        /**
         * Builds the fragment without a device id, so fetch asks for all profiles.
         */
        fun newInstance(callingClass: String?): ProfileFragment {
            val fragment = ProfileFragment()
            val args = Bundle()
            args.putString("callingClass", callingClass)
            fragment.setArguments(args)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            deviceId = it.getString("device_id")
            callingClass = it.getString("callingClass")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_profile, container, false)
    }

    /**
     * The recent list is reloaded from the SDK on every resume so that accesses recorded elsewhere
     * show up. Registering with the bus here, and unregistering in onPause, means any response
     * that arrives while the fragment is paused never reaches it.
     */
    override fun onResume() {
        super.onResume()
        recentAdapter?.setProfiles(ZohoOneSDK.getInstance().getRecentProfile(context))
        recentAdapter?.notifyDataSetChanged()
        AppBus.getBus().register(this)
    }

    override fun onPause() {
        super.onPause()
        AppBus.getBus().unregister(this)
    }

    /**
     * Search entry point: it reuses the current page and sends the query, and the results come
     * back through the MDMProfileResponse handler.
     */
    fun setQuery(query: String?) {
        setHorizontalLoader()
        ZohoOneSDK.getInstance().fetchProfiles(context, page, query)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.e("savedInstance","::"+savedInstanceState)
        // Runs before recyclerView is assigned; setLayout only looks up views through view, which
        // is already set by now.
        setLayout()
        recyclerView = view.findViewById(R.id.recycler_view)
        refresh = view.findViewById(R.id.swipe_refresh)
        ZohoOneUtils.setRefreshColors(refresh, context)
        if (deviceId == null) {
            view.findViewById<View>(R.id.line).visibility = View.GONE
        }
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView!!.setLayoutManager(linearLayoutManager)
        ZohoOneUtils.showLoading(view.findViewById(R.id.loading))
        // On the device detail host the adapter holds ProfileInfoDevice items in profilesInfo, so
        // position indexes that list; everywhere else it indexes profiles.
        adapter = ProfileAdapter(context!!, object : ListClickListener {
            override fun onClicked(v: View, position: Int) {
                if (this@ProfileFragment.callingClass.equals(DeviceDetailFragemnt::class.simpleName, false)) {
                    val profile: ProfileInfoDevice?
                    profile = adapter?.profilesInfo?.get(position)
                    showInfoBottomSheet(profile!!)
                } else {
                    // Stores the current time as an Int against the profile id; this is the access
                    // record that getRecentProfile later draws on.
                    ZohoOneSDK.getInstance().updateLastAccessedTimeForProfile(
                        getContext(),
                        System.currentTimeMillis().toInt(),
                        adapter?.profiles?.get(position)?.getProfileId()
                    )
                    selectedProfile = adapter?.profiles?.get(position)

                    openDetail()
                }
            }

            override fun onLongClicked(v: View, position: Int): Boolean {
                // Only the device-management host opens the action sheet. Returning false leaves
                // the long press unconsumed.
                if (callingClass == DeviceManagementFragment::class.simpleName || callingClass.equals(DeviceManagementFragment::class.simpleName, false)) {
                    val profile: MDMProfile?
                    profile = adapter?.profiles?.get(position)
                    showProfileActionBottomSheet(profile!!)
                }
                return false
            }
        })
        recyclerView?.setAdapter(adapter)
        setLoadMore(linearLayoutManager)
        // fetch only sends the request. showShimmer then hides the list behind the placeholder
        // until a response handler calls stopShimmer.
        fetch()
        setRefresh()
        showShimmer()
    }

    /**
     * Only the search host shows the frequently-searched section and builds its list; the other
     * two branches hide that section and the divider.
     */
    fun setLayout() {
        if (callingClass == DeviceManagementSearch::class.simpleName) {
            view?.findViewById<LinearLayout>(R.id.frequently_searched_users)?.visibility = View.VISIBLE
            setRecentRecyclerView()
        } else if(callingClass == DeviceDetailFragemnt::class.simpleName) {
            view?.findViewById<View>(R.id.line)?.visibility = View.GONE
            view?.findViewById<LinearLayout>(R.id.frequently_searched_users)?.visibility = View.GONE
        }
        else {
            view?.findViewById<View>(R.id.line)?.visibility = View.GONE
            view?.findViewById<LinearLayout>(R.id.frequently_searched_users)?.visibility = View.GONE
        }
    }

    fun setRecentRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        val recyclerView = view?.findViewById<RecyclerView>(R.id.frequently_searched_users_list)
        recyclerView?.setLayoutManager(linearLayoutManager)

        // Rows in the recent list ignore taps, and long presses are reported as consumed.
        recentAdapter = RecentDeviceAdapter(context!!, object : ListClickListener {
            override fun onClicked(v: View, position: Int) { }
            override fun onLongClicked(v: View, position: Int): Boolean {
                return true
            }
        })
        recyclerView?.setAdapter(recentAdapter)
    }

    fun setRefresh() {
        refresh?.setOnRefreshListener {
            // Going back to page 1 makes the next response start the list over instead of
            // continuing from the last page.
            page = 1;
            fetch()
        }
    }

    /**
     * On tablets the selected profile goes to the parent's detail pane, and only while this
     * fragment is visible and the parent is one of the two known types; in any other case nothing
     * opens. On phones the profile is sent to the detail activity as Gson JSON, with a
     * shared-element transition on Lollipop and later.
     */
    fun openDetail() {
        if (ZohoOneUtils.isTablet(context)) {
            Log.e("response", "::test123")
            if (parentFragment is DeviceManagementFragment && isVisible) {
                (parentFragment as DeviceManagementFragment?)!!.setProfileDetailActivity(
                    selectedProfile
                )
                adapter?.notifyDataSetChanged()
            } else if (parentFragment is ProfileSearchFragment && isVisible) {
                (parentFragment as ProfileSearchFragment?)!!.setProfileDetailActivity(selectedProfile)

            }
        } else {
            val intent: Intent = Intent(context, DeviceDetailActivity::class.java)
                    .putExtra("callingClass", ProfileFragment::class.simpleName)
            intent.putExtra("profile", Gson().toJson(selectedProfile))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity as Activity?).toBundle())
            else
                startActivity(intent)
        }
    }

    fun setLoadMore(linearLayoutManager: LinearLayoutManager) {
        // onLoadMore always returns true, whether or not another page was requested.
        recyclerView?.addOnScrollListener(object : ZohoLoadMore(linearLayoutManager) {
            override fun onLoadMore(): Boolean {
                if (hasMore) {
                    Log.e("hasMore", "->$hasMore")
                    loadMore()
                }
                return true
            }
        })
    }

    /**
     * Raises the page before fetching, so after the first page the next request asks for page 2.
     */
    fun loadMore() {
        page++
        fetch()
    }

    fun fetch() {
        // The device path and the all-profiles path answer with different response types, and so
        // reach different @Subscribe handlers.
        if (deviceId != null) {
            ZohoOneSDK.getInstance().fetchProfileForDevice(context, deviceId, page)
        } else {
            ZohoOneSDK.getInstance().fetchProfiles(context, page)
        }
    }

    fun showInfoBottomSheet(profile: ProfileInfoDevice) {
        DeviceDetailBottomSheetFragment.newInstance(deviceId, profile)
            .show(childFragmentManager, "")
    }

    /**
     * The listener is attached after show; its callbacks run later, from the sheet's buttons.
     */
    fun showProfileActionBottomSheet(profile: MDMProfile) {
        val fragment = ProfileActionBottomSheetFragment.newInstance(profile)
        fragment.show(childFragmentManager, "")
        fragment.setListener(object : ProfileActionBottomSheetFragment.ProfileListener {
            override fun onDeleteClicked() {
                setHorizontalLoader()
                ZohoOneSDK.getInstance().deleteProfile(
                    getContext(),
                    profile.getProfileId(),
                    object : ResponseListener {
                        override fun onResponseRecieved(commonResponse: Response<*>?) {
                            stopHorizontalLoader()
                            // The body is cast straight to CommonResponse, and
                            // processDefaultResponse decides which toast colour is used.
                            val response = commonResponse?.body() as CommonResponse
                            if (Util.processDefaultResponse(context, "post", response)) {
                                CustomToast.showCustomToast(
                                    context,
                                    R.drawable.delete,
                                    R.color.success_toast_bg,
                                    response.getMessage(),
                                    Toast.LENGTH_SHORT
                                )
                            } else {
                                CustomToast.showCustomToast(
                                    context,
                                    R.drawable.delete,
                                    R.color.failure_toast_bg,
                                    response.getMessage(),
                                    Toast.LENGTH_SHORT
                                )
                            }
                            // The profile is removed from the adapter after either toast.
                            adapter?.removeProfile(profile)
                        }

                        override fun onErrorRecieved() {}
                    })
            }

            override fun onPublishClicked() {
                setHorizontalLoader()
                // Publishing leaves the list unchanged and only shows a toast with the server
                // message.
                ZohoOneSDK.getInstance().publishProfile(context, profile.getProfileId(),object :ResponseListener {
                    override fun onResponseRecieved(commonResponse: Response<*>?) {
                        stopHorizontalLoader()
                        val response = commonResponse?.body() as CommonResponse
                        if (Util.processDefaultResponse(context, "post", response)) {
                            CustomToast.showCustomToast(
                                context,
                                R.drawable.publish_profile,
                                R.color.success_toast_bg,
                                response.getMessage(),
                                Toast.LENGTH_SHORT
                            )
                        } else {
                            CustomToast.showCustomToast(
                                context,
                                R.drawable.publish_profile,
                                R.color.failure_toast_bg,
                                response.getMessage(),
                                Toast.LENGTH_SHORT
                            )
                        }
                    }

                    override fun onErrorRecieved() {
                    }
                })
            }
        })
    }

    /**
     * Clearing the selection first makes openDetail pass null, both to a tablet pane and as JSON
     * to the activity.
     */
    fun setProfileDeleted() {
        selectedProfile = null
        openDetail()
    }

    /**
     * Handles all-profiles responses, but only for the device-management and search-device hosts;
     * it stops every loading indicator before checking the result.
     */
    @Subscribe
    fun onResponseRecieved(profileResponse: MDMProfileResponse) {
        Log.e("response", "::test")
        if (DeviceManagementFragment::class.simpleName.equals(callingClass, false) || DeviceSearchFragment::class.simpleName.equals(callingClass, false)) {
            hasMore = profileResponse.isHasMore()
            stopHorizontalLoader()
            stopShimmer()
            if (refresh != null) {
                refresh!!.isRefreshing = false
            }
            ZohoOneUtils.hideLoading(view?.findViewById<View>(R.id.loading))
            if (Util.processDefaultResponse(context, "get", profileResponse)) {
                // Non-null pages are cached through the SDK; a null list still reaches setAdapter,
                // which then shows the empty state.
                if (profileResponse.getProfiles() != null) {
                    ZohoOneSDK.getInstance().insertProfiles(context, profileResponse.getProfiles())
                }
                setAdapter(profileResponse.getProfiles())
                // On a tablet, once the last page has arrived (hasMore false), the first row is
                // opened and marked as selected.
                if (ZohoOneUtils.isTablet(context) && !hasMore) {
                    // On tablets the first profile is opened in the detail pane
                    val selectedProfile: MDMProfile? = adapter?.profiles?.firstOrNull()
                    if (selectedProfile != null && isVisible) {
                        this.selectedProfile = adapter?.profiles?.get(0)
                        openDetail()
                        adapter?.setSelectedProfile(this.selectedProfile)
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Handles per-device responses, only when hosted by the device detail screen; a failed
     * response shows a toast and the empty state.
     */
    @Subscribe
    fun onResponseRecieved(profileResponse: ProfileInfoForDeviceResponse) {
        if (callingClass.equals(DeviceDetailFragemnt::class.simpleName, false)) {
            hasMore = profileResponse.isHasMore()
            refresh?.setRefreshing(false)
            stopShimmer()
            ZohoOneUtils.hideLoading(view?.findViewById<View>(R.id.loading))
            if (Util.processDefaultResponse(context, "get", profileResponse)) {
                // The empty state here offers the action button because this path is for a single
                // device.
                setEmptyState(profileResponse.getProfiles() == null || profileResponse.getProfiles()!!.isEmpty(), true)
                adapter?.profilesInfo = profileResponse.getProfiles()
                adapter?.notifyDataSetChanged()
            } else {
                CustomToast.showCustomToast(context, R.drawable.toast_sad, R.color.failure_toast_bg, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT)
                setEmptyState(true, true)
            }
        }
    }

    /**
     * The adapter receives exactly this page's list; an empty state is shown without an action
     * button.
     */
    fun setAdapter(profiles: ArrayList<MDMProfile>?) {
        mdmProfile = profiles
        setEmptyState(profiles == null || profiles.isEmpty(),false)
        adapter?.setProfiles(profiles)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Switches between the empty view and the list. When the action button is allowed, pressing it
     * calls openAddActivity.
     */
    fun setEmptyState(isEmpty: Boolean, canShowActionButton: Boolean) {
        val emptyState = view?.findViewById<EmptyView>(R.id.empty_state)
        if (isEmpty) {
            if (canShowActionButton) {
                emptyState?.setActionButtonVisisbility(View.VISIBLE)
                emptyState?.setOnCLickListener(object :EmptyView.EmptyStateListener{
                    override fun emptyStateClicked(view: View) {
                        openAddActivity()
                    }
                })
            } else emptyState?.setActionButtonVisisbility(View.GONE)
            emptyState?.visibility = View.VISIBLE
            recyclerView?.visibility = View.GONE
        } else {
            emptyState?.visibility = View.GONE
            recyclerView?.visibility = View.VISIBLE
        }
    }

    /**
     * Only a DeviceDetailFragemnt parent gets the request; any other parent ignores the button.
     */
    fun openAddActivity() {
        if (parentFragment is DeviceDetailFragemnt) {
            (parentFragment as DeviceDetailFragemnt?)!!.openAddActivity()
        }
    }

    /**
     * Swaps the divider line for the horizontal progress bar with opposite slide animations;
     * stopHorizontalLoader reverses this.
     */
    fun setHorizontalLoader() {
        val horizontalProgressBar = view?.findViewById<ProgressBar>(R.id.horizontal_progress)
        val line = view?.findViewById<View>(R.id.line)
        horizontalProgressBar?.setAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in_right))
        horizontalProgressBar?.visibility = View.VISIBLE
        line?.setAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_out_right))
        line?.visibility = View.GONE
    }

    fun stopHorizontalLoader() {
        val horizontalProgressBar = view?.findViewById<ProgressBar>(R.id.horizontal_progress)
        val line = view?.findViewById<View>(R.id.line)
        horizontalProgressBar?.setAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_out_right))
        line?.setAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in_right))
        horizontalProgressBar?.visibility = View.GONE
        line?.visibility = View.VISIBLE
    }

    /**
     * Hides the list while the placeholder shimmers. stopShimmer hides the placeholder and shows
     * the list again without stopping the animation.
     */
    fun showShimmer() {
        val shimmerFrameLayout: ShimmerFrameLayout? = view?.findViewById(R.id.shimmer_view_container)
        shimmerFrameLayout?.visibility = View.VISIBLE
        shimmerFrameLayout?.startShimmer()
        recyclerView?.visibility = View.GONE
    }

    fun stopShimmer() {
        val shimmerFrameLayout: ShimmerFrameLayout? = view?.findViewById(R.id.shimmer_view_container)
        shimmerFrameLayout?.visibility = View.GONE
        recyclerView?.visibility = View.VISIBLE
    }
}
