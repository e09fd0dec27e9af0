/*
 * Decodes export progress JSON (status, start and finish times, percent done, id, file size,
 * download expiry) into a BaseResponse subtype.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so JSON lacking any of these keys still decodes, and the serial
 * name stays fixed whatever the Kotlin package.
 */
@Serializable
@SerialName("com.zoho.notebook_api_kit.response.ExportResponse")
data class ExportResponse(

    @SerialName("export_status")
    val exportStatus: Int? = null,
    @SerialName("export_initiated_time")
    val exportInitiatedTime: Long? = null,
    @SerialName("exported_time")
    val exportedTime: Long? = null,
    @SerialName("completion_percent")
    val completionPercentage: Float? = null,
    @SerialName("export_id")
    val exportedId: String? = null,
    @SerialName("exported_file_size")
    val exportedFileSize: Long? = null,
    @SerialName("download_expires_time")
    val downloadExpiresTime: Long? = null,

    ) : BaseResponse()
