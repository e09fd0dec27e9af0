/*
 * Shows the device-management groups attached to one profile in a pull-to-refresh list, with a
 * loading indicator, a shimmer placeholder and an empty state. The profile id comes from the
 * arguments set by newInstance and is passed to MDMGroupViewModel.fetch when the view is created,
 * on swipe-to-refresh and on scroll-triggered load-more. The view model's LiveData streams drive
 * the list, spinner, refresh state, shimmer and empty view. Tapping a group opens a detail bottom
 * sheet. When that sheet reports success, the group is removed locally and the shorter list goes
 * back to the view model; on tablet layouts the profile's group count in the activity-scoped
 * list/detail view model is also lowered by one.
 */
package com.zoho.zohoone.v4.devicemanagement.profileDetail

import app.admin.AdminRepository
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.zoho.welvevel.admin.models.response.MDMGroupResponse.MDMGroup
import com.zoho.zohoone.EmptyView
import com.zoho.zohoone.R
import com.zoho.zohoone.deviceDetail.DeviceDetailBottomSheetFragment
import com.zoho.zohoone.listener.ListClickListener
import com.zoho.zohoone.utils.WindowInsetsHelper
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.v4.devicemanagement.DeviceManagementListDetailViewmodel
import com.zoho.zohoone.v4.devicemanagement.mdmviewmodels.MDMGroupViewModel
import com.zoho.zohoone.views.tabs.EndlessScrollListener

/**
 * Bundle key for the profile id, written by newInstance and read back in onCreate.
 */
private const val PROFILE_ID = "profile_id"

class MDMGroupFragment : Fragment() {

    /**
     * Starts at 1 and is incremented by loadMore on each scroll-triggered load.
     */
    var page = 1
    /**
     * Scoped to the hosting activity, so the profile update made in showInfoBottomSheet is shared
     * with other fragments of that activity.
     */
    private lateinit var mdmListDetailViewModel: DeviceManagementListDetailViewmodel
    private var profileId: String? = null

    /**
     * Read from the "callingClass" argument; newInstance does not set that key, so it is null for
     * fragments created there.
     */
    var callingClass: String? = null
    lateinit var mdmGroupViewModel: MDMGroupViewModel
    var recyclerView: RecyclerView? = null
    var adapter: GroupProfileAdapter? = null
    private var scrollView: NestedScrollView? = null


    companion object {
        @JvmStatic
        fun newInstance(profileId: String) =
            MDMGroupFragment().apply {
                arguments = Bundle().apply {
                    putString(PROFILE_ID, profileId)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            profileId = it.getString(PROFILE_ID)
            callingClass = it.getString("callingClass")
        }
    }

    /**
     * Looked up from the current view on every access, so it is null before onCreateView and after
     * the view is destroyed; callers use safe calls.
     */
    private val swipeRefresh: SwipeRefreshLayout?
        get() = view?.findViewById(R.id.swipe_refresh)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(WindowInsetsHelper) { this@MDMGroupFragment.enableEdgeToEdgeForFragment() }
        scrollView = view.findViewById(R.id.scroll_view)


        recyclerView = view.findViewById(R.id.recycler_view)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        recyclerView?.setLayoutManager(layoutManager)
        ZohoOneUtils.showLoading(view.findViewById(R.id.loading))
        // Scoped to this fragment, unlike the list/detail view model obtained next.
        mdmGroupViewModel = ViewModelProvider(this).get(MDMGroupViewModel::class.java)
        mdmListDetailViewModel =
            ViewModelProvider(requireActivity()).get(DeviceManagementListDetailViewmodel::class.java)
        // Observers are registered before the adapter is built; the safe calls on adapter in the
        // groups observer tolerate a value arriving while it is still null.
        observe()
        fetch()
        adapter = GroupProfileAdapter(requireContext(), object : ListClickListener {
            override fun onClicked(v: View, position: Int) {
                // The position indexes the adapter's current groups list; both non-null assertions
                // assume the list is set and the entry at that position is non-null.
                showInfoBottomSheet(adapter?.groups!![position]!!)
            }

            override fun onLongClicked(v: View, position: Int): Boolean {
                return false
            }
        })

        recyclerView?.setAdapter(adapter)
        setLoadMore(layoutManager)

        val swipeRefresh = swipeRefresh
        swipeRefresh?.setOnRefreshListener {
            fetch()
        }

    }


