/*
 * Hosts a devices tab and, when MDM is enabled, a profiles tab in a ViewPager. It also routes
 * device and profile selections from the tabs into the admin panel's detail slot. The tabs and
 * this fragment talk through activity-scoped view models: DeviceManagementListDetailViewmodel
 * carries selection and update events in, and AdminPanelViewModel receives the detail fragment to
 * show out. In onViewCreated the child fragments are built first, then the list-detail view model
 * is fetched, then its LiveData is observed, and only then is the pager set up with those
 * fragments. Search opens DeviceManagementSearch with a type chosen by the current tab.
 */
package com.zoho.zohoone.v4.devicemanagement

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.zoho.welvevel.admin.models.response.MDMProfile
import com.zoho.zohoone.DeviceFragment.DeviceFragment
import com.zoho.zohoone.DeviceFragment.Filter
import com.zoho.zohoone.EmptyView
import com.zoho.zohoone.R
import com.zoho.zohoone.databinding.DeviceManagementBinding
import com.zoho.zohoone.deviceDetail.DeviceDetailFragment
import com.zoho.zohoone.deviceManagementSearch.DeviceManagementSearch
import com.zoho.zohoone.utils.AccessPermissions
import com.zoho.zohoone.utils.AppticsHelper
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.v4.admin.AdminPanelViewModel
import com.zoho.zohoone.v4.devicemanagement.profileDetail.ProfileDetailFragment
import com.zoho.zohoone.views.tabs.TabLayout
import app.analytics.DeviceManagementEvents
import com.zoho.zohoone.adapter.TabPagerAdapter

class DeviceManagementFragment : Fragment() {

    /**
     * Assigned in onCreateView, so reading it earlier throws.
     */
    lateinit var binding: DeviceManagementBinding

    /**
     * Null until setViewPager runs; page 0 is devices and page 1 is profiles.
     */
    var viewPager: ViewPager? = null

    var deviceFragment: DeviceFragment? = null

    /**
     * Stays null when MDM is disabled, so every call made through it with ?. then does nothing.
     */
    var profileFragment: ProfileFragment? = null
    var tabPagerAdapter: TabPagerAdapter? = null

    lateinit var viewModel: DeviceManagementFragmentViewModel
    /**
     * Set only by setUserVisibleHint and starts false, so device and profile detail events are
     * dropped until a true hint arrives.
     */
    private var isVisibleToUserScreen = false

    private lateinit var mdmListDetailViewModel: DeviceManagementListDetailViewmodel

    /**
     * Passing null clears the detail slot; the view model is scoped to the activity, so every
     * caller using requireActivity() shares the same instance.
     */
    private fun openDetails(detailFragment: Fragment?) {
        ViewModelProvider(requireActivity())[AdminPanelViewModel::class.java].setCurrentAdminPanelModuleDetails(detailFragment)
    }

    /**
     * A non-null deviceId needs a non-null filterType, or the !! throws; a null deviceId clears
     * the detail pane.
     */
    private fun setDetailActivity(deviceId: String?, filterType: Filter?) {
        if (isVisibleToUserScreen) {
            deviceId?.let {
                openDetails(DeviceDetailFragment.newInstance(it, filterType!!))
            } ?: openDetails(null)
        }
    }

    private fun setProfileDetailActivity(profile: MDMProfile?) {
        if (isVisibleToUserScreen) {
            profile?.let {
                openDetails(ProfileDetailFragment.newInstance(it))
            } ?: openDetails(null)
        }
    }

    /**
     * Unlike the other two detail methods, this one ignores the visibility flag. For profile P it
     * sets selectedProfile to P, switches to page 1, highlights P and opens its detail; for null
     * it clears the selection and the detail slot.
     */
    private fun setSelectedProfileAndDetail(it: MDMProfile?) {
        profileFragment?.selectedProfile = it
        viewPager?.currentItem = 1
        profileFragment?.highlightSelectedProfile(it)
        it?.let {
            openDetails(ProfileDetailFragment.newInstance(it))
        } ?: openDetails(null)
    }

    private fun updateProfileInAdapter(it: MDMProfile?) {
        profileFragment?.adapter?.updateItem(it)
    }

