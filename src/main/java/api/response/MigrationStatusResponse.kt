/*
 * Carries a migration progress report decoded with kotlinx.serialization, where each snake_case
 * JSON key maps onto a nullable property that defaults to null, so a missing key decodes as null
 * rather than failing.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(value = "com.zoho.notebook_api_kit.response.MigrationStatusResponse")
data class MigrationStatusResponse(
    @SerialName(value = "migration_status") val migrationStatus: Int? = null,
    @SerialName(value = "data_compatibility") val dataCompatibility: Int? = null,
    val migratedPercentage: String? = null,
    @SerialName(value = "migrated_notebooks") val migratedNotebooks: Int? = null,
    @SerialName(value = "supported_notebooks") val supportedNotebooks: Int? = null,
    @SerialName(value = "migrated_notecards") val migratedNotecards: Int? = null,
    @SerialName(value = "embed_resources_yet_to_download") val embedResourcesYetToDownload: Int? = null,
    @SerialName(value = "total_notebooks") val totalNotebooks: Int? = null,
    @SerialName(value = "auth_status") val authStatus: Boolean? = null,
    @SerialName(value = "retry_allowed") val retryAllowed: Boolean? = null,
) : BaseResponse()
