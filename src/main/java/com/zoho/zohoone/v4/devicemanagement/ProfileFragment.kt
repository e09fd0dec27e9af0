/*
 * Shows a list of device-management profiles in one of three modes: the main profile list, the
 * profiles of one device (when a device id is passed), or a search screen with recently opened
 * profiles. onViewCreated gets three view models, registers every LiveData observer through
 * observe() and starts a fetch. From then on the view models push lists, loader states and empty
 * states back into this fragment. A tap on a profile goes through openDetail. On tablet landscape
 * that either publishes the selection to the activity-scoped list-detail view model or shows a
 * detail fragment inline. Otherwise it starts DeviceDetailActivity, whose result codes 11 and 12
 * come back to onActivityResult to remove or update a row. isSearchFragment must be set before the
 * view is inflated, because it picks the layout and the view ids used later.
 */
package com.zoho.zohoone.v4.devicemanagement

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.gson.Gson
import com.zoho.welvevel.admin.models.response.MDMProfile
import com.zoho.welvevel.admin.models.response.ProfileInfoDevice
import com.zoho.zohoone.EmptyView
import com.zoho.zohoone.R
import com.zoho.zohoone.deviceDetail.DeviceDetailActivity
import com.zoho.zohoone.deviceDetail.DeviceDetailBottomSheetFragment
import com.zoho.zohoone.deviceDetail.DeviceDetailFragment
import com.zoho.zohoone.deviceManagementSearch.DeviceManagementSearch
import com.zoho.zohoone.groupdetail.NewAlertDialog
import com.zoho.zohoone.listener.AlertDialogClickListener
import com.zoho.zohoone.listener.EmptyStateListener
import com.zoho.zohoone.listener.ListClickListener
import com.zoho.zohoone.utils.AppticsHelper
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.v4.devicemanagement.mdmviewmodels.MDMDeviceViewModel
import com.zoho.zohoone.v4.devicemanagement.profileDetail.MDMProfileViewModel
import com.zoho.zohoone.v4.devicemanagement.profileDetail.ProfileDetailFragment
import com.zoho.zohoone.views.LoadingDialogFragment
import com.zoho.zohoone.views.tabs.EndlessScrollListener

import com.zoho.zohoone.deviceManagementSearch.RecentDeviceAdapter

import app.admin.AdminRepository

import app.analytics.DeviceManagementEvents
import app.analytics.ProfileSearchEvents

/**
 * Implements EmptyStateListener by sending both callbacks to the two-argument setEmptyState,
 * always with the action button hidden.
 */
class ProfileFragment : Fragment(), EmptyStateListener {
    /**
     * Holds two lists: profiles for the list mode and profilesInfo for the device mode. Click
     * handling reads whichever one matches callingClass.
     */
    var adapter: ProfileAdapter? = null
    private var appsFilterLabel: TextView? = null
    /**
     * Read from the "device_id" argument and handed to the view model. It stays null when the
     * fragment is built with newInstance(callingClass), and onResume refetches only in that case.
     */
    private var deviceId: String? = null
    /**
     * Created in onViewCreated. It is used only to post and cancel the delayed search filter.
     */
    private var handler: Handler? = null
    /**
     * Set from setUserVisibleHint. Together with isVisible, it decides whether a tablet-landscape
     * selection is sent to the detail pane.
     */
    private var isVisibleToUserScreen = false

    private lateinit var mdmDeviceViewModel: MDMDeviceViewModel
    private lateinit var mdmListDetailViewModel: DeviceManagementListDetailViewmodel

    /**
     * When true on a tablet in landscape, onResume reopens the detail for selectedProfile.
     */
    var fromListFragment: Boolean = false

    private var mdmProfile: List<MDMProfile>? = null
    lateinit var mdmProfileViewModel: MDMProfileViewModel
    private var mdmResponseListener: MDMResponseListener? = null
    /**
     * The pending filter task. It is kept so the next keystroke can cancel it before posting its
     * own.
     */
    private var runnable: Runnable? = null

    var recentAdapter: RecentDeviceAdapter? = null
    var recyclerView: RecyclerView? = null
    var refresh: SwipeRefreshLayout? = null