    /**
     * Each time EndlessScrollListener calls onLoadMore, page is bumped and fetch runs again for
     * the same profile.
     */
    private fun setLoadMore(layoutManager: LinearLayoutManager) {
        recyclerView?.addOnScrollListener(object : EndlessScrollListener(layoutManager) {
            override fun onLoadMore(): Boolean {
                loadMore()
                return true
            }
        })
    }

    fun fetch() {
        mdmGroupViewModel.fetch(context, profileId)
    }

    fun loadMore() {
        page++
        fetch()
    }

    fun observe() {
        mdmGroupViewModel.getMDMGroup().observe(viewLifecycleOwner
        ) { groups ->
            setEmptyState(groups == null || groups.isEmpty())
            adapter?.groups = groups as MutableList<MDMGroup>?
            adapter?.notifyDataSetChanged()
        }
        mdmGroupViewModel.isStopLoading.observe(viewLifecycleOwner) {
            ZohoOneUtils.hideLoading(view?.findViewById(R.id.loading))
        }
        mdmGroupViewModel.isRefreshing.observe(viewLifecycleOwner) { isRefreshing ->
            val swipeRefresh = swipeRefresh
            swipeRefresh?.setRefreshing(isRefreshing)
        }
        mdmGroupViewModel.isSetShimmer.observe(viewLifecycleOwner) {
            view?.findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container)?.setVisibility(View.GONE)
        }
        mdmGroupViewModel.isSetEmptyState.observe(viewLifecycleOwner) { show ->
            setEmptyState(show)
        }
    }

    /**
     * Hides the shimmer placeholder on every call, whichever state is chosen, then toggles between
     * the empty view and the list.
     */
    fun setEmptyState(show: Boolean) {
        val emptyView: EmptyView? = view?.findViewById(R.id.empty_state)
        emptyView?.setImage(context?.let { ContextCompat.getDrawable(it, R.drawable.no_groups_found) })
        emptyView?.setTitle(getString(R.string.common_zo_no_groups_found))
        emptyView?.setActionButtonVisisbility(View.GONE)
        emptyView?.setContentDescription(getString(R.string.common_zo_no_groups_found))
        view?.findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container)?.setVisibility(View.GONE)
        if (show) {
            emptyView?.visibility = View.VISIBLE
            recyclerView?.visibility = View.GONE
        } else {
            emptyView?.visibility = View.GONE
            recyclerView?.visibility = View.VISIBLE
        }
    }

    fun showInfoBottomSheet(group: MDMGroup) {
        val bottomSheet =
            DeviceDetailBottomSheetFragment.newInstanceForGroup(group, profileId!!)

        bottomSheet.show(childFragmentManager, "")
        // Assigned just after show(), which commits a fragment transaction that runs later, so the
        // listener is in place before the sheet's own code runs.
        bottomSheet.successListener = object : DeviceDetailBottomSheetFragment.OnSuccessListener {
            override fun onSuccess() {
                adapter?.removeGroup(group)

                // Pushes the shortened list back into the view model so its state matches what the
                // adapter shows.
                mdmGroupViewModel.setMDMGroup(adapter?.groups as ArrayList<MDMGroup>)
                setEmptyState(adapter?.groups == null || adapter?.groups!!.isEmpty())
                // Keep the profile's group count in the shared list/detail view in sync
                if (ZohoOneUtils.isTabletLayout(context)) {
                    val profile =
                        AdminRepository.getInstance().getMdmProfileById(context, profileId)
                    // One group was removed, so the count drops by one, e.g. 5 becomes 4, before
                    // the updated profile is published to the shared view model.
                    profile.groupsCount = profile.groupsCount - 1
                    mdmListDetailViewModel.updateProfile(profile)
                }
            }
        }
    }


}
