/*
 * Fills one shared set of five display fields from an app, an active device, a profile or a group,
 * so that a single detail view can show any of them. Each setter capitalizes the item's name into
 * title and maps the other values through getValue or getDateValue, which turn null or empty
 * strings into "-". The meaning of a field depends on the item type. For example, assignedTime
 * holds a formatted date for apps and profiles, the user's primary email for devices and the raw
 * device count for groups, which is why it is typed Any?.
 */
package com.zoho.zohoone.v4.devicemanagement.mdmviewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zoho.welvevel.admin.models.response.ActiveDevice
import com.zoho.welvevel.admin.models.response.MDMApps
import com.zoho.welvevel.admin.models.response.MDMGroupResponse
import com.zoho.welvevel.admin.models.response.ProfileInfoDevice
import com.zoho.zohoone.utils.ZohoOneUtils

class MDMDisAssociateViewModel :ViewModel() {
    var title = MutableLiveData<String>()
    var assignedTime = MutableLiveData<Any?>()
    var distributionVersion = MutableLiveData<String>()
    var latestVersion = MutableLiveData<String>()
    var executionStatus = MutableLiveData<String>()
    var isSuccessResponse = MutableLiveData<Boolean?>()

    /**
     * A null or empty value becomes "-", so "" gives "-" and "12.1" gives "12.1".
     */
    fun getValue(value : String?):String{
        return if(value != null && value.isNotEmpty()) value
        else "-"
    }

    /**
     * Only non-empty strings reach ZohoOneUtils.getDateString; null and "" give "-" without any
     * parsing.
     */
    fun getDateValue(value : String?):String{
        return if(value != null && value.isNotEmpty()) ZohoOneUtils.getDateString(value)
        else "-"
    }
    fun setDataForApp(app: MDMApps?){
        title.value = ZohoOneUtils.capitalize(app?.appName)
        assignedTime.value = getDateValue(app?.modifiedTime)
        distributionVersion.value = getValue(app?.version)
        latestVersion.value = getValue(app?.latestVersion)
        executionStatus.value = getValue(app?.executionStatus)

    }

    fun setDataForActiveDevice(device: ActiveDevice?){
        title.value = ZohoOneUtils.capitalize(device?.deviceName)
        // For devices this field carries the owner's primary email instead of a time.
        assignedTime.value = getValue(device?.user?.primaryEmail)
        distributionVersion.value = getValue(device?.distributedVersion)
        // For devices the "latest version" slot shows the OS version.
        latestVersion.value = getValue(device?.osVersion)
        executionStatus.value = getValue(device?.executionStatus)
    }


    fun setDataForProfile(profile: ProfileInfoDevice?){
        title.value = ZohoOneUtils.capitalize(profile?.profileName)
        assignedTime.value = getDateValue(profile?.modifiedTime)
        distributionVersion.value = getValue(profile?.distributedVersion)
        latestVersion.value = getValue(profile?.latestVersion)
        executionStatus.value = getValue(profile?.executionStatus)

    }

    fun setDataForGroup(group: MDMGroupResponse.MDMGroup?){
        title.value = ZohoOneUtils.capitalize(group?.groupName)
        // Stored without getValue, so a missing group or count leaves null here instead of "-".
        assignedTime.value = group?.deviceCount
        distributionVersion.value = getValue(group?.distributedVersion)
        latestVersion.value = getValue(group?.latestVersion)
        executionStatus.value = getValue(group?.executionStatus)
    }
}
