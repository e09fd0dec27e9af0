package session

import com.zoho.welvevel.admin.models.AppAccount

/**
 * What the app "more" sheet (AppsMoreFragment) was opened for: from where ("more" or
 * "apps_activity"), by which caller ("dialog" on tablets), the app and its account, and whether
 * the app is shown in the launcher.
 */
object AppsMoreState {
    var from: String? = null
    var callingClass: String? = null
    var appId: String? = null
    var account: AppAccount? = null
    var appVisibility: Boolean? = null
}
