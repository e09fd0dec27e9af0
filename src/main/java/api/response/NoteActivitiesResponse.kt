/*
 * Serializable response holding a list of actions, page context and a resource id, read from
 * snake_case keys.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so absent keys still decode.
 */
@Serializable
data class NoteActivitiesResponse(
    val actions: List<Action>? = null,
    @SerialName("page_context")
    val pageContext: PageContext? = null,
    @SerialName("resource_id")
    val resourceId: String? = null,
) : BaseResponse()
