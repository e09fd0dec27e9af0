/*
 * Shows a bottom sheet with one disassociate action for a single MDM item (a profile, app, group
 * or active device), which a companion factory serializes with Gson into the fragment arguments.
 * onCreate parses the item back, and onViewCreated hands it to the activity-scoped
 * MDMDisAssociateViewModel and wires the button to a confirmation dialog. Tapping Done runs a
 * nested listener that shows a loading dialog and calls an AdminRepository disassociate method,
 * passing this fragment as the DisAssociateResponseListener. The result arrives in
 * onDisAssociateResponse or onError, which show a toast and dismiss the sheet, and only a success
 * notifies successListener.
 */
package com.zoho.zohoone.deviceDetail

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.zoho.welvevel.admin.listener.response.DisAssociateResponseListener
import com.zoho.welvevel.admin.models.response.ActiveDevice
import com.zoho.welvevel.admin.models.response.MDMApps
import com.zoho.welvevel.admin.models.response.MDMGroupResponse.MDMGroup
import com.zoho.welvevel.admin.models.response.MDMSuccessResponse
import com.zoho.welvevel.admin.models.response.ProfileInfoDevice
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.R
import com.zoho.zohoone.databinding.FragmentProfileActionBottomSheetBinding
import com.zoho.zohoone.groupdetail.NewAlertDialog
import com.zoho.zohoone.listener.AlertDialogClickListener
import com.zoho.zohoone.utils.AppticsHelper
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.v4.devicemanagement.DeviceManagementListDetailViewmodel
import com.zoho.zohoone.v4.devicemanagement.ProfileFragment
import com.zoho.zohoone.v4.devicemanagement.mdmviewmodels.MDMDisAssociateViewModel
import com.zoho.zohoone.views.LoadingDialogFragment

import app.admin.AdminRepository
import app.analytics.ProfileDetailEvents
import app.ui.popup.ToastUtils

