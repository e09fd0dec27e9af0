package app.license

import com.zoho.welvevel.admin.models.AppAccount
import com.zoho.welvevel.admin.models.AssignAppRequest

/**
 * One app of a light-user add-on chosen while adding a user: the app account and the assign
 * request (role, profile) that goes to the server with it.
 */
data class AppData2(
    var selected: Boolean = true,
    var appAccount: AppAccount,
    var assignRequest: AssignAppRequest? = null
) {
    val isSelected: Boolean
        get() = selected
}
