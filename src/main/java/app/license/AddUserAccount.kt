package app.license

import com.zoho.welvevel.admin.models.UserAppAccount

/** An app account of the user being added, and whether it is chosen for the new user. */
data class AddUserAccount(
    var userAppAccount: UserAppAccount,
    var isSelected: Boolean = false
)
