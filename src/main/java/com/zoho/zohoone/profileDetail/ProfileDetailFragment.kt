/*
 * Shows one device-management profile: the profile arrives as JSON in the arguments, and a
 * presenter fills the title and subtitle through this fragment's getters. The fragment also puts a
 * groups tab and a devices tab inside a bottom sheet whose peek height is measured after layout.
 * onCreate must run first, since it attaches the presenter and parses the profile that
 * onViewCreated and every action read. Publish and delete go through the SDK and end in a toast. A
 * successful delete updates the parent's list on tablets or closes the activity on phones.
 */
package com.zoho.zohoone.profileDetail

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.ViewPagerBottomSheetBehavior
import com.google.gson.Gson
import net.AppBus
import com.zoho.welvevel.admin.ZohoOneSDK
import com.zoho.welvevel.admin.listener.ResponseListener
import com.zoho.welvevel.admin.models.CommonResponse
import com.zoho.welvevel.admin.models.response.MDMProfile
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.CustomToast
import com.zoho.zohoone.R
import com.zoho.zohoone.adapter.TabPagerAdapter
import com.zoho.zohoone.deviceManagement.DeviceFragment
import com.zoho.zohoone.deviceManagement.DeviceManagementFragment
import com.zoho.zohoone.deviceManagement.ProfileActionBottomSheetFragment
import com.zoho.zohoone.deviceManagementSearch.ProfileSearchFragment
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.views.tabs.TabLayout

import retrofit2.Response

/**
 * Argument key that newInstance writes the profile JSON under and onCreate reads back.
 */
private const val MDM_PROFILE = "mdm_profile"

class ProfileDetailFragment : Fragment(), IProfileDetailView {

