/*
 * Mutable serializable record of app, platform and device details plus a comment, every field
 * nullable.
 */
package api.response

import kotlinx.serialization.Serializable

/**
 * With no SerialName annotations, the serialized keys are the property names as written.
 */
@Serializable
class VersionNote(
    var appName: String? = null,
    var appVersion: String? = null,
    var platform: String? = null,
    var platformVersion: String? = null,
    var deviceName: String? = null,
    var manufacturer: String? = null,
    var model: String? = null,
    var comment: String? = null,
    var deviceType: String? = null,
    var zuid: Long? = null
)