    /**
     * The profile that openDetail shows. List taps, recent taps, highlightSelectedProfile and
     * setProfileDeleted all write it.
     */
    var selectedProfile: MDMProfile? = null

    /**
     * Looked up again on each access, so it is null before the view exists and after it is
     * destroyed.
     */
    val recentView: LinearLayout?
        get() {
            return view?.findViewById(R.id.frequently_searched_users)
        }

    val searchView: SearchView?
        get() {
            return view?.findViewById(R.id.search_view)
        }

    /**
     * Simple class name of the host, compared with the DeviceDetailFragment,
     * DeviceManagementFragment and DeviceManagementSearch names to choose click, long-click and
     * layout behaviour.
     */
    var callingClass: String? = null
    /**
     * Must be set before onCreateView. It chooses the search layout, the empty view id and the
     * swipe-refresh toggling in setEmptyState.
     */
    var isSearchFragment = false

    /**
     * Cache of the latest profileForDevice emission. The isSuccessProfileInfoDeviceRes observer
     * forwards it, so this must already hold the new value when that signal arrives.
     */
    var profileForDevice: List<ProfileInfoDevice>? = null

    /**
     * Sets up the search layout. It calls requireView, so it only runs from onViewCreated and only
     * when isSearchFragment is set.
     */
    private fun forSearch() {
        val iv_close = requireView().findViewById<ImageView>(R.id.iv_close)
        // Keeps the search field expanded instead of collapsing it to an icon.
        searchView?.isIconified = false
        searchView?.setIconifiedByDefault(false)
        val searchEditText =
            searchView!!.findViewById<View>(R.id.search_src_text) as EditText
        searchEditText.hint = getString(R.string.common_zo_search_profiles)
        searchEditText.textSize = 15f
        // Closing clears the filter at once with a null query, skipping the one-second delay.
        // Returning false lets SearchView run its own close handling.
        searchView?.setOnCloseListener {
            setQueryForSearch(null)
            false
        }
        ZohoOneUtils.hideSearchIcon(searchView)
        ZohoOneUtils.setBackIcon(iv_close, requireContext())
        iv_close.contentDescription = getString(R.string.common_acc_navigate_up)
        iv_close.setOnClickListener { activity?.finish() }

        val filter_card_view =
            requireView().findViewById<LinearLayout>(R.id.filter_card_view)

        val iv_filter =
            requireView().findViewById<ImageView>(R.id.iv_filter)

        iv_filter.visibility = View.GONE
        filter_card_view.visibility = View.GONE

        requireView().findViewById<TextView>(R.id.user_filter_label).text = "Profile"

        val emptyView =
            requireView().findViewById<EmptyView>(R.id.empty_search_view)
        emptyView?.setTitle(getString(R.string.common_zo_select_profile))
        emptyView?.setImage(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.devicemanagement_search
            )
        )

