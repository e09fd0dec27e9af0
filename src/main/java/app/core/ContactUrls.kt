/*
 * Builds request URLs by plain string interpolation without encoding. Contact URLs add an ID and
 * fixed query flags to a contacts base URL. Photo and conditions paths are appended straight to a
 * base URL, so that base must already end with a slash.
 */
package app.core

import kotlin.time.Clock
import kotlin.time.ExperimentalTime

object ContactUrls {

    /**
     * The t parameter picks unifiedgroup or group, and nocache carries the current epoch
     * milliseconds, so each call yields a different URL; Clock.System from kotlin.time needs the
     * ExperimentalTime opt-in.
     */
    @OptIn(ExperimentalTime::class)
    fun groupContactUrl(contactsBaseURL: String, zgid: String, isUnifiedGroup: Boolean): String =
        "$contactsBaseURL?ID=$zgid&fs=original&nps=404&t=${if (isUnifiedGroup) "unifiedgroup" else "group"}&nocache=${Clock.System.now().toEpochMilliseconds()}"

    fun groupPhotoUrl(baseURL: String, orgId: String, groupId: String): String =
        "${baseURL}api/v1/orgs/$orgId/groups/$groupId/groupphoto"

    fun groupConditionsUrl(baseURL: String, orgId: String, groupId: String): String =
        "${baseURL}api/v1/orgs/$orgId/groups/$groupId/conditions"

    fun userContactUrl(contactsBaseURL: String, zuid: String): String =
        "$contactsBaseURL?ID=$zuid&nps=404&fs=original"

    fun userPhotoUrl(baseURL: String, orgId: String, zuid: String): String =
        "${baseURL}api/v1/orgs/$orgId/users/$zuid/userphoto"

}
