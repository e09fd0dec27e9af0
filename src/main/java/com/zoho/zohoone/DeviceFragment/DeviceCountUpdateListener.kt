/*
 * Refreshes device data after the detail sheet reports success. It refetches the profile's devices
 * and, on tablets, also updates the profile shown in the list pane.
 */
package com.zoho.zohoone.DeviceFragment

import app.admin.AdminRepository
import com.zoho.zohoone.deviceDetail.DeviceDetailBottomSheetFragment
import com.zoho.zohoone.utils.ZohoOneUtils

class DeviceCountUpdateListener (private val fragment: DeviceFragment) :
    DeviceDetailBottomSheetFragment.OnSuccessListener {

    override fun onSuccess() {
        fragment.mdmDeviceViewModel?.fetchDevicesForProfile(fragment.context!!)

        if (ZohoOneUtils.isTabletLayout(fragment.context)) {
            val profileDetails = AdminRepository.getInstance().getMdmProfileById(
                fragment.context,
                fragment.mdmDeviceViewModel?.profileId?.value as String?
            )

            // Each success counts as exactly one device removed, so the cached count drops by one.
            profileDetails.deviceCount = profileDetails.deviceCount - 1

            fragment.mdmListDetailViewModel.updateProfile(profileDetails)
        }
    }


}
