/*
 * Shows the detail screen for one managed device and routes its actions. The device id and type
 * come from the fragment arguments in onCreate. onCreateView binds the layout to a
 * DeviceDetailsViewModel that is scoped to the activity. onViewCreated then registers observers,
 * creates or restores the profile and installed-apps tabs, starts the fetch and builds the pager.
 * When device data arrives, its supported actions become ActionItems that LayoutWidthListener lays
 * out once the bar has a width. Taps come back through onClick, and results from launched screens
 * (request codes 1 to 4) refresh the matching tab or the device.
 */
package com.zoho.zohoone.deviceDetail

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.zoho.welvevel.admin.models.response.MDMDevices
import com.zoho.welvevel.admin.models.response.SupportedActions
import com.zoho.zohoone.DeviceFragment.Filter
import com.zoho.zohoone.R
import com.zoho.zohoone.addmember.MemberAddActivity
import com.zoho.zohoone.associateProfile.AssociateProfileChooserActivity
import com.zoho.zohoone.databinding.FragmentDeviceDetailFragmentBinding
import com.zoho.zohoone.distributeApps.DistributeAppsFragment
import com.zoho.zohoone.utils.AppticsHelper
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.v4.devicemanagement.DeviceManagementListDetailViewmodel
import com.zoho.zohoone.v4.devicemanagement.InstalledAppsFragment
import com.zoho.zohoone.v4.devicemanagement.ProfileFragment
import com.zoho.zohoone.v4.devicemanagement.mdmviewmodels.MDMDeviceInfoViewModel
import com.zoho.zohoone.v4.devicemanagement.profileDetail.DeviceDetailsViewModel
import com.zoho.zohoone.v4.util.CustomButtonView
import com.zoho.zohoone.v4.util.GroupName
import com.zoho.zohoone.views.CustomPopupWindow
import com.zoho.zohoone.views.LoadingDialogFragment
import com.zoho.zohoone.views.tabs.TabLayout
import app.admin.AdminRepository
import app.analytics.DeviceDetailEvents
import app.ui.popup.ToastUtils
import com.zoho.zohoone.adapter.TabPagerAdapter
import actions.ActionItem
import java.util.ArrayList
import kotlin.jvm.JvmStatic

/**
 * onClick compares clicked view ids with drawable resource ids; only the more button is matched by
 * a real view id.
 */
class DeviceDetailFragment : Fragment(), View.OnClickListener {
    /**
     * Comes from the "device_id" argument; onViewCreated and showEnableLostMode assert it is
     * non-null.
     */
    private var deviceId: String? = null
    private var deviceType: Filter? = null
    private lateinit var deviceDetailsViewModel: DeviceDetailsViewModel
    /**
     * Always a fresh instance from onViewCreated, even when the other two tabs are restored.
     */
    private var deviceInfoFragment: DeviceInfoFragment? = null
    /**
     * Assigned in useComponent after device details arrive; showMoreBottomSheet and
     * LayoutWidthListener read it, so touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var customButtonView: CustomButtonView
    /**
     * Filled by the mdmDevices observer; openAddActivity launches the profile chooser only when it
     * is set, and the device info observer asserts it non-null.
     */
    private var deviceDetail: MDMDevices? = null
    /**
     * Public because LayoutWidthListener shows the button bar through it.
     */
    lateinit var binding: FragmentDeviceDetailFragmentBinding
    /**
     * Created only on phone layouts by showMoreBottomSheet; on tablets it stays null, so the
     * dismiss calls in onClick do nothing.
     */
    var bottomSheetFragment:DeviceMoreBottomSheetFragment?=null
    /**
     * Tab 0 of the pager; its profileForDevice list decides whether the fab is shown.
     */
    var profileFragment: ProfileFragment? = null
    var installedAppsFragment: InstalledAppsFragment? = null

    private lateinit var mdmDeviceInfoViewModel: MDMDeviceInfoViewModel

    private lateinit var mdmListDetailViewModel: DeviceManagementListDetailViewmodel

    /**
     * These getters go through binding, so they are usable only after onCreateView.
     */
    val viewPager: ViewPager get() = binding.viewPager

    val tabLayout: TabLayout get() = binding.tabLayout

    val fab: FloatingActionButton get() = binding.add

    /**
     * Runs when the view is created and again after lost mode succeeds (request code 2).
     */
    private fun fetchDeviceDetail() {
        deviceDetailsViewModel.fetchDeviceDetail(context, deviceId)
    }

