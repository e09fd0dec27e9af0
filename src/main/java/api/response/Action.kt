/*
 * Describes one action decoded from JSON; every field defaults to null, so absent keys still
 * decode, and appName uses its property name as its key.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Action(
    @SerialName("action_by_user_details")
    val actionByUserDetails: ActionByUserDetails? = null,
    @SerialName("shared_to_user_details")
    val sharedToUserDetails: SharedToUserDetails? = null,
    @SerialName("action_name")
    val actionName: String? = null,
    @SerialName("action_time")
    val actionTime: String? = null,
    val appName: String? = null,
)
