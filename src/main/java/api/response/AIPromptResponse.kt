/*
 * Serializable response holding an optional prompt list, null when the key is absent.
 */
package api.response

import kotlinx.serialization.Serializable

@Serializable
data class AIPromptResponse(
    val prompts: List<Prompt>? = null
) : BaseResponse()
