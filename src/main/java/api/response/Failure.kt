/*
 * Decodes an error payload with kotlinx.serialization; each field defaults to null when the JSON
 * omits it.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Failure(
    private val code: Int? = null,
    private val message: String? = null,
    private val status: String? = null,
    @SerialName("notebook_id")
    private val notebookId: String? = null,
)
