/*
 * Serializable response whose optional versions list stays null when absent.
 */
package api.response

import kotlinx.serialization.Serializable

@Serializable
data class AppVersionListResponse(
    val versions: List<Version2>? = null,
) : BaseResponse()