    fun observe() {
        mdmListDetailViewModel.getSelectedDetailProfile().observe(
            viewLifecycleOwner, {
                it?.let {
                    setProfileDetailActivity(it)
                    // Resets the value after handling, so the same profile is not reopened when
                    // LiveData redelivers its last value to a newly attached observer; the null
                    // that this emits is then skipped by the let.
                    mdmListDetailViewModel.setSelectedDetailProfile(null)
                }
            }
        )

        mdmListDetailViewModel.getDetailActivityEvent().observe(
            viewLifecycleOwner, {
                // The event is a pair of device id and filter.
                setDetailActivity(it.first, it.second)
            }
        )

        mdmListDetailViewModel.getSelectedProfileAndDetail().observe(
            viewLifecycleOwner, {
                setSelectedProfileAndDetail(it)
            }
        )

        // Pushes a changed profile into the profile list adapter; this has no effect when the
        // profiles tab was never created.
        mdmListDetailViewModel.updateMdmProfilesAdaptor.observe(
            viewLifecycleOwner, {
                updateProfileInAdapter(it)
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity-scoped, so it survives this fragment being recreated; the factory is given the
        // application context rather than the activity.
        viewModel =
            ViewModelProvider(
                requireActivity(),
                DeviceManagementFragmentViewModelFactory(requireActivity().applicationContext)
            )[DeviceManagementFragmentViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DeviceManagementBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On phones the tab-row search icon is hidden; both search icons call search().
        if (!ZohoOneUtils.isTabletLayout(requireContext())) {
            view.findViewById<ImageView>(R.id.tab_search).visibility = View.GONE
        }
        // Must be created before setViewPager, which adds these same references to the adapter.
        deviceFragment = DeviceFragment()
        if (AccessPermissions.isMdmEnabled(requireContext())) {
            profileFragment =
                ProfileFragment.newInstance(DeviceManagementFragment::class.simpleName)
            profileFragment?.fromListFragment = true
        }
        // Must be assigned before observe(), which reads it.
        mdmListDetailViewModel = ViewModelProvider(requireActivity())[DeviceManagementListDetailViewmodel::class.java]
        observe()
        setViewPager()
        view.findViewById<View>(R.id.iv_close)?.setOnClickListener {
            requireActivity().finish()
        }
        view.findViewById<ImageView>(R.id.search)?.setOnClickListener {
            search()
        }
        view.findViewById<ImageView>(R.id.tab_search)?.setOnClickListener {
            search()
        }
        // Phone layouts only: the list area gets the surface container background.
        if (!ZohoOneUtils.isTabletLayout(requireContext())) {
            (requireView().findViewById<View>(R.id.list_view))
                .setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.surface_container_color
                    )
                )
        }
    }

    fun search() {
        // Picks the search type from the visible page; a null pager or any other page index starts
        // nothing.
        when (viewPager?.currentItem) {
            0 -> {
                AppticsHelper.logEvent(DeviceManagementEvents.clickedDeviceSearch)
                startActivity(
                    Intent(
                        requireContext(),
                        DeviceManagementSearch::class.java
                    ).putExtra("search_type", "device")
                )
            }

            1 -> {
                AppticsHelper.logEvent(DeviceManagementEvents.clickedProfileSearch)
                startActivity(
                    Intent(
                        requireContext(),
                        DeviceManagementSearch::class.java
                    ).putExtra("search_type", "profile")
                )
            }
        }
    }

    /**
     * The title is set in both cases; if either view is not found, the ?. calls leave it
     * untouched.
     */
    fun setEmptyView(showEmptyView: Boolean, emptyMessage: String) {
        val contentLayout: LinearLayout? = view?.findViewById(R.id.content_layout)
        val emptyView: EmptyView? = view?.findViewById(R.id.empty_view)
        emptyView?.setTitle(emptyMessage)
        if (showEmptyView) {
            contentLayout?.visibility = View.GONE
            emptyView?.visibility = View.VISIBLE
        } else {
            contentLayout?.visibility = View.VISIBLE
            emptyView?.visibility = View.GONE
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isVisibleToUserScreen = isVisibleToUser
    }

    private fun setViewPager() {
        val tabLayout: TabLayout? = view?.findViewById(R.id.device_management_tab)
        // Uses childFragmentManager, so the tab fragments are children of this fragment.
        tabPagerAdapter = TabPagerAdapter(childFragmentManager)
        tabPagerAdapter?.addFragment(deviceFragment, requireContext().getString(R.string.common_zo_mdm_devices))
        // Same check as in onViewCreated, so profileFragment is added only when it exists, giving
        // one or two pages.
        if (AccessPermissions.isMdmEnabled(requireContext())) {
            tabPagerAdapter?.addFragment(profileFragment, requireContext().getString(R.string.common_zo_profiles))
        }
        viewPager = view?.findViewById(R.id.viewpager)
        if (ZohoOneUtils.isTabletLayout(requireContext())) {
            // Tablets only; the listener is attached in a posted runnable, after the current
            // layout pass.
            viewPager?.post {
                viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {

                    }

                    // In tablet landscape, open the detail pane of the newly selected tab
                    override fun onPageSelected(currentTabPosition: Int) {
                        // Page positions other than 0 or 1 are ignored.
                        if (ZohoOneUtils.isTabletLandscape(requireContext())) {
                            if (currentTabPosition == 0) {
                                deviceFragment?.openDetailPage()
                            } else if (currentTabPosition == 1) {
                                profileFragment?.openDetail()
                            }
                        }
                    }

                    override fun onPageScrollStateChanged(state: Int) {

                    }
                })
            }
        }
        tabLayout?.setupWithViewPager(viewPager)
        viewPager?.adapter = tabPagerAdapter
    }
}