class DeviceDetailBottomSheetFragment : BottomSheetDialogFragment(),
  DisAssociateResponseListener {
  /**
   * Set only by newInstanceForProfile and newInstanceForApp; the group and device factories leave
   * it null.
   */
  private var deviceId: String? = null
  private var profile: ProfileInfoDevice? = null
  private var app: MDMApps? = null
  private var device: ActiveDevice? = null
  private var group: MDMGroup? = null
  lateinit var binding: FragmentProfileActionBottomSheetBinding
  lateinit var mdmDisAssociateViewModel: MDMDisAssociateViewModel
  private lateinit var mdmListDetailViewModel: DeviceManagementListDetailViewmodel
  /**
   * Set only by newInstanceForGroup and newInstanceForDevice, and used as the profile id in those
   * two disassociate calls.
   */
  private var profileID: String? = null
  /**
   * Assigned by the caller after construction and invoked only when processDefaultResponse accepts
   * the response; it is not in the arguments, so it is lost if the fragment is recreated.
   */
  var successListener: OnSuccessListener? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Each key is parsed on its own, so any item whose key is absent stays null and its branch in
    // onViewCreated is skipped.
    arguments?.let {
      if (it.containsKey(PROFILE)) {
        val profilePolicyJson = it.getString(PROFILE)
        this.profile = Gson().fromJson(profilePolicyJson, ProfileInfoDevice::class.java)
      }

      if (it.containsKey(APP)) {
        val appPolicyJson = it.getString(APP)
        this.app = Gson().fromJson(appPolicyJson, MDMApps::class.java)
      }

      if (it.containsKey(DEVICE)) {
        val activeDeviceJson = it.getString(DEVICE)
        this.device = Gson().fromJson(activeDeviceJson, ActiveDevice::class.java)
      }

      if (it.containsKey(GROUP)) {
        val groupJson = it.getString(GROUP)
        this.group = Gson().fromJson(groupJson, MDMGroup::class.java)
      }
      if (it.containsKey(DEVICE_ID)) {
        deviceId = it.getString(DEVICE_ID)
      }
      if (it.containsKey(PROFILE_ID)) {
        profileID = it.getString(PROFILE_ID)
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = DataBindingUtil.inflate(
      inflater,
      R.layout.fragment_profile_action_bottom_sheet, container, false
    )
    // Scoped to the activity, so other fragments in the same activity share this instance and see
    // the data set below.
    mdmDisAssociateViewModel =
      ViewModelProvider(requireActivity())[MDMDisAssociateViewModel::class.java]
    binding.lifecycleOwner = viewLifecycleOwner
    binding.mdmDisAssociateViewModel = mdmDisAssociateViewModel
    return binding.root
  }

  override fun onStart() {
    super.onStart()
    // Runs on every start, after the dialog exists, so the sheet is resized each time it becomes
    // visible again.
    ZohoOneUtils.sizeDialogTabletLandscape(context, dialog)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Also activity-scoped; on tablets the info icon writes the selected profile here instead of
    // opening a new screen.
    mdmListDetailViewModel = ViewModelProvider(requireActivity())[DeviceManagementListDetailViewmodel::class.java]
    if (profile != null) {
      // The info icon shows only when the MDM add-on is enabled and the sheet was opened from
      // DeviceDetailFragment. For example, add-on enabled with a ProfileFragment parent gives
      // GONE, and add-on disabled gives GONE whatever the parent.
      if (!AdminRepository.getInstance().getPersonalizeOrg2(context).isMdmAddOnEnabled) {
        binding.infoIcon.visibility = View.GONE
      } else if (parentFragment is DeviceDetailFragment) {
        binding.infoIcon.visibility = View.VISIBLE
      } else {
        binding.infoIcon.visibility = View.GONE
      }
      mdmDisAssociateViewModel.setDataForProfile(profile!!)
      binding.disassociateProfile.text = getString(R.string.common_zo_mdm_disassociate_profile)
      binding.disassociateProfile.setOnClickListener {
        // The sheet is hidden rather than dismissed because the alert is shown through this
        // fragment's childFragmentManager and its Done callback calls back into this fragment,
        // which must still be attached.
        this.dialog?.hide()
        val alertDialog = NewAlertDialog.createDeleteDialog(
          R.drawable.alert_warning,
          getString(R.string.common_zo_mdm_disassociate_profile_title),
          getString(R.string.common_zo_cancel),
          getString(R.string.common_zo_done),
          getString(R.string.common_zo_mdm_alert_disassociate_profile), null
        )
        alertDialog.show(childFragmentManager, "")
        alertDialog.setAlertDialogClickListener(ProfileDisassociateListener(this))
      }

      binding.infoIcon.setOnClickListener {
        if (ZohoOneUtils.isTabletLayout(context)) {
          mdmListDetailViewModel.setSelectedProfileAndDetail(profile!!)
          return@setOnClickListener
        }
        // On phones the profile is sent as JSON to DeviceDetailActivity with request code 1;
        // onActivityResult handles what it returns.
        var intent = Intent(context, DeviceDetailActivity::class.java)
        intent.putExtra(
          "callingClass",
          ProfileFragment::class.simpleName
        )
        intent.putExtra("profile", Gson().toJson(profile))
        startActivityForResult(
          intent, 1,
          ActivityOptions.makeSceneTransitionAnimation(activity).toBundle()
        )
      }
    }

    // Each factory stores only one item, so only one of these branches normally runs; if several
    // were present, the last branch reached sets the click listener that wins.
    app?.let {
      mdmDisAssociateViewModel.setDataForApp(it)
      // Unlike the profile and device branches, this one keeps the button text from the layout.
      binding.disassociateProfile.setOnClickListener {
        this.dialog?.hide()
        val alertDialog = NewAlertDialog.createDeleteDialog(
          R.drawable.alert_warning,
          getString(R.string.android_zo_alert_disassociate_app),
          getString(R.string.common_zo_cancel),
          getString(R.string.common_zo_done),
          getString(R.string.android_zo_alert_mdm_disassociateAapp), null
        )
        alertDialog.show(childFragmentManager, "")
        alertDialog.setAlertDialogClickListener(AppDisassociateListener(this))
      }
    }

    group?.let {
      mdmDisAssociateViewModel.setDataForGroup(it)
      binding.disassociateProfile.setOnClickListener {
        this.dialog?.hide()
        // Reuses the profile title string but shows the group-specific message.
        val alertDialog = NewAlertDialog.createDeleteDialog(
          R.drawable.alert_warning,
          getString(R.string.common_zo_mdm_disassociate_profile_title),
          getString(R.string.common_zo_cancel),
          getString(R.string.common_zo_done),
          getString(R.string.common_zo_alert_securityPolicy_disassociateGroup), null
        )
        alertDialog.show(childFragmentManager, "")
        alertDialog.setAlertDialogClickListener(GroupDisassociateListener(this))
      }
    }

    device?.let {
      // Only the device case relabels title1 to the email label.
      binding.title1.text = getString(R.string.android_zo_email)
      mdmDisAssociateViewModel.setDataForActiveDevice(it)
      binding.disassociateProfile.text = getString(R.string.common_zo_mdm_disassociate_profile)
      binding.disassociateProfile.setOnClickListener {
        this.dialog?.hide()
        val alertDialog = NewAlertDialog.createDeleteDialog(
          R.drawable.alert_warning,
          getString(R.string.common_zo_mdm_disassociate_profile_title),
          getString(R.string.common_zo_cancel),
          getString(R.string.common_zo_done),
          getString(R.string.common_zo_mdm_alert_disassociate_profile), null
        )
        alertDialog.show(childFragmentManager, "")
        alertDialog.setAlertDialogClickListener(DeviceDisassociateListener(this))
      }
    }
    if(ZohoOneUtils.isTabletLayout(context)) {
      // The cast assumes the default dialog of BottomSheetDialogFragment, which is a
      // BottomSheetDialog.
      ZohoOneUtils.expandBottomSheet(view,dialog as BottomSheetDialog)
    }
  }

  override fun onDisAssociateResponse(context: Context, response: MDMSuccessResponse) {
    LoadingDialogFragment.newInstance(false).dismiss()
    // processDefaultResponse decides success for a "post" call. Both branches show
    // response.message, but only success uses the success style and notifies successListener.
    if (Util.processDefaultResponse(context, "post", response)) {
      ToastUtils.showToast(
        context, R.drawable.toast_smile,
        R.color.success_toast_bg, response.message, Toast.LENGTH_LONG
      )
      successListener?.onSuccess()
    } else {
      ToastUtils.showToast(
        context, R.drawable.toast_sad, R.color.error_container_color,
        response.message, Toast.LENGTH_LONG
      )
    }
    // The sheet is dismissed after every response, whatever the outcome.
    dismiss()
  }

  override fun onError(error: Throwable?) {
    LoadingDialogFragment.newInstance(false).dismiss()
    // The toast is skipped when the fragment is no longer attached. If error is null, the text
    // becomes the string form of null.
    context?.let {
      ToastUtils.showToast(
        it, R.drawable.toast_sad, R.color.error_container_color,
        error?.message ?: error.toString(), Toast.LENGTH_LONG
      )
    }
    dismiss()
  }

  /**
   * Holds the fragment and reads its fields when Done is tapped, so the ids come from the
   * arguments parsed in onCreate.
   */
  class ProfileDisassociateListener(private val fragment: DeviceDetailBottomSheetFragment) :
    AlertDialogClickListener {
    override fun onAlertDialogDoneClicked(text: String?) {
      AppticsHelper.logEvent(ProfileDetailEvents.clickedDisassociateProfile)
      LoadingDialogFragment.newInstance(false).show(fragment.childFragmentManager, "")
      // Sends deviceId and the parsed profile's profileId, both of which may be null.
      fragment.disAssociateProfile(fragment.context!!, fragment.deviceId, fragment.profile?.profileId)
    }

    override fun onAlertDialogCancelClicked() {
    }
  }

  class AppDisassociateListener(private val fragment: DeviceDetailBottomSheetFragment) :
    AlertDialogClickListener {
    override fun onAlertDialogDoneClicked(text: String?) {
      AppticsHelper.logEvent(ProfileDetailEvents.clickedDisassociateProfile)
      LoadingDialogFragment.newInstance(false).show(fragment.childFragmentManager, "")
      // Uses deviceId with the app's appId.
      fragment.disAssociateApp(fragment.context!!, fragment.deviceId, fragment.app?.appId)
    }

    override fun onAlertDialogCancelClicked() {
    }
  }

  class GroupDisassociateListener(private val fragment: DeviceDetailBottomSheetFragment) :
    AlertDialogClickListener {
    override fun onAlertDialogDoneClicked(text: String?) {
      AppticsHelper.logEvent(ProfileDetailEvents.clickedDisassociateGroup)
      LoadingDialogFragment.newInstance(false).show(fragment.childFragmentManager, "")
      // Calls the account-member disassociation with the group's zgId as the group id and the
      // profileID argument; it requires group to be non-null.
      fragment.disAssociateProfileFromGroup(fragment.context!!, fragment.group!!.zgId, fragment.profileID)
    }

    override fun onAlertDialogCancelClicked() {
    }
  }

  class DeviceDisassociateListener(private val fragment: DeviceDetailBottomSheetFragment) :
    AlertDialogClickListener {
    override fun onAlertDialogDoneClicked(text: String?) {
      AppticsHelper.logEvent(ProfileDetailEvents.clickedDisassociateProfile)
      LoadingDialogFragment.newInstance(false).show(fragment.childFragmentManager, "")
      // Reuses the profile disassociation with the device's own deviceId in place of the deviceId
      // argument.
      fragment.disAssociateProfile(fragment.context!!, fragment.device!!.deviceId, fragment.profileID)
    }

    override fun onAlertDialogCancelClicked() {
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // The requestCode is not checked, so any returned result with code 11 is handled here.
    super.onActivityResult(requestCode, resultCode, data)
    // The detail screen reported a change, so the parent profile list is reloaded
    if (resultCode == 11) {
      val parentFragment = parentFragment
      // The list is reloaded and the sheet dismissed only when hosted by ProfileFragment; other
      // parents get no action.
      if (parentFragment is ProfileFragment) {
        parentFragment.fetch()
        dismiss()
      }
    }
  }

  fun disAssociateProfile(context: Context, deviceId: String?, profileId: String?) {
    // Passes this fragment as the listener, so the repository's result returns through
    // onDisAssociateResponse or onError.
    AdminRepository.getInstance()
      .disassociateProfile(context, deviceId, profileId, this)
  }

  fun disAssociateApp(context: Context, deviceId: String?, appId: String?) {
    AdminRepository.getInstance().disassociateApp(context, deviceId, appId, this)
  }

  fun disAssociateProfileFromGroup(
    context: Context,
    groupId: String?,
    profileId: String?
  ) {
    // The group id and profile id are forwarded in this order; the repository reports back through
    // the same two callbacks.
    AdminRepository.getInstance()
      .disassociateAccountMember(context, groupId, profileId, this)
  }

  /**
   * Notified only after a disassociation succeeds, so the caller can refresh its own data.
   */
  interface OnSuccessListener {
    fun onSuccess()
  }

  companion object {
    /**
     * Bundle keys shared by the factories and onCreate; renaming one on only one side would leave
     * the matching item null.
     */
    private const val PROFILE = "mdm_profile"
    private const val APP = "mdm_app"
    private const val DEVICE = "mdm_device"
    private const val GROUP = "mdm_group"
    private const val DEVICE_ID = "device_id"
    private const val PROFILE_ID = "mdm_profile_id"

    /**
     * Kept for Java callers and identical to newInstanceForApp.
     */
    @JvmStatic
    fun newInstance(deviceId: String?, app: MDMApps): DeviceDetailBottomSheetFragment {
      return newInstanceForApp(deviceId, app)
    }

    /**
     * Stores the group JSON with a profile id and no device id, then applies the custom bottom
     * sheet theme before the sheet is shown.
     */
    fun newInstanceForGroup(group: MDMGroup, profileID: String):
      DeviceDetailBottomSheetFragment {
      val deviceDetailBottomSheetFragment = DeviceDetailBottomSheetFragment()
      val bundle = Bundle()
      bundle.putString(GROUP, Gson().toJson(group))
      bundle.putString(PROFILE_ID, profileID)
      deviceDetailBottomSheetFragment.setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
      deviceDetailBottomSheetFragment.arguments = bundle
      return deviceDetailBottomSheetFragment
    }

    /**
     * Stores the profile JSON with the device id it is attached to, which
     * ProfileDisassociateListener later sends.
     */
    fun newInstanceForProfile(
      deviceId: String?,
      profile: ProfileInfoDevice
    ): DeviceDetailBottomSheetFragment {
      val deviceDetailBottomSheetFragment = DeviceDetailBottomSheetFragment()
      val bundle = Bundle()
      bundle.putString(PROFILE, Gson().toJson(profile))
      bundle.putString(DEVICE_ID, deviceId)
      deviceDetailBottomSheetFragment.setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
      deviceDetailBottomSheetFragment.arguments = bundle
      return deviceDetailBottomSheetFragment
    }

    /**
     * Stores the app JSON with the device id; AppDisassociateListener sends this with the app's
     * appId.
     */
    fun newInstanceForApp(deviceId: String?, app: MDMApps): DeviceDetailBottomSheetFragment {
      val deviceDetailBottomSheetFragment = DeviceDetailBottomSheetFragment()
      val bundle = Bundle()
      bundle.putString(APP, Gson().toJson(app))
      bundle.putString(DEVICE_ID, deviceId)

      deviceDetailBottomSheetFragment.setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
      deviceDetailBottomSheetFragment.arguments = bundle

      return deviceDetailBottomSheetFragment
    }

    /**
     * Stores the device JSON with a profile id; the device's own deviceId is read from the parsed
     * object rather than from a separate key.
     */
    fun newInstanceForDevice(device: ActiveDevice, profileID: String):
      DeviceDetailBottomSheetFragment {
      val deviceDetailBottomSheetFragment = DeviceDetailBottomSheetFragment()
      val bundle = Bundle()
      bundle.putString(DEVICE, Gson().toJson(device))
      bundle.putString(PROFILE_ID, profileID)

      deviceDetailBottomSheetFragment.setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
      deviceDetailBottomSheetFragment.arguments = bundle

      return deviceDetailBottomSheetFragment
    }
  }
}
