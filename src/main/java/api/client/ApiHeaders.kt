/*
 * Carries optional version and platform values sent as request headers.
 */
package api.client

data class ApiHeaders(
    val xVersionCode: String?,
    val xVersionNumber:String?,
    val xPlatform: String?,
)
