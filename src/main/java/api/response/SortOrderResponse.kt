/*
 * Decodes the custom_order_list key into a nullable list of APISortOrderParams, which stays null
 * when the key is missing.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class APISortOrderResponse(
    @SerialName("custom_order_list")
    val custom_order_list: List<APISortOrderParams>? = null
) : BaseResponse()
