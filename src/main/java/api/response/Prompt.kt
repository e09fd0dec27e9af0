/*
 * Pairs an action with prompt text; both keys are required when decoding.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zoho.notebook_api_kit.response.Prompt")
data class Prompt(val action: String, val prompt: String)
