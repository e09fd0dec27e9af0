/*
 * Decodes one transcript line from JSON: a timestamp string and its text.
 */
package api.response

import kotlinx.serialization.Serializable

@Serializable
data class TranscriptLine(
  val timestamp: String? = null,
  val text: String? = null,
)
