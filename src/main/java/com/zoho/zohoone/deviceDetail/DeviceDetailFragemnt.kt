/*
 * Shows one managed device's detail screen. onCreate reads the device id and type from the
 * arguments and attaches a presenter. onViewCreated builds or restores the two child tab
 * fragments, asks the SDK for the device detail, and links the tab pager to the host activity's
 * bottom sheet. The reply arrives as an MDMDeviceDetailResponse on the app bus, which this
 * fragment hears only between onResume and onPause; the handler stores the device and lets the
 * presenter fill the views. The presenter reads state and views back through the IDeviceDetailView
 * getters, and the floating button's icon and action follow the selected tab.
 */
package com.zoho.zohoone.deviceDetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.ViewPagerBottomSheetBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.squareup.otto.Subscribe
import net.AppBus
import com.zoho.welvevel.admin.ZohoOneSDK
import com.zoho.welvevel.admin.models.response.MDMDeviceDetailResponse
import com.zoho.welvevel.admin.models.response.MDMDevices
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.CustomToast
import com.zoho.zohoone.R
import com.zoho.zohoone.adapter.TabPagerAdapter
import com.zoho.zohoone.associateProfile.AssociateProfileChooserActivity
import com.zoho.zohoone.deviceManagement.Filter
import com.zoho.zohoone.deviceManagement.InstalledAppsFragment
import com.zoho.zohoone.deviceManagement.ProfileFragment
import com.zoho.zohoone.distributeApps.DistributeAppsFragment
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.views.CircularImageView
import com.zoho.zohoone.views.tabs.TabLayout

/**
 * Fragment onto which the device detail is displayed
 */
