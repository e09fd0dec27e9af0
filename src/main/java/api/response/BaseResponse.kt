/*
 * Sealed, serializable response base whose subclasses inherit mutable, nullable code, message and
 * status fields.
 */
package api.response

import kotlinx.serialization.Serializable

@Serializable
sealed class BaseResponse {
    var code: Int? = null
    var message: String? = null
    var status: String? = null
}