    private fun getDrawable(drawable: Int): Drawable? {
        return ContextCompat.getDrawable(requireContext(), drawable)
    }

    /**
     * Each call mutates the device's supportedActions list in place and writes it back. The none
     * checks stop a second call on the same device from adding a duplicate entry.
     */
    private fun handleAppsViewsVisibility(device: MDMDevices?) {
        binding.buildVersion.text = device?.buildVersion

        val actionItems = arrayListOf<ActionItem>()
        val supportedActions = device?.supportedActions as ArrayList<SupportedActions>
        // If the user's type is not "1", "assign" goes first; otherwise "reassign" goes last. For
        // example, with [lock, wipe] and userType "2" the list becomes [assign, lock, wipe], and a
        // repeat call leaves it unchanged.
        if(device.user?.userType != "1"){
            val newAction = SupportedActions("assign").apply {
                actionName = "assign"
                action = "assign"
                text = "Assign Device"
            }
            if (supportedActions.none { it.action == newAction.action }) supportedActions.add(0,newAction)
            device.supportedActions = supportedActions

        }else{
            val newAction = SupportedActions("reassign").apply {
                actionName = "reassign"
                action="reassign"
                text = "Reassign Device"
            }
            if (supportedActions.none { it.action == newAction.action }) supportedActions.add(newAction)
            device.supportedActions = supportedActions
        }
        // Each action keeps its text, its asset id from getAsset and that asset's drawable, and
        // the action string; a null text throws here because of !!.
        supportedActions.forEach {
            actionItems.add(
                ActionItem(
                    it.text!!, 1, deviceDetailsViewModel.getAsset(it),
                    getDrawable(deviceDetailsViewModel.getAsset(it)),
                    GroupName.COPY_APP_LINK,
                    it.action
                )
            )
        }

        // The buttons cannot be placed yet, because the bar's width is unknown until layout.
        useComponent(actionItems)


    }



    /**
     * Tab order is profiles, apps, info. onPageSelected, the restore tags 0L and 1L in
     * onViewCreated and openAddActivity's currentItem check all depend on this order.
     */
    private fun setViewPager() {
        val adapter = TabPagerAdapter(childFragmentManager)
        adapter.addFragment(
            profileFragment,
            getString(R.string.common_zo_mdm_associated_profiles)
        )
        adapter.addFragment(
            installedAppsFragment,
            getString(R.string.common_zo_mdm_devices_installableApps)
        )
        adapter.addFragment(
            deviceInfoFragment,
            getString(R.string.common_zo_info)
        )

        viewPager.adapter = adapter
        tabLayout.setupWithViewPager(viewPager)
        // openAddActivity decides from the current tab whether this adds a profile or distributes
        // apps.
        binding.add.setOnClickListener { openAddActivity() }
        binding.add.setContentDescription(getString(R.string.common_acc_add_profiles))
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) { }

            // On tabs 0 and 1, the fab shows only when that tab's list is non-empty, while the
            // icon changes either way; tab 2 always hides the fab.
            override fun onPageSelected(position: Int) {
                when(position){
                    0 -> {
                        if (!profileFragment?.profileForDevice.isNullOrEmpty()){
                            binding.add.show()
                            binding.add.setContentDescription(getString(R.string.common_acc_add_profiles))

                        } else {
                            binding.add.hide()
                        }
                        binding.add.setImageResource(R.drawable.associate_profile)

                    }
                    1 -> {
                        if (!installedAppsFragment?.apps.isNullOrEmpty()) {
                            binding.add.show()
                            binding.add.setContentDescription(getString(R.string.common_acc_add_apps))
                        } else {
                            binding.add.hide()
                        }
                        binding.add.setImageResource(R.drawable.distribute_apps)
                    }
                    2 -> binding.add.hide()
                }
            }

