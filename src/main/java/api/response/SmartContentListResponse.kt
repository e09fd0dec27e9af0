/*
 * Holds the smart_contents array of a JSON response as a nullable list, which stays null when the
 * key is absent.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class SmartContentListResponse(
    @SerialName("smart_contents")
    private val smartContents: List<SmartContentData>? = null,
) : BaseResponse() {
    fun getSmartContents() = smartContents
}
