/*
 * Turns one MDMDevices record into separate display strings for a device-detail screen.
 * setMdmDevices fills each field and writes "--" when the device or that field is null.
 * deviceDetail holds the whole record and is set only through updateDevice, so the string fields
 * and deviceDetail change independently.
 */
package com.zoho.zohoone.v4.devicemanagement.mdmviewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zoho.welvevel.admin.models.response.MDMDevices
import com.zoho.zohoone.R
import com.zoho.zohoone.utils.ZohoOneUtils

class MDMDeviceInfoViewModel : ViewModel() {
    var userDeviceName = MutableLiveData<String>()
    var devicePlatformTypeAndVersion = MutableLiveData<String>()
    var deviceType = MutableLiveData<String>()
    var deviceModel = MutableLiveData<String>()
    var deviceName = MutableLiveData<String>()
    var deviceManufacturer = MutableLiveData<String>()
    var deviceimei = MutableLiveData<String>()
    var deviceModelName = MutableLiveData<String>()
    var productName = MutableLiveData<String>()
    var deviceOsName = MutableLiveData<String>()
    var deviceOsVersion = MutableLiveData<String>()
    var buildVersion = MutableLiveData<String>()
    var serialNumber = MutableLiveData<String>()

    /**
     * Private mutable backing field; deviceDetail exposes it as read-only LiveData.
     */
    private val _deviceDetail = MutableLiveData<MDMDevices>()
    var deviceDetail: LiveData<MDMDevices> = _deviceDetail

    fun setMdmDevices(context: Context?, device: MDMDevices?) {
        // Has no "--" fallback, so whatever capitalize returns for a null name is stored.
        userDeviceName.value = ZohoOneUtils.capitalize(device?.deviceName)
        // Null when context is null; null platformType or osVersion values go into the format
        // string unchanged.
        devicePlatformTypeAndVersion.value =
            context?.getString(
                R.string.android_zo_mdm_platform_version,
                device?.platformType, device?.osVersion
            )
        deviceType.value = device?.deviceType ?: "--"
        deviceModel.value = device?.modelName ?: "--"
        deviceName.value = device?.deviceName ?: "--"
        deviceManufacturer.value = device?.manufacturer ?: "--"
        deviceimei.value = device?.imei ?: "--"
        // Comes from the same modelName as deviceModel, so the two always match.
        deviceModelName.value = device?.modelName ?: "--"
        productName.value = device?.productName ?: "--"
        // The OS name shown here is the platform type.
        deviceOsName.value = device?.platformType ?: "--"
        deviceOsVersion.value = device?.osVersion ?: "--"
        buildVersion.value = device?.buildVersion ?: "--"
        serialNumber.value = device?.serialNumber ?: "--"
    }

    /**
     * Changes only deviceDetail and leaves the string fields untouched.
     */
    fun updateDevice(device: MDMDevices?) {
        _deviceDetail.value = device
    }
}
