package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Response body holding the URL to open.
 *
 * @param openUrl URL of the webpage allowing a user to view/edit the work item.
 */
@Serializable
data class WriterResponse(
    @SerialName("open_url")
    private val openUrl: String? = null
): BaseResponse()