        // The magnifier icon finishes the activity, just like the back icon.
        requireView().findViewById<View>(R.id.search_mag_icon)
            .setOnClickListener { view: View? ->
                activity
                    ?.finish()
            }
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                // On the first keystroke the recent list fades out. removeRecentProfile hides it
                // once that fade ends.
                if (recentView != null && recentView!!.visibility == View.VISIBLE) {
                    ZohoOneUtils.fadeOut(context, recentView)
                    removeRecentProfile(recentView!!)
                }
                setQueryForSearch(newText)
                return true
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                if (recentView != null && recentView!!.visibility == View.VISIBLE) {
                    ZohoOneUtils.fadeOut(context, recentView)
                    removeRecentProfile(recentView!!)
                }
                setQueryForSearch(query)
                return true
            }
        })
    }

    /**
     * Since && binds tighter than ||, this reads (isVisible && isVisibleToUserScreen) ||
     * isSearchFragment. Search mode shows the detail in its own container. Otherwise the selection
     * goes to the shared view model for the detail pane, and a full redraw moves the highlight.
     */
    private fun handleTabletLandscapeDetail() {
        if (isVisible && isVisibleToUserScreen || isSearchFragment) {
            if (isSearchFragment) {
                setProfileDetailActivityForSearch(selectedProfile)
            } else {
                selectedProfile?.let {
                    adapter?.selectedProfile =
                        selectedProfile
                }
                mdmListDetailViewModel.setSelectedDetailProfile(selectedProfile)
                adapter?.notifyDataSetChanged()
            }
        }
    }

    private fun handlingTabletForProfiles() {
    }

    /**
     * Does nothing unless the parent fragment is a DeviceDetailFragment.
     */
    private fun openAddActivity() {
        if (parentFragment is DeviceDetailFragment) {
            (parentFragment as DeviceDetailFragment).openAddActivity()
        }
    }

    /**
     * Sends the selected profile as JSON under "profile", with request code 1. onActivityResult
     * only looks at the result codes 11 and 12.
     */
    private fun openDetailActivityForNonTablet() {
        val intent = Intent(context, DeviceDetailActivity::class.java)

        intent.putExtra("callingClass", ProfileFragment::class.java.simpleName)
        intent.putExtra("profile", Gson().toJson(selectedProfile))
        startActivityForResult(
            intent,
            1,
            ActivityOptions.makeSceneTransitionAnimation(
                activity
            ).toBundle()
        )
        ZohoOneUtils.overrideTransition(
            requireActivity(),
            R.anim.slide_in_left,
            R.anim.slide_out_left, 0
        )

    }

    /**
     * Reloads the recent list from the repository before removing the row. The !! means adapter
     * and its profiles must be non-null here; an emptied list shows the empty state without an
     * action button.
     */
    private fun removeProfile(profile: MDMProfile) {
        recentAdapter?.setProfiles(AdminRepository.getInstance().getRecentProfiles(context) as List<MDMProfile>?)
        recentAdapter?.notifyDataSetChanged()
        adapter?.removeProfile(profile)
        setEmptyState(adapter?.profiles?.isEmpty()!!, false)
    }

    /**
     * Loads the next page only while hasMore is true. hasMore must hold a Boolean, because the
     * value is cast directly.
     */
    private fun setLoadMore(layoutManager: LinearLayoutManager) {
        recyclerView?.addOnScrollListener(object : EndlessScrollListener(layoutManager) {
            override fun onLoadMore(): Boolean {
                if (mdmProfileViewModel.hasMore.value as Boolean) {
                    loadMore()
                }
                return true
            }
        })
    }

    /**
     * After the profile in the detail pane is deleted, selects the adapter's next valid profile
     * and reopens the detail. That profile may be null.
     */
    private fun setProfileDeleted() {
        val validProfile = adapter?.getNextValidProfile()
        selectedProfile = validProfile
        adapter?.selectedProfile = validProfile
        openDetail()
    }

    /**
     * A null profile leaves the pane unchanged. Otherwise it highlights the row, swaps a
     * ProfileDetailFragment into the container and hides the empty detail placeholder.
     */
    private fun setProfileDetailActivityForSearch(profile: MDMProfile?) {
        if (profile != null) {
            highlightSelectedProfile(profile)
            val fragment: ProfileDetailFragment = ProfileDetailFragment.newInstance(profile)
            ZohoOneUtils.replaceFragmentFade(
                fragment,
                view?.findViewById<View>(R.id.container),
                childFragmentManager
            )
            updateDetailViewVisibility(true)
        }
    }

    private fun setRecentRecyclerView() {
        val llm = LinearLayoutManager(context)
        llm.orientation = RecyclerView.VERTICAL
        val recycler = view?.findViewById<RecyclerView>(R.id.frequently_searched_users_list)
        recycler?.layoutManager = llm
        // A tap on a recent entry saves the current time as its last access in the repository,
        // then opens it like a list tap.
        recentAdapter = RecentDeviceAdapter(requireContext(), object : ListClickListener {
            override fun onClicked(view: View, position: Int) {
                AppticsHelper.logEvent(ProfileSearchEvents.clickedRecentDevice)
                AdminRepository.getInstance().setLastAccessedProfile(
                    context,
                    System.currentTimeMillis().toInt(),
                    recentAdapter?.getItem(position)?.profileId
                )
                selectedProfile = recentAdapter?.getItem(position)
                openDetail()
            }

            override fun onLongClicked(view: View, position: Int): Boolean {
                return true
            }
        })
        recycler?.adapter = recentAdapter
    }

    /**
     * Paired with stopShimmer: the shimmer and the list are never shown together.
     */
    private fun showShimmer() {
        val frameLayout =
            view?.findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container)
        frameLayout?.visibility = View.VISIBLE
        frameLayout?.startShimmer()
        recyclerView?.visibility = View.GONE
    }

    /**
     * Undoes setHorizontalLoader: the progress bar slides out and the divider line slides back in.
     */
    private fun stopHorizontalLoader() {
        val progressBar =
            view?.findViewById<ProgressBar>(R.id.horizontal_progress)
        val line = view?.findViewById<View>(R.id.line)
        progressBar?.animation = AnimationUtils.loadAnimation(context, R.anim.slide_out_right)
        line?.animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_right)
        progressBar?.visibility = View.GONE
        line?.visibility = View.VISIBLE
    }

    private fun stopShimmer() {
        val frameLayout =
            view?.findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container)
        frameLayout?.visibility = View.GONE
        recyclerView?.visibility = View.VISIBLE
    }

    /**
     * Keeps the detail container and the empty detail placeholder mutually exclusive.
     */
    private fun updateDetailViewVisibility(isDetailVisible: Boolean) {
        requireView().findViewById<View>(R.id.container)
            ?.setVisibility(if (isDetailVisible) View.VISIBLE else View.GONE)
        requireView().findViewById<View>(R.id.empty_detail_view)
            ?.setVisibility(if (!isDetailVisible) View.VISIBLE else View.GONE)
    }

    private fun updateProfile(profile: MDMProfile) {
        adapter?.updateItem(profile)
    }

    /**
     * Fetches using whatever page value the view model currently holds.
     */
    fun fetch() {
        mdmProfileViewModel.fetch(context)
    }

    /**
     * Stores the selection in both this fragment and the adapter, then redraws only that item.
     */
    fun highlightSelectedProfile(mdmProfile: MDMProfile?) {
        selectedProfile = mdmProfile
        adapter?.selectedProfile = mdmProfile
        adapter?.updateItem(selectedProfile)
    }

    /**
     * Raises the page before fetching, for example from 1 to 2. page must already hold an Int.
     */
    fun loadMore() {
        val page = (mdmProfileViewModel.page.value as Int).plus(1)
        mdmProfileViewModel.page.setValue(page)
        mdmProfileViewModel.fetch(context)
    }

    /**
     * Must run after the three view models are assigned in onViewCreated. Each observer is bound
     * to viewLifecycleOwner, so it stops when the view is destroyed.
     */
    fun observe() {
        mdmProfileViewModel.profiles.observe(
            viewLifecycleOwner,
            { profiles -> setAdapter(profiles as ArrayList<MDMProfile>) })
        mdmListDetailViewModel.updateMdmProfiles.observe(
            viewLifecycleOwner,
            { profile -> profile?.let { updateProfile(it) } })
        mdmListDetailViewModel.isProfileDeleted().observe(viewLifecycleOwner, { deleted ->
            if (deleted) {
                setProfileDeleted()
            }
        })
        mdmListDetailViewModel.removeProfileRequest.observe(viewLifecycleOwner, { profile ->
            if (profile != null) {
                removeProfile(profile)
                // Resets the request to null so the removal is not replayed when an observer
                // registers again. The null check above skips that reset value.
                mdmListDetailViewModel.requestProfileRemoval(null)
            }
        })
        mdmListDetailViewModel.fetchTrigger.observe(viewLifecycleOwner, { fetch() })

        // In device mode, an empty or null list shows the empty state with the add action button.
        mdmDeviceViewModel.profilesForDevice.observe(
            viewLifecycleOwner,
            { profileInfo ->
                setEmptyState(profileInfo.isNullOrEmpty(), true)
                adapter?.profilesInfo = profileInfo
                adapter?.notifyDataSetChanged()
            })

        mdmProfileViewModel.isRefreshing.observe(viewLifecycleOwner,
            { isRefreshing -> refresh?.isRefreshing = isRefreshing as Boolean })
        mdmProfileViewModel.isStopShimmer.observe(viewLifecycleOwner,
            { b -> stopShimmer() })
        mdmProfileViewModel.isStopLoading.observe(viewLifecycleOwner, {
            ZohoOneUtils.hideLoading(
                view
                    ?.findViewById<View>(R.id.loading)
            )
        })
        mdmProfileViewModel.profileForDevice.observe(viewLifecycleOwner,
            { profileForDeviceLiveData ->
                profileForDevice =
                    profileForDeviceLiveData as List<ProfileInfoDevice>?
            })
        // Forwards the cached device profiles captured by the profileForDevice observer above into
        // the device view model.
        mdmProfileViewModel.isSuccessProfileInfoDeviceRes.observe(viewLifecycleOwner,
            { successProfileInfoDeviceResp ->
                mdmDeviceViewModel.setProfilesForDevice(
                    profileForDevice,
                )
            })
        // The same flag is passed twice, so the action button shows exactly when the list is
        // empty.
        mdmProfileViewModel.isEmptyState.observe(viewLifecycleOwner,
            { isEmptyState ->
                setEmptyState(
                    isEmptyState as Boolean,
                    isEmptyState
                )
            })
        mdmProfileViewModel.mdmResponseListener.observe(
            viewLifecycleOwner,
            { response ->
                mdmResponseListener?.onResponseReceived()
            })
        mdmProfileViewModel.isStopHorizontalLoader.observe(
            viewLifecycleOwner
        ) { stopHorizontalLoader() }
        mdmProfileViewModel.isSetAdapter.observe(
            viewLifecycleOwner
        ) { setAdapter(null) }

        mdmProfileViewModel.isTabletHandlingForProfiles.observe(
            viewLifecycleOwner
        ) { handlingTabletForProfiles() }

        // After a delete finishes, drops the profile from the adapter and the repository, reloads
        // the recent list, and shows the empty state if no rows remain.
        mdmProfileViewModel.isRemoveProfile.observe(viewLifecycleOwner) {
            val profile: MDMProfile? = mdmProfileViewModel.mdmProfile.value as MDMProfile?
            adapter?.removeProfile(profile)
            AdminRepository.getInstance().deleteMdmProfile(context, profile)
            recentAdapter?.setProfiles(AdminRepository.getInstance().getRecentProfiles(context) as List<MDMProfile>?)
            recentAdapter?.notifyDataSetChanged()
            if (adapter?.profiles.isNullOrEmpty()) setEmptyState(true, false)
        }
        mdmProfileViewModel.isPublishProfile.observe(viewLifecycleOwner) {
            adapter?.updateItem(mdmProfileViewModel.mdmProfile.value as MDMProfile?)
        }
    }

    /**
     * The profile comes back as JSON under "profiles". Gson gives null when the extra is missing.
     * Code 11 removes the row, code 12 redraws it, and any other code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 11) {
            val profile: MDMProfile? =
                Gson().fromJson<MDMProfile>(
                    data?.getStringExtra("profiles"),
                    MDMProfile::class.java
                )
            adapter?.removeProfile(profile)
        }
        if (resultCode == 12) {
            val profile: MDMProfile? =
                Gson().fromJson<MDMProfile>(
                    data?.getStringExtra("profiles"),
                    MDMProfile::class.java
                )
            adapter?.updateItem(profile)
        }

    }

    /**
     * Reads the factory arguments. Without arguments, deviceId and callingClass keep their current
     * values.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            deviceId = it.getString("device_id")
            callingClass = it.getString("callingClass")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The search layout and the list layout must both contain the ids that onViewCreated looks
        // up without a null check.
        return if (isSearchFragment) {
            inflater.inflate(
                R.layout.fragment_group_search_new,
                container,
                false
            )
        } else {
            inflater.inflate(
                R.layout.fragment_profile,
                container,
                false
            )
        }
    }

    /**
     * Reloads the recent list on every resume. In list mode, which has no device id, it also
     * refetches. Both branches below end in the view model's fetch.
     */
    override fun onResume() {
        super.onResume()

        recentAdapter?.setProfiles(AdminRepository.getInstance().getRecentProfiles(context) as List<MDMProfile>?)
        recentAdapter?.notifyDataSetChanged()

        if (mdmProfileViewModel.deviceId.value == null) {
            if (AdminRepository.getInstance().getProfiles3(context).isEmpty()) {
                mdmProfileViewModel.fetch(context)
            } else {
                fetch()
            }
        }

        if (fromListFragment && ZohoOneUtils.isTabletLandscape(context)) {
            openDetail()
        }
    }

    /**
     * setLayout and forSearch run before the view models exist. The profile and device view models
     * are scoped to this fragment, and the list-detail one to the activity, so the detail pane
     * shares it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLayout()
        if (isSearchFragment) {
            forSearch()
        }
        appsFilterLabel = requireView().findViewById<TextView>(R.id.user_filter_label)
        handler = Handler()
        recyclerView = view.findViewById(R.id.recycler_view)
        refresh = view.findViewById(R.id.swipe_refresh)
        ZohoOneUtils.setRefreshColors(refresh, context)
        mdmProfileViewModel =
            ViewModelProvider(this).get(
                MDMProfileViewModel::class.java
            )
        mdmDeviceViewModel =
            ViewModelProvider(this).get(
                MDMDeviceViewModel::class.java
            )
        mdmListDetailViewModel =
            ViewModelProvider(
                requireActivity()
            ).get(DeviceManagementListDetailViewmodel::class.java)

        // callingClass and the device id go to the view model before observe() and the first
        // fetch, so that fetch already runs in the right mode.
        mdmProfileViewModel.callingClass.value = callingClass

        mdmProfileViewModel.setDeviceId(deviceId)

        if (mdmProfileViewModel.deviceId.value != null) {
            AppticsHelper.logEvent(DeviceManagementEvents.viewedProfilesTab)
        }

        observe()
        val llm = LinearLayoutManager(context)
        llm.orientation = RecyclerView.VERTICAL
        recyclerView?.layoutManager = llm
        adapter =
            ProfileAdapter(requireContext(), this, object : ListClickListener {
                // When hosted by DeviceDetailFragment, the position indexes profilesInfo and opens
                // the info sheet. Otherwise it records the access time and opens the profile's
                // detail.
                override fun onClicked(view: View, position: Int) {
                    if (callingClass == DeviceDetailFragment::class.java.simpleName) {
                        val profileInfoDevice = adapter?.profilesInfo?.get(position)!!
                        showInfoBottomSheet(profileInfoDevice)
                    } else {
                        AdminRepository.getInstance().setLastAccessedProfile(
                            context,
                            System.currentTimeMillis().toInt(),
                            adapter?.profiles?.get(position)?.profileId
                        )
                        selectedProfile = adapter?.profiles?.get(position)
                        openDetail()
                    }
                }

                override fun onLongClicked(view: View, position: Int): Boolean {
                    // The action sheet opens only on non-tablet layouts inside
                    // DeviceManagementFragment. Returning false leaves the event unconsumed.
                    if (!ZohoOneUtils.isTabletLayout(context)) {
                        if (callingClass == DeviceManagementFragment::class.java.simpleName || callingClass.equals(DeviceManagementFragment::class.java.simpleName)) {
                            AppticsHelper.logEvent(DeviceManagementEvents.longClickProfile)
                            showProfileActionBottomSheet(adapter?.profiles?.get(position)!!)
                        }
                    }
                    return false
                }
            })
        recyclerView?.adapter = adapter
        setLoadMore(llm)
        mdmProfileViewModel.fetch(context)
        setRefresh()
    }

    /**
     * Does nothing while the fragment is detached, because context is null then.
     */
    fun openDetail() {
        context?.let {
            if (ZohoOneUtils.isTabletLandscape(it)) {
                handleTabletLandscapeDetail()
            } else {
                openDetailActivityForNonTablet()
            }
        }

    }

    override fun removeEmptyState() {
        setEmptyState(false, false)
    }

    /**
     * When the view is visible, hides it at the end of the animation that fadeOut just set.
     * Otherwise it cancels that animation. In both cases view.animation must be non-null.
     */
    fun removeRecentProfile(view: LinearLayout) {
        if (view.visibility == View.VISIBLE) {
            view.animation
                .setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(arg0: Animation) {}
                    override fun onAnimationRepeat(arg0: Animation) {}
                    override fun onAnimationEnd(arg0: Animation) {
                        view.visibility = View.GONE
                    }
                })
        } else {
            view.animation.cancel()
        }
    }

    /**
     * Search mode uses R.id.empty and list mode uses R.id.empty_state. The empty case hides the
     * list and recents; the action button opens the add screen through the parent. The non-empty
     * case in search mode brings swipe refresh and recents back.
     */
    fun setEmptyState(empty: Boolean, canShowActionButton: Boolean) {
        val emptyView: EmptyView? = if (isSearchFragment) {
            requireView().findViewById<EmptyView>(R.id.empty)
        } else {
            requireView().findViewById<EmptyView>(R.id.empty_state)
        }

        if (empty) {
            if (canShowActionButton) {
                emptyView?.setActionButtonVisisbility(View.VISIBLE)
                emptyView?.setOnCLickListener(object : EmptyView.EmptyStateListener {
                    override fun onClick(view: View) { openAddActivity() }
                })
            } else {
                emptyView?.setActionButtonVisisbility(View.GONE)
            }
            recentView?.visibility = View.GONE
            emptyView?.visibility = View.VISIBLE
            recyclerView?.visibility = View.GONE
            if (isSearchFragment) requireView().findViewById<View>(R.id.swipe_refresh)
                .setVisibility(View.GONE)
        } else {
            if (isSearchFragment) {
                requireView().findViewById<View>(R.id.swipe_refresh)
                    .setVisibility(View.VISIBLE)
                recentView?.visibility = View.VISIBLE
            }
            emptyView?.visibility = View.GONE
            recyclerView?.visibility = View.VISIBLE
        }
    }

    /**
     * Shown while a delete or publish is running. The isStopHorizontalLoader observer reverses it
     * through stopHorizontalLoader.
     */
    fun setHorizontalLoader() {

        val progressBar =
            view?.findViewById<ProgressBar>(R.id.horizontal_progress)
        val line = view?.findViewById<View>(R.id.line)
        progressBar?.animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_right)
        progressBar?.visibility = View.VISIBLE
        line?.animation = AnimationUtils.loadAnimation(context, R.anim.slide_out_right)
        line?.visibility = View.GONE
    }

    /**
     * Only the DeviceManagementSearch host shows and fills the recent list. Every other host hides
     * both the recent list and the divider line.
     */
    fun setLayout() {
        if (callingClass == DeviceManagementSearch::class.java.simpleName) {
            view?.findViewById<LinearLayout>(R.id.frequently_searched_users)?.visibility =
                View.VISIBLE
            setRecentRecyclerView()
        } else {
            view?.findViewById<View>(R.id.line)?.visibility = View.GONE
            view?.findViewById<LinearLayout>(R.id.frequently_searched_users)?.visibility =
                View.GONE

        }
    }

    /**
     * The listener is called on every emission of the view model's mdmResponseListener.
     */
    fun setListener(mdmResponseListener: MDMResponseListener) {
        this.mdmResponseListener = mdmResponseListener
    }

    /**
     * Filters the adapter's list; a null query is passed on unchanged.
     */
    fun setQuery(query: String?) {
        adapter?.filter?.filter(query)
    }

    /**
     * Example: typing "a" and then "b" within one second cancels the "a" task, so only "ab" is
     * filtered, 1000 ms after the last key.
     */
    fun setQueryForSearch(query: String?) {
        if (query == null) {
            setQuery(query)
        } else {
            // Debounce: only the last query typed within one second is applied
            if (runnable != null) {
                handler?.removeCallbacks(runnable!!)
            }
            runnable = Runnable { setQuery(query) }
            handler?.postDelayed(runnable!!, 1000)
        }

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isVisibleToUserScreen = isVisibleToUser
    }

    /**
     * On confirm, shows the horizontal loader and a loading dialog and asks the view model to
     * delete. The outcome reaches this fragment through observers such as isRemoveProfile. Cancel
     * does nothing.
     */
    fun showDeleteProfileAlert(profile: MDMProfile?) {
        val alertDialogFragment: NewAlertDialog = NewAlertDialog.createDeleteDialog(
            R.drawable.alert_warning,
            getString(R.string.android_zo_alert_delete_profile),
            getString(R.string.common_zo_cancel),
            getString(R.string.common_zo_delete),
            getString(R.string.common_zo_mdm_delete_profile_desc),
            null
        )
        alertDialogFragment.setAlertDialogClickListener(object :
            AlertDialogClickListener {
            override fun onAlertDialogDoneClicked(response: String?) {
                setHorizontalLoader()
                LoadingDialogFragment.newInstance(false).show(childFragmentManager, "")
                mdmProfileViewModel.deleteProfile(requireContext(), profile)
            }

            override fun onAlertDialogCancelClicked() {}
        })
        alertDialogFragment.show(childFragmentManager, "")
    }

    /**
     * After a successful change, refetches this list. On tablets it also fires the shared fetch
     * trigger, which the fetchTrigger observer answers with fetch().
     */
    fun showInfoBottomSheet(profile: ProfileInfoDevice) {
        DeviceDetailBottomSheetFragment.newInstanceForProfile(
            deviceId,
            profile
        ).let {
            it.show(childFragmentManager, "")
            it.successListener = (object :
                DeviceDetailBottomSheetFragment.OnSuccessListener {
                override fun onSuccess() {
                    mdmProfileViewModel.fetch(context)
                    if (ZohoOneUtils.isTabletLayout(context)) {
                        mdmListDetailViewModel.triggerFetch()
                    }
                }
            })
        }
    }

    /**
     * Delete goes through the confirmation dialog first, while publish starts right away. The
     * isPublishProfile observer then redraws the row.
     */
    fun showProfileActionBottomSheet(profile: MDMProfile) {
        ProfileActionBottomSheetFragment.newInstance(profile).let {
            it.show(childFragmentManager, "")
            it.setListener(object :
                ProfileActionBottomSheetFragment.ProfileListener {
                override fun onDeleteClicked() {
                    showDeleteProfileAlert(profile)
                }

                override fun onPublishClicked() {
                    setHorizontalLoader()
                    LoadingDialogFragment.newInstance(false).show(childFragmentManager, "")
                    mdmProfileViewModel.publishProfile(requireContext(), profile)
                }
            }
            )
        }
    }

    /**
     * Pull-to-refresh goes back to page 1 before fetching, so the list restarts from the first
     * page.
     */
    private fun setRefresh() {
        refresh?.setOnRefreshListener {
            mdmProfileViewModel.page.setValue(1)
            mdmProfileViewModel.fetch(context)
        }
    }

    /**
     * The same list goes to both profiles and allProfileList. A null or empty list, including the
     * null sent by the isSetAdapter observer, shows the empty state without an action button.
     */
    fun setAdapter(profiles: ArrayList<MDMProfile>?) {
        this.mdmProfile = profiles
        setEmptyState(profiles.isNullOrEmpty(), false)
        adapter?.profiles = profiles
        adapter?.allProfileList = profiles
        adapter?.notifyDataSetChanged()
    }

    override fun setEmptyState() {
        setEmptyState(true, false)
    }

    /**
     * The first factory puts the fragment in device mode through "device_id"; the second leaves
     * the device id null, which means list mode.
     */
    companion object {
        @JvmStatic
        fun newInstance(deviceId: String, callingClass: String?): ProfileFragment {
            val fragment = ProfileFragment()
            val args = Bundle()
            args.putString("device_id", deviceId)
            args.putString("callingClass", callingClass)
            fragment.arguments = args
            return fragment
        }

        fun newInstance(callingClass: String?): ProfileFragment {
            val fragment = ProfileFragment()
            val args = Bundle()
            args.putString("callingClass", callingClass)
            fragment.arguments = args
            return fragment
        }


    }

    /**
     * Implemented by the host through setListener and told each time the profile view model
     * reports a response.
     */
    interface MDMResponseListener {
        fun onResponseReceived()
    }
}
