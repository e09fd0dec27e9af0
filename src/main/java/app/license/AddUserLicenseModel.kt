package app.license

import com.zoho.welvevel.admin.models.AppAccount
import com.zoho.welvevel.admin.models.UserAppAccount
import com.zoho.welvevel.admin.models.response.LightUserAddon

/**
 * A light-user add-on picked for the new user, with the apps chosen under it; it counts (is enabled)
 * until it is unpicked. Two models are equal when they name the same add-on, so a model built from
 * the add-on alone finds its entry.
 */
data class AddUserLicenseModel(
    val addon: LightUserAddon,
    var appDataList: List<AppData2> = listOf(),
    var isEnabled: Boolean = true
) {
    val selected: Boolean
        get() = isEnabled

    /** Unselects the entries of this user app account's app. */
    fun deselectUserAccount(userAppAccount: UserAppAccount) {
        appDataList.filter { it.appAccount.getAppName() == userAppAccount.getAppName() }.forEach { it.selected = false }
    }

    /** Unselects the entries of this app account's app. */
    fun deselectAccount(appAccount: AppAccount) {
        appDataList.filter { it.appAccount.getAppName() == appAccount.getAppName() }.forEach { it.selected = false }
    }

    override fun equals(other: Any?): Boolean =
        other is AddUserLicenseModel && other.addon.addon_id == addon.addon_id

    override fun hashCode(): Int = addon.addon_id?.hashCode() ?: 0
}
