/*
 * Carries transcript entries, words, subtitle lines and language, each null when absent from the
 * JSON.
 */
package api.response

import kotlinx.serialization.Serializable

@Serializable
data class TranscriptResponse(
    val transcript: List<Transcript>? = null,
    val words: String? = null,
    val subtitle: List<TranscriptLine>? = null,
    val language: String? = null
) : BaseResponse()
