/*
 * Holds OCR resource metadata decoded by kotlinx.serialization from snake_case keys; the private
 * constructor properties are still serialized, because they are constructor properties.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * isOcrEdited defaults to false rather than null, so a missing is_ocr_edited key decodes as false.
 */
@Serializable
@SerialName("com.zoho.notebook_api_kit.response.OcrResourceDetails")
class OcrResourceDetails(
    @SerialName("name")
    private var name: String? = null,
    @SerialName("created_time")
    private var createdTime: String? = null,
    @SerialName("modified_time")
    private var modifiedTime: String? = null,
    @SerialName("ocr_resource_id")
    private var ocrResourceId: String? = null,
    @SerialName("is_ocr_edited")
    private var isOcrEdited: Boolean = false,
    @SerialName("content_type")
    private var contentType: String? = null
) : BaseResponse()