            override fun onPageScrollStateChanged(state: Int) { }

        })
        // Runs when ProfileFragment reports a response; the fab's visibility then follows the
        // profile list alone.
        profileFragment?.setListener(object: ProfileFragment.MDMResponseListener {
            override fun onResponseReceived() {
                if (!profileFragment?.profileForDevice.isNullOrEmpty()){
                    binding.add.show()
                } else {
                    binding.add.hide()
                }
            }
        })
    }

        companion object {
            @JvmStatic
            fun newInstance(deviceId: String, deviceType: Filter): DeviceDetailFragment {
                val fragment = DeviceDetailFragment()
                val b = Bundle().apply {
                    putString("device_id", deviceId)
                    putSerializable("device_type", deviceType)
                }
                fragment.arguments = b
                return fragment
            }
        }



    /**
     * Only RESULT_OK is handled. Code 1 is the profile chooser, 2 is lost mode, 3 is the app
     * chooser on phones, and 4 is device assignment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1 -> profileFragment?.fetch()

                2 -> fetchDeviceDetail()

                3 -> installedAppsFragment?.fetch()

                4 -> {
                    // Reads the device back from AdminRepository by id to show the newly assigned
                    // user's email.
                    val device = AdminRepository.getInstance().getDevice(context,deviceId)
                    binding.userEmail.text = device.user?.mdmUserMail
                    if(!ZohoOneUtils.isTabletLayout(context)){
                        // On phone layouts the hosting activity also reports success to whoever
                        // started it.
                        activity?.setResult(Activity.RESULT_OK)
                    }
                    mdmListDetailViewModel.requestUpdateCachedData()
                }
            }
        }
    }

    /**
     * Every device action logs its event, opens the view model's popup for deviceId and then
     * closes the bottom sheet. Assign and reassign both lead to the same member picker.
     */
    override fun onClick(v: View?) {

        when (v?.id) {
            R.drawable.remote_lock -> {
                AppticsHelper.logEvent(DeviceDetailEvents.clickedRemoteLock)
                deviceDetailsViewModel.showRemoteLockPopup(context,  deviceId)
                bottomSheetFragment?.dismiss()

            }
            R.drawable.corporate_wipe -> {
                AppticsHelper.logEvent(DeviceDetailEvents.clickedCorporateWipe)
                deviceDetailsViewModel.showCorporateWipPopup(context, deviceId)
                bottomSheetFragment?.dismiss()

            }
            R.drawable.complete_wipe -> {
                AppticsHelper.logEvent(DeviceDetailEvents.clickedCompleteWipe)
                deviceDetailsViewModel.showCompletewipePopup(context, deviceId)
                bottomSheetFragment?.dismiss()

            }
            R.drawable.remote_alarm -> {
                AppticsHelper.logEvent(DeviceDetailEvents.clickedRemoteAlarm)
                deviceDetailsViewModel.showRemoteAlarm(context, deviceId)
                bottomSheetFragment?.dismiss()

            }
            R.drawable.clear_password -> {
                AppticsHelper.logEvent(DeviceDetailEvents.clickedClearPasscode)
                deviceDetailsViewModel.clearPasscodePopup(context, deviceId)
                bottomSheetFragment?.dismiss()

            }
            R.drawable.enable_lost_mode -> {
                AppticsHelper.logEvent(DeviceDetailEvents.clickedEnableLostMode)
                showEnableLostMode()
                bottomSheetFragment?.dismiss()

            }
            R.drawable.ic_disable_lost_mode -> {
                AppticsHelper.logEvent(DeviceDetailEvents.clickedDisableLostMode)
                deviceDetailsViewModel.showDisableLostModePopup(context, deviceId)
                bottomSheetFragment?.dismiss()

            }
            R.drawable.reset_password -> {
                AppticsHelper.logEvent(DeviceDetailEvents.clickedResetPasscode)
                deviceDetailsViewModel.resetPasscodePopup(context, deviceId)
                bottomSheetFragment?.dismiss()

            }
            R.id.more_button -> {
                showMoreBottomSheet(v)
            }
            R.drawable.assign_device->{
                showAssignDevice()
                bottomSheetFragment?.dismiss()

        }
            R.drawable.reassign_device->{
                showAssignDevice()
                bottomSheetFragment?.dismiss()

            }
        }
    }

    /**
     * Request code 4 sends the result to the assignment branch of onActivityResult.
     */
    private fun showAssignDevice(){
        startActivityForResult(
            Intent(context, MemberAddActivity::class.java)
                .putExtra("callingClass", "AssignDevice")
                .putExtra("device_id", deviceId),
            4
        )
        ZohoOneUtils.overrideTransition(requireActivity(),R.anim.slide_in_up,R.anim.stay,0)
    }

    /**
     * Request code 2 makes onActivityResult refetch the device once lost mode is enabled.
     */
    private fun showEnableLostMode() {
        val intent = Intent(context, EnableLostModeActivity::class.java)
            .putExtra("device_id", deviceId!!)
        startActivityForResult(intent, 2)
        ZohoOneUtils.overrideTransition(requireActivity(), R.anim.slide_in_up, R.anim.stay, 0)
    }

    /**
     * Both the tablet popup and the phone sheet receive customButtonView.remainingViews and use
     * this fragment as the click listener. The tablet popup needs the tapped view as an anchor, so
     * it is skipped when v is null.
     */
    fun showMoreBottomSheet(v:View?) {
            AppticsHelper.logEvent(DeviceDetailEvents.clickedMore)
            if(ZohoOneUtils.isTabletLayout(context)) {
                if (v != null) {
                    CustomPopupWindow().showDeviceDetail(
                        v,
                        context,
                        customButtonView.remainingViews,
                        this
                    )
                }
            } else {
                // A new sheet is created on every tap and replaces the previous reference.
                bottomSheetFragment = DeviceMoreBottomSheetFragment()
                bottomSheetFragment?.showDetailMorePopUp(customButtonView.remainingViews,this)
                bottomSheetFragment?.show(childFragmentManager, "")
        }
    }

    /**
     * Sets this fragment as the button click listener, then waits for a global layout pass. The
     * listener keeps running until statusLayout reports a width above zero.
     */
    private fun useComponent(localTextViewDataList: List<ActionItem>) {
        customButtonView = binding.customButtonView
        customButtonView.onButtonClickListener = this

        val frameLayout = binding.statusLayout
        val viewTreeObserver = frameLayout.viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener(LayoutWidthListener(frameLayout,this,localTextViewDataList))
    }


     fun observe() {
            // Dialogs and text popups from the view model are shown in the child fragment manager.
            deviceDetailsViewModel.dialog.observe(viewLifecycleOwner, Observer { it?.show(childFragmentManager, "") })

            deviceDetailsViewModel.editTextPopup.observe(viewLifecycleOwner, Observer { it?.show(childFragmentManager, "") })

         // Every emission opens a new LoadingDialogFragment, whatever the emitted value is.
         deviceDetailsViewModel.isLoading.observe(
             viewLifecycleOwner,
             Observer {
                 LoadingDialogFragment.newInstance(false).show(childFragmentManager, "")
             })

         // Any emission hides the shimmer placeholder.
         deviceDetailsViewModel.isSetVisibility.observe(viewLifecycleOwner, Observer {
             binding.shimmerViewContainer.visibility = View.GONE
         })


         deviceDetailsViewModel.mdmDevices.observe(viewLifecycleOwner, Observer {
                deviceDetail = it
            })
            // Rebuilds the action buttons from the view model's current device, not from the value
            // this observer received.
            deviceDetailsViewModel.isSetDeviceDetail.observe(viewLifecycleOwner, Observer {

                handleAppsViewsVisibility(deviceDetailsViewModel.mdmDevices.value)
            })
            // The MDMDeviceInfoViewModel is fetched lazily at activity scope; deviceDetail must
            // already be set by the mdmDevices observer, or the !! throws.
            deviceDetailsViewModel.isSetDeviceInfoFragment.observe(viewLifecycleOwner, Observer {


                mdmDeviceInfoViewModel = ViewModelProvider(requireActivity()).get(MDMDeviceInfoViewModel::class.java)

                mdmDeviceInfoViewModel.updateDevice(deviceDetail!!)
            })

        }

    /**
     * Arguments are expected in the form newInstance writes them; a missing "device_type" makes
     * the cast to Filter fail.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            deviceId = it.getString("device_id")
            deviceType = it.getSerializable("device_type") as Filter
        }
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_device_detail_fragment, container, false)
        // The view model is scoped to the activity, so other fragments of the same activity share
        // this instance.
        deviceDetailsViewModel = ViewModelProvider(requireActivity()).get(DeviceDetailsViewModel::class.java)
        binding.deviceDetailsViewmodel = deviceDetailsViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppticsHelper.logEvent(DeviceDetailEvents.viewed)
        mdmListDetailViewModel = ViewModelProvider(requireActivity()).get(DeviceManagementListDetailViewmodel::class.java)
        // Observers are registered before fetchDeviceDetail and setData trigger any loading.
        observe()
        // A fresh start builds new child fragments. After recreation the pager's existing children
        // are found by the tag that makeFragmentName builds from the pager id and positions 0 and
        // 1, and the casts throw if either tag is absent.
        if (savedInstanceState == null) {
            profileFragment = ProfileFragment.newInstance(
                deviceId!!,
                DeviceDetailFragment::class.simpleName
            )
            installedAppsFragment = InstalledAppsFragment.newInstance(
                deviceId!!
            )
            deviceInfoFragment = DeviceInfoFragment()
        } else {
            profileFragment = childFragmentManager.findFragmentByTag(
                ZohoOneUtils.makeFragmentName(
                    R.id.view_pager, 0L
                )
            ) as ProfileFragment
            installedAppsFragment = childFragmentManager.findFragmentByTag(
                ZohoOneUtils.makeFragmentName(
                    R.id.view_pager, 1L
                )
            ) as InstalledAppsFragment
            deviceInfoFragment = DeviceInfoFragment()
        }

        // In tablet landscape the inner toolbar is hidden and the page gets a rounded background.
        if (ZohoOneUtils.isTabletLandscape(context)) {
            binding.innerToolbar.visibility = View.GONE
            binding.parentLayout.background = ContextCompat.getDrawable(requireContext(), R.drawable.detailpage_rounded_bottom_sheet)
        }

        fetchDeviceDetail()

        deviceDetailsViewModel.setData(context, binding, deviceId)


        setViewPager()

        // Tapping the toolbar closes the whole activity.
        binding.innerToolbar.setOnClickListener {
            activity?.finish()
        }

        // Uses the device name the view model holds at this moment, which may not be loaded yet.
        binding.userDetailImageLayout.contentDescription=String.format(
            getString(
                R.string.common_acc_selected_user_profile_picture), deviceDetailsViewModel.deviceName.value

            )
        setContentDescriptionForEmpty()
    }

    /**
     * Tab 0 associates a profile with the device; any other tab distributes apps, since tab 2
     * keeps the fab hidden.
     */
    fun openAddActivity() {
        if (viewPager.currentItem == 0) {
            AppticsHelper.logEvent(DeviceDetailEvents.clickedAssociateProfile)
            profileFragment?.profileForDevice?.let {
                // If the device already has as many profiles as getProfiles3 returns, the chooser
                // is not opened; for example, 5 of 5 shows the "all assigned" toast and returns.
                if (it.size == AdminRepository.getInstance().getProfiles3(context).size) {
                    ToastUtils.showToast(context,getString(R.string.common_zo_all_profile_assigned))
                    return
                }
            }
            // The chooser opens with request code 1 only when both the id and the loaded device
            // are present; the transition below runs either way.
            deviceId?.let { id ->
                deviceDetail?.let { detail ->
                    startActivityForResult(
                        Intent(context, AssociateProfileChooserActivity::class.java)
                            .putExtra("device_id", id)
                            .putExtra("platform_type", detail.platformType)
                            .putExtra(
                                "callingClass",
                                DeviceDetailFragment::class.simpleName
                            ),
                        1
                    )
                }
            }
            ZohoOneUtils.overrideTransition(
                requireActivity(),
                R.anim.slide_in_up,
                R.anim.stay,
                0
            )
        } else {
            AppticsHelper.logEvent(DeviceDetailEvents.clickedDistributeApp)

            // Tablets show DistributeAppsFragment as a dialog and refresh the apps tab through its
            // success listener. Phones open the chooser instead, and result code 3 triggers the
            // refresh.
            if(ZohoOneUtils.isTabletLayout(context)){
                val isSuccess = DistributeAppsFragment.newInstance(deviceId!!)
                (isSuccess as DialogFragment).show(childFragmentManager, "")

                isSuccess.successListener = (object : DeviceDetailBottomSheetFragment.OnSuccessListener{
                    override fun onSuccess() {
                        installedAppsFragment?.fetch()
                    }
                })
            } else {
                startActivityForResult(
                    Intent(context, AssociateProfileChooserActivity::class.java)
                        .putExtra("device_id", deviceId)
                        .putExtra(
                            "callingClass",
                            InstalledAppsFragment::class.simpleName
                        ),
                    3
                )
                ZohoOneUtils.overrideTransition(
                    requireActivity(),
                    R.anim.slide_in_up,
                    R.anim.stay,
                    0
                )
            }
        }
    }
    /**
     * Gives the serial number row a spoken label such as "Serial number: value", using the
     * empty-info string when the text is blank.
     */
    fun setContentDescriptionForEmpty() {
        val serialNumber=binding.serialNumber
        val serialNumberSection=binding.serialNumberSection
        val SerialNumberString = getString(R.string.common_zo_mdm_serial_number)
        val empty = if (serialNumber.text.toString().isEmpty())
            getString(R.string.android_acc_user_info_empty) else
            serialNumber.text.toString()
        serialNumberSection.setContentDescription("$SerialNumberString: $empty")
    }

}
