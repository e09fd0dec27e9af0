/*
 * Holds an app-version record decoded with kotlinx.serialization, where SerialName maps snake_case
 * keys such as latest_version onto camelCase properties.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so input that lacks any of these keys still
 * decodes, leaving that property null.
 */
@Serializable
data class AppVersionDetailResponse(
    @SerialName("appid") val appId: String? = null,
    @SerialName("platform") val platform: String? = null,
    @SerialName("latest_version") val latestVersion: String? = null,
    @SerialName("current_version") val currentVersion: String? = null,
    @SerialName("locale") val locale: String? = null,
    @SerialName("title") val title: String? = null,
    @SerialName("version_message") val versionMessage: String? = null,
    @SerialName("positive_action") val positiveAction: String? = null,
    @SerialName("negative_action") val negativeAction: String? = null,
    @SerialName("force_update") val forceUpdate: Boolean? = null
): BaseResponse()
