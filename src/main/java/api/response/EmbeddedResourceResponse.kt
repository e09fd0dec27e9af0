/*
 * Maps a serialized resource record onto properties, renaming keys through SerialName; any key
 * absent from the input leaves its default, null or false.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class EmbeddedResourceResponse : BaseResponse() {
    /**
     * Transient excludes reserved from encoding and decoding, so it only holds values set in code.
     */
    @Transient
    var reserved: Int? = null
    var name: String? = null
    @SerialName("resource_status")
    var resourceStatus: Int? = null
    @SerialName("docs_resource_id")
    var docsResourceId: String? = null
    @SerialName("docs_domain")
    var docsDomain: Int? = null
    @SerialName("resource_id")
    var resourceId: String? = null
    var format: String? = null
    /**
     * A hyphenated key needs SerialName to bind to this property.
     */
    @SerialName("file-size")
    var fileSize: Long? = null
    @SerialName("isKeyWordsAvailable")
    var keyWordsAvailable: Boolean = false
    @SerialName("ocr_resource_details")
    var ocrResourceDetails: OcrResourceDetails? = null
    @SerialName("transcript_available")
    var transcriptAvailable: Boolean = false
    @SerialName("original_resource_id")
    var originalResourceId: String? = null

}
