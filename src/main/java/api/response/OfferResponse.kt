/*
 * Serializable response carrying an optional offers list, which is null when absent.
 */
package api.response

import kotlinx.serialization.Serializable

@Serializable
internal data class OfferResponse(
    val offers: List<Offer>? = null
) : BaseResponse()
