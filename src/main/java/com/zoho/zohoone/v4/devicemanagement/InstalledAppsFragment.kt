/*
 * Shows one device's installed apps as a paged, pull-to-refresh list backed by MDMAppsViewModel.
 * onViewCreated reads the device id from the arguments, registers the observers and starts the
 * first fetch. The view model then sends its results back through LiveData: the app list, a signal
 * to stop refreshing, a signal to hide the shimmer, and the empty state. Scrolling to the end
 * moves the view model's page forward and fetches again, while pull-to-refresh sets it back to
 * page 1. Tapping a row opens a bottom sheet for that app, and when its action succeeds the app is
 * removed from the list and the empty state is checked again.
 */
package com.zoho.zohoone.v4.devicemanagement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.zoho.welvevel.admin.models.response.MDMApps
import com.zoho.zohoone.EmptyView
import com.zoho.zohoone.R
import com.zoho.zohoone.deviceDetail.DeviceDetailBottomSheetFragment
import com.zoho.zohoone.deviceDetail.DeviceDetailFragment
import com.zoho.zohoone.listener.ListClickListener
import com.zoho.zohoone.utils.WindowInsetsHelper
import com.zoho.zohoone.v4.devicemanagement.mdmviewmodels.MDMAppsViewModel
import com.zoho.zohoone.views.tabs.EndlessScrollListener

/**
 * Bundle key that newInstance writes and onViewCreated reads for the device id.
 */
private const val DEVICE_ID = "device_id"

class InstalledAppsFragment : Fragment() {
    var recyclerView: RecyclerView? = null
    var adapter: InstalledAppsAdapter? = null
    lateinit var mdmAppsViewModel: MDMAppsViewModel
    var apps: List<MDMApps>? = null
    var refresh: SwipeRefreshLayout? = null

    fun fetch() {
        mdmAppsViewModel.fetch(requireContext())
    }
    fun loadMore() {
        // The page must already hold a value, or the !! throws; for example, page 2 becomes 3 and
        // is stored before fetch so the view model asks for the next page.
        var page = mdmAppsViewModel.page.value!!.toInt()
        mdmAppsViewModel.page.setValue(++page)
        fetch()
    }

    fun observe() {
        // The observers are bound to viewLifecycleOwner, so they stop with the view, and that is
        // why observe is only called from onViewCreated.
        mdmAppsViewModel.getMDMApps().observe(viewLifecycleOwner) {
            apps = it
            // The cast needs the LiveData to emit an ArrayList, and the whole list is swapped and
            // redrawn on each emission.
            adapter?.apps = it as ArrayList<MDMApps>
            adapter?.notifyDataSetChanged()
        }
        mdmAppsViewModel.isStopRefreshing.observe(viewLifecycleOwner) {
            refresh?.isRefreshing = false
        }
        mdmAppsViewModel.isSetShimmerVisibility.observe(viewLifecycleOwner) {
            // The emitted value is ignored, so any emission hides the shimmer.
            view?.findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container)?.visibility = View.GONE
        }
        mdmAppsViewModel.isSetEmptyState.observe(viewLifecycleOwner) {
            setEmptyState(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(WindowInsetsHelper) { this@InstalledAppsFragment.enableEdgeToEdgeForFragment() }
        recyclerView = view.findViewById(R.id.recycler_view)
        refresh = view.findViewById(R.id.swipe_refresh)

        mdmAppsViewModel = ViewModelProvider(this).get(MDMAppsViewModel::class.java)
        arguments?.let {
            // The device id is set before observe and fetch so the first request targets this
            // device, and a missing key throws because of the !!.
            mdmAppsViewModel.setDeviceId(it.getString(DEVICE_ID)!!)
        }
        observe()

        val layoutManager = LinearLayoutManager(context)
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        recyclerView!!.setLayoutManager(layoutManager)

        fetch()

        adapter = InstalledAppsAdapter(requireContext(), null, listClickListener = object : ListClickListener {
            override fun onClicked(v: View?, position: Int) {
                // A position outside the current list returns early, so no sheet opens.
                val app: MDMApps? = adapter?.apps?.getOrNull(position) ?: return
                showBottomSheet(app = app!!)
            }

            override fun onLongClicked(v: View?, position: Int): Boolean {
                return false
            }

        })
        recyclerView?.adapter = adapter
        setLoadMore(layoutManager)
        setRefresh()
    }

    fun setEmptyState(isEmpty: Boolean) {

        val emptyState = requireView().findViewById<EmptyView>(R.id.empty_state)
        emptyState?.setImage(ContextCompat.getDrawable(requireContext(), R.drawable.distribute_apps))
        emptyState?.setButtonText(getString(R.string.common_zo_mdm_distribute_apps))
        // The listener is replaced on each call, and the cast below requires the parent to be a
        // DeviceDetailFragment.
        emptyState?.emptyStateListener = object : EmptyView.EmptyStateListener {
            override fun onClick(view: View) {
            (parentFragment!! as DeviceDetailFragment).openAddActivity()
        }
        }
        parentFragment?.let {
            // This only runs when nested in a parent, and it hides the parent's FAB while no apps
            // are loaded or the list is empty.
            if (apps == null || ((apps?.isEmpty())!!)) {
                (parentFragment!! as DeviceDetailFragment).fab.hide()

            }
        }
        emptyState?.setTitle(getString(R.string.common_zo_applications_found))
        // Shows either the empty view or the list, never both.
        if (isEmpty) {
            emptyState?.visibility = View.VISIBLE
            recyclerView?.visibility = View.GONE
        } else {
            emptyState?.visibility = View.GONE
            recyclerView?.visibility = View.VISIBLE
        }
    }


    fun showBottomSheet(app: MDMApps) {
        val bottomSheet = DeviceDetailBottomSheetFragment.newInstance(
                mdmAppsViewModel.deviceId.value,
            app)
        bottomSheet.show(childFragmentManager, "")
        // On success the app is removed from the adapter, and apps is re-synced from it so the
        // empty check sees the shortened list.
        bottomSheet.successListener = object : DeviceDetailBottomSheetFragment.OnSuccessListener {
            override fun onSuccess() {
                adapter?.removeApp(app)
                apps = adapter?.apps
                setEmptyState(apps!!.isEmpty())
            }
        }
    }

    private fun setLoadMore(layoutManager: LinearLayoutManager) {
        recyclerView?.addOnScrollListener(object : EndlessScrollListener(layoutManager) {
            override fun onLoadMore(): Boolean {
                // The next page is requested only while hasMore is true, and the method reports
                // true either way.
                if (mdmAppsViewModel.hasMore.value!!)
                    loadMore()
                return true
            }
        })
    }

    private fun setRefresh() {
        refresh?.setOnRefreshListener {
            // The page goes back to 1 so fetch reloads from the start, and hasMore is cleared so
            // the scroll listener asks for no more pages until the view model sets it again.
            mdmAppsViewModel.page.setValue(1)
            mdmAppsViewModel.hasMore.setValue(false)
            fetch()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(deviceId : String) =
            InstalledAppsFragment().apply {
                // The device id is kept in the arguments so it survives the fragment being
                // recreated.
                arguments = Bundle().apply {
                    putString(DEVICE_ID, deviceId)
                }
            }
    }
}
