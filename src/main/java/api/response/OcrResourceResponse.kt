/*
 * Holds the resource id and OCR resource id from a response; both are optional and stay null when
 * missing.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zoho.notebook_api_kit.response.OcrResourceResponse")
data class OcrResourceResponse(
    @SerialName("resource_id") val resourceId: String? = null,
    @SerialName("ocr_resource_id") val ocrResourceId: String? = null,
) : BaseResponse()