class DeviceDetailFragemnt : Fragment(), IDeviceDetailView {
    /**
     * Child tab fragments, built fresh on first creation or found again by the tags "Associated
     * Profile" and "Installed Apps" after recreation.
     */
    var installedAppsFragment: InstalledAppsFragment? = null
    var profileFragment: ProfileFragment? = null
    private var deviceId: String? = null
    private var deviceType: Filter? = null
    private var iDeviceDetailViewPresenter: IDeviceDetailViewPresenter? = null
    /**
     * Null until a response passes Util.processDefaultResponse; the presenter reads it through
     * getDeviceDetail.
     */
    private var deviceDetail: MDMDevices? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments deviceId stays null and the deviceId!! in onViewCreated throws; a
        // missing type entry makes the cast to the non-null Filter throw here.
        arguments?.let {
            deviceId = it.getString(DEVICE_ID)
            deviceType = it.getSerializable(DEVICE_TYPE) as Filter
        }
        // The presenter is attached before any view exists; it is first asked to fill views by
        // setData in onViewCreated.
        iDeviceDetailViewPresenter = DeviceDetailViewPresenter()
        iDeviceDetailViewPresenter!!.attach(this)
    }

    override fun onResume() {
        super.onResume()
        // Registering in onResume and unregistering in onPause means a response posted while
        // paused does not reach onResponseRecieved, so the loading indicators stay up.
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
        return inflater.inflate(R.layout.fragment_device_detail_fragemnt, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null bundle means first creation; otherwise the child fragment manager has restored
        // the children, and a missing tag makes the cast throw.
        if (savedInstanceState == null) {
            profileFragment = ProfileFragment.newInstance(deviceId!!, DeviceDetailFragemnt::class.simpleName)
            installedAppsFragment = InstalledAppsFragment.newInstance(deviceId!!)
        } else {
            profileFragment = childFragmentManager.findFragmentByTag("Associated Profile") as ProfileFragment
            installedAppsFragment = childFragmentManager.findFragmentByTag("Installed Apps") as InstalledAppsFragment
        }
        // On tablets the toolbar is hidden and the container gets the rounded sheet background.
        if (ZohoOneUtils.isTablet(context)) {
            view.findViewById<RelativeLayout>(R.id.toolbar).visibility = View.GONE
            val layout = view.findViewById<RelativeLayout>(R.id.coordinator);
            layout.background = ContextCompat.getDrawable(context!!, R.drawable.detailpage_rounded_bottom_sheet)
        }
        // setData runs before the fetch, so the presenter can fill what is known from the id and
        // type while the detail loads.
        iDeviceDetailViewPresenter?.setData()

        // The SDK's reply is handled by onResponseRecieved once it is posted on the app bus.
        ZohoOneSDK.getInstance().fetchDeviceDetail(context, deviceId)

        setViewPager()
    }

    /**
     * Tabs are added in a fixed order, profiles at position 0 and installed apps at 1;
     * onPageSelected and openAddActivity both rely on that order.
     */
    fun setViewPager() {
        val adapter = TabPagerAdapter(myFragmentManager)
        adapter.addFragment(profileFragment, "Associated Profile")
        adapter.addFragment(installedAppsFragment, "Installed Apps")
        viewPager?.adapter = adapter
        tabLayout?.setupWithViewPager(viewPager)
        fab?.setOnClickListener { openAddActivity() }

        // The bottom sheet lives in the host activity, not in this fragment; the cast throws if
        // its behavior is not a ViewPagerBottomSheetBehavior.
        val bottomView: View = activity!!.findViewById(R.id.bottom);
        val bottomSheetBehavior  : ViewPagerBottomSheetBehavior<View> = (BottomSheetBehavior.from(bottomView)) as ViewPagerBottomSheetBehavior<View> ;

        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // The button is hidden when the selected tab's list is null or empty, and its icon is
            // switched to match the tab.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    if (profileFragment?.getProfileForDevice() == null || profileFragment?.getProfileForDevice()?.isEmpty()!!) {
                        fab?.hide();
                    } else {
                        fab?.show();
                    }
                    fab?.setImageResource(R.drawable.associate_profile);
                } else {
                    if (installedAppsFragment?.getApps() == null || installedAppsFragment?.getApps()!!.isEmpty()) {
                        fab?.hide();
                    } else {
                        fab?.show();
                    }
                    fab?.setImageResource(R.drawable.distribute_apps);
                }
                // Posted to the pager so the behavior looks for its new scrolling child on a later
                // pass of the main thread, after the page change has been handled.
                viewPager?.post(Runnable {
                    bottomSheetBehavior.updateScrollingChild();
                })
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        setBottomSheetHeight()
    }

    /**
     * Sets the peek height to the visible height of the coordinator minus that of the app bar; for
     * example 1800 px minus 600 px gives a 1200 px peek. The nested posts read both heights only
     * after layout.
     */
    fun setBottomSheetHeight() {
        val bottomView: View = activity!!.findViewById(R.id.bottom)
        val bottomSheetBehavior: ViewPagerBottomSheetBehavior<View> = (BottomSheetBehavior.from(bottomView)) as ViewPagerBottomSheetBehavior<View>;
        var mainFragmnetView: CoordinatorLayout? = view?.findViewById(R.id.coordinatorLayout);
        var appBarLayout: LinearLayout? = view?.findViewById(R.id.app_bar_layout);
        mainFragmnetView?.post {
            val rectf: Rect = Rect()
            mainFragmnetView?.getLocalVisibleRect(rectf)
            appBarLayout?.post {
                val rect: Rect = Rect()
                appBarLayout?.getLocalVisibleRect(rect)
                // The sheet cannot be hidden and starts collapsed at that peek height.
                bottomSheetBehavior?.setHideable(false);
                bottomSheetBehavior?.setPeekHeight((rectf.height()-rect.height()));
                bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }
    }

    /**
     * Looked up on every access, so it is null before the view exists or after it is destroyed.
     */
    val fab: FloatingActionButton?
        get() = view?.findViewById(R.id.add)

    fun openAddActivity() {
        if (viewPager?.currentItem == 0) {//Associate profile addition
            // The chooser opens unless the device already has as many profiles as the SDK lists;
            // with 3 of 5 assigned it opens, with 5 of 5 a toast shows. A null profile list gives
            // a null size, which differs from any count, so the chooser opens.
            if ((profileFragment?.getProfileForDevice()?.size != ZohoOneSDK.getInstance().getProfile(context).size)) {
                startActivity(Intent(context, AssociateProfileChooserActivity::class.java).putExtra(DEVICE_ID, deviceId).putExtra("callingClass", DeviceDetailFragemnt::class.simpleName))
            } else {
                CustomToast.show(context, getString(R.string.all_profile_assigned))
            }
        } else {//Distribute Apps
            // Tablets show a distribution dialog in the child fragment manager; phones open the
            // same chooser activity as the profile tab, told apart only by the callingClass extra.
            if (ZohoOneUtils.isTablet(context)) {
                var fragment: DistributeAppsFragment = DistributeAppsFragment.newInstance(deviceId!!);
                fragment.show(childFragmentManager, "");
            } else {
                startActivity(Intent(context, AssociateProfileChooserActivity::class.java).putExtra(DEVICE_ID, deviceId).putExtra("callingClass", InstalledAppsFragment::class.simpleName))
            }
        }
    }

    /**
     * The loading indicators are hidden and the action layout faded in for every response; the
     * device is stored and the presenter updates only when the response is accepted.
     */
    @Subscribe
    fun onResponseRecieved(response: MDMDeviceDetailResponse) {
        progressBar?.visibility = View.GONE
        shimmerLayout?.visibility = View.GONE;
        supportedActionLayout?.visibility = View.VISIBLE;
        supportedActionLayout?.animation = AnimationUtils.loadAnimation(context, R.anim.fade_in)
        if (Util.processDefaultResponse(context, "get", response)) {
            deviceDetail = response.devices
            iDeviceDetailViewPresenter?.setDeviceDetailData()
        }
    }

    /**
     * The getters below serve the presenter; each view getter searches the current view on each
     * call and returns null when the fragment has no view.
     */
    override fun getDeviceId(): String? {
        return deviceId;
    }

    override fun getDeviceType(): Filter? {
        return deviceType;
    }

    override fun getMyContext(): Context? {
        return context
    }

    override fun getMyActivity(): Activity? {
        return activity;
    }

    override fun getDeviceNameTextView(): TextView? {
        return view?.findViewById(R.id.device_name);
    }

    override fun getUserEmailTextView(): TextView? {
        return view?.findViewById(R.id.user_email);
    }

    override fun getDevicePlatformTypeTextView(): TextView? {
        return view?.findViewById(R.id.device_platform_name);
    }

    override fun getSerialNumberTextView(): TextView? {
        return view?.findViewById(R.id.serial_number);
    }

    override fun getBuildVersionTextView(): TextView? {
        return view?.findViewById(R.id.build_version);
    }

    override fun getViewPager(): ViewPager? {
        return view?.findViewById(R.id.view_pager);
    }

    override fun getTabLayout(): TabLayout? {
        return view?.findViewById(R.id.tab_layout);
    }

    /**
     * The child manager, so the tab fragments are nested in this fragment and restored with it.
     */
    override fun getMyFragmentManager(): FragmentManager {
        return childFragmentManager;
    }

    override fun getBackButton(): ImageView? {
        return view?.findViewById(R.id.back);
    }

    override fun getInfoButton(): ImageView? {
        return view?.findViewById(R.id.info);
    }

    override fun getMoreButton(): ImageView? {
        return view?.findViewById(R.id.more);
    }

    override fun getUserImageView(): CircularImageView? {
        return view?.findViewById(R.id.user_detail_image);
    }

    override fun getDeviceDetail(): MDMDevices? {
        return deviceDetail;
    }

    override fun getRemoteLockTextView(): TextView? {
        return view?.findViewById(R.id.remote_lock);
    }

    override fun getCorporateWipeTextView(): TextView? {
        return view?.findViewById(R.id.corporate_wipe);
    }

    override fun getProgressBar(): ProgressBar? {
        return view?.findViewById(R.id.horizontal_progress);
    }

    override fun getDeviceActions(): LinearLayout? {
        return view?.findViewById(R.id.device_actions);
    }

    override fun getSupportedActionLayout(): RelativeLayout? {
        return view?.findViewById(R.id.supported_action_layout);
    }

    override fun getShimmerLayout(): ShimmerFrameLayout? {
        return view?.findViewById(R.id.shimmer_view_container);
    }

    companion object {

        /**
         * @param deviceId   Device Id.
         * @param deviceType Device Type.
         * @return A new instance of fragment DeviceDetailFragemnt.
         */

        @JvmStatic
        fun newInstance(deviceId: String, deviceType: Filter): DeviceDetailFragemnt {
            // Id and type go into the arguments so they survive recreation; onCreate reads them
            // back under the same keys.
            val fragemnt = DeviceDetailFragemnt()
            val bundle = Bundle()
            bundle.putString(DEVICE_ID, deviceId)
            bundle.putSerializable(DEVICE_TYPE, deviceType)
            fragemnt.arguments = bundle
            return fragemnt
        }
    }
}

/**
 * DEVICE_ID is used both as an argument key and as the extra key in the intents to the chooser
 * activity.
 */
private const val DEVICE_ID = "device_id"
private const val DEVICE_TYPE = "device_type"