    /**
     * Set only in onCreate, so it stays null if the fragment was built without arguments.
     */
    private var mdmProfile: MDMProfile? = null
    private var deviceFragment: DeviceFragment?=null
    /**
     * The two child fragments are either built fresh or recovered in onViewCreated, then handed to
     * the pager in setViewPager.
     */
    var groupFragment: MDMGroupFragment? = null
    /**
     * Presenter that reads the profile and title views back through the IProfileDetailView getters
     * below.
     */
    var listener : IProfileDetailViewPresenter ?= null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached here, before onViewCreated, so the setData call there finds a view to talk to.
        listener = ProfileDetailViewPresener()
        listener!!.attach(this)
        arguments?.let {
            val profileString = it.getString(MDM_PROFILE)
            // Reverses the Gson serialisation in newInstance.
            mdmProfile = Gson().fromJson(profileString, MDMProfile::class.java)
        }
    }

    override fun onResume() {
        super.onResume()
        // Registration is paired with onPause, so bus events reach this fragment only while it is
        // resumed.
        AppBus.getBus().register(this)
    }

    override fun onPause() {
        super.onPause()
        AppBus.getBus().unregister(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_profile_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On first creation new children are built for the profile id. After recreation, the
        // fragment manager already holds the children, so they are looked up by tag instead.
        if(savedInstanceState==null)
        {
            groupFragment = MDMGroupFragment.newInstance(mdmProfile!!.profileId)
            deviceFragment = DeviceFragment.newInstance(mdmProfile!!.profileId)
        }else
        {
            groupFragment = childFragmentManager.findFragmentByTag("Associated Groups") as MDMGroupFragment
            deviceFragment = childFragmentManager.findFragmentByTag("Associated Devices") as DeviceFragment
        }

        // On tablets the toolbar is hidden, the page gets a rounded background and the inline
        // action text views are set up.
        if (ZohoOneUtils.isTablet(context)) {
            view.findViewById<RelativeLayout>(R.id.toolbar).visibility = View.GONE
            var parent = view.findViewById<RelativeLayout>(R.id.parent)
            parent.setBackground(ContextCompat.getDrawable(context!!, R.drawable.detailpage_rounded_bottom_sheet))

            setLayout()
        }
            // Back and more are wired on every device type, not only on tablets.
            view.findViewById<ImageView>(R.id.back).setOnClickListener {
                activity?.finish()
            }
            view.findViewById<ImageView>(R.id.more).setOnClickListener {
                showProfileActionBottomSheet(mdmProfile!!)
            }
        var imageEmpty = view.findViewById<ImageView>(R.id.image_view)
        imageEmpty.setImageDrawable(
            ContextCompat.getDrawable(
                context!!,
                R.drawable.profile_empty_state
            )
        )
        // Must run after inflation, because the presenter's title and subtitle lookups go through
        // view.
        listener?.setData()
        setViewPager()
    }

    fun setLayout()
    {
        // The delete action (action_2) is always shown, while publish (action_1) appears only for
        // a draft profile. Both act on the mdmProfile field.
        val actionView1 = view?.findViewById<TextView>(R.id.action_1)
        val actionView2 = view?.findViewById<TextView>(R.id.action_2)
        actionView2?.visibility=View.VISIBLE
        if(mdmProfile?.isDraft()==true)
        {
            actionView1?.visibility = View.VISIBLE
        }else
        {
            actionView1?.visibility = View.GONE
        }
        actionView1?.setOnClickListener{
            publishProfile(mdmProfile)
        }
        actionView2?.setOnClickListener{
            deleteProfile(mdmProfile)
        }

    }

    fun setViewPager() {
        // All lookups are null-safe, so this is a no-op on the pager if the view is gone.
        val viewPager = view?.findViewById<ViewPager>(R.id.view_pager)
        val tabLayout = view?.findViewById<TabLayout>(R.id.tab_layout)
        val adapter = TabPagerAdapter(childFragmentManager)
        adapter.addFragment(groupFragment, "Associated Groups")
        adapter.addFragment(deviceFragment, "Associated Devices")

        viewPager?.adapter = adapter
        tabLayout?.setupWithViewPager(viewPager)

        // The bottom sheet belongs to the hosting activity's layout, not this fragment's view. Its
        // behavior is cast to the ViewPager-aware variant so it can switch scrolling children.
        val bottomSheet = activity?.findViewById<View>(R.id.bottom)
        val behavior =
            BottomSheetBehavior.from(bottomSheet!!) as ViewPagerBottomSheetBehavior<*>


        // Only page selection matters here; the other two callbacks are left empty.
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Let the bottom sheet track the scrolling view of the newly selected page
                viewPager.post {
                    // Posted so it runs after the current page-change callback has returned.
                    behavior.updateScrollingChild()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })


        // Peek height is the visible coordinator height minus the app bar height
        getCompleteLayout()?.post {
            // The outer post waits for the coordinator to be laid out before its visible rect is
            // read. The inner post reads the app bar one pass later. For example, a 1600 px
            // visible coordinator and a 400 px app bar give a peek height of 1200 px.
            val scrollRect = Rect()
            getCompleteLayout()?.getLocalVisibleRect(scrollRect)
            getCompleteLayout()?.post {
                val appBarRect = Rect()
                var appBarLayout = getAppBarLayout()
                appBarLayout?.getLocalVisibleRect(appBarRect)
                // Not hideable and forced collapsed, so the tabs start at the peek height and
                // cannot be swiped away.
                behavior.isHideable = false
                behavior.peekHeight = scrollRect.height()-appBarRect.height()
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }

        }

    }

    /**
     * The listener is set right after show, and its callbacks act on the mdmProfile field. The
     * only caller here passes that same field.
     */
    fun showProfileActionBottomSheet(profile:MDMProfile)
    {
      var actionBottomSheet = ProfileActionBottomSheetFragment.newInstance(profile)
        // Shown with an empty tag, so it cannot be found later by tag.
        actionBottomSheet.show(childFragmentManager,"")
        actionBottomSheet.setListener(object :ProfileActionBottomSheetFragment.ProfileListener{
            override fun onDeleteClicked() {
                deleteProfile(mdmProfile)
            }

            override fun onPublishClicked() {
               publishProfile(mdmProfile)
            }

        })

    }

    /**
     * processDefaultResponse with "post" decides success. Both branches toast the server's message
     * and differ only in background colour. onErrorRecieved is empty, so a failed call shows
     * nothing.
     */
    fun publishProfile(profile: MDMProfile?)
    {
        ZohoOneSDK.getInstance()
            .publishProfile(context,profile?.profileId,object :ResponseListener{
                override fun onResponseRecieved(response: Response<*>?) {
                    // The body is cast directly to CommonResponse before use.
                    val commonResponse = response?.body() as CommonResponse
                    if(Util.processDefaultResponse(context,"post",commonResponse))
                    {
                        CustomToast.showCustomToast(context,
                            R.drawable.publish_profile,R.color.success_toast_bg
                            ,commonResponse.message,0)
                    }else
                    {
                        CustomToast.showCustomToast(context,
                            R.drawable.publish_profile,R.color.failure_toast_bg
                            ,commonResponse.message,0)
                    }
                }


                override fun onErrorRecieved() {
                }
            })
    }

    /**
     * On success, a tablet keeps the list and detail together, so the profile is removed from the
     * parent's list adapter. A phone shows the detail in its own activity, which is simply
     * finished.
     */
    fun deleteProfile(profile: MDMProfile?)
    {
        ZohoOneSDK.getInstance()
            .deleteProfile(context,profile?.profileId,object :ResponseListener{
                override fun onResponseRecieved(response: Response<*>?) {
                    val response = response?.body() as CommonResponse
                    if(Util.processDefaultResponse(context,"post",response))
                    {
                        CustomToast.showCustomToast(context,
                            R.drawable.delete,R.color.success_toast_bg
                            ,response?.message,0)

                        if(ZohoOneUtils.isTablet(context)) {
                            // Either DeviceManagementFragment or ProfileSearchFragment can host
                            // this detail. Both are checked with the same two updates, and any
                            // other parent gets no list update.
                            if (parentFragment is DeviceManagementFragment) {
                                (parentFragment as DeviceManagementFragment).profileFragment?.adapter?.removeProfile(
                                    profile
                                )
                                (parentFragment as DeviceManagementFragment).profileFragment?.setProfileDeleted()

                            }
                            if(parentFragment is ProfileSearchFragment)
                            {
                                (parentFragment as ProfileSearchFragment).profileFragment?.adapter?.removeProfile(
                                    profile
                                )
                                (parentFragment as ProfileSearchFragment).profileFragment?.setProfileDeleted()

                            }
                        }else
                        {
                            activity?.finish()
                        }
                    }else
                    {
                        CustomToast.showCustomToast(context,R.drawable.delete,R.color.failure_toast_bg
                            ,response?.message,0)
                    }
                }

                override fun onErrorRecieved() {
                }
            })
    }

    /**
     * Stores the profile as a JSON string, which onCreate turns back into an MDMProfile.
     */
    companion object {
        @JvmStatic
        fun newInstance(mdmProfile: MDMProfile) =
            ProfileDetailFragment().apply {
                arguments = Bundle().apply {
                    val mdmProfileString = Gson().toJson(mdmProfile)
                    putString(MDM_PROFILE, mdmProfileString)
                }
            }
    }

    /**
     * Getters for the presenter. The view-based ones return null before onCreateView and after
     * onDestroyView.
     */
    override fun getMyContext(): Context? {
        return this.context
    }

    override fun getTitleView(): TextView? {
       return view?.findViewById(R.id.title)
    }

    override fun getSubTitleView(): TextView? {
        return view?.findViewById(R.id.sub_title)
    }

    override fun getProfile(): MDMProfile? {
        return mdmProfile
    }

    override fun getTabLayout(): TabLayout? {
        return view?.findViewById(R.id.tab_layout)
    }

    /**
     * Used by setViewPager to measure the visible height that the peek height is based on.
     */
    override fun getCompleteLayout():CoordinatorLayout? {
        return view?.findViewById(R.id.coordinatorLayout)
    }

    /**
     * Its visible height is subtracted from the coordinator's when the peek height is computed.
     */
    override fun getAppBarLayout():LinearLayout? {
        return view?.findViewById(R.id.app_bar_layout)
    }
}
