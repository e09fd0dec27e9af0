/*
 * Hosts a two-tab Devices/Profiles pager and a container where device or profile detail fragments
 * slide in. onViewCreated creates the two child fragments, or on restore finds them by tag, and
 * then setViewPager puts them into the adapter in a fixed order. The search and tab_search
 * buttons, along with page selection, all use that order (0 for devices, 1 for profiles). The
 * fragment is registered with AppBus only between onResume and onPause, so it receives bus events
 * only while it is resumed.
 */
package com.zoho.zohoone.deviceManagement

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.viewpager.widget.ViewPager

import net.AppBus
import com.zoho.welvevel.admin.models.response.MDMProfile
import com.zoho.zanalytics.ZAnalyticsNonFatal
import com.zoho.zohoone.R
import com.zoho.zohoone.adapter.TabPagerAdapter
import com.zoho.zohoone.deviceDetail.DeviceDetailFragemnt
import com.zoho.zohoone.deviceManagementSearch.DeviceManagementSearch
import com.zoho.zohoone.profileDetail.ProfileDetailFragment
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.views.tabs.TabLayout

class DeviceManagementFragment : Fragment() {
    /**
     * Assigned in setViewPager, so it stays null until onViewCreated has run.
     */
    var viewPager: ViewPager? = null
    var page = 1
    /**
     * These must be assigned before setViewPager, which adds them to the adapter; page selection
     * also calls into them.
     */
    var deviceFragment: DeviceFragment? = null
    var profileFragment: ProfileFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_device_management, container, false)
    }

    override fun onResume() {
        super.onResume()
        try {
            // Registering in onResume and unregistering in onPause keeps the bus subscription
            // paired with the resumed state. Any bus exception is reported to ZAnalyticsNonFatal
            // and then swallowed, so the lifecycle carries on.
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On a first creation the children are new instances; on restore they are looked up by the
        // "Devices" and "Profiles" tags instead of being built again.
        if (savedInstanceState == null) {
            deviceFragment = DeviceFragment.newInstance()
            profileFragment = ProfileFragment.newInstance(DeviceManagementFragment::class.simpleName)
        } else {
            deviceFragment = childFragmentManager.findFragmentByTag("Devices") as DeviceFragment
            profileFragment = childFragmentManager.findFragmentByTag("Profiles") as ProfileFragment
        }

        // Runs after both child fields are set, because the adapter takes whatever they hold.
        setViewPager()

        view.findViewById<View?>(R.id.iv_close)?.setOnClickListener { activity?.finish() }
        // The current tab picks the search type: 0 sends "device" and 1 sends "profile". Any other
        // index, or a null pager, starts nothing.
        view.findViewById<ImageView?>(R.id.search)?.setOnClickListener {
            when (viewPager?.currentItem) {
                0 -> {
                    startActivity(
                        Intent(context, DeviceManagementSearch::class.java).putExtra(
                            "search_type",
                            "device"
                        )
                    )
                }

                1 -> {
                    startActivity(
                        Intent(
                            context,
                            DeviceManagementSearch::class.java
                        ).putExtra("search_type", "profile")
                    )
                }
            }
        }

        // Uses the same tab-to-search-type mapping as the search button.
        view.findViewById<ImageView?>(R.id.tab_search)?.setOnClickListener {
            when (viewPager?.currentItem) {
                0 -> {
                    startActivity(
                        Intent(context, DeviceManagementSearch::class.java).putExtra(
                            "search_type",
                            "device"
                        )
                    )
                }

                1 -> {
                    startActivity(
                        Intent(
                            context,
                            DeviceManagementSearch::class.java
                        ).putExtra("search_type", "profile")
                    )
                }
            }

        }
    }

    /**
     * A non-null deviceId makes the container visible and slides in DeviceDetailFragemnt with the
     * id and Filter. For example, setDetailActivity("42", Filter.active) opens that device. A null
     * id sets the container to INVISIBLE, which hides it but keeps its layout space.
     */
    fun setDetailActivity(deviceId: String?, deviceType: Filter) {
        if (deviceId != null) {
            view?.findViewById<FragmentContainerView>(R.id.container)?.visibility = View.VISIBLE
            ZohoOneUtils.addFragmentSlide(
                DeviceDetailFragemnt.newInstance(deviceId, deviceType),
                view?.findViewById(R.id.container),
                childFragmentManager
            )
        } else {
            view?.findViewById<FragmentContainerView>(R.id.container)?.visibility = View.INVISIBLE
        }
    }

    /**
     * Follows the same pattern for profiles: a non-null profile shows ProfileDetailFragment, and
     * null hides the container.
     */
    fun setProfileDetailActivity(profile: MDMProfile?) {
        if (profile != null) {
            view?.findViewById<FragmentContainerView>(R.id.container)?.visibility = View.VISIBLE
            ZohoOneUtils.addFragmentSlide(
                ProfileDetailFragment.newInstance(profile),
                view?.findViewById(R.id.container),
                childFragmentManager
            )
        } else {
            view?.findViewById<FragmentContainerView>(R.id.container)?.visibility = View.INVISIBLE
        }
    }

    /**
     * Each call builds a new TabPagerAdapter on childFragmentManager. The order of the addFragment
     * calls fixes position 0 as Devices and position 1 as Profiles.
     */
    fun setViewPager() {
        val tabLayout = view?.findViewById<TabLayout?>(R.id.device_management_tab)
        val adapter = TabPagerAdapter(childFragmentManager)

        adapter.addFragment(deviceFragment, "Devices")
        adapter.addFragment(profileFragment, "Profiles")
        viewPager = view?.findViewById(R.id.viewpager)

        tabLayout?.setupWithViewPager(viewPager)
        viewPager?.adapter = adapter

        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Selecting a tab asks that child to open its detail: 0 calls
            // deviceFragment.openDetailPage() and 1 calls profileFragment.openDetail().
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        deviceFragment?.openDetailPage()
                    }

                    1 -> {
                        profileFragment?.openDetail()
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

    }


    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            DeviceManagementFragment().apply {
                arguments = Bundle().apply {

                }
            }
    }
}
