package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Response body of custom sort api operation
 *
 * @param resources Resources that have been successfully added or removed.
 * @param partial_success_resources Resources that have been partially added or removed.
 * @param failed_resources Resources that haven't been added or removed successfully.
 */
@Serializable
data class APICustomSortResponse(
    private val resources: List<String>? = null,
    @SerialName("partial_success_resources")
    private val partial_success_resources: List<ResourceOrder>? = null,
    @SerialName("failed_resources")
    private val failed_resources: List<FailedResource>? = null
): BaseResponse()
