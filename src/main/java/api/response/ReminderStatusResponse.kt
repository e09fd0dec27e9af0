/*
 * Adds no fields, so decoding yields only what BaseResponse declares.
 */
package api.response

import kotlinx.serialization.Serializable

@Serializable
class ReminderStatusResponse : BaseResponse()
